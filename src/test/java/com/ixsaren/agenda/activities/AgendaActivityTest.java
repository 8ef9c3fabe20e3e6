package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.fragments.TracksAndTagsBottomSheet;
import com.ixsaren.agenda.lists.list.SessionListAdapterItem;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.attendees.activities.AttendeeListActivity;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.meeting_scheduler.AddMeetingActivity;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.util.EventUtil;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgendaActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theAgendaListsTheSessionsByDayAndATrackFilterNarrowsIt() throws Exception {
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: its names for its features
        BackendRule.await(() -> !EventUtil.getArtifactCenterName("e1").isEmpty());
        AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class,
                AgendaActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.rows(list).contains("Opening Keynote"));
        assertTrue(Views.rows(list).contains("Building Offline-First Apps"));
        assertFalse(Views.rows(list).contains("Data Privacy Panel"));

        Views.tap(((ViewGroup) activity.findViewById(R.id.llCalenderHolder)).getChildAt(1));   // the second day
        ShadowLooper.idleMainLooper();
        assertTrue(Views.rows(list).matches(".*Round Tables: Scaling Teams.*Poster Presentations.*Data Privacy Panel.*Speed Networking.*"));   // by time: 11 AM, 1 PM, 2 PM, 4 PM
        assertFalse(Views.rows(list).contains("Opening Keynote"));
        View roundTable = Views.row(list, R.id.tvSessionName, "Round Tables: Scaling Teams");   // its pill names the event's round tables, before UPCOMING
        assertTrue(Views.texts(roundTable), Views.texts(roundTable).contains("|ROUND TABLES|UPCOMING|"));
        View speedNetworking = Views.row(list, R.id.tvSessionName, "Speed Networking");   // and a networking session's pill says so
        assertTrue(Views.texts(speedNetworking), Views.texts(speedNetworking).contains("|NETWORKING|UPCOMING|"));

        Views.tap(((ViewGroup) activity.findViewById(R.id.llCalenderHolder)).getChildAt(0));
        Views.screenshot(activity, "agenda");
        ViewGroup days = activity.findViewById(R.id.llCalenderHolder);   // the day strip's numbers and names read on the strip, the chosen day's apart
        int strip = ((ColorDrawable) activity.findViewById(R.id.hsv_calender).getBackground()).getColor();
        for (int i = 0; i < 2; i++) for (int word : new int[]{R.id.tvDate, R.id.tvWeekDay})
            assertTrue(ColorUtils.calculateContrast(((TextView) days.getChildAt(i).findViewById(word)).getCurrentTextColor(), strip) >= 4.5);
        TextView chosen = days.getChildAt(0).findViewById(R.id.tvDate), other = days.getChildAt(1).findViewById(R.id.tvDate);
        assertTrue(chosen.getTypeface().isBold() && (other.getTypeface() == null || !other.getTypeface().isBold()));
        View shown = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvSessionName);
            if (name != null && "Opening Keynote".contentEquals(name.getText())) shown = list.getChildAt(i);
        }
        assertTrue(shown.getHeight() < 400);                                                                   // a title, time and location row: what the code leaves empty takes no room
        assertEquals(16, Views.textStartDp(shown.findViewById(R.id.tvSessionName)));                         // at the sign-in screen's margin
        assertTrue(((ImageView) shown.findViewById(R.id.ivAdd)).getDrawable() != null && ((ImageView) shown.findViewById(R.id.ivComment)).getDrawable() != null);   // each count beside its icon
        // it reads as the title, its time and place, then Add to agenda
        assertTrue(Views.onScreen(shown.findViewById(R.id.tvSessionName)).bottom <= Views.onScreen(shown.findViewById(R.id.tvSessionStartTime)).top);
        assertTrue(Views.onScreen(shown.findViewById(R.id.tvSessionAddress)).bottom <= Views.onScreen(shown.findViewById(R.id.ll_add_session_to_agenda)).top);
        Views.tap(activity.findViewById(R.id.ll_toolbar_icon_title));                                          // the filter sheet
        ShadowLooper.idleMainLooper();
        TracksAndTagsBottomSheet sheet = (TracksAndTagsBottomSheet) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("IxsarenBottomSheet_agenda_tracks_and_filters");
        View mobile = Views.row(sheet.requireView().findViewById(R.id.rv_list), R.id.tv_name, "Mobile");
        Views.tap(mobile.findViewById(R.id.rl_background));                                                   // the row, under the track's name
        assertTrue(mobile.findViewById(R.id.tv_name).getWidth() > 0);
        Views.tap(sheet.requireView().findViewById(R.id.btn_apply));
        ShadowLooper.idleMainLooper();
        assertTrue(Views.rows(list).contains("Building Offline-First Apps"));
        assertFalse(Views.rows(list).contains("Opening Keynote"));
    }

    @Test
    public void addingASessionToMyAgendaChangesTheStoreAndTheRowShowsItAdded() throws Exception {
        Map<String, Object> talk = new HashMap<>(backend.server.collection("sessions").get(1));   // the keynote holds a talk
        talk.putAll(Map.of("id", "s7", "title", "Keynote Q&A", "parent_id", "s1", "desc", "Ask the speakers."));
        backend.server.collection("sessions").add(talk);
        backend.signIn();
        AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class,
                AgendaActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.rows(list).contains("Opening Keynote"));
        // the agenda's load ends with my interactions (their sync stores them on a thread of its own): a tap before it ends
        // is overwritten by that older answer, so the test waits for it as a user waits for the spinner
        BackendRule.await(() -> SessionInteractionsDAO.getInstance().get("s1") != null && !GetSessionsTask.isExecutingForEvent("e1")
                && !Boolean.TRUE.equals(GetSessionsInteractionsTask.INSTANCE.isExecutingForEvent().get("e1")));
        BackendRule.settle();   // and the list's reload from the store that its end starts (else it lands after the tap, with the row as it was)
        View keynote = row(list, "Opening Keynote");
        assertTrue(Views.rows(list).contains(activity.getString(R.string.agenda_addToAgenda)));

        Views.tap(keynote.findViewById(R.id.ivAddCalendar));
        BackendRule.await(() -> Map.of("added", List.of("p1")).equals(backend.server.collection("session_interactions").get(0).get("_marks")));   // my mark
        BackendRule.await(() -> Views.texts(row(list, "Opening Keynote")).contains(activity.getString(R.string.generic_added)));

        // the keynote's details list its talk: its time, then its title, then what it is about and where
        Views.tap(row(list, "Opening Keynote"));
        Intent opened = Views.started(activity, SessionDetailActivity.class);
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class, opened).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> Views.rows(items).contains("Keynote Q&A"));
        Views.screenshot(detail, "session_details_talks");
        View talkRow = Views.shownRow(items, "Keynote Q&A");
        assertTrue(Views.onScreen(talkRow.findViewById(R.id.tvSessionTime)).top < Views.onScreen(talkRow.findViewById(R.id.tvSessionName)).top);
        assertTrue(Views.onScreen(talkRow.findViewById(R.id.tvSessionName)).bottom <= Views.onScreen(talkRow.findViewById(R.id.tvSessionDesc)).top);
    }

    /** A pre-event networking session: its row reads the session's networking text, and a tap on it opens the attendees to meet. */
    @Test
    public void aPreEventNetworkingRowReadsItsTextAndATapOpensTheAttendees() throws Exception {
        Map<String, Object> preEvent = new HashMap<>(backend.server.collection("sessions").get(1));
        preEvent.putAll(Map.of("id", "s8", "title", "Pre-event mixer", "network_type", "pre-event", "text", "Meet other attendees before the event", "button", "Meet"));
        backend.server.collection("sessions").add(preEvent);
        backend.signIn();
        AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class,
                AgendaActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.bindFirst(list, SessionListAdapterItem.SESSION_PREEVENT_NETWORKING) != null);
        View row = Views.bindFirst(list, SessionListAdapterItem.SESSION_PREEVENT_NETWORKING);
        assertTrue(Views.texts(row), Views.texts(row).contains("Meet other attendees before the event|"));
        Views.tap(row);
        Views.started(activity, AttendeeListActivity.class);
        BackendRule.settle();
    }

    /** The agenda's sponsor banner, shown again in another holder once its row scrolled off, shows its sponsor there. */
    @Test
    public void theAgendasSponsorShowsAgainWhenItsRowComesBackInAnotherHolder() throws Exception {
        backend.signIn();
        // the event's sponsor banners as the app reads them (nothing of this build stores them)
        IxsarenApplication.getDefaultSharedPreferences().edit().putString("event_sponsor_banner_info_e1",
                "[{\"id\":\"sp1\",\"name\":\"Kestrel\",\"label\":\"Platinum\",\"image_url\":\"\",\"option\":{\"agenda\":\"yes\"}}]").apply();
        ActivityController<AgendaActivity> screen = Robolectric.buildActivity(AgendaActivity.class,
                AgendaActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup();
        RecyclerView list = screen.get().findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.rows(list).contains("Opening Keynote") && Views.bindFirst(list, SessionListAdapterItem.SPONSOR_BANNER) != null);
        BackendRule.settle();
        View first = Views.bindFirst(list, SessionListAdapterItem.SPONSOR_BANNER);
        BackendRule.await(() -> "Kestrel".contentEquals(((TextView) first.findViewById(R.id.tv_name)).getText()));
        View again = Views.bindFirst(list, SessionListAdapterItem.SPONSOR_BANNER);   // the row back on the screen in another holder
        BackendRule.await(() -> "Kestrel".contentEquals(((TextView) again.findViewById(R.id.tv_name)).getText()));
        screen.pause();   // the banner's turns stop with the screen
    }

    /** A session's RSVP: its button reads the seats taken; tapped, it reads RSVP'd at once, the store holds my
     *  enrolled and added marks and My agenda lists the session; tapped again and confirmed, the button and My agenda follow. */
    @Test
    public void anRsvpShowsAtOnceAndListsTheSessionInMyAgendaUntilItIsCancelled() throws Exception {
        backend.signIn();
        SessionDetailActivity detail = Robolectric.buildActivity(SessionDetailActivity.class,
                SessionDetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "s2")).setup().get();
        RecyclerView items = detail.findViewById(R.id.items_list);
        BackendRule.await(() -> items.getAdapter().getItemCount() > 0 && Views.texts(Views.bind(items, 0)).contains("Building Offline-First Apps"));
        BackendRule.settle();
        Views.screenshot(detail, "session_rsvp_before");
        assertEquals("RSVP (0 of 30 seats taken)", rsvp(items).getLabel());

        Views.tap(rsvp(items));
        BackendRule.settle();                                                            // its answer
        assertEquals("Cancel RSVP (1 of 30 seats taken)", rsvp(items).getLabel());
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvNoCalendar));       // the reminder's choice
        Views.screenshot(detail, "session_rsvp_after");
        assertEquals(Map.of("enrolled", List.of("p1"), "added", List.of("p1")), backend.server.collection("session_interactions").get(1).get("_marks"));   // my marks
        MainTabsActivity tabs = myAgenda();
        Views.screenshot(tabs, "my_agenda_rsvp");
        assertTrue(Views.rows(tabs.findViewById(R.id.lvSession)), Views.rows(tabs.findViewById(R.id.lvSession)).contains("Building Offline-First Apps|"));

        Views.tap(rsvp(items));                                                          // again: Cancel RSVP, confirmed
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.settle();
        assertEquals("RSVP (0 of 30 seats taken)", rsvp(items).getLabel());
        assertEquals(Map.of("enrolled", List.of(), "added", List.of()), backend.server.collection("session_interactions").get(1).get("_marks"));
        RecyclerView again = myAgenda().findViewById(R.id.lvSession);
        assertFalse(Views.rows(again), Views.rows(again).contains("Building Offline-First Apps"));
    }

    /** The session details' RSVP button, bound afresh. */
    private static IxsarenButton rsvp(RecyclerView items) {
        return Views.bind(items, 0).findViewById(R.id.btn_add_to_agenda);
    }

    /** My own activities: each, added from a day with nothing added, is listed on its day, opens, is edited and deleted
     *  from there, and is kept for its owner alone. */
    @Test
    public void myOwnActivitiesAreListedOnTheirDaysEditedOrDeletedAndKeptForTheirOwnerAlone() throws Exception {
        backend.signIn();
        MainTabsActivity tabs = myAgenda();
        RecyclerView list = tabs.findViewById(R.id.lvSession);
        add(tabs, "Coffee with Noor", "Lounge");                                        // the first day
        Views.screenshot(tabs, "my_agenda_personal_meeting");
        assertTrue(Views.rows(list), Views.rows(list).contains("Coffee with Noor|"));
        Views.tap(((ViewGroup) tabs.findViewById(R.id.llCalenderHolder)).getChildAt(1));
        add(tabs, "Harbor run", "Pier 3");
        assertTrue(Views.rows(list), Views.rows(list).contains("Harbor run|") && !Views.rows(list).contains("Coffee with Noor"));

        // the first, opened from its day and edited: its details show the change, and its day lists it so
        Views.tap(((ViewGroup) tabs.findViewById(R.id.llCalenderHolder)).getChildAt(0));
        Views.tap(Views.row(list, R.id.tvSessionName, "Coffee with Noor").findViewById(R.id.rlSessionList));
        Intent opened = Views.started(tabs, PersonalMeetingDetailActivity.class);
        PersonalMeetingDetailActivity detail = Robolectric.buildActivity(PersonalMeetingDetailActivity.class, opened).setup().get();
        shadowOf(detail).clickMenuItem(1);                                               // Edit
        Intent editing = Views.started(detail, AddMeetingActivity.class);
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, editing).setup().get();
        ((EditText) form.findViewById(R.id.titleEt)).setText("Coffee with Noor and Ines");
        Views.tap(form.findViewById(R.id.send_btn));
        BackendRule.await(form::isFinishing);
        shadowOf(detail).receiveResult(editing, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Views.screenshot(detail, "personal_meeting_edited");
        String shown = Views.texts(detail.findViewById(android.R.id.content));
        String firstDay = LocalDate.parse(BackendRule.moved("2026-12-20")).format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US));
        assertTrue(shown, shown.contains("Coffee with Noor and Ines|" + firstDay + "|"));
        shadowOf(tabs).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        assertTrue(Views.rows(list), Views.rows(list).contains("Coffee with Noor and Ines|"));

        // the second deleted from its details
        Views.tap(((ViewGroup) tabs.findViewById(R.id.llCalenderHolder)).getChildAt(1));
        Views.tap(Views.row(list, R.id.tvSessionName, "Harbor run").findViewById(R.id.rlSessionList));
        opened = Views.started(tabs, PersonalMeetingDetailActivity.class);
        PersonalMeetingDetailActivity other = Robolectric.buildActivity(PersonalMeetingDetailActivity.class, opened).setup().get();
        shadowOf(other).clickMenuItem(2);                                                // Delete
        BackendRule.await(other::isFinishing);
        shadowOf(tabs).receiveResult(opened, shadowOf(other).getResultCode(), null);
        assertFalse(Views.rows(list), Views.rows(list).contains("Harbor run"));

        // signed in again: Grace's agenda holds none of Ada's, and Ada's holds the edited one alone (each signs out once the
        // agenda's loads have answered, as on a phone, where a sign-out ends the calls under way: none is stored after it)
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        RecyclerView graces = myAgenda().findViewById(R.id.lvSession);
        assertFalse(Views.rows(graces), Views.rows(graces).contains("Coffee with Noor"));
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn();
        MainTabsActivity again = myAgenda();
        RecyclerView adas = again.findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.rows(adas).contains("Coffee with Noor and Ines|"));   // the list loads as the user waits
        Views.tap(((ViewGroup) again.findViewById(R.id.llCalenderHolder)).getChildAt(1));
        assertFalse(Views.rows(adas), Views.rows(adas).contains("Harbor run"));
    }

    /** My own activity at the hours of a session in my agenda: the form asks first; Cancel sends nothing, and sent
     *  again, Continue stores it once. One that only touches them is stored with no question, on the minute. */
    @Test
    public void anActivityClashingWithMyAgendaIsStoredOnContinueAloneAndOnce() throws Exception {
        SignoutTask.doSignOutActions();                                                  // the phone keeps nothing of the tests before (their track filter hides the keynote)
        backend.server.collection("session_interactions").get(0).put("added", "yes");   // Ada's agenda holds the keynote, 9 - 10 AM on the first day
        backend.signIn();
        MainTabsActivity tabs = myAgenda();
        RecyclerView list = tabs.findViewById(R.id.lvSession);
        BackendRule.await(() -> Views.rows(list).contains("Opening Keynote"));
        AddMeetingActivity form = fill(tabs, "Call with Noor", 9, 10);                 // at the keynote's hours
        Views.tap(form.findViewById(R.id.send_btn));
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        Views.screenshot(asked, "add_meeting_clash");
        String words = Views.texts(asked.getWindow().getDecorView());
        assertTrue(words, words.contains("This activity conflicts with another one on your agenda.|") && words.contains("|Cancel|Continue|"));
        Views.tap(asked.getButton(DialogInterface.BUTTON_NEGATIVE));
        BackendRule.settle();
        assertEquals(List.of(), backend.server.collection("personal_meetings"));        // Cancel sent nothing
        RecyclerView reopened = myAgenda().findViewById(R.id.lvSession);
        assertFalse(Views.rows(reopened), Views.rows(reopened).contains("Call with Noor"));

        Views.tap(form.findViewById(R.id.send_btn));                                    // sent again, and Continue
        Views.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(form::isFinishing);
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn();
        MainTabsActivity again = myAgenda();
        Views.screenshot(again, "my_agenda_clash_continued");
        String rows = Views.rows(again.findViewById(R.id.lvSession));
        assertEquals(rows, 1, rows.split("Call with Noor\\|", -1).length - 1);         // listed once

        AddMeetingActivity next = fill(again, "Walk with Ines", 10, 11);                  // as the keynote and the call end
        Views.tap(next.findViewById(R.id.send_btn));
        BackendRule.await(next::isFinishing);
        assertEquals(BackendRule.moved("2026-12-20 10:00:00"), backend.server.collection("personal_meetings").get(1).get("start_ts"));   // whatever the clock's second
    }

    /** My agenda's form, opened from its first day, filled for one hour to another, not for the phone's calendar. */
    private static AddMeetingActivity fill(MainTabsActivity tabs, String title, int from, int to) throws Exception {
        Views.tap(Views.bindFirst(tabs.findViewById(R.id.lvSession), SessionListAdapterItem.ADD_MEETING_BTN).findViewById(R.id.addMeetingBtn));
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, Views.started(tabs, AddMeetingActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.titleEt)).setText(title);
        ((EditText) form.findViewById(R.id.manual_location)).setText("Lounge");
        ((EditText) form.findViewById(R.id.detailsEt)).setText("Talk about the keynote");
        Views.tap(form.findViewById(R.id.add_to_my_calendar_tv));                      // not to the phone's calendar
        Views.tap(form.findViewById(R.id.startEt));
        for (String tag : new String[]{"Datepickerdialog", "Timepickerdialog", "EndTimepickerdialog"}) {     // the day as it is, then the hours
            if (tag.startsWith("End")) Views.tap(form.findViewById(R.id.endEt));
            BackendRule.await(() -> form.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Dialog picker = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
            if (!tag.startsWith("Date")) ((RadialPickerLayout) picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(tag.startsWith("End") ? to : from, 0));
            Views.tap(picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        }
        return form;
    }

    /** The event's Program tab, its agenda pulled, showing Added to my agenda (the meeting requests' test opens it too). */
    public static MainTabsActivity myAgenda() throws InterruptedException {
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class, MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        Views.tap(((ViewGroup) ((ViewGroup) tabs.findViewById(R.id.fragment_container).getParent()).getChildAt(1)).getChildAt(Navigation.NavigationTab.Program.getIndex()));
        BackendRule.await(() -> tabs.findViewById(R.id.tvActionbarMyAgenda) != null && !GetSessionsTask.isExecutingForEvent("e1"));
        BackendRule.settle();
        Views.tap(tabs.findViewById(R.id.tvActionbarMyAgenda));
        BackendRule.settle();   // and the list's load from the store
        return tabs;
    }

    /** Adds my own activity on the chosen day, which has nothing added, through its form, its fields labelled. */
    private static void add(MainTabsActivity tabs, String title, String location) throws Exception {
        Views.tap(tabs.findViewById(R.id.addMeetingBtn));
        Intent opened = Views.started(tabs, AddMeetingActivity.class);
        AddMeetingActivity form = Robolectric.buildActivity(AddMeetingActivity.class, opened).setup().get();
        ((EditText) form.findViewById(R.id.titleEt)).setText(title);
        ((EditText) form.findViewById(R.id.manual_location)).setText(location);
        ((EditText) form.findViewById(R.id.detailsEt)).setText("Talk about the keynote");
        Views.screenshot(form, "add_meeting_filled");
        Views.tap(form.findViewById(R.id.add_to_my_calendar_tv));                      // not to the phone's calendar
        String texts = Views.texts(form.findViewById(android.R.id.content));
        assertTrue(texts, texts.matches(".*Title\\|" + title + "\\|Starts on\\|.*\\|Ends\\|.*\\|Location\\|" + location + "\\|Details\\|.*"));
        Views.tap(form.findViewById(R.id.send_btn));
        BackendRule.await(form::isFinishing);
        shadowOf(tabs).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** The bound row that shows this text. */
    private static View row(RecyclerView list, String shows) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.bind(list, i);
            if (Views.texts(row).contains(shows)) return row;
        }
        return null;
    }
}
