/*
 * Holds references to the child views of one time-slot row in a meeting-details list. Each view is
 * looked up once when the holder is built, so binding code can reuse the references on every
 * rebind instead of searching the row again.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Every lookup runs during construction. A missing id gives null, which the non-null property
 * types reject at once, so construction throws.
 */
class ViewHolderMyMeetingDetailsSlotItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvTime: TextView = v.findViewById<TextView>(R.id.tv_time)
    val btnMarkAvailable: IxsarenButton = v.findViewById<IxsarenButton>(R.id.btn_mark_available)
    val cvOptions: CardView = v.findViewById<CardView>(R.id.cv_options)
    val tvState: TextView = v.findViewById<TextView>(R.id.tv_state)
    val ivPic: ImageView = v.findViewById<ImageView>(R.id.iv_pic)
    val tvName: TextView = v.findViewById<TextView>(R.id.tv_name)
    val llRoot: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_root)
    val llAttendee: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_attendee)
    val tvMeetingPast: TextView = v.findViewById<TextView>(R.id.tv_meeting_past)
}
