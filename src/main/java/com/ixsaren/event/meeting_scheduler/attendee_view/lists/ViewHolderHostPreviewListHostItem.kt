/*
 * Caches the views of one host preview row in a RecyclerView, found by id once per holder, and
 * underlines the view-profile text when the holder is created.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderHostPreviewListHostItem(v: View) : RecyclerView.ViewHolder(v) {
    val ivPic: ImageView = v.findViewById(R.id.iv_pic)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val tvTitleAndAff: TextView = v.findViewById(R.id.tv_title_and_affiliation)
    val tvBio: TextView = v.findViewById(R.id.tv_bio)
    val tvViewProfile: TextView = v.findViewById(R.id.tv_view_profile)
    val root: View = v.findViewById(R.id.root)

    /**
     * Runs once per holder, so the underline survives recycling, and OR keeps the paint flags the
     * layout already set.
     */
    init {
        tvViewProfile.paintFlags = tvViewProfile.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
