package com.ixsaren.agenda.view_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.NetworkTableActivity;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Networking tables. The call screen that hosts this view model is not in the tree (the seat button's
 * PrepareVideoActivity only returns the camera/microphone choice), so the test drives the view model the way
 * that screen would: join the session, join the table's channel on the RTC engine stand-in, and join the table.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinNetworkSessionViewModelTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void joiningASessionSeatsMeAtItsTableThroughTheVideoChannel() throws InterruptedException {
        System.setProperty("ixsaren.agora_app_id", "test-app");   // the build's RTC app id (Constants reads it from here)
        backend.signIn();
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> SessionsDAO.getInstance().get("s4") != null);

        Application app = RuntimeEnvironment.getApplication();
        JoinNetworkSessionViewModel viewModel = new JoinNetworkSessionViewModelFactory("e1", "s4").create(JoinNetworkSessionViewModel.class);
        viewModel.init(app, JoinNetworkSessionViewModel.Type.JoinSession, false);
        BackendRule.await(() -> viewModel.getJoinTableApiCallback().getValue() != null);

        assertEquals(true, viewModel.getJoinTableApiCallback().getValue().get("success"));
        assertEquals("nt1", EventUtil.getNetworkTableID("e1", "s4"));
        List<Map<String, Object>> seated = backend.server.collection("network_table_participants");
        assertEquals(2, seated.size());
        assertEquals("p1", seated.get(1).get("pid"));
        assertEquals("nt1", seated.get(1).get("table_id"));
        assertTrue(EventUtil.getAgoraParticipantsList().contains("\"p1\""));
    }

    /** A first RSVP to a networking session (no interaction of it stored yet) is stored, and the list shows it. */
    @Test
    public void aFirstRsvpFromTheNetworkingListIsStoredAndShown() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents();
        NetworkTableActivity list = Robolectric.buildActivity(NetworkTableActivity.class,
                NetworkTableActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_network_table_list);
        BackendRule.await(() -> Views.row(rows, R.id.tv_session_title, "Speed Networking") != null);
        Views.tap(Views.row(rows, R.id.tv_session_title, "Speed Networking").findViewById(R.id.ll_add_agenda));

        String rsvpd = list.getString(R.string.generic_rsvpd);
        BackendRule.await(() -> Views.texts(Views.row(rows, R.id.tv_session_title, "Speed Networking")).contains(rsvpd));
        assertEquals("yes", backend.server.collection("session_interactions").stream()
                .filter(i -> "s4".equals(i.get("id"))).findFirst().get().get("added"));
    }
}
