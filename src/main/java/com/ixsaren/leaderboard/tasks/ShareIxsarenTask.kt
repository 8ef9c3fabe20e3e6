/*
 * Sends two asynchronous share requests for an event. getShareIxsarenTemplate caches the whole
 * response in EventUtil, keyed by event id and form type string, before calling back. shareIxsaren
 * sends the email and event name and only relays the result. Both report failures with the
 * server's error message, type, code and data, and the callback may be null. The form type travels
 * to the server and into the cache key as FormType.toString(), for example "share_showcase".
 */
package com.ixsaren.leaderboard.tasks

import com.ixsaren.leaderboard.view_models.ShareIxsarenFormViewModel
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil

object ShareIxsarenTask {

    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        /**
         * Called with the server error message, type, code and data when the request fails.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?)
    }

    /**
     * The cache key formType.toString() must match the key ShareIxsarenFormViewModel.loadLocalData
     * reads, or the fetched template will not show up.
     */
    fun getShareIxsarenTemplate(eventID: String, formType: ShareIxsarenFormViewModel.FormType, callBack: Callback?) {

        val call = RetrofitService.getInterface().getShareIxsarenTemplate(
            eventID,
            formType.toString(),
            RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: MutableMap<String, Any>) {
                // The full response map is stored, so "title" and "body" are later read from its
                // top level.
                EventUtil.setShareIxsarenTemplateMap(eventID, formType.toString(), response)
                callBack?.onSuccess(response)
            }

            public override fun onFailure() {
                callBack?.onFailure(serverErrorMsg, serverErrorType, serverErrorCode, serverErrorData)
            }
        })
    }

    /**
     * Nothing is cached here. The caller learns the outcome only through the callback.
     */
    fun shareIxsaren(eventID: String, email: String, eventName: String, formType: ShareIxsarenFormViewModel.FormType, callBack: Callback?) {

        val call = RetrofitService.getInterface().shareIxsaren(
            eventID,
            email,
            eventName,
            formType.toString(),
            RetrofitService.composeRequestParams()
        )

        call.enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: MutableMap<String, Any>) {
                callBack?.onSuccess(response)
            }

            public override fun onFailure() {
                callBack?.onFailure(serverErrorMsg, serverErrorType, serverErrorCode, serverErrorData)
            }
        })
    }
}
