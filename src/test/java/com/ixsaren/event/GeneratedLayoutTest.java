/*
 * Inflates the about screen's generated view binding from the application context under
 * Robolectric. It checks that the root is a scroll view, that the three link rows are bound, and
 * that the app name resource resolves.
 */
package com.ixsaren.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import org.robolectric.RuntimeEnvironment;

import com.ixsaren.event.databinding.ActivityAboutIxsarenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratedLayoutTest {
    @Test
    public void aboutScreenBindsItsRows() {
        // The binding is inflated with no activity or parent view, so only the layout and its
        // resources are exercised.
        Application app = RuntimeEnvironment.getApplication();
        ActivityAboutIxsarenBinding b = ActivityAboutIxsarenBinding.inflate(LayoutInflater.from(app));
        assertTrue(b.getRoot() instanceof ScrollView);
        assertNotNull(b.privacyPolicy);
        assertNotNull(b.termsOfService);
        assertNotNull(b.ixsarenWebsite);
        assertEquals("Ixsaren", app.getString(R.string.app_name));
    }
}
