/*
 * Shows preview notes from the adapter's current list as note rows, with a single view type.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder sends each position to
 * initHolderNote. initHolderNote reads the NotesListAdapterItem at that position and sets the
 * label, date, title, counts and quoted text according to the note's source and type. Taps on the
 * row or on its view button pass the note to the InteractionHandler given at construction.
 * getItemViewType and initHolderNote both read items through getItem, which falls back to an empty
 * item for out-of-range positions.
 */
package com.ixsaren.me_tab.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemNotesListNoteBinding
import com.ixsaren.me_tab.models.Note
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import java.util.TimeZone

/**
 * +--------------------------+
 * | NotesListAdapter.kt      |
 * +--------------------------+
 *
 * This class is responsible for loading items from current list
 */
class NotesListAdapter(val context: Context,
                       private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context){

    /**
     * Implemented by the adapter's owner, which receives the Note behind a tapped row.
     */
    interface InteractionHandler{
        fun onNoteClicked(note: Note)
    }

    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    ////////////////////      Overrides      ///////////////////
    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps every int to NOTE, so this single branch handles any viewType.
        return when (NotesListAdapterItem.Type.fromValue(viewType)) {
    NotesListAdapterItem.Type.NOTE -> {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemNotesListNoteBinding.inflate(inflater, viewGroup, false)
        ViewHolderNotesListNote(binding)
    }
}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from getItemViewType, which always yields NOTE, so the cast matches the
        // holder built in onCreateViewHolder.
        when (NotesListAdapterItem.Type.fromValue(getItemViewType(position))) {
    NotesListAdapterItem.Type.NOTE -> initHolderNote(holder as ViewHolderNotesListNote, position)
}
    }

    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    ///////////////////////      Data      /////////////////////
    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    private fun getItem(position: Int): NotesListAdapterItem {
        // A position at or past itemCount gets a blank item rather than an index exception.
        if (position >= itemCount) {
            return NotesListAdapterItem()
        }
        // The cast expects every entry of currentList to be a NotesListAdapterItem; any other
        // entry throws ClassCastException.
        return currentList[position] as NotesListAdapterItem
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    ////////////////      Holder: Notes List      //////////////
    ////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////
    private fun initHolderNote(holder: ViewHolderNotesListNote, position: Int) {
        // Each view below gets its visibility set on every path, so a recycled holder does not
        // keep the visibility left by a previous note.
        val item = getItem(position)

        // Labels
        when(item.previewNote.note.source){
            // Only SESSION and COMMUNITY get their own label; every other source shows the profile
            // label.
            Note.Source.SESSION -> holder.binding.wlNoteType.updateLabelText(context.getString(R.string.generic_session))
            Note.Source.COMMUNITY -> holder.binding.wlNoteType.updateLabelText(context.getString(R.string.generic_post))
            else -> holder.binding.wlNoteType.updateLabelText(context.getString(R.string.generic_profile))
        }

        // Timestamps: device time zone if the event uses local time, otherwise the event's time zone
        holder.binding.tvDateTime.text = getCreateTimeAndDate(item.previewNote.note)

        // Title
        if(item.previewNote.note.source == Note.Source.COMMUNITY){
            // Community notes show no title.
            holder.binding.tvTitle.visibility = View.GONE
        }
        else {
            holder.binding.tvTitle.visibility = View.VISIBLE
            holder.binding.tvTitle.text = item.previewNote.note.name
        }

        // Count of notes and pictures
        if(item.previewNote.note.source == Note.Source.SESSION){
            holder.binding.tvNoteCount.visibility = View.VISIBLE
            val textNoteCount = item.previewNote.textNoteCount
            val pictureNoteCount = item.previewNote.picNoteCount
            // Plurals choose the wording from the count. With 3 text notes and 2 pictures, both
            // phrases are joined by a bullet. With 0 and 0, the text is empty but the view stays
            // visible.
            holder.binding.tvNoteCount.text = if(textNoteCount > 0 && pictureNoteCount > 0){
                context.resources.getQuantityString(R.plurals.generic_note_count, textNoteCount, textNoteCount) +
                        " \u2022 " +
                        context.resources.getQuantityString(R.plurals.generic_photo_count, pictureNoteCount, pictureNoteCount)
            }
            else if(textNoteCount > 0){
                context.resources.getQuantityString(R.plurals.generic_note_count, textNoteCount, textNoteCount)
            }
            else if(pictureNoteCount > 0){
                context.resources.getQuantityString(R.plurals.generic_photo_count, pictureNoteCount, pictureNoteCount)
            }
            else{
                ""
            }
        }
        else{
            holder.binding.tvNoteCount.visibility = View.GONE
        }

        // Description
        if(item.previewNote.note.type == Note.Type.TEXT){
            holder.binding.tvNote.visibility = View.VISIBLE
            // The note body is placed into the generic_string_in_quotes format rather than shown
            // raw.
            holder.binding.tvNote.text = context.getString(R.string.generic_string_in_quotes, item.previewNote.note.note)
            if(item.previewNote.note.source == Note.Source.COMMUNITY) {
                // Community text notes may show up to 5 lines; all others are cut to 2.
                holder.binding.tvNote.maxLines = 5
            }
            else{
                holder.binding.tvNote.maxLines = 2
            }
        }
        else{
            holder.binding.tvNote.visibility = View.GONE
        }

        // Interaction
        holder.binding.root.setOnClickListener {
            // The lambda captures the item read at bind time, so the handler receives the note
            // bound to this holder.
            handler.onNoteClicked(item.previewNote.note)
        }
        holder.binding.btnView.setOnClickListener {
            handler.onNoteClicked(item.previewNote.note)
        }
    }

    // Timestamps: device time zone if the event uses local time, otherwise the event's time zone
    private fun getCreateTimeAndDate(note: Note): String {
        // The time zone is chosen from the note's eventId. Both branches format updateTs, passed
        // as a string, with the same pattern: weekday, month, day, year and 12-hour time. The !!
        // throws if ParsingUtil returns null.
        return if (EventUtil.shouldUseLocalTime(note.eventId)) {
            ParsingUtil.getDateTimeStringWithTimezone(note.updateTs.toString(), "EEE, MMM d',' yyyy',' h:mm a", TimeZone.getDefault().id)!!
        } else {
            ParsingUtil.getDateTimeStringWithTimezone(note.updateTs.toString(), "EEE, MMM d',' yyyy',' h:mm a", EventUtil.getTimezone(note.eventId))!!
        }
    }
}
