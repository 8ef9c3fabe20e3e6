/*
 * Opens a screen that holds one WriteSpeakerEncouragementFragment and passes it six launch
 * arguments. Callers get an Intent from build, which stores the event, session and topic IDs, the
 * edit flag, the starting intro text and the message ID as extras. onCreate reads those extras
 * back and hands them to the fragment. The fragment reports its page title back through
 * updatePageTitle.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.WriteSpeakerEncouragementFragment
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil

/** Hosts WriteSpeakerEncouragementFragment, where a speaker writes or edits the intro of a session Q&A. */
class WriteSpeakerEncouragementActivity : BoostActivity(), WriteSpeakerEncouragementFragment.Handler {
    /**
     * build and onCreate both use these extra keys. If a key changes in one place but not the
     * other, onCreate falls back to its defaults.
     */
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_TOPIC_ID = "topic_id"
        private const val EXTRA_IS_EDIT = "is_edit"
        private const val EXTRA_DEFAULT_INTRO = "default_intro"
        private const val EXTRA_MESSAGE_ID = "message_id"

        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String, topicID: String, isEdit: Boolean,
                  defaultIntro: String, messageID: String): Intent =
            Intent(context, WriteSpeakerEncouragementActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID).putExtra(EXTRA_SESSION_ID, sessionID)
                .putExtra(EXTRA_TOPIC_ID, topicID).putExtra(EXTRA_IS_EDIT, isEdit)
                .putExtra(EXTRA_DEFAULT_INTRO, defaultIntro).putExtra(EXTRA_MESSAGE_ID, messageID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is created in code and given R.id.container, so the fragment transaction
        // below has a view to place the fragment in.
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // On recreation the fragment manager restores the existing fragment, so a new one is built
        // only on first creation. Missing string extras become empty strings, and a missing edit
        // flag becomes false.
        if (savedInstanceState == null) {
            val fragment = WriteSpeakerEncouragementFragment.build(
                ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), ""),
                ParsingUtil.safeGet(intent.getStringExtra(EXTRA_SESSION_ID), ""),
                ParsingUtil.safeGet(intent.getStringExtra(EXTRA_TOPIC_ID), ""),
                intent.getBooleanExtra(EXTRA_IS_EDIT, false),
                ParsingUtil.safeGet(intent.getStringExtra(EXTRA_DEFAULT_INTRO), ""),
                ParsingUtil.safeGet(intent.getStringExtra(EXTRA_MESSAGE_ID), ""))
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    override fun updatePageTitle(title: String) = setPageTitle(title)
}
