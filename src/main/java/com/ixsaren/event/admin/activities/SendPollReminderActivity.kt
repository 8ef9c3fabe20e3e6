/*
 * Supplies the poll-specific parts of a reminder form run by BaseAnnouncementActivity: a content
 * type, screen title, footer, fixed layout flags, and a default title and body built from the base
 * class's list of selected poll titles. On send, sendMessage wraps the recipient categories in a
 * targeting object and builds, but does not run, a Retrofit call to sendAnnouncement.
 * getDefaultText calls getDefaultTitle in the single-poll case, so both read the same list.
 */
package com.ixsaren.event.admin.activities

import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Sends a poll reminder to attendees
 */
class SendPollReminderActivity: BaseAnnouncementActivity() {

    // region Communicate with BaseAnnouncementActivity

    override fun getContentType(): String {
        return "poll_reminder"
    }

    override fun sendMessage(title: String?,
                             msg: String?,
                             mJSONArray: JSONArray,
                             sendOption: String?,
                             eventID: String?): Call<ResponseBody>? {
        // Targeting is sent as the string {"categories": [...]}; if put throws, the empty object
        // {} is sent instead.
        val targeting = JSONObject()
        try {
            targeting.put("categories", mJSONArray)
        } catch (ignore: Exception) {}
        // The type argument is always "announcement", not getContentType's value, and the caller
        // must enqueue or execute the returned Call.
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
        return getString(R.string.home_sendReminder_poll)
    }

    override fun getDefaultTitle(): String {
        if (mSelectedItemsList.isNullOrEmpty())
            return ""

        // A local non-null copy of the list, so the branches below need no further null checks.
        val selectedPollTitles = mSelectedItemsList ?: return ""
        // With titles [A, B, C] the result is A followed by the plural template formatted with 2,
        // the count of the other polls.
        return if (selectedPollTitles.size == 1) {
            // Only 1 poll selected
            selectedPollTitles[0]
        } else {
            // Multiple polls selected
            selectedPollTitles[0] +
                    String.format(resources.getQuantityString(R.plurals.home_sendReminderForm_poll_title_template, selectedPollTitles.size-1),
                            selectedPollTitles.size-1)
        }
    }

    override fun getDefaultText(): String {
        if (mSelectedItemsList.isNullOrEmpty())
            return ""

        val selectedPollTitles = mSelectedItemsList ?: return ""
        var result = ""
        // A single poll fills the template with the event name, the poll title from
        // getDefaultTitle, and the event name again.
        if (selectedPollTitles.size == 1) {
            // Only 1 poll selected
            result = getString(R.string.home_sendReminderForm_poll_template,
                    mCurrEventName,
                    getDefaultTitle(),
                    mCurrEventName)
        } else {
            // Multiple polls selected
            for (title in selectedPollTitles) {
                result += "$title\n"
            }
            if (result.isEmpty())
                return result

            // Removes the newline after the last title, so [A, B] becomes A\nB before it goes into
            // the multiple-poll template.
            result = result.dropLast(1)
            result = getString(R.string.home_sendReminderForm_poll_template_multiple,
                    mCurrEventName,
                    result,
                    mCurrEventName)
        }
        return result
    }

    override fun onAnnouncementSent(result: Map<String, Any>) {
        // Do nothing
    }

    override fun customizeDefaultUI() {
        // Do nothing
    }

    /**
     * These flags are constants, so every poll reminder gets the same form layout whatever is
     * selected.
     */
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
        return getString(R.string.home_sendReminder_poll_footer)
    }

    // endregion

}
