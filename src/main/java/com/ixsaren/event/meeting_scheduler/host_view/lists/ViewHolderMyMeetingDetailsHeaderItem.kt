/*
 * Holds the header views of a meeting details list: type and past labels, name, a time container
 * with its text, location, and scheduled and open counts. llTime and tvTime are both kept so
 * binding code can address the container and its text separately.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderMyMeetingDetailsHeaderItem(v: View) : RecyclerView.ViewHolder(v) {

    val wlType: IxsarenLabel
    val wlPast: IxsarenLabel
    val tvName: TextView
    val llTime: LinearLayout
    val tvTime: TextView
    val tvLoc: TextView
    val tvNumScheduled: TextView
    val tvNumOpen: TextView

    init {
            wlType = v.findViewById(R.id.wl_type)
            wlPast = v.findViewById(R.id.wl_past)
            tvName = v.findViewById(R.id.tv_name)
            llTime = v.findViewById(R.id.ll_time)
            tvTime = v.findViewById(R.id.tv_time)
            tvLoc = v.findViewById(R.id.tv_loc)
            tvNumScheduled = v.findViewById(R.id.tv_num_scheduled)
            tvNumOpen = v.findViewById(R.id.tv_num_open)
    }

}
