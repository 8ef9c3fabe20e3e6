/*
 * Shows TopicsListFragment as a screen of its own under the community board title. build stores
 * the event ID under the fragment's own EVENT_ID key. onCreate passes the whole extras bundle to
 * the fragment as its arguments and adds it only on first creation.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.TopicsListFragment
import com.ixsaren.event.R

/** The community board topics list as a screen of its own (deep links, leaderboard). */
class TopicsListActivity : BoostActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, TopicsListActivity::class.java).putExtra(TopicsListFragment.EVENT_ID, eventID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        setPageTitle(getString(R.string.notificationSettings_communityBoardMainTopics_section_title))
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the fragment with its arguments, so
            // it is built only when there is no saved state.
            val fragment = TopicsListFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }
}
