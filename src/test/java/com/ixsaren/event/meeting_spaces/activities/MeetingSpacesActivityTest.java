package com.ixsaren.event.meeting_spaces.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.floor_map.activities.FloorMapListActivity;
import com.ixsaren.event.floor_map.activities.LocationsActivity;
import com.ixsaren.event.meeting_spaces.fragments.FindASpaceFragment;
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.util.ParsingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;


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
        // the count is of the reservations stored as mine (r1; r2 is another's), of the event's two;
        // it is set when the sync answers, which may be after the rows are read from the database
        String count = activity.getString(R.string.myReservations_myReservationCount_withRatio, "1", "2");
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Design sync")
                && count.equals(((TextView) activity.findViewById(R.id.tv_count)).getText().toString()));
        assertTrue(Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Table 4"));
        assertTrue(Views.allRows(activity.findViewById(R.id.rv_my_reservations)).contains("Reserved by Ada Lind, Mira Holt"));
        // my own reservation of December 21 shows as upcoming: no invitation to accept, not happening now
        View mine = Views.row(activity.findViewById(R.id.rv_my_reservations), R.id.tvReservationTitle, "Design sync");
        Views.screenshot(activity, "meeting_spaces_my_reservations");
        RecyclerView listed = activity.findViewById(R.id.rv_my_reservations);   // the count, the section's header and a row's words keep 16dp from the edge
        for (TextView words : new TextView[] {activity.findViewById(R.id.tv_count), listed.findViewById(R.id.tvReservationsHeader), Views.shownRow(listed, "Design sync").findViewById(R.id.tvReservationTitle)})
            assertTrue(words.getText() + " at " + Views.textStartDp(words), Views.textStartDp(words) >= 16);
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
        assertNoBlankBanner(detail);
        assertEquals("Design sync, Table 4", ((TextView) detail.findViewById(R.id.tv_reservationTitle)).getText().toString());
        assertEquals(detail.getString(R.string.meetingSpaces_reservationCap, "4"), ((TextView) detail.findViewById(R.id.tv_resCap)).getText().toString());
        assertTrue(detail.findViewById(R.id.btn_negative).isShown() && Views.texts(detail.findViewById(R.id.btn_negative)).contains(detail.getString(R.string.meetingSpaces_cancelReservation)));
        String shown = Views.texts(detail.getWindow().getDecorView());
        assertTrue(shown, !shown.contains(detail.getString(R.string.meetingspaces_reservation_acceptInvitation)) && !shown.contains(detail.getString(R.string.agenda_happeningNow)));
        // its floor map and its place open the meeting spaces' maps and their locations
        BackendRule.await(() -> detail.findViewById(R.id.btn_floormap).isShown());
        Views.tap(detail.findViewById(R.id.btn_floormap));
        Views.started(detail, FloorMapListActivity.class);
        Views.tap(detail.findViewById(R.id.btn_meeting_space_location));
        Views.started(detail, LocationsActivity.class);
        // Add to my calendar: in the phone's calendar that I choose, the meeting is put with its time; the button goes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(List.of("_id", "calendar_displayName", "account_name", "calendar_color"));
        calendars.setResults(new Object[][] {{7, "Personal", "ada@example.com", 0xff3366cc}});
        shadowOf(detail.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        Views.tap(detail.findViewById(R.id.btn_positive));
        Intent choice = Views.started(detail, CalendarChoiceActivity.class);
        CalendarChoiceActivity chooser = Robolectric.buildActivity(CalendarChoiceActivity.class, choice).setup().get();
        Views.tap(Views.row(chooser.findViewById(R.id.calendar_list_view), R.id.nameCalendar, "Personal"));
        shadowOf(detail).receiveResult(choice, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ContentValues added = shadowOf(detail.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Design sync", added.get(CalendarContract.Events.TITLE));
        assertEquals(Long.parseLong(BackendRule.moved("1797850800")) * 1000, added.get(CalendarContract.Events.DTSTART));
        assertEquals(7, added.get(CalendarContract.Events.CALENDAR_ID));
        ShadowLooper.idleMainLooper();
        assertFalse(detail.findViewById(R.id.btn_positive).isShown());

        // the chosen tab reads in the app's blue over a marker, the other in a readable grey, unmarked; tapped, the other takes the look
        TextView mineTab = activity.findViewById(R.id.my_reservations_tab), findTab = activity.findViewById(R.id.find_a_space_tab);
        int blue = activity.getColor(R.color.new_ixsaren_blue);
        assertTrue(mineTab.getCurrentTextColor() == blue && marked(mineTab) && findTab.getCurrentTextColor() != blue && !marked(findTab));
        Views.tap(findTab);
        ShadowLooper.idleMainLooper();
        Views.screenshot(activity, "meeting_spaces_find_a_space_tab");
        assertTrue(findTab.getCurrentTextColor() == blue && marked(findTab) && mineTab.getCurrentTextColor() != blue && !marked(mineTab)
                && ColorUtils.calculateContrast(mineTab.getCurrentTextColor(), Color.WHITE) >= 4.5);
        String threeLeft = activity.getString(R.string.timeSlot_left, "3"), oneLeft = activity.getString(R.string.timeSlot_left, "1");
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_time_slots)).contains(threeLeft));
        assertTrue(Views.rows(activity.findViewById(R.id.rv_time_slots)).contains(oneLeft));
        Views.screenshot(activity, "meeting_spaces_find_a_space");   // the tile's time white as its status, readable on its blue; the words at 16dp from the edge
        View tile = Views.shownRow(activity.findViewById(R.id.rv_time_slots), threeLeft);
        assertTrue(onTile(tile, R.id.tvTimeStamp) >= 4.5);
        double amber = onTile(Views.shownRow(activity.findViewById(R.id.rv_time_slots), oneLeft), R.id.tvStatus);   // "1 left" in its warning amber, readable on the same blue
        assertTrue("1 left at " + amber, amber >= 4.5);
        for (TextView words : new TextView[] {(TextView) Views.shownRow(activity.findViewById(R.id.rv_time_slots), "Afternoon"), tile.findViewById(R.id.tvTimeStamp), activity.findViewById(R.id.tv_limit)})
            assertTrue(words.getText() + " at " + Views.textStartDp(words), Views.textStartDp(words) >= 16);

        // A free slot, confirmed in its sheet, opens its reservation page with Reserve; reserved, it shows in my reservations.
        ShadowActivity.IntentForResult drafting = openSlot(activity, threeLeft);
        CreateViewReservationActivity page = Robolectric.buildActivity(CreateViewReservationActivity.class, drafting.intent).setup().get();
        // the table held, Meeting spaces opened again reopens its page, the time left to reserve it shown
        MeetingSpacesActivity again = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.build(RuntimeEnvironment.getApplication(), "e1", MeetingSpacesViewModel.Source.Home)).setup().get();
        CreateViewReservationActivity held = Robolectric.buildActivity(CreateViewReservationActivity.class,
                Views.started(again, CreateViewReservationActivity.class)).setup().get();
        assertEquals(held.getString(R.string.meetingSpaces_createReservation_title, "Table 3"), ((TextView) held.findViewById(R.id.tv_reservationTitle)).getText().toString());
        ShadowLooper.idleMainLooper();
        assertTrue(held.findViewById(R.id.timerText).isShown());
        assertTrue(((TextView) held.findViewById(R.id.timerText)).getText().toString().matches("Reserve within \\d+:\\d\\d"));
        assertNoBlankBanner(held);   // the banner under the time left says what it is for
        // Add participants (the one button it offers): Select people, Add Grace, Done; the page lists her, the count beside its title
        assertFalse(page.findViewById(R.id.btn_view_attendees).isShown());
        Views.tap(page.findViewById(R.id.btn_add_attendees));
        Intent inviting = Views.started(page, InviteAttendeesActivity.class);
        InviteAttendeesActivity invite = Robolectric.buildActivity(InviteAttendeesActivity.class, inviting).setup().get();
        BackendRule.await(() -> !invite.findViewById(R.id.progress_bar).isShown());
        BackendRule.settle();
        Views.tap(invite.findViewById(R.id.btn_search));
        Views.tap(Views.row(invite.findViewById(R.id.rv_attendees), R.id.tvName, "Grace Moll").findViewById(R.id.wbAdd));
        assertEquals(invite.getString(R.string.meetingSpaces_inviteAttendees_count, "2", "4"), ((TextView) invite.findViewById(R.id.tv_numAddedAttendees)).getText().toString());
        assertTrue(Views.texts(invite.findViewById(R.id.btn_done)).contains("Done (2)"));   // the two it hands back: Ada, who reserves, and Grace
        Views.screenshot(invite, "meeting_spaces_invite");
        Views.tap(invite.findViewById(R.id.btn_done));
        shadowOf(page).receiveResult(inviting, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
        assertTrue(Views.rows(page.findViewById(R.id.rv_addedAttendees)).contains("Grace Moll"));
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_num_added_attendees)).getText().toString());
        ((IxsarenInputText) page.findViewById(R.id.input_meeting_name)).getAccessor().setText("Roadmap chat");
        Views.screenshot(page, "meeting_spaces_reserve");
        for (int id : new int[] {R.id.tv_reservationTitle, R.id.tv_res_details, R.id.tv_resCap, R.id.tv_attendees_title, R.id.tv_attendees_sub_title})
            assertTrue(page.getResources().getResourceEntryName(id), Views.textStartDp(page.findViewById(id)) >= 16);
        assertTrue(Views.onScreen(page.findViewById(R.id.tv_attendees_title)).right < Views.onScreen(page.findViewById(R.id.tv_num_added_attendees)).left);
        View reserve = page.findViewById(R.id.btn_positive);
        assertTrue(reserve.getWidth() > 0 && reserve.getHeight() > 0 && Views.texts(reserve).contains(page.getString(R.string.generic_reserve)));
        assertTrue(page.findViewById(R.id.input_meeting_name).getHeight() > 0);
        // it reads as a form: its title first, the name field below it, Reserve at its end
        assertTrue(Views.onScreen(page.findViewById(R.id.tv_reservationTitle)).bottom <= Views.onScreen(page.findViewById(R.id.input_meeting_name)).top
                && Views.onScreen(page.findViewById(R.id.input_meeting_name)).bottom <= Views.onScreen(reserve).top);
        reserve.performClick();
        BackendRule.await(() -> backend.server.collection("meeting_spaces_reservations").stream()
                .anyMatch(r -> "Roadmap chat".equals(r.get("meeting_name")) && "reserved".equals(r.get("type"))
                        && ((List<?>) r.get("attendees")).stream().anyMatch(a -> "p2".equals(((Map<?, ?>) a).get("pid")) && "invited".equals(((Map<?, ?>) a).get("status")))));
        // reserved, its confirmation shows
        ConfirmedReservationActivity confirmed = Robolectric.buildActivity(ConfirmedReservationActivity.class,
                Views.started(page, ConfirmedReservationActivity.class)).setup().get();
        Views.screenshot(confirmed, "meeting_spaces_confirmed");
        assertEquals("Roadmap chat, Table 3", ((TextView) confirmed.findViewById(R.id.tv_confirmed_reservation_name)).getText().toString());
        assertTrue(confirmed.findViewById(R.id.btn_negative).isShown() && confirmed.findViewById(R.id.btn_positive).isShown());
        MeetingSpacesActivity reopened = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        // the list shows from the device's store at once; the count comes with the server's answer
        String twoOfTwo = reopened.getString(R.string.myReservations_myReservationCount_withRatio, "2", "2");
        BackendRule.await(() -> Views.rows(reopened.findViewById(R.id.rv_my_reservations)).contains("Roadmap chat")
                && twoOfTwo.equals(((TextView) reopened.findViewById(R.id.tv_count)).getText().toString()));
        // the page's result back in Meeting spaces, as Reserve closes it: My reservations shows at once with it; at the limit, Find a space says so
        shadowOf(activity).callOnActivityResult(drafting.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.my_reservations_tab).isSelected() && !activity.findViewById(R.id.find_a_space_tab).isSelected());
        assertEquals(twoOfTwo, ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Roadmap chat"));
        activity.findViewById(R.id.find_a_space_tab).performClick();
        ShadowLooper.idleMainLooper();
        Views.screenshot(activity, "meeting_spaces_limit_reached");
        assertTrue(Views.texts(activity.findViewById(R.id.wb_reservation_limit)).contains(activity.getString(R.string.meetingSpaces_banner_reservationLimitBody)));
        // Cancel reservation on its page from my reservations: back there, the count and the list let it go
        cancel(reopened, "Roadmap chat");
        assertEquals(reopened.getString(R.string.myReservations_myReservationCount_withRatio, "1", "2"), ((TextView) reopened.findViewById(R.id.tv_count)).getText().toString());
        assertFalse(Views.rows(reopened.findViewById(R.id.rv_my_reservations)).contains("Roadmap chat"));
        // the only one left cancelled: My reservations says there is none, its Find a space opens Find a space
        cancel(reopened, "Design sync");
        ShadowLooper.idleMainLooper();
        Views.screenshot(reopened, "meeting_spaces_no_reservations");
        TextView none = reopened.findViewById(R.id.empty_state).findViewById(R.id.tv_title);   // its words keep 16dp from the edge, as the count's
        assertTrue(none.isShown() && none.getText().toString().equals(reopened.getString(R.string.meetingSpaces_myReservations_empty)) && Views.textStartDp(none) >= 16);
        View findASpace = reopened.findViewById(R.id.empty_state).findViewById(R.id.btn_action);
        assertTrue(Views.sizeInDp(findASpace), findASpace.isShown() && findASpace.getHeight() > 0 && Views.texts(findASpace).contains(reopened.getString(R.string.meetingSpaces_findASpace)));
        Views.tap(findASpace);
        ShadowLooper.idleMainLooper();
        assertTrue(reopened.findViewById(R.id.find_a_space_tab).isSelected() && reopened.findViewById(R.id.rv_time_slots) != null);
        // A held draft let go (back in the page's bar): its table is free again, on the stand-in and on the next read
        ShadowActivity.IntentForResult holding = openSlot(reopened, threeLeft);
        CreateViewReservationActivity letGo = Robolectric.buildActivity(CreateViewReservationActivity.class, holding.intent).setup().get();
        Views.tap(Views.find(letGo.getToolbar(), ImageButton.class));
        BackendRule.await(letGo::isFinishing);
        shadowOf(reopened).callOnActivityResult(holding.requestCode, shadowOf(letGo).getResultCode(), shadowOf(letGo).getResultIntent());
        assertTrue(backend.server.collection("meeting_spaces_reservations").stream().noneMatch(r -> "drafted".equals(r.get("type"))));
        MeetingSpacesActivity next = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.build(RuntimeEnvironment.getApplication(), "e1", MeetingSpacesViewModel.Source.Home)).setup().get();
        BackendRule.await(() -> Views.rows(next.findViewById(R.id.rv_time_slots)).contains(threeLeft));
        Views.screenshot(next, "meeting_spaces_draft_let_go");
        BackendRule.settle();
        assertNull(shadowOf(next).getNextStartedActivity());   // no held draft to reopen
    }

    /** A reservation's Cancel page tells its day and time in the event's time zone (Tokyo), not the phone's. */
    @Test
    public void theCancelPageTellsTheReservationsDayAndTimeInTheEventsTimeZone() throws Exception {
        backend.server.collection("events").get(0).put("timezone", "Asia/Tokyo");   // e1
        backend.signIn();
        backend.loadMyEvents();
        MeetingSpacesActivity activity = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> Views.rows(activity.findViewById(R.id.rv_my_reservations)).contains("Design sync"));
        while (shadowOf(activity).getNextStartedActivity() != null) ;   // the screens started before (sign-in's events list)
        Views.tap(Views.row(activity.findViewById(R.id.rv_my_reservations), R.id.tvReservationTitle, "Design sync"));
        CreateViewReservationActivity reserved = Robolectric.buildActivity(CreateViewReservationActivity.class,
                Views.started(activity, CreateViewReservationActivity.class)).setup().get();
        Views.tap(reserved.findViewById(R.id.btn_negative));
        CancelReservationActivity cancel = Robolectric.buildActivity(CancelReservationActivity.class,
                Views.started(reserved, CancelReservationActivity.class)).setup().get();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("EEEE, MMMM d", java.util.Locale.US), time = new java.text.SimpleDateFormat("hh:mm a z", java.util.Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
        time.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
        java.util.Date start = new java.util.Date(Long.parseLong(BackendRule.moved("1797850800")) * 1000);
        assertEquals(cancel.getString(R.string.meetingSpaces_myReservation_dayTime, day.format(start), time.format(start)),
                ((TextView) cancel.findViewById(R.id.tvResDayTime)).getText().toString());
    }

    /** Opens this reservation from My reservations, cancels it on its page, and hands the pages' results back as the app does. */
    private static void cancel(MeetingSpacesActivity activity, String title) throws InterruptedException {
        Views.tap(Views.row(activity.findViewById(R.id.rv_my_reservations), R.id.tvReservationTitle, title));
        Intent viewing = Views.started(activity, CreateViewReservationActivity.class);
        CreateViewReservationActivity reserved = Robolectric.buildActivity(CreateViewReservationActivity.class, viewing).setup().get();
        Views.tap(reserved.findViewById(R.id.btn_negative));
        Intent cancelling = Views.started(reserved, CancelReservationActivity.class);
        CancelReservationActivity cancel = Robolectric.buildActivity(CancelReservationActivity.class, cancelling).setup().get();
        Views.tap(cancel.findViewById(R.id.btnCancelRes));
        BackendRule.await(cancel::isFinishing);
        shadowOf(reserved).receiveResult(cancelling, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        shadowOf(activity).receiveResult(viewing, shadowOf(reserved).getResultCode(), shadowOf(reserved).getResultIntent());
    }

    /** The contrast of a drawn time tile's words (textId) with the tile's colour at its right edge. */
    private static double onTile(View tile, int textId) {
        Bitmap drawn = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(drawn));
        return ColorUtils.calculateContrast(((TextView) tile.findViewById(textId)).getCurrentTextColor(), drawn.getPixel(tile.getWidth() - 3, tile.getHeight() / 2));
    }

    /** Whether a laid-out tab draws a mark in the app's blue under its words (in its bottom padding). */
    private static boolean marked(View tab) {
        Bitmap drawn = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(drawn));
        for (int y = tab.getHeight() - tab.getPaddingBottom(); y < tab.getHeight(); y++)
            if (drawn.getPixel(tab.getWidth() / 2, y) == tab.getContext().getColor(R.color.new_ixsaren_blue)) return true;
        return false;
    }

    /** Taps the Find a space slot that shows these words, confirms it in its sheet, and answers the reservation page it starts for
     *  its result (other screens start the page too, so its result is handed back by its request code). */
    private static ShadowActivity.IntentForResult openSlot(MeetingSpacesActivity activity, String shown) throws InterruptedException {
        RecyclerView slots = activity.findViewById(R.id.rv_time_slots);
        BackendRule.await(() -> Views.rows(slots).contains(shown));
        View free = null;
        for (int i = 0; free == null && i < slots.getAdapter().getItemCount(); i++)
            if (Views.texts(Views.bind(slots, i)).contains(shown)) free = Views.bind(slots, i);
        free.findViewById(R.id.llContainer).performClick();
        ShadowLooper.idleMainLooper();
        Fragment find = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindASpaceFragment).findFirst().get();
        find.getChildFragmentManager().findFragmentByTag("IxsarenBottomSheet_meeting_spaces_time_slot_confirmation")
                .requireView().findViewById(R.id.btn_positive).performClick();
        Views.started(activity, CreateViewReservationActivity.class);
        return shadowOf(activity).peekNextStartedActivityForResult();   // the latest started for a result
    }

    @Test
    public void anInviteeListsTheReservationsSheIsInvitedToAndAcceptsOrDeclinesEach() throws Exception {
        // Ada reserves two tables and invites Grace to each (the invitation reaches Grace over chat)
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            Map<String, Object> draft = backend.request("POST", "/event/meeting_spaces/draft_reservation/?email=ada@example.com&event_id=e1&block_id=1&slot_index=" + i);
            ids[i] = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(draft, "reservation", null), "id", "");
            backend.request("POST", "/event/meeting_spaces/reservation/?email=ada@example.com&event_id=e1&reservation_id=" + ids[i] + "&meeting_name="
                    + (i == 0 ? "Roadmap" : "Budget") + "&pids=" + URLEncoder.encode("[\"p2\"]", StandardCharsets.UTF_8));
        }
        backend.signIn("grace@example.com");
        backend.loadMyEvents();
        MeetingSpacesActivity activity = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView mine = activity.findViewById(R.id.rv_my_reservations);
        // My reservations lists both, each awaiting my answer
        BackendRule.await(() -> Views.rows(mine).contains("Roadmap") && Views.rows(mine).contains("Budget"));
        View roadmap = Views.row(mine, R.id.tvReservationTitle, "Roadmap");
        assertTrue(roadmap.findViewById(R.id.wlAwaitingResponse).getVisibility() == View.VISIBLE && roadmap.findViewById(R.id.btnAcceptInvitation).getVisibility() == View.VISIBLE);
        // opened, it is an invitation: Accept and Decline, the participants to view, a banner with words
        Views.tap(roadmap);
        CreateViewReservationActivity invitation = Robolectric.buildActivity(CreateViewReservationActivity.class,
                Views.started(activity, CreateViewReservationActivity.class)).setup().get();
        Views.screenshot(invitation, "meeting_spaces_invitation");
        assertTrue(Views.texts(invitation.findViewById(R.id.btn_positive)).contains(invitation.getString(R.string.meetingspaces_reservation_acceptInvitation)));
        assertTrue(Views.texts(invitation.findViewById(R.id.btn_negative)).contains(invitation.getString(R.string.meetingspaces_reservation_declineInvitation)));
        assertTrue(invitation.findViewById(R.id.btn_view_attendees).isShown() && !invitation.findViewById(R.id.btn_add_attendees).isShown());
        assertNoBlankBanner(invitation);
        // Accept: my answer is stored, the page no longer offers Accept or Decline
        Views.tap(invitation.findViewById(R.id.btn_positive));
        BackendRule.await(() -> "accepted".equals(status(ids[0], "p2")));
        BackendRule.await(() -> !invitation.findViewById(R.id.btn_negative).isShown());
        Views.screenshot(invitation, "meeting_spaces_invitation_accepted");
        assertFalse(Views.texts(invitation.getWindow().getDecorView()).contains(invitation.getString(R.string.meetingspaces_reservation_acceptInvitation)));
        assertNoBlankBanner(invitation);
        // Decline asks first; confirmed, my answer is stored and the page no longer offers Accept or Decline
        Views.tap(Views.row(mine, R.id.tvReservationTitle, "Budget"));
        CreateViewReservationActivity budget = Robolectric.buildActivity(CreateViewReservationActivity.class,
                Views.started(activity, CreateViewReservationActivity.class)).setup().get();
        Views.tap(budget.findViewById(R.id.btn_negative));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(confirm.getWindow().getDecorView()).contains("Ada Lind"));
        Views.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        BackendRule.await(() -> "declined".equals(status(ids[1], "p2")));
        BackendRule.await(() -> !budget.findViewById(R.id.btn_negative).isShown() && !budget.findViewById(R.id.btn_positive).isShown());
        assertEquals(Activity.RESULT_OK, shadowOf(budget).getResultCode());
        // the next read: Roadmap listed as accepted, Budget no more
        BackendRule.settle();
        MeetingSpacesActivity again = Robolectric.buildActivity(MeetingSpacesActivity.class,
                MeetingSpacesActivity.buildForMyReservations(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView listed = again.findViewById(R.id.rv_my_reservations);
        BackendRule.await(() -> Views.rows(listed).contains("Roadmap") && !Views.rows(listed).contains("Budget"));
        assertEquals(View.GONE, Views.row(listed, R.id.tvReservationTitle, "Roadmap").findViewById(R.id.wlAwaitingResponse).getVisibility());
    }

    /** The stored answer of this person to this reservation's invitation. */
    private Object status(String reservationID, String pid) {
        for (Map<String, Object> r : backend.server.collection("meeting_spaces_reservations"))
            if (reservationID.equals(r.get("id")))
                for (Object a : (List<?>) r.get("attendees")) if (pid.equals(((Map<?, ?>) a).get("pid"))) return ((Map<?, ?>) a).get("status");
        return null;
    }

    /** Each banner that the reservation page shows has words. */
    private static void assertNoBlankBanner(Activity page) {
        for (int id : new int[] {R.id.wb_info_banner, R.id.wb_reserver_success_banner, R.id.wb_invitee_rsvp_banner, R.id.wb_invitee_success_banner,
                R.id.wb_past_reservation_banner, R.id.wb_addAffiliation})
            assertTrue(page.getResources().getResourceEntryName(id), !page.findViewById(id).isShown() || !Views.texts(page.findViewById(id)).isEmpty());
    }
}
