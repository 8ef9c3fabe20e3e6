package com.ixsaren.event.meeting_spaces.activities;

import static org.junit.Assert.assertTrue;



import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask;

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

        // A draft of a free slot, confirmed as a reservation with a guest, shows in my reservations.
        Object[] answer = new Object[1];
        MeetingSpacesTask.Callback callback = new MeetingSpacesTask.Callback() {
            @Override public void onSuccess(Map<String, Object> response) { answer[0] = response; }
            @Override public void onFailure(String errorMsg, String errorType) { answer[0] = errorMsg; }
        };
        MeetingSpacesTask.INSTANCE.createDraftReservation("e1", "mb1", "0", callback);
        BackendRule.await(() -> answer[0] != null);
        String reservationID = (String) ((Map<?, ?>) ((Map<?, ?>) answer[0]).get("reservation")).get("id");
        answer[0] = null;
        MeetingSpacesTask.INSTANCE.createReservation("e1", reservationID, "See you there", "[\"p2\"]", "Roadmap chat", callback);
        BackendRule.await(() -> answer[0] != null);
        assertTrue(answer[0] instanceof Map);
        MeetingSpacesActivity reopened = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> Views.rows(reopened.findViewById(R.id.rv_my_reservations)).contains("Roadmap chat"));
    }
}
