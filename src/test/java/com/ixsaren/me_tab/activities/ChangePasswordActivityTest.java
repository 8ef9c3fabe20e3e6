/*
 * Robolectric tests of the change-password screen against the backend from BackendRule. submit
 * signs in, opens the screen and checks its title, its three labelled fields and its text margin.
 * It then types the current password, puts the same new password in both new-password fields and
 * taps Submit. One test waits for the screen to finish and reads the new password from the
 * server's accounts collection. The other waits for a toast with the server's error text, and
 * checks that the screen stays open and the stored password is unchanged.
 */
package com.ixsaren.me_tab.activities;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePasswordActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private ChangePasswordActivity submit(String current, String next) throws Exception {
        backend.signIn();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        Views.screenshot(activity, "change_password");
        String shown = Views.texts(activity.findViewById(android.R.id.content));
        // The failure message is the whole joined text, and each label must appear followed by the
        // "|" separator.
        assertTrue(shown, "Change password".equals(activity.getPageTitle()) && shown.contains("Current password|") && shown.contains("New password|") && shown.contains("Retype new password|"));
        assertEquals(16, Views.textStartDp(Views.find(activity.findViewById(R.id.form_container), android.widget.TextView.class)));   // the sign-in screen's margin
        ((IxsarenPasswordInputText) activity.findViewById(R.id.current_password_input)).getAccessor().setText(current);
        ((IxsarenPasswordInputText) activity.findViewById(R.id.new_password_input)).getAccessor().setText(next);
        ((IxsarenPasswordInputText) activity.findViewById(R.id.retype_password_input)).getAccessor().setText(next);
        // The request answers asynchronously, so each caller awaits its own outcome after this
        // returns.
        Views.tap(activity.findViewById(R.id.submit_btn));
        return activity;
    }

    @Test
    public void theRightCurrentPasswordChangesIt() throws Exception {
        ChangePasswordActivity activity = submit("Secret#2026", "Better#2027x");
        // The screen finishing is the sign that the server accepted the change.
        BackendRule.await(activity::isFinishing);
        assertEquals("Better#2027x", backend.server.collection("accounts").get(0).get("password"));
    }

    @Test
    public void aWrongCurrentPasswordAnswersTheServersMessage() throws Exception {
        ChangePasswordActivity activity = submit("nope", "Better#2027x");
        // Until the request answers there is no toast at all, so the test waits for one before
        // reading its text.
        BackendRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Incorrect password.", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        // The seeded account keeps the password it started with.
        assertEquals("Secret#2026", backend.server.collection("accounts").get(0).get("password"));
    }
}
