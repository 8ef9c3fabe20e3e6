/*
 * Wraps the notes endpoints of the REST API in one singleton: each public call builds a request
 * through RetrofitService, enqueues it, and reports back through one of three callback interfaces.
 * The delete paths also change the local note database on the IO dispatcher, then switch to Main
 * before calling the callback, so callers can touch UI directly. syncOfflineNotes groups the notes
 * that need syncing by event and drives postNotesForEventInBulkSynchronously once per event. That
 * call blocks on the request and swaps the event's local rows for the server's copy. The isOffline
 * flag passed to callbacks is true only when a delete stayed local.
 */
package com.ixsaren.me_tab.tasks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.NetworkUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NotesTask {
    /**
     * Shared string keys for a notes-changed broadcast and its extra; senders and receivers must
     * use the same values.
     */
    const val BROADCAST_NOTES_UPDATED = "broadcast_notes_updated"
    const val BROADCAST_EXTRA_NOTES_UPDATED_FROM_SYNC = "broadcast_extra_notes_updated_from_sync"

    /**
     * The server's list replaces the local notes (GetAllNotesHandler), then the callback gets the
     * raw response map; with a null callback the local notes are still replaced.
     */
    fun getAllNotes(callback: Callback?) {
        val apiService = RetrofitService.getInterface()
        val call = apiService.getAllNotes(RetrofitService.composeRequestParams())
        call.enqueue(GetAllNotesHandler(callback))
    }

    fun getNotesForSession(eventId: String, sessionId: String, callback: Callback?) {
        val apiService = RetrofitService.getInterface()
        val call = apiService.getNotesForSession(
            eventId, sessionId, RetrofitService.composeRequestParams()
        )
        // The session ID goes to the handler so the response can be tied to that session.
        call.enqueue(GetNotesForSessionHandler(sessionId, callback))
    }

    fun postNoteForSession(note: Note, callback: CallbackForNoteUpdate?) {
        val apiService = RetrofitService.getInterface()
        // Sent as multipart parts; the image URI may be null, and that null string goes to
        // getFileParam.
        val call = apiService.postNoteForSession(
            RetrofitService.getPartParam(note.eventId),
            RetrofitService.getPartParam(note.sessionId),
            RetrofitService.getPartParam(note.note),
            RetrofitService.getFileParam(note.noteImageUri?.toString()),
            RetrofitService.composePartMapParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                // The response is deserialized into the caller's own Note instance, so the caller
                // sees the server's fields on the object it already holds.
                note.deserialize(response)
                callback?.onSuccess(note, false)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun editNoteForSession(note: Note, callback: CallbackForNoteUpdate?) {
        val apiService = RetrofitService.getInterface()
        // Only the text is sent. On success the callback gets the same local note and the response
        // map is ignored.
        val call = apiService.editNoteForSession(
            note.eventId, note.sessionId, note.serverId,
            note.note, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(note, false)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun deleteNoteForSession(note: Note, callback: CallbackForNoteDelete?) {
        if (note.serverId.isEmpty()) { // Deleted offline note
            if (note.localId == 0L) { // the note is not in local database. No need to do anything.
                callback?.onSuccess(mapOf(), false)
                return
            }
            // A note with no server ID was never uploaded, so only its local row is removed, and
            // the callback reports isOffline as true.
            CoroutineScope(Dispatchers.IO).launch {
                val noteDao = NoteDatabase.getInstance().noteDAO()
                noteDao.deleteNotes(listOf(note))
                withContext(Dispatchers.Main) { callback?.onSuccess(mapOf(), true) }
            }
            return
        }
        // The server delete runs first, and the local row is removed only after it succeeds, so a
        // failed request leaves the note in place locally.
        RetrofitService.getInterface().deleteNoteForSession(
            note.eventId, note.sessionId, note.serverId, RetrofitService.composeRequestParams()
        ).also {
            it.enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any?>) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val noteDao = NoteDatabase.getInstance().noteDAO()
                        noteDao.deleteNotes(listOf(note))
                        withContext(Dispatchers.Main) { callback?.onSuccess(response, false) }
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                }
            })
        }
    }

    /**
     * Post all notes for an event in bulk, then replace the event's local notes with the notes
     * returned by the server. Deleted notes are sent with an empty text.
     *
     * @param eventId the event ID of all notes.
     * @param notes list of {@link Note}
     * @return true if the request succeeded. False otherwise.
     */
    internal suspend fun postNotesForEventInBulkSynchronously(
        eventId: String,
        notes: List<Note>
    ): Boolean {
        // Each note becomes a small map; for example, a deleted note with serverId "42" and
        // sessionId "s1" yields {"note_id":"42","session_id":"s1","text":""}, and a note never
        // uploaded sends an empty note_id.
        val requestParams = notes.map {
            mapOf("note_id" to it.serverId, "session_id" to it.sessionId,
                "text" to if (it.isDeleted) "" else it.note)
        }
        val requestParamsString = JSONUtil.stringFromObject(requestParams)
        return try {
            val response = RetrofitService.getInterface().postNotesForEventInBulk(
                eventId, requestParamsString, RetrofitService.composeRequestParams(),
            ).execute()
            val resp = IxsarenApiResponseHandler.parseResponse(response)
            if (ParsingUtil.safeGetStr(resp, "result", "") == "success" && resp != null) {
                val noteDao = NoteDatabase.getInstance().noteDAO()
                // All local rows for the event are cleared before the server's list is inserted,
                // so any local note the server did not return is dropped.
                noteDao.deleteNotesForEvent(eventId)
                val notesData = ParsingUtil.safeGetArrayMap(resp, "notes", listOf())
                val insertingNote = mutableListOf<Note>()
                notesData.forEach{
                    val newNote = Note()
                    newNote.deserialize(it)
                    insertingNote.add(newNote)
                }
                // Only deserialized notes whose event matches the requested one are stored.
                noteDao.insertOrReplace(insertingNote.filter{
                    it.eventId == eventId
                })
                true
            } else {
                // On failure the message and error type are broadcast, with empty strings when
                // they are absent.
                val errorType = ParsingUtil.safeGetStr(resp, "error_type", "")
                val errorMsg = ParsingUtil.safeGetStr(resp, "msg", "")
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                false
            }
        } catch (e: Exception) {
            // Exceptions are reported to Crashlytics only when the device has network access.
            // Either way the method returns false.
            if (NetworkUtil.hasNetworkAccess(IxsarenApplication.getAppContext()))
                FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

    fun postNoteForCommunityMessage(note: Note, callback: CallbackForNoteUpdate?) {
        val apiService = RetrofitService.getInterface()
        // No note text is sent, only the identifiers of the community message.
        val call = apiService.postNoteForCommunityMessage(
            RetrofitService.getPartParam(note.eventId),
            RetrofitService.getPartParam(note.topicId),
            RetrofitService.getPartParam(note.msgId),
            RetrofitService.getPartParam(note.subMsgId),
            RetrofitService.composePartMapParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                // The callback gets a new Note built from the response, not the instance that was
                // passed in.
                val updatedNote = Note()
                updatedNote.deserialize(response)
                callback?.onSuccess(updatedNote, false)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun deleteNoteForCommunityMessage(note: Note, callback: CallbackForNoteDelete?) {
        val apiService = RetrofitService.getInterface()
        // Unlike the session delete, there is no local-only branch here; the server is always
        // called with the note's server ID.
        val call = apiService.deleteNoteForCommunityMessage(
            note.eventId, note.serverId, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                CoroutineScope(Dispatchers.IO).launch {
                    val noteDao = NoteDatabase.getInstance().noteDAO()
                    noteDao.deleteNotes(listOf(note))
                    withContext(Dispatchers.Main) { callback?.onSuccess(response, false) }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    suspend fun syncOfflineNotes(): Boolean {
        // Runs on the IO dispatcher because each bulk post executes its request synchronously.
        return withContext(Dispatchers.IO) {
            val noteDao = NoteDatabase.getInstance().noteDAO()
            var allSucceeded = true
            // Post the local notes of each event in one bulk request
            noteDao.getShouldSyncNotes().groupBy { it.eventId }.forEach { (eventId, notes) ->
                if (!postNotesForEventInBulkSynchronously(eventId, notes)) {
                    allSucceeded = false
                }
            }
            allSucceeded
        }
    }

    /**
     * Used for fetches; onSuccess receives the raw response map.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any?>)

        /**
         * Receives the server error message and type from the response handler; both may be null.
         */
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Used for posts and edits; isOffline is always false on the paths in this object.
     */
    interface CallbackForNoteUpdate {
        fun onSuccess(updatedNote: Note, isOffline: Boolean)

        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Used for deletes; the response map is empty when only the local row was removed.
     */
    interface CallbackForNoteDelete {
        fun onSuccess(response: Map<String, Any?>, isOffline: Boolean)

        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
