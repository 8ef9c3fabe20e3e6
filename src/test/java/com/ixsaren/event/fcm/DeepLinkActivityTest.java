/*
 * Tests how push messages and in-app links reach screens. A push handed to FcmIntentService posts
 * one notification whose saved tap intent targets DeepLinkActivity, and starting that activity
 * starts a stack of screens. A link parsed by DeepLinkHandler is routed into a list of intents
 * whose last element is the destination. Each test signs in through BackendRule, loads the
 * account's events and waits until EventInfoDAO holds e1, so the event the messages name is stored
 * before they are handled. The last test follows a reply from the opened chat to the server's
 * private_messages collection and to the local message store.
 */
package com.ixsaren.event.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.session_poll.activities.AnswerPollAndShowResultActivity;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.util.AppConstants;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.util.JSONUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aPushShowsANotificationWhoseTapOpensTheEventsScreen() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents(); // as the events list does: the app knows e1
        BackendRule.await(() -> EventInfoDAO.Companion.getInstance().get("e1") != null);
        Application app = RuntimeEnvironment.getApplication();
        // Clears the starts recorded during sign-in and event loading, so the queue read below
        // holds only what the notification's tap starts.
        shadowOf(app).clearNextStartedActivities();

        Bundle data = new Bundle();
        data.putString("msg", "{\"type\":\"floormap\",\"title\":\"New floor map\",\"content\":\"Hall B map is up\",\"event\":\"e1\",\"floormap_id\":\"f1\"}");
        // The whole push payload is one JSON string under "msg". Its type floormap, event e1 and
        // floormap_id f1 are expected to route to map f1.
        Robolectric.setupService(FcmIntentService.class).onMessageReceived(new RemoteMessage(data));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New floor map", shadowOf(shown.get(0)).getContentTitle().toString());
        // getSavedIntent reads the intent wrapped by the notification's PendingIntent without
        // sending it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());

        // The tap opens the floor map over the event's tabs, with the events list at the bottom of the stack.
        Robolectric.buildActivity(DeepLinkActivity.class, tap).setup();
        List<String> opened = new ArrayList<>();
        // Peeked before the queue is drained, because the most recent start is the top of the
        // stack: the floor map itself, whose extras are checked at the end.
        Intent top = shadowOf(app).peekNextStartedActivity();
        // Robolectric's queue hands back the most recent start first, so inserting each at index 0
        // restores launch order, bottom first. For example, draining FloorMapActivity,
        // FloorMapListActivity, MainTabsActivity and then MyEventsListActivity yields the list
        // asserted below.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(0, i.getComponent().getClassName());
        assertEquals(List.of("com.ixsaren.group.activities.MyEventsListActivity", "com.ixsaren.group.activities.MainTabsActivity",
                "com.ixsaren.event.floor_map.activities.FloorMapListActivity", "com.ixsaren.event.floor_map.activities.FloorMapActivity"), opened);
        assertEquals("f1", top.getStringExtra("map_id"));
        assertEquals("e1", top.getStringExtra("event_id"));
    }

    @Test
    public void aChatLinkWhoseFirstPartIsNoMessageOpensTheChat() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents();
        BackendRule.await(() -> EventInfoDAO.Companion.getInstance().get("e1") != null);
        // a chat link in a page (its scheme aside: the app's own is checked before this parse), its first part plain text
        DeepLinkHandler.DeepLink link = DeepLinkHandler.parseDeepLink(Uri.parse("link://chat/e1/hello/dm.p1.p2"));
        List<Intent> intents = DeepLinkHandler.routeDeepLink(RuntimeEnvironment.getApplication(), link, false);
        // routeDeepLink returns the whole stack of intents, so the destination is read from the
        // last element.
        Intent chat = intents.get(intents.size() - 1);
        assertEquals(ActivityChatThread.class.getName(), chat.getComponent().getClassName());
        assertEquals("dm.p1.p2", chat.getStringExtra("messageServerThreadId"));
        // Building the chat from this intent checks that the intent carries enough for the thread
        // screen to start.
        Robolectric.buildActivity(ActivityChatThread.class, chat).setup();
    }

    @Test
    public void aHomePollLinkWithOnlyThePollIDOpensThatPollOfTheLinksEvent() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents();
        BackendRule.await(() -> EventInfoDAO.Companion.getInstance().get("e1") != null);
        DeepLinkHandler.DeepLink link = DeepLinkHandler.parseDeepLink(Uri.parse("link://home/e1/poll/q1"));
        List<Intent> intents = DeepLinkHandler.routeDeepLink(RuntimeEnvironment.getApplication(), link, false);
        Intent poll = intents.get(intents.size() - 1);
        assertEquals(AnswerPollAndShowResultActivity.class.getName(), poll.getComponent().getClassName());
        assertEquals("q1", poll.getStringExtra("poll_id"));
        assertEquals("e1", poll.getStringExtra("event_id"));
    }

    @Test
    public void aReplyInAChatOpenedFromItsPushIsStoredAndDeliveredToTheSender() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        BackendRule.await(() -> EventInfoDAO.Companion.getInstance().get("e1") != null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // Linus (signed up here) messages Ada, in a thread that no other test's chat has (test JVMs side by side share the chat
        // server and its accounts: the chat tests' Ada takes this push too); the push carries the message as the stand-in pushed it
        backend.server.collection("accounts").add(new HashMap<>(Map.of("email", "linus@example.com", "pid", "p3", "name", "Linus Berg", "pic", "")));
        // Sent through the server's own HTTP route so the message is stored in private_messages.
        // The newest stored entry is then reused as the push's msg_body.
        backend.request("POST", "/message/text/?email=linus@example.com&event=e1&to=p1@localhost&msg=Hi%20Ada");
        List<Map<String, Object>> stored = backend.server.collection("private_messages");
        Map<String, Object> pushed = stored.get(stored.size() - 1);
        Bundle data = new Bundle();
        // The stored message map travels unchanged inside msg_body and is serialized with the rest
        // of the payload into the single "msg" string.
        data.putString("msg", JSONUtil.stringFromObject(Map.of("type", "chat", "title", "Linus Berg", "content", "Hi Ada", "event", "e1", "msg_body", pushed)));
        Robolectric.setupService(FcmIntentService.class).onMessageReceived(new RemoteMessage(data));

        // its tap opens the chat, where Ada answers
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Robolectric.buildActivity(DeepLinkActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        // peekNextStartedActivity leaves the queue as it is. The chat is started last, so it sits
        // at the top of the stack.
        Intent top = shadowOf(app).peekNextStartedActivity();   // the stack's top
        assertEquals(ActivityChatThread.class.getName(), top.getComponent().getClassName());
        ActivityChatThread chat = Robolectric.buildActivity(ActivityChatThread.class, top).setup().get();
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Hello Linus");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        // stored as sent to Linus (who the stand-in pushes it to), and shown sent
        BackendRule.await(() -> stored.stream().anyMatch(m -> "Hello Linus".equals(((Map<?, ?>) m.get("msg")).get("body"))
                && "p3".equals(((Map<?, ?>) m.get("to")).get("pid"))));
        RecyclerView list = chat.findViewById(R.id.lv_items);
        // dm.p1.p3 pairs the two accounts' pids. The test waits for the local store to mark the
        // reply sent, then for the list to show it, and finally checks that no send-error row
        // appears.
        BackendRule.await(() -> new MessageDataSource().getMessagesWithinThread("dm.p1.p3").stream()
                .anyMatch(m -> "Hello Linus".equals(m.getMessageText()) && m.getMessageStatus() == AppConstants.MESSAGE_STATUS_SENT));
        BackendRule.await(() -> Views.rows(list).contains("Hello Linus"));
        assertFalse(Views.rows(list).contains(chat.getString(R.string.tv_send_message_error)));
    }
}
