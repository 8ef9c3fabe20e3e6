/*
 * Holds the single count label of a subsession group header row, found once when the RecyclerView
 * creates the holder.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSubsessionGroupHeader(v: View) : RecyclerView.ViewHolder(v) {
    val tvSubsessionCount: TextView = v.findViewById(R.id.tv_subsession_count)
}
