/*
 * Sends two kinds of feedback about a related conference for an event: whether it is a good fit,
 * and a referral of its organizer by email. Both methods pass the ids plus composeRequestParams(),
 * enqueue the call asynchronously and forward the result to an optional Callback. On failure the
 * callback gets the full error details from the handler.
 */
package com.ixsaren.bulletin_board.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object RelatedConferencesTask {
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        /**
         * Unlike JobCandidate's callback, failures also carry the server's error code and error
         * data map, and any of them may be null.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?)
    }

    fun submitGoodFitResponse(
        eventId: String,
        isGoodFit: Boolean,
        relConfId: String,
        callback: Callback?
    ) {
        // The boolean goes through ParsingUtil.boolToString before sending, so the server receives
        // its string form.
        val callResults = RetrofitService.getInterface().submitRelConfGoodFitResponse(
            eventId,
            ParsingUtil.boolToString(isGoodFit),
            relConfId,
            RetrofitService.composeRequestParams()
        )
        callResults.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    getServerErrorMsg(), getServerErrorType(),
                    getServerErrorCode(), getServerErrorData()
                )
            }
        })
    }

    fun submitOrganizerEmail(
        eventId: String,
        referredEmail: String,
        relConfId: String,
        callback: Callback?
    ) {
        // The email is passed as given, with no trimming or checks here.
        val callResults = RetrofitService.getInterface().relConfReferOrganizer(
            eventId,
            referredEmail,
            relConfId,
            RetrofitService.composeRequestParams()
        )
        callResults.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(
                    getServerErrorMsg(), getServerErrorType(),
                    getServerErrorCode(), getServerErrorData()
                )
            }
        })
    }
}
