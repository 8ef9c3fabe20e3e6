/*
 * Finds each child view of one row once, when the holder is created, so binding code can reuse
 * them without searching the view tree again.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * The view holder for artifacts center non-agora stream in the attendee view details.
 */
class ViewHolderArtifactsCenterAttendeeViewDetailsNonAgoraStream(view: View) : RecyclerView.ViewHolder(view) {

    var tvTime: TextView = view.findViewById(R.id.tv_time)
    var tvLiveStream: TextView = view.findViewById(R.id.tv_livestream)
    var tvNumOfRSVPd: TextView = view.findViewById(R.id.tv_num_of_rsvpd)
    var badgeRsvp: View = view.findViewById(R.id.rsvp_badge)
    var btnRsvp: View = view.findViewById(R.id.btn_rsvp)
    /**
     * The cast to IxsarenButton is checked on assignment, so a different view type under this id
     * makes holder creation fail.
     */
    var btnJoinLiveStream: IxsarenButton = view.findViewById(R.id.btn_join_livestream)
}
