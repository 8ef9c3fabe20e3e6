/*
 * Submits a violation report as a multipart request. The name, date and report text go as plain
 * parts, the image as a file part named "screenshot", plus the common part params. The outcome is
 * relayed to the callback and nothing is stored locally.
 */
package com.ixsaren.event.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object ViolationReport {

    interface Callback {
        fun onSuccess(resMap: Map<String, Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun report_violation(name: String, date: String, report: String, image: String, callback: Callback?) {
        val call = RetrofitService.getInterface().reportViolation(
            RetrofitService.getPartParam(name),
            RetrofitService.getPartParam(date),
            RetrofitService.getPartParam(report),
            RetrofitService.getFileParam("screenshot", image),
            RetrofitService.composePartMapParams()
        )
        // enqueue returns at once; the callback runs later, when the response arrives.
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            // The response map is passed through unchanged, with values typed nullable unlike the
            // other callbacks.
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(response)
            }
        })
    }
}
