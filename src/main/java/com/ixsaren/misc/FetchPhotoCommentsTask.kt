/*
 * Downloads photo comments for an event page by page, stores them in the local photo database and
 * announces each outcome with a local broadcast carrying the event ID and a success flag. A
 * per-event flag blocks a second run for the same event while one is active. Paging position lives
 * in BatchUtil: each response's ts_start, ts_end and next_index are saved and read back for the
 * next request, so a later run resumes there.
 */
package com.ixsaren.misc

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.model.db.photo.PhotoComment
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FetchPhotoCommentsTask {

    const val FETCH_PHOTO_COMMENTS_TASK_RESULT = "fetch_photo_comments_task_result"
    const val EVENT_ID = "event_id"
    const val SUCCESS = "success"

    /**
     * When a run ends its entry is set to false rather than removed, so lookups must check the
     * value and not only the key.
     */
    private val isExecutingForEvent = HashMap<String?, Boolean>()

    @Synchronized
    fun executeForEvent(eventID: String?) {
        if (isExecutingForEvent(eventID) || eventID.isNullOrEmpty()) return

        isExecutingForEvent[eventID] = true
        fetch(eventID)
    }

    @Synchronized
    fun isExecutingForEvent(eventID: String?): Boolean {
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID] == true
    }

    ////////////////////////////////////////////

    private fun fetch(eventID: String) {
        PhotoDatabase.getInstance()

        val tsInfo = BatchUtil.getPhotoCommentsBatchAPITimeStamp(eventID)
        val tsStart = ParsingUtil.safeGetStr(tsInfo, "ts_start", "")
        val tsEnd = ParsingUtil.safeGetStr(tsInfo, "ts_end", "")
        val nextIndex = ParsingUtil.safeGetStr(tsInfo, "next_index", "")

        RetrofitService.getInterface().getEventPhotoCommentList(
            eventID, tsStart, tsEnd, nextIndex,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String?, Any?>) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (response.containsKey("list")) {
                        val arr: List<Map<String?, Any?>> = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                        processComments(arr)
                    }

                    tsInfo["ts_start"] = ParsingUtil.safeGetStr(response, "ts_start", "")
                    tsInfo["ts_end"] = ParsingUtil.safeGetStr(response, "ts_end", "")
                    tsInfo["next_index"] = ParsingUtil.safeGetStr(response, "next_index", "")
                    BatchUtil.setPhotoCommentsBatchAPITimeStamp(eventID, tsInfo)

                    // A missing next_index counts as "0", meaning no more pages. For example, "20"
                    // was just saved into tsInfo, so the next request sends it and the flag stays
                    // set, while "0" clears the flag. Both paths broadcast success.
                    if (ParsingUtil.safeGetStr(response, "next_index", "0") != "0") {
                        fetch(eventID) // Continue fetching
                        broadcast(eventID, true)
                    } else {
                        synchronized(FetchPhotoCommentsTask) { isExecutingForEvent[eventID] = false }
                        broadcast(eventID, true)
                    }
                }.start()
            }

            override fun onFailure() {
                broadcast(eventID, false)
                synchronized(FetchPhotoCommentsTask) { isExecutingForEvent[eventID] = false }
            }

            // A silent failure clears the flag without broadcasting, so listeners hear nothing for
            // that page.
            override fun onSilentFailure() {
                synchronized(FetchPhotoCommentsTask) { isExecutingForEvent[eventID] = false }
            }
        })
    }

    suspend fun processComments(rawComments: List<Map<String?, Any?>>) {
        val db = PhotoDatabase.getInstance()

        val comments: MutableList<PhotoComment> = ArrayList()
        rawComments.forEach { rCom ->
            val slideID = ParsingUtil.safeGetStr(rCom, "slide_id", "")
            // Each slide's stored comments are deleted first, so the server's list replaces them
            // rather than adding to them. The whole batch is inserted in one call after all slides
            // are read.
            db.photoCommentDAO().delete(slideID) // Removes old comments
            ParsingUtil.safeGetArrayMap(rCom, "comments", ArrayList()).forEach { store ->
                val pc = PhotoComment()
                pc.deserializeRequest(slideID, store)
                comments.add(pc)
            }
        }

        db.photoCommentDAO().insertOrReplace(comments)
    }

    ////////////////////////////////////////////

    private fun broadcast(eventID: String, success: Boolean) {
        val intent = Intent(FETCH_PHOTO_COMMENTS_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        intent.putExtra(EVENT_ID, eventID)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
