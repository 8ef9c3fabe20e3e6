package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.util.BatchUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The tasks' running flags and the board's local store are static and outlive the previous test. */
    @Before
    public void clearStaticState() {
        GetAllEbbMessageTask.setIsExecutingForEvent("e1", false);
        TopicDAO.getInstance().deleteAll();
        TopicMessageDAO.getInstance().deleteAll();
    }

    @Test
    public void theTopicsListShowsTheSeededTopicsAndOpensTheJobBoard() throws Exception {
        backend.signIn();
        TopicsListActivity activity = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.topics_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        assertNotNull(Views.row(list, R.id.topic_title, "Introduce yourself"));
        assertNotNull(Views.row(list, R.id.topic_title, "Session Q&A"));
        // a topic's count and its new count leave out its header post: Introduce yourself, once its messages are in, counts Mira's one
        BackendRule.await(() -> BatchUtil.getEbbInitialBatchCompleted("e1"));
        BackendRule.settle();   // the batch's last broadcast read
        BackendRule.await(() -> Views.texts(Views.row(list, R.id.topic_title, "Introduce yourself")).contains("Hi all, I'm Mira"));
        String intro = ((TextView) Views.row(list, R.id.topic_title, "Introduce yourself").findViewById(R.id.topic_nb_replies)).getText().toString();
        assertTrue(intro, intro.startsWith("1 message (1 NEW)"));
        Views.screenshot(activity, "topics_list");
        String qa = ((TextView) Views.row(list, R.id.topic_title, "Session Q&A").findViewById(R.id.topic_last_reply_at)).getText().toString();
        assertTrue(qa, qa.endsWith("days ago"));                                                        // Linus asked before the seed's day
        assertFalse(activity.findViewById(R.id.btn_unblock).isShown());                                 // ada is not blocked

        Views.tap(Views.row(list, R.id.topic_title, "Job Board").findViewById(R.id.root_layout));
        TopicActivity jobs = Robolectric.buildActivity(TopicActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();                                                                   // the bar's menu, with its search
        Views.screenshot(jobs, "job_board");
        assertNotNull(Views.find(jobs.getWindow().getDecorView(), SearchView.class));
    }

    /** Opened while the board's first batch runs (the event's start begins it), right after its topics came in, the list
     *  reads each topic's newest post from the topic itself: Mira's reply and the speakers' meetup, of three days ago, also
     *  after the task's topics-only broadcast; opened again once the batch is kept, it reads them from the kept posts, as does
     *  Grace's after Ada's sign-out. */
    @Test
    public void theListOpenedBeforeTheBoardsMessagesReadsEachTopicsLastPost() throws Exception {
        backend.signIn();
        readsEachTopicsLastPost("topics_list_during_sync", "topics_list_after_sync");
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        readsEachTopicsLastPost("topics_list_during_sync_second_account", "topics_list_after_sync_second_account");
    }

    private void readsEachTopicsLastPost(String during, String after) throws Exception {
        GetAllEbbMessageTask.executeForEvent("e1");
        BackendRule.await(() -> !TopicDAO.getInstance().select("e1").isEmpty());
        // its first read, as it starts: the board's answers reach it on the main thread, which runs none of them meanwhile
        ActivityController<TopicsListActivity> screen = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).create().start().postCreate(null).resume();
        assertEquals("Last reply 3 days ago|Last meetup 3 days ago|Hi all, I'm Mira, a designer.|Harbor walk", lastPosts(screen.get()));
        // the task's topics-only broadcast, read while its messages' answer waits (the batch pending): the list reads so still
        LocalBroadcastManager.getInstance(screen.get()).sendBroadcastSync(new Intent(GetAllEbbMessageTask.GET_ALL_EBB_MESSAGES_TASK_RESULT));
        assertEquals("Last reply 3 days ago|Last meetup 3 days ago|Hi all, I'm Mira, a designer.|Harbor walk", lastPosts(screen.get()));
        Views.screenshot(screen.visible().get(), during);
        // the board's first batch kept (its posts stored): opened again, the list reads the batch done before its own sync's
        // answers come
        BackendRule.await(() -> BatchUtil.getEbbInitialBatchCompleted("e1"));
        BackendRule.settle();
        screen.pause().stop().destroy();
        ActivityController<TopicsListActivity> again = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).create().start().postCreate(null).resume();
        assertEquals("Last reply 3 days ago|Last meetup 3 days ago|Hi all, I'm Mira, a designer.|Harbor walk", lastPosts(again.get()));
        Views.screenshot(again.visible().get(), after);
        BackendRule.settle();   // its own sync's answers kept before the account signs out
    }

    /** Introduce yourself's and Speaker meetups' last reply times and previews, as the list shows them. */
    private static String lastPosts(TopicsListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.topics_list);
        View intro = Views.row(list, R.id.topic_title, "Introduce yourself"), meetups = Views.row(list, R.id.topic_title, "Speaker meetups");
        return ((TextView) intro.findViewById(R.id.topic_last_reply_at)).getText() + "|" + ((TextView) meetups.findViewById(R.id.topic_last_reply_at)).getText()
                + "|" + ((TextView) intro.findViewById(R.id.topic_content_preview)).getText() + "|" + ((TextView) meetups.findViewById(R.id.topic_content_preview)).getText();
    }

    /** Create topic posts the form's topic, which the list then shows, and which opens with its header (description and Follow). */
    @Test
    public void theCreateButtonPostsANewTopicThatTheListThenShows() throws Exception {
        backend.signIn();
        ActivityController<TopicsListActivity> screen = Robolectric.buildActivity(TopicsListActivity.class,
                TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup();
        TopicsListActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.topics_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        int topics = backend.server.collection("topics").size();
        Views.tap(activity.findViewById(R.id.create_topic_btn));

        TopicFormActivity form = Robolectric.buildActivity(TopicFormActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, form.findViewById(R.id.btn_delete).getVisibility());   // a new topic has nothing to delete
        ((IxsarenInputText) form.findViewById(R.id.input_title)).getAccessor().setText("Lunch buddies");
        ((IxsarenInputText) form.findViewById(R.id.input_description)).getAccessor().setText("Who wants to eat together?");
        // Invite people (its label inside its tap area) opens the people picker
        Views.tap(form.findViewById(R.id.btn_invite_people));
        assertEquals(InvitePeopleActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Views.tap(form.findViewById(R.id.btn_post));
        BackendRule.await(form::isFinishing);
        assertEquals(topics + 1, backend.server.collection("topics").size());

        screen.pause().stop().restart().start().resume();
        BackendRule.await(() -> Views.row(list, R.id.topic_title, "Lunch buddies") != null);
        BackendRule.settle();   // its header post stored too
        String created = Views.texts(Views.row(list, R.id.topic_title, "Lunch buddies"));   // nobody wrote in it: no message count
        assertFalse(created, created.contains("message"));
        Views.screenshot(activity, "topics_list_new_topic");
        // the new topic opens with its header: its description and Follow
        Views.tap(Views.row(list, R.id.topic_title, "Lunch buddies").findViewById(R.id.root_layout));
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView messages = topic.findViewById(R.id.lv_items);
        BackendRule.await(() -> messages.getAdapter() != null && Views.row(messages, R.id.following_btn_text, "Follow") != null);
        assertEquals("Who wants to eat together?", ((TextView) Views.row(messages, R.id.following_btn_text, "Follow").findViewById(R.id.topic_description)).getText().toString());
        Views.screenshot(topic, "new_topic_header");
        assertEquals(16, Views.textStartDp(Views.shownRow(messages, "Who wants to eat together?").findViewById(R.id.topic_description)));   // as the header's buttons' words
    }
}
