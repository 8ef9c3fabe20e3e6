/*
 * Lists the event's topics from the local TopicDAO, keeps the list current through local
 * broadcasts, and lets the user filter, open and follow topics. onStart registers the receiver,
 * draws what is already stored, and starts GetAllEbbMessageTask unless it is already running for
 * the event. Each broadcast from that task or from GetEbbInteractionsTask redraws the list, and
 * onStop unregisters the receiver. reloadUI refills the mItems list the adapter was given, and
 * both the filter chips and the bookmark calls end in it. The static
 * showTopicSharingPopupsIfPossible does not depend on a fragment instance; it works only from
 * stored topics and per-event flags.
 */
package com.ixsaren.bulletin_board.fragments;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.activities.TopicFormActivity;
import com.ixsaren.bulletin_board.lists.TopicsListAdapter;
import com.ixsaren.bulletin_board.lists.TopicsListAdapterItem;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityTopicsListBinding;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import service.ImageSharingCoachmarkService;

/**
 * The community board tab: the event's topics, filtered by the chips on top, refreshed from the
 * server by GetAllEbbMessageTask. A tap opens the topic; the bookmark toggles following it.
 */
public class TopicsListFragment extends Fragment implements TopicsListAdapter.TopicsListInteractionHandler {
    public static final String EVENT_ID = "event_id";
    /**
     * Thresholds for the sharing popups: one of my topics needs at least 10 followers, or at least
     * 20 replies.
     */
    private static final int MIN_FOLLOWERS_FOR_SHARING = 10;
    private static final int MIN_MESSAGES_FOR_SHARING = 20;

    public enum FilterType {
        AllTopics(R.string.generic_filter_all),
        MyTopics(R.string.topics_created_or_replied);

        public final int labelRes;
        FilterType(int labelRes) { this.labelRes = labelRes; }
    }

    public enum TopicIndicatorType { NewPoll, HighFive, Reacted, Replied, Mentioned }

    @NonNull private String mEventID = "";
    @NonNull private FilterType mFilter = FilterType.AllTopics;
    @Nullable private ActivityTopicsListBinding mBinding;
    @Nullable private TopicsListAdapter mAdapter;
    /**
     * This list is handed to the adapter in onCreateView. reloadUI refills this same instance in
     * place and then notifies the adapter.
     */
    @NonNull private final List<TopicsListAdapterItem> mItems = new ArrayList<>();

    /**
     * Runs when either fetch task posts its result: it stops a pull-to-refresh spinner and redraws
     * from the database. It does nothing once the view is gone.
     */
    private final BroadcastReceiver mEbbUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mBinding == null) return;
            mBinding.swipeRefreshLayout.setRefreshing(false);
            reloadUI();
        }
    };

    /** Shows the sharing popup of one of my topics once it is followed or discussed enough. */
    public static void showTopicSharingPopupsIfPossible(@NonNull Activity activity, @NonNull String eventID) {
        boolean followedShown = EventUtil.getHasShownFollowedTopicSharingPopup(eventID);
        boolean buzzingShown = EventUtil.getHasShownBuzzingTopicSharingPopup(eventID);
        // Each popup is shown at most once per event, so when both flags are set there is nothing
        // left to check.
        if (followedShown && buzzingShown) return;
        for (Topic topic : TopicDAO.getInstance().select(eventID)) {
            if (!topic.getIsCreator() || topic.getIsDeleted()) continue;
            // For each topic the followers check runs before the replies check, and at most one
            // popup is shown per call. For example, a topic of mine with 12 followers and 25
            // replies, when neither popup has been shown, gets the followers popup now and the
            // replies popup on a later call. The flag is saved before the popup opens.
            if (!followedShown && topic.getTopicInteractions().getNumOfBookmarked() >= MIN_FOLLOWERS_FOR_SHARING) {
                EventUtil.setHasShownFollowedTopicSharingPopup(eventID, true);
                ImageSharingCoachmarkService.Companion.showPopupPageForEbbTopic(activity, false,
                        ImageSharingCoachmarkViewModel.Type.TopicMostFollowers, eventID, topic.getID());
                return;
            }
            if (!buzzingShown && topic.getNumReplies() >= MIN_MESSAGES_FOR_SHARING) {
                EventUtil.setHasShownBuzzingTopicSharingPopup(eventID, true);
                ImageSharingCoachmarkService.Companion.showPopupPageForEbbTopic(activity, false,
                        ImageSharingCoachmarkViewModel.Type.TopicMostReplies, eventID, topic.getID());
                return;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // If there are no arguments or no event ID, the fragment uses an empty event ID, and
        // onStart then skips the server fetch.
        mEventID = args != null ? ParsingUtil.safeGet(args.getString(EVENT_ID), "") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityTopicsListBinding.inflate(inflater, container, false);
        mAdapter = new TopicsListAdapter(requireContext(), inflater, mEventID, this, mItems);
        mBinding.topicsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.topicsList.setAdapter(mAdapter);
        // Pull to refresh only starts the fetch; the receiver stops the spinner when the task
        // broadcasts its result.
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> GetAllEbbMessageTask.executeForEvent(mEventID));
        mBinding.blockedView.setVisibility(View.GONE);
        mBinding.leaderboardButton.setVisibility(View.GONE);
        mBinding.createTopicBtn.setLabel(getString(R.string.ebb_createTopic));
        mBinding.createTopicBtn.setOnClickListener(v -> startActivity(new Intent(requireContext(), TopicFormActivity.class)
                .putExtra(TopicActivity.EVENT_ID, mEventID)));
        mBinding.minLengthSearch.setVisibility(View.GONE);
        mBinding.noResult.setVisibility(View.GONE);
        mBinding.progressBarMarkAll.setVisibility(View.GONE);
        initFilters();
        return mBinding.getRoot();
    }

    private void initFilters() {
        if (mBinding == null) return;
        // All chips are rebuilt on every filter change, so only the selected filter's chip is
        // checked.
        mBinding.cgFilterButtons.removeAllViews();
        for (FilterType type : FilterType.values()) {
            Chip chip = new Chip(requireContext());
            chip.setText(type.labelRes);
            chip.setCheckable(true);
            chip.setChecked(type == mFilter);
            chip.setOnClickListener(v -> {
                mFilter = type;
                // The filter's name is stored through EventUtil as well as kept in mFilter.
                EventUtil.setCurrentEbbFilter(type.name());
                initFilters();
                reloadUI();
            });
            mBinding.cgFilterButtons.addView(chip);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(GetAllEbbMessageTask.GET_ALL_EBB_MESSAGES_TASK_RESULT);
        filter.addAction(GetEbbInteractionsTask.GET_THREADS_INTERACTIONS_TASK_RESULT);
        // The receiver is registered in onStart and unregistered in onStop, so updates that arrive
        // while the fragment is stopped are missed. The reloadUI call below catches up from the
        // database.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mEbbUpdatesReceiver, filter);
        reloadUI();
        if (mEventID.isEmpty()) return;
        // A fetch already running for the event is not started twice, and its broadcast still
        // reaches the receiver.
        if (!GetAllEbbMessageTask.isExecutingForEvent(mEventID)) {
            GetAllEbbMessageTask.executeForEvent(mEventID);
        }
        // When nothing is stored yet, the shimmer placeholder covers the wait for the first fetch.
        if (mItems.isEmpty() && mBinding != null) {
            mBinding.topicsListPlaceholder.setVisibility(View.VISIBLE);
            mBinding.topicsListPlaceholder.showShimmerAdapter();
        }
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mEbbUpdatesReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mBinding = null;
        super.onDestroyView();
    }

    private void reloadUI() {
        if (mBinding == null || getContext() == null) return;
        List<Topic> pinned = new ArrayList<>();
        List<Topic> others = new ArrayList<>();
        for (Topic topic : TopicDAO.getInstance().select(mEventID)) {
            if (topic.getIsDeleted()) continue;
            if (mFilter == FilterType.MyTopics && !topic.getIsCreator() && !topic.getHasResponded()) continue;
            (topic.getIsPinned() ? pinned : others).add(topic);
        }
        // Pinned topics come first, and each group keeps the DAO's order: stored A (pinned), B, C
        // (pinned) gives A, C, B. From this point on, pinned holds every topic that is shown.
        pinned.addAll(others);
        mItems.clear();
        for (Topic topic : pinned) {
            TopicsListAdapterItem item = new TopicsListAdapterItem(topic);
            setIndicator(item, topic);
            // The row's first and second counts from the topic's stored posts: the job board's job
            // openings and candidates, as its tabs split them (career tips being the rest); a
            // trivia's games and players' responses, the types its new counts read.
            if (topic.getIsJobPosting() || topic.getIsExhibitorTrivia()) {
                boolean job = topic.getIsJobPosting();
                TopicMessageDAO dao = TopicMessageDAO.getInstance();
                item.setNumOfFirstMessages(dao.selectTopicMessagesWithParentIDAndSpecialType(
                        topic.getID(), job ? "jobposting" : "exhibitor_trivia_game").size());
                item.setNumOfSecondMessages(dao.selectTopicMessagesWithParentIDAndSpecialType(
                        topic.getID(), job ? "job_candidate" : "exhibitor_trivia_response").size());
            }
            mItems.add(item);
        }
        // An empty list counts as loading while the fetch runs, and as truly empty only after it
        // finishes. Empty and running shows the placeholder; empty and idle shows the empty view.
        boolean loading = pinned.isEmpty() && GetAllEbbMessageTask.isExecutingForEvent(mEventID);
        mBinding.topicsListPlaceholder.setVisibility(loading ? View.VISIBLE : View.GONE);
        mBinding.emptyTopicList.setVisibility(!loading && pinned.isEmpty() ? View.VISIBLE : View.GONE);
        if (mAdapter != null) {
            mAdapter.setInitialBatchCompleted(BatchUtil.getEbbInitialBatchCompleted(mEventID));
            mAdapter.notifyDataSetChanged();
        }
    }

    /** A mention of me, then a reply to one of my messages, among the topic's unread messages. */
    private void setIndicator(@NonNull TopicsListAdapterItem item, @NonNull Topic topic) {
        TopicMessageDAO dao = TopicMessageDAO.getInstance();
        // Each stored mention info is JSON whose "self" value, read with a default of "no", marks
        // a mention of me. The first match wins, and the reply check is then skipped.
        for (String info : dao.getMentionedInfoOfUnreadMessagesForTopic(topic.getID())) {
            Map<String, Object> map = JSONUtil.mapFromJson(info);
            if (map != null && ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "self", "no"))) {
                item.setTopicIndicator(TopicIndicatorType.Mentioned, getString(R.string.messaging_youWereMentioned));
                return;
            }
        }
        List<String> unreadReplies = dao.getReplyMsgIDsOfUnreadMessagesForTopic(topic.getID());
        if (unreadReplies.isEmpty()) return;
        for (String msgID : dao.getMyMessageIDsOfTopic(topic.getID())) {
            if (unreadReplies.contains(msgID)) {
                item.setTopicIndicator(TopicIndicatorType.Replied, getString(R.string.messaging_youGotAReply));
                return;
            }
        }
    }

    @Override
    public void onTopicClicked(@NonNull Topic topic) {
        // Opens the topic by handing TopicActivity the serialized topic; a detached fragment does
        // nothing.
        if (getContext() == null) return;
        startActivity(TopicActivity.build(getContext(), mEventID, topic.serialize()));
    }

    @Override
    public void toggleBookmark(@NonNull Topic topic) {
        // The updating flag blocks a second request for the same topic until the first one
        // answers. The redraw shows the updating state at once.
        if (topic.getTopicInteractions().getIsBookmarkStatusUpdating()) return;
        topic.getTopicInteractions().setIsBookmarkStatusUpdating(true);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // The current bookmark state picks the call: a followed topic is unfollowed, and any other
        // topic is followed.
        Call<ResponseBody> req = topic.getTopicInteractions().getIsBookmarked()
                ? RetrofitService.getInterface().unbookmarkTopic(mEventID, topic.getID(), RetrofitService.composeRequestParams())
                : RetrofitService.getInterface().bookmarkTopic(mEventID, topic.getID(), RetrofitService.composeRequestParams());
        req.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                topic.getTopicInteractions().setIsBookmarkStatusUpdating(false);
                // The returned topic interactions are stored before reloadUI, which rebuilds the
                // rows from the database with the new bookmark state.
                GetEbbInteractionsTask.processTopicInteractions(ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<>()));
                reloadUI();
            }

            @Override
            public void onFailure() {
                // On failure only the flag is cleared and the rows redrawn, so the bookmark keeps
                // showing its old state.
                topic.getTopicInteractions().setIsBookmarkStatusUpdating(false);
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }
}
