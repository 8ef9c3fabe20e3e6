package com.ixsaren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventUtilTest {
    @Test
    public void storedSettingsReadBack() {
        EventUtil.setLastAccessedEvent("e1");
        assertEquals("e1", EventUtil.getLastAccessedEvent());
        assertFalse(EventUtil.getHasTappedContactsTab());
        EventUtil.setHasTappedContactsTab(true);
        assertTrue(EventUtil.getHasTappedContactsTab());
    }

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
