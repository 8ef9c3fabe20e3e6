package com.ixsaren.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;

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
        IxsarenLoginActivity login = Robolectric.buildActivity(IxsarenLoginActivity.class,
                IxsarenLoginActivity.build(RuntimeEnvironment.getApplication(), "e2")).setup().get();
        // no code of the app signs in with LinkedIn, so its button stays hidden
        assertEquals(View.GONE, login.findViewById(R.id.component_ln).getVisibility());
        Views.screenshot(login, "sign_in");
        Views.tap(login.findViewById(R.id.tv_use_registration_id));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EnterRegistrationIDActivity.class.getName(), next.getComponent().getClassName());
    }
}
