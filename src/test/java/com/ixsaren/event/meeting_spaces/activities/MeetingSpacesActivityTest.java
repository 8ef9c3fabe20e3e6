package com.ixsaren.event.meeting_spaces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.meeting_spaces.fragments.FindASpaceFragment;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingSpacesActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myReservationsAndTheFreeTimeSlotsShow() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        MeetingSpacesActivity activity = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Design sync"));
        assertTrue(Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Table 4"));
        assertTrue(Views.allRows(activity.findViewById(R.id.rv_my_reservations)).contains("Reserved by Ada Lind, Mira Holt"));
        // my own reservation of December 21 shows as upcoming: no invitation to accept, not happening now
        View mine = Views.row(activity.findViewById(R.id.rv_my_reservations), R.id.tvReservationTitle, "Design sync");
        Views.screenshot(activity, "meeting_spaces_my_reservations");
        assertEquals(activity.getString(R.string.myReservation_upcoming).toUpperCase(), Views.texts(mine.findViewById(R.id.wlUpcoming)).replace("|", ""));
        assertEquals(View.GONE, mine.findViewById(R.id.btnAcceptInvitation).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.cvHappeningNow).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.wlAwaitingResponse).getVisibility());
        // opened from its row, it is my reservation: its title, table and capacity, Cancel reservation, no invitation to accept
        while (shadowOf(activity).getNextStartedActivity() != null) ;   // the screens started before (sign-in's events list)
        Views.tap(mine);
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CreateViewReservationActivity detail = Robolectric.buildActivity(CreateViewReservationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Views.screenshot(detail, "meeting_spaces_my_reservation_detail");
        assertEquals("Design sync, Table 4", ((TextView) detail.findViewById(R.id.tv_reservationTitle)).getText().toString());
        assertEquals(detail.getString(R.string.meetingSpaces_reservationCap, "4"), ((TextView) detail.findViewById(R.id.tv_resCap)).getText().toString());
        assertTrue(detail.findViewById(R.id.btn_negative).isShown() && Views.texts(detail.findViewById(R.id.btn_negative)).contains(detail.getString(R.string.meetingSpaces_cancelReservation)));
        String shown = Views.texts(detail.getWindow().getDecorView());
        assertTrue(shown, !shown.contains(detail.getString(R.string.meetingspaces_reservation_acceptInvitation)) && !shown.contains(detail.getString(R.string.agenda_happeningNow)));

        activity.findViewById(R.id.find_a_space_tab).performClick();
        ShadowLooper.idleMainLooper();
        String threeLeft = activity.getString(R.string.timeSlot_left, "3"), oneLeft = activity.getString(R.string.timeSlot_left, "1");
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_time_slots)).contains(threeLeft));
        assertTrue(Views.rows(activity.findViewById(R.id.rv_time_slots)).contains(oneLeft));

        // A free slot, confirmed in its sheet, opens its reservation page with Reserve; reserved, it shows in my reservations.
        RecyclerView slots = activity.findViewById(R.id.rv_time_slots);
        View free = null;
        for (int i = 0; free == null && i < slots.getAdapter().getItemCount(); i++)
            if (Views.texts(Views.bind(slots, i)).contains(threeLeft)) free = Views.bind(slots, i);
        free.findViewById(R.id.llContainer).performClick();
        ShadowLooper.idleMainLooper();
        Fragment find = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindASpaceFragment).findFirst().get();
        find.getChildFragmentManager().findFragmentByTag("IxsarenBottomSheet_meeting_spaces_time_slot_confirmation")
                .requireView().findViewById(R.id.btn_positive).performClick();
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity()
                .getComponent().getClassName().equals(CreateViewReservationActivity.class.getName()));
        CreateViewReservationActivity page = Robolectric.buildActivity(CreateViewReservationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((IxsarenInputText) page.findViewById(R.id.input_meeting_name)).getAccessor().setText("Roadmap chat");
        Views.screenshot(page, "meeting_spaces_reserve");
        View reserve = page.findViewById(R.id.btn_positive);
        assertTrue(reserve.getWidth() > 0 && reserve.getHeight() > 0 && Views.texts(reserve).contains(page.getString(R.string.generic_reserve)));
        assertTrue(page.findViewById(R.id.input_meeting_name).getHeight() > 0);
        // it reads as a form: its title first, the name field below it, Reserve at its end
        assertTrue(Views.onScreen(page.findViewById(R.id.tv_reservationTitle)).bottom <= Views.onScreen(page.findViewById(R.id.input_meeting_name)).top
                && Views.onScreen(page.findViewById(R.id.input_meeting_name)).bottom <= Views.onScreen(reserve).top);
        reserve.performClick();
        BackendRule.await(() -> backend.server.collection("meeting_spaces_reservations").stream()
                .anyMatch(r -> "Roadmap chat".equals(r.get("meeting_name")) && "reserved".equals(r.get("type"))));
        MeetingSpacesActivity reopened = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> Views.rows(reopened.findViewById(R.id.rv_my_reservations)).contains("Roadmap chat"));
    }
}
