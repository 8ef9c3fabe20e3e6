package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Task related to EBB polls
 */
object EbbPollsTask {

    /**
     * Get EBB polls for a topic
     * @param eventID Event ID
     * @param topicID EBB topic ID
     * @param callback Callback
     */
    fun getEbbPolls(eventID: String, topicID: String, callback: Callback?) {
        // Topic and thread share one endpoint. The topic ID goes in the topic slot and null in the
        // thread slot, so the request names exactly one of the two.
        val call = RetrofitService.getInterface().getEbbPolls(
            eventID, topicID, null, RetrofitService.composeRequestParams()
        )
        // Success hands over the raw response map. Failure reports the handler's server message
        // and type, and either may be null. With no callback the result is dropped.
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Get EBB polls for a thread
     * @param eventID Event ID
     * @param threadID EBB thread ID
     * @param callback Callback
     */
    fun getEbbPollsForThread(eventID: String, threadID: String, callback: Callback?) {
        // Same endpoint as the topic variant, with the slots swapped: the topic slot is null and
        // the thread ID fills the thread slot.
        val call = RetrofitService.getInterface().getEbbPolls(
            eventID, null, threadID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Submit vote option for an EBB poll
     * @param eventID Event ID
     * @param pollID Poll ID
     * @param optionID Option ID
     * @param topicID EBB topic ID
     * @param comment Comment message
     * @param callback Callback
     */
    fun answerEbbPoll(
        eventID: String,
        pollID: String,
        optionID: String,
        topicID: String,
        comment: String,
        callback: Callback?
    ) {
        // An empty comment is sent as null, not as an empty string. The thread slot is null
        // because this vote targets a topic.
        val call = RetrofitService.getInterface().answerEbbPoll(
            eventID, pollID, optionID, topicID, null,
            if (comment.isEmpty()) null else comment,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Submit vote option for an EBB poll in a thread
     * @param eventID Event ID
     * @param pollID Poll ID
     * @param optionID Option ID
     * @param threadID EBB thread ID
     * @param comment Comment message
     * @param callback Callback
     */
    fun answerEbbPollForThread(
        eventID: String,
        pollID: String,
        optionID: String,
        threadID: String,
        comment: String,
        callback: Callback?
    ) {
        // This mirrors the topic vote. The topic slot is null and the thread ID takes its place,
        // and an empty comment still becomes null.
        val call = RetrofitService.getInterface().answerEbbPoll(
            eventID, pollID, optionID, null, threadID,
            if (comment.isEmpty()) null else comment,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Add an EBB poll
     * @param eventID Event ID
     * @param title Poll title
     * @param options Vote hint text of each available options
     * @param topicID EBB topic ID
     * @param helpText Poll info text
     * @param callback Callback
     */
    fun postEbbPoll(
        eventID: String,
        title: String,
        options: List<String>,
        topicID: String,
        helpText: String,
        callback: Callback?
    ) {
        // The options list is serialized to one JSON string and sent as a single field. An empty
        // list still produces a JSON array, so the call is made. The thread slot is null for a
        // topic poll.
        val call = RetrofitService.getInterface().postEbbPoll(
            eventID, title, JSONUtil.stringFromObject(options), topicID, null, helpText, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                // Failures go through onPostPollFailure so that limit errors can replace the
                // generic server message.
                onPostPollFailure(serverErrorMap, serverErrorMsg, serverErrorType, callback)
            }
        })
    }

    /**
     * Add an EBB poll in a thread
     * @param eventID Event ID
     * @param title Poll title
     * @param options Vote hint text of each available options
     * @param threadID EBB thread ID
     * @param helpText Poll info text
     * @param callback Callback
     */
    fun postEbbPollForThread(
        eventID: String,
        title: String,
        options: List<String>,
        threadID: String,
        helpText: String,
        callback: Callback?
    ) {
        // Same request as postEbbPoll, but with the topic slot null and the thread ID supplied
        // instead.
        val call = RetrofitService.getInterface().postEbbPoll(
            eventID, title, JSONUtil.stringFromObject(options), null, threadID, helpText, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                // This shares limit-error handling with the topic variant.
                onPostPollFailure(serverErrorMap, serverErrorMsg, serverErrorType, callback)
            }
        })
    }

    /**
     * Maps a failed poll creation to callback arguments. A null or missing error map gives an
     * empty code, which falls through to the generic message and type.
     */
    fun onPostPollFailure(
        errorMap: Map<String, Any?>?,
        errorMsg: String?,
        errorType: String?,
        callback: Callback?
    ) {
        // An empty default means a missing code never matches a limit case.
        val code = ParsingUtil.safeGetStr(errorMap, "code", "")
        val data = ParsingUtil.safeGetMap(errorMap, "data", HashMap())

        // Limit errors report the server's warning title along with the error code
        if (code.equals("limit_reached_user", true) || code.equals("limit_reached_event", true)) {
            // For the two limit codes, the code itself is passed as the error type, matched
            // without regard to case. The message is the server's warning title, or empty if data
            // lacks one.
            callback?.onFailure(ParsingUtil.safeGetStr(data, "warning_title", ""), code)
        } else {
            // For any other code, the handler's own message and type pass through unchanged.
            callback?.onFailure(errorMsg, errorType)
        }
    }

    /**
     * Get community polls for a topic
     * @param eventID Event ID
     * @param topicID EBB topic ID
     * @param callback Callback
     */
    fun getCommunityPolls(eventID: String, topicID: String, callback: Callback?) {
        // Community polls take only a topic; there is no thread form of this request.
        val call = RetrofitService.getInterface().getCommunityPolls(
            eventID, topicID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Delete an EBB poll
     * @param eventID Event ID
     * @param pollID Poll ID
     * @param callback Callback
     */
    fun deleteEbbPoll(eventID: String, pollID: String, callback: Callback?) {
        // Deletion is keyed by poll ID alone, with no topic or thread.
        val call = RetrofitService.getInterface().deleteEbbPoll(
            eventID, pollID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Get EBB poll info for a topic
     * @param eventID Event ID
     * @param topicID EBB topic ID
     * @param callback Callback
     */
    fun getEbbPollInfoForTopic(eventID: String, topicID: String, callback: Callback?) {
        // The topic ID fills the topic slot and the thread slot is null, which picks the topic
        // form of the shared info endpoint.
        val call = RetrofitService.getInterface().getEbbPollInfo(
            eventID, topicID, null, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Get EBB poll info for a thread
     * @param eventID Event ID
     * @param threadID EBB thread ID
     * @param callback Callback
     */
    fun getEbbPollInfoForThread(eventID: String, threadID: String, callback: Callback?) {
        // The thread form of the shared info endpoint: the topic slot is null and the thread ID is
        // supplied.
        val call = RetrofitService.getInterface().getEbbPollInfo(
            eventID, null, threadID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }

    /**
     * Interface definition for callbacks to be invoked
     */
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        /**
         * Both arguments may be null when the server gave no message or type. For poll-creation
         * limit errors, errorType holds the limit code.
         */
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
