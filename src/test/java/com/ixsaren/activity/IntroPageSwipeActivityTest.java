/*
 * Checks the launcher's intro screen in three cases. Signed out, tapping sign up starts the login
 * screen. Laid out at 1080x2340, each of the three launcher buttons is shown, has a size, ends
 * inside the window and holds a label with text. Signed in through BackendRule, just building the
 * screen starts the events list.
 */
package com.ixsaren.activity;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
        Views.tap(intro.findViewById(R.id.btn_signup));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(IxsarenLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Laid out at a phone's size, each way in from the launcher is a button of its own that has a size and shows its word. */
    @Test
    public void theLaunchersButtonsAreLaidOutWithTheirWords() {
        IntroPageSwipeActivity intro = Robolectric.buildActivity(IntroPageSwipeActivity.class).setup().get();
        // Sizes and window positions are read only after this explicit layout at 1080x2340, with
        // the window height fixed.
        Views.layOut(intro.getWindow().getDecorView(), true);
        int[] at = new int[2];
        for (int id : new int[]{R.id.btn_signup, R.id.btn_scan_bizcard, R.id.btn_see_demo}) {
            View button = intro.findViewById(id);
            TextView word = button.findViewById(R.id.ixsaren_ui_label);
            button.getLocationInWindow(at);
            // The bottom edge may be at most 2340, the height layOut gives the window, so a button
            // pushed below the screen fails; the resource entry name tells which button.
            assertTrue(intro.getResources().getResourceEntryName(id), button.isShown() && button.getWidth() > 0 && button.getHeight() > 0
                    && at[1] + button.getHeight() <= 2340 && word.getText().length() > 0 && word.getWidth() > 0);
        }
    }

    @Test
    public void signedInTheStartRestoresTheEventsList() throws InterruptedException {
        backend.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first leaves only what building the intro starts; the intent is read from the
        // application's list, not an activity's.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(IntroPageSwipeActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyEventsListActivity.class.getName(), next.getComponent().getClassName());
    }
}
