/*
 * Refreshes the whole local note store from a notes listing. On success an IO coroutine deletes
 * every stored note, deserializes each entry of the "notes" array, writes the batch with one
 * insertOrReplace call, and only then gives the raw response to the callback on the main thread.
 * Failures leave the database alone and forward the server's error message and type.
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

class GetAllNotesHandler(private val callback: NotesTask.Callback?): IxsarenApiResponseHandler(null) {
    override fun onSuccess(response: Map<String, Any>) {
        // Deserialize and update Notes database in background thread
        CoroutineScope(Dispatchers.IO).launch {
            // Because of this deletion, notes missing from the reply are dropped, and a missing or
            // empty array leaves the store empty.
            NoteDatabase.getInstance().noteDAO().deleteNotes()

            // Add all notes to database
            val notes: ArrayList<Note> = ArrayList()
            val allNotes = ParsingUtil.safeGetArrayMap(response, "notes", arrayListOf())
            for (jsonNote in allNotes) {
                val note = Note()
                note.deserialize(jsonNote)
                notes.add(note)
            }
            NoteDatabase.getInstance().noteDAO().insertOrReplace(notes)

            // Notify main thread
            withContext(Dispatchers.Main) {
                callback?.onSuccess(response)
            }
        }
    }

    override fun onFailure() {
        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
    }
}
