/*
 * Hosts a ContestInfoFragment full screen and hands it the launch Intent's extras as its
 * arguments. The companion builders fill those extras with the event ID, the contest type's enum
 * name and optional flags. The Handler callback updatePageTitle forwards to setPageTitle. The
 * fragment instance is saved under a fixed key in onSaveInstanceState and looked up again in
 * onCreate, so recreation reuses it instead of stacking a new one.
 */
package com.ixsaren.event.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.photo.ContestInfoFragment.ContestType
import com.ixsaren.util.Tracking

class ContestInfoActivity: BoostActivity(), ContestInfoFragment.Handler {

    companion object {

        private const val EVENT_ID = "event_id"
        private const val CONTEST_TYPE = "contest_type"
        private const val SHOULD_OPEN_NEW_ACTIVITY = "should_open_new_activity"
        private const val SHOULD_SHOW_BOTTOM_BUTTONS = "should_show_bottom_buttons"

        /**
         * The type is stored by enum name, so the reader must map it back with the same
         * ContestType names. Neither optional flag is written here, so both keys are absent.
         */
        fun build(context: Context, eventID: String, type: ContestType): Intent {
            val intent = Intent(context, ContestInfoActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(CONTEST_TYPE, type.name)
            return intent
        }

        /**
         * Unlike the three-argument build, this one always writes SHOULD_OPEN_NEW_ACTIVITY, even
         * when it is false.
         */
        fun build(context: Context, eventID: String, type: ContestType,
                  shouldOpenNewActivity: Boolean): Intent {
            val intent = Intent(context, ContestInfoActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(CONTEST_TYPE, type.name)
            intent.putExtra(SHOULD_OPEN_NEW_ACTIVITY, shouldOpenNewActivity)
            return intent
        }

        /**
         * This builder only ever writes false for SHOULD_SHOW_BOTTOM_BUTTONS. The other builders
         * leave that key out entirely.
         */
        fun buildWithNoBottomButtons(context: Context, eventID: String, type: ContestType): Intent {
            val intent = Intent(context, ContestInfoActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(CONTEST_TYPE, type.name)
            intent.putExtra(SHOULD_SHOW_BOTTOM_BUTTONS, false)
            return intent
        }
    }

    //////////////////////// Handler ////////////////////////
    override fun updatePageTitle(title: String) {

        setPageTitle(title)
    }

    //////////////////////// Standard functions ////////////////////////
    override fun onStart() {

        super.onStart()

        // onStart runs each time the activity becomes visible again, so this screen view is logged
        // on every return, not once per creation.
        Tracking.trackScreenView("Photo Contest Detail View")
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Set up fragment
        if (savedInstanceState != null) {
            // This uses the same key as putFragment below. If nothing was saved because the
            // fragment was not added, mFragment stays null and a fresh fragment is built next.
            this.mFragment = supportFragmentManager.getFragment(savedInstanceState,
                    "fragment_contest_details")
        }
        if (mFragment == null) {
            mFragment = ContestInfoFragment()
            // The whole extras bundle becomes the fragment's arguments, so the builder keys are
            // the argument keys.
            mFragment!!.arguments = intent.extras
        }
        // replace runs on every onCreate, restores included. commitAllowingStateLoss does not
        // throw if state was already saved, but the transaction may then be lost.
        this.supportFragmentManager
                .beginTransaction()
                .replace(R.id.__container, mFragment!!)
                .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        // putFragment needs the fragment to be in this manager, so an unadded fragment is skipped
        // and rebuilt on restore.
        if (mFragment?.isAdded == true) {
            this.supportFragmentManager.putFragment(
                    outState, "fragment_contest_details", mFragment!!
            )
        }
    }

    //////////////////////// Variables ////////////////////////
    var mFragment: Fragment? = null
}
