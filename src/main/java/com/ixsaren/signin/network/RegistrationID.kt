/*
 * Submits a registration ID for an event, then a verification code for it, and relays each
 * asynchronous result to a required callback. Unlike the other sign-in tasks, failures also
 * forward the handler's server error map alongside the message and type. Verification picks
 * between two endpoints depending on whether the user is currently signed in. Both endpoints take
 * identical parameters and handle the callback identically.
 */
package com.ixsaren.signin.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil

/* ---
   (Unlike other network tasks, this one does not directly act on a view)
--- */
object RegistrationID {

    /**
     * The callback is non-nullable in every method of this object, unlike the other sign-in tasks;
     * errorMap is declared nullable.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?,
                      errorType: String?,
                      errorMap:  Map<String, Any>?)
    }

    /**
     * Sends the event and registration IDs with the common request parameters; the response map is
     * passed through unchanged.
     */
    fun submitRegistrationID(eventID: String, regiID: String, callback: Callback) {
        val call =
            RetrofitService.getInterface().
                submitRegistrationID(eventID,
                    regiID,
                    RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
        override fun onSuccess(response: Map<String, Any>) {
            callback.onSuccess(response)
        }

            override fun onFailure() {
                callback.onFailure(this.serverErrorMsg, this.serverErrorType, this.serverErrorMap)
            }
        })
    }

    fun submitVerificationCode(eventID: String, verificationCode: String, regiID: String, callback: Callback) {
        // Sign-in state is read once, when the call is made, so a sign-in that completes while a
        // request is pending does not switch endpoints.
        if (EventUtil.isSignedIn()) {
            val call =
                RetrofitService.getInterface().
                    submitRegiIDVerificationCodeSignedIn(eventID,
                                                         verificationCode,
                                                         regiID,
                                                         RetrofitService.composeRequestParams())
            call.enqueue(object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(this.serverErrorMsg, this.serverErrorType, this.serverErrorMap)
                }
            })
        } else {
            val call =
                RetrofitService.getInterface().
                    submitRegiIDVerificationCodeNotSignedIn(eventID,
                                                            verificationCode,
                                                            regiID,
                                                            RetrofitService.composeRequestParams())
            call.enqueue(object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(this.serverErrorMsg, this.serverErrorType, this.serverErrorMap)
                }
            })
        }
    }
}
