/*
 * Drives the passcode screen for event e2 against the test backend: a signed-in user first enters
 * a code the server rejects, then one it accepts. The rejected code must show the server's message
 * as a toast and leave the stored account's events at just e1. The accepted code must add e2 to
 * that account.
 */
package com.ixsaren.event.join;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestJoinEventActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWrongPasscodeShowsTheServersMessageAndTheRightOneJoins() throws Exception {
        backend.signIn();
        // As ActivityAction.goToInputEventCode opens it for an event that takes registration codes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestJoinEventActivity.class)
                .putExtra(RequestJoinEventActivity.EVENT_ID, "e2");
        RequestJoinEventActivity join = Robolectric.buildActivity(RequestJoinEventActivity.class, intent).setup().get();
        EditText code = join.findViewById(R.id.edit_passcode);
        Views.screenshot(join, "passcode");
        // This is only a lower bound, so a wider inset still passes.
        assertTrue(Views.textStartDp(code) >= 16);   // the box's words at the sign-in screen's margin, or in from it

        code.setText("HARBOR");
        Views.tap(join.findViewById(R.id.button_verify));
        // await keeps polling until the latest toast matches, since the verify answer does not
        // arrive at once.
        BackendRule.await(() -> "Incorrect passcode.".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must not join: the first stored account still lists only e1.
        assertEquals(List.of("e1"), backend.server.collection("accounts").get(0).get("events"));

        code.setText("open");
        Views.tap(join.findViewById(R.id.button_verify));
        // The same box is reused, and setText replaces the wrong code; the wait ends as soon as e2
        // appears in the account's events.
        BackendRule.await(() -> ((List<?>) backend.server.collection("accounts").get(0).get("events")).contains("e2"));
    }
}
