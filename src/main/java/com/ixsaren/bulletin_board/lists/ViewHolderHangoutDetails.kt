/*
 * Holds the views of one hangout-details list row so they are looked up once per holder rather
 * than on every bind. Each property is filled by findViewById on itemView while the holder is
 * constructed, in declaration order, and the view type comes from the property's declared type.
 * Nothing here sets text, state or visibility; other code reads these references and updates them.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

/**
 * itemView must come from a layout that contains every id below, because the non-null properties
 * fail during construction if a lookup finds nothing.
 */
class ViewHolderHangoutDetails(itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    /**
     * findViewById takes its generic type from the declared type, so a view of a different class
     * under this id fails with a cast error here.
     */
    var title: TextView = itemView.findViewById(R.id.social_details_title)
    var location: TextView = itemView.findViewById(R.id.social_details_location)
    var date: TextView = itemView.findViewById(R.id.social_details_date)
    var description: TextView = itemView.findViewById(R.id.social_details_description)
    var author: TextView = itemView.findViewById(R.id.social_details_author)
    /**
     * These are IxsarenLabel rather than TextView, so binding code can use that class's own API on
     * them.
     */
    var wlSlots: IxsarenLabel = itemView.findViewById(R.id.num_slots)
    var cvLiveNow: CardView = itemView.findViewById(R.id.cv_live_now)
    var llLiveNow: LinearLayout = itemView.findViewById(R.id.live_now)
    var llLiveIn: LinearLayout = itemView.findViewById(R.id.ll_live_in)
    var tvLiveIn: TextView = itemView.findViewById(R.id.tv_live_in)
    var labelPast: IxsarenLabel = itemView.findViewById(R.id.label_past)
    var labelType: IxsarenLabel = itemView.findViewById(R.id.label_type)
    var labelFullRsvpd: IxsarenLabel = itemView.findViewById(R.id.label_full_rsvpd)

    /**
     * These are declared as plain View, so only general View operations such as visibility are
     * available without a cast.
     */
    var locationComponent: View = itemView.findViewById(R.id.social_details_location_component)
    var dateComponent: View = itemView.findViewById(R.id.social_details_date_component)
    var descriptionComponent: View = itemView.findViewById(R.id.social_details_description_component)
    var authorComponent: View = itemView.findViewById(R.id.social_details_author_component)
    var goingComponent: View = itemView.findViewById(R.id.social_details_going_component)

    var buttonsComponent: View = itemView.findViewById(R.id.button_component)
    var inviteBtn: View = itemView.findViewById(R.id.invite_btn)
    var joinBtn: View = itemView.findViewById(R.id.join_btn)
    var joinBtnIcon: View = itemView.findViewById(R.id.join_btn_icon)
    /**
     * This is typed ProgressBar, unlike the other join-button parts, so progress methods can be
     * called directly.
     */
    var joinBtnProgressBar: ProgressBar = itemView.findViewById(R.id.join_btn_progress)
    var joinBtnText: TextView = itemView.findViewById(R.id.join_btn_text)

    var nbGoing: TextView = itemView.findViewById(R.id.see_all_members_count)
    var seeWhoIsGoing: TextView = itemView.findViewById(R.id.see_all_members_tv)
    var goingPreview: LinearLayout = itemView.findViewById(R.id.see_all_members_pics)

    var shareBtn: View = itemView.findViewById(R.id.share_btn)

    var virtualMeetupComponent: View = itemView.findViewById(R.id.virtual_meetup_component)
    var virtualMeetupTitle: TextView = itemView.findViewById(R.id.tv_join_room_box_title)
    var virtualMeetupParticipantsRow: View = itemView.findViewById(R.id.component_participants_with_count)
    var virtualMeetupJoinedCount: TextView = itemView.findViewById(R.id.joined_participants_count)
    var virtualMeetupDesc: TextView = itemView.findViewById(R.id.tv_virtual_meetup_desc)
    /**
     * This is typed IxsarenButton, so its own API is available without a cast.
     */
    var virtualMeetupJoinBtn: IxsarenButton = itemView.findViewById(R.id.btn_join_meeting_room)

    var timezoneBanner: View = itemView.findViewById(R.id.timezone_banner)
    var llTimezoneToggle: LinearLayout = itemView.findViewById(R.id.ll_toggle)
    var timezoneBannerText: TextView = itemView.findViewById(R.id.timezone_banner_text)

}
