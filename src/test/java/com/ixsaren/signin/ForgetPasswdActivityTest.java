/*
 * Drives the password-reset flow end to end against the backend rule's server. The forgot-password
 * screen is opened for one email, and the code the server recorded for that email is typed in.
 * Continue hands over to the set-password screen, where the new password is submitted. The test
 * then checks the stored account and signs in with the new password through the sign-in task, so
 * the screens and the server state must agree.
 */
package com.ixsaren.signin;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;
import com.ixsaren.signin.network.SignInTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForgetPasswdActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static final String EMAIL = "ada@example.com";

    @Test
    public void theEmailedCodeLetsTheUserSetANewPasswordThatSignsIn() throws Exception {
        ForgetPasswdActivity forget = Robolectric.buildActivity(ForgetPasswdActivity.class,
                ForgetPasswdActivity.build(RuntimeEnvironment.getApplication(), EMAIL)).setup().get();
        // Building the screen is expected to request the code, and waiting until the server holds
        // it keeps the lookup below from reading null.
        BackendRule.await(() -> backend.server.lastCode(EMAIL) != null);
        Views.screenshot(forget, "forgot_password");   // the message and the labelled code box, then Continue and Resend
        assertTrue(Views.onScreen(forget.findViewById(R.id.description)).left > 0);   // the sign-in screen's side padding
        String shown = Views.texts(forget.findViewById(android.R.id.content));
        // Views.texts ends each shown text with a pipe, as the exact match against "No messages
        // yet|" elsewhere shows. The escaped pipes separate the texts, and .* absorbs any texts in
        // between.
        assertTrue(shown, shown.matches("We sent a verification code to ada@example.com. Please check your email.\\|Enter the verification code\\|.*Continue\\|Resend\\|"));
        ((IxsarenInputText) forget.findViewById(R.id.verification_code_input)).getAccessor().setText(backend.server.lastCode(EMAIL));
        Views.tap(forget.findViewById(R.id.btn_continue));
        // The next screen starts after an asynchronous step, so its start is awaited rather than
        // read at once.
        BackendRule.await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(SetPasswdActivity.class.getName(), next.getComponent().getClassName());

        SetPasswdActivity set = Robolectric.buildActivity(SetPasswdActivity.class, next).setup().get();
        Views.screenshot(set, "reset_password");
        assertTrue(Views.onScreen(set.findViewById(R.id.email_input)).left > 0);
        shown = Views.texts(set.findViewById(android.R.id.content));
        assertTrue(shown, shown.matches("Email address\\|ada@example.com\\|.*New password\\|.*Retype new password\\|.*Confirm\\|"));
        ((IxsarenPasswordInputText) set.findViewById(R.id.new_password_input)).getAccessor().setText("Quay#Side2027");
        ((IxsarenPasswordInputText) set.findViewById(R.id.retype_password_input)).getAccessor().setText("Quay#Side2027");
        Views.tap(set.findViewById(R.id.submit_btn));
        BackendRule.await(set::isFinishing);
        // Checks the server record directly. It reads the first stored account, so it relies on
        // the reset account being first in that collection.
        assertEquals("Quay#Side2027", backend.server.collection("accounts").get(0).get("password"));

        // A one-slot array lets the anonymous callback hand back a result, since captured locals
        // must be effectively final. On failure the slot gets the message, so an unexpected
        // failure shows as that text in the assertion below.
        Object[] answer = new Object[1];
        SignInTask.INSTANCE.signIn(EMAIL, "Quay#Side2027", null, null, new SignInTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response.get("result"); }
            @Override public void onFailure(String msg, String type, String code, Map<String, ?> data) { answer[0] = msg; }
        });
        BackendRule.await(() -> answer[0] != null);
        assertEquals("success", answer[0]);
    }
}
