/*
 * Caches the five text views of an invitation row: block name, description, date, time and
 * location. They are looked up once in init, so an adapter can fill them on each bind without
 * repeated findViewById calls.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderHostInvitationsInvitationItem(v: View) : RecyclerView.ViewHolder(v) {

    val tvBlockName: TextView
    val tvBlockDesc: TextView
    val tvDate: TextView
    val tvTime: TextView
    val tvLoc: TextView

    init {
            tvBlockName = v.findViewById(R.id.tv_block_name)
            tvBlockDesc = v.findViewById(R.id.tv_block_desc)
            tvDate      = v.findViewById(R.id.tv_date)
            tvTime      = v.findViewById(R.id.tv_time)
            tvLoc       = v.findViewById(R.id.tv_loc)
    }
}
