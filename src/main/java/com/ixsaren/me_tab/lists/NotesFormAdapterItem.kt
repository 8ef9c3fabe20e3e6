/*
 * Holds one row of the notes form: whether it is a text or picture note, the Note itself and its
 * edit flags, along with the comparisons that tell rows apart and detect changed content.
 */
package com.ixsaren.me_tab.lists

import com.ixsaren.me_tab.models.Note
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class NotesFormAdapterItem: IxsarenRecyclerViewAdapterItem {
    /**
     * Values serve as view types; fromValue turns any unknown int into TEXT_NOTE.
     */
    enum class Type(val value: Int) {
        TEXT_NOTE(0),
        PIC_NOTE(1);
        companion object {
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> TEXT_NOTE
                    1 -> PIC_NOTE
                    else -> TEXT_NOTE
                }
            }
        }
    }
    var type                = Type.TEXT_NOTE
    var note                = Note()
    var isTextNoteEdit      = false
    /**
     * Set by the adapter's text listener after the first change in edit mode; no constructor sets
     * it, and hasSameContents ignores it.
     */
    var didTextNoteChange   = false

    constructor() {}
    constructor(type: Type, note: Note) {
        this.type = type
        this.note = note
    }
    constructor(type: Type, note: Note, isTextNoteEdit: Boolean) {
        this.type = type
        this.note = note
        this.isTextNoteEdit = isTextNoteEdit
    }

    //////////////////////////////////////////////////////////////////////////////
    // IxsarenRecyclerViewAdapterItem
    //////////////////////////////////////////////////////////////////////////////

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is NotesFormAdapterItem) return false
        // Identity is delegated to Note.isSameNote.
        return this.note.isSameNote(otherItem.note)
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is NotesFormAdapterItem) return false
        // Content equality uses the Note's own equals plus the edit flag, so toggling edit mode
        // alone marks the row as changed.
        return this.note               == otherItem.note &&
               this.isTextNoteEdit     == otherItem.isTextNoteEdit
    }
}
