/*
 * Turns a successful community-message note reply into a stored Note. The "note" map is parsed and
 * upserted on the IO dispatcher, then the optional callback receives the note on the main thread.
 * Failures pass the server error through.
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

class CommunityMessageNoteHandler(private val callback: NotesTask.CallbackForNoteUpdate?) : IxsarenApiResponseHandler() {
    override fun onSuccess(response: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            // A missing "note" entry falls back to an empty map, which is still deserialized and
            // stored.
            val noteInfo = ParsingUtil.safeGetMap(response, "note", emptyMap())
            val note = Note()
            note.deserialize(noteInfo)
            NoteDatabase.getInstance().noteDAO().insertOrReplace(note)
            withContext(Dispatchers.Main) {
                callback?.onSuccess(note, false)
            }
        }
    }

    override fun onFailure() {
        callback?.onFailure(serverErrorMsg, serverErrorType)
    }
}
