/*
 * Builds the rows of a check-in screen from a fixed list of items, using one of four row layouts.
 * Each item's Type value is its view type. onCreateViewHolder picks a layout from that type and,
 * for attendee rows, from the adapter's check-in type. onBindViewHolder sends each position to the
 * init method for its holder. The adapter also implements the sticky-header interface: the header
 * view from the decoration is wrapped in a ViewHolderStickyHeaderItem and filled by
 * initHolderListHeader, just like an in-list header row. Every click is handed to
 * InteractionHandler; the adapter itself changes neither the items nor any check-in state.
 */
package com.ixsaren.event.admin.lists

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.activities.CheckInActivity.CheckInType
import com.ixsaren.event.admin.activities.CheckInActivity.CheckInType.Companion.isEventCheckIn
import com.ixsaren.event.admin.lists.CheckInListAdapterItem.Type
import com.ixsaren.event.admin.models.Attendee
import com.ixsaren.event.expo.lists.ViewHolderStickyHeaderItem
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration.StickyHeaderInterface
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil
import org.apache.commons.lang3.StringUtils

/**
 * mItems is read by position on every bind, so the list's order is the row order. mCheckInType is
 * fixed for the adapter's life and decides which attendee layout every attendee row gets.
 */
class CheckInListAdapter (private val mContext: Context,
                          private val mItems: List<CheckInListAdapterItem>,
                          private val mCheckInType: CheckInType,
                          private val mHandler: InteractionHandler) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyHeaderInterface {

    /**
     * Built once from mContext and reused for every row and header created by this adapter.
     */
    private val mInflater = LayoutInflater.from(mContext)

    /**
     * Callbacks for row actions. The three item callbacks get the item captured when the row was
     * last bound; the banner's bypass callback gets no item at all.
     */
    interface InteractionHandler {
        fun onHeaderBypassWaiverClicked()
        fun onCheckInButtonClicked(item: CheckInListAdapterItem)
        fun onWaiverStatusClicked(item: CheckInListAdapterItem)
        fun onEmailAttendeeClicked(item: CheckInListAdapterItem)
    }

    /**
     * Counts every item, header rows included, since headers are items in the same list.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Has no bounds check, so an out-of-range position throws, unlike the init methods below,
     * which check the range first.
     */
    private fun getItem(position: Int): CheckInListAdapterItem {
        return mItems[position]
    }

    /**
     * Returns the item's numeric Type value; onCreateViewHolder and onBindViewHolder turn it back
     * with Type.fromValue, so each value must map back to its own Type.
     */
    override fun getItemViewType(position: Int): Int {
        val item: CheckInListAdapterItem = getItem(position)
        return item.type.value
    }

    // Sticky Header Item
    override fun isHeader(itemPosition: Int): Boolean {
        // The range check makes positions such as -1 or mItems.size return false instead of
        // throwing; for an empty list the range 0..-1 is empty, so every position is false.
        return itemPosition in 0..mItems.size - 1 &&
                mItems[itemPosition].type == CheckInListAdapterItem.Type.LIST_HEADER
    }

    /**
     * Scans the items in order and stops at the first LIST_HEADER; CHECKIN_HEADER items do not
     * count, and an empty list gives false.
     */
    override fun hasHeader(): Boolean {
        for (pos in mItems.indices) {
            if (isHeader(pos)) {
                return true
            }
        }
        return false
    }

    /**
     * A new ViewHolderStickyHeaderItem is wrapped around the decoration's header view on each
     * call, so the floating header is filled by the same code as in-list header rows.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        if (headerPosition in 0..mItems.size - 1) {
            initHolderListHeader(headerPosition, ViewHolderStickyHeaderItem(header))
        }
    }

    /**
     * Also used at the LIST_HEADER branch of onCreateViewHolder, so floating and in-list headers
     * share one layout.
     */
    override fun getHeaderLayout(): Int {
        return R.layout.sticky_header_item
    }

    /**
     * Only CHECKIN_HEADER and LIST_HEADER are checked here; every other view type falls through to
     * an attendee layout, which is chosen by mCheckInType and not by the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (Type.fromValue(viewType) == Type.CHECKIN_HEADER) {
            val itemView = mInflater.inflate(R.layout.attendee_checkin_header, parent, false)
            return CheckInHeaderViewHolder(itemView)

        } else if (Type.fromValue(viewType) == Type.LIST_HEADER)

        {
            val header = mInflater.inflate(getHeaderLayout(), parent, false)
            return ViewHolderStickyHeaderItem(header)

        }
        else if (isEventCheckIn(mCheckInType)) {
            val itemView = mInflater.inflate(R.layout.attendee_event_checkin_list_item, parent, false)
            return EventCheckInAttendeeViewHolder(itemView)

        }
        else {
            val itemView = mInflater.inflate(R.layout.attendee_checkin_list_item, parent, false)
            return CheckInAttendeeViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Turns the int view type back into a Type so the when below can match on it; the holder
        // casts rely on onCreateViewHolder having made the matching holder for the same type.
        val type: Type = Type.fromValue(getItemViewType(position))
        when (type) {
            Type.CHECKIN_HEADER -> initCheckInHeader(position, holder as CheckInHeaderViewHolder)
            Type.LIST_HEADER -> initHolderListHeader(position, holder as ViewHolderStickyHeaderItem)
            Type.ATTENDEE ->            // Attendee rows use a different holder for event check-in than for day/session check-in
                if (holder is EventCheckInAttendeeViewHolder) {
                    // The holder class was fixed at creation by mCheckInType, so within one
                    // adapter all attendee rows take the same branch.
                    initEventCheckInAttendee(position, holder)
                }
                else if (holder is CheckInAttendeeViewHolder) {
                    initDaySessionCheckInAttendee(position, holder)
                }
        }
    }

    /**
     * Suppressed because the generic count text is built by joining numbers with "/" instead of
     * using a string resource.
     */
    @SuppressLint("SetTextI18n")
    private fun initCheckInHeader(pos: Int, holder: CheckInHeaderViewHolder) {
        if (pos in 0..mItems.size - 1) {
            val item = mItems[pos]

            // Waiver banner view
            if ((item.headerType == CheckInListAdapterItem.HeaderType.EventCheckInHeader
                            || item.headerType == CheckInListAdapterItem.HeaderType.ExhibitorEventCheckInHeader
                            || item.headerType == CheckInListAdapterItem.HeaderType.SpeakerEventCheckInHeader)
                    && item.eventHasWaiver) {
                // Shown only for the three event header types and only when the event has a
                // waiver; any other case hides it, so a recycled header never keeps a stale
                // banner.
                holder.banner.visibility = View.VISIBLE
                holder.banner.accessor.setBody(mContext.getString(R.string.home_checkIn_waiverNote_subTitle, item.waiverRecipients, item.waiverName))
                holder.banner.accessor.btnText = mContext.getString(R.string.home_checkIn_waiverNote_bypassLink, item.waiverName)
                // The click carries no item; the handler gets only the bypass request.
                holder.banner.accessor.setBtnClickListener { _ ->
                    mHandler.onHeaderBypassWaiverClicked()
                }

            } else {
                holder.banner.visibility = View.GONE
            }

            // Filtered title. It could be a title or empty (no title).
            if (item.headerTitle?.isNotEmpty() == true) {
                holder.title.visibility = View.VISIBLE
                holder.title.text = item.headerTitle
            } else {
                holder.title.visibility = View.GONE
            }

            // Both views are made visible first because a recycled holder may have had them hidden
            // by the last branch below.
            holder.checkInCountComponent.visibility = View.VISIBLE
            holder.checkInProgressBar.visibility = View.VISIBLE

            // For the event header, isOnlyInPerson is checked before isFiltered, so an item with
            // both flags gets the in-person text; each text is formatted with checked-in and total
            // counts.
            if (item.headerType == CheckInListAdapterItem.HeaderType.EventCheckInHeader) {
                if (item.isOnlyInPerson) {
                    holder.tvCount.text = mContext.getString(R.string.home_checkin_eventCheckin_inPersonAttendees_progress, item.checkedInCount, item.totalCount)
                } else if (item.isFiltered) {
                    holder.tvCount.text = mContext.getString(R.string.home_checkin_eventCheckin_filteredAttendees_progress, item.checkedInCount, item.totalCount)
                } else {
                    holder.tvCount.text = mContext.getString(R.string.home_checkin_eventCheckin_attendees_progress, item.checkedInCount, item.totalCount)
                }
                setProgressBar(item.checkedInCount, item.totalCount, holder)
            } else if (item.headerType == CheckInListAdapterItem.HeaderType.ExhibitorEventCheckInHeader) {
                holder.tvCount.text = mContext.getString(R.string.home_checkin_exhibitorEventCheckin_progress, item.checkedInCount, item.totalCount)
                setProgressBar(item.checkedInCount, item.totalCount, holder)
            } else if (item.headerType == CheckInListAdapterItem.HeaderType.SpeakerEventCheckInHeader) {
                holder.tvCount.text = mContext.getString(R.string.home_checkin_speakerEventCheckin_progress, item.checkedInCount, item.totalCount)
                setProgressBar(item.checkedInCount, item.totalCount, holder)
            } else if (item.checkedInCount >= 0 && item.totalCount > 0) {
                holder.tvCount.text = item.checkedInCount.toString() + "/" + item.totalCount
                setProgressBar(item.checkedInCount, item.totalCount, holder)
            } else if (item.checkedInCount >= 0) {
                holder.tvCount.text = item.checkedInCount.toString()
                holder.checkInProgressBar.visibility = View.GONE
            } else {
                holder.checkInCountComponent.visibility = View.GONE
                holder.checkInProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the header's bar with a whole-number percentage and swaps its drawable for under,
     * exactly at, or over 100.
     */
    private fun setProgressBar(checkedInCount: Int, totalCount: Int, holder: CheckInHeaderViewHolder) {
        // Guards the division below; a total of 0 sets progress to 0 and leaves the current
        // drawable unchanged.
        if (totalCount == 0) {
            holder.checkInProgressBar.progress = 0
            return
        }

        // Integer division truncates: 199 of 200 gives 99 and keeps the normal drawable, 9 of 9
        // gives 100 and the full drawable, and 10 of 9 gives 111 and the overflow drawable.
        val progressValue : Int = (checkedInCount * 100) / totalCount

        holder.checkInProgressBar.progress = progressValue
        holder.checkInProgressBar.progressDrawable =
            when {
                progressValue in 0..99 -> ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.progressbar_rounded_corner,
                    null
                )
                progressValue == 100 -> ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.progressbar_rounded_corner_full,
                    null
                )
                else -> ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.progressbar_rounded_corner_overflow,
                    null
                )
            }
    }

    /**
     * Binds an attendee row for event check-in: profile, categories, hybrid label, waiver status
     * and the check-in or undo button.
     */
    private fun initEventCheckInAttendee(pos: Int, holder: EventCheckInAttendeeViewHolder) {
        if (pos in 0..mItems.size - 1) {
            val item = mItems[pos]

            UIUtil.setProfileImageView(mContext, item.attendee.pic, holder.ivProfImg, item.attendee.eventID)
            holder.tvName.text = item.attendee.name

            // "All Attendees" is removed whenever another category is present: ["All Attendees",
            // "VIP", "Press"] shows "VIP, Press", ["All Attendees"] shows "All Attendees", and an
            // empty list passes the test and shows an empty string.
            if (item.attendee.categories.size > 1 || !item.attendee.categories.contains("All Attendees"))
                holder.tvCategories.text = item.attendee.categories.filter { it != "All Attendees" }.joinToString(", ")
            else
                holder.tvCategories.text = "All Attendees"

            // The label shows only for hybrid events and only for InPerson or Remote attendees,
            // each with its own text and colour; in every other case it is hidden.
            if (item.isHybridEvent) {
                when (item.attendee.audienceType) {
                    Attendee.AudienceType.InPerson -> {
                        holder.tvInPersonRemote.visibility = View.VISIBLE
                        holder.tvInPersonRemote.text = mContext.getString(R.string.home_eventCheckin_hybrid_inPerson)
                        holder.tvInPersonRemote.setTextColor(mContext.getColor(R.color.ixsaren_40))
                    }
                    Attendee.AudienceType.Remote -> {
                        holder.tvInPersonRemote.visibility = View.VISIBLE
                        holder.tvInPersonRemote.text = mContext.getString(R.string.home_eventCheckin_hybrid_remote)
                        holder.tvInPersonRemote.setTextColor(mContext.getColor(R.color.ixsaren_orange))
                    }
                    else -> {
                        holder.tvInPersonRemote.visibility = View.GONE
                    }
                }
            } else {
                holder.tvInPersonRemote.visibility = View.GONE
            }

            // Without a waiver the whole status row is hidden and its text, icon and email link
            // are left unchanged.
            if (!item.eventHasWaiver) {
                holder.rlWaiverStatus.visibility = View.GONE
            } else {
                holder.rlWaiverStatus.visibility = View.VISIBLE

                when (item.attendee.status) {
                    "has_issue" -> {
                        // The count is converted with toInt() and passed twice: once to choose the
                        // plural form and once as the number in the text.
                        val parseInt = item.attendee.issueCount.toInt()
                        holder.tvWaiverStatus.text = mContext.resources.getQuantityString(R.plurals.home_checkIn_waiver_missedItems, parseInt, parseInt)
                        holder.tvWaiverStatus.setTextColor(mContext.getColor(R.color.ixsaren_50))
                        holder.ivWaiverStatus.setImageResource(R.drawable.ic_exclamation_circle)
                        ImageViewCompat.setImageTintList(holder.ivWaiverStatus, ColorStateList.valueOf(mContext.resources.getColor(R.color.ixsaren_orange, null)))
                        // The email link is hidden in every matched status except "missing".
                        holder.tvNotSubmittedEmail.visibility = View.GONE
                    }
                    "submitted" -> {
                        holder.tvWaiverStatus.text = mContext.getString(R.string.home_checkIn_waiver_submitted, item.waiverName)
                        holder.tvWaiverStatus.setTextColor(mContext.getColor(R.color.on_surface_50))
                        holder.ivWaiverStatus.setImageResource(R.drawable.ic_check_circle_white)
                        ImageViewCompat.setImageTintList(holder.ivWaiverStatus, ColorStateList.valueOf(mContext.resources.getColor(R.color.ixsaren_button_green, null)))
                        holder.tvNotSubmittedEmail.visibility = View.GONE
                    }
                    "missing" -> {
                        holder.tvWaiverStatus.text = mContext.getString(R.string.home_selfCheckin_waiverNotSubmitted_alertTitle, item.waiverName)
                        holder.tvWaiverStatus.setTextColor(mContext.getColor(R.color.on_surface_50))
                        holder.ivWaiverStatus.setImageResource(R.drawable.ic_cancel_circle_white)
                        ImageViewCompat.setImageTintList(holder.ivWaiverStatus, ColorStateList.valueOf(mContext.resources.getColor(R.color.alert_40, null)))
                        holder.tvNotSubmittedEmail.visibility = View.VISIBLE
                        holder.tvNotSubmittedEmail.text = TextUtil.getText(mContext, R.string.home_checkIn_waiver_notSubmitted_email_html, item.waiverName)
                        // The click listener is attached only in the "missing" case, which is the
                        // only case that shows the link; it passes the bound item to the handler.
                        holder.tvNotSubmittedEmail.setOnClickListener {_ ->
                            mHandler.onEmailAttendeeClicked(item)
                        }
                    }
                    "not_required" -> {
                        holder.tvWaiverStatus.text = mContext.getString(R.string.home_checkIn_waiver_notRequired, item.waiverName)
                        holder.tvWaiverStatus.setTextColor(mContext.getColor(R.color.on_surface_50))
                        holder.ivWaiverStatus.setImageResource(R.drawable.ic_info_circle_white)
                        ImageViewCompat.setImageTintList(holder.ivWaiverStatus, ColorStateList.valueOf(mContext.resources.getColor(R.color.neutral_40, null)))
                        holder.tvNotSubmittedEmail.visibility = View.GONE
                    }
                }
            }
            // Staff check-in is tested before self check-in, so an item with both flags shows the
            // staff text. Both checked-in states show the same undo button and differ only in the
            // label under it.
            if (item.isCheckedInByStaff) {
                holder.checkinBtn.style = IxsarenButton.Style.Transparent
                holder.checkinBtn.size = IxsarenButton.Size.Minimized
                holder.checkinBtn.icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_undo)
                holder.checkinBtn.setCustomContentColor(mContext.getColor(IxsarenButton.Tint.IxsarenInteractiveBlue.toColor()))
                holder.checkinBtn.label = mContext.getString(R.string.generic_undo)
                holder.checkedInText.visibility = View.VISIBLE
                holder.checkedInText.text = mContext.getString(R.string.generic_checkedIn)
            }
            else if (item.isCheckedInBySelf) {
                holder.checkinBtn.style = IxsarenButton.Style.Transparent
                holder.checkinBtn.size = IxsarenButton.Size.Minimized
                holder.checkinBtn.icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_undo)
                holder.checkinBtn.setCustomContentColor(mContext.getColor(IxsarenButton.Tint.IxsarenInteractiveBlue.toColor()))
                holder.checkinBtn.label = mContext.getString(R.string.generic_undo)
                holder.checkedInText.visibility = View.VISIBLE
                holder.checkedInText.text = mContext.getString(R.string.home_checkin_checkinList_selfCheckedIn_label)
            }
            else {
                // Each button property is reset here because a recycled holder may still carry the
                // undo style, icon and colour.
                holder.checkinBtn.style = IxsarenButton.Style.Contained
                holder.checkinBtn.size = IxsarenButton.Size.Default
                holder.checkinBtn.icon = null
                holder.checkinBtn.setCustomContentColor(mContext.getColor(IxsarenButton.Tint.White.toColor()))
                holder.checkinBtn.label = mContext.getString(R.string.generic_checkIn)
                holder.checkedInText.visibility = View.GONE
            }
            // Set after the style so the button shows its busy state for an item that is still
            // syncing.
            holder.checkinBtn.setIsUpdating(item.isSyncing)

            // Check-in and undo share one callback with the bound item; the handler must use the
            // item's flags to tell which action was meant.
            holder.checkinBtn.setOnClickListener { _ ->
                mHandler.onCheckInButtonClicked(item)
            }

            holder.rlWaiverStatus.setOnClickListener { _ ->
                mHandler.onWaiverStatusClicked(item)
            }
        }
    }

    /**
     * Binds an attendee row for day or session check-in; unlike event check-in, there is no
     * category, hybrid or waiver display and no self check-in state.
     */
    private fun initDaySessionCheckInAttendee(pos: Int, holder: CheckInAttendeeViewHolder) {
        if (pos in 0..mItems.size - 1) {
            val item = mItems[pos]

            UIUtil.setProfileImageView(mContext, item.attendee.pic, holder.ivProfImg, item.attendee.eventID)
            holder.tvName.text = item.attendee.name

            // The badge is shown if either flag is set; when both are set, the check below gives
            // the enrolled text.
            if (item.isWaitlisted || item.isEnrolled) {
                holder.badge.visibility = View.VISIBLE
            } else {
                holder.badge.visibility = View.GONE
            }

            if (item.isEnrolled) {
                holder.badge.text = mContext.getString(R.string.home_checkin_checkinList_enrolledStatus)
            } else if (item.isWaitlisted) {
                holder.badge.text = mContext.getString(R.string.home_checkin_checkinList_waitlistedStatus)
            }

            // Only the staff check-in flag is read here, so a self check-in alone shows the Check
            // In button.
            if (item.isCheckedInByStaff) {
                holder.checkinBtn.style = IxsarenButton.Style.Transparent
                holder.checkinBtn.size = IxsarenButton.Size.Minimized
                holder.checkinBtn.icon = AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_undo)
                holder.checkinBtn.setCustomContentColor(mContext.getColor(IxsarenButton.Tint.IxsarenInteractiveBlue.toColor()))
                holder.checkinBtn.label = mContext.getString(R.string.generic_undo)
                holder.checkedInText.visibility = View.VISIBLE
                holder.checkedInText.text = mContext.getString(R.string.generic_checkedIn)
            }
            else {
                holder.checkinBtn.style = IxsarenButton.Style.Contained
                holder.checkinBtn.size = IxsarenButton.Size.Default
                holder.checkinBtn.icon = null
                holder.checkinBtn.setCustomContentColor(mContext.getColor(IxsarenButton.Tint.White.toColor()))
                holder.checkinBtn.label = mContext.getString(R.string.generic_checkIn)
                holder.checkedInText.visibility = View.GONE
            }
            holder.checkinBtn.setIsUpdating(item.isSyncing)

            holder.checkinBtn.setOnClickListener { _ ->
                mHandler.onCheckInButtonClicked(item)
            }
        }
    }

    // Shows the first letter of the header string, or "#" if it can't be taken
    private fun initHolderListHeader(pos: Int, holder: ViewHolderStickyHeaderItem) {
        if (pos in 0..mItems.size - 1) {
            val item = mItems[pos]

            // An empty header string hides the header's whole root view rather than showing a
            // blank letter.
            if (item.listHeaderStr.isEmpty()) {
                holder.root.visibility = View.GONE
            } else {
                holder.root.visibility = View.VISIBLE
                // The string is upper-cased, then accents are stripped, then the first character
                // is taken: "élan" becomes "ÉLAN", then "ELAN", then "E". If stripping leaves
                // nothing, subSequence throws and the catch shows "#".
                try {
                    holder.tvHeader.text = StringUtils.stripAccents(StringUtils.upperCase(item.listHeaderStr)).subSequence(0, 1)
                } catch (e: Exception) {
                    holder.tvHeader.text = "#"
                }
            }
        }
    }
}
