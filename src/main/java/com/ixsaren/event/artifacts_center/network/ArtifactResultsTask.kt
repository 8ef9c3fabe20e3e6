/*
 * Wraps three event-level contest requests: given judgements, winners, and competition/judging
 * details. Each stores selected parts of its response through EventUtil, keyed by event ID, and
 * then passes the full response to a callback. The requests are enqueued independently, so they
 * may complete in any order and share no state here. On failure, only the handler's server error
 * message and type are forwarded.
 */
package com.ixsaren.event.artifacts_center.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object ArtifactResultsTask {

    interface Callback{
        fun onFailure(errorMsg: String?, errorType: String?)
        fun onSuccess(response: MutableMap<String, Any>)
    }

    /**
     * Fetches the given judgements and stores them for the event.
     */
    fun getArtifactGivenJudgements(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactGivenJudgements(
            eventID,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                // The key is checked before storing so that an absent key leaves the previously
                // stored judgements untouched instead of overwriting them with the empty default
                // map.
                if (response.containsKey("judgements")) {
                    EventUtil.setArtifactGivenJudgements(eventID, ParsingUtil.safeGetMap(response, "judgements", HashMap()))
                }
                callback.onSuccess(response)
            }
        })
    }

    /**
     * This is the fire-and-forget variant: winners are still stored, but nobody is told of success
     * or failure.
     */
    fun getArtifactWinners(eventID: String) {
        getArtifactWinners(eventID, null)
    }

    /**
     * Fetches the competition winners and stores them for the event.
     */
    fun getArtifactWinners(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getArtifactWinners(
            eventID,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                // Safe calls let the null callback from the overload above skip notification,
                // while storing still happens on success.
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                if (response.containsKey("winners")) {
                    EventUtil.setArtifactWinners(eventID, ParsingUtil.safeGetArrayMap(response, "winners", ArrayList()))
                }
                callback?.onSuccess(response)
            }
        })
    }

    /**
     * Fetches the competition and judging details and stores them for the event.
     */
    fun getArtifactContestInfo(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactContestInfo(
            eventID,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                // Competition and judging are stored independently, so a response holding only one
                // of the keys updates only that one.
                if (response.containsKey("competition")) {
                    EventUtil.setArtifactCompetitionDetails(eventID, ParsingUtil.safeGetMap(response, "competition", HashMap()))
                }

                if (response.containsKey("judging")) {
                    EventUtil.setArtifactJudgingDetails(eventID, ParsingUtil.safeGetMap(response, "judging", HashMap()))
                }

                callback.onSuccess(response)
            }
        })
    }
}
