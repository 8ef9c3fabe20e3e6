/*
 * Drives the host side of one-to-one meetings under Robolectric, against a BackendRule server
 * whose collections the tests seed and read back. Each test signs in and loads events first,
 * builds activities from their own build intents, and waits with BackendRule.await for rows that
 * load asynchronously before tapping them. A tap only records the started intent on the activity's
 * shadow, so each next screen is built from that intent by hand. The second test changes accounts
 * partway through, so its steps depend on the order of sign-out and sign-in.
 */
package com.ixsaren.event.meeting_scheduler.host_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.activities.EventPromotionalImagesActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.BookAMeetingActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.CancelMeetingActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostScheduleActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostScheduleAdapterItem;
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingBlocksAdapterItem;
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingDetailsAdapterItem;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.misc.SignoutTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Meeting host: a host adds the pitch of their meetings from the block's details, and edits it again from there;
 *  a host's own list and block page, and a booked meeting he cancels there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyMeetingDetailsActivityTest {
    /**
     * A fresh rule per test supplies the server, sign-in and the await and settle helpers, so
     * seeded changes do not carry from one test to the next.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aHostAddsTheirPitchAndTheBlocksDetailsShowItForEditing() throws Exception {
        // The copy keeps whatever other fields the first seeded host has, while the puts below
        // make it the signed-in account's own entry; it is added alongside that host, not in its
        // place.
        Map<String, Object> me = new LinkedHashMap<>(backend.server.collection("one_to_one_hosts").get(0));
        me.put("pid", "p1");    // the signed-in account hosts the block too, with no pitch yet
        me.put("name", "Ada Lind");
        // Starting empty means the await on this map's pitch further down can only pass once the
        // form's save writes into this same map held by the server collection.
        me.put("pitch", "");
        backend.server.collection("one_to_one_hosts").add(me);
        backend.signIn();
        backend.loadMyEvents();
        // setup() runs create, start and resume; the controller is kept so this same activity can
        // be cycled through stop and restart later.
        ActivityController<MyMeetingDetailsActivity> controller = Robolectric.buildActivity(MyMeetingDetailsActivity.class,
                MyMeetingDetailsActivity.build(RuntimeEnvironment.getApplication(), "e1", "b1")).setup();
        MyMeetingDetailsActivity details = controller.get();
        RecyclerView list = details.findViewById(R.id.rv_list);
        int pitchRow = MyMeetingDetailsAdapterItem.Type.Pitch.getValue();
        // Both the Pitch row and the block's title must be present, because the list fills in
        // asynchronously and tapping earlier would find no row.
        BackendRule.await(() -> Views.bindFirst(list, pitchRow) != null && Views.allRows(list).contains("Office hours"));
        Views.screenshot(details, "my_meeting_details");

        Views.bindFirst(list, pitchRow).findViewById(R.id.btn_add).performClick();
        // The click only records the intent on the shadow, so the form is built from it here.
        Intent formIntent = shadowOf(details).getNextStartedActivity();
        AddPitchActivity form = Robolectric.buildActivity(AddPitchActivity.class, formIntent).setup().get();
        ((TextView) form.findViewById(R.id.actv_pitch)).setText("Ask me about hiring.");
        Views.screenshot(form, "add_pitch");
        form.findViewById(R.id.btn_save).performClick();
        // Checking the stored map, not the form's screen, shows the save reached the server.
        BackendRule.await(() -> "Ask me about hiring.".equals(me.get("pitch")));
        BackendRule.await(form::isFinishing);

        // Stopping and restarting the controller stands for returning from the form; the test
        // relies on that path to bring the new pitch into the list.
        controller.pause().stop().restart().start().resume();   // back on the details
        String edit = details.getString(R.string.meetingScheduler_pitchForm_editPitch);
        BackendRule.await(() -> Views.rows(list).contains("Ask me about hiring."));
        View title = null;
        // Binds each adapter position in turn until a tv_edit showing the edit-pitch text is
        // found; rows without tv_edit are skipped by the null check. If none matches, title stays
        // null and the click below throws a NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount() && title == null; i++) {
            TextView tvEdit = Views.bind(list, i).findViewById(R.id.tv_edit);
            if (tvEdit != null && edit.contentEquals(tvEdit.getText())) title = tvEdit;
        }
        title.performClick();
        AddPitchActivity again = Robolectric.buildActivity(AddPitchActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The reopened form is filled with the saved pitch, which shows the edit link reads it
        // back.
        assertEquals("Ask me about hiring.", ((TextView) again.findViewById(R.id.actv_pitch)).getText().toString());
    }

    @Test
    public void aHostCancelsABookedMeetingFromHisBlockPageAndTheAttendeeBooksTheSlotAgain() throws Exception {
        // The booking is made directly on the server as Ada before Grace signs in, so Grace's
        // screens start with one of her two slots taken.
        backend.request("POST", "/event/one_to_ones/slots/book/?email=ada@example.com&event_id=e1&slot_id=sl1");   // Ada books Grace's first slot from her phone
        backend.signIn("grace@example.com");
        backend.loadMyEvents();
        // Grace's own One-to-Ones list: her row is hers, with Manage meetings, not a meeting she booked
        Intent hosts = HostListActivity.build(RuntimeEnvironment.getApplication(), "e1");
        HostListActivity own = Robolectric.buildActivity(HostListActivity.class, hosts).setup().get();
        RecyclerView rows = own.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(rows).contains("Grace Moll"));
        // Settling lets pending work finish, so the row's later texts are asserted, not only the
        // name that the await above saw.
        BackendRule.settle();
        Views.screenshot(own, "host_own_list");
        String upcoming = own.getString(R.string.meetingScheduler_upcomingMeeting);
        assertTrue("no Manage meetings on her own row", Views.rows(rows).contains(own.getString(R.string.meetingScheduler_manageMeetings)));
        assertFalse("her own row reads as a meeting she booked", Views.rows(rows).contains(upcoming));
        // One slot left of two matches the single booking made at the start.
        assertTrue("her own row's count, her block page reading 1 of 2 slots open: " + Views.rows(rows), Views.rows(rows).contains("|1 SLOT LEFT|"));
        // Manage meetings: her blocks page, whose Promote button says what it opens, the event's promotional images
        Views.tap(Views.row(rows, R.id.tv_name, own.getString(R.string.meetingScheduler_meetingList_myselfTag) + " Grace Moll").findViewById(R.id.btn_manage_my_meetings));
        MyMeetingBlocksActivity blocks = Robolectric.buildActivity(MyMeetingBlocksActivity.class, Views.started(own, MyMeetingBlocksActivity.class)).setup().get();
        BackendRule.await(() -> Views.rows(blocks.findViewById(R.id.rv_list)).contains("Office hours"));
        Views.screenshot(blocks, "host_blocks_page");
        IxsarenButton promote = Views.bindFirst(blocks.findViewById(R.id.rv_list), MyMeetingBlocksAdapterItem.Type.Block.getValue()).findViewById(R.id.btn_promote);
        assertEquals(blocks.getString(R.string.eventPromoPopup_title), promote.getLabel());
        Views.tap(promote);
        // Only checks that the tap started the promotional-images screen; that screen is not
        // built.
        Views.started(blocks, EventPromotionalImagesActivity.class);

        // her block page: the pitch line has its date; Options on Ada's meeting cancels it
        MyMeetingDetailsActivity block = Robolectric.buildActivity(MyMeetingDetailsActivity.class,
                MyMeetingDetailsActivity.build(RuntimeEnvironment.getApplication(), "e1", "b1")).setup().get();
        RecyclerView list = block.findViewById(R.id.rv_list);
        // her slots are stored with her host data from the One-to-Ones list; the block's own answer brings its pitch
        BackendRule.await(() -> Views.rows(list).contains("Ada Lind") && Views.rows(list).contains("Pitch (last edited"));
        Views.screenshot(block, "host_block_page");
        // The expected stamp comes from the seed's value after BackendRule.moved, formatted in UTC
        // with the US locale, so it follows the shifted seed rather than a fixed calendar day.
        String edited = DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US)   // the seed's pitch_last_modified_ts, Dec 14, 1:20 PM (the event's UTC)
                .format(Instant.ofEpochSecond(Long.parseLong(BackendRule.moved("1797254400"))).atOffset(ZoneOffset.UTC));
        assertTrue(Views.rows(list), Views.rows(list).contains("Pitch (last edited " + edited + ")"));
        // The options control on Ada's row starts the cancel screen.
        Views.tap(Views.row(list, R.id.tv_name, "Ada Lind").findViewById(R.id.cv_options));
        CancelMeetingActivity cancel = Robolectric.buildActivity(CancelMeetingActivity.class, Views.started(block, CancelMeetingActivity.class)).setup().get();
        BackendRule.await(() -> "Ada Lind".contentEquals(((TextView) cancel.findViewById(R.id.tv_cancel_with)).getText()));
        Views.tap(cancel.findViewById(R.id.btn_cancel));
        // Finishing after the tap is taken as the cancel having completed.
        BackendRule.await(cancel::isFinishing);

        // Ada, signed in again: her list holds no meeting with Grace, and the freed slot books again
        SignoutTask.doSignOutActions();
        backend.signIn();
        // Reuses the intent built for Grace's list, so the same event's list is now read as Ada.
        HostListActivity after = Robolectric.buildActivity(HostListActivity.class, hosts).setup().get();
        RecyclerView rows2 = after.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(rows2).contains("Grace Moll"));
        BackendRule.settle();
        // The upcoming label was read from Grace's screen; the resource string is the same for
        // either account.
        assertFalse("Grace's row still holds the meeting she cancelled", Views.rows(rows2).contains(upcoming));
        Views.tap(Views.row(rows2, R.id.tv_name, "Grace Moll").findViewById(R.id.rl_root));
        HostScheduleActivity schedule = Robolectric.buildActivity(HostScheduleActivity.class, Views.started(after, HostScheduleActivity.class)).setup().get();
        BackendRule.settle();
        IxsarenButton freed = Views.bindFirst(schedule.findViewById(R.id.rv_list), HostScheduleAdapterItem.Type.TimeButton.getValue()).findViewById(R.id.btn_time);
        // A null icon on the first time button shows the slot no longer reads as clashing with a
        // meeting Ada holds.
        assertNull("the freed slot is shown as clashing with a meeting she holds", freed.getIcon());
        Views.tap(freed);
        BookAMeetingActivity rebook = Robolectric.buildActivity(BookAMeetingActivity.class, Views.started(schedule, BookAMeetingActivity.class)).setup().get();
        rebook.findViewById(R.id.btn_book).performClick();
        // Finishing after Book is taken as the rebooking succeeding, which shows the cancelled
        // slot was freed.
        BackendRule.await(rebook::isFinishing);   // booked
    }
}
