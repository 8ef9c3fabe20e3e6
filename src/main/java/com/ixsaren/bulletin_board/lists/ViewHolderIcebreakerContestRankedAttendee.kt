/*
 * Caches the child views of one ranked-attendee row so that a RecyclerView adapter can fill in
 * rank, picture, name, reaction count and both buttons on each bind without searching the view
 * tree again.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * The view holder for an attendee who ranked in the icebreaker contest.
 */
class ViewHolderIcebreakerContestRankedAttendee(view: View) : RecyclerView.ViewHolder(view) {
    var llInfo: LinearLayout
    var ivRank: ImageView
    var tvRank: TextView
    var ivProfilePic: ImageView
    var tvName: TextView
    var tvReactionsCount: TextView
    var viewIcebreakerBtn: IxsarenButton
    var llCongrats: LinearLayout
    var shareBtn: IxsarenButton

    /**
     * Every lookup runs once, when the holder is created; the generic findViewById takes its type
     * from each field, so the inflated layout must hold these ids with matching view classes.
     */
    init {
        llInfo = view.findViewById(R.id.ll_info)
        ivRank = view.findViewById(R.id.iv_rank)
        tvRank = view.findViewById(R.id.tv_rank)
        ivProfilePic = view.findViewById(R.id.iv_profile_pic)
        tvName = view.findViewById(R.id.tv_name)
        tvReactionsCount = view.findViewById(R.id.tv_reactions_count)
        viewIcebreakerBtn = view.findViewById(R.id.view_icebreaker_btn)
        llCongrats = view.findViewById(R.id.ll_congrats)
        shareBtn = view.findViewById(R.id.share_btn)
    }
}
