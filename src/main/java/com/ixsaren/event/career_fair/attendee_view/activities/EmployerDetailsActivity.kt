/*
 * Opens one employer's detail page. build packs the event and employer ids into an Intent.
 * onCreate places an EmployerDetailsFragment for those ids in the container and reports the view
 * through EmployerTask.viewEmployer. Missing extras fall back to empty strings in both calls.
 */
package com.ixsaren.event.career_fair.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.fragments.EmployerDetailsFragment
import com.ixsaren.event.career_fair.network.EmployerTask

/** Hosts EmployerDetailsFragment for one employer. */
class EmployerDetailsActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EMPLOYER_ID = "employer_id"
        private const val TAG = "fragment_employer_details"

        /**
         * Both extras are expected, but onCreate reads each one with an empty-string fallback, so
         * a caller that omits one passes an empty id along instead of crashing.
         */
        fun build(context: Context, eventID: String, employerID: String): Intent =
            Intent(context, EmployerDetailsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(EMPLOYER_ID, employerID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle(getString(R.string.generic_details))
        // On recreation the fragment manager already holds the tagged fragment, so this block runs
        // only on a fresh start. The fragment is not stacked twice, and the view is not reported
        // again after a rotation.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.__container, EmployerDetailsFragment.build(intent.getStringExtra(EVENT_ID) ?: "",
                    intent.getStringExtra(EMPLOYER_ID) ?: ""), TAG)
                .commitAllowingStateLoss()
            EmployerTask.viewEmployer(intent.getStringExtra(EVENT_ID) ?: "", intent.getStringExtra(EMPLOYER_ID) ?: "", null)
        }
    }
}
