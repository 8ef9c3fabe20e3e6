/*
 * Lists attendees on the invite screen, each row showing the profile, name, title, affiliation and
 * location, plus either an Add/Remove button or a status label. Binding goes through
 * initHolderAttendee. It handles a reserver row on its own and otherwise calls
 * configureAddRemoveBtn and then configureResponseStatusText. Taps are passed to the
 * InteractionHandler along with the row's attendee. The adapter does not change items itself, so
 * the caller must supply updated items for a row to change.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter for invitees listing.
 */
class MeetingSpacesInviteAttendeesAdapter(
        private val context: Context,
        private val eventID: String,
        private val handler: InteractionHandler,
        private val items: List<MeetingSpacesInviteAttendeesAdapterItem>
        ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (MeetingSpacesAttendeeAdapterItem.Type.fromValue(viewType)) {
            MeetingSpacesAttendeeAdapterItem.Type.INVITED_ATTENDEE ->
                ViewHolderInviteAttendeeItem(inflater.inflate(R.layout.invite_attendee_page_adapter_item, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so RecyclerView's default of 0 arrives here and
        // fromValue maps it to ATTENDEE.
        when (MeetingSpacesInviteAttendeesAdapterItem.Type.fromValue(getItemViewType(position))) {
            MeetingSpacesInviteAttendeesAdapterItem.Type.ATTENDEE ->
                initHolderAttendee(holder as ViewHolderInviteAttendeeItem, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getItem(position: Int): MeetingSpacesInviteAttendeesAdapterItem {
        // Positions past the end yield a blank default item instead of throwing.
        if (position >= items.size) return MeetingSpacesInviteAttendeesAdapterItem()
        return items[position]
    }

    /**
     * Trigger init for invite attendee list item UI
     */
    private fun initHolderAttendee(holder: ViewHolderInviteAttendeeItem, position: Int) {
        val item = getItem(position)
        val attendee = item.attendee

        // Profile image
        UIUtil.setProfileImageView(context, attendee.pic, holder.ivProfilePic, eventID)
        // Name
        holder.tvName.text = attendee.name
        // Title
        holder.tvTitle.text = attendee.title
        // Aff
        holder.tvAff.text = attendee.affiliation
        // Location
        holder.tvLocation.text = attendee.location

        // A reserver can be neither added nor removed. The button is hidden, the reserver label is
        // shown, and the return skips both configure steps.
        if (attendee.isReserver) {
            holder.wbAddRemove.visibility = View.GONE
            holder.tvStatus.visibility = View.VISIBLE
            holder.tvStatus.text = context.getString(R.string.meetingSpaces_attendee_reserver)
            return
        }
        configureAddRemoveBtn(item, holder)
        configureResponseStatusText(item, holder)
    }

    /**
     * Configure display logic for Add/Remove button
     */
    private fun configureAddRemoveBtn(
            item: MeetingSpacesInviteAttendeesAdapterItem,
            holder: ViewHolderInviteAttendeeItem) {
        // Add takes precedence: when both flags are true, the button shows Add and calls
        // onAddClicked. With neither flag set, the button is hidden.
        holder.wbAddRemove.visibility =
                if (item.showAddBtn || item.showRemoveBtn) View.VISIBLE
                else View.GONE

        if (item.showAddBtn) {
            // Set Add btn display
            holder.wbAddRemove.setLabel(context.getString(R.string.generic_add))
            holder.wbAddRemove.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_plus))
            // The lambda captures this bind's item, so the click reports the attendee the holder
            // is currently bound to.
            holder.wbAddRemove.setOnClickListener { handler.onAddClicked(item.attendee) }
        } else if (item.showRemoveBtn) {
            // Set Remove btn display
            holder.wbAddRemove.setLabel(context.getString(R.string.generic_remove))
            holder.wbAddRemove.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_ixsaren_xmark))
            holder.wbAddRemove.setOnClickListener { handler.onRemoveClicked(item.attendee) }
        }
    }

    /**
     * Configure display logic for invite status TextView
     */
    private fun configureResponseStatusText(
            item: MeetingSpacesInviteAttendeesAdapterItem,
            holder: ViewHolderInviteAttendeeItem) {
        // The label is visible exactly when the button is hidden, so the two never show together.
        // For example, showAddBtn=false and showRemoveBtn=false give a visible label holding the
        // status's unmodified toString.
        val statusVisibility = if (item.showAddBtn || item.showRemoveBtn) View.GONE else View.VISIBLE
        holder.tvStatus.visibility = statusVisibility
        holder.tvStatus.text = item.attendee.status.toString()
    }

    /**
     * Implemented by the screen hosting the list; each method receives the attendee of the tapped
     * row.
     */
    interface InteractionHandler {
        fun onAddClicked(attendee: MeetingSpacesInvitedAttendee)
        fun onRemoveClicked(attendee: MeetingSpacesInvitedAttendee)
    }
}
