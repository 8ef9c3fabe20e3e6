/*
 * Hands the edited note to the update callback without touching the local database.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note

fun editNoteForSessionSuccess(
    updatedNote: Note, 
    callback: NotesTask.CallbackForNoteUpdate?,
) {
    // A null callback makes this call do nothing.
    callback?.onSuccess(updatedNote, false)
}
