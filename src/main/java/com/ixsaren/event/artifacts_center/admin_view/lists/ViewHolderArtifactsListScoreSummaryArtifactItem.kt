/*
 * Holds the views of one artifact row in a score summary list. Each view is looked up once, when
 * the holder is built, so the adapter can bind recycled rows directly.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderArtifactsListScoreSummaryArtifactItem(view: View)
    : RecyclerView.ViewHolder(view) {
    var llRow: LinearLayout = view.findViewById(R.id.ll_row)
    var tvPlace: TextView = view.findViewById(R.id.tv_place)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    /**
     * Each lookup runs once per holder, so a layout that lacks any of these ids fails when the
     * holder is created, not when it is bound.
     */
    var tvNumVotesOrRating: TextView = view.findViewById(R.id.tv_num_votes_or_rating)
    var tvNumRatings: TextView = view.findViewById(R.id.tv_num_ratings)
}
