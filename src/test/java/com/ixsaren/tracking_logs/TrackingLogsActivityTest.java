/*
 * Covers two debug screens. One test taps sign-up on the intro screen, opens the tracking logs and
 * looks for that tap among the listed rows. The other types a server and a port into the host
 * switch, saves, and checks the host the app then reports and the result the screen returns.
 */
package com.ixsaren.tracking_logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.Constants;
import com.ixsaren.activity.IntroPageSwipeActivity;
import com.ixsaren.activity.PortSelectionActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.feeds.ActivityAction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The debug screens: tracking logs and the host switch. */
@RunWith(RobolectricTestRunner.class)
public class TrackingLogsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aTrackedTapIsListedInTheTrackingLogs() {
        IntroPageSwipeActivity intro = Robolectric.buildActivity(IntroPageSwipeActivity.class).setup().get();
        // performClick runs the button's listener, which is expected to log the tap that the list
        // below must show.
        intro.findViewById(R.id.btn_signup).performClick();
        // Clears the screen the tap started, so the next started activity read below is the
        // tracking logs.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityAction.goToTrackingLogs(intro);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrackingLogsActivity logs = Robolectric.buildActivity(TrackingLogsActivity.class, open).setup().get();

        RecyclerView list = logs.findViewById(R.id.rv_tracking_logs_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound by position and read as category/action/label, for example
            // SigninSignup/signup_btn/landing, to compare with the expected entry.
            View row = Views.bind(list, i);
            rows.add(((TextView) row.findViewById(R.id.tv_category)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.tv_action)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.tv_label)).getText());
        }
        // The list of rows is the failure message, so a miss shows what was logged.
        assertTrue(rows.toString(), rows.contains("SigninSignup/signup_btn/landing"));
    }

    @Test
    public void theHostSwitchStoresTheTypedServerAndPort() {
        PortSelectionActivity ports = Robolectric.buildActivity(PortSelectionActivity.class,
                PortSelectionActivity.Companion.build(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) ports.findViewById(R.id.actv_server)).setText("http://10.0.2.2");
        ((TextView) ports.findViewById(R.id.actv_num_port)).setText("8765");
        Views.tap(ports.findViewById(R.id.tv_save));
        // The saved host is the typed server and port joined by a colon.
        assertEquals("http://10.0.2.2:8765", Constants.getIxsarenHost());
        // After saving, the screen reports success to its caller and closes itself.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(ports).getResultCode());
        assertTrue(ports.isFinishing());
    }
}
