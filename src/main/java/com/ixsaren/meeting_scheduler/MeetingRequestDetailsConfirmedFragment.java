/*
 * Shows a meeting that has been agreed, built from the serialized request passed in the fragment
 * arguments. onCreateView deserializes that request into mRequest, and initUI then fills the views
 * from it and wires two actions. Cancelling opens an input dialog, sends a "cancel" reply to the
 * server and, on success, removes the local copy and finishes the host activity with a CANCELLED
 * result. Adding to the phone calendar runs in order: the WRITE_CALENDAR permission check, then
 * the calendar picker activity, then onActivityResult, which saves the event and dims the button.
 * setResult reports REQUESTED together with the current serialized request.
 */
package com.ixsaren.meeting_scheduler;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsaren.activity.DetailActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.Map;

/**
 * This is the fragment when you open an accepted meeting request.
 * Date & time, duration, location(if exists), target user avatar, target user name
 */
public class MeetingRequestDetailsConfirmedFragment
    extends Fragment
    implements MeetingRequestDetailsFragmentInterface {

    /*****************************************************
     *******************  Constants  *********************
     *****************************************************/
    private static final int CHOOSE_CALENDAR = 1;

    /*****************************************************
     ******************  Properties  *********************
     *****************************************************/
    MeetingRequest mRequest;

    /*****************************************************
     *********************  Views  ***********************
     *****************************************************/
    ProgressBar mProgress;
    /**
     * Handed to the response handler of the cancel call. It is assigned in initUI before any click
     * listener can send that call.
     */
    View mNetworkBanner;
    /**
     * The button and its label are kept as fields so onActivityResult can dim them once the
     * calendar picker returns.
     */
    View mAddToPhoneCalendarBtn;
    TextView mAddToPhoneCalendarTv;

    /*****************************************************
     ***********************  Init  **********************
     *****************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {

        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_meeting_request_details_confirmed, parent, false);
        // initData must run before initUI, because every view in initUI is filled from mRequest.
        initData();
        initUI(rootView);
        return rootView;
    }

    /**
     * Rebuilds mRequest from the "meeting_request" string argument. When that key is absent,
     * mRequest stays a newly constructed MeetingRequest.
     */
    private void initData() {
        mRequest = new MeetingRequest();
        Bundle bundle = getArguments();
        if (bundle.containsKey("meeting_request")) {
            mRequest.deserialize(bundle.getString("meeting_request"));
        }
    }

    /**
     * Opens the other user's profile page. It passes a minimal Attendee holding only the target id
     * and the event id, serialized into the extra that DetailActivity reads.
     */
    private void openTargetProfile() {
        Attendee anotherUser = new Attendee();
        anotherUser.setID(mRequest.getTargetPid());
        anotherUser.setEventID(mRequest.getEventID());
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", anotherUser.serialize());
        startActivity(intent);
    }

    private void initUI(View rootView) {
        ImageView avatar = rootView.findViewById(R.id.profile_image);
        String targetPic = mRequest.getTargetPic();
        // When the request carries no picture, the avatar falls back to the cached attendee's
        // picture. If that attendee is not cached either, targetPic stays null or empty and is
        // passed on unchanged.
        if (targetPic == null || targetPic.isEmpty()) {
            Attendee attendee = AttendeeDAO.getInstance().get(mRequest.getTargetPid());
            if (attendee != null) {
                targetPic = attendee.getPic();
            }
        }
        UIUtil.setProfileImageView(getActivity(), targetPic, avatar, mRequest.getEventID());
        avatar.setOnClickListener(v -> openTargetProfile());

        // name
        ((TextView)rootView.findViewById(R.id.who)).setText(mRequest.getTargetName());

        // duration
        ((TextView)rootView.findViewById(R.id.duration)).setText(String.format(getString(R.string.minute_meeting), mRequest.getDuration()));

        // location
        LinearLayout locationContainer = (LinearLayout)rootView.findViewById(R.id.location_container);
        // The location row appears only when the location string is non-empty; otherwise the whole
        // container is removed from the layout.
        if (!mRequest.getLocation().isEmpty()) {
            locationContainer.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.location)).setText(mRequest.getLocation());
        } else {
            locationContainer.setVisibility(View.GONE);
        }

        // progress bar
        mProgress = rootView.findViewById(R.id.progress_bar);
        mProgress.setVisibility(View.GONE);

        // date
        ((TextView)rootView.findViewById(R.id.date)).setText(mRequest.getSelection().getStart().formatCorrectTimezone("EEE, MMM d"));

        // time
        ((TextView)rootView.findViewById(R.id.time)).setText(
            timeToString(
                mRequest.getSelection().getStart(),
                mRequest.getSelection().getEnd()
            )
        );

        // show the text that this meeting has been cancelled
        View meetingStatusLayout = rootView.findViewById(R.id.meeting_status_ll);
        if (mRequest.isCancelled()) {
            // only show when this request has been cancelled.
            meetingStatusLayout.setVisibility(View.VISIBLE);
        } else {
            meetingStatusLayout.setVisibility(View.GONE);
        }

        // Cancel meeting btn
        View cancelMeetingBtn = rootView.findViewById(R.id.cancelMeetingBtn);
        // A cancelled meeting hides this button, so the cancel dialog can only be opened for a
        // meeting that is still active.
        if (mRequest.isCancelled()) {
            cancelMeetingBtn.setVisibility(View.GONE);
        } else {
            cancelMeetingBtn.setVisibility(View.VISIBLE);
            cancelMeetingBtn.setOnClickListener(v -> {
                // The click can arrive after the fragment has detached, when there is no activity
                // to host the dialog.
                if (getActivity() == null) {
                    return;
                }
                // Opens a dialog with a text field for the cancel reason. The dialog is not closed
                // on submit; onConfirmCancelMeetingBtnClicked shows its progress bar and closes it
                // only after the server answers.
                PopupUtil.showInputDialogWithTitle(
                    getActivity(),
                    null,
                    getString(R.string.cancel_meeting_explanation),
                    "",
                    null,
                    getString(R.string.cancel_meeting),
                    getString(R.string.abort_cancel_meeting),
                    0,
                    new PopupUtil.InputDialogCallback() {
                        @Override
                        public void onSubmit(@NonNull DialogInterface dialog, @NonNull AutoCompleteTextView editText, @NonNull ProgressBar p) {
                            onConfirmCancelMeetingBtnClicked(dialog, editText, p);
                        }

                        @Override
                        public void onCancel(@NonNull DialogInterface dialog, @NonNull AutoCompleteTextView editText, @NonNull ProgressBar p) {
                            // Aborting only closes the dialog; nothing is sent to the server.
                            dialog.dismiss();
                        }
                    });
            });
        }

        // network banner
        mNetworkBanner = rootView.findViewById(R.id.network_banner);

        // add to phone calendar
        mAddToPhoneCalendarBtn = rootView.findViewById(R.id.addToPhoneCalendarBtn);
        mAddToPhoneCalendarTv = rootView.findViewById(R.id.addToPhoneCalendarTv);
        if (mRequest.getPhoneEventID() > 0 || mRequest.isCancelled()) {
            // a phone event id > 0 means it has already been added to the phone calendar.
            // A cancelled meeting is not offered for adding either.
            disableAddToPhoneCalendarBtn(mAddToPhoneCalendarBtn, mAddToPhoneCalendarTv);
        } else {
            mAddToPhoneCalendarBtn.setVisibility(View.VISIBLE);
            mAddToPhoneCalendarBtn.setClickable(true);
            // Tapping starts the chain requestPermissionsForCalendar, then chooseCalendar, then
            // onActivityResult.
            mAddToPhoneCalendarBtn.setOnClickListener(v -> requestPermissionsForCalendar());
        }
    }

    /**
     * Makes the button non-clickable, dims it to half opacity and switches the label to the
     * already-added text. It leaves visibility unchanged. It runs at startup for meetings that are
     * already added or cancelled, and again after a successful save so the meeting cannot be added
     * twice.
     */
    private static void disableAddToPhoneCalendarBtn(View btn, TextView tv) {
        btn.setClickable(false);
        btn.setAlpha(0.5f);
        tv.setText(R.string.already_added_to_phone_calendar);
    }

    /**
     * Launches the calendar picker. Its answer comes back to onActivityResult under the
     * CHOOSE_CALENDAR request code.
     */
    private void chooseCalendar() {
        Intent intent = new Intent(getActivity(), CalendarChoiceActivity.class);
        startActivityForResult(intent, CHOOSE_CALENDAR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (getActivity() == null) {
            return;
        }

        // 2 is the request code passed by requestPermissionsForCalendar; results for other codes
        // are ignored.
        if (requestCode == 2) {
            // Only one permission is requested, so exactly one granted entry is required. An empty
            // result array, which Android delivers when the request is interrupted, is treated as
            // a denial and shows the toast.
            if (grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseCalendar();
            } else {
                ToastUtil.showLongToast(
                    getActivity(),
                    "We need calendar access permission to add this meeting to your calendar"
                );
            }
        }
    }

    private void requestPermissionsForCalendar() {
        if (getActivity() == null) {
            return;
        }

        // If WRITE_CALENDAR is already held, the picker opens at once. Otherwise the system prompt
        // is shown, and onRequestPermissionsResult continues the flow.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                new String[]{Manifest.permission.WRITE_CALENDAR},
                2
            );
        } else {
            chooseCalendar();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Calendar choice comes back
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_CALENDAR) {
            // The picker returns the chosen calendar id as the string extra "calendar", which is
            // parsed to an int before saving.
            String calendarID_str = data.getStringExtra("calendar");
            int calendarID = ParsingUtil.stringToInt(calendarID_str);
            // The button is dimmed right after saving, so the same meeting cannot be added again
            // from this screen.
            mRequest.saveToPhoneCalendar(getActivity(), calendarID);
            disableAddToPhoneCalendarBtn(mAddToPhoneCalendarBtn, mAddToPhoneCalendarTv);
            ToastUtil.showLongToast(getActivity(), "Meeting added to your phone calendar.");
        }
    }

    /*****************************************************
     *******************  Trigger  ***********************
     *****************************************************/

    private void onConfirmCancelMeetingBtnClicked(DialogInterface dialog, EditText input, ProgressBar progressBar) {
        // This is the dialog's own progress bar; this fragment's mProgress stays hidden.
        progressBar.setVisibility(View.VISIBLE);
        // The activity is captured at click time so the success callback can run the local delete
        // and status update with it.
        final FragmentActivity activity = getActivity();

        // Sends a "cancel" reply from the user's email to the target's email, with the typed
        // reason and the request's serialized times. Both outcomes are routed through the handler
        // that controls the network banner.
        RetrofitService.getInterface().replyMeetingRequest(
            mRequest.getMeetingID(),
            mRequest.getEventID(),
            EventUtil.getEmail(),
            mRequest.getTargetEmail(),
            "cancel",
            input.getText().toString(),
            mRequest.serializeTimes(),
            RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler(mNetworkBanner) {
            @Override
            public void onSuccess(Map<String, Object> obj) {
                // Any exception in this block is caught; a failure partway leaves the earlier
                // local changes in place, closes the dialog and shows an error.
                try {
                    // mark isCancelled locally
                    mRequest.setIsCancelled();
                    // Removes the local copy of the request and refreshes the attendee's meeting
                    // status, using the activity captured before the call.
                    mRequest.delete(activity);
                    mRequest.updateAttendeeProfileMeetingStatus(activity);
                    progressBar.setVisibility(View.GONE);
                    dialog.dismiss();
                    ToastUtil.showLongToast(
                        getActivity(),
                        "The meeting has been cancelled and removed from your agenda"
                    );

                    // Dismiss this activity
                    Intent intent = new Intent();
                    // The CANCELLED action tells the caller the meeting is gone. finish then
                    // closes the details screen.
                    intent.putExtra("action", MeetingRequestDetailsActivity.ResultAction.CANCELLED.toInt());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } catch (Exception e) {
                    // Closes the progress bar and the dialog. The error toast is shown only if the
                    // fragment still has an activity.
                    progressBar.setVisibility(View.GONE);
                    dialog.dismiss();
                    if (getActivity() != null) {
                        ToastUtil.showLongToast(getActivity(), "Something went wrong while cancelling the meeting.");
                    }
                }
            }

            @Override
            public void onFailure() {
                // On failure only the progress bar is hidden. The dialog is not dismissed here, so
                // the typed reason stays in place.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /*****************************************************
     *******************  Utilities  *********************
     *****************************************************/
    private static String timeToString(@NonNull EventDateTime from, @NonNull EventDateTime to) {
        // Gives the start and end as clock times, for example "2:30 PM - 3:00 PM". The date is
        // shown in its own view.
        return (from.formatCorrectTimezone("h:mm a") + " - " + to.formatCorrectTimezone("h:mm a"));

    }

    /*****************************************************
     **********  Implement interface functions  **********
     *****************************************************/
    @Override
    public void setResult() {
        // Reports REQUESTED with the current serialized request to the host without finishing it.
        // This is the contract of MeetingRequestDetailsFragmentInterface.
        Intent intent = new Intent();
        intent.putExtra("action", MeetingRequestDetailsActivity.ResultAction.REQUESTED.toInt());
        intent.putExtra("updated_request", mRequest.serializeStr());
        getActivity().setResult(Activity.RESULT_OK, intent);
    }
}
