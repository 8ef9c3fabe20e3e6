package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.fragments.AgendaChatThreadFragment;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.bulletin_board.activities.VirtualAccessActivity;
import com.ixsaren.bulletin_board.fragments.TopicListViewFragment;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment;
import com.ixsaren.event.R;
import com.ixsaren.event.web.EmbeddedVideoHelpers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionDetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void detailsShowTheSessionAndAPostedCommentShowsInTheNextRead() throws InterruptedException {
        backend.signIn();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 0 && Views.texts(Views.bind(items, 0)).contains("Opening Keynote"));
        assertTrue(Views.texts(Views.bind(items, 0)).contains("Main Stage"));

        Views.tap(Views.bind(items, 0).findViewById(R.id.btn_chat));
        Intent comments = shadowOf(detail).getNextStartedActivity();
        AgendaChatThreadActivity thread = Robolectric.buildActivity(AgendaChatThreadActivity.class, comments).setup().get();
        BackendRule.await(() -> Views.rows(thread.findViewById(R.id.lv_items)).contains("Looking forward to it!"));

        ((EditText) thread.findViewById(R.id.etMessageToSend)).setText("See you at the keynote");
        Views.tap(thread.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> backend.server.collection("session_comments").size() == 2);
        Map<String, Object> posted = backend.server.collection("session_comments").get(1);
        assertEquals("s1", posted.get("session_id"));
        assertEquals("See you at the keynote", posted.get("comment"));
        // The session's interactions, as the agenda reads them, count the comment.
        BackendRule.await(() -> SessionInteractionsDAO.getInstance().get("s1") != null && SessionInteractionsDAO.getInstance().get("s1").getTotalCountComment() == 2);

        AgendaChatThreadActivity reread = Robolectric.buildActivity(AgendaChatThreadActivity.class, comments).setup().get();
        BackendRule.await(() -> Views.rows(reread.findViewById(R.id.lv_items)).contains("See you at the keynote"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnpaidLiveStreamShowsWhyAndVirtualAccessTabsShowQuestionsPollsAndChat() throws Exception {
        backend.signIn();
        GetAllEbbMessageTask.executeForEvent("e1");
        BackendRule.await(() -> !GetAllEbbMessageTask.isExecutingForEvent("e1") && TopicDAO.getInstance().get("tq1") != null);
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        // The event's virtual add-on is unpaid, so the details show why in place of the live stream row
        String unpaid = detail.getString(R.string.virtualAccess_addonNotPaid);
        BackendRule.await(() -> Views.rows(items).contains(unpaid));

        // the screen that the live stream row opens in a paid event (its intent as the row builds it) shows the same warning and the session's tabs
        VirtualAccessActivity access = Robolectric.buildActivity(VirtualAccessActivity.class, VirtualAccessActivity.buildFromAgenda(detail, "e1",
                TopicDAO.getInstance().getTopicIDFromType("e1", "session_qa"), "s1", "https://example.com/live/keynote/embed", "Opening Keynote",
                true, true, EmbeddedVideoHelpers.VideoService.Companion.fromString("youtube"))).setup().get();
        assertTrue(Views.texts(access.findViewById(R.id.addon_warning)).contains(unpaid));
        BackendRule.await(() -> shown(access) != null);

        Views.tap(access.findViewById(R.id.right_tab_component));
        BackendRule.await(() -> shown(access) instanceof AgendaChatThreadFragment
                && Views.rows(shown(access).getView().findViewById(R.id.lv_items)).contains("Looking forward to it!"));
        Views.tap(access.findViewById(R.id.center_tab_component));
        BackendRule.await(() -> shown(access) instanceof SessionPollsListFragment);
        Views.tap(access.findViewById(R.id.left_tab_component));
        BackendRule.await(() -> shown(access) instanceof TopicListViewFragment
                && Views.rows(shown(access).getView().findViewById(R.id.items_list)).contains("Will the slides be shared?"));
        Views.screenshot(access, "virtual_access_questions");
    }

    /** The screen that the virtual access tabs show under them. */
    private static Fragment shown(FragmentActivity access) {
        Fragment tabs = access.getSupportFragmentManager().findFragmentById(R.id.parent_fragment);
        return tabs == null ? null : tabs.getChildFragmentManager().findFragmentById(R.id.container);
    }
}
