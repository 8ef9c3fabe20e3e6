/*
 * Wraps five trivia endpoints for one event. Each call builds its request with
 * composeRequestParams and enqueues it asynchronously with an IxsarenApiResponseHandler. On
 * failure, the handler's server error fields are passed on unchanged. On success, three of the
 * calls first store part of the response in EventUtil, keyed by event ID, and only then invoke the
 * callback. Callback code can therefore read the cache straight away. A null callback is allowed,
 * and then the request only updates the cache.
 */
package com.ixsaren.event.trivia.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

object TriviaTask {
    /**
     * Receives either the server's error details, any of which may be null, or the raw response
     * map.
     */
    interface Callback {
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
        fun onSuccess(response: Map<String, Any>)
    }

    // Fetches the trivia info and rankings and caches both for the event
    fun getTriviaInfo(eventID: String, callback: Callback?) {
        RetrofitService.getInterface()
            .getTriviaInfo(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    // These three values come from the handler and describe the failed request.
                    callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
                override fun onSuccess(response: Map<String, Any>) {
                    val triviaMap = ParsingUtil.safeGetMap(response, "info", mapOf())
                    val rankingList = ParsingUtil.safeGetArrayMap(response, "rankings", listOf())
                    // The cache is written before the callback runs. A response without "info" or
                    // "rankings" stores an empty map or list, replacing any earlier cached value
                    // for that event.
                    EventUtil.setTriviaInfoMap(eventID, triviaMap)
                    EventUtil.setTriviaRankingsList(eventID, rankingList)
                    callback?.onSuccess(response)
                }
            })
    }

    // Fetches the trivia game for the event
    fun getTriviaGame(eventID: String, callback: Callback?) {
        RetrofitService.getInterface()
            .getTriviaGame(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
                override fun onSuccess(response: Map<String, Any>) {
                    // The game response is not cached. The caller gets it as is.
                    callback?.onSuccess(response)
                }
            })
    }

    // Fetches the trivia results and caches them for the event
    fun getTriviaResults(eventID: String, callback: Callback?) {
        RetrofitService.getInterface()
            .getTriviaResults(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
                override fun onSuccess(response: Map<String, Any>) {
                    // The whole response is cached, not a sub-map.
                    EventUtil.setTriviaResultMap(eventID, response)
                    callback?.onSuccess(response)
                }
            })
    }

    /*
     * Submits the answers as a JSON string and caches the returned
     * rankings for the event
     */
    fun postTriviaGame(eventID: String, responses: Map<String, String>, callback: Callback?) {
        // The answers map is sent as one JSON string in a single request argument.
        RetrofitService.getInterface()
            .postTriviaGame(eventID, JSONUtil.stringFromObject(responses), RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
                override fun onSuccess(response: Map<String, Any>) {
                    // Only the rankings are refreshed. The info map cached by getTriviaInfo stays
                    // as it was. A response without "rankings" caches an empty list.
                    val rankingList = ParsingUtil.safeGetArrayMap(response, "rankings", listOf<Map<String, Any>>())
                    EventUtil.setTriviaRankingsList(eventID, rankingList)
                    callback?.onSuccess(response)
                }
            })
    }

    // Fetches the trivia images shown after submitting
    fun getTriviaImagesAfterSubmit(eventID: String, callback: Callback?) {
        RetrofitService.getInterface()
            .getTriviaImagesAfterSubmit(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
                override fun onSuccess(response: Map<String, Any>) {
                    // Like getTriviaGame, nothing is cached here.
                    callback?.onSuccess(response)
                }
            })
    }
}
