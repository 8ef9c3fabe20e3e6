/*
 * Holds the views of a presentation row: live stream sections, an RSVP count with badge and
 * button, and a watch-video section using IxsarenButton and IxsarenNotificationBadge widgets.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge

class ViewHolderSponsorDetailPresentationItem(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Separate containers for a live stream not in the past and one in the past; this class does
     * not choose which one shows.
     */
    val compLiveStreamNotInPast: LinearLayout = v.findViewById(R.id.component_live_stream_not_in_past)
    val compLiveStreamInPast: LinearLayout = v.findViewById(R.id.component_livestream_in_past)
    val tvTime: TextView = v.findViewById(R.id.tv_time)
    val tvLiveStream: TextView = v.findViewById(R.id.tv_livestream)

    /**
     * The RSVP count text and badge are plain references whose content is set outside this class.
     */
    val tvNumOfRsvpd: TextView = v.findViewById(R.id.tv_num_of_rsvpd)
    val rsvpBadge: IxsarenNotificationBadge = v.findViewById(R.id.rsvp_badge)

    val btnJoinLiveStream: IxsarenButton = v.findViewById(R.id.btn_join_livestream)
    val btnRsvp: IxsarenButton = v.findViewById(R.id.btn_rsvp)

    /**
     * The watch-video section has a ConstraintLayout holding the thumbnail, and a separate
     * LinearLayout holding its button.
     */
    val compWatchVideo: ConstraintLayout = v.findViewById(R.id.component_watch_video)
    val ivThumbnail: ImageView = v.findViewById(R.id.iv_thumbnail)

    val llWatchVideo: LinearLayout = v.findViewById(R.id.ll_watch_video)
    val btnWatchVideo: IxsarenButton = v.findViewById(R.id.btn_watch_video)

}
