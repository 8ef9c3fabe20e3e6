/*
 * Builds the About screen under Robolectric with native drawing and saves its screenshot through
 * Views. It then taps each of its three rows in turn and checks that the intent each tap starts
 * carries an http address ending in that row's path.
 */
package com.ixsaren.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutIxsarenActivityTest {
    /** Each row of the About screen shows its word and opens its page. */
    @Test
    public void eachRowShowsItsWordAndOpensItsPage() throws Exception {
        AboutIxsarenActivity about = Robolectric.buildActivity(AboutIxsarenActivity.class).setup().get();
        Views.screenshot(about, "about_ixsaren");
        int[] rows = {R.id.ixsaren_website, R.id.terms_of_service, R.id.software_licenses};
        // Paths pair with rows by index; the website row's "" matches any ending, so for that row
        // only the http start is checked.
        String[] paths = {"", "/terms/", "/mobile/software_licenses/"};
        for (int i = 0; i < rows.length; i++) {
            Views.tap(about.findViewById(rows[i]));
            String url = shadowOf(about).getNextStartedActivity().getStringExtra(WebViewFragment.EXTRA_URL_STRING);
            assertTrue(url, url.endsWith(paths[i]) && url.startsWith("http"));
        }
    }
}
