/*
 * Hosts SessionQAQuestionsListEmptyScreenFragment in a bare activity. build writes every fragment
 * argument as an intent extra, turning the user types and the entry point enums into their names.
 * onCreate reads the extras back, rebuilds the enums with valueOf and passes everything to the
 * fragment's build method. The fragment is added only on first creation and reports its title
 * through the Handler interface.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.SessionQAQuestionsListEmptyScreenFragment
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil

/**
 * Hosts SessionQAQuestionsListEmptyScreenFragment, the first screen of a session Q&A without
 * questions; the fragment sets the result and finishes.
 */
class SessionQAQuestionsListEmptyScreenActivity : BoostActivity(), SessionQAQuestionsListEmptyScreenFragment.Handler {
    companion object {
        /**
         * Only the user types key belongs to this activity; the other keys are the fragment's own
         * constants.
         */
        private const val EXTRA_USER_TYPES = "session_qa_user_types"

        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String, introMsg: String, speakerName: String,
                  speakerPic: String, topicID: String, userTypes: List<MessageListAdapterItem.SessionQAUserType>,
                  hasQuestion: Boolean, entryPoint: SessionQASessionsListViewModel.Type): Intent =
            Intent(context, SessionQAQuestionsListEmptyScreenActivity::class.java)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.EVENT_ID, eventID)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.SESSION_ID, sessionID)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.INTRO_MSG, introMsg)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.SPEAKER_NAME, speakerName)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.SPEAKER_PIC, speakerPic)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.TOPIC_ID, topicID)
                .putExtra(EXTRA_USER_TYPES, userTypes.map { it.name }.toTypedArray())
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.HAS_QUESTION, hasQuestion)
                .putExtra(SessionQAQuestionsListEmptyScreenFragment.ENTRY_POINT, entryPoint.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be set because the transaction below looks the container up by
        // R.id.container.
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // On recreation the fragment manager restores the fragment, so it is only built on first
        // creation.
        if (savedInstanceState == null) {
            val i = intent
            // Reads a string extra, with an empty string when it is missing.
            fun str(key: String) = ParsingUtil.safeGet(i.getStringExtra(key), "")
            // A missing user types array becomes an empty list and a missing entry point falls
            // back to Normal. valueOf throws IllegalArgumentException for a name that matches no
            // constant, so these extras must hold the names build wrote.
            val fragment = SessionQAQuestionsListEmptyScreenFragment.build(
                str(SessionQAQuestionsListEmptyScreenFragment.EVENT_ID),
                str(SessionQAQuestionsListEmptyScreenFragment.SESSION_ID),
                str(SessionQAQuestionsListEmptyScreenFragment.INTRO_MSG),
                str(SessionQAQuestionsListEmptyScreenFragment.SPEAKER_NAME),
                str(SessionQAQuestionsListEmptyScreenFragment.SPEAKER_PIC),
                str(SessionQAQuestionsListEmptyScreenFragment.TOPIC_ID),
                (i.getStringArrayExtra(EXTRA_USER_TYPES) ?: arrayOf()).map { MessageListAdapterItem.SessionQAUserType.valueOf(it) },
                i.getBooleanExtra(SessionQAQuestionsListEmptyScreenFragment.HAS_QUESTION, false),
                SessionQASessionsListViewModel.Type.valueOf(ParsingUtil.safeGet(
                    i.getStringExtra(SessionQAQuestionsListEmptyScreenFragment.ENTRY_POINT), SessionQASessionsListViewModel.Type.Normal.name)))
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    /**
     * Handler callback through which the fragment sets the title of this screen.
     */
    override fun updatePageTitle(title: String) = setPageTitle(title)
}
