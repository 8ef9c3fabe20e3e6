/*
 * Drives the block-or-report users list under Robolectric against the backend test rule. Each test
 * signs in, runs the attendee list fetch for event e1, and waits until the fetch is idle and the
 * listing is stored. It then opens the list in Block or Report mode. Block mode is checked by the
 * write it sends to the blocked_users collection and by the blocked pids that the next open of the
 * screen reads back. Report mode is checked by the report form it starts and by that form's
 * validation when nothing has been chosen.
 */
package com.ixsaren.event.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.event.lists.BlockUsersAdapter;
import com.ixsaren.event.lists.BlockUsersAdapterItem;
import com.ixsaren.util.EventUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockOrReportUsersListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The tasks' running flags are static and outlive a test that ended mid-fetch. */
    @Before
    public void clearRunningFlags() {
        // The flag is kept per event id, so it has to be reset for the same id, e1, that the tests
        // fetch.
        GetAttendeeListTask.setIsExecutingForEvent("e1", false);
    }

    @Test
    public void aBlockedUserShowsInTheNextBlockedUsersRead() throws Exception {
        backend.signIn();
        GetAttendeeListTask.executeForEvent("e1");
        // The activity is opened only after both conditions hold, so it starts with the attendee
        // p4 already in the stored listing.
        BackendRule.await(() -> !GetAttendeeListTask.isExecutingForEvent("e1") && !AttendeeDAO.getInstance().selectWithListing("e1").isEmpty());
        BlockOrReportUsersListActivity activity = Robolectric.buildActivity(BlockOrReportUsersListActivity.class,
                BlockOrReportUsersListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", BlockOrReportUsersListActivity.Type.Block)).setup().get();
        RecyclerView list = Views.find(activity.findViewById(android.R.id.content), RecyclerView.class);
        // The adapter's item list is captured once and polled below, so the wait relies on the
        // adapter filling this same list object.
        List<BlockUsersAdapterItem> items = ((BlockUsersAdapter) list.getAdapter()).getItems();
        BackendRule.await(() -> !items.isEmpty());
        BlockUsersAdapterItem mira = null;
        // Keeps the item whose attendee has pid p4; if none matches, the variable stays null and
        // the next line throws.
        for (BlockUsersAdapterItem item : items) if (item.getAttendee().getID().equals("p4")) mira = item;
        assertFalse(mira.isBlocked());
        // The row is found by its name text and the tap goes to its block button; the result is
        // checked on the server side, not in the item.
        Views.tap(Views.row(list, R.id.tv_name, "Mira Holt").findViewById(R.id.wb_block));
        BackendRule.await(() -> backend.server.collection("blocked_users").size() == 1);
        assertEquals("p4", backend.server.collection("blocked_users").get(0).get("target_pid"));
        // the next read of the blocked users, as the screen does on open
        Robolectric.buildActivity(BlockOrReportUsersListActivity.class, activity.getIntent()).setup();
        BackendRule.await(() -> EventUtil.getBlockedPids("e1").contains("p4"));
    }

    @Test
    public void anEmptyReportSaysWhatIsMissing() throws Exception {
        backend.signIn();
        GetAttendeeListTask.executeForEvent("e1");
        BackendRule.await(() -> !GetAttendeeListTask.isExecutingForEvent("e1") && !AttendeeDAO.getInstance().selectWithListing("e1").isEmpty());
        BlockOrReportUsersListActivity list = Robolectric.buildActivity(BlockOrReportUsersListActivity.class,
                BlockOrReportUsersListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", BlockOrReportUsersListActivity.Type.Report)).setup().get();
        RecyclerView rows = Views.find(list.findViewById(android.R.id.content), RecyclerView.class);
        BackendRule.await(() -> Views.row(rows, R.id.tv_name, "Mira Holt") != null);
        Views.tap(Views.row(rows, R.id.tv_name, "Mira Holt").findViewById(R.id.wb_block));
        // In Report mode the row's button writes nothing itself: it starts the report form, whose
        // intent is taken from the shadow and used to build that screen.
        BlockOrReportActivity form = Robolectric.buildActivity(BlockOrReportActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Views.screenshot(form, "report_content_form");
        // Sending with no report type chosen leaves the form open and sets an error on the type
        // field, while the name field is already filled from the tapped row.
        Views.tap(form.findViewById(R.id.btn_send));
        assertEquals("What do you want to report?", String.valueOf(((TextView) form.findViewById(R.id.actv_report)).getError()));
        assertEquals("Mira Holt", ((TextView) form.findViewById(R.id.actv_name)).getText().toString());
    }
}
