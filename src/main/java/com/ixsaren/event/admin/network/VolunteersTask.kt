/*
 * Wraps the volunteer endpoints for one event: each function enqueues a Retrofit call built with
 * RetrofitService.composeRequestParams() and handles the reply in an IxsarenApiResponseHandler. On
 * success the parsed data goes into local state before the caller's callback runs. Attendees go to
 * the VolunteerDatabase. Volunteers go to EventUtil. On failure the handler's serverErrorMsg and
 * serverErrorType are forwarded to the callback.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.event.admin.models.VolunteerAttendee
import com.ixsaren.event.admin.models.VolunteerDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object VolunteersTask {

    /**
     * Results arrive on the callback thread used by IxsarenApiResponseHandler, except
     * getAttendeesForAddVolunteers, which posts success to the main thread.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)

        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Used by addVolunteer, whose failure also hands on the handler's serverErrorMap.
     */
    interface CallbackWithErrorMap {
        fun onSuccess(response: MutableMap<String, Any>)

        fun onFailure(errorMsg: String?, errorType: String?, errorMap: MutableMap<String, Any>?)
    }

    fun getAttendeesForAddVolunteers(eventID: String, callback: Callback) {
        val call = RetrofitService.getInterface()
                .getAttendeesForAddVolunteers(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // A missing "attendees" key yields an empty list, so the later delete still runs
                // and leaves no cached attendees for this event.
                val list = ParsingUtil.safeGetArrayMap(response, "attendees", listOf())
                val volunteerAttendeeList = list.map { map ->
                    val volunteerAttendee = VolunteerAttendee()
                    volunteerAttendee.deserializeResponse(eventID, map)
                    volunteerAttendee
                }

                // Replace the cached attendees for this event, then report back on the main thread
                val job = CoroutineScope(Dispatchers.IO).launch {
                    VolunteerDatabase.getInstance().volunteerAttendeeDAO().deleteVolunteerAttendees(eventID)
                    VolunteerDatabase.getInstance().volunteerAttendeeDAO().insertOrReplace(volunteerAttendeeList)
                }
                // invokeOnCompletion fires whether the job finished normally, failed or was
                // cancelled, so onSuccess is reported even if the database write did not succeed.
                job.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The caller gets the raw response map, not the parsed VolunteerAttendee
                        // list.
                        callback.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun getVolunteers(eventID: String, callback: Callback) {
        val call = RetrofitService.getInterface()
                .getVolunteers(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val list = ParsingUtil.safeGetArrayMap(response, "volunteers", listOf())
                // Volunteers are keyed by "pid", so a repeated pid keeps only the last entry. For
                // example, two entries with pid "p1" leave one map entry. Entries without a pid
                // all share the "" key.
                val volunteersMap = list.associateBy({ ParsingUtil.safeGetStr(it, "pid", "") }, { it })

                // The volunteer map is stored before the callback runs, so the callback can
                // already read it through EventUtil.
                EventUtil.setVolunteers(eventID, volunteersMap)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun addVolunteer(eventID: String, pid: String, role: String, sessionIDs: List<String>, callback: CallbackWithErrorMap) {
        val call = RetrofitService.getInterface()
                .addVolunteer(eventID, pid, role, JSONUtil.stringFromObject(sessionIDs),
                        RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                // If "info" is absent, info is an empty map and volunteerPID becomes "".
                // addOrEditVolunteer is then still called with that empty key.
                val info = ParsingUtil.safeGetMap(response, "info", HashMap())
                val volunteerPID = ParsingUtil.safeGetStr(info, "pid", "")

                EventUtil.addOrEditVolunteer(eventID, volunteerPID, info)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }
        })
    }

    /**
     * Follows the same local update path as addVolunteer, but sends no role, and its failure
     * carries no error map.
     */
    fun editVolunteer(eventID: String, pid: String, sessionIDs: List<String>, callback: Callback) {
        val call = RetrofitService.getInterface()
                .editVolunteer(eventID, pid, JSONUtil.stringFromObject(sessionIDs),
                        RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val info = ParsingUtil.safeGetMap(response, "info", HashMap())
                val volunteerPID = ParsingUtil.safeGetStr(info, "pid", "")

                EventUtil.addOrEditVolunteer(eventID, volunteerPID, info)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
