/*
 * Posts feedback for one relConfID within an event and passes the server's success response, or
 * its error message and type, back to the caller.
 */
package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object RelConfTask {

    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * feedbackList is sent exactly as given, with no serialization here. Because callback is
     * non-null, every outcome reaches it.
     */
    fun postRelConfFeedback(
        eventID: String,
        feedbackList: String,
        relConfID: String,
        callback: Callback) {
        RetrofitService.getInterface().postRelConfFeedback(
            eventID,
            feedbackList,
            relConfID,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }
}
