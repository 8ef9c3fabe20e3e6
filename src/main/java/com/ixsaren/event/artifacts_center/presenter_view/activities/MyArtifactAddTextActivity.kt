/*
 * Builds a single artifact edit form for the FormType named in the intent, pre-filled from the
 * view model, and reports a successful save to its caller with RESULT_OK. The view model is keyed
 * by event, artifact and form type. The Form calls back through FormInteractionHandler on submit
 * or delete. Submit disables the button and shows progress, and editApiCallback then either
 * finishes the screen or re-enables the buttons and broadcasts the error. The form is built once,
 * either at once or after the artifact fetch reports back.
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactAddTextViewModel
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactAddTextViewModel.FormType
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactAddTextViewModelFactory
import com.ixsaren.ixsaren_form.FieldDefinition
import com.ixsaren.ixsaren_form.FieldValue
import com.ixsaren.ixsaren_form.Form
import com.ixsaren.util.ParsingUtil

/** One form of the presenter's artifact (basic info, description, live presentation, presentation video), saved through its view model. */
class MyArtifactAddTextActivity : BoostActivity(), Form.FormInteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val ARTIFACT_ID = "artifact_id"
        private const val FORM_TYPE = "form_type"

        fun build(context: Context, eventID: String, artifactID: String, formType: FormType): Intent =
            Intent(context, MyArtifactAddTextActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(ARTIFACT_ID, artifactID).putExtra(FORM_TYPE, formType.name)
    }

    /**
     * Created at construction with this activity as its handler; fields are added later in
     * buildForm.
     */
    private val form = Form(this)
    private lateinit var viewModel: MyArtifactAddTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_text_form)
        // A missing extra falls back to BasicInfo; a name that is not a FormType makes valueOf
        // throw IllegalArgumentException.
        val type = FormType.valueOf(intent.getStringExtra(FORM_TYPE) ?: FormType.BasicInfo.name)
        viewModel = ViewModelProvider(this, MyArtifactAddTextViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(ARTIFACT_ID) ?: "", type))[MyArtifactAddTextViewModel::class.java]
        viewModel.initialize()
        viewModel.editApiCallback.observe(this) { result ->
            if (result["succeed"] == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Submit and delete both disabled buttons on the way out, so a failure restores
                // both and stops the spinner.
                form.enableSubmitBtn()
                form.enableDeleteButton()
                form.toggleSubmitBtnProgressBar(false)
                broadcastBackendFailure(ParsingUtil.safeGetStr(result, "errorMsg", ""), ParsingUtil.safeGetStr(result, "errorType", ""))
            }
        }
        // The artifact is read from the store, or fetched first when it isn't there yet.
        if (viewModel.artifact != null) buildForm(type) else viewModel.fetchMyArtifactAPICallback.observe(this) { buildForm(type) }
    }

    private fun buildForm(type: FormType) {
        // Guard so fields are added only once even if the fetch callback emits more than once; if
        // the artifact is still null, fields start from empty or view-model defaults.
        if (form.fields.isNotEmpty()) return
        val artifact = viewModel.artifact
        // Local helper that creates a field with the given adder (text input by default), sets its
        // label and default value, and takes its required and disabled state from the view model
        // by key. It returns the definition so a caller can override it, as BasicInfo does to
        // force name to be mandatory.
        fun field(key: String, label: Int, default: String, add: (String) -> FieldDefinition = form::addTextInputField) =
            add(key).setLabel(getString(label)).setDefaultValue(default)
                .setIsMandatory(viewModel.isFieldRequired(key)).setIsEnabled(!viewModel.isFieldDisabled(key))
        val live = viewModel.getLivePresentationIfPresent()
        when (type) {
            FormType.BasicInfo -> {
                field("name", R.string.form_name, artifact?.title ?: "").setIsMandatory(true)
                field("slogan", R.string.form_slogan, artifact?.slogan ?: "")
            }
            FormType.Description -> field("desc", R.string.form_description, artifact?.desc ?: "", form::addTextAreaField)
            FormType.LivePresentationNormal, FormType.LivePresentationVirtual -> {
                field("title", R.string.generic_title, live.title)
                // The start and end pairs share the same date and time labels; their defaults come
                // from the view model.
                field("start_date", R.string.form_date, viewModel.getLivePresentationDefaultStartDate(), form::addDateField)
                field("start_time", R.string.form_time, viewModel.getLivePresentationDefaultStartTime(), form::addTimeField)
                field("end_date", R.string.form_date, viewModel.getLivePresentationDefaultEndDate(), form::addDateField)
                field("end_time", R.string.form_time, viewModel.getLivePresentationDefaultEndTime(), form::addTimeField)
                if (type == FormType.LivePresentationVirtual) {
                    field("timezone", R.string.generic_timezone, live.timezone, form::addTimeZoneSpinnerField)
                    field("url", R.string.form_url, live.url, form::addURLInputField)
                } else {
                    field("loc", R.string.generic_location, live.loc)
                }
            }
            // Both video form types share one mandatory URL field.
            FormType.PresentationVideo, FormType.PresentationVideoCloud ->
                field("url", R.string.form_url, viewModel.getRecordedPresentationIfPresent().url, form::addURLInputField).setIsMandatory(true)
        }
        form.setSubmitButtonText(getString(R.string.generic_save))
        // Delete appears for PresentationVideo when a recorded video exists, or for either live
        // presentation type when a live stream exists. For example, LivePresentationVirtual with a
        // live stream shows it, while BasicInfo, Description and PresentationVideoCloud never do.
        if ((type == FormType.PresentationVideo && viewModel.hasRecordedVideo())
            || (type != FormType.PresentationVideo && type != FormType.PresentationVideoCloud && viewModel.hasLiveStream()
                && type != FormType.BasicInfo && type != FormType.Description))
            form.setDeleteButtonText(getString(R.string.generic_delete))
        // Attached last, after all fields and button labels are set.
        form.attach(findViewById<ViewGroup>(R.id.form_container), layoutInflater, supportFragmentManager)
    }

    override fun onFormSuccessfulSubmission(value: Map<String, FieldValue>) {
        form.disableSubmitBtn()
        form.toggleSubmitBtnProgressBar(true)
        viewModel.saveInfo(value)
    }

    /**
     * Form values are ignored; deleting is left to the view model alone.
     */
    override fun onDeleteButtonClicked(values: Map<String, FieldValue>) {
        form.disableDeleteButton()
        viewModel.deleteInfo()
    }
}
