package com.ixsaren.event.speaker_hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeakerSessionsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void mySessionsShowTheirNewActivityCount() throws InterruptedException {
        backend.signIn();
        // The agenda is synced before the speaker hub opens (the home tab does it); the hub joins its counts to it.
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        Application app = RuntimeEnvironment.getApplication();
        SpeakerSessionsListActivity activity = Robolectric.buildActivity(SpeakerSessionsListActivity.class,
                SpeakerSessionsListActivity.Companion.build(app, "e1", SpeakerSessionsListActivity.Type.SESSION)).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2); // the time-zone header and my one session
        View row = Views.bind(list, 1);
        assertEquals("Building Offline-First Apps", ((TextView) row.findViewById(R.id.speaker_session_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.speaker_session_unread_count)).getText().toString().contains("6"));
    }

    @Test
    public void theResourcesListShowsWhatTheOrganizerShares() throws InterruptedException {
        backend.signIn();
        SpeakerResourcesListActivity activity = Robolectric.buildActivity(SpeakerResourcesListActivity.class,
                SpeakerResourcesListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Speaker guidelines", ((TextView) Views.bind(list, 0).findViewById(R.id.label)).getText().toString());
    }
}
