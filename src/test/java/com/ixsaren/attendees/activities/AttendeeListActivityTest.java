/*
 * Robolectric tests of the attendee list against the backend rule's server collections. They cover
 * listing the seeded attendees, bookmarking from a row, keyword search, reading a bookmark back
 * through the details task, listing an attendee whose sort name is empty, and the Bookmarked chip
 * for two accounts signed in one after the other on the same local store. Each test drives screens
 * through the Views helpers, then polls with BackendRule.await, because fetches and writes finish
 * after the call that starts them. Assertions read the adapter, AttendeeDAO and the server's maps.
 * attendeeRows narrows the adapter to ATTENDEE items, so other item types never count as people.
 */
package com.ixsaren.attendees.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.fragments.AttendeeListFragment;
import com.ixsaren.attendees.lists.AttendeeListAdapter;
import com.ixsaren.attendees.lists.AttendeeListAdapterItem;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeDetailsTask;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.event.R;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.view_models.SearchViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AttendeeListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The attendee rows of the list, read from the adapter. */
    private static List<AttendeeListAdapterItem> attendeeRows(AttendeeListAdapter adapter) {
        // The adapter is read through getItem rather than through bound views, so this works while
        // no row is laid out; an empty adapter gives an empty list.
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
        // At least three, not exactly three: the test needs only the three named people, and other
        // seeded attendees may be listed too.
        BackendRule.await(() -> attendeeRows(adapter).size() >= 3);
        List<AttendeeListAdapterItem> rows = attendeeRows(adapter);
        List<String> names = new ArrayList<>();
        for (AttendeeListAdapterItem row : rows) names.add(row.getAttendee().getName());
        assertTrue(names.toString(), names.containsAll(List.of("Grace Moll", "Linus Berg", "Mira Holt")));
        assertEquals("p1", AttendeeDAO.getInstance().getMyPid("e1"));  // the list marks the signed-in account's own record

        // Grace's row: its bookmark star.
        Views.tap(Views.row(list, R.id.tv_name, "Grace Moll").findViewById(R.id.ivBookmark));
        // The bookmark reaches the server after the tap, so this polls for p2's record whose
        // _marks equal exactly bookmarked by p1.
        BackendRule.await(() -> backend.server.collection("attendees").stream()
                .anyMatch(a -> "p2".equals(a.get("pid")) && Map.of("bookmarked", List.of("p1")).equals(a.get("_marks"))));   // Ada's own bookmark

        // The cast fails if the container holds another fragment type.
        AttendeeListFragment fragment = (AttendeeListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.__container);
        // Searching, as the search bar's text watcher does: set the keyword and search.
        new ViewModelProvider(fragment).get(SearchViewModel.class).setSearchKeyword("berg");
        fragment.searchByKeyword();
        // The lowercase keyword must leave exactly one row, Linus Berg; Grace Moll and Mira Holt
        // must drop out.
        BackendRule.await(() -> attendeeRows(adapter).size() == 1);
        assertEquals("Linus Berg", attendeeRows(adapter).get(0).getAttendee().getName());


        Attendee[] read = new Attendee[1];
        // The callback writes into a one-element array because the anonymous class can only
        // capture effectively final locals. onFailure does nothing, so a failed read leaves
        // read[0] null and the await below never succeeds.
        GetAttendeeDetailsTask.INSTANCE.getAttendeeDetails("p2", "", "e1", new GetAttendeeDetailsTask.Callback() {
            @Override public void onSuccess(Attendee attendee) { read[0] = attendee; }
            @Override public void onFailure(String errorMsg, String errorType) { }
        });
        BackendRule.await(() -> read[0] != null);
        // Reading p2 back after the tap above must give the string yes, not a boolean.
        assertEquals("yes", read[0].getBookmarkStatus());
    }

    @Test
    public void anAttendeeWithoutASortNameIsListed() throws InterruptedException {
        backend.signIn();
        // Empty sort_lname is the case under test; the map is a HashMap so the server can change
        // it later.
        backend.server.collection("attendees").add(new HashMap<>(Map.of("pid", "p9", "id", "p9", "event_id", "e1", "name", "Cher",
                "sort_lname", "", "pic", "", "jid", "p9@localhost", "bookmarked", "no", "audience_type", "attendee", "categories", List.of())));
        AttendeeListActivity activity = Robolectric.buildActivity(AttendeeListActivity.class,
                AttendeeListActivity.build(RuntimeEnvironment.getApplication(), "e1")).create().start().resume().get();
        AttendeeListAdapter adapter = (AttendeeListAdapter) ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter();
        BackendRule.await(() -> attendeeRows(adapter).stream().anyMatch(row -> "Cher".equals(row.getAttendee().getName())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBookmarkedChipShowsAnAttendeeBookmarkedFromTheAttendeesTabAndASecondAccountOnlyItsOwn() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        // The tab is chosen by the index that Navigation's Attendees entry gives.
        tabs.selectTab(Navigation.NavigationTab.Attendees.getIndex());
        View tab = tabs.getCurrentTabFragment().getView();
        // The fragment's view is taken once; list_view is checked for null because the list may
        // not be built yet when polling starts.
        BackendRule.await(() -> tab.findViewById(R.id.list_view) != null && Views.row(tab.findViewById(R.id.list_view), R.id.tv_name, "Mira Holt") != null);
        Views.tap(Views.row(tab.findViewById(R.id.list_view), R.id.tv_name, "Mira Holt").findViewById(R.id.ivBookmark));
        BackendRule.await(() -> "yes".equals(AttendeeDAO.getInstance().get("p4").getBookmarkStatus()));

        ViewGroup chips = tab.findViewById(R.id.browsing_types_list);
        // The chip is found by its texts starting with Bookmarked followed by the separator, and
        // the tap goes to that chip's inner button.
        for (int i = 0; i < chips.getChildCount(); i++)
            if (Views.texts(chips.getChildAt(i)).startsWith("Bookmarked|")) Views.tap(chips.getChildAt(i).findViewById(R.id.button));
        // Idling the main looper runs work the chip tap posted before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The list fetched again within the frequency controller's minute gets its cached answer, which is not stored.
        BackendRule.await(() -> !GetAttendeeListTask.isExecutingForEvent("e1") && Views.rows(tab.findViewById(R.id.list_view)).contains("Mira Holt|"));
        assertEquals(View.GONE, tab.findViewById(R.id.empty_screen).getVisibility());
        // The cached refetch must leave p4's stored status at yes.
        assertEquals("yes", AttendeeDAO.getInstance().get("p4").getBookmarkStatus());

        // Grace, on the same store, reads none of Ada's bookmarks as hers (Mira's profile offers Bookmark), and her own
        // bookmark of Linus is the one her Bookmarked chip shows
        BackendRule.settle();
        // Settle lets pending work end before sign-out. The second account's tabs reuse the first
        // activity's intent, so both open event e1.
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        backend.loadMyEvents();
        MainTabsActivity hers = Robolectric.buildActivity(MainTabsActivity.class, tabs.getIntent()).setup().get();
        hers.selectTab(Navigation.NavigationTab.Attendees.getIndex());
        View herTab = hers.getCurrentTabFragment().getView();
        BackendRule.await(() -> herTab.findViewById(R.id.list_view) != null && Views.row(herTab.findViewById(R.id.list_view), R.id.tv_name, "Linus Berg") != null
                && !GetAttendeeListTask.isExecutingForEvent("e1"));
        // The same local record p4, which read yes for the first account, must read no once the
        // second account's list has loaded.
        assertEquals("no", AttendeeDAO.getInstance().get("p4").getBookmarkStatus());
        Views.tap(Views.row(herTab.findViewById(R.id.list_view), R.id.tv_name, "Linus Berg").findViewById(R.id.ivBookmark));
        BackendRule.await(() -> "yes".equals(AttendeeDAO.getInstance().get("p3").getBookmarkStatus()));
        ViewGroup herChips = herTab.findViewById(R.id.browsing_types_list);
        for (int i = 0; i < herChips.getChildCount(); i++)
            if (Views.texts(herChips.getChildAt(i)).startsWith("Bookmarked|")) Views.tap(herChips.getChildAt(i).findViewById(R.id.button));
        shadowOf(Looper.getMainLooper()).idle();
        BackendRule.await(() -> !GetAttendeeListTask.isExecutingForEvent("e1") && Views.rows(herTab.findViewById(R.id.list_view)).contains("Linus Berg|"));
        Views.screenshot(hers, "attendees_bookmarked_second_account");
        String bookmarked = Views.rows(herTab.findViewById(R.id.list_view));
        // The header count of 1 is Linus alone; Mira's row must be absent.
        assertTrue(bookmarked, bookmarked.startsWith("Bookmarked (1)|") && !bookmarked.contains("Mira Holt|"));
        // p3's server marks must list only p2, the second account's own pid, as bookmarker.
        assertEquals(Map.of("bookmarked", List.of("p2")), backend.server.collection("attendees").stream().filter(a -> "p3".equals(a.get("pid"))).findFirst().get().get("_marks"));
        DetailActivity profile = Robolectric.buildActivity(DetailActivity.class, DetailActivity.build(RuntimeEnvironment.getApplication(), "e1", "p4")).setup().get();
        BackendRule.await(() -> "Mira Holt".contentEquals(((TextView) profile.findViewById(R.id.text_name)).getText()));
        BackendRule.settle();
        Views.screenshot(profile, "attendee_profile_second_account");
        // The profile's button reads the Bookmark label, meaning p4 is not bookmarked for this
        // account.
        assertEquals(profile.getString(R.string.profile_bookmark), ((TextView) profile.findViewById(R.id.text_bookmark)).getText().toString());
    }
}
