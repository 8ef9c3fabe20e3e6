package com.ixsaren.group;

public class Navigation {

    /**
     * The tabs of MainTabsActivity, in display order; the index is the tab position.
     */
    public enum NavigationTab {
        Home, Program, Bulletin, Attendees, Messages;

        public int getIndex() {
            return ordinal();
        }
    }

    /**
     * The root screen the user last navigated from: the events list or the event's tabs.
     */
    public enum NavigationRootActivity {
        EventsListActivity, TabsActivity
    }
}
