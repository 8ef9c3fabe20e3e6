/*
 * Caches the views of a scheduler meeting row at creation: the root layout, start and end times,
 * meeting name and location, block name, and an IxsarenLabel for the type. Binding code sets these
 * directly, and the internal constructor limits creation to this module.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderAgendaMeetingSchedulerMeetingItem internal constructor(v : View) : RecyclerView.ViewHolder(v) {
    val tvStartTime: TextView = v.findViewById<TextView>(R.id.tv_start_time)
    val tvEndTime: TextView = v.findViewById<TextView>(R.id.tv_end_time)
    val tvMeetingName: TextView = v.findViewById<TextView>(R.id.tv_meeting_name)
    val tvMeetingLoc: TextView = v.findViewById<TextView>(R.id.tv_meeting_loc)
    val tvBlockName: TextView = v.findViewById<TextView>(R.id.tv_block_name)
    val wlType: IxsarenLabel = v.findViewById<IxsarenLabel>(R.id.wl_type)
    val rlRoot: RelativeLayout = v.findViewById<RelativeLayout>(R.id.rl_root)
}
