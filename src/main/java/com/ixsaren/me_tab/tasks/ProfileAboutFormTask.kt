/*
 * Wraps two event profile endpoints: one fetches custom profile fields, the other saves the bio
 * with form responses. Each request is enqueued asynchronously with RetrofitService's composed
 * parameters, and the response handler's outcome is relayed to the caller's Callback.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object ProfileAboutFormTask {

    /**
     * Receives results: onSuccess gets the response map, and onFailure gets the server's error
     * message and type, either of which may be null.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getCustomFields(eventID: String, callback: Callback) {
        RetrofitService.getInterface()
            .getProfileCustomFields(
                eventID,
                RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler() {
                public override fun onSuccess(response: MutableMap<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    // serverErrorMsg and serverErrorType are properties inherited from the handler
                    // and hold this request's error details.
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    fun saveAboutForm(
        eventID: String,
        bio: String,
        responses: String,
        callback: Callback
    ) {
        RetrofitService.getInterface()
            .saveProfileAboutForm(
                eventID,
                bio,
                responses,
                RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler() {
                public override fun onSuccess(response: MutableMap<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }
}
