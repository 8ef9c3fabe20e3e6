/*
 * Collects an email address and an event name, validates both inputs, and sends them with the
 * event ID and form type through ShareIxsarenTask. The companion builders put the event ID, source
 * and form type (as its toString text) into the intent, and onCreate reads them back, using empty
 * strings when they are absent, to build the view model. The view model drives the progress bar,
 * the email preview panel and template error messages through LiveData. The send path updates the
 * progress bar and button directly and finishes the activity on success.
 */
package com.ixsaren.leaderboard.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.databinding.ActivityShareIxsarenFormBinding
import com.ixsaren.leaderboard.tasks.ShareIxsarenTask
import com.ixsaren.leaderboard.view_models.ShareIxsarenFormViewModel
import com.ixsaren.leaderboard.view_models.ShareIxsarenFormViewModelFactory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking

/**
 * Form to invite an organizer to the app by email; returns RESULT_OK with
 * result_submitted_share_ixsaren_form = true once the server accepted it.
 */
class ShareIxsarenFormActivity : BoostActivity() {

    /**
     * Extra keys are written by the builders and read in onCreate. RESULT_SUBMITTED is public so
     * the caller can read it from the result intent.
     */
    companion object {
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"
        private const val FORM_TYPE = "form_type"
        const val RESULT_SUBMITTED = "result_submitted_share_ixsaren_form"

        /**
         * Public builder that leaves the source empty. Both public builders go through the private
         * four-argument build.
         */
        fun build(context: Context?, eventID: String, formType: ShareIxsarenFormViewModel.FormType): Intent =
            build(context, eventID, formType, "")

        /**
         * Exhibitor variant: fixes the form type to SHARE_IXSAREN_EXHIBITOR and carries the
         * caller's source.
         */
        fun buildForShareIxsarenExhibitor(context: Context?, eventID: String, source: String): Intent =
            build(context, eventID, ShareIxsarenFormViewModel.FormType.SHARE_IXSAREN_EXHIBITOR, source)

        /**
         * The form type travels as its toString text, so FormType.fromString in onCreate has to
         * read back whatever toString produces.
         */
        private fun build(context: Context?, eventID: String, formType: ShareIxsarenFormViewModel.FormType, source: String): Intent =
            Intent(context, ShareIxsarenFormActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(SOURCE, source).putExtra(FORM_TYPE, formType.toString())
    }

    private lateinit var binding: ActivityShareIxsarenFormBinding
    private lateinit var viewModel: ShareIxsarenFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareIxsarenFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept as a local so the send button sends for the same event the view model was created
        // with.
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // ViewModelProvider returns the same view model after a configuration change, so state
        // held in it survives rotation.
        viewModel = ViewModelProvider(this, ShareIxsarenFormViewModelFactory(eventID, intent.getStringExtra(SOURCE) ?: "",
            ShareIxsarenFormViewModel.FormType.fromString(intent.getStringExtra(FORM_TYPE) ?: "")))[ShareIxsarenFormViewModel::class.java]

        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldShowEmailPreview.observe(this) { binding.rlEmailPreview.visibility = if (it) View.VISIBLE else View.GONE }
        // The emitted value is ignored. This LiveData only signals that the title and body
        // properties on the view model changed and must be read again.
        viewModel.shouldUpdateEmailPreviewContent.observe(this) {
            binding.tvEmailPreviewTitle.text = viewModel.emailPreviewTitle
            binding.tvEmailPreviewBody.text = viewModel.emailPreviewBody
        }
        // Template errors arrive as a map, and missing keys become empty strings before the
        // failure is broadcast.
        viewModel.shareIxsarenTemplateErrorMap.observe(this) {
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "error_msg", ""), ParsingUtil.safeGetStr(it, "error_type", ""))
        }
        binding.btnShowHideEmailPreview.setOnClickListener { viewModel.toggleShouldShowEmailPreview() }
        binding.btnSendInvite.setOnClickListener { send(eventID) }
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Share Ixsaren Form View")
    }

    private fun send(eventID: String) {
        // The || short-circuits, so when the email input fails, validate is not called on the
        // event name input during that tap.
        if (!binding.emailInput.accessor.validate() || !binding.eventNameInput.accessor.validate()) return
        // Trimmed values are stored on the view model first, and the task call reads them back
        // from there.
        viewModel.email = binding.emailInput.accessor.text.trim()
        viewModel.eventName = binding.eventNameInput.accessor.text.trim()
        binding.progressBar.visibility = View.VISIBLE
        // The disabled button stops a second tap from starting a second request. It is enabled
        // again only on failure, because success finishes the activity.
        binding.btnSendInvite.setIsEnabled(false)
        ShareIxsarenTask.shareIxsaren(eventID, viewModel.email, viewModel.eventName, viewModel.formType, object : ShareIxsarenTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                binding.progressBar.visibility = View.GONE
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_SUBMITTED, true))
                finish()
            }

            // On failure the form stays open with its input: progress is hidden, the button is
            // enabled again, and only the message and type are broadcast, while code and data are
            // not used.
            override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?) {
                binding.progressBar.visibility = View.GONE
                binding.btnSendInvite.setIsEnabled(true)
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }
}
