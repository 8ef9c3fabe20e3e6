/*
 * Drives a RecyclerView that mixes several row kinds (host cards, the user's own card, an
 * invitations banner, a host count, empty states, spacer rows and a starting-soon banner) from one
 * flat list of HostListAdapterItem. Each item's type value is returned as the view type, mapped to
 * a layout and holder in onCreateViewHolder, and mapped again in onBindViewHolder to the matching
 * initHolder method. Binders only read item data and set visibility, text, colors and click
 * listeners. Every user action is passed to the InteractionHandler, so the adapter keeps no state
 * of its own beyond the list it was given.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.host_view.lists.ViewHolderViewInvitationsBanner
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel
import com.ixsaren.ixsaren_ui.utils.UIUtil

import kotlin.math.min

/**
 * The adapter has no item-change logic of its own: items is a read-only List, so a changed list
 * means building a new adapter or notifying it from outside.
 */
@StabilityInferred(parameters = 0)
class HostListAdapter(
    val context: Context,
    val items    : List<HostListAdapterItem>,
    val handler  : InteractionHandler,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the context and shared by view-holder creation and by the extra rows added
     * inside the starting-soon banner.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /** Handler for interactions on this recycler view */
    interface InteractionHandler {
        // Fired from a host card's picture and from its View Profile text; the latter is only
        // wired while the user has no meeting with that host.
        fun onViewProfileClicked(item: HostListAdapterItem)
        // Fired from the invitations banner; it carries no item because the banner only shows a
        // count.
        fun onViewInvitationsClicked()
        // Fired from both the grab-spot button and the row itself, and only while the host is
        // ready, has future blocks and has no schedule conflict.
        fun onViewHostScheduleClicked(item: HostListAdapterItem)
        // Used only by the user's own card, from both the row and the Manage Meetings button.
        fun onViewMyMeetingsClicked(item: HostListAdapterItem)
        // Row tap on a host card once the user already has a meeting with that host.
        fun onViewDetailsClicked(item: HostListAdapterItem)
        // Button inside the no-meetings empty state.
        fun onGrabASpotClicked()
        // Only wired when the user is the host in the starting-soon banner and a meeting link
        // exists.
        fun onJoinMeetingClicked(item: HostListAdapterItem)
    }

    /**
     * Guards index lookups so any position outside 0 until items.size yields a default-constructed
     * item instead of an IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): HostListAdapterItem {
        if (position < 0 || position >= items.size) {
            return HostListAdapterItem()
        }
        return items[position]
    }

    // RecyclerView's lifecycle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each Type gets one layout and one holder class. onBindViewHolder casts the holder based
        // on the same Type, so the two when blocks must stay paired or a ClassCastException
        // follows.
        when (HostListAdapterItem.Type.fromValue(viewType)) {
            HostListAdapterItem.Type.Host -> {
                val view = inflater.inflate(R.layout.host_list_host_item, parent, false)
                return ViewHolderHostListHostItem(view)
            }
            HostListAdapterItem.Type.ViewInvitationsBanner -> {
                val view = inflater.inflate(R.layout.view_host_invitations_banner_item, parent, false)
                return ViewHolderViewInvitationsBanner(view)
            }
            HostListAdapterItem.Type.HostCount -> {
                val view = inflater.inflate(R.layout.host_list_host_count_item, parent, false)
                return ViewHolderHostListHostCountItem(view)
            }
            HostListAdapterItem.Type.NoMeetings -> {
                val view = inflater.inflate(R.layout.host_list_no_meetings_item, parent, false)
                return ViewHolderHostListNoMeetingsItem(view)
            }
            HostListAdapterItem.Type.EmptySearch -> {
                val view = inflater.inflate(R.layout.host_list_empty_search_item, parent, false)
                // EmptySearch shows a static layout with nothing to bind, so an anonymous holder
                // with no view references is enough.
                return object : RecyclerView.ViewHolder(view) {}
            }
            HostListAdapterItem.Type.Myself -> {
                val view = inflater.inflate(R.layout.host_list_myself_item, parent, false)
                return ViewHolderHostListMyselfItem(view)
            }
            HostListAdapterItem.Type.PlaceHolder -> {
                val view = inflater.inflate(R.layout.host_list_placeholder_item, parent, false)
                return ViewHolderHostListPlaceHolderItem(view)
            }
            HostListAdapterItem.Type.StartingSoonBanner -> {
                val view = inflater.inflate(R.layout.host_list_upcoming_meeting_banner_item, parent, false)
                return ViewHolderHostListUpcomingMeetingBannerItem(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is read again from the item rather than from the holder, so the cast below
        // relies on RecyclerView handing back a holder created for that same view type.
        when (HostListAdapterItem.Type.fromValue(getItemViewType(position))) {
            HostListAdapterItem.Type.Host ->                  initHolderHost(holder as ViewHolderHostListHostItem, position)
            HostListAdapterItem.Type.ViewInvitationsBanner -> initHolderInvitationsBanner(holder as ViewHolderViewInvitationsBanner, position)
            HostListAdapterItem.Type.HostCount ->             initHolderHostCount(holder as ViewHolderHostListHostCountItem, position)
            // Nothing to bind for the empty-search row.
            HostListAdapterItem.Type.EmptySearch ->           {}
            HostListAdapterItem.Type.NoMeetings ->            initHolderNoMeetings(holder as ViewHolderHostListNoMeetingsItem)
            HostListAdapterItem.Type.Myself ->                initHolderMyself(holder as ViewHolderHostListMyselfItem, position)
            HostListAdapterItem.Type.PlaceHolder ->           initHolderPlaceHolder(holder as ViewHolderHostListPlaceHolderItem, position)
            HostListAdapterItem.Type.StartingSoonBanner ->    initHolderUpcomingMeetingBanner(holder as ViewHolderHostListUpcomingMeetingBannerItem, position)
        }
    }

    /**
     * Every list entry is one row, banners and placeholders included.
     */
    override fun getItemCount(): Int {
        // The number of items to be shown
        return items.size
    }

    /**
     * The enum's integer value goes to RecyclerView and comes back through Type.fromValue, so
     * values must be unique per Type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // VH operations

    private fun initHolderHost(holder: ViewHolderHostListHostItem, position: Int) {
        // Meeting cell
        val item           = getItem(position)
        // Both host-level data (name, pitch, openCount) and block-level checks (ready, in past,
        // conflict) are read from this wrapper.
        val hostWithBlocks = item.hostWithBlocks
        val host           = hostWithBlocks.host

        // Pic
        UIUtil.setProfileImageView(context, host.pic, holder.ivPic, eventID)
        // Tapping the picture always opens the profile, even when the View Profile text is hidden.
        holder.ivPic.setOnClickListener {
            handler.onViewProfileClicked(item)
        }
        // Name
        holder.tvName.text = host.name

        // Pitch
        if (host.pitch.isEmpty() || item.hasMeetingWithHost) {
            // The pitch is hidden when it is empty or when a booked meeting already fills the
            // card.
            holder.tvPitch.visibility = View.GONE
        } else {
            holder.tvPitch.visibility = View.VISIBLE
            holder.tvPitch.text = host.pitch
        }

        // Title/Aff
        if (host.title.isEmpty() && host.aff.isEmpty()) {
            holder.tvTitleAff.visibility = View.GONE
        } else {
            holder.tvTitleAff.visibility = View.VISIBLE
            // With both parts set, title X and aff Y render as "X • Y". With one part, only that
            // part shows. The outer branch already handles the case where both are empty.
            holder.tvTitleAff.text =
                if (host.title.isNotEmpty() && host.aff.isNotEmpty()) {
                    "${host.title} \u2022 ${host.aff}"
                } else if (host.title.isEmpty()) {
                    host.aff
                } else {
                    host.title
                }
        }

        // View Profile button
        if (item.hasMeetingWithHost) {
            // Booked cards drop the View Profile link; profile access stays through the picture.
            holder.tvViewProfile.visibility = View.GONE
        } else {
            holder.tvViewProfile.visibility = View.VISIBLE
            holder.tvViewProfile.setOnClickListener {
                handler.onViewProfileClicked(item)
            }
        }

        // Grab spot/View host schedule btn
        if (item.hasMeetingWithHost) {
            // Am already meeting with host => no grab spot button
            holder.btnGrabSpot.visibility = View.GONE
            // Click on row to navigate to the meeting
            holder.rlRoot.setOnClickListener {
                // Holders are recycled, so each branch below sets or clears the row listener to
                // keep a tap from reaching a previously bound host.
                handler.onViewDetailsClicked(item)
            }
        } else if (hostWithBlocks.isReady() &&
            !hostWithBlocks.areAllBlocksInPast() &&
            !hostWithBlocks.getAmHostForOneOfThisHostsBlocks()
        ) {
            // The button label depends on free slots. With openCount 3 it reads "grab my spot";
            // with 0 it reads "view host schedule". Both open the host schedule.
            if (!item.hasMeetingWithHost) {
                holder.btnGrabSpot.visibility = View.VISIBLE
                if (host.openCount > 0) {
                    holder.btnGrabSpot.setLabel(context.getString(R.string.meetingScheduler_grabMySpot))
                } else {
                    holder.btnGrabSpot.setLabel(context.getString(R.string.meetingScheduler_viewHostSchedule))
                }
                holder.btnGrabSpot.setOnClickListener {
                    handler.onViewHostScheduleClicked(item)
                }
                // Click on row to navigate to host schedule
                holder.rlRoot.setOnClickListener {
                    handler.onViewHostScheduleClicked(item)
                }
            }
        } else {
            // Host not ready, or passed schedule conflict, no grab spot button
            holder.btnGrabSpot.visibility = View.GONE
            // Both listeners are cleared so a recycled row bound earlier as bookable cannot open
            // this host's schedule.
            holder.btnGrabSpot.setOnClickListener(null)
            holder.rlRoot.setOnClickListener(null)
        }

        // State
        if (hostWithBlocks.isReady() && !hostWithBlocks.areAllBlocksInPast()) {
            // The slot badge only appears for ready hosts with future blocks. It does not depend
            // on booking or conflict, so a conflicted host can still show it.
            if (host.openCount > 0) {
                holder.wlState.visibility = View.VISIBLE
                // openCount serves as both the plural selector and the format argument, so 1 picks
                // the singular form and 4 shows "4" with the plural form.
                holder.wlState.updateLabelText(
                    context.resources.getQuantityString(R.plurals.meetingScheduler_status_slotLeft, host.openCount, host.openCount)
                )
                holder.wlState.updateStyle(IxsarenLabel.Style.OutlinedWithDot)
                // The outlined badge color is chosen by the host model from its number of open
                // slots.
                holder.wlState.setColor(host.getLabelColorFromNumOpenSlots())
            } else {
                holder.wlState.visibility = View.VISIBLE
                // A full host gets a solid orange "full" badge in place of the slot count.
                holder.wlState.updateLabelText(context.getString(R.string.generic_full))
                holder.wlState.updateStyle(IxsarenLabel.Style.Solid)
                holder.wlState.setColor(IxsarenLabel.Color.Orange)
            }
        } else {
            holder.wlState.visibility = View.GONE
        }

        // Only one warning can show, in this priority order: schedule conflict, then host not
        // ready, then all meetings ended. A host that is both conflicted and past shows the
        // conflict text.
        if (hostWithBlocks.getAmHostForOneOfThisHostsBlocks()) {
            // Conflict and can't have meeting => show "Schedule conflict" warning.
            holder.tvState.visibility = View.VISIBLE
            holder.tvState.text = context.getString(R.string.meetingScheduler_scheduleConflict)
        } else if (!hostWithBlocks.isReady()) {
            holder.tvState.visibility = View.VISIBLE
            holder.tvState.text = context.getString(R.string.meetingScheduler_hostNotReady)
        } else if (hostWithBlocks.areAllBlocksInPast()) {
            holder.tvState.visibility = View.VISIBLE
            holder.tvState.text = context.getString(R.string.meetingScheduler_meetingsHaveEnded)
        } else {
            holder.tvState.visibility = View.GONE
        }

        // Meeting info block
        if (item.hasMeetingWithHost) {
            // Show meeting state and time
            holder.cvBooked.visibility = View.VISIBLE
            // The booked box and the not-booked area are always toggled opposite to each other.
            holder.llNotBooked.visibility = View.GONE

            // For a past meeting, the upcoming badge is hidden and the state text switches. The
            // formatted start time below is shown in both cases.
            if (item.meetingInPast) {
                holder.wlUpcoming.visibility = View.GONE
                holder.tvMeetingState.text = context.getString(R.string.meetingScheduler_pastMeeting)
            } else {
                holder.wlUpcoming.visibility = View.VISIBLE
                holder.tvMeetingState.text = context.getString(R.string.meetingScheduler_upcomingMeeting)
            }
            // The time arrives preformatted on the item; no formatting happens here.
            holder.tvMeetingTime.text = item.formattedMeetingStartTime

        } else {
            // Hide meeting state and time
            holder.cvBooked.visibility = View.GONE
            holder.llNotBooked.visibility = View.VISIBLE
        }
    }

    private fun initHolderInvitationsBanner(holder: ViewHolderViewInvitationsBanner, position: Int) {
        // numPendingInvitations drives both strings, as the plural selector and as the value
        // inserted into the text.
        val item = getItem(position)
        holder.tvTitle.text = context.resources.getQuantityString(
            R.plurals.meetingScheduler_invitedToMoreMeetingBlock,
            item.numPendingInvitations,
            item.numPendingInvitations
        )
        holder.tvView.text =
            context.resources.getQuantityString(
                R.plurals.meetingScheduler_viewInvitations,
                item.numPendingInvitations,
                item.numPendingInvitations
            )
        // The tap target is the llView container, not the text view inside it.
        holder.llView.setOnClickListener {
            handler.onViewInvitationsClicked()
        }
    }

    private fun initHolderHostCount(holder: ViewHolderHostListHostCountItem, position: Int) {
        val item = getItem(position)
        // numHosts is inserted into the filter label string as its format argument.
        holder.tvHostCount.text = context.getString(R.string.meetingScheduler_filterAllHosts, item.numHosts)
    }

    private fun initHolderNoMeetings(holder: ViewHolderHostListNoMeetingsItem) {
        // This empty state only needs its button wired; its texts come from the layout.
        holder.wesNoMeetings.setBtnClickListener {
            handler.onGrabASpotClicked()
        }
    }

    /**
     * This binds the signed-in user's own host card. It shares the picture and title/affiliation
     * rules with host cards but has no pitch, booking or grab-spot logic.
     */
    private fun initHolderMyself(holder: ViewHolderHostListMyselfItem, position: Int) {
        val item = getItem(position)
        val hostWithBlocks = item.hostWithBlocks
        val host = hostWithBlocks.host

        // Pic
        UIUtil.setProfileImageView(context, host.pic, holder.ivPic, eventID)
        // Name
        holder.tvName.text = context.getString(R.string.meetingScheduler_meetingList_myselfTag) + " " + host.name
        // Title/Aff
        if (host.title.isEmpty() && host.aff.isEmpty()) {
            holder.tvTitleAff.visibility = View.GONE
        } else {
            holder.tvTitleAff.visibility = View.VISIBLE
            holder.tvTitleAff.text =
                if (host.title.isNotEmpty() && host.aff.isNotEmpty()) {
                    "${host.title} \u2022 ${host.aff}"
                } else if (host.title.isEmpty()) {
                    host.aff
                } else {
                    host.title
                }
        }
        // Click on row or Manage meetings btn => nav to my mtg
        holder.rlRoot.setOnClickListener {
            handler.onViewMyMeetingsClicked(item)
        }
        holder.btnManageMeetings.setOnClickListener {
            handler.onViewMyMeetingsClicked(item)
        }
        // State
        if (hostWithBlocks.isReady() && !hostWithBlocks.areAllBlocksInPast() && !item.didMarkAllMySlotsAsBusy) {
            if (host.openCount > 0) {
                holder.wlState.visibility = View.VISIBLE
                holder.wlState.updateLabelText(
                    context.resources.getQuantityString(R.plurals.meetingScheduler_status_slotLeft, host.openCount, host.openCount)
                )
                holder.wlState.updateStyle(IxsarenLabel.Style.OutlinedWithDot)
                holder.wlState.setColor(host.getLabelColorFromNumOpenSlots())
            } else {
                holder.wlState.visibility = View.VISIBLE
                holder.wlState.updateLabelText(context.getString(R.string.generic_full))
                holder.wlState.updateStyle(IxsarenLabel.Style.Solid)
                holder.wlState.setColor(IxsarenLabel.Color.Orange)
            }
        } else {
            holder.wlState.visibility = View.GONE
        }

        // Marking all slots busy hides every warning first. Otherwise "not ready" takes priority
        // over "meetings ended". There is no conflict case for one's own card.
        if (item.didMarkAllMySlotsAsBusy) {
            holder.tvState.visibility = View.GONE
        } else if (!hostWithBlocks.isReady()) {
            holder.tvState.visibility = View.VISIBLE
            holder.tvState.text = context.getString(R.string.meetingScheduler_hostNotReady)
        } else if (hostWithBlocks.areAllBlocksInPast()) {
            holder.tvState.visibility = View.VISIBLE
            holder.tvState.text = context.getString(R.string.meetingScheduler_meetingsHaveEnded)
        } else {
            holder.tvState.visibility = View.GONE
        }
    }

    private fun initHolderPlaceHolder(holder: ViewHolderHostListPlaceHolderItem, position: Int) {
        val item = getItem(position)
        // LayoutParams height is in pixels, so placeHolderSize sets the spacer row's pixel height.
        holder.llPlaceHolder.layoutParams.height = item.placeHolderSize
    }

    private fun initHolderUpcomingMeetingBanner(holder: ViewHolderHostListUpcomingMeetingBannerItem, position: Int) {
        val item = getItem(position)
        // All banner content comes from this one data object. amHost chooses between the host
        // layout and the attendee layout.
        val upcomingMeetingBannerData = item.upcomingMeetingBannerData

        // Banner color theming
        if (upcomingMeetingBannerData.isOngoing) {
            holder.rlBanner.setBackgroundColor(context.getColor(R.color.success_50))
            holder.tvBlockName.setTextColor(context.getColor(R.color.white))
            holder.tvMessage.setTextColor(context.getColor(R.color.white))
            holder.tvAttendeeCount.setTextColor(context.getColor(R.color.white))
        } else {
            holder.rlBanner.setBackgroundColor(context.getColor(R.color.warning_50))
            holder.tvBlockName.setTextColor(context.getColor(R.color.on_surface_50))
            holder.tvMessage.setTextColor(context.getColor(R.color.on_surface_50))
            holder.tvAttendeeCount.setTextColor(context.getColor(R.color.on_surface_50))
        }

        // Topic name
        holder.tvBlockName.text = upcomingMeetingBannerData.blockTitle

        // Only one of the two row containers is visible at a time.
        if (upcomingMeetingBannerData.amHost) {
            holder.llRowForHost.visibility = View.VISIBLE
            holder.llRowsForAttendee.visibility = View.GONE

            // Message
            if (upcomingMeetingBannerData.isOngoing) {
                // For hosts, the number of attendee pictures is the attendee count and picks the
                // plural form. No format argument is passed.
                holder.tvMessage.text = context.resources.getQuantityString(
                    R.plurals.meetingScheduler_hostMeetingHappeningNow,
                    upcomingMeetingBannerData.pics.size)
            } else {
                // The block start time is formatted as hour, minutes and AM/PM in the banner's
                // timezone, for example "9:05 AM".
                val formattedTime = ParsingUtil.getDateTimeStringWithTimezone(
                    upcomingMeetingBannerData.blockStartTs,
                    "h:mm a",
                    upcomingMeetingBannerData.timezoneID
                )
                // The single or multiple wording also depends on the picture count. Zero pictures
                // falls into the multiple form.
                if (upcomingMeetingBannerData.pics.size == 1) {
                    holder.tvMessage.text = context.getString(
                        R.string.meetingScheduler_startingSoon_hostSingle,
                        formattedTime)
                } else {
                    holder.tvMessage.text = context.getString(
                        R.string.meetingScheduler_startingSoon_hostMultiple,
                        formattedTime)
                }
            }

            // Attendee pic stack
            com.ixsaren.util.UIUtil.inflateUsersListPreview(
                context,
                inflater,
                holder.llAttendeePics,
                upcomingMeetingBannerData.pics,
                eventID)
            // Attendee count text
            if (upcomingMeetingBannerData.pics.size == 1) {
                // With exactly one attendee, the name is shown. Otherwise the count is used as
                // both plural selector and number, so 3 pictures show a three-attendee label.
                holder.tvAttendeeCount.text = context.getString(
                    R.string.meetingScheduler_upcomingBanner_attendeeName,
                    upcomingMeetingBannerData.attendeeName)
            } else {
                holder.tvAttendeeCount.text = context.resources.getQuantityString(
                    R.plurals.generic_attendee_count,
                    upcomingMeetingBannerData.pics.size,
                    upcomingMeetingBannerData.pics.size)
            }

            // Join if meeting link exists
            if (upcomingMeetingBannerData.meetingLink.isNotEmpty()) {
                // Join appears only when a meeting link is present.
                holder.btnJoin.visibility = View.VISIBLE
                holder.btnJoin.setOnClickListener {
                    handler.onJoinMeetingClicked(item)
                }
            } else {
                holder.btnJoin.visibility = View.GONE
            }
        } else {
            holder.llRowForHost.visibility = View.GONE
            holder.llRowsForAttendee.visibility = View.VISIBLE
            // The join button is host-only, so attendee banners always hide it.
            holder.btnJoin.visibility = View.GONE

            // Rows are added dynamically and the holder is recycled, so old rows must be removed
            // first or they would pile up on every bind.
            holder.llRowsForAttendee.removeAllViews()
            if (upcomingMeetingBannerData.isOngoing) {
                holder.tvMessage.text = context.getString(R.string.meetingScheduler_attendeeMeeting_happeningNow)
                if (upcomingMeetingBannerData.hosts.isNotEmpty()) {
                    // An ongoing meeting shows just the first host, with no time on the row. The
                    // time is dropped because the meeting is already under way.
                    addRowForAttendeeHappeningSoonBanner(
                        holder = holder,
                        startTimeStr = "",
                        hostPicUrl = upcomingMeetingBannerData.hosts[0].pic,
                        hostName = upcomingMeetingBannerData.hosts[0].name,
                        isOngoing = true
                    )
                }
            } else {
                // With exactly one slot, the time goes into the message and the single host row
                // shows no time.
                if (upcomingMeetingBannerData.slotStartTs.size == 1) {
                    // One and only upcoming meeting
                    val formattedTime = ParsingUtil.getDateTimeStringWithTimezone(
                        upcomingMeetingBannerData.slotStartTs[0],
                        "h:mm a",
                        upcomingMeetingBannerData.timezoneID
                    )
                    holder.tvMessage.text = context.getString(R.string.meetingScheduler_startingSoon_attendeeSingle, formattedTime)
                    if (upcomingMeetingBannerData.hosts.isNotEmpty()) {
                        addRowForAttendeeHappeningSoonBanner(
                            holder = holder,
                            startTimeStr = "",
                            hostPicUrl = upcomingMeetingBannerData.hosts[0].pic,
                            hostName = upcomingMeetingBannerData.hosts[0].name,
                            isOngoing = false
                        )
                    }
                } else {
                    // Multiple upcoming meetings
                    holder.tvMessage.text = context.getString(R.string.meetingScheduler_startingSoon_attendeeSeveral)
                    // With several slots, each row pairs slotStartTs[i] with hosts[i]. Rows are
                    // capped at the shorter list, so 3 start times and 2 hosts give 2 rows. An
                    // empty slot list also lands here, giving the several-meetings message and no
                    // rows.
                    for (i in 0 until min(upcomingMeetingBannerData.slotStartTs.size, upcomingMeetingBannerData.hosts.size)) {
                        // Each row gets its own time, formatted the same way as the message times
                        // above.
                        val formattedTime = ParsingUtil.getDateTimeStringWithTimezone(
                            upcomingMeetingBannerData.slotStartTs[i],
                            "h:mm a",
                            upcomingMeetingBannerData.timezoneID)
                        addRowForAttendeeHappeningSoonBanner(
                            holder,
                            formattedTime,
                            upcomingMeetingBannerData.hosts[i].pic,
                            upcomingMeetingBannerData.hosts[i].name,
                            false)
                    }
                }
            }
        }
    }

    /**
     * Builds one host row for the attendee banner and appends it to llRowsForAttendee. Callers
     * pass an empty startTimeStr when the time is already shown in the message or the meeting is
     * ongoing.
     */
    private fun addRowForAttendeeHappeningSoonBanner(
        holder      : ViewHolderHostListUpcomingMeetingBannerItem,
        startTimeStr: String,
        hostPicUrl  : String,
        hostName    : String,
        isOngoing   : Boolean
    ) {
        // Passing the parent with attachToRoot false gives the row correct layout params without
        // adding it yet. It is added explicitly at the end.
        val row    = inflater.inflate(R.layout.meeting_starting_soon_banner_host_row, holder.llRowsForAttendee, false)
        val tvName = row.findViewById<TextView>(R.id.tv_name)
        val ivPic  = row.findViewById<ImageView>(R.id.iv_pic)
        val tvTime = row.findViewById<TextView>(R.id.tv_time)

        // Banner color theming
        if (isOngoing) {
            // Text colors follow the banner theme: white on the ongoing background, on_surface
            // otherwise.
            tvName.setTextColor(context.getColor(R.color.white))
            tvTime.setTextColor(context.getColor(R.color.white))
        } else {
            tvName.setTextColor(context.getColor(R.color.on_surface_50))
            tvTime.setTextColor(context.getColor(R.color.on_surface_50))
        }
        // Host name
        tvName.text = context.getString(R.string.meetingScheduler_upcomingBanner_hostName, hostName)
        // Time
        if (startTimeStr.isEmpty()) {
            // An empty time string hides the time view, so single-meeting and ongoing rows show
            // only name and picture.
            tvTime.visibility = View.GONE
        } else {
            tvTime.visibility = View.VISIBLE
            tvTime.text = startTimeStr
        }
        // Host pic
        UIUtil.setProfileImageView(context, hostPicUrl, ivPic, eventID)
        // The row is added in call order, so in the multiple-meeting loop, rows follow the order
        // of the slot list.
        holder.llRowsForAttendee.addView(row)
    }
}
