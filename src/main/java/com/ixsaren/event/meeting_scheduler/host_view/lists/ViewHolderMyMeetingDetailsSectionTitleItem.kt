/*
 * Caches a section row's title and edit text views, found once in init so each rebind of the
 * recycled row reuses them.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderMyMeetingDetailsSectionTitleItem(v: View) : RecyclerView.ViewHolder(v) {

    val tvTitle : TextView
    val tvEdit  : TextView

    init {
            tvTitle = v.findViewById(R.id.tv_title)
            tvEdit = v.findViewById(R.id.tv_edit)
    }
}
