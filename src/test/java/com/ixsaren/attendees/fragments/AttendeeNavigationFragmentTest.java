/*
 * A Robolectric test that signs in, loads the user's events and opens the main tabs for event e1
 * on the attendees tab. It waits until the tab's list has bound at least three attendee rows. It
 * then checks three things: the main content shows and the invisible-settings panel is gone, three
 * named attendees are listed, and the signed-in user's own row shows her name. The names helper
 * reads the adapter, so it sees bound items whether or not they are laid out on screen.
 */
package com.ixsaren.attendees.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.attendees.lists.AttendeeListAdapter;
import com.ixsaren.attendees.lists.AttendeeListAdapterItem;
import com.ixsaren.event.R;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendeeNavigationFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Collects the names of the adapter's ATTENDEE items in adapter order and skips every other
     * item type. It returns an empty list when the view or its adapter is null, so it can be
     * polled before the list exists or has an adapter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        AttendeeListAdapter adapter = list == null ? null : (AttendeeListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++)
            if (adapter.getItem(i).getType() == AttendeeListAdapterItem.Type.ATTENDEE) names.add(adapter.getItem(i).getAttendee().getName());
        return names;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAttendeesTabOpensOnTheListForAVisibleUser() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        MainTabsActivity tabs = Robolectric.buildActivity(MainTabsActivity.class,
                MainTabsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        tabs.selectTab(Navigation.NavigationTab.Attendees.getIndex());
        View tab = tabs.getCurrentTabFragment().getView();
        // Polled because the backend answers asynchronously. Three is the number of names checked
        // below.
        BackendRule.await(() -> names(tab.findViewById(R.id.list_view)).size() >= 3);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.invisible_settings).getVisibility());
        assertTrue(names(tab.findViewById(R.id.list_view)).containsAll(List.of("Grace Moll", "Linus Berg", "Mira Holt")));
        Views.screenshot(tabs, "attendees_tab");
        // the signed-in user's own row shows her name, as the others do
        RecyclerView list = tab.findViewById(R.id.list_view);
        boolean ownNameShown = false;
        // Walks only the attached child views, not the adapter items, because the check is about a
        // row actually on screen. isShown also needs every ancestor to be visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            ownNameShown |= name != null && "Ada Lind".contentEquals(name.getText()) && name.isShown();
        }
        assertTrue(ownNameShown);
    }
}
