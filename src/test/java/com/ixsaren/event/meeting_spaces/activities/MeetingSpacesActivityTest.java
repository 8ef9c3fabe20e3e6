package com.ixsaren.event.meeting_spaces.activities;

import static org.junit.Assert.assertTrue;



import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.signin.network.MyEvents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeetingSpacesActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myReservationsAndTheFreeTimeSlotsShow() throws InterruptedException {
        backend.signIn();
        loadMyEvents();
        MeetingSpacesActivity activity = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Design sync"));
        assertTrue(Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Table 4"));

        activity.findViewById(R.id.find_a_space_tab).performClick();
        ShadowLooper.idleMainLooper();
        String threeLeft = activity.getString(R.string.timeSlot_left, "3"), oneLeft = activity.getString(R.string.timeSlot_left, "1");
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_time_slots)).contains(threeLeft));
        assertTrue(Views.rows(activity.findViewById(R.id.rv_time_slots)).contains(oneLeft));
    }

    /** The events list the app shows after sign-in stores each event's basics (its time zone among them). */
    private static void loadMyEvents() throws InterruptedException {
        boolean[] done = {false};
        MyEvents.INSTANCE.pullMyEventList(new MyEvents.Callback() {
            @Override public void onSuccess(Map<String, Object> response) { done[0] = true; }
            @Override public void onFailure(String errorMsg, String errorType) { done[0] = true; }
        });
        BackendRule.await(() -> done[0]);
    }
}
