/*
 * Exercises the one-to-one meeting screens against the test backend, checking both row texts and
 * the server's one_to_one_slots collection. The first test goes from the host list to booking,
 * back to the list, to slot details, to cancelling, back to the list, and on to the host's
 * schedule to book again. While another screen runs, the list's controller is paused and stopped,
 * and it is restarted afterwards, so the list's return path reloads its rows. The second test
 * closes a slot on the server before booking it and expects the server's message with the screen
 * left open.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostScheduleAdapterItem;
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theHostsListAndBookingASlotShowsTheMeetingInTheNextRead() throws Exception {
        // Sent before signIn, so the list's first load already has one of the host's two slots
        // busy, which is why her row reads one slot left.
        backend.request("POST", "/event/one_to_ones/my_meetings/slots/busy/?email=grace@example.com&event_id=e1&slot_id=sl2");   // Grace marks her second slot busy
        backend.signIn();
        Intent hosts = HostListActivity.build(RuntimeEnvironment.getApplication(), "e1");
        ActivityController<HostListActivity> screen = Robolectric.buildActivity(HostListActivity.class, hosts).setup();
        HostListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(rows).contains("Grace Moll"));
        // await only waits for the row to appear; settle lets the remaining loads finish before
        // the row's texts are read.
        BackendRule.settle();
        String open = Views.texts(Views.row(rows, R.id.tv_name, "Grace Moll"));
        // The bars around the text tie the match to one whole text of the row rather than part of
        // one.
        assertTrue("Grace's row, one of her two slots busy: " + open, open.contains("|1 SLOT LEFT|"));
        String upcoming = list.getString(R.string.meetingScheduler_upcomingMeeting);
        assertFalse(Views.rows(rows).contains(upcoming));

        MeetingSlot slot = new MeetingSlot();
        // The booking screen gets the first stored slot, the same record checked after booking.
        slot.deserialize(backend.server.collection("one_to_one_slots").get(0));
        // Pausing and stopping the list here is what lets the later restart run its
        // return-to-screen path.
        screen.pause().stop();
        BookAMeetingActivity book = Robolectric.buildActivity(BookAMeetingActivity.class,
                BookAMeetingActivity.build(list, "e1", "p2", "b1", slot)).setup().get();
        book.findViewById(R.id.btn_book).performClick();
        BackendRule.await(book::isFinishing);
        Map<String, Object> stored = backend.server.collection("one_to_one_slots").get(0);
        // After booking, the stored slot is closed and its attendee pid is p1.
        assertEquals("no", stored.get("open"));
        assertEquals("p1", ((Map<?, ?>) stored.get("attendee")).get("pid"));

        // Back on the list she left, Grace's row reads the meeting under its pill
        screen.restart().start().resume();
        BackendRule.settle();
        Views.screenshot(list, "host_list_after_booking");
        String grace = Views.texts(Views.row(rows, R.id.tv_name, "Grace Moll"));
        // The UPCOMING pill must be followed directly by the upcoming-meeting label.
        assertTrue("Grace's row after booking: " + grace, grace.contains("|UPCOMING|" + upcoming + "|"));
        // Reopened (as from Home), the list reads Grace's count anew
        ActivityController<HostListActivity> reopened = Robolectric.buildActivity(HostListActivity.class, hosts).setup();
        BackendRule.settle();
        reopened.pause().stop().destroy();

        // She cancels it from its details (Grace's row opens them), and Grace's row opens her page again, the slot bookable
        Views.tap(Views.row(rows, R.id.tv_name, "Grace Moll").findViewById(R.id.rl_root));
        screen.pause().stop();
        // Views.started takes the activity the list started, which must be SlotDetailsActivity now
        // that a meeting is booked with this host.
        SlotDetailsActivity details = Robolectric.buildActivity(SlotDetailsActivity.class, Views.started(list, SlotDetailsActivity.class)).setup().get();
        BackendRule.await(() -> "Office hours".contentEquals(((TextView) details.findViewById(R.id.tv_block_name)).getText()));
        Views.tap(details.findViewById(R.id.btn_cancel));
        CancelMeetingActivity cancel = Robolectric.buildActivity(CancelMeetingActivity.class, Views.started(details, CancelMeetingActivity.class)).setup().get();
        BackendRule.await(() -> "Grace Moll".contentEquals(((TextView) cancel.findViewById(R.id.tv_cancel_with)).getText()));
        Views.tap(cancel.findViewById(R.id.btn_cancel));
        BackendRule.await(cancel::isFinishing);

        screen.restart().start().resume();   // Back to the list
        BackendRule.settle();
        Views.screenshot(list, "host_list_after_cancel");
        assertFalse("Grace's row still holds the cancelled meeting", Views.rows(rows).contains(upcoming));
        String freedRow = Views.texts(Views.row(rows, R.id.tv_name, "Grace Moll"));
        // Back to one slot left: the cancelled slot is open again, and the slot marked busy at the
        // start stays busy.
        assertTrue("Grace's row after the cancel: " + freedRow, freedRow.contains("|1 SLOT LEFT|"));
        Views.tap(Views.row(rows, R.id.tv_name, "Grace Moll").findViewById(R.id.rl_root));
        HostScheduleActivity schedule = Robolectric.buildActivity(HostScheduleActivity.class, Views.started(list, HostScheduleActivity.class)).setup().get();
        RecyclerView times = schedule.findViewById(R.id.rv_list);
        BackendRule.settle();
        Views.screenshot(schedule, "host_schedule_after_cancel");
        // The first row that the adapter binds as a time button.
        IxsarenButton freed = Views.bindFirst(times, HostScheduleAdapterItem.Type.TimeButton.getValue()).findViewById(R.id.btn_time);
        // A null icon means the freed slot carries no clash marker.
        assertNull("the freed slot is shown as clashing with a meeting she holds", freed.getIcon());
        Views.tap(freed);
        BookAMeetingActivity rebook = Robolectric.buildActivity(BookAMeetingActivity.class, Views.started(schedule, BookAMeetingActivity.class)).setup().get();
        rebook.findViewById(R.id.btn_book).performClick();
        BackendRule.await(rebook::isFinishing);   // booked
    }

    @Test
    public void aSlotSomeoneElseTookAnswersTheServersMessageAndStaysOpen() throws InterruptedException {
        backend.signIn();
        // The slot is closed on the server before it is deserialized, so the booking request meets
        // a slot that is already taken.
        backend.server.collection("one_to_one_slots").get(1).put("open", "no");
        MeetingSlot slot = new MeetingSlot();
        slot.deserialize(backend.server.collection("one_to_one_slots").get(1));
        BookAMeetingActivity book = Robolectric.buildActivity(BookAMeetingActivity.class,
                BookAMeetingActivity.build(RuntimeEnvironment.getApplication(), "e1", "p2", "b1", slot)).setup().get();
        book.findViewById(R.id.btn_book).performClick();
        // The server's message has to appear somewhere in the screen's view tree.
        BackendRule.await(() -> Views.texts(book.getWindow().getDecorView()).contains("This time slot is no longer available."));
        // After the failure the screen stays open for another choice.
        assertFalse(book.isFinishing());
    }
}
