/*
 * Shows the host's slot setup as a RecyclerView list of header, block and slot rows built from
 * `SetupSlotsAdapterItem`. `getItemViewType` emits `Type.value`, and `onCreateViewHolder` maps it
 * back to a layout and holder class. `onBindViewHolder` then casts the holder using the same item
 * type, so the two must stay in agreement. A block row builds a nested `SetupSlotsAdapter` over
 * its slots and passes along the same `InteractionHandler`, so clicks in nested slot rows reach
 * the same callbacks. Slot rows show open or busy styling, and their buttons show progress before
 * calling the handler.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.util.ParsingUtil

class SetupSlotsAdapter(val context: Context, val items: List<SetupSlotsAdapterItem>, val handler: InteractionHandler)
: androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Receives clicks from both the top-level list and every nested slot list, because block rows
     * pass this same instance down.
     */
    interface InteractionHandler{
        fun onLocationClicked(location: String)
        fun onAddLocationClicked(item: SetupSlotsAdapterItem)
        fun onMarkAsAvailableClicked(item: SetupSlotsAdapterItem)
        fun onMarkAsBusyClicked(item: SetupSlotsAdapterItem)
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val type = SetupSlotsAdapterItem.Type.fromValue(viewType)
        return when (type) {
            SetupSlotsAdapterItem.Type.Header -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.setup_slots_header_item, parent, false)) {}
            SetupSlotsAdapterItem.Type.Block -> ViewHolderSetupSlotsBlockItem(inflater.inflate(R.layout.setup_slots_block_item, parent, false))
            SetupSlotsAdapterItem.Type.Slot -> ViewHolderSetupSlotsSlotItem(inflater.inflate(R.layout.setup_slots_slot_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Header rows carry no data, so the plain holder created for them needs no binding.
        when (getItem(position).type) {
            SetupSlotsAdapterItem.Type.Header -> return
            // The cast holds only because `onCreateViewHolder` built the holder class for this
            // same position's type.
            SetupSlotsAdapterItem.Type.Block -> initHolderBlockItem(holder as ViewHolderSetupSlotsBlockItem, position)
            SetupSlotsAdapterItem.Type.Slot -> initHolderSlotItem(holder as ViewHolderSetupSlotsSlotItem, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * An out-of-range position yields a fresh default item instead of an
     * IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): SetupSlotsAdapterItem {
        return if (position < 0 || position >= items.size) {
            SetupSlotsAdapterItem()
        } else {
            items[position]
        }
    }

    fun initHolderBlockItem(holder: ViewHolderSetupSlotsBlockItem, position: Int) {
        val item = getItem(position)
        val block = item.block

        // Block name
        if (block.title.isEmpty()) {
            holder.tvBlockName.visibility = View.GONE
        } else {
            holder.tvBlockName.text = block.title
            holder.tvBlockName.visibility = View.VISIBLE
        }

        // Block desc
        if (block.desc.isEmpty()) {
            holder.tvBlockDesc.visibility = View.GONE
        } else {
            holder.tvBlockDesc.text = block.desc
            holder.tvBlockDesc.visibility = View.VISIBLE
        }

        // Block date
        var str = ParsingUtil.getDateTimeStringWithTimezone(block.startTs.toString(), "EEE, MMM d, yyyy", item.timezoneID)
        holder.tvDate.text = str

        // Block time
        val str1 = ParsingUtil.getDateTimeStringWithTimezone(block.startTs.toString(), "h:mm a", item.timezoneID)
        val str2 = ParsingUtil.getDateTimeStringWithTimezone(block.endTs.toString(), "h:mm a", item.timezoneID)
        // `str` is reused here for the slot-duration label, built from `slotDuration` parsed to an
        // int. A block from 9:00 to 11:00 is then shown as "9:00 AM - 11:00 AM, " followed by that
        // label.
        str = context.getString(R.string.meetingScheduler_minMeetingSlots, ParsingUtil.stringToInt(block.slotDuration))
        holder.tvTime.text = "$str1 - $str2, $str"

        // Block location
        if (Patterns.WEB_URL.matcher(item.hostBlockInfo.location).matches()) {
            holder.tvLoc.text = item.hostBlockInfo.location

            // Underline
            holder.tvLoc.setPaintFlags(holder.tvLoc.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

            // Color
            holder.tvLoc.setTextColor(context.getColor(R.color.interactive_50))

            // Listener
            holder.tvLoc.setOnClickListener {
                handler.onLocationClicked(item.hostBlockInfo.location)
            }
        } else if (item.hostBlockInfo.location.isEmpty()) {
            holder.tvLoc.text = context.getString(R.string.meetingScheduler_meetingDetails_addVirtualMeetingLocation)

            // Underline
            holder.tvLoc.setPaintFlags(holder.tvLoc.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

            // Color
            holder.tvLoc.setTextColor(context.getColor(R.color.interactive_50))

            // Listener
            holder.tvLoc.setOnClickListener{
                handler.onAddLocationClicked(item)
            }
        } else {
            holder.tvLoc.text = item.hostBlockInfo.location

            // Underline
            holder.tvLoc.setPaintFlags(holder.tvLoc.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())

            // Color
            holder.tvLoc.setTextColor(context.getColor(R.color.on_surface_60))

            // Listener
            holder.tvLoc.setOnClickListener(null)
        }

        // Slots container
        holder.rvSlots.setLayoutManager(LinearLayoutManager(context))
        val slots: List<MeetingSlot> = item.hostBlockInfo.slots
        // The 10 is only an initial capacity; the list grows to hold however many slots the block
        // has.
        val slotItems: MutableList<SetupSlotsAdapterItem> = ArrayList<SetupSlotsAdapterItem>(10)
        for (slot in slots) {
            // Each slot inherits the block's timezone, so nested rows format times in the same
            // zone as the block header.
            slotItems.add(SetupSlotsAdapterItem(slot, item.timezoneID))
        }
        // The nested adapter gets the same handler, so slot button clicks go to the screen's
        // callbacks.
        val adapter = SetupSlotsAdapter(context, slotItems, handler)
        holder.rvSlots.setAdapter(adapter)
    }

    fun initHolderSlotItem(holder: ViewHolderSetupSlotsSlotItem, position: Int) {
        val item = getItem(position)
        val slot = item.slot
        val timezoneID = item.timezoneID
        val startTimeStr = ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "h:mm a", timezoneID)
        val endTimeStr = ParsingUtil.getDateTimeStringWithTimezone(slot.endTs, "h:mm a", timezoneID)
        holder.tvTime.text = "$startTimeStr - $endTimeStr"

        /* Available */
        if (slot.open) {
            // Status text
            holder.tvState.text = context.getString(R.string.meetingScheduler_meetingDetails_slotAvailable)
            // An available slot shows bold 15sp text, and the busy branch sets normal 13sp text.
            // Both branches set every style field so a recycled row never keeps the other state's
            // look.
            holder.tvState.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.on_surface_50))
            holder.tvState.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15F
            )

            // Time text
            holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.on_surface_50))

            // Buttons
            holder.btnMarkAvailable.visibility = View.GONE
            // Exactly one of the two buttons is visible: an open slot offers only "mark busy".
            holder.btnMarkBusy.visibility = View.VISIBLE
            // Restores the progress state from the item, so a row rebound while a request is
            // pending still shows it.
            holder.btnMarkBusy.setIsUpdating(item.isUpdating)
            holder.btnMarkBusy.setOnClickListener {
                // The button shows progress at once; `item.isUpdating` is not changed here, so a
                // later rebind shows whatever the item holds.
                holder.btnMarkBusy.setIsUpdating(true)
                handler.onMarkAsBusyClicked(item)
            }
        } else { /* Busy */
            // Status text
            holder.tvState.text = context.getString(R.string.generic_busy)
            holder.tvState.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.on_surface_75))
            holder.tvState.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                13F
            )

            // Time text
            holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.on_surface_75))

            // Buttons
            holder.btnMarkAvailable.visibility = View.VISIBLE
            // A busy slot offers only "mark available", the mirror of the open branch.
            holder.btnMarkBusy.visibility = View.GONE
            holder.btnMarkAvailable.setIsUpdating(item.isUpdating)
            holder.btnMarkAvailable.setOnClickListener {
                // Same pattern as the busy button: show progress locally first, then hand the item
                // to the handler.
                holder.btnMarkAvailable.setIsUpdating(true)
                handler.onMarkAsAvailableClicked(item)
            }
        }
    }
}
