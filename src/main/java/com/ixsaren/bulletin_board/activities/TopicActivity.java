/*
 * Hosts one bulletin-board topic, or one thread inside it, and picks at runtime which fragment
 * renders it: a list view for special topic kinds, a three-tab layout for a job-posting root, a
 * slide view, or a message view. Static builders pack intent extras. initData resolves them to
 * mTopic and mThread from the local database, or starts a server sync when they are missing.
 * initUI and refreshUI then draw the title, tabs, banner, fragment and first-time popups. Local
 * broadcasts from sync tasks reload data and forward changes to the current TopicUIFragment, and
 * form activities report back through onActivityResult. On a normal exit the topic is marked read,
 * and the possibly updated topic and thread are returned as the activity result.
 */
package com.ixsaren.bulletin_board.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.fragments.AttendeeActivityRecordHolderBottomSheet;
import com.ixsaren.bulletin_board.fragments.CareerTipsPollCommentBottomSheet;
import com.ixsaren.bulletin_board.fragments.CareerTipsPollFragment;
import com.ixsaren.bulletin_board.fragments.SendMessageBottomSheet;
import com.ixsaren.bulletin_board.fragments.TopicListViewFragment;
import com.ixsaren.bulletin_board.fragments.TopicMessagesViewFragment;
import com.ixsaren.bulletin_board.fragments.TopicSlideViewFragment;
import com.ixsaren.bulletin_board.fragments.TopicUIFragment;
import com.ixsaren.bulletin_board.fragments.TopicsListFragment;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.NewMessagesTracker;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.CareerTipsTask;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.bulletin_board.tasks.IcebreakerContestTask;
import com.ixsaren.bulletin_board.tasks.ReadEbbTask;
import com.ixsaren.bulletin_board.tasks.RecordHolderTask;
import com.ixsaren.bulletin_board.utils.TopicQuestionPopup;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.event.R;
import com.ixsaren.event.fcm.PushNotificationHandler;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.UIUtil;
import com.ixsaren.util.Util;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import service.ImageSharingCoachmarkService;

public class TopicActivity
        extends BoostActivity
        implements TopicQuestionPopup.CallbackHandler,
            TopicMessagesViewFragment.Handler,
            TopicSlideViewFragment.Handler,
            TopicListViewFragment.TopicActivityHandler,
            CareerTipsPollFragment.Handler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler
{
    /**
     * Shared by every instance of the activity. Database reads such as the job-seeker check and
     * the hangout lookup run here, and their results go back through mainThreadHandler before any
     * view or fragment is touched.
     */
    private static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    /**
     * Posts work to the main looper. Background tasks use it to return to the UI thread, and the
     * record-holder result listener uses its postDelayed for the 2000 ms recheck.
     */
    private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Intent extra keys shared by the builders below, initData and callers reading this activity's
     * result. UPDATED_TOPIC, DELETED_TOPIC, UPDATED_THREAD and DELETED_THREAD are only written
     * into result intents, and TOPIC_ACTIVITY_CHILD is the tag used when replacing the container
     * fragment.
     */
    public static final String THREAD_SERIALIZED = "thread_serialized";
    public static final String EVENT_ID = "event_id";
    public static final String FORCE_PULL = "force_pull";
    public static final String IS_FROM_DEEPLINK = "is_from_deeplink";
    public static final String TOPIC_ID = "topic_id";
    public static final String THREAD_ID = "thread_id";
    public static final String MSG_ID = "msg_id";
    public static final String SHOULD_SHOW_RSVP_LIST = "should_show_rsvp_list";
    public static final String SHOULD_JOIN_MEETING = "should_join_meeting";
    public static final String SHOULD_SHOW_INVITE_PEOPLE_ACTIVITY = "should_show_invite_people_activity";
    public static final String SHOULD_SHOW_POLL_PROMPT = "should_show_poll_prompt";
    public static final String SEND_MESSAGE_SHEET_TYPE = "send_message_sheet_type";
    public static final String SHOULD_DISABLE_MEETUP_HEADER_CLICK_ACTION = "should_disable_meetup_header_click_action";
    public static final String TOPIC_SERIALIZED = "topic_serialized";
    public static final String DELETED_TOPIC = "deleted_topic";
    public static final String UPDATED_TOPIC = "updated_topic";
    public static final String UPDATED_THREAD = "updated_thread";
    public static final String DELETED_THREAD = "deleted_thread";
    public static final String SESSION_ID = "session_id";
    public static final String SESSION_QA_ENTRY_POINT_TYPE = "session_qa_entry_point_type";
    public static final String FOCUSED_POLL_ID = "focused_poll_id";
    public static final String TOPIC_TYPE = "topic_type";
    public static final String TOPIC_ACTIVITY_CHILD = "topic_activity_child";
    public static final String SHOULD_GO_TO_JOB_SEEKER = "should_go_to_job_seeker";
    public static final String JOB_CANDIDATE_MSG_SERIALIZED = "job_candidate_msg_serialized";
    /**
     * Request codes for startActivityForResult. MESSAGE_FORM_ACTIVITY and MEETUP_FORM_ACTIVITY
     * share one branch in onActivityResult, so either code gets the same edit, delete or post
     * handling of the returned message.
     */
    private static final int TOPIC_FORM_ACTIVITY = 1;
    private static final int MESSAGE_FORM_ACTIVITY = 2;
    private static final int MEETUP_FORM_ACTIVITY = 3;

    @NonNull
    String mEventID = "";
    @NonNull
    Topic mTopic = new Topic();
    @Nullable
    TopicMessage mThread = null;
    boolean mIsFromDeeplink = false;
    @Nullable
    private String mSessionID = null;
    @Nullable
    private String mSessionQAsessionName = null;
    @Nullable
    private SessionQASessionsListViewModel.Type mSessionQAEntryPointType= null;
    /**
     * Record-holder entries from the last fetchRecordHoldersInfo response. Each map is read for
     * has_answered, thread_id and record_number when deciding whether to open the record-holder
     * sheet.
     */
    @NonNull
    private ArrayList<Map<String, Object>> mRecordList = new ArrayList<>();

    // If the topic/thread cannot be found locally, initially this value is false. It should be true
    // if the topic/thread is found afterwards
    boolean mAvailableLocally = true;
    /**
     * Mirrors the persisted initial-batch flag for the event. While it is false, the progress bar
     * stays visible, the speaker meetup popup is postponed, and markTopicAsRead also clears the
     * stored initial unread count.
     */
    private boolean mInitialBatchCompleted = false;
    private boolean mShouldDisableMeetupHeaderClickAction = false;
    private boolean mShouldJoinMeeting = false;
    private boolean mShouldShowRSVPList = false;
    private boolean mShouldShowInvitePeopleActivity = false;
    private SendMessageBottomSheet.SendMessageSheetType mSheetType = null;
    private boolean mShouldShowPollPrompt = false;
    @NonNull
    private String mFocusedPollID = "";
    /**
     * Message ID from the MSG_ID extra, or empty. It is passed to the message and slide fragments,
     * and when it is non-empty on a job-posting root it makes career tips the default tab.
     */
    @NonNull
    private String mMsgIDForAutoScrolling = "";
    @NonNull
    private Map<String, String> mReadThreads = new HashMap<>();
    @NonNull
    private String mCurrentThreadIDToRead = "";
    // Should switch to the job seeker tab once the UI is set up
    private boolean mShouldGoToJobSeekerTab = false;
    @NonNull
    private String mJobCandidateMsgSerialized = "";

    // Fragments used in career chat
    @Nullable
    private Fragment mJobOpeningsListFragment = null;
    /**
     * Each career chat fragment is built on first selection of its tab and reused afterwards, so
     * switching back to a tab replaces the container with the same instance rather than a new one.
     */
    @Nullable
    private Fragment mJobSeekersListFragment = null;
    @Nullable
    private Fragment mCareerTipsMessagesFragment = null;
    @Nullable
    private Fragment mCareerTipsPollFragment = null;
    // Should show career chat bottom sheet when exit
    private boolean mShowCareerChatBottomSheetOnExit = false;

    /**
     * First hangout-type topic of the event, cached by getHangoutTopicFromDBIfNeeded. It stays
     * null until the job-seeker meetup flow looks it up, and onActivityResult only opens a new
     * hangout's detail page once it is set.
     */
    @Nullable
    private Topic mHangoutTopic = null;


    // UI
    private View mNotFound;
    private View mProgressBar;
    // For job opening tabs
    private View mTabs;
    /**
     * The selected state of these three containers records which tab is active. The switch methods
     * select one and clear the other two, and toggleTabs, initFragment, onResume and
     * markTopicAsRead read it back.
     */
    private LinearLayout mLeftTabComponent;
    private LinearLayout mCenterTabComponent;
    private LinearLayout mRightTabComponent;
    private TextView mLeftTab;
    private TextView mCenterTab;
    private TextView mRightTab;
    /**
     * Dot badges over the tabs. The left one is always hidden, while the center and right ones
     * follow unread job seekers and unread career tips.
     */
    private IxsarenNotificationBadge mLeftNewBadge;
    private IxsarenNotificationBadge mCenterNewBadge;
    private IxsarenNotificationBadge mRightNewBadge;
    private IxsarenBanner mBanner;

    /**
     * Opens a topic root from a serialized topic. initData deserializes it without a database
     * lookup, so the page shows the caller's copy until a sync broadcast reloads it.
     */
    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull String serializedTopic)
    {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_SERIALIZED, serializedTopic);
        return intent;
    }

    @NonNull
    public static Intent buildWithTopicId(@NonNull Context context,
                                          @NonNull String eventID,
                                          @NonNull String topicID) {
        // Opens a topic by ID. initData looks it up in the database, and if it is absent keeps
        // only the ID, marks the page unavailable and starts a server sync.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_ID, topicID);
        return intent;
    }

    /**
     * NOTE: topicID is only for session QA questions, should pass an empty string if it's for special
     * question entry point, in which case the topic is looked up by the session QA type.
     */
    @NonNull
    public static Intent buildForSessionQA(@NonNull Context context,
                                           @NonNull String eventID,
                                           @NonNull String topicID,
                                           @NonNull String sessionID,
                                           @NonNull SessionQASessionsListViewModel.Type type) {
        // With an empty topicID, the TOPIC_TYPE extra "session_qa" is written instead of TOPIC_ID,
        // so initData takes the first session_qa topic of the event. The entry type travels as its
        // enum name and is parsed back with valueOf.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SESSION_ID, sessionID);
        intent.putExtra(SESSION_QA_ENTRY_POINT_TYPE, type.name());
        if (topicID.isEmpty()) {
            intent.putExtra(TOPIC_TYPE, "session_qa");
        } else {
            intent.putExtra(TOPIC_ID, topicID);
        }
        return intent;
    }

    /**
     * Opens a meetup from its threadID; the topic is found from the thread when loading.
     */
    @NonNull
    public static Intent buildForMeetupFromNormalTopic(@NonNull Context context,
                                                       @NonNull String eventID,
                                                       @NonNull String threadID) {
        // Only THREAD_ID is set, so initData loads the thread first and then its topic through the
        // thread's topic ID, syncing if either row is missing.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(THREAD_ID, threadID);
        return intent;
    }

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull Topic topic,
                               @NonNull TopicMessage thread,
                               boolean shouldDisableMeetupHeaderClickAction) {
        // Both topic and thread are serialized, which is the first case initData checks. This form
        // therefore wins over any ID extras and needs no database access to show the thread.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_SERIALIZED, topic.serialize());
        intent.putExtra(THREAD_SERIALIZED, thread.serialize());
        intent.putExtra(SHOULD_DISABLE_MEETUP_HEADER_CLICK_ACTION, shouldDisableMeetupHeaderClickAction);
        return intent;
    }

    @NonNull
    public static Intent buildForMeetupReminderSendMessages(@NonNull Context context,
                                                            @NonNull String eventID,
                                                            @NonNull String topicID,
                                                            @NonNull String threadID,
                                                            @NonNull SendMessageBottomSheet.SendMessageSheetType sheetType) {
        // FORCE_PULL makes initData sync even when the rows exist locally. THREAD_ID outranks
        // TOPIC_ID in initData, so the topic is taken from the thread row, and the sheet type
        // travels as a Serializable enum read with getSerializableExtra.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(FORCE_PULL, true);
        intent.putExtra(TopicActivity.TOPIC_ID, topicID);
        intent.putExtra(TopicActivity.THREAD_ID, threadID);
        intent.putExtra(TopicActivity.SEND_MESSAGE_SHEET_TYPE, sheetType);
        return intent;
    }

    @NonNull
    public static Intent buildForMeetupReminderInviteAttendees(@NonNull Context context,
                                                               @NonNull String eventID,
                                                               @NonNull String topicID,
                                                               @NonNull String threadID) {
        // Same extras as the send-messages reminder, plus a flag that is passed to the message
        // fragment to open the invite-people screen.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(FORCE_PULL, true);
        intent.putExtra(TopicActivity.TOPIC_ID, topicID);
        intent.putExtra(TopicActivity.THREAD_ID, threadID);
        intent.putExtra(TopicActivity.SHOULD_SHOW_INVITE_PEOPLE_ACTIVITY, true);
        return intent;
    }

    @NonNull
    public static Intent buildForMeetupReminderGoToMeetup(@NonNull Context context,
                                                          @NonNull String eventID,
                                                          @NonNull String topicID,
                                                          @NonNull String threadID,
                                                          Boolean shouldShowRSVPList) {
        // Same forced sync and thread lookup as the other reminder builders, with the RSVP flag
        // read back by getBooleanExtra and defaulting to false.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(FORCE_PULL, true);
        intent.putExtra(TopicActivity.TOPIC_ID, topicID);
        intent.putExtra(TopicActivity.THREAD_ID, threadID);
        intent.putExtra(TopicActivity.SHOULD_SHOW_RSVP_LIST, shouldShowRSVPList);
        return intent;
    }

    @NonNull
    public static Intent buildForTopic(@NonNull Context context,
                                       @NonNull String eventID,
                                       @NonNull String topicID,
                                       @NonNull String messageID)
    {
        // MSG_ID is handed to the fragment for scrolling. On a job-posting root it also makes
        // initTabs select the career tips tab.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_ID, topicID);
        intent.putExtra(MSG_ID, messageID);
        return intent;
    }

    @NonNull
    public static Intent buildForThreadedTopic(@NonNull Context context,
                                               @NonNull String eventID,
                                               @NonNull String topicID,
                                               @NonNull String threadID,
                                               @NonNull String messageID)
    {
        // THREAD_ID outranks TOPIC_ID in initData, so the topic here comes from the thread's row
        // and the TOPIC_ID extra is not read.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_ID, topicID);
        intent.putExtra(THREAD_ID, threadID);
        intent.putExtra(MSG_ID, messageID);
        return intent;
    }

    // For EBB polls that used full poll flow
    @NonNull
    public static Intent buildForEbbPollWithFullPollFlow(@NonNull Context context,
                                                         @NonNull String eventID,
                                                         @NonNull String topicID,
                                                         @NonNull String pollID) {
        // FOCUSED_POLL_ID reaches the messages fragment, and on a job-posting root a non-empty
        // value selects the career tips tab first.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_ID, topicID);
        intent.putExtra(FOCUSED_POLL_ID, pollID);
        return intent;
    }

    @NonNull
    public static Intent buildForDeepLinkSpecificTopic(@NonNull Context context,
                                                       @NonNull String eventID,
                                                       @NonNull String topicID,
                                                       boolean shouldGoToJobSeeker) {
        // IS_FROM_DEEPLINK switches the speaker meetup tracking in onStart to the "email"
        // category. SHOULD_GO_TO_JOB_SEEKER makes initUI open the job seekers tab once.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(FORCE_PULL, true);
        intent.putExtra(IS_FROM_DEEPLINK, true);
        intent.putExtra(TOPIC_ID, topicID);
        intent.putExtra(SHOULD_GO_TO_JOB_SEEKER, shouldGoToJobSeeker);
        return intent;
    }

    @NonNull
    public static Intent buildForDeepLinkSpecificThread(@NonNull Context context,
                                                        @NonNull String eventID,
                                                        @NonNull String threadID) {
        // Resolved like the other THREAD_ID cases, plus a forced sync and the deep-link tracking
        // flag.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(FORCE_PULL, true);
        intent.putExtra(IS_FROM_DEEPLINK, true);
        intent.putExtra(THREAD_ID, threadID);
        return intent;
    }

    @NonNull
    public static Intent buildForDeepLinkSpecificTopicType(@NonNull Context context,
                                                           @NonNull String eventID,
                                                           @NonNull String topicType) {
        // initData selects the first topic of this type for the event. If there is none, it keeps
        // only the type on mTopic and syncs, and onEbbUpdatesReceived repeats the lookup by type.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(FORCE_PULL, true);
        intent.putExtra(IS_FROM_DEEPLINK, true);
        intent.putExtra(TOPIC_TYPE, topicType);
        return intent;
    }

    // for build a topic with job candidate and job seeker tab
    @NonNull
    public static Intent buildForJobCandidateThread(@NonNull Context context,
                                                       @NonNull String eventID,
                                                       @NonNull TopicMessage jobCandidateMsg) {
        // TOPIC_ID is the message's root ID, so the job topic opens at its root.
        // SHOULD_GO_TO_JOB_SEEKER makes initUI switch to the job seekers tab once the views exist.
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(SHOULD_GO_TO_JOB_SEEKER, true);
        intent.putExtra(TOPIC_ID, jobCandidateMsg.getRootID());
        intent.putExtra(JOB_CANDIDATE_MSG_SERIALIZED, jobCandidateMsg.serialize());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topic);

        // Receivers are registered before initData, because initData may start
        // GetAllEbbMessageTask. Broadcasts sent asynchronously through LocalBroadcastManager are
        // delivered on the main looper, after onCreate has returned and initUI has bound the
        // views.
        subForEbbUpdates();
        subForNewMessages();
        subForInterUpdates();
        subForAttendeeListUpdates();
        subForSingleInteractionUpdate();
        subForUserBlock();
        subForImageSharingCoachmarkFinish();
        initData();
        initUI();
        // Registered with this activity as lifecycle owner, so sheets opened later by popups and
        // tabs report back here.
        setUpFragmentResultListeners();
        // Show topic sharing popup if needed
        if (mTopic.getIsCreator()) {
            backgroundExecutor.execute(() -> {
                TopicsListFragment.showTopicSharingPopupsIfPossible(this, mEventID);
            });
        }
    }
    /**
     * Runs on every refreshUI. On a job-posting root, the job first-time popup is shown unless its
     * persisted flag says it already was. On a speaker-meetup root, the suggest-meetup sheet may
     * show and the question popup never does. Every other case, including all threads, builds a
     * TopicQuestionPopup with this activity as handler, and its answer comes back through
     * onPostQuestionAnswer.
     */
    private void initQuestionPopup(){
        // For job openings, should show first-time popup if in the root
        if (mTopic.getIsJobPosting() && mThread == null) {
            if (EventUtil.getHasShownJobOpeningFirstTimePopup(mEventID)) {
                return;
            }
            initJobOpeningFirstTimePopup();
        }
        // For speaker meetups, should show first-time popup if in the root
        else if (mTopic.getIsSpeakerMeetup() && mThread == null) {
            if(EventUtil.getShouldTryShowSuggestSpeakerMeetupPopup(mEventID)){
                initSpeakerMeetupFirstTimePopup();
            }
            return;
        }
        else {
            new TopicQuestionPopup(this, mEventID, mTopic, mThread).withHandler(this).show();
        }

    }

    @Override
    protected void onStart() {
        // The first matching branch wins. A threaded speaker meetup opened from a deep link logs
        // only the "email" detail event. The relconf branch catches roots and threads alike before
        // the carpool checks.
        super.onStart();

        // Add tracking
        if (mThread != null && mTopic.getIsJobPosting()) {
            Tracking.trackScreenView("Ebb Job Post Detail View");

        } else if (mThread != null && mTopic.getIsHangout()) {
            Tracking.trackScreenView("Ebb Hangout Detail View");

        } else if (mThread != null && mTopic.getIsSpeakerMeetup()) {
            if (mIsFromDeeplink) {
                Tracking.GATrackWithCustomCategory("email", "speaker_meetups_view_detail", mEventID);
            } else {
                Tracking.GATrackWithCustomCategory("list", "speaker_meetups_view_detail", mEventID);
            }

        } else if (mTopic.getIsSpeakerMeetup()) {
            if (mIsFromDeeplink) {
                Tracking.GATrackWithCustomCategory("email", "speaker_meetups_view_list", mEventID);
            } else {
                Tracking.GATrackWithCustomCategory("info", "speaker_meetups_view_list", mEventID);
            }

        } else if (mTopic.getIsRelConf()) {
            Tracking.GATrackWithoutCategory("relconf_topic_view", mEventID);

        } else if (mThread != null && mTopic.getIsAirportRideShare()) {
            Tracking.trackScreenView("Ebb Carpool Detail View");

        } else if (mTopic.getIsAirportRideShare()) {
            Tracking.trackScreenView("Ebb Carpool List View");

        } else {
            Tracking.trackScreenView("Ebb Topic Detail View");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clear notification when switching tabs or page changes
        String msgRootID = mTopic.getID();
        // The notification key combines the topic ID, the thread ID (empty at the root) and a tab
        // marker. The marker is "jobposting" for the left tab, "job_candidate" for the center tab,
        // and empty for the right tab or any non-job topic; the notification filed under that key
        // is cleared.
        String msgID = mThread != null ? mThread.getID() : "";
        String specialInfo = "";
        if (mTopic.getIsJobPosting()) {
            if (mLeftTabComponent.isSelected()) {
                specialInfo = "jobposting";
            } else if (mCenterTabComponent.isSelected()) {
                specialInfo = "job_candidate";
            }
        }
        PushNotificationHandler.clearNotification(this, PushNotificationHandler.getNotificationKey(msgRootID, msgID, specialInfo));
    }

    @Override
    public void onDestroy() {
        // Mirrors the seven subscriptions made in onCreate, so a receiver added there needs its
        // unsubscribe call here. The keyboard is hidden before super.onDestroy.
        unsubForEbbUpdates();
        unsubForNewMessages();
        unsubForInterUpdates();
        unsubForAttendeeListUpdates();
        unsubForSingleInteractionUpdate();
        unsubForUserBlock();
        unsubForImageSharingCoachmarkFinish();
        KeyboardUtil.hideKeyboard(TopicActivity.this);
        super.onDestroy();
    }

    // ----------------------------------------------- Subscriptions -----------------------------------------------
    private void subForEbbUpdates() {
        // Each subscription registers one receiver for one action with the LocalBroadcastManager
        // of this activity. The matching unsub method is called from onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_all_ebb_messages_task_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(getAllEbbMessagesReceiver, filter);
    }
    private void subForInterUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_threads_interactions_task_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(onInterUpdatesReceiver, filter);
    }
    private void subForNewMessages() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("brodcast_ebb_new_msg");
        LocalBroadcastManager.getInstance(this).registerReceiver(onNewMessageReceiver, filter);
    }
    private void subForAttendeeListUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(onAttendeeListUpdateReceiver, filter);
    }
    private void subForSingleInteractionUpdate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_single_ebb_interaction");
        LocalBroadcastManager.getInstance(this).registerReceiver(onSingleInteractionUpdateReceiver, filter);
    }
    private void subForUserBlock() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_user_is_blocked");
        LocalBroadcastManager.getInstance(this).registerReceiver(userBlockedReceiver, filter);
    }
    private void subForImageSharingCoachmarkFinish() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcast_finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(imageSharingCoachmarkFinished, filter);
    }
    private void unsubForAttendeeListUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onAttendeeListUpdateReceiver);
    }
    private void unsubForEbbUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getAllEbbMessagesReceiver);
    }
    private void unsubForNewMessages() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNewMessageReceiver);
    }
    private void unsubForInterUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onInterUpdatesReceiver);
    }
    private void unsubForSingleInteractionUpdate() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onSingleInteractionUpdateReceiver);
    }
    private void unsubForUserBlock() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userBlockedReceiver);
    }
    private void unsubForImageSharingCoachmarkFinish() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imageSharingCoachmarkFinished);
    }

    /**
     * Returns the fragment in the container if it is a TopicUIFragment. Otherwise, returns null.
     */
    @Nullable
    private TopicUIFragment getFragment() {
        // The container may hold a CareerTipsPollFragment or a plain placeholder Fragment on the
        // career tips tab. For anything that is not a TopicUIFragment, callers get null and skip
        // their refresh.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if(fragment instanceof TopicUIFragment){
            return  (TopicUIFragment) fragment;
        }
        return null;
    }

    private final BroadcastReceiver getAllEbbMessagesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each receiver checks the action again and passes the whole intent to its handler,
            // which applies its own event and topic filters.
            if ("get_all_ebb_messages_task_result".equalsIgnoreCase(intent.getAction())) {
                onEbbUpdatesReceived(intent);
            }
        }
    };

    private final BroadcastReceiver onInterUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("get_threads_interactions_task_result".equalsIgnoreCase(intent.getAction())) {
                onInterUpdatesReceived(intent);
            }
        }
    };

    private final BroadcastReceiver onNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("brodcast_ebb_new_msg".equalsIgnoreCase(intent.getAction())) {
                onNewMessage(intent);
            }
        }
    };

    private final BroadcastReceiver onAttendeeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT.equals(intent.getAction())) {
                onAttendeeListUpdates(intent);
            }
        }
    };

    private final BroadcastReceiver onSingleInteractionUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("broadcast_single_ebb_interaction".equalsIgnoreCase(intent.getAction())) {
                onSingleInterUpdateReceived(intent);
            }
        }
    };

    private final BroadcastReceiver userBlockedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("broadcast_user_is_blocked".equalsIgnoreCase(intent.getAction())) {
                // On a block broadcast the fragment reloads its messages through
                // onMessagesUpdated. No event or topic filter is applied.
                TopicUIFragment frag = getFragment();
                if (frag != null) {
                    frag.onMessagesUpdated();
                }
            }
        }
    };

    private final BroadcastReceiver imageSharingCoachmarkFinished = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("broadcast_finish".equalsIgnoreCase(intent.getAction())) {
                onImageSharingCoachmarkFinished(intent);
            }
        }
    };

    // Launches the job candidate form; on success switches to the job seeker tab
    ActivityResultLauncher<Intent> launchJobCandidateFormActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                // Only RESULT_OK counts, and it always switches to the job seekers tab. A null
                // result intent skips the meetup sheet check, and so does an edit result.
                if (result.getResultCode() == RESULT_OK) {
                    switchToJobSeekerTab();

                    Intent resultIntent = result.getData();
                    // if user didn't click on edit, check if we should display the attendee prompt
                    if (resultIntent != null && !resultIntent.getBooleanExtra("JobCandidateFormActivity.result_is_edit", false)) {
                        displayJobSeekerMeetupSheetIfPossible();
                    }
                }
            });

    // ----------------------------------------------- Callbacks -----------------------------------------------
    // An attendee list update has been fetched from server.
    private void onAttendeeListUpdates(Intent intent) {
        // Updates are not what we're looking for.
        if (!mTopic.getEventID().equals(intent.getStringExtra(GetAttendeeListTask.EVENT_ID))
                || !intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false)
                || !intent.getBooleanExtra(GetAttendeeListTask.ATTENDEES_UPDATES, false)
                || !intent.getBooleanExtra(GetAttendeeListTask.IS_ALL_ATTENDEES_LOADED, false)) {
            // Any failed check returns. The event must match, the task must have succeeded,
            // reported attendee updates and loaded the whole list, so partial pages never reach
            // the fragment.
            return;
        }

        // Refresh the fragment to render the parsed attendee list.
        TopicUIFragment frag = getFragment();
        if (frag != null) {
            frag.onAttendeesUpdated();
        }
    }
    // A batch of interactions has been fetched from server.
    private void onInterUpdatesReceived(Intent intent) {
        // Passes only for this event's successful results that carry message or topic updates. For
        // example, a success with both update flags false returns without touching the fragment.
        if (!mTopic.getEventID().equals(intent.getStringExtra("event_id"))
                || !intent.getBooleanExtra("success", false)
                || (!intent.getBooleanExtra("has_messages_updates", false)
                    && !intent.getBooleanExtra("has_topics_updates", false))
                ) {
            return;
        }

        TopicUIFragment frag = getFragment();
        if (frag != null) {
            frag.onInteractionsUpdated();
        }
    }

    // A single interaction has been updated
    private void onSingleInterUpdateReceived(Intent intent) {
        // Both event and topic must match, so interaction updates on other topics of the same
        // event are ignored. The message ID is forwarded as read from the extra.
        if (!mTopic.getEventID().equals(intent.getStringExtra("ebb_event_id"))
                || !mTopic.getID().equals(intent.getStringExtra("ebb_topic_id"))) {
            return;
        }

        TopicUIFragment frag = getFragment();
        if (frag != null) {
            frag.onSingleInteractionUpdated(intent.getStringExtra("ebb_message_id"));
        }
    }
    // A new message has been broadcast. If it belongs to the current topic or thread, pass it to the fragment.
    private void onNewMessage(Intent intent) {
        // Broadcasts without a serialized message are ignored.
        if(!intent.hasExtra("ebb_message")){
            return;
        }
        TopicMessage msg = new TopicMessage();
        msg.deserialize(intent.getStringExtra("ebb_message"));
        // The message must be a direct child of what is shown: the thread's ID when threaded,
        // otherwise the topic's ID, compared ignoring case. A reply inside some thread of this
        // topic does not pass at the root. After forwarding, the topic is marked unread and the
        // job badges are recomputed.
        if (!msg.getParentID().equalsIgnoreCase(mThread != null ? mThread.getID() : mTopic.getID())) {
            return;
        }
        TopicUIFragment frag = getFragment();
        if (frag != null) {
            frag.onNewMessageReceived(msg);
        }
        markTopicAsUnread();
        updateCenterNewBadge();
        updateRightNewBadge();
    }
    // Ebb topics/messages have been synced; reload the topic and thread from the database.
    private void onEbbUpdatesReceived(final Intent intent) {
        // Update mTopic and mThread
        boolean isThreaded = mThread != null;
        // The thread is reloaded first so its topic ID can seed the topic lookup. A missing
        // database row keeps the current in-memory copy.
        TopicMessage thread = isThreaded ? TopicMessageDAO.getInstance().get(mThread.getID()) : null;
        if (thread != null) {
            mThread = thread;
        }
        Topic topic = isThreaded ? TopicDAO.getInstance().getWithInteractions(mThread.getTopicID()) : null;
        // A known topic ID overrides the thread-based lookup. A placeholder holding only a type,
        // from TOPIC_TYPE, resolves to the first topic of that type, which is how a page opened
        // before sync finds its topic.
        if (!mTopic.getID().isEmpty()) {
            topic = TopicDAO.getInstance().getWithInteractions(mTopic.getID());
        } else if (!mTopic.getType().isEmpty()) { // Ebb type
            List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, mTopic.getType());
            if (!topics.isEmpty()) {
                topic = topics.get(0);
            }
        }
        if (topic != null) {
            mTopic = topic;
        }

        // Availability
        mAvailableLocally = isThreaded ? (thread != null && topic != null) : topic != null;
        // Availability was recomputed just above: a threaded page needs both rows, a root page
        // only the topic. While the download runs, the initial-batch flag is left alone;
        // afterwards it is read from storage until it becomes true, and then it is no longer
        // reread.
        if (GetAllEbbMessageTask.isExecutingForEvent(mEventID)) {
            // shouldn't show empty screen when downloading messages
        } else if(!mInitialBatchCompleted){
            mInitialBatchCompleted = BatchUtil.getEbbInitialBatchCompleted(mEventID);
        }

        boolean topicsUpdated = intent.getBooleanExtra("topics_updated", false);
        boolean messagesUpdated = intent.getBooleanExtra("messages_updated", false);

        // If new messages or topics have been fetched from server, we should get new data from
        // database and refresh UI.
        TopicUIFragment fragment = null;
        // The fragment is refreshed only when the broadcast reports new topics or messages, and
        // onTopicUpdated runs only when a topic row was found.
        if (topicsUpdated || messagesUpdated) {
            fragment = getFragment();
            if(fragment != null) {
                fragment.onMessagesUpdated();
                if (topic != null) {
                    fragment.onTopicUpdated(mTopic);
                }
            }
        }

        // Runs on every broadcast, so a page that started unavailable gets its title, tabs and
        // first fragment once the rows arrive.
        refreshUI();

        markTopicAsUnread();

        // Extra info is fetched only when the data is local and messages actually changed. This
        // covers pages that skipped the fetch in initData.
        if (mAvailableLocally && messagesUpdated) {
            fetchAdditionalInfoIfNeeded();
        }
    }

    private void onImageSharingCoachmarkFinished(Intent intent){
        if(!intent.hasExtra("broadcast_extra_type")){
            return;
        }
        // The extra holds an enum name parsed with valueOf. Only the two attendee-activity record
        // types react, and they force a record-holder sheet check.
        ImageSharingCoachmarkViewModel.Type type = ImageSharingCoachmarkViewModel.Type.
                valueOf(intent.getStringExtra("broadcast_extra_type"));
        switch (type){
            case AttendeeActivityRecord:
            case AttendeeActivityRecordReturningUsers:
                onAttendeeActivityRecordImageSharingCoachmarkFinished();
                break;
        }
    }

    // ----------------------------------------------- UI -----------------------------------------------
    private void initData() {
        Intent intent = getIntent();
        // The extras are checked in a fixed order, and only the first one present is used:
        // serialized thread with topic, serialized topic, THREAD_ID, TOPIC_ID, then TOPIC_TYPE.
        // For example, buildForThreadedTopic sets TOPIC_ID and THREAD_ID, and the topic comes from
        // the thread row. Each lookup that misses sets mAvailableLocally to false and starts a
        // sync.
        if(intent.hasExtra(EVENT_ID)){
            mEventID = intent.getStringExtra(EVENT_ID);
        }
        // The threaded form reads TOPIC_SERIALIZED too; the builder that sets THREAD_SERIALIZED
        // also sets it.
        if (intent.hasExtra(THREAD_SERIALIZED)) { // For threaded topic
            mThread = new TopicMessage();
            mThread.deserialize(intent.getStringExtra(THREAD_SERIALIZED));
            mTopic.deserialize(intent.getStringExtra(TOPIC_SERIALIZED));
        } else if (intent.hasExtra(TOPIC_SERIALIZED)) {
            mTopic.deserialize(intent.getStringExtra(TOPIC_SERIALIZED));
        } else if (intent.hasExtra(THREAD_ID)) {
            mThread = TopicMessageDAO.getInstance().get(intent.getStringExtra(THREAD_ID));
            if (mThread == null) {
                // Thread is not available locally, build a dummy one instead and fetch from server
                mThread = new TopicMessage();
                mThread.setID(intent.getStringExtra(THREAD_ID));
                mAvailableLocally = false;
                syncWithServer();
            } else {
                Topic topic = TopicDAO.getInstance().getWithInteractions(mThread.getTopicID());
                if (topic == null) {
                    // Topic is not available locally, build a dummy one instead and fetch from server
                    mTopic.setID(mThread.getTopicID());
                    mAvailableLocally = false;
                    syncWithServer();
                } else {
                    mTopic = topic;
                }
            }
        } else if (intent.hasExtra(TOPIC_ID)) {
            Topic topic = TopicDAO.getInstance().getWithInteractions(intent.getStringExtra(TOPIC_ID));
            if (topic == null) {
                // Topic is not available locally, build a dummy one instead and fetch from server
                mTopic.setID(intent.getStringExtra(TOPIC_ID));
                mAvailableLocally = false;
                syncWithServer();
            } else {
                mTopic = topic;
            }
        } else if (intent.hasExtra(TOPIC_TYPE)) {
            // Ebb
            List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, intent.getStringExtra(TOPIC_TYPE));
            if (topics.isEmpty()) {
                mTopic.setType(intent.getStringExtra(TOPIC_TYPE));
                mAvailableLocally = false;
                syncWithServer();
            } else {
                mTopic = topics.get(0);
            }
        }
        // safeGet turns a missing extra into an empty string, which keeps the NonNull fields
        // valid.
        mMsgIDForAutoScrolling = ParsingUtil.safeGet(intent.getStringExtra(MSG_ID), "");
        mInitialBatchCompleted = BatchUtil.getEbbInitialBatchCompleted(mEventID);
        // The flag is written back as false on this activity's intent, so a later read of the same
        // intent does not sync again.
        if (intent.getBooleanExtra(FORCE_PULL, false)) {
            intent.putExtra(FORCE_PULL, false);
            syncWithServer();
        }
        mIsFromDeeplink = intent.getBooleanExtra(IS_FROM_DEEPLINK, false);
        // Interactions are fetched for any thread and for the topic kinds listed here. A plain
        // root topic skips this fetch.
        if (mThread != null
                || mTopic.getIsJobPosting()
                || mTopic.getIsHangout()
                || mTopic.getIsSpeakerMeetup()
                || mTopic.getIsRelConf()
                || mTopic.getIsAirportRideShare()
                || mTopic.getIsArticleSharing()
                || mTopic.getIsIceBreaker()
                || mTopic.getIsExhibPromo()
                || mTopic.getIsSessionQA()
                || mTopic.getIsAttendeeActivities()) {
            GetEbbInteractionsTask.executeForEvent(mEventID);
        }

        // The session title feeds the page title, and a missing session leaves it null. The entry
        // type defaults to Normal and is parsed by enum name. Both fields are set only when the
        // topic is already known as session QA at this point.
        if (mTopic.getIsSessionQA()) {
            mSessionID = ParsingUtil.safeGet(intent.getStringExtra(SESSION_ID), "");
            Session session = SessionsDAO.getInstance().get(mSessionID);
            if (session != null) {
                mSessionQAsessionName = session.getTitle();
            }
            String entryPointType = ParsingUtil.safeGet(intent.getStringExtra(SESSION_QA_ENTRY_POINT_TYPE), SessionQASessionsListViewModel.Type.Normal.name());
            mSessionQAEntryPointType =  SessionQASessionsListViewModel.Type.valueOf(entryPointType);
        }

        // Skipped when the rows are not local. onEbbUpdatesReceived calls it once a sync brings
        // messages.
        if (mAvailableLocally) {
            fetchAdditionalInfoIfNeeded();
        }

        // Launch options stored for initFragment, which passes them to
        // TopicMessagesViewFragment.build. initData runs before initUI, so they are set before any
        // fragment is built.
        mShouldDisableMeetupHeaderClickAction = intent.getBooleanExtra(SHOULD_DISABLE_MEETUP_HEADER_CLICK_ACTION, false);
        mShouldShowRSVPList = intent.getBooleanExtra(SHOULD_SHOW_RSVP_LIST, false);
        mShouldShowInvitePeopleActivity = intent.getBooleanExtra(SHOULD_SHOW_INVITE_PEOPLE_ACTIVITY, false);
        mSheetType = (SendMessageBottomSheet.SendMessageSheetType) intent.getSerializableExtra(SEND_MESSAGE_SHEET_TYPE);
        mShouldJoinMeeting = intent.getBooleanExtra(SHOULD_JOIN_MEETING, false);
        mShouldShowPollPrompt = intent.getBooleanExtra(SHOULD_SHOW_POLL_PROMPT, false);
        mFocusedPollID = ParsingUtil.safeGet(intent.getStringExtra(FOCUSED_POLL_ID), "");
        mShouldGoToJobSeekerTab = intent.getBooleanExtra(SHOULD_GO_TO_JOB_SEEKER, false);
        mJobCandidateMsgSerialized = ParsingUtil.safeGet(intent.getStringExtra(JOB_CANDIDATE_MSG_SERIALIZED), "");

    }

    private void initUI() {
        // The views must be bound before refreshUI, which reads the tab selection and the banner
        // and empty-state views.
        mNotFound = findViewById(R.id.not_found);
        mProgressBar = findViewById(R.id.progress_bar);
        mTabs = findViewById(R.id.tabs);
        mLeftTabComponent = findViewById(R.id.left_tab_component);
        mCenterTabComponent = findViewById(R.id.center_tab_component);
        mRightTabComponent = findViewById(R.id.right_tab_component);
        mLeftTab = findViewById(R.id.left_tab);
        mCenterTab = findViewById(R.id.center_tab);
        mRightTab = findViewById(R.id.right_tab);
        mLeftNewBadge = findViewById(R.id.left_tab_new_count);
        mCenterNewBadge = findViewById(R.id.center_tab_new_count);
        mRightNewBadge = findViewById(R.id.right_tab_new_count);
        mBanner = findViewById(R.id.wb_banner);
        refreshUI();

        // should show job seeker tab after knowing if one's form is saved
        if (mShouldGoToJobSeekerTab) {
            switchToJobSeekerTab();
            // Set the flag to false to prevent it from going to the job seeker tab again if the page refreshed
            mShouldGoToJobSeekerTab = false;
        }
        // Back presses and the Up button both go through handleTopicExit, so the read marking and
        // the result intent happen on either path.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleTopicExit();
            }
        });
    }

    private void handleTopicExit() {
        // On a job-posting root where the career chat tab was never viewed and the poll popup is
        // not hidden, the job-seeker check runs in the background. A job seeker gets the career
        // tips comment sheet instead of leaving, and mShowCareerChatBottomSheetOnExit tells the
        // sheet's result listener to finish or switch tabs. Anyone else leaves through
        // setResultAndFinish(false).
        if (mTopic.getIsJobPosting() && mThread == null &&
                !EventUtil.getCareerTipsHasViewedCareerChatTab(mEventID) &&
                !EventUtil.shouldHideCareerTipsPollPopup(mEventID)) {
            backgroundExecutor.execute(() -> {
                boolean isMyselfJobSeeker = TopicMessageDAO.getInstance().getIsMyselfJobSeeker(mTopic.getID());
                mainThreadHandler.post(() -> {
                    // The activity may have finished while the query ran, so nothing is shown in
                    // that case.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (isMyselfJobSeeker) {
                        mShowCareerChatBottomSheetOnExit = true;
                        // The tag check stops a second sheet from being added when back is pressed
                        // again while one is showing. commitAllowingStateLoss tolerates a state
                        // that was already saved.
                        if (getSupportFragmentManager().findFragmentByTag("CareerTipsPollCommentBottomSheet") == null) {
                            CareerTipsPollCommentBottomSheet sheet = CareerTipsPollCommentBottomSheet.Companion.build(mTopic.getEventID(), mTopic.getID());
                            getSupportFragmentManager().beginTransaction().add(sheet, "CareerTipsPollCommentBottomSheet").commitAllowingStateLoss();
                        }
                    } else {
                        setResultAndFinish(false);
                    }
                });
            });
        } else {
            setResultAndFinish(false);
        }
    }

    private void refreshUI() {
        // Title precedence, first match wins: not found when unavailable and no download runs,
        // loading while one runs, then the thread titles, then root titles for session QA, the
        // icebreaker contest and attendee activities, and otherwise the topic's own title. The
        // empty state, tabs, banner, fragment and question popup are then redone, so every call
        // may show popups again, subject to their own persisted flags.
        boolean isThreaded = mThread != null;
        boolean isExecuting = GetAllEbbMessageTask.isExecutingForEvent(mEventID);
        // Title
        if (!mAvailableLocally && !isExecuting) {
            setTitle(getString(R.string.not_found));
        } else if (!mAvailableLocally) {
            setTitle(getString(R.string.topic_loading));
        } else if (isThreaded && mTopic.getIsJobPosting()) {
            setTitle(getString(R.string.job_opening_details));
        } else if (isThreaded && (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup())) {
            setTitle(getString(R.string.hangout_details));
        } else if (isThreaded && mTopic.getIsRelConf()) {
            setTitle(getString(R.string.relconf_details));
        } else if (!isThreaded && mTopic.getIsSessionQA()) {
            setTitle(getString(R.string.home_sessionQA_list_title, mSessionQAsessionName));
        } else if (!isThreaded && mTopic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID)){
            setTitle(getString(R.string.icebreakerContest_title));
        } else if (!isThreaded && mTopic.getIsAttendeeActivities()){
            setTitle(getString(R.string.recordHolders_title));
        } else {
            this.setTitle(mTopic.getTitle());
        }
        // Empty views
        toggleEmptyMsgListView();
        // initTabs ends in toggleTabs, which itself calls initFragment, so on a job-posting root
        // the fragment is set twice per refresh.
        initTabs();
        if (mTopic.getIsAnnouncement()){ initNotificationBanner(); }
        initFragment();

        initQuestionPopup();
    }

    private void toggleEmptyMsgListView() {
        // There are three states. Unavailable and idle shows only the not-found view. Unavailable
        // and downloading shows the spinner. Available shows the spinner until the initial batch
        // is complete, and nothing after that.
        boolean isExecuting = GetAllEbbMessageTask.isExecutingForEvent(mEventID);
        // If messages list is empty and no messages currently exists, should display an empty msg list view.
        if (!mAvailableLocally && !isExecuting) {
            mNotFound.setVisibility(View.VISIBLE);
        } else {
            mNotFound.setVisibility(View.GONE);
        }

        // If messages list is empty and messages are currently downloading, should display loading indicator.
        if ((!mAvailableLocally && isExecuting) || !mInitialBatchCompleted) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the initial local messages are not found, and asks the server for updates.
     */
    private void syncWithServer() {
        // No callback is passed. Data is reloaded when the ebb update receivers fire.
        GetAllEbbMessageTask.executeForEvent(mEventID);
    }

    private void fetchAdditionalInfoIfNeeded() {
        // For ice breaker posts, fetch ranking data
        if (mTopic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
            fetchIcebreakerContestRankings();
        }
        // For job opening, fetch career tips info if it is creator's post or ebb. Note job opening and community poll share career tips info
        else if (((mTopic.getIsJobPosting() && mThread == null) || mTopic.getIsCommunityPoll())
                && !EventUtil.getCareerTipsHasFetchedFromServer(mTopic.getEventID())) {
            fetchCareerTipsInfo();
        }
        // For attendee activity, fetchRecordHoldersInfo.
        else if (mTopic.getIsAttendeeActivities()) {
            fetchRecordHoldersInfo();
        }
    }

    private void fetchIcebreakerContestRankings() {
        IcebreakerContestTask.INSTANCE.getIcebreakerContestRankings(mEventID, new IcebreakerContestTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // Show the top icebreaker popup if the user's icebreaker is ranked
                if (EventUtil.getHasIcebreakerPosted(mEventID) && !EventUtil.getHasShownTopIcebreakerPopup(mEventID)) {
                    // The response map is ignored, and the ranked message ID and rank are read
                    // from EventUtil. The popup needs a positive rank and a non-empty ID, and it
                    // is only considered if the user posted an icebreaker and has not yet seen it.
                    String newestRankedMsgID = EventUtil.getIcebreakerContestRankedAttendeeMyselfMsgID(mEventID);
                    int newestRank = EventUtil.getIcebreakerContestRankedAttendeeRank(mEventID, newestRankedMsgID);
                    if (newestRank > 0 && !newestRankedMsgID.isEmpty()) {
                        ImageSharingCoachmarkService.Companion.showPopupPageForTopIcebreaker(TopicActivity.this, false, mEventID, newestRank, newestRankedMsgID);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable String backendErrCode, @Nullable String backendErrMsg) {
                // Failures from all three fetches go to broadcastBackendFailure with the backend
                // code and message.
                broadcastBackendFailure(backendErrCode, backendErrMsg);
            }
        });
    }

    private void fetchCareerTipsInfo() {
        CareerTipsTask.INSTANCE.getCareerTipsInfo(mTopic.getEventID(), new CareerTipsTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // Refresh career tips tab here because it requires the fetched info
                refreshUI();
                // load messages again in fragment
                TopicUIFragment fragment = getFragment();
                if(fragment != null) {
                    fragment.onMessagesUpdated();
                }
            }

            @Override
            public void onFailure(@Nullable String backendErrCode, @Nullable String backendErrMsg) {
                broadcastBackendFailure(backendErrCode, backendErrMsg);
            }
        });
    }

    private void fetchRecordHoldersInfo() {
        RecordHolderTask.INSTANCE.getMyInfo(mTopic.getEventID(), new RecordHolderTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // The new list replaces any earlier one. A missing "list" key gives an empty list,
                // and showRecordHolderPopupIfPossible then returns at once.
                mRecordList = new ArrayList<>(ParsingUtil.safeGetArrayMap(response,"list", new ArrayList<>()));
                // The initial load for the page, don't force the popup
                showRecordHolderPopupIfPossible(false);
            }

            @Override
            public void onFailure(@Nullable String backendErrCode, @Nullable String backendErrMsg) {
                broadcastBackendFailure(backendErrCode, backendErrMsg);
            }
        });
    }

    private void initTabs() {
        // Tabs appear only on an available job-posting root. When no tab is selected yet, career
        // tips opens if a poll ID or message ID was passed, and job openings opens otherwise. An
        // existing selection survives refreshes, while the listeners are reattached on every call.
        if (!mAvailableLocally || !mTopic.getIsJobPosting() || mThread != null) {
            mTabs.setVisibility(View.GONE);
            return;
        }
        mTabs.setVisibility(View.VISIBLE);
        if (!mLeftTabComponent.isSelected()
                && !mCenterTabComponent.isSelected()
                && !mRightTabComponent.isSelected()) {
            // Open job topic and there is a focused poll id or a specified message id, go to career tips page
            if (mTopic.getIsJobPosting() && mThread == null &&
                    (!mFocusedPollID.isEmpty() || !mMsgIDForAutoScrolling.isEmpty())) {
                mRightTabComponent.setSelected(true);
            } else {
                // By default, show job openings page
                mLeftTabComponent.setSelected(true);
            }
        }

        if (mTopic.getIsJobPosting()) {
            mLeftTab.setText(R.string.ebb_jobOpenings_title);
            mCenterTab.setText(R.string.ebb_jobSeekers_title);
            mRightTab.setText(R.string.ebb_careerTips_title);
        }
        // For job postings, the switch methods also clear the badge count of the tab being left.
        // Otherwise the tab is selected directly and restyled.
        mLeftTabComponent.setOnClickListener(view -> {
            if (mTopic.getIsJobPosting()) {
                switchToJobPostingTab();
            } else {
                mLeftTabComponent.setSelected(true);
                mCenterTabComponent.setSelected(false);
                mRightTabComponent.setSelected(false);
                toggleTabs();
            }
        });
        mCenterTabComponent.setOnClickListener(view -> {
            if (mTopic.getIsJobPosting()) {
                switchToJobSeekerTab();
                Tracking.GATrackMessage("click_job_seeker", mEventID);
                Tracking.GATrackWithCustomCategory("tab", "job_seeker_list", mEventID);
            } else {
                mLeftTabComponent.setSelected(false);
                mCenterTabComponent.setSelected(true);
                mRightTabComponent.setSelected(false);
                toggleTabs();
            }
        });
        mRightTabComponent.setOnClickListener(view -> {
            if (mTopic.getIsJobPosting()) {
                switchToCareerTipsTab();
            } else {
                mLeftTabComponent.setSelected(false);
                mCenterTabComponent.setSelected(false);
                mRightTabComponent.setSelected(true);
                toggleTabs();
            }
        });
        toggleTabs();
    }
    /**
     * Finds the selected tab and styles it with the event header color, or with the default color
     * if parsing fails. With no selected tab it returns before any styling, title, badge or
     * fragment change.
     */
    private void toggleTabs() {
        // We toggle among `tabs`; we need the corresponding view objects.
        List<LinearLayout> tabsComponents = Arrays.asList(mLeftTabComponent, mCenterTabComponent, mRightTabComponent);
        List<TextView> tabsViewObjs = Arrays.asList(mLeftTab, mCenterTab, mRightTab);

        // Background of each tab when that tab is selected
        List<Drawable> bgWhenTabsSelected = Arrays.asList(
                ContextCompat.getDrawable(this, R.drawable.shape_round_rectangle_bg_white_left_radius),
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_bg_white_no_radius),
                ContextCompat.getDrawable(this, R.drawable.shape_round_rectangle_bg_white_right_radius)
        );
        // Each list holds the backgrounds for the two other tabs in left-to-right order. For
        // example, with the center tab selected (index 1), the left tab gets the left-radius
        // border and the right tab gets the right-radius border.
        List<Drawable> leftSelectedBgForOtherTabs = Arrays.asList(
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_border_white_no_radius),
                ContextCompat.getDrawable(this, R.drawable.border_rectangle_white_right_radius)
        );
        List<Drawable> centerSelectedBgForOtherTabs = Arrays.asList(
                ContextCompat.getDrawable(this, R.drawable.border_rectangle_white_left_radius),
                ContextCompat.getDrawable(this, R.drawable.border_rectangle_white_right_radius)
        );
        List<Drawable> rightSelectedBgForOtherTabs = Arrays.asList(
                ContextCompat.getDrawable(this, R.drawable.border_rectangle_white_left_radius),
                ContextCompat.getDrawable(this, R.drawable.shape_rectangle_border_white_no_radius)
        );

        // `bgForOtherTabs.get(i)` holds the backgrounds of the other tabs
        // when the `i`-th tab is selected.
        List<List<Drawable>> bgForOtherTabs = Arrays.asList(
                leftSelectedBgForOtherTabs,
                centerSelectedBgForOtherTabs,
                rightSelectedBgForOtherTabs
        );

        // Index of the first selected container, or -1 when none is selected.
        int index = -1;
        for (int i=0; i<tabsComponents.size(); ++i){
            if (tabsComponents.get(i).isSelected()) {
                index = i;
                break;
            }
        }
        if (index == -1) { return; }

        LinearLayout tabComponentWhenTabSelected = tabsComponents.get(index);
        TextView tabTextWhenTabSelected = tabsViewObjs.get(index);
        Drawable bgForThisTabWhenTabSelected = bgWhenTabsSelected.get(index);

        // The tab components and texts that are not selected
        List<LinearLayout> tabComponentsWhenOtherTabsSelected = new ArrayList<>();
        List<TextView> tabViewObjsWhenOtherTabsSelected = new ArrayList<>();
        // Unselected tabs are collected in left-to-right order, so their positions line up with
        // the entries of bgForOtherTabs.get(index).
        for(int i=0; i < tabsComponents.size(); i++) {
            if(i != index) {
                tabComponentsWhenOtherTabsSelected.add(tabsComponents.get(i));
                tabViewObjsWhenOtherTabsSelected.add(tabsViewObjs.get(i));
            }
        }
        List<Drawable> bgForOtherTabsWhenThisTabSelected = bgForOtherTabs.get(index);

        // An empty header color string skips styling entirely and keeps the current tab colors.
        // Only an exception, such as an unparsable string passed to Color.parseColor, falls back
        // to the default color.
        try {
            String headerColorStr = EventUtil.getEventHeaderColor(mEventID);
            if (!headerColorStr.isEmpty()) {
                int headerColor = Color.parseColor(headerColorStr);
                applyToggleColor(
                        headerColor,
                        tabComponentWhenTabSelected, tabComponentsWhenOtherTabsSelected,
                        tabTextWhenTabSelected, tabViewObjsWhenOtherTabsSelected,
                        bgForThisTabWhenTabSelected, bgForOtherTabsWhenThisTabSelected
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            applyDefaultToggleColor(
                    tabComponentWhenTabSelected, tabComponentsWhenOtherTabsSelected,
                    tabTextWhenTabSelected, tabViewObjsWhenOtherTabsSelected,
                    bgForThisTabWhenTabSelected, bgForOtherTabsWhenThisTabSelected
            );
        }

        // Title
        if (mTopic.getIsJobPosting()) {
            // On job topics the page title names the active tab. Other topics use the selected
            // tab's text.
            if (mLeftTabComponent.isSelected()) {
                setPageTitle(getString(R.string.ebb_jobOpenings_title));
            } else if (mCenterTabComponent.isSelected()) {
                setPageTitle(getString(R.string.ebb_jobSeekers_title));
            } else {
                setPageTitle(getString(R.string.ebb_careerTips_title));
            }
        } else {
            setPageTitle(tabTextWhenTabSelected.getText().toString());
        }

        // Badges are recomputed on every toggle, and then the fragment is swapped to match the
        // selection.
        updateLeftNewBadge();
        updateCenterNewBadge();
        updateRightNewBadge();

        // Fragment
        initFragment();
    }
    private void applyDefaultToggleColor(LinearLayout tabComponentWhenTabSelected, List<LinearLayout> tabComponentsWhenOtherTabsSelected, TextView tabTextWhenTabSelected, List<TextView> tabViewObjsWhenOtherTabsSelected, Drawable bgForThisTabWhenTabSelected, List<Drawable> bgForOtherTabsWhenThisTabSelected) {
        // Fallback tab color from resources, used only when parsing the header color throws.
        @ColorInt int defaultColor = getResources().getColor(R.color.new_ixsaren_blue, null);
        applyToggleColor(
                defaultColor,
                tabComponentWhenTabSelected, tabComponentsWhenOtherTabsSelected,
                tabTextWhenTabSelected, tabViewObjsWhenOtherTabsSelected,
                bgForThisTabWhenTabSelected, bgForOtherTabsWhenThisTabSelected
        );
    }

    private void applyToggleColor(
            @ColorInt int color,
            LinearLayout tabComponentWhenTabSelected,
            List<LinearLayout> tabComponentsWhenOtherTabsSelected,
            TextView tabTextWhenTabSelected,
            List<TextView> tabViewObjsWhenOtherTabsSelected,
            Drawable bgForThisTabWhenTabSelected,
            List<Drawable> bgForOtherTabsWhenThisTabSelected
    ) {
        // The strip takes the color. The selected tab gets its own background with text in the
        // color, and each other tab gets its matching border drawable and white text.
        mTabs.setBackgroundColor(color);

        tabComponentWhenTabSelected.setBackground(bgForThisTabWhenTabSelected);
        tabTextWhenTabSelected.setTextColor(color);
        for (int i=0; i<tabComponentsWhenOtherTabsSelected.size();++i){
            tabComponentsWhenOtherTabsSelected.get(i).setBackground(bgForOtherTabsWhenThisTabSelected.get(i));
            tabViewObjsWhenOtherTabsSelected.get(i).setTextColor(getResources().getColor(R.color.white, null));
        }
    }

    private void updateLeftNewBadge() {
        mLeftNewBadge.setVisibility(View.GONE);
    }

    private void updateCenterNewBadge() {
        if (mTopic.getIsJobPosting()) {
            // The second value of the tracker's pair is used as the new job-seeker count. Any
            // positive count shows the badge as a dot with an empty label.
            int newJobSeekerCount = (int) NewMessagesTracker.get(mTopic).second;
            if (newJobSeekerCount > 0) {
                mCenterNewBadge.setVisibility(View.VISIBLE);
                mCenterNewBadge.setLabel("");
            } else {
                mCenterNewBadge.setVisibility(View.GONE);
            }
        } else {
            mCenterNewBadge.setVisibility(View.GONE);
        }
    }

    private void updateRightNewBadge() {
        if (mTopic.getIsJobPosting()) {
            // Should show a red dot if there are unread career tips, or the career tips poll form is available. Otherwise hide it.
            int numOfUnreadTips = EventUtil.getCareerTipsUnreadMsgIds(mTopic.getID()).size();
            if (numOfUnreadTips > 0 || mTopic.shouldShowCareerTipsPollForm()) {
                mRightNewBadge.setVisibility(View.VISIBLE);
                mRightNewBadge.setLabel("");
            } else {
                mRightNewBadge.setVisibility(View.GONE);
            }
        } else {
            mRightNewBadge.setVisibility(View.GONE);
        }
    }

    private void initNotificationBanner() {
        // Called only for announcement topics. The banner stays hidden once it was dismissed for
        // this event or notification permission is granted. Otherwise it is shown and tracked, and
        // its listeners either request permission or record the dismissal.
        if (mBanner == null) { return; }
        if (EventUtil.getHaveDismissedAnnouncementPushNotificationPermissionBanner(mEventID) ||
                PermissionsUtil.INSTANCE.isNotificationPermissionGranted(this)) {
            mBanner.setVisibility(View.GONE);
            return;
        }

        // Display Banner
        mBanner.setVisibility(View.VISIBLE);
        Tracking.GATrackCustomNotificationScreen("notif_banner_view_announcement", mEventID);

        // Banner button listener
        mBanner.getAccessor().setBtnClickListener(ixsarenBanner -> {
            PermissionsUtil.INSTANCE.askNotificationPermission(this);
            Tracking.GATrackCustomNotificationScreen("notif_banner_click_announcement", mEventID);
        });
        // Banner X button listener
        mBanner.getAccessor().setCloseClickListener(ixsarenBanner -> {
            EventUtil.setHaveDismissedAnnouncementPushNotificationPermissionBanner(mEventID);
            mBanner.setVisibility(View.GONE);
            Tracking.GATrackCustomNotificationScreen("notif_banner_close_announcement", mEventID);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Notification permission request
        if (requestCode == 5){
            if(mBanner == null){
                return;
            }
            // Counts as granted only when exactly one result came back as PERMISSION_GRANTED. An
            // empty result array, as Android returns for an interrupted request, counts as denied:
            // the banner stays and the denied-permissions dialog opens.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Notification permission is granted
                mBanner.setVisibility(View.GONE);
                Tracking.GATrackCustomNotificationScreen("notif_allow_native", mEventID);
            } else { // if permission denied
                mBanner.setVisibility(View.VISIBLE);
                PermissionsUtil.INSTANCE.showYouDeniedPermissionsDialog(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                        getString(R.string.generic_notifications),
                        getString(R.string.generic_notifications),
                        null);
            }
        }
    }

    private void initFragment() {
        // Returns until the data is local, leaving the container untouched. List, slide and
        // message views are kept if the container already holds the right class, while on a
        // job-posting root the fragment of the selected tab is always swapped in. After a replace
        // the keyboard is hidden.
        if(!mAvailableLocally){
            return;
        }
        boolean isThreaded = (mThread != null);
        boolean shouldReplace = false;
        Fragment fragment = (Fragment) getFragment();

        if (!isThreaded
                && (mTopic.getIsAirportRideShare()
                || mTopic.getIsRelConf()
                || mTopic.getIsSessionQA()
                || mTopic.getIsShowcase()
                || mTopic.getIsHangout()
                || mTopic.getIsSpeakerMeetup()
                || mTopic.getIsArticleSharing()
                || mTopic.getIsAnnouncement()
                || mTopic.getIsCommunityPoll())) {
            if (!(fragment instanceof TopicListViewFragment)) {
                // mSessionID and the entry type are filled together in initData, only when the
                // topic was already known as session QA. A topic resolved later by sync has
                // neither and gets the plain list.
                if (mTopic.getIsSessionQA()
                        && mSessionID != null) {
                    if (mSessionQAEntryPointType != null) {
                        fragment = TopicListViewFragment.build(mEventID, mTopic, mSessionID, mSessionQAEntryPointType, false);
                    } else {
                        fragment = TopicListViewFragment.build(mEventID, mTopic);
                    }
                }
                else {
                    fragment = TopicListViewFragment.build(mEventID, mTopic);
                }
                shouldReplace = true;
            }
        } else if(mTopic.getIsJobPosting() && mThread == null) {
            if (mLeftTabComponent.isSelected()) {
                if (mJobOpeningsListFragment == null) {
                    mJobOpeningsListFragment = TopicListViewFragment.build(mEventID, mTopic);
                }
                fragment = mJobOpeningsListFragment;
                shouldReplace = true;
            } else if (mCenterTabComponent.isSelected()) {
                if (mJobSeekersListFragment == null) {
                    mJobSeekersListFragment = TopicListViewFragment.build(mEventID, mTopic, true, mJobCandidateMsgSerialized);
                }
                fragment = mJobSeekersListFragment;
                shouldReplace = true;
            } else if(mRightTabComponent.isSelected()) {
                // Show career tips
                // If there's no data, we don't know if user can see the poll prompt or career tips page yet. Just set an empty fragment for now
                // and the page will be reloaded once fetching is complete
                if (!EventUtil.getCareerTipsHasFetchedFromServer(mTopic.getEventID())) {
                    fragment = new Fragment();
                } else if (mTopic.shouldShowCareerTipsPollForm()) {
                    // Do a check in the background to determine if should show the career tips chat bottom sheet
                    backgroundExecutor.execute(() -> {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // While the poll form is shown, a job seeker also gets the comment sheet.
                        // Setting the viewed flag stops handleTopicExit from offering it again on
                        // exit, and commitNow adds the sheet at once so a second quick call finds
                        // it by tag.
                        boolean isMyselfJobSeeker = TopicMessageDAO.getInstance().getIsMyselfJobSeeker(mTopic.getID());
                        if (isMyselfJobSeeker) {
                            mainThreadHandler.post(() -> {
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                // Global flag. Consider the prompt has been viewed
                                // because user may load the career tips chat tab multiple times.
                                EventUtil.setCareerTipsHasViewedCareerChatTab(mEventID, true);
                                if (getSupportFragmentManager().findFragmentByTag("CareerTipsPollCommentBottomSheet") == null) {
                                    CareerTipsPollCommentBottomSheet sheet = CareerTipsPollCommentBottomSheet.Companion.build(mTopic.getEventID(), mTopic.getID());
                                    getSupportFragmentManager().beginTransaction().add(sheet, "CareerTipsPollCommentBottomSheet").commitNowAllowingStateLoss();
                                }
                            });
                        }
                    });


                    // The poll and messages fragments are cached per activity. The messages
                    // fragment is built with the launch options and with mThread, which is null on
                    // this branch.
                    if (mCareerTipsPollFragment == null) {
                        mCareerTipsPollFragment = CareerTipsPollFragment.Companion.build(mTopic);
                    }
                    fragment = mCareerTipsPollFragment;
                } else {
                    if (mCareerTipsMessagesFragment == null) {
                        mCareerTipsMessagesFragment = TopicMessagesViewFragment.build(mEventID, mTopic, mThread, mShouldDisableMeetupHeaderClickAction, mMsgIDForAutoScrolling, mShouldShowInvitePeopleActivity, mShouldShowRSVPList, mSheetType,
                                mShouldJoinMeeting, mShouldShowPollPrompt, mFocusedPollID);
                    }
                    fragment = mCareerTipsMessagesFragment;
                }
                shouldReplace = true;
            }
        } else { // for day view threaded/regular topics
            if (mTopic.getIsSlideView()) {
                if (!(fragment instanceof TopicSlideViewFragment)) {
                    fragment = TopicSlideViewFragment.build(mEventID, mTopic, mThread, mMsgIDForAutoScrolling);
                    shouldReplace = true;
                }
            } else if (!(fragment instanceof TopicMessagesViewFragment)) {
                fragment = TopicMessagesViewFragment.build(
                        mEventID, mTopic, mThread,
                        mShouldDisableMeetupHeaderClickAction,
                        mMsgIDForAutoScrolling, mShouldShowInvitePeopleActivity,
                        mShouldShowRSVPList,
                        mSheetType,
                        mShouldJoinMeeting,
                        mShouldShowPollPrompt,
                        mFocusedPollID);
                shouldReplace = true;
            }
        }
        // The replace uses the TOPIC_ACTIVITY_CHILD tag. commitAllowingStateLoss lets asynchronous
        // callbacks that call refreshUI replace the fragment even after the state was saved.
        if (shouldReplace) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment, TOPIC_ACTIVITY_CHILD)
                    .commitAllowingStateLoss();
            KeyboardUtil.hideKeyboard(this);
        }


    }
    // ----------------------------------------------- Events and controls -----------------------------------------------
    private void setResultAndFinish(boolean topicDeleted) {
        // Mark the topic as read before returning the result
        markTopicAsRead();
        // The result carries the possibly refreshed topic, the deletion flag and, when threaded,
        // the thread, each serialized for the caller.
        Intent intent = new Intent();
        intent.putExtra(UPDATED_TOPIC, mTopic.serialize());
        intent.putExtra(DELETED_TOPIC, topicDeleted);
        if (mThread != null) {
            intent.putExtra(UPDATED_THREAD, mThread.serialize());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Mark the current session QA topic or thread as read in the background.
     */
    private void markSessionQATopicAsRead() {

        // Root pages clear the new counts of the session's questions. Thread pages clear the
        // thread's messages and call the read API.
        backgroundExecutor.execute(() -> {
            if (mThread == null) {
                clearNewCountOfSessionQAQuestionsOfASession();
                return;
            }
            clearNewCountOfSessionQAQuestionThread();

        });

    }

    /**
     * Mark the current topic as read. This includes resetting the local count to 0 and
     * calling the read ebb api to mark the messages as read in the backend
     */
    private void markTopicAsRead() {
        boolean isThreaded = mThread != null;
        // Session QA topics take their own background path and skip everything below, including
        // the initial unread count and the read calls.
        if (mTopic.getIsSessionQA()) {
            markSessionQATopicAsRead();
            return;
        }

        // Mark read immediately
        TopicMessageDAO.getInstance().markAsRead(mTopic, isThreaded ? mThread.getID() : mTopic.getID(), isThreaded);
        // Local marking uses the thread ID when threaded and the topic ID otherwise, for both
        // messages and named interactions.
        TopicMessageInteractionsDAO.getInstance().markNamedInteractionsAsRead(isThreaded ? mThread.getID() : mTopic.getID());
        // Only update the initial unread message count if it has not fully loaded yet. Otherwise, we should rely on messages computation to understand
        // the unread count
        if (!mInitialBatchCompleted) {
            TopicDAO.getInstance().clearInitUnreadCount(mTopic);
            mTopic.setInitUnreadMessagesCount(0);
        }
        // Clear new counts if can
        if (mTopic.getIsJobPosting() && mRightTabComponent.isSelected()) {
            clearNewCountOfCareerTips();
        }

        // if in day view, should clear all messages as read
        if (mTopic.getIsSlideView()) {
            // In the slide view, attendee activities with paged threads mark all of them read in
            // one batch. Otherwise only the last shown thread, if any, is marked. The read API
            // then runs with the collected timestamps.
            mTopic.markAsRead();
            if (mTopic.getIsAttendeeActivities() && !mReadThreads.isEmpty()) {
                ArrayList<String> threadIds = new ArrayList<>(mReadThreads.keySet());
                TopicMessageDAO.getInstance().markAsReadForThreads(mTopic, threadIds);
                TopicMessageInteractionsDAO.getInstance().markNamedInteractionsAsReadForThreads(threadIds);
            } else if (!mCurrentThreadIDToRead.isEmpty()){
                TopicMessageDAO.getInstance().markAsRead(mTopic, mCurrentThreadIDToRead, true);
                TopicMessageInteractionsDAO.getInstance().markNamedInteractionsAsRead(mCurrentThreadIDToRead);
            }

            callReadApiForSlideView();
        } else {
            if (isThreaded) {
                // Thread IDs containing local_ are marked locally but are not sent to the read
                // API.
                if (!mThread.getID().contains("local_")) {
                    Map<String, String> readStamps = new HashMap<>();
                    readStamps.put(mThread.getID(), Util.getCurrentTimeStamp());
                    ReadEbbTask.INSTANCE.readEbbThread(mEventID, readStamps, null);
                }
            } else if (mTopic.getID().isEmpty()) {
                // An empty topic ID is reported to Crashlytics instead of calling the API.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Empty topic id when reading topic"));
            } else {
                mTopic.markAsRead();
                Map<String, String> readStamps = new HashMap<>();
                readStamps.put(mTopic.getID(), Util.getCurrentTimeStamp());
                ReadEbbTask.INSTANCE.readEbbTopic(mEventID, readStamps, null);
            }
        }
    }

    public void callReadApiForSlideView() {
        // Sends the topic's read stamp together with the stamp of every paged thread. It then
        // empties mReadThreads, so the next call sends only newer page views, and tells the
        // fragment. It returns early for topics outside the slide view.
        if (!mTopic.getIsSlideView()) {
            return;
        }
        if (mTopic.getID().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Empty topic id when reading topic"));
        } else {
            Map<String, String> readStamps = new HashMap<>();
            readStamps.put(mTopic.getID(), Util.getCurrentTimeStamp());
            ReadEbbTask.INSTANCE.readEbb(mEventID, readStamps, mReadThreads, null);
            mReadThreads.clear();
            TopicUIFragment fragment = getFragment();
            if (fragment != null) {
                fragment.onReadApiCalled();
            }
        }
    }
    private void clearNewCountOfSessionQAQuestionsOfASession() {
        if (mSessionID == null || mSessionID.isEmpty()) {
            return;
        }
        // Runs on the background executor. Only this session's questions are marked read, and the
        // topic's unread count drops by the value the DAO returns; if that is 3, the tracked count
        // falls by 3. An empty or null session ID does nothing.
        List<String> idList = TopicMessageDAO.getInstance().selectSessionQAQuestionsIDsWithSessionID(mEventID, mSessionID);
        int updatedCount = TopicMessageDAO.getInstance().markTopicMessagesAsReadWithIdsList(mTopic.getID(), idList);
        NewMessagesTracker.decreaseUnreadCountOfTopic(mTopic, updatedCount);
    }

    /**
     * Only for session QA threads: marks the thread's messages as read locally to clear the count
     * and calls the api to mark it as read in the backend.
     */
    private void clearNewCountOfSessionQAQuestionThread() {
        if (mThread == null) {
            return;
        }
        // Unlike the session path, the unread count here is reloaded from the database rather than
        // decremented.
        TopicMessageDAO.getInstance().markTopicMessagesAsReadWithParentID(mThread.getID());
        NewMessagesTracker.loadFromDB(mTopic);
        Map<String, String> readStamps = new HashMap<>();
        readStamps.put(mThread.getID(), Util.getCurrentTimeStamp());
        ReadEbbTask.INSTANCE.readEbbThread(mEventID, readStamps, null);

    }

    private void clearNewCountOfJobSeekers() {
        // Clear new messages for job seekers
        TopicMessageDAO.getInstance().markSpecialMessageTypeWithinATopicAsRead(mTopic, "job_candidate");
    }

    private void clearNewCountOfCareerTips() {
        // Should clear new messages unless a poll prompt is shown
        if (EventUtil.getCareerTipsHasFetchedFromServer(mTopic.getEventID()) &&
                !mTopic.shouldShowCareerTipsPollForm()) {
            EventUtil.resetCareerTipsUnreadMsgIds(mTopic.getID());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean isThreaded = mThread != null;
        // The edit menu is inflated for the user's own thread in job, relconf, hangout, speaker
        // meetup or session QA topics, or for the creator at the root of a normal topic. Otherwise
        // true is returned with an empty menu.
        boolean shouldInflate = (isThreaded && mThread.getIsMyself() &&
                (mTopic.getIsJobPosting() ||
                 mTopic.getIsRelConf() ||
                 mTopic.getIsHangout() ||
                 mTopic.getIsSpeakerMeetup() ||
                 mTopic.getIsSessionQA())
            ) ||
            (!isThreaded && mTopic.getIsNormal() && mTopic.getIsCreator());

        if (!shouldInflate) {
            return true;
        }

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_topic_activity, menu);

        // The edit coachmark appears once, because the global flag is cleared right after it is
        // shown.
        if (!isThreaded && mTopic.getIsCreator()) {
            boolean shouldShowTopicEditCoachmarkPopup = EventUtil.shouldShowEditTopicCoachmarkPopup();
            if (shouldShowTopicEditCoachmarkPopup) {
                showEditTopicCoachmarkPopup();
                EventUtil.setShouldShowEditTopicCoachmarkPopup(false);
            }
        }
        // When the meetup header action is disabled, the edit item is hidden.
        if (mShouldDisableMeetupHeaderClickAction) {
            menu.findItem(R.id.action_edit).setVisible(false);
        }
        return true;
    }

    public void showEditTopicCoachmarkPopup() {
        ActionBar actionBar = getSupportActionBar();
        // The coachmark's vertical offset is the status bar height plus the action bar height in
        // pixels. For example, 63 px and 147 px give 210. A missing status bar resource or action
        // bar counts as 0.
        int statusBarHeight = 0;
        int statusBarHeightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightResId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
        }
        int actionBarHeight = actionBar != null ? actionBar.getHeight() : 0;
        int yOffset = statusBarHeight + actionBarHeight;
        UIUtil.showTopRightCoachmark(this, getString(R.string.you_can_edit_title_and_description), 0, yOffset);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // At the root the edit action opens the topic form; inside a thread it opens the thread
        // form.
        if (id == R.id.action_edit) {
            if (mThread == null) {
                onEditTopicBtnClicked();
            } else {
                onEditThreadBtnClicked();
            }
            return true;
        } else if (id == android.R.id.home) {
            // Up goes through the same exit logic as back.
            handleTopicExit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }
    /////// Roles
    // Only myself's job posting, relconf, hangout can be edited
    public void onEditThreadBtnClicked() {
        if (mThread == null) {
            return;
        }

        // Speaker meetups use the meetup form and its own request code. Relconf and all other
        // threads report back as MESSAGE_FORM_ACTIVITY, and both codes end in the same
        // onActivityResult branch.
        if (mTopic.getIsSpeakerMeetup()) {
            Intent intent = MeetupFormActivity.Companion.buildForEdit(this, mEventID, mTopic, mThread);
            startActivityForResult(intent, MEETUP_FORM_ACTIVITY);
        } else if (mTopic.getIsRelConf()) {
            Intent intent = RelatedConferenceActivity.Companion.buildForEdit(this, mEventID, mTopic, mThread);
            startActivityForResult(intent, MESSAGE_FORM_ACTIVITY);
        } else {
            Intent intent = SpecialMessageFormActivity.build(this, mEventID, mTopic, mThread);
            startActivityForResult(intent, MESSAGE_FORM_ACTIVITY);
        }
    }

    // Only topic creator can edit topic
    private void onEditTopicBtnClicked() {
        // onActivityResult expects the edited topic back under UPDATED_TOPIC, plus a "deleted"
        // flag.
        Intent intent = new Intent(this, TopicFormActivity.class);
        intent.putExtra(EVENT_ID, mEventID);
        intent.putExtra("serialized_topic", mTopic.serialize());
        startActivityForResult(intent, TOPIC_FORM_ACTIVITY);
        Tracking.GATrackMessage("topic_settings_btn_click", mTopic.getID());
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code is not ok
        if (requestCode != PermissionsUtil.REQUEST_CODE_NOTIFICATION_PERMISSION && resultCode != RESULT_OK) {
            // Non-OK results return here, except the notification settings request, which rechecks
            // the permission whatever the result.
            return;
        }
        switch (requestCode) {
            case TOPIC_FORM_ACTIVITY:
                if (data == null) {
                    return;
                }
                // The returned topic is applied before the deleted check, so a deletion finishes
                // with that topic and DELETED_TOPIC set to true.
                mTopic.deserialize(data.getStringExtra(UPDATED_TOPIC));
                if (data.getBooleanExtra("deleted", false)) {
                    setResultAndFinish(true);
                } else {
                    // refreshUI may replace the fragment, so the fragment is fetched again
                    // afterwards before it is notified.
                    refreshUI();
                    // Notify fragment new topic edits after rebuild the fragment
                    TopicUIFragment fragment = getFragment();
                    if (fragment != null) {
                        fragment.onMessagesUpdated();
                        fragment.onTopicUpdated(mTopic);
                    }
                }
                break;
            case MESSAGE_FORM_ACTIVITY:
            case MEETUP_FORM_ACTIVITY:
                if (data != null) {
                    String serialized = data.getStringExtra("message");
                    boolean isEdit = data.getBooleanExtra("is_edit", false);
                    boolean isDelete = data.getBooleanExtra("is_delete", false);
                    // An empty or missing message payload does nothing. Edit and delete take
                    // priority over post.
                    if (serialized != null && !serialized.isEmpty()) {
                        TopicMessage msg = new TopicMessage();
                        msg.deserialize(serialized);
                        if (isEdit) {
                            editThreadMessage(msg);
                        } else if (isDelete) {
                            deleteThreadMessage(msg);
                        } else {
                            postThreadMessage(msg);
                        }
                        // For job opening posts, show sharing popup page      
                        if (msg.getIsJobPosting()) {
                            ImageSharingCoachmarkService.Companion.showPopupPageForEbbThread(this, false, ImageSharingCoachmarkViewModel.Type.JobPosting, mEventID, msg.getID());
                        }
                        // Newly posted hangout should lead to detail view page
                        if (msg.getIsHangout() && !isDelete && mHangoutTopic != null) {
                            // mHangoutTopic is set only after the job-seeker meetup flow looked it
                            // up, so only then does a new hangout open its detail page. The
                            // message is then flagged old and saved on the background executor.
                            Intent i = build(this, mEventID, mHangoutTopic, msg, false);
                            startActivity(i);
                            // Mark the message as old and save it
                            backgroundExecutor.execute(() -> {
                                msg.setIsOld(true);
                                msg.save();
                            });
                        }
                    }
                }
                break;
            case PermissionsUtil.REQUEST_CODE_NOTIFICATION_PERMISSION: // Notification settings
                if (mBanner == null) { return; }

                // The banner follows the current permission state, whatever the request returned.
                if (PermissionsUtil.INSTANCE.isNotificationPermissionGranted(this)){
                    mBanner.setVisibility(View.GONE);
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                }
                break;
            default:
        }
    }

    private void setUpFragmentResultListeners() {
        // when record holder get updated or open the sheet, fetch the latest information about record
        getSupportFragmentManager().setFragmentResultListener("AttendeeActivityRecordHolderBottomSheetFragment", this, (s, bundle) -> {
            boolean isAttendeeActivityRecordHolderBottomSheetVisible = bundle.getBoolean("result_is_visible", false);
            boolean hasQuestion = bundle.getBoolean("result_has_question", true);

            // A sheet that is still open with a question pending needs nothing. In every other
            // case the record check reruns with forceShow after 2000 ms.
            if (isAttendeeActivityRecordHolderBottomSheetVisible && hasQuestion) {
                return;
            }

            if (isAttendeeActivityRecordHolderBottomSheetVisible && !hasQuestion) {
                // User finished editing the popup. Check for new records after a 2 second delay.
                mainThreadHandler.postDelayed(() -> showRecordHolderPopupIfPossible(true), 2000);
            } else {
                mainThreadHandler.postDelayed(() -> showRecordHolderPopupIfPossible(true), 2000);
            }
        });

        getSupportFragmentManager().setFragmentResultListener("CareerTipsPollCommentBottomSheetFragment", this, (s, bundle) -> {
            // check if user has posted a message
            boolean hasNewMessage = bundle.getBoolean("result_has_new_message", false);
            // user has viewed the comment bottom sheet
            EventUtil.setCareerTipsHasBypassedPoll(mEventID);
            // The bypass flag is saved on any result. If the sheet was opened on exit, posting a
            // message moves to the career tips tab and keeps the page open, and otherwise the page
            // finishes. If it was opened from the tab, initFragment rebuilds the career tips tab.
            if (mShowCareerChatBottomSheetOnExit) {
                // reset the flag
                mShowCareerChatBottomSheetOnExit = false;
                if (hasNewMessage) {
                    switchToCareerTipsTab();
                } else {
                    setResultAndFinish(false);
                }
            } else {
                // User finished editing the popup.
                initFragment();
            }
        });
    }

    private void editThreadMessage(@NonNull TopicMessage msg) {
        // Only special info, body and status are copied onto the current thread, which keeps its
        // ID and other fields. Then the fragment hears of both the message and the thread change.
        // At the root this does nothing.
        if (mThread == null) {
            return;
        }
        mThread.setSpecialInfo(msg.getSpecialInfo());
        mThread.setBody(msg.getBody());
        mThread.setMsgStatus(msg.getMsgStatus());
        TopicUIFragment fragment = getFragment();
        if (fragment != null) {
            fragment.onMessageUpdated(mThread);
            fragment.onThreadUpdated(mThread);
        }
    }

    private void deleteThreadMessage(@NonNull TopicMessage msg) {
        if (mThread == null) {
            return;
        }
        // Finishes with only DELETED_THREAD in the result. Unlike setResultAndFinish, no updated
        // topic is set and the topic is not marked read.
        Intent intent = new Intent();
        intent.putExtra(DELETED_THREAD, msg.serialize());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void postThreadMessage(@NonNull TopicMessage msg) {
        TopicUIFragment fragment = getFragment();
        // A posted message reaches the fragment only if its parent is what is shown. For example,
        // a new thread posted at the root matches the topic ID.
        String thisID = mThread != null ? mThread.getID() : mTopic.getID();
        if (fragment != null && msg.getParentID().equals(thisID)) {
            fragment.onNewMessageReceived(msg);
        }
    }

    private void markTopicAsUnread() {
        mTopic.markAsUnread();
    }

    @Override
    public void onPostQuestionAnswer(@NonNull String question, @NonNull Map<String, FieldValue> answers) {

        // For job postings the job seekers tab is selected directly, without clearing counts.
        if (mTopic.getIsJobPosting()) {
            mLeftTabComponent.setSelected(false);
            mCenterTabComponent.setSelected(true);
            mRightTabComponent.setSelected(false);
            toggleTabs();
        }
        try {
            // The body is the question, a blank line, then the "message" answer. The new message
            // is shown at once and refreshed again when sending succeeds or fails. Any exception
            // while building or sending is caught and printed.
            TopicMessage msg = TopicMessage.create(
                    question + "\n\n" + answers.get("message").getStringValue(),
                    mTopic, mThread);
            msg.send(this, mEventID, mTopic, new TopicMessage.SendCallback() {
                @Override
                public void onSuccess(Map<String, Object> response) {
                    TopicUIFragment fragment = getFragment();
                    if (fragment != null) {
                        fragment.onMessageUpdated(msg);
                    }
                }

                @Override
                public void onFailure(@Nullable String errCode,
                                      @Nullable String errMsg,
                                      @Nullable Map<String, Object> response) {
                    TopicUIFragment fragment = getFragment();
                    if (fragment != null) {
                        fragment.onMessageUpdated(msg);
                    }
                }
            });

            // Show the new message right away
            TopicUIFragment fragment = getFragment();
            if (fragment != null) {
                fragment.onNewMessageReceived(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisplayThreadedTopicForm() {
        // Job postings first move to the openings tab and open the job form with "first_time".
        // Other topics open the generic form. Both report back as MESSAGE_FORM_ACTIVITY.
        if (mTopic.getIsJobPosting()) {
            switchToJobPostingTab();
            startActivityForResult(SpecialMessageFormActivity.buildForJobOpening(this, mEventID, mTopic, "first_time"), MESSAGE_FORM_ACTIVITY);
        } else  {
            startActivityForResult(SpecialMessageFormActivity.build(this, mEventID, mTopic), MESSAGE_FORM_ACTIVITY);
        }
    }

    @Override
    public void onTopicUpdated(@NonNull Topic topic) {
        // The fragment's topic replaces mTopic and is written back into this activity's intent
        // under TOPIC_SERIALIZED, so a later read of that intent sees the edit.
        mTopic = topic;
        this.getIntent().putExtra(TOPIC_SERIALIZED, mTopic.serialize());
    }

    @Override
    public void onPageChanged(String currentReadThreadID) {
        // A thread paged to more than once keeps only its latest timestamp.
        mReadThreads.put(currentReadThreadID, Util.getCurrentTimeStamp());
        mCurrentThreadIDToRead = currentReadThreadID;
    }

    // callbacks for click displayed for message list with job candidate as child
    @Override
    public void onGoToJobSeekersListClicked() {
        switchToJobSeekerTab();
        Tracking.GATrackWithCustomCategory("banner", "job_seeker_list", mEventID);
    }

    @Override
    public void onGoToCareerTipsClicked() {
        switchToCareerTipsTab();
        Tracking.GATrackWithoutCategory("career_tips_banner_click", mTopic.getEventID());
    }

    @Override
    public void reloadJobSeekerTabNewCount() {
        updateCenterNewBadge();
    }

    // Refresh view for user answering the career tips poll is successful
    @Override
    public void onAnswerCareerTipsPoll() {
        // Answering the poll changes whether the poll form is shown, so refreshUI rebuilds the
        // career tips tab and the badges.
        refreshUI();
    }

    // For job openings, show the first-time popup if the user has no job seeker msg in the topic yet.
    private void initJobOpeningFirstTimePopup() {
        backgroundExecutor.execute(() -> {
            // The lookup for the user's job_candidate messages in this topic runs on the
            // background executor, and the dialog is built on the main thread.
            List<TopicMessage> myJobSeekerMsgs = TopicMessageDAO.getInstance().selectMyTopicMessagesWithParentIDAndSpecialType(mTopic.getID(), "job_candidate");

            // User has posted a job seeker before. Do not display first-time popup
            if (!myJobSeekerMsgs.isEmpty()) {
                return;
            }

            mainThreadHandler.post(() -> {
                // Check if we can safely manipulate the UI
                if (isFinishing()) {
                    return;
                }

                // The shown flag is saved only when the dialog is actually built. A user who
                // already has a job seeker message never sets it and is checked again on later
                // refreshes.
                EventUtil.setHasShownJobOpeningFirstTimePopup(mEventID,true);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                View dialogView = this.getLayoutInflater().inflate(R.layout.job_opening_first_time_popup, null);
                dialogBuilder.setView(dialogView);

                IxsarenButton postJobBtn = dialogView.findViewById(R.id.wb_post_job);
                IxsarenButton seekJobBtn = dialogView.findViewById(R.id.wb_seek_job);
                IxsarenButton skipBtn = dialogView.findViewById(R.id.wb_skip);

                AlertDialog alertDialog = dialogBuilder.create();
                postJobBtn.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    // The post-job choice records true and opens the job form. Seek and skip both
                    // record false.
                    EventUtil.setHasClickedWantedToPostAJob(mEventID, true);
                    onDisplayThreadedTopicForm();

                    Tracking.GATrackWithCustomCategory("first_time", "job_opening_form_view", mEventID);
                });
                seekJobBtn.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    EventUtil.setHasClickedWantedToPostAJob(mEventID, false);
                    Intent intent = JobCandidateFormActivity.Companion.build(this, mEventID, mTopic, "first_time");
                    // The candidate form reports back through launchJobCandidateFormActivity,
                    // which switches to the job seekers tab on success.
                    launchJobCandidateFormActivity.launch(intent);

                    Tracking.GATrackWithCustomCategory("first_time", "job_seeker_form_view", mEventID);
                });
                skipBtn.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    EventUtil.setHasClickedWantedToPostAJob(mEventID, false);
                    Tracking.GATrackWithoutCategory("job_first_time_skip", mEventID);
                });

                // A transparent window background lets the inflated layout supply its own look.
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
                alertDialog.show();

                Tracking.GATrackWithCustomCategory("first_time", "job_topic_open", mEventID);
            });

        });
    }

    // For speaker meetups, should show first-time popup if the topic already has hangouts.
    private void initSpeakerMeetupFirstTimePopup() {
        if(!mInitialBatchCompleted){
            // to ensure that sheet is only shown after we could actually check if user has existing meetup(s)
            return;
        }
        // The try flag is cleared before the background check, so the sheet is attempted only once
        // per event, even when no hangouts exist yet.
        EventUtil.setShouldTryShowSuggestSpeakerMeetupPopup(mEventID, false);
        backgroundExecutor.execute(() -> {
            List<TopicMessage> hangoutMsgs = TopicMessageDAO.getInstance().selectTopicMessagesWithParentIDAndSpecialType(mTopic.getID(), "hangout");

            // User is the first one to create a hangout. Do not display first-time popup
            if (hangoutMsgs.isEmpty()) {
                return;
            }

            mainThreadHandler.post(() -> {
                // Check if we can safely manipulate the UI
                if (isFinishing()) {
                    return;
                }

                // The two button labels map to onPositiveBtnClicked, for viewing existing meetups,
                // which only dismisses, and onNegativeBtnClicked, for suggesting one, which opens
                // the meetup form.
                IxsarenBottomSheet sheet = IxsarenBottomSheet.Companion.build(
                        IxsarenBottomSheet.Type.SuggestSpeakerMeetup,
                        getString(R.string.ebb_speakerMeetup_suggestMeetup_popup_title),
                        false,
                        "",
                        Gravity.CENTER,

                        "",
                        Gravity.CENTER,

                        R.drawable.speaker_meetup_popup_image,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,

                        "",
                        getText(R.string.ebb_speakerMeetup_suggestMeetup_popup_description_html),
                        Gravity.START,

                        0,
                        "",

                        getString(R.string.ebb_speakerMeetup_viewExistingMeetups_btn),
                        getString(R.string.ebb_speakerMeetup_suggestMeetup_btn),

                        null,
                        null,
                        null,
                        null,

                        false,
                        true,
                        true,
                        true
                );

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(sheet, "IxsarenBottomSheet_suggest_speaker_meetup")
                        .commitAllowingStateLoss();

                Tracking.GATrackWithCustomCategory("existing_meetups", "speaker_meetups_info_view", mEventID);
            });

        });
    }

    public void displayJobSeekerMeetupSheetIfPossible() {
        // Admins get the sheet without checks. Others need a hangout topic in the database and
        // must not have reached the meetup limit. For example, two own meetups with 1 and 3
        // attendees going count as the limit, so no sheet appears.
        if (EventUtil.getIsAdmin(mEventID)) {
            displayJobSeekerMeetupSheet();
        } else {
            backgroundExecutor.execute(() -> {
                // check if the hangout topic still exists
                Topic hangoutTopic = getHangoutTopicFromDBIfNeeded();
                if (hangoutTopic == null) {
                    return;
                }
                boolean hasReachedMeetupLimit = checkHasReachedMeetupLimit(hangoutTopic.getID());
                mainThreadHandler.post(() -> {
                    if (!hasReachedMeetupLimit && !isFinishing() && !isDestroyed()) {
                        displayJobSeekerMeetupSheet();
                    }
                });
            });
        }
    }

    private void displayJobSeekerMeetupSheet() {
        // Only the first button label is set, and its click arrives in onPositiveBtnClicked under
        // JobSeekerMeetup.
        IxsarenBottomSheet sheet = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.JobSeekerMeetup,
                getString(R.string.jobSeeker_createMeetupBottomSheet_title),
                true,
                getString(R.string.jobSeeker_createMeetupBottomSheet_contentTitle),
                Gravity.START,

                getString(R.string.jobSeeker_createMeetupBottomSheet_description),
                Gravity.START,

                R.drawable.ixsaren_job_seeker_meetup,
                com.ixsaren.ixsaren_ui.utils.UIUtil.dpToPixel(this, 226),
                com.ixsaren.ixsaren_ui.utils.UIUtil.dpToPixel(this, 183),

                "",
                getText(R.string.jobSeeker_createMeetupBottomSheet_descBelowImg),
                Gravity.START,

                0,
                "",

                getString(R.string.ebb_hangout_suggestMeetup_title),
                "",

                null,
                R.drawable.ic_ixsaren_arrow_right,
                null,
                null,

                true,
                true,
                true,
                false
        );

        getSupportFragmentManager()
                .beginTransaction()
                .add(sheet, "IxsarenBottomSheet_job_seeker_meetup")
                .commitAllowingStateLoss();

        Tracking.GATrackWithoutCategory("job_seeker_create_meetup_view", mEventID);

    }

    private void showRecordHolderPopupIfPossible(boolean forceShow) {
        // Records are scanned in order, stopping at the first whose record_number is above the
        // last number seen for its thread. For example, with last seen 2, record_number 3
        // qualifies and 2 does not. The number is saved before the existing-sheet check, so
        // without forceShow an open sheet still consumes the record. The sheet asks a question
        // when that record is unanswered.
        if (mRecordList.isEmpty()) {
            return;
        }
        // Find a record that has not been displayed in a popup yet
        boolean hasUnseenPopup = false;
        boolean hasAnswered = false;
        int newRecordNumber = 0;
        String threadID = "";
        { // scope
            for (Map<String, Object> data : mRecordList) {
                hasAnswered = ParsingUtil.stringToBool(ParsingUtil.safeGet(data, "has_answered", ""));
                threadID = ParsingUtil.safeGet(data, "thread_id", "");
                newRecordNumber = ParsingUtil.stringToInt(ParsingUtil.safeGet(data, "record_number", "0"));
                if (newRecordNumber > EventUtil.getLastSeenRecordHolderPopupRecordNumber(mEventID, threadID)) {
                    hasUnseenPopup = true;
                    break;
                }
            }
        }
        if (!hasUnseenPopup) {
            return;
        }

        // Save the latest number as the last record seen in the popup
        EventUtil.setLastSeenRecordHolderPopupRecordNumber(mEventID, threadID, newRecordNumber);
        AttendeeActivityRecordHolderBottomSheet sheet = (AttendeeActivityRecordHolderBottomSheet) getSupportFragmentManager().findFragmentByTag("AttendeeActivityRecordHolderBottomSheet");
        if (sheet != null && !forceShow) {
            return;
        }
        // Open popup sheet
        sheet = AttendeeActivityRecordHolderBottomSheet.Companion.build(mEventID, threadID, !hasAnswered);
        getSupportFragmentManager()
                .beginTransaction()
                .add(sheet, "AttendeeActivityRecordHolderBottomSheet")
                .commitAllowingStateLoss();
    }

    private void onAttendeeActivityRecordImageSharingCoachmarkFinished() {
        showRecordHolderPopupIfPossible(true);
    }

    /*
     * Tab switching for job opening topics: job openings, job seekers and career tips.
     */

    private void switchToJobSeekerTab() {
        // Counts are cleared before the selection changes, because
        // clearNewCountOfCurrentlySelectedTab reads the current selection.
        clearNewCountOfCurrentlySelectedTab(mCenterTabComponent);

        this.mLeftTabComponent.setSelected(false);
        this.mCenterTabComponent.setSelected(true);
        this.mRightTabComponent.setSelected(false);
        toggleTabs();
    }

    private void switchToJobPostingTab() {
        clearNewCountOfCurrentlySelectedTab(mLeftTabComponent);

        this.mLeftTabComponent.setSelected(true);
        this.mCenterTabComponent.setSelected(false);
        this.mRightTabComponent.setSelected(false);
        toggleTabs();
    }

    private void switchToCareerTipsTab() {
        clearNewCountOfCurrentlySelectedTab(mRightTabComponent);

        this.mLeftTabComponent.setSelected(false);
        this.mCenterTabComponent.setSelected(false);
        this.mRightTabComponent.setSelected(true);
        toggleTabs();
    }

    private void clearNewCountOfCurrentlySelectedTab(LinearLayout loadTabRef) {
        // Clears the count of the currently selected tab when a different tab is requested. For
        // example, center to right clears job seekers, right to left clears career tips, and
        // reselecting the current tab clears nothing.
        if(mTopic.getIsJobPosting()) {
            if(loadTabRef != mCenterTabComponent && mCenterTabComponent.isSelected()) {
                clearNewCountOfJobSeekers();
            } else if(loadTabRef != mRightTabComponent && mRightTabComponent.isSelected()) {
                clearNewCountOfCareerTips();
            }
        }
    }

    @Nullable
    private Topic getHangoutTopicFromDBIfNeeded() {
        // Caches the first hangout topic. An empty result is not cached, so later calls query
        // again. Callers run it on the background executor.
        if (mHangoutTopic != null) {
            return mHangoutTopic;
        }
        List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, "hangout");
        return topics.isEmpty() ? null : (mHangoutTopic = topics.get(0));
    }

    // Returns true if the user has at least two meetups and none of them has four or more attendees going
    public static boolean checkHasReachedMeetupLimit(@NonNull String hangoutTopicID) {
        // Fewer than two of the user's own hangout messages returns false. With three meetups
        // whose going lists hold 1, 2 and 3 users, none reaches 4, so the limit counts as reached.
        // A missing going entry counts as zero users.
        List<String> meetupMsgIDs = TopicMessageDAO.getInstance().getMyMessageIDsOfTopicWithSpecialType(hangoutTopicID, "hangout");
        //return false if user do not have two of created hangout topics.
        if (meetupMsgIDs.size() < 2) {
            return false;
        }
        List<TopicMessageInteractions> list = TopicMessageInteractionsDAO.getInstance().select(meetupMsgIDs);
        for (TopicMessageInteractions mi : list) {
            Map<String, NamedInteraction> namedInteractions = mi.getNamedInteractions();
            if (ParsingUtil.safeGet(namedInteractions.get("going"), new NamedInteraction()).getUsersList().size() >= 4) {
                return false;
            }
        }
        return true;
    }

    //---------------------------------------------------------------------------------------------
    //region Ixsaren Bottom Sheet - IxsarenBottomSheetHandler
    //---------------------------------------------------------------------------------------------
    @Override
    public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        switch (type) {
            case SuggestSpeakerMeetup:
                // Viewing existing meetups only dismisses the sheet and tracks the click.
                sheet.dismissAllowingStateLoss();
                Tracking.GATrackWithCustomCategory("existing_view", "speaker_meetups_info_click", mEventID);
                break;
            case JobSeekerMeetup:
                // The hangout topic is looked up off the main thread. If none exists nothing
                // happens and the sheet stays open. The chooser reports back as
                // MESSAGE_FORM_ACTIVITY, where a new hangout can open its detail page now that
                // mHangoutTopic is set.
                backgroundExecutor.execute(() -> {
                    Topic hangoutTopic = getHangoutTopicFromDBIfNeeded();
                    if (hangoutTopic == null) {
                        return;
                    }
                    mainThreadHandler.post(() -> {
                        Intent intent = ChooseMeetupTypeActivity.Companion.buildForJobSeekerMeetup(this, mEventID, hangoutTopic, "job_seeker");
                        startActivityForResult(intent, MESSAGE_FORM_ACTIVITY);

                        sheet.dismissAllowingStateLoss();
                        Tracking.GATrackWithoutCategory("job_seeker_create_meetup_click", mEventID);
                    });
                });
                break;
            default:
                break;
        }
    }
    @Override
    public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        switch (type) {
            case SuggestSpeakerMeetup:
                // Suggesting opens the meetup form with an empty list, which reports back as
                // MEETUP_FORM_ACTIVITY.
                startActivityForResult(MeetupFormActivity.Companion.buildForCreate(this, mEventID, mTopic, new ArrayList<>()), MEETUP_FORM_ACTIVITY);
                sheet.dismissAllowingStateLoss();
                Tracking.GATrackWithCustomCategory("existing_new", "speaker_meetups_info_click", mEventID);
                break;
            default:
        }
    }
    @Override
    public void onDismiss(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenBottomSheet sheet) {
        switch (type) {
            case SuggestSpeakerMeetup:
                // Closing the suggest sheet is tracked. Other sheet types do nothing on dismiss.
                Tracking.GATrackWithCustomCategory("existing_meetups", "speaker_meetups_info_close", mEventID);
                break;
            default:
                break;
        }
    }
    //endregion
}
