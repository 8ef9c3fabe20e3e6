/*
 * Hosts AddPollFormFragment in a bare FrameLayout and turns the fragment's callbacks into this
 * activity's result. Each build overload has the fragment compose its argument Bundle and copies
 * that Bundle into the intent; onCreate then hands the extras straight back to a new fragment.
 * Cancel finishes with no result. A successful delete or submit sets RESULT_OK with
 * should_close_parent_activity and finishes, while a failed one leaves the form open.
 */
package com.ixsaren.event.session_poll.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.fragments.AddPollFormFragment
import com.ixsaren.event.session_poll.fragments.AddPollFormFragment.FormType
import com.ixsaren.event.session_poll.fragments.AddPollFormFragment.Origin
import com.ixsaren.event.session_poll.models.SessionPoll

// Creates, edits, copies or deletes a poll; RESULT_OK tells the caller to reload its polls
class AddPollFormActivity : BoostActivity(), AddPollFormFragment.Handler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The fragment transaction targets the container by this ID, so the view must carry it
        // before the replace.
        container.id = R.id.fragment_container
        setContentView(container)
        // After recreation the FragmentManager restores the existing fragment, so replacing again
        // only on a first start avoids a fresh form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, AddPollFormFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    /**
     * No setResult here, so the caller receives RESULT_CANCELED and does not reload.
     */
    override fun onCancelClicked() {
        finish()
    }

    override fun onDeleteClicked(success: Boolean, shouldCloseParentActivity: Boolean) {
        onDone(success, shouldCloseParentActivity)
    }

    override fun onSubmitClicked(success: Boolean, shouldCloseParentActivity: Boolean) {
        onDone(success, shouldCloseParentActivity)
    }

    // A done form closes; shouldClose tells the caller to close too (AnswerPollFragment moves on)
    private fun onDone(success: Boolean, shouldClose: Boolean) {
        // A failed delete or submit returns early and keeps the form on screen.
        if (!success) return
        // The extra tells the caller whether to close as well; the caller reads it from the result
        // intent.
        setResult(Activity.RESULT_OK, Intent().putExtra("should_close_parent_activity", shouldClose))
        finish()
    }

    override fun updatePageTitle(title: String) {
        setPageTitle(title)
    }

    companion object {
        /**
         * Null arguments become an empty Bundle, so the intent still opens the activity.
         */
        private fun intent(context: Context, args: Bundle?): Intent =
            Intent(context, AddPollFormActivity::class.java).putExtras(args ?: Bundle())

        // New poll of the event
        fun build(context: Context, eventID: String, formType: FormType, origin: Origin): Intent =
            intent(context, AddPollFormFragment.build(eventID, formType, origin).arguments)

        // New poll of a session
        fun build(context: Context, eventID: String, sessionID: String, formType: FormType, origin: Origin): Intent =
            intent(context, AddPollFormFragment.build(eventID, sessionID, formType, origin).arguments)

        // Edit an existing poll
        fun build(context: Context, eventID: String, sessionID: String, formType: FormType, pollID: String): Intent =
            intent(context, AddPollFormFragment.build(eventID, sessionID, formType, pollID).arguments)

        // New poll filled from a copy of a live poll
        fun build(context: Context, eventID: String, sessionID: String, formType: FormType, origin: Origin,
                  sessionPoll: SessionPoll): Intent =
            build(context, eventID, sessionID, formType, origin)
                .putExtra(AddPollFormFragment.LIVE_POLL, sessionPoll.serializeToString())
    }
}
