/*
 * Wraps one backend call, selectEventAfterSignUp, and forwards its result to an optional callback.
 */
package com.ixsaren.signin

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService

// Selects the event a newly signed-up user chose.
object SelectEventTask {

    interface Callback {
        fun onSuccess(response: Map<String, *>)
        fun onFailure(msg: String?, backendCode: String?)
    }

    fun selectEventAfterSignUp(eventID: String, callback: Callback?) {
        RetrofitService.getInterface()
            .selectEventAfterSignUp(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }
}
