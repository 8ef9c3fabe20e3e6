/*
 * Checks that setDateTimeFormat gives back a FieldConstraints whose date format and time format
 * both read the one pattern passed in.
 */
package com.ixsaren.ixsaren_form;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldConstraintsTest {
    @Test
    public void dateTimeFormatSetsBothFormats() {
        FieldConstraints c = new FieldConstraints().setDateTimeFormat("MMM d h:mm a");
        assertEquals("MMM d h:mm a", c.getDateFormat());
        assertEquals("MMM d h:mm a", c.getTimeFormat());
    }
}
