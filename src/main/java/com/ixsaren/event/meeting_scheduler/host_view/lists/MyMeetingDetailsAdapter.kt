/*
 * Renders a meeting's details as a mixed RecyclerView list: section titles, a block header, time
 * slots, an "about" text, a pitch, and two banners. Each row is one entry of the fixed items list.
 * getItemViewType turns the item's Type into an int. onCreateViewHolder turns that int back into a
 * Type to inflate the matching layout and holder, and onBindViewHolder sends the bound row to one
 * initHolder method per type. Those methods fill text, visibility and colours from the item and
 * route clicks to the InteractionHandler. Because holders are recycled, most bind paths set or
 * clear each view state in both branches of a condition.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * The adapter only reads items; it never changes them. eventID is used only when loading slot
 * attendee profile pictures.
 */
class MyMeetingDetailsAdapter (
        val context: Context,
        val items: List<MyMeetingDetailsAdapterItem>,
        val handler: InteractionHandler,
        private val eventID: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the constructor's context and reused for every view inflation in
     * onCreateViewHolder.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Handles the interaction with the views in this adapter.
     */
    interface InteractionHandler {
        // Receives the attendee's "pid" string from the slot data, or an empty string when that
        // key is absent.
        fun onAttendeeClicked(pid: String)
        fun onEditOrAddPitchClicked(item: MyMeetingDetailsAdapterItem)
        // Receives the full pitch text, not the possibly truncated text shown in the row.
        fun onSeeMorePitchClicked(pitch: String)
        fun onSeeMoreAboutClicked(about: String)
        // Triggered both from the block header's empty-location prompt and from the
        // add-virtual-location banner.
        fun onAddVirtualLocationClicked(item: MyMeetingDetailsAdapterItem)
        fun onMeetingLocationClicked(item: MyMeetingDetailsAdapterItem)
        // Wired on slot rows that have a future attendee, open slots, and busy slots, though the
        // options view is hidden on busy slots.
        fun onOpenOptionsMenuClicked(item: MyMeetingDetailsAdapterItem)
        fun onViewInvitationsClicked()
        fun onMarkAsAvailableClicked(item: MyMeetingDetailsAdapterItem)
    }

    /**
     * viewType is the int produced by getItemViewType, so Type.fromValue must invert Type.value.
     * The when has no else branch, so any new Type needs a case here and in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val type = MyMeetingDetailsAdapterItem.Type.fromValue(viewType)
        return when (type) {
            // Both title variants share one layout and holder class; they differ only in the click
            // handling set during binding.
            MyMeetingDetailsAdapterItem.Type.SectionTitle,
            MyMeetingDetailsAdapterItem.Type.EditPitchSectionTitle -> {
                val view = inflater.inflate(
                    R.layout.my_meeting_details_section_title_item,
                    parent,
                    false)
                ViewHolderMyMeetingDetailsSectionTitleItem(view)
            }
            MyMeetingDetailsAdapterItem.Type.Block -> {
                val view = inflater.inflate(
                        R.layout.my_meeting_details_header_item,
                        parent, false)
                ViewHolderMyMeetingDetailsHeaderItem(view)
            }
            MyMeetingDetailsAdapterItem.Type.Slot -> {
                val view = inflater.inflate(
                        R.layout.my_meeting_details_slot_item,
                        parent, false)
                ViewHolderMyMeetingDetailsSlotItem(view)
            }
            MyMeetingDetailsAdapterItem.Type.About -> {
                val view = inflater.inflate(
                        R.layout.my_meeting_details_about_item,
                        parent, false)
                ViewHolderMyMeetingDetailsAboutItem(view)
            }
            MyMeetingDetailsAdapterItem.Type.Pitch -> {
                val view = inflater.inflate(
                        R.layout.my_meeting_details_pitch_item,
                        parent, false)
                ViewHolderMyMeetingDetailsPitchItem(view)
            }
            MyMeetingDetailsAdapterItem.Type.AddVirtualLocationBanner -> {
                val view = inflater.inflate(
                    R.layout.add_virtual_location_banner_item,
                    parent, false)
                ViewHolderAddVirtualLocationBannerItem(view)
            }
            MyMeetingDetailsAdapterItem.Type.ViewInvitationsBanner -> {
                val view = inflater.inflate(
                    R.layout.view_host_invitations_banner_item,
                    parent, false)
                ViewHolderViewInvitationsBanner(view)
            }
        }
    }

    /**
     * Each cast relies on this holder having been created for the same item type. Both methods
     * branch on getItem(position).type, so a mismatch between the two when blocks would fail the
     * cast at runtime.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position).type) {
            MyMeetingDetailsAdapterItem.Type.SectionTitle,
            MyMeetingDetailsAdapterItem.Type.EditPitchSectionTitle -> {
                initHolderSectionTitle(
                    holder as ViewHolderMyMeetingDetailsSectionTitleItem, position)
            }
            MyMeetingDetailsAdapterItem.Type.Block -> {
                initHolderBlock(
                        holder as ViewHolderMyMeetingDetailsHeaderItem, position)
            }
            MyMeetingDetailsAdapterItem.Type.Slot -> {
                initHolderSlot(
                        holder as ViewHolderMyMeetingDetailsSlotItem, position)
            }
            MyMeetingDetailsAdapterItem.Type.About -> {
                initHolderAbout(
                        holder as ViewHolderMyMeetingDetailsAboutItem, position)
            }
            MyMeetingDetailsAdapterItem.Type.Pitch -> {
                initHolderPitch(
                        holder as ViewHolderMyMeetingDetailsPitchItem, position)
            }
            MyMeetingDetailsAdapterItem.Type.AddVirtualLocationBanner -> {
                initHolderVirtualLocationBanner(
                    holder as ViewHolderAddVirtualLocationBannerItem, position)
            }
            MyMeetingDetailsAdapterItem.Type.ViewInvitationsBanner -> {
                initHolderInvitationsBanner(
                    holder as ViewHolderViewInvitationsBanner, position)
            }
        }
    }

    /**
     * Initializes the "section title" item by passing the correct labels to the views.
     *
     * @param holder    ViewHolder object
     * @param position  position in the list
     */
    private fun initHolderSectionTitle(holder: ViewHolderMyMeetingDetailsSectionTitleItem,
                                       position: Int) {
        val item = getItem(position)

        holder.tvTitle.text = item.title

        // An empty action text hides the action view entirely, so no empty clickable area is left
        // in the title row.
        if (item.titleActionText.isEmpty()) {
            holder.tvEdit.visibility = View.GONE
        } else {
            holder.tvEdit.text = item.titleActionText
            holder.tvEdit.visibility = View.VISIBLE
        }

        // The listener is cleared for plain section titles so that a recycled holder cannot keep
        // the edit-pitch callback from an earlier binding.
        if (item.type == MyMeetingDetailsAdapterItem.Type.EditPitchSectionTitle) {
            holder.tvEdit.setOnClickListener { handler.onEditOrAddPitchClicked(item) }
        } else {
            holder.tvEdit.setOnClickListener(null)
        }
    }

    /**
     * Initializes the "meeting host view - block" item by passing the correct labels to the views.
     *
     * @param holder    ViewHolder object
     * @param position  position in the list
     */
    private fun initHolderBlock(holder: ViewHolderMyMeetingDetailsHeaderItem,
                                position: Int) {
        val item = getItem(position)
        val block = item.block
        val hostBlockInfo = item.hostBlockInfo
        val timezoneID = item.timezoneID
        holder.tvName.text = block.title

        // An empty location turns the field into an underlined, alert-coloured prompt whose tap
        // asks the handler to add a virtual location.
        if (hostBlockInfo.location.isEmpty()) {
            holder.tvLoc.text = context.getString(
                R.string.meetingScheduler_meetingDetails_addVirtualMeetingLocation)
            // OR-ing the underline flag is idempotent, so rebinding an already underlined view
            // leaves it unchanged.
            holder.tvLoc.paintFlags = holder.tvLoc.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.tvLoc.setTextColor(context.getColor(R.color.alert_50))
            holder.tvLoc.setOnClickListener { handler.onAddVirtualLocationClicked(item) }
        } else {
            holder.tvLoc.text = hostBlockInfo.location
            // Only text that the platform WEB_URL pattern fully matches becomes a link that calls
            // onMeetingLocationClicked. Any other text, such as a room name, is shown as plain
            // grey text.
            if (Patterns.WEB_URL.matcher(hostBlockInfo.location).matches()) {
                holder.tvLoc.paintFlags = holder.tvLoc.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                holder.tvLoc.setTextColor(context.getColor(R.color.interactive_50))
                holder.tvLoc.setOnClickListener { handler.onMeetingLocationClicked(item) }
            } else {
                // Clearing the underline bit with and-inv is needed because a recycled view may
                // still be underlined from a URL or empty-location binding.
                holder.tvLoc.paintFlags = holder.tvLoc.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                holder.tvLoc.setTextColor(context.getColor(R.color.on_surface_60))
                holder.tvLoc.setOnClickListener(null)
            }
        }

        if (block.isInPast()) {
            holder.wlPast.visibility = View.VISIBLE
        } else {
            holder.wlPast.visibility = View.GONE
        }

        // Any block type other than Virtual is labelled as in-person with a green label.
        if (block.type == MeetingBlock.Type.Virtual) {
            holder.wlType.updateLabelText(context.getString(R.string.generic_virtualMeeting))
            holder.wlType.setColor(IxsarenLabel.Color.Blue)
        } else {
            holder.wlType.updateLabelText(context.getString(R.string.generic_inPerson))
            holder.wlType.setColor(IxsarenLabel.Color.Green)
        }

        val dateString = ParsingUtil.getDateTimeStringWithTimezone(
                block.startTs.toString(),
                "EEE, MMM d,",
                timezoneID
        )
        val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                block.startTs.toString(),
                "h:mm a",
                timezoneID
        )
        val endTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                block.endTs.toString(),
                "h:mm a",
                timezoneID
        )
        holder.tvTime.text = "$dateString $startTimeString - $endTimeString"
        // The format arguments are the open count and the total slot count, for example 3 and 8
        // when three of eight slots are open.
        holder.tvNumOpen.text = context.getString(R.string.meetingScheduler_meetingDetails_slotsOpenCount, item.numOpen, hostBlockInfo.slots.size)
        holder.tvNumScheduled.text = context.getString(R.string.meetingScheduler_meetingDetails_scheduledCount, item.numScheduled)
    }

    /**
     * Initializes the "meeting slot" item by passing the correct labels to the views.
     *
     * @param holder    ViewHolder object
     * @param position  position in the list
     */
    private fun initHolderSlot(holder: ViewHolderMyMeetingDetailsSlotItem,
                               position: Int) {
        val item = getItem(position)
        val slot = item.slot
        val timezoneID = item.timezoneID

        // Both lookups fall back to an empty string, so a slot without an attendee yields a blank
        // name and an empty picture URL.
        val profileImgURL = ParsingUtil.safeGetStr(slot.attendee, "pic", "")
        val name = ParsingUtil.safeGetStr(slot.attendee, "name", "")
        UIUtil.setProfileImageView(context, profileImgURL, holder.ivPic, eventID)
        holder.tvName.text = name

        val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                slot.startTs,
                "h:mm a",
                timezoneID
        )
        val endTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                slot.endTs,
                "h:mm a",
                timezoneID
        )
        holder.tvTime.text = "$startTimeString - $endTimeString"

        // A non-empty attendee means the slot is booked. Tapping the whole row then reports the
        // attendee's pid, and the free/busy state text is hidden.
        if (slot.attendee.isNotEmpty()) {
            holder.btnMarkAvailable.visibility = View.GONE
            holder.cvOptions.visibility = View.VISIBLE
            holder.llAttendee.visibility = View.VISIBLE
            holder.llRoot.setOnClickListener { handler.onAttendeeClicked(
                ParsingUtil.safeGetStr(
                    slot.attendee,
                    "pid",
                    ""
                )
            ) }
            holder.tvState.visibility = View.GONE

            // For a booked slot in the past, the options menu and its click are not offered, and a
            // past-meeting label is shown with a dimmer time colour.
            if (slot.isInPast()) {
                holder.cvOptions.visibility = View.GONE
                holder.tvMeetingPast.visibility = View.VISIBLE
                holder.tvTime.setTextColor(
                        ContextCompat.getColor(context, R.color.on_surface_75))
            } else {
                holder.tvMeetingPast.visibility = View.GONE
                holder.cvOptions.visibility = View.VISIBLE
                // Alpha is restored to fully opaque whenever the options view is shown in this
                // path, so the look of an earlier binding does not carry over.
                holder.cvOptions.alpha = 1f
                holder.tvTime.setTextColor(
                        ContextCompat.getColor(context, R.color.on_surface_50))

                holder.cvOptions.setOnClickListener { handler.onOpenOptionsMenuClicked(item) }
            }

        } else {
            // An open, unbooked slot shows a bold 15sp "available" label and the options menu. Its
            // row click is cleared so the attendee callback from an earlier binding cannot fire.
            if (slot.open) {
                holder.btnMarkAvailable.visibility = View.GONE
                holder.cvOptions.visibility = View.VISIBLE
                holder.llAttendee.visibility = View.GONE
                holder.cvOptions.alpha = 1f
                holder.tvState.visibility = View.VISIBLE
                holder.tvState.text = context.getString(
                    R.string.meetingScheduler_meetingDetails_slotAvailable)
                holder.tvState.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                holder.tvMeetingPast.visibility = View.GONE
                holder.tvState.setTextColor(
                    ContextCompat.getColor(context, R.color.on_surface_50))
                holder.tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                holder.tvTime.setTextColor(
                    ContextCompat.getColor(context, R.color.on_surface_50))
                holder.llRoot.setOnClickListener(null)

                holder.cvOptions.setOnClickListener { handler.onOpenOptionsMenuClicked(item) }
            } else {
                // A closed, unbooked slot is shown as busy, using normal 13sp dimmer text. It
                // offers only the mark-as-available button, because the options view is gone.
                holder.btnMarkAvailable.visibility = View.VISIBLE
                holder.cvOptions.visibility = View.GONE
                holder.llAttendee.visibility = View.GONE
                holder.tvState.visibility = View.VISIBLE
                holder.tvState.text = context.getString(
                    R.string.generic_busy)
                holder.tvState.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.tvMeetingPast.visibility = View.GONE
                holder.tvState.setTextColor(
                    ContextCompat.getColor(context, R.color.on_surface_75))
                holder.tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                holder.btnMarkAvailable.setOnClickListener { handler.onMarkAsAvailableClicked(item) }

                holder.tvTime.setTextColor(
                    ContextCompat.getColor(context, R.color.on_surface_75))
                holder.llRoot.setOnClickListener(null)

                holder.cvOptions.setOnClickListener { handler.onOpenOptionsMenuClicked(item) }
            }
        }
    }

    /**
     * Initializes the "about the session" item by passing the correct labels to the views. It also
     * handles cases where the "See More" button needs to be hidden.
     *
     * @param holder    ViewHolder object
     * @param position  position in the list
     */
    private fun initHolderAbout(holder: ViewHolderMyMeetingDetailsAboutItem,
                                position: Int) {
        // The description comes from the item's block, not a separate field. The same text is
        // passed to onSeeMoreAboutClicked so the full text can be shown.
        val desc = getItem(position).block.desc
        holder.tvAbout.text = desc

        // The TextView's layout exists only after a layout pass, so the check is posted to run
        // later. An ellipsis count above zero on the last line means the text was cut, for example
        // a long description limited to a few lines.
        holder.tvAbout.post {  //Show "See More" only if the last line is ellipsized.
            // If the layout is still null when the posted code runs, See More keeps whatever
            // visibility it already had.
            val layout = holder.tvAbout.layout ?: return@post
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    holder.tvSeeMore.visibility = View.VISIBLE
                } else {
                    holder.tvSeeMore.visibility = View.GONE
                }
            } else {
                holder.tvSeeMore.visibility = View.GONE
            }
        }

        holder.tvSeeMore.setOnClickListener { handler.onSeeMoreAboutClicked(desc) }
    }

    /**
     * Initializes the "session pitch" item by passing the correct labels to the views. It also
     * toggles the visibility of the "Add" button and the "See More" button as needed.
     *
     * @param holder    ViewHolder object
     * @param position  position in the list
     */
    private fun initHolderPitch(holder: ViewHolderMyMeetingDetailsPitchItem,
                                position: Int) {
        val item = getItem(position)
        val pitch = item.pitch
        // An empty pitch shows the empty-state block instead of the pitch text. See More is not
        // re-evaluated here, since it is expected to sit inside the hidden pitch block.
        if (pitch.isEmpty()) {
            holder.llPitch.visibility = View.GONE
            holder.llPitchEmpty.visibility = View.VISIBLE
        } else {
            holder.tvPitch.text = pitch
            holder.llPitch.visibility = View.VISIBLE
            holder.llPitchEmpty.visibility = View.GONE

            // Same truncation check as the about row: See More appears only when the last laid-out
            // line is ellipsized. A null layout leaves visibility unchanged.
            holder.tvPitch.post { val tvPitchLayout = holder.tvPitch.layout
                if (tvPitchLayout != null) {
                    val lineCount = tvPitchLayout.lineCount
                    if (lineCount > 0) {
                        val ellipsisCount = tvPitchLayout.getEllipsisCount(lineCount - 1)
                        if (ellipsisCount > 0) {
                            holder.tvSeeMore.visibility = View.VISIBLE
                        } else {
                            holder.tvSeeMore.visibility = View.GONE
                        }
                    } else {
                        holder.tvSeeMore.visibility = View.GONE
                    }
                }
            }
        }
        // Both listeners are set on every bind, whether or not the pitch is empty. The add button
        // reuses the edit-or-add callback with the whole item.
        holder.tvSeeMore.setOnClickListener { handler.onSeeMorePitchClicked(pitch) }
        holder.btnAdd.setOnClickListener { handler.onEditOrAddPitchClicked(item) }
    }

    private fun initHolderVirtualLocationBanner(holder: ViewHolderAddVirtualLocationBannerItem, position: Int) {
        // The item is looked up again when the tap happens, using the position captured at bind
        // time rather than the item bound then.
        holder.llAdd.setOnClickListener { handler.onAddVirtualLocationClicked(getItem(position)) }
    }

    private fun initHolderInvitationsBanner(holder: ViewHolderViewInvitationsBanner, position: Int) {
        val item = getItem(position)
        // The pending-invitation count both selects the plural form and fills the format argument.
        // For example, 1 picks the singular string and 3 picks the plural string with "3"
        // inserted.
        holder.tvTitle.text = context.resources.getQuantityString(
            R.plurals.meetingScheduler_invitedToMoreMeetingBlock,
            item.numPendingInvitations,
            item.numPendingInvitations)
        holder.tvView.text = context.resources.getQuantityString(
            R.plurals.meetingScheduler_viewInvitations,
            item.numPendingInvitations,
            item.numPendingInvitations)
        holder.llView.setOnClickListener { handler.onViewInvitationsClicked() }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The Type's int value is the view type key that onCreateViewHolder decodes with
        // Type.fromValue.
        return getItem(position).type.value
    }

    /**
     * A position outside the list returns a newly built default item instead of throwing. Binding
     * and view-type lookups then use that item's default fields and type.
     */
    private fun getItem(position: Int): MyMeetingDetailsAdapterItem {
        if (position >= 0 && position < items.size) {
            return items[position]
        }

        return MyMeetingDetailsAdapterItem()
    }
}
