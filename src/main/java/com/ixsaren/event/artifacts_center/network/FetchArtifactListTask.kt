/*
 * Pulls an event's artifacts from the backend page by page, stores them in the artifact database
 * and announces each page with a local broadcast. executeForEvent stops overlapping runs for the
 * same event. fetch reads the saved ts_start and next_index and requests one page. On success it
 * writes new and deleted artifacts on a background thread, saves the cursor, and calls itself
 * again while next_index is non-empty and not "0". The per-event flag is cleared when paging ends
 * or a request fails, so a later call can start again.
 */
package com.ixsaren.event.artifacts_center.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil

// Fetches the artifacts of an event in batches into the artifact database, like
// FetchArtifactInteractionsListTask does for their interactions
object FetchArtifactListTask {
    const val FETCH_ARTIFACT_LIST_TASK_RESULT = "fetch_artifact_list_task_result"
    const val SUCCESS = "success"
    const val EVENT_ID = "event_id"
    const val ARTIFACTS_UPDATED = "artifacts_updated"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    /**
     * Keyed by event, so different events can fetch at the same time; reads and writes go through
     * the synchronized methods.
     */
    private val isExecutingForEvent = HashMap<String, Boolean>()

    /**
     * The check and the set happen under one lock, so a call made while a run is in progress
     * returns at once and no second run is queued.
     */
    @Synchronized fun executeForEvent(eventID: String) {
        if (isExecutingForEvent[eventID] == true) {
            return
        }
        isExecutingForEvent[eventID] = true
        fetch(eventID)
    }

    @Synchronized private fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    private fun fetch(eventID: String) {
        val timestampMap: Map<String, Any> = BatchUtil.getArtifactBatchAPITimeStamp(eventID)
        // With no saved cursor, the first request starts from "0" and "0".
        val tsStart = ParsingUtil.safeGetStr(timestampMap, "ts_start", "0")
        val nextIndex = ParsingUtil.safeGetStr(timestampMap, "next_index", "0")
        RetrofitService.getInterface()
            .getArtifacts(eventID, tsStart, nextIndex, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    // A failure broadcasts the backend error and clears the flag; a silent failure
                    // only clears the flag, so listeners hear nothing.
                    broadcast(false, false, eventID, serverErrorMsg, serverErrorType)
                    setIsExecutingForEvent(eventID, false)
                }

                override fun onSilentFailure() {
                    setIsExecutingForEvent(eventID, false)
                }

                override fun onSuccess(response: Map<String, Any>) {
                    // The database writes block, so they run on a new thread rather than in the
                    // response callback.
                    Thread {
                        // A cached response skips both the list and the deleted handling and is
                        // reported with updated false.
                        val isCached = "yes" == response["cache"]
                        var updated = false
                        if (!isCached && response.containsKey("list")) {
                            val artifacts = ParsingUtil.safeGetArrayMap(response, "list", ArrayList()).map {
                                Artifact().apply { deserializeRequest(eventID, it) }
                            }
                            ArtifactDatabase.getInstance().artifactDAO().insertOrReplace(artifacts)
                            updated = true
                        }
                        if (!isCached && response.containsKey("deleted")) {
                            ArtifactDatabase.getInstance().artifactDAO()
                                .deleteArtifacts(ParsingUtil.safeGetArray(response, "deleted", ArrayList<String>()))
                            updated = true
                        }
                        // Success is broadcast even when nothing changed, and ARTIFACTS_UPDATED
                        // tells listeners whether to reload.
                        broadcast(true, updated, eventID, null, null)
                        // Keys missing from the response keep the previous cursor values.
                        BatchUtil.setArtifactBatchAPITimeStamp(eventID, hashMapOf<String, Any>(
                            "ts_start" to ParsingUtil.safeGetStr(response, "ts_start", tsStart),
                            "next_index" to ParsingUtil.safeGetStr(response, "next_index", nextIndex)))
                        // A reply with next_index "40" saves it and fetches again from 40. A reply
                        // of "0" ends paging. A reply without the key also stops paging, but the
                        // old cursor stays saved and the next run starts from it.
                        val newNextIndex = ParsingUtil.safeGetStr(response, "next_index", "")
                        if (newNextIndex.isNotEmpty() && newNextIndex != "0") {
                            // The recursive call re-reads the cursor just saved, and the flag
                            // stays set across all pages.
                            fetch(eventID)
                        } else {
                            setIsExecutingForEvent(eventID, false)
                        }
                    }.start()
                }
            })
    }

    private fun broadcast(success: Boolean, updated: Boolean, eventID: String, serverErrorMsg: String?, serverErrorType: String?) {
        val bcIntent = Intent(FETCH_ARTIFACT_LIST_TASK_RESULT)
        bcIntent.putExtra(SUCCESS, success)
        bcIntent.putExtra(EVENT_ID, eventID)
        bcIntent.putExtra(ARTIFACTS_UPDATED, updated)
        bcIntent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        bcIntent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(bcIntent)
    }
}
