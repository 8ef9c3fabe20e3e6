/*
 * Downloads the leads one staff member collected at an event, replaces that staff member's stored
 * leads with them, saves the event's lead tags and reports the result by local broadcast. The
 * in-flight guard in execute is keyed on the event ID joined with the staff ID, so different staff
 * of one event can load at the same time. The response handler resets that guard on every outcome
 * before doing anything else. A cached response leaves the database and tags untouched but is
 * still broadcast as success.
 */
package com.ixsaren.event.expo.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object GetStaffLeadsTask {

    const val GET_STAFF_LEADS_TASK_RESULT = "get_staff_leads_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    /**
     * Keyed by eventID + pid; for event "e1" and pid "7" the key is "e17".
     */
    var isExecutingForEvent: MutableMap<String, Boolean> = HashMap()
        private set

    /************************************************************
        Execute and fetch logics
     ************************************************************/
    fun execute(eventID: String, pid: String) {
        // Only an empty event ID is rejected; an empty pid still goes through.
        if (eventID.isEmpty()) {
            return
        }
        if (isExecutingForEvent[eventID + pid] == true) {
            return
        }
        isExecutingForEvent[eventID+pid] = true
        fetch(eventID, pid)
    }

    private fun fetch(eventID: String, pid: String) {
        RetrofitService.getInterface().getStaffLeadsList(
                eventID,
                pid,
                RetrofitService.composeRequestParams()
        ).enqueue(object: IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String, Any>) {
                isExecutingForEvent[eventID + pid] = false
                if (!response.containsKey("cache") ||
                        response["cache"] != "yes") {

                    val leads = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())

                    val DAO = ExhibitorDatabase.getInstance().exhibitorLeadDAO()
                    // The staff member's old leads are deleted before the new list is inserted, so
                    // leads missing from the response vanish locally, and an empty list leaves
                    // none.
                    DAO.deleteLeadsOfAStaff(pid, eventID)
                    val rooms = ArrayList<Lead>()
                    for (map in leads) {
                        val room = Lead()
                        room.deserialize(map, eventID)
                        rooms.add(room)
                    }
                    // Tags are saved after the leads and only for non-cached responses, unlike in
                    // LeadGenTask, where they are saved on every success.
                    DAO.insertOrReplace(rooms)

                    // Save lead tags info
                    EventUtil.setLeadTags(
                            eventID,
                            ParsingUtil.safeGetArray(response, "lead_tags", ArrayList())
                    )
                }

                broadcast(true, null, null)
            }

            override fun onFailure() {
                isExecutingForEvent[eventID + pid] = false
                // The error message and type come from the response handler base class and reach
                // receivers as extras.
                broadcast(false, serverErrorMsg, serverErrorType)
            }

            override fun onSilentFailure() {
                // No broadcast here, so receivers get no result for a silent failure.
                isExecutingForEvent[eventID + pid] = false
            }
        })
    }

    /************************************************************
        Broadcast logics
     ************************************************************/
    fun broadcast(success: Boolean, serverErrorMsg: String?, serverErrorType: String?) {
        val intent = Intent(GET_STAFF_LEADS_TASK_RESULT).apply {
            putExtra(SUCCESS, success)
            putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
            putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        }
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
