/*
 * Wraps a PreviewNote as an entry for NotesListAdapter, with a view type that is always NOTE.
 * isSameItem matches entries by session, profile and card ids, while hasSameContents compares the
 * whole PreviewNote.
 */
package com.ixsaren.me_tab.lists

import com.ixsaren.me_tab.models.PreviewNote
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

/**
 * +---------------------------------+
 * | NotesListAdapterItem.kt         |
 * +---------------------------------+
 *
 * This class is the data model of the item shown in adapter.
 * @see NotesListAdapter
 */
class NotesListAdapterItem: IxsarenRecyclerViewAdapterItem {

    /**
     * value is the int returned by getItemViewType.
     */
    enum class Type(val value: Int) {
        NOTE(0);
        companion object {
            /**
             * Every input, known or not, resolves to NOTE.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    NOTE.value -> NOTE
                    else -> NOTE
                }
            }
        }
    }

    var type: Type = Type.NOTE

    var previewNote: PreviewNote = PreviewNote()

    /**
     * Keeps the default PreviewNote; getItem uses this form for out-of-range positions.
     */
    constructor(){

    }
    constructor(previewNote: PreviewNote){
        this.previewNote = previewNote
    }

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is NotesListAdapterItem) {
            return false
        }
        // Identity is the triple of ids, so notes that share all three count as the same item even
        // if other fields differ.
        return previewNote.note.sessionId == otherItem.previewNote.note.sessionId &&
                previewNote.note.profileId == otherItem.previewNote.note.profileId &&
                previewNote.note.cardId == otherItem.previewNote.note.cardId
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is NotesListAdapterItem) {
            return false
        }
        // Relies on PreviewNote's equals to decide whether a matched row needs rebinding.
        return previewNote == otherItem.previewNote
    }
}
