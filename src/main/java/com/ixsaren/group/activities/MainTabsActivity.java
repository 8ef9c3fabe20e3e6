/*
 * Configures GroupTabActivity with one tab per NavigationTab value, mapping each index to a title,
 * an icon and a fragment. onCreate records the event ID and the navigation root before calling
 * super.onCreate, because the base class builds the tabs and selects the first one there. Back
 * goes first to the current fragment, then returns to Home, and only then falls through to the
 * default behaviour. onNewIntent can switch tabs, and onResume refreshes the attendees red dot
 * from an unread count read on a background thread.
 */
package com.ixsaren.group.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsaren.agenda.fragments.FragmentAgenda;
import com.ixsaren.attendees.fragments.AttendeeNavigationFragment;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.bulletin_board.fragments.TopicsListFragment;
import com.ixsaren.event.R;
import com.ixsaren.event.fragment.HomeFragment;
import com.ixsaren.group.GroupTabActivity;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.fragments.TabMsgFragment;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

/**
 * An event's main screen: the tabs of Navigation.NavigationTab (home, program, community board,
 * attendees, messages). Becomes the navigation root and the last accessed event.
 */
public class MainTabsActivity extends GroupTabActivity {
    /** A tab fragment that handles back itself; returns false to let the activity handle it. */
    public interface FragmentBackNavigation {
        boolean onBackPressed();
    }

    private String mEventID = "";

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID) {
        Intent intent = new Intent(context, MainTabsActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, because the base onCreate selects the first tab and
        // createTabFragment puts mEventID into that fragment's arguments. Set any later, the first
        // tab would get an empty event ID.
        mEventID = ParsingUtil.safeGet(getIntent().getStringExtra(EVENT_ID), "");
        setEventID(mEventID);
        EventUtil.setLastAccessedEvent(mEventID);
        EventUtil.setLastNavigationRootActivity(Navigation.NavigationRootActivity.TabsActivity);
        super.onCreate(savedInstanceState);
        reloadToolBarColor();
        // Back handling order: a FragmentBackNavigation fragment returning true consumes back;
        // otherwise any tab other than Home switches to Home; on Home, back is passed on.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment current = getCurrentTabFragment();
                if (current instanceof FragmentBackNavigation && ((FragmentBackNavigation) current).onBackPressed()) {
                    return;
                }
                if (getCurrentTab() != Navigation.NavigationTab.Home.getIndex()) {
                    selectTab(Navigation.NavigationTab.Home.getIndex());
                    return;
                }
                // Disabling this callback and dispatching again hands back to the next callback or
                // to the activity's default handling.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes createTabFragment read AGENDA_CONTENT_TYPE and
        // ATTENDEE_BROWSING_TYPE from the new extras for tabs created later; tabs already created
        // keep their arguments.
        setIntent(intent);
        if (intent.hasExtra(OPEN_TAB_AT_INDEX)) {
            // selectTab ignores an index that is out of range or already selected, so a bad extra
            // leaves the current tab in place.
            selectTab(intent.getIntExtra(OPEN_TAB_AT_INDEX, Navigation.NavigationTab.Home.getIndex()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventUtil.setLastNavigationRootActivity(Navigation.NavigationRootActivity.TabsActivity);
        toggleAttendeeTabReddot();
    }

    @Override
    protected int getTabCount() {
        // Count, titles, icons and fragments all index NavigationTab.values(), so a new enum value
        // adds a tab. Until a case is added, the switch defaults give it Home's title, icon and
        // fragment.
        return Navigation.NavigationTab.values().length;
    }

    @Override
    protected int getTabTitle(int index) {
        switch (Navigation.NavigationTab.values()[index]) {
            case Program: return R.string.navigation_tab_program;
            case Bulletin: return R.string.notificationSettings_communityBoardMainTopics_section_title;
            case Attendees: return R.string.navigation_tab_attendees;
            case Messages: return R.string.generic_messages;
            default: return R.string.title_event_home;
        }
    }

    @Override
    protected int getTabIcon(int index) {
        switch (Navigation.NavigationTab.values()[index]) {
            case Program: return R.drawable.tab_program;
            case Bulletin: return R.drawable.tab_community;
            case Attendees: return R.drawable.ic_ixsaren_users;
            case Messages: return R.drawable.ic_ixsaren_message;
            default: return R.drawable.tab_home;
        }
    }

    @NonNull
    @Override
    protected Fragment createTabFragment(int index) {
        // Every tab except Messages gets "event_id" in a Bundle; Messages is built by
        // TabMsgFragment.newInstance, which takes the ID directly.
        Bundle args = new Bundle();
        args.putString("event_id", mEventID);
        Fragment fragment;
        switch (Navigation.NavigationTab.values()[index]) {
            case Program:
                fragment = new FragmentAgenda();
                // The optional extras are copied only when present, so otherwise the fragment sees
                // no key at all.
                String contentType = getIntent().getStringExtra(AGENDA_CONTENT_TYPE);
                if (contentType != null) {
                    args.putString(FragmentAgenda.CONTENT_TYPE, contentType);
                }
                break;
            case Bulletin:
                fragment = new TopicsListFragment();
                break;
            case Attendees:
                fragment = new AttendeeNavigationFragment();
                String browsingType = getIntent().getStringExtra(ATTENDEE_BROWSING_TYPE);
                if (browsingType != null) {
                    args.putString(AttendeeNavigationFragment.BROWSING_TYPE, browsingType);
                }
                break;
            case Messages:
                return TabMsgFragment.newInstance(mEventID, TabMsgFragment.Type.AllMessages, null);
            default:
                fragment = new HomeFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /** Red dot on the attendees tab while recommended attendees are unread. */
    public void toggleAttendeeTabReddot() {
        new Thread(() -> {
            // Any unread count above 0 shows the dot, and 0 hides it.
            boolean show = AttendeeRecommendDAO.getInstance().selectTotalCountUnread(mEventID) > 0;
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    showReddotForTab(Navigation.NavigationTab.Attendees.getIndex(), show);
                }
            });
        }).start();
    }
}
