/*
 * Fetches an event's passport contest data from the server, saves its preview info through
 * EventUtil and merges its exhibitor list into the exhibitor database, then reports the result by
 * local broadcast. execute rejects empty IDs and skips events whose request is still in flight,
 * and fetch enqueues the call. Every handler callback clears that in-flight flag first.
 * processExhibitorsList sorts each received exhibitor into a new row to insert or a stored row
 * whose preview is updated. Receivers filter on the result action and read the success flag and
 * the two error extras.
 */
package com.ixsaren.event.expo.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object GetPassportContestInfoTask {

    /**
     * Action of the result broadcast; the three constants below are the extra keys receivers read
     * from it.
     */
    const val GET_PASSPORT_CONTEST_INFO_TASK_RESULT = "get_passport_contest_info_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    /**
     * In-flight flag per event ID, set to true by execute and back to false by each handler
     * callback; a missing key counts as not running.
     */
    var isExecutingForEvent: MutableMap<String, Boolean> = HashMap()
        private set

    /************************************************************
        Execute and fetch logics
     ************************************************************/
    fun execute(eventID: String) {
        if (eventID.isEmpty()) {
            return
        }
        // A second call for an event whose request has not returned yet is dropped, so that event
        // gets no new request until the first one ends.
        if (isExecutingForEvent[eventID] == true) {
            return
        }
        isExecutingForEvent[eventID] = true
        fetch(eventID)
    }

    private fun fetch(eventID: String) {
        RetrofitService.getInterface().getPassportContestInfo(
                eventID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String, Any>) {
                // Cleared before any processing, so execute accepts this event again from here on.
                isExecutingForEvent[eventID] = false
                // Skip processing for cached responses
                if (!response.containsKey("cache") ||
                    response["cache"] != "yes") {

                    // Save contest preview info
                    EventUtil.setPassportContestPreviewInfo(
                            eventID,
                            ParsingUtil.safeGetMap(response, "passport_contest",
                                    HashMap<String, Any>())
                    )

                    val exhibitorMaps = ParsingUtil.safeGetArrayMap(response, "list",
                            ArrayList())

                    // Save exhibitor info to DB, in one transaction so that the exhibitor list's
                    // full rows, written meanwhile by its own thread, are not replaced by previews
                    ExhibitorDatabase.getInstance().runInTransaction { processExhibitorsList(eventID, exhibitorMaps) }
                }

                // Success is broadcast for cached responses too, even though nothing from them was
                // saved.
                broadcast(true, null, null)
            }

            override fun onFailure() {
                isExecutingForEvent[eventID] = false
                // serverErrorMsg and serverErrorType come from the response handler base class.
                broadcast(false, serverErrorMsg, serverErrorType)
            }

            override fun onSilentFailure() {
                // A silent failure clears the flag but broadcasts nothing, so receivers hear
                // nothing about this request.
                isExecutingForEvent[eventID] = false
            }
        })
    }

    /************************************************************
        Response processing logics
     ************************************************************/

    private fun processExhibitorsList(eventID: String, exhibitorMaps: List<Map<String, Any>>) {
        val toSave = ArrayList<Exhibitor>()
        val toUpdatePreview = ArrayList<Exhibitor>()
        val DAO = ExhibitorDatabase.getInstance().exhibitorDAO()
        // IDs already stored for this event, as a Set for cheap lookups in the loop. Example:
        // stored {A, B} and received [B, C] puts C in toSave and B in toUpdatePreview.
        val local = DAO.getExistingExhibitorIDsForEvent(eventID).toSet()

        for (map in exhibitorMaps) {
            val exhibitor = Exhibitor()
            exhibitor.deserializeRequest(eventID, map)
            if (local.contains(exhibitor.id)) {
                toUpdatePreview.add(exhibitor)
            } else {
                toSave.add(exhibitor)
            }
        }

        // insertOrReplace only gets IDs that were not stored yet; rows already present go through
        // updatePreviewInfo instead.
        DAO.insertOrReplace(toSave)
        DAO.updatePreviewInfo(toUpdatePreview)
    }

    /************************************************************
        Broadcast logics
     ************************************************************/
    fun broadcast(success: Boolean, serverErrorMsg: String?, serverErrorType: String?) {
        // Both error extras are null on success.
        val intent = Intent(GET_PASSPORT_CONTEST_INFO_TASK_RESULT).apply {
            putExtra(SUCCESS, success)
            putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
            putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        }
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
