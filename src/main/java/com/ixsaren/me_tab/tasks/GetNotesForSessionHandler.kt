/*
 * Replaces the stored notes for one session with the server's list. On success an IO coroutine
 * deletes the notes for sessionId, deserializes each entry of the "notes" array, and writes them
 * in one batch. After that it hands the raw response to the callback on the main thread. Failures
 * skip the database and forward the server's error message and type.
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

class GetNotesForSessionHandler(private val sessionId: String, private val callback: NotesTask.Callback?): IxsarenApiResponseHandler(null) {
    override fun onSuccess(response: Map<String, Any>) {
        // Deserialize and update Notes database in background thread
        CoroutineScope(Dispatchers.IO).launch {
            // Delete all notes for this session
            NoteDatabase.getInstance().noteDAO().deleteNotesForSession(sessionId)

            // Parse and insert all notes for this session to database
            val notes: ArrayList<Note> = ArrayList()
            val allNotes = ParsingUtil.safeGetArrayMap(response, "notes", arrayListOf())
            for (jsonNote in allNotes) {
                val note = Note()
                note.deserialize(jsonNote)
                notes.add(note)
            }
            // Entries are written as received, with no check that they belong to sessionId.
            NoteDatabase.getInstance().noteDAO().insertOrReplace(notes)

            // Notify main thread
            withContext(Dispatchers.Main) {
                // The callback runs only after the write has finished and receives the raw
                // response, not the parsed list.
                callback?.onSuccess(response)
            }
        }
    }

    override fun onFailure() {
        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
    }
}
