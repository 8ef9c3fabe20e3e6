/*
 * Fetches an event's leaderboard contest winners through an asynchronous Retrofit call. On success
 * it first stores the winners list and the contest end timestamp in EventUtil, then passes the raw
 * response to the optional callback. Because the cache is written first, a caller can reload from
 * local storage inside onSuccess, which LeaderboardContestWinnersViewModel does.
 */
package com.ixsaren.leaderboard.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object LeaderboardTask {

    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getLeaderboardContestWinners(eventID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getLeaderboardContestWinners(
            eventID,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: MutableMap<String, Any>) {
                // A missing "winners" key stores an empty list, so any earlier cached winners are
                // replaced rather than kept.
                EventUtil.setLeaderboardContestWinners(
                    eventID,
                    ParsingUtil.safeGetArrayMap(response, "winners", emptyList())
                )

                EventUtil.setLeaderboardContestWinnersEndTs(
                    eventID,
                    ParsingUtil.stringToLong(ParsingUtil.safeGetStr(response, "end_ts", ""))
                )

                callback?.onSuccess(response)
            }

            override fun onFailure() {
                // Only the message and type are passed on, not the error code and data that
                // ShareIxsarenTask forwards.
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
