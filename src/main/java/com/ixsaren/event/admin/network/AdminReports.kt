/*
 * Fetches an event's admin reports through the shared Retrofit interface, stores the "reports"
 * list in EventUtil, then hands the whole response map to the caller's Callback. On failure, the
 * handler's serverErrorMsg and serverErrorType are forwarded unchanged.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil.setAdminReportsList
import com.ixsaren.util.ParsingUtil.safeGetArrayMap

object AdminReports {

    interface Callback {
        fun onSuccess(result: Map<String, Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    fun get(eventID: String, callback: Callback) {
        val apiInterface = getInterface()
        val params = composeRequestParams()
        val call = apiInterface.getAdminReports(eventID, params)
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val reports = safeGetArrayMap(response, "reports", listOf())
                // An empty or absent list skips the write, so a previously stored reports list for
                // this event stays in place, while the callback still receives the response.
                if (reports.isNotEmpty()) {
                    setAdminReportsList(eventID, reports)
                }
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
