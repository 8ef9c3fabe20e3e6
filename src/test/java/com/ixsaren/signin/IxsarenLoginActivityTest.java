/*
 * Covers the screens that lead into sign-in. It opens sign-in for an event that takes registration
 * IDs and follows that link, and it walks from the intro screen through the email step to the
 * password step and its Forgot password? link. It also checks that Forgot password? carries a
 * typed email when the sign-in screen was opened without one. Each next screen is built from the
 * intent the previous tap actually started, so every check follows the real launch path.
 */
package com.ixsaren.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.activity.IntroPageSwipeActivity;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class IxsarenLoginActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Signed out, Join on an explored event that takes registration IDs opens sign-in with "Use a registration ID instead". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEventThatTakesRegistrationIdsOffersThemAtSignIn() throws Exception {
        // Built with an event id, as Join would start it, so the registration-ID option is part of
        // the screen recorded in the screenshot below.
        IxsarenLoginActivity login = Robolectric.buildActivity(IxsarenLoginActivity.class,
                IxsarenLoginActivity.build(RuntimeEnvironment.getApplication(), "e2")).setup().get();
        // no code of the app signs in with LinkedIn, so its button stays hidden
        assertEquals(View.GONE, login.findViewById(R.id.component_ln).getVisibility());
        Views.screenshot(login, "sign_in");
        // The tap starts the next screen synchronously, so its intent is read without waiting.
        Views.tap(login.findViewById(R.id.tv_use_registration_id));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EnterRegistrationIDActivity.class.getName(), next.getComponent().getClassName());
        EnterRegistrationIDActivity enter = Robolectric.buildActivity(EnterRegistrationIDActivity.class, next).setup().get();
        assertTrue(Views.texts(enter.findViewById(android.R.id.content)).contains("Registration ID|"));
    }

    /** From the launcher, the email and the sign-in's fields show their labels, and Forgot password? opens its screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fromTheStartTheSignInFieldsShowTheirLabels() throws Exception {
        IntroPageSwipeActivity intro = Robolectric.buildActivity(IntroPageSwipeActivity.class).setup().get();
        Views.tap(intro.findViewById(R.id.btn_signup));
        // Views.started is given the expected class, and the intent it returns is used to build
        // that screen.
        IxsarenLoginActivity login = Robolectric.buildActivity(IxsarenLoginActivity.class, Views.started(intro, IxsarenLoginActivity.class)).setup().get();
        assertTrue(Views.texts(login.findViewById(android.R.id.content)).contains("Email address|"));
        ((IxsarenInputText) login.findViewById(R.id.wit_email)).getAccessor().setText("ada@example.com");
        Views.tap(login.findViewById(R.id.text_continue_btn));
        IxsarenSigninActivity signin = Robolectric.buildActivity(IxsarenSigninActivity.class, Views.started(login, IxsarenSigninActivity.class)).setup().get();
        Views.screenshot(signin, "sign_in_password");
        String shown = Views.texts(signin.findViewById(android.R.id.content));
        // Unlike most patterns here this one ends with .*, so texts shown after Forgot password?
        // do not break the match.
        assertTrue(shown, shown.matches("Email address\\|ada@example.com\\|.*Password\\|.*Continue\\|Forgot password\\?\\|.*"));
        Views.tap(signin.findViewById(R.id.text_forget_passwd));
        // Only the start of the forgot-password screen is checked; its content is covered by
        // ForgetPasswdActivityTest.
        Views.started(signin, ForgetPasswdActivity.class);
    }

    /** Opened with no email passed, Forgot password? takes the email typed on the sign-in screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forgotPasswordTakesTheTypedEmailWhenNoneWasPassed() throws Exception {
        // A plain intent with no email extra is the case under test, so the email can only come
        // from the field filled below.
        IxsarenSigninActivity signin = Robolectric.buildActivity(IxsarenSigninActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IxsarenSigninActivity.class)).setup().get();
        ((IxsarenInputText) signin.findViewById(R.id.edit_email)).getAccessor().setText("ada@example.com");
        Views.tap(signin.findViewById(R.id.text_forget_passwd));
        Intent next = shadowOf(signin).getNextStartedActivity();
        assertTrue("Forgot password? opened no screen", next != null);
        assertEquals(ForgetPasswdActivity.class.getName(), next.getComponent().getClassName());
        // The typed email must arrive under ForgetPasswdActivity.LOGIN_EMAIL, not merely as some
        // extra.
        assertEquals("ada@example.com", next.getStringExtra(ForgetPasswdActivity.LOGIN_EMAIL));
    }
}
