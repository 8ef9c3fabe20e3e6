package com.ixsaren.agenda.view_models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.JoinNetworkSessionActivity;
import com.ixsaren.agenda.activities.NetworkTableActivity;
import com.ixsaren.agenda.activities.NetworkTableDetailActivity;
import com.ixsaren.agenda.activities.PrepareVideoActivity;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.agora.activities.AgoraMeetupCallActivity;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivityTest;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Networking tables: an organizer starts the waiting table, then Grab a seat on the live session's screen, Ready
 * on the camera check, and the table's call screen joins the session, the table's channel on the RTC engine stand-in and
 * the table; leaving it leaves the table, and a meetup room opened next shows none of the table's users.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinNetworkSessionViewModelTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void grabbingASeatSeatsMeAtTheTableThroughItsVideoChannel() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        backend.server.collection("sessions").stream().filter(s -> "s4".equals(s.get("id"))).forEach(s -> {
            s.put("start_unix", String.valueOf(now - 60));
            s.put("end_unix", String.valueOf(now + 3600));
        });
        backend.signIn();
        backend.loadMyEvents();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: my organizer role
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> EventUtil.getIsAdmin("e1") && SessionsDAO.getInstance().get("s4") != null
                && String.valueOf(now - 60).equals(SessionsDAO.getInstance().get("s4").getStartUnixTs()));

        // the table waits for its organizer: Start networking, then Confirm, makes it live and opens my seat
        Application app = RuntimeEnvironment.getApplication();
        NetworkTableDetailActivity detail = Robolectric.buildActivity(NetworkTableDetailActivity.class,
                NetworkTableDetailActivity.build(app, "e1", "s4")).setup().get();
        TextView state = detail.findViewById(R.id.tv_time_indicator);
        IxsarenButton grab = detail.findViewById(R.id.btn_grab_seat);
        BackendRule.await(() -> detail.getString(R.string.home_networkTable_waiting).contentEquals(state.getText())
                && detail.findViewById(R.id.btn_start_network_table).isShown());
        assertFalse(grab.getIsEnabled());
        Views.tap(detail.findViewById(R.id.btn_start_network_table));
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> detail.getString(R.string.home_networkTable_liveNow).contentEquals(state.getText()) && grab.getIsEnabled());
        assertFalse(detail.findViewById(R.id.btn_start_network_table).isShown());
        assertFalse(detail.findViewById(R.id.countdown_timer_component).isShown());   // a started table counts down no more
        Views.screenshot(detail, "network_table_live");
        Views.tap(grab);
        Intent check = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PrepareVideoActivity prepare = Robolectric.buildActivity(PrepareVideoActivity.class, check).setup().get();
        Views.tap(prepare.findViewById(R.id.btn_ready));
        shadowOf(Looper.getMainLooper()).idle();   // the granted permissions' answer, then the table's call screen

        Intent call = shadowOf(prepare).getNextStartedActivityForResult().intent;
        JoinNetworkSessionActivity table = Robolectric.buildActivity(JoinNetworkSessionActivity.class, call).setup().get();
        List<Map<String, Object>> seated = backend.server.collection("network_table_participants");
        BackendRule.await(() -> seated.stream().anyMatch(p -> "p1".equals(p.get("pid")) && "nt1".equals(p.get("table_id"))));
        BackendRule.await(() -> Views.texts(table.getWindow().getDecorView()).contains("Speed Networking"));
        assertEquals("nt1", EventUtil.getNetworkTableID("e1", "s4"));
        assertTrue(EventUtil.getAgoraParticipantsList().contains("\"p1\""));
        Views.screenshot(table, "network_table_call");
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(3003, 0));   // the engine tells of the table's others
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(5005, 0));
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserOffline(5005, 0));

        Views.tap(table.findViewById(R.id.btn_exit_session));
        BackendRule.await(() -> seated.stream().noneMatch(p -> "p1".equals(p.get("pid"))));
        shadowOf(prepare).receiveResult(call, shadowOf(table).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(prepare).getResultCode());
        assertTrue(prepare.isFinishing());
        // a meetup room opened next shows no cell of the table's users, only me in its count
        AgoraMeetupCallActivity room = Robolectric.buildActivity(AgoraMeetupCallActivity.class,
                AgoraMeetupCallActivity.build(app, "room-mt1", "e1", new Topic(), new TopicMessage())).setup().get();
        assertEquals(0, ((RecyclerView) room.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) room.findViewById(R.id.tv_number_of_participants)).getText().toString());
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
        assertEquals(Map.of("added", List.of("p1")), backend.server.collection("session_interactions").stream()
                .filter(i -> "s4".equals(i.get("id"))).findFirst().get().get("_marks"));   // my mark
    }
}
