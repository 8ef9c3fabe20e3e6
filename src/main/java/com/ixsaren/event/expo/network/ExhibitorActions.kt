/*
 * Enqueues three asynchronous exhibitor requests: tracking a campaign action, sending the user's
 * contact details, and marking an outreach campaign thread as read. The two enums turn their
 * constants into lowercase wire strings through toString, which the calls pass straight to the
 * request. Only sendContactInfo changes local state, setting the exhibitor's contact status after
 * a successful send. Callbacks are nullable, so a caller can pass null and ignore the outcome.
 */
package com.ixsaren.event.expo.network

import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object ExhibitorActions {

    // ============================================================================================
    // Server API Calls
    // ============================================================================================

    // Track exhibitor campaign actions
    fun trackCampaignAction(eventID: String,
                            exhibitorID: String,
                            action: CampaignAction,
                            callback: Callback?) {
        // action.toString() sends the overridden value, not the constant name; for example,
        // Inquiry becomes "inquiry".
        val call = RetrofitService.getInterface().trackExhibitorOutreachAction(eventID, exhibitorID, action.toString(), RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // With a null callback, both the success and failure results are dropped without
                // notice.
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    // Send contact info to the exhibitor and mark it as contacted locally
    fun sendContactInfo(eventID: String,
                        exhibitorID: String,
                        email: String,
                        firstName: String,
                        lastName: String,
                        phone: String,
                        source: SendContactSource,
                        callback: Callback?) {
        // source.toString() gives the wire value, for example "send_contact" for SendContact.
        val call = RetrofitService.getInterface().sendContactInfo(eventID, exhibitorID, email, firstName, lastName, phone, source.toString(), RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The local contact flag is set only after the server accepts the send, so a
                // failed request leaves the stored status unchanged. It is set before the callback
                // runs.
                ExhibitorDatabase.getInstance().exhibitorDAO().updateContactStatus(exhibitorID, true)
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    // Mark exhibitor outreach campaign as read
    fun markExhibitorOutreachCampaignAsRead(eventID: String,
                                            thread: String,
                                            exhibitorID: String,
                                            callback: Callback?) {
        // The arguments go in the order eventID, thread, exhibitorID, which differs from the order
        // of this method's parameters.
        val call = RetrofitService.getInterface().markExhibitorOutreachCampaignAsRead(eventID, thread, exhibitorID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    // ============================================================================================
    // Enum
    // ============================================================================================

    enum class CampaignAction {
        Visit, Contact, Inquiry;

        /**
         * These strings are what trackCampaignAction sends to the server, so renaming them changes
         * the request. The when has no else branch, so adding a constant forces a new mapping
         * here.
         */
        override fun toString(): String {
            return when (this) {
                Visit -> "visit"
                Contact -> "contact"
                Inquiry -> "inquiry"
            }
        }
    }

    enum class SendContactSource {
        OutreachCampaign, SendContact;

        /**
         * Maps OutreachCampaign to "outreach_campaign" and SendContact to "send_contact" for
         * sendContactInfo's source argument.
         */
        override fun toString(): String {
            return when (this) {
                OutreachCampaign -> "outreach_campaign"
                SendContact -> "send_contact"
            }
        }
    }

    // ============================================================================================
    // Callback
    // ============================================================================================

    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
