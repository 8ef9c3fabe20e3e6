package com.ixsaren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.group.activities.MessagesActivity;
import com.ixsaren.group.fragments.TabMsgFragment;
import com.ixsaren.Views;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.agenda.activities.RoundTableListActivity;
import com.ixsaren.agenda.activities.NetworkTableDetailActivity;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.activities.NotificationSettingsActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.TopicFormActivity;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask;
import com.ixsaren.event.fragment.HomeFragment;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.message.util.AppConstants;
import com.ixsaren.util.EventUtil;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.distinguished_speaker_list.activities.DistinguishedSpeakerPopup;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.leaderboard.activities.LeaderboardActivity;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.ExhibitorTriviaRankingsActivity;
import com.ixsaren.event.expo.ExhibitorTriviaResultsActivity;
import com.ixsaren.event.expo.ExhibitorTriviaSelectWinnersActivity;
import com.ixsaren.event.expo.LeadGenScanQRCodeActivity;
import com.ixsaren.event.expo.LeadListActivity;
import com.ixsaren.event.expo.OutreachCampaignHomeActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostScheduleActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.SlotDetailsActivity;
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity;
import com.ixsaren.event.meeting_spaces.activities.MeetingSpacesActivity;
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation;
import com.ixsaren.event.trivia.activities.TriviaLandingActivity;
import com.ixsaren.event.web.SurveyWebViewActivity;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.admin.activities.VolunteersListActivity;
import com.ixsaren.bzcard.BizcardRequestsListActivity;
import com.ixsaren.group.activities.MyEventsListActivity;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.social_networks.activities.LinkedinSharingActivity;
import com.ixsaren.meeting_scheduler.MeetingRequestDetailsActivity;
import com.ixsaren.message.util.MessageService;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.message.util.LibMessage;
import com.ixsaren.message.util.ParseJson;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.json.JSONObject;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * A direct message over the stand-in's prosody (started by stubs/backend/start-chat.sh, TLS with its self-signed
 * certificate): Ada sends from the chat screen (REST, which the stand-in pushes over XMPP to Grace, here a plain Smack
 * client), Grace answers, and the app's MessageService (TLS required) receives it into the open thread; a group chat's
 * message reaches its other member.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityChatThreadTest {
    @Rule public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private XMPPTCPConnection grace;

    @Before
    public void signInAdaAndGrace() throws Exception {
        backend.signIn();

        // Grace: her chat account as the jid route hands it out, signed in with Smack.
        Map<String, Object> jid = backend.request("GET", "/message/get_jid/?email=grace@example.com");
        grace = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName("localhost").setHost("127.0.0.1")
                .setUsernameAndPassword("p2", ParsingUtil.safeGetStr(jid, "password", "")).build());
        grace.addAsyncStanzaListener(s -> received.add(((Message) s).getBody()), MessageTypeFilter.CHAT);
        grace.connect().login();
    }

    @After
    public void signOutGrace() {
        grace.disconnect();
    }

    /** Stores the account's messages as the app's fetch stores its answer; the fetch itself, at most once a minute and one at a
     *  time, could be taken on a busy machine by another fetch of this JVM made before the messages were sent. */
    private void storeMessagesOf(String email) throws Exception {
        GetPrivateMessageTask.processMessages(ParsingUtil.safeGetArrayMap(backend.request("GET", "/message/get_private_messages/?email=" + email), "messages", List.of()));
    }

    /** The message of this thread with this body that reached Grace; test JVMs running beside this one message her on the
     *  same chat server. */
    private Map<String, Object> pushed(Object thread, String body) throws InterruptedException {
        Predicate<Map<String, Object>> sent = m -> m != null && thread.equals(m.get("thread"))
                && body.equals(ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(m, "msg", null), "body", ""));
        BackendRule.await(() -> received.stream().map(JSONUtil::mapFromJson).anyMatch(sent));
        return received.stream().map(JSONUtil::mapFromJson).filter(sent).findFirst().get();
    }

    @Test
    public void aMessageSentFromTheThreadReachesThePartnerAndTheAnswerShowsInTheThread() throws Exception {

        // Ada opens the thread as the attendee's detail page does; the app's start-up starts MessageService.
        Attendee attendee = new Attendee();
        attendee.deserialize(backend.server.collection("attendees").get(1));
        ActivityChatThread chat = Robolectric.buildActivity(ActivityChatThread.class,
                ActivityChatThread.build(app, attendee.getThread(), MsgUtil.parseAttendeeToUser(attendee), "e1")).setup().get();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MessageService.class.getName(), service.getComponent().getClassName());
        ServiceController<MessageService> messageService = Robolectric.buildService(MessageService.class, service).create().startCommand(0, 1);

        int stored = backend.server.collection("private_messages").size();   // the event's notices the seed holds
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Hello Grace");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> backend.server.collection("private_messages").size() == stored + 1);
        pushed("dm.p1.p2", "Hello Grace");

        // The Messages tab, open meanwhile, lists the thread and takes in the answer as it arrives.
        TabMsgFragment tab = TabMsgFragment.newInstance("e1", TabMsgFragment.Type.AllMessages, null);
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView threads = tab.requireView().findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.rows(threads).contains("Hello Grace"));

        // Once Ada's MessageService is signed in (prosody keeps no offline messages), Grace answers through the same route.
        awaitSignedIn(messageService);
        backend.request("POST", "/message/text/?email=grace@example.com&event=e1&to=p1@localhost&msg=Hi%20Ada");
        MessageDataSource messages = new MessageDataSource();
        BackendRule.await(() -> messages.getMessagesWithinThread("dm.p1.p2").size() == 2);
        assertEquals(List.of("Hello Grace", "Hi Ada"), messages.getMessagesWithinThread("dm.p1.p2").stream()
                .map(com.ixsaren.message.model.Message::getMessageText).collect(Collectors.toList()));
        RecyclerView list = chat.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 3); // a day title and the two messages
        BackendRule.await(() -> Views.rows(threads).contains("Hi Ada"));
        // the chat itself, the tab taken off it: its messages oldest to newest, opened at the newest, and nothing else
        chat.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        Views.screenshot(chat, "chat_direct");
        assertChatShows(chat, "Hello Grace", "Hi Ada");
        RecyclerView rows = chat.findViewById(R.id.lv_items);   // the day shows once, as its title, not under each message
        assertTrue(IntStream.range(0, rows.getChildCount()).mapToObj(i -> rows.getChildAt(i).<View>findViewById(R.id.tv_job_poster_label)).noneMatch(v -> v != null && v.isShown()));
        messageService.destroy();

        // signed out and in again, the thread as the server keeps it (opened as its Messages row does): my message still mine
        SignoutTask.doSignOutActions();
        backend.signIn();
        GetPrivateMessageTask.execute();
        BackendRule.await(() -> messages.getMessagesWithinThread("dm.p1.p2").size() == 2);
        ActivityChatThread again = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, "dm.p1.p2")).setup().get();
        assertChatShows(again, "Hello Grace", "Hi Ada");
        RecyclerView shown = again.findViewById(R.id.lv_items);
        assertEquals(MessageListAdapterItem.Type.MSG_TEXT_RIGHT.getValue(), shown.getChildViewHolder(Views.shownRow(shown, "Hello Grace")).getItemViewType());
        assertEquals(MessageListAdapterItem.Type.MSG_TEXT_LEFT.getValue(), shown.getChildViewHolder(Views.shownRow(shown, "Hi Ada")).getItemViewType());
    }

    @Test
    public void aFirstMessageToAPartnerWithNoThreadShowsInTheOpenChat() throws Exception {
        // Mira's profile (no thread with Ada: a thread no other test counts) opens the chat from its Message; Ada's first
        // message shows there once the server's answer names its thread, without reopening the chat
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, DetailActivity.build(app, "e1", "p4")).setup();
        DetailActivity profile = screen.get();
        BackendRule.await(() -> "Mira Holt".contentEquals(((TextView) profile.findViewById(R.id.text_name)).getText()));
        Views.tap(profile.findViewById(R.id.component_msg));
        ActivityController<ActivityChatThread> first = Robolectric.buildActivity(ActivityChatThread.class, Views.started(profile, ActivityChatThread.class)).setup();
        ActivityChatThread chat = first.get();
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Hello Mira");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> new MessageDataSource().getMessagesWithinThread("dm.p1.p4").stream().anyMatch(m -> m.getMessageStatus() == AppConstants.MESSAGE_STATUS_SENT));
        BackendRule.settle();   // the answer's reload has run
        Views.screenshot(chat, "chat_first_message");
        assertChatShows(chat, "Hello Mira");
        // back on the profile (its row still without a thread), Message again opens that chat with its history
        first.pause().stop().destroy();
        Views.tap(profile.findViewById(R.id.component_msg));
        ActivityController<ActivityChatThread> again = Robolectric.buildActivity(ActivityChatThread.class, Views.started(profile, ActivityChatThread.class)).setup();
        assertChatShows(again.get(), "Hello Mira");

        // Linus's profile, with a thread Ada began elsewhere (on the stand-in), opens it with its history
        backend.request("POST", "/message/text/?email=ada@example.com&event=e1&to=p3@localhost&msg=Hello%20Linus");
        storeMessagesOf("ada@example.com");
        assertTrue(new MessageDataSource().getMessagesWithinThread("dm.p1.p3").stream().anyMatch(m -> "Hello Linus".equals(m.getMessageText())));
        // its Messages row, my message last, names Linus's company, as it would were his message last
        ActivityController<MessagesActivity> tab = Robolectric.buildActivity(MessagesActivity.class, MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup();
        RecyclerView rows = tab.get().findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.row(rows, R.id.tvTitle, "Hello Linus") != null);
        Views.screenshot(tab.get(), "messages_direct_mine_last");
        assertEquals("Kestrel", ((TextView) Views.row(rows, R.id.tvTitle, "Hello Linus").findViewById(R.id.tvAffiliate)).getText().toString());
        ActivityController<DetailActivity> linusScreen = Robolectric.buildActivity(DetailActivity.class, DetailActivity.build(app, "e1", "p3")).setup();
        DetailActivity linus = linusScreen.get();
        BackendRule.await(() -> "Linus Berg".contentEquals(((TextView) linus.findViewById(R.id.text_name)).getText()));
        BackendRule.settle();   // the server's profile has come in
        Views.tap(linus.findViewById(R.id.component_msg));
        Intent opened = Views.started(linus, ActivityChatThread.class);
        assertEquals("dm.p1.p3", opened.getStringExtra("messageServerThreadId"));
        ActivityController<ActivityChatThread> history = Robolectric.buildActivity(ActivityChatThread.class, opened).setup();
        assertChatShows(history.get(), "Hello Linus");
        leave(history, linusScreen, tab, again, screen);
    }

    @Test
    public void aPictureFirstThenATextToANewPartnerStayInOneChatAndOneMessagesRow() throws Exception {
        // Ada's first message to Linus, from his profile's Message, is a picture; then a text (the app's store as a new
        // install holds it: this class's earlier tests share it)
        new MessageDataSource().clearLocalDataBase();
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, DetailActivity.build(app, "e1", "p3")).setup();
        DetailActivity profile = screen.get();
        BackendRule.await(() -> "Linus Berg".contentEquals(((TextView) profile.findViewById(R.id.text_name)).getText()));
        Views.tap(profile.findViewById(R.id.component_msg));
        ActivityController<ActivityChatThread> opened = Robolectric.buildActivity(ActivityChatThread.class, Views.started(profile, ActivityChatThread.class)).setup();
        ActivityChatThread chat = opened.get();
        chat.findViewById(R.id.llSelectImage).performClick();   // the camera (its icon is its background, which Views.tap does not count)
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("media_path", "[\"" + new File("stubs/backend/files/ph1.png").getAbsolutePath() + "\"]"));
        BackendRule.await(() -> backend.server.collection("private_messages").stream().anyMatch(m -> "pic".equals(((Map<?, ?>) m.get("msg")).get("type"))));
        BackendRule.settle();   // the answer's reload has run
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Hi Linus");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> backend.server.collection("private_messages").stream().anyMatch(m -> "Hi Linus".equals(((Map<?, ?>) m.get("msg")).get("body"))));
        BackendRule.settle();
        // both in the thread the server named, and in the open chat
        assertEquals(List.of("pic", "text"), new MessageDataSource().getMessagesWithinThread("dm.p1.p3").stream()
                .map(com.ixsaren.message.model.Message::getMessageType).collect(Collectors.toList()));
        RecyclerView list = chat.findViewById(R.id.lv_items);
        assertTrue(Views.bindFirst(list, MessageListAdapterItem.Type.MSG_IMG_RIGHT.getValue()) != null);
        Views.screenshot(chat, "chat_picture_first");
        assertChatShows(chat, "Hi Linus");
        // the Messages tab has one row for Linus
        TabMsgFragment tab = TabMsgFragment.newInstance("e1", TabMsgFragment.Type.AllMessages, null);
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView threads = tab.requireView().findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.rows(threads).contains("Hi Linus"));
        assertEquals(1, Views.rows(threads).split("Linus Berg\\|", -1).length - 1);
        // Mira's chat, new too, opened from her profile's Message, shows neither
        ActivityController<DetailActivity> miraScreen = Robolectric.buildActivity(DetailActivity.class, DetailActivity.build(app, "e1", "p4")).setup();
        DetailActivity mira = miraScreen.get();
        BackendRule.await(() -> "Mira Holt".contentEquals(((TextView) mira.findViewById(R.id.text_name)).getText()));
        Views.tap(mira.findViewById(R.id.component_msg));
        ActivityController<ActivityChatThread> empty = Robolectric.buildActivity(ActivityChatThread.class, Views.started(mira, ActivityChatThread.class)).setup();
        assertEquals(0, ((RecyclerView) empty.get().findViewById(R.id.lv_items)).getAdapter().getItemCount());
        leave(empty, miraScreen, opened, screen);
    }

    @Test
    public void aPictureSentToGraceShowsAtItsSizeForHerAndForAdaSignedInAgain() throws Exception {
        // Ada sends Grace a picture from their chat (the camera's photo, as the picture-first test picks it)
        Attendee attendee = new Attendee();
        attendee.deserialize(backend.server.collection("attendees").get(1));
        ActivityController<ActivityChatThread> opened = Robolectric.buildActivity(ActivityChatThread.class,
                ActivityChatThread.build(app, attendee.getThread(), MsgUtil.parseAttendeeToUser(attendee), "e1")).setup();
        opened.get().findViewById(R.id.llSelectImage).performClick();
        shadowOf(opened.get()).receiveResult(shadowOf(opened.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("media_path", "[\"" + new File("stubs/backend/files/ph1.png").getAbsolutePath() + "\"]"));
        BackendRule.await(() -> backend.server.collection("private_messages").stream().anyMatch(m -> "pic".equals(((Map<?, ?>) m.get("msg")).get("type"))));
        leave(opened);
        // Grace, then Ada signed in again: the thread as the server keeps it shows the picture (a flat orange) laid out at a size
        int orange = BitmapFactory.decodeFile("stubs/backend/files/ph1.png").getPixel(0, 0);
        for (String email : new String[] {"grace@example.com", "ada@example.com"}) {
            SignoutTask.doSignOutActions();
            backend.signIn(email);
            storeMessagesOf(email);
            ActivityController<ActivityChatThread> chat = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, "dm.p1.p2")).setup();
            RecyclerView list = chat.get().findViewById(R.id.lv_items);
            BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
            BackendRule.await(() -> {   // laid out, the picture has a size, and draws once fetched (Picasso hands images over 200 ms apart)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Views.layOut(chat.get().getWindow().getDecorView(), true);
                ImageView picture = IntStream.range(0, list.getChildCount()).mapToObj(i -> list.getChildAt(i).<ImageView>findViewById(R.id.ivSharedImg)).filter(v -> v != null).findFirst().get();
                assertTrue(email + ": " + Views.sizeInDp(picture), picture.getWidth() > 0 && picture.getHeight() > 0);
                return picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0) == orange;
            });
            Views.screenshot(chat.get(), "chat_picture_" + email.split("@")[0]);
            leave(chat);
        }
        SignoutTask.doSignOutActions();   // the store as a new install holds it, for this class's later tests
    }

    @Test
    public void aGroupStartedWithGraceGetsTheMessageToEachOtherMember() throws Exception {
        int seeded = backend.server.collection("message_groups").size();   // the speakers' room
        GetAttendeeListTask.executeForEvent("e1");
        BackendRule.await(() -> AttendeeDAO.getInstance().get("p2") != null);
        // The Messages tab's Write a message opens the people picker: Grace's row is ticked, then Save.
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class,
                MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup().get();
        Views.tap(messages.findViewById(R.id.btn_new_message));
        SelectGroupUsersActivity select = Robolectric.buildActivity(SelectGroupUsersActivity.class, started(SelectGroupUsersActivity.class)).setup().get();
        RecyclerView people = select.findViewById(R.id.recycler_view);
        BackendRule.await(() -> people.getAdapter() != null && Views.row(people, R.id.tv_name, "Grace Moll") != null);
        Views.tap(Views.row(people, R.id.tv_name, "Grace Moll").findViewById(R.id.btn_select));
        Views.tap(Views.row(people, R.id.tv_name, "Linus Berg").findViewById(R.id.btn_select));
        Views.tap(select.findViewById(R.id.btn_save));
        ActivityChatThread chat = Robolectric.buildActivity(ActivityChatThread.class, started(ActivityChatThread.class)).setup().get();

        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Hello group");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        List<Map<String, Object>> groups = backend.server.collection("message_groups");
        BackendRule.await(() -> groups.size() > seeded);
        assertEquals("yes", pushed(groups.get(seeded).get("groupid"), "Hello group").get("group"));
        // The group, named by the answer, goes by its other members on the chat screen and in the Messages tab;
        // Grace's reply (pushed to Ada's jid as the group stores it) shows in the chat, and the row keeps the group's name.
        String groupID = (String) groups.get(seeded).get("groupid");
        assertEquals("Linus Berg, Grace Moll", chat.getSupportActionBar().getTitle().toString());
        // Ada's chat service as the app's start-up starts it (MsgUtil.startXMPPServer; the first test already ran that start-up)
        ServiceController<MessageService> messageService = Robolectric.buildService(MessageService.class, new Intent(app, MessageService.class)).create().startCommand(0, 1);
        awaitSignedIn(messageService);
        backend.request("POST", "/message/text/?email=grace@example.com&event=e1&to=" + URLEncoder.encode(groupID, StandardCharsets.UTF_8) + "&msg=Hi%20group");
        RecyclerView list = chat.findViewById(R.id.lv_items);
        BackendRule.await(() -> Views.rows(list).contains("Hi group|"));
        RecyclerView threads = messages.findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.row(threads, R.id.tvTitle, "Hi group") != null);
        assertEquals("Linus Berg, Grace Moll", ((TextView) Views.row(threads, R.id.tvTitle, "Hi group").findViewById(R.id.tvUserName)).getText().toString());
        String groupRow = Views.texts(Views.row(threads, R.id.tvTitle, "Hi group"));
        assertFalse(groupRow, groupRow.contains("Bluefin"));   // a group's row names no one's company, not Grace's
        Views.screenshot(chat, "chat_group");
        assertChatShows(chat, "Hello group", "Hi group");
        messageService.destroy();
        // Linus (signed up here) writes to Grace, and Grace joins the booth chat with a word: Ada is in neither
        backend.server.collection("accounts").add(new HashMap<>(Map.of("email", "linus@example.com", "pid", "p3", "name", "Linus Berg", "pic", "")));
        backend.request("POST", "/message/text/?email=linus@example.com&event=e1&to=p2@localhost&msg=Hi%20Grace");
        backend.request("POST", "/event/exhibitors/chatroom/join/?email=grace@example.com&event=e1&intro=Hello%20booths");
        // Grace, then Ada signed in again: the group's row and the chat it opens read the group's name; Linus's chat and the booth chat are Grace's rows only
        for (String email : new String[] {"grace@example.com", "ada@example.com"}) {
            SignoutTask.doSignOutActions();
            backend.signIn(email);
            storeMessagesOf(email);
            ActivityController<MessagesActivity> tab = Robolectric.buildActivity(MessagesActivity.class, MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup();
            RecyclerView rows = tab.get().findViewById(R.id.lvChatList);
            BackendRule.await(() -> Views.row(rows, R.id.tvTitle, "Hi group") != null);
            Views.screenshot(tab.get(), "messages_group_" + email.split("@")[0]);
            assertEquals(email, "Linus Berg, Grace Moll", ((TextView) Views.row(rows, R.id.tvTitle, "Hi group").findViewById(R.id.tvUserName)).getText().toString());
            assertEquals(email, email.startsWith("grace"), Views.row(rows, R.id.tvUserName, "Linus Berg") != null);
            assertEquals(email, email.startsWith("grace"), Views.row(rows, R.id.tvUserName, "Booth chat") != null);
            Views.tap(Views.row(rows, R.id.tvTitle, "Hi group"));
            ActivityController<ActivityChatThread> again = Robolectric.buildActivity(ActivityChatThread.class, Views.started(tab.get(), ActivityChatThread.class)).setup();
            Views.screenshot(again.get(), "chat_group_" + email.split("@")[0]);
            assertEquals(email, "Linus Berg, Grace Moll", again.get().getSupportActionBar().getTitle().toString());
            leave(again, tab);
        }
        SignoutTask.doSignOutActions();   // the store as a new install holds it, for this class's later tests
    }

    @Test
    public void aBoothsOutreachMessageOpensFromTheMessagesTab() throws Exception {
        // Bluefin's outreach campaign reached Ada (the server keeps it in the event's outreach thread); the app syncs on start.
        Map<String, Object> campaign = new HashMap<>(Map.of("event_id", "e1", "exhibitor_id", "ex1", "exhibitor_name", "Bluefin",
                "status", "sent", "message", "Come see our buoy", "ts", BackendRule.moved("1797404400")));
        backend.server.collection("private_messages").add(new HashMap<>(Map.of("type", "chat", "uid", "9001", "thread", "outreach_campaign_e1",
                "event_id", "e1", "msg", Map.of("type", "text", "body", "Come see our buoy", "ts", BackendRule.moved("1797404400"), "outreach_campaign", campaign),
                "from", Map.of("pid", "ex1", "name", "Bluefin"), "to", Map.of("pid", "p1", "name", "Ada Lind", "jid", "p1@localhost"))));
        GetPrivateMessageTask.execute();
        ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class,
                MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup();
        RecyclerView threads = messages.get().findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.rows(threads).contains("Come see our buoy"));
        Views.tap(Views.row(threads, R.id.tvTitle, "Come see our buoy"));
        // the booths that sent me campaigns, then Bluefin's messages
        ActivityController<OutreachCampaignBoothListActivity> booths = Robolectric.buildActivity(OutreachCampaignBoothListActivity.class,
                started(OutreachCampaignBoothListActivity.class)).setup();
        RecyclerView boothList = Views.find(booths.get().getWindow().getDecorView(), RecyclerView.class);
        BackendRule.await(() -> Views.row(boothList, R.id.tv_name, "Bluefin") != null);
        Views.tap(Views.row(boothList, R.id.tv_name, "Bluefin"));
        // the campaign opens, its pictures' key fetched meanwhile, with nothing thrown (Retrofit prints what its callbacks throw)
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        ActivityController<OutreachCampaignActivity> bluefin;
        try {
            bluefin = Robolectric.buildActivity(OutreachCampaignActivity.class, started(OutreachCampaignActivity.class)).setup();
            RecyclerView sent = Views.find(bluefin.get().getWindow().getDecorView(), RecyclerView.class);
            BackendRule.await(() -> Views.allRows(sent).contains("Come see our buoy"));
            BackendRule.settle();
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("IllegalStateException"));
        // Ada leaves the app (its screens stop), so that its next start runs the start-up tasks again
        bluefin.pause().stop();
        booths.pause().stop();
        messages.pause().stop();
    }

    @Test
    public void theEventsNoticesShowWithTheirButtonsEachReachingItsScreenOrStoringItsAnswer() throws Exception {
        // The app's start syncs Ada's messages; the Messages tab lists the event's thread of notices.
        GetPrivateMessageTask.execute();
        GetAttendeeListTask.executeForEvent("e1");   // and the event's people and community board
        GetAllEbbMessageTask.executeForEvent("e1");
        BackendRule.await(() -> AttendeeDAO.getInstance().get("p3") != null && !TopicDAO.getInstance().select("e1", null, "hangout").isEmpty());
        ActivityController<MessagesActivity> tab = Robolectric.buildActivity(MessagesActivity.class,
                MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup();
        MessagesActivity messages = tab.get();
        RecyclerView threads = messages.findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.row(threads, R.id.tvTitle, "Choose the notifications you get.") != null);
        Views.tap(Views.row(threads, R.id.tvTitle, "Choose the notifications you get."));
        ActivityController<ActivityChatThread> thread = Robolectric.buildActivity(ActivityChatThread.class, Views.started(messages, ActivityChatThread.class)).setup();
        ActivityChatThread chat = thread.get();
        assertEquals("Harbor Tech Summit 2026", chat.getSupportActionBar().getTitle().toString());
        Views.screenshot(chat, "chat_notices");
        RecyclerView list = chat.findViewById(R.id.lv_items);
        // each notice shows its words and its button, which opens what the app's own entry for the same place opens
        Object[][] notices = {
                {"Mira Holt asks to meet you: Coffee after the keynote?", "View details", MeetingRequestDetailsActivity.class},
                {"Mira Holt asks to meet you: Coffee after the keynote?", "Mira Holt asks to meet you: Coffee after the keynote?", DetailActivity.class},
                {"Linus Berg invited you to the topic Introduce yourself.", "View details", TopicActivity.class},
                {"Your meetup Harbor walk is tomorrow: invite attendees.", "Invite attendees", TopicActivity.class},
                {"Your speaker meetup starts tomorrow.", "Get speakers excited", TopicActivity.class},
                {"Mira Holt is at the meetup spot.", "I'm here", TopicActivity.class},
                {"Linus Berg is interested in your job post.", "Send a message", ActivityChatThread.class},
                {"Linus Berg is interested in your job post.", "Linus Berg is interested in your job post.", DetailActivity.class},
                {"Grace Moll tagged you in a photo.", "View photo", PhotoUIActivity.class},
                {"Linus Berg tagged you in a video.", "View video", PhotoUIActivity.class},
                {"You posted the most introductions today!", "View record", TopicActivity.class},
                {"Popular polls", "View top polls", TopicActivity.class},
                {"Which talk did you like best?", "Answer this poll", WebViewActivity.class},
                {"Join the distinguished speaker list: organizers of other events can invite you.", "Yes, add me", DistinguishedSpeakerPopup.class},
                {"You moved up to 3rd place on the leaderboard.", "View leaderboard", LeaderboardActivity.class},
                {"Get attendees talking: start an activity or a topic.", "Start a hangout", ChooseMeetupTypeActivity.class},
                {"Get attendees talking: start an activity or a topic.", "New topic", TopicFormActivity.class},
                {"Three ways to get attendees talking before day one.", "Read the tips", WebViewActivity.class},
                {"Tell us how day one went.", "Take the survey", SurveyWebViewActivity.class},
                {"Your table Onboarding opens in 10 minutes.", "Go to your table", RoundTableListActivity.class},
                {"Reach the attendees who visited your booth: set up a campaign.", "Set up a campaign", OutreachCampaignHomeActivity.class},
                {"Your booth met 12 people: see your leads.", "View stats", LeadListActivity.class},
                {"Reef quiz has ended: select its winners.", "Select winners", ExhibitorTriviaSelectWinnersActivity.class},
                {"Invite attendees to your booth before the doors open.", "Set up a campaign", OutreachCampaignHomeActivity.class},
                {"You are now staff of Coral Systems: capture the leads you meet.", "Capture leads", LeadGenScanQRCodeActivity.class},
                {"Reef quiz is live: share it.", "Share on social media", ExhibitorTriviaRankingsActivity.class},
                {"Mira Holt played Reef quiz.", "See who played", ExhibitorTriviaRankingsActivity.class},
                {"You won Ocean data quiz!", "View", ExhibitorTriviaResultsActivity.class},
                {"You won Ocean data quiz!", "Message", ActivityChatThread.class},
                {"Kestrel can demo the tools from the talk.", "Request a demo", WebViewActivity.class},
                {"Kestrel can demo the tools from the talk.", "Request a price quote", WebViewActivity.class},
                {"Find your way with the floor map.", "Open the map", WebViewActivity.class},
                {"Engaging attendees", "Schedule", WebViewActivity.class},
                {"Free webinars for organizers", "Explore ixsaren", WebViewActivity.class},
                {"Harbor Trivia is open: one try per attendee.", "Join the game", TriviaLandingActivity.class},
                {"Your CEU certificate for Harbor Tech Summit 2026 is ready.", "View", WebViewActivity.class},
                {"Choose the notifications you get.", "Customize", NotificationSettingsActivity.class},
                {"Speed Networking starts in 10 minutes.", "Go to tables", NetworkTableDetailActivity.class},
                {"You are enrolled in Building Offline-First Apps.", "Go to session", SessionDetailActivity.class},
                {"Harbor Data Day", "Explore events", MyEventsListActivity.class},
                {"Everything you need for Harbor Tech Summit 2026.", "View", WebViewActivity.class},
                {"Mira Holt wants to exchange contact info with you.", "View request", BizcardRequestsListActivity.class},
                {"Volunteers can check attendees in.", "Open check-in", VolunteersListActivity.class}};
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);   // Capture leads' scanner
        List<String> atTheEdge = new ArrayList<>();
        for (Object[] notice : notices) {
            View button = button(list, (String) notice[0], (String) notice[1]);
            Views.tap(button);
            Views.started(chat, (Class<?>) notice[2]);
            int right = button.getRight();   // where it ends in its row, laid out at a phone's width: short of the screen's edge
            for (View in = (View) button.getParent(); in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) right += in.getLeft();
            if (right >= 1080) atTheEdge.add((String) notice[1]);
        }
        assertEquals(List.of(), atTheEdge);
        // a meetup reminder's Invite attendees, Get speakers excited and I'm here open the meetup's page
        for (String[] reminder : new String[][] {{"Your meetup Harbor walk is tomorrow: invite attendees.", "Invite attendees"},
                {"Your speaker meetup starts tomorrow.", "Get speakers excited"}, {"Mira Holt is at the meetup spot.", "I'm here"}}) {
            Views.tap(button(list, reminder[0], reminder[1]));
            RecyclerView meetup = Robolectric.buildActivity(TopicActivity.class, Views.started(chat, TopicActivity.class)).setup().get().findViewById(R.id.lv_items);
            BackendRule.await(() -> meetup.getAdapter() != null && Views.row(meetup, R.id.social_details_title, "Harbor walk") != null);
        }
        // View top polls lists the event's community poll
        Views.tap(button(list, "Popular polls", "View top polls"));
        RecyclerView polls = Robolectric.buildActivity(TopicActivity.class, Views.started(chat, TopicActivity.class)).setup().get().findViewById(R.id.items_list);
        BackendRule.await(() -> polls.getAdapter() != null && Views.rows(polls).contains("Which talk are you most looking forward to?|"));
        // The invitation, as the agenda asks it, reads its title and words; Yes, add me opens its form, where the notice's
        // Yes, add me opens the form at once: titled, each field labelled, Done under them, and its answer is stored
        DistinguishedSpeakerPopup ask = Robolectric.buildActivity(DistinguishedSpeakerPopup.class, DistinguishedSpeakerPopup.build(app, "e1")).setup().get();
        assertEquals("Join the distinguished speaker list?|Organizers of other events can find you on the list and invite you to speak.|Yes, add me|No, thanks|",
                Views.texts((View) ask.findViewById(R.id.welcome_title).getParent()));
        Views.screenshot(ask, "distinguished_speaker_popup");
        Views.tap(ask.findViewById(R.id.btn_add_me));
        assertTrue(Views.texts(ask.findViewById(R.id.form_scrollview)).startsWith("Where and on what do you speak?|"));
        Views.tap(button(list, "Join the distinguished speaker list: organizers of other events can invite you.", "Yes, add me"));
        DistinguishedSpeakerPopup form = Robolectric.buildActivity(DistinguishedSpeakerPopup.class, Views.started(chat, DistinguishedSpeakerPopup.class)).setup().get();
        String fields = Views.texts(form.findViewById(R.id.form_scrollview));
        assertTrue(fields, fields.matches("Where and on what do you speak\\?\\|Location\\|.*Topics\\|.*Done\\|Back\\|"));
        ViewGroup container = form.findViewById(R.id.form_container);
        ((IxsarenInputText) container.getChildAt(0)).getAccessor().setText("Oslo");
        ((IxsarenInputText) container.getChildAt(1)).getAccessor().setText("Mobile apps");
        Views.screenshot(form, "distinguished_speaker_form");
        Views.tap(form.findViewById(R.id.btn_done));
        BackendRule.await(() -> backend.server.collection("distinguished_speakers").stream().anyMatch(d -> "Oslo".equals(d.get("locations")) && "Mobile apps".equals(d.get("topics"))));
        // Approve on a staff request stores the approval; Email me on the academy's asks for its schedule
        Views.tap(button(list, "Mira Holt asks to join Coral Systems as booth staff.", "Approve"));
        BackendRule.await(() -> backend.server.collection("booth_staff").stream().anyMatch(s -> "p4".equals(s.get("pid")) && "staff".equals(s.get("status")))
                && ((List<?>) backend.server.collection("exhibitors").get(1).get("staff_pids")).contains("p4"));   // Mira is now staff of Coral Systems
        Views.tap(button(list, "Free workshops on running your booth.", "Email me the schedule"));
        BackendRule.await(() -> !backend.server.collection("academy_emails").isEmpty());
        // the event's promo goes to LinkedIn through the app's LinkedIn share; Thank your organizer's note is stored
        Views.tap(Views.row(list, R.id.message_tv, "Tell your network you are going to Harbor Tech Summit 2026.").findViewById(R.id.btn_linkedin_sharing));
        Views.started(chat, LinkedinSharingActivity.class);
        Views.tap(button(list, "Enjoyed the event?", "Thank your organizer"));
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // ThankOrganizerTask opens the sheet 300 ms after its template comes
            return chat.getSupportFragmentManager().findFragmentByTag("ThankTheOrganizerBottomSheet") != null;
        });
        Views.tap(labelled(chat.getSupportFragmentManager().findFragmentByTag("ThankTheOrganizerBottomSheet").requireView(), "Say thanks"));
        BackendRule.await(() -> !backend.server.collection("organizer_thanks").isEmpty());
        leave(thread, tab);
    }

    @Test
    public void aBoothStaffInvitationsAcceptFromItsNoticeMakesTheInviteeStaff() throws Exception {
        // Ada, staff of Coral Systems, invites Grace; the stand-in sends Grace the invitation's notice
        backend.signIn("grace@example.com");
        backend.request("POST", "/event/exhibitors/my_booth/staff/invite/?email=ada@example.com&event=e1&pid=p2&visibility=all");
        storeMessagesOf("grace@example.com");
        String invitation = "Ada Lind invited you to staff the booth Coral Systems.";
        assertTrue(new MessageDataSource().getMessagesWithinThread("notices_e1").stream().anyMatch(m -> invitation.equals(m.getMessageText())));
        ActivityController<ActivityChatThread> thread = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, "notices_e1")).setup();
        Views.tap(button(thread.get().findViewById(R.id.lv_items), invitation, "Accept"));
        Map<String, Object> coral = backend.server.collection("exhibitors").stream().filter(e -> "ex2".equals(e.get("id"))).findFirst().get();
        BackendRule.await(() -> ((List<?>) coral.get("staff_pids")).contains("p2"));
        leave(thread);
        // Ada's staff list has her among the staff, no longer among the pending invitations
        List<Map<String, Object>> staff = ParsingUtil.safeGetArrayMap(backend.request("GET", "/event/exhibitors/my_booth/staff/?email=ada@example.com&event=e1"), "staff", List.of());
        assertEquals(List.of("staff"), staff.stream().filter(s -> "p2".equals(s.get("pid"))).map(s -> s.get("status")).collect(Collectors.toList()));
        // Ada joins the booth chat; signing in again, Grace's home tab shows the exhibitor hub's rows
        backend.request("POST", "/event/exhibitors/chatroom/join/?email=ada@example.com&event=e1&intro=Hello%20booths");
        backend.signIn("grace@example.com");
        ActivityController<MainTabsActivity> tabs = Robolectric.buildActivity(MainTabsActivity.class, MainTabsActivity.build(app, "e1")).setup();
        RecyclerView home = tabs.get().findViewById(R.id.recycler_view);
        BackendRule.await(() -> Views.rows(home).contains("Booth profile|"));
        // its Booth chat offers her, not yet joined, the welcome sheet counting Ada; she joins and sends to the room
        BackendRule.settle();   // the chatroom's info, fetched with the hub
        Views.tap(boothChat(tabs));
        View welcome = welcomeSheet(tabs).requireView();
        assertEquals("1 have joined", ((TextView) welcome.findViewById(R.id.tv_n_exhibitors_joined)).getText().toString());
        Views.tap(welcome.findViewById(R.id.btn_join));
        ActivityController<ActivityChatThread> chat = Robolectric.buildActivity(ActivityChatThread.class, Views.started(tabs.get(), ActivityChatThread.class)).setup();
        BackendRule.await(() -> Views.rows(chat.get().findViewById(R.id.lv_items)).contains("Hello booths"));   // what the room said before she joined
        String boothChat = ActivityChatThread.generateExhibitorChatRoomServerThreadID("e1");
        sendInRoom(backend, chat.get(), boothChat, "Glad to join the team");
        leave(chat, tabs);
        // Grace signed in again: the room's row in the Messages tab and the chat it opens read the room's name, as Home's row names it,
        // and the chat holds what the room said before she joined
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        storeMessagesOf("grace@example.com");
        ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class, MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup();
        RecyclerView rows = messages.get().findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.row(rows, R.id.tvTitle, "Glad to join the team") != null);
        Views.screenshot(messages.get(), "messages_booth_chat_grace");
        assertEquals("Booth chat", ((TextView) Views.row(rows, R.id.tvTitle, "Glad to join the team").findViewById(R.id.tvUserName)).getText().toString());
        Views.tap(Views.row(rows, R.id.tvTitle, "Glad to join the team"));
        ActivityController<ActivityChatThread> room = Robolectric.buildActivity(ActivityChatThread.class, Views.started(messages.get(), ActivityChatThread.class)).setup();
        assertEquals("Booth chat", String.valueOf(room.get().getSupportActionBar().getTitle()));
        assertTrue(Views.rows(room.get().findViewById(R.id.lv_items)).contains("Hello booths"));
        // her reply there is sent to the room, and Ada, signed in again, reads it in the room's chat
        sendInRoom(backend, room.get(), boothChat, "Who covers the morning shift?");
        leave(room, messages);
        SignoutTask.doSignOutActions();
        backend.signIn();
        storeMessagesOf("ada@example.com");
        ActivityController<ActivityChatThread> ada = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, boothChat)).setup();
        BackendRule.await(() -> Views.rows(ada.get().findViewById(R.id.lv_items)).contains("Who covers the morning shift?"));
        leave(ada);
        SignoutTask.doSignOutActions();   // the store as a new install holds it, for this class's later tests
    }

    @Test
    public void aReservationInvitationArrivesInTheOpenThreadAndItsAcceptIsStored() throws Exception {
        GetPrivateMessageTask.execute();
        BackendRule.await(() -> new MessageDataSource().getLastMessageWithinThread("meeting_spaces_e1") != null);
        ActivityController<ActivityChatThread> thread = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, "meeting_spaces_e1")).setup();
        ActivityChatThread chat = thread.get();
        ServiceController<MessageService> messageService = Robolectric.buildService(MessageService.class, new Intent(app, MessageService.class)).create().startCommand(0, 1);
        awaitSignedIn(messageService);
        // Grace reserves a table and invites Ada (a name of this run's own: test JVMs beside this one message Ada too)
        String meeting = "Roadmap " + System.nanoTime();
        Map<String, Object> draft = backend.request("POST", "/event/meeting_spaces/draft_reservation/?email=grace@example.com&event_id=e1&block_id=1&slot_index=0");
        String id = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(draft, "reservation", null), "id", "");
        backend.request("POST", "/event/meeting_spaces/reservation/?email=grace@example.com&event_id=e1&reservation_id=" + id + "&meeting_name="
                + URLEncoder.encode(meeting, StandardCharsets.UTF_8) + "&pids=" + URLEncoder.encode("[\"p1\"]", StandardCharsets.UTF_8));
        RecyclerView list = chat.findViewById(R.id.lv_items);
        View accept = button(list, "Grace Moll invited you to " + meeting, "Accept");
        Views.screenshot(chat, "chat_meeting_spaces");
        Views.tap(accept);
        // it opens as my invitation, accepted (not as Grace's reservation, whose page offers its cancellation)
        MeetingSpacesReservation mine = new MeetingSpacesReservation();
        mine.deserializeFromString(Views.started(chat, CreateViewReservationActivity.class).getStringExtra("reservation"));
        assertEquals("accepted", mine.getType());
        Map<String, Object> reservation = backend.server.collection("meeting_spaces_reservations").stream().filter(r -> id.equals(r.get("id"))).findFirst().get();
        BackendRule.await(() -> ((List<?>) reservation.get("attendees")).stream().anyMatch(a -> "p1".equals(((Map<?, ?>) a).get("pid")) && "accepted".equals(((Map<?, ?>) a).get("status"))));
        // the feature's other notices: Find a space opens Meeting Spaces, View meeting the reservation with its details fetched
        Views.tap(button(list, "Meeting Spaces are open: reserve a table.", "Find a space"));
        Views.started(chat, MeetingSpacesActivity.class);
        Views.tap(button(list, "Your table for Design sync is reserved.", "View meeting"));
        MeetingSpacesReservation designSync = new MeetingSpacesReservation();
        designSync.deserializeFromString(Views.started(chat, CreateViewReservationActivity.class).getStringExtra("reservation"));
        assertEquals("Table 4", designSync.getTableName());
        // a cancellation's Message Mira Holt opens the direct chat with her (the event's people synced, as its attendee list does)
        GetAttendeeListTask.executeForEvent("e1");
        BackendRule.await(() -> AttendeeDAO.getInstance().get("p4") != null);
        Views.tap(button(list, "Mira Holt cancelled Coffee chat.", "Message Mira Holt"));
        com.ixsaren.message.model.MessageUser mira = Views.started(chat, ActivityChatThread.class).getParcelableExtra("receiver");
        assertEquals("p4", mira.getUserPId());
        messageService.destroy();
        leave(thread);
    }

    @Test
    public void aOneToOneBookedArrivesInTheOpenThreadAndEachNoticeOpensItsMeeting() throws Exception {
        GetPrivateMessageTask.execute();
        BackendRule.await(() -> new MessageDataSource().getLastMessageWithinThread("one_on_one_meeting_e1") != null);
        ActivityController<ActivityChatThread> thread = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, "one_on_one_meeting_e1")).setup();
        ActivityChatThread chat = thread.get();
        ServiceController<MessageService> messageService = Robolectric.buildService(MessageService.class, new Intent(app, MessageService.class)).create().startCommand(0, 1);
        awaitSignedIn(messageService);
        RecyclerView list = chat.findViewById(R.id.lv_items);
        Views.screenshot(chat, "chat_meeting_scheduler");
        // the sign-up's Grab my spot lists the hosts; a host's cancellation's Reschedule meeting opens that host's schedule
        Views.tap(button(list, "One-to-ones are open: book 15 minutes with a host.", "Grab my spot"));
        Views.started(chat, HostListActivity.class);
        Views.tap(button(list, "Grace Moll cancelled your meeting: Office hours.", "Reschedule meeting"));
        assertEquals("p2", Views.started(chat, HostScheduleActivity.class).getStringExtra("host_id"));
        // Ada books Grace's first slot: its notice arrives, and its View meeting opens that slot
        int shown = list.getAdapter().getItemCount();
        backend.request("POST", "/event/one_to_ones/slots/book/?email=ada@example.com&event_id=e1&block_id=b1&slot_id=sl1");
        BackendRule.await(() -> list.getAdapter().getItemCount() > shown);
        List<String> slots = new java.util.ArrayList<>();   // the seed's booked notice reads the same words
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.bind(list, i);
            if (!Views.texts(row).contains("Your meeting with Grace Moll is booked: Office hours.")) continue;
            Views.tap(labelled(row, "View meeting"));
            slots.add(Views.started(chat, SlotDetailsActivity.class).getStringExtra("slot_id"));
        }
        assertTrue(slots.toString(), slots.contains("sl1"));
        messageService.destroy();
        leave(thread);
    }

    @Test
    public void theSpeakerRoomsHeaderListsItsPeople() throws Exception {
        GetPrivateMessageTask.execute();
        ActivityController<MessagesActivity> tab = Robolectric.buildActivity(MessagesActivity.class,
                MessagesActivity.build(app, "e1", TabMsgFragment.Type.AllMessages)).setup();
        RecyclerView threads = tab.get().findViewById(R.id.lvChatList);
        BackendRule.await(() -> Views.row(threads, R.id.tvUserName, "Speakers' room") != null);
        Views.tap(Views.row(threads, R.id.tvUserName, "Speakers' room"));
        ActivityController<ActivityChatThread> thread = Robolectric.buildActivity(ActivityChatThread.class, Views.started(tab.get(), ActivityChatThread.class)).setup();
        ActivityChatThread chat = thread.get();
        RecyclerView list = chat.findViewById(R.id.lv_items);
        assertTrue(Views.rows(list).contains("Linus Berg joined the room|"));
        Views.tap(button(list, "The event's speakers meet here before their talks.", "3 VIPs and speakers"));
        Dialog people = ShadowDialog.getLatestDialog();
        Views.screenshot(people, "chat_speaker_room_people");
        assertEquals("Ada Lind|Grace Moll|Linus Berg|", Views.rows(people.findViewById(R.id.list)));
        people.dismiss();
        // a message sent in the room goes to the room: stored, and shown sent
        String room = "speakerchatroom.e1@group.messaging.example";
        sendInRoom(backend, chat, room, "Slides are up");
        leave(thread, tab);
    }

    @Test
    public void aJobPostNoticesViewCandidateInfoOpensTheCandidateThePersonPosted() throws Exception {
        // Linus, interested in Ada's job post, has posted his candidate message on the Job Board; the app syncs its messages and the board
        backend.server.collection("posts").add(new HashMap<>(Map.of("id", "jc1", "event_id", "e1", "topic_id", "tp3",
                "from", Map.of("pid", "p3", "name", "Linus Berg", "pic", "", "jid", "p3@localhost"), "msg", Map.of("body", "Linus Berg",
                        "type", "text", "ts", BackendRule.moved("1797354800"), "special_msg", Map.of("type", "job_candidate", "first_name", "Linus", "last_name", "Berg")))));
        GetPrivateMessageTask.execute();
        GetAllEbbMessageTask.executeForEvent("e1");
        BackendRule.await(() -> TopicMessageDAO.getInstance().get("jc1") != null && new MessageDataSource().getLastMessageWithinThread("notices_e1") != null);
        ActivityController<ActivityChatThread> thread = Robolectric.buildActivity(ActivityChatThread.class, ActivityChatThread.build(app, "notices_e1")).setup();
        Views.tap(button(thread.get().findViewById(R.id.lv_items), "Linus Berg is interested in your job post and shared his candidate info.", "View candidate info"));
        Intent candidate = Views.started(thread.get(), TopicActivity.class);
        assertEquals("tp3", candidate.getStringExtra(TopicActivity.TOPIC_ID));
        assertTrue(candidate.getStringExtra(TopicActivity.JOB_CANDIDATE_MSG_SERIALIZED).contains("jc1"));
        leave(thread);
        TopicMessageDAO.getInstance().delete("jc1", "tp3", "tp3");   // the board's store (a static helper's) outlives the test: the later tests' job post notice has no candidate
    }

    @Test
    public void theBoothChatWelcomesPhotoGoesIntoTheChatroomOnJoining() throws Exception {
        // Ada, booth staff, taps Booth chat in the home tab's exhibitor hub: not joined yet, its welcome sheet shows
        GetMyBoothProfileTask.INSTANCE.execute("e1");
        BackendRule.await(() -> !EventUtil.getMyExhibitorBoothID("e1").isEmpty());
        ActivityController<MainTabsActivity> tabs = Robolectric.buildActivity(MainTabsActivity.class, MainTabsActivity.build(app, "e1")).setup();
        View boothChat = boothChat(tabs);
        Views.tap(boothChat);
        DialogFragment welcomeSheet = welcomeSheet(tabs);
        View welcome = welcomeSheet.requireView();
        // the sheet reads the room's name and how many have joined; the swag check box and each swag option have their words
        Dialog sheet = welcomeSheet.requireDialog();
        sheet.findViewById(com.google.android.material.R.id.touch_outside).setVisibility(View.GONE);   // the sheet's see-through tap-to-close area
        Views.screenshot(sheet, "chat_booth_chat_welcome");
        // its words, photo box and fields stand 16dp in from the sheet's edges
        ViewGroup content = welcome.findViewById(R.id.ll_container);
        float dp = welcome.getResources().getDisplayMetrics().density;
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i).isShown())
            assertTrue(Views.onScreen(content.getChildAt(i)).left - Views.onScreen(welcome).left >= 16 * dp && Views.onScreen(welcome).right - Views.onScreen(content.getChildAt(i)).right >= 16 * dp);
        assertEquals("Booth chat", ((TextView) welcome.findViewById(R.id.tv_sub_title)).getText().toString());
        assertFalse(((TextView) welcome.findViewById(R.id.tv_n_exhibitors_joined)).getText().toString().isBlank());
        assertFalse(Views.texts(welcome.findViewById(R.id.checkbox_swag_interested)).replace("|", "").isBlank());
        assertTrue(Views.texts(welcome.findViewById(R.id.radio_box_group_swag_options)).contains("T-shirt|"));
        Intent picked = new Intent().putExtra("media_path", "[\"" + new File("stubs/backend/files/ph1.png").getAbsolutePath() + "\"]");
        // a photo picked, then removed from Edit photo's Delete photo, then picked again
        Views.tap(welcome.findViewById(R.id.btn_add_photo));
        shadowOf(tabs.get()).receiveResult(shadowOf(tabs.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        Views.tap(welcome.findViewById(R.id.btn_edit_photo));
        Intent edit = shadowOf(tabs.get()).getNextStartedActivityForResult().intent;
        PhotoPickerActivity options = Robolectric.buildActivity(PhotoPickerActivity.class, edit).setup().get();
        Views.tap(options.findViewById(R.id.tvDeletePhoto));
        shadowOf(tabs.get()).receiveResult(edit, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        assertEquals(View.GONE, welcome.findViewById(R.id.cv_photo).getVisibility());
        Views.tap(welcome.findViewById(R.id.btn_add_photo));
        shadowOf(tabs.get()).receiveResult(shadowOf(tabs.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // Join with an introduction: the chatroom opens, and the introduction and the photo go into it, stored and shown sent
        ((IxsarenInputText) welcome.findViewById(R.id.input_introduction)).getAccessor().setText("Hi, I run the Coral Systems booth. Come by stand 12 for a reef sensor demo, and take a T-shirt on your way out.");
        // the introduction box grows to its text: each line fits its width, and the box holds them all
        Views.layOut(sheet.getWindow().getDecorView(), true);
        EditText intro = Views.find(welcome.findViewById(R.id.input_introduction), EditText.class);
        Layout lines = intro.getLayout();
        assertTrue(IntStream.range(0, lines.getLineCount()).allMatch(i -> lines.getLineWidth(i) <= intro.getWidth() - intro.getTotalPaddingLeft() - intro.getTotalPaddingRight())
                && lines.getHeight() <= intro.getHeight() - intro.getTotalPaddingTop() - intro.getTotalPaddingBottom());
        Views.tap(welcome.findViewById(R.id.btn_join));
        Intent opened = Views.started(tabs.get(), ActivityChatThread.class);
        String room = ActivityChatThread.generateExhibitorChatRoomServerThreadID("e1");
        BackendRule.await(() -> backend.server.collection("private_messages").stream()
                .anyMatch(m -> room.equals(m.get("thread")) && "pic".equals(((Map<?, ?>) m.get("msg")).get("type"))));
        BackendRule.await(() -> new MessageDataSource().getMessagesWithinThread(room).stream().anyMatch(m -> m.getMessageStatus() == AppConstants.MESSAGE_STATUS_SENT));
        ActivityController<ActivityChatThread> chat = Robolectric.buildActivity(ActivityChatThread.class, opened).setup();
        RecyclerView list = chat.get().findViewById(R.id.lv_items);
        BackendRule.await(() -> Views.bindFirst(list, MessageListAdapterItem.Type.MSG_IMG_RIGHT.getValue()) != null);
        assertFalse(Views.allRows(list).contains(chat.get().getString(R.string.tv_send_message_error)));
        assertTrue(Views.allRows(list).contains("Hi, I run the Coral Systems booth."));
        Views.screenshot(chat.get(), "chat_booth_chat_photo");
        // the bar reads the room's name; my picture stands at the row's right, my name and its time on one line above it
        assertEquals("Booth chat", String.valueOf(chat.get().getSupportActionBar().getTitle()));
        View picture = IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt).filter(row -> row.findViewById(R.id.ivSharedImg) != null).findFirst().get();   // as laid out on the screen
        assertTrue(Views.onScreen(picture.findViewById(R.id.ivSharedImg)).right > 1000);
        assertEquals(Views.onScreen(picture.findViewById(R.id.tvUserName)).top, Views.onScreen(picture.findViewById(R.id.tvTimeStamp)).top);
        leave(chat);
        // Linus's word, received as the chat service stores a pushed one, is the room's last: reopened from the hub, the bar still reads the room's name
        new LibMessage(app).receiveMessageFromServer(ParseJson.parseReceivedMessage(new JSONObject(JSONUtil.stringFromObject(Map.of("type", "chat", "uid", "9016",
                "thread", room, "group", "yes", "event_id", "e1", "msg", Map.of("type", "text", "body", "Welcome aboard!", "ts", String.valueOf(System.currentTimeMillis() / 1000 + 60)),
                "from", Map.of("pid", "p3", "name", "Linus Berg", "jid", "p3@localhost"), "to", Map.of("group", Map.of("groupid", room))))), true), MsgUtil.getLoginUser(), "e1");
        assertEquals("Welcome aboard!", new MessageDataSource().getLastMessageWithinThread(room).getMessageText());
        Views.tap(boothChat);
        ActivityController<ActivityChatThread> again = Robolectric.buildActivity(ActivityChatThread.class, Views.started(tabs.get(), ActivityChatThread.class)).setup();
        assertEquals("Booth chat", String.valueOf(again.get().getSupportActionBar().getTitle()));
        // a reply there goes to the room, not to Linus alone
        sendInRoom(backend, again.get(), room, "Thanks, Linus");
        leave(again, tabs);
    }

    /** Home's Booth chat row in the exhibitor hub, once it shows. */
    private static View boothChat(ActivityController<MainTabsActivity> tabs) throws InterruptedException {
        RecyclerView hub = tabs.get().findViewById(R.id.recycler_view);
        View[] boothChat = new View[1];
        BackendRule.await(() -> {
            for (int i = 0; hub.getAdapter() != null && i < hub.getAdapter().getItemCount() && boothChat[0] == null; i++) boothChat[0] = labelled(Views.bind(hub, i), "Booth chat");
            return boothChat[0] != null;
        });
        return boothChat[0];
    }

    /** The booth chat's welcome sheet that Home shows, once it shows. */
    private static DialogFragment welcomeSheet(ActivityController<MainTabsActivity> tabs) throws InterruptedException {
        FragmentManager home = tabs.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get().getChildFragmentManager();
        BackendRule.await(() -> home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet") != null
                && ((DialogFragment) home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet")).getView() != null);
        return (DialogFragment) home.findFragmentByTag("ExhibitorChatroomWelcomeBottomSheet");
    }

    /** Ada leaves the app (its screens stop), so that its next start runs the start-up tasks again (the other tests' start starts its chat service). */
    private static void leave(ActivityController<?>... screens) {
        for (ActivityController<?> screen : screens) screen.pause().stop();
    }

    /** The control reading label in the first row of the thread (each bound afresh) that shows these words, once there is one. */
    public static View button(RecyclerView list, String words, String label) throws InterruptedException {
        View[] found = new View[1];
        BackendRule.await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                View row = Views.bind(list, i);
                if (Views.texts(row).contains(words)) found[0] = labelled(row, label);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View labelled(View v, String label) {
        if (v.hasOnClickListeners() && Views.texts(v).equals(label + "|")) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the app's chat service to be signed in to the chat server (prosody keeps no offline messages). */
    public static void awaitSignedIn(ServiceController<MessageService> service) throws InterruptedException {
        BackendRule.await(() -> {
            AbstractXMPPConnection connection = ReflectionHelpers.getField(service.get(), "connection");
            return connection != null && connection.isAuthenticated();
        });
    }

    /** Sends a message from a room's chat: it is stored in the room on the stand-in and locally as sent, and shown without an error. */
    public static void sendInRoom(BackendRule backend, Activity chat, String room, String message) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText(message);
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> backend.server.collection("private_messages").stream()
                .anyMatch(m -> room.equals(m.get("thread")) && message.equals(((Map<?, ?>) m.get("msg")).get("body"))));
        BackendRule.await(() -> new MessageDataSource().getMessagesWithinThread(room).stream()
                .anyMatch(m -> message.equals(m.getMessageText()) && m.getMessageStatus() == AppConstants.MESSAGE_STATUS_SENT));
        RecyclerView list = chat.findViewById(R.id.lv_items);
        BackendRule.await(() -> Views.rows(list).contains(message));
        assertFalse(Views.rows(list).contains(chat.getString(R.string.tv_send_message_error)));
    }

    /**
     * Sends each message from a booth's or a sponsor's chat, each kept in the stand-in's collection stored before the next
     * is sent, then checks the chat shows them as {@link #assertChatShows} does (its screen written as name).
     */
    public static void sendEachAndCheck(BackendRule backend, Activity chat, String stored, String name, String... messages) throws Exception {
        for (String message : messages) {
            int before = backend.server.collection(stored).size();
            ((EditText) chat.findViewById(R.id.etMessageToSend)).setText(message);
            Views.tap(chat.findViewById(R.id.tvSendMessage));
            BackendRule.await(() -> backend.server.collection(stored).size() == before + 1);
        }
        BackendRule.await(() -> Views.rows(chat.findViewById(R.id.lv_items)).contains(messages[messages.length - 1]));
        Views.screenshot(chat, name);
        assertChatShows(chat, messages);
    }

    /**
     * A chat screen (activity_chat_thread) shows these messages top to bottom, opened at the newest (nothing below it),
     * its message field, and none of the parts that only some chats' code shows (a topic's header and banners, the
     * meetup, referral and booth parts, the template button).
     */
    public static void assertChatShows(Activity chat, String... oldestToNewest) throws InterruptedException {
        RecyclerView list = chat.findViewById(R.id.lv_items);
        String order = "(?s).*" + Arrays.stream(oldestToNewest).map(Pattern::quote).collect(Collectors.joining(".*")) + ".*";
        String[] onScreen = {""};
        try {
            BackendRule.await(() -> {   // the window laid out at a phone's size once the chat's last reload has come in
                Views.layOut(chat.getWindow().getDecorView(), true);
                onScreen[0] = IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt)
                        .sorted(Comparator.comparingInt(View::getTop)).map(Views::texts).collect(Collectors.joining());
                return onScreen[0].matches(order);
            });
        } catch (AssertionError e) {
            throw new AssertionError("the chat shows: " + onScreen[0], e);
        }
        assertFalse(list.canScrollVertically(1));
        for (int part : new int[] {R.id.llCondensedBanner, R.id.expanded_banner, R.id.component_host_speaker_meetup_banner,
                R.id.component_near_limit_banner, R.id.component_quick_message, R.id.interaction_btn_component,
                R.id.ll_exhibitor_chatroom_suggested_questions, R.id.send_exhibitor_outreach_banner, R.id.wbUseTemplate})
            assertFalse(chat.getResources().getResourceEntryName(part), chat.findViewById(part).isShown());
        assertTrue(chat.findViewById(R.id.etMessageToSend).isShown());
    }

    /** The next screen of this class started (the sign-in started the events list first). */
    private Intent started(Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        BackendRule.await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

}
