/*
 * Hosts NetworkTableDetailAttendeeFragment and passes the activity's intent extras, event_id and
 * session_id as put by build, straight through as the fragment's arguments.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.fragments.NetworkTableDetailAttendeeFragment
import com.ixsaren.event.R

/** Hosts the details of a speed networking session. */
class NetworkTableDetailActivity : BoostActivity() {

    companion object {
        private const val FRAGMENT_TAG = "fragment_network_table_detail"

        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String): Intent =
            Intent(context, NetworkTableDetailActivity::class.java)
                .putExtra("event_id", eventID)
                .putExtra("session_id", sessionID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated, the fragment is restored under its tag, so this check
        // keeps a second copy from being added on top.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val fragment: Fragment = NetworkTableDetailAttendeeFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.__container, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }
}
