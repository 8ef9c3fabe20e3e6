/*
 * Downloads an event's photo list in batches and stores it in the local photo database.
 * executeForEvent prevents overlapping runs for the same event ID. fetch then reads the saved
 * batch stamps, requests one batch, and on success hands the response to a background thread that
 * stores photos, contest details and the new stamps. While the server returns a next_index other
 * than "0", fetch runs again and the event stays marked as executing. After the last batch the
 * mark is cleared, a result broadcast is sent and comment fetching starts for the same event.
 */
package com.ixsaren.misc

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object FetchPhotoListTask {

    /**
     * Intent action and extra keys used by broadcast; receivers use them to read the success flag,
     * the event ID and whether contest details changed.
     */
    const val FETCH_PHOTO_LIST_TASK_RESULT = "fetch_photo_list_task_result"
    const val EVENT_ID = "event_id"
    const val SUCCESS = "success"
    const val PHOTO_CONTEST_DETAIL_UPDATE = "photo_contest_detail_update"

    /**
     * Holds true per event ID while a fetch chain is running. Entries are set back to false rather
     * than removed, and every access holds the object's monitor.
     */
    private val isExecutingForEvent = HashMap<String, Boolean>()

    // ================================================================================
    // Public APIs
    // ================================================================================
    fun executeForEvent(eventID: String?) {
        // Null or empty IDs are ignored without sending any broadcast.
        if (eventID.isNullOrEmpty()) {
            return
        }
        // This is checked and set inside one synchronized block, so two calls at the same moment
        // cannot both pass the check.
        synchronized(this) {
            if (isExecutingForEvent(eventID)) {
                return
            }
            isExecutingForEvent[eventID] = true
        }
        // Runs outside the lock. The request is only enqueued, so this call returns without
        // waiting for the network.
        fetch(eventID)
    }

    @Synchronized
    fun isExecutingForEvent(eventID: String?): Boolean {
        // Returns false both for IDs never seen and for events whose last run finished or failed.
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID] == true
    }

    // ================================================================================
    // Internal Methods
    // ================================================================================
    private fun fetch(eventID: String) {
        // Stamps saved by the previous batch. On a first run the missing keys fall back to empty
        // strings.
        val batchStamps = BatchUtil.getPhotoBatchAPITimeStamp(eventID)
        val tsStart = ParsingUtil.safeGetStr(batchStamps, "ts_start", "")
        val tsEnd = ParsingUtil.safeGetStr(batchStamps, "ts_end", "")
        val nextIndex = ParsingUtil.safeGetStr(batchStamps, "next_index", "")

        RetrofitService.getInterface().getEventPhotoList(
            eventID, tsStart, tsEnd, nextIndex,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String, Any>) {
                // The work runs on a new thread because processPhotos blocks until the database
                // insert finishes.
                val thread = Thread {
                    // 1. Check if there is any data in this batch to be processed
                    if (response.containsKey("photos")) {
                        val photos = ParsingUtil.safeGetArrayMap(
                            response, "photos", ArrayList()
                        )
                        processPhotos(photos)
                    }

                    // 2. Update contest detail if there is any data
                    var updateContestDetail = false
                    if (response.containsKey("contest")) {
                        val contests = ParsingUtil.safeGetMap(
                            response, "contest", HashMap()
                        )
                        val phtoLikeDetail = ParsingUtil.safeGetMap(
                            contests, "like_contest", HashMap()
                        )
                        EventUtil.setEventPhotoLikeContestDetail(
                            eventID, phtoLikeDetail
                        )
                        val photoCaptionDetail = ParsingUtil.safeGetMap(
                            contests, "caption_contest", HashMap()
                        )
                        EventUtil.setEventPhotoCaptionContestDetail(
                            eventID, photoCaptionDetail
                        )
                        updateContestDetail = true
                    }

                    // 3. Save the batch stamps, then check if we have more batches to be fetched
                    // If next_index != 0, then it means there are more batches to be fetched
                    batchStamps["ts_start"] = ParsingUtil.safeGetStr(
                        response, "ts_start", ""
                    )
                    batchStamps["ts_end"] = ParsingUtil.safeGetStr(
                        response, "ts_end", ""
                    )
                    batchStamps["next_index"] = ParsingUtil.safeGetStr(
                        response, "next_index", ""
                    )
                    BatchUtil.setPhotoBatchAPITimeStamp(eventID, batchStamps)
                    // This default is "0" while the stored value defaults to "", so a response
                    // without next_index is saved as "" but compared as "0", which ends the chain.
                    val nextIndex = ParsingUtil.safeGetStr(response, "next_index", "0")
                    if (nextIndex != "0") {
                        // fetch re-reads the stamps just saved, so the next request continues from
                        // this batch. The flag stays true, so executeForEvent calls for this event
                        // return early meanwhile.
                        fetch(eventID)
                        broadcast(eventID, true, updateContestDetail)
                        return@Thread
                    }
                    // Cleared before the broadcast, so a receiver that calls isExecutingForEvent
                    // gets false.
                    synchronized(FetchPhotoListTask) { isExecutingForEvent[eventID] = false }
                    broadcast(eventID, true, updateContestDetail)
                    // Comments are fetched only after the final batch of photos has been stored.
                    FetchPhotoCommentsTask.executeForEvent(eventID)
                }
                thread.start()
            }
            override fun onFailure() {
                broadcast(eventID, false, false)
                synchronized(FetchPhotoListTask) { isExecutingForEvent[eventID] = false }
            }
            override fun onSilentFailure() {
                // Clears the flag without a broadcast, so listeners are not told that the fetch
                // ended.
                synchronized(FetchPhotoListTask) { isExecutingForEvent[eventID] = false }
            }
        })
    }

    private fun processPhotos(photos: List<Map<String, Any>>) {
        val newPhotos = ArrayList<Photo>()
        for (photo in photos) {
            val model = Photo()
            model.deserializeResponse(photo)
            // Photos marked deleted are removed locally and left out of the insert.
            if (model.isDeleted) {
                model.delete()
                continue
            }
            newPhotos.add(model)
        }
        // The insert completes before this returns, so the broadcast that follows arrives after
        // the rows are written.
        runBlocking(Dispatchers.IO) {
            PhotoDatabase.getInstance().photoDAO().insertOrReplace(newPhotos)
        }
    }

    private fun broadcast(
        eventID: String?,
        fetchSuccess: Boolean,
        updateContestDetail: Boolean
    ) {
        // Only receivers registered with LocalBroadcastManager for FETCH_PHOTO_LIST_TASK_RESULT
        // get this.
        val intent = Intent(FETCH_PHOTO_LIST_TASK_RESULT)
        intent.putExtra(SUCCESS, fetchSuccess)
        intent.putExtra(EVENT_ID, eventID)
        intent.putExtra(PHOTO_CONTEST_DETAIL_UPDATE, updateContestDetail)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

}
