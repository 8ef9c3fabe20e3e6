/*
 * Caches the child views of a host row, each found once when the holder is created so binding can
 * reuse them without searching the layout again. The row has a "not booked" container and a
 * "booked" card, which hold the booking controls and the meeting state and time.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderHostListHostItem(v:View) : RecyclerView.ViewHolder(v) {
    val ivPic: ImageView = v.findViewById(R.id.iv_pic)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val tvTitleAff: TextView = v.findViewById(R.id.tv_title_aff)
    val tvPitch: TextView = v.findViewById(R.id.tv_pitch)
    /**
     * ORs the underline flag into the existing paint flags, so the profile link draws underlined
     * and keeps its other flags; this runs once per holder, not on each bind.
     */
    val tvViewProfile: TextView = v.findViewById<TextView>(R.id.tv_view_profile).apply {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
    val wlState: IxsarenLabel = v.findViewById(R.id.wl_state)
    val tvState: TextView = v.findViewById(R.id.tv_state)
    val btnGrabSpot: IxsarenButton = v.findViewById(R.id.btn_grab_spot)

    val rlRoot: RelativeLayout = v.findViewById(R.id.rl_root)

    /**
     * Container for the row's unbooked content, next to the separate booked card below it.
     */
    val llNotBooked: LinearLayout = v.findViewById(R.id.ll_not_booked)
    val cvBooked: CardView = v.findViewById(R.id.cv_booked)
    val tvMeetingState: TextView = v.findViewById(R.id.tv_meeting_state)
    val wlUpcoming: IxsarenLabel = v.findViewById(R.id.wl_upcoming)
    val tvMeetingTime: TextView = v.findViewById(R.id.tv_meeting_time)
}
