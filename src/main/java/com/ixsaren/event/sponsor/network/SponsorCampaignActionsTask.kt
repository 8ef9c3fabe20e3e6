/*
 * Sends sponsor actions for an event to the server through the shared Retrofit interface and
 * relays each asynchronous result to an optional Callback. Every request adds
 * RetrofitService.composeRequestParams() and is handled by an IxsarenApiResponseHandler, whose
 * serverErrorMsg and serverErrorType are passed on when a call fails. Only a successful Like also
 * writes to the local SponsorDatabase before the caller is told of success.
 */
package com.ixsaren.event.sponsor.network

import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SponsorCampaignActionsTask {

    enum class CampaignAction {
        Visit,
        Like,
        Inquiry;

        /**
         * These lowercase strings are the values sent to trackSponsorOutreachAction, so a constant
         * can be renamed without changing what the server receives.
         */
        override fun toString(): String {
            return when (this) {
                Visit -> "visit"
                Like -> "like"
                Inquiry -> "inquiry"
            }
        }
    }

    /**
     * Callers may pass null for either method's callback; the request is still sent and its
     * outcome is simply dropped.
     */
    interface Callback {
        fun onFailure(errorMsg: String?, errorType: String?)
        fun onSuccess(response: Map<String, Any>)
    }

    /**
     * For Like, onSuccess waits until the like flag is stored locally; for Visit and Inquiry it is
     * called straight from the response handler.
     */
    fun trackCampaignAction(eventID: String, sponsorID: String, action: CampaignAction, callback: Callback?) {
        RetrofitService.getInterface()
            .trackSponsorOutreachAction(eventID, sponsorID, action.toString(), RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }

                override fun onSuccess(response: Map<String, Any>) {
                    if (action == CampaignAction.Like) {
                        // Record the like in the local database, then report back on the main thread
                        CoroutineScope(Dispatchers.IO).launch {
                            // This scope is made here and held by nothing, so the write and the
                            // callback still run after the caller is gone; if the write throws,
                            // onSuccess is never called.
                            SponsorDatabase.getInstance().sponsorDAO().updateCampaignLikeStatus(sponsorID, true)
                            withContext(Dispatchers.Main) { callback?.onSuccess(response) }
                        }
                    } else callback?.onSuccess(response)
                }
            })
    }

    /**
     * Passes thread and sponsorID as given; unlike a Like, a successful call changes no local
     * data.
     */
    fun markSponsorOutreachCampaignAsRead(eventID: String, thread: String, sponsorID: String, callback: Callback?) {
        RetrofitService.getInterface()
            .markSponsorOutreachCampaignAsRead(eventID, thread, sponsorID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }

                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }
            })
    }

    /**
     * Sends the message text unchanged and reports the raw response map, without storing anything
     * locally.
     */
    fun sendSponsorInquiry(eventID: String, sponsorID: String, message: String, callback: Callback?) {
        RetrofitService.getInterface()
            .sendSponsorInquiry(eventID, sponsorID, message, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }

                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }
            })
    }
}
