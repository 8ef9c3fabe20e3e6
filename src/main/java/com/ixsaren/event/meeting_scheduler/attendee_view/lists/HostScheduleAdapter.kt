/*
 * Builds a host's schedule as a list: a header with the host's details, a select-time title, block
 * summaries, time-slot buttons and an empty-state row, each from one HostScheduleAdapterItem. The
 * item's type value is used as the view type and mapped back with Type.fromValue in both
 * onCreateViewHolder and onBindViewHolder, so each cast in binding meets the holder built for that
 * type. The title and empty-state rows get plain holders and no binding. Taps on the profile
 * button or photo, on the see-more link and on a time slot go to the InteractionHandler along with
 * the tapped item.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class HostScheduleAdapter(val context: Context,
                          val items: List<HostScheduleAdapterItem>,
                          val handler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lets the owning screen react to taps; each callback gets the item of the tapped row.
     */
    interface InteractionHandler {
        fun onViewProfileClicked(item: HostScheduleAdapterItem)
        fun onSeeMoreClicked(item: HostScheduleAdapterItem)
        fun onTimeSlotClicked(item: HostScheduleAdapterItem)
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (HostScheduleAdapterItem.Type.fromValue(viewType)) {
            HostScheduleAdapterItem.Type.HostHeader -> {
                val view = inflater.inflate(R.layout.host_schedule_header_item, parent, false)
                ViewHolderHostScheduleHeaderItem(view)
            }
            HostScheduleAdapterItem.Type.SelectTimeTitle -> {
                val view = inflater.inflate(R.layout.host_schedule_select_time_text_item, parent, false)
                // Plain holder; nothing is bound to this view
                object: RecyclerView.ViewHolder(view) {}
            }
            HostScheduleAdapterItem.Type.BlockSummary -> {
                val view = inflater.inflate(R.layout.host_schedule_block_info_item, parent, false)
                ViewHolderHostScheduleBlockInfoItem(view)
            }
            HostScheduleAdapterItem.Type.TimeButton -> {
                val view = inflater.inflate(R.layout.host_schedule_time_item, parent, false)
                ViewHolderHostScheduleTimeItem(view)
            }
            HostScheduleAdapterItem.Type.EmptyState -> {
                val view = inflater.inflate(R.layout.host_schedule_empty_item, parent, false)
                // Plain holder; nothing is bound to this view
                object: RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (HostScheduleAdapterItem.Type.fromValue(getItemViewType(position))) {
            HostScheduleAdapterItem.Type.HostHeader -> {
                initHolderHostHeader(holder as ViewHolderHostScheduleHeaderItem, position)
                return
            }
            HostScheduleAdapterItem.Type.SelectTimeTitle -> {
                // Nothing to initialize.
                return
            }
            HostScheduleAdapterItem.Type.BlockSummary -> {
                initHolderBlockInfo(holder as ViewHolderHostScheduleBlockInfoItem, position)
            }
            HostScheduleAdapterItem.Type.TimeButton -> {
                initHolderSelectTimeButton(holder as ViewHolderHostScheduleTimeItem, position)
            }
            HostScheduleAdapterItem.Type.EmptyState -> {
                // Nothing to initialize.
                return
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * Positions outside 0 until size yield a freshly constructed item instead of throwing.
     */
    private fun getItem(position: Int): HostScheduleAdapterItem {
        if (position < 0 || position >= items.size) {
            return HostScheduleAdapterItem()
        }
        return items[position]
    }

    private fun initHolderHostHeader(holder: ViewHolderHostScheduleHeaderItem,
                                     position: Int) {
        val item = getItem(position)
        val host = item.host

        UIUtil.setProfileImageView(context, host.pic, holder.ivPic, host.eventID)
        holder.tvName.text = host.name
        // The title/affiliation row is hidden only when both values are empty; otherwise each text
        // view is shown or hidden on its own, and every branch sets visibility so that recycled
        // holders don't keep stale state.
        if (host.aff.isEmpty() && host.title.isEmpty()) {
            holder.llTitleAff.visibility = View.GONE
        }
        else {
            holder.llTitleAff.visibility = View.VISIBLE
            if (host.aff.isEmpty()) {
                holder.tvAff.visibility = View.GONE
            }
            else {
                holder.tvAff.text = host.aff
                holder.tvAff.visibility = View.VISIBLE
            }
            if (host.title.isEmpty()) {
                holder.tvTitle.visibility = View.GONE
            }
            else {
                holder.tvTitle.text = host.title
                holder.tvTitle.visibility = View.VISIBLE
            }
        }
        if (host.pitch.isEmpty()) {
            holder.tvPitch.visibility = View.GONE
        }
        else {
            holder.tvPitch.visibility = View.VISIBLE
            holder.tvPitch.text = host.pitch
        }
        // Both the button and the photo open the profile with the same item.
        holder.btnViewProfile.setOnClickListener {
            handler.onViewProfileClicked(item)
        }
        holder.ivPic.setOnClickListener {
            handler.onViewProfileClicked(item)
        }
    }

    /**
     * The lint suppression covers the concatenated text set on tvLengthAndType below.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderBlockInfo(holder: ViewHolderHostScheduleBlockInfoItem,
                                    position: Int) {
        val item = getItem(position)
        val block = item.block
        // The full marker is set in both cases because holders are reused.
        if (item.isBlockFull) {
            holder.wlFull.visibility = View.VISIBLE
        }
        else {
            holder.wlFull.visibility = View.GONE
        }
        holder.tvBlockName.text = block.title
        if (block.desc.isNotEmpty()) {
            holder.tvBlockDesc.visibility = View.VISIBLE
            holder.tvBlockDesc.text = block.desc
            // Posting waits until the description has been laid out, because its Layout can be
            // null before that; if it is still null, tvSeeMore keeps whatever visibility it had.
            holder.tvBlockDesc.post {
                holder.tvBlockDesc.layout?.let { layout ->
                    if (layout.lineCount > 0) {
                        // See more appears only when the last visible line is ellipsized, meaning
                        // the description was cut off.
                        holder.tvSeeMore.visibility = if (layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        holder.tvSeeMore.visibility = View.GONE
                    }
                }
            }
        }
        else {
            holder.tvBlockDesc.visibility = View.GONE
            holder.tvSeeMore.visibility = View.GONE
        }
        // The see-more listener is attached even when the link is hidden.
        holder.tvSeeMore.setOnClickListener {
            handler.onSeeMoreClicked(item)
        }

        // Combines slot length and block type, e.g. a slotDuration of "30" is parsed to 30 and
        // formatted into the string resource, then " • " and the type text are appended.
        holder.tvLengthAndType.text = context.getString(
            R.string.meetingScheduler_minMeetingSlots,
            ParsingUtil.stringToInt(block.slotDuration)
        ) + " • " + block.toTypeString(context)

        // The block start is shown as weekday, month, day and year in the item's time zone rather
        // than the device's.
        holder.tvDate.text = ParsingUtil.getDateTimeStringWithTimezone(
            block.startTs.toString(),
            "EEE, MMM d, yyyy",
            item.timezoneID
        )
    }

    private fun initHolderSelectTimeButton(holder: ViewHolderHostScheduleTimeItem,
                                           position: Int) {
        val item = getItem(position)
        val slot = item.slot
        // The label shows the slot start as hour, minutes and AM/PM in the item's time zone.
        holder.btnTime.setLabel(
            ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "h:mm a", item.timezoneID)
        )

        // Set the bottom margin once the button has been laid out
        holder.btnTime.post {
            // The last slot of the block gets 16 dp below it and the others get 8 dp; with 3
            // slots, only slotIndex 2 gets 16 dp. The other three margins are reset to 0.
            val bottomMargin = if (item.slotIndex == item.hostBlockInfo.slots.size - 1) {
                UIUtil.dpToPixel(context, 16)
            }
            else {
                UIUtil.dpToPixel(context, 8)
            }
            UIUtil.setMargin(holder.btnTime, 0, 0, 0, bottomMargin)
        }

        // Closed slots are disabled; open ones are enabled and show a warning icon only when
        // overlapping. Every path sets the icon, clearing it when it isn't needed, so a reused
        // button doesn't keep an old icon.
        slot.open.let { open ->
            if (open) {
                holder.btnTime.setIsEnabled(true)
                if (item.isOverlapping) {
                    holder.btnTime.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_warning))
                }
                else {
                    holder.btnTime.setIcon(null)
                }
            }
            else {
                holder.btnTime.setIsEnabled(false)
                holder.btnTime.setIcon(null)
            }
        }
        // The listener is set whatever the slot state; the handler gets the item with its slot.
        holder.btnTime.setOnClickListener {
            handler.onTimeSlotClicked(item)
        }
    }
}
