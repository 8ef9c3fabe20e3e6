/*
 * Pulls exhibitor interaction records and view counts for an event page by page, resuming from a
 * cursor (ts_start, next_index) that BatchUtil stores. executeForEvent sets a synchronized
 * per-event flag, so each event has one paging chain at a time. Each successful page is processed
 * on a new thread, which writes the list and views unless the page is marked as cached,
 * broadcasts, and saves the returned cursor. It then calls fetch again while next_index is neither
 * empty nor "0". The flag is cleared only when paging ends or a request fails. Every page produces
 * its own broadcast, and its update extra is true only when an interactions list was stored.
 */
package com.ixsaren.event.expo.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil

object FetchExhibitorsInteractionsTask {

    const val FETCH_EXHIBITORS_INTER_TASK_RESULT = "fetch_exhibitors_inter_task_result"
    const val SUCCESS = "success"
    /**
     * Extra that tells receivers whether this page stored interaction records.
     */
    private const val INTER_UPDATES = "inter_updates"

    // Whether the task is executing in background for this event.
    private val isExecutingForEvent: MutableMap<String, Boolean> = HashMap()
    /**
     * Later pages call fetch directly rather than this method, so the flag set here covers the
     * whole chain.
     */
    @Synchronized fun executeForEvent(eventID: String) {
        if (isExecutingForEvent(eventID)) return
        setIsExecutingForEvent(eventID, true)
        fetch(eventID)
    }

    @Synchronized
    fun isExecutingForEvent(eventID: String): Boolean {
        // Comparing with true avoids !!, so an absent or false entry returns false.
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID] == true
    }

    @Synchronized
    fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    /**
     * Fetch exhibitors interactions and view counts, page by page (ts_start, next_index)
     */
    private fun fetch(eventID: String) {
        // Get time stamp
        val tsMap = BatchUtil.getExhibitorInteractionsBatchAPITimeStamp(eventID)
        // With no stored cursor, both values default to "0".
        val timestamp = ParsingUtil.safeGetStr(tsMap, "ts_start", "0")
        val index = ParsingUtil.safeGetStr(tsMap, "next_index", "0")

        val call = RetrofitService.getInterface().getExhibitorListInteraction(
            eventID, timestamp, index,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(json: Map<String, Any?>) {
                // Database writes and the next page request run on a new plain thread, so each
                // page starts a fresh thread.
                Thread {
                    var shouldBroadcastViewsUpdates = false
                    // cache: yes
                    val isFromCache = (json.containsKey("cache") && "yes" == json["cache"])

                    if (!isFromCache && json.containsKey("list")) {
                        // The update flag follows only the list; a page holding just "views"
                        // broadcasts false.
                        shouldBroadcastViewsUpdates = true
                        processInteractionsList(
                            ParsingUtil.safeGetArrayMap(json, "list", ArrayList()))
                    }
                    if (!isFromCache && json.containsKey("views")) {
                        // The whole views map goes to updateViewCount in one call.
                        processViews(ParsingUtil.safeGetMap(json, "views", HashMap()))
                    }

                    // Success is broadcast for every page, cached or not, before the cursor is
                    // saved.
                    broadcast(true, shouldBroadcastViewsUpdates)
                    // Save time stamp
                    if (json.containsKey("ts_start")) {
                        val tsMapNew: MutableMap<String, Any?> = HashMap()
                        tsMapNew["ts_start"] = ParsingUtil.safeGetStr(json, "ts_start", timestamp)
                        tsMapNew["next_index"] = ParsingUtil.safeGetStr(json, "next_index", "")
                        BatchUtil.setExhibitorInteractionsBatchAPITimeStamp(eventID, tsMapNew)
                    }
                    // Continue fetching while there is a next page
                    if (ParsingUtil.safeGetStr(json, "next_index", "").isNotEmpty() &&  ParsingUtil.safeGetStr(json, "next_index", "") != "0") {
                        // fetch reads the cursor back from BatchUtil, so the save above must come
                        // first for the request to move forward.
                        fetch(eventID)
                    } else {
                        setIsExecutingForEvent(eventID, false)
                    }
                }.start()
            }
            // A failure stops the chain; the cursor from the last saved page stays stored, so the
            // next executeForEvent resumes from it.
            override fun onFailure() {
                broadcast(false, false)
                setIsExecutingForEvent(eventID, false)
            }

            // A silent failure frees the event without broadcasting.
            override fun onSilentFailure() {
                setIsExecutingForEvent(eventID, false)
            }
        })
    }

    private fun processInteractionsList(list: List<Map<String, Any>>) {
        val interactions: MutableList<ExhibitorInteractions> = ArrayList()
        list.forEach {
            val interaction = ExhibitorInteractions().apply { deserialize(it) }
            interactions.add(interaction)
        }
        // All interactions from a page are written in one batch call.
        ExhibitorDatabase.getInstance().exhibitorInteractionsDAO().insertOrReplace(interactions)
    }

    private fun processViews(views: Map<String, Any>) {
        ExhibitorDatabase.getInstance().exhibitorInteractionsDAO().updateViewCount(views)
    }

    private fun broadcast(success: Boolean, anyUpdate: Boolean) {
        val intent = Intent(FETCH_EXHIBITORS_INTER_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        intent.putExtra(INTER_UPDATES, anyUpdate)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
