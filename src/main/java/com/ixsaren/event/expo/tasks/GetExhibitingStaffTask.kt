/*
 * Fetches the exhibiting staff list for one event from the REST API, replaces that event's stored
 * staff rows in the exhibitor database, and reports the outcome through a local broadcast. Control
 * runs from execute to fetch, then to one of the response callbacks, which call processResponses
 * and broadcast. The per-event flag map is shared by execute and the callbacks: execute sets the
 * flag, and each of the three callbacks clears it. Receivers listen for the result action and read
 * the success and error extras.
 */
package com.ixsaren.event.expo.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object GetExhibitingStaffTask {

    // Broadcast action and values
    const val GET_EXHIBITING_STAFF_TASK_RESULT = "get_exhibiting_staff_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    // key is eventID, values are boolean indicating whether or not it's executing
    var isExecutingForEvent: MutableMap<String, Boolean> = HashMap()
        private set

    fun execute(eventID: String) {
        if (eventID.isEmpty()) {
            return
        }
        val isExecuting = isExecutingForEvent[eventID] ?: false
        if (isExecuting) {
            return
        }
        // The flag is set before the request is queued, so a second execute for the same event
        // returns early until a callback clears it.
        isExecutingForEvent[eventID] = true

        fetch(eventID)
    }

    private fun fetch(eventID: String) {
        RetrofitService.getInterface()
            .getExhibitingStaffList(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    isExecutingForEvent[eventID] = false
                    // A cached reply skips parsing and leaves the database untouched, but
                    // listeners still get a success broadcast.
                    if (response.containsKey("cache") &&
                        "yes" == response["cache"]) {
                        // Do not process the response when it's cache:yes
                        broadcast(true, null, null)
                        return
                    }

                    // If the "staff" key is missing, this yields an empty list, so
                    // processResponses deletes every stored row for the event and inserts none.
                    val rawStaffs = ParsingUtil.safeGetArrayMap(response, "staff", ArrayList())

                    processResponses(rawStaffs, eventID)
                    broadcast(true, null, null)
                }

                override fun onFailure() {
                    isExecutingForEvent[eventID] = false
                    broadcast(false, this.serverErrorMsg, this.serverErrorType)
                }

                override fun onSilentFailure() {
                    // This path only clears the flag and sends no broadcast, so listeners hear
                    // nothing.
                    isExecutingForEvent[eventID] = false
                }
            })
    }

    fun processResponses(rawStaffsList: List<Map<String, Any>>, eventID: String) {
        val staffs = ArrayList<ExhibitingStaff>()
        for (rawStaff: Map<String, Any> in rawStaffsList) {
            val staff = ExhibitingStaff()
            staff.deserialize(rawStaff)
            // Each staff row is stamped with the requested event ID so the delete-by-event below
            // can find it next time.
            staff.eventID = eventID
            staffs.add(staff)
        }

        val compDAO = ExhibitorDatabase.getInstance().exhibitorStaffDAO()
        // Deleting before inserting drops staff the server no longer returns: with 3 rows stored
        // and 2 in the response, 2 rows remain.
        compDAO.delete(eventID)
        compDAO.insertOrReplace(staffs)
    }

    fun broadcast(success: Boolean, serverErrorMsg: String?, serverErrorType: String?) {
        val intent = Intent(GET_EXHIBITING_STAFF_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        // On success both error extras are null.
        intent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
