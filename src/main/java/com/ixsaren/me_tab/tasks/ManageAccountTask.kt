/*
 * Backs the account deletion flow with two calls: one asks the server whether deletion is allowed,
 * the other submits the deletion with the user's feedback. Both pass the response map straight to
 * the caller and cache nothing locally. On failure they forward the handler's serverErrorMap along
 * with the message and type, so callers can inspect structured error details. Unlike the other
 * tasks, the callback here is non-null.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

/**
 * This is a task that checks whether the current user can delete their account, and sends the
 * account deletion request.
 * <p>
 * Access the API via RetrofitService interface.
 */
object ManageAccountTask {
    /** getAccountDeletionAvailability / deleteAccount */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        /**
         * errorMap carries the handler's serverErrorMap and may be null.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }
    fun getAccountDeletionAvailability(callback: Callback) {
        RetrofitService.getInterface().getAccountDeletionAvailability(RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                    }
                })
    }

    /**
     * The feedback is sent unchanged, and nothing local is cleared on success; any follow-up after
     * deletion happens outside this method.
     */
    fun deleteAccount(feedback: String, callback: Callback) {
        RetrofitService.getInterface().deleteAccount(feedback, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                    }
                })
    }
}
