/*
 * Reads an attendee's waiver status for an event and sends waiver reminders.
 * getAttendeeWaiverStatus stores the "checked" and "missed" arrays, keyed by event and attendee
 * id, before notifying the Callback. sendWaiverReminder only forwards the result. Both report
 * failures as serverErrorMsg and serverErrorType.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil.setWaiverAttendeeChecked
import com.ixsaren.util.EventUtil.setWaiverAttendeeMissing
import com.ixsaren.util.ParsingUtil.safeGetArray

object AttendeeWaiverTask {
    interface Callback {
        fun onSuccess(result: Map<String, Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    fun getAttendeeWaiverStatus(eventID: String, pid: String, callback: Callback) {
        getInterface().getAttendeeWaiverStatus(eventID, pid, composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // Both lists are written on every success, with empty lists as the fallback
                    // passed to safeGetArray, so a response lacking either key still results in a
                    // write for that list.
                    setWaiverAttendeeChecked(eventID, pid, safeGetArray(response, "checked", arrayListOf()))
                    setWaiverAttendeeMissing(eventID, pid, safeGetArray(response, "missed", arrayListOf()))
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        )
    }

    fun sendWaiverReminder(eventID: String, pid: String, callback: Callback) {
        getInterface().sendWaiverReminder(eventID, pid, composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler() {
                // Nothing from the reminder response is stored locally, and the map goes to the
                // caller as received.
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        )
    }

}
