/*
 * Shows the current user's challenge progress as a list made of a header (points, rank and
 * completion percentage), then each category title followed by its challenges or banner rows, then
 * a footer. onCreate loads the arguments and the event's stored challenge data and starts a
 * background lookup of the "attendee_activities" topic. onCreateView attaches the adapter and
 * builds the rows. onDataUpdated replaces the data and rebuilds. Rebuilds try to scroll the
 * requested action (or its category) to the top until one scroll succeeds. Challenge taps follow
 * deep links or launch the share form, and a submitted form asks the host activity to sync with
 * the server.
 */
package com.ixsaren.leaderboard.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.activities.TopicsListActivity;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.event.fcm.DeepLinkHandler;
import com.ixsaren.leaderboard.activities.LeaderboardActivityInterface;
import com.ixsaren.leaderboard.activities.ShareIxsarenFormActivity;
import com.ixsaren.leaderboard.lists.ChallengesListAdapter;
import com.ixsaren.leaderboard.lists.ChallengesListAdapterItem;
import com.ixsaren.leaderboard.view_models.ShareIxsarenFormViewModel;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.ImageSharingCoachmarkService;

public class MyPointsFragment extends Fragment
       implements LeaderboardFragmentInterface,
                  ChallengesListAdapter.InteractionHandler {
    // Arguments
    @NonNull private static final String EVENT_ID = "event_id";
    /**
     * These are public argument keys, so other code can fill the same arguments that build writes.
     */
    @NonNull public static final String SCROLL_ACTION = "scroll_action";
    @NonNull public static final String SHOULD_SCROLL_TO_PARENT_CATEGORY = "should_scroll_to_parent_category";

    // Data
    @NonNull private String mEventID = "";
    @NonNull private String mScrollAction = ""; // If not empty, scroll this action to top (or the whole category the action
                                       // is in, depending on mShouldScrollToParentCategory)
    private boolean mShouldScrollToParentCategory = false; // True to force scrolling to top of the entire category that action is in.
    private boolean mDidScroll = false; // Track whether we've already automatically scrolled to "action" row.
    @NonNull private String mChallengesUpdate = "";
    @NonNull private List<Map<String, Object>> mChallengesProgress = new ArrayList<>();
    /**
     * Holds "points" and "rank" for the header. onDataUpdated replaces it with myProgress.
     */
    @NonNull private Map<String, Object> mChallengesGeneralInfo = new HashMap<>();
    /**
     * Filled by the background thread started in initData. It stays null if no topic is found.
     */
    @Nullable private Topic mAttendeeActivitiesTopic = null;

    // UI
    @NonNull private List<ChallengesListAdapterItem> mItems = new ArrayList<>();
    @Nullable private ChallengesListAdapter mAdapter = null;
    @Nullable private RecyclerView mRecyclerView = null;

    /**
     * Set in onAttach only when the host implements LeaderboardActivityInterface. Otherwise
     * submitted forms trigger no sync.
     */
    @Nullable private LeaderboardActivityInterface mHandler = null;

    /**
     * Registered in a field initializer, because Android requires result launchers to be
     * registered before the fragment reaches the created state.
     */
    ActivityResultLauncher<Intent> shareIxsarenFormActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled form, or a result without an Intent, changes nothing.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // A sync with the server is requested only when the form reports that it was
                // actually submitted.
                boolean isFormSubmitted = data.getBooleanExtra("result_submitted_share_ixsaren_form", false);
                if (isFormSubmitted && mHandler != null) {
                    mHandler.syncWithServer();
                }
            });

    // ************************************************************************
    // *************************** AndroidOverridden ****************************
    // ************************************************************************
    // Factory
    @NonNull
    public static MyPointsFragment build(@NonNull String eventID, @NonNull String action, boolean shouldScrollToParentCategory) {
        Bundle args = new Bundle();
        args.putString(EVENT_ID, eventID);
        args.putString(SCROLL_ACTION, action);
        // The boolean chooses between scrolling to the action's own row (false) and to its
        // category title (true).
        args.putBoolean(SHOULD_SCROLL_TO_PARENT_CATEGORY, shouldScrollToParentCategory);

        MyPointsFragment fragment = new MyPointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that don't implement the interface leave mHandler null.
        if (context instanceof LeaderboardActivityInterface) {
            this.setListener((LeaderboardActivityInterface) context);
        }
    }

    public void setListener(@Nullable LeaderboardActivityInterface handler) {
        mHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data loads here, before onCreateView builds rows from it.
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_points, container, false);
        initUI(view);
        return view;
    }

    // ************************************************************************
    // ******************************** Init ************************************
    // ************************************************************************
    private void initData() {
        Bundle args = getArguments();
        // Without arguments the scroll action stays empty, so no automatic scroll happens.
        if (args == null) {
            return;
        }
        mEventID = ParsingUtil.safeGet(args.getString(EVENT_ID), "");
        mScrollAction = ParsingUtil.safeGet(args.getString(SCROLL_ACTION), "");
        mShouldScrollToParentCategory = args.getBoolean(SHOULD_SCROLL_TO_PARENT_CATEGORY, false);

        mChallengesProgress = EventUtil.getChallengesProgress(mEventID);
        mChallengesGeneralInfo = EventUtil.getChallengesGeneralInfo(mEventID);
        mChallengesUpdate = EventUtil.getChallengesUpdate(mEventID);

        // The lookup runs off the main thread, so the topic may arrive after the view is built.
        // Until then, banner taps do nothing.
        getAttendeeActivitiesTopicFromDB();
    }

    private void initUI(@NonNull View view) {
        if (getContext() == null) return;

        mAdapter = new ChallengesListAdapter(getContext(), getLayoutInflater(), mItems, this, mEventID);

        // UI: recycler view
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // mRecyclerView is set before buildItems, so the first scroll attempt has a view to
        // scroll.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
        }

        buildItems();
    }

    // ************************************************************************
    // ***************************** Data Interface *****************************
    // ************************************************************************
    @Override
    public void onDataUpdated(@NonNull Map<String, Object> myProgress,
                              @NonNull List<Map<String, Object>> challengesProgress,
                              @NonNull List<Map<String, Object>> leaderboardRanking,
                              @NonNull String leaderboardUpdate) {
        // myProgress becomes the header's general info, and leaderboardRanking is not used here.
        mChallengesGeneralInfo = myProgress;
        mChallengesProgress = challengesProgress;
        mChallengesUpdate = leaderboardUpdate;

        buildItems();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    // ************************************************************************
    // **************************** Build UI Structure **************************
    // ************************************************************************
    private void buildItems() {
        // The list is cleared first so rebuilds never duplicate rows.
        mItems.clear();
        addHeader();
        addChallenges();
        addFooter();

        // (optional) Scroll to the item that's specified by "action" in given json (should only do
        // this at the beginning.)
        if (!mDidScroll) {
            // mDidScroll turns true only after an actual scroll. If the action isn't found yet,
            // each later rebuild tries again, and once it succeeds rebuilds leave the scroll
            // position alone.
            int position = getPositionOfActionOrCategory(mItems, mScrollAction, mShouldScrollToParentCategory);
            scrollToPosition(position);
        }
    }

    private void addHeader() {
        String update = mChallengesUpdate;
        String pic = EventUtil.getUserPicFromProfileDetail();
        String name = EventUtil.getUserNameFromProfileDetail();
        String points = ParsingUtil.safeGetStr(mChallengesGeneralInfo, "points", "0");
        // The fallbacks are "0" points and "Not Ranked" when general info lacks these keys.
        String rank = ParsingUtil.safeGetStr(mChallengesGeneralInfo, "rank", "Not Ranked");

        // Determine "progress"
        String progress = computeProgress(); // percentage of achieved challenges

        Map<String, Object> map = new HashMap<>();
        map.put("update", update);
        map.put("pic", pic);
        map.put("name", name);
        map.put("points", points);
        map.put("rank", rank);
        map.put("progress", progress);

        mItems.add(new ChallengesListAdapterItem(ChallengesListAdapterItem.Type.Header, map));
    }

    // Returns the percentage of achieved challenges, e.g. "35%"
    @NonNull
    private String computeProgress() {
        // Example: categories [a achieved, b not, banner] and [c achieved] give max 3 and achieved
        // 2, so the result is 200/3 = 66, returned as "66%" because integer division truncates.
        int achieved = 0; // Number of achieved challenges
        int max = 0; // Total number of challenges
        if (mChallengesProgress.isEmpty()) {
            return "0%";
        }
        for (Map<String, Object> category: mChallengesProgress) {
            List<Map<String, Object>> list = ParsingUtil.safeGetArrayMap(category, "list", new ArrayList<>());
            for (Map<String, Object> entry: list) {
                String action = ParsingUtil.safeGetStr(entry, "action", "");
                // Banners are not challenges, so they count toward neither total. addChallenges
                // likewise renders them as Banner rows.
                if (action.equals("record_holder_banner")) {
                    continue;
                }
                max++;
                String inTheLead = ParsingUtil.safeGetStr(entry, "achieved", "no");
                if (inTheLead.equals("yes")) {
                    achieved++;
                }
            }
        }
        // max is zero when every category list is empty or holds only banners, which also avoids
        // dividing by zero.
        if (max == 0) {
            return "0%";
        } else {
            int percentage = (achieved * 100) / max;
            return String.valueOf(percentage) + "%";
        }
    }

    /**
     * Every category gets a title row, even one whose list is empty.
     */
    private void addChallenges() {
        // Loop through each category, add title.
        for (Map<String, Object> category: mChallengesProgress) {
            // Title
            String label = ParsingUtil.safeGetStr(category, "category", "");
            List<Map<String, Object>> list = ParsingUtil.safeGetArrayMap(category, "list", new ArrayList<>());

            Map<String, Object> titleHolder = new HashMap<>();
            titleHolder.put("label", label);
            mItems.add(new ChallengesListAdapterItem(ChallengesListAdapterItem.Type.Category, titleHolder));

            // Process challenges inside this category
            for (Map<String, Object> challenge: list) {
                String action = ParsingUtil.safeGet(challenge, "action", "");
                if (action.equals("record_holder_banner")) {
                    mItems.add(new ChallengesListAdapterItem(ChallengesListAdapterItem.Type.Banner, challenge));
                    continue;
                }
                mItems.add(new ChallengesListAdapterItem(ChallengesListAdapterItem.Type.Challenge, challenge));
            }
        }
    }

    private void addFooter() {
        // The footer carries no data.
        mItems.add(new ChallengesListAdapterItem(ChallengesListAdapterItem.Type.Footer, null));
    }

    // ************************************************************************
    // ******************************** UI Click ********************************
    // ************************************************************************
    @Override
    public void onFooterHintClicked() {
        if (getContext() == null) return;

        startActivity(TopicsListActivity.build(getContext(), mEventID));
    }

    // ************************************************************************
    // ****************************** Scroll to item ****************************
    // ************************************************************************

    void scrollToPosition(int position) {
        // Called from every rebuild until it succeeds. It returns early, without setting
        // mDidScroll, when there is no view or no target.
        if (mRecyclerView == null) {
            return;
        }

        // Valid target position.
        if (position < 0) {
            return;
        }

        // Scroll to item "action" is specifying.
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        // An offset of 0 aligns the target row with the top edge of the list.
        manager.scrollToPositionWithOffset(position /* actual position of item */,
                                           0 /* scrolled distance */);
        // Record we've automatically scrolled already.
        mDidScroll = true;
    }

    // Returns the position of item that should be scrolled such that it's right below the header.
    int getPositionOfActionOrCategory(@NonNull List<ChallengesListAdapterItem> items,
                                             @NonNull String action,
                                             boolean parentCategory) {
        // Example: for [Header0, Category1, Challenge2(a=x), Category3, Challenge4(a=y)] and
        // action y, the result is 3 when parentCategory is true and 4 when it is false. Banner
        // rows never match. A match before any category row returns -1 in parent mode.
        if (action.isEmpty()) return -1; // invalid
        int category = -1; // This tracks row/position of title row, above the target challenge.
        for (int i = 0; i < items.size(); i++) {
            ChallengesListAdapterItem item = items.get(i);
            if (item.getType() == ChallengesListAdapterItem.Type.Category) {
                category = i;
            }
            if (item.getType() == ChallengesListAdapterItem.Type.Challenge) {
                String a = ParsingUtil.safeGetStr(item.getData(), "action", "");
                if (a.equals(action)) {
                    if (parentCategory) {
                        return category;
                    } else {
                        return i;
                    }
                }
            }
        }
        return -1; // not found.
    }

    // ************************************************************************
    // ******************************** Challenges ******************************
    // ************************************************************************
    @Override
    public void onChallengeClicked(@NonNull ChallengesListAdapterItem item) {
        if (getContext() == null) return;

        // "achieved" is read as a boolean to skip share forms that are already done.
        boolean inTheLead = ParsingUtil.stringToBool(
                ParsingUtil.safeGetStr(item.getData(), "achieved", "no"));
        final String action = ParsingUtil.safeGetStr(item.getData(), "action", "");
        final String deeplink = ParsingUtil.safeGetStr(item.getData(), "deeplink", "");
        Uri uri = Uri.parse(deeplink);
        // An action names a share form when it equals the string form of either form type.
        boolean isShareForm = action.equals(ShareIxsarenFormViewModel.FormType.SHARE_IXSAREN.toString()) || action.equals(ShareIxsarenFormViewModel.FormType.SHARE_SHOWCASE.toString());
        if (inTheLead && isShareForm) {
            // Share form challenge already achieved: nothing to do
            return;
        }

        // A non-empty deep link takes priority, even when the action is a share form.
        if (deeplink != null && !deeplink.isEmpty() && uri != null) {
            // jump to the desired deeplink destination
            List<Intent> intents = DeepLinkHandler.processDeepLink(getContext(), uri, false);
            if (!intents.isEmpty()) {
                // Only the last intent (the actual destination) is started.
                startActivity(intents.get(intents.size() - 1));
            }
        } else {
            // With no deep link and no share form the tap does nothing and is not tracked.
            if (!isShareForm) {
                return;
            }
            // deeplink is null/empty/invalid, but the action is for share form
            shareIxsarenFormActivityLauncher.launch(ShareIxsarenFormActivity.Companion.build(
                    getContext(),
                    mEventID,
                    ShareIxsarenFormViewModel.FormType.Companion.fromString(action)
            ));
        }

        // Tracking.
        if (action.equals("beefup")) {
            Tracking.GATrackLeaderboard("edit_my_profile", mEventID);
        } else {
            Tracking.GATrackLeaderboard("challenge_click_" + action, mEventID);
        }
    }

    @Override
    public void onBannerButtonClicked() {
        if (getContext() == null) return;
        // Does nothing until the background lookup has found the topic.
        if (mAttendeeActivitiesTopic == null) return;

        // Jump to the topic
        startActivity(TopicActivity.build(requireContext(), mEventID, mAttendeeActivitiesTopic.serialize()));
        Tracking.GATrackLeaderboard("join_leaderboard_records", mEventID);
    }

    // ************************************************************************
    // ******************************* Topic Data Related *******************************
    // ************************************************************************
    private void getAttendeeActivitiesTopicFromDB() {
        new Thread(() -> {
            // Returns early when the topic is already loaded. Otherwise the first matching topic
            // is used.
            if (mAttendeeActivitiesTopic != null) return;
            List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, "attendee_activities");
            if (topics.isEmpty()) return;
            mAttendeeActivitiesTopic = topics.get(0);
        }).start();
    }

    // ************************************************************************
    // *********                 ChallengesListAdapter.InteractionHandler Interface
    // ************************************************************************
    @Override
    public void onShareClicked(@NonNull ChallengesListAdapterItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Opens the same share popup as the leaderboard tab, but it is tracked under a different
        // event name.
        ImageSharingCoachmarkService.Companion.showPopupPage(
                activity,
                true,
                ImageSharingCoachmarkViewModel.Type.Leaderboard,
                mEventID
        );
        Tracking.GATrackLeaderboard("click_share_in_my_points", mEventID);
    }
}
