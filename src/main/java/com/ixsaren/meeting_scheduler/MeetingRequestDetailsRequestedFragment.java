/*
 * Shows a meeting request the user sent that still awaits a reply: the target's avatar and name,
 * the duration, an optional location and the proposed time windows. initData rebuilds mRequest
 * from the "meeting_request" argument and must run before initUI, which reads it. timeToString
 * formats each window in either the phone's or the event's time zone, chosen per event. setResult
 * reports REQUESTED with the serialized request.
 */
package com.ixsaren.meeting_scheduler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.event.R;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

/**
 * This is the fragment when you open a meeting request that you made and which is waiting for reply
 * Location(if exists)
 * Suggested time frames
 * Target profile image & name
 */
public class MeetingRequestDetailsRequestedFragment
    extends Fragment
    implements MeetingRequestDetailsFragmentInterface {

    /*****************************************************
     ******************  Properties  *********************
     *****************************************************/
    MeetingRequest mRequest;

    /*****************************************************
     ***********************  Init  **********************
     *****************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        View rootView = inflater.inflate(R.layout.fragment_meeting_request_details_requested, null);
        // initUI reads mRequest, so initData has to fill it first.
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

    private void openTargetProfile() {
        Attendee anotherUser = new Attendee();
        anotherUser.setID(mRequest.getTargetPid());
        anotherUser.setEventID(mRequest.getEventID());
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", anotherUser.serialize());
        startActivity(intent);
    }

    private void initUI(View rootView) {
        // avatar
        ImageView avatar = rootView.findViewById(R.id.profile_image);
        String targetPic = mRequest.getTargetPic();
        // When the request carries no picture, the cached attendee's picture is used. If neither
        // exists, targetPic is passed on as null or empty.
        if (targetPic == null || targetPic.isEmpty()) {
            Attendee attendee = AttendeeDAO.getInstance().get(mRequest.getTargetPid());
            if (attendee != null) {
                targetPic = attendee.getPic();
            }
        }
        UIUtil.setProfileImageView(getActivity(), targetPic, avatar, mRequest.getEventID());

        // name
        ((TextView)rootView.findViewById(R.id.who)).setText(mRequest.getTargetName());

        // duration
        ((TextView)rootView.findViewById(R.id.duration)).setText(String.format(getString(R.string.minute_meeting), mRequest.getDuration()));

        // location
        LinearLayout locationContainer = (LinearLayout)rootView.findViewById(R.id.location_container);
        // The location row appears only when the location string is non-empty.
        if (!mRequest.getLocation().isEmpty()) {
            locationContainer.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.location)).setText(mRequest.getLocation());
        } else {
            locationContainer.setVisibility(View.GONE);
        }

        // suggested time frames
        TextView timeFramesTv = (TextView)rootView.findViewById(R.id.suggested_time_frames);
        // Each time window becomes one line in the form "MMM d, h:mm a - h:mm a". A newline
        // follows every line, including the last. An empty window list leaves the text empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mRequest.getTimeWindows().size(); i++) {
            sb.append(
                timeToString(
                    mRequest.getTimeWindows().get(i).getStart(),
                    mRequest.getTimeWindows().get(i).getEnd()
                )
            );
            sb.append('\n');
        }
        timeFramesTv.setText(sb.toString());
    }

    /*****************************************************
     *******************  Utilities  *********************
     *****************************************************/
    private static String timeToString(EventDateTime from, EventDateTime to) {
        // EventUtil.shouldUseLocalTime, called with the start's event id, picks the phone's time
        // zone or the event's. Both ends use the same zone, and only the start shows the date.
        if (EventUtil.shouldUseLocalTime(from.getEventID())) {
            return from.toLocalDateTimeAtPhoneTimeZone().toString("MMM d, h:mm a") + " - " +
                to.toLocalDateTimeAtPhoneTimeZone().toString("h:mm a");
        } else {
            return from.toLocalDateTimeAtEventTimeZone().toString("MMM d, h:mm a") + " - " +
                to.toLocalDateTimeAtEventTimeZone().toString("h:mm a");
        }
    }

    /*****************************************************
     **********  Implement interface functions  **********
     *****************************************************/
    @Override
    public void setResult() {
        // Reports REQUESTED with the serialized request to the host without finishing it.
        Intent intent = new Intent();
        intent.putExtra("action", MeetingRequestDetailsActivity.ResultAction.REQUESTED.toInt());
        intent.putExtra("updated_request", mRequest.serializeStr());
        getActivity().setResult(Activity.RESULT_OK, intent);
    }
}
