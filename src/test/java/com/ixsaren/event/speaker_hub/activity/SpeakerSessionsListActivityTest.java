/*
 * Robolectric tests that drive the speaker hub's screens against the backend rule's server: the
 * speaker's sessions list with its new-activity count, the resources list, and the home tab's
 * Speakers' room through its join screen into the chat. Each test signs in through the rule before
 * it builds an activity, and then polls with BackendRule.await until the screen's asynchronous
 * loading shows the expected rows. The sessions test depends on order: the agenda sync must finish
 * before the hub is built, since the hub's counts are joined to the synced sessions.
 */
package com.ixsaren.event.speaker_hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.message.JoinSpeakerChatRoomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SpeakerSessionsListActivityTest {
    /**
     * JUnit makes a new rule for each test method, so sign-in and server collections start over
     * per test.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void mySessionsShowTheirNewActivityCount() throws InterruptedException {
        backend.signIn();
        // The agenda is synced before the speaker hub opens (the home tab does it); the hub joins its counts to it.
        GetSessionsTask.executeForEvent("e1", false);
        // The test polls the task's executing flag, since there is no callback, so the hub opens
        // only after the agenda it reads is stored.
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        Application app = RuntimeEnvironment.getApplication();
        SpeakerSessionsListActivity activity = Robolectric.buildActivity(SpeakerSessionsListActivity.class,
                SpeakerSessionsListActivity.Companion.build(app, "e1", SpeakerSessionsListActivity.Type.SESSION)).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2); // the time-zone header and my one session
        // Position 0 is the time-zone header, so position 1 binds the one session row.
        View row = Views.bind(list, 1);
        assertEquals("Building Offline-First Apps", ((TextView) row.findViewById(R.id.speaker_session_title)).getText().toString());
        // The count is matched with contains, so any text around the number does not matter.
        assertTrue(((TextView) row.findViewById(R.id.speaker_session_unread_count)).getText().toString().contains("6"));
    }

    @Test
    public void theResourcesListShowsWhatTheOrganizerShares() throws InterruptedException {
        backend.signIn();
        SpeakerResourcesListActivity activity = Robolectric.buildActivity(SpeakerResourcesListActivity.class,
                SpeakerResourcesListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously; one item is the single resource the organizer shares.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Speaker guidelines", ((TextView) Views.bind(list, 0).findViewById(R.id.label)).getText().toString());
    }

    /** Home's Speakers' room row, not joined yet, opens the room's welcome; its Chat joins and opens the room, where a message
     *  sent is stored and shown sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homesSpeakersRoomJoinsAndSends() throws Exception {
        // The room's thread id comes from the event id; it selects the messages cleared below and
        // is passed to the send check.
        String room = ActivityChatThread.generateSpeakerChatRoomServerThreadID("e1");
        backend.server.collection("private_messages").removeIf(m -> room.equals(m.get("thread")));   // Ada has not joined: none of its messages are hers
        backend.signIn();
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView home = tabs.findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.row(home, R.id.label, "Speakers' room") != null);
        while (shadowOf(tabs).getNextStartedActivity() != null) ;
        // The loop above emptied the started-activity queue, so the join screen's intent found
        // next comes from this tap.
        Views.tap(Views.row(home, R.id.label, "Speakers' room").findViewById(R.id.item));
        JoinSpeakerChatRoomActivity join = Robolectric.buildActivity(JoinSpeakerChatRoomActivity.class,
                Views.started(tabs, JoinSpeakerChatRoomActivity.class)).setup().get();
        // Joining starts the chat thread, which is built from the join screen's started intent.
        Views.tap(join.findViewById(R.id.join_speaker_chat_room_btn));
        ActivityChatThread chat = Robolectric.buildActivity(ActivityChatThread.class, Views.started(join, ActivityChatThread.class)).setup().get();
        assertEquals("Speakers' room", chat.getSupportActionBar().getTitle().toString());
        // The shared chat helper sends in the room by its thread id and checks the message is
        // stored and shown as sent.
        ActivityChatThreadTest.sendInRoom(backend, chat, room, "See you at the speakers' lunch");
        Views.screenshot(chat, "speaker_room_sent");
    }
}
