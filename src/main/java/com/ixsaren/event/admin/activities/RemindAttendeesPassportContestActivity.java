/*
 * Builds and sends the passport-contest reminder to attendees, then records when it was sent.
 * sendMessage wraps the chosen recipients in a JSON object and posts them through the shared
 * announcement endpoint, naming "passport_attendees_reminder" as the recipient type. The
 * overridden hooks supply this screen's title, default text, content type, empty footer and UI
 * switches to BaseAnnouncementActivity. After a send, onAnnouncementSent saves the response
 * timestamp into the locally stored passport-contest report.
 */
package com.ixsaren.event.admin.activities;

import androidx.annotation.NonNull;

import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class RemindAttendeesPassportContestActivity extends BaseAnnouncementActivity {

    @Override
    Call<ResponseBody> sendMessage(@NonNull String title,
                                   @NonNull String message,
                                   @NonNull JSONArray recipients,
                                   @NonNull String footerText,
                                   @NonNull String eventID) {
        // Generate categories
        JSONObject categories = new JSONObject();
        try {
            // Recipients are nested under a single "categories" key, so recipients ["a","b"]
            // become {"categories":["a","b"]}. If put throws, the exception is dropped and the
            // empty object {} is sent.
            categories.put("categories", recipients);
        } catch (Exception ignore) {}
        // Send with passport_attendees_reminder as the recipient
        return RetrofitService.getInterface().sendAnnouncement(eventID, title, message,
                categories.toString(), footerText, "passport_attendees_reminder",
                RetrofitService.composeRequestParams());
    }

    @Override
    String getViewTitle() {
        // The view title is a fixed string resource with no event name in it.
        return getString(R.string.home_passportContest_remind_attendees_button_title);
    }

    @Override
    void customizeDefaultUI() {
    }

    @Override
    String getDefaultTitle() {
        // The event name fills the format argument of both the default title and the default text.
        return getString(R.string.home_passportReport_inputField_title, mCurrEventName);
    }

    @Override
    String getDefaultText() {
        return getString(R.string.home_passportReport_inputField_attendeeAnnouncement, mCurrEventName);
    }

    @Override
    boolean shouldIncludeAttendeesCount() {
        return true;
    }

    @Override
    boolean shouldShowRecipientsComponent() {
        return true;
    }

    @Override
    boolean shouldShowSendOptions() {
        return true;
    }

    @Override
    boolean shouldShowSaveBtn() {
        return true;
    }

    @Override
    String getContentType() {
        // This content type differs from the "passport_attendees_reminder" value that sendMessage
        // passes to the endpoint.
        return "passport_contest_attendee_reminder";
    }

    @Override
    String getFooterText() {
        // An empty footer is returned here, and sendMessage forwards the footer argument it
        // receives unchanged.
        return "";
    }

    @Override
    void onAnnouncementSent(@NonNull Map<String, Object> response) {
        // Reads the stored report for this event, updates its "reminders" entry and writes the
        // whole report back, so other report keys are kept.
        Map<String, Object> report = EventUtil.getPassportContestReport(mEventID);
        // If the report has no "reminders" map, a fresh empty map is filled and added to the
        // report, so the write below keeps the timestamp.
        Map<String, Object> reminders = ParsingUtil.safeGetMap(report, "reminders", new HashMap<String, Object>());
        // The "ts" field of the send response becomes the stored time. For a response
        // {"ts":"1234"} the stored value is "1234", and a response without "ts" stores "0".
        reminders.put("last_attendees_reminder_sent_at", ParsingUtil.safeGetStr(response, "ts", "0"));
        report.put("reminders", reminders);
        EventUtil.setPassportContestReport(mEventID, report);
    }
}
