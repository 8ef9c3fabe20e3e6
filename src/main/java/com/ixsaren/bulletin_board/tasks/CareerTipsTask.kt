/*
 * Wraps three career tips calls: fetching the tips state for an event, posting a poll answer, and
 * posting a question. Only the fetch writes local state. It copies each response field into
 * EventUtil before calling back, so code reading EventUtil inside onSuccess sees the new values.
 * The two post calls just forward the raw response. On failure no call touches stored state; each
 * only reports serverErrorMsg and serverErrorType to the callback.
 */
package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object CareerTipsTask {
    /**
     * The callback may be null, in which case the fetched data is still saved through EventUtil.
     */
    fun getCareerTipsInfo(eventId: String, callback: Callback?) {
        RetrofitService.getInterface().getCareerTipsInfo(eventId, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // The fetched flag is set first. Each read below passes a default (empty
                    // string, "no", "0" or an empty list), so a response without a key still
                    // writes that default over any earlier value.
                    EventUtil.setCareerTipsHasFetchedFromServer(eventId, true)
                    EventUtil.setCareerTipsSystemPollId(eventId, ParsingUtil.safeGetStr(response, "system_poll_id", ""))
                    // has_voted and has_posted_msg arrive as strings and go through stringToBool,
                    // with "no" used when the key is absent.
                    EventUtil.setCareerTipsHasVoted(eventId, ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "has_voted", "no")))
                    EventUtil.setCareerTipsHasPostedMsg(eventId, ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "has_posted_msg", "no")))
                    // voters_count is read as a string with a "0" default and then converted by
                    // stringToInt.
                    EventUtil.setCareerTipsVotersCount(eventId, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "voters_count", "0")))
                    EventUtil.setCareerTipsVotersPics(eventId, ParsingUtil.safeGetArray(response, "voters_pics", ArrayList()))
                    // Both question lists are read as lists of maps and default to an empty list.
                    EventUtil.setCareerTipsJobSeekerQuestions(eventId, ParsingUtil.safeGetArrayMap(response, "job_seeker_questions", listOf<Map<String, Any>>()))
                    EventUtil.setCareerTipsAdviceBannerQuestions(eventId, ParsingUtil.safeGetArrayMap(response, "advice_banner_questions", listOf<Map<String, Any>>()))
                    // Runs only after every EventUtil setter above has finished.
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    fun postCareerTipsPollResponse(
        eventID: String,
        pollID: String,
        optionID: String,
        topicID: String,
        comment: String,
        questionId: String,
        callback: Callback?) {

        // The fifth argument is always passed as null; this method has no parameter that could
        // fill it.
        RetrofitService.getInterface().postCareerTipsPollResponse(
            eventID, pollID, optionID, topicID, null, comment,
            questionId,
            RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Posts a free-text question under a topic. Unlike getCareerTipsInfo, it stores nothing
     * locally.
     */
    fun postCareerTipsQuestion(
        eventID: String,
        topicID: String,
        msg: String,
        questionId: String,
        callback: Callback?
    ) {
        RetrofitService.getInterface().postCareerTipsQuestion(
            eventID, topicID, msg, questionId, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
