package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.util.TimezoneConversionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save the given note in local database asynchronously using Coroutine then notify the callback
 * @param updatedNote the note to be saved
 * @param callback notified on the main thread once the note is saved
 */
suspend fun editNoteForSessionFailure(
    updatedNote: Note, 
    callback: NotesTask.CallbackForNoteUpdate?,
) {
    // Stamps the local edit time so a later sync can order it against server copies.
    updatedNote.updateTs = TimezoneConversionUtil.getCurrentTrustedUnixTs().toDouble()
    // Flags the note so a later sync will push this unsent edit.
    updatedNote.shouldSync = true
    NoteDatabase.getInstance().noteDAO().insertOrReplace(updatedNote)
    withContext(Dispatchers.Main) { 
        callback?.onSuccess(updatedNote, true)
    }
}
