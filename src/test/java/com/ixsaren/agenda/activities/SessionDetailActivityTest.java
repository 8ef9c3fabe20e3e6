package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionDetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void detailsShowTheSessionAndAPostedCommentShowsInTheNextRead() throws Exception {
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
        // reopened, it reads oldest to newest down the screen, ending at the newest
        Views.screenshot(reread, "session_chat_reopened");
        RecyclerView shown = reread.findViewById(R.id.lv_items);
        int newest = top(shown, "See you at the keynote");
        assertTrue(top(shown, "Looking forward to it!") >= 0 && top(shown, "Looking forward to it!") < newest);
        for (int i = 0; i < shown.getChildCount(); i++) assertTrue(shown.getChildAt(i).getTop() <= newest);
    }

    /** The top of the list's laid-out row that shows this text; -1 if none does. */
    private static int top(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (Views.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i).getTop();
        return -1;
    }

    @Test
    public void anUnpaidVirtualAddonShowsWhyInPlaceOfTheLiveStream() throws Exception {
        backend.signIn();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        // The event's virtual add-on is unpaid, so the details show why in place of the live stream row
        String unpaid = detail.getString(R.string.virtualAccess_addonNotPaid);
        BackendRule.await(() -> Views.rows(items).contains(unpaid));
        // at phone size the row is as tall as its words, and the description and the rest show below it on the screen
        Views.screenshot(detail, "session_details_addon_unpaid");
        int warning = 0;
        while (warning < items.getChildCount() && !Views.texts(items.getChildAt(warning)).contains(unpaid)) warning++;
        assertTrue(warning + 1 < items.getChildCount() && items.getChildAt(warning + 1).getTop() < items.getHeight());
    }

    /** The keynote collects stamps: its overview shows the contest, and View prize and rules opens the rules. */
    @Test
    public void theOverviewShowsTheStampContestAndOpensItsRules() throws InterruptedException {
        backend.signIn();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        String prizeAndRules = detail.getString(R.string.agenda_prizeAndRules);
        BackendRule.await(() -> items.getAdapter() != null && Views.row(items, R.id.tv_prize_rules, prizeAndRules) != null);
        View overview = Views.row(items, R.id.tv_prize_rules, prizeAndRules);
        assertTrue(Views.texts(overview.findViewById(R.id.ll_gamification)).contains("Collect stamps to win a prize|0 of 3"));
        Views.tap(overview.findViewById(R.id.tv_prize_rules));
        assertEquals(SessionGamificationContestRulesActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
