/*
 * Requests one attendee's profile for an event and, unless the response is marked as cached, turns
 * it into an Attendee, saves it and hands it to the caller. The request runs asynchronously
 * through enqueue, so the method returns before either callback fires.
 */
package com.ixsaren.attendees.tasks

import com.ixsaren.attendees.models.Attendee
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object GetAttendeeDetailsTask {

    interface Callback {
        fun onSuccess(attendee: Attendee)

        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getAttendeeDetails(pid: String, source: String, eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getAttendeeProfileDetail(pid, source, eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(result: Map<String, Any>) {
                // A "cache" entry equal to "yes" drops the result with no callback at all, while a
                // missing key or a value such as "no" goes on to build the attendee.
                val needRefreshUI = if (result.containsKey("cache")) "yes" == result.get("cache") else false
                if (!needRefreshUI) {
                    val attendee = Attendee()
                    attendee.deserializeRequest(result, eventID, Attendee.AdditionalInfo.DETAILS)
                    // Saving comes before the callback, so the caller receives an attendee that is
                    // already stored.
                    attendee.save()
                    callback?.onSuccess(attendee)
                }
            }

            public override fun onFailure() {
                // The message and type come from fields of the response handler.
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

}
