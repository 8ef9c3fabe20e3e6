package com.ixsaren.event.session_poll.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.session_poll.network.SessionPoll;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionPollsListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listShowsThePollAndAVoteIsCountedOnTheNextRead() throws InterruptedException {
        backend.signIn();
        String texts = openList("Which track interests you most?");
        String oneResponse = RuntimeEnvironment.getApplication().getResources()
                .getQuantityString(R.plurals.sessionPoll_numOfResponse, 1, "1");
        assertFalse(texts, texts.contains(oneResponse));

        // The answer screen's rows (answer_poll_item_* layouts) are placeholders without their views, so the vote is
        // sent through the task its submit button calls (AnswerPollViewModel.sendPollResponse).
        Object[] answer = new Object[1];
        SessionPoll.INSTANCE.sendPollResponse("e1", "sp1", Collections.singletonList("Main"), false, new SessionPoll.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String msg, String type) { answer[0] = msg; }
        });
        BackendRule.await(() -> answer[0] != null);
        assertEquals("1", backend.server.collection("session_polls").get(0).get("responses_count"));

        openList(oneResponse);
    }

    /** Opens the list and waits until it shows this text (the cached rows come first, the server's next). */
    private String openList(String shows) throws InterruptedException {
        SessionPollsListActivity activity = Robolectric.buildActivity(SessionPollsListActivity.class,
                SessionPollsListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = Views.find(activity.getWindow().getDecorView(), RecyclerView.class);
        BackendRule.await(() -> Views.allRows(list).contains(shows));
        return Views.allRows(list);
    }
}
