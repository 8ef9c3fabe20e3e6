/*
 * Shows the outcome of a self check-in that QRScanActivity passes in as intent extras: either the
 * event or session checked in to, with its messages, or an error title and message when the server
 * reported that session check-in is not open yet or already closed. Every extra goes to a view
 * model, which derives the texts through LiveData; the activity only sets text and visibility. The
 * session block and history button show only for session check-ins, and Done finishes with
 * RESULT_OK.
 */
package com.ixsaren.event.admin.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.view_models.SelfCheckinResultViewModel
import com.ixsaren.event.admin.view_models.SelfCheckinResultViewModelFactory
import com.ixsaren.event.databinding.ActivitySelfCheckinResultBinding
import com.ixsaren.util.JSONUtil

// The answer to a self check-in scan: the session (or the event) I checked in to, or why check-in is not open; Done hands the check-in back
class SelfCheckinResultActivity : BoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelfCheckinResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.session_self_checkin_pageTitle))
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // Missing extras fall back to defaults: the Event type, empty strings, false, an empty map
        // when mapFromJson returns null, and SessionNotOpenYet for the error type.
        val viewModel = ViewModelProvider(this, SelfCheckinResultViewModelFactory(eventID,
            SelfCheckinResultViewModel.Type.valueOf(intent.getStringExtra(TYPE) ?: SelfCheckinResultViewModel.Type.Event.name),
            intent.getStringExtra(MESSAGE) ?: "", intent.getBooleanExtra(ALREADY_CHECKED_IN, false),
            JSONUtil.mapFromJson(intent.getStringExtra(SESSION)) ?: mapOf(), intent.getStringExtra(OPEN_TS) ?: "",
            SelfCheckinResultViewModel.ErrorType.valueOf(intent.getStringExtra(ERROR_TYPE) ?: SelfCheckinResultViewModel.ErrorType.SessionNotOpenYet.name),
            intent.getStringExtra(ERROR_MSG) ?: ""))[SelfCheckinResultViewModel::class.java]

        // Visibility of the session-only views is set once here, not observed.
        val isSession = viewModel.getTypeOrDefault() == SelfCheckinResultViewModel.Type.Session
        binding.llSession.visibility = if (isSession) View.VISIBLE else View.GONE
        binding.btnViewHistory.visibility = if (isSession) View.VISIBLE else View.GONE
        // The details button also needs the view model to report a non-test session.
        binding.btnGoDetails.visibility = if (isSession && !viewModel.isTestSession()) View.VISIBLE else View.GONE
        viewModel.sessionName.observe(this) { binding.tvSessionName.text = it }
        viewModel.sessionTimeStr.observe(this) { binding.tvSessionTime.text = it }
        viewModel.welcomeMessage.observe(this) { show(binding.tvWelcome, it) }
        // The message container copies the text view's visibility, which show has just set, so an
        // empty organizer message hides the whole block.
        viewModel.organizerMessage.observe(this) { show(binding.tvMessage, it); binding.llMessage.visibility = binding.tvMessage.visibility }
        viewModel.alreadyCheckedIn.observe(this) {
            binding.tvStatus.setText(if (it) R.string.session_self_checkin_alreadyCheckedIn else R.string.generic_checkedIn)
        }
        // A server error (check-in not open yet, or closed) shows instead of the check-in
        viewModel.errorTitle.observe(this) {
            // An empty error title means success: the error block hides and the success block
            // shows, and any non-empty title swaps them.
            binding.llError.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.llSuccess.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.tvErrorTitle.text = it
        }
        viewModel.errorMsg.observe(this) { show(binding.tvErrorMessage, it) }

        // The session ID is read at tap time from the view model.
        binding.btnGoDetails.setOnClickListener { startActivity(SessionDetailActivity.build(this, eventID, viewModel.getSessionID())) }
        binding.btnViewHistory.setOnClickListener { startActivity(CheckedInSessionsActivity.build(this, eventID)) }
        binding.btnDone.setOnClickListener {
            // The scanner's result callback runs on return whatever the result code; RESULT_OK is
            // what the screen reports.
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.initialize(this)
    }

    /**
     * Sets the text and hides the view when the text is empty, so a blank server string takes no
     * space.
     */
    private fun show(view: TextView, text: String) {
        view.text = text
        view.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TYPE = "type"
        private const val MESSAGE = "message"
        private const val ALREADY_CHECKED_IN = "already_checked_in"
        /**
         * The session map travels as a JSON string and is parsed back with JSONUtil.mapFromJson in
         * onCreate.
         */
        private const val SESSION = "session"
        private const val OPEN_TS = "open_ts"
        /**
         * Holds the error type's name, or null when build gets no error type; onCreate then falls
         * back to SessionNotOpenYet.
         */
        private const val ERROR_TYPE = "error_type"
        private const val ERROR_MSG = "error_msg"

        // errorType and errorMsg are null for a check-in; the screen then shows no error
        fun build(context: Context, eventID: String, type: SelfCheckinResultViewModel.Type, message: String, alreadyCheckedIn: Boolean,
                  session: Map<String, Any>, openTs: String, errorType: SelfCheckinResultViewModel.ErrorType?, errorMsg: String?): Intent =
            Intent(context, SelfCheckinResultActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putExtra(TYPE, type.name)
                .putExtra(MESSAGE, message)
                .putExtra(ALREADY_CHECKED_IN, alreadyCheckedIn)
                .putExtra(SESSION, JSONUtil.stringFromObject(session))
                .putExtra(OPEN_TS, openTs)
                .putExtra(ERROR_TYPE, errorType?.name)
                .putExtra(ERROR_MSG, errorMsg ?: "")
    }
}
