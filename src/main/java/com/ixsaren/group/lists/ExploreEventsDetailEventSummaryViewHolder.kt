/*
 * Holds the single text view of a summary row, found by the androidx.media text id.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.TextView

import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

class ExploreEventsDetailEventSummaryViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var tvText: TextView = view.findViewById<TextView>(R.id.text)

}
