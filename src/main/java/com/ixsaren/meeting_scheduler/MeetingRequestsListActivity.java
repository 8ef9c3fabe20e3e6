/*
 * Loads, from the local meeting request store, this event's requests where the user is the
 * receiver and the status is requested. It lists them in a RecyclerView whose adapter reads the
 * shared requests list. Tapping a row marks it seen and opens the details screen. An OK result
 * from there reloads the list and passes OK on to this screen's caller.
 */
package com.ixsaren.meeting_scheduler;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityMeetingRequestsListBinding;
import com.ixsaren.event.databinding.ItemMeetingRequestsListBinding;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import com.ixsaren.model.db.MeetingRequestDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the meeting requests the user received and has not answered yet; tapping one opens
 * MeetingRequestDetailsActivity. Returns RESULT_OK once any request was updated there.
 */
public class MeetingRequestsListActivity extends BoostActivity {

    private static final int REQUEST_DETAILS = 1;

    private ActivityMeetingRequestsListBinding binding;
    /**
     * Backing list for the adapter; it is cleared and refilled in place so the adapter keeps
     * reading the same reference.
     */
    private final List<MeetingRequest> requests = new ArrayList<>();
    private String mEventId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeetingRequestsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String eventId = getIntent().getStringExtra("event_id");
        // A missing event_id extra becomes an empty id rather than null.
        mEventId = eventId == null ? "" : eventId;
        binding.meetingRequestsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before loadRequests, so the notify call inside it reaches an adapter.
        binding.meetingRequestsList.setAdapter(new Adapter());
        loadRequests();
    }

    private void loadRequests() {
        requests.clear();
        requests.addAll(MeetingRequestDAO.getInstance().select(mEventId, MeetingRequest.getRoleReceiver(), MeetingRequest.getStatusRequested()));
        // Exactly one of the empty-state view and the list is visible.
        binding.rlEmptyRequests.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
        binding.meetingRequestsList.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
        RecyclerView.Adapter<?> adapter = binding.meetingRequestsList.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK) {
            // Sets OK for the caller even if this screen is later closed with back, since the last
            // set result is the one delivered.
            setResult(RESULT_OK);
            loadRequests();
        }
    }

    private void onRequestClicked(MeetingRequest request) {
        // Only an unseen request is marked and redrawn, which hides its red dot; a seen one goes
        // straight to details.
        if (!request.seen()) {
            request.markAsSeen();
            RecyclerView.Adapter<?> adapter = binding.meetingRequestsList.getAdapter();
            // When the request is no longer found, indexOf gives -1 and the redraw is skipped.
            int position = requests.indexOf(request);
            if (adapter != null && position >= 0) adapter.notifyItemChanged(position);
        }
        Intent intent = new Intent(this, MeetingRequestDetailsActivity.class);
        intent.putExtra(MeetingRequestDetailsActivity.MEETING_REQUEST, request.serializeStr());
        intent.putExtra(MeetingRequestDetailsActivity.EVENT_ID, mEventId);
        startActivityForResult(intent, REQUEST_DETAILS);
    }

    private static String printableTimeWindows(MeetingRequest request) {
        StringBuilder sb = new StringBuilder();
        for (MeetingRequest.TimeWindow window : request.getTimeWindows()) {
            // Windows without a start are skipped, and newlines separate the rest, giving one line
            // per window with its date, start hour and end hour.
            if (window.getStart() == null) continue;
            if (sb.length() > 0) sb.append('\n');
            sb.append(window.getStart().formatCorrectTimezone("EEE, MMM d")).append(", ")
                    .append(window.printableStartHour()).append(" - ").append(window.printableEndHour());
        }
        return sb.toString();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemMeetingRequestsListBinding b;
            Holder(ItemMeetingRequestsListBinding b) { super(b.getRoot()); this.b = b; }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMeetingRequestsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MeetingRequest request = requests.get(position);
            ItemMeetingRequestsListBinding b = holder.b;
            b.name.setText(request.getTargetName());
            UIUtil.setProfileImageView(MeetingRequestsListActivity.this, request.getTargetPic(), b.profileImage, mEventId);
            b.imageReddot.setVisibility(request.seen() ? View.GONE : View.VISIBLE);
            b.duration.setText(String.format(getString(R.string.minute_meeting), request.getDuration()));
            b.suggestedTimeFrames.setText(printableTimeWindows(request));
            // The says label and the message show only for a non-empty message; both texts are
            // still set, so a recycled row does not keep old text.
            boolean hasMessage = !request.getMessage().isEmpty();
            b.userSays.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            b.description.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            b.userSays.setText(String.format(getString(R.string.user_says), request.getTargetName()));
            b.description.setText(request.getMessage());
            // Both the details button and the whole row open the same request.
            b.viewDetails.setOnClickListener(v -> onRequestClicked(request));
            b.getRoot().setOnClickListener(v -> onRequestClicked(request));
        }

        @Override
        public int getItemCount() { return requests.size(); }
    }
}
