package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
