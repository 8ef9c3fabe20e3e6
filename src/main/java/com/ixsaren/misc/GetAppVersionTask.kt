/*
 * Asks the server for app update information for an event type. The raw response, or the server's
 * error message and type, goes to an optional callback, and with a null callback the result is
 * dropped.
 */
package com.ixsaren.misc

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object GetAppVersionTask {

    // ================================================================================
    // Internal Callbacks
    // ================================================================================
    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getAppVersion(eventType: String, callback: Callback?) {
        RetrofitService.getInterface().getAppUpdateInfo(
            eventType, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                // Both values are read from the inherited response handler after the failed call.
                val errorMsg = serverErrorMsg; val errorType = serverErrorType
                callback?.onFailure(errorMsg, errorType)
            }
        })
    }

}
