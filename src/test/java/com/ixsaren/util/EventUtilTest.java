/*
 * Checks that being signed in needs both the signed-in flag and a stored email: the flag alone is
 * not enough, and clearing the flag ends it even with an email stored.
 */
package com.ixsaren.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventUtilTest {
    @Test
    public void signedInOnlyWithAStoredAccount() {
        assertFalse(EventUtil.isSignedIn());
        EventUtil.setIsSignedIn(true);
        assertFalse(EventUtil.isSignedIn());
        EventUtil.setEmail("ada@example.com");
        assertTrue(EventUtil.isSignedIn());
        EventUtil.setIsSignedIn(false);
        assertFalse(EventUtil.isSignedIn());
    }
}
