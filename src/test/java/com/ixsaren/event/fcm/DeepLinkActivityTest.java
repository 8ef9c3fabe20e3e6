package com.ixsaren.event.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixsaren.BackendRule;
import com.ixsaren.model.db.EventInfoDAO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aPushShowsANotificationWhoseTapOpensTheEventsScreen() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents(); // as the events list does: the app knows e1
        BackendRule.await(() -> EventInfoDAO.Companion.getInstance().get("e1") != null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();

        Bundle data = new Bundle();
        data.putString("msg", "{\"type\":\"floormap\",\"title\":\"New floor map\",\"content\":\"Hall B map is up\",\"event\":\"e1\",\"floormap_id\":\"f1\"}");
        Robolectric.setupService(FcmIntentService.class).onMessageReceived(new RemoteMessage(data));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New floor map", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());

        // The tap opens the floor map over the event's tabs, with the events list at the bottom of the stack.
        Robolectric.buildActivity(DeepLinkActivity.class, tap).setup();
        List<String> opened = new ArrayList<>();
        Intent top = shadowOf(app).peekNextStartedActivity();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(0, i.getComponent().getClassName());
        assertEquals(List.of("com.ixsaren.group.activities.MyEventsListActivity", "com.ixsaren.group.activities.MainTabsActivity",
                "com.ixsaren.event.floor_map.activities.FloorMapListActivity", "com.ixsaren.event.floor_map.activities.FloorMapActivity"), opened);
        assertEquals("f1", top.getStringExtra("map_id"));
        assertEquals("e1", top.getStringExtra("event_id"));
    }
}
