/*
 * Builds one of three floor-map requests for an event from RetrofitService's interface, with the
 * event id and composeRequestParams(), and passes it to enqueue with an IxsarenApiResponseHandler.
 * Each handler forwards the response map, or the handler's serverErrorMsg and serverErrorType, to
 * the caller's Callback, and drops the result when the callback is null.
 */
package com.ixsaren.event.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object FetchEventFloorMapTask {
    /**
     * Shared by all three requests; onFailure's values may be null.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Enqueues viewEmptyFloorMap; the result reaches only the callback.
     */
    fun visitFloorMap(eventId: String, callback: Callback?) {
        val task = RetrofitService.getInterface()
                .viewEmptyFloorMap(eventId, RetrofitService.composeRequestParams())
        task.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(response)
            }

            // onFailure takes no arguments, so the error details come from the handler's own
            // fields.
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun requestFloorMap(eventId: String, callback: Callback?) {
        val task = RetrofitService.getInterface()
                .requestFloorMap(eventId, RetrofitService.composeRequestParams())
        task.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * No response field is read here, so the caller must find the link in the map.
     */
    fun requestFloorMapSetupLink(eventId: String, callback: Callback?) {
        val task = RetrofitService.getInterface()
                .requestFloorMapSetupLink(eventId, RetrofitService.composeRequestParams())
        task.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
