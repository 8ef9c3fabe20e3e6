/*
 * Pulls an event's artifact interactions in pages, resuming from a batch position (ts_start,
 * next_index) saved through BatchUtil, and writes interaction rows and view counts to the
 * database. A per-event flag, guarded by the object's lock, stops executeForEvent from starting a
 * second chain while one is running. The flag stays set across every page and is cleared only when
 * the chain ends or fails. Each page's result is announced through a local broadcast carrying
 * success, update and error extras. Response processing runs on a new thread, and any further page
 * is requested from that thread.
 */
package com.ixsaren.event.artifacts_center.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil

object FetchArtifactInteractionsListTask {
    const val FETCH_ARTIFACT_INTERACTIONS_LIST_TASK_RESULT = "fetch_artifact_interactions_list_task_result"
    const val SUCCESS = "success"
    const val EVENT_ID = "event_id"
    const val ARTIFACT_INTERACTIONS_UPDATES = "artifact_interactions_updated"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    /** Prevents multiple network call if executeForEvent is called multiple times. */
    private val isExecutingForEvent = HashMap<String, Boolean?>()

    /**
     * Fetches and stores the artifact interactions batch data for the event.
     */
    @Synchronized fun executeForEvent(eventID: String) {
        // The check and the set happen under the same lock, so two concurrent callers cannot both
        // start a chain for one event.
        if (isExecutingForEvent(eventID)) {
            return
        }
        setIsExecutingForEvent(eventID, true)
        fetch(eventID)
    }

    @Synchronized fun isExecutingForEvent(eventID: String): Boolean {
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID]!!
    }

    @Synchronized fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    internal fun fetch(eventID: String) {
        val timestampMap: Map<String, Any> = BatchUtil.getArtifactInteractionsBatchAPITimeStamp(eventID)
        // Both position values default to "0" when nothing has been saved for the event.
        val tsStart = ParsingUtil.safeGetStr(timestampMap, "ts_start", "0")
        val nextIndex = ParsingUtil.safeGetStr(timestampMap, "next_index", "0")
        RetrofitService.getInterface()
            .getArtifactInteractions(eventID, tsStart, nextIndex, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    broadcast(false, false, eventID, this.serverErrorMsg, this.serverErrorType)
                    setIsExecutingForEvent(eventID, false)
                }

                // A silent failure clears the flag without broadcasting, so listeners hear nothing
                // about it.
                override fun onSilentFailure() {
                    setIsExecutingForEvent(eventID, false)
                }

                override fun onSuccess(response: Map<String?, Any?>) {
                    Thread(Runnable {
                        var isCached = false
                        // Skip processing if the response is cached.
                        if (response.containsKey("cache") && "yes" == response["cache"]) {
                            isCached = true
                        }
                        var interactionsListUpdated = false

                        if (!isCached && response.containsKey("list")) {
                            val list: List<Map<String?, Any?>> = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                            processInteractionsList(list)
                            interactionsListUpdated = true
                        }
                        if (!isCached && response.containsKey("views")) {
                            val views: Map<String, Any?> = ParsingUtil.safeGetMap(response, "views", HashMap())
                            processViews(views)
                        }
                        broadcast(true, interactionsListUpdated, eventID, null, null)
                        // Store the batch position.
                        val timeStamp = HashMap<String, Any?>()
                        // Values absent from the response keep the position that this request was
                        // made with.
                        timeStamp["ts_start"] = ParsingUtil.safeGetStr(response, "ts_start", tsStart)
                        timeStamp["next_index"] = ParsingUtil.safeGetStr(response, "next_index", nextIndex)
                        BatchUtil.setArtifactInteractionsBatchAPITimeStamp(eventID, timeStamp)
                        // Batch API call finished if next index is empty or 0
                        val newNextIndex = ParsingUtil.safeGetStr(response, "next_index", "")!!
                        if (newNextIndex.length > 0
                            && newNextIndex != "0") {
                            fetch(eventID)
                        } else {
                            setIsExecutingForEvent(eventID, false)
                        }
                    }).start()
                }
            })
    }

    internal fun processViews(views: Map<String, Any?>) {
        // Update in db.
        ArtifactDatabase.getInstance().artifactInteractionsDAO().updateViewCount(views)
    }

    internal fun processInteractionsList(interactionsMaps: List<Map<String?, Any?>>) {
        val interactionsList: MutableList<ArtifactInteractions> = ArrayList()
        for (interactionsMap in interactionsMaps) {
            val interactions = ArtifactInteractions()
            interactions.deserialize(interactionsMap)
            interactionsList.add(interactions)
        }

        // The whole page is written in one insertOrReplace call with the list of rows.
        ArtifactDatabase.getInstance().artifactInteractionsDAO().insertOrReplace(interactionsList)
    }

    internal fun broadcast(success: Boolean, updated: Boolean, eventID: String, serverErrorMsg: String?, serverErrorType: String?) {
        val bcIntent = Intent(FETCH_ARTIFACT_INTERACTIONS_LIST_TASK_RESULT)
        bcIntent.putExtra(SUCCESS, success)
        bcIntent.putExtra(EVENT_ID, eventID)
        bcIntent.putExtra(ARTIFACT_INTERACTIONS_UPDATES, updated)
        bcIntent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        bcIntent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(bcIntent)
    }
}
