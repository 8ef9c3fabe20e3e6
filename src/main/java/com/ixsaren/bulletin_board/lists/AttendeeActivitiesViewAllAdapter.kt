/*
 * Shows a list that mixes attendee activity rows with a leaderboard banner, built from
 * AttendeeActivitiesViewAllAdapterItem entries held in the base adapter's currentList. For each
 * position, the item's type becomes an int view type. onCreateViewHolder turns that int back into
 * a type to pick the layout to inflate, and onBindViewHolder does the same to pick how the row is
 * filled. Activity rows get an icon, title and description chosen from the message's special info
 * type, while the banner only gets a button listener. Taps leave the adapter only through the
 * InteractionHandler passed in at construction.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemAttendeeActivitiesViewAllAttendeeActivityBinding
import com.ixsaren.event.databinding.ItemAttendeeActivitiesViewAllLeaderboardBannerBinding
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter

class AttendeeActivitiesViewAllAdapter(
    val context: Context,
    private val handler: InteractionHandler
) : IxsarenRecyclerViewAdapter(context) {

    /**
     * Callbacks the owner implements. Activity taps pass along the row's TopicMessage, and the
     * banner button reports only that it was pressed.
     */
    interface InteractionHandler {
        fun onAttendeeActivityClicked(thread: TopicMessage)
        fun onJoinTheLeaderboardContestButtonClicked()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType here is whatever getItemViewType returned, so 0 inflates an activity row
        // and 1 a banner. Any other value falls back to an activity row through fromValue.
        return when (AttendeeActivitiesViewAllAdapterItem.Type.fromValue(viewType)) {
            AttendeeActivitiesViewAllAdapterItem.Type.ATTENDEE_ACTIVITY -> {
                val binding = ItemAttendeeActivitiesViewAllAttendeeActivityBinding.inflate(inflater, viewGroup, false)
                ViewHolderAttendeeActivitiesViewAllAttendeeActivity(binding)
            }

            AttendeeActivitiesViewAllAdapterItem.Type.LEADERBOARD_BANNER -> {
                val binding = ItemAttendeeActivitiesViewAllLeaderboardBannerBinding.inflate(inflater, viewGroup, false)
                ViewHolderAttendeeActivitiesViewAllLeaderboardBanner(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is read again for this position, and the holder is cast to match it. The
        // cast only holds because the holder was made by onCreateViewHolder for the same view
        // type.
        when (AttendeeActivitiesViewAllAdapterItem.Type.fromValue(getItemViewType(position))) {
            AttendeeActivitiesViewAllAdapterItem.Type.ATTENDEE_ACTIVITY -> initHolderAttendeeActivity(holder as ViewHolderAttendeeActivitiesViewAllAttendeeActivity, position)
            AttendeeActivitiesViewAllAdapterItem.Type.LEADERBOARD_BANNER -> initHolderLeaderboardBanner(holder as ViewHolderAttendeeActivitiesViewAllLeaderboardBanner)
        }
    }

    /**
     * Looks up a row by position and casts it, so every entry in currentList must be an
     * AttendeeActivitiesViewAllAdapterItem.
     */
    private fun getItem(position: Int): AttendeeActivitiesViewAllAdapterItem {
        // NOT SUPPOSED TO HAPPEN!
        if (position >= itemCount) {
            return AttendeeActivitiesViewAllAdapterItem()
        }
        return currentList[position] as AttendeeActivitiesViewAllAdapterItem
    }

    override fun getItemViewType(position: Int): Int {
        // Exposes the enum's int, for example 1 for LEADERBOARD_BANNER, which the two methods
        // above turn back into a type.
        return getItem(position).type.value
    }

    private fun initHolderAttendeeActivity(holder: ViewHolderAttendeeActivitiesViewAllAttendeeActivity, position: Int) {
        val item = getItem(position)

        // The icon, title and description are all chosen from the same special info type, so the
        // three stay matched per row. Each when has no else branch, so adding a constant to that
        // type stops this from compiling until all three get a branch.
        holder.binding.ivIcon.setImageDrawable(
            AppCompatResources.getDrawable(context, when (item.attendeeActivityMessage.attendeeActivitySpecialInfo.type) {
                AttendeeActivitySpecialInfo.Type.MESSAGE_ATTENDEES -> R.drawable.ic_ixsaren_message
                AttendeeActivitySpecialInfo.Type.RSVP_SESSIONS -> R.drawable.ic_ixsaren_calendar_plus
                AttendeeActivitySpecialInfo.Type.ADD_INTERESTS -> R.drawable.ic_ixsaren_heart_circle_plus
                AttendeeActivitySpecialInfo.Type.RETURNING_USERS -> R.drawable.ic_ixsaren_logo_attendee_activity
                AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES -> R.drawable.ic_ixsaren_pen_field
                AttendeeActivitySpecialInfo.Type.EXCHANGE_CONTACTS -> R.drawable.ic_ixsaren_address_card
                AttendeeActivitySpecialInfo.Type.USE_MESSAGE_TEMPLATE -> R.drawable.ic_ixsaren_message_text
                AttendeeActivitySpecialInfo.Type.BOOKMARK_ATTENDEES -> R.drawable.ic_ixsaren_bookmark
                AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER -> R.drawable.ic_ixsaren_message_smile_filled
            }
        ))
        holder.binding.tvTitle.text = context.getString(when (item.attendeeActivityMessage.attendeeActivitySpecialInfo.type) {
            AttendeeActivitySpecialInfo.Type.MESSAGE_ATTENDEES -> R.string.recordHolders_messageOtherAttendees_title
            AttendeeActivitySpecialInfo.Type.RSVP_SESSIONS -> R.string.recordHolders_addSessionsToAgenda_title
            AttendeeActivitySpecialInfo.Type.ADD_INTERESTS -> R.string.recordHolders_addInterestsToYourProfile_title
            AttendeeActivitySpecialInfo.Type.RETURNING_USERS -> R.string.recordHolders_returningUsers_title
            AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES -> R.string.recordHolders_takeNotesOnSessions_title
            AttendeeActivitySpecialInfo.Type.EXCHANGE_CONTACTS -> R.string.recordHolders_exchangeContactInfo_title
            AttendeeActivitySpecialInfo.Type.USE_MESSAGE_TEMPLATE -> R.string.recordHolders_messageWithTemplates_title
            AttendeeActivitySpecialInfo.Type.BOOKMARK_ATTENDEES -> R.string.recordHolders_bookmarkAttendees_title
            AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER -> R.string.recordHolders_thankTheOrganizer_title
        })
        holder.binding.tvDescription.text = context.getString(when (item.attendeeActivityMessage.attendeeActivitySpecialInfo.type) {
            AttendeeActivitySpecialInfo.Type.MESSAGE_ATTENDEES -> R.string.recordHolders_messageOtherAttendees_description
            AttendeeActivitySpecialInfo.Type.RSVP_SESSIONS -> R.string.recordHolders_addSessionsToAgenda_description
            AttendeeActivitySpecialInfo.Type.ADD_INTERESTS -> R.string.recordHolders_addInterestsToYourProfile_description
            AttendeeActivitySpecialInfo.Type.RETURNING_USERS -> R.string.recordHolders_returningUsers_description
            AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES -> R.string.recordHolders_takeNotesOnSessions_description
            AttendeeActivitySpecialInfo.Type.EXCHANGE_CONTACTS -> R.string.recordHolders_exchangeContactInfo_description
            AttendeeActivitySpecialInfo.Type.USE_MESSAGE_TEMPLATE -> R.string.recordHolders_messageWithTemplates_description
            AttendeeActivitySpecialInfo.Type.BOOKMARK_ATTENDEES -> R.string.recordHolders_bookmarkAttendees_description
            AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER -> R.string.recordHolders_thankTheOrganizer_description
        })
        // The lambda captures the item read at bind time, so a tap reports that message until the
        // holder is bound again.
        holder.binding.root.setOnClickListener { handler.onAttendeeActivityClicked(item.attendeeActivityMessage) }
    }

    private fun initHolderLeaderboardBanner(holder: ViewHolderAttendeeActivitiesViewAllLeaderboardBanner) {
        // The banner shows no item data. Binding only wires its button to the handler.
        holder.binding.banner.accessor.setBtnClickListener { handler.onJoinTheLeaderboardContestButtonClicked() }
    }
}
