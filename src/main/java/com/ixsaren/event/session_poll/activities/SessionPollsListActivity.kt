/*
 * Hosts SessionPollsListFragment in a FrameLayout, with the intent extras as its arguments, and
 * lets the fragment set the page title through updatePageTitle. The first build lists every poll
 * of the event, and the second targets one session with a list type the caller picks.
 */
package com.ixsaren.event.session_poll.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment

// Hosts the polls list of the event, of a session or of a speaker's session
class SessionPollsListActivity : BoostActivity(), SessionPollsListFragment.Handler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.fragment_container
        setContentView(container)
        // On recreation the FragmentManager restores the list fragment, so a new one is added only
        // on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, SessionPollsListFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun updatePageTitle(title: String) {
        setPageTitle(title)
    }

    companion object {
        fun build(context: Context, eventID: String): Intent =
            Intent(context, SessionPollsListActivity::class.java)
                .putExtras(SessionPollsListFragment.build(eventID, SessionPollsListFragment.Type.AllPolls).arguments!!)

        /**
         * The speaker hub passes SessionPollsListFragment.Type.SpeakerHubPolls through this
         * overload.
         */
        fun build(context: Context, eventID: String, sessionID: String, type: SessionPollsListFragment.Type): Intent =
            Intent(context, SessionPollsListActivity::class.java)
                .putExtras(SessionPollsListFragment.build(eventID, sessionID, type).arguments!!)
    }
}
