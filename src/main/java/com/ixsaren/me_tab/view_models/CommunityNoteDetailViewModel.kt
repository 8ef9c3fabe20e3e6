package com.ixsaren.me_tab.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.me_tab.tasks.NotesTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.HashMap
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Community note detail page view model
 */
class CommunityNoteDetailViewModel(
    private val serverId: String
): ViewModel() {
    /**
     * Stays null until the first database load finishes, and also if no note matches serverId.
     */
    private val _communityNote = MutableLiveData<Note?>(null)
    val communityNote: LiveData<Note?> = _communityNote

    private val _updateNotesCallback = MutableLiveData<Map<String, Any>>()
    val updateNotesCallback: LiveData<Map<String, Any>> = _updateNotesCallback

    private val _isDeleting = MutableLiveData(false)
    val isDeleting: LiveData<Boolean> = _isDeleting

    /**
     * Set on the main thread after the first load, so observers can tell "not loaded yet" from "no
     * note found".
     */
    var didInitialize = false

    init {
        reloadData()
    }

    fun reloadData() {
        // The database is read off the main thread; LiveData is then set on Main because setValue
        // is main-thread only.
        viewModelScope.launch(Dispatchers.IO) {
            val note = NoteDatabase.getInstance().noteDAO().getNoteByServerId(serverId)
            withContext(Dispatchers.Main) {
                _communityNote.value = note
                didInitialize = true
            }
        }
    }

    /**
     * Get a string that shows when a community note is created, e.g. Wednesday, November 29, 2023, 9:51 AM
     */
    fun getPostedTimeAndDate(): String {
        if (communityNote.value == null) {
            return ""
        }
        return getTimeAndDate(communityNote.value!!.postTs.toString())
    }

    /**
     * Get a string that shows when a community note is saved, e.g. Wednesday, November 29, 2023, 9:51 AM
     */
    fun getSavedTimeAndDate(): String {
        if(communityNote.value == null) {
            return ""
        }
        return getTimeAndDate(communityNote.value!!.updateTs.toString())
    }

    /**
     * Get time and date according to time zone
     * @param dateTime a string that represents a datetime
     * @return String
     */
    private fun getTimeAndDate(dateTime: String): String {
        // Both branches use the same pattern; only the time zone differs, either the device's or
        // the event's. Throws if the note is null or parsing returns null.
        return if (EventUtil.shouldUseLocalTime(communityNote.value!!.eventId)) {
            // User's local time
            ParsingUtil.getDateTimeStringWithTimezone(dateTime, "EEEE, MMMM d',' yyyy',' h:mm a", TimeZone.getDefault().id)!!
        } else {
            // Show time according to event time zone
            ParsingUtil.getDateTimeStringWithTimezone(dateTime, "EEEE, MMMM d',' yyyy',' h:mm a",
                EventUtil.getTimezone(communityNote.value!!.eventId)
            )!!
        }
    }

    /**
     * Check if the note is a community comment or a threaded topic
     * @return Boolean true if the note is a threaded topic
     */
    fun getIsThreadedTopic():Boolean {
        // Throws when no note is loaded; callers must check communityNote first.
        return communityNote.value!!.subMsgId.isNotEmpty()
    }

    /**
     * Get the note's name and text formatted for sharing
     * @param context context used to load the string resource
     * @return (String) Message
     */
    fun getTextNotesConcatForSharing(context: Context): String {
        return context.getString(
            R.string.ebb_saved_message_notesShareText,
            communityNote.value!!.name,
            communityNote.value!!.note
        )
    }

    /**
     * Delete the saved note.
     */
    fun deleteNote() {
        // Nothing happens and no result is posted when the note is not loaded.
        if (communityNote.value == null) { return }
        _isDeleting.value = true
        // One map is filled by whichever callback fires; "succeed" is always set, and "isDelete"
        // is set only on success.
        val result = HashMap<String, Any>()
        NotesTask.deleteNoteForCommunityMessage(
            communityNote.value!!,
            object: NotesTask.CallbackForNoteDelete{
                // Null error values become empty strings so observers never read nulls.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    result["succeed"] = false
                    result["errorMsg"] = errorMsg?: ""
                    result["errorType"] = errorType ?: ""
                    _updateNotesCallback.value = result
                    _isDeleting.value = false
                }

                override fun onSuccess(response: Map<String, Any?>, isOffline: Boolean) {
                    result["succeed"] = true
                    result["isOffline"] = isOffline
                    result["isDelete"] = true
                    _updateNotesCallback.value = result
                    _isDeleting.value = false
                }
            }
        )
    }
}
