/*
 * Caches the title, attendee count and collapse icon of a group list header, each found by id when
 * the holder is created.
 */
package com.ixsaren.event.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderItemSelectGroupHeader(view: View) : RecyclerView.ViewHolder(view) {
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
    val tvAttendeeCount: TextView = view.findViewById(R.id.tv_attendee_count)
    val ivCollapse: ImageView = view.findViewById(R.id.iv_collapse)
}
