/*
 * Tests the admin check-in screens under Robolectric against the backend test rule.
 * openCheckInMenu signs in, opens the check-in menu for event e1, and waits until the count reads
 * 1/2 and the waiver title is stored. openEventCheckIn then opens event check-in from that menu
 * and waits for the checked-in row. The row helper binds attendee rows into fresh view holders, so
 * tests can read and click them without scrolling. The tests cover the missing-waiver warning, the
 * waiver reminder, the waiver items and bypass steps, and day check-in counts, checking the
 * server's collections and the stored check-in lists.
 */
package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.event.admin.lists.CheckInListAdapterItem;
import com.ixsaren.event.admin.lists.EventCheckInAttendeeViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void eventCheckInListsTheAttendeesAndChecksOnePastTheMissingWaiverWarning() throws InterruptedException {
        CheckInActivity activity = openEventCheckIn();
        EventCheckInAttendeeViewHolder linus = row(activity, "Linus Berg");
        assertEquals(activity.getString(R.string.generic_checkIn), linus.getCheckinBtn().getLabel());
        // The holder's view is not attached to the list, so it is laid out by hand before its
        // picture's size is measured.
        Views.layOut(linus.itemView, false);
        assertEquals("40x40", Views.sizeInDp(linus.itemView.findViewById(R.id.iv_profile)));   // the picture as the chat rows draw it
        BackendRule.await(() -> Views.allRows(activity.findViewById(R.id.list_view)).contains("Attendees must submit Photo release before checking in."));   // the event's waivers, read beside the attendees
        assertEquals(activity.getString(R.string.generic_checkedIn), row(activity, "Grace Moll").getCheckedInText().getText().toString());

        // Linus hasn't submitted the waiver: the check-in asks first; not checking in leaves him out
        linus.getCheckinBtn().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dont_checkin_btn).performClick();
        // A second tap shows the warning again, which is now checked by its title before the
        // attendee is checked in.
        linus.getCheckinBtn().performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_checkIn_waiver_popupTitle_notSubmitted, "Linus Berg"),
                ((TextView) warning.findViewById(R.id.tv_title)).getText().toString());
        // One check-in exists before confirming: the seeded one for the attendee already shown as
        // checked in.
        assertEquals(1, backend.server.collection("event_checkins").size());
        warning.findViewById(R.id.tv_checkin_btn).performClick();
        BackendRule.await(() -> backend.server.collection("event_checkins").size() == 2);
        // The row helper binds a fresh holder on every poll, so the wait sees the adapter's
        // updated state rather than the old holder.
        BackendRule.await(() -> row(activity, "Linus Berg").getCheckedInText().getText().toString()
                .equals(activity.getString(R.string.generic_checkedIn)));
    }

    @Test
    public void aMissingWaiverRowSendsTheAttendeeAReminder() throws InterruptedException {
        CheckInActivity activity = openEventCheckIn();
        EventCheckInAttendeeViewHolder linus = row(activity, "Linus Berg");
        assertEquals(activity.getString(R.string.home_selfCheckin_waiverNotSubmitted_alertTitle, "Photo release"), linus.getTvWaiverStatus().getText().toString());

        // The row's not-submitted email link opens a confirmation, and only its positive button
        // sends the reminder.
        linus.getTvNotSubmittedEmail().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> backend.server.collection("waiver_reminders").size() == 1);
        // p3 is this attendee's pid in the seed, so the reminder was written for the tapped row.
        assertEquals("p3", backend.server.collection("waiver_reminders").get(0).get("pid"));
    }

    @Test
    public void aWaiverStatusListsTheAttendeesItemsAndTheBannerTheStepsToCheckInWithoutTheWaiver() throws Exception {
        CheckInActivity activity = openEventCheckIn();
        EventCheckInAttendeeViewHolder grace = row(activity, "Grace Moll");
        // This attendee's status counts the missing items, here one, and tapping it opens the
        // items screen for that attendee.
        assertEquals("1 item missing", grace.getTvWaiverStatus().getText().toString());
        Views.tap(grace.getRlWaiverStatus());
        WaiverItemsActivity items = Robolectric.buildActivity(WaiverItemsActivity.class, Views.started(activity, WaiverItemsActivity.class)).setup().get();
        assertEquals("Photo release · Grace Moll", items.getPageTitle());
        // The expected string is the section headers and item names in order, each followed by a
        // bar: one missing item, then the submitted ones.
        BackendRule.await(() -> Views.rows(items.findViewById(R.id.rv_list)).equals("Missing|Emergency contact|Submitted|Photo consent|Signature|"));
        Views.screenshot(items, "waiver-items");

        // The header row is bound by its view type, and its call-to-action opens the bypass
        // instructions.
        Views.tap(Views.bindFirst(activity.findViewById(R.id.list_view), CheckInListAdapterItem.Type.CHECKIN_HEADER.getValue()).findViewById(R.id.ll_cta));
        BypassWaiverInstructionsActivity bypass = Robolectric.buildActivity(BypassWaiverInstructionsActivity.class,
                Views.started(activity, BypassWaiverInstructionsActivity.class)).setup().get();
        assertEquals("Check in without Photo release", bypass.getPageTitle());
        assertEquals("Ask the attendee to sign the paper copy at the desk.|Tap Check in, then Check in again at the waiver warning.|",
                Views.texts(bypass.findViewById(R.id.__container)));
        Views.screenshot(bypass, "bypass-waiver");
    }

    @Test
    public void dayCheckInListsEachDayWithItsCountAndADaysCheckInCountsThere() throws Exception {
        AllCheckInTypesListActivity menu = openCheckInMenu();
        GetSessionsTask.executeForEvent("e1", false);   // the agenda's days, as the home tab syncs them
        // The sessions task is awaited before the day list is opened, because that list's days
        // come from the agenda.
        BackendRule.await(() -> !GetSessionsTask.isExecutingForEvent("e1"));
        Views.tap(menu.findViewById(R.id.day_checkin_root));
        CheckInDaysListActivity days = Robolectric.buildActivity(CheckInDaysListActivity.class, Views.started(menu, CheckInDaysListActivity.class)).setup().get();
        RecyclerView list = days.findViewById(R.id.rv_checkin_days_list);
        // Each day shows its date and then its count: one check-in on the first day and none on
        // the second.
        assertEquals(dayShown("2026-12-20") + "|1|" + dayShown("2026-12-21") + "|0|", Views.rows(list));
        Views.screenshot(days, "checkin-days");

        // The second day, after its word on how it checks in: Grace is checked in, and the day counts her
        Views.tap(Views.row(list, R.id.checkin_date, dayShown("2026-12-21")).findViewById(R.id.day_checkin_root));
        // Picking a day first shows a dialog about the simple check-in; only its positive button
        // starts that day's check-in screen.
        AlertDialog how = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(days.getString(R.string.home_checkin_dayCheckin_simpleCheckinAlert_message), ((TextView) how.findViewById(android.R.id.message)).getText().toString());
        how.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dayCheckIn = Views.started(days, CheckInActivity.class);
        CheckInActivity day = Robolectric.buildActivity(CheckInActivity.class, dayCheckIn).setup().get();
        RecyclerView attendees = day.findViewById(R.id.list_view);
        BackendRule.await(() -> Views.row(attendees, R.id.tv_name, "Grace Moll") != null);
        Views.tap(Views.row(attendees, R.id.tv_name, "Grace Moll").findViewById(R.id.check_in_btn));
        // The day key is moved the same way as the shown dates so that it matches the stored day;
        // p2 is the attendee just checked in.
        BackendRule.await(() -> EventUtil.getPidsListOfDayCheckedIn("e1", BackendRule.moved("2026-12-21")).contains("p2"));
        // Handing a cancelled result back to the days list makes it count again, after which the
        // second day reads 1.
        shadowOf(days).receiveResult(dayCheckIn, Activity.RESULT_CANCELED, null);
        assertEquals(dayShown("2026-12-20") + "|1|" + dayShown("2026-12-21") + "|1|", Views.rows(list));
    }

    /** Signs in and opens the admin's check-in menu, once its read of the check-in attendees has answered (it stores the
     *  event's waiver, which the list's header shows). */
    private AllCheckInTypesListActivity openCheckInMenu() throws InterruptedException {
        backend.signIn();
        AllCheckInTypesListActivity menu = Robolectric.buildActivity(AllCheckInTypesListActivity.class,
                AllCheckInTypesListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        TextView count = menu.findViewById(R.id.event_checkin_count);
        // "1/2" is one checked in out of two; contentEquals is used because the view's text is a
        // CharSequence.
        BackendRule.await(() -> "1/2".contentEquals(count.getText()) && "Photo release".equals(EventUtil.getWaiverTitle("e1")));
        return menu;
    }

    /** A day of the seed, moved to the run's, as the day check-in list words it: "Sunday, Dec. 20, 2026". */
    private static String dayShown(String written) {
        // Locale.US fixes the day and month names, so the expected text does not depend on the
        // machine's locale; the pattern puts a literal dot after the short month.
        return LocalDate.parse(BackendRule.moved(written)).format(DateTimeFormatter.ofPattern("EEEE, MMM. d, yyyy", Locale.US));
    }

    /** Opens the check-in menu and taps event check-in. */
    private CheckInActivity openEventCheckIn() throws InterruptedException {
        AllCheckInTypesListActivity menu = openCheckInMenu();
        menu.findViewById(R.id.event_checkin_root).performClick();
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Waits for the row to exist and for its checked-in label to be visible, so the event's
        // check-ins have been read before the tests look at them.
        BackendRule.await(() -> row(activity, "Grace Moll") != null
                && row(activity, "Grace Moll").getCheckedInText().getVisibility() == android.view.View.VISIBLE);
        return activity;
    }

    /** The attendee row with this name, bound in a fresh view holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static EventCheckInAttendeeViewHolder row(CheckInActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each position gets a new holder of its own view type and is bound directly, so rows
        // outside the screen are found too; other row types fail the instanceof check, and null
        // comes back when no name matches.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (holder instanceof EventCheckInAttendeeViewHolder
                    && name.contentEquals(((EventCheckInAttendeeViewHolder) holder).getTvName().getText())) {
                return (EventCheckInAttendeeViewHolder) holder;
            }
        }
        return null;
    }
}
