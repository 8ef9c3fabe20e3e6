package com.ixsaren.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.MyEventsListActivity;
import com.ixsaren.signin.IxsarenLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroPageSwipeActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void signedOutTheSignUpButtonOpensLogin() {
        IntroPageSwipeActivity intro = Robolectric.buildActivity(IntroPageSwipeActivity.class).setup().get();
        intro.findViewById(R.id.btn_signup).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(IxsarenLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInTheStartRestoresTheEventsList() throws InterruptedException {
        backend.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(IntroPageSwipeActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyEventsListActivity.class.getName(), next.getComponent().getClassName());
    }
}
