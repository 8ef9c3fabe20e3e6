/*
 * Robolectric tests of adding a session to the agenda from its detail screen, run against the
 * collections that backend.server holds as lists of maps. The first test opens s1, taps the add
 * button on the first row and checks three things: the reminder dialog's four choices, the added
 * mark stored on the server, and that choosing No calendar with remember checked stores choice 0
 * for e1. The second test seeds s9 from the second seeded session, which it marks as added, and
 * loads sessions and interactions before opening s9. Adding s9 must then show the concurrent-add
 * alert. Each test signs in before it builds an activity.
 */
package com.ixsaren.agenda.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddToMyAgendaServiceTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void addingAnUpcomingSessionOffersTheReminderAndCalendarChoice() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s1")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        // The detail screen fills its list after it opens, so this polls until row 0, bound
        // through Views.bind, shows the title; only then does that row hold the add button tapped
        // next.
        BackendRule.await(() -> items.getAdapter().getItemCount() > 0 && Views.texts(Views.bind(items, 0)).contains("Opening Keynote"));
        Views.tap(Views.bind(items, 0).findViewById(R.id.btn_add_to_agenda));

        // The dialog can appear after work that outlives the tap, so this waits for it to exist
        // and be showing.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reminder = ShadowDialog.getLatestDialog();
        String shown = Views.texts(reminder.getWindow().getDecorView());
        // The dialog's whole text is the failure message, so a missing choice shows what the
        // dialog held instead.
        for (int id : new int[]{R.string.agenda_reminder_ten, R.string.agenda_reminder_twenty, R.string.agenda_reminder_thirty, R.string.agenda_reminder_no_calendar})
            assertTrue(shown, shown.contains(detail.getString(id)));
        // Map.equals makes _marks match exactly: the added list holding p1 and no other key.
        // findFirst().get() throws if no interaction row for s1 exists.
        assertEquals(Map.of("added", List.of("p1")), backend.server.collection("session_interactions").stream()
                .filter(i -> "s1".equals(i.get("id"))).findFirst().get().get("_marks"));   // my mark

        // "No calendar", remembered: the next add goes on without asking.
        Views.tap(reminder.findViewById(R.id.cb_remember_my_choice));
        Views.tap(reminder.findViewById(R.id.tvNoCalendar));
        // The checkbox is tapped before No calendar so that the choice is stored; 0 is the value
        // this test expects for No calendar with remember.
        assertEquals(0, com.ixsaren.util.EventUtil.getSessionReminderChoice("e1"));
    }

    @Test
    public void anRsvpAtTheTimeOfASessionOnlyAddedOffersToAddItAnyway() throws InterruptedException {
        // The copy keeps the seeded row unchanged while the new id and title overwrite only the
        // copy, so s9 keeps every other field of the source row.
        Map<String, Object> lab = new HashMap<>(backend.server.collection("sessions").get(1));   // at the time of s2, with a cap
        lab.putAll(Map.of("id", "s9", "title", "Offline-First Lab"));
        backend.server.collection("sessions").add(lab);
        // A mutable HashMap lets later writes to this row's _marks succeed where an immutable
        // Map.of would throw.
        backend.server.collection("session_interactions").get(1).put("_marks", new HashMap<>(Map.of("added", List.of("p1"))));   // s2 added, no RSVP
        backend.signIn();
        // Sessions and their interactions are loaded, and both tasks awaited, before the detail
        // screen is built, so the stored interaction of s2 is already local when the add is
        // tapped.
        GetSessionsTask.executeForEvent("e1", true);
        BackendRule.await(() -> SessionInteractionsDAO.getInstance().get("s2") != null && !GetSessionsTask.isExecutingForEvent("e1")
                && !Boolean.TRUE.equals(GetSessionsInteractionsTask.INSTANCE.isExecutingForEvent().get("e1")));
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s9")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 0 && Views.texts(Views.bind(items, 0)).contains("Offline-First Lab"));
        Views.tap(Views.bind(items, 0).findViewById(R.id.btn_add_to_agenda));

        // No await: the alert must already be showing right after the tap.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", shown != null && shown.isShowing());
        assertTrue(Views.texts(shown.getWindow().getDecorView()).contains(detail.getString(R.string.agenda_concurrentAdd_alert_title)));
    }
}
