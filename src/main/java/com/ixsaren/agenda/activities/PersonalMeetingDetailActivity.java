/*
 * Shows one personal meeting from the agenda, deserialized with the event ID from the
 * "personal_meeting" extra, and offers edit and delete in the options menu. Edit hands the
 * serialized meeting to AddMeetingActivity; the UPDATED_MEETING string it returns is deserialized
 * back into the same object, and the views are refilled. Delete calls the server, and only on
 * success removes the local copy and finishes. mDeleting stops repeat taps from sending more
 * requests while one is pending.
 */
package com.ixsaren.agenda.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityPersonalMeetingDetailBinding;
import com.ixsaren.meeting_scheduler.AddMeetingActivity;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.EventUtil;

import java.util.Map;

/**
 * Shows a personal meeting of the user's agenda; the menu edits it (AddMeetingActivity) or deletes it.
 * Returns RESULT_OK when the meeting was changed or deleted.
 */
public class PersonalMeetingDetailActivity extends BoostActivity {

    /**
     * Request code for the edit screen. It shares the value 1 with MENU_EDIT without clashing,
     * since one is a request code and the other a menu item ID.
     */
    private static final int EDIT_MEETING = 1;
    private static final int MENU_EDIT = 1;
    private static final int MENU_DELETE = 2;

    private ActivityPersonalMeetingDetailBinding binding;
    private PersonalActivity mMeeting;
    private String mEventID = "";
    /**
     * True from the moment a delete request is sent until its response arrives.
     */
    private boolean mDeleting = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalMeetingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String eventID = getIntent().getStringExtra("event_id");
        // A missing extra becomes an empty string, so every later use of mEventID gets a non-null
        // value.
        mEventID = eventID == null ? "" : eventID;
        mMeeting = new PersonalActivity();
        mMeeting.deserialize(getIntent().getStringExtra("personal_meeting"), mEventID);
        // The bar and the network banner start hidden. deleteMeeting shows the bar, and the
        // banner's view is handed to the response handler.
        binding.progressBar.setVisibility(View.GONE);
        binding.networkBanner.getRoot().setVisibility(View.GONE);
        populateUI();
    }

    private void populateUI() {
        binding.tvSessionNumName.setText(mMeeting.getTitle());
        binding.tvSessionDate.setText(mMeeting.getPrintableDateForPersonalMeetingDetail());
        // Start and end time are joined as "start - end".
        binding.tvSessionTime.setText(mMeeting.getPrintableStartTime() + " - " + mMeeting.getPrintableEndTime());
        binding.tvSessionAddress.setText(mMeeting.getLocation());
        // An empty location hides the whole address row.
        binding.rlSessionAddress.setVisibility(mMeeting.getLocation().isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvSessionDetails.setText(mMeeting.getDetail());
        // The overview label and the details text hide and show together, both keyed on an empty
        // detail.
        binding.tvSessionOverview.setVisibility(mMeeting.getDetail().isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvSessionDetails.setVisibility(mMeeting.getDetail().isEmpty() ? View.GONE : View.VISIBLE);
        // The speakers section is always hidden on this screen.
        binding.llSpeakersOfSession.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Edit appears in the action bar when there is room; delete only ever appears in the
        // overflow menu.
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, R.string.generic_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.generic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_EDIT) {
            Intent intent = new Intent(this, AddMeetingActivity.class);
            intent.putExtra(AddMeetingActivity.EVENT_ID, mEventID);
            intent.putExtra(AddMeetingActivity.PERSONAL_MEETING, mMeeting.serializeStr());
            // The result comes back to onActivityResult under EDIT_MEETING.
            startActivityForResult(intent, EDIT_MEETING);
            return true;
        }
        if (item.getItemId() == MENU_DELETE) {
            deleteMeeting();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteMeeting() {
        // A second tap while a request is pending is ignored.
        if (mDeleting) return;
        mDeleting = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        RetrofitService.getInterface()
                .deletePersonalMeeting(mEventID, EventUtil.getEmail(), mMeeting.getActivityID(), RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(binding.networkBanner.getRoot()) {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // The progress bar is left showing, because the activity finishes right
                        // after.
                        mDeleting = false;
                        // The local copy is removed only after the server confirmed the delete.
                        mMeeting.delete(PersonalMeetingDetailActivity.this);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        // Clearing the flag lets the user try the delete again.
                        mDeleting = false;
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit result with data is applied; a cancelled edit leaves the shown
        // meeting unchanged.
        if (requestCode != EDIT_MEETING || resultCode != RESULT_OK || data == null) return;
        String updated = data.getStringExtra(AddMeetingActivity.UPDATED_MEETING);
        // An OK result without an UPDATED_MEETING string is also ignored.
        if (updated == null) return;
        mMeeting.deserialize(updated, mEventID, true);
        populateUI();
        // Set now so the caller learns of the change even if the user then leaves with back
        // instead of deleting.
        setResult(RESULT_OK);
    }
}
