package com.ixsaren.agenda.view_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixsaren.BackendRule;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
}
