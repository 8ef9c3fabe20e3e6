/*
 * Holds a section title row's label and expand button. Both are val, so the found views stay fixed
 * for the holder's life.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailSectionTitleViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val tvLabel: TextView   = view.findViewById<TextView>(R.id.tv_label)
    val expandBtn: TextView = view.findViewById<TextView>(R.id.expand_btn)

}
