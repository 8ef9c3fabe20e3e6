package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorTriviaIntroActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void introShowsTheBoothsGame() throws InterruptedException {
        backend.signIn();
        ExhibitorTriviaIntroActivity activity = Robolectric.buildActivity(ExhibitorTriviaIntroActivity.class,
                ExhibitorTriviaIntroActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "ex1")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        BackendRule.await(() -> title.getText().length() > 0);

        assertEquals("Ocean data quiz", title.getText().toString());
        assertEquals("Bluefin", ((TextView) activity.findViewById(R.id.tv_exhibitor_name)).getText().toString());
    }

    @Test
    public void playedAnswersAreScoredAndTheResultsReadBackTheScore() throws InterruptedException {
        backend.signIn();
        Object[] played = new Object[1];
        ExhibitorTriviaTask.INSTANCE.postExhibitorTriviaGame("e1", "ex1", Map.of("eq1", "a1", "eq2", "b2", "eq3", "c2"),
                new ExhibitorTriviaTask.CallbackForGame() {
                    @Override public void onSuccess(Map<String, ?> response) { played[0] = response; }
                    @Override public void onFailure(String msg, String type, String code, Map<String, ?> data) { played[0] = msg; }
                });
        BackendRule.await(() -> played[0] != null);

        Object[] results = new Object[1];
        ExhibitorTriviaTask.INSTANCE.getExhibitorTriviaResults("e1", "ex1", new ExhibitorTriviaTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { results[0] = response; }
            @Override public void onFailure(String msg, String type) { results[0] = msg; }
        });
        BackendRule.await(() -> results[0] != null);
        assertEquals("2", ((Map<?, ?>) ((Map<?, ?>) results[0]).get("summary")).get("score"));   // two of the three right
        assertEquals("yes", ((Map<?, ?>) ((Map<?, ?>) results[0]).get("game")).get("participated"));
    }
}
