/*
 * Keeps the banner views above one artifact's judgements: the banner layout plus the name, rating
 * and vote count text. Each is found once when the holder is built.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderJudgementsForArtifactBanner(view: View)
    : RecyclerView.ViewHolder(view) {
    var llBanner: LinearLayout = view.findViewById(R.id.ll_banner)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    var tvRating: TextView = view.findViewById(R.id.tv_rating)
    var tvVoteCount: TextView = view.findViewById(R.id.tv_vote_count)
}
