package com.ixsaren.me_tab.models

/**
 * Counts default to zero for an empty preview.
 */
data class PreviewNote(
    val note: Note = Note(),
    val textNoteCount: Int = 0, // Only text notes
    val picNoteCount: Int = 0, // Only pic notes
)
