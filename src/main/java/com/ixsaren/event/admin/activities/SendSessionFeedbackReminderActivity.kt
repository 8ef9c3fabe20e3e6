/*
 * Supplies fixed, session-feedback-specific content to a reminder form run by
 * BaseAnnouncementActivity: a content type, screen title, footer, layout flags, and a default
 * title and body read straight from string resources, so nothing depends on a selection. On send,
 * sendMessage wraps the recipient categories in a targeting object and builds, but does not run, a
 * Retrofit call to sendAnnouncement.
 */
package com.ixsaren.event.admin.activities

import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Sends session feedback reminder to attendees
 */
class SendSessionFeedbackReminderActivity: BaseAnnouncementActivity() {

    // region Communicate with BaseAnnouncementActivity

    override fun getContentType(): String {
        return "session_feedback_reminder"
    }

    override fun sendMessage(title: String?,
                             msg: String?,
                             mJSONArray: JSONArray,
                             sendOption: String?,
                             eventID: String?): Call<ResponseBody>? {
        // Targeting is sent as the string {"categories": [...]}; if put throws, the empty object
        // {} is sent.
        val targeting = JSONObject()
        try {
            targeting.put("categories", mJSONArray)
        } catch (ignore: Exception) {}
        // The type argument is "announcement" rather than getContentType's value; the caller must
        // enqueue or execute the returned Call.
        return RetrofitService.getInterface()
                .sendAnnouncement(
                        eventID,
                        title,
                        msg,
                        targeting.toString(),
                        sendOption,
                        "announcement",
                        RetrofitService.composeRequestParams())

    }

    override fun getViewTitle(): String {
        return getString(R.string.home_sendReminder_feedback)
    }

    override fun getDefaultTitle(): String {
        return getString(R.string.home_sendReminderForm_feedback_title)
    }

    override fun getDefaultText(): String {
        // The body template is read without format arguments, so it carries no event name or
        // selected items.
        return getString(R.string.home_sendReminderForm_feedback_template)
    }

    override fun onAnnouncementSent(result: Map<String, Any>) {
        // Do nothing
    }

    override fun customizeDefaultUI() {
        // Do nothing
    }

    override fun shouldShowSaveBtn(): Boolean {
        return false
    }

    override fun shouldShowSendOptions(): Boolean {
        return true
    }

    override fun shouldShowRecipientsComponent(): Boolean {
        return true
    }

    override fun shouldIncludeAttendeesCount(): Boolean {
        return true
    }

    override fun getFooterText(): String {
        return getString(R.string.home_sendReminder_feedback_footer)
    }

    // endregion

}
