/*
 * Builds one form for a part of the booth profile. The form's fields are chosen by the FormType in
 * the intent and prefilled from the defaults map through the view model. Submit and delete go to
 * the view model's saveInfo and deleteInfo. Both report through editApiCallback, which closes with
 * RESULT_OK on success or re-enables the form on failure. The intent keys are the view model's
 * constants, so build and onCreate agree on them.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModel
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModel.FormType
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModelFactory
import com.ixsaren.ixsaren_form.FieldValue
import com.ixsaren.ixsaren_form.Form

/** One form of my booth's profile (name, contact info, recorded video, live showcase), saved through its view model. */
class MyBoothProfileAddTextActivity : BoostActivity(), Form.FormInteractionHandler {

    companion object {
        /**
         * The defaults travel as a HashMap so they can be put in the intent as Serializable.
         */
        fun build(context: Context, eventID: String, formType: FormType, defaultValuesMap: HashMap<String, Any>): Intent =
            Intent(context, MyBoothProfileAddTextActivity::class.java).putExtra(MyBoothProfileAddTextViewModel.EVENT_ID, eventID)
                .putExtra(MyBoothProfileAddTextViewModel.FORM_TYPE, formType.name)
                .putExtra(MyBoothProfileAddTextViewModel.DEFAULT_VALUES_MAP, defaultValuesMap)
    }

    /**
     * The activity is passed as the handler, so submit and delete call back into the two overrides
     * at the end.
     */
    private val form = Form(this)
    private lateinit var viewModel: MyBoothProfileAddTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_text_form)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val defaults = intent.getSerializableExtra(MyBoothProfileAddTextViewModel.DEFAULT_VALUES_MAP) as? Map<String, Any> ?: emptyMap()
        // A missing type falls back to BoothName.
        val type = FormType.valueOf(intent.getStringExtra(MyBoothProfileAddTextViewModel.FORM_TYPE) ?: FormType.BoothName.name)
        // The application, event ID, form type and defaults all go to the factory, which creates
        // the view model that supplies field defaults and saves.
        viewModel = ViewModelProvider(this, MyBoothProfileAddTextViewModelFactory(application,
            intent.getStringExtra(MyBoothProfileAddTextViewModel.EVENT_ID) ?: "", type, defaults))[MyBoothProfileAddTextViewModel::class.java]

        // Shared helper for plain text fields: a label from the resource, a default read under the
        // same key, and an optional mandatory flag.
        fun text(key: String, label: Int, mandatory: Boolean = false) =
            form.addTextInputField(key).setLabel(getString(label)).setDefaultValue(viewModel.getDefaultValue(key)).setIsMandatory(mandatory)
        when (type) {
            // Only the booth name is mandatory; the slogan is optional.
            FormType.BoothName -> { text("booth_name", R.string.form_boothName, true); text("slogan", R.string.form_slogan) }
            FormType.ContactInfo -> {
                text("full_name", R.string.messageTemplateForm_button_fullName)
                form.addEmailInputField("email").setLabel(getString(R.string.generic_email)).setDefaultValue(viewModel.getDefaultValue("email"))
                form.addPhoneInputField("phone").setLabel(getString(R.string.form_phone)).setDefaultValue(viewModel.getDefaultValue("phone"))
                form.addURLInputField("website").setLabel(getString(R.string.form_website)).setDefaultValue(viewModel.getDefaultValue("website"))
                text("address", R.string.form_address)
            }
            // The three recorded-video types share one form, in which only url is mandatory. The
            // two video-type fields take their defaults from the view model's current values
            // instead of getDefaultValue.
            FormType.RecordedVideo, FormType.RecordedVideoCloud, FormType.RecordedVideoLocal -> {
                form.addURLInputField("url").setLabel(getString(R.string.form_url)).setDefaultValue(viewModel.getDefaultValue("url")).setIsMandatory(true)
                form.addTextInputField("video_type").setLabel(getString(R.string.form_videoType)).setDefaultValue(viewModel.currentVideoTypeSpinnerValue)
                form.addTextInputField("custom_video_type").setLabel(getString(R.string.home_exhibitor_recordedVideo_videoType_value_other))
                    .setDefaultValue(viewModel.currentCustomVideoTypeValue)
            }
            FormType.VirtualShowcase, FormType.PhysicalShowcase -> {
                text("title", R.string.generic_title, true)
                // The date and time defaults come from the view model's live-stream start helpers.
                form.addDateField("date").setLabel(getString(R.string.form_date)).setDateFormat("MMM. d, yyyy").setDefaultValue(viewModel.getLiveStreamDefaultStartDate())
                form.addTimeField("time").setLabel(getString(R.string.form_time)).setDefaultValue(viewModel.getLiveStreamDefaultStartTime())
                // The virtual showcase adds duration, time zone and URL; the physical showcase
                // adds only a location.
                if (type == FormType.VirtualShowcase) {
                    form.addDurationField("duration").setLabel(getString(R.string.generic_duration)).setDefaultValue(viewModel.getDefaultValue("duration"))
                    form.addTimeZoneSpinnerField("timezone").setLabel(getString(R.string.generic_timezone)).setDefaultValue(viewModel.getLiveStreamTimezone())
                    form.addURLInputField("url").setLabel(getString(R.string.form_url)).setDefaultValue(viewModel.getDefaultValue("url"))
                } else {
                    text("loc", R.string.generic_location)
                }
            }
            else -> {}
        }
        form.setSubmitButtonText(getString(R.string.generic_save))
        // Without a delete text, no delete button is configured.
        if (viewModel.shouldShowDeleteButton()) form.setDeleteButtonText(getString(R.string.generic_delete))
        // Attached only after all fields and button texts are set.
        form.attach(findViewById<ViewGroup>(R.id.form_container), layoutInflater, supportFragmentManager)

        viewModel.editApiCallback.observe(this) { result ->
            if (result["succeed"] == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // A failure restores both buttons and hides the spinner that submission turned on,
                // so the user can try again.
                form.enableSubmitBtn()
                form.enableDeleteButton()
                form.toggleSubmitBtnProgressBar(false)
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
    }

    override fun onFormSuccessfulSubmission(value: Map<String, FieldValue>) {
        // The button is disabled before saving, so repeated taps send one request.
        form.disableSubmitBtn()
        form.toggleSubmitBtnProgressBar(true)
        viewModel.saveInfo(value)
    }

    override fun onDeleteButtonClicked(values: Map<String, FieldValue>) {
        // The delete button stays disabled until editApiCallback reports back.
        form.disableDeleteButton()
        viewModel.deleteInfo()
    }
}
