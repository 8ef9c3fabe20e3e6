package com.ixsaren.bulletin_board.services;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.fragments.SendMessageBottomSheet;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.PhoneCalendarManager;

import java.util.TimeZone;

/**
 * When a user RSVPs a meetup, we ask them if they want to add this meetup
 * to their phone calendar. In addition, we may trigger
 * {@link com.ixsaren.bulletin_board.fragments.SendMessageBottomSheet}
 * to come up. This class takes care of the logic on both.
 */
public class AddMeetupIntoPhoneCalendarService {
    /**
     * The host activity must start the calendar chooser with this request code and handle the
     * result itself.
     */
    public static final int REQUEST_CODE_CHOOSE_CALENDAR = 51;

    private Context mContext;
    private Activity mActivity;
    @Nullable
    private AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface mHandler = null;

    /**
     * Fields default to empty values so the NonNull contract holds before the constructor assigns
     * them.
     */
    @NonNull private String mEventID = "";
    /**
     * Never reassigned, so every event is saved with a reminder value of 0.
     */
    private int mReminderDelta = 0;
    @NonNull public String meetupID = "";
    private long mStartTs = 0;
    private long mEndTs = 0;
    @NonNull private String mTitle = "";
    @NonNull private String mLocation = "";
    private boolean mShouldShowSheet = false;
    @NonNull public PhoneCalendarManager.PhoneCalendarEvent event = new PhoneCalendarManager.PhoneCalendarEvent();

    /**
     * @param context - Context
     * @param activity - Activity
     * @param eventID - current event's ID
     * @param handler - {@link com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface}
     * @param meetupID - RSVPed meetup's ID
     * @param startTs - When the meetup starts
     * @param endTs - When the meetup ends
     * @param title - Meetup's title
     * @param location - Meetup's location
     * @param shouldShowSheet - Whether we should show {@link com.ixsaren.bulletin_board.fragments.SendMessageBottomSheet} when the service finishes.
     */
    public AddMeetupIntoPhoneCalendarService(@NonNull Context context, @NonNull Activity activity, @NonNull String eventID, @NonNull AddMeetupIntoPhoneCalendarInterface handler, @NonNull String meetupID, long startTs, long endTs, @NonNull String title, @NonNull String location, boolean shouldShowSheet) {
        mContext = context;
        mActivity = activity;
        mEventID = eventID;
        mHandler = handler;
        this.meetupID = meetupID;
        mStartTs = startTs;
        mEndTs = endTs;
        mTitle = title;
        mLocation = location;
        mShouldShowSheet = shouldShowSheet;
    }

    /**
     * Put this function inside where you want to trigger the whole service.
     * Depending on the situation, the service may or may not proceed.
     */
    public void addToCalendarWithPopup() {
        // A stored phone calendar ID above 0 means this meetup was already added, so the popup is
        // skipped.
        if (EventUtil.getPhoneCalendarEventID("ebb_meetup"+meetupID) > 0) {
            finishService();
            return;
        }

        // A per-event "don't ask again" preference can turn the popup off.
        if (!EventUtil.shouldAskAddMeetupToPhoneCalendar(mEventID)) {
            finishService();
            return;
        }

        showAddToPhoneCalendarPopup();
    }

    /**
     * When the activity runs onRequestPermissionResult(), pass it to this method
     * to let the service proceed.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Every exit path, including a finishing activity, goes through finishService so the
        // handler's onFinish cleanup always runs.
        if (mActivity.isFinishing()) {
            finishService();
            return;
        }

        // 4 is the request code the handler is told to use in
        // requestCalendarPermissionFromActivity.
        if (requestCode != 4) {
            finishService();
            return;
        }

        // Both calendar permissions must be granted, and exactly two results are expected,
        // matching the two permissions requested.
        if (grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            getCalendars();
            return;
        }
        BoostActivity.broadcastUpdate(mContext.getString(R.string.permission_denied), BoostActivity.UpdateType.Warning);
        finishService();
    }

    private void showAddToPhoneCalendarPopup() {
        if (mActivity.isFinishing()) {
            finishService();
            return;
        }

        AlertDialog.Builder dialog_box = new AlertDialog.Builder(mContext);
        CheckBox dont_ask = new CheckBox(mContext);
        dont_ask.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        dont_ask.setText(mContext.getString(R.string.generic_dontAskAgain));
        LinearLayout cb_layout = new LinearLayout(mContext);
        cb_layout.addView(dont_ask);
        // Padding is in raw pixels, not dp.
        cb_layout.setPadding(60, 50, 60, 0);
        dialog_box.setView(cb_layout);
        // Not cancelable, so the flow only ends through Yes or No and finishService is always
        // reached.
        dialog_box.setCancelable(false);
        dialog_box.setMessage(mContext.getString(R.string.ebb_meetup_rsvp_addPhoneCalendar_alertTitle))
                .setPositiveButton(mContext.getString(R.string.generic_yes), (dialog, id) -> {
                    // The "don't ask again" choice is saved whichever button is pressed.
                    if (dont_ask.isChecked()) {
                        EventUtil.setShouldAskAddMeetupToPhoneCalendar(mEventID, false);
                    }
                    addToPhoneCalendar();
                    dialog.dismiss();
                })
                // Cancel and finish the service
                .setNegativeButton(R.string.generic_no, (dialog, id) -> {
                    if (dont_ask.isChecked()) {
                        EventUtil.setShouldAskAddMeetupToPhoneCalendar(mEventID, false);
                    }
                    dialog.cancel();
                    finishService();
                });
        dialog_box.create().show();
    }

    private void addToPhoneCalendar() {
        // A timestamp of 0 is taken to mean the meetup time is unknown, so nothing is added and a
        // warning is shown.
        if (mStartTs == 0 || mEndTs == 0) {
            BoostActivity.broadcastUpdate(mContext.getString(R.string.generic_failed_phone_calendar), BoostActivity.UpdateType.Warning);
            finishService();
            return;
        }

        event.start = mStartTs;
        event.end = mEndTs;
        // Uses the device's time zone, not the event's.
        event.timezone = TimeZone.getDefault().getID();
        event.title = mTitle;
        event.location = mLocation;
        event.allDay = false;
        event.hasAlarm = true;
        event.reminder = mReminderDelta;

        // Make sure we have calendar permission before choosing a calendar
        requestCalendarPermission();
    }

    /**
     * Checks the calendar permissions and asks the activity for them if they are missing.
     */
    public void requestCalendarPermission() {
        if (mActivity.isFinishing()) {
            finishService();
            return;
        }

        if (ContextCompat.checkSelfPermission(mContext, WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            getCalendars();
            return;
        }
        // Without a handler, the permission is never requested and finishService is not called, so
        // onFinish never runs.
        if (mHandler != null) {
            mHandler.requestCalendarPermissionFromActivity();
        }
    }

    /**
     * The handler opens the chooser; the rest of the flow happens in the host activity's result
     * handling.
     */
    private void getCalendars() {
        if (mActivity.isFinishing() || mHandler == null) {
            finishService();
            return;
        }

        mHandler.openChooseCalendarActivity();
    }

    /**
     * This can run more than once, for example if the activity finishes during a later step, so
     * onFinish and the sheet must both tolerate repeated calls.
     */
    private void finishService() {
        if (mHandler != null) {
            mHandler.onFinish();
        }
        if (mShouldShowSheet) {
            // The activity must be an AppCompatActivity, or this cast throws.
            SendMessageBottomSheet.Companion.build(SendMessageBottomSheet.SendMessageSheetType.AttendeeRSVP).show(((AppCompatActivity)mActivity).getSupportFragmentManager(), "SendMessageBottomSheet");
        }
    }

    public interface AddMeetupIntoPhoneCalendarInterface {
        /**
         * This function is called at the end of this service. Do all the clean up
         * in this function.
         */
        void onFinish();

        /**
         * Calendar permission is missing. Requests for calendar permission
         * from the activity using the request code 4.
         */
        void requestCalendarPermissionFromActivity();

        /**
         * After the calendar permission is granted, we show the option to choose
         * which phone calendar to add this event to. This function is called after
         * the permission is granted. Trigger ChooseCalendarActivity with the request
         * code {@link AddMeetupIntoPhoneCalendarService#REQUEST_CODE_CHOOSE_CALENDAR}
         */
        void openChooseCalendarActivity();
    }
}
