package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete the given note in local database asynchronously using Coroutine.
 * @param note the note to be deleted
 * @param callback notified on the main thread once the note is deleted
 */
suspend fun deleteNoteForSessionCoroutine(
    note: Note, 
    callback: NotesTask.CallbackForNoteDelete?,
) {
    // Runs on the caller's dispatcher, so the caller must already be off the main thread for this
    // database call.
    NoteDatabase.getInstance().noteDAO().deleteNotes(listOf(note))
    withContext(Dispatchers.Main) {
        if (callback == null) return@withContext
        // An empty response and offline flag false mean the delete finished locally.
        callback.onSuccess(mapOf(), false)
    }
}
