package com.ixsaren.event.session_poll.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.attendees.models.AttendeeCategoriesDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment;
import com.ixsaren.event.session_poll.lists.AnswerPollAdapterItem;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.event.tasks.GetSessionModeratorSessionsTask;
import com.ixsaren.util.EventUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SessionPollsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listShowsThePollAndAVoteIsCountedOnTheNextRead() throws Exception {
        backend.signIn("grace@example.com");   // an attendee: the poll shows her its results once she answered
        SessionPollsListActivity activity = openList("Which track interests you most?");
        RecyclerView list = Views.find(activity.getWindow().getDecorView(), RecyclerView.class);
        String oneResponse = RuntimeEnvironment.getApplication().getResources()
                .getQuantityString(R.plurals.sessionPoll_numOfResponse, 1, "1");
        assertFalse(Views.allRows(list).contains(oneResponse));

        // the poll's row opens its answer screen, where an option and the submit button send the vote; its results follow, a bar and a count for each option
        AnswerPollAndShowResultActivity answer = answer(activity, "Main");
        BackendRule.await(() -> "1".equals(backend.server.collection("session_polls").get(0).get("responses_count")));
        View[] bars = results(answer);
        assertEquals("1/1", ((TextView) bars[0].findViewById(R.id.tv_count)).getText().toString());
        assertEquals(100, ((ProgressBar) bars[0].findViewById(R.id.progress_bar)).getProgress());
        assertEquals("0/1", ((TextView) bars[1].findViewById(R.id.tv_count)).getText().toString());
        BackendRule.settle();
        Views.screenshot(answer, "poll_result");
        openList(oneResponse);

        // Ada, signed in after, is still asked for her own answer; her row, an organizer's, offers its results once, 16dp in
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");
        BackendRule.await(() -> EventUtil.getIsAdmin("e1"));
        SessionPollsListActivity ada = openList(activity.getString(R.string.sessionPoll_answerThisPoll));
        BackendRule.settle();
        Views.screenshot(ada, "polls_list_organizer");
        RecyclerView adaList = Views.find(ada.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(16, Views.textStartDp(Views.shownRow(adaList, "Which track interests you most?").findViewById(R.id.tv_title)));
        for (int i = 0; i < adaList.getChildCount(); i++) {   // its headers too, at the same margin
            TextView label = adaList.getChildAt(i).findViewById(R.id.tv_label);
            if (label != null) assertEquals(16, Views.textStartDp(label));
        }
        bars = results(answer(ada, "Mobile"));   // her answer counts beside Grace's
        assertEquals("1/2", ((TextView) bars[0].findViewById(R.id.tv_count)).getText().toString());
        assertEquals("1/2", ((TextView) bars[1].findViewById(R.id.tv_count)).getText().toString());
        ada = openList(activity.getResources().getQuantityString(R.plurals.sessionPoll_numOfResponse, 2, "2"));
        BackendRule.settle();
        Views.screenshot(ada, "polls_list_organizer_answered");
        String row = Views.texts(Views.shownRow(Views.find(ada.getWindow().getDecorView(), RecyclerView.class), "Which track interests you most?"));
        assertEquals(row, 1, row.split("View results", -1).length - 1);
        // and Grace still sees the results, both answers counted
        backend.signIn("grace@example.com");
        SessionPollsListActivity grace = openList("Which track interests you most?");
        BackendRule.settle();
        bars = results(answer(grace, null));
        assertEquals("1/2", ((TextView) bars[0].findViewById(R.id.tv_count)).getText().toString());
    }

    /** Opens the poll from the list's row; with an option, picks it and submits (the results follow). */
    private static AnswerPollAndShowResultActivity answer(SessionPollsListActivity activity, String option) throws Exception {
        RecyclerView list = Views.find(activity.getWindow().getDecorView(), RecyclerView.class);
        Views.row(list, R.id.tv_title, "Which track interests you most?").findViewById(R.id.ll_detail).performClick();
        AnswerPollAndShowResultActivity answer = Robolectric.buildActivity(AnswerPollAndShowResultActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        if (option == null) return answer;
        RecyclerView options = Views.find(answer.getWindow().getDecorView(), RecyclerView.class);
        BackendRule.await(() -> options.getAdapter() != null && Views.row(options, R.id.radio_btn, option) != null);
        Views.screenshot(answer, "answer_poll");
        assertEquals(16, Views.textStartDp(Views.shownRow(options, "Which track interests you most?").findViewById(R.id.tv_poll_title)));   // at the sign-in screen's margin
        Views.row(options, R.id.radio_btn, option).findViewById(R.id.root).performClick();
        Views.bindFirst(options, AnswerPollAdapterItem.Type.SubmitBtn.getValue()).findViewById(R.id.btn_submit).performClick();
        return answer;
    }

    /** The results' bars, Main's and Mobile's, once the screen shows them. */
    private static View[] results(AnswerPollAndShowResultActivity answer) throws InterruptedException {
        View[] bars = new View[2];
        BackendRule.await(() -> {
            RecyclerView results = answer.findViewById(R.id.rv_list);
            return results != null && results.getAdapter() != null && (bars[0] = Views.row(results, R.id.tv_option, "Main")) != null
                    && (bars[1] = Views.row(results, R.id.tv_option, "Mobile")) != null;
        });
        return bars;
    }

    /** Add poll: the form posts the typed poll once and closes, and the list shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAddedPollIsPostedOnceAndItsFormCloses() throws Exception {
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: the organizer's role, who adds the event's polls
        BackendRule.await(() -> EventUtil.getIsAdmin("e1"));
        GetAttendeeListTask.executeForEvent("e1");   // as the home tab does: the attendee categories a poll goes to
        BackendRule.await(() -> !AttendeeCategoriesDAO.getInstance().getCategoriesBreakdown("e1").isEmpty());
        SessionPollsListActivity activity = openList("Which track interests you most?");
        Views.tap(activity.findViewById(R.id.btn_add_poll));
        AddPollFormActivity form = Robolectric.buildActivity(AddPollFormActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) form.findViewById(R.id.et_poll_question)).setText("Lunch or dinner?");
        RecyclerView options = form.findViewById(R.id.rv_poll_answer_options);
        ((TextView) Views.bind(options, 0).findViewById(R.id.et_answer_option)).setText("Lunch");
        ((TextView) Views.bind(options, 1).findViewById(R.id.et_answer_option)).setText("Dinner");
        Views.tap(Views.bind(form.findViewById(R.id.rv_particpants), 0).findViewById(R.id.cb_participant));
        Views.screenshot(form, "add_poll_form");
        assertEquals(16, Views.textStartDp(form.findViewById(R.id.particpants_label)));   // at the sign-in screen's margin
        // each field has its word right above it: the question, when the poll opens, who sees its results
        String words = Views.texts(form.findViewById(R.id.sv_main));
        assertTrue(words, words.contains("|Question|Lunch or dinner?|") && words.contains(form.getString(R.string.sessionPoll_openTime) + "|" + form.getString(R.string.agenda_happeningNow))
                && words.contains(form.getString(R.string.sessionPoll_resultVisibility) + "|" + form.getString(R.string.sessionPoll_respondedAndViewResults)));
        int polls = backend.server.collection("session_polls").size();
        Views.tap(form.findViewById(R.id.bt_submit));
        BackendRule.await(form::isFinishing);
        assertEquals(polls + 1, backend.server.collection("session_polls").size());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        openList("Lunch or dinner?");
    }

    /** A session's first poll: the form it is added in closes, and the list shows the poll in place of its "No polls yet". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSessionsFirstPollTakesThePlaceOfItsEmptyScreen() throws Exception {
        backend.signIn();
        GetSessionModeratorSessionsTask.INSTANCE.execute("e1");   // as entering the event does for a moderator: the sessions I moderate (s1)
        BackendRule.await(() -> EventUtil.getSessionModeratorSessionIDs("e1").contains("s1"));
        SessionPollsListActivity activity = Robolectric.buildActivity(SessionPollsListActivity.class, SessionPollsListActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "s1", SessionPollsListFragment.Type.SessionPolls)).setup().get();
        String none = activity.getString(R.string.sessionPoll_emptyScreen_title);
        BackendRule.await(() -> Views.texts(activity.getWindow().getDecorView()).contains(none));
        Views.screenshot(activity, "session_polls_none");
        Views.tap(activity.findViewById(R.id.btn_add_poll));
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddPollFormActivity form = Robolectric.buildActivity(AddPollFormActivity.class, formIntent).setup().get();
        ((TextView) form.findViewById(R.id.et_poll_question)).setText("Questions before the break?");
        Views.screenshot(form, "add_session_poll_form");
        assertTrue(Views.texts(form.findViewById(R.id.sv_main)).contains("|" + form.getString(R.string.sessionPoll_promptUser) + "|Yes|No|"));   // the Yes/No pair's question
        RecyclerView options = form.findViewById(R.id.rv_poll_answer_options);
        ((TextView) Views.bind(options, 0).findViewById(R.id.et_answer_option)).setText("Yes");
        ((TextView) Views.bind(options, 1).findViewById(R.id.et_answer_option)).setText("No");
        Views.tap(form.findViewById(R.id.bt_submit));
        BackendRule.await(form::isFinishing);
        shadowOf(activity).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.rv_polls_list);
        BackendRule.await(() -> Views.rows(list).contains("Questions before the break?"));
        Views.screenshot(activity, "session_polls_first_poll");
        assertFalse(Views.texts(activity.getWindow().getDecorView()).contains(none));
    }

    /** A plain attendee (no organizer role, not the session's speaker or moderator) is shown no "Add poll", on the event's polls nor on a session's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlainAttendeeSeesNoAddPoll() throws Exception {
        backend.signIn("grace@example.com");
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: her roles (none)
        GetSessionModeratorSessionsTask.INSTANCE.execute("e1");
        BackendRule.settle();
        SessionPollsListActivity all = openList("Which track interests you most?");
        String addPoll = all.getString(R.string.sessionPoll_addPoll);
        assertFalse(Views.texts(all.getWindow().getDecorView()).contains(addPoll));
        SessionPollsListActivity session = Robolectric.buildActivity(SessionPollsListActivity.class, SessionPollsListActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "s3", SessionPollsListFragment.Type.SessionPolls)).setup().get();
        BackendRule.await(() -> Views.texts(session.getWindow().getDecorView()).contains(session.getString(R.string.sessionPoll_emptyScreen_title)));
        Views.screenshot(session, "session_polls_attendee");
        assertFalse(Views.texts(session.getWindow().getDecorView()).contains(addPoll));
    }

    /** Opens the list and waits until it shows this text (the cached rows come first, the server's next). */
    private SessionPollsListActivity openList(String shows) throws InterruptedException {
        SessionPollsListActivity activity = Robolectric.buildActivity(SessionPollsListActivity.class,
                SessionPollsListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = Views.find(activity.getWindow().getDecorView(), RecyclerView.class);
        BackendRule.await(() -> Views.allRows(list).contains(shows));
        return activity;
    }
}
