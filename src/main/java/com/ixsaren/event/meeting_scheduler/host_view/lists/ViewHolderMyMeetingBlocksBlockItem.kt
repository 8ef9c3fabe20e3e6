/*
 * Holds the views of one meeting-block row: a root layout, two IxsarenLabel tags, name and time
 * text, and promote and view-details buttons. Each is resolved once in init from the row view's
 * ids, so an adapter binding recycled rows reuses these references instead of searching the view
 * tree.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderMyMeetingBlocksBlockItem(v: View) : RecyclerView.ViewHolder(v) {

    val llRoot: LinearLayout
    val wlType: IxsarenLabel
    val wlPast: IxsarenLabel
    val tvName: TextView
    val tvTime: TextView
    val btnPromote: IxsarenButton
    val btnViewDetails: IxsarenButton

    init {
            llRoot = v.findViewById(R.id.ll_root)
            wlType = v.findViewById(R.id.wl_type)
            wlPast = v.findViewById(R.id.wl_past)
            tvName = v.findViewById(R.id.tv_name)
            tvTime = v.findViewById(R.id.tv_time)
            btnPromote = v.findViewById(R.id.btn_promote)
            btnViewDetails = v.findViewById(R.id.btn_view_details)
    }
}
