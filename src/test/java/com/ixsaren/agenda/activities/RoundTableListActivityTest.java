package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Round tables: the host of a table (the seed's Onboarding, hosted by the signed-in admin) edits it, posts its shoutout, and messages the hosts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTableListActivityTest {
    /**
     * The tests seed and read the server's collections through this rule, and its await polls a
     * condition until it holds.
     */
    @Rule public BackendRule backend = new BackendRule();
    /**
     * Set in setup; two tests replace it and rows with a freshly built screen, so opened and
     * myTable work on the screen the test last built.
     */
    private RoundTableListActivity list;
    private RecyclerView rows;

    @Before
    public void openTheSessionsTables() throws Exception {
        // The event list and the event detail are loaded before the list screen is built, so the
        // screen starts with the admin's role in place.
        backend.signIn();
        backend.loadMyEvents();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: the admin's role
        BackendRule.await(() -> EventUtil.getIsAdmin("e1"));
        list = Robolectric.buildActivity(RoundTableListActivity.class,
                RoundTableListActivity.build(RuntimeEnvironment.getApplication(), "e1", "s5")).setup().get();
        rows = list.findViewById(R.id.rv_round_table_list);
        // Every test begins only once the Onboarding row is bound, so the tables have loaded.
        BackendRule.await(() -> Views.row(rows, R.id.tv_table_name, "Onboarding") != null);
    }

    /** The next form the list opened of this class (the list first offers a host the edit form on its own). */
    private Intent opened(Class<?> form) {
        // Started intents are taken in order and each one is consumed, so a later call sees only
        // what was started after this match.
        Intent next;
        // When the queue runs out this is null, and reading its component ends the test with an
        // exception.
        do next = shadowOf(list).getNextStartedActivity();
        while (!form.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /**
     * Looks the row up again on every call, because a row bound before an await may no longer be
     * the one on screen; the awaits therefore call this inside their conditions.
     */
    private View myTable(String name) {
        return Views.row(rows, R.id.tv_table_name, name);
    }

    @Test
    public void theSessionsDetailsAndRulesOpenTheSession() {
        // Finds the row by its localized details-and-rules text, then taps that text view itself.
        Views.tap(Views.row(rows, R.id.tv_details_rules, list.getString(R.string.roundTable_detailsAndRules)).findViewById(R.id.tv_details_rules));
        // The started session screen must get the same session id the list was built with.
        assertEquals("s5", opened(SessionDetailActivity.class).getStringExtra("session_id"));
    }

    @Test
    public void aHostEditsTheirTableAndTheListShowsTheNewName() throws Exception {
        Views.screenshot(list, "round_tables");
        myTable("Onboarding").findViewById(R.id.btn_edit_my_table).performClick();
        Intent formIntent = opened(EditRoundTableFormActivity.class);
        EditRoundTableFormActivity form = Robolectric.buildActivity(EditRoundTableFormActivity.class, formIntent).setup().get();
        TextView name = form.findViewById(R.id.actv_name);
        assertEquals("Onboarding", name.getText().toString());
        name.setText("Onboarding at scale");
        ((TextView) form.findViewById(R.id.actv_title)).setText("Staff Engineer");
        Views.screenshot(form, "round_table_edit");
        form.findViewById(R.id.btn_save).performClick();

        // The second seeded table is the one edited here; the await below waits for the save to
        // reach it.
        Map<String, Object> table = backend.server.collection("round_tables").get(1);
        BackendRule.await(() -> "Onboarding at scale".equals(table.get("name")));
        assertEquals("Staff Engineer", ((Map<?, ?>) table.get("host")).get("title"));
        BackendRule.await(form::isFinishing);
        // Robolectric does not deliver a finished activity's result to the activity that started
        // it, so the test passes RESULT_OK to the list by hand.
        shadowOf(list).receiveResult(formIntent, Activity.RESULT_OK, null);
        BackendRule.await(() -> myTable("Onboarding at scale") != null);
    }

    @Test
    public void aHostPostsTheTablesShoutoutAndTheTableThenOffersToViewIt() throws Exception {
        myTable("Onboarding").findViewById(R.id.btn_post_shoutout).performClick();
        Intent formIntent = opened(RoundTableShoutoutActivity.class);
        RoundTableShoutoutActivity form = Robolectric.buildActivity(RoundTableShoutoutActivity.class, formIntent).setup().get();
        ((TextView) form.findViewById(R.id.actv_topic)).setText("Your first week");
        ((TextView) form.findViewById(R.id.actv_desc)).setText("Bring one question.");
        Views.screenshot(form, "round_table_shoutout");
        form.findViewById(R.id.btn_post).performClick();

        List<Map<String, Object>> topics = backend.server.collection("topics");
        // The newest topic is the posted shoutout, and the table must point at that topic's id.
        BackendRule.await(() -> "Your first week".equals(topics.get(topics.size() - 1).get("title")));
        Object shoutout = topics.get(topics.size() - 1).get("id");
        assertEquals(shoutout, ((Map<?, ?>) backend.server.collection("round_tables").get(1).get("shoutout")).get("id"));
        BackendRule.await(form::isFinishing);
        shadowOf(list).receiveResult(formIntent, Activity.RESULT_OK, null);
        String view = list.getString(R.string.home_roundTableList_btn_viewShoutout);
        // With the shoutout posted, the same button's label changes from post to view.
        BackendRule.await(() -> view.equals(((IxsarenButton) myTable("Onboarding").findViewById(R.id.btn_post_shoutout)).getLabel()));

        // Only the tables path is reset, so the sync below reaches the server instead of being
        // held back by the limit.
        FrequencyControllerInterceptor.reset("/event/round_table/tables/");   // the next read of the tables (past the minute's limit) keeps it
        list.mViewModel.syncWithServer();
        // The label is checked only after the sync ends, so it reflects the server's copy and not
        // the state left in memory.
        BackendRule.await(() -> !list.mViewModel.isSyncing().getValue());
        assertEquals(view, ((IxsarenButton) myTable("Onboarding").findViewById(R.id.btn_post_shoutout)).getLabel());
    }

    /** Once the session is on, the host's Join my table seats them at it (the stand-in's participants). */
    @Test
    public void onceTheSessionIsOnAHostJoinsTheirTable() throws Exception {
        // Times are unix seconds. Starting one minute back and ending an hour ahead makes the
        // session under way, for example now 1000 gives 940 to 4600.
        long now = System.currentTimeMillis() / 1000;
        backend.server.collection("sessions").stream().filter(s -> "s5".equals(s.get("id"))).forEach(s -> {
            // Both values are stored as strings, the same form as the seeded sessions.
            s.put("start_unix", String.valueOf(now - 60));
            s.put("end_unix", String.valueOf(now + 3600));
        });
        FrequencyControllerInterceptor.reset();   // the session's next read (within the minute's limit) shows it on
        list = Robolectric.buildActivity(RoundTableListActivity.class,
                RoundTableListActivity.build(RuntimeEnvironment.getApplication(), "e1", "s5")).setup().get();
        rows = list.findViewById(R.id.rv_round_table_list);
        // The join button is tapped only once it is enabled; the await waits for that on the
        // reopened screen.
        BackendRule.await(() -> myTable("Onboarding") != null && ((IxsarenButton) myTable("Onboarding").findViewById(R.id.btn_join_my_table)).getIsEnabled());
        Views.tap(myTable("Onboarding").findViewById(R.id.btn_join_my_table));
        List<Map<String, Object>> seated = backend.server.collection("round_table_participants");
        // Seated means a participant row for p1 at table rt2.
        BackendRule.await(() -> seated.stream().anyMatch(p -> "p1".equals(p.get("pid")) && "rt2".equals(p.get("table_id"))));
        // The app's own flag for the session must also record the join.
        BackendRule.await(() -> EventUtil.getRoundTableHaveJoinedTable("s5"));
    }

    /** The session's sponsor banner, shown again in another row's holder once its row scrolled off, shows its sponsor there. */
    @Test
    public void theSessionsSponsorShowsAgainWhenItsRowComesBackInAnotherHolder() throws Exception {
        // Giving s5 the sponsor sp1 makes it match the banner entry stored below.
        backend.server.collection("sessions").stream().filter(s -> "s5".equals(s.get("id"))).forEach(s -> s.put("sponsor_ids", List.of("sp1")));
        // the event's sponsor banners as the app reads them (nothing of this build stores them)
        IxsarenApplication.getDefaultSharedPreferences().edit().putString("event_sponsor_banner_info_e1",
                "[{\"id\":\"sp1\",\"name\":\"Kestrel\",\"label\":\"Platinum\",\"image_url\":\"\"}]").apply();
        FrequencyControllerInterceptor.reset();   // the session's next read (within the minute's limit) brings its sponsor
        ActivityController<RoundTableListActivity> screen = Robolectric.buildActivity(RoundTableListActivity.class,
                RoundTableListActivity.build(RuntimeEnvironment.getApplication(), "e1", "s5")).setup();
        rows = screen.get().findViewById(R.id.rv_round_table_list);
        // The view type of the session row, the row that carries the banner.
        int session = com.ixsaren.agenda.lists.list.RoundTableListAdapterItem.Type.ROUND_TABLE_SESSION.getValue();
        // The wait includes the banner being visible, not only the row being bound.
        BackendRule.await(() -> Views.bindFirst(rows, session) != null
                && Views.bindFirst(rows, session).findViewById(R.id.banner_layout_view).getVisibility() == View.VISIBLE);
        BackendRule.settle();
        // Each bindFirst call binds the row again into a holder, so the two checks read two
        // bindings of the same position.
        View first = Views.bindFirst(rows, session);
        BackendRule.await(() -> "Kestrel".contentEquals(((TextView) first.findViewById(R.id.banner_layout_view).findViewById(R.id.tv_name)).getText()));
        View again = Views.bindFirst(rows, session);   // the row back on the screen in another holder
        BackendRule.await(() -> "Kestrel".contentEquals(((TextView) again.findViewById(R.id.banner_layout_view).findViewById(R.id.tv_name)).getText()));
        // Pausing ends the test with the banner's rotation stopped, as the comment says.
        screen.pause();   // the banner's turns stop with the screen
    }

    @Test
    public void anAdminMessagesTheSessionsHosts() throws Exception {
        // Uses the list from setup; the session row holds the message-hosts button.
        View session = Views.bindFirst(rows, com.ixsaren.agenda.lists.list.RoundTableListAdapterItem.Type.ROUND_TABLE_SESSION.getValue());
        session.findViewById(R.id.btn_message_hosts).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message field is found by its type inside the dialog's window.
        Views.find(dialog.getWindow().getDecorView(), EditText.class).setText("Please be at your tables by 11.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Sending shows up as a new reminder on the server, so the test waits until the list is
        // not empty.
        List<Map<String, Object>> sent = backend.server.collection("round_table_reminders");
        BackendRule.await(() -> !sent.isEmpty());
        assertEquals("Please be at your tables by 11.", sent.get(0).get("message"));
        // The reminder goes to every host, shown by the target value all.
        assertEquals("all", sent.get(0).get("target"));
    }
}
