package com.ixsaren.event.meeting_spaces.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.util.EventUtil
import com.ixsaren.util.TimezoneConversionUtil

/**
 *  Adapter to show the rows in Time Slots List screen.
 *  Each row represents an available/reserved/past time slot.
 *  Clicking on a row would bring to the page to make a reservation or book the re-existing reservation.
 *
 * @param context Context
 * @param eventID EventID of the event.
 * @param handler Handler to respond to item clicked
 * @param items Data items to render.
 */
class MeetingSpacesTimeSlotsAdapter(
    // ============================================================================================
    //   Variables
    // ============================================================================================
    /**
     * Context
     */
    private val context: Context,
    /**
     * EventID of the event
     */
    private val eventID: String,
    /**
     * Handler to respond to item clicked
     */
    private val handler: InteractionHandler,
    /**
     * Data items to render
     */
    private var items: List<MeetingSpacesTimeSlotsAdapterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Inflater
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    // ============================================================================================
    //   Methods: Implementing RecyclerView.Adapter
    // ============================================================================================
    /**
     * Use layout to create view holder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types come back as TIME_SLOT from fromValue, so they inflate a time-slot
        // row.
        val type = MeetingSpacesTimeSlotsAdapterItem.Type.fromValue(viewType)
        return when (type) {
            MeetingSpacesTimeSlotsAdapterItem.Type.TIME_SLOT -> {
                val view: View = inflater.inflate(R.layout.item_time_slot, viewGroup, false)
                ViewHolderTimeSlot(view)
            }
            MeetingSpacesTimeSlotsAdapterItem.Type.SECTION_HEADER -> {
                val view: View = inflater.inflate(R.layout.item_time_slots_section_header, viewGroup, false)
                ViewHolderTimeSlotsSectionHeader(view)
            }
        }
    }

    /**
     * Bind data item to view holder in order to show data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from getItemViewType, so the cast below matches the holder that
        // onCreateViewHolder built for the same view type.
        val type = MeetingSpacesTimeSlotsAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            MeetingSpacesTimeSlotsAdapterItem.Type.TIME_SLOT -> {
                initHolderTimeSlot(holder as ViewHolderTimeSlot, position)
            }
            MeetingSpacesTimeSlotsAdapterItem.Type.SECTION_HEADER -> {
                initHolderSectionHeader(holder as ViewHolderTimeSlotsSectionHeader, position)
            }
        }
    }

    /**
     * Render a time slot as a row in the recycler view. <br/>
     * Update corresponding info if something changed.
     */
    private fun initHolderTimeSlot(holder: ViewHolderTimeSlot, position: Int) {
        val item = getItem(position)
        val timeStamp = TimezoneConversionUtil.getReadableTimestamp(item.slot.startTs, eventID)
        // Status is worked out at bind time, so a slot that has passed only looks past once its
        // row is bound again.
        val slotStatus = item.slot.calculateSlotStatus()

        // 1) Render background. Reserved and invited have green background. Others have blue background
        when (slotStatus) {
            AdapterItemSlotStatus.RESERVED,
            AdapterItemSlotStatus.INVITED -> {
                val reservedBackground = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_rectangle_success_50)
                holder.llContainer.background = reservedBackground
                // reserved should be fully visible
                holder.llContainer.alpha = 1.0f
            }
            else -> {
                val availableBackground = AppCompatResources.getDrawable(context, R.drawable.rounded_corner_rectangle_interactive_50)
                // Alpha is set on both branches because holders are recycled. A row dimmed to 0.5
                // would otherwise stay dim when it is reused for an available or reserved slot.
                holder.llContainer.background = availableBackground
                // dim full and past slots
                holder.llContainer.alpha = if (slotStatus == AdapterItemSlotStatus.FULL || slotStatus == AdapterItemSlotStatus.PAST) 0.5f else 1f
            }
        }

        // 2) Render status.
        val text: String = when (slotStatus) {
            // This when covers every AdapterItemSlotStatus value, so adding a status forces a new
            // text branch here.
            AdapterItemSlotStatus.RESERVED -> {
                context.getString(R.string.timeSlot_reserved)
            }
            AdapterItemSlotStatus.INVITED -> {
                context.getString(R.string.timeSlot_invited)
            }
            AdapterItemSlotStatus.FULL -> {
                context.getString(R.string.timeSlot_full)
            }
            AdapterItemSlotStatus.PAST -> {
                // Admins still get the dimmed background and no click listener for a past slot.
                // Only the text changes.
                if (EventUtil.getIsAdmin(eventID)) {
                    // organizers still see how many tables are left
                    context.getString(R.string.timeSlot_left_withleadingSpace, item.slot.availableTables.toString())
                } else {
                    context.getString(R.string.timeSlot_past)
                }
            }
            AdapterItemSlotStatus.AVAILABLE -> {
                context.getString(R.string.timeSlot_left, item.slot.availableTables.toString())
            }
        }
        holder.tvStatus.text = text

        // 3) Render status text color
        @ColorInt var color = context.getColor(R.color.white)
        // for available time slots, if only 1 table is left, show the text in the warning color
        if (slotStatus == AdapterItemSlotStatus.AVAILABLE && item.slot.availableTables == 1) {
            color = context.getColor(R.color.warning_60)
        }
        // The color starts from white on every bind, so a recycled row that showed the warning
        // color goes back to white.
        holder.tvStatus.setTextColor(color)

        // 4) Render timestamp
        holder.tvTimeStamp.text = timeStamp

        // 5) Handle click
        when (slotStatus) {
            AdapterItemSlotStatus.RESERVED,
            AdapterItemSlotStatus.INVITED -> {
                // The position passed is the one at bind time. updateItems rebinds every row
                // through notifyDataSetChanged, so it is refreshed after each data change.
                holder.llContainer.setOnClickListener {
                    handler.onReservedTimeSlotClicked(item.slot, position)
                }
            }
            AdapterItemSlotStatus.AVAILABLE -> {
                holder.llContainer.setOnClickListener {
                    handler.onAvailableTimeSlotClicked(item.slot, position)
                }
            }
            else -> {
                // The listener is cleared so that a FULL or PAST row reusing a holder does not
                // keep the click handler of an earlier reserved or available slot.
                holder.llContainer.setOnClickListener(null)
            }
        }
    }

    /**
     * Render a section header as a row in the recycler view.
     * Update corresponding info if something changed.
     */
    private fun initHolderSectionHeader(holder: ViewHolderTimeSlotsSectionHeader, position: Int) {
        val item = getItem(position)
        // Header items carry a default slot, so only headerLabel is meaningful here.
        holder.tvHeaderLabel.text = item.headerLabel
    }

    // ============================================================================================
    //   Methods: Implementing RecyclerView.Adapter
    // ============================================================================================
    /**
     * Helper function to get the view type of recycler view.
     * @param position position of item
     * @return view type in integer.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).type
        // The returned int must map back through Type.fromValue to the same type, because
        // onCreateViewHolder and onBindViewHolder both decode it.
        return type.value
    }

    /**
     * Helper function to get item.
     * @param position position of item
     * @return Adapter item of the position.
     */
    private fun getItem(position: Int): MeetingSpacesTimeSlotsAdapterItem {
        // Positions at or past the end return a default TIME_SLOT item holding an empty slot
        // instead of throwing.
        if (position >= items.size) {
            return MeetingSpacesTimeSlotsAdapterItem()
        }
        return items[position]
    }

    /**
     * @return Number of rows in the recycler view.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    // ============================================================================================
    //   Methods: For external to access
    // ============================================================================================
    /**
     * Update the data items.
     * @param newItems The new items to update.
     */
    fun updateItems(newItems: List<MeetingSpacesTimeSlotsAdapterItem>) {
        // The list reference is swapped, not copied, and every row is rebound with no per-item
        // change animations.
        items = newItems
        notifyDataSetChanged()
    }

    // ============================================================================================
    //   Class: callbacks
    // ============================================================================================
    // Interface for the adapter to interact with the caller.
    interface InteractionHandler {
        fun onAvailableTimeSlotClicked(slot: MeetingSpacesTimeSlot, position: Int)
        fun onReservedTimeSlotClicked(slot: MeetingSpacesTimeSlot, position: Int)
    }
}
