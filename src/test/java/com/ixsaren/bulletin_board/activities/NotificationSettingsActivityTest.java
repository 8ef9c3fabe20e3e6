package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aTopicsSwitchLaysOutAndTappingItsRowTurnsItsNotificationsOff() throws Exception {
        backend.signIn();
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.settingsList);
        BackendRule.await(() -> Views.row(list, R.id.notifName, "Introduce yourself") != null);
        Views.screenshot(activity, "notification_settings");   // lays the list's rows out at a phone's size, their switches too
        View shown = null;
        for (int i = 0; i < list.getChildCount() && shown == null; i++) shown = list.getChildAt(i).findViewById(R.id.notif_switch);
        assertNotNull(shown);
        assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);

        Views.tap(Views.row(list, R.id.notifName, "Introduce yourself").findViewById(R.id.ll_content));
        BackendRule.await(() -> !backend.server.collection("topic_notifications").isEmpty());
        Map<String, Object> choice = backend.server.collection("topic_notifications").get(0);
        assertNotNull(choice);
        assertEquals("no", choice.get("enabled"));
    }
}
