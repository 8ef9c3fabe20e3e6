/*
 * Shows a list of events to pick one for a notes export, mixing plain label rows with event rows
 * that carry a radio button. Each row's kind comes from its NotesExportAdapterItem's type, read
 * through getItemViewType, so onCreateViewHolder and onBindViewHolder branch on the same value.
 * Checking an event's radio reports its EventInfoRecord to the InteractionHandler given at
 * construction; the adapter never changes an item's isSelected itself.
 */
package com.ixsaren.me_tab.lists

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemNotesExportEventBinding
import com.ixsaren.event.databinding.ItemNotesExportLabelBinding
import com.ixsaren.model.db.EventInfoRecord
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter

class NotesExportAdapter(val context: Context,
                         private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {

    /**
     * Host callback, called only when a radio turns checked and never when it is unchecked.
     */
    interface InteractionHandler {
        fun onEventSelected(eventInfo: EventInfoRecord)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = NotesExportAdapterItem.Type.fromValue(viewType)
        when (type) {
            NotesExportAdapterItem.Type.LABEL -> {
                val binding = ItemNotesExportLabelBinding.inflate(inflater, viewGroup, false)
                // Label rows have nothing to bind, so an anonymous holder around the inflated root
                // is enough, and onBindViewHolder returns early for them.
                return object : RecyclerView.ViewHolder(binding.root) {}
            }
            NotesExportAdapterItem.Type.EVENT -> {
                val binding = ItemNotesExportEventBinding.inflate(inflater, viewGroup, false)
                return ViewHolderNotesExportEvent(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = NotesExportAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            NotesExportAdapterItem.Type.LABEL -> return
            NotesExportAdapterItem.Type.EVENT -> initHolderEvent(holder as ViewHolderNotesExportEvent, position)
        }
    }

    /**
     * The enum's int value is the view type; for example an EVENT item yields 1, which
     * onCreateViewHolder maps back through Type.fromValue.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun getItem(position: Int): NotesExportAdapterItem {
        // A position at or past itemCount gets a fresh default item instead of an index error; its
        // type is LABEL, so getItemViewType then reports 0.
        if (position >= itemCount)
            return NotesExportAdapterItem()
        return currentList[position] as NotesExportAdapterItem
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // UI - Event
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initHolderEvent(holder: ViewHolderNotesExportEvent, position: Int) {
        val item = getItem(position)
        // The listener captures the item from this bind, so a recycled holder reports the event it
        // was most recently bound to.
        holder.binding.radio.accessor.onCheckedChange = com.ixsaren.ixsaren_ui.atoms.IxsarenRadio.OnCheckChangedListener { _, isChecked ->
            if (isChecked)
                handler.onEventSelected(item.eventInfo)
        }
        holder.binding.radio.accessor.checked = item.isSelected
        holder.binding.radio.accessor.label = item.eventInfo._eventName
        holder.binding.radio.accessor.description = item.eventInfo.dateStr
    }
}
