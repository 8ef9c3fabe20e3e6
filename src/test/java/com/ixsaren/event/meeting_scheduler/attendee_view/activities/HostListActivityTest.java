package com.ixsaren.event.meeting_scheduler.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HostListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theHostsListAndBookingASlotShowsTheMeetingInTheNextRead() throws InterruptedException {
        backend.signIn();
        Intent hosts = HostListActivity.build(RuntimeEnvironment.getApplication(), "e1");
        HostListActivity list = Robolectric.buildActivity(HostListActivity.class, hosts).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(rows).contains("Grace Moll"));
        String upcoming = list.getString(R.string.meetingScheduler_upcomingMeeting);
        assertFalse(Views.rows(rows).contains(upcoming));

        MeetingSlot slot = new MeetingSlot();
        slot.deserialize(backend.server.collection("one_to_one_slots").get(0));
        BookAMeetingActivity book = Robolectric.buildActivity(BookAMeetingActivity.class,
                BookAMeetingActivity.build(list, "e1", "p2", "b1", slot)).setup().get();
        book.findViewById(R.id.btn_book).performClick();
        BackendRule.await(book::isFinishing);
        Map<String, Object> stored = backend.server.collection("one_to_one_slots").get(0);
        assertEquals("no", stored.get("open"));
        assertEquals("p1", ((Map<?, ?>) stored.get("attendee")).get("pid"));

        HostListActivity again = Robolectric.buildActivity(HostListActivity.class, hosts).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(rows2).contains(upcoming));
    }

    @Test
    public void aSlotSomeoneElseTookAnswersTheServersMessageAndStaysOpen() throws InterruptedException {
        backend.signIn();
        backend.server.collection("one_to_one_slots").get(1).put("open", "no");
        MeetingSlot slot = new MeetingSlot();
        slot.deserialize(backend.server.collection("one_to_one_slots").get(1));
        BookAMeetingActivity book = Robolectric.buildActivity(BookAMeetingActivity.class,
                BookAMeetingActivity.build(RuntimeEnvironment.getApplication(), "e1", "p2", "b1", slot)).setup().get();
        book.findViewById(R.id.btn_book).performClick();
        BackendRule.await(() -> Views.texts(book.getWindow().getDecorView()).contains("This time slot is no longer available."));
        assertFalse(book.isFinishing());
    }
}
