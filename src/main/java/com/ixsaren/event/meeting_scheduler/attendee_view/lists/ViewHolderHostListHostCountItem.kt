/*
 * Holds a reference to the host-count text view of a list row, found once when the holder is
 * created.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderHostListHostCountItem(v:View) : RecyclerView.ViewHolder(v) {
    val tvHostCount: TextView = v.findViewById(R.id.tv_host_count)
}
