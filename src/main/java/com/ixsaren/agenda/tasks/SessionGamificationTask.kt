package com.ixsaren.agenda.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object SessionGamificationTask {
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Get my event attendance gamification progress data.
     *
     * @param eventID event id
     * @param callback callback
     */
    fun getSessionGamification(eventID: String, callback: Callback?) {
        // An empty session id selects event attendance progress instead of a single session's
        // progress.
        getSessionGamification(eventID, "", callback)
    }

    /**
     * Get my gamification progress data.
     *
     * @param eventID event id
     * @param sessionID if session id is specified, then that session's networking/roundtable gamification progress data, else event attendance gamification progress data
     * @param callback callback
     */
    fun getSessionGamification(eventID: String, sessionID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getSessionGamification(eventID, sessionID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(m: MutableMap<String, Any>) {
                // On a cached reply the stored progress is left untouched, but the callback still
                // receives the map.
                if (!ParsingUtil.stringToBool(ParsingUtil.safeGetStr(m, "cache", "no"))) {
                    // A non-empty session id stores networking/roundtable progress. Otherwise only
                    // the collected stamps list is kept.
                    if (sessionID.isNotEmpty()) {
                        EventUtil.setNetworkingAndRoundTableGamificationProgress(eventID, sessionID, m)
                    } else {
                        val data = ParsingUtil.safeGetArray(m, "stamps_collected", emptyList())
                        EventUtil.setSessionGamificationStampsCollected(eventID, data)
                    }
                }
                // The callback runs after the response has been stored, so it can read the updated
                // values back.
                callback?.onSuccess(m)
            }

            override fun onFailure() {
                // The server's error message and type go to the caller, and either may be null.
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Get list of gamification winner for networking/roundtable gamification
     *
     * @param eventID event id
     * @param sessionID session id, if it's empty, then we get event attendance gamification winners
     * @param callback callback
     */
    fun getSessionGamificationWinners(eventID: String, sessionID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getSessionGamificationWinners(eventID, sessionID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(m: MutableMap<String, Any>) {
                // A cached reply skips the store but still calls back with the map.
                if (!ParsingUtil.stringToBool(ParsingUtil.safeGetStr(m, "cache", "no"))) {
                    val winners = ParsingUtil.safeGetArrayMap(m, "winners", ArrayList())
                    // An empty session id means event attendance winners. Any other id stores that
                    // session's networking/roundtable winners.
                    if (sessionID.isEmpty()) {
                        EventUtil.setSessionAttendanceGamificationWinners(eventID, winners)
                    } else {
                        EventUtil.setNetworkAndRoundTableGamificationWinners(eventID, sessionID, winners)
                    }
                }
                callback?.onSuccess(m)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
