package com.ixsaren.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IxsarenLoginActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Signed out, Join on an explored event that takes registration IDs opens sign-in with "Use a registration ID instead". */
    @Test
    public void anEventThatTakesRegistrationIdsOffersThemAtSignIn() {
        IxsarenLoginActivity login = Robolectric.buildActivity(IxsarenLoginActivity.class,
                IxsarenLoginActivity.build(RuntimeEnvironment.getApplication(), "e2")).setup().get();
        assertEquals("Continue with LinkedIn", ((IxsarenButton) login.findViewById(R.id.component_ln)).getLabel());
        Views.tap(login.findViewById(R.id.tv_use_registration_id));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EnterRegistrationIDActivity.class.getName(), next.getComponent().getClassName());
    }
}
