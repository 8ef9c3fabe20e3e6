/*
 * Adds or removes a bookmark on an event attendee through an asynchronous server call and hands
 * the outcome to the caller's callback unchanged. The Type enum supplies the action string sent in
 * the request. Success passes the raw response map through, and failure passes the handler's
 * server error message and type.
 */
package com.ixsaren.misc

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object BookmarkAttendeeTask {

    interface Callback {
        fun onSuccess(response: Map<String?, Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun bookmarkAttendee(
        receiverPid: String?,
        action: Type,
        source: String?,
        event: String?,
        callback: Callback
    ) {
        RetrofitService.getInterface().bookmarkEventAttendee(
            receiverPid, action.toReqActionString(),
            source, event,
            RetrofitService.composeRequestParams()
        )
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String?, Any?>) {
                    callback.onSuccess(response)
                }

                override fun onFailure() {
                    callback.onFailure(getServerErrorMsg(), serverErrorType)
                }
            })
    }

    enum class Type {
        BOOKMARK, UNBOOKMARK;

        fun toStatusString(): String {
            return when (this) {
                BOOKMARK -> "yes"
                UNBOOKMARK -> "no"
            }
        }

        /**
         * BOOKMARK sends "add" and UNBOOKMARK sends "delete", while toStatusString gives the
         * "yes"/"no" form instead.
         */
        fun toReqActionString(): String {
            return when (this) {
                BOOKMARK -> "add"
                UNBOOKMARK -> "delete"
            }
        }
    }
}
