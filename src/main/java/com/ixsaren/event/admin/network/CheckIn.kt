/*
 * Requests check-in ticket info for one attendee of an event and passes the raw response map to
 * the Callback without storing anything. Failures carry the handler's serverErrorMsg and
 * serverErrorType.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.IxsarenApiResponseHandler

object CheckIn {
    interface Callback {
        fun onSuccess(result: Map<String, Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    /**
     * Nothing here caches the result, so the map given to onSuccess is the only copy the caller
     * receives.
     */
    fun getCheckinTicketInfo(eventID: String, pid: String, callback: Callback) {
        getInterface().getCheckinTicketInfo(eventID, pid, composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler() {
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
