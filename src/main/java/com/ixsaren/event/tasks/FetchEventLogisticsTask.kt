/*
 * Wraps two logistics requests for an event: one fetches its logistics and the other asks the
 * server for a setup link. Each hands the raw response map, or the handler's server error message
 * and type, to an optional Callback.
 */
package com.ixsaren.event.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object FetchEventLogisticsTask {

    interface Callback{
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getLogistics(eventId: String, callback: Callback?) {
        // A null callback still sends the request, and its result is then discarded.
        val nonNullCallback = callback
        RetrofitService.getInterface().getLogistics(eventId, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                if (nonNullCallback != null) {
                    nonNullCallback.onSuccess(response)
                }
            }

            override fun onFailure() {
                if (nonNullCallback != null) {
                    // The error message and type are read from the handler when the failure is
                    // reported, and either may be null.
                    nonNullCallback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        })
    }

    /**
     * Works the same as getLogistics, but the response from this endpoint goes to the same
     * Callback type.
     */
    fun requestLogisticsSetupLink(eventId: String, callback: Callback?) {
        val nonNullCallback = callback
        RetrofitService.getInterface().requestLogisticsSetupLink(eventId, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                if (nonNullCallback != null) {
                    nonNullCallback.onSuccess(response)
                }
            }

            override fun onFailure() {
                if (nonNullCallback != null) {
                    nonNullCallback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        })
    }
}
