package com.ixsaren.event.artifacts_center.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agora.activities.IxsarenLivestreamCallActivity;
import com.ixsaren.agora.service.AgoraService;
import com.ixsaren.event.R;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.message.util.MessageService;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.util.EventUtil;
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactDetailAdapterItem;
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapterItem;
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase;
import com.ixsaren.event.artifacts_center.network.FetchArtifactListTask;
import com.ixsaren.event.artifacts_center.attendee_view.lists.ViewHolderArtifactsCenterAttendeeViewListItem;

import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Consumer;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

@RunWith(RobolectricTestRunner.class)
public class ArtifactsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aJudgeSeesTheArtifactsAndVotesForOne() throws InterruptedException {
        backend.signIn();
        ArtifactsListActivity activity = openList("e1");
        BackendRule.await(() -> row(activity, "Harbor Drone") != null && row(activity, "Harbor Drone").getBtnVote().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.generic_vote), row(activity, "Tide Sensor").getBtnVote().getLabel());
        assertTrue(Views.allRows(activity.findViewById(R.id.rv_artifacts_list)).contains("Poster Hall competition"));

        // the vote button opens the judging form; its submit posts the vote with the comment
        row(activity, "Harbor Drone").getBtnVote().performClick();
        Intent form = shadowOf(activity).getNextStartedActivityForResult().intent;
        JudgeArtifactPopupActivity popup = Robolectric.buildActivity(JudgeArtifactPopupActivity.class, form).setup().get();
        ((TextView) popup.findViewById(R.id.et_comment)).setText("Great mapping demo");
        popup.findViewById(R.id.btn_submit).performClick();
        BackendRule.await(popup::isFinishing);
        Map<String, Object> vote = backend.server.collection("artifact_judgements").get(1);
        assertEquals("a2", vote.get("artifact_id"));
        assertEquals("Great mapping demo", vote.get("comment"));

        // the list refetches my judgements: the voted artifact shows my comments instead of the vote button
        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, shadowOf(popup).getResultIntent());
        BackendRule.await(() -> row(activity, "Harbor Drone").getBtnViewComments().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(activity, "Harbor Drone").getBtnVote().getVisibility());
        assertEquals(View.VISIBLE, row(activity, "Tide Sensor").getBtnVote().getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLikeOnAnArtifactsDetailsShowsInTheNextRead() throws Exception {
        backend.signIn();
        FetchArtifactListTask.INSTANCE.executeForEvent("e1");   // the artifacts the details page through
        BackendRule.await(() -> ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1") != null);
        Intent open = ArtifactDetailsActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a2");
        ArtifactDetailsActivity details = Robolectric.buildActivity(ArtifactDetailsActivity.class, open).setup().get();
        int interaction = ArtifactDetailAdapterItem.Type.Interaction.getValue();
        BackendRule.await(() -> details.findViewById(R.id.lv_items) != null && Views.bindFirst(details.findViewById(R.id.lv_items), interaction) != null);
        Views.screenshot(details, "artifact_details");
        assertEquals("Likes (0)", ((TextView) Views.bindFirst(details.findViewById(R.id.lv_items), interaction).findViewById(R.id.tv_like)).getText().toString());   // nobody has liked it yet
        Views.tap(Views.bindFirst(details.findViewById(R.id.lv_items), interaction).findViewById(R.id.ll_like));
        Map<String, Object> stored = backend.server.collection("artifacts").get(1);
        BackendRule.await(() -> "{liked=[p1]}".equals(String.valueOf(stored.get("_marks"))));   // Ada's own like
        // the page shows it liked once the app has kept the answer, as a user sees before leaving
        BackendRule.await(() -> Views.bindFirst(details.findViewById(R.id.lv_items), interaction).findViewById(R.id.iv_like).isSelected());
        View liked = Views.bindFirst(details.findViewById(R.id.lv_items), interaction);
        assertEquals("Likes (1)", ((TextView) liked.findViewById(R.id.tv_like)).getText().toString());
        assertTrue("its like icon is the filled thumb", ((BitmapDrawable) ((ImageView) liked.findViewById(R.id.iv_like)).getDrawable().getCurrent()).getBitmap()
                .sameAs(((BitmapDrawable) details.getDrawable(R.drawable.ic_thumb_up_filled)).getBitmap()));
        Views.screenshot(details, "artifact_details_liked");

        ArtifactDetailsActivity next = Robolectric.buildActivity(ArtifactDetailsActivity.class, open).setup().get();
        BackendRule.await(() -> next.findViewById(R.id.lv_items) != null && Views.bindFirst(next.findViewById(R.id.lv_items), interaction) != null
                && Views.bindFirst(next.findViewById(R.id.lv_items), interaction).findViewById(R.id.iv_like).isSelected());

        // Grace, on the same store, opens it from the list (which syncs the artifacts and their interactions; the contest, which
        // hides the likes, taken off): Ada's like is among the likes, not her own, and her like counts beside it
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.server.collection("artifact_contests").get(0).remove("competition");
        backend.signIn("grace@example.com");
        openList("e1");
        BackendRule.await(() -> ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1") != null
                && ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1").getInteractions() != null);
        ArtifactDetailsActivity graces = Robolectric.buildActivity(ArtifactDetailsActivity.class, open).setup().get();
        BackendRule.await(() -> graces.findViewById(R.id.lv_items) != null && Views.bindFirst(graces.findViewById(R.id.lv_items), interaction) != null);
        Views.screenshot(graces, "artifact_details_second_account");
        View hers = Views.bindFirst(graces.findViewById(R.id.lv_items), interaction);
        assertEquals("Likes (1)|false", ((TextView) hers.findViewById(R.id.tv_like)).getText() + "|" + hers.findViewById(R.id.iv_like).isSelected());
        Views.tap(hers.findViewById(R.id.ll_like));
        BackendRule.await(() -> "{liked=[p1, p2]}".equals(String.valueOf(stored.get("_marks"))));
        BackendRule.settle();   // her like's answer kept on the phone, as Ada's above
        assertEquals("Likes (2)", ((TextView) Views.bindFirst(graces.findViewById(R.id.lv_items), interaction).findViewById(R.id.tv_like)).getText().toString());
    }

    /** Booth-style numbers with letters, such as "A2", still list the artifacts, in number order. */
    @Test
    public void artifactsNumberedWithLettersAreListedInNumberOrder() throws InterruptedException {
        backend.signIn();
        backend.server.collection("artifacts").get(0).put("number", "B1");
        backend.server.collection("artifacts").get(1).put("number", "A2");
        RecyclerView list = openList("e1").findViewById(R.id.rv_artifacts_list);
        BackendRule.await(() -> Views.rows(list).contains("Tide Sensor") && Views.rows(list).contains("Harbor Drone"));
        String shown = Views.rows(list);
        assertTrue(shown, shown.indexOf("Harbor Drone") < shown.indexOf("Tide Sensor"));
    }

    /** Open Data Day's hackathon is closed: its list's View winners opens the winners, by rank. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClosedCompetitionsViewWinnersListsTheWinnersByRank() throws Exception {
        backend.signIn();
        ArtifactsListActivity activity = openList("e2");
        RecyclerView list = activity.findViewById(R.id.rv_artifacts_list);
        int banner = ArtifactsListAdapterItem.Type.BANNER_VIEW_WINNERS.getValue();
        BackendRule.await(() -> Views.bindFirst(list, banner) != null && Views.rows(list).contains("Tree Census"));
        Views.tap(Views.bindFirst(list, banner).findViewById(R.id.btn_view_winners));

        ArtifactsWinnersActivity winners = Robolectric.buildActivity(ArtifactsWinnersActivity.class,
                Views.started(activity, ArtifactsWinnersActivity.class)).setup().get();
        RecyclerView rows = winners.findViewById(R.id.rv_artifacts_list);
        BackendRule.await(() -> Views.rows(rows).contains("Bus Stop Finder"));
        String shown = Views.rows(rows);
        assertTrue(shown, shown.startsWith("Hackathon competition winners|") && shown.indexOf("Tree Census") < shown.indexOf("Bus Stop Finder"));
        Views.screenshot(winners, "artifact_winners");
    }

    /** Poster Presentations starts within the hour: its row heads the list once its presentations are counted, with the list's own calls unanswered. */
    @Test
    public void theUpcomingPresentationsRowAppearsOnceItsCountArrives() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> session : backend.server.collection("sessions"))
            if ("s6".equals(session.get("id"))) session.putAll(Map.of("start_unix", String.valueOf(now + 1800), "sort_ts", String.valueOf(now + 1800), "end_unix", String.valueOf(now + 5400)));
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: its sessions
        FetchArtifactListTask.INSTANCE.executeForEvent("e1");
        BackendRule.await(() -> SessionsDAO.getInstance().get("s6") != null
                && ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1") != null);
        BackendRule.settle();
        synchronized (backend.server) {   // the stand-in answers nothing meanwhile
            ArtifactsListActivity activity = Robolectric.buildActivity(ArtifactsListActivity.class,
                    ArtifactsListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_artifacts_list);
            int upcoming = ArtifactsListAdapterItem.Type.UpcomingSessionBanner.getValue();
            BackendRule.await(() -> Views.bindFirst(list, upcoming) != null);
            assertTrue(Views.texts(Views.bindFirst(list, upcoming)).contains("Poster Presentations"));
        }
    }

    /** An event not streaming its artifacts itself (as seeded): an upcoming presentation's View opens its stream's page. */
    @Test
    public void anArtifactsPresentationViewOpensItsStreamsPage() throws Exception {
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: its streaming setting and sessions
        FetchArtifactListTask.INSTANCE.executeForEvent("e1");
        BackendRule.await(() -> SessionsDAO.getInstance().get("s6") != null
                && ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1") != null);
        ArtifactDetailsActivity details = Robolectric.buildActivity(ArtifactDetailsActivity.class,
                ArtifactDetailsActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a2")).setup().get();
        int stream = ArtifactDetailAdapterItem.Type.LiveStream.getValue();
        BackendRule.await(() -> details.findViewById(R.id.lv_items) != null && Views.bindFirst(details.findViewById(R.id.lv_items), stream) != null);
        IxsarenButton view = Views.bindFirst(details.findViewById(R.id.lv_items), stream).findViewById(R.id.btn_join);
        assertEquals(details.getString(R.string.generic_view), view.getLabel());
        while (shadowOf(details).getNextStartedActivity() != null) { }   // the screens started before (the sign-in's events list)
        Views.tap(view);
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/live/harbor-drone", page.getStringExtra(WebViewFragment.EXTRA_URL_STRING));
    }

    /**
     * An event streaming its artifacts on Agora: a live presentation's Join on the artifact's details joins its channel and
     * opens the live stream, where a presenter's video shows once the engine tells of them (two share the screen) and goes when
     * they leave; after Back, the next Join shows only the presenters still in the stream. There Ada raises her hand, the
     * presenter takes it and Ada goes on stage as she chose, is sent back to the audience, and the stream's end closes the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArtifactsLivePresentationOpensItsLiveStream() throws Exception {
        ((Map<String, Object>) backend.server.collection("event_details").get(0).get("info")).put("is_using_artifact_streaming", "yes");
        long now = System.currentTimeMillis() / 1000;
        ((Map<String, Object>) ((java.util.List<?>) backend.server.collection("artifacts").get(1).get("live_stream")).get(0))
                .putAll(Map.of("start_ts", String.valueOf(now - 60), "end_ts", String.valueOf(now + 3600), "is_live", "yes"));
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: its streaming setting and sessions
        FetchArtifactListTask.INSTANCE.executeForEvent("e1");
        BackendRule.await(() -> EventUtil.getIsUsingArtifactStreaming("e1") && SessionsDAO.getInstance().get("s6") != null
                && ArtifactDatabase.Companion.getInstance().artifactDAO().getArtifactWithInteractions("a2", "e1") != null);
        ArtifactDetailsActivity details = Robolectric.buildActivity(ArtifactDetailsActivity.class,
                ArtifactDetailsActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "a2")).setup().get();
        int stream = ArtifactDetailAdapterItem.Type.LiveStream.getValue();
        BackendRule.await(() -> details.findViewById(R.id.lv_items) != null && Views.bindFirst(details.findViewById(R.id.lv_items), stream) != null);
        Views.screenshot(details, "artifact_live_presentation");
        // the live stream's card carries its words: its time and its Join sit on it
        View live = Views.bindFirst(details.findViewById(R.id.lv_items), stream).findViewById(R.id.component_live_stream);
        assertTrue(Views.texts(live).startsWith("Live now") && Views.texts(live).contains("|Join|"));
        Views.tap(Views.bindFirst(details.findViewById(R.id.lv_items), stream).findViewById(R.id.btn_join));

        Intent call = Views.started(details, IxsarenLivestreamCallActivity.class);   // the live stream (the sign-in started the events list before)
        assertEquals("s6", call.getStringExtra("channel_id"));
        assertEquals("a2", backend.server.collection("artifact_live_participants").get(0).get("artifact_id"));
        ActivityController<IxsarenLivestreamCallActivity> screen = Robolectric.buildActivity(IxsarenLivestreamCallActivity.class, call).setup();
        IxsarenLivestreamCallActivity audience = screen.get();
        fromEngine(engine -> engine.onUserJoined(42, 0));
        ViewGroup first = audience.findViewById(R.id.video_view_1);
        assertTrue(first.getChildAt(0) instanceof SurfaceView);
        assertEquals(first.getChildAt(0), ((Map<?, ?>) engineField("mRemoteVideoViews")).get(42));
        // a second presenter's video shares the screen with the first's
        fromEngine(engine -> engine.onUserJoined(43, 0));
        ViewGroup second = audience.findViewById(R.id.video_view_2);
        assertEquals(second.getChildAt(0), ((Map<?, ?>) engineField("mRemoteVideoViews")).get(43));
        Views.screenshot(audience, "artifact_live_stream");
        assertTrue(first.getHeight() > 0 && second.getHeight() > 0 && Views.onScreen(second).bottom <= 2340);
        fromEngine(engine -> engine.onUserOffline(42, 0));
        assertEquals(0, first.getChildCount());

        // Back and Join again: the next live stream shows only the presenter still in it, not the one who left
        audience.onBackPressed();
        shadowOf(details).receiveResult(call, Activity.RESULT_OK, shadowOf(audience).getResultIntent());
        screen.destroy();
        BackendRule.settle();   // the leave is answered before the next join
        Views.tap(Views.bindFirst(details.findViewById(R.id.lv_items), stream).findViewById(R.id.btn_join));
        call = Views.started(details, IxsarenLivestreamCallActivity.class);
        IxsarenLivestreamCallActivity again = Robolectric.buildActivity(IxsarenLivestreamCallActivity.class, call).setup().get();
        fromEngine(engine -> engine.onUserJoined(43, 0));   // the engine tells of the presenter already in the channel
        assertEquals(java.util.List.of(43), AgoraService.getRemoteUidsList());
        assertEquals(((Map<?, ?>) engineField("mRemoteVideoViews")).get(43), ((ViewGroup) again.findViewById(R.id.video_view_1)).getChildAt(0));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.video_view_2)).getChildCount());

        // Ada raises her hand and Grace, the artifact's presenter, takes it (on the web: the stand-in's accept_hand, which tells
        // Ada's app over chat); Ada chooses her camera and Unmute: she is on stage, heard, her video beside the presenter's, her
        // hand lowered
        ServiceController<MessageService> messageService = Robolectric.buildService(MessageService.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageService.class)).create().startCommand(0, 1);
        ActivityChatThreadTest.awaitSignedIn(messageService);
        Views.tap(again.findViewById(R.id.iv_raised_hand));
        BackendRule.await(() -> again.findViewById(R.id.iv_raised_hand).isSelected());
        backend.request("POST", "/event/artifacts/livestream/accept_hand/?email=grace@example.com&event=e1&artifact_id=a2&session_id=s6&user_id=1");
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_unmute) != null);
        Dialog promoted = ShadowDialog.getLatestDialog();
        Views.screenshot(promoted, "artifact_live_stream_promoted");
        assertEquals("The host invited you on stage|Enable camera|Stay muted|Unmute|", Views.texts(promoted.getWindow().getDecorView()));
        Views.tap(promoted.findViewById(R.id.checkbox_enable_camera));
        Views.tap(promoted.findViewById(R.id.btn_unmute));
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, engineField("mClientRole"));
        assertEquals(false, engineField("mLocalAudioMuted"));
        assertEquals(true, engineField("mLocalVideoEnabled"));
        assertEquals(engineField("mLocalVideoView"), ((ViewGroup) again.findViewById(R.id.video_view_2)).getChildAt(0));
        assertFalse(again.findViewById(R.id.iv_raised_hand).isSelected());
        Views.screenshot(again, "artifact_live_stream_on_stage");
        BackendRule.await(() -> "no".equals(backend.server.collection("artifact_live_participants").get(0).get("muted")));

        // the presenter sends her back to the audience with the channel's new token (a live_stream message, as her app receives it)
        Object token = engineField("mToken");
        fromChat(messageService.get(), "{\"type\":\"live_stream\",\"action\":\"demote\",\"event_id\":\"e1\",\"artifact_id\":\"a2\","
                + "\"user_id\":\"1\",\"token\":\"audience-token-2\",\"reason\":\"Thanks for your question!\"}");
        Dialog demoted = ShadowDialog.getLatestDialog();
        assertTrue(demoted != promoted && demoted.isShowing());
        Views.screenshot(demoted, "artifact_live_stream_demoted");
        assertEquals("The host moved you back to the audience|Thanks for your question!|OK|", Views.texts(demoted.getWindow().getDecorView()));
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, engineField("mClientRole"));
        assertTrue(!"audience-token-2".equals(token) && "audience-token-2".equals(engineField("mToken")));
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.video_view_2)).getChildCount());
        assertFalse(again.findViewById(R.id.iv_raised_hand).isSelected());
        Views.tap(demoted.findViewById(R.id.btn_ok));

        // the presenter ends the stream: the screen closes, telling the artifact's page to say so
        fromChat(messageService.get(), "{\"type\":\"live_stream\",\"action\":\"end_stream\",\"event_id\":\"e1\",\"artifact_id\":\"a2\",\"program_id\":\"s6\"}");
        assertTrue(again.isFinishing());
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("should_show_session_end_popup", false));
        messageService.destroy();
    }

    /** Hands this chat message's body to the app's chat service as its chat connection does, then runs the main looper. */
    private static void fromChat(MessageService service, String body) {
        Message message = new Message("p1@localhost", Message.Type.chat);
        message.setBody(body);
        ReflectionHelpers.<ChatMessageListener>getField(service, "chatMessageListener").processMessage(null, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers an engine event to the handler the app registered with the engine, from a thread of its own as the engine does, then runs the main looper. */
    public static void fromEngine(Consumer<IRtcEngineEventHandler> event) throws Exception {
        IRtcEngineEventHandler handler = (IRtcEngineEventHandler) engineField("mHandler");
        Thread engine = new Thread(() -> event.accept(handler));
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's engine's field of this name (the engine keeps its handler and its remote users' views to itself). */
    public static Object engineField(String name) throws Exception {
        Field field = RtcEngine.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(AgoraService.getRtcEngine());
    }

    /** The artifact row with this title, bound in a fresh view holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    /** The event's artifacts list, opened once the event's detail (the artifact center's name) is stored, as entering the event does. */
    private static ArtifactsListActivity openList(String eventID) throws InterruptedException {
        FetchEventDetailTask.INSTANCE.execute(eventID);
        BackendRule.await(() -> !EventUtil.getArtifactCenterName(eventID).isEmpty());
        return Robolectric.buildActivity(ArtifactsListActivity.class,
                ArtifactsListActivity.Companion.build(RuntimeEnvironment.getApplication(), eventID)).setup().get();
    }

    private static ViewHolderArtifactsCenterAttendeeViewListItem row(ArtifactsListActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rv_artifacts_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (holder instanceof ViewHolderArtifactsCenterAttendeeViewListItem
                    && title.contentEquals(((ViewHolderArtifactsCenterAttendeeViewListItem) holder).getTvTitle().getText())) {
                return (ViewHolderArtifactsCenterAttendeeViewListItem) holder;
            }
        }
        return null;
    }
}
