package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Task related to the icebreaker contest
 */
object IcebreakerContestTask {

    /**
     * Get rankings of the icebreaker contest
     * @param eventID Event ID
     * @param callback Callback
     */
    fun getIcebreakerContestRankings(eventID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getIcebreakerContestRankings(
            eventID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Parse the rankings array and store it in EventUtil
                val rankings = ParsingUtil.safeGetArrayMap(response, "rankings", listOf())
                // Rankings are stored before the callback runs, so the callback can read them from
                // EventUtil. A missing key stores an empty list.
                EventUtil.setIcebreakerContestRankings(eventID, rankings)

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
     * Get winners of the icebreaker contest
     * @param eventID Event ID
     * @param callback Callback
     */
    fun getIcebreakerContestWinners(eventID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getIcebreakerContestWinners(
            eventID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Parse the winners array and store it in EventUtil
                val winners = ParsingUtil.safeGetArrayMap(response, "winners", listOf())

                // Check if the current user is one of the winners
                for (winner in winners) {
                    // A missing "myself" field counts as "no". The first match sets the flag and
                    // stops the scan.
                    if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(winner, "myself", "no"))) {
                        // The flag is only ever set to true here. If no winner is marked, an
                        // earlier true value is left unchanged.
                        EventUtil.setAmIcebreakerContestWinner(eventID, true)
                        break
                    }
                }

                // Winners are stored after the flag check and before the callback, so both are
                // current when the callback runs.
                EventUtil.setIcebreakerContestWinners(eventID, winners)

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
        /**
         * Receives the full response map; the parsed lists have already been saved to EventUtil.
         */
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
