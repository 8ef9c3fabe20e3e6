/*
 * Handles the reply to a session note request. On success, the server's "note" map is parsed into
 * a fresh Note, upserted on the IO dispatcher, given its new local id and handed to the callback
 * on the main thread. On failure, the passed-in note is either kept locally or the server error is
 * forwarded.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionNoteHandler(private val callback: NotesTask.CallbackForNoteUpdate?, private val note: Note) : IxsarenApiResponseHandler() {
    override fun onSuccess(response: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            val noteInfo = ParsingUtil.safeGetMap(response, "note", emptyMap())
            val updatedNote = Note()
            updatedNote.deserialize(noteInfo)
            val localId = NoteDatabase.getInstance().noteDAO().insertOrReplace(updatedNote)
            // The DAO returns row ids as a list, and the single upserted note's id is the first
            // entry.
            updatedNote.localId = localId[0]

            withContext(Dispatchers.Main) {
                callback?.onSuccess(updatedNote, false)
            }
        }
    }

    override fun onFailure() {
        // Without a server response, non-picture notes are stored locally and flagged for a later sync
        if (rawResponse == null && note.type != Note.Type.PIC) {
            CoroutineScope(Dispatchers.IO).launch {
                note.createTs = TimezoneConversionUtil.getCurrentTrustedUnixTs().toDouble()
                // Each timestamp reads the trusted clock separately, so the two values may differ
                // slightly.
                note.updateTs = TimezoneConversionUtil.getCurrentTrustedUnixTs().toDouble()
                note.shouldSync = true
                val localId = NoteDatabase.getInstance().noteDAO().insertOrReplace(note)
                note.localId = localId[0]
                withContext(Dispatchers.Main) {
                    callback?.onSuccess(note, true)
                }
            }
        } else {
            callback?.onFailure(serverErrorMsg, serverErrorType)
        }
    }
}
