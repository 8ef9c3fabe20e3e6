/*
 * Posts a feedback string and its source to the server asynchronously and relays the outcome to an
 * optional Callback. A success passes on the response map, and a failure passes on the handler's
 * error message and type.
 */
package com.ixsaren.misc

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object SendFeedbackTask {

    fun sendFeedback(feedback: String, src: String, callback: Callback?) {
        RetrofitService.getInterface().sendFeedback(feedback, src, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    // Both values are read from this handler after the failed request and may be
                    // null.
                    callback?.onFailure(this.getServerErrorMsg(), this.getServerErrorType())
                }
            })
    }

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
