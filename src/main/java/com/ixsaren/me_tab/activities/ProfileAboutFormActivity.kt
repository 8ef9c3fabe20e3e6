/*
 * Hosts the about form: a view model built with the event ID holds the in-progress form, and once
 * it signals readiness the activity attaches ProfileAboutFormFragment, which reports each edit
 * back through the handler methods into that same form object. Save posts the trimmed bio and the
 * serialized custom fields, stores the form locally, refetches the profile and then finishes with
 * a result. A progress bar stays visible while the view model syncs or a save is in flight.
 */
package com.ixsaren.me_tab.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityEditProfileAboutFormBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.fragments.ProfileAboutFormFragment
import com.ixsaren.me_tab.fragments.ProfileAboutFormFragment.Companion.InputTextPurpose
import com.ixsaren.me_tab.tasks.MyProfileTask
import com.ixsaren.me_tab.tasks.ProfileAboutFormTask
import com.ixsaren.me_tab.view_models.ProfileAboutFormActivityViewModel
import com.ixsaren.me_tab.view_models.ProfileAboutFormActivityViewModelFactory
import com.ixsaren.util.EventUtil
import org.json.JSONObject

/** Edits the profile bio and the event's custom "about" fields; returns RESULT_OK with about_updated after saving. */
class ProfileAboutFormActivity : BoostActivity(), ProfileAboutFormFragment.InProgressProfileAboutFormHandler {

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_BIO = "bio"

        @JvmStatic
        fun build(context: Context?, eventID: String?, bio: String?): Intent =
            Intent(context, ProfileAboutFormActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID ?: "")
                .putExtra(EXTRA_BIO, bio ?: "")
    }

    private lateinit var binding: ActivityEditProfileAboutFormBinding
    private lateinit var viewModel: ProfileAboutFormActivityViewModel
    /**
     * True from a save click until the save fails or the result is returned; it blocks repeat
     * saves and keeps the progress bar shown.
     */
    private var isPosting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileAboutFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, ProfileAboutFormActivityViewModelFactory(eventID))[ProfileAboutFormActivityViewModel::class.java]
        viewModel.isSyncing.observe(this) { updateProgress() }
        viewModel.shouldInitFragment.observe(this) {
            // Checking for an existing fragment avoids adding a second copy when the
            // FragmentManager has already restored one after recreation.
            if (it && supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, ProfileAboutFormFragment.build(eventID))
                    .commit()
            }
        }
        // initialize runs after the observers are attached and receives the bio passed by the
        // caller, or an empty one.
        viewModel.initialize(intent.getStringExtra(EXTRA_BIO) ?: "")
    }

    private fun updateProgress() {
        binding.horizontalProgressBar.visibility =
            if (viewModel.isSyncing.value == true || isPosting) View.VISIBLE else View.GONE
    }

    override fun onSaveClicked() {
        if (isPosting) return
        isPosting = true
        updateProgress()
        val form = viewModel.mProfileAboutForm
        // Custom fields are sent as a JSON string built from serializeCustomFields, and the bio is
        // trimmed, so surrounding spaces are never sent.
        ProfileAboutFormTask.saveAboutForm(viewModel.eventID, form.bio.trim(),
            JSONObject(form.serializeCustomFields()).toString(), object : ProfileAboutFormTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    EventUtil.setProfileAboutForm(viewModel.eventID, form)
                    // The edit-profile screen rereads the stored profile on return, so it is refreshed first.
                    MyProfileTask.getMyProfile(viewModel.eventID, object : MyProfileTask.Callback {
                        // Either outcome of the refetch returns success, since the save itself
                        // already went through.
                        override fun onSuccess(response: MutableMap<String, Any>) = returnUpdated()
                        override fun onFailure(errorMsg: String?, errorType: String?) = returnUpdated()
                    })
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Resetting the flag lets the user retry the save after the error toast.
                    isPosting = false
                    updateProgress()
                    ToastUtil.showShortToast(this@ProfileAboutFormActivity, errorMsg ?: "")
                }
            })
    }

    private fun returnUpdated() {
        isPosting = false
        updateProgress()
        setResult(Activity.RESULT_OK, Intent().putExtra("about_updated", true))
        finish()
    }

    override fun changeRadioGroupValue(id: String, optionStatus: Map<String, Boolean>?) {
        // A radio choice replaces the field's whole option map with a mutable copy; null leaves
        // the stored state unchanged.
        optionStatus?.let { viewModel.mProfileAboutForm.optionStatusMap[id] = it.toMutableMap() }
    }

    override fun changeCheckboxValue(id: String, name: String, checked: Boolean) {
        // A checkbox toggles one option only when its field already has a map; for an unknown
        // field id the change is dropped.
        viewModel.mProfileAboutForm.optionStatusMap[id]?.put(name, checked)
    }

    /**
     * Drop-downs share the radio group handling, replacing the field's option map.
     */
    override fun changeDropDownValue(id: String, optionStatus: Map<String, Boolean>?) =
        changeRadioGroupValue(id, optionStatus)

    override fun updateTextInput(id: String, purpose: InputTextPurpose, text: String) {
        val form = viewModel.mProfileAboutForm
        if (purpose == InputTextPurpose.BIO) form.bio = text
        else {
            val info = form.textInfo[id]
            // Custom text lives as the first entry of a list: a missing or empty list is replaced
            // by a one-item list, otherwise entry 0 is overwritten.
            if (info.isNullOrEmpty()) form.textInfo[id] = mutableListOf(text) else info[0] = text
        }
    }
}
