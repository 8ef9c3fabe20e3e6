package com.ixsaren.me_tab.activities;

import com.ixsaren.Views;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IxsarenFeedbackActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void sentFeedbackIsStored() throws InterruptedException {
        backend.signIn();
        IxsarenFeedbackActivity activity = Robolectric.buildActivity(IxsarenFeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_feedback)).setText("  The agenda filters are great.  ");
        Views.tap(activity.findViewById(R.id.btn_submit));
        List<Map<String, Object>> feedback = backend.server.collection("feedback");
        BackendRule.await(() -> feedback.size() == 1 && activity.isFinishing());
        assertEquals("The agenda filters are great.", feedback.get(0).get("message"));
        assertEquals("more", feedback.get(0).get("source"));
    }
}
