/*
 * Fetches record-holder info for an event and changes a thread's visibility, each through an
 * enqueued server call. Each call's handler passes the result, or the server error, on to an
 * optional callback. Both success paths do local work before the callback runs: getMyInfo stores
 * the thanked-organizer flag through EventUtil, and postVisibility starts GetAllEbbMessageTask for
 * the same event.
 */
package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object RecordHolderTask {

    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getMyInfo(eventId: String, callback: Callback?) {
        RetrofitService.getInterface().getRecordHolderInfo(eventId, RetrofitService.composeRequestParams()).
            enqueue(
                object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // A missing has_thanked_organizer field defaults to "no", so the stored
                        // flag is converted as if the server had sent "no", and the store is never
                        // skipped.
                        val hasThanked = ParsingUtil.safeGetStr(response, "has_thanked_organizer", "no")
                        EventUtil.setHasThankedOrganizer(eventId, ParsingUtil.stringToBool(hasThanked))
                        callback?.onSuccess(response)
                    }
                    override fun onFailure() {
                        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                    }
                }
            )
    }

    fun postVisibility(eventId: String, threadId: String, isVisible: Boolean, callback: Callback?) {
        RetrofitService.getInterface().postVisibility(
            eventId, threadId, ParsingUtil.boolToString(isVisible), RetrofitService.composeRequestParams()
        ).enqueue(
            object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    // Started for the same eventId before the caller's callback is invoked.
                    GetAllEbbMessageTask.executeForEvent(eventId)
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                }
            }
        )
    }
}
