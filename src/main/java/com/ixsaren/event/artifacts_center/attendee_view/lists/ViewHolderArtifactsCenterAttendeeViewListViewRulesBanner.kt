/*
 * Holds the competition title text and the rules trigger for a banner row, both looked up once
 * when the holder is built.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderArtifactsCenterAttendeeViewListViewRulesBanner(view: View) : RecyclerView.ViewHolder(view) {
    var tvCompetitionTitle: TextView = view.findViewById(R.id.tv_competition_title)
    /**
     * Typed as plain View, so any widget with this id fits, but only View members such as click
     * listeners are reachable through it.
     */
    var btnViewRules: View = view.findViewById(R.id.btn_view_rules)
}
