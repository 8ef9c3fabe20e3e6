/*
 * Shows the notes of a form as a list of editable text notes and picture notes, each row built
 * from a NotesFormAdapterItem. The item's type, exposed through getItemViewType, picks the holder
 * class in onCreateViewHolder and the bind path in onBindViewHolder, so both must agree for the
 * casts there to hold. Binding writes typed text back into the item's Note and routes edit, delete
 * and image taps, as well as picture fetches, to the InteractionHandler supplied by the host.
 */
package com.ixsaren.me_tab.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemNotesFormPicNoteBinding
import com.ixsaren.event.databinding.ItemNotesFormTextNoteBinding
import com.ixsaren.me_tab.models.Note
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class NotesFormAdapter(val context: Context,
                       private val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {

    /**
     * Host callbacks: fetchPicNoteFile is requested while binding, the others on user taps.
     */
    interface InteractionHandler {
        fun onEditTextNoteClicked(note: Note)
        fun onDeleteNoteClicked(note: Note)
        fun onPicNoteClicked(note: Note)
        fun fetchPicNoteFile(note: Note)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (NotesFormAdapterItem.Type.fromValue(viewType)) {
            NotesFormAdapterItem.Type.TEXT_NOTE ->
                return ViewHolderNotesFormTextNote(ItemNotesFormTextNoteBinding.inflate(inflater, viewGroup, false))
            NotesFormAdapterItem.Type.PIC_NOTE ->
                return ViewHolderNotesFormPicNote(ItemNotesFormPicNoteBinding.inflate(inflater, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the holder having been created for the same view type, which
        // getItemViewType supplies from the same item.
        when (NotesFormAdapterItem.Type.fromValue(getItemViewType(position))) {
            NotesFormAdapterItem.Type.TEXT_NOTE ->
                initHolderTextNote(holder as ViewHolderNotesFormTextNote, position)
            NotesFormAdapterItem.Type.PIC_NOTE ->
                initHolderPicNote(holder as ViewHolderNotesFormPicNote, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Data
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun getItem(position: Int): NotesFormAdapterItem {
        // Out-of-range positions yield a default item whose type is TEXT_NOTE.
        if (position >= itemCount)
            return NotesFormAdapterItem()
        return currentList[position] as NotesFormAdapterItem
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // UI
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun initHolderTextNote(holder: ViewHolderNotesFormTextNote, position: Int) {
        val item = getItem(position)

        // Every text change copies the field's text into the item's Note, so the typed text lives
        // in the Note held by the item.
        holder.binding.inputTextNote.accessor.setTextChangedListener {
            item.note.note = it.accessor.text
            // The typing event is tracked at most once per item: didTextNoteChange latches to true
            // after the first change made in edit mode.
            if (item.isTextNoteEdit && !item.didTextNoteChange) {
                Tracking.GATrackWithCustomCategory("personal_notes", "start_typing_note", item.note.eventId + ", " + item.note.sessionId)
                item.didTextNoteChange = true
            }
        }
        // Text is set only when it differs, so rebinding an unchanged note does not call setText.
        if (holder.binding.inputTextNote.accessor.text != item.note.note)
            holder.binding.inputTextNote.accessor.setText(item.note.note)

        // Edit mode swaps the edit button for delete and focuses the field with the cursor at the
        // end; otherwise the field is unfocused and disabled.
        if (item.isTextNoteEdit) {
            holder.binding.btnEdit.visibility = View.GONE
            holder.binding.btnDelete.visibility = View.VISIBLE
            holder.binding.inputTextNote.accessor.setStatus(IxsarenInputText.Status.Normal)
            holder.binding.inputTextNote.requestFocus()
            holder.binding.inputTextNote.accessor.setCursorToEnd()
        } else {
            holder.binding.btnEdit.visibility = View.VISIBLE
            holder.binding.btnDelete.visibility = View.GONE
            holder.binding.inputTextNote.clearFocus()
            holder.binding.inputTextNote.accessor.setStatus(IxsarenInputText.Status.Disabled)
        }

        holder.binding.btnEdit.setOnClickListener { handler.onEditTextNoteClicked(item.note) }
        holder.binding.btnDelete.setOnClickListener { handler.onDeleteNoteClicked(item.note) }
    }

    private fun initHolderPicNote(holder: ViewHolderNotesFormPicNote, position: Int) {
        val item = getItem(position)
        // A URI takes priority; with no URI but a non-empty image ID, a placeholder is shown and
        // the host is asked to fetch the file, which repeats on every bind while the URI stays
        // null.
        if (item.note.noteImageUri != null) {
            UIUtil.setImageView(context, item.note.noteImageUri.toString(), R.drawable.ixsaren_image_placeholder, holder.binding.ivImage)
        } else if (item.note.noteImageId.isNotEmpty()) {
            holder.binding.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ixsaren_image_placeholder))
            handler.fetchPicNoteFile(item.note)
        }
        holder.binding.ivImage.setOnClickListener { handler.onPicNoteClicked(item.note) }

        holder.binding.btnDelete.setOnClickListener { handler.onDeleteNoteClicked(item.note) }
    }
}
