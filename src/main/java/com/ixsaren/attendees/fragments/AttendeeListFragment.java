package com.ixsaren.attendees.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.attendees.lists.AttendeeListAdapter;
import com.ixsaren.attendees.lists.AttendeeListAdapterItem;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeCategoriesDAO;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.attendees.network.Visibility;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.fragments.GetMoreRsvpBottomSheet;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bzcard.BZContactDetailActivity;
import com.ixsaren.bzcard.GetBizcardsListTask;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.fragment.SearchFragmentV2;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.leaderboard.activities.ShareIxsarenFormActivity;
import com.ixsaren.me_tab.activities.EditProfileActivity;
import com.ixsaren.message.SendMessageWithTemplateBottomSheet;
import com.ixsaren.misc.BookmarkAttendeeTask;
import com.ixsaren.model.AttendeeListItem;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.EventInfoRecord;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Searchable;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * AttendeeListFragment
 *
 * Fragment that displays attendee list for either bookmarked or filtered list
 * It is in sync with the server and displays results from database that supports pagination
 */
public class AttendeeListFragment extends SearchFragmentV2
                                  implements AttendeeListAdapter.InteractionHandler,
                                             IxsarenBottomSheet.IxsarenBottomSheetHandler,
                                             SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    /*****************************************************************************************
     ***************************************** Keys ******************************************
     *****************************************************************************************/
    // Serialization key for popup window type
    public static final String POPUP_WINDOW_TYPE = "com.ixsaren.event.NetworkingTabActivity.popup_window_type";
    // Serialization key for popup window text
    public static final String POPUP_WINDOW_TEXT = "com.ixsaren.event.NetworkingTabActivity.popup_window_text";
    // Serialization key for popup window title
    public static final String POPUP_WINDOW_TITLE = "com.ixsaren.event.NetworkingTabActivity.popup_window_title";
    // Serialization key for filter category name
    public static final String ATTENDEE_CATEGORY = "attendee_category";
    // Serialization key for navigation type
    public static final String ATTENDEE_NAVIGATION_TYPE = "attendee_navigate_type";
    // Serialization key for recommendation filter name
    public static final String ATTENDEE_RECOMMEND_FILTER_NAME = "attendee_recommend_filter_name";
    // Serialization key for recommendation filter type: "company" or "interests".
    public static final String ATTENDEE_RECOMMEND_FILTER_TYPE = "attendee_recommend_filter_type";
    // Serialization key for hangout ID.
    public static final String ATTENDEE_RECOMMEND_HANGOUT_ID = "attendee_recommend_hangout_id";
    // Serialization key for event ID
    public static final String EVENT_ID = "event_id";
    // Serialization key for whether or not should show ixsaren loyal category
    public static final String SHOULD_SHOW_IXSAREN_LOYAL_CATEGORY = "should_show_ixsaren_loyal_category";


    // Activity code used to launch DetailActivity
    private static final int LOAD_PROFILE_DETAIL_REQUEST_CODE = 10;
    // Activity code used to launch EditProfileActivity
    private static final int EDIT_PROFILE_ACTIVITY = 11;
    // Activity code used to launch ChooseMeetupTypeActivity
    private static final int REQUEST_CODE_CHOOSE_MEETUP_TYPE_ACTIVITY = 12;
    // Activity code used to launch TopicActivity
    private static final int REQUEST_CODE_TOPIC_ACTIVITY = 13;


    /*****************************************************************************************
     ************************************* View Components ***********************************
     *****************************************************************************************/
    // To perform pull-to-refresh
    private SwipeRefreshLayout mRefresh;
    // Contains the information of an empty list
    private View mNoResultScreen;
    private TextView mNoResultText;
    // Contains the visibility setting
    private View llVisibilitySetting;
    // Contains the instructions when no connection
    private LinearLayout llNoNetworkInstruction;
    private RecyclerView mRecyclerView;
    // Shimmer list view when loading
    private ShimmerRecyclerView mLoadingListView;
    // Progress bar display during processing
    private View mProgressBar;
    // Indicate someone have no bookmark yet
    private View mNoBookmark;
    // Popup window text and title using in networking tab
    private String mPopupWindowTitle = null;
    private String mPopupWindowText = null;
    private String mPopupWindowType = null;
    // Button to make it visible on Attendee List
    private IxsarenButton mGoVisibleButton;
    // Near limit bottom sheet to prompt user to upgrade their subscription plan
    @Nullable
    private IxsarenBottomSheet mNearLimitBottomSheet;

    /*****************************************************************************************
     ************************************** Flag Variables ***********************************
     *****************************************************************************************/
    // Indicate the navigation type for this fragment
    // All: unfiltered from the entire attendees database
    // Categories: filter for a particular category
    // Bookmarked: filter for bookmarked attendees
    // Recommendations: attendee recommendations
    // Bizcard: business card contacts
    public enum NavigationType {
        ALL,
        CATEGORIES,
        BOOKMARKED,
        RECOMMENDATIONS,
        BIZCARD
    }
    @NonNull
    private String mEventID = "";
    // Whether the user is visible in the attendee list of this event
    private boolean mVisibility = true;
    // Indicate why this fragment is created, could either be all attendees or by filtered
    @NonNull
    private NavigationType mNavigationType = NavigationType.ALL;
    // Name of interest or company to get attendee recommendations.
    @NonNull
    private String mRecommendFilterName = "";
    // Type of recommendation filter, which is either "company" or "interests".
    @NonNull
    private String mRecommendFilterType = "";
    // ID of the associated hangout topic.
    @NonNull
    private String mHangoutID = "";
    // Event blocked pids set
    @NonNull
    private Set<String> mBlockedPids = new HashSet<>();
    // Indicate the sync status
    private boolean mIsSyncing = false;
    // Indicate whether if it's currently fetching data from DB
    private boolean mIsLoadingFromDB = false;
    // Indicate whether the progress bar has to be shown while syncing
    private boolean mForceShowProgressBar = false;


    /*****************************************************************************************
     ************************************* Important Data ***************************************
     *****************************************************************************************/
    // Local Database DB_BATCH_SIZE
    private static final int DB_BATCH_SIZE = 100;
    // Maximum number of attendees for which the meetup block is shown without a hangout
    private static final int SHOW_MEETUP_PEOPLE_LIMIT = 50;
    // Complete list of all attendees for filtered list, synced & cached from local database
    @NonNull
    private List<AttendeeListItem> mAllAttendees = new ArrayList<>();
    // List of attendees that are currently being displayed in the UI
    @NonNull
    private List<AttendeeListItem> mDisplayedAttendees = new ArrayList<>();
    // Items to be displayed in the recyclerview, contiansing sticky headers
    // and attendee items
    @NonNull
    private List<AttendeeListAdapterItem> mItems = new ArrayList<>();
    // The adapter of the attendee list recyclerview
    private AttendeeListAdapter mAdapter;
    // The number of items fetched from the most recent loadNextPageFromDB()
    private int mLastDBFetchCount = -1;
    // The total number of items currently
    private int mTotalCount;
    // Category currently selected. This might not be used in every navigation type
    @NonNull
    private String mCurrentCategory = "";
    // Experimental coachmark
    private boolean mShouldShowCoachmarkFirstTime = false;
    // Whether should force show invisible for the whole event
    // Force invisible might be on even if individual user is visible
    private boolean mIsForceInvisible = false;
    private boolean mIsNetworkingDisabled = false;
    // Whether should show ixsaren loyal category
    private boolean mShouldShowIxsarenLoyalCategory = false;
    // Hangout topic.
    @Nullable
    private Topic mHangoutTopic = null;
    // Indicate whether should call ChooseMeetupTypeActivity or prompt bottom sheet "GetMoreRsvpBottomSheet".
    private boolean mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
    // Currently selected attendee to SayHi
    @NonNull
    private AttendeeListItem mSayHiRecipient = new AttendeeListItem();
    //Change the maximum display character
    private static final int sayHiCharMaximum = 200;

    @Nullable
    private Menu mMenu;
    @Nullable
    private SearchView mSearchView;



    /*****************************************************************************************
     **************************************** Lifecycle **************************************
     *****************************************************************************************/
    /**
     * Prepare a list fragment for general all attendees
     *
     * @param eventID - event ID
     * @param navigationType - initial navigation type
     * @return a newly constructed AttendeeListFragment instance
     */
    @NonNull
    public static AttendeeListFragment build(@NonNull String eventID,
                                             @NonNull NavigationType navigationType) {
        Bundle bundle = new Bundle();

        // Put parameters into bundle
        bundle.putString(EVENT_ID, eventID);
        bundle.putSerializable(ATTENDEE_NAVIGATION_TYPE, navigationType);
        AttendeeListFragment fragment = new AttendeeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Prepare a list fragment
     *
     * @param eventID - event ID
     * @param navigationType - initial navigation type
     * @param shouldShowIxsarenLoyalCategory - flag used to indicate whether should show ixsaren loyal
     *                                        attendee categories or not
     * @return a newly constructed AttendeeListFragment instance
     */
    @NonNull
    public static AttendeeListFragment build(@NonNull String eventID,
                                             @NonNull NavigationType navigationType,
                                             boolean shouldShowIxsarenLoyalCategory) {
        Bundle bundle = new Bundle();

        // Put parameters into bundle
        bundle.putString(EVENT_ID, eventID);
        bundle.putSerializable(ATTENDEE_NAVIGATION_TYPE, navigationType);
        bundle.putBoolean(SHOULD_SHOW_IXSAREN_LOYAL_CATEGORY, shouldShowIxsarenLoyalCategory);
        AttendeeListFragment fragment = new AttendeeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Handles receiving broadcast update
     * @param intent Broadcasted intent
     */
    private void onAttendeeListUpdates(Intent intent) {
        // If the update is for a different event, ignore
        if (!mEventID.equals(intent.getStringExtra(GetAttendeeListTask.EVENT_ID))) {
            return;
        }
        // Recommendation syncs clear the syncing flags in onRecommendAttendeeListUpdates, so only
        // other navigation types clear them here, and only once no list task is still running for
        // this event.
        if (mNavigationType != NavigationType.RECOMMENDATIONS) {
            // For recommendations, this is set in onRecommendAttendeeListUpdates().
            if (!GetAttendeeListTask.isExecutingForEvent(mEventID)) {
                // Execution done!
                mIsSyncing = false;
                mForceShowProgressBar = false;
            }
        }

        // Task succeeded?
        boolean success = intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false);
        if (success) {
            // Happy & continue
            mLastDBFetchCount = -1;
            loadAttendeeList(true);
        } else {
            // Show error is all attendee list failed to load
            mIsSyncing = false;
            mForceShowProgressBar = false;
            if (mAllAttendees.isEmpty() && getContext() != null) {
                BoostActivity.broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
            }
            toggleEmptyScreen();
        }
    }
    /**
     * Handles receiving recommend broadcast update
     *
     * @param intent Broadcasted intent
     */
    private void onRecommendAttendeeListUpdates(Intent intent) {
        // If the update is for a different event, ignore
        if (!mEventID.equals(intent.getStringExtra(GetAttendeeListTask.EVENT_ID))
            || mNavigationType != NavigationType.RECOMMENDATIONS) {
            return;
        }

        // Execution done!
        mIsSyncing = false;
        mForceShowProgressBar = false;

        // Task succeeded?
        boolean success = intent.getBooleanExtra(GetRecommendAttendeeListTask.SUCCESS, false);
        if (success) {
            // Happy & continue
            mLastDBFetchCount = -1;
            loadAttendeeList(true);
        } else {
            // Show error is all attendee list failed to load
            if (mAllAttendees.isEmpty() && getContext() != null) {
                BoostActivity.broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
            }
            toggleEmptyScreen();
        }
    }

    /**
     * Handles receiving broadcast for bizcard list updates and reload to re-populate the list if so
     * @param intent Broadcasted intent
     */
    private void onBizcardListUpdates(Intent intent) {
        // Bizcard results carry no event ID, so only the navigation type filters them.
        if (mNavigationType != NavigationType.BIZCARD) {
            return;
        }
        // Execution done!
        mIsSyncing = false;
        mForceShowProgressBar = false;
        // Task succeeded?
        boolean success = intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false);
        if (success) {
            // Happy & continue
            mLastDBFetchCount = -1;
            loadAttendeeList(true);
        } else {
            // Show error is all attendee list failed to load
            if (mAllAttendees.isEmpty() && getContext() != null) {
                BoostActivity.broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
            }
            toggleEmptyScreen();
        }
    }

    /**
     * Lifecycle: When this fragment gets destroyed
     * unregister the broadcast status
     */
    @Override
    public void onDestroy() {
        // Receivers registered in onCreate are removed here, before super.onDestroy, while the
        // context is still attached.
        unsubForAttendeeListUpdates();
        unsubForRecommendAttendeeListUpdates();
        unsubForBizcardListUpdates();
        unsubForBlockedStatusUpdates();
        super.onDestroy();
    }

    /**
     * Lifecycle: When this fragment gets destroyed from its UI.
     * The view Hierarchy of the fragment is destroyed.
     * This is common when navigating, replace or adding Fragments onto the back stack and are
     * currently in a backstack.
     */
    @Override
    public void onDestroyView() {
        // The near-limit sheet is dropped with the view so a later share-form result does not
        // touch a sheet from an old view.
        mNearLimitBottomSheet = null;
        super.onDestroyView();
    }

    /**
     * Lifecycle: When this fragment is created.
     * Registers the broadcast receivers.
     *
     * @param savedInstanceState saved states
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must set to enable options menu (search button, for example)
        setHasOptionsMenu(true);

        // Receivers are registered once per fragment instance and stay active across view
        // recreation until onDestroy.
        subForAttendeeListUpdates();
        subForRecommendAttendeeListUpdates();
        subForBizcardListUpdates();
        subForBlockedUserStatusUpdates();
    }

    /**
     * Lifecycle: Called when the fragment instantiates its user interface view.
     *
     * @param inflater The first time LayoutInflater that can be used to inflate any views in the fragment
     * @param container If non-null, this is the parent view that the fragment’s UI should be attached to
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state
     * @return the user interface view of the fragment
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.evt_attendee_list, container, false);

        // Arguments are read before the views are built, since initUI passes the networking and
        // loyal-category flags to the adapter.
        initData();
        initUI(view);
        loadAttendeeList(false);
        return view;
    }

    /*****************************************************************************************
     *************************************** Broadcast ***************************************
     *****************************************************************************************/
    // Receiver that watches when attendee list are updated from the server
    private final BroadcastReceiver onAttendeeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT.equals(intent.getAction())) {
                onAttendeeListUpdates(intent);
            }
        }
    };

    private final BroadcastReceiver onRecommendAttendeeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GetRecommendAttendeeListTask.GET_RECOMMEND_ATTENDEE_LIST_TASK_RESULT.equals(intent.getAction())) {
                onRecommendAttendeeListUpdates(intent);
            }
        }
    };

    private final BroadcastReceiver onBizcardListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GetBizcardsListTask.GET_BIZCARD_LIST_TASK_RESULT.equals(intent.getAction())) {
                onBizcardListUpdates(intent);
            }
        }
    };

    private final BroadcastReceiver onUserBlockedStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broadcast_blocked_status_change".equals(intent.getAction())) {
                // The blocked set is rebuilt as a new object and the loaded range reloaded, so
                // blocked people drop out of the list and the count.
                mBlockedPids = new HashSet<>(EventUtil.getBlockedPids(mEventID));
                reloadFromDB();
            }
        }
    };

    /**
     * Subscribes to the attendee list updates.
     */
    private void subForAttendeeListUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT);
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onAttendeeListUpdateReceiver, filter);
        }
    }

    private void subForRecommendAttendeeListUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetRecommendAttendeeListTask.GET_RECOMMEND_ATTENDEE_LIST_TASK_RESULT);
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onRecommendAttendeeListUpdateReceiver, filter);
        }
    }

    private void subForBizcardListUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetBizcardsListTask.GET_BIZCARD_LIST_TASK_RESULT);
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onBizcardListUpdateReceiver, filter);
        }
    }

    private void subForBlockedUserStatusUpdates() {
        IntentFilter filter = new IntentFilter("broadcast_blocked_status_change");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onUserBlockedStatusChangedReceiver, filter);
        }
    }

    /**
     * Unregister the broadcast receiver for attendee list updates.
     */
    private void unsubForAttendeeListUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onAttendeeListUpdateReceiver);
        }
    }

    private void unsubForRecommendAttendeeListUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onRecommendAttendeeListUpdateReceiver);
        }
    }

    private void unsubForBizcardListUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onBizcardListUpdateReceiver);
        }
    }

    private void unsubForBlockedStatusUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onUserBlockedStatusChangedReceiver);
        }
    }


    /*****************************************************************************************
     ************************************** Implementation ***********************************
     *****************************************************************************************/
    /**
     * Initializes basic data.
     */
    private void initData() {
        // Get the fragment arguments
        Bundle bundle = getArguments();

        // Bring in event ID
        if (bundle != null) {
            // A missing event ID becomes "", and broadcasts from other events are then ignored by
            // the ID check.
            mEventID = ParsingUtil.safeGet(bundle.getString(EVENT_ID), "");
            mBlockedPids = new HashSet<>(EventUtil.getBlockedPids(mEventID));
            mPopupWindowType = bundle.getString(POPUP_WINDOW_TYPE);
            mPopupWindowText = bundle.getString(POPUP_WINDOW_TEXT);
            mPopupWindowTitle = bundle.getString(POPUP_WINDOW_TITLE);

            // If filter category is present, put into mCurrentCatgory
            if (bundle.containsKey(ATTENDEE_CATEGORY)) {
                mCurrentCategory = ParsingUtil.safeGet(bundle.getString(ATTENDEE_CATEGORY), "");
            }

            // Bring in navigation type
            Object navType = bundle.getSerializable(ATTENDEE_NAVIGATION_TYPE);
            // Navigation type stays ALL when the argument is missing or of another type.
            if (navType instanceof NavigationType) {
                mNavigationType = (NavigationType)navType;
            }

            // Bring in recommendation filter names if exists.
            if (bundle.containsKey(ATTENDEE_RECOMMEND_FILTER_NAME)) {
                mRecommendFilterName = ParsingUtil.safeGet(bundle.getString(ATTENDEE_RECOMMEND_FILTER_NAME), "");
            }
            if (bundle.containsKey(ATTENDEE_RECOMMEND_FILTER_TYPE)) {
                mRecommendFilterType = ParsingUtil.safeGet(bundle.getString(ATTENDEE_RECOMMEND_FILTER_TYPE), "");
            }
            if (bundle.containsKey(ATTENDEE_RECOMMEND_HANGOUT_ID)) {
                mHangoutID = ParsingUtil.safeGet(bundle.getString(ATTENDEE_RECOMMEND_HANGOUT_ID), "");
            }

            // Handle if should show ixsaren loyal categories
            if (bundle.containsKey(SHOULD_SHOW_IXSAREN_LOYAL_CATEGORY)) {
                mShouldShowIxsarenLoyalCategory = bundle.getBoolean(SHOULD_SHOW_IXSAREN_LOYAL_CATEGORY);
            }

            // Check whether the coachmark should be shown the first time
            mShouldShowCoachmarkFirstTime = EventUtil.getShouldShowAttendeesCoachmark(mEventID);

        }
        getForceInvisibleInfo();
        loadHangoutTopicFromDB();
    }

    /**
     * Check whether event is force invisible and whether networking is disabled
     */
    private void getForceInvisibleInfo() {
        EventInfoRecord eventInfo = EventInfoDAO.Companion.getInstance().get(mEventID);
        if (eventInfo == null) {
            return;
        }
        Map<String, Object> basicInfo = JSONUtil.mapFromJson(eventInfo._eventBasicInfo);
        // Force-invisible holds only when the event info says exactly "yes"; missing event info
        // leaves both flags false.
        mIsForceInvisible = "yes".equals(basicInfo.get("force_invisible"));
        mIsNetworkingDisabled = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(basicInfo, "no_networking", "no"));
    }

    /**
     * Initializes all fields of UI elements.
     * Including init of adapter, views & their listeners.
     *
     * @param view - the inflated view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initUI(View view) {
        mRecyclerView = view.findViewById(R.id.list_view);
        mLoadingListView = view.findViewById(R.id.loading_list);
        mRefresh = view.findViewById(R.id.refresh);
        mNoResultScreen = view.findViewById(R.id.empty_screen);
        mNoResultText = view.findViewById(R.id.empty_msg_txt);
        llVisibilitySetting = view.findViewById(R.id.invisible_settings);
        llNoNetworkInstruction = view.findViewById(R.id.ll_empty);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mNoBookmark = view.findViewById(R.id.no_bookmark_screen);

        // Handle pull-to-refresh
        mRefresh.setOnRefreshListener(() -> {
            // The refresh spinner is hidden at once; progress is shown by the progress bar during
            // the forced sync.
            mRefresh.setRefreshing(false);
            syncToServer(true);
            toggleEmptyScreen();
        });

        // Set up views
        llNoNetworkInstruction.setVisibility(View.GONE);
        mNoResultScreen.setVisibility(View.GONE);

        // Set up recyclerview for attendees
        mAdapter = new AttendeeListAdapter(
            getContext(),
            this,
            mItems,
            mIsNetworkingDisabled,
            mShouldShowIxsarenLoyalCategory
        );
        if (mRecyclerView != null && getContext() != null) {
            // Set sticky header
            mRecyclerView.addItemDecoration(new HeaderItemDecoration(mRecyclerView, mAdapter));
            // Set adapter to render
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (mNavigationType == NavigationType.ALL) {
                if (mShouldShowCoachmarkFirstTime) {
                    // Show the coachmark once scrolling has settled
                    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        private CountDownTimer scrollCntr;

                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (scrollCntr != null) {
                                scrollCntr.cancel();
                            }
                            // Each scroll state change restarts a 500 ms timer, so the coachmark
                            // appears only after scrolling has been idle for half a second.
                            scrollCntr = new CountDownTimer(500, 500) {
                                @Override
                                public void onTick(long millisUntilFinished) {}

                                @Override
                                public void onFinish() {
                                    scrollCntr.cancel();
                                    // The flag and listeners are cleared only when the parent can
                                    // show the coachmark, so it is shown once.
                                    if (getParentFragment() instanceof AttendeeNavigationFragment) {
                                        ((AttendeeNavigationFragment) getParentFragment()).showCoachmark();
                                        mShouldShowCoachmarkFirstTime = false;
                                        mRecyclerView.clearOnScrollListeners();
                                    }
                                }
                            }.start();
                        }
                    });
                }
            }
            // Tapping on recycler view dismisses keyboard
            mRecyclerView.setOnTouchListener((view1, motionEvent) -> {
                KeyboardUtil.hideKeyboard(getActivity());
                return false;
            });
        }
        mLoadingListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Handle retry button
        view.findViewById(R.id.tv_retry).setOnClickListener(view1 -> {
            syncToServer(true);
            toggleEmptyScreen();
        });

        // Handle go visible btn
        mGoVisibleButton = view.findViewById(R.id.go_visible_btn);
        mGoVisibleButton.setOnClickListener(view12 -> {
            mGoVisibleButton.setIsUpdating(true);
            Visibility.setVisibilityStatus(true, new Visibility.Callback() {
                @Override
                public void onSuccess() {
                    mGoVisibleButton.setIsUpdating(false);
                    // After becoming visible the list is synced without the progress bar, and
                    // mVisibility is set by hand so the list replaces the settings screen.
                    syncToServer(false);
                    mVisibility = true;
                    toggleEmptyScreen();
                }

                @Override
                public void onFailure() {
                    mGoVisibleButton.setIsUpdating(false);
                }
            });
        });

    }

    /**
     * In Bizcard tab list item click to open BZContactDetailActivity
     * @param item item was clicked
     */
    private void onBizcardItemClicked(@NonNull AttendeeListAdapterItem item) {
        // If current model is bookmarked bizcard as contact, go directly to detailpage
        if (item.getAttendee().getBizcard().getIsBookmarkedContact()) {
            openDetailActivity(item);
        } else {
            // Else, navigate to the corresponding contact
            Bizcard card = item.getAttendee().getBizcard();
            // A card with an ID is set to "normal" and saved before opening it, and the list is
            // redrawn with the new status.
            if (!card.getBizcardCardID().isEmpty()) {
                card.setBizcardStatus("normal");
                card.save();
                reloadAdapter();
            }
            openBZContactDetailActivity(item.getAttendee().getBizcardCardID());
        }
    }

    /**
     * Open up attendee detail page
     *
     * @param attendee - attendee to be displayed
     */
    private void openDetailActivity(@NonNull AttendeeListAdapterItem attendee) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        Attendee item = new Attendee();
        item.setID(attendee.getAttendee().getID());
        Intent intent = DetailActivity.build(ctx, item, mEventID);

        // Pass if should show ixsaren loyal category to detail page
        intent.putExtra(AttendeeListFragment.SHOULD_SHOW_IXSAREN_LOYAL_CATEGORY, mShouldShowIxsarenLoyalCategory);

        startActivityForResult(intent, LOAD_PROFILE_DETAIL_REQUEST_CODE); //^^ update status upon return
    }

    private void openBZContactDetailActivity(@NonNull String bizcardCardID){
        Intent intent = new Intent(getContext(), BZContactDetailActivity.class);
        intent.putExtra("com.ixsaren.bzcard.BZContactDetailActivity.card_id", bizcardCardID);
        startActivity(intent);
    }

    /**
     * Called when the fragment becomes visible
     */
    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Attendee List View");
    }

    /**
     * Called when app is paused, send readStatus to update
     */
    @Override
    public void onPause() {
        super.onPause();
        markRecommendationAsRead();
    }

    /**
     * Send updated "read" status to server
     */
    private void markRecommendationAsRead() {
        if (mNavigationType != NavigationType.RECOMMENDATIONS
            || mRecommendFilterType.isEmpty()
            || mRecommendFilterName.isEmpty()) {
            // Only perform this for recommendations with proper filters.
            return;
        }

        // The filters are copied into locals so the background thread uses the values as they were
        // at pause.
        final String cpFilterType = mRecommendFilterType; // Capture local variables
        final String cpFilterName = mRecommendFilterName; // Capture local variables
        new Thread(() -> {
            // Get a list of profiles that have new recommendations.
            List<String> profileIDs = AttendeeRecommendDAO.getInstance().selectRecommendationProfileIDs(
                mEventID, cpFilterType, cpFilterName, true);
            // Mark the recommended items as read in database.
            AttendeeRecommendDAO.getInstance().markRecommendedItemsAsRead(mEventID, cpFilterType, cpFilterName);

            // Sync with server.
            if (!profileIDs.isEmpty()) {
                syncServerToMarkRecommendationAsRead(profileIDs, cpFilterType, cpFilterName);
            }
        }).start();
    }

    /**
     * Send data to server to mark recommendation as read.
     * @param profileIDs list of profile IDs that have new recommendations.
     * @param filterType can be either "company" or "interests"
     * @param filterName company or interest names
     */
    private void syncServerToMarkRecommendationAsRead(@NonNull List<String> profileIDs,
                                                      @NonNull String filterType,
                                                      @NonNull String filterName) {
        if (mNavigationType != NavigationType.RECOMMENDATIONS
            || filterType.isEmpty()
            || filterName.isEmpty()
            || profileIDs.isEmpty()) {
            // Only perform this for recommendations.
            return;
        }

        // Send data to server
        RetrofitService.getInterface().markRecommendationAsRead(
            mEventID,
            JSONUtil.stringFromObject(profileIDs),
            RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> strMap) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Called when the fragment is resumed
     */
    @Override
    public void onResume() {
        super.onResume();
        displayNetworkingPopup();
        if (getActivity() instanceof MainTabsActivity && mNavigationType != NavigationType.BIZCARD) {
            ((MainTabsActivity) getActivity()).toggleAttendeeTabReddot();
        }
    }

    /**
     * Show the networking popup for the given popup window type, if needed
     */
    private void displayNetworkingPopup() {
        if (mPopupWindowType == null || mPopupWindowType.isEmpty() || mNavigationType == NavigationType.BIZCARD) {
            return;
        }
        switch (mPopupWindowType) {
            case "event":
                if (EventUtil.shouldShowLunchMateNetworkingDialog()) {
                    PopupUtil.showAgendaNetworkingPopupDialog(getContext(), mPopupWindowTitle, mPopupWindowText);
                }
                break;
            case "pre-event":
                if (EventUtil.shouldShowPreeventNetworkingDialog()) {
                    PopupUtil.showAgendaNetworkingPopupDialog(getContext(), mPopupWindowTitle, mPopupWindowText);
                }
                break;
            default:
        }
    }

    /**
     * Activity Life-cycle: receive result from previously launched activities
     * EditProfileActivity use RESULT_OK to indicate change of their profile
     * DetailActivity use RESULT_OK to indicate change of bookmarking status
     *
     * @param requestCode - request code that was used to launch
     * @param resultCode  - result code from the activity
     * @param data        - result data from the activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a data intent is expected to be present for the
        // cases below.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case LOAD_PROFILE_DETAIL_REQUEST_CODE:
                // User came back from DetailActivity
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    break;
                }
                // Check for Attendee data that may need updated
                String serializedAttendee = bundle.getString("com.ixsaren.activity.DetailActivity.serialized_attendee", null);
                AttendeeListItem handledAttendee = new AttendeeListItem(new Attendee());
                handledAttendee.getAttendee().deserialize(serializedAttendee);

                // update Attendee status from mAllAttendees (no need to commit to DB)
                for (AttendeeListItem currAttendee : mAllAttendees) {
                    if (currAttendee.getID().equals(handledAttendee.getID())) {
                        currAttendee.getAttendee().setGreetingStatus(handledAttendee.getGreetingStatus());
                        currAttendee.getAttendee().setBookmarkStatus(handledAttendee.getBookmarkStatus());
                        currAttendee.getAttendee().setIsOld(true);
                        // repopulate listings to reflect changes
                        reloadAdapter();
                        break;
                    }
                }

                // Check if user updated his/her profile
                if (bundle.containsKey("my_profile_changed") && bundle.getBoolean("my_profile_changed", false)) {
                    // Re-sync the attendee list
                    GetAttendeeListTask.executeForEvent(mEventID);
                }

                // Check if bookmark status is changed and the corresponding tab needs update
                // only for Bizcard tab navigation type
                if (bundle.getBoolean("bookmark_status_changed_for_result", false) &&
                    mNavigationType == NavigationType.BIZCARD) {
                    // sync to refresh Bizcard list again
                    GetBizcardsListTask.execute();
                }
                break;
            case EDIT_PROFILE_ACTIVITY:
                // Handle returning from EditProfileActivity
                if (data.getBooleanExtra("result_pic_updated", false)
                    || data.getBooleanExtra("result_name_updated", false)
                    || data.getBooleanExtra("result_loc_updated", false)
                    || data.getBooleanExtra("result_aff_updated", false)
                    || data.getBooleanExtra("result_edu_updated", false)
                    || data.getBooleanExtra("result_interests_updated", false)) {
                    // Re-sync
                    FrequencyControllerInterceptor.reset("/event/attendees/v3/");
                    loadAttendeeList(true);
                    syncToServer(false);
                }
                break;
            case REQUEST_CODE_CHOOSE_MEETUP_TYPE_ACTIVITY:
                // Update hangout topic
                mHangoutID = AttendeeRecommendDAO.getInstance().getHangoutID(
                    mEventID,
                    mRecommendFilterType,
                    mRecommendFilterName
                );
                reloadAdapter();
                break;
            case REQUEST_CODE_TOPIC_ACTIVITY:
                Bundle extras = data.getExtras();
                if (extras == null) {
                    break;
                }
                // Get if the hangout topic has already been created.
                mHangoutID = AttendeeRecommendDAO.getInstance().getHangoutID(
                    mEventID,
                    mRecommendFilterType,
                    mRecommendFilterName
                );
                reloadAdapter();
                break;
        }
    }

    /**
     * Syncs data from the server for attendee list.
     *
     * @param showProgressBar - true to show progress bar.
     */
    private void syncToServer(boolean showProgressBar) {
        // A request for the progress bar sticks until a sync result clears it, even if this call
        // is ignored because a sync is already running.
        mForceShowProgressBar = mForceShowProgressBar || showProgressBar;
        // Only one sync runs at a time; mIsSyncing is cleared in the broadcast handlers when the
        // task reports back.
        if (mIsSyncing) {
            // If task is not completed yet, ignore
            return;
        }
        mIsSyncing = true;

        if (mNavigationType == NavigationType.BIZCARD) {
            GetBizcardsListTask.execute();
        } else {
            GetAttendeeListTask.executeForEvent(mEventID);
        }
    }

    /**
     * Load the attendee list from the local DB, and sync with the server on first load
     *
     * @param refresh - true to reload the already loaded items instead of loading the next page
     */
    private void loadAttendeeList(boolean refresh) {
        // If context does not exist, ignore and do not proceed
        if (getContext() == null) {
            return;
        }

        // Check for visibility settings
        mVisibility = fetchVisibilitySetting();
        // An invisible user sees only the visibility settings, and no list is loaded or synced.
        if (!mVisibility) {
            toggleEmptyScreen();
            return;
        }

        // Trigger load
        if (refresh && !mAllAttendees.isEmpty()) {
            reloadFromDB();
        } else {
            loadNextPageFromDB();
        }

        // Only the first load syncs with the server; refreshes come from sync results, so syncing
        // here would start a loop.
        if (!refresh) {
            syncToServer(false);
        }
        toggleEmptyScreen();
    }

    /**
     * Reload total items count from DB
     */
    private void reloadTotalCount() {
        switch (mNavigationType) {
            case ALL:
                mTotalCount = AttendeeDAO.getInstance().selectCountWithListing(mEventID, false, mBlockedPids);
                break;
            case BOOKMARKED:
                mTotalCount = AttendeeDAO.getInstance().selectCountWithListing(mEventID, true, mBlockedPids);
                break;
            case CATEGORIES:
                mTotalCount = AttendeeCategoriesDAO.getInstance().selectCount(mEventID, mCurrentCategory, mBlockedPids);
                break;
            case RECOMMENDATIONS:
                mTotalCount = AttendeeRecommendDAO.getInstance().selectCount(mEventID, mRecommendFilterType, mRecommendFilterName, mBlockedPids);
                break;
            default:
        }
    }

    /**
     * Load attendee list from the DB by refetching all items
     */
    private void reloadFromDB() {
        // An empty list has no last sort name to reload up to, so a reload is skipped and the
        // first page must come from loadNextPageFromDB instead.
        if (mIsLoadingFromDB || mAllAttendees.isEmpty()) {
            return;
        }

        // Fetch from DB
        mIsLoadingFromDB = true;
        new Thread(() -> {
            switch (mNavigationType) {
                case ALL:
                    // The reload re-reads every row up to the last loaded sort name, so the
                    // already paged range is refreshed without moving the paging cursor.
                    mAllAttendees = AttendeeDAO.getInstance().reselectUntil(
                        mEventID,
                        mAllAttendees.get(mAllAttendees.size() - 1).getAttendeeListing().getSortLName(),
                        false,
                        mBlockedPids
                    );
                    break;
                case BOOKMARKED:
                    mAllAttendees = AttendeeDAO.getInstance().reselectUntil(
                        mEventID,
                        mAllAttendees.get(mAllAttendees.size() - 1).getAttendeeListing().getSortLName(),
                        true,
                        mBlockedPids
                    );
                    break;
                case CATEGORIES:
                    mAllAttendees = AttendeeCategoriesDAO.getInstance().reselectUntil(
                        mEventID,
                        mCurrentCategory,
                        mAllAttendees.get(mAllAttendees.size() - 1).getAttendeeListing().getSortLName(),
                        mBlockedPids
                    );
                    break;
                case RECOMMENDATIONS:
                    mAllAttendees = AttendeeRecommendDAO.getInstance().reselectUntil(
                        mEventID,
                        mRecommendFilterType,
                        mRecommendFilterName,
                        mAllAttendees.get(mAllAttendees.size() - 1).getAttendeeListing().getSortLName(),
                        mBlockedPids
                    );
                    break;
                case BIZCARD:
                    mAllAttendees = BizcardDAO.getInstance().selectContacts();
                    break;
                default:
            }
            // The count is read on this worker thread before the UI refresh, so the title shows
            // the new total.
            reloadTotalCount();
            mIsLoadingFromDB = false;
            refreshAttendeeListUI();
        }).start();
    }

    /**
     * Load next page from local DB and update UI accordingly
     */
    private void loadNextPageFromDB() {
        // Already loading?
        if (mIsLoadingFromDB) {
            return;
        }
        // If there are less items fetched before than the limit (no more item left), stop
        if (mLastDBFetchCount > -1 && mLastDBFetchCount < DB_BATCH_SIZE) {
            return;
        }

        // Fetching more data
        mIsLoadingFromDB = true;
        new Thread(() -> {
            // The cursor for the next page is the sort name and ID of the last loaded row; an
            // empty list starts from "" so the first page begins at the top of the sort order.
            String afterName = mAllAttendees.isEmpty() ? "" : mAllAttendees.get(mAllAttendees.size() - 1).getAttendeeListing().getSortLName();
            String afterID = mAllAttendees.isEmpty() ? "" : mAllAttendees.get(mAllAttendees.size() - 1).getID();
            List<AttendeeListItem> newAttendees = new ArrayList<>();
            switch (mNavigationType) {
                case ALL:
                    newAttendees = AttendeeDAO.getInstance().selectNext(
                        mEventID,
                        afterName,
                        afterID,
                        false,
                        DB_BATCH_SIZE,
                        mBlockedPids
                    );
                    break;
                case BOOKMARKED:
                    newAttendees = AttendeeDAO.getInstance().selectNext(
                        mEventID,
                        afterName,
                        afterID,
                        true,
                        DB_BATCH_SIZE,
                        mBlockedPids
                    );
                    break;
                case CATEGORIES:
                    newAttendees = AttendeeCategoriesDAO.getInstance().selectNext(
                        mEventID,
                        mCurrentCategory,
                        afterName,
                        afterID,
                        DB_BATCH_SIZE,
                        mBlockedPids
                    );
                    break;
                case RECOMMENDATIONS:
                    newAttendees = AttendeeRecommendDAO.getInstance().selectNext(
                        mEventID,
                        mRecommendFilterType,
                        mRecommendFilterName,
                        afterName,
                        afterID,
                        DB_BATCH_SIZE,
                        mBlockedPids
                    );
                    break;
                case BIZCARD:
                    newAttendees = BizcardDAO.getInstance().selectContacts();
                    break;
                default:
            }
            reloadTotalCount();
            // Bizcard contacts come back in one call, so a fetch count of 0 marks the list as
            // complete and blocks any further paging.
            if (mNavigationType == NavigationType.BIZCARD) {
                // Bizcard contacts are loaded all at once, so stop further paging
                mLastDBFetchCount = 0;
            } else {
                mLastDBFetchCount = newAttendees.size();
            }

            // Append to complete list to be displayed
            // NOTE: we create a new array so that it does not affect mDisplayedAttendees when
            // updating UI in refreshAttendeeListUI()
            mAllAttendees = new ArrayList(mAllAttendees);
            mAllAttendees.addAll(newAttendees);

            mIsLoadingFromDB = false;
            refreshAttendeeListUI();
        }).start();
    }

    /**
     * Updates attendee UI. To be called when attendees are updated from other threads.
     */
    private void refreshAttendeeListUI() {
        Activity act = getActivity();
        if (act != null) {
            act.runOnUiThread(() -> {
                // Filter displayed attendees
                searchByKeyword();

                toggleEmptyScreen();
                // If the search filtered everything out, another page is pulled in case matches
                // lie further down the sort order; loadNextPageFromDB stops by itself once a short
                // batch arrives.
                if (mDisplayedAttendees.isEmpty()) {
                    loadNextPageFromDB();
                }
            });
        }
    }

    /**
     * Fetch visibility setting from account setting and event settings
     *
     * @return false if the account or the event visibility is "no"
     */
    private boolean fetchVisibilitySetting() {
        // In bizcard nav type, no need to check for visibility
        if (mNavigationType == NavigationType.BIZCARD) {
            return true;
        }

        String accVisibility = "yes";

        // Get accountSettings to see if visibility is allowed
        String accSettingsInString = EventUtil.getUserAccountSetting();
        if (accSettingsInString != null && !accSettingsInString.isEmpty()) {
            // Get accountSettings to see if visibility is allowed
            Map<String, Object> accountSettings = JSONUtil.mapFromJson(accSettingsInString);
            if (accountSettings != null) {
                if (accountSettings.containsKey("visible")) {
                    accVisibility = (String)(accountSettings.get("visible"));
                }
            }

        }

        // Check event visibility settings - only if the account is visible
        if (accVisibility == null || "yes".equalsIgnoreCase(accVisibility)) {
            Map<String, Object> settings = EventUtil.getVisibleEventsSetting();
            if (settings != null && settings.containsKey(mEventID)) {
                accVisibility = ParsingUtil.safeGetStr(settings, mEventID, null);
            }
        }
        // Only an explicit "no" hides the user; a null or any other value counts as visible.
        return !"no".equalsIgnoreCase(accVisibility);
    }

    /**
     * Toggle the visibility of recyclerview or empty screen and loading view
     */
    private void toggleEmptyScreen() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Hide all visibility/loading related views
        llVisibilitySetting.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mRefresh.setVisibility(View.GONE);
        mLoadingListView.setVisibility(View.GONE);
        mNoResultScreen.setVisibility(View.GONE);
        llNoNetworkInstruction.setVisibility(View.GONE);
        mNoBookmark.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);

        // Scenario 0 (higher priority): sync is running and progress bar is forced
        if (mForceShowProgressBar && mIsSyncing) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // Scenario 1: user is not visible
        if (!mVisibility) {
            llVisibilitySetting.setVisibility(View.VISIBLE);
            return;
        }

        // Scenario 2: user is visible, but nothing to be loaded from server either & db
        if (mAllAttendees.isEmpty() && !mIsSyncing && !mIsLoadingFromDB) {
            handleNothingToLoadScreen();
            return;
        }

        // Scenario 3: user is visible and loading occurring from db
        if (mDisplayedAttendees.isEmpty() && mIsLoadingFromDB) {
            return;
        }

        // Scenario 4: Loading from server
        if (mAllAttendees.isEmpty() && mIsSyncing) {
            mProgressBar.setVisibility(View.VISIBLE);
            mLoadingListView.setVisibility(View.VISIBLE);
            mLoadingListView.showShimmerAdapter();
            return;
        }

        // Scenario 5: loading complete, but no list because of no matched search terms
        if (mDisplayedAttendees.isEmpty()) {
            mNoResultScreen.setVisibility(View.VISIBLE);
            mNoResultText.setText(R.string.msg_no_result_matched);
            return;
        }

        // Scenario 6: loading complete with resulted list
        mRecyclerView.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.VISIBLE);
    }

    private void handleNothingToLoadScreen() {
        switch (mNavigationType) {
            case ALL:
                llNoNetworkInstruction.setVisibility(View.VISIBLE);
                break;
            case CATEGORIES:
                llNoNetworkInstruction.setVisibility(View.VISIBLE);
                break;
            case BOOKMARKED:
                mNoBookmark.setVisibility(View.VISIBLE);
                break;
            case RECOMMENDATIONS:
                mNoResultScreen.setVisibility(View.VISIBLE);
                if (EventUtil.getIsAdmin(mEventID)) {
                    // Display message for admin.
                    mNoResultText.setText(R.string.empty_attendee_recommendation_for_admin);
                } else {
                    // Attendees
                    mNoResultText.setText(R.string.empty_attendee_recommendation_for_attendee);
                }
                break;
            case BIZCARD:
                mNoResultScreen.setVisibility(View.VISIBLE);
                mNoResultText.setText(R.string.you_have_no_contacts);
                break;
            default:
        }
    }

    /**
     * On top of the listing, a header should be populated with
     * result count & name of the list
     *
     * @return the title of the list
     */
    @NonNull
    private String buildTitleForAttendeeNavigation() {
        Activity act = getActivity();
        if (act == null) {
            return "";
        }
        int count;
        // While searching, or when the DB count is unknown or zero, the title counts the displayed
        // rows instead of the total in the DB.
        if (!getSearchKeyword().isEmpty() || mTotalCount <= 0) {
            count = !mDisplayedAttendees.isEmpty() ? mDisplayedAttendees.size() : 0;
        } else {
            count = mTotalCount;
        }
        String title;
        switch (mNavigationType) {
            case ALL:
                if (count > 0) {
                    return getResources().getQuantityString(R.plurals.generic_attendee_count, count, count);
                } else {
                    return getString(R.string.navigation_tab_attendees);
                }
            case BOOKMARKED:
                if (count > 0) {
                    return getString(R.string.attendee_bookmarked_count, count);
                } else {
                    return getString(R.string.bookmarked_category);
                }
            case CATEGORIES:
                title = mCurrentCategory;
                if (count > 0) {
                    return count + " " + title;
                } else {
                    return title;
                }
            case RECOMMENDATIONS:
                int attendeesCount = count;
                if (attendeesCount > 0) {
                    // Have recommendation.
                    if ("interests".equals(mRecommendFilterType)) {
                        return getResources().getQuantityString(R.plurals.attendee_recommendation_interested_in, attendeesCount, attendeesCount, mRecommendFilterName);
                    } else {
                        return getResources().getQuantityString(R.plurals.attendee_recommendation_from, attendeesCount, attendeesCount, mRecommendFilterName);
                    }
                } else {
                    // No recommendation yet.
                    if ("interests".equals(mRecommendFilterType)) {
                        return getString(R.string.people_interested_in, mRecommendFilterName);
                    } else {
                        return getString(R.string.people_from, mRecommendFilterName);
                    }
                }
            default:
                return "";
        }
    }

    /**
     * Slow reload of the contents fo the adapter, basically adding and sorting the
     * appropriate items to be displayed in the recycler view
     */
    private void reloadAdapter() {
        if (mAdapter == null) {
            return;
        }

        // Empty view? No need to continue
        if (getContext() == null) {
            return;
        }

        // Load all attendees one by one
        mItems.clear();

        // Add warning box item if needed.
        if (mIsForceInvisible) {
            mItems.add(new AttendeeListAdapterItem(AttendeeListAdapterItem.WarningBoxType.FullAttendeeNotShownWarningBox));
        }
        // Add block if needed.
        // Show block only if having some recommendations, and either a hangout exists
        // or there are no more than SHOW_MEETUP_PEOPLE_LIMIT attendees.
        if (mNavigationType == NavigationType.RECOMMENDATIONS
            && !mDisplayedAttendees.isEmpty()
            && (!mHangoutID.isEmpty() || mAllAttendees.size() <= SHOW_MEETUP_PEOPLE_LIMIT)) {
            mItems.add(new AttendeeListAdapterItem(mRecommendFilterType, mRecommendFilterName, mHangoutID));
        }
        // Bizcard tab nav type doesn't have title
        if (mNavigationType != NavigationType.BIZCARD) {
            mItems.add(new AttendeeListAdapterItem(buildTitleForAttendeeNavigation(), AttendeeListAdapterItem.Type.TITLE));
        }

        String lastSection = null;
        for (AttendeeListItem item : mDisplayedAttendees) {
            // A section header is the first letter of the sort name, upper-cased with accents
            // stripped, so "émile" and "Eric" share the header "E". An empty or missing sort name
            // gives an empty header.
            String section = StringUtils.left(StringUtils.stripAccents(StringUtils.upperCase(item.getSortLName())), 1);
            // Headers are added only when the letter changes, which relies on mDisplayedAttendees
            // being in sort-name order.
            if (!section.equals(lastSection)) {
                mItems.add(new AttendeeListAdapterItem(section, AttendeeListAdapterItem.Type.HEADER));
                lastSection = section;
            }
            mItems.add(new AttendeeListAdapterItem(item));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Build the default say hi message for the given attendee name
     *
     * @param name name of the recipient
     * @param context context used to get the message template
     * @param eventID event ID
     * @return the say hi message
     */
    @NonNull
    public static String getDefaultSayhiMessage(@NonNull String name, @NonNull Context context,
                                                @NonNull String eventID) {
        // Get local name from given name
        String[] nameTokens = name.split(" ");
        // The first space-separated token is used as the first name; String.split never returns an
        // empty array for a non-empty name, so the fallback covers only an empty name.
        String firstName = nameTokens.length > 0 ? nameTokens[0] : name;
        String defaultMsg = String.format(context.getResources().getString(R.string.sayhi_msg), firstName);

        // Check if there is previously saved message and use it instead of the pure template
        try {
            String eventMsg = EventUtil.getEventSayHiMsgDraft(eventID);
            if (eventMsg != null && eventMsg.length() > 0) {
                // Template exist! Replace the FIRST placeholder with firstname and return
                if (eventMsg.contains("FIRST")) {
                    // replaceAll treats "FIRST" as a regex and the first name as a replacement
                    // string, so a name containing "$" or "\" can make it throw; that is caught
                    // below and the default message used.
                    return eventMsg.replaceAll("FIRST", firstName);
                } else {
                    return eventMsg;
                }
            } else {
                return defaultMsg;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defaultMsg;
        }
    }

    /**
     * Called when user clicks on say hi button
     *
     * @param attendee AttendeeListItem the user clicked to say hi
     */
    @Override
    public void onSayHiButtonClicked(@NonNull AttendeeListItem attendee) {
        if (getActivity() == null) {
            return;
        }
        mSayHiRecipient = attendee;

        // Show sayhi bottom sheet
        SendMessageWithTemplateBottomSheet fragment = (SendMessageWithTemplateBottomSheet) getChildFragmentManager().findFragmentByTag("SendMessageWithTemplateBottomSheet");

        // An existing sheet with the same tag is reused, so repeated taps do not stack bottom
        // sheets.
        if (fragment == null) {
            fragment = SendMessageWithTemplateBottomSheet.Companion.buildForSayHi(mEventID, attendee.getAttendee(), true);
            getChildFragmentManager()
                .beginTransaction()
                .add(fragment, "SendMessageWithTemplateBottomSheet")
                .commitAllowingStateLoss();
        }

        // Data tracking
        Tracking.GATrackAttendee("attendee_list_sayhi_click", attendee.getID());
    }


    /**
     * Called When message is sent to recipient successfully
     *
     * @param recipient checker is shown in sent status by passing this recipient
     * @param nearLimitBottomSheet nearlimit bottom sheet, will be null if not near limit
     */
    @Override
    public void onMessageSent(@NonNull Map<String, ?> recipient, @Nullable IxsarenBottomSheet nearLimitBottomSheet,
                              @NonNull String incompletedMessage) {
        Activity act = getActivity();
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }
        // mSayHiRecipient is the attendee last picked in onSayHiButtonClicked and is marked
        // greeted without writing to the DB.
        mSayHiRecipient.getAttendee().setGreetingStatus("yes");
        reloadAdapter();
        // The sheet is kept in a field so the share-form result can dismiss it; the field is
        // cleared in onDestroyView.
        mNearLimitBottomSheet = nearLimitBottomSheet;
        if (mNearLimitBottomSheet != null) {
            String category = EventUtil.getNearLimitShareIxsarenTrackingCategory(Tracking.ExhibitorNearLimitShareIxsarenTrackingBase.POPUP_SAY_HI);
            Tracking.GATrackWithCustomCategory(category, "exhibitor_near_message_limit_view", mEventID);
            getChildFragmentManager()
                .beginTransaction()
                .add(mNearLimitBottomSheet, "IxsarenBottomSheet_near_limit_share_ixsaren")
                .commitAllowingStateLoss();
        }
    }


    /**
     * Called when user clicks on bookmark button
     *
     * @param attendee AttendeeListItem the user clicked to bookmark
     */
    @Override
    public void onBookmarkButtonClicked(@NonNull AttendeeListItem attendee) {
        Context ctx = getContext();
        // getContext is not null-checked here, so this assumes the fragment is attached when the
        // button is tapped.
        ProgressDialog mProgressDialog = new ProgressDialog(ctx);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage(ctx.getResources().getString(R.string.indicator_update));
        mProgressDialog.show();
        BookmarkAttendeeTask.INSTANCE.bookmarkAttendee(attendee.getID(), BookmarkAttendeeTask.Type.BOOKMARK, "", mEventID, new BookmarkAttendeeTask.Callback() {
            @Override
            public void onSuccess(@NotNull Map<String, ?> recipient) {
                PopupUtil.dismissDialog(mProgressDialog);
                attendee.getAttendee().setBookmarkStatus("yes");
                // Update DB
                AttendeeDAO.getInstance().setBookmarkedStatus(mEventID, attendee.getID(), BookmarkAttendeeTask.Type.BOOKMARK.toStatusString());
                // The bookmark coachmark is shown only on the first successful bookmark; after
                // that a success banner is shown instead.
                if (EventUtil.getShouldShowBookmarkTutorial() == false) {
                    EventUtil.setShouldShowBookmarkTutorial(true);
                    PopupUtil.showCoachmarkDialog(ctx, null, ctx.getString(R.string.bookmark_coachmark, attendee.getName()), R.drawable.bizcard_scan_tutorial, ctx.getString(R.string.btn_got_it));
                }else{
                    BoostActivity.broadcastUpdate(ctx.getString(R.string.succeed_to_bookmark, attendee.getName()), BoostActivity.UpdateType.Success);
                }
                reloadAdapter();
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                PopupUtil.dismissDialog(mProgressDialog);
                BoostActivity.broadcastBackendFailure(errorCode,errorMsg);
                BoostActivity.broadcastUpdate(ctx.getString(R.string.fail_to_bookmark, attendee.getName()), BoostActivity.UpdateType.Warning);
            }
        });
        Tracking.GATrackAttendee("profile_bookmark_click", attendee.getID());
    }

    /**
     * Called when user clicks on unbook button
     *
     * @param attendee AttendeeListItem the user clicked to unbookmark
     */
    @Override
    public void onUnBookmarkedButtonClicked(@NonNull AttendeeListItem attendee) {
        if (getContext() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.unbookmark_confirmation)
            .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel())
            .setPositiveButton(R.string.btn_sure, (dialog, which) -> {
                // User confirmed
                final Context context = getContext();
                if (context == null) {
                    return;
                }
                ProgressDialog mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setMessage(context.getResources().getString(R.string.indicator_update));
                mProgressDialog.show();

                BookmarkAttendeeTask.INSTANCE.bookmarkAttendee(attendee.getID(), BookmarkAttendeeTask.Type.UNBOOKMARK, "", mEventID, new BookmarkAttendeeTask.Callback() {
                    @Override
                    public void onSuccess(@NotNull Map<String, ?> recipient) {
                        PopupUtil.dismissDialog(mProgressDialog);
                        attendee.getAttendee().setBookmarkStatus("no");
                        AttendeeDAO.getInstance().setBookmarkedStatus(mEventID, attendee.getID(), BookmarkAttendeeTask.Type.UNBOOKMARK.toStatusString());
                        BoostActivity.broadcastUpdate(context.getString(R.string.succeed_to_unbookmark, attendee.getName()), BoostActivity.UpdateType.Success);
                        reloadAdapter();
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                        BoostActivity.broadcastBackendFailure(errorCode,errorMsg);
                        PopupUtil.dismissDialog(mProgressDialog);
                        BoostActivity.broadcastUpdate(context.getString(R.string.fail_to_unbookmark, attendee.getName()), BoostActivity.UpdateType.Warning);
                    }
                });
                dialog.dismiss();
            });
        builder.create().show();
        Tracking.GATrackAttendee("profile_bookmark_click", attendee.getID());
    }

    /**
     * Called after last item is shown, trigger pagination call to get additional items
     */
    @Override
    public void onBottomReached() {
        // Bizcard contacts are loaded all at once, so reaching the bottom of the list loads
        // nothing.
        if (mNavigationType == NavigationType.BIZCARD) {
            // Bizcard tab doesn't need to load next page
            return;
        }
        loadNextPageFromDB();
    }

    /**
     * When Edit-my-profile visibility container's button is clicked
     * Do the action necessary to launch the edit my profile page
     */
    @Override
    public void onEditMyProfileBtnClicked() {
        if (getContext() == null) {
            return;
        }
        Intent intent = EditProfileActivity.build(
            getContext(),
            mEventID,
            EditProfileActivity.DisplayMode.STANDARD
        );
        startActivityForResult(intent, EDIT_PROFILE_ACTIVITY); //^^ update status upon return
    }

    /**
     * Called when sure-why-not button is clicked in the AttendeeListAdapterItem
     * of the Sure-Why-Not item.
     * @param attendee Instance of AttendeeListAdapterItem Sure-Why-Not item.
     */
    @Override
    public void onSureWhyNotBtnClicked(@NonNull AttendeeListAdapterItem attendee) {
        Context context = getContext();
        // Without a loaded hangout topic there is nothing to open, so the tap is ignored.
        if (context == null || mHangoutTopic == null) {
            return;
        }
        String hangoutID = attendee.getHangoutID();
        if (hangoutID.isEmpty()) {
            // Hangout not created yet.
            if (mShouldDisplayMeetupGetMoreRsvpBottomSheet) {
                // Get more RSVPs -- prompt bottom sheet "GetMoreRsvpBottomSheet".
                new GetMoreRsvpBottomSheet().show(getChildFragmentManager(), "GetMoreRsvpBottomSheet");
            } else {
                // No hangout chat yet -- open ChooseMeetupTypeActivity.
                startActivityForResult(
                    ChooseMeetupTypeActivity.Companion.build(getContext(), mEventID, mHangoutTopic, mRecommendFilterType, mRecommendFilterName),
                    REQUEST_CODE_CHOOSE_MEETUP_TYPE_ACTIVITY
                );
            }
        } else {
            // Hangout created -- go to TopicActivity.
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("event_id", mEventID);
            intent.putExtra("force_pull", true);
            intent.putExtra("topic_id", mHangoutTopic.getID());
            intent.putExtra("thread_id", hangoutID);
            startActivityForResult(intent, REQUEST_CODE_TOPIC_ACTIVITY);
        }
    }

    /**
     * Called when an attendee item is clicked
     */
    @Override
    public void onAttendeeClicked(@NonNull AttendeeListAdapterItem item) {
        // Context null check
        if (getContext() != null) {
            // Click bizcard tab goes to BZContactDetailActivity or DetailActivity
            // Click other tab goes to DetailActivity
            if (mNavigationType != NavigationType.BIZCARD) {
                openDetailActivity(item);
                Tracking.GATrackAttendee("attendee_list_item_click", item.getAttendee().getID());
            } else {
                onBizcardItemClicked(item);
            }

            if (mNavigationType == NavigationType.RECOMMENDATIONS) {
                Tracking.GATrackProfile("view_profile_detail_click", "recommendation");
            }
        }
    }


    /**
     * load the hangout topic from DB.
     */
    private void loadHangoutTopicFromDB() {
        new Thread(() -> {
            List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, "hangout");
            // The first hangout topic from the DB is used; the assignment inside the check stores
            // it in the field.
            if (topics.isEmpty() || (mHangoutTopic = topics.get(0)) == null) {
                return;
            }
            // Admins always go to ChooseMeetupTypeActivity.
            if (EventUtil.getIsAdmin(mEventID)) {
                // For admin, the default is to show ChooseMeetupTypeActivity.
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }
            // Check if the user has posted at least 2 hangout messages.
            List<String> goingMessageIDs = TopicMessageDAO.getInstance().getMyMessageIDsOfTopicWithSpecialType(mHangoutTopic.getID(), "hangout");
            // With fewer than 2 own hangout messages, the user always goes to
            // ChooseMeetupTypeActivity.
            if (goingMessageIDs.size() < 2) {
                // Fewer than 2 hangout messages --
                // for attendees, the default is to show ChooseMeetupTypeActivity.
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }
            // Check if none of those messages has reached 4 "going" RSVPs.
            boolean hasFewRsvps = true;
            for (TopicMessageInteractions interactions : TopicMessageInteractionsDAO.getInstance().select(goingMessageIDs)) {
                // A message with no "going" entry counts as zero RSVPs.
                NamedInteraction interaction = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"), new NamedInteraction());
                // Any one message with at least 4 "going" users switches back to
                // ChooseMeetupTypeActivity; the bottom sheet is shown only if every message has
                // fewer than 4.
                if (interaction.getUsersList().size() >= 4) {
                    // One of the messages has enough RSVPs -- the default is to show ChooseMeetupTypeActivity.
                    hasFewRsvps = false;
                    break;
                }
            }
            // Prompt bottom sheet "GetMoreRsvpBottomSheet" only if all the messages have fewer than 4 RSVPs.
            mShouldDisplayMeetupGetMoreRsvpBottomSheet = hasFewRsvps;
        }).start();
    }

    /*****************************************************************************************
     ********************************** SearchableListFragment *******************************
     *****************************************************************************************/
    /**
     * @return placehholder string for search bar
     */
    @NonNull
    @Override
    public CharSequence getSearchPlaceholder() {
        return getString(R.string.myContacts_searchBar_hint);
    }


    @NonNull
    @Override
    public List<List<Searchable>> getSearchableItems() {
        return SearchFragmentV2.Companion.fromAttendeeListItemListToSearchableList(mAllAttendees);
    }

    @Override
    public void onSearchCompleted(@NonNull List<? extends List<? extends Searchable>> items) {
       // An empty outer list carries no result set, so the displayed attendees stay unchanged.
       if (items.isEmpty()) {
           return;
       }
       // The first list is expected to hold AttendeeListItem values; if the cast fails, the
       // displayed list is left as it was.
       try {
           mDisplayedAttendees.clear();
           mDisplayedAttendees.addAll((List<AttendeeListItem>)items.get(0));
       } catch (Exception ex) {
           return;
       }

       // An empty result triggers the next page for the same reason as in refreshAttendeeListUI,
       // so a keyword matching only unloaded rows can still find them.
       if (mDisplayedAttendees.isEmpty()) {
           loadNextPageFromDB();
       }

       toggleEmptyScreen();
       reloadAdapter();
    }

    /**
     * Handles on click button when get result from classes that implements IxsarenBottomSheetHandler.
     *
     * @param type Type of the sheet
     * @param btn btn of the bottom sheet clicked
     * @param sheet bottom sheet instance that emits the btn click
     */
    @Override
    public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        switch (type) {
            case NearLimitShareIxsaren:
                String category = EventUtil.getNearLimitShareIxsarenTrackingCategory(Tracking.ExhibitorNearLimitShareIxsarenTrackingBase.POPUP_SAY_HI);
                Tracking.GATrackWithCustomCategory(category, "exhibitor_near_message_limit_click", mEventID);
                shareIxsarenFormActivityLauncher.launch(
                    ShareIxsarenFormActivity.Companion.buildForShareIxsarenExhibitor(getActivity(), mEventID, category)
                );
                break;
            default:
        }
    }

    @Override
    public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        switch (type) {
            case NearLimitShareIxsaren:
                Tracking.GATrackWithCustomCategory(EventUtil.getNearLimitShareIxsarenTrackingCategory(Tracking.ExhibitorNearLimitShareIxsarenTrackingBase.POPUP_SAY_HI), "exhibitor_near_message_limit_close", mEventID);
                sheet.dismissAllowingStateLoss();
                break;
            default:
        }
    }

    @Override
    public void onDismiss(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenBottomSheet sheet) {}
    /**
     * Dismisses the near-limit sheet only when the share form reports it was submitted.
     */
    private final ActivityResultLauncher<Intent> shareIxsarenFormActivityLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null && data.getBooleanExtra("result_submitted_share_ixsaren_form", false)) {
                    if (mNearLimitBottomSheet != null) {
                        mNearLimitBottomSheet.dismissAllowingStateLoss();
                    }
                }
            }
    });

    @Override
    public void onSearchClicked(Menu menu) {

    }

    @Override
    public void onSearchClosed(Menu menu) {

    }
}
