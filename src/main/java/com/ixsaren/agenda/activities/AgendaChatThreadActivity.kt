/*
 * Adds an AgendaChatThreadFragment under a fixed tag, with the intent extras as its arguments. As
 * the fragment's Handler, the activity puts the titles the fragment reports into the page title.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.fragments.AgendaChatThreadFragment
import com.ixsaren.event.R

/** Hosts the comment thread of a session. */
class AgendaChatThreadActivity : BoostActivity(), AgendaChatThreadFragment.Handler {

    /**
     * Passed to the fragment as its name string; build defaults to SessionDetails.
     */
    enum class Type { SessionDetails, SpeakerSession }

    companion object {
        private const val FRAGMENT_TAG = "fragment_agenda_chat_thread"

        /**
         * JvmOverloads also gives Java callers a three-argument build without the type.
         */
        @JvmStatic
        @JvmOverloads
        fun build(context: Context, eventID: String, sessionID: String, type: Type = Type.SessionDetails): Intent =
            Intent(context, AgendaChatThreadActivity::class.java)
                .putExtra(AgendaChatThreadFragment.EVENT_ID, eventID)
                .putExtra(AgendaChatThreadFragment.SESSION_ID, sessionID)
                .putExtra(AgendaChatThreadFragment.TYPE, type.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup by tag makes a recreated activity reuse the restored fragment instead of
        // adding a second one.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment == null) {
            fragment = AgendaChatThreadFragment()
            // The fragment reads the event, session and type values from these arguments; they are
            // null when the intent has no extras.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.__container, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Called by the fragment whenever it has a title to show.
     */
    override fun updatePageTitle(title: String) {
        setPageTitle(title)
    }
}
