/*
 * Supplies the survey-specific parts of a reminder form run by BaseAnnouncementActivity: a content
 * type, screen title, footer, fixed layout flags, and a default title and body built from the base
 * class's list of selected survey titles. Unlike the poll reminder, the body templates take no
 * event name: the single-survey body has no arguments and the multiple one takes only the joined
 * titles. On send, sendMessage builds, but does not run, a Retrofit call to sendAnnouncement.
 */
package com.ixsaren.event.admin.activities

import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Sends survey reminder to attendees
 */
class SendSurveyReminderActivity: BaseAnnouncementActivity() {

    // region Communicate with BaseAnnouncementActivity

    override fun getContentType(): String {
        return "survey_reminder"
    }

    override fun sendMessage(title: String?,
                             msg: String?,
                             mJSONArray: JSONArray,
                             sendOption: String?,
                             eventID: String?): Call<ResponseBody>? {
        // Targeting is sent as the string {"categories": [...]}; if put throws, {} is sent
        // instead.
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
        return getString(R.string.home_sendReminder_survey)
    }

    override fun getDefaultTitle(): String {
        if (mSelectedItemsList.isNullOrEmpty())
            return ""

        // A local non-null copy of the list, so the branches below need no further null checks.
        val selectedSurveyTitles = mSelectedItemsList ?: return ""
        // With titles [A, B, C] the result is A followed by the plural template formatted with 2,
        // the count of the other surveys.
        return if (selectedSurveyTitles.size == 1) {
            // Only 1 survey selected
            selectedSurveyTitles[0]
        } else {
            // Multiple surveys selected
            selectedSurveyTitles[0] +
                    String.format(resources.getQuantityString(R.plurals.home_sendReminderForm_survey_title_template, selectedSurveyTitles.size-1),
                    selectedSurveyTitles.size-1)
        }
    }

    override fun getDefaultText(): String {
        if (mSelectedItemsList.isNullOrEmpty())
            return ""

        val selectedSurveyTitles = mSelectedItemsList ?: return ""
        var result = ""
        // A single survey uses the template with no arguments, so its title does not appear in the
        // body.
        if (selectedSurveyTitles.size == 1) {
            // Only 1 survey selected
            result = getString(R.string.home_sendReminderForm_survey_template)
        } else {
            // Multiple surveys selected
            for (title in selectedSurveyTitles) {
                result += "$title\n"
            }
            if (result.isEmpty())
                return result

            // Removes the newline after the last title, so [A, B] becomes A\nB before it goes into
            // the multiple-survey template.
            result = result.dropLast(1)
            result = getString(R.string.home_sendReminderForm_survey_template_multiple, result)
        }
        return result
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
        return getString(R.string.home_sendReminder_survey_footer)
    }

    // endregion

}
