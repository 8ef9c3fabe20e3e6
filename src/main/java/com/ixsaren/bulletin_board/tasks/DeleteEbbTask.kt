/*
 * Deletes a bulletin board message on the server and, after the server reports success, deletes
 * the local TopicMessage as well. The request carries the current user's email from EventUtil and
 * the sub-message flag converted by boolToString. Because the local delete happens only in
 * onSuccess, a failed request leaves the stored message in place.
 */
package com.ixsaren.bulletin_board.tasks

import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Call API deleteEbbMessage()
 */
object DeleteEbbTask {
    fun deleteEbbMessage(
        eventId: String,
        topicMessage: TopicMessage,
        isSubMessage: Boolean,
        callback: Callback?
    ) {
        RetrofitService.getInterface().deleteEbbMessage(
            eventId, EventUtil.getEmail(), topicMessage.id,
            ParsingUtil.boolToString(isSubMessage),
            RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // topicMessage.delete() runs on the IO dispatcher, not on the calling thread.
                    // The new scope is never kept or cancelled here.
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        topicMessage.delete()
                        // Switching to Main means onSuccess is called on the main thread, and only
                        // after the local delete has returned.
                        withContext(Dispatchers.Main) {
                            callback?.onSuccess(response)
                        }
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
