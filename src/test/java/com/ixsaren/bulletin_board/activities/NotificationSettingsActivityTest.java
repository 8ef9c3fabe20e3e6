package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationSettingsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aTopicsSwitchLaysOutAndTappingItsRowTurnsItsNotificationsOff() throws Exception {
        backend.signIn();
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.settingsList);
        BackendRule.await(() -> Views.row(list, R.id.notifName, "Introduce yourself") != null);
        Bitmap screen = BitmapFactory.decodeFile(Views.screenshot(activity, "notification_settings").getPath());   // lays the list's rows out at a phone's size, their switches too
        View shown = null;
        for (int i = 0; i < list.getChildCount() && shown == null; i++) shown = list.getChildAt(i).findViewById(R.id.notif_switch);
        assertNotNull(shown);
        assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        int drawn = 0;   // the switch's track and thumb: pixels of its area that are not the row's white
        for (int x = at[0]; x < at[0] + shown.getWidth(); x++)
            for (int y = at[1]; y < at[1] + shown.getHeight(); y++) if (Color.luminance(screen.getPixel(x, y)) < 0.9f) drawn++;
        assertTrue("the switch draws " + drawn + " px", drawn > shown.getWidth() * shown.getHeight() / 10);

        Views.tap(Views.row(list, R.id.notifName, "Introduce yourself").findViewById(R.id.ll_content));
        BackendRule.await(() -> !backend.server.collection("topic_notifications").isEmpty());
        Map<String, Object> choice = backend.server.collection("topic_notifications").get(0);
        assertNotNull(choice);
        assertEquals("no", choice.get("enabled"));
    }
}
