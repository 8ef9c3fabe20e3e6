/*
 * Fetches an event's promo share data, stores its "content" map through EventUtil, and then tells
 * an optional Callback the outcome. isExecutingForEvent drops repeat calls for an event while its
 * request is pending, and the handler callbacks clear that flag.
 */
package com.ixsaren.event.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object FetchEventPromoShareTask {
    /**
     * This flag is true while a request for that event is pending. If no handler callback runs,
     * later fetch calls for that event return early.
     */
    val isExecutingForEvent: MutableMap<String, Boolean> = HashMap()

    fun fetch(eventID: String) {
        fetch(eventID, null)
    }

    fun fetch(eventID: String, callback: Callback?) {
        // A duplicate call returns without ever invoking its callback, so that caller gets neither
        // onSuccess nor onFailure.
        if (isExecutingForEvent[eventID] == true) return
        isExecutingForEvent[eventID] = true
        RetrofitService.getInterface().getPromoShareData(eventID, RetrofitService.composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    isExecutingForEvent[eventID] = false
                    // The content is stored before the callback runs, so the callback's onSuccess
                    // sees the content already stored.
                    processResponse(eventID, response)
                    if (callback != null) {
                        callback.onSuccess(response)
                    }
                }

                override fun onFailure() {
                    isExecutingForEvent[eventID] = false
                    if (callback != null) {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }

                // A silent failure clears the flag but skips the callback, so the caller is left
                // without any result.
                override fun onSilentFailure() {
                    isExecutingForEvent[eventID] = false
                }
            }
        )
    }

    private fun processResponse(eventID: String, response: MutableMap<String, Any>) {
        // A response without "content" stores an empty map, which replaces the content stored
        // earlier.
        val content = ParsingUtil.safeGetMap(response, "content", HashMap())
        EventUtil.setEventPromoContent(eventID, content)
    }

    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
