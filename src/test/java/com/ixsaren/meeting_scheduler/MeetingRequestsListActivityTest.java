package com.ixsaren.meeting_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.signin.network.MyEvents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeetingRequestsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aReceivedRequestShowsAndDecliningItDropsItFromTheNextRead() throws InterruptedException {
        backend.signIn();
        boolean[] loaded = {false};
        MyEvents.INSTANCE.pullMyEventList(new MyEvents.Callback() {   // the events list after sign-in stores the event's time zone
            @Override public void onSuccess(Map<String, Object> response) { loaded[0] = true; }
            @Override public void onFailure(String errorMsg, String errorType) { loaded[0] = true; }
        });
        BackendRule.await(() -> loaded[0]);
        GetSessionsTask.executeForEvent("e1", false);                    // the agenda's sync brings the requests
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));

        Intent list = new Intent(RuntimeEnvironment.getApplication(), MeetingRequestsListActivity.class).putExtra("event_id", "e1");
        MeetingRequestsListActivity requests = Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get();
        RecyclerView rows = requests.findViewById(R.id.meeting_requests_list);
        assertTrue(text(rows).contains("Mira Holt"));
        assertTrue(text(rows).contains("Coffee after the keynote?"));

        RecyclerView.ViewHolder row = holder(rows, 0);
        row.itemView.findViewById(R.id.view_details).performClick();
        Intent details = shadowOf(requests).getNextStartedActivity();
        MeetingRequestDetailsActivity detail = Robolectric.buildActivity(MeetingRequestDetailsActivity.class, details).setup().get();
        detail.findViewById(R.id.decline).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendRule.await(detail::isFinishing);
        assertEquals("decline", backend.server.collection("meeting_requests").get(0).get("reply"));

        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        MeetingRequestsListActivity again = Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_empty_requests).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h;
    }

    private static String text(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) collect(holder(list, i).itemView, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
