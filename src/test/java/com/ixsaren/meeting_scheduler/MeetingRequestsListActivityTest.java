/*
 * Robolectric tests of the meeting-request screens against BackendRule's server. Each test signs
 * in, loads the events, runs the agenda sync for event e1 and waits for it to stop, then builds
 * MeetingRequestsListActivity from an intent carrying event_id. Screens are chained by reading the
 * shadow's next started intent and building the next activity from it, instead of letting Android
 * launch it. Replies are checked in the server's meeting_requests collection, and the agenda of a
 * later sync or a later sign-in shows the accepted meeting.
 */
package com.ixsaren.meeting_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.AgendaActivityTest;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MeetingRequestsListActivityTest {
    /**
     * Gives the server whose collections the assertions read, the sign-in helpers and the await
     * and settle helpers.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The list is built twice for the same intent: as Grace it reads no rows, then as Ada it shows
     * Mira's request, which the test declines.
     */
    @Test
    public void aReceivedRequestShowsAndDecliningItDropsItFromTheNextRead() throws InterruptedException {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MeetingRequestsListActivity.class).putExtra("event_id", "e1");
        backend.signIn("grace@example.com");                             // the request is Ada's: another account reads none to answer
        backend.loadMyEvents();
        GetSessionsTask.executeForEvent("e1", false);
        // The sync runs in the background, so a list built before it stops could miss the rows it
        // stores.
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        // Grace's list is expected to read as an empty string, so no request row is bound for her
        // account.
        assertEquals("", Views.rows(Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get().findViewById(R.id.meeting_requests_list)));
        FrequencyControllerInterceptor.reset();                          // Ada's next read of the agenda (within its limit) is her own

        backend.signIn();
        backend.loadMyEvents();                                          // the events list after sign-in stores the event's time zone
        GetSessionsTask.executeForEvent("e1", false);                    // the agenda's sync brings the requests
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));

        MeetingRequestsListActivity requests = Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get();
        RecyclerView rows = requests.findViewById(R.id.meeting_requests_list);
        assertTrue(Views.rows(rows).contains("Mira Holt"));
        assertTrue(Views.rows(rows).contains("Coffee after the keynote?"));

        // Row 0 is Mira's request. Its intent is taken from the shadow and used to build the
        // details screen directly.
        Views.bind(rows, 0).findViewById(R.id.view_details).performClick();
        Intent details = shadowOf(requests).getNextStartedActivity();
        MeetingRequestDetailsActivity detail = Robolectric.buildActivity(MeetingRequestDetailsActivity.class, details).setup().get();
        detail.findViewById(R.id.decline).performClick();
        // The decline click only posts its confirmation dialog, so the looper is idled before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reply is sent asynchronously, and the details screen finishing marks its end.
        // Reading the collection earlier would race it.
        BackendRule.await(detail::isFinishing);
        // The seed's first meeting request is the one just declined.
        assertEquals("decline", backend.server.collection("meeting_requests").get(0).get("reply"));

        // A fresh sync after the decline, so the new list shows the empty-state layout rather than
        // the dropped request.
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        MeetingRequestsListActivity again = Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_empty_requests).getVisibility());
    }

    /** A request opened with a refresh of its event asked for shows its details (Decline) once that refresh answers. */
    @Test
    public void aRequestOpenedWithARefreshShowsItsDetailsOnceTheRefreshAnswers() throws InterruptedException {
        backend.signIn();
        backend.loadMyEvents();
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MeetingRequestsListActivity.class).putExtra("event_id", "e1");
        MeetingRequestsListActivity requests = Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get();
        Views.tap(Views.bind(requests.findViewById(R.id.meeting_requests_list), 0).findViewById(R.id.view_details));
        // FORCE_REFRESH is added to the captured intent before the details screen is built. The
        // test then waits for Decline to show and checks that the progress bar is gone.
        Intent details = shadowOf(requests).getNextStartedActivity().putExtra(MeetingRequestDetailsActivity.FORCE_REFRESH, true);
        MeetingRequestDetailsActivity detail = Robolectric.buildActivity(MeetingRequestDetailsActivity.class, details).setup().get();
        BackendRule.await(() -> detail.findViewById(R.id.decline) != null && detail.findViewById(R.id.decline).isShown());
        assertEquals(View.GONE, detail.findViewById(R.id.progress_bar).getVisibility());
        // Lets outstanding backend calls finish before the sign-out clears this account's data.
        BackendRule.settle();
        SignoutTask.doSignOutActions();   // as before another account signs in on this phone
    }

    /** Accepting with "Add to my calendar" ticked asks for the calendar; refused, the screen says why, and unticked the acceptance is sent:
     *  My agenda lists the meeting at the chosen time after the next sync and after signing in again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acceptingARequestWithTheCalendarRefusedIsSentOnceTheCalendarIsUntickedAndKeptInMyAgenda() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        GetSessionsTask.executeForEvent("e1", false);
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MeetingRequestsListActivity.class).putExtra("event_id", "e1");
        MeetingRequestsListActivity requests = Robolectric.buildActivity(MeetingRequestsListActivity.class, list).setup().get();
        Views.tap(Views.bind(requests.findViewById(R.id.meeting_requests_list), 0).findViewById(R.id.view_details));
        MeetingRequestDetailsActivity detail = Robolectric.buildActivity(MeetingRequestDetailsActivity.class, shadowOf(requests).getNextStartedActivity()).setup().get();

        Views.tap(detail.findViewById(R.id.pick_time));
        MeetingRequestPickTimeActivity pick = Robolectric.buildActivity(MeetingRequestPickTimeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Views.tap(pick.findViewById(R.id.start_date_tv));                  // 10:15 on the start's dial
        // The picker adds its dialog fragment under the tag "start" asynchronously, so the test
        // waits for the fragment manager to find it.
        BackendRule.await(() -> pick.getSupportFragmentManager().findFragmentByTag("start") != null);
        DialogFragment dial = (DialogFragment) pick.getSupportFragmentManager().findFragmentByTag("start");
        ((RadialPickerLayout) dial.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(10, 15));
        Views.tap(dial.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // Save starts the accept screen, whose intent carries the chosen time.
        Views.tap(pick.findViewById(R.id.save_btn));
        MeetingRequestAcceptActivity accept = Robolectric.buildActivity(MeetingRequestAcceptActivity.class, shadowOf(pick).getNextStartedActivity()).setup().get();
        Views.tap(accept.findViewById(R.id.finalize));
        // The first finalize, with the calendar ticked, asks for a permission. The request code
        // and permissions are passed back unchanged so that the activity matches its own request.
        ShadowActivity.PermissionsRequest asked = shadowOf(accept).getLastRequestedPermission();
        accept.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("calendar"));
        // Tapping the label unticks "Add to my calendar", so the second finalize needs no
        // permission and sends the acceptance.
        Views.tap(accept.findViewById(R.id.calendar_checkbox_txt));
        Views.tap(accept.findViewById(R.id.finalize));
        BackendRule.await(accept::isFinishing);
        // The same seeded request, now holding the reply "accept".
        assertEquals("accept", backend.server.collection("meeting_requests").get(0).get("reply"));

        RecyclerView agenda = AgendaActivityTest.myAgenda().findViewById(R.id.lvSession);    // the next sync
        // Row texts are joined with "|". The chosen 10:15 start plus the meeting's 30 minutes
        // gives the 10:45 AM end.
        BackendRule.await(() -> Views.rows(agenda).contains("Meeting with Mira Holt|10:15 AM|10:45 AM|"));
        BackendRule.settle();
        // After signing out and in again, the agenda no longer has the earlier sync's local rows,
        // so it must get the meeting from the server.
        SignoutTask.doSignOutActions();
        backend.signIn();
        MainTabsActivity again = AgendaActivityTest.myAgenda();
        RecyclerView agendaAgain = again.findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.rows(agendaAgain).contains("Meeting with Mira Holt|10:15 AM|10:45 AM|"));
        // Records the agenda row as it is drawn, under the given name.
        Views.screenshot(again, "my_agenda_accepted_meeting");
    }
}
