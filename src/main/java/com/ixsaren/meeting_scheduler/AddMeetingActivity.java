/*
 * Lets the user create or edit a personal meeting for an event and sends it to the server. On
 * launch, intent extras choose edit or create mode and set a start and end on a quarter-hour grid;
 * pickers then change mStart and mEnd. On send, the inputs are checked and the time is tested for
 * overlap with added sessions, accepted meeting requests and other personal activities, with a
 * confirmation dialog when one overlaps. If the calendar box is ticked, write-calendar permission
 * and then a calendar choice must come before the request. A successful response is saved locally,
 * optionally synced to the phone calendar, and returned as this screen's result.
 */
package com.ixsaren.meeting_scheduler;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.agenda.models.database.PersonalActivityDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.event.R;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class AddMeetingActivity extends BoostActivity implements TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener{

    /**
     * Intent extra keys: EVENT_ID, PERSONAL_MEETING and DEFAULT_DATE are read on launch, and
     * UPDATED_MEETING carries the serialized meeting back to the caller.
     */
    public static final String EVENT_ID = "event_id";
    public static final String PERSONAL_MEETING = "personal_meeting";
    public static final String DEFAULT_DATE = "default_date";
    public static final String UPDATED_MEETING = "updated_meeting";

    /**
     * Both request codes are 1; they stay apart because one arrives only in
     * onRequestPermissionsResult and the other only in onActivityResult.
     */
    private static final int REQUEST_WRITE_CALENDAR = 1;
    private static final int CHOOSE_CALENDAR = 1;

    /**
     * Mirrors the checkbox. It decides whether send goes through the permission and
     * calendar-chooser steps, and whether an update saves or removes the phone calendar event.
     */
    private boolean mShouldAddToCalendar = true;
    /**
     * Set only from the calendar chooser's result; stays 0 when the calendar path is not taken.
     */
    private int mCalendarID = 0;
    /**
     * Local start and end of the meeting. Every change to the start resets the end to 15 minutes
     * later.
     */
    private LocalDateTime mStart, mEnd;
    /**
     * mLocation is kept up to date by the location field's text watcher, because validation and
     * the requests read this field, not the view.
     */
    private String mEvent, mLocation;
    /**
     * Non-null means edit mode: it selects the update request, prefills the form, and is skipped
     * when checking for conflicts.
     */
    private PersonalActivity mMeeting;
    private EditText mTitleEt = null;
    private TextView mStartEt = null, mEndEt = null;
    private EditText mDetailsEt = null;
    private CheckBox mCb = null;
    private View mNetworkBanner = null;
    private IxsarenButton mSendBtn = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meeting);
        setPageTitle(getResources().getString(R.string.add_a_meeting_title));

        initData();
        initUI();
    }

    /**
     * Sets the start and end from the extras in priority order: an existing meeting, then a
     * default date, then the current time.
     */
    private void initData() {
        Intent intent = getIntent();
        mEvent = intent.getStringExtra(EVENT_ID);
        if (intent.hasExtra(PERSONAL_MEETING)) {
            mMeeting = new PersonalActivity();
            mMeeting.deserialize(intent.getStringExtra(PERSONAL_MEETING), mEvent);
            // A phone event ID above 0 means the meeting was synced to the phone calendar before,
            // so the checkbox starts ticked only in that case.
            mShouldAddToCalendar = mMeeting.getPhoneEventID() > 0;
            mStart = LocalDateTimeUtil.parse(mMeeting.getStartTs(), "yyyy-MM-dd HH:mm:ss");
            mEnd = LocalDateTimeUtil.parse(mMeeting.getEndTs(), "yyyy-MM-dd HH:mm:ss");
        } else if (intent.hasExtra(DEFAULT_DATE)) {
            String date = intent.getStringExtra(DEFAULT_DATE);
            try {
                LocalDateTime _date = LocalDateTimeUtil.parse(date, "yyyy-MM-dd");
                if (_date == null)
                    _date = new LocalDateTime();
                // Takes the current clock time and moves it onto the parsed date's year, month and
                // day of year. If parsing returned null, the date stays today.
                LocalDateTime dateWithoutTime = new LocalDateTime()
                        .withYear(_date.getYear())
                        .withMonthOfYear(_date.getMonthOfYear())
                        .withDayOfYear(_date.getDayOfYear());
                mStart = dateWithoutTime;
                // round down to the quarter hour
                mStart = mStart.withMinuteOfHour(mStart.getMinuteOfHour() / 15 * 15).withSecondOfMinute(0).withMillisOfSecond(0);
                // For example, a current time of 10:47 gives 47 / 15 * 15 = 45, so the start is
                // 10:45 and the end is 11:00.
                mEnd = mStart.plusMinutes(15);
            } catch (Exception e) {
                // On any failure mStart stays null, so the fallback below still gives a usable
                // time.
                e.printStackTrace();
            }
        }
        // Fallback when there are no extras or parsing failed: now, rounded down to the quarter
        // hour. For example, 14:08 becomes 14:00 and the end becomes 14:15.
        if (mStart == null) {
            mStart = new LocalDateTime();
            mStart = mStart.withMinuteOfHour(mStart.getMinuteOfHour() / 15 * 15).withSecondOfMinute(0).withMillisOfSecond(0);
        }
        if (mEnd == null) {
            mEnd = mStart.plusMinutes(15);
        }
    }

    /**
     * Binds the views and wires their listeners. In edit mode the text fields are prefilled from
     * mMeeting.
     */
    private void initUI() {
        mTitleEt = findViewById(R.id.titleEt);
        if (mMeeting != null)
            mTitleEt.setText(mMeeting.getTitle());
        mDetailsEt = findViewById(R.id.detailsEt);
        if (mMeeting != null)
            mDetailsEt.setText(mMeeting.getDetail());
        mStartEt = findViewById(R.id.startEt);
        mStartEt.setOnClickListener(view -> onStartDateClicked());
        mEndEt = findViewById(R.id.endEt);
        mEndEt.setOnClickListener(view -> onEndDateClicked());
        // Must run after both time views are assigned, since it writes to each.
        fillStartEndDateFields();

        EditText locEt = findViewById(R.id.manual_location);
        locEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mLocation = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // In edit mode the location field is shown and mLocation is also set directly, so
        // validation passes without the user typing.
        if (mMeeting != null) {
            locEt.setText(mMeeting.getLocation());
            locEt.setVisibility(View.VISIBLE);
            mLocation = mMeeting.getLocation();
        }

        mSendBtn = findViewById(R.id.send_btn);
        mSendBtn.setOnClickListener(v -> onSendBtnClicked());
        mCb = findViewById(R.id.add_to_my_calendar_checkbox);
        mCb.setOnCheckedChangeListener((cb, isChecked) -> onAddToMyCalendarChecked(isChecked));
        // setChecked fires the listener set just above, which writes the same value back into
        // mShouldAddToCalendar.
        mCb.setChecked(mShouldAddToCalendar);
        TextView addToMyCalendarText = findViewById(R.id.add_to_my_calendar_tv);
        addToMyCalendarText.setOnClickListener(view -> toggleAddToMyCalendar());

        mNetworkBanner =  findViewById(R.id.network_banner);
    }

    /**
     * Lets the label toggle the box. The field is flipped first, then the checkbox listener
     * assigns the same value again.
     */
    private void toggleAddToMyCalendar() {
        mCb.setChecked(mShouldAddToCalendar = !mShouldAddToCalendar);
    }

    private void onAddToMyCalendarChecked(boolean isChecked) {
        mShouldAddToCalendar = isChecked;
    }

    private void fillStartEndDateFields() {
        mStartEt.setText(timeToStringForDisplay(mStart));
        mEndEt.setText(timeToStringForDisplay(mEnd));
    }

    /**
     * Editing the start begins with the date. onDateSet then opens the start-time picker, so the
     * date and time are picked in one flow.
     */
    private void onStartDateClicked() {
        DatePickerDialog dateDialog = DatePickerDialog.newInstance(
                this,
                mStart.year().get(),
                mStart.monthOfYear().get() - 1,
                mStart.dayOfMonth().get()
        );
        // Dates up to yesterday can be picked; earlier days are blocked.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DATE, -1);
        dateDialog.setMinDate(minDate);
        dateDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Changes only the time of day of mEnd. The "EndTimepickerdialog" tag is how onTimeSet tells
     * this picker apart from the start-time one.
     */
    private void onEndDateClicked() {
        TimePickerDialog timeDialog = TimePickerDialog.newInstance(
                this,
                mEnd.hourOfDay().get(),
                mEnd.minuteOfHour().get(),
                0,
                false
        );
        timeDialog.enableSeconds(false);
        // Builds 24 × 4 = 96 selectable points, 00:00 to 23:45, which keeps picked times on the
        // quarter-hour grid.
        List<Timepoint> tps = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15)
                tps.add(new Timepoint(i, j, 0));
        }
        timeDialog.setSelectableTimes(tps.toArray(new Timepoint[tps.size()]));
        timeDialog.show(getSupportFragmentManager(), "EndTimepickerdialog");
    }

    /**
     * Order matters: invalid input stops everything with a toast before the conflict lookup runs.
     */
    private void onSendBtnClicked() {
        if (!validateInputs())
            return;
        // A conflict opens the confirmation dialog and stops here: its Continue button goes on
        // with the send, and Cancel sends nothing.
        if (!checkConflict()) {
            openConfirmationPopup();
            return;
        }
        send();
    }

    /**
     * With the calendar path the request is not sent here. It is sent from onActivityResult once a
     * calendar is chosen, after permission is granted if it was not held yet.
     */
    private void send() {
        if (mShouldAddToCalendar) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_CALENDAR}, REQUEST_WRITE_CALENDAR);
                return;
            }
            chooseCalendar();
            return;
        }

        sendRequest();
    }

    /**
     * Chooses between creating and editing by whether a meeting was passed in on launch.
     */
    private void sendRequest() {
        if (mMeeting == null){
            sendCreateRequest();
        }else{
            sendUpdateRequest();
        }
    }

    /**
     * Continue calls send, not onSendBtnClicked, so validation and the conflict check are not run
     * again.
     */
    private void openConfirmationPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.activity_conflict_with))
                .setPositiveButton(getString(R.string.continue_btn),
                                   (dialog, id) -> {
                                        dialog.dismiss();
                                        send();
                                   })
                .setNegativeButton(getString(R.string.cancel),
                                   (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * The result comes back in onActivityResult under CHOOSE_CALENDAR and carries the calendar ID
     * used when saving to the phone.
     */
    private void chooseCalendar(){
        Intent i = new Intent(this, CalendarChoiceActivity.class);
        startActivityForResult(i, CHOOSE_CALENDAR);
    }

    /**
     * The button shows a busy state until either handler callback clears it.
     */
    private void sendCreateRequest() {

        mSendBtn.setIsUpdating(true);
        RetrofitService.getInterface()
                .addPersonalMeeting(
                        mEvent,
                        EventUtil.getEmail(),
                        mTitleEt.getText().toString(),
                        mDetailsEt.getText().toString(),
                        mLocation,
                        getTimeForRequest(),
                        RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(mNetworkBanner) {
            @Override
            public void onSuccess(Map<String, Object> response) {
                mSendBtn.setIsUpdating(false);
                // A new PersonalActivity is built from the server response, stored locally, then
                // optionally written to the chosen phone calendar before being returned.
                PersonalActivity meeting = new PersonalActivity();
                meeting.deserialize(response, mEvent);
                meeting.save();
                if (mShouldAddToCalendar)
                    meeting.saveToPhoneCalendar(AddMeetingActivity.this, mCalendarID);
                ToastUtil.showLongToast(AddMeetingActivity.this, "Your personal meeting has been created");
                returnResult(meeting);
            }

            @Override
            public void onFailure() {
                mSendBtn.setIsUpdating(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_CALENDAR: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseCalendar();
                } else {
                    ToastUtil.showLongToast(this, "We need calendar access permission to add this meeting to your calendar");
                }
            }
        }
    }

    /**
     * Same flow as create, but it sends the existing activity ID and refreshes mMeeting in place.
     * When the box is unticked, the phone calendar event is removed instead of saved.
     */
    private void sendUpdateRequest() {
        mSendBtn.setIsUpdating(true);
        RetrofitService.getInterface()
                .updatePersonalMeeting(
                        mEvent,
                        EventUtil.getEmail(),
                        mMeeting.getActivityID(),
                        mTitleEt.getText().toString(),
                        mDetailsEt.getText().toString(),
                        mLocation,
                        getTimeForRequest(),
                        RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(mNetworkBanner) {
            @Override
            public void onSuccess(Map<String, Object> response) {
                mSendBtn.setIsUpdating(false);
                mMeeting.deserialize(response, mEvent);
                mMeeting.save();
                if (mShouldAddToCalendar)
                    mMeeting.saveToPhoneCalendar(AddMeetingActivity.this, mCalendarID);
                else
                    mMeeting.removeFromPhoneCalendar(AddMeetingActivity.this);
                ToastUtil.showLongToast(AddMeetingActivity.this, "Your personal meeting has been updated");
                returnResult(mMeeting);
            }

            @Override
            public void onFailure() {
                mSendBtn.setIsUpdating(false);
            }
        });
    }

    /**
     * Hands the saved meeting back to the caller as a serialized string under UPDATED_MEETING and
     * closes the screen.
     */
    private void returnResult(PersonalActivity meeting) {
        Intent intent = new Intent();
        intent.putExtra(UPDATED_MEETING, meeting.serializeStr());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The same start and end strings go under two key pairs, "start_ts"/"end_ts" and
     * "start"/"end". If formatting throws, whatever is already in the map is still serialized.
     */
    private String getTimeForRequest() {
        Map<String, String> dic = new HashMap<>();
        try {
            String start = timeToString(mStart);
            String end = timeToString(mEnd);
            dic.put("start_ts", start);
            dic.put("end_ts", end);
            dic.put("start", start);
            dic.put("end", end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return JSONUtil.stringFromObject(dic);
    }

    /**
     * Uses the same pattern initData uses to parse stored meeting times.
     */
    private static String timeToString(LocalDateTime time) {
        return LocalDateTimeUtil.format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Text shown in the start and end views: date, weekday and time.
     */
    private static String timeToStringForDisplay(LocalDateTime time) {
        DateTimeFormatUtil dateTimeFormatUtil = new DateTimeFormatUtil();
        return dateTimeFormatUtil.withDate(time).withWeekDays().withTime().build();
    }

    /**
     * The && chain stops at the first failure, so only one toast is shown, in the order title,
     * details, location, time.
     */
    private boolean validateInputs() {
        return (   validateInput(mTitleEt, "Title")
                && validateInput(mDetailsEt, "Details")
                && validateData(mLocation, "Location")
                && validateTimeFrame());
    }

    /**
     * A start equal to the end is accepted, since only a start after the end fails.
     */
    private boolean validateTimeFrame() {
        if (mStart != null && mEnd != null && !mStart.isAfter(mEnd))
            return true;
        ToastUtil.showLongToast(AddMeetingActivity.this, "Start and End date is invalid");
        return false;
    }

    /**
     * Only space characters are stripped before the empty check, so "   " counts as missing.
     */
    private boolean validateData(String str, String desc) {
        if (str != null && !str.replaceAll(" ", "").isEmpty())
            return true;
        ToastUtil.showLongToast(AddMeetingActivity.this, desc + " is a mandatory field");
        return false;
    }

    private boolean validateInput(EditText editText, String editTextDescription) {
        return validateData(editText.getText().toString(), editTextDescription);
    }

    /**
     * Applies the picked date to mStart, resets the end to 15 minutes later, then opens the
     * start-time picker. That picker's tag is not "EndTimepickerdialog", so onTimeSet handles it
     * as the start.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        mStart = mStart.withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth);
        mEnd = mStart.plusMinutes(15);
        fillStartEndDateFields();

        TimePickerDialog timeDialog = TimePickerDialog.newInstance(
                this,
                mStart.hourOfDay().get(),
                mStart.minuteOfHour().get(),
                0,
                false
        );
        timeDialog.enableSeconds(false);
        List<Timepoint> tps = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15)
                tps.add(new Timepoint(i, j, 0));
        }
        timeDialog.setSelectableTimes(tps.toArray(new Timepoint[tps.size()]));
        timeDialog.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The dialog tag tells which picker fired: the end picker set in onEndDateClicked, or the
        // start picker opened from onDateSet.
        if (view.getTag().equals("EndTimepickerdialog")) {
            mEnd = mEnd.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            // For example, with a start of 10:00, picking an end of 09:30 resets the end to 10:15
            // and shows a toast. An end equal to the start is kept.
            if (mStart.isAfter(mEnd)) {
                mEnd = mStart.plusMinutes(15);
                ToastUtil.showLongToast(AddMeetingActivity.this, getString(R.string.agenda_endtime_starttime_conflict));
            }
        } else {
            // A new start time discards the old end and sets it to 15 minutes later.
            mStart = mStart.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            mEnd = mStart.plusMinutes(15);
        }
        fillStartEndDateFields();
    }

    /**
     * Returns true when the meeting overlaps nothing and false at the first overlap found. If the
     * start cannot be formatted, it returns true and no check is done.
     */
    private boolean checkConflict(){
        String eventDate = LocalDateTimeUtil.format(mStart, "yyyy-MM-dd");
        if(eventDate==null) return true;
        SessionsDAO.Filter filter = new SessionsDAO.Filter();
        filter.day = eventDate;
        // Sessions are limited to the meeting's day, while meeting requests and personal
        // activities are loaded for the whole event.
        List<Session> allSessions = SessionsDAO.getInstance().selectPreview(mEvent, filter);
        List<MeetingRequest> allMeetingRequests = MeetingRequestDAO.getInstance().select(mEvent, null, MeetingRequest.getStatusAccepted());
        List<PersonalActivity> allActivities = PersonalActivityDAO.getInstance().select(mEvent);

        for(Session s: allSessions){
            try {
                // Only sessions the user has added to their agenda can conflict.
                if(!s.getInteractionPreview().getIsAdded())continue;
                LocalDateTime maybeNewStart = s.getStart();
                LocalDateTime maybeNewEnd = s.getEnd();
                // Each session's hour and minute are moved onto mStart's date, so only the time of
                // day is compared. A session that throws here is skipped.
                LocalDateTime sStart = mStart.withHourOfDay(maybeNewStart.getHourOfDay()).withMinuteOfHour(maybeNewStart.getMinuteOfHour());
                LocalDateTime sEnd = mStart.withHourOfDay(maybeNewEnd.getHourOfDay()).withMinuteOfHour(maybeNewEnd.getMinuteOfHour());
                // A slot conflicts when it overlaps another: it starts before the other ends and
                // ends after the other starts. Because the checks are strict, slots that only
                // touch at a boundary are not conflicts.
                if (mStart.isBefore(sEnd) && mEnd.isAfter(sStart)) {
                    return false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Accepted meeting requests are converted to local time in the event's time zone. For
        // example, a meeting at 10:00–10:15 and a request at 10:15–11:00 only touch, so they do
        // not conflict.
        for(MeetingRequest m: allMeetingRequests){
            LocalDateTime maybeNewStart = m.getSelection().getStart().toLocalDateTimeAtEventTimeZone();
            LocalDateTime maybeNewEnd = m.getSelection().getEnd().toLocalDateTimeAtEventTimeZone();
            if(mStart.isBefore(maybeNewEnd) && mEnd.isAfter(maybeNewStart)){
                return false;
            }
        }
        // Personal activities with the same ID as the one being edited are skipped, so a meeting
        // never conflicts with its own saved copy.
        for(PersonalActivity p: allActivities){
            if(mMeeting != null){
                if(p.getActivityID().equals(mMeeting.getActivityID())){
                    continue;
                }
            }
            LocalDateTime maybeNewStart = p.getStart().toLocalDateTimeAtEventTimeZone();
            LocalDateTime maybeNewEnd = p.getEnd().toLocalDateTimeAtEventTimeZone();
            if(mStart.isBefore(maybeNewEnd) && mEnd.isAfter(maybeNewStart)){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK && requestCode == CHOOSE_CALENDAR){
            // The chosen calendar arrives as a string extra named "calendar" and is parsed into
            // mCalendarID before the create or update request is sent.
            mCalendarID = ParsingUtil.stringToInt(intent.getStringExtra("calendar"));
            sendRequest();
        }
    }
}
