/*
 * Fetches an event's passport contest report asynchronously and saves the response map through
 * EventUtil. A response flagged as cached is not saved. The caller's GetCallback always receives
 * the response on success, or the handler's error message and type on failure.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil

object PassportContestReport {

    interface GetCallback {
        fun onSuccess(result: Map<String, Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    fun get(eventID: String, callback: GetCallback) {
        val call = RetrofitService.getInterface().getPassportContestReport(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Skip storing when the response is marked as cached
                if (!response.containsKey("cache") ||
                    "yes" != response["cache"]
                ) {
                    // The response is saved unless the "cache" value equals the string "yes". For
                    // example, a response with no "cache" key or with cache = "no" is saved.
                    EventUtil.setPassportContestReport(eventID, response)
                }
                // The callback runs whether or not the response was saved, and gets the same map
                // in both cases.
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
