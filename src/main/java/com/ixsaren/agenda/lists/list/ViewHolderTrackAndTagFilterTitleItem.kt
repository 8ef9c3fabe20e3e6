/*
 * Holds the title text view of a filter list heading row, looked up once at construction.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTrackAndTagFilterTitleItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
}
