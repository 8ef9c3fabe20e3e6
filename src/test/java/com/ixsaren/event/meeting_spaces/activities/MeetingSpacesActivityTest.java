package com.ixsaren.event.meeting_spaces.activities;

import static org.junit.Assert.assertTrue;



import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class MeetingSpacesActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myReservationsAndTheFreeTimeSlotsShow() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents();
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
}
