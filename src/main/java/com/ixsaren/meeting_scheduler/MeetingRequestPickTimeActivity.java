/*
 * Reads a serialized meeting request from the intent and shows a time picker bounded by the
 * earliest start and latest end of its time windows. Once a time is picked, it stores it as the
 * request's selection and opens the confirmation screen. When that screen returns OK, the updated
 * request goes back to the caller and this screen finishes.
 */
package com.ixsaren.meeting_scheduler;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.AgendaActivity;
import com.ixsaren.event.databinding.ActivityMeetingRequestPickTimeBinding;
import com.ixsaren.util.EventDateTime;

import org.joda.time.LocalDateTime;

/**
 * Lets the receiver of a meeting request pick a time inside the requested time windows, then confirm it on
 * MeetingRequestAcceptActivity. Returns RESULT_OK with MeetingRequestDetailsActivity.UPDATED_REQUEST once accepted.
 */
public class MeetingRequestPickTimeActivity extends BoostActivity implements ManualTimePickerFragment.TimePickerListener {

    private static final int CONFIRM_TIME = 1;

    /**
     * Rebuilt from the intent extra in each onCreate, including after recreation, so
     * onTimeSelected and onActivityResult work on the deserialized request.
     */
    private final MeetingRequest mRequest = new MeetingRequest();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMeetingRequestPickTimeBinding binding = ActivityMeetingRequestPickTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRequest.deserialize(getIntent().getStringExtra(MeetingRequestDetailsActivity.MEETING_REQUEST));
        binding.viewFullAgendaBtn.setOnClickListener(v -> startActivity(AgendaActivity.build(this, mRequest.getEventID())));
        // On recreation the fragment manager restores the picker with its state, so the picker is
        // only added on first creation.
        if (savedInstanceState != null) return;
        LocalDateTime start = null;
        LocalDateTime end = null;
        for (MeetingRequest.TimeWindow window : mRequest.getTimeWindows()) {
            LocalDateTime s = window.getStart().toLocalDateTimeAtEventTimeZone();
            LocalDateTime e = window.getEnd().toLocalDateTimeAtEventTimeZone();
            // Widens the range over all windows: windows 9:00–10:00 and 13:00–14:00 give start
            // 9:00 and end 14:00.
            if (start == null || s.isBefore(start)) start = s;
            if (end == null || e.isAfter(end)) end = e;
        }
        // With no windows, both ends fall back to the current time.
        if (start == null) start = end = LocalDateTime.now();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), ManualTimePickerFragment.build(start, end, mRequest.getDuration()))
                .commit();
    }

    @Override
    public void onTimeSelected(LocalDateTime start, LocalDateTime end) {
        String eventID = mRequest.getEventID();
        mRequest.setSelection(new MeetingRequest.TimeWindow(eventID, new EventDateTime(eventID, start), new EventDateTime(eventID, end)));
        Intent intent = new Intent(this, MeetingRequestAcceptActivity.class);
        intent.putExtra(MeetingRequestAcceptActivity.MEETING_REQUEST, mRequest.serializeStr());
        startActivityForResult(intent, CONFIRM_TIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the confirm screen finishes this one; a cancel leaves the picker open to
        // choose again.
        if (requestCode != CONFIRM_TIME || resultCode != RESULT_OK) return;
        Intent result = new Intent();
        // Sends back the request carrying the selection set in onTimeSelected.
        result.putExtra(MeetingRequestDetailsActivity.UPDATED_REQUEST, mRequest.serializeStr());
        setResult(RESULT_OK, result);
        finish();
    }
}
