/*
 * Caches the winner row's views, found once at creation, so each bind only sets text, images,
 * visibility and click state on them.
 */
package com.ixsaren.leaderboard.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderLeaderboardContestWinnersWinner(view: View): RecyclerView.ViewHolder(view) {
    /**
     * The row container; the adapter switches its clickability, foreground and listener for each
     * winner.
     */
    var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
    var ivRank: ImageView = view.findViewById(R.id.iv_rank)
    var tvRank: TextView = view.findViewById(R.id.tv_rank)
    var ivProfilePic: ImageView = view.findViewById(R.id.iv_profile_pic)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    var tvPoints: TextView = view.findViewById(R.id.tv_points)
    var ivChevron: ImageView = view.findViewById(R.id.iv_chevron)
}
