/*
 * Sends the passport-contest reminder to exhibitors through a dedicated endpoint and records the
 * send time in the stored report. Only the event ID, title and message reach the server, so this
 * screen turns off the recipients component and the send options that the attendee reminder uses.
 * The remaining hooks supply the title, default text, content type and empty footer to
 * BaseAnnouncementActivity. After a send, onAnnouncementSent writes a
 * "last_exhibitors_reminder_sent_at" value into the report's "reminders" map.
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

import retrofit2.Call;

public class RemindExhibitorsPassportContestActivity extends BaseAnnouncementActivity {
    @Override
    Call<ResponseBody> sendMessage(@NonNull String title,
                                   @NonNull String message,
                                   @NonNull JSONArray recipients,
                                   @NonNull String footerText,
                                   @NonNull String eventID) {

        // The recipients array and footerText are not passed on. The exhibitor endpoint receives
        // only the event, the title, the message and the standard request parameters.
        return RetrofitService.getInterface().sendPassportContestExhbitorsReminder(
                eventID, title, message, RetrofitService.composeRequestParams());
    }

    @Override
    String getViewTitle() {
        return getString(R.string.home_passportReport_remind_exhibitors_button_title);
    }

    @Override
    void customizeDefaultUI() {
    }

    @Override
    String getDefaultTitle() {
        return getString(R.string.home_passportReport_inputField_title, mCurrEventName);
    }

    @Override
    String getDefaultText() {
        return getString(R.string.home_passportReport_inputField_exhibitorAnnouncement, mCurrEventName);
    }

    @Override
    boolean shouldIncludeAttendeesCount() {
        return true;
    }

    @Override
    boolean shouldShowRecipientsComponent() {
        // The recipients picker is hidden, which matches sendMessage ignoring the recipients
        // array.
        return false;
    }

    @Override
    boolean shouldShowSendOptions() {
        return false;
    }

    @Override
    boolean shouldShowSaveBtn() {
        return true;
    }

    @Override
    String getContentType() {
        // The content type for exhibitor reminders differs from the attendee one.
        return "passport_contest_exhibitor_reminder";
    }

    @Override
    String getFooterText() {
        return "";
    }


    @Override
    void onAnnouncementSent(@NonNull Map<String, Object> response) {
        Map<String, Object> report = EventUtil.getPassportContestReport(mEventID);
        // A missing "reminders" map gets a default, which is attached to the report below so the
        // timestamp is kept.
        Map<String, Object> reminders = ParsingUtil.safeGetMap(report, "reminders", new HashMap<String, Object>());
        // The timestamp is read from a response key with the same name as the stored key, not from
        // "ts" as on the attendee screen. If that key is missing, "0" is stored.
        reminders.put("last_exhibitors_reminder_sent_at", ParsingUtil.safeGetStr(response, "last_exhibitors_reminder_sent_at", "0"));
        report.put("reminders", reminders);
        EventUtil.setPassportContestReport(mEventID, report);
    }
}
