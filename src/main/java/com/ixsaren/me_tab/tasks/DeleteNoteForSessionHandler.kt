package com.ixsaren.me_tab.tasks

import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteNoteForSessionHandler(
    private val note: Note,
    private val callback: NotesTask.CallbackForNoteDelete?,
) : IxsarenApiResponseHandler() {
    override fun onSuccess(
        response: Map<String, Any>,
    ) {
        // Database work goes to the IO dispatcher because onSuccess gives no thread guarantee for
        // the delete.
        CoroutineScope(Dispatchers.IO).launch {
            // Delete note from local database
            NoteDatabase.getInstance().noteDAO().deleteNotes(listOf(note))
            // Switch to main thread to notify the callback
            withContext(Dispatchers.Main) {
                callback?.onSuccess(response, false)
            }
        }
    }

    /**
     * A failure with no raw response is treated as offline, while a server reply is passed on as
     * an error.
     */
    override fun onFailure() {
        // No response from the server
        if (rawResponse == null) {
            CoroutineScope(Dispatchers.IO).launch {
                // Mark note as "deleted" in db
                NoteDatabase.getInstance().noteDAO().markNoteAsDeleted(note.localId)
                // Switch to main thread to notify the callback
                withContext(Dispatchers.Main) {
                    // Report success with the offline flag set
                    callback?.onSuccess(mapOf(), true)
                }
            }
            // Returns so the offline path never also reports the server error below.
            return
        }

        // The note stays in the database because the server rejected the delete.
        callback?.onFailure(serverErrorMsg, serverErrorType)
    }
}
