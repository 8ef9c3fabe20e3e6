package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.PrepareVideoActivity;
import com.ixsaren.agora.activities.AgoraMeetupCallActivity;
import com.ixsaren.agora.service.AgoraService;
import com.ixsaren.bulletin_board.fragments.EbbAnswerPollFragment;
import com.ixsaren.bulletin_board.fragments.EbbPollsBottomSheet;
import com.ixsaren.bulletin_board.fragments.EbbPostPollFragment;
import com.ixsaren.bulletin_board.fragments.EbbShowPollResultFragment;
import com.ixsaren.bulletin_board.fragments.IcebreakerFormBottomSheet;
import com.ixsaren.bulletin_board.fragments.PostTopicCreationPostPollFragment;
import com.ixsaren.bulletin_board.fragments.SpeakerMeetupExamplesBottomSheet;
import com.ixsaren.bulletin_board.fragments.TopicCreatedPollBottomSheet;
import com.ixsaren.bulletin_board.lists.EbbPostPollAdapterItem;
import com.ixsaren.bulletin_board.fragments.TopicListViewFragment;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.network.AgoraMeetup;
import com.ixsaren.bulletin_board.tasks.EbbPollsTask;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivityTest;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.util.EventUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The tasks' running flags, the board's local store and the requests' frequency limits are static and outlive the previous test. */
    @Before
    public void clearStaticState() {
        FrequencyControllerInterceptor.reset();
        GetAllEbbMessageTask.setIsExecutingForEvent("e1", false);
        TopicDAO.getInstance().deleteAll();
        TopicMessageDAO.getInstance().deleteAll();
    }

    /** Opens the seeded topic the way the topics list does on a tap. */
    private TopicActivity openTopic() throws InterruptedException {
        backend.signIn();
        TopicsListActivity list = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView topics = list.findViewById(R.id.topics_list);
        BackendRule.await(() -> topics.getAdapter().getItemCount() > 0);
        Views.tap(Views.row(topics, R.id.topic_title, "Introduce yourself").findViewById(R.id.root_layout));
        Intent open = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(TopicActivity.class, open).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostedMessageIsStoredAndKeptUnderTheServersID() throws Exception {
        TopicActivity topic = openTopic();
        int seeded = backend.server.collection("posts").size();
        EditText input = topic.findViewById(R.id.etMessageToSend);
        input.setText("Hello from Ada");
        Views.tap(topic.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> backend.server.collection("posts").size() == seeded + 1);
        Map<String, Object> posted = backend.server.collection("posts").get(seeded);
        assertEquals("tp1", posted.get("topic_id"));
        assertEquals("Hello from Ada", ((Map<?, ?>) posted.get("msg")).get("body"));
        BackendRule.await(() -> TopicMessageDAO.getInstance().get((String) posted.get("id")) != null);   // stored when the answer reaches the app, after the stand-in kept it
        assertEquals("Hello from Ada", TopicMessageDAO.getInstance().get((String) posted.get("id")).getBody());
        // the topic's chat: Mira's introduction, then mine, and only the parts the topic's code shows; its polls open from the chat bar
        RecyclerView list = topic.findViewById(R.id.lv_items);
        BackendRule.await(() -> Views.rows(list).contains("Hello from Ada") && Views.rows(list).contains("Mira"));
        Views.screenshot(topic, "topic_chat");
        ActivityChatThreadTest.assertChatShows(topic, "Hi all, I'm Mira", "Hello from Ada");
        Views.tap(topic.findViewById(R.id.flPolls));
        BackendRule.await(() -> topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet") instanceof EbbPollsBottomSheet
                && Views.texts(((EbbPollsBottomSheet) topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet"))
                .requireDialog().getWindow().getDecorView()).contains("Which talk are you most looking forward to?"));
        // the last poll's Post a new poll opens the poll form; Post with its question empty says so and stores nothing
        EbbPollsBottomSheet polls = (EbbPollsBottomSheet) topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet");
        IxsarenButton newPoll = pollPage(polls, EbbAnswerPollFragment.class).requireView().findViewById(R.id.btn_skip);
        assertEquals("Post a new poll", newPoll.getLabel());
        Views.tap(newPoll);
        EbbPostPollFragment form = pollPage(polls, EbbPostPollFragment.class);
        Views.tap(form.requireView().findViewById(R.id.btn_submit));
        BackendRule.settle();
        RecyclerView fields = form.requireView().findViewById(R.id.rv_list);
        String question = Views.texts(Views.bindFirst(fields, EbbPostPollAdapterItem.Type.Question.getValue()));
        assertTrue(question, question.contains(topic.getString(R.string.generic_requiredField_message)));
        assertEquals(1, backend.server.collection("ebb_polls").size());
        assertEquals("Add option", ((IxsarenButton) Views.bindFirst(fields, EbbPostPollAdapterItem.Type.AddOption.getValue())
                .findViewById(R.id.btn_add_option)).getLabel());
    }

    /** A topic's Follow, on its header (the seed's header post, showing the topic's description): the topic is then
     *  followed, so the Follow gives way; the topics list marks it followed, one following, and its Follow there unfollows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w393dp-h851dp-440dpi")   // a phone's 1080x2340 pixels, at its density
    public void aTopicsFollowTurnsItFollowedAndTheListsFollowTakesItBack() throws Exception {
        RecyclerView list = openTopic().findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter() != null && Views.row(list, R.id.following_btn_text, "Follow") != null);
        assertTrue(Views.rows(list), Views.rows(list).contains("|Say hello to other attendees.|"));   // the seeded header: the topic's description
        Views.tap(Views.row(list, R.id.following_btn_text, "Follow").findViewById(R.id.following_btn));
        BackendRule.await(() -> TopicDAO.getInstance().getWithInteractions("tp1").getTopicInteractions().getIsBookmarked() && !Views.rows(list).contains("|Follow|"));
        TopicsListActivity topics = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView rows = topics.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.rows(rows).contains("1 following"));
        Views.screenshot(topics, "topics_list_followed");   // its row's counts each drawn whole, the last reply's time too
        View followed = Views.shownRow(rows, "1 following");
        TextView lastReply = followed.findViewById(R.id.topic_last_reply_at);
        assertTrue(lastReply.getText() + " " + Views.sizeInDp(lastReply), lastReply.getWidth() >= lastReply.getPaint().measureText(lastReply.getText().toString())
                && Views.onScreen(followed).contains(Views.onScreen(lastReply)));
        Views.tap(Views.row(rows, R.id.topic_title, "Introduce yourself").findViewById(R.id.follow_btn_component));
        BackendRule.await(() -> !TopicDAO.getInstance().getWithInteractions("tp1").getTopicInteractions().getIsBookmarked() && !Views.rows(rows).contains("following"));
    }

    /** The poll prompt that follows a new topic, shown again in the same screen for a second new topic: its form is the
     *  second topic's (its help text asks about that topic). */
    @Test
    public void aSecondNewTopicsPollPromptIsForThatTopic() throws Exception {
        TopicActivity topic = openTopic();
        BackendRule.settle();
        TopicCreatedPollBottomSheet first = TopicCreatedPollBottomSheet.Companion.build("e1", "tp1", "Introduce yourself");
        topic.getSupportFragmentManager().beginTransaction().add(first, "TopicCreatedPollBottomSheet").commitAllowingStateLoss();
        assertTrue(pollPromptHelpText(first), pollPromptHelpText(first).contains("Introduce yourself"));
        first.dismissNow();
        TopicCreatedPollBottomSheet second = TopicCreatedPollBottomSheet.Companion.build("e1", "tp2", "Meetups");
        topic.getSupportFragmentManager().beginTransaction().add(second, "TopicCreatedPollBottomSheet").commitAllowingStateLoss();
        assertEquals(topic.getString(R.string.ebb_poll_help_text_placeholder, "Meetups"), pollPromptHelpText(second));
    }

    /** The help text field's hint on the poll prompt's form page, once the page has made it. */
    private static String pollPromptHelpText(TopicCreatedPollBottomSheet sheet) throws InterruptedException {
        PostTopicCreationPostPollFragment[] form = new PostTopicCreationPostPollFragment[1];
        BackendRule.await(() -> {
            for (Fragment page : sheet.isAdded() ? sheet.getChildFragmentManager().getFragments() : List.<Fragment>of())
                if (page instanceof PostTopicCreationPostPollFragment && page.getView() != null) form[0] = (PostTopicCreationPostPollFragment) page;
            return form[0] != null;
        });
        RecyclerView fields = form[0].requireView().findViewById(R.id.rv_list);
        return String.valueOf(Views.find(Views.bindFirst(fields, EbbPostPollAdapterItem.Type.HelpText.getValue()), EditText.class).getHint());
    }

    /** The poll sheet's page child of this class, once its page has made it. */
    private static <T extends Fragment> T pollPage(EbbPollsBottomSheet sheet, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        BackendRule.await(() -> {
            for (Fragment page : sheet.getChildFragmentManager().getFragments())
                for (Fragment child : page.getChildFragmentManager().getFragments()) if (type.isInstance(child) && child.getView() != null) found[0] = child;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The polls sheet, closed and opened again in the same screen for another topic: it shows that topic's poll, not the
     *  first topic's. */
    @Test
    public void thePollsSheetOpenedAgainForAnotherTopicShowsThatTopicsPoll() throws Exception {
        Map<String, Object> meetupsPoll = new HashMap<>(backend.server.collection("ebb_polls").get(0));
        meetupsPoll.putAll(Map.of("id", "ep2", "topic_id", "tp2", "title", "Where should we meet up?", "votes", new HashMap<>()));
        backend.server.collection("ebb_polls").add(meetupsPoll);
        TopicActivity topic = openTopic();
        BackendRule.settle();
        Views.tap(topic.findViewById(R.id.flPolls));
        BackendRule.await(() -> topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet") instanceof EbbPollsBottomSheet);
        EbbPollsBottomSheet first = (EbbPollsBottomSheet) topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet");
        String firstShown = Views.rows(pollPage(first, EbbAnswerPollFragment.class).requireView().findViewById(R.id.rv_list));
        assertTrue(firstShown, firstShown.contains("Which talk are you most looking forward to?"));
        first.dismissNow();
        EbbPollsBottomSheet second = EbbPollsBottomSheet.Companion.build("e1", "tp2", 2, 0, "Meetups");
        topic.getSupportFragmentManager().beginTransaction().add(second, "EbbPollsBottomSheet").commitAllowingStateLoss();
        BackendRule.await(second::isAdded);
        String shown = Views.rows(pollPage(second, EbbAnswerPollFragment.class).requireView().findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("Where should we meet up?") && !shown.contains("Which talk are you most looking forward to?"));
    }

    /** The feedback sheet on a suggested conference, its Skip tapped while its feedback is still on its way: the feedback
     *  is kept and the app carries on (on a phone the answer ended it). */
    @Test
    public void feedbackSkippedWhileItIsOnItsWayIsKeptAndTheAppCarriesOn() throws Exception {
        BackendRule.noneUncaught(() -> {
            DialogFragment sheet = relConfFeedbackSheet(openConferences().get());
            View shown = sheet.requireDialog().getWindow().getDecorView();
            Views.tap(Views.find(shown, IxsarenCheckbox.class).findViewById(R.id.rl_background));
            Views.tap(shown.findViewById(R.id.wb_submitFeedback));
            Views.tap(shown.findViewById(R.id.wb_skip));
            BackendRule.await(() -> !backend.server.collection("relconf_feedback").isEmpty());
            BackendRule.settle();
            assertFalse(sheet.isAdded());
            assertTrue(String.valueOf(backend.server.collection("relconf_feedback").get(0)).contains("Not my field"));
        });
    }

    /** The feedback sheet on a suggested conference, sent as the screen turns: the feedback is kept and the app carries on
     *  (on a phone the answer ended it). */
    @Test
    public void feedbackSentAsTheScreenTurnsIsKeptAndTheAppCarriesOn() throws Exception {
        BackendRule.noneUncaught(() -> {
            ActivityController<TopicActivity> screen = openConferences();
            View shown = relConfFeedbackSheet(screen.get()).requireDialog().getWindow().getDecorView();
            Views.tap(Views.find(shown, IxsarenCheckbox.class).findViewById(R.id.rl_background));
            Views.tap(shown.findViewById(R.id.wb_submitFeedback));
            screen.recreate();
            BackendRule.await(() -> !backend.server.collection("relconf_feedback").isEmpty());
            BackendRule.settle();
            assertTrue(String.valueOf(backend.server.collection("relconf_feedback").get(0)).contains("Not my field"));
        });
    }

    /** Opens the related conferences topic (Design Week in it), for an event whose feedback form asks why a suggested
     *  conference is no good fit. */
    private ActivityController<TopicActivity> openConferences() throws InterruptedException {
        backend.server.collection("topics").add(new HashMap<>(Map.of("id", "tr1", "event", "e1", "event_id", "e1", "title", "Related conferences",
                "desc", "", "type", "relconf", "create_ts", BackendRule.moved("1797254400"), "ts", BackendRule.moved("1797254900"), "status", "open")));
        addSpecialPost("rc1", "tr1", "Design Week", Map.of("type", "relconf",
                "name", "Design Week", "loc", "Oslo", "date", "Jan 12", "desc", "Talks on design.", "share_msg", "See you at Design Week"));
        backend.signIn();
        IxsarenApplication.getDefaultSharedPreferences().edit().putString("rel_conf_organizer_prompt_e1",
                "{\"feedback\":{\"feedback_subtitle\":\"Why is it not a good fit?\",\"feedback_options\":[{\"type\":\"text\",\"title\":\"Not my field\"}]}}").commit();
        TopicsListActivity topics = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView topicsList = topics.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.row(topicsList, R.id.topic_title, "Related conferences") != null);
        Views.tap(Views.row(topicsList, R.id.topic_title, "Related conferences").findViewById(R.id.root_layout));
        ActivityController<TopicActivity> conferences = Robolectric.buildActivity(TopicActivity.class, shadowOf(topics).getNextStartedActivity()).setup();
        RecyclerView previews = conferences.get().findViewById(R.id.items_list);
        BackendRule.await(() -> previews.getAdapter() != null && Views.row(previews, R.id.relconf_title, "Design Week") != null);
        return conferences;
    }

    /** The feedback sheet on Design Week, as the topic's list shows it once its organizer prompt is answered, once it shows. */
    private static DialogFragment relConfFeedbackSheet(TopicActivity conferences) throws InterruptedException {
        TopicListViewFragment list = null;
        for (Fragment f : conferences.getSupportFragmentManager().getFragments()) if (f instanceof TopicListViewFragment) list = (TopicListViewFragment) f;
        list.showRelConfFeedbackBottomSheet(false, "rc1");
        TopicListViewFragment host = list;
        DialogFragment[] sheet = new DialogFragment[1];
        BackendRule.await(() -> (sheet[0] = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("RelConfFeedbackBottomSheet")) != null
                && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
        return sheet[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReactionOnAMessageChangesTheStoreAndATapOnItTakesItBack() throws Exception {
        backend.server.collection("posts").add(new HashMap<>(Map.of("id", "m9", "event_id", "e1", "topic_id", "tp1",
                "from", Map.of("pid", "p4", "name", "Mira Holt", "pic", "", "jid", "p4@localhost"),
                "msg", Map.of("body", "My work: https://example.com/mira", "type", "text", "ts", BackendRule.moved("1797254600")))));
        TopicActivity topic = openTopic();
        RecyclerView list = topic.findViewById(R.id.lv_items);
        BackendRule.await(() -> Views.rows(list).contains("Hi all, I'm Mira, a designer.|") && Views.rows(list).contains("My work"));
        // a finger's double tap on the message's words opens its menu: the reactions, Reply, and See more's Report and Block
        TextView words = shownText(topic, list, "Hi all, I'm Mira, a designer.");
        long t = SystemClock.uptimeMillis();
        touch(words, 10, words.getHeight() / 2, t, t, MotionEvent.ACTION_DOWN);
        touch(words, 10, words.getHeight() / 2, t, t + 50, MotionEvent.ACTION_UP);
        touch(words, 10, words.getHeight() / 2, t + 150, t + 150, MotionEvent.ACTION_DOWN);
        touch(words, 10, words.getHeight() / 2, t + 150, t + 200, MotionEvent.ACTION_UP);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Views.texts(popup.getContentView()).contains("Reply|"));
        Views.tap(popup.getContentView().findViewById(R.id.btn_settings));
        MessageSettingsOptionsBottomMenuActivity more = Robolectric.buildActivity(MessageSettingsOptionsBottomMenuActivity.class,
                Views.started(topic, MessageSettingsOptionsBottomMenuActivity.class)).setup().get();
        assertTrue(Views.texts(more.getWindow().getDecorView()).contains("Report|Block|"));
        Views.screenshot(more, "topic_message_more");
        Views.tap(popup.getContentView().findViewById(R.id.btn_thumb_up));
        Map<String, Object> m1 = backend.server.collection("posts").get(0);
        BackendRule.await(() -> "yes".equals(m1.get("emoji_thumbs_up")));

        // The message's interactions, as the board reads them next, show the reaction as mine.
        BackendRule.await(() -> TopicMessageInteractionsDAO.getInstance().get("m1") != null
                && TopicMessageInteractionsDAO.getInstance().get("m1").getNamedInteractions().containsKey("emoji_thumbs_up"));
        NamedInteraction thumbsUp = TopicMessageInteractionsDAO.getInstance().get("m1").getNamedInteractions().get("emoji_thumbs_up");
        assertTrue(thumbsUp.getMyselfStatus());
        assertEquals(1, thumbsUp.getCount());

        // the reaction now shows under the message; its see-who button lists the reactions by emoji
        Views.tap(messageRow(list).findViewById(R.id.see_who_button));
        BackendRule.await(() -> topic.getSupportFragmentManager().findFragmentByTag("WhoReactedBottomSheet") != null);
        View sheet = topic.getSupportFragmentManager().findFragmentByTag("WhoReactedBottomSheet").getView();
        Views.tap(sheet.findViewById(R.id.btn_thumb_up));
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_thumb_up)).getText().toString());
        assertTrue(((TextView) sheet.findViewById(R.id.tv_who_reacted_with)).getText().toString().contains("\uD83D\uDC4D"));

        // a single tap on it, once no double tap can follow, takes it back
        View emoji = messageRow(list).findViewById(R.id.emoji_button);
        t = SystemClock.uptimeMillis();
        touch(emoji, t, t, MotionEvent.ACTION_DOWN);
        touch(emoji, t, t + 50, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        BackendRule.await(() -> "no".equals(m1.get("emoji_thumbs_up")));

        // a tap on a link in a message's words opens it
        TextView link = shownText(topic, list, "My work: https://example.com/mira");
        Layout lines = link.getLayout();
        int x = link.getTotalPaddingLeft() + (int) lines.getPrimaryHorizontal(link.getText().toString().indexOf("example"));
        int y = link.getTotalPaddingTop() + lines.getLineBaseline(0) - 5;
        t = SystemClock.uptimeMillis();
        touch(link, x, y, t, t, MotionEvent.ACTION_DOWN);
        touch(link, x, y, t, t + 50, MotionEvent.ACTION_UP);
        assertEquals("https://example.com/mira", Views.started(topic, WebViewActivity.class).getStringExtra(WebViewFragment.EXTRA_URL_STRING));
    }

    /** The seeded message's row, bound as the list binds it; null while the list has none. */
    private static View messageRow(RecyclerView list) {
        return Views.row(list, R.id.tvSharedText, "Hi all, I'm Mira, a designer.");
    }

    /** Hands the view one touch event, as the screen does with a finger's. */
    private static void touch(View view, long downTime, long eventTime, int action) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One touch event of a finger at (x, y) of the view, where its window shows it: the window's root hands it on. */
    private static void touch(View view, int x, int y, long downTime, long eventTime, int action) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The message text that shows text, as the chat in the window laid out at a phone's size shows it. */
    private static TextView shownText(TopicActivity topic, RecyclerView list, String text) {
        Views.layOut(topic.getWindow().getDecorView(), true);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sessionQuestionsCanBeUpvotedAndHidden() throws Exception {
        backend.signIn();
        GetAllEbbMessageTask.executeForEvent("e1");
        BackendRule.await(() -> !GetAllEbbMessageTask.isExecutingForEvent("e1") && TopicDAO.getInstance().get("tq1") != null);
        TopicActivity qa = Robolectric.buildActivity(TopicActivity.class, TopicActivity.buildForSessionQA(
                RuntimeEnvironment.getApplication(), "e1", "tq1", "s1", SessionQASessionsListViewModel.Type.Normal)).setup().get();
        RecyclerView list = qa.findViewById(R.id.items_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        // the question row's upvote button, its word readable on what is drawn under it before the vote and after
        assertTrue(Views.wordContrast(Views.row(list, R.id.tv_question_title, "Will the slides be shared?"), R.id.btn_vote) > 2.5);
        Views.tap(Views.row(list, R.id.tv_question_title, "Will the slides be shared?").findViewById(R.id.btn_vote));
        Map<String, Object> stored = backend.server.collection("posts").get(1);
        BackendRule.await(() -> "yes".equals(stored.get("like")));
        // the row reads the question's interactions as the answer gives them: one vote
        BackendRule.await(() -> "1".equals(((TextView) Views.row(list, R.id.tv_question_title, "Will the slides be shared?")
                .findViewById(R.id.tv_vote_count)).getText().toString()));
        assertTrue(Views.wordContrast(Views.row(list, R.id.tv_question_title, "Will the slides be shared?"), R.id.btn_vote) > 2.5);
        Views.screenshot(qa, "session_qa_voted");
        // the organizer's moderation switches show once entering the event has stored her role (moderation mode starts on)
        backend.loadMyEvents();
        com.ixsaren.event.tasks.FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: the admin's role
        BackendRule.await(() -> com.ixsaren.util.EventUtil.getIsAdmin("e1"));
        TopicActivity moderated = Robolectric.buildActivity(TopicActivity.class, TopicActivity.buildForSessionQA(
                RuntimeEnvironment.getApplication(), "e1", "tq1", "s1", SessionQASessionsListViewModel.Type.Normal)).setup().get();
        RecyclerView questions = moderated.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.row(questions, R.id.tv_question_title, "Will the slides be shared?") != null);
        Views.tap(Views.row(questions, R.id.tv_question_title, "Will the slides be shared?").findViewById(R.id.switch_hide));
        BackendRule.await(() -> "hidden".equals(TopicMessageDAO.getInstance().get("q1").getSessionQASpecialInfo().getStatus()));
        assertEquals("hidden", ((Map<?, ?>) ((Map<?, ?>) stored.get("msg")).get("special_msg")).get("status"));
    }

    /** A board post of this topic carrying special_msg, as the stand-in serves posts. */
    private Map<String, Object> addSpecialPost(String id, String topic, String body, Map<String, Object> special) {
        Map<String, Object> post = new HashMap<>(Map.of("id", id, "event_id", "e1", "topic_id", topic,
                "from", Map.of("pid", "p4", "name", "Mira Holt", "pic", "", "jid", "p4@localhost"),
                "msg", Map.of("body", body, "type", "text", "ts", BackendRule.moved("1797254700"), "special_msg", special)));
        backend.server.collection("posts").add(post);
        return post;
    }

    /** From the topics list, opens the topic, then taps the post's preview; answers the post's own page. */
    private TopicActivity openPost(String topicTitle, int previewTitleId, String title) throws InterruptedException {
        backend.signIn();
        TopicsListActivity topics = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView topicsList = topics.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.row(topicsList, R.id.topic_title, topicTitle) != null);
        Views.tap(Views.row(topicsList, R.id.topic_title, topicTitle).findViewById(R.id.root_layout));
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
        RecyclerView previews = topic.findViewById(R.id.items_list);
        BackendRule.await(() -> previews.getAdapter() != null && Views.row(previews, previewTitleId, title) != null);
        Views.tap(Views.row(previews, previewTitleId, title).findViewById(R.id.root));
        return Robolectric.buildActivity(TopicActivity.class, shadowOf(topic).getNextStartedActivity()).setup().get();
    }

    /** Taps the post's Share and answers the text that the share sheet offers (the server counts the share). */
    private String share(TopicActivity thread, View shareBtn) throws InterruptedException {
        Views.tap(shareBtn);
        BackendRule.await(() -> backend.server.collection("thread_shares").size() == 1);
        Intent chooser = shadowOf(thread).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMeetupOpensFromItsTopicAndItsRsvpShareAndInviteButtonsWork() throws Exception {
        addSpecialPost("mt1", "tp2", "Coffee in the lobby", Map.of("type", "hangout",
                "hangout_type", "in_person", "title", "Coffee in the lobby", "loc", "Lobby", "share_msg", "Coffee with me?"));
        TopicActivity thread = openPost("Meetups", R.id.hangout_title, "Coffee in the lobby");

        // The meetup's page: its details row with RSVP, Invite people and Share.
        RecyclerView list = thread.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter() != null && Views.row(list, R.id.social_details_title, "Coffee in the lobby") != null);
        Views.screenshot(thread, "meetup_details");
        Views.tap(Views.row(list, R.id.social_details_title, "Coffee in the lobby").findViewById(R.id.join_btn));
        BackendRule.await(() -> List.of("p1").equals(going("mt1")));   // Ada's own RSVP
        String rsvpd = thread.getString(R.string.generic_un_rsvp);   // the button offers to cancel it, at once and reopened
        BackendRule.await(() -> rsvpd.equals(((TextView) Views.row(list, R.id.social_details_title, "Coffee in the lobby").findViewById(R.id.join_btn_text)).getText().toString()));
        assertEquals("Coffee with me?", share(thread, Views.row(list, R.id.social_details_title, "Coffee in the lobby").findViewById(R.id.share_btn)));
        Views.tap(Views.row(list, R.id.social_details_title, "Coffee in the lobby").findViewById(R.id.invite_btn));
        assertEquals(InvitePeopleActivity.class.getName(), shadowOf(thread).getNextStartedActivity().getComponent().getClassName());
        BackendRule.settle();
        SignoutTask.doSignOutActions();   // nothing kept on the phone: the store's answer alone
        TopicActivity reopened = openPost("Meetups", R.id.hangout_title, "Coffee in the lobby");
        RecyclerView again = reopened.findViewById(R.id.lv_items);
        BackendRule.await(() -> again.getAdapter() != null && Views.row(again, R.id.social_details_title, "Coffee in the lobby") != null
                && rsvpd.equals(((TextView) Views.row(again, R.id.social_details_title, "Coffee in the lobby").findViewById(R.id.join_btn_text)).getText().toString()));
        Views.screenshot(reopened, "meetup_details_rsvpd");
    }

    /** Who has RSVP'd to this post: the accounts' own marks, kept with the board's interactions. */
    private Object going(String post) {
        return backend.server.collection("message_interactions").stream().filter(i -> post.equals(i.get("id"))).map(i -> i.get("going")).findFirst().orElse(null);
    }

    /** Home's Speaker meetups row opens the event's speaker meetups, whose Suggest a speaker meetup opens the meetup form: it
     *  offers its templates while the title is empty: one used gives the meetup its title and description (a description of
     *  my own stays), and hides them until the title is cleared; the examples banner above them opens the examples sheet. Post
     *  is refused while the title, date and time are empty (each says it is required then, not before, and no longer once
     *  typed or picked), and posts once they are filled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMeetupFormOffersItsTemplatesAndOneFillsTheForm() throws Exception {
        backend.signIn();
        GetAllEbbMessageTask.executeForEvent("e1");   // the event's board, as the app's start syncs it
        BackendRule.await(() -> TopicDAO.getInstance().get("tp5") != null);
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView home = tabs.findViewById(R.id.recycler_view);
        while (shadowOf(tabs).getNextStartedActivity() != null) ;
        int[] polls = {0};
        BackendRule.await(() -> {   // tapped again each second: the row acts once Home has read the topic from the store
            View row = polls[0]++ % 100 == 0 ? Views.row(home, R.id.label, "Speaker meetups") : null;
            if (row != null) Views.tap(row.findViewById(R.id.item));
            return shadowOf(tabs).peekNextStartedActivity() != null;
        });
        TopicActivity meetups = Robolectric.buildActivity(TopicActivity.class, Views.started(tabs, TopicActivity.class)).setup().get();
        RecyclerView list = meetups.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.rows(list).contains("Harbor walk"));
        Views.screenshot(meetups, "speaker_meetups");
        // the list stands at the screens' 16dp margin, and the meetup's pills each read their word (its red one NEW)
        assertEquals(16, Views.textStartDp(meetups.findViewById(R.id.tv_ebb_filter)));
        assertEquals(16, Views.textStartDp(Views.shownRow(list, "Active (1)").findViewById(R.id.tv_label)));
        View harbor = Views.shownRow(list, "Harbor walk");
        assertEquals(16, Views.textStartDp(harbor.findViewById(R.id.hangout_title)));
        assertTrue(Views.texts(harbor), Views.texts(harbor).contains("|NEW|Harbor walk|") && emptyPills(harbor) == 0);
        assertTrue(Views.wordContrast(harbor, R.id.join_btn_component) >= 4.5);   // its RSVP reads on its blue button
        Views.tap(meetups.findViewById(R.id.post_btn));   // Suggest a speaker meetup
        MeetupFormActivity form = Robolectric.buildActivity(MeetupFormActivity.class, Views.started(meetups, MeetupFormActivity.class)).setup().get();
        ViewGroup templates = form.findViewById(R.id.ll_templates_list);
        View section = form.findViewById(R.id.ll_templates_section);
        String offered = Views.texts(section), opened = Views.texts(form.getWindow().getDecorView());
        assertFalse(opened, opened.contains("is required"));   // no field says it is required before a Post
        assertTrue(offered, offered.startsWith("Need ideas?|See meetups other speakers have hosted.|See examples|Lunch|Use|Dinner|Use|") && offered.contains("First-timers|Use|"));
        Views.screenshot(form, "meetup_form_templates");
        float dp = form.getResources().getDisplayMetrics().density;   // the form, its template rows too, 16dp in from each edge; no empty pill
        assertEquals(16, Views.textStartDp(templates.getChildAt(0).findViewById(R.id.tv_label)));
        assertEquals(16, Math.round((1080 - Views.onScreen(templates.getChildAt(0).findViewById(R.id.btn_use)).right) / dp));
        assertEquals(0, emptyPills(form.getWindow().getDecorView()));

        IxsarenInputText title = form.findViewById(R.id.input_title), description = form.findViewById(R.id.input_description);
        Views.tap(templates.getChildAt(3).findViewById(R.id.btn_use));
        assertEquals("Coffee with a speaker", title.getAccessor().getText());
        assertEquals("Grab a coffee with me between sessions.", description.getAccessor().getText());
        assertEquals(View.GONE, section.getVisibility());
        title.getAccessor().setText("");
        assertEquals(View.VISIBLE, section.getVisibility());
        description.getAccessor().setText("Bring your questions.");
        Views.tap(templates.getChildAt(0).findViewById(R.id.btn_use));
        assertEquals("Lunch with a speaker", title.getAccessor().getText());
        assertEquals("Bring your questions.", description.getAccessor().getText());

        title.getAccessor().setText("");
        Views.tap(form.findViewById(R.id.wb_examples).findViewById(R.id.ll_cta));   // See examples
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment examples = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(SpeakerMeetupExamplesBottomSheet.TAG);
        String shown = Views.texts(examples.requireView());
        assertTrue(shown, shown.startsWith("Lunch with the speaker|Dinner after the talk|") && shown.contains("Happy hour|"));
        examples.requireDialog().findViewById(com.google.android.material.R.id.touch_outside).setVisibility(View.GONE);   // the sheet's see-through tap-to-close area
        Views.screenshot(examples.requireDialog(), "meetup_examples");
        TextView example = examples.requireView().findViewById(R.id.tv_example);   // 16dp in from the sheet's edge
        assertEquals(16, Views.textStartDp(example) - Math.round(Views.onScreen(examples.requireView()).left / dp));

        // Post with every field empty is refused: the title, date and time each say they are required, and nothing is posted
        examples.dismiss();
        description.getAccessor().setText("");
        int seeded = backend.server.collection("posts").size();
        Views.tap(form.findViewById(R.id.btn_post));
        BackendRule.settle();
        Views.screenshot(form, "meetup_form_refused");
        String refused = Views.texts(form.findViewById(R.id.input_title)) + Views.texts(form.findViewById(R.id.date_picker)) + Views.texts(form.findViewById(R.id.time_picker));
        assertTrue(refused, refused.contains("Title is required|") && refused.contains("Date is required|") && refused.contains("Time is required|"));
        assertEquals(seeded, backend.server.collection("posts").size());
        // filled (a title, a date and a time picked), it posts
        title.getAccessor().setText("Lunch with a speaker");
        for (int picker : new int[]{R.id.date_picker, R.id.time_picker}) {
            String tag = picker == R.id.date_picker ? "date_picker_dialog" : "time_picker_dialog";
            Views.tap(form.findViewById(picker).findViewById(R.id.rl_input));
            BackendRule.await(() -> form.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Views.tap(((DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        }
        String filled = Views.texts(form.getWindow().getDecorView());   // the errors go with the title typed, the date and time picked
        Views.screenshot(form, "meetup_form_filled");
        assertFalse(filled, filled.contains("is required"));
        Views.tap(form.findViewById(R.id.btn_post));
        BackendRule.await(() -> backend.server.collection("posts").size() == seeded + 1);
        assertEquals("Lunch with a speaker", ((Map<?, ?>) ((Map<?, ?>) backend.server.collection("posts").get(seeded).get("msg")).get("special_msg")).get("title"));
    }

    /** How many pills (IxsarenLabel) under root show with no word. */
    private static int emptyPills(View root) {
        if (root.getVisibility() != View.VISIBLE) return 0;
        if (root instanceof IxsarenLabel) return Views.texts(root).equals("|") ? 1 : 0;
        int n = 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) n += emptyPills(((ViewGroup) root).getChildAt(i));
        return n;
    }

    /**
     * A video meetup on now: once RSVP'd, Join the meeting room, then Ready on the camera check, joins its room and
     * opens the video call, where a participant's cell shows their video once the engine tells of them, until they leave;
     * one who joins after the room opened gets their name, and joining again after Back shows only those in the call; one who
     * joined through the room's route (the user id the app reads at sign-in) has a named cell.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLiveVideoMeetupsJoinOpensItsVideoRoom() throws Exception {
        addSpecialPost("mt1", "tp2", "Video coffee", Map.of("type", "hangout", "hangout_type", "virtual",
                "service", "agora", "meeting_id", "room-mt1", "title", "Video coffee",
                "date_ts", String.valueOf(System.currentTimeMillis() / 1000 - 60), "duration", "3600"));
        SignoutTask.doSignOutActions();   // the phone keeps nothing of the tests before (an RSVP to their meetup mt1)
        backend.signIn("grace@example.com");   // Grace joins the room first, through its route, from her phone
        BackendRule.await(() -> "2".equals(EventUtil.getUserID()));
        AgoraMeetup.INSTANCE.joinAgoraMeetup("e1", "room-mt1", null);
        BackendRule.await(() -> backend.server.collection("meetup_room_participants").stream().anyMatch(p -> "2".equals(p.get("user_id"))));
        TopicActivity thread = openPost("Meetups", R.id.hangout_title, "Video coffee");
        RecyclerView list = thread.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter() != null && Views.row(list, R.id.social_details_title, "Video coffee") != null);
        Views.tap(Views.row(list, R.id.social_details_title, "Video coffee").findViewById(R.id.join_btn));
        BackendRule.await(() -> List.of("p1").equals(going("mt1")));
        Intent call = joinRoom(thread, list);
        BackendRule.await(() -> "1".equals(EventUtil.getUserID()));   // Ada's number, which her join stored
        assertTrue(backend.server.collection("meetup_room_participants").stream().anyMatch(p -> "p1".equals(p.get("pid")) && "1".equals(p.get("user_id"))));
        assertEquals("room-mt1", call.getStringExtra("channel_id"));

        backend.server.collection("meetup_room_participants").add(new HashMap<>(Map.of("channel_id", "room-mt1", "pid", "42", "user_id", "42", "name", "Mira Holt")));
        AgoraMeetupCallActivity room = Robolectric.buildActivity(AgoraMeetupCallActivity.class, call).setup().get();
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(42, 0));
        View video = ((ViewGroup) onlyCell(room, "Mira Holt").findViewById(R.id.fl_video_view)).getChildAt(0);
        Views.screenshot(room, "meetup_room_participant");
        assertTrue(video instanceof SurfaceView && video.getHeight() > 0);
        assertEquals(((Map<?, ?>) ArtifactsListActivityTest.engineField("mRemoteVideoViews")).get(42), video);
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserOffline(42, 0));
        Views.layOut(room.getWindow().getDecorView(), true);
        assertEquals(0, ((RecyclerView) room.findViewById(R.id.recycler_view)).getChildCount());
        assertNull(video.getParent());
        backend.server.collection("meetup_room_participants").removeIf(p -> "42".equals(p.get("pid")));   // her leave

        // Kofi joins once the room is open: his cell shows his name; Back, and joining again shows only him.
        backend.server.collection("meetup_room_participants").add(new HashMap<>(Map.of("channel_id", "room-mt1", "pid", "43", "user_id", "43", "name", "Kofi Mensah")));
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(43, 0));
        onlyCell(room, "Kofi Mensah");
        Views.screenshot(room, "meetup_room_late_joiner");
        room.onBackPressed();
        shadowOf(thread).receiveResult(call, shadowOf(room).getResultCode(), shadowOf(room).getResultIntent());
        AgoraMeetupCallActivity again = Robolectric.buildActivity(AgoraMeetupCallActivity.class, joinRoom(thread, list)).setup().get();
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(43, 0));
        onlyCell(again, "Kofi Mensah");
        Views.screenshot(again, "meetup_room_again");
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_number_of_participants)).getText().toString());
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(2, 0));   // Grace's cell bears her name
        cellsShowing(again, "Grace Moll");
    }

    /** One whom the engine told of in the video meetup's call, and who left it before its room opened, has no cell there and isn't counted. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oneWhoLeftTheVideoMeetupBeforeItsRoomOpenedIsNotInTheRoom() throws Exception {
        TopicActivity thread = rsvpdLiveVideoMeetup();
        Intent call = joinRoom(thread, thread.findViewById(R.id.lv_items));
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserJoined(42, 0));
        ArtifactsListActivityTest.fromEngine(engine -> engine.onUserOffline(42, 0));
        ActivityController<AgoraMeetupCallActivity> room = Robolectric.buildActivity(AgoraMeetupCallActivity.class, call).setup();
        assertEquals(0, ((RecyclerView) room.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) room.get().findViewById(R.id.tv_number_of_participants)).getText().toString());
        leaveRoomAndSignOut(room);
    }

    /** Camera and microphone turned off on the video meetup's camera check stay off in its call. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCameraAndMicrophoneTurnedOffOnTheCameraCheckStayOffInTheVideoMeetup() throws Exception {
        TopicActivity thread = rsvpdLiveVideoMeetup();
        Views.tap(Views.row(thread.findViewById(R.id.lv_items), R.id.social_details_title, "Video coffee").findViewById(R.id.btn_join_meeting_room));
        Intent check = Views.started(thread, PrepareVideoActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PrepareVideoActivity prepare = Robolectric.buildActivity(PrepareVideoActivity.class, check).setup().get();
        Views.tap(prepare.findViewById(R.id.btn_camera));
        Views.tap(prepare.findViewById(R.id.btn_microphone));
        Views.tap(prepare.findViewById(R.id.btn_ready));
        shadowOf(Looper.getMainLooper()).idle();   // the granted permissions' answer, then the ready result
        shadowOf(thread).receiveResult(check, shadowOf(prepare).getResultCode(), shadowOf(prepare).getResultIntent());
        ActivityController<AgoraMeetupCallActivity> room = Robolectric.buildActivity(AgoraMeetupCallActivity.class, Views.started(thread, AgoraMeetupCallActivity.class)).setup();
        assertEquals(false, ArtifactsListActivityTest.engineField("mLocalVideoEnabled"));
        assertEquals(true, ArtifactsListActivityTest.engineField("mLocalAudioMuted"));
        leaveRoomAndSignOut(room);
    }

    /** The video meetup on now, its page open and RSVP'd, the phone in no call of the tests before. */
    private TopicActivity rsvpdLiveVideoMeetup() throws Exception {
        addSpecialPost("mt1", "tp2", "Video coffee", Map.of("type", "hangout", "hangout_type", "virtual",
                "service", "agora", "meeting_id", "room-mt1", "title", "Video coffee",
                "date_ts", String.valueOf(System.currentTimeMillis() / 1000 - 60), "duration", "3600"));
        SignoutTask.doSignOutActions();   // the phone keeps nothing of the tests before (an RSVP to their meetup mt1)
        AgoraService.reset();   // nor a call of theirs: their rooms weren't all left
        TopicActivity thread = openPost("Meetups", R.id.hangout_title, "Video coffee");
        RecyclerView list = thread.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter() != null && Views.row(list, R.id.social_details_title, "Video coffee") != null);
        Views.tap(Views.row(list, R.id.social_details_title, "Video coffee").findViewById(R.id.join_btn));
        BackendRule.await(() -> List.of("p1").equals(going("mt1")));
        return thread;
    }

    /** Hangs up and closes the room, then signs out: the tests after find no call, room nor RSVP of this one on the phone. */
    private static void leaveRoomAndSignOut(ActivityController<AgoraMeetupCallActivity> room) {
        room.get().onBackPressed();
        room.destroy();
        BackendRule.settle();
        SignoutTask.doSignOutActions();
    }

    /** The room's cells, once one shows this name (the room's participants read) in the room's window laid out at a phone's size. */
    private static RecyclerView cellsShowing(AgoraMeetupCallActivity room, String name) throws InterruptedException {
        RecyclerView cells = room.findViewById(R.id.recycler_view);
        BackendRule.await(() -> {
            Views.layOut(room.getWindow().getDecorView(), true);
            return Views.texts(cells).contains(name);
        });
        return cells;
    }

    /** The room's one cell, once it shows this name. */
    private static View onlyCell(AgoraMeetupCallActivity room, String name) throws InterruptedException {
        RecyclerView cells = cellsShowing(room, name);
        assertEquals(1, cells.getChildCount());
        return cells.getChildAt(0);
    }

    /** Join the meeting room on the meetup's page, then Ready on the camera check: the room's call the thread opens. */
    private static Intent joinRoom(TopicActivity thread, RecyclerView list) throws InterruptedException {
        Views.tap(Views.row(list, R.id.social_details_title, "Video coffee").findViewById(R.id.btn_join_meeting_room));
        Intent check = Views.started(thread, PrepareVideoActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PrepareVideoActivity prepare = Robolectric.buildActivity(PrepareVideoActivity.class, check).setup().get();
        Views.tap(prepare.findViewById(R.id.btn_ready));
        shadowOf(Looper.getMainLooper()).idle();   // the granted permissions' answer, then the ready result
        shadowOf(thread).receiveResult(check, shadowOf(prepare).getResultCode(), shadowOf(prepare).getResultIntent());
        return Views.started(thread, AgoraMeetupCallActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRelatedConferenceOpensFromItsTopicAndItsInterestedAndShareButtonsWork() throws Exception {
        backend.server.collection("topics").add(new HashMap<>(Map.of("id", "tr1", "event", "e1", "event_id", "e1", "title", "Related conferences",
                "desc", "", "type", "relconf", "create_ts", BackendRule.moved("1797254400"), "ts", BackendRule.moved("1797254900"), "status", "open")));
        addSpecialPost("rc1", "tr1", "Design Week", Map.of("type", "relconf",
                "name", "Design Week", "loc", "Oslo", "date", "Jan 12", "desc", "Talks on design.", "share_msg", "See you at Design Week"));
        TopicActivity thread = openPost("Related conferences", R.id.relconf_title, "Design Week");

        RecyclerView list = thread.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter() != null && Views.row(list, R.id.relconf_title, "Design Week") != null);
        Views.screenshot(thread, "relconf_details");
        Views.tap(Views.row(list, R.id.relconf_title, "Design Week").findViewById(R.id.join_btn));
        BackendRule.await(() -> List.of("p1").equals(going("rc1")));
        assertEquals("See you at Design Week", share(thread, Views.row(list, R.id.relconf_title, "Design Week").findViewById(R.id.share_btn)));
    }

    @Test
    public void aTopicsSuggestedMeetupOpensFromTheHeadersSeeDetails() throws InterruptedException {
        backend.server.collection("topics").get(0).put("extra", "{\"suggested_meetup\":{\"thread_id\":\"mt1\",\"title\":\"Coffee in the lobby\"}}");
        addSpecialPost("mt1", "tp2", "Coffee in the lobby", Map.of("type", "hangout", "hangout_type", "in_person", "title", "Coffee in the lobby"));
        TopicActivity topic = openTopic();
        RecyclerView list = topic.findViewById(R.id.lv_items);
        BackendRule.await(() -> list.getAdapter() != null && Views.row(list, R.id.tv_meetup_title, "Coffee in the lobby") != null);
        Views.tap(Views.row(list, R.id.tv_meetup_title, "Coffee in the lobby").findViewById(R.id.tv_meetup_details));
        TopicActivity meetup = Robolectric.buildActivity(TopicActivity.class, shadowOf(topic).getNextStartedActivity()).setup().get();
        RecyclerView details = meetup.findViewById(R.id.lv_items);
        BackendRule.await(() -> details.getAdapter() != null && Views.row(details, R.id.social_details_title, "Coffee in the lobby") != null);
    }

    /** A vote in the topic's community poll: the poll then says what I voted for, the option's text (not its id), and its results draw bars. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommunityPollVoteShowsTheChosenOptionsText() throws Exception {
        TopicActivity topic = openTopic();
        EbbPoll poll = new EbbPoll();
        EbbPollsTask.INSTANCE.answerEbbPoll("e1", "ep1", "o2", "tp1", "", new EbbPollsTask.Callback() {
            @Override public void onSuccess(Map<String, Object> response) { poll.deserializeRequestForResponding(response); }
            @Override public void onFailure(String message, String type) { }
        });
        BackendRule.await(poll::getCurrentUserResponded);
        assertEquals("Data Privacy Panel", poll.getUserResponse());
        Views.tap(topic.findViewById(R.id.flPolls));
        BackendRule.await(() -> topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet") instanceof EbbPollsBottomSheet);
        EbbPollsBottomSheet polls = (EbbPollsBottomSheet) topic.getSupportFragmentManager().findFragmentByTag("EbbPollsBottomSheet");
        RecyclerView results = pollPage(polls, EbbShowPollResultFragment.class).requireView().findViewById(R.id.rv_list);
        String shown = Views.rows(results);
        assertTrue(shown, shown.contains("|You voted Data Privacy Panel|"));
        ProgressBar bar = Views.row(results, R.id.tv_option, "Data Privacy Panel").findViewById(R.id.progress_bar);
        assertTrue(!bar.isIndeterminate() && bar.getProgress() == 50);   // a bar, half full: one of the two votes
        polls.requireDialog().findViewById(com.google.android.material.R.id.touch_outside).setVisibility(View.GONE);   // the sheet's see-through tap-to-close area, the whole window high
        Views.screenshot(polls.requireDialog(), "poll_results");
        TextView option = Views.shownRow(results, "|Data Privacy Panel|").findViewById(R.id.tv_option);   // 16dp in from the sheet's edge, as its title
        assertEquals(16, Views.textStartDp(option) - Math.round(Views.onScreen(results).left / option.getResources().getDisplayMetrics().density));
    }

    /** Taps a form field (its label shows), then the OK of the picker it opens. */
    private static void pick(SpecialMessageFormActivity form, String field, String pickerTag, int... day) throws InterruptedException {
        Views.tap(form.findViewById(R.id.form_container).findViewWithTag(field));
        BackendRule.await(() -> form.getSupportFragmentManager().findFragmentByTag(pickerTag) != null);
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(pickerTag);
        if (day.length == 3) ((com.wdullaer.materialdatetimepicker.date.DatePickerDialog) picker).onDayOfMonthSelected(day[0], day[1], day[2]);   // year, month (0-based), day
        Views.tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewMeetupTakesItsDateAndTimeFromThePickersAndTheMeetupsTopicListsIt() throws Exception {
        backend.signIn();
        GetSessionsTask.executeForEvent("e1", false);   // the agenda's days, as the app holds them once the event opens
        BackendRule.await(() -> SessionsDAO.getInstance().get("s1") != null);
        ActivityController<TopicsListActivity> board = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup();
        TopicsListActivity topics = board.get();
        RecyclerView topicsList = topics.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.row(topicsList, R.id.topic_title, "Meetups") != null);
        Views.tap(Views.row(topicsList, R.id.topic_title, "Meetups").findViewById(R.id.root_layout));
        Intent open = shadowOf(topics).getNextStartedActivity();
        board.pause().stop();
        TopicActivity meetups = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        BackendRule.await(() -> meetups.findViewById(R.id.welcome_label).isShown());   // the empty state: its picture and "No meetups yet"
        assertTrue(Views.texts(meetups.findViewById(R.id.sv_empty_state)).startsWith("No meetups yet") && meetups.findViewById(R.id.empty_img).isShown());
        Views.screenshot(meetups, "meetups_empty");
        Views.tap(meetups.findViewById(R.id.post_btn));
        Intent toChoose = shadowOf(meetups).getNextStartedActivity();
        ChooseMeetupTypeActivity choose = Robolectric.buildActivity(ChooseMeetupTypeActivity.class, toChoose).setup().get();
        Views.tap(choose.findViewById(R.id.meet_up_btn));
        Intent toForm = shadowOf(choose).getNextStartedActivity();
        SpecialMessageFormActivity form = Robolectric.buildActivity(SpecialMessageFormActivity.class, toForm).setup().get();
        ((TextView) form.findViewById(R.id.form_container).findViewWithTag("title").findViewById(R.id.et_input)).setText("Harbor walk");
        ((TextView) form.findViewById(R.id.form_container).findViewWithTag("desc").findViewById(R.id.et_input)).setText("A walk by the water.");
        LocalDate early = LocalDate.parse(BackendRule.moved("2026-12-10"));             // ten days before the event
        pick(form, "date", "Datepickerdialog", early.getYear(), early.getMonthValue() - 1, early.getDayOfMonth());
        pick(form, "time", "Timepickerdialog");
        Views.tap(form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button));
        int seeded = backend.server.collection("posts").size();
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));   // a date days before the event: post anyway

        BackendRule.await(() -> backend.server.collection("posts").size() == seeded + 1);
        Map<?, ?> special = (Map<?, ?>) ((Map<?, ?>) backend.server.collection("posts").get(seeded).get("msg")).get("special_msg");
        assertTrue(String.valueOf(special.get("date")), String.valueOf(special.get("date")).matches("\\d\\d/\\d\\d/\\d{4} \\d+:\\d\\d [AP]M"));
        String id = (String) backend.server.collection("posts").get(seeded).get("id");
        BackendRule.await(() -> TopicMessageDAO.getInstance().get(id) != null);   // stored when the answer reaches the app (it then asks for the missing location), after the stand-in kept it
        // The meetup has no location: the form's created sheet asks for one (Skip), and on return from the form (through
        // the type choice) the Meetups topic lists the new meetup.
        BackendRule.await(() -> form.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentByTag("MeetupCreatedBottomSheet") != null);
        Views.tap(((DialogFragment) form.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag("MeetupCreatedBottomSheet")).getDialog().findViewById(R.id.btn_skip));
        BackendRule.await(form::isFinishing);
        shadowOf(choose).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(meetups).receiveResult(toChoose, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        RecyclerView list = meetups.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.rows(list).contains("|Harbor walk|"));
        assertTrue(!meetups.findViewById(R.id.welcome_label).isShown());   // the empty state's "No meetups yet" is gone
        Views.screenshot(meetups, "meetups_after_post");
        // back on the board, the Meetups row previews the new meetup by its title, not the form's temporary body
        board.restart().start().resume();
        BackendRule.settle();
        assertEquals("Harbor walk", ((TextView) Views.row(topicsList, R.id.topic_title, "Meetups").findViewById(R.id.topic_content_preview)).getText().toString());
        Views.screenshot(topics, "board_after_meetup");
    }

    /** A job posted through the Job Board's form shows on the board on return from the form, and the board's row counts it
     *  as a job opening. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewJobPostShowsOnTheJobBoardOnReturnFromItsForm() throws Exception {
        backend.signIn();
        ActivityController<TopicsListActivity> board = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup();
        TopicsListActivity topics = board.get();
        RecyclerView topicsList = topics.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.row(topicsList, R.id.topic_title, "Job Board") != null);
        Views.tap(Views.row(topicsList, R.id.topic_title, "Job Board").findViewById(R.id.root_layout));
        Intent open = shadowOf(topics).getNextStartedActivity();
        board.pause().stop();
        TopicActivity jobs = Robolectric.buildActivity(TopicActivity.class, open).setup().get();
        Views.tap(jobs.findViewById(R.id.post_btn));
        Intent toForm = shadowOf(jobs).getNextStartedActivity();
        SpecialMessageFormActivity form = Robolectric.buildActivity(SpecialMessageFormActivity.class, toForm).setup().get();
        Map<String, String> fields = Map.of("title", "Harbor pilot", "desc", "Guide ships into port.", "company", "Port Authority",
                "loc", "Oslo", "email", "jobs@port.example");
        for (Map.Entry<String, String> f : fields.entrySet())
            ((TextView) form.findViewById(R.id.form_container).findViewWithTag(f.getKey()).findViewById(R.id.et_input)).setText(f.getValue());
        int seeded = backend.server.collection("posts").size();
        Views.tap(form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button));
        BackendRule.await(form::isFinishing);
        assertEquals("Harbor pilot", ((Map<?, ?>) ((Map<?, ?>) backend.server.collection("posts").get(seeded).get("msg")).get("special_msg")).get("title"));
        shadowOf(jobs).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView list = jobs.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.rows(list).contains("|Harbor pilot|"));
        Views.screenshot(jobs, "job_board_after_post");
        // back on the board, the Job Board row counts the post as a job opening, as the topic lists it
        board.restart().start().resume();
        BackendRule.settle();
        assertEquals("1 job opening", ((TextView) Views.row(topicsList, R.id.topic_title, "Job Board").findViewById(R.id.topic_nb_replies)).getText().toString());
        Views.screenshot(topics, "board_after_job_post");
    }

    /** The Job Board of an account's fresh board (as another phone's: nothing stored, nothing cached), opened on its Job seekers tab. */
    private TopicActivity jobSeekers(String email, String boardRow) throws Exception {
        clearStaticState();
        backend.signIn(email);
        TopicsListActivity topics = Robolectric.buildActivity(TopicsListActivity.class, TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView topicsList = topics.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.row(topicsList, R.id.topic_title, "Job Board") != null);
        BackendRule.settle();
        String counts = ((TextView) Views.row(topicsList, R.id.topic_title, "Job Board").findViewById(R.id.topic_nb_replies)).getText().toString();
        assertTrue("the Job Board row reads '" + counts + "'", counts.startsWith(boardRow));
        Views.screenshot(topics, "job_board_for_" + email.replaceAll("@.*", ""));
        Views.tap(Views.row(topicsList, R.id.topic_title, "Job Board").findViewById(R.id.root_layout));
        TopicActivity jobs = Robolectric.buildActivity(TopicActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
        Views.tap(jobs.findViewById(R.id.center_tab_component));
        BackendRule.settle();
        return jobs;
    }

    /** Fills the seeker form's affiliation, then Applies and hands its result back to the Job seekers tab. */
    private static void apply(TopicActivity jobs, Intent toForm, JobCandidateFormActivity form, String aff) throws Exception {
        RecyclerView fields = form.findViewById(R.id.rv_list);
        Views.layOut(form.getWindow().getDecorView(), true);
        Views.find(Views.shownRow(fields, "Affiliation|"), EditText.class).setText(aff);
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
        Views.layOut(form.getWindow().getDecorView(), true);
        Views.tap(Views.shownRow(fields, "Apply").findViewById(R.id.wb_submit));
        BackendRule.settle();
        assertTrue("the form is still open after Apply", form.isFinishing());
        shadowOf(jobs).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        BackendRule.settle();
    }

    /** A job seeker's post: the form's position field has its label and its add button its word; Apply stores it with
     *  her resume and her Job seekers tab lists it at once, as her edit, which names her resume as she picked it; another account's
     *  Job seekers tab lists it with the seeker's words, kept through the seeker's edit, its board row counts the candidate, its
     *  details label her biography and links and their View opens the resume. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aJobSeekersPostIsListedToOthersCountedOnTheBoardAndKeptThroughAnEdit() throws Exception {
        TopicActivity jobs = jobSeekers("ada@example.com", "");
        Views.tap(jobs.findViewById(R.id.post_btn));
        Intent toForm = Views.started(jobs, JobCandidateFormActivity.class);
        JobCandidateFormActivity form = Robolectric.buildActivity(JobCandidateFormActivity.class, toForm).setup().get();
        BackendRule.settle();
        assertEquals("Which positions are you interested in?", ((TextView) form.findViewById(R.id.wimo_position).findViewById(R.id.tv_label)).getText().toString());
        Views.tap(form.findViewById(R.id.btn_add_option));
        ViewGroup options = form.findViewById(R.id.wimo_position).findViewById(R.id.ll_options);
        Views.find(options.getChildAt(0), EditText.class).setText("Harbor pilot");
        Views.find(options.getChildAt(1), EditText.class).setText("Deck officer");
        Views.find(Views.shownRow(form.findViewById(R.id.rv_list), "First name|"), EditText.class).setText("Ada");
        Views.find(Views.shownRow(form.findViewById(R.id.rv_list), "Last name|"), EditText.class).setText("Lind");
        Views.screenshot(form, "job_seeker_form");
        assertEquals("the added position's field has the form's width", options.getWidth(), options.getChildAt(1).getWidth());
        // her biography, links and resume: a small PDF picked through Add resume's document picker (a content Uri that names it)
        File pdf = new File(form.getFilesDir(), "picked/noor-okafor-resume.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), RESUME.getBytes());
        RecyclerView fields = form.findViewById(R.id.rv_list);
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
        Views.layOut(form.getWindow().getDecorView(), true);
        Views.find(Views.shownRow(fields, "Biography|"), EditText.class).setText("Ten years on the harbor's pilot boats.");
        Views.find(Views.shownRow(fields, "Personal website|"), EditText.class).setText("https://adalind.example");
        Views.find(Views.shownRow(fields, "LinkedIn profile|"), EditText.class).setText("linkedin.com/in/adalind");
        Views.tap(Views.shownRow(fields, "Add resume").findViewById(R.id.wb_add_resume));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(form, "com.ixsaren.event.fileprovider", pdf)));
        apply(jobs, toForm, form, "Kestrel");
        // her tab lists her post at once (the board's next fetch is a minute away), hers to edit
        Views.screenshot(jobs, "job_seekers_after_apply");
        assertTrue("her tab lists: " + Views.rows(jobs.findViewById(R.id.items_list)), Views.rows(jobs.findViewById(R.id.items_list)).contains("Kestrel|Harbor pilot, Deck officer|Edit|"));
        // in her next session her post is listed and counted, and she edits it: only its affiliation changes, at once
        TopicActivity mine = jobSeekers("ada@example.com", "1 candidate");
        RecyclerView list = mine.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.rows(list).contains("Kestrel"));
        assertEquals("Edit|", Views.texts(Views.shownRow(list, "Kestrel").findViewById(R.id.wb_message)));
        Views.tap(Views.shownRow(list, "Kestrel").findViewById(R.id.wb_message));
        Intent toEdit = Views.started(mine, JobCandidateFormActivity.class);
        JobCandidateFormActivity edit = Robolectric.buildActivity(JobCandidateFormActivity.class, toEdit).setup().get();
        RecyclerView editFields = edit.findViewById(R.id.rv_list);
        editFields.scrollToPosition(editFields.getAdapter().getItemCount() - 1);
        Views.layOut(edit.getWindow().getDecorView(), true);
        Views.screenshot(edit, "job_seeker_edit");
        assertEquals("noor-okafor-resume.pdf", ((TextView) edit.findViewById(R.id.tv_filename)).getText().toString());   // her resume by the name she picked
        apply(mine, toEdit, edit, "Port Authority");
        assertTrue("her tab lists: " + Views.rows(list), Views.rows(list).contains("Port Authority"));

        TopicActivity seen = jobSeekers("grace@example.com", "1 candidate");
        RecyclerView seekers = seen.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.rows(seekers).contains("Port Authority"));
        assertEquals("Harbor pilot, Deck officer", ((TextView) Views.row(seekers, R.id.tv_aff, "Port Authority").findViewById(R.id.tv_interest)).getText().toString());
        Views.screenshot(seen, "job_seekers_tab");
        assertEquals("40x40", Views.sizeInDp(Views.shownRow(seekers, "Port Authority").findViewById(R.id.iv_pic)));   // the picture as the chat rows draw it
        // her details' View opens her resume
        Views.tap(Views.shownRow(seekers, "Port Authority").findViewById(R.id.wb_view_details));
        JobCandidateDetailActivity details = Robolectric.buildActivity(JobCandidateDetailActivity.class, Views.started(seen, JobCandidateDetailActivity.class)).setup().get();
        Views.screenshot(details, "job_seeker_details");
        assertTrue("her details read: " + Views.rows(details.findViewById(R.id.rv_list)), Views.rows(details.findViewById(R.id.rv_list)).contains("Biography|Ten years on the harbor's pilot boats.|"
                + "Personal website|https://adalind.example|LinkedIn profile|linkedin.com/in/adalind|"));
        Views.tap(details.findViewById(R.id.wb_bottom_view_resume));
        BackendRule.await(() -> shadowOf(details).peekNextStartedActivity() != null && Intent.ACTION_VIEW.equals(shadowOf(details).peekNextStartedActivity().getAction()));
        try (InputStream in = details.getContentResolver().openInputStream(shadowOf(details).getNextStartedActivity().getData())) {
            assertEquals(RESUME, new String(in.readAllBytes()));
        }
    }

    /** A resume picked on the seeker form before the screen turns is still sent with her Apply: her post names the resume. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aResumePickedBeforeTheScreenTurnsIsSentWithTheApplication() throws Exception {
        TopicActivity jobs = jobSeekers("ada@example.com", "");
        Views.tap(jobs.findViewById(R.id.post_btn));
        Intent toForm = Views.started(jobs, JobCandidateFormActivity.class);
        ActivityController<JobCandidateFormActivity> controller = Robolectric.buildActivity(JobCandidateFormActivity.class, toForm).setup();
        JobCandidateFormActivity form = controller.get();
        BackendRule.settle();
        ViewGroup options = form.findViewById(R.id.wimo_position).findViewById(R.id.ll_options);
        Views.find(options.getChildAt(0), EditText.class).setText("Harbor pilot");
        Views.find(Views.shownRow(form.findViewById(R.id.rv_list), "First name|"), EditText.class).setText("Ada");
        Views.find(Views.shownRow(form.findViewById(R.id.rv_list), "Last name|"), EditText.class).setText("Lind");
        File pdf = new File(form.getFilesDir(), "picked/noor-okafor-resume.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), RESUME.getBytes());
        RecyclerView fields = form.findViewById(R.id.rv_list);
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
        Views.layOut(form.getWindow().getDecorView(), true);
        Robolectric.setupContentProvider(NamingDocuments.class, "com.ixsaren.test.documents");
        Uri picked = Uri.parse("content://com.ixsaren.test.documents/resume").buildUpon()
                .appendQueryParameter("name", pdf.getName()).appendQueryParameter("file", pdf.getPath()).build();
        Views.tap(Views.shownRow(fields, "Add resume").findViewById(R.id.wb_add_resume));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        controller.recreate();
        int seeded = backend.server.collection("posts").size();
        apply(jobs, toForm, controller.get(), "Kestrel");
        Map<?, ?> special = (Map<?, ?>) ((Map<?, ?>) backend.server.collection("posts").get(seeded).get("msg")).get("special_msg");
        assertEquals("noor-okafor-resume.pdf", special.get("resume_filename"));
    }

    /** A resume picked from a document app that names it with folders ("../files/notes.pdf") is copied for its upload into
     *  the app's cache, and the app's own file of that name keeps what it held. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aResumeNamedWithFoldersByItsDocumentAppLeavesTheAppsOwnFileOfThatNameAlone() throws Exception {
        TopicActivity jobs = jobSeekers("ada@example.com", "");
        Views.tap(jobs.findViewById(R.id.post_btn));
        JobCandidateFormActivity form = Robolectric.buildActivity(JobCandidateFormActivity.class, Views.started(jobs, JobCandidateFormActivity.class)).setup().get();
        BackendRule.settle();
        File own = new File(form.getFilesDir(), "notes.pdf");
        Files.write(own.toPath(), "kept".getBytes());
        File pdf = new File(form.getFilesDir(), "picked/resume.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), RESUME.getBytes());
        Robolectric.setupContentProvider(NamingDocuments.class, "com.ixsaren.test.documents");
        Uri picked = Uri.parse("content://com.ixsaren.test.documents/resume").buildUpon()
                .appendQueryParameter("name", form.getCacheDir().toPath().relativize(own.toPath()).toString())
                .appendQueryParameter("file", pdf.getPath()).build();
        RecyclerView fields = form.findViewById(R.id.rv_list);
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1);
        Views.layOut(form.getWindow().getDecorView(), true);
        Views.tap(Views.shownRow(fields, "Add resume").findViewById(R.id.wb_add_resume));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("kept", Files.readString(own.toPath()));
        assertEquals(RESUME, Files.readString(new File(form.getCacheDir(), "notes.pdf").toPath()));
    }

    /** A document app's documents, each named as its uri's "name" says and read from the file its "file" gives. */
    public static class NamingDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getQueryParameter("name")});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getQueryParameter("file")), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** The icebreaker form, which opens over a screen of its own: turned with the screen and then skipped, it closes that
     *  screen too, back to the topic (no empty screen is left). */
    @Test
    public void theIcebreakerFormSkippedAfterTheScreenTurnsClosesItsScreen() throws Exception {
        openTopic();
        ActivityController<IcebreakerFormActivity> controller = Robolectric.buildActivity(IcebreakerFormActivity.class,
                IcebreakerFormActivity.build(RuntimeEnvironment.getApplication(), "e1", TopicDAO.getInstance().get("tp1"))).setup();
        BackendRule.settle();
        controller.recreate();
        BackendRule.settle();
        IcebreakerFormBottomSheet sheet = (IcebreakerFormBottomSheet) controller.get().getSupportFragmentManager().findFragmentByTag(IcebreakerFormBottomSheet.TAG);
        Views.tap(sheet.requireView().findViewById(R.id.skip_btn));
        BackendRule.settle();
        assertTrue("the icebreaker's screen is still open", controller.get().isFinishing());
    }

    private static final String RESUME = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";
}
