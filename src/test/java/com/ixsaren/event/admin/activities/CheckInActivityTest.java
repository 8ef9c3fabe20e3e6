package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.event.admin.lists.EventCheckInAttendeeViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void eventCheckInListsTheAttendeesAndChecksOnePastTheMissingWaiverWarning() throws InterruptedException {
        CheckInActivity activity = openEventCheckIn();
        EventCheckInAttendeeViewHolder linus = row(activity, "Linus Berg");
        assertEquals(activity.getString(R.string.generic_checkIn), linus.getCheckinBtn().getLabel());
        Views.layOut(linus.itemView, false);
        assertEquals("40x40", Views.sizeInDp(linus.itemView.findViewById(R.id.iv_profile)));   // the picture as the chat rows draw it
        BackendRule.await(() -> Views.allRows(activity.findViewById(R.id.list_view)).contains("Attendees must submit Photo release before checking in."));   // the event's waivers, read beside the attendees
        assertEquals(activity.getString(R.string.generic_checkedIn), row(activity, "Grace Moll").getCheckedInText().getText().toString());

        // Linus hasn't submitted the waiver: the check-in asks first; not checking in leaves him out
        linus.getCheckinBtn().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dont_checkin_btn).performClick();
        linus.getCheckinBtn().performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_checkIn_waiver_popupTitle_notSubmitted, "Linus Berg"),
                ((TextView) warning.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, backend.server.collection("event_checkins").size());
        warning.findViewById(R.id.tv_checkin_btn).performClick();
        BackendRule.await(() -> backend.server.collection("event_checkins").size() == 2);
        BackendRule.await(() -> row(activity, "Linus Berg").getCheckedInText().getText().toString()
                .equals(activity.getString(R.string.generic_checkedIn)));
    }

    @Test
    public void aMissingWaiverRowSendsTheAttendeeAReminder() throws InterruptedException {
        CheckInActivity activity = openEventCheckIn();
        EventCheckInAttendeeViewHolder linus = row(activity, "Linus Berg");
        assertEquals(activity.getString(R.string.home_selfCheckin_waiverNotSubmitted_alertTitle, "Photo release"), linus.getTvWaiverStatus().getText().toString());

        linus.getTvNotSubmittedEmail().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> backend.server.collection("waiver_reminders").size() == 1);
        assertEquals("p3", backend.server.collection("waiver_reminders").get(0).get("pid"));
    }

    /** Signs in, opens the admin's check-in menu (it fetches the check-in attendees) and taps event check-in. */
    private CheckInActivity openEventCheckIn() throws InterruptedException {
        backend.signIn();
        AllCheckInTypesListActivity menu = Robolectric.buildActivity(AllCheckInTypesListActivity.class,
                AllCheckInTypesListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        TextView count = menu.findViewById(R.id.event_checkin_count);
        // the menu's read of the check-in attendees has answered (it stores the event's waiver, which the list's header shows)
        BackendRule.await(() -> "1/2".contentEquals(count.getText()) && "Photo release".equals(EventUtil.getWaiverTitle("e1")));
        menu.findViewById(R.id.event_checkin_root).performClick();
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> row(activity, "Grace Moll") != null
                && row(activity, "Grace Moll").getCheckedInText().getVisibility() == android.view.View.VISIBLE);
        return activity;
    }

    /** The attendee row with this name, bound in a fresh view holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static EventCheckInAttendeeViewHolder row(CheckInActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (holder instanceof EventCheckInAttendeeViewHolder
                    && name.contentEquals(((EventCheckInAttendeeViewHolder) holder).getTvName().getText())) {
                return (EventCheckInAttendeeViewHolder) holder;
            }
        }
        return null;
    }
}
