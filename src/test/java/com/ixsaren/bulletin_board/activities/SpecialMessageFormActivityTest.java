/*
 * Checks that a question asked from a session's Q&A is posted for that session. The test syncs the
 * event's board and opens topic tq1 as session s1's Q&A. It then follows the Ask button to the
 * question form and submits it. Finally it checks the server's new post and the message stored
 * locally. Static task flags and DAO tables are reset before each test.
 */
package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.event.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SpecialMessageFormActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The tasks' running flags and the board's local store are static and outlive the previous test. */
    @Before
    public void clearStaticState() {
        // The wait in the test reads this flag, so a value left by an earlier test would skew it.
        GetAllEbbMessageTask.setIsExecutingForEvent("e1", false);
        TopicDAO.getInstance().deleteAll();
        TopicMessageDAO.getInstance().deleteAll();
    }

    @Test
    public void askingAQuestionInASessionsQAStoresItForThatSession() throws InterruptedException {
        backend.signIn();
        GetAllEbbMessageTask.executeForEvent("e1");
        // Waits until the sync reports done and topic tq1 is in the local store.
        BackendRule.await(() -> !GetAllEbbMessageTask.isExecutingForEvent("e1") && TopicDAO.getInstance().get("tq1") != null);
        // the session's Q&A as the session details open it; its Ask button opens the question form
        TopicActivity qa = Robolectric.buildActivity(TopicActivity.class, TopicActivity.buildForSessionQA(
                RuntimeEnvironment.getApplication(), "e1", "tq1", "s1", SessionQASessionsListViewModel.Type.Normal)).setup().get();
        Views.tap(qa.findViewById(R.id.post_btn));
        // The form is built from the intent the Q&A screen started, so it carries the extras that
        // the Ask button set.
        Intent form = shadowOf(qa).getNextStartedActivity();
        SpecialMessageFormActivity activity = Robolectric.buildActivity(SpecialMessageFormActivity.class, form).setup().get();
        Views.find(activity.findViewById(R.id.form_container), EditText.class).setText("Is there a recording?");
        // Counted just before submitting, so the new post is the one at index seeded.
        int seeded = backend.server.collection("posts").size();
        // The submit button is reached through the tag on the form's generated submit row.
        Views.tap(activity.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button));

        BackendRule.await(() -> backend.server.collection("posts").size() == seeded + 1);
        Map<?, ?> msg = (Map<?, ?>) backend.server.collection("posts").get(seeded).get("msg");
        assertEquals("Is there a recording?", msg.get("body"));
        assertEquals("s1", ((Map<?, ?>) msg.get("special_msg")).get("session"));
        String id = (String) backend.server.collection("posts").get(seeded).get("id");
        // The message is stored locally only once the server's answer reaches the app, so it is
        // polled.
        BackendRule.await(() -> TopicMessageDAO.getInstance().get(id) != null);
        assertEquals("session_qa_question", TopicMessageDAO.getInstance().get(id).getSpecialType());
    }
}
