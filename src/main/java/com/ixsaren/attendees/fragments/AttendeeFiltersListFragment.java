/*
 * Shows an event's attendee categories or its attendee recommendations in one RecyclerView, with
 * the mode taken from the arguments that build writes. onCreate registers two local broadcast
 * receivers, reads the arguments, and starts both a local reload and a server sync. Each later
 * reload reads the database on a worker thread, then rebuilds mItems on the UI thread and
 * refreshes the adapter. The flags mIsSyncing, mForceShowProgressBar and hasFinishedFirstLoading,
 * together with whether data exists locally, decide in toggleEmptyScreen which of the loading,
 * error, empty or list views is visible. Clicks from the adapter open other screens for a result,
 * and onActivityResult reloads, resyncs or clears new-item counts depending on the request code.
 */
package com.ixsaren.attendees.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.activities.AttendeeListActivity;
import com.ixsaren.attendees.activities.EditProfileForRecommendationActivity;
import com.ixsaren.attendees.activities.InterestsListActivity;
import com.ixsaren.attendees.lists.AttendeeFiltersListAdapter;
import com.ixsaren.attendees.lists.AttendeeFiltersListAdapterItem;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeCategoriesDAO;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.attendees.view_models.InterestsListViewModel;
import com.ixsaren.event.R;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.me_tab.activities.EditProfileActivity;
import com.ixsaren.me_tab.activities.InterestsFormActivity;
import com.ixsaren.me_tab.view_models.InterestsFormViewModel;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment that shows the list of categories or list of recommended categories
 */
public class AttendeeFiltersListFragment extends Fragment implements AttendeeFiltersListAdapter.AttendeeFilterInteractionHandler {
    /**
     * Argument keys written by build and read back by initData; the list type is stored as the
     * enum constant's name.
     */
    public static final @NonNull String ATTENDEE_FILTERS_LIST_TYPE = "attendee_filters_list_type";
    public static final @NonNull String EVENT_ID = "event_id";

    /**
     * Selects which list the fragment builds: CATEGORIES lists attendee categories with counts,
     * while RECOMMENDATIONS lists the user's own row, prompts for missing profile fields and
     * recommended groups.
     */
    public enum FilteringType {
        CATEGORIES,
        RECOMMENDATIONS
    }

    private SwipeRefreshLayout mRefresh;
    private View mRlContent;
    private View mProgressBar;
    private ShimmerRecyclerView mShimmerLayoutScreen;
    private View mNetworkErrorScreen;
    private View mEmptyScreen;
    private RecyclerView mRecyclerView;
    /**
     * Created in initUI, so it is null until the view exists; reloadAdapter checks for that.
     */
    private @Nullable AttendeeFiltersListAdapter mAdapter;

    /**
     * These defaults hold until initData overwrites them from the arguments; with no arguments the
     * fragment runs in CATEGORIES mode.
     */
    private @NonNull FilteringType mFilterType = FilteringType.CATEGORIES;
    private @NonNull String mEventID = "";
    private @NonNull Attendee mMyself = new Attendee();
    /**
     * mIsSyncing is set by syncToServer and cleared by the result handlers, and while it is true a
     * new sync request is ignored. mForceShowProgressBar only adds the top progress bar while a
     * sync runs, and it is accumulated by OR across requests.
     */
    private boolean mIsSyncing = false;
    private boolean mForceShowProgressBar = false;
    /**
     * Sorted category names from the last reload; in CATEGORIES mode, getIsAvailableLocally
     * decides from whether this list is empty.
     */
    private @NonNull List<String> mCategories = new ArrayList<>();
    /**
     * Computed once in initData; when true, the two hybrid categories are pulled to the top of the
     * category list.
     */
    private boolean mShowHybridCategories = false;
    /**
     * Stays false until the first reload finishes on the UI thread; until then toggleEmptyScreen
     * shows the shimmer even if data is present locally.
     */
    private boolean hasFinishedFirstLoading = false;

    /**
     * Rows handed to the adapter; reloads clear and refill this same list object rather than
     * assigning a new one.
     */
    private @NonNull List<AttendeeFiltersListAdapterItem> mItems = new ArrayList<>();

    /**
     * Request codes that let onActivityResult tell apart the screens this fragment opened; both
     * edit-profile buttons share code 2.
     */
    private static final int EDIT_PROFILE_FOR_RECOMMEND_ACTIVITY_REQUEST_CODE = 1;
    private static final int EDIT_PROFILE_ACTIVITY_REQUEST_CODE = 2;
    private static final int ATTENDEE_LIST_REQUEST_CODE = 3;
    private static final int ATTENDEE_FILTERS_REQUEST_CODE = 4;

    @Override
    public void onStart() {
        super.onStart();
        // The screen view is tracked only in recommendations mode.
        if (mFilterType == FilteringType.RECOMMENDATIONS) {
            Tracking.trackScreenView("Recommendation List View");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume in recommendations mode refreshes the reddots and then reloads and resyncs,
        // so profile changes made elsewhere show up on return.
        if (mFilterType == FilteringType.RECOMMENDATIONS) {
            toggleReddot();
            onProfileUpdated();
        }
    }

    /**
     * Asks the hosting activity and the parent navigation fragment to refresh their reddots, but
     * only when they are of those types; called on resume and after every reload.
     */
    private void toggleReddot() {
        // Toggle the reddot on attendee tab
        if (getActivity() instanceof MainTabsActivity) {
            ((MainTabsActivity) getActivity()).toggleAttendeeTabReddot();
        }
        // Toggle the reddot on recommend view pager tab
        if (getParentFragment() instanceof AttendeeNavigationFragment) {
            ((AttendeeNavigationFragment) getParentFragment()).toggleRecommendedReddot();
        }
    }

    private final BroadcastReceiver onAttendeeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT.equals(intent.getAction()))
                onAttendeeListUpdates(intent);
        }
    };

    private void onAttendeeListUpdates(@NonNull Intent intent) {
        // Broadcasts for other events are ignored.
        if (!mEventID.equals(intent.getStringExtra(GetAttendeeListTask.EVENT_ID))) return;

        // In categories mode, the syncing flags clear only once no attendee list task is still
        // running for this event, so the loading state lasts while another task for it runs. In
        // recommendations mode a success leaves them set; they are cleared by the recommendation
        // result or by a failure below.
        if (mFilterType == FilteringType.CATEGORIES && !GetAttendeeListTask.isExecutingForEvent(mEventID)) {
            mIsSyncing = false;
            mForceShowProgressBar = false;
        }

        boolean success = intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false);
        // On success the list is rebuilt from the database; reloadData ends by calling
        // toggleEmptyScreen itself.
        if (success) {
            reloadData();
            return;
        }

        // On failure, syncing ends in both modes. The warning is broadcast only when there is
        // nothing local to show, and toggleEmptyScreen then picks the error or list view.
        mIsSyncing = false;
        mForceShowProgressBar = false;
        if (!getIsAvailableLocally() && getContext() != null)
            BoostActivity.broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
        toggleEmptyScreen();
    }

    private final BroadcastReceiver onRecommendAttendeeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GetRecommendAttendeeListTask.GET_RECOMMEND_ATTENDEE_LIST_TASK_RESULT.equals(intent.getAction()))
                onRecommendAttendeeListUpdates(intent);
        }
    };

    private void onRecommendAttendeeListUpdates(@NonNull Intent intent) {
        // The event id extra is read with GetAttendeeListTask's key, and results are used only in
        // recommendations mode and for this event.
        if (!mEventID.equals(intent.getStringExtra(GetAttendeeListTask.EVENT_ID)) || mFilterType != FilteringType.RECOMMENDATIONS)
            return;

        // Any recommendation result, success or failure, ends the syncing state before the screen
        // is updated.
        mIsSyncing = false;
        mForceShowProgressBar = false;

        boolean success = intent.getBooleanExtra(GetRecommendAttendeeListTask.SUCCESS, false);
        if (success) {
            reloadData();
            return;
        }

        if (!getIsAvailableLocally() && getContext() != null)
            BoostActivity.broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
        toggleEmptyScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receivers are registered before initData starts the first sync, and they stay
        // registered until onDestroy, across view recreation.
        setHasOptionsMenu(true);
        subForAttendeeListUpdates();
        subForRecommendAttendeeListUpdates();
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy to match the registration in onCreate.
        unsubForAttendeeListUpdates();
        unsubForRecommendAttendeeListUpdates();
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated on every view creation; initUI rebinds every view field and
        // builds a new adapter over the same mItems.
        View view = inflater.inflate(R.layout.fragment_attendee_filters_list, container, false);
        initUI(view);
        return view;
    }

    /**
     * Factory for the fragment; the event id and the enum's name go into the arguments that
     * initData reads in onCreate.
     */
    public static @NonNull AttendeeFiltersListFragment build(@NonNull String eventID, @NonNull FilteringType filterType) {
        Bundle bundle = new Bundle();
        bundle.putString(EVENT_ID, eventID);
        bundle.putString(ATTENDEE_FILTERS_LIST_TYPE, filterType.name());

        AttendeeFiltersListFragment fragment = new AttendeeFiltersListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing event id becomes the empty string and a missing type becomes CATEGORIES; a
            // type string that matches no constant makes valueOf throw IllegalArgumentException.
            mEventID = ParsingUtil.safeGet(bundle.getString(EVENT_ID), "");

            String value = ParsingUtil.safeGet(bundle.getString(ATTENDEE_FILTERS_LIST_TYPE), FilteringType.CATEGORIES.toString());
            mFilterType = FilteringType.valueOf(value);
        }

        // Check if hybrid filter is enabled
        mShowHybridCategories = EventUtil.isHybridEvent(mEventID) && EventUtil.getShouldShowHybridCategories(mEventID);

        // Local data is loaded first so cached rows can appear while the server sync runs; the
        // sync starts without forcing the progress bar.
        reloadData();
        syncToServer(false);
    }

    /**
     * Subscribe for GetAttendeeListTask
     */
    private void subForAttendeeListUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT);
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onAttendeeListUpdateReceiver, filter);
    }

    /**
     * Subscribe for GetRecommendAttendeeListTask
     */
    private void subForRecommendAttendeeListUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetRecommendAttendeeListTask.GET_RECOMMEND_ATTENDEE_LIST_TASK_RESULT);
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onRecommendAttendeeListUpdateReceiver, filter);
    }

    /**
     * Unsubscribe for GetAttendeeListTask
     */
    private void unsubForAttendeeListUpdates() {
        // Because of the getContext check, nothing is unregistered once the fragment has no
        // context.
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onAttendeeListUpdateReceiver);
    }

    /**
     * Unsubscribe for GetRecommendAttendeeListTask
     */
    private void unsubForRecommendAttendeeListUpdates() {
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onRecommendAttendeeListUpdateReceiver);
    }

    /**
     * Reload list from the db and rebuild the view.
     */
    private void reloadData() {
        // The mode is copied once so the database read and the UI update both take the same
        // branch.
        FilteringType filterType = mFilterType;

        new Thread(() -> {
            // This runs off the main thread. mMyself and mCategories are only replaced inside
            // runOnUiThread, from the values read here.
            Attendee myself = AttendeeDAO.getInstance().getMySelfWithListing(mEventID);
            // When no stored record for the user exists, a placeholder is built from the profile
            // name and picture so the MYSELF row still has content.
            if (myself == null) {
                myself = new Attendee();
                myself.setName(EventUtil.getUserNameFromProfileDetail());
                myself.setPic(EventUtil.getUserPicFromProfileDetail());
            }

            // Empty defaults keep both branches well defined: the map or list the current mode
            // does not use stays empty.
            Map<String, Map<String, Map<String, Object>>> recommendItems = new HashMap<>();
            Map<String, Integer> categories = new HashMap<>();
            List<String> categoryList = new ArrayList<>();
            switch (filterType) {
                case CATEGORIES:
                    categories = AttendeeCategoriesDAO.getInstance().getCategoriesBreakdown(mEventID);
                    // Category names come from the breakdown's keys and are sorted
                    // case-insensitively before they replace mCategories.
                    categoryList = new ArrayList<>(categories.keySet());
                    sortCaseInsensitive(categoryList);
                    break;
                case RECOMMENDATIONS:
                    recommendItems = AttendeeRecommendDAO.getInstance().selectCount(mEventID);
                    break;
            }

            // If the fragment detached during the read, the result is dropped; the isAdded check
            // below covers a detach between this check and the UI callback.
            if (getActivity() == null) return;

            // These copies are needed because the locals above were reassigned, and Java lambdas
            // may only capture effectively final variables.
            Map<String, Integer> finalCategories = categories;
            Attendee finalMyself = myself;
            List<String> finalCategoryList = categoryList;
            Map<String, Map<String, Map<String, Object>>> finalRecommendItems = recommendItems;
            requireActivity().runOnUiThread(() -> {
                if (!isAdded()) return;
                // Clearing and refilling mItems happen together in one UI-thread task, before the
                // adapter is notified.
                mMyself = finalMyself;
                mItems.clear();

                switch (filterType) {
                    case CATEGORIES:
                        mCategories = finalCategoryList;
                        loadCategories(finalCategories);
                        break;
                    case RECOMMENDATIONS:
                        loadRecommendedList(finalRecommendItems);
                        break;
                }

                // Marks the first completed load, which lets toggleEmptyScreen leave the shimmer
                // state.
                if (!hasFinishedFirstLoading) hasFinishedFirstLoading = true;
                reloadAdapter();
                toggleReddot();
                toggleEmptyScreen();
            });
        }).start();
    }

    private void sortCaseInsensitive(@NonNull List<String> strings) {
        // Compares upper-cased copies so case does not split the order: for ["apple", "Banana"],
        // natural String order gives Banana then apple, while this gives apple then Banana.
        Collections.sort(strings, (s1, s2) -> s1.toUpperCase().compareTo(s2.toUpperCase()));
    }

    private void loadCategories(@NonNull Map<String, Integer> categories) {
        // itemCount counts only the category rows added here, not the title inserted at the end.
        int itemCount = 0;
        // getResources below needs an attached activity.
        if (getActivity() == null) return;

        // Add hybrid categories first
        if (mShowHybridCategories && mCategories.contains("In-person Attendees")) {
            mItems.add(new AttendeeFiltersListAdapterItem(
                    "In-person Attendees",
                    ParsingUtil.safeGet(categories.get("In-person Attendees"), 0),
                    AttendeeFiltersListAdapterItem.Type.BASIC_ITEM));
            itemCount++;
        }
        if (mShowHybridCategories && mCategories.contains("Remote Attendees")) {
            mItems.add(new AttendeeFiltersListAdapterItem(
                    "Remote Attendees",
                    ParsingUtil.safeGet(categories.get("Remote Attendees"), 0),
                    AttendeeFiltersListAdapterItem.Type.BASIC_ITEM));
            itemCount++;
        }
        // Other categories
        for (String category: mCategories) {
            // These labels are skipped in the general loop. The two hybrid ones were already
            // handled above, or are left out entirely when hybrid display is off, and "All
            // Attendees" and "Remote" never appear as rows. Example: [All Attendees, Remote
            // Attendees, Speakers] with hybrid on yields Remote Attendees then Speakers, with
            // itemCount 2.
            if (category.equals("All Attendees") ||
                    category.equals("In-person Attendees") ||
                    category.equals("Remote Attendees") ||
                    category.equals("Remote")) {
                continue;
            }
            mItems.add(new AttendeeFiltersListAdapterItem(
                    category,
                    ParsingUtil.safeGet(categories.get(category), 0),
                    AttendeeFiltersListAdapterItem.Type.BASIC_ITEM));
            itemCount++;
        }

        // Add categories count
        mItems.add(0, new AttendeeFiltersListAdapterItem(
                getResources().getQuantityString(R.plurals.attendee_category_count, itemCount, itemCount),
                AttendeeFiltersListAdapterItem.Type.TITLE_ITEM));
    }

    // Sort the filter types in the order: loc -> org -> edu -> interests -> unknown filter types
    private void sortFilterTypes(@NonNull List<String> filterTypes) {
        // Ranks loc 0, org 1, edu 2, interests 3 and anything else 4; Collections.sort is stable,
        // so unknown types keep the order they had in the key set.
        Collections.sort(filterTypes, (s1, s2) -> Integer.compare(filterTypesToSortInt(s1), filterTypesToSortInt(s2)));
    }

    private int filterTypesToSortInt(@NonNull String filterType) {
        switch (filterType) {
            case "loc": return 0;
            case "org": return 1;
            case "edu": return 2;
            case "interests": return 3;
            default: return 4;
        }
    }

    private void loadRecommendedList(@NonNull Map<String, Map<String, Map<String, Object>>> recommendItems) {
        // An empty result map puts the no-recommendation row first; the fixed rows below follow
        // either way.
        if (recommendItems.isEmpty()) {
            // Add no recommendations item at the beginning of list
            mItems.add(new AttendeeFiltersListAdapterItem(AttendeeFiltersListAdapterItem.Type.NO_RECOMMENDATION_ITEM));
        }

        // Add the current user
        mItems.add(new AttendeeFiltersListAdapterItem(
                mMyself,
                AttendeeFiltersListAdapterItem.Type.MYSELF_ITEM));

        // Add a separator
        mItems.add(new AttendeeFiltersListAdapterItem(AttendeeFiltersListAdapterItem.Type.SEPARATOR));

        // Add "Recommended Connections" header
        mItems.add(new AttendeeFiltersListAdapterItem(
                getString(R.string.recommended_connections),
                AttendeeFiltersListAdapterItem.Type.TITLE_ITEM));

        // Add "Awaiting your input" items
        Map<String, Map<String, Object>> locData = recommendItems.get("loc");
        // An await-input prompt is added for each of loc, org, edu and interests whose entry is
        // missing or empty, in that fixed order and ahead of the recommended rows. Its filter type
        // string is what onAwaitingYourInputBtnClicked switches on.
        if (locData == null || locData.isEmpty()) {
            mItems.add(new AttendeeFiltersListAdapterItem(
                    getString(R.string.attendee_recommendation_title_location),
                    getString(R.string.attendeeProfile_add_location),
                    "loc",
                    AttendeeFiltersListAdapterItem.Type.RECOMMENDATION_AWAIT_INPUT));
        }
        Map<String, Map<String, Object>> affData = recommendItems.get("org");
        if (affData == null || affData.isEmpty()) {
            mItems.add(new AttendeeFiltersListAdapterItem(
                    getString(R.string.attendee_recommendation_title_affiliation_singular),
                    getString(R.string.generic_add_affiliation),
                    "org",
                    AttendeeFiltersListAdapterItem.Type.RECOMMENDATION_AWAIT_INPUT));
        }
        Map<String, Map<String, Object>> edData = recommendItems.get("edu");
        if (edData == null || edData.isEmpty()) {
            mItems.add(new AttendeeFiltersListAdapterItem(
                    getString(R.string.attendee_recommendation_title_education),
                    getString(R.string.generic_add_education),
                    "edu",
                    AttendeeFiltersListAdapterItem.Type.RECOMMENDATION_AWAIT_INPUT));
        }
        Map<String, Map<String, Object>> interestsData = recommendItems.get("interests");
        if (interestsData == null || interestsData.isEmpty()) {
            mItems.add(new AttendeeFiltersListAdapterItem(
                    getString(R.string.attendee_recommendation_title_interests),
                    getString(R.string.attendeeProfile_add_interest),
                    "interests",
                    AttendeeFiltersListAdapterItem.Type.RECOMMENDATION_AWAIT_INPUT));
        }

        // Add recommended items
        List<String> filterTypes = new ArrayList<>(recommendItems.keySet());
        // Recommended rows follow, grouped by filter type in sortFilterTypes order; a type whose
        // value is null is skipped.
        sortFilterTypes(filterTypes);
        for (String filterType: filterTypes) {
            Map<String, Map<String, Object>> values = recommendItems.get(filterType);
            if (values == null) {
                continue;
            }
            // Interests become a single row labelled with the your_interests string and an empty
            // hangout id. Example: two interests with count 3 and 5 and count_new 1 and 0 give one
            // row with count 8 and new count 1.
            if (filterType.equals("interests")) {
                // Special case for interests category:
                //   Only need to show one combined entry instead of one per each interest
                int totalCount = 0;
                int totalNewCount = 0;
                for (Map.Entry<String, Map<String, Object>> entry : values.entrySet()) {
                    totalCount += ParsingUtil.safeGetInt(entry.getValue(), "count", 0);
                    totalNewCount += ParsingUtil.safeGetInt(entry.getValue(), "count_new", 0);
                }
                mItems.add(new AttendeeFiltersListAdapterItem(
                        getString(R.string.your_interests),
                        filterType,
                        "",
                        totalCount,
                        totalNewCount,
                        AttendeeFiltersListAdapterItem.Type.RECOMMENDATION_ITEM));
            } else {
                // Normal case for the rest of the filter types
                for (Map.Entry<String, Map<String, Object>> entry : values.entrySet()) {
                    // Every other entry becomes one row labelled with the entry key; a missing
                    // hangout id becomes "" and missing counts become 0.
                    String itemName = entry.getKey();
                    String hangoutID = ParsingUtil.safeGetStr(entry.getValue(), "hangout", "");
                    Integer count = ParsingUtil.safeGetInt(entry.getValue(), "count", 0);
                    Integer newCount = ParsingUtil.safeGetInt(entry.getValue(), "count_new", 0);

                    mItems.add(new AttendeeFiltersListAdapterItem(
                            itemName,
                            filterType,
                            hangoutID,
                            count,
                            newCount,
                            AttendeeFiltersListAdapterItem.Type.RECOMMENDATION_ITEM));
                }
            }
        }
    }

    private void initUI(@NonNull View view) {
        Context context = getContext();
        // Without a context, no view field is bound and no adapter is created.
        if (context == null) return;

        mRlContent = view.findViewById(R.id.rl_content);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mShimmerLayoutScreen = view.findViewById(R.id.loading_list);
        mNetworkErrorScreen = view.findViewById(R.id.ll_empty);
        mEmptyScreen = view.findViewById(R.id.empty_screen);
        // The adapter receives this fragment as its click handler, along with the mItems list that
        // reloads refill.
        mAdapter = new AttendeeFiltersListAdapter(context, getLayoutInflater(), this, mItems);

        // Recommendations use a white background; the other mode uses the platform background
        // colour.
        if (mFilterType != FilteringType.RECOMMENDATIONS) {
            mRlContent.setBackgroundColor(context.getColor(R.color.platform_bg));
        } else {
            mRlContent.setBackgroundColor(context.getColor(R.color.white));
        }

        mRecyclerView = view.findViewById(R.id.items_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        View tvRetry = view.findViewById(R.id.tv_retry);
        // Retry starts a sync that forces the progress bar, then redraws at once so the error view
        // gives way to the loading state.
        tvRetry.setOnClickListener(v -> {
            syncToServer(true);
            toggleEmptyScreen();
        });

        mShimmerLayoutScreen.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefresh = view.findViewById(R.id.refresh);
        // The swipe spinner is stopped immediately because this fragment shows the loading state
        // with its own progress bar and shimmer instead.
        mRefresh.setOnRefreshListener(() -> {
            mRefresh.setRefreshing(false);
            syncToServer(true);
            toggleEmptyScreen();
        });

        initActionBar();
        // This runs before any reload has finished, so at first the screen shows the shimmer or,
        // with nothing local and no sync running, the error view.
        toggleEmptyScreen();
    }

    private void initActionBar() {
        FragmentActivity activity = getActivity();
        // The title is set only when the host is a BoostActivity, and it is the your_interests
        // string in both modes.
        if (activity instanceof BoostActivity) {
            ((BoostActivity) activity).setPageTitle(getString(R.string.your_interests));
        }
    }

    @Override
    public void onAttendeeFilterClicked(@NonNull AttendeeFiltersListAdapterItem attendeeFiltersListAdapterItem) {
        Context context = getContext();
        if (context == null) return;

        // Categories open the plain attendee list for the tapped label without waiting for a
        // result; recommendations go through openRecommendations, which waits for one.
        switch (mFilterType) {
            case CATEGORIES:
                //Non-recommendation case
                Intent intent = AttendeeListActivity.build(context, mEventID, attendeeFiltersListAdapterItem.getLabel());
                startActivity(intent);
                Tracking.trackEventAttendeeCategoryClick(attendeeFiltersListAdapterItem.getLabel());
                break;
            case RECOMMENDATIONS:
                openRecommendations(
                        attendeeFiltersListAdapterItem.getFilterType(),
                        attendeeFiltersListAdapterItem.getLabel(),
                        attendeeFiltersListAdapterItem.getHangoutID());
                Tracking.GATrackRecommendation("click_recommendation_box", mEventID);
                break;
        }
    }

    private void openRecommendations(@NonNull String filterType, @NonNull String filterName, @NonNull String hangoutID) {
        Context context = getContext();
        if (context == null) return;

        // Special case for interests:
        //    Interests is a selection screen instead of a full list of attendees
        if (filterType.equals("interests")) {
            // Interests open a selection screen under request code 4. Any other type opens the
            // attendee list for that type, label and hangout under code 3, whose result clears the
            // matching row's new count.
            startActivityForResult(
                    InterestsListActivity.Companion.build(context, mEventID, InterestsListViewModel.Source.ATTENDEE_RECOMMENDATION),
                    ATTENDEE_FILTERS_REQUEST_CODE);
        } else {
            Intent intent = AttendeeListActivity.build(context, mEventID, filterType, filterName, hangoutID);
            startActivityForResult(intent, ATTENDEE_LIST_REQUEST_CODE);
        }
    }

    @Override
    public void onEditProfileBtnClicked() {
        if (getContext() == null) return;
        // Both modes open the same editor under request code 2; categories use the standard layout
        // and recommendations the simplified one.
        switch (mFilterType) {
            case CATEGORIES:
                startActivityForResult(EditProfileActivity.build(getContext(), mEventID, EditProfileActivity.DisplayMode.STANDARD), EDIT_PROFILE_ACTIVITY_REQUEST_CODE);
                break;
            case RECOMMENDATIONS:
                startActivityForResult(
                        EditProfileActivity.build(getContext(), mEventID, EditProfileActivity.DisplayMode.SIMPLIFIED),
                        EDIT_PROFILE_ACTIVITY_REQUEST_CODE);
                Tracking.GATrackRecommendation("edit_profile_btn", mEventID);
                break;
        }
    }


    @Override
    public void onAwaitingYourInputBtnClicked(@NonNull AttendeeFiltersListAdapterItem attendeeFiltersListAdapterItem) {
        if (getContext() == null) return;

        Intent intent = null;
        // Each await-input type opens its own editor under request code 1. A type not listed
        // leaves the intent null, so nothing opens, though the tap is still tracked.
        switch (attendeeFiltersListAdapterItem.getFilterType()) {
            case "loc":
                intent = EditProfileForRecommendationActivity.build(
                        getContext(),
                        mEventID,
                        EditProfileForRecommendationActivity.RecommendationType.LOC);
                break;
            case "org":
                intent = EditProfileForRecommendationActivity.build(
                        getContext(),
                        mEventID,
                        EditProfileForRecommendationActivity.RecommendationType.ORG);
                break;
            case "edu":
                intent = EditProfileForRecommendationActivity.build(
                        getContext(),
                        mEventID,
                        EditProfileForRecommendationActivity.RecommendationType.EDU);
                break;
            case "interests":
                intent = InterestsFormActivity.Companion.build(
                        getContext(),
                        mEventID,
                        InterestsFormViewModel.Source.ATTENDEE_RECOMMENDATION);
                break;
        }

        if (intent != null) {
            startActivityForResult(intent, EDIT_PROFILE_FOR_RECOMMEND_ACTIVITY_REQUEST_CODE);
        }

        Tracking.GATrackRecommendation("edit_profile_btn", mEventID);
    }

    private void reloadAdapter() {
        // Signals a full data change because a reload replaces every row.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the current local data at once, then refreshes from the server without forcing the
     * progress bar.
     */
    private void onProfileUpdated() {
        // Load the data again and sync with the server
        reloadData();
        syncToServer(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for all four request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT_PROFILE_FOR_RECOMMEND_ACTIVITY_REQUEST_CODE:
                    reloadData();
                    syncToServer(false);
                    break;
                case EDIT_PROFILE_ACTIVITY_REQUEST_CODE:
                    // A reload follows only when the editor reports at least one changed field
                    // through these extras.
                    boolean profileChanged = data.getBooleanExtra("result_pic_updated", false) ||
                            data.getBooleanExtra("result_name_updated", false) ||
                            data.getBooleanExtra("result_loc_updated", false) ||
                            data.getBooleanExtra("result_aff_updated", false) ||
                            data.getBooleanExtra("result_edu_updated", false) ||
                            data.getBooleanExtra("result_interests_updated", false);

                    if (profileChanged) {
                        // The FrequencyControllerInterceptor state for the attendee endpoint path
                        // is reset before the reload and sync.
                        FrequencyControllerInterceptor.reset("/event/attendees/v3/");
                        onProfileUpdated();
                    }
                    break;
                case ATTENDEE_LIST_REQUEST_CODE:
                    String filterType = data.getStringExtra("filter_type");
                    String filterName = data.getStringExtra("filter_name");
                    // Clears the new count on the first row whose filter type and label match what
                    // the attendee list returned, then stops.
                    for (AttendeeFiltersListAdapterItem item: mItems) {
                        if (item.getFilterType().equals(filterType) && item.getLabel().equals(filterName)) {
                            item.setNewCount(0);
                            reloadAdapter();
                            break;
                        }
                    }
                    break;
                case ATTENDEE_FILTERS_REQUEST_CODE:
                    // Clears the new count only on the first row, in list order, whose filter type
                    // is interests.
                    for (AttendeeFiltersListAdapterItem item: mItems) {
                        if (item.getFilterType().equals("interests")) {
                            item.setNewCount(0);
                            reloadAdapter();
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Return true if the data is available locally
     */
    private boolean getIsAvailableLocally() {
        // Categories count as local once the last reload found any category; recommendations rely
        // on a flag that EventUtil keeps for the event.
        switch (mFilterType) {
            case CATEGORIES:
                return !mCategories.isEmpty();
            case RECOMMENDATIONS:
                return EventUtil.getHasPulledRecommendationAPI(mEventID);
            default:
                return false;
        }
    }

    /**
     * 1. Hide or show empty screen based on whether db has no data
     * 2. Hide the main content if empty screen is shown.
     */
    private void toggleEmptyScreen() {
        if (getContext() == null) return;

        boolean isAvailableLocally = getIsAvailableLocally();

        // Every state view is hidden first, so exactly one of the error, empty, list or shimmer
        // views is turned on below; the progress bar may also appear on top.
        mProgressBar.setVisibility(View.GONE);
        mEmptyScreen.setVisibility(View.GONE);
        mNetworkErrorScreen.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mShimmerLayoutScreen.setVisibility(View.GONE);

        // During a sync, the progress bar shows only if some request forced it, such as retry or
        // pull-to-refresh.
        if (mForceShowProgressBar && mIsSyncing) mProgressBar.setVisibility(View.VISIBLE);
        // With nothing local and no sync running, the error view shows. With local data after the
        // first reload, the list shows, or the empty view when no rows were built. Otherwise, such
        // as while syncing with nothing local or before the first reload finishes, the shimmer and
        // progress bar show.
        if (!isAvailableLocally && !mIsSyncing) {
            mNetworkErrorScreen.setVisibility(View.VISIBLE);
        } else if (isAvailableLocally && hasFinishedFirstLoading) {
            if (mItems.isEmpty()) {
                mEmptyScreen.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            mShimmerLayoutScreen.setVisibility(View.VISIBLE);
            mShimmerLayoutScreen.showShimmerAdapter();
            mProgressBar.setVisibility(View.VISIBLE);
        }

    }

    private void syncToServer(boolean forceShowProgressBar) {
        // The force flag is ORed in so that a later unforced call cannot clear a pending forced
        // one; only the result handlers reset it.
        mForceShowProgressBar = mForceShowProgressBar || forceShowProgressBar;

        // Prevent sync events when it's syncing
        if (mIsSyncing) return;
        // This fragment starts only one attendee list task at a time, and it starts
        // GetAttendeeListTask here in both modes.
        mIsSyncing = true;
        GetAttendeeListTask.executeForEvent(mEventID);
    }
}
