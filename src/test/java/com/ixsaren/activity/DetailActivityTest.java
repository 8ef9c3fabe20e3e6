package com.ixsaren.activity;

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
public class DetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theProfileShowsTheAttendeeTheServerHolds() throws InterruptedException {
        backend.signIn();
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "p2")).setup().get();
        TextView name = profile.findViewById(R.id.text_name);
        BackendRule.await(() -> "Grace Moll".contentEquals(name.getText()));
        assertEquals("CTO", ((TextView) profile.findViewById(R.id.text_jobtitle)).getText().toString());
    }
}
