/*
 * Shows a meeting request that arrives as a serialized string, lets the user add a message and
 * choose whether to save the meeting to the phone calendar, and then sends an "accept" reply to
 * the server. Tapping the finalize button goes one of three ways: ask for calendar write
 * permission, open the calendar chooser, or reply straight away. The permission result and the
 * chooser result each continue that same chain, so the reply is sent only once a calendar ID is
 * known or saving is off. When the server confirms, the request is updated and stored locally,
 * optionally written to the chosen calendar, and the activity closes with RESULT_OK and CONFIRMED
 * set to true.
 */
package com.ixsaren.meeting_scheduler;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.Map;

public class MeetingRequestAcceptActivity extends BoostActivity {
    /**
     * Request code for the calendar chooser, matched in onActivityResult.
     */
    private static final int CHOOSE_CALENDAR = 1;
    /**
     * Request code for the WRITE_CALENDAR prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CALENDAR = 2;

    MeetingRequest mRequest;
    public static final String MEETING_REQUEST = "meeting_request";
    /**
     * Result extra that is set to true only after the server accepts the reply.
     */
    public static final String CONFIRMED = "confirmed";
    /**
     * Starts true, so the checkbox starts checked. Both the checkbox listener and the label toggle
     * write to this field.
     */
    boolean mShouldSaveToCalendar = true;
    /**
     * Stays 0 until the chooser returns. It is read only when mShouldSaveToCalendar is true.
     */
    int mCalendarID = 0;

    IxsarenButton mFinalizeBtn;
    CheckBox mCalendarCheckbox;
    EditText mMessageEt;
    View mNetworkBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_request_accept);
        setPageTitle(getResources().getString(R.string.view_details));

        // initData must run first, because initUI reads every displayed field from mRequest.
        initData();
        initUI();
    }

    // Get meetup information from intent.
    private void initData() {
        Intent intent = getIntent();
        mRequest = new MeetingRequest();
        mRequest.deserialize(intent.getStringExtra(MEETING_REQUEST));
    }

    private void initUI(){
        TextView nameTv = findViewById(R.id.name);
        nameTv.setText(mRequest.getTargetName());

        TextView locTv = findViewById(R.id.location);
        View locContainer = findViewById(R.id.location_container);
        // A location made only of whitespace counts as empty and hides the whole row.
        if (mRequest.getLocation().trim().isEmpty()) {
            locContainer.setVisibility(View.GONE);
        } else {
            locContainer.setVisibility(View.VISIBLE);
            locTv.setText(mRequest.getLocation());
        }

        TextView durationTv = findViewById(R.id.duration);
        String duration = String.format(getString(R.string.minute_meeting), mRequest.getDuration());
        durationTv.setText(duration);

        TextView dateTv = findViewById(R.id.date);
        dateTv.setText(mRequest.getSelection().getStart().formatCorrectTimezone("EEE, MMM d"));

        TextView timeTv = findViewById(R.id.time);
        timeTv.setText(timeToString(mRequest.getSelection().getStart(), mRequest.getSelection().getEnd()));

        mFinalizeBtn = findViewById(R.id.finalize);
        mFinalizeBtn.setOnClickListener(view -> onFinalizeBtnClicked());

        mCalendarCheckbox = findViewById(R.id.calendar_checkbox);
        // The listener is attached before setChecked, so the initial setChecked also passes
        // through it and keeps the field and the box in step.
        mCalendarCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> onCalendarCheckboxClicked(isChecked));
        mCalendarCheckbox.setChecked(mShouldSaveToCalendar);
        TextView calendarCheckboxTv = findViewById(R.id.calendar_checkbox_txt);
        // Tapping the label flips the field and then the box. The box's listener then writes back
        // the same value.
        calendarCheckboxTv.setOnClickListener(view -> toggleShouldAddToCalendar());

        mMessageEt = findViewById(R.id.messageEt);
        mNetworkBanner = findViewById(R.id.network_banner);

        ImageView profileImageView = findViewById(R.id.profile_image);
        String profilePic = mRequest.getTargetPic();
        // When the request has no picture, the cached attendee's picture is used instead. If no
        // attendee is cached, the empty or null value is passed on unchanged.
        if(profilePic == null || profilePic.isEmpty()){
            Attendee target = AttendeeDAO.getInstance().get(mRequest.getTargetPid());
            if(target != null){
                profilePic = target.getPic();
            }
        }
        UIUtil.setProfileImageView(this, profilePic, profileImageView, mRequest.getEventID());

        TextView sendMsgToRequesterTv = findViewById(R.id.send_msg_to_requester_tv);
        sendMsgToRequesterTv.setText(String.format(getString(R.string.send_msg_to_requester), mRequest.getTargetName()));
    }

    private void onCalendarCheckboxClicked(boolean isChecked) {
        mShouldSaveToCalendar = isChecked;
    }

    private void toggleShouldAddToCalendar() {
        mShouldSaveToCalendar = !mShouldSaveToCalendar;
        mCalendarCheckbox.setChecked(mShouldSaveToCalendar);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CALENDAR) {
            // Only one permission is requested, so exactly one result is expected. If it is
            // granted, the flow goes straight to the chooser without a second tap. If it is
            // denied, no reply is sent until the user unticks the box or grants access.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseCalendar();
            } else {
                //Permission is Denied by the user.
                ToastUtil.showLongToast(MeetingRequestAcceptActivity.this, "We need calendar access permission to add this meeting to your calendar");
            }
        }
    }

    private void onFinalizeBtnClicked() {
        // Permission is checked before the plain save branch, so the chooser is never opened
        // without calendar write access.
        if(mShouldSaveToCalendar && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED)){
            ActivityCompat.requestPermissions(this,  new String[]{Manifest.permission.WRITE_CALENDAR}, PERMISSION_REQUEST_CALENDAR);
        } else if(mShouldSaveToCalendar) {
            chooseCalendar();
        } else {
            sendReply();
        }
    }

    private void chooseCalendar(){
        Intent intent = new Intent(this, CalendarChoiceActivity.class);
        startActivityForResult(intent, CHOOSE_CALENDAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser does nothing, so no reply is sent and the user can tap finalize
        // again.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_CALENDAR) {
            // The chooser returns the calendar ID as a string under "calendar", and it is parsed
            // to an int here.
            mCalendarID = ParsingUtil.stringToInt(data.getStringExtra("calendar"));
            sendReply();
        }
    }

    // Send reply to meeting request.
    private void sendReply() {
        // The button stays in its updating state until onSuccess or onFailure resets it.
        mFinalizeBtn.setIsUpdating(true);
        // The action is fixed to "accept". The current user's email comes from EventUtil and the
        // requester's from the request, followed by the typed message and the request's time.
        RetrofitService.getInterface().replyMeetingRequest(
                mRequest.getMeetingID(),
                mRequest.getEventID(),
                EventUtil.getEmail(),
                mRequest.getTargetEmail(),
                "accept",
                mMessageEt.getText().toString(),
                mRequest.getTimeForRequest(),
                RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler(mNetworkBanner) {
            @Override
            public void onSuccess(Map<String, Object> data) {
                mFinalizeBtn.setIsUpdating(false);
                // Local state changes only after the server succeeds. The order is: mark accepted,
                // store it, update the attendee's meeting status, and only then write to the
                // calendar with the chosen ID.
                mRequest.setIsAccepted();
                mRequest.save();
                mRequest.updateAttendeeProfileMeetingStatus(MeetingRequestAcceptActivity.this);
                if (mShouldSaveToCalendar) {
                    mRequest.saveToPhoneCalendar(MeetingRequestAcceptActivity.this, mCalendarID);
                }

                // Finish the activity and report the confirmation to the parent activity.
                Intent intent = new Intent();
                intent.putExtra(CONFIRMED, true);
                setResult(RESULT_OK, intent);
                finish();
            }
            @Override
            public void onFailure() {
                mFinalizeBtn.setIsUpdating(false);
            }
        });
    }

    /**
     * Both ends use the hour, minutes and AM/PM pattern joined by " - ", for example a 9:00 to
     * 9:30 morning slot reads "9:00 AM - 9:30 AM".
     */
    private static String timeToString(@NonNull EventDateTime start, @NonNull EventDateTime end) {
        return start.formatCorrectTimezone("h:mm a") + " - " + end.formatCorrectTimezone("h:mm a");
    }
}
