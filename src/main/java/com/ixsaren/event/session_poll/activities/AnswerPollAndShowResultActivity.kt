/*
 * Hosts AnswerPollAndShowResultFragment in a FrameLayout under the polls page title, handing it
 * the intent extras built by the companion. Submitting an answer sets RESULT_OK but leaves this
 * screen open, while skipping closes it with whatever result was set.
 */
package com.ixsaren.event.session_poll.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment

// Answers a poll and then shows its result, or shows the result only
class AnswerPollAndShowResultActivity : BoostActivity(), AnswerPollAndShowResultFragment.FragmentHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.fragment_container
        setContentView(container)
        setPageTitle(getString(R.string.agenda_sessionDetail_Polls))
        // A restored fragment is kept after recreation; adding one again would reset the poll
        // screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, AnswerPollAndShowResultFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    // The list that opened this screen reloads once a poll was answered
    override fun onSubmitButtonClicked() {
        // No finish here, so RESULT_OK is delivered only when the user later leaves the screen.
        setResult(Activity.RESULT_OK)
    }

    override fun onSkipButtonClicked() {
        finish()
    }

    companion object {
        /**
         * Both entry points use DisplayType.Normal; showResults false opens the poll for
         * answering, true opens its result only. The !! expects the fragment's build to always set
         * arguments.
         */
        private fun build(context: Context, eventID: String, sessionID: String, pollID: String, showResults: Boolean): Intent =
            Intent(context, AnswerPollAndShowResultActivity::class.java)
                .putExtras(AnswerPollAndShowResultFragment.build(eventID, sessionID, pollID,
                    AnswerPollAndShowResultFragment.DisplayType.Normal, showResults).arguments!!)

        fun buildFromPollsList(context: Context, eventID: String, sessionID: String, pollID: String): Intent =
            build(context, eventID, sessionID, pollID, false)

        fun buildForResults(context: Context, eventID: String, sessionID: String, pollID: String): Intent =
            build(context, eventID, sessionID, pollID, true)
    }
}
