package com.ixsaren.agenda.activities

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.util.PopupUtil

/**
 * Once the user has scrolled past half of the other round tables, pop up the popup
 * that offers to join a random table
 */
class RoundTableScrollListener(
    private val layoutManager: SCLinearLayoutManager,
    private val activity: RoundTableListActivity
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Subtracts two from the last fully visible position before comparing, so the popup fires
        // two rows later than the raw position suggests.
        val lastVisibleRow = layoutManager.findLastCompletelyVisibleItemPosition() - 2
        // Integer division: with 7 other tables the threshold is 3, so the check passes once
        // lastVisibleRow reaches 3 or more.
        if (activity.mViewModel.getOtherRoundTables().size / 2 <= lastVisibleRow) {
            // Called on every scroll event past the threshold; shouldShowJoinRandomTablePopup
            // decides whether to show it again.
            if (activity.mViewModel.shouldShowJoinRandomTablePopup()) {
                activity.mViewModel.joinRandomTablePopupShowing = true
                PopupUtil.showJoinRandomRoundTablePopup(
                    activity,
                    activity.layoutInflater,
                    activity.mViewModel.sessionID,
                    RoundTableJoinCallback(activity)
                )
            }
        }
        super.onScrolled(recyclerView, dx, dy)
    }
}
