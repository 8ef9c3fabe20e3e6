/*
 * Looks up the views of one live-stream row once, when the holder is built. They are title and
 * time texts, watch and RSVP buttons with a badge, a see-who-RSVPed area, a member preview with
 * pictures and a count, and two presentation panels. Each property has a declared non-null type,
 * so a layout without one of these ids fails at construction rather than at bind time.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge

class ViewHolderLiveStream(view: View) : RecyclerView.ViewHolder(view) {

    var tvTitle: TextView = view.findViewById(R.id.tv_title)

    var tvLiveStreamTitle: TextView = view.findViewById(R.id.tv_livestream_title)

    var tvLiveStreamInfo: TextView = view.findViewById(R.id.tv_live_stream_time);

    var btnWatch: IxsarenButton = view.findViewById(R.id.btn_watch)

    var btnRsvp: IxsarenButton = view.findViewById(R.id.btn_rsvp)
    var rsvpBadge: IxsarenNotificationBadge = view.findViewById(R.id.rsvp_badge)

    // See who RSVP component
    var seeWhoRsvpComponent: View = view.findViewById(R.id.see_who_rsvp_component)
    var btnSeeWhoRSVP: TextView = view.findViewById(R.id.btn_see_who_rsvp)

    var seeAllMembersPreviewComponent: View = view.findViewById(R.id.sell_all_members_preview_component)
    /**
     * Plain LinearLayout that binding code can fill with member pictures, shown alongside the
     * count text below.
     */
    var seeAllMembersPics: LinearLayout = view.findViewById(R.id.see_all_members_pics)
    var seeAllMembersCount: TextView = view.findViewById(R.id.see_all_members_count)

    /**
     * Two separate panels, one for a presentation in progress and one for an ended one; the holder
     * has no logic choosing between them, so whoever binds the row must set both.
     */
    var llPresentationComponent: View = view.findViewById(R.id.ll_presentation_component)

    var llPresentationEndedComponent: View = view.findViewById(R.id.ll_presentation_ended_component)
}
