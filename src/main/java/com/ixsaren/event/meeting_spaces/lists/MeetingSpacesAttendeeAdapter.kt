/*
 * Shows a read-only list of meeting invitees, each row with a profile picture, a name, a response
 * badge and a status label. onBindViewHolder resolves the row's view type, which is always
 * INVITED_ATTENDEE, and passes the holder to initHolderInvitee. That method asks getStatusIcon for
 * a drawable and tint, then derives the label from the reserver flag and the response status. The
 * items list and eventID are fixed at construction.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter for invitees listing.
 */
class MeetingSpacesAttendeeAdapter(private val context: Context,
                                   private val eventID: String,
                                   private val items: List<MeetingSpacesAttendeeAdapterItem>
                                   ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps every integer to INVITED_ATTENDEE, so this when needs no else branch.
        return when (MeetingSpacesAttendeeAdapterItem.Type.fromValue(viewType)) {
            MeetingSpacesAttendeeAdapterItem.Type.INVITED_ATTENDEE ->
                ViewHolderMeetingSpacesInvitedAttendee(inflater.inflate(R.layout.item_meeting_spaces_invited_attendee, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (MeetingSpacesAttendeeAdapterItem.Type.fromValue(getItemViewType(position))) {
            MeetingSpacesAttendeeAdapterItem.Type.INVITED_ATTENDEE ->
                initHolderInvitee(holder as ViewHolderMeetingSpacesInvitedAttendee, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getItem(position: Int): MeetingSpacesAttendeeAdapterItem {
        // Positions past the end yield a blank default item instead of throwing.
        if (position >= items.size) return MeetingSpacesAttendeeAdapterItem()
        return items[position]
    }

    /**
     * Trigger init for attendee list item UI
     */
    private fun initHolderInvitee(holder: ViewHolderMeetingSpacesInvitedAttendee, position: Int) {
        val item = getItem(position)
        val attendee = item.attendee

        // Profile image
        UIUtil.setProfileImageView(context, attendee.pic, holder.ivProfilePic, eventID)

        // A drawableID of 0 means no badge for this row.
        val (drawableID, drawableColor) = getStatusIcon(attendee, item.isDraftState)
        // Invite state icon
        holder.ivStatusBadge.visibility = if (drawableID == 0) View.GONE else View.VISIBLE
        // Visibility and image are set on every bind, so a recycled holder never keeps the
        // previous row's badge; setImageResource(0) clears the old image.
        holder.ivStatusBadge.setImageResource(drawableID)
        holder.ivStatusBadge.setColorFilter(drawableColor)

        // Name
        holder.tvName.text = attendee.name

        // Status text
        holder.tvStatus.text = when {
            // The reserver label wins over any response status, and INVITED shows an empty label.
            // Any other status is its toString lowercased inside the parenthesis format, e.g. a
            // status printing ACCEPTED shows as accepted.
            attendee.isReserver -> context.getString(R.string.meetingSpaces_attendee_reserver)
            attendee.status == MeetingSpacesInvitedAttendee.InviteeResponseStatus.INVITED -> ""
            else -> context.getString(R.string.generic_textInParenthesis, attendee.status.toString().lowercase())
        }
    }

    /**
     * Get pair of icon and its tint color
     */
    private fun getStatusIcon(
            attendee: MeetingSpacesInvitedAttendee,
            isDraftState: Boolean): Pair<Int, Int> {
        // Draft state hides the badge even for a reserver. A reserver or ACCEPTED gets a filled
        // check tinted success_50, and DECLINED gets a cancel icon tinted alert_50. Any other
        // status, e.g. INVITED, gets (0, 0).
        return when {
            isDraftState -> Pair(0, 0)
            attendee.isReserver || attendee.status == MeetingSpacesInvitedAttendee.InviteeResponseStatus.ACCEPTED ->
                Pair(R.drawable.ic_ixsaren_circle_check_filled, context.getColor(R.color.success_50))
            attendee.status == MeetingSpacesInvitedAttendee.InviteeResponseStatus.DECLINED ->
                Pair(R.drawable.ic_cancel_btn, context.getColor(R.color.alert_50))
            else -> Pair(0, 0)
        }
    }
}
