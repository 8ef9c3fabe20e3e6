package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionDetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @Config(qualifiers = "w1080dp-h2340dp")   // the window at a phone's size, as Views lays it out: the screen's own layouts are those shown
    public void detailsShowTheSessionAndAPostedCommentShowsInTheNextRead() throws Exception {
        backend.signIn();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 0 && Views.texts(Views.bind(items, 0)).contains("Opening Keynote"));
        assertTrue(Views.texts(Views.bind(items, 0)).contains("Main Stage"));

        // Mira has said more than the screen holds
        for (int i = 1; i <= 40; i++) {
            Map<String, Object> said = new HashMap<>(backend.server.collection("session_comments").get(0));
            String ts = String.valueOf(System.currentTimeMillis() / 1000 - 3600 + i);
            said.putAll(Map.of("id", "cm" + i, "uid", "cm" + i, "comment", "Answer " + i + " from Mira", "ts", ts, "ts_unix", ts));
            backend.server.collection("session_comments").add(said);
        }
        Views.tap(Views.bind(items, 0).findViewById(R.id.btn_chat));
        Intent comments = shadowOf(detail).getNextStartedActivity();
        AgendaChatThreadActivity thread = Robolectric.buildActivity(AgendaChatThreadActivity.class, comments).setup().get();
        RecyclerView list = thread.findViewById(R.id.lv_items);
        BackendRule.await(() -> thread.findViewById(R.id.progress_bar).getVisibility() == View.GONE && Views.rows(list).contains("Answer 40 from Mira"));
        BackendRule.settle();
        Views.screenshot(thread, "session_chat");
        // it opens at the newest; another's comment reads its author above its words, beside the author's picture
        View mira = newestShownWhole(list, "Answer 40 from Mira", "Answer 39 from Mira");
        TextView author = mira.findViewById(R.id.tvUserName);
        Rect name = Views.onScreen(author), words = Views.onScreen(mira.findViewById(R.id.tvSharedText)), pic = Views.onScreen(mira.findViewById(R.id.ivProfilePic));
        assertTrue("Mira Holt".contentEquals(author.getText()) && name.bottom <= words.top && pic.right <= words.left && pic.top < words.bottom);

        ((EditText) thread.findViewById(R.id.etMessageToSend)).setText("See you at the keynote");
        Views.tap(thread.findViewById(R.id.tvSendMessage));
        BackendRule.await(() -> backend.server.collection("session_comments").size() == 42);
        Map<String, Object> posted = backend.server.collection("session_comments").get(41);
        assertEquals("s1", posted.get("session_id"));
        assertEquals("See you at the keynote", posted.get("comment"));
        // The session's interactions, as the agenda reads them, count the comment.
        BackendRule.await(() -> SessionInteractionsDAO.getInstance().get("s1") != null && SessionInteractionsDAO.getInstance().get("s1").getTotalCountComment() == 2);

        AgendaChatThreadActivity reread = Robolectric.buildActivity(AgendaChatThreadActivity.class, comments).setup().get();
        RecyclerView shown = reread.findViewById(R.id.lv_items);
        BackendRule.await(() -> reread.findViewById(R.id.progress_bar).getVisibility() == View.GONE);   // the read answered
        BackendRule.settle();
        // reopened, it reads oldest to newest down the screen, ending at the newest, mine (the read marks my comments):
        // its words at the row's end under "You", as a direct chat names mine, in a bubble of another colour than Mira's
        Views.screenshot(reread, "session_chat_reopened");
        View newest = newestShownWhole(shown, "See you at the keynote", "Answer 40 from Mira");
        author = newest.findViewById(R.id.tvUserName);
        name = Views.onScreen(author);
        words = Views.onScreen(newest.findViewById(R.id.tvSharedText));
        assertTrue(reread.getString(R.string.generic_you).contentEquals(author.getText()) && name.bottom <= words.top && words.left > 1080 / 3 && words.right > 1080 - 40);
        assertNotEquals(Views.bubbleColour(Views.shownRow(shown, "Answer 40 from Mira")), Views.bubbleColour(newest));
    }

    /** The list's laid-out row that shows newest: below the one that shows before, no row below it, whole within the list
     *  and the phone-sized window. */
    private static View newestShownWhole(RecyclerView list, String newest, String before) {
        View row = Views.shownRow(list, newest), above = Views.shownRow(list, before);
        assertTrue(row != null && above != null && above.getTop() < row.getTop());
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(list.getChildAt(i).getTop() <= row.getTop());
        Rect at = Views.onScreen(row);
        assertTrue(row.getTop() >= 0 && row.getBottom() <= list.getHeight() && at.top >= 0 && at.bottom <= 2340);
        return row;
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
