/*
 * Asynchronous admin calls for announcements: fetching draft info, sending, editing and deleting.
 * Each method builds a Retrofit call through RetrofitService, passes composeRequestParams() as the
 * last argument and enqueues the call. Each one hands the raw response map or the server error
 * message and type to a Callback. The object keeps no state, so the calls do not depend on one
 * another and may run in any order. Sending and editing read the same fields from
 * AdminAnnouncement. Editing also passes the announcement's id, and sending passes the fixed value
 * "announcement".
 */
package com.ixsaren.event.admin.network

import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object NewAnnouncementTask {

    /**
     * This one interface serves all four methods, so onSuccess gets the response map with no
     * parsing. Callers must know which endpoint they called to read it.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Get current info on new announcement
     */
    fun getNewAnnouncementInfo(eventID: String,
                               withTemplates: String,
                               callback: Callback
    ) {
        // The withTemplates string goes to the endpoint exactly as given. The method does not
        // check or convert it.
        val call = RetrofitService.getInterface().getNewAnnouncementInfo(eventID, withTemplates, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Send a new announcement
     */
    fun sendAnnouncement(eventID: String,
                         announcement: AdminAnnouncement,
                         state: AdminAnnouncement.State,
                         isScheduling: Boolean,
                         callback: Callback
    ) {
        // The body is contentHtml when isRichText is true and plain content otherwise. Title, body
        // and reply-to email are trimmed. The scheduled timestamp goes out only when isScheduling
        // is true and is null otherwise, so an immediate send ignores any scheduledTs already set
        // on the announcement.
        val call = RetrofitService.getInterface().sendNewAnnouncement(
            eventID,
            announcement.title.trim(),
            if (announcement.isRichText) announcement.contentHtml.trim() else announcement.content.trim(),
            AdminAnnouncement.SendOptions.toString(announcement.option),
            "announcement",
            announcement.replyToEmail.trim(),
            ParsingUtil.boolToString(announcement.checkedInAttOnly),
            announcement.formatRecipients(),
            AdminAnnouncement.State.toString(state),
            if (isScheduling) announcement.scheduledTs else null,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Update an announcement
     */
    fun editAnnouncement(
        eventID: String,
        announcement: AdminAnnouncement,
        state: AdminAnnouncement.State,
        isScheduling: Boolean,
        callback: Callback
    ) {
        // The arguments match sendAnnouncement, except that announcement.id selects the record to
        // update and the fixed "announcement" value is left out. The same trimming, rich-text
        // choice and null timestamp when not scheduling apply here.
        val call = RetrofitService.getInterface().editAnnouncement(
            eventID,
            announcement.id,
            announcement.title.trim(),
            if (announcement.isRichText) announcement.contentHtml.trim() else announcement.content.trim(),
            AdminAnnouncement.SendOptions.toString(announcement.option),
            announcement.replyToEmail.trim(),
            ParsingUtil.boolToString(announcement.checkedInAttOnly),
            announcement.formatRecipients(),
            AdminAnnouncement.State.toString(state),
            if (isScheduling) announcement.scheduledTs else null,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Delete an announcement
     */
    fun deleteAnnouncement(eventID: String,
                           announcementID: String,
                           callback: Callback
    ) {
        // Only the two IDs and the common request parameters go out. The handler overrides appear
        // in the opposite order here, but the behaviour is the same as in the other methods.
        val call = RetrofitService.getInterface().deleteAnnouncement(eventID, announcementID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }
}
