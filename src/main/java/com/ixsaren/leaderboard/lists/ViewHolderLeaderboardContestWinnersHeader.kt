/*
 * Holds the header row's end-time text and view-prize button, looked up once when the holder is
 * created.
 */
package com.ixsaren.leaderboard.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderLeaderboardContestWinnersHeader(view: View): RecyclerView.ViewHolder(view) {
    var tvEndTime: TextView = view.findViewById(R.id.tv_end_time)
    var btnViewPrize: IxsarenButton = view.findViewById(R.id.btn_view_prize)
}
