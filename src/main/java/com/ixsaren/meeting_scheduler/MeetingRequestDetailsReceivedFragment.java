/*
 * Shows an incoming meeting request and offers two choices: go on to pick a time, or decline.
 * initData deserializes the request from the "meeting_request" argument into mRequest, and initUI
 * fills the headline, duration, location and message from it. Picking a time is delegated to a
 * Handler, taken from the host in onAttach or set through setListener. Declining opens an input
 * dialog, stores the typed text as the request's message and sends a "decline" reply. On success
 * it deletes the local copy and finishes the host with DECLINED. setResult reports REQUESTED with
 * the serialized request.
 */
package com.ixsaren.meeting_scheduler;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.PopupUtil;

import java.util.Map;

/**
 * This is the fragment when you receive a new meeting request.
 * Initiator's name, initiator's message, duration, location(if exists), choices:
 *   - pick new time
 *   - decline
 */
public class MeetingRequestDetailsReceivedFragment
    extends Fragment
    implements MeetingRequestDetailsFragmentInterface {

    /*****************************************************
     ******************  Properties  *********************
     *****************************************************/
    MeetingRequest mRequest;

    /*****************************************************
     *********************  Views  ***********************
     *****************************************************/
    View mNetworkBanner;

    /*****************************************************
     *******************  Callback  **********************
     *****************************************************/
    @Nullable private Handler mHandler;

    /*****************************************************
     ***********************  Init  **********************
     *****************************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements Handler is registered automatically. Otherwise mHandler
        // stays null until setListener is called, and the pick-time button does nothing.
        if (context instanceof Handler) {
            setListener((Handler)context);
        }
    }

    /**
     * The handler can also be replaced or cleared later by passing null.
     */
    public void setListener(@Nullable Handler handler) {
        mHandler = handler;
    }

    /**
     * Callback to the host for the pick-time action; this fragment does not pick a time itself.
     */
    public interface Handler {
        public void OnDateSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // initData must come before initUI, which reads every field from mRequest.
        View rootView = inflater.inflate(R.layout.fragment_meeting_request_details_received, parent, false);
        initData();
        initUI(rootView);
        return rootView;
    }

    private void initData() {
        mRequest = new MeetingRequest();
        Bundle bundle = getArguments();
        // When the key is absent, mRequest stays a newly constructed MeetingRequest.
        if (bundle.containsKey("meeting_request")) {
            mRequest.deserialize(bundle.getString("meeting_request"));
        }
    }

    private void initUI(View rootView) {
        // Special instruction
        TextView userWantsToSetupMeeting = rootView.findViewById(R.id.user_wants_to_setup_meeting);
        // The headline appears only when mRequest.isReceiver() is true.
        boolean shouldShowSpecialInstruction = mRequest.isReceiver();
        if (shouldShowSpecialInstruction){
            userWantsToSetupMeeting.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the bold tags that getRequesterName wraps around the target's
            // name.
            userWantsToSetupMeeting.setText(
                Html.fromHtml(
                    String.format(
                        getString(R.string.user_wants_to_setup_meeting),
                        getRequesterName()
                    )
                )
            );
        } else {
            userWantsToSetupMeeting.setVisibility(View.GONE);
        }


        // duration
        ((TextView)rootView.findViewById(R.id.duration)).setText(String.format(getString(R.string.minute_meeting), mRequest.getDuration()));

        // location
        LinearLayout locationContainer = (LinearLayout)rootView.findViewById(R.id.location_container);
        // The location row is shown only for a non-empty location string.
        if (!mRequest.getLocation().isEmpty()) {
            locationContainer.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.location)).setText(mRequest.getLocation());
        } else {
            locationContainer.setVisibility(View.GONE);

        }
        // description
        TextView description = rootView.findViewById(R.id.description);
        // The message block is shown only for a non-empty message. Two formats are nested: the
        // speaker line from user_says, then the message itself, and the whole string is rendered
        // as HTML.
        if (!mRequest.getMessage().isEmpty()) {
            description.setVisibility(View.VISIBLE);
            description.setText(
                Html.fromHtml(
                    String.format(
                        getString(R.string.meeting_request_details_description),
                        String.format(getString(R.string.user_says), getRequesterName()),
                        mRequest.getMessage()
                    )
                )
            );
        } else {
            description.setVisibility(View.GONE);
        }
        // actions
        ((RelativeLayout)rootView.findViewById(R.id.pick_time)).setOnClickListener(v -> onPickTimeBtnClicked());
        ((RelativeLayout)rootView.findViewById(R.id.decline)).setOnClickListener(v -> onDeclineBtnClicked());

        // network banner
        mNetworkBanner = rootView.findViewById(R.id.network_banner);
    }

    /*****************************************************
     *******************  Trigger  ***********************
     *****************************************************/
    private void onPickTimeBtnClicked() {
        // With no handler registered, the tap is ignored.
        if (mHandler != null) {
            mHandler.OnDateSelected();
        }
    }

    private void onDeclineBtnClicked() {
        if (getActivity() == null) {
            return;
        }
        // The label is rendered from HTML and then flattened with toString. The dialog therefore
        // gets plain text, with the bold tags stripped.
        PopupUtil.showInputDialogWithTitle(
            getActivity(),
            null,
            (Html.fromHtml(
                String.format(
                    getString(R.string.decline_meeting_label),
                    getRequesterName()
                )
            )).toString(),
            "",
            null,
            getString(R.string.decline_and_snd),
            getString(R.string.cancel),
            0,
            new PopupUtil.InputDialogCallback() {
                @Override
                public void onSubmit(@NonNull DialogInterface dialog, @NonNull AutoCompleteTextView editText, @NonNull ProgressBar progressBar) {
                    // The typed text replaces mRequest's message before sending. The reply and the
                    // serialized result both carry it.
                    mRequest.setMessage(editText.getText().toString());
                    sendDeclineReply(dialog, progressBar);
                }

                @Override
                public void onCancel(@NonNull DialogInterface dialog, @NonNull AutoCompleteTextView editText, @NonNull ProgressBar progressBar) {
                    dialog.dismiss();
                }
            }
        );
    }

    private void sendDeclineReply (DialogInterface dialog, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        // Captured before the call so that the success callback can use it for the local cleanup.
        final FragmentActivity activity = getActivity();
        // Sends a "decline" reply with the message and the time from getTimeForRequest, from the
        // user's email to the target's email.
        RetrofitService.getInterface().replyMeetingRequest(
            mRequest.getMeetingID(),
            mRequest.getEventID(),
            EventUtil.getEmail(),
            mRequest.getTargetEmail(),
            "decline",
            mRequest.getMessage(),
            mRequest.getTimeForRequest(),
            RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler(mNetworkBanner) {
            @Override
            public void onSuccess(Map<String, Object> obj) {
                // remove it from database
                progressBar.setVisibility(View.GONE);
                dialog.dismiss();
                // The local delete and status update are skipped if there was no activity when the
                // reply was sent.
                if (activity != null) {
                    mRequest.delete(activity);
                    mRequest.updateAttendeeProfileMeetingStatus(activity);
                }
                Intent intent = new Intent();
                intent.putExtra(
                    "action",
                    MeetingRequestDetailsActivity.ResultAction.DECLINED.toInt()
                );
                // The result still carries the serialized request, including the decline message
                // set in onSubmit.
                intent.putExtra(
                    "updated_request",
                    mRequest.serializeStr()
                );

                // The result is set and the host finished only if the fragment is still attached
                // when the server answers.
                if(getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure() {
                // On failure only the progress bar is hidden; the dialog stays as it is.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /*****************************************************
     *******************  Utilities  *********************
     *****************************************************/
    private String getRequesterName() {
        // Wraps the target's name in bold tags. The result is meant only for strings that are
        // passed through Html.fromHtml.
        return "<b>" + mRequest.getTargetName() + "</b>";
    }

    /*****************************************************
     **********  Implement interface functions  **********
     *****************************************************/
    @Override
    public void setResult() {
        // Sets a REQUESTED result with the serialized request without finishing the host. Nothing
        // is set when the fragment is detached.
        Intent intent = new Intent();
        intent.putExtra(
            "action",
            MeetingRequestDetailsActivity.ResultAction.REQUESTED.toInt()
        );
        intent.putExtra(
            "updated_request",
            mRequest.serializeStr()
        );
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
