/*
 * Asks the backend for the account tied to an email address and relays the asynchronous result to
 * an optional callback. On success it passes the raw response; on failure it passes the handler's
 * server error message and type.
 */
package com.ixsaren.signin.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

// Looks up the account associated with an email address
object RegisterCheckTask {

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(result: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    // Look up the account for the given email
    fun getAccount(emailStr: String, callback: Callback?) {
        val call = RetrofitService.getInterface().
            findAccount(RetrofitService.composeRequestParamsWithSpecificEmail(emailStr))
        // With a null callback the request still runs but its result is dropped.
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(this.serverErrorMsg, this.serverErrorType)
            }
        })
    }
}
