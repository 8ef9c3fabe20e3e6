package com.ixsaren.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ixsaren.event.R;
import com.ixsaren.event.databinding.GroupTabIndicatorBinding;
import com.ixsaren.group.activities.NavigationDrawerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawer screen with a bottom tab bar; each tab shows one fragment, created on first selection
 * and kept (hidden) when another tab is shown. Extras use the keys below.
 */
public abstract class GroupTabActivity extends NavigationDrawerActivity {
    public static final String EVENT_ID = "com.ixsaren.group.GroupTabActivity.event_id";
    public static final String OPEN_TAB_AT_INDEX = "com.ixsaren.group.GroupTabActivity.open_tab_at_index";
    public static final String AGENDA_CONTENT_TYPE = "com.ixsaren.group.GroupTabActivity.agenda_content_type";
    public static final String ATTENDEE_BROWSING_TYPE = "com.ixsaren.group.GroupTabActivity.attendee_browsing_type";
    private static final String K_CURRENT_TAB = "current_tab";

    private final List<GroupTabIndicatorBinding> mIndicators = new ArrayList<>();
    private int mContainerID;
    private int mCurrentTab = -1;

    /** Number of tabs. */
    protected abstract int getTabCount();
    @StringRes protected abstract int getTabTitle(int index);
    @DrawableRes protected abstract int getTabIcon(int index);
    /** Creates the fragment of a tab, the first time it is selected. */
    @NonNull protected abstract Fragment createTabFragment(int index);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        mContainerID = R.id.fragment_container;
        container.setId(mContainerID);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabBar = new LinearLayout(this);
        for (int i = 0; i < getTabCount(); i++) {
            GroupTabIndicatorBinding indicator = GroupTabIndicatorBinding.inflate(LayoutInflater.from(this), tabBar, false);
            indicator.tabTitle.setText(getTabTitle(i));
            if (getTabIcon(i) != 0) {
                indicator.tabIcon.setImageResource(getTabIcon(i));
            }
            indicator.notifBadge.setVisibility(View.GONE);
            final int index = i;
            indicator.getRoot().setOnClickListener(v -> selectTab(index));
            tabBar.addView(indicator.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mIndicators.add(indicator);
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        int tab = savedInstanceState != null ? savedInstanceState.getInt(K_CURRENT_TAB, 0) : getIntent().getIntExtra(OPEN_TAB_AT_INDEX, 0);
        selectTab(tab);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(K_CURRENT_TAB, mCurrentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Nullable
    public Fragment getCurrentTabFragment() {
        return getSupportFragmentManager().findFragmentByTag(tag(mCurrentTab));
    }

    /**
     * Shows the tab's fragment, creating it once, and hides the one shown before; the bar names the tab, without the
     * icon or tap that the tab before put on its title (a tab such as Program puts its own back as it shows).
     */
    public void selectTab(int index) {
        if (index < 0 || index >= getTabCount() || index == mCurrentTab || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        if (getIconTitleLayout() != null && getIconTitleImageView() != null) {
            getIconTitleLayout().setVisibility(View.VISIBLE);
            getIconTitleLayout().setOnClickListener(null);
            getIconTitleImageView().setVisibility(View.GONE);
        }
        setPageTitle(getString(getTabTitle(index)));
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getCurrentTabFragment();
        // A hidden tab stays started but not resumed, so that what it ties to its resumed state (its bar's menu items)
        // goes while another tab shows, and comes back with it.
        if (current != null) {
            transaction.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
        Fragment next = getSupportFragmentManager().findFragmentByTag(tag(index));
        if (next == null) {
            transaction.add(mContainerID, createTabFragment(index), tag(index));
        } else {
            transaction.show(next).setMaxLifecycle(next, Lifecycle.State.RESUMED);
        }
        transaction.commitNow();
        mCurrentTab = index;
        for (int i = 0; i < mIndicators.size(); i++) {
            mIndicators.get(i).getRoot().setSelected(i == index);
        }
    }

    public void showReddotForTab(int index, boolean show) {
        if (index >= 0 && index < mIndicators.size()) {
            GroupTabIndicatorBinding indicator = mIndicators.get(index);
            indicator.notifBadge.setIsMinimized(true);
            indicator.notifBadge.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    private static String tag(int index) {
        return "group_tab_" + index;
    }
}
