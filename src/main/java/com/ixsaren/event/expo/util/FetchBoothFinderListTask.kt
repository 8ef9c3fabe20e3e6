/*
 * Fetches an event's booth finder exhibitor list from the server, merges it into the local
 * exhibitor database and reports the result through a local broadcast. executeForEvent allows one
 * request per event ID at a time by setting a flag in a synchronized map. Every response path
 * clears that flag again: success, silent failure and failure. A successful response that is not
 * marked as cached and carries a "list" is merged row by row. Listeners then receive an intent
 * holding the success flag and any server error message and type.
 */
package com.ixsaren.event.expo.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object FetchBoothFinderListTask {
    const val FETCH_BOOTH_FINDER_LIST_TASK_RESULT = "fetch_booth_finder_list_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    // Whether the task is executing in background for this event.
    private val isExecutingForEvent = HashMap<String, Boolean>()
    /**
     * The check and the set run under the object's lock, so two callers for the same event cannot
     * both start a request; the flag stays true until a response callback clears it.
     */
    @Synchronized fun executeForEvent(eventID: String) {
        if (isExecutingForEvent(eventID)) { return }
        setIsExecutingForEvent(eventID, true)
        fetch(eventID)
    }

    @Synchronized fun isExecutingForEvent(eventID: String): Boolean {
        // containsKey is checked first, so an absent event returns false before the !! is reached.
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID]!!
    }

    @Synchronized fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    /**
     * Fetch booth finder list.
     */
    private fun fetch(eventID: String) {
        val call = RetrofitService.getInterface().getBoothFinderList(
            eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(json: Map<String, Any>) {
                // cache: yes
                if (!json.containsKey("cache") || "yes" != json["cache"]) {
                    if (json.containsKey("list")) {
                        processResponse(eventID, ParsingUtil.safeGetArrayMap(json, "list", ArrayList()))
                    }
                }
                broadcast(true, null,null)
                setIsExecutingForEvent(eventID, false)
            }
            // A silent failure only frees the event for another attempt; listeners get no
            // broadcast.
            override fun onSilentFailure() {
                setIsExecutingForEvent(eventID, false)
            }
            override fun onFailure() {
                // serverErrorMsg and serverErrorType come from the response handler and travel as
                // intent extras.
                broadcast(false, serverErrorMsg, serverErrorType)
                setIsExecutingForEvent(eventID, false)
            }
        })
    }

    /**
     * Process booth finder list json response.
     */
    fun processResponse(eventID: String, exhibitorMaps: List<Map<String, Any>>) {
        // For each map, if the database already holds an exhibitor with the same id and event,
        // that stored object is updated from the parsed one and kept in place of it.
        val exhibitors = exhibitorMaps.map {
            val exhibitor = Exhibitor().apply { deserializeRequest(eventID, it) }
            val previous = ExhibitorDatabase.getInstance(
                ).exhibitorDAO(
                ).getExhibitor(exhibitor.id, eventID)
            if (previous != null) {
                previous.updateWithPreviewInfoFromMyBoothFinder(exhibitor)
                previous
            } else {
                exhibitor
            }
        }
        // All exhibitors are written in one insertOrReplace call; an empty list writes nothing
        // new.
        ExhibitorDatabase.getInstance().exhibitorDAO().insertOrReplace(exhibitors)
    }

    /**
     * Broadcast update finish.
     */
    private fun broadcast(
        success: Boolean,
        serverErrorMsg: String?, serverErrorType: String?
    ) {
        // On success both error extras are null, so receivers should read them only when SUCCESS
        // is false.
        val intent = Intent(FETCH_BOOTH_FINDER_LIST_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        intent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
