/*
 * Handles the server reply to a note edit. On success an IO coroutine deserializes the returned
 * note, keeps the local note's localId, writes it with insertOrReplace and then passes it to
 * editNoteForSessionSuccess on the main thread. On failure, a missing raw response sends the
 * original note to editNoteForSessionFailure on IO, while a server reply forwards its error
 * message and type to the callback.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditNoteForSessionHandler(private val note: Note, private val callback: NotesTask.CallbackForNoteUpdate?): IxsarenApiResponseHandler() {
    override fun onSuccess(response: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            // An empty map is the fallback when the reply has no "note" entry.
            val jsonNote = ParsingUtil.safeGetMap(response, "note", mapOf())
            val updatedNote = Note()
            updatedNote.deserialize(jsonNote)
            // Preserve local ID
            updatedNote.localId = note.localId

            // Update note in local db
            NoteDatabase.getInstance().noteDAO().insertOrReplace(updatedNote)

            // Notify main thread of success
            withContext(Dispatchers.Main){
                editNoteForSessionSuccess(updatedNote, callback)
            }
        }
    }

    override fun onFailure() {
        // Only a null raw response takes the no-reply path; any server reply, even an error,
        // reaches the callback directly.
        if (getRawResponse() == null) {
            // No response from the server
            CoroutineScope(Dispatchers.IO).launch {
                editNoteForSessionFailure(note, callback)
            }
        }
        else {
            callback?.onFailure(getServerErrorMsg(), getServerErrorType())
        }
    }
}
