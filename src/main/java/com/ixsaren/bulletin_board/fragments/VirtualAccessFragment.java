/*
 * Hosts one session's virtual-access screen as a tab strip and swaps child fragments into
 * R.id.container. The left tab is for Q&A questions, the center tab for polls and the right tab
 * for comments. mFragmentType picks the child: handler callbacks from the children set it, and
 * then either refreshUI or the toggleUI-plus-initFragment pair redraws. toggleTabs forces the type
 * into the selected tab's list. Data comes from the arguments (initData), the local DAOs, one
 * server call for comment counts and six local broadcast receivers. These receivers are registered
 * in onCreate and unregistered in onDestroy. The receivers reload mTopic and mThread and forward
 * changes to the current child through getFragment.
 */
package com.ixsaren.bulletin_board.fragments;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.fragments.AgendaChatThreadFragment;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.message.NewMessagesTracker;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.event.R;
import com.ixsaren.event.fcm.PushNotificationHandler;
import com.ixsaren.event.session_poll.fragments.AddPollFormFragment;
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment;
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment;
import com.ixsaren.event.session_poll.models.SessionPoll;
import com.ixsaren.event.session_poll.models.SessionPollDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Combines session Q&A, session polls and session comments in tabs.
 */
public class VirtualAccessFragment extends Fragment implements TopicMessagesViewFragment.Handler,
        TopicListViewFragment.VirtualAccessHandler,
        SpecialMessageFormFragment.VirtualAccessHandler, SessionQAQuestionsListEmptyScreenFragment.VirtualAccessHandler,
        WriteSpeakerEncouragementFragment.VirtualAccessHandler, SessionPollsListFragment.VirtualAccessHandler,
        AddPollFormFragment.Handler, AnswerPollAndShowResultFragment.VirtualAccessHandler {
    // Passing in data
    public static final String EVENT_ID = "event_id";
    /**
     * Keys of the arguments bundle: initData reads TOPIC_ID, SESSION_ID and IS_SESSION_QA_ENABLED,
     * while TOPIC_SERIALIZED is only written back, by onTopicUpdated.
     */
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_SERIALIZED = "topic_serialized";
    public static final String SESSION_ID = "session_id";
    public static final String IS_SESSION_QA_ENABLED = "is_session_qa_enabled";

    /**
     * Stays empty until initData reads the arguments; it keys every DAO query and background task,
     * and it filters poll broadcasts.
     */
    @NonNull
    private String mEventID = "";
    /**
     * Starts as a blank Topic so it is never null; it is replaced from TopicDAO by initData and
     * both update receivers, and by onTopicUpdated.
     */
    @NonNull
    private Topic mTopic = new Topic();
    /**
     * The question thread last opened through onThreadClicked; null means none, and then
     * EditQuestion builds no child and the edit button stays hidden.
     */
    @Nullable
    private TopicMessage mThread = null;
    @NonNull
    private String mSessionID = "";
    /**
     * When false, initTabs hides the left tab and the center tab takes the rounded left-edge
     * background in toggleTabs.
     */
    private boolean mIsSessionQAEnabled = false;
    /**
     * Loaded from the database in initData and set to true by the first matching Q&A message;
     * decides the default tab and whether the cached questions list is reused.
     */
    private boolean mThereAreSessionQAQuestions = false;

    /**
     * Drives the progress bar in toggleEmptyMsgListView; once true it is no longer re-read in
     * onEbbUpdatesReceived.
     */
    private boolean mInitialBatchCompleted = false;

    // UI components
    private View mProgressBar;
    /**
     * Tab strip whose background applyToggleColor paints with the main color behind the three tab
     * layouts.
     */
    private View mTabs;
    private LinearLayout mLeftTabComponent, mRightTabComponent, mCenterTabComponent;
    private IxsarenNotificationBadge mLeftNewBadge, mRightNewBadge, mCenterNewBadge;
    private TextView mLeftTab, mRightTab, mCenterTab;

    /**
     * Blocks a second desktop-link request while one is pending; both response callbacks clear it.
     */
    private boolean mIsSendingWebAppLink = false;

    /**
     * Prevents overlapping comment-count requests from getSessionCommentsUnreadCount; cleared on
     * success and failure.
     */
    private boolean mIsSyncing = false;
    /**
     * Unread comment count for the right tab badge; recomputed from the server, incremented by
     * new-comment broadcasts, zeroed when the right tab is tapped.
     */
    private int mChatUnreadCount = 0;
    /**
     * Unread question count for the left tab badge; only incremented by onNewMessage while the
     * left tab is not selected, zeroed when it is tapped.
     */
    private int mSessionQAUnreadCount = 0;

    // Kept to reuse the questions list when returning to it
    @Nullable
    private Fragment mQuestionsListFragment = null;

    /**
     * Each value names one child screen built in initFragment and belongs to exactly one of the
     * three tab lists below.
     */
    public enum FragmentType {
        QuestionsList, ChatThread, AskQuestion, EditQuestion, EmptyScreen, SpeakerIntroMsg,
        SessionComments, SessionPolls, AnswerPollAndShowResult, AddPollForm
    }

    /**
     * Screens that belong to the left tab; toggleTabs resets mFragmentType to QuestionsList when
     * the left tab is selected and the current type is not listed here.
     */
    @NonNull
    private List<FragmentType> mLeftTabFragments = Arrays.asList(FragmentType.QuestionsList, FragmentType.AskQuestion, FragmentType.EditQuestion,
            FragmentType.EmptyScreen, FragmentType.SpeakerIntroMsg, FragmentType.ChatThread);
    /**
     * Screens of the center tab; any other type is reset to SessionPolls when the center tab is
     * selected.
     */
    @NonNull
    private List<FragmentType> mCenterTabFragments = Arrays.asList(FragmentType.SessionPolls, FragmentType.AnswerPollAndShowResult,
            FragmentType.AddPollForm);
    /**
     * Only the comments screen lives in the right tab.
     */
    @NonNull
    private List<FragmentType> mRightTabFragments = Arrays.asList(FragmentType.SessionComments);


    // Actions
    @Nullable
    private View mEditCloseComponent = null, mEditBtn = null, mCloseBtn = null;

    // Main business logic
    @NonNull
    private FragmentType mFragmentType = FragmentType.QuestionsList;

    // ---- Ancestor methods
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Lets onCreateOptionsMenu add the watch-on-desktop menu item.
        setHasOptionsMenu(true);
        // Each subscription here is undone by its matching unsubscribe in onDestroy, so the
        // receivers stay active for the whole fragment life, not just while the view exists.
        subForEbbUpdates();
        subForNewMessages();
        subForInterUpdates();
        subForAttendeeListUpdates();
        subForNewSessionCommentReceiver();
        subForPollUpdateReciever();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.watch_on_desktop_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The watch-on-desktop item sends the link request; every other item falls through to the
        // default handling.
        if (id == R.id.action_watch_on_desktop) {
            onWatchOnDesktopClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server to email a web-app link for this event and session, then shows the result in
     * a popup or reports the failure.
     */
    private void onWatchOnDesktopClicked() {
        // Returns early while a request is pending, so repeated taps send a single request.
        if (mIsSendingWebAppLink) return;
        mIsSendingWebAppLink = true;

        mProgressBar.setVisibility(View.VISIBLE);

        Map<String, String> params = RetrofitService.composeRequestParams();

        RetrofitService.getInterface()
                .sendWebAppLinkToEmail(mEventID, mSessionID, params)
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        mIsSendingWebAppLink = false;

                        mProgressBar.setVisibility(View.GONE);

                        // A missing url becomes an empty string, which makes the popup show only
                        // the confirmation message without a copy field.
                        String url = ParsingUtil.safeGetStr(result, "url", "");
                        openSendWebappLinkSucceedPopup(url);
                    }

                    @Override
                    public void onFailure() {
                        mIsSendingWebAppLink = false;

                        mProgressBar.setVisibility(View.GONE);

                        // On failure the error is handed to BoostActivity's broadcast instead of a
                        // popup.
                        BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.fragment_virtual_access, container, false);

        // initData must run first, because initUI ends in refreshUI, which needs the session ID,
        // the Q&A flag and the topic.
        initData();
        initUI(v);

        getSessionCommentsUnreadCount();

        // The read-marking does DAO work, so it runs on a separate thread and does not touch the
        // views.
        new Thread(() -> {
            clearNewCountOfSessionQAQuestionsOfASession();
        }).start();

        return v;
    }

    /**
     * Counts comments of this session that the server does not flag as old, then redraws the tabs
     * so the right badge shows the count.
     */
    private void getSessionCommentsUnreadCount() {
        if (mIsSyncing) return;
        mIsSyncing = true;

        Map<String, String> params = RetrofitService.composeRequestParams();
        RetrofitService.getInterface()
                .getSessionDetailCommentList(mEventID, mSessionID, params)
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        mIsSyncing = false;

                        // A missing list gives an empty one, so the count stays zero and the badge
                        // is hidden.
                        List<Map<String, Object>> commentsArr = ParsingUtil.safeGetArrayMap(result, "list", new ArrayList<>());

                        mChatUnreadCount = 0;
                        for (Map<String, Object> comment: commentsArr) {
                            // A comment without an "old" field falls back to "yes" and is then
                            // treated as already read.
                            String oldComment = ParsingUtil.safeGetStr(comment, "old", "yes");
                            boolean isOld = ParsingUtil.stringToBoolTrueByDefault(oldComment);

                            if (!isOld) {
                                mChatUnreadCount++;
                            }
                        }

                        // toggleTabs refreshes every badge and may also swap the child fragment.
                        toggleTabs();
                    }

                    @Override
                    public void onFailure() {
                        mIsSyncing = false;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no thread open the thread part of the key is empty, so the notification for the
        // topic as a whole is cleared.
        String topicID = mTopic.getID();
        String threadID = mThread != null ? mThread.getID() : "";

        if (getContext() != null) {
            String key = PushNotificationHandler.getNotificationKey(topicID, threadID, "");
            PushNotificationHandler.clearNotification(getContext(), key);
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the subscriptions made in onCreate, one for one.
        unsubForEbbUpdates();
        unsubForNewMessages();
        unsubForInterUpdates();
        unsubForAttendeeListUpdates();
        unSubForNewSessionCommentReceiver();
        unSubForPollUpdateReceiver();

        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity());
        }

        super.onDestroy();
    }

    private void subForEbbUpdates() {
        if (getContext() == null) return;

        IntentFilter iff = new IntentFilter();
        // Only intents with this exact action reach the receiver; the receiver checks the action
        // again before acting.
        iff.addAction("get_all_ebb_messages_task_result");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(getAllEbbMessagesReceiver, iff);
    }

    private void subForInterUpdates() {
        if (getContext() == null) return;

        IntentFilter iff = new IntentFilter();
        iff.addAction("get_threads_interactions_task_result");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(onInterUpdatesReceiver, iff);
    }

    private void subForNewMessages() {
        if (getContext() == null) return;

        IntentFilter iff = new IntentFilter();
        iff.addAction("brodcast_ebb_new_msg");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNewMessageReceiver, iff);
    }

    private void subForAttendeeListUpdates() {
        if (getContext() == null) return;

        IntentFilter iff = new IntentFilter();
        // Uses the task's own constant, so the action string stays in step with the sender.
        iff.addAction(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(onAttendeeListUpdateReceiver, iff);
    }

    private void subForNewSessionCommentReceiver() {
        if (getContext() == null) return;

        IntentFilter iff = new IntentFilter();
        iff.addAction("brodcast_agenda_new_comment");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(newSessionCommentReceiver, iff);
    }

    private void subForPollUpdateReciever() {
        if (getContext() == null) return;

        IntentFilter iff = new IntentFilter();
        iff.addAction("broadcast_poll_updated");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(onPollsUpdateReceiver, iff);
    }

    private void unsubForAttendeeListUpdates() {
        if (getContext() == null) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onAttendeeListUpdateReceiver);
    }

    private void unSubForNewSessionCommentReceiver() {
        if (getContext() == null) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newSessionCommentReceiver);
    }

    private void unsubForEbbUpdates() {
        if (getContext() == null) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(getAllEbbMessagesReceiver);
    }

    private void unsubForNewMessages() {
        if (getContext() == null) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNewMessageReceiver);
    }

    private void unsubForInterUpdates() {
        if (getContext() == null) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onInterUpdatesReceiver);
    }

    private void unSubForPollUpdateReceiver() {
        if (getContext() == null) return;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onPollsUpdateReceiver);
    }

    // Get the latest topic fragment attached
    @Nullable
    private TopicUIFragment getFragment() {
        if (getActivity() == null) return null;

        Fragment fragmentBase = getChildFragmentManager().findFragmentById(R.id.container);
        if (fragmentBase instanceof TopicUIFragment) {
            return (TopicUIFragment) fragmentBase;
        } else {
            return null;
        }
    }

    // ---- Broadcast receivers ----
    private final BroadcastReceiver getAllEbbMessagesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the action case-insensitively, although the filter already limits delivery
            // to this action.
            if ("get_all_ebb_messages_task_result".equalsIgnoreCase(action)) {
                onEbbUpdatesReceived(intent);
            }
        }
    };

    private final BroadcastReceiver onInterUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("get_threads_interactions_task_result".equalsIgnoreCase(action)) {
                onInterUpdatesReceived(intent);
            }
        }
    };

    private final BroadcastReceiver onNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("brodcast_ebb_new_msg".equalsIgnoreCase(action)) {
                onNewMessage(intent);
            }
        }
    };

    private final BroadcastReceiver onAttendeeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT.equals(action)) {
                onAttendeeListUpdates(intent);
            }
        }
    };

    /**
     * Counts a new comment toward the right badge only when it belongs to this session and the
     * comments tab is not already showing.
     */
    private final BroadcastReceiver newSessionCommentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("brodcast_agenda_new_comment".equals(action)) {
                String sessionID = intent.getStringExtra("agenda_comment_session_id");

                // The tab layout is null until initUI runs, and a broadcast arriving before then
                // is dropped.
                if (sessionID != null && sessionID.equals(mSessionID) && mRightTabComponent != null) {
                    if (!mRightTabComponent.isSelected()) {
                        mChatUnreadCount++;
                        updateChatTabNewBadge();
                    }
                }
            }
        }
    };

    private final BroadcastReceiver onPollsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Saves the polled data locally, then recomputes the polls badge from the database.
            if ("broadcast_poll_updated".equalsIgnoreCase(action)) {
                String pollEventID = intent.getStringExtra("poll_event_id");
                // Poll updates of other events are ignored; the session filter happens later,
                // inside the DAO count.
                if (pollEventID == null || !pollEventID.equals(mEventID)) return;

                String pollDetailStr = intent.getStringExtra("poll_details");
                Map<String, Object> pollMap = JSONUtil.mapFromJson(pollDetailStr);

                SessionPoll poll = new SessionPoll();
                poll.deserializeRequestFromXMPP(ParsingUtil.safeGetMap(pollMap, "details", new HashMap<>()), pollEventID);
                // Saved before updatePollsTabNewBadge so that the unanswered count already
                // includes this poll.
                poll.save();

                updatePollsTabNewBadge();
            }
        }
    };


    /**
     * Forwards attendee-list changes to the current topic child, only for this event and only when
     * the task reports success with updates.
     */
    private void onAttendeeListUpdates(Intent intent) {
        Topic currTopic = mTopic;
        String eventID = intent.getStringExtra(GetAttendeeListTask.EVENT_ID);
        if (!currTopic.getEventID().equals(eventID)) return;

        boolean success = intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false);
        if (success) {
            boolean hasUpdates = intent.getBooleanExtra(GetAttendeeListTask.ATTENDEES_UPDATES, false);
            if (hasUpdates) {
                TopicUIFragment fragment = getFragment();
                if (fragment != null) {
                    fragment.onAttendeesUpdated();
                }
            }
        }
    }

    /**
     * Reloads the topic with interactions and redraws when the interactions task reports message
     * or topic updates for this event.
     */
    private void onInterUpdatesReceived(Intent intent) {
        // Check if the current topic or current thread is updated
        // 1. Check if they're same event
        Topic currTopic = mTopic;
        String eventID = intent.getStringExtra("event_id");
        if (!currTopic.getEventID().equals(eventID)) return;

        // 2. Check success
        boolean success = intent.getBooleanExtra("success", false);
        if (!success) return;

        // Either flag is enough; a successful run with neither flag changes nothing.
        boolean isInteractionsUpdated =
                intent.getBooleanExtra("has_messages_updates", false)
                || intent.getBooleanExtra("has_topics_updates", false);
        if (!isInteractionsUpdated) return;

        // Reload topic object
        Topic topic = TopicDAO.getInstance().getWithInteractions(mTopic.getID());
        // If the DAO has no row, the previous topic object stays in use.
        if (topic != null) {
            mTopic = topic;
        }

        refreshUI();

        // UI specific
        TopicUIFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onInteractionsUpdated();
        }
    }

    /**
     * Handles one broadcast message: it applies only if its parent is the open thread or the
     * current topic.
     */
    private void onNewMessage(Intent intent) {
        if (!intent.hasExtra("ebb_message")) return;
        TopicMessage msg = new TopicMessage();
        // The message arrives serialized in the extra and is rebuilt before its parent ID is
        // compared.
        msg.deserialize(intent.getStringExtra("ebb_message"));

        if ((mThread != null && msg.getParentID().equalsIgnoreCase(mThread.getID())) ||
            (msg.getParentID().equalsIgnoreCase(mTopic.getID()))) {

            TopicUIFragment fragment = getFragment();
            if (fragment != null) {
                fragment.onNewMessageReceived(msg);
            }
            // Any matching message flags the topic as unread, whichever tab is showing.
            markTopicAsUnread();

            // For Q&A messages of this session: while the questions tab is visible (or tabs are
            // not built), the first question closes the empty screen; otherwise it adds to the
            // left badge. Example: two questions on the polls tab show "2".
            if (mTopic.getIsSessionQA() && msg.getSessionQASpecialInfo().getSessionID().equalsIgnoreCase(mSessionID)) {
                if (mLeftTabComponent == null || mLeftTabComponent.isSelected()) {
                    if (!mThereAreSessionQAQuestions) {
                        closeEmptyScreenPage();
                    }
                } else {
                    mSessionQAUnreadCount++;
                    updateSessionQATabNewBadge();
                }

                // Set after the check above, so only the first question triggers
                // closeEmptyScreenPage.
                mThereAreSessionQAQuestions = true;
            }

        }
    }

    // Pre: const in GetAllEbbMessagesTask.java
    // Post: if the update is about the current thread, reload the thread
    //       if the update is about the current topic, reload the topic
    private void onEbbUpdatesReceived(Intent intent) {
        // Reloads the open thread first, because the topic to reload is taken from that thread's
        // topic ID.
        boolean isViewingThread = mThread != null;
        TopicMessage thread = null;

        if (isViewingThread) {
            // mThread is non-null here, since isViewingThread was computed from it.
            thread = TopicMessageDAO.getInstance().get(mThread.getID());
        }

        if (thread != null) {
            mThread = thread;
        }

        // When a thread is open, the reload follows the thread's topic ID, which may differ from
        // the current topic ID.
        String objectID = isViewingThread ? mThread.getTopicID() : mTopic.getID();

        Topic topic = TopicDAO.getInstance().getWithInteractions(objectID);
        if (topic != null) {
            mTopic = topic;
        }

        // The flag is re-read only after the fetch task for this event has stopped and only while
        // it is still false, so it never goes back to false.
        if (!GetAllEbbMessageTask.isExecutingForEvent(mEventID) && !mInitialBatchCompleted) {
            mInitialBatchCompleted = BatchUtil.getEbbInitialBatchCompleted(mEventID);
        }
        // Children are told only when the task flags topic or message changes; refreshUI and the
        // unread mark run regardless.
        if (intent.getBooleanExtra("topics_updated", false) ||
            intent.getBooleanExtra("messages_updated", false)) {
            TopicUIFragment fragment = getFragment();
            if (fragment != null) {
                fragment.onMessagesUpdated();
            }
        }

        refreshUI();
        markTopicAsUnread();
    }

    /**
     * Without arguments it returns at once, leaving empty IDs, Q&A disabled and a blank topic.
     */
    private void initData() {
        Bundle args = getArguments();
        if (args == null) return;

        mEventID = ParsingUtil.safeGet(args.getString(EVENT_ID), "");

        String topicID = ParsingUtil.safeGet(args.getString(TOPIC_ID), "");
        if (!topicID.isEmpty()) {
            // If the topic is not stored yet, the blank topic keeps the bare ID and a full fetch
            // starts; onEbbUpdatesReceived later loads the real topic.
            Topic topic = TopicDAO.getInstance().getWithInteractions(topicID);
            if (topic == null) {
                mTopic.setID(topicID);
                syncWithServer();
            } else {
                mTopic = topic;
            }
        }

        // Read before the interaction task starts, so the progress bar reflects whether the first
        // batch was already fetched.
        mInitialBatchCompleted = BatchUtil.getEbbInitialBatchCompleted(mEventID);

        GetEbbInteractionsTask.executeForEvent(mEventID);

        mSessionID = ParsingUtil.safeGet(args.getString(SESSION_ID), "");
        // getBoolean already returns false when the key is missing.
        mIsSessionQAEnabled = ParsingUtil.safeGet(args.getBoolean(IS_SESSION_QA_ENABLED), false);

        // Any stored Q&A question for this session means the left tab can be the default.
        List<String> msgIDs = TopicMessageDAO.getInstance().selectSessionQAQuestionsIDsWithSessionID(mEventID, mSessionID);
        mThereAreSessionQAQuestions = msgIDs.size() > 0;
    }

    /**
     * Finds all views, then performs the first full redraw through refreshUI.
     */
    private void initUI(View v) {
        mProgressBar = v.findViewById(R.id.progress_bar);
        mTabs = v.findViewById(R.id.tabs);
        mLeftTabComponent = v.findViewById(R.id.left_tab_component);
        mCenterTabComponent = v.findViewById(R.id.center_tab_component);
        mRightTabComponent = v.findViewById(R.id.right_tab_component);
        mLeftTab = v.findViewById(R.id.left_tab);
        mCenterTab = v.findViewById(R.id.center_tab);
        mRightTab = v.findViewById(R.id.right_tab);
        mLeftNewBadge = v.findViewById(R.id.session_qa_new_count);
        mCenterNewBadge = v.findViewById(R.id.session_polls_unanswered_count);
        mRightNewBadge = v.findViewById(R.id.chat_new_count);

        mEditCloseComponent = v.findViewById(R.id.edit_close_component);
        mEditBtn = v.findViewById(R.id.btn_edit);
        mCloseBtn = v.findViewById(R.id.btn_close);

        // Any exception, for example when the close button is not an ImageView, is ignored and the
        // icon keeps its default color.
        try {
            ((ImageView) mCloseBtn)
                    .setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {}

        refreshUI();
    }

    /**
     * toggleUI sets buttons and the progress bar, and initTabs calls toggleTabs, which already
     * calls initFragment. The second initFragment depends on the instanceof checks there to skip a
     * child already shown.
     */
    private void refreshUI() {
        toggleUI();
        initTabs();
        initFragment();
    }

    /**
     * Shows the strip, sets the left tab's visibility and picks a default tab if none is selected
     * yet. Click listeners are set again on each call, replacing the old ones.
     */
    private void initTabs() {
        if (mTabs == null || mLeftTabComponent == null || mCenterTabComponent == null || mRightTabComponent == null) return;

        mTabs.setVisibility(View.VISIBLE);
        if (!mIsSessionQAEnabled) {
            mLeftTabComponent.setVisibility(View.GONE);
        } else {
            mLeftTabComponent.setVisibility(View.VISIBLE);
        }
        mCenterTabComponent.setVisibility(View.VISIBLE);

        // A default is chosen only when no tab is selected, so a tab the user chose survives each
        // refresh. Example: Q&A enabled but no questions yet selects polls. The right tab is never
        // chosen by default.
        if (!mLeftTabComponent.isSelected() && !mRightTabComponent.isSelected() && !mCenterTabComponent.isSelected()) {
            if (mIsSessionQAEnabled && mThereAreSessionQAQuestions) {
                mLeftTabComponent.setSelected(true);
            } else {
                mCenterTabComponent.setSelected(true);
            }
        }

        mLeftTabComponent.setOnClickListener(v -> {
            mLeftTabComponent.setSelected(true);
            mRightTabComponent.setSelected(false);
            mCenterTabComponent.setSelected(false);

            // Opening the questions tab clears its unread count before toggleTabs redraws the
            // badge.
            mSessionQAUnreadCount = 0;

            toggleTabs();
        });

        mRightTabComponent.setOnClickListener(v -> {
            mLeftTabComponent.setSelected(false);
            mRightTabComponent.setSelected(true);
            mCenterTabComponent.setSelected(false);

            // Opening the comments tab clears the chat count; the polls tab has no counter to
            // clear, because its badge is read from the database.
            mChatUnreadCount = 0;

            toggleTabs();
        });

        mCenterTabComponent.setOnClickListener(v -> {
            mLeftTabComponent.setSelected(false);
            mRightTabComponent.setSelected(false);
            mCenterTabComponent.setSelected(true);

            toggleTabs();
        });

        toggleTabs();
    }

    /**
     * Applies the selected tab's look, fits mFragmentType to that tab, then refreshes badges,
     * buttons and the child. When neither left nor center is selected, the right branch runs.
     */
    private void toggleTabs() {
        if (getContext() == null) return;

        LinearLayout ll;
        TextView tv;

        List<LinearLayout> unselectedLLs = new ArrayList<>();
        List<TextView> unselectedTexts = new ArrayList<>();

        Drawable background;
        List<Drawable> boarders = new ArrayList<>();
        if (mLeftTabComponent.isSelected()) {
            ll = mLeftTabComponent;
            tv = mLeftTab;

            unselectedLLs.addAll(Arrays.asList(mCenterTabComponent, mRightTabComponent));
            unselectedTexts.addAll(Arrays.asList(mCenterTab, mRightTab));

            // Keeps a screen that belongs to this tab, such as ChatThread, and replaces anything
            // else, such as an open poll, with the questions list.
            if (!mLeftTabFragments.contains(mFragmentType)) {
                mFragmentType = FragmentType.QuestionsList;
            }

            background = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_rectangle_bg_white_left_radius);
            // The two drawables match unselectedLLs in order: the first goes to the center tab and
            // the second to the right tab.
            boarders.addAll(Arrays.asList(
                    ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_border_white_no_radius),
                    ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_right_radius)

            ));

        } else if (mCenterTabComponent.isSelected()) {
            ll = mCenterTabComponent;
            tv = mCenterTab;

            unselectedLLs.addAll(Arrays.asList(mLeftTabComponent, mRightTabComponent));
            unselectedTexts.addAll(Arrays.asList(mLeftTab, mRightTab));

            if (!mCenterTabFragments.contains(mFragmentType)) {
                mFragmentType = FragmentType.SessionPolls;
            }

            // With Q&A enabled the center tab is the middle one, so it takes a square background;
            // without it, the center is the leftmost visible tab and is rounded on the left.
            if (mIsSessionQAEnabled) {
                background = ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_bg_white_no_radius);
                boarders.addAll(Arrays.asList(
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_left_radius),
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_right_radius)

                ));
            } else {
                background = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_rectangle_bg_white_left_radius);
                boarders.addAll(Arrays.asList(
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_right_radius),
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_right_radius)

                ));
            }

        } else {
            ll = mRightTabComponent;
            tv = mRightTab;

            unselectedLLs.addAll(Arrays.asList(mLeftTabComponent, mCenterTabComponent));
            unselectedTexts.addAll(Arrays.asList(mLeftTab, mCenterTab));

            if (!mRightTabFragments.contains(mFragmentType)) {
                mFragmentType = FragmentType.SessionComments;
            }

            // Both variants use the same right-rounded background; only the second unselected
            // drawable differs, because the left tab is hidden when Q&A is off.
            if (mIsSessionQAEnabled) {
                background = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_rectangle_bg_white_right_radius);
                boarders.addAll(Arrays.asList(
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_left_radius),
                        ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_border_white_no_radius)

                ));
            } else {
                background = ContextCompat.getDrawable(getContext(), R.drawable.shape_round_rectangle_bg_white_right_radius);
                boarders.addAll(Arrays.asList(
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_left_radius),
                        ContextCompat.getDrawable(getContext(), R.drawable.border_rectangle_white_left_radius)

                ));
            }
        }

        // Badges are refreshed after the colors, because their visibility depends on which tab is
        // now selected.
        applyDefaultToggleColor(ll, unselectedLLs, tv, unselectedTexts, background, boarders);
        updateSessionQATabNewBadge();
        updateChatTabNewBadge();
        updatePollsTabNewBadge();
        processEditCloseButtonComponent();
        initFragment();
    }

    /**
     * The Q&A badge is hidden while its own tab is selected, even if the count is above zero.
     */
    private void updateSessionQATabNewBadge() {
        if (mSessionQAUnreadCount > 0 && !mLeftTabComponent.isSelected()) {
            mLeftNewBadge.setVisibility(View.VISIBLE);
            mLeftNewBadge.setLabel(String.valueOf(mSessionQAUnreadCount));
        } else {
            mLeftNewBadge.setVisibility(View.GONE);
        }
    }

    private void updateChatTabNewBadge() {
        if (mChatUnreadCount > 0 && !mRightTabComponent.isSelected()) {
            mRightNewBadge.setVisibility(View.VISIBLE);
            mRightNewBadge.setLabel(String.valueOf(mChatUnreadCount));
        } else {
            mRightNewBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other badges, the polls badge is recounted from the database each time and stays
     * visible while its tab is selected.
     */
    private void updatePollsTabNewBadge() {
        int unansweredCount = SessionPollDAO.Companion.getInstance().getUnansweredCountForSession(mEventID, mSessionID);
        if (unansweredCount > 0) {
            mCenterNewBadge.setVisibility(View.VISIBLE);
            mCenterNewBadge.setLabel(String.valueOf(unansweredCount));
        } else {
            mCenterNewBadge.setVisibility(View.GONE);
        }
    }

    private void applyDefaultToggleColor(LinearLayout selectedLL, List<LinearLayout> unselectedLLs,
                                         TextView selectedText, List<TextView> unselectedTexts, Drawable selectedBackground,
                                         List<Drawable> unselectedBackgrounds) {
        int mainColor = getResources().getColor(R.color.new_ixsaren_blue, null);
        applyToggleColor(mainColor, selectedLL, unselectedLLs, selectedText, unselectedTexts, selectedBackground, unselectedBackgrounds);
    }

    /**
     * Paints the strip in mainColor, gives the selected tab its background and mainColor text, and
     * gives each unselected tab its drawable and white text.
     */
    private void applyToggleColor(int mainColor, LinearLayout selectedLL, List<LinearLayout> unselectedLLs,
                                  TextView selectedText, List<TextView> unselectedTexts, Drawable selectedBackground,
                                  List<Drawable> unselectedBackgrounds) {
        mTabs.setBackgroundColor(mainColor);

        selectedLL.setBackground(selectedBackground);
        selectedText.setTextColor(mainColor);

        // The two lists are index-aligned: the i-th unselected layout gets the i-th drawable and
        // its text turns white.
        for (int i = 0; i < unselectedLLs.size(); i++) {
            unselectedLLs.get(i).setBackground(unselectedBackgrounds.get(i));
            unselectedTexts.get(i).setTextColor(getResources().getColor(R.color.white, null));
        }
    }

    /**
     * A lighter redraw than refreshUI: it leaves the tabs and the child fragment alone.
     */
    private void toggleUI() {
        processEditCloseButtonComponent();
        toggleEmptyMsgListView();
    }

    /**
     * An empty url shows a confirmation naming the user's email with a close button; otherwise the
     * popup shows the url in a single-line field with copy and close buttons.
     */
    private void openSendWebappLinkSucceedPopup(@NonNull String url) {
        Context context = getContext();
        if (context == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText exportLink = new EditText(context);

        if (url.isEmpty()) {
            builder.setMessage(getString(R.string.agenda_sessionDetails_virtualAccess_desktop_successMessage, EventUtil.getEmail()))
                    .setPositiveButton(getString(R.string.generic_close), (dialog, id) -> dialog.dismiss());
        } else {
            builder.setMessage(
                    context.getResources().getString(R.string.agenda_sessionDetails_virtualAccess_exportLinkAlert_message,
                            EventUtil.getEmail())
            ).setPositiveButton(context.getResources().getString(R.string.copy), (dialog, id) -> {

                // The copy confirmation appears only when the clipboard service was obtained.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clipData = ClipData.newPlainText("Watch On Desktop Link", url);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                    ToastUtil.showShortToast(context, context.getResources().getString(R.string.link_copied));
                }

            }).setNegativeButton(context.getResources().getString(R.string.close), (dialog, id) -> dialog.dismiss());

            // The field is wrapped in a FrameLayout so that the side margins from pop_up_margin
            // take effect in the dialog.
            ViewGroup container = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.pop_up_margin);
            exportLink.setLayoutParams(params);
            container.addView(exportLink);
            builder.setView(container);

            exportLink.setSingleLine();
            exportLink.setText(url);
        }
        builder.create().show();
    }

    /**
     * The strip is shown only for detail screens; the questions list, empty screen, comments and
     * polls list hide it.
     */
    private void processEditCloseButtonComponent() {
        if (mEditCloseComponent == null || mEditBtn == null || mCloseBtn == null) return;


        if (mFragmentType != FragmentType.QuestionsList && mFragmentType != FragmentType.EmptyScreen
                && mFragmentType != FragmentType.SessionComments && mFragmentType != FragmentType.SessionPolls) {
            mEditCloseComponent.setVisibility(View.VISIBLE);
        } else {
            mEditCloseComponent.setVisibility(View.GONE);
        }

        // Editing is offered only on a thread the current user posted.
        if (mFragmentType == FragmentType.ChatThread && mThread != null && mThread.getIsMyself()) {
            mEditBtn.setVisibility(View.VISIBLE);
            mEditBtn.setOnClickListener(v -> onEditThreadBtnClicked());
        } else {
            mEditBtn.setVisibility(View.GONE);
        }
        switch (mFragmentType) {
            case ChatThread:
            case AskQuestion:
            case SpeakerIntroMsg: {
                mCloseBtn.setVisibility(View.VISIBLE);
                mCloseBtn.setOnClickListener(v -> {
                    // Leaving a thread marks its replies as read before the questions list returns
                    // with its header.
                    if (mFragmentType == FragmentType.ChatThread) {
                        clearNewCountOfSessionQAQuestionThread();
                    }

                    mFragmentType = FragmentType.QuestionsList;
                    toggleUI();
                    initFragment(true);
                });
                break;
            }
            case EditQuestion: {
                mCloseBtn.setVisibility(View.VISIBLE);
                mCloseBtn.setOnClickListener(v -> {
                    // Closing the edit form returns to the thread being edited, not to the list.
                    mFragmentType = FragmentType.ChatThread;
                    refreshUI();
                });
                break;
            }
            case AnswerPollAndShowResult:
            case AddPollForm: {
                mCloseBtn.setVisibility(View.VISIBLE);
                mCloseBtn.setOnClickListener(v -> {
                    // Closing a poll or the poll form returns to the polls list.
                    mFragmentType = FragmentType.SessionPolls;
                    refreshUI();
                });
                break;
            }
            default: {
                mCloseBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the progress bar while the fetch task runs or until the first batch is complete.
     */
    private void toggleEmptyMsgListView() {
        boolean isSyncing = GetAllEbbMessageTask.isExecutingForEvent(mEventID);

        if (mProgressBar == null) return;
        if (isSyncing || !mInitialBatchCompleted) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the full message fetch for this event; the result arrives later through
     * getAllEbbMessagesReceiver.
     */
    private void syncWithServer() {
        GetAllEbbMessageTask.executeForEvent(mEventID);
    }

    // ---- Fragment business logic ----
    private void initFragment() {
        // Each overload fills the defaults of the full initFragment: no empty-screen data, empty
        // speaker texts, an empty poll ID and the list screen instead of results.
        initFragment(null, null, null, null, false, null, false, "", "", "", false);
    }

    private void initFragment(boolean showTopicHeader) {
        initFragment(null, null, null, null, false, null, showTopicHeader, "", "", "", false);
    }

    private void initFragment(@NonNull String speakerIntroMsg, @NonNull String speakerName) {
        initFragment(null, null, null, null, false, null, true, speakerIntroMsg, speakerName, "", false);
    }

    private void initFragment(@NonNull String pollID) {
        initFragment(pollID, false);
    }

    /**
     * The header flag is set to true here, though only the questions list reads it.
     */
    private void initFragment(@NonNull String pollID, boolean initToResultScreen) {
        initFragment(null, null, null, null, false, null, true, "", "", pollID, initToResultScreen);
    }

    private void initFragment(@Nullable String emptyTitle, @Nullable String emptySubtitle, @Nullable String emptyDescription,
                              @Nullable List<MessageListAdapterItem.SessionQAUserType> emptyUsers, boolean emptyAnonymous,
                              @Nullable SessionQASessionsListViewModel.Type type, boolean needToUpdateHeader, @NonNull String quesSpeakerIntroMsg,
                              @NonNull String quesSpeakerName, @NonNull String pollID, boolean initToResultScreen) {
        // Returns for any type outside the three tab lists, leaving the current child in place.
        if (!mLeftTabFragments.contains(mFragmentType) && !mCenterTabFragments.contains(mFragmentType) && !mRightTabFragments.contains(mFragmentType)) return;

        Fragment currFragment = getChildFragmentManager().findFragmentById(R.id.container);
        Fragment fragment = null;

        switch (mFragmentType) {
            case QuestionsList: {
                // When a questions list is already shown, nothing changes.
                if (currFragment instanceof TopicListViewFragment) break;

                // The cached list is reused only when coming back from a thread, the comments or
                // the empty screen and questions exist. Example: closing AskQuestion always builds
                // and caches a new list.
                if (mQuestionsListFragment != null && (
                        (currFragment instanceof TopicMessagesViewFragment)
                        || (currFragment instanceof AgendaChatThreadFragment)
                        || (currFragment instanceof SessionQAQuestionsListEmptyScreenFragment)
                        ) && mThereAreSessionQAQuestions) {
                    fragment = mQuestionsListFragment;
                } else {
                    fragment = TopicListViewFragment.build(mEventID, mTopic, mSessionID, SessionQASessionsListViewModel.Type.VirtualAccess, needToUpdateHeader);
                    mQuestionsListFragment = fragment;
                }
                break;
            }
            case ChatThread: {
                if (currFragment instanceof TopicMessagesViewFragment) break;

                fragment = TopicMessagesViewFragment.build(mEventID, mTopic, mThread);


                break;
            }
            case AskQuestion: {
                if (currFragment instanceof SpecialMessageFormFragment) break;

                // Sets the shared topic's type to session_qa before building the form, so mTopic
                // keeps this type afterwards.
                mTopic.setType(SpecialMessageFormFragment.SpecialMessageType.session_qa.name());
                fragment = SpecialMessageFormFragment.build(mEventID, mTopic, mSessionID, null);
                break;
            }
            case EditQuestion: {
                if (mThread == null || currFragment instanceof SpecialMessageFormFragment) break;

                mTopic.setType(SpecialMessageFormFragment.SpecialMessageType.session_qa.name());
                fragment = SpecialMessageFormFragment.build(mEventID, mTopic, mSessionID, mThread);
                break;
            }
            case EmptyScreen: {
                // Only showEmptyScreen supplies these texts, so a plain initFragment call while in
                // EmptyScreen keeps the current child.
                if (currFragment instanceof SessionQAQuestionsListEmptyScreenFragment || emptyTitle == null || emptySubtitle == null
                        || emptyDescription == null || emptyUsers == null || type == null) break;

                fragment = SessionQAQuestionsListEmptyScreenFragment.Companion.build(mEventID, mSessionID, emptyTitle, emptySubtitle,
                        emptyDescription, mTopic.getID(), emptyUsers, emptyAnonymous, type);


                break;
            }
            case SpeakerIntroMsg: {
                if (currFragment instanceof WriteSpeakerEncouragementFragment) break;

                // Both the message and the name must be present to open the form in edit mode;
                // otherwise a blank form is built.
                if (quesSpeakerIntroMsg.isEmpty() || quesSpeakerName.isEmpty()) {
                    fragment = WriteSpeakerEncouragementFragment.Companion.build(mEventID, mSessionID, mTopic.getID(), false, "", "");
                } else {
                    fragment = WriteSpeakerEncouragementFragment.Companion.build(mEventID, mSessionID, mTopic.getID(), true, quesSpeakerIntroMsg, quesSpeakerName);
                }
                break;
            }
            case SessionComments: {
                if (currFragment instanceof AgendaChatThreadFragment) break;
                fragment = AgendaChatThreadFragment.Companion.build(mEventID, mSessionID);
                break;
            }
            case SessionPolls: {
                if (currFragment instanceof SessionPollsListFragment) break;
                fragment = SessionPollsListFragment.Companion.build(mEventID, mSessionID, SessionPollsListFragment.Type.SessionPolls);
                break;
            }
            case AnswerPollAndShowResult: {
                if (currFragment instanceof AnswerPollAndShowResultFragment) break;

                fragment = AnswerPollAndShowResultFragment.Companion.build(mEventID, mSessionID, pollID, AnswerPollAndShowResultFragment.DisplayType.Embedding, initToResultScreen);
                break;
            }
            case AddPollForm: {
                if (currFragment instanceof AddPollFormFragment) break;

                // An empty poll ID opens the short creation form; a non-empty one opens the full
                // form for that poll.
                if (pollID.isEmpty()) {
                    fragment = AddPollFormFragment.Companion.build(mEventID, mSessionID, AddPollFormFragment.FormType.SESSION_SHORT, AddPollFormFragment.Origin.SESSION);
                } else {
                    fragment = AddPollFormFragment.Companion.build(mEventID, mSessionID, AddPollFormFragment.FormType.SESSION, pollID);
                }
                break;
            }
        }

        // The commit is allowed after the state is saved, so a swap made then may be lost when the
        // state is restored.
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
            // The keyboard is hidden only when a new child was actually swapped in.
            KeyboardUtil.hideKeyboard(getActivity());
        }
    }

    /**
     * Marks every stored Q&A question of this session as read and subtracts that number from the
     * topic's unread count. It is skipped when no session ID was given.
     */
    private void clearNewCountOfSessionQAQuestionsOfASession() {
        if (mSessionID.isEmpty()) return;

        List<String> messageIDs = TopicMessageDAO.getInstance().selectSessionQAQuestionsIDsWithSessionID(mEventID, mSessionID);
        int removeNewCount = TopicMessageDAO.getInstance().markTopicMessagesAsReadWithIdsList(mTopic.getID(), messageIDs);

        NewMessagesTracker.decreaseUnreadCountOfTopic(mTopic, removeNewCount);
    }

    /**
     * Marks the replies of the open thread as read and reduces the topic's thread unread count by
     * that number.
     */
    private void clearNewCountOfSessionQAQuestionThread() {
        if (mThread == null) return;

        int removeNewCount = TopicMessageDAO.getInstance().markTopicMessagesAsReadWithParentID(mThread.getID());

        NewMessagesTracker.decreaseUnreadCountOfAllTopicThreads(mTopic, removeNewCount);
    }

    // ---- Fragment actions ----
    private void onEditThreadBtnClicked() {
        mFragmentType = FragmentType.EditQuestion;

        refreshUI();
    }

    // ---- Fragment post-actions ----
    private void editThreadMessage(@NonNull TopicMessage updatedMsg) {
        if (mThread == null) return;

        // Update thread
        mThread.setSpecialInfo(updatedMsg.getSpecialInfo());
        mThread.setBody(updatedMsg.getBody());
        mThread.setMsgStatus(updatedMsg.getMsgStatus());

        TopicUIFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onMessageUpdated(mThread);
            fragment.onThreadUpdated(mThread);
        }
    }

    private void deleteThreadMessage(@NonNull TopicMessage msg) {
        TopicUIFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onThreadDeleted(msg);
        }
    }

    private void postThreadMessage(@NonNull TopicMessage msg) {
        TopicUIFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onNewMessageReceived(msg);
        }
    }

    /**
     * Flags the current topic object through its own markAsUnread.
     */
    private void  markTopicAsUnread() {
        mTopic.markAsUnread();
    }

    /**
     * Handlers like this one use toggleUI instead of refreshUI, so the tabs are not redrawn and
     * the extra arguments reach initFragment directly.
     */
    @Override
    public void openSpeakerIntroMsgPageForEdit(@NonNull String speakerIntroMsg, @NonNull String speakerName) {
        mFragmentType = FragmentType.SpeakerIntroMsg;

        toggleUI();
        initFragment(speakerIntroMsg, speakerName);
    }

    @Override
    public void onPollClicked(@NotNull String pollID) {
        // Opens the poll for answering; onViewResultsClicked opens the same screen on its results.
        mFragmentType = FragmentType.AnswerPollAndShowResult;

        toggleUI();
        initFragment(pollID);
    }

    @Override
    public void onViewResultsClicked(@NotNull String pollID) {
        mFragmentType = FragmentType.AnswerPollAndShowResult;

        toggleUI();
        initFragment(pollID, true);
    }

    @Override
    public void onEditPollClicked(@NotNull String pollID) {
        // Passes the poll ID, so the full edit form opens instead of the short creation form.
        mFragmentType = FragmentType.AddPollForm;

        toggleUI();
        initFragment(pollID);
    }

    @Override
    public void onAddPollClicked() {
        mFragmentType = FragmentType.AddPollForm;

        toggleUI();
        initFragment();
    }

    @Override
    public void onCancelClicked() {
        mFragmentType = FragmentType.SessionPolls;

        toggleUI();
        initFragment();
    }

    @Override
    public void onDeleteClicked(boolean isMultipleChoice, boolean isAnswerPoll) {
        // The two flags are not used; the badge is recounted before returning to the polls list.
        mFragmentType = FragmentType.SessionPolls;

        updatePollsTabNewBadge();
        toggleUI();
        initFragment();
    }

    @Override
    public void onSubmitClicked(boolean isMultipleChoice, boolean isAnswerPoll) {
        mFragmentType = FragmentType.SessionPolls;

        updatePollsTabNewBadge();
        toggleUI();
        initFragment();
    }

    @Override
    public void onSubmitButtonClicked() {
        updatePollsTabNewBadge();
    }

    // ---- TopicMessagesViewFragment ---
    @Override
    public void updatePageTitle(@NotNull String title) {

    }

    // ---- TopicListViewFragment ----
    @Override
    public void onTopicUpdated(@NonNull Topic topic) {
        // The serialized topic is also stored in the arguments bundle.
        mTopic = topic;

        Bundle args = getArguments();
        if (args != null) {
            args.putString(TOPIC_SERIALIZED, topic.serialize());
        }
    }

    /**
     * Opens a tapped question, or does nothing when the list item carries no message.
     */
    @Override
    public void onThreadClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage thread = item.getEbbMessage();
        if (thread == null) return;

        mThread = thread;
        mFragmentType = FragmentType.ChatThread;

        refreshUI();
    }

    // ---- Session QA business logic ----
    @Override
    public void askQuestion() {
        mFragmentType = FragmentType.AskQuestion;

        refreshUI();
    }

    @Override
    public void onThreadCreated(@NonNull TopicMessage newThread) {
        // The new thread goes to the current child, the form, before the switch back to the
        // questions list.
        postThreadMessage(newThread);
        mFragmentType = FragmentType.QuestionsList;

        refreshUI();
    }

    @Override
    public void onThreadEdited(@NonNull TopicMessage newThread) {
        editThreadMessage(newThread);
        mFragmentType = FragmentType.ChatThread;

        refreshUI();
    }

    @Override
    public void onThreadDeleted(@NonNull TopicMessage deletedThread) {
        deleteThreadMessage(deletedThread);
        mFragmentType = FragmentType.QuestionsList;

        refreshUI();
    }

    /**
     * The questions list asks for this screen with its texts; the header flag is passed as false.
     */
    @Override
    public void showEmptyScreen(@NonNull String title, @NonNull String subtitle, @NonNull String description, @NonNull List<MessageListAdapterItem.SessionQAUserType> users,
                                boolean isAnonymousAllowed, @NonNull SessionQASessionsListViewModel.Type type) {
        mFragmentType = FragmentType.EmptyScreen;

        toggleUI();
        initFragment(title, subtitle, description, users, isAnonymousAllowed, type, false, "", "", "", false);
    }

    @Override
    public void closeEmptyScreenPage() {
        // Also called from onNewMessage when the first question arrives while the questions tab is
        // visible.
        mFragmentType = FragmentType.QuestionsList;

        toggleUI();
        initFragment(true);
    }

    // ---- Speaker encouragement logics ----
    @Override
    public void onEncouragementWordSubmitted() {
        mFragmentType = FragmentType.QuestionsList;

        toggleUI();
        initFragment(true);
    }

    @Override
    public void openSpeakerIntroMsgPage() {
        // Unlike the edit variant above, this one runs refreshUI and opens a blank speaker form.
        mFragmentType = FragmentType.SpeakerIntroMsg;
        refreshUI();
    }

}
