/*
 * Caches the views of an info session row, looked up once by id at construction. They are separate
 * containers for a livestream that is or is not in the past, time and RSVP count text, an RSVP
 * badge, join and RSVP buttons, and a watch-video block with its own thumbnail and button. A
 * layout lacking any of these ids makes construction throw, since every property has a non-null
 * type.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge

class ViewHolderCareerFairCompanyDetailInfoSessionItem(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * The two container ids are spelled differently (live_stream versus livestream), so the layout
     * must use exactly these spellings.
     */
    val compLiveStreamNotInPast: LinearLayout = v.findViewById(R.id.component_live_stream_not_in_past)
    val compLiveStreamInPast: LinearLayout = v.findViewById(R.id.component_livestream_in_past)
    val tvTime: TextView = v.findViewById(R.id.tv_time)
    val tvLiveStream: TextView = v.findViewById(R.id.tv_livestream)
    val tvNumOfRsvpd: TextView = v.findViewById(R.id.tv_num_of_rsvpd)
    val rsvpBadge: IxsarenNotificationBadge = v.findViewById(R.id.rsvp_badge)
    /**
     * IxsarenButton and IxsarenNotificationBadge come from the ixsaren_ui atoms library, so the layout
     * must declare those exact view types under these ids.
     */
    val btnJoinLiveStream: IxsarenButton = v.findViewById(R.id.btn_join_livestream)
    val btnRsvp: IxsarenButton = v.findViewById(R.id.btn_rsvp)
    val compWatchVideo: ConstraintLayout = v.findViewById(R.id.component_watch_video)
    val ivThumbnail: ImageView = v.findViewById(R.id.iv_thumbnail)
    val btnWatchVideo: IxsarenButton = v.findViewById(R.id.btn_watch_video)
    val llWatchVideo: LinearLayout = v.findViewById(R.id.ll_watch_video)
}
