package com.ixsaren.event.session_poll.activities;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.session_poll.lists.AnswerPollAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionPollsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listShowsThePollAndAVoteIsCountedOnTheNextRead() throws InterruptedException {
        backend.signIn();
        SessionPollsListActivity activity = openList("Which track interests you most?");
        RecyclerView list = Views.find(activity.getWindow().getDecorView(), RecyclerView.class);
        String oneResponse = RuntimeEnvironment.getApplication().getResources()
                .getQuantityString(R.plurals.sessionPoll_numOfResponse, 1, "1");
        assertFalse(Views.allRows(list).contains(oneResponse));

        // the poll's row opens its answer screen, where an option and the submit button send the vote
        Views.row(list, R.id.tv_title, "Which track interests you most?").findViewById(R.id.ll_detail).performClick();
        AnswerPollAndShowResultActivity answer = Robolectric.buildActivity(AnswerPollAndShowResultActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView options = Views.find(answer.getWindow().getDecorView(), RecyclerView.class);
        BackendRule.await(() -> options.getAdapter() != null && Views.row(options, R.id.radio_btn, "Main") != null);
        Views.row(options, R.id.radio_btn, "Main").findViewById(R.id.root).performClick();
        Views.bindFirst(options, AnswerPollAdapterItem.Type.SubmitBtn.getValue()).findViewById(R.id.btn_submit).performClick();
        BackendRule.await(() -> "1".equals(backend.server.collection("session_polls").get(0).get("responses_count")));

        openList(oneResponse);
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
