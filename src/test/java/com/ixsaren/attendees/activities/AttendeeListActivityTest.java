package com.ixsaren.attendees.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.attendees.fragments.AttendeeListFragment;
import com.ixsaren.attendees.lists.AttendeeListAdapter;
import com.ixsaren.attendees.lists.AttendeeListAdapterItem;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeDetailsTask;
import com.ixsaren.event.R;
import com.ixsaren.view_models.SearchViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendeeListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The attendee rows of the list, read from the adapter. */
    private static List<AttendeeListAdapterItem> attendeeRows(AttendeeListAdapter adapter) {
        List<AttendeeListAdapterItem> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.getItem(i).getType() == AttendeeListAdapterItem.Type.ATTENDEE) rows.add(adapter.getItem(i));
        return rows;
    }

    @Test
    public void theListShowsTheSeededAttendeesSearchesThemAndABookmarkIsStoredAndReadBack() throws InterruptedException {
        backend.signIn();
        // Created and resumed but not laid out, so no row is bound.
        AttendeeListActivity activity = Robolectric.buildActivity(AttendeeListActivity.class,
                AttendeeListActivity.build(RuntimeEnvironment.getApplication(), "e1")).create().start().resume().get();
        RecyclerView list = activity.findViewById(R.id.list_view);
        AttendeeListAdapter adapter = (AttendeeListAdapter) list.getAdapter();
        BackendRule.await(() -> attendeeRows(adapter).size() >= 3);
        List<AttendeeListAdapterItem> rows = attendeeRows(adapter);
        List<String> names = new ArrayList<>();
        for (AttendeeListAdapterItem row : rows) names.add(row.getAttendee().getName());
        assertTrue(names.toString(), names.containsAll(List.of("Grace Moll", "Linus Berg", "Mira Holt")));
        assertEquals("p1", AttendeeDAO.getInstance().getMyPid("e1"));  // the list marks the signed-in account's own record

        // Grace's row: its bookmark star.
        Views.tap(Views.row(list, R.id.tv_name, "Grace Moll").findViewById(R.id.ivBookmark));
        BackendRule.await(() -> backend.server.collection("attendees").stream()
                .anyMatch(a -> "p2".equals(a.get("pid")) && "yes".equals(a.get("bookmarked"))));

        AttendeeListFragment fragment = (AttendeeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.__container);
        // Searching, as the search bar's text watcher does: set the keyword and search.
        new ViewModelProvider(fragment).get(SearchViewModel.class).setSearchKeyword("berg");
        fragment.searchByKeyword();
        BackendRule.await(() -> attendeeRows(adapter).size() == 1);
        assertEquals("Linus Berg", attendeeRows(adapter).get(0).getAttendee().getName());


        Attendee[] read = new Attendee[1];
        GetAttendeeDetailsTask.INSTANCE.getAttendeeDetails("p2", "", "e1", new GetAttendeeDetailsTask.Callback() {
            @Override public void onSuccess(Attendee attendee) { read[0] = attendee; }
            @Override public void onFailure(String errorMsg, String errorType) { }
        });
        BackendRule.await(() -> read[0] != null);
        assertEquals("yes", read[0].getBookmarkStatus());
    }
}
