package com.ixsaren.group.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

/**
 * This object manages the following
 * 1. API to track user events
 */
object EventTracking {

    /**
     * Tracks what the user clicks, with an empty label.
     *
     * @param eventID the event ID where the click is recorded on.
     */
    fun clickTracking(eventID: String) {
        clickTracking(eventID, "")
    }

    /**
     * Builds the request from the event ID, the label and the shared request params, then sends it
     * asynchronously.
     */
    fun clickTracking(eventID: String, label: String) {
        val service = RetrofitService.getInterface()
        val call = service.clickTracking(
            eventID,
            label,
            RetrofitService.composeRequestParams()
        )
        // The request is fire-and-forget: both callbacks are empty, so neither a success nor a
        // failure reaches the caller.
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {}
            override fun onFailure() {}
        })
    }
}
