/*
 * Tests the volunteer admin screens against the backend rule. The first test lists the seeded
 * volunteer with role labels. The second adds an attendee through search and the add/edit form,
 * first tripping the missing-role error, then opens the same form for an existing volunteer. The
 * third checks that an event's attendee list kept on the device still includes a person listed in
 * two events once the server is stopped. Screens are chained by building each activity from the
 * intent the previous one started, and the rule's waits cover the asynchronous loads.
 */
package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.lists.AddOrEditVolunteerAdapterItem;
import com.ixsaren.event.admin.lists.ViewHolderVolunteersListItem;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VolunteersListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheEventsVolunteersWithTheirRoles() throws Exception {
        backend.signIn();
        VolunteersListActivity activity = Robolectric.buildActivity(VolunteersListActivity.class,
                VolunteersListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_volunteers_list);
        // The list fills asynchronously; the seed holds one volunteer for e1.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        // The empty state hides once a row exists.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_state).getVisibility());

        // A fresh holder is created and bound at position 0 so that its fields can be read whether
        // or not the row has been laid out.
        ViewHolderVolunteersListItem row = (ViewHolderVolunteersListItem) list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(row, 0);
        assertEquals("Linus Berg", row.getTvName().getText().toString());
        assertEquals("Kestrel", row.getTvAff().getText().toString());
        // the seeded roles: check-in staff and session moderator, not community moderator
        assertEquals(View.VISIBLE, row.getLlCheckinStaff().getVisibility());
        assertEquals(View.VISIBLE, row.getLlSessionMod().getVisibility());
        assertEquals(View.GONE, row.getLlCommunityMod().getVisibility());
        // on the screen: two role labels for two roles
        Views.screenshot(activity, "volunteers_list");
        // The laid-out child is checked with isShown, which also needs every ancestor visible, so
        // the labels must actually be on screen.
        View shown = list.getChildAt(0);
        assertTrue(shown.findViewById(R.id.tv_checkin_staff_label).isShown() && shown.findViewById(R.id.tv_session_mod_label).isShown());
        assertFalse(shown.findViewById(R.id.tv_community_mod_label).isShown());
    }

    @Test
    public void anAttendeeIsAddedAsCheckInStaffAndAVolunteersSessionsOpenInTheForm() throws Exception {
        backend.signIn();
        VolunteersListActivity volunteers = Robolectric.buildActivity(VolunteersListActivity.class,
                VolunteersListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = volunteers.findViewById(R.id.rv_volunteers_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);

        // Add starts the attendee search, read back from the shadow's started activities.
        volunteers.findViewById(R.id.add_volunteer_btn).performClick();
        AddVolunteerSearchAttendeesActivity search = Robolectric.buildActivity(AddVolunteerSearchAttendeesActivity.class,
                shadowOf(volunteers).getNextStartedActivity()).setup().get();
        RecyclerView attendees = search.findViewById(R.id.rv_attendees);
        // The search results load asynchronously; the test waits for Grace's row to appear.
        BackendRule.await(() -> Views.row(attendees, R.id.tvName, "Grace Moll") != null);
        View grace = Views.row(attendees, R.id.tvName, "Grace Moll");
        Views.layOut(grace, false);
        // Selecting Grace starts the add/edit form for her.
        grace.findViewById(R.id.wbSelect).performClick();

        AddOrEditVolunteerActivity form = Robolectric.buildActivity(AddOrEditVolunteerActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        RecyclerView rows = form.findViewById(R.id.rv_add_manage_volunteer);
        // The form's rows load asynchronously; the test waits until Grace's name appears.
        BackendRule.await(() -> Views.rows(rows).contains("Grace Moll"));
        // Add with no role says why
        Views.tap(form.findViewById(R.id.add_volunteer_btn));
        // Runs pending main-looper work so that the error row is bound before it is inspected and
        // captured.
        shadowOf(Looper.getMainLooper()).idle();
        Views.screenshot(form, "add_volunteer_no_role");
        // Both profile pictures, the search row's and the form's first row's, must measure 40 by
        // 40 dp.
        assertEquals("40x40 40x40", Views.sizeInDp(grace.findViewById(R.id.ivProfilePic)) + " " + Views.sizeInDp(rows.getChildAt(0).findViewById(R.id.ivProfilePic)));   // picked and picking, as the chat rows
        // Row 1 of the form holds the role checkboxes and their error text.
        TextView error = rows.getChildAt(1).findViewById(R.id.tv_error);
        assertTrue(error.isShown());
        assertEquals(form.getString(R.string.generic_requiredField_message), error.getText().toString());
        ViewGroup roles = rows.getChildAt(1).findViewById(R.id.ll_checkbox_list);
        Views.tap(roles.getChildAt(1).findViewById(R.id.rl_background));   // community moderator
        Views.screenshot(form, "add_volunteer_form");
        // With a role chosen, Add submits and the form finishes.
        Views.tap(form.findViewById(R.id.add_volunteer_btn));
        BackendRule.await(form::isFinishing);
        // Index 1 is read because the seeded volunteer sits at index 0 and the new one follows it.
        Map<String, Object> added = backend.server.collection("volunteers").get(1);
        assertEquals("p2", added.get("pid"));
        // Roles are checked by substring on their string form, so their stored layout does not
        // matter; the failure message shows that form.
        assertTrue(String.valueOf(added.get("roles")), String.valueOf(added.get("roles")).contains("community_moderator"));

        // A volunteer's sessions open the same form, for editing
        Views.bind(list, 0).findViewById(R.id.ll_manage_btn).performClick();
        // The manage button on the volunteer's row opens the same form for editing.
        AddOrEditVolunteerActivity edit = Robolectric.buildActivity(AddOrEditVolunteerActivity.class,
                shadowOf(volunteers).getNextStartedActivity()).setup().get();
        RecyclerView editRows = edit.findViewById(R.id.rv_add_manage_volunteer);
        BackendRule.await(() -> Views.rows(editRows).contains("Linus Berg"));
        // a session moderator's Assign sessions opens the sessions to pick from
        Views.tap(Views.bindFirst(editRows, AddOrEditVolunteerAdapterItem.Type.AssignSessionsBtn.getValue()));
        // Only the started activity's class is checked; the sessions screen itself is not built.
        assertEquals(AssignSessionsListActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    /** A person listed to add as a volunteer in two events stays in the first event's list, read offline after the second's. */
    @Test
    public void anAttendeeOfTwoEventsStaysListedToAddInTheFirstAfterTheSecondIsRead() throws Exception {
        backend.signIn();
        // Adds Grace, under the same pid p2, as an attendee of e2 as well, so she is listed in
        // both events.
        backend.server.collection("attendees").add(new java.util.HashMap<>(Map.of("pid", "p2", "id", "p2", "event_id", "e2",
                "name", "Grace Moll", "sort_lname", "moll", "title", "CTO", "org", "Bluefin", "pic", "")));
        // Opens the search for e1 and then e2, and settles after each so that both lists finish
        // loading.
        for (String event : new String[] {"e1", "e2"}) {
            AddVolunteerSearchAttendeesActivity search = Robolectric.buildActivity(AddVolunteerSearchAttendeesActivity.class,
                    AddVolunteerSearchAttendeesActivity.Companion.build(RuntimeEnvironment.getApplication(), event)).setup().get();
            RecyclerView attendees = search.findViewById(R.id.rv_attendees);
            BackendRule.await(() -> Views.row(attendees, R.id.tvName, "Grace Moll") != null);
            BackendRule.settle();
        }

        // The port is saved so that the server can be restarted at the same address at the end.
        int port = android.net.Uri.parse(backend.server.url()).getPort();
        backend.server.stop();   // the first event's list as the device keeps it, its read past the minute's limit failing
        FrequencyControllerInterceptor.reset();
        AddVolunteerSearchAttendeesActivity first = Robolectric.buildActivity(AddVolunteerSearchAttendeesActivity.class,
                AddVolunteerSearchAttendeesActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView attendees = first.findViewById(R.id.rv_attendees);
        // The e1 list must come from what the device kept, since the server is down; Mira Holt's
        // row shows it loaded.
        BackendRule.await(() -> Views.row(attendees, R.id.tvName, "Mira Holt") != null);
        // Grace must still be in e1's list after e2's read; on failure the message shows all rows.
        assertTrue(Views.rows(attendees), Views.row(attendees, R.id.tvName, "Grace Moll") != null);
        BackendRule.settle();
        // The server is restarted on its old port, the address the app was already given.
        backend.server.start(port);
    }
}
