/*
 * Sends an email reminder to a chosen recipient list through the reminder endpoint. It supplies
 * BaseAnnouncementActivity with its title, default subject and text, and the "reminder" content
 * type. It also hides the instruction area and, for two specific event IDs, disables the send
 * control. Nothing is recorded after a send.
 */
package com.ixsaren.event.admin.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;

public class SendEmailReminderActivity extends BaseAnnouncementActivity {

    @Override
    Call<ResponseBody> sendMessage(@NonNull String title,
                                   @NonNull String message,
                                   @NonNull JSONArray recipients,
                                   @NonNull String footerText,
                                   @NonNull String eventID) {
        // The full recipients array is sent as JSON text, for example ["x","y"]. The footerText
        // argument is not sent.
        return RetrofitService.getInterface().sendReminder(eventID, title, message,
                recipients.toString(), RetrofitService.composeRequestParams());
    }

    @Override
    void customizeDefaultUI() {
        rlInst.setVisibility(View.GONE);

        // The comparison ignores case, so "CSE25" also matches. For these two events, the send
        // view gets a gray background and loses its click listener, so tapping it does nothing.
        if ("cse25".equalsIgnoreCase(mEventID)
                || "vcde_202202".equalsIgnoreCase(mEventID)) {
            tvSent.setBackground(ResourcesCompat.getDrawable(
                    getResources(), R.drawable.shape_round_rectangle_bg_gray, null));
            tvSent.setOnClickListener(null);
        }
    }

    @Override
    String getViewTitle() {
        return getString(R.string.snd_email_reminder_page_title);
    }

    @Override
    String getDefaultTitle() {
        return getString(R.string.default_reminder_title);
    }

    @Override
    String getDefaultText() {
        // The event name is inserted into the default reminder content with String.format.
        return String.format(getString(R.string.default_reminder_content), mCurrEventName);
    }

    @Override
    boolean shouldIncludeAttendeesCount() {
        // Unlike the passport-contest screens, this screen turns off the attendee count and the
        // send options.
        return false;
    }

    @Override
    boolean shouldShowRecipientsComponent() {
        return true;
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
        return "reminder";
    }

    @Override
    String getFooterText() {
        return "";
    }

    /**
     * Nothing is persisted after an email reminder is sent.
     */
    @Override
    void onAnnouncementSent(@NonNull Map<String, Object> response) {

    }
}
