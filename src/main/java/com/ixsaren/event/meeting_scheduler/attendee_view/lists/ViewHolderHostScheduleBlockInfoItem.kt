/*
 * Caches the views of one schedule block row in a RecyclerView, found by id once per holder, and
 * underlines the see-more text at creation so later binds only set content.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderHostScheduleBlockInfoItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvDate: TextView = v.findViewById(R.id.tv_date)
    val wlFull: IxsarenLabel = v.findViewById(R.id.wl_full)
    val tvBlockName: TextView = v.findViewById(R.id.tv_block_name)
    val tvLengthAndType: TextView = v.findViewById(R.id.tv_length_and_type)
    val tvBlockDesc: TextView = v.findViewById(R.id.tv_block_desc)
    val tvSeeMore: TextView = v.findViewById(R.id.tv_see_more)

    /**
     * OR adds the underline bit while keeping the paint flags already on the text.
     */
    init {
        // Add underline
        tvSeeMore.paintFlags = tvSeeMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
