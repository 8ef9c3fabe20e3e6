/*
 * Sends feedback through the feedback screen to BackendRule's server. The test signs in, checks
 * the label's margin, types text with spaces around it and taps Submit. It then waits until the
 * server's feedback collection holds one entry and the screen is finishing. The stored message has
 * its outer spaces trimmed and its source is "more".
 */
package com.ixsaren.me_tab.activities;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IxsarenFeedbackActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sentFeedbackIsStored() throws Exception {
        backend.signIn();
        IxsarenFeedbackActivity activity = Robolectric.buildActivity(IxsarenFeedbackActivity.class).setup().get();
        Views.screenshot(activity, "feedback");
        assertEquals(16, Views.textStartDp(Views.find((android.view.View) activity.findViewById(R.id.edit_feedback).getParent(), TextView.class)));   // "Your feedback", at the sign-in screen's margin
        ((EditText) activity.findViewById(R.id.edit_feedback)).setText("  The agenda filters are great.  ");
        Views.tap(activity.findViewById(R.id.btn_submit));
        List<Map<String, Object>> feedback = backend.server.collection("feedback");
        BackendRule.await(() -> feedback.size() == 1 && activity.isFinishing());
        assertEquals("The agenda filters are great.", feedback.get(0).get("message"));
        assertEquals("more", feedback.get(0).get("source"));
    }
}
