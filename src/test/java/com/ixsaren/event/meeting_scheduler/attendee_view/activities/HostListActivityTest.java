package com.ixsaren.event.meeting_scheduler.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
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
        BackendRule.await(() -> text(rows).contains("Grace Moll"));
        String upcoming = list.getString(R.string.meetingScheduler_upcomingMeeting);
        assertFalse(text(rows).contains(upcoming));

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
        BackendRule.await(() -> text(rows2).contains(upcoming));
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
        BackendRule.await(() -> allText(book.getWindow().getDecorView()).contains("This time slot is no longer available."));
        assertFalse(book.isFinishing());
    }

    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** The texts of every row, each bound the way the list binds it. */
    @SuppressWarnings("unchecked")
    private static String text(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            collect(h.itemView, sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
