/*
 * Handles the join-random-table popup: both buttons clear the view model's showing flag, and
 * joining fetches a random table ID and passes it to the activity's join call.
 */
package com.ixsaren.agenda.activities

import com.ixsaren.util.PopupUtil

class RoundTableJoinCallback(private val activity: RoundTableListActivity): PopupUtil.JoinRandomRoundTableCallback {
    override fun onJoinTableClicked() {
        activity.mViewModel.joinRandomTablePopupShowing = false
        val roundTableToJoin: String = activity.mViewModel.getRandomRoundTableToJoin()
        // An empty ID means no table was picked, so the join call is skipped.
        if (roundTableToJoin.isEmpty()) { return }
        activity.callJoinTableAPI(roundTableToJoin, true)
    }

    override fun onCancelClicked() {
        activity.mViewModel.joinRandomTablePopupShowing = false
    }
}
