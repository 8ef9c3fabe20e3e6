/*
 * Runs the logo, description and contact step of booth set-up. ExhibitingBoothProfileViewModel in
 * MyBooth mode loads the booth, and its server fetch reports back through a GetMyBoothProfileTask
 * local broadcast. Every adapterItemsList emission redraws the logo and description through
 * showBooth. On the first emission, showBooth also creates a MyBoothProfileAddTextViewModel seeded
 * from the booth's contact and name values, and builds the five-field form. Continue submits the
 * form to saveInfo. The editApiCallback results are counted, and page 3 opens only after two
 * successes.
 */
package com.ixsaren.event.expo.exhibitor_booth_setup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityExhibitorBoothSetup2Binding
import com.ixsaren.event.expo.ExhibitingBoothProfileActivity
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.event.expo.view_models.ExhibitingBoothProfileViewModel
import com.ixsaren.event.expo.view_models.ExhibitingBoothProfileViewModelFactory
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModel
import com.ixsaren.event.expo.view_models.MyBoothProfileAddTextViewModelFactory
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ixsaren_form.FieldValue
import com.ixsaren.ixsaren_form.Form
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.ParsingUtil

/**
 * Second page of the booth set-up: the logo, the company description (edited in its web form) and
 * the slogan and contact form (BoothProfileSetup1), which Continue saves before the videos page.
 */
class ExhibitorBoothSetupActivity2 : BoostActivity(), Form.FormInteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExhibitorBoothSetupActivity2::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityExhibitorBoothSetup2Binding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitingBoothProfileViewModel by viewModels {
        ExhibitingBoothProfileViewModelFactory(eventID, ExhibitingBoothProfileActivity.Type.MyBooth)
    }
    /**
     * Stays null until the first showBooth; its being non-null is also what stops the form from
     * being built twice.
     */
    private var formViewModel: MyBoothProfileAddTextViewModel? = null
    /**
     * The activity is the form's interaction handler; the fields are added later, in showBooth.
     */
    private val form = Form(this)
    /**
     * Counts successful save callbacks for the current submission; every new submission resets it.
     */
    private var savedCount = 0

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK forwards the picked data; a cancelled pick changes nothing.
        if (it.resultCode == Activity.RESULT_OK) viewModel.onPhotoPicked(it.data, true)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast carries only a success flag, and the view model handles both outcomes.
            if (intent.getBooleanExtra(GetMyBoothProfileTask.SUCCESS, false)) viewModel.onGetBoothProfileFromServerSucceed()
            else viewModel.onGetBoothProfileFromServerFailed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorBoothSetup2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnUploadLogo.setOnClickListener { pickPhoto.launch(PhotoPickerActivity.build(this, false)) }
        // The tap only requests the form URL; the getDescFormApiCallback observer below opens it.
        binding.btnEditPreview.setOnClickListener { viewModel.getCompanyDescFormURL() }
        viewModel.getDescFormApiCallback.observe(this) { result ->
            val url = ParsingUtil.safeGetStr(result, "url", "")
            // Success with a URL opens it in a web view. Success with an empty URL does nothing,
            // and a failure is broadcast.
            if (result["succeed"] == true && url.isNotEmpty()) startActivity(WebViewActivity.build(this, url, true, true))
            else if (result["succeed"] != true) broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
        }
        viewModel.errorMessages.observe(this) { err ->
            broadcastBackendFailure(err["errorMsg"] as String?, err["errorType"] as String?)
        }
        // The list contents are unused here; the emission only signals that the booth data has
        // changed.
        viewModel.adapterItemsList.observe(this) { showBooth() }

        // Registered before initialize, so the profile task's result is not missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetMyBoothProfileTask.GET_MY_BOOTH_PROFILE_TASK_RESULT))
        viewModel.initialize()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /** Shows the loaded booth; the form is built once, from the booth's first loaded values. */
    private fun showBooth() {
        UIUtil.setImageView(this, viewModel.logoUrl, R.drawable.exhibitor_logo_default, binding.ivLogo, eventID)
        binding.tvCompanyDesc.text = viewModel.companyInfo
        binding.tvCompanyDesc.visibility = if (viewModel.companyInfo.isEmpty()) View.GONE else View.VISIBLE
        binding.companyDescEmpty.visibility = if (viewModel.companyInfo.isEmpty()) View.VISIBLE else View.GONE
        // Everything above refreshes on every emission; everything below runs once.
        if (formViewModel != null) return

        // The ContactInfo defaults are copied into a new map, and the BoothName defaults are
        // merged in. Because putAll overwrites, a key present in both takes the BoothName value.
        val defaults = HashMap<String, Any>(viewModel.getDefaultValuesMap(MyBoothProfileAddTextViewModel.FormType.ContactInfo))
        defaults.putAll(viewModel.getDefaultValuesMap(MyBoothProfileAddTextViewModel.FormType.BoothName))
        // ViewModelProvider scopes this view model to the activity. After a recreation, it returns
        // the retained instance, and the defaults map passed here is not applied again.
        val vm = ViewModelProvider(this, MyBoothProfileAddTextViewModelFactory(application, eventID,
            MyBoothProfileAddTextViewModel.FormType.BoothProfileSetup1, defaults))[MyBoothProfileAddTextViewModel::class.java]
        formViewModel = vm
        // Each field name is the key of its value in the map that onFormSuccessfulSubmission
        // passes to saveInfo.
        form.addTextInputField("slogan").setLabel(getString(R.string.form_slogan)).setDefaultValue(vm.getDefaultValue("slogan"))
        form.addEmailInputField("email").setLabel(getString(R.string.generic_email)).setDefaultValue(vm.getDefaultValue("email"))
        form.addPhoneInputField("phone").setLabel(getString(R.string.form_phone)).setDefaultValue(vm.getDefaultValue("phone"))
        form.addURLInputField("website").setLabel(getString(R.string.form_website)).setDefaultValue(vm.getDefaultValue("website"))
        form.addTextInputField("address").setLabel(getString(R.string.form_address)).setDefaultValue(vm.getDefaultValue("address"))
        // Continue becomes the form's submit button, so its taps go through the form and then
        // onFormSuccessfulSubmission.
        form.setCustomSubmitBtn(binding.btnContinue)
        form.attach(binding.formContainer, layoutInflater, supportFragmentManager)

        // The set-up form saves the name and the contact in two calls: the next page opens once both are saved.
        vm.editApiCallback.observe(this) { result ->
            if (result["succeed"] == true) {
                // For example, the first successful save makes savedCount 1 and returns; the
                // second makes it 2 and opens page 3.
                if (++savedCount < 2) return@observe
                startActivity(ExhibitorBoothSetupActivity3.build(this, eventID))
                finish()
            } else {
                // After a failure, the button is re-enabled and its spinner stopped, so the user
                // can submit again; the count restarts on the next submit.
                form.enableSubmitBtn()
                form.toggleSubmitBtnProgressBar(false)
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
    }

    override fun onFormSuccessfulSubmission(value: Map<String, FieldValue>) {
        // Reset so a success left over from an earlier, failed submission does not count toward
        // this one.
        savedCount = 0
        form.disableSubmitBtn()
        form.toggleSubmitBtnProgressBar(true)
        // formViewModel is assigned before the form is attached, so a submission always finds it
        // set.
        formViewModel?.saveInfo(value)
    }

    override fun onDeleteButtonClicked(values: Map<String, FieldValue>) {
        // The set-up form has no delete button.
    }
}
