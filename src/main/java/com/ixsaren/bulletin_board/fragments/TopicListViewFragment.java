/*
 * Shows one bulletin-board topic as a scrolling list and handles every action on its rows.
 * setTopic() chooses a list source and UI settings for the topic kind: ride sharing, related
 * conferences, meetups, showcases, articles, announcements, job postings or job candidates,
 * session Q&A, or a generic topic. Data takes one main path: build() packs the arguments,
 * onCreate() runs initData(), which calls setEventID() and then setTopic(), and setTopic() starts
 * reloadDataAndUI(). That method reloads mSource on a worker thread and then calls reloadUI() on
 * the main thread, which turns mSource.getItems() into adapter items. Broadcast receivers,
 * activity results, launcher callbacks and server replies mostly end in one of those two reload
 * methods. Several worker threads write fields that reloadUI() later reads on the main thread:
 * mSource, mExhibitors, mHasPostedJobCandidateInfo and the indicator maps.
 */
package com.ixsaren.bulletin_board.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.squareup.picasso.Picasso;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.agenda.fragments.DatePickerFragment;
import com.ixsaren.agenda.models.containers.Agenda;
import com.ixsaren.agenda.models.containers.AgendaDay;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.services.AddToMyAgendaService;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.activities.ArticleSharingDetailActivity;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.JobCandidateDetailActivity;
import com.ixsaren.bulletin_board.activities.JobCandidateFormActivity;
import com.ixsaren.bulletin_board.activities.MeetUpFilterPickerActivity;
import com.ixsaren.bulletin_board.activities.MeetupFormActivity;
import com.ixsaren.bulletin_board.activities.RelatedConferenceActivity;
import com.ixsaren.bulletin_board.activities.SessionQAQuestionsListEmptyScreenActivity;
import com.ixsaren.bulletin_board.activities.SpecialMessageFormActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.activities.WriteSpeakerEncouragementActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Announcements;
import com.ixsaren.bulletin_board.models.containers.Articles;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.EbbShowcase;
import com.ixsaren.bulletin_board.models.containers.JobCandidates;
import com.ixsaren.bulletin_board.models.containers.JobPostings;
import com.ixsaren.bulletin_board.models.containers.RelatedConferences;
import com.ixsaren.bulletin_board.models.containers.RideShareAgenda;
import com.ixsaren.bulletin_board.models.containers.SessionQandA;
import com.ixsaren.bulletin_board.models.containers.SocialActivities;
import com.ixsaren.bulletin_board.models.containers.TopicListViewItemsSource;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.ebb_poll.EbbPollResponses;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.ArticleSharingSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.network.SessionQA;
import com.ixsaren.bulletin_board.network.ThreadSharing;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.tasks.AnnouncementTrackingTask;
import com.ixsaren.bulletin_board.tasks.EbbPollsTask;
import com.ixsaren.bulletin_board.utils.AirportRideShareFormPopup;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.bulletin_board.view_models.RelConfOrganizerPromptViewModel;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.ExhibitorDetailActivity;
import com.ixsaren.event.expo.models.ExhibitorWithInteractions;
import com.ixsaren.event.expo.util.FetchExhibitorsListTask;
import com.ixsaren.event.models.MarketingBanner;
import com.ixsaren.event.web.AnnouncementWebViewActivity;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.misc.DividerItemDecoration;
import com.ixsaren.model.db.vertical.ExhibitorDatabase;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.ui.SCLinearLayoutManager;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LiveDataBroadcaster;
import com.ixsaren.util.MarketingBannerUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBannerGroup;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import service.ImageSharingCoachmarkService;

public class TopicListViewFragment
        extends Fragment
        implements TopicUIFragment,
        DatePickerFragment.DatePickerListener,
        MessageListAdapter.RideShareInteractionHandler,
        MessageListAdapter.AnnouncementInteractionHandler,
        AirportRideShareFormPopup.CallbackHandler,
        MessageListAdapter.ThreadInteractionHandler,
        MessageListAdapter.HeaderInteractionHandler,
        MessageListAdapter.HangoutInteractionHandler,
        MessageListAdapter.ShowcaseInteractionHandler,
        MessageListAdapter.ArticleSharingInteractionHandler,
        MessageListAdapter.BasicMessageInteractionHandler,
        MessageListAdapter.JobPostInteractionHandler,
        JobPostInterestPopup.CallbackHandler,
        MessageListAdapter.SessionQAMsgHandler,
        AddToMyAgendaService.AddToMyAgendaInterface,
        AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
        MessageListAdapter.CommunityPollHandler,
        MessageListAdapter.JobOpeningBannerHandler,
        PopupAttendeeListAdapter.UIInteractionHandler,
        MessageListAdapter.JobCandidateHandler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler,
        MessageListAdapter.JobSeekerMeetupBannerHandler {

    /* Keys for passing in data when instantiating a fragment instance. */
    // Required.
    @NonNull private static final String EVENT_ID = "event_id";

    /**
     * Key for the topic serialized with Topic.serialize(). initData() turns it back into a Topic,
     * and onTopicUpdated() and onGetEbbTopicsReceived() overwrite it, so a recreated fragment
     * starts from the latest topic rather than the one first passed to build().
     */
    @NonNull private static final String TOPIC_SERIALIZED = "topic_serialized";
    /**
     * Key for the session ID used by session Q&A. build() always stores it, passing "" when the
     * topic has no session, and initData() copies it into mSessionQASessionID before setTopic()
     * runs.
     */
    @NonNull private static final String SESSION_ID = "session_id";

    // Optional. Type: boolean. Default: false.
    @NonNull private static final String IS_JOB_CANDIDATE = "is_job_candidate";
    /* (If is_job_candidate is true) Optional. Type: serialized topic message. */
    @NonNull private static final String JOB_CANDIDATE_MSG_SERIALIZED
            = "job_candidate_msg_serialized";
    /*
    Only relevant when the topic is of type session_qa. When true, the questions list empty
    screen is not shown.
     */
    @NonNull private static final String SESSION_QA_DO_NOT_SHOW_EMPTY_SCREEN
            = "do_not_show_empty_screen";

    /* Requests codes of all children activities. */
    private static final int TOPIC_ACTIVITY = 10;
    /**
     * Shared by every post form started with startActivityForResult, including the meetup type
     * chooser. onActivityResult() handles it in the same case as MEETUP_FORM_ACTIVITY, so both
     * kinds of form must return the new post in the "message" extra.
     */
    private static final int MESSAGE_FORM_ACTIVITY = 11;
    private static final int MEETUP_FORM_ACTIVITY = 12;
    private static final int ARTICLE_SHARING_DETAIL_ACTIVITY = 13;
    /**
     * Result of MeetUpFilterPickerActivity. The chosen filter name comes back in the
     * "result_meetup_filter_type" extra and is passed to toggleFilterAndReload().
     */
    private static final int REQUEST_CODE_MEETUP_FILTER_PICKER = 14;
    /**
     * Result of the session Q&A empty screen. Its extras decide whether this list stays open and
     * reloads, or the hosting activity finishes.
     */
    private static final int REQUEST_CODE_EMPTY_SCREEN_SESSION_QA = 15;
    private static final int REQUEST_CODE_EDIT_SPEAKER_INTRO_MSG = 16;
    /**
     * The three CHOOSE_CALENDAR_* codes all open CalendarChoiceActivity. They differ in which
     * prepared event onActivityResult() writes to the chosen calendar: the agenda service event
     * for a session, mShowcaseCalendarEvent, or the meetup service event.
     */
    private static final int CHOOSE_CALENDAR_FOR_SESSION_QA = 17;
    private static final int CHOOSE_CALENDAR_FOR_SHOWCASE = 18;
    private static final int CHOOSE_CALENDAR_FOR_MEETUP = 19;

    /* Permission request code for reading and writing the phone calendar. */
    private static final int PHONE_CALENDAR_PERMISSION_REQUEST_CODE = 4;

    /* UI handler. */
    @Nullable private TopicActivityHandler mHandler = null;

    /* Data. */
    @Nullable private MessageListAdapter mAdapter;
    /**
     * Labels shown in the session Q&A sort spinner. A spinner position indexes this list and
     * SortType.fromString() maps the label back to a sort type, so the order of this list is the
     * order of the spinner entries.
     */
    private ArrayList<String> mSortByTypes = new ArrayList<>();
    /**
     * Labels shown in the session Q&A filter spinner. initUI() and onModeratorToolBtnClicked()
     * rebuild it with or without the Hidden entry. qaFilterAdapter wraps this same list object, so
     * the list is cleared and refilled in place, never replaced.
     */
    private ArrayList<String> mFilterByTypes = new ArrayList<>();
    /**
     * When true, meetup lists show only the meetups the user joined. It is set from the stored
     * meetup filter and is passed as the last argument of getItems() in the default branch of
     * reloadUI().
     */
    private boolean mOnlyMine = false;
    /**
     * Event that every query and request is scoped to. It stays "" until initData() reads
     * EVENT_ID, so the sources and DAO calls must not run before that.
     */
    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();    // Should always be assigned proper value.
    /**
     * All topics of the event, filled off the main thread by loadTopicsFromDBAndReloadUI().
     * reloadUI() uses mAllTopicsMap to find the original topic of each community poll, and drops
     * any poll whose topic is not in the map.
     */
    @NonNull private List<Topic> mAllTopicsList = new ArrayList<>();
    @NonNull private Map<String, Topic> mAllTopicsMap = new HashMap<>();
    /**
     * Child fragment that shows the day strip. It is attached in initUI() and filled by
     * loadDatePicker(). Its selected day drives getItems() whenever mUIConfig.hasDatePicker is
     * set.
     */
    @NonNull private DatePickerFragment mDatePickerFragment = new DatePickerFragment();
    @NonNull private String mSearchFilter = "";
    /**
     * Expanded flag per category, keyed by a header's expandable category ID.
     * onExpandButtonClicked() flips an entry, and every getItems() call receives this map so
     * headers render collapsed or expanded.
     */
    @NonNull @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> mExpandedCategories = new HashMap<>();
    /**
     * Agenda of mEventID, created by reloadAgenda(). loadDatePicker() turns its days into date
     * picker entries.
     */
    @Nullable private Agenda mAgenda;
    /**
     * Source of list items for the current topic. setTopic() installs the subclass that matches
     * the topic kind, reloadDataAndUI() fills it from the database on a worker thread, and
     * reloadUI() reads items from it on the main thread.
     */
    @NonNull private TopicListViewItemsSource mSource = new TopicListViewItemsSource();
    /**
     * Authors of article posts, keyed by pid. The adapter is given this same map when it is built,
     * and again after getAttendeeListFromDB() reloads it.
     */
    @NonNull private Attendees mAttendees = new Attendees();
    // Have the UI show a placeholder or not, depending on whether mSource has finished
    // the background load of data from database into memory.
    private boolean mDataAvailable = false;
    // Only required for job candidate viewing list.
    @Nullable private ActivityResultLauncher<Intent> launchJobCandidateDetailActivity = null;
    /**
     * Both launchers are registered in onAttach(). A null value means registration has not
     * happened yet, and every launch site checks for null before use.
     */
    @Nullable private ActivityResultLauncher<Intent> launchJobCandidateFormActivity = null;

    /* For session Q&A. */
    @Nullable private String mSessionQASessionID = null;
    /**
     * Screen the session Q&A list was opened from. It decides between starting activities and
     * calling mVirtualAccessHandler, and it selects which empty screen
     * handleSessionQAQuestionsListEmptyScreen() shows.
     */
    @Nullable private SessionQASessionsListViewModel.Type mSessionQAEntryPointType = null;
    /**
     * Roles of the current user in this session Q&A: any of admin, speaker and moderator, or only
     * Attendee when none applies. It is computed in initUI() and read by the menu, the filter
     * list, the moderator button and the empty-screen logic.
     */
    @NonNull private List<MessageListAdapterItem.SessionQAUserType> mSessionQAUserType
            = new ArrayList<>();
    private boolean mIsSessionQAModeratorModeEnabled = false;   // Allow toggling moderation mode.
    private boolean mIsSessionQAModeratorModeToggledOn = false; // True when moderation mode is on.
    /**
     * When true, handleSessionQAQuestionsListEmptyScreen() does nothing. It comes from the
     * arguments and is forced to true when a new message broadcast arrives, so an open list is not
     * covered by the empty screen.
     */
    private boolean mSessionQADoNotShowEmptyScreen = false;

    /* For job candidate only. */
    private boolean mIsJobCandidate = false;
    /**
     * Candidate message passed through the arguments. When its ID is non-empty after
     * deserializing, initData() opens its detail page right away.
     */
    @NonNull private TopicMessage mJobCandidateMsg = new TopicMessage();
    /**
     * Whether the user has posted a job candidate message. The post button is hidden if so.
     */
    private boolean mHasPostedJobCandidateInfo = true;

    /* Views. */
    private View mDatePickerContainer;
    private View mDatePickerSeparator;
    private ShimmerRecyclerView mItemsListPlaceHolder;
    private View mEmptyView;
    private TextView mEmptyTextView;
    private View mSvEmptyState;
    private ImageView mEmptyImage;
    private TextView mEmptyImageLabel;
    private View mEmptyImageContainer;
    private View mNoResultComponent;
    private RecyclerView mItemsList;
    private View mSvEmptyFullView;
    private IxsarenButton mBtnEmptyFullView;
    private View mSvEmptySpeakerMeetupView;
    private CardView mPostBtnComponent;
    private IxsarenButton mPostBtn;
    /**
     * Marketing banner group, used only on related conference topics. It is null when the layout
     * has no view with this ID.
     */
    @Nullable private IxsarenMarketingBannerGroup mMarketingBannerGroup = null;
    private View mFilterComponent;
    private View mTimezoneBannerComponent;
    private View mTabToSeeMoreBanner;
    private TextView mTvFilterName;
    /**
     * Label of the current meetup filter, shown in mTvFilterName. reloadUI() falls back to the
     * "all" string when this is null or empty.
     */
    @Nullable private String mFilterName;
    private TextView mTimezoneBannerText;
    private View mTimezoneToggle;
    private IxsarenButton mModeratorToolBtn;

    /* Session Q&A. */
    @Nullable private Spinner spQAFilter = null;
    @Nullable private Spinner spQASort = null;
    @Nullable private LinearLayout llQAFilterSort = null;
    @Nullable private ArrayAdapter<String> qaFilterAdapter = null;
    @Nullable private ArrayAdapter<String> qaSortAdapter = null;
    /**
     * Current session Q&A filter and sort. The spinners update them, SessionQandA.getItems()
     * receives them, and the empty screen is considered only while the filter is All.
     */
    private SessionQandA.FilterType mQAFilter = SessionQandA.FilterType.All;
    private SessionQandA.SortType mQASort = SessionQandA.SortType.Likes;
    /**
     * Posts a repeating task that redraws the meetup rows once per second while the fragment is
     * started.
     */
    @NonNull private Handler mRefreshHangoutsListHandler = new Handler();
    /**
     * Written on a worker thread by checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet(). When true,
     * the post button opens GetMoreRsvpBottomSheet instead of a meetup form.
     */
    private boolean mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
    //------------------------- ShowCase ----------------------------//
    private List<ExhibitorWithInteractions> mExhibitors = new ArrayList<>();
    //-------------------------EBB Poll ---------------------------//
    @NonNull private EbbPollResponses mEbbPollResponses = new EbbPollResponses();
    /**
     * UI choices for the topic kind: set by setTopic() and applied by reloadUIConfig() and
     * reloadUI(). A resource ID of zero means nothing is configured.
     */
    @NonNull private UIConfig mUIConfig = new UIConfig();
    //-------------------------- Add to my agenda or Phone calendar -------------------//
    @Nullable private AddToMyAgendaService mAddToMyAgendaService = null;
    /**
     * Calendar event built by the showcase RSVP popup and written to the phone calendar once
     * CHOOSE_CALENDAR_FOR_SHOWCASE returns. mEbbShowcaseMsgID supplies the key under which the
     * created event ID is stored.
     */
    @NonNull private PhoneCalendarManager.PhoneCalendarEvent mShowcaseCalendarEvent =
            new PhoneCalendarManager.PhoneCalendarEvent();
    @NonNull private String mEbbShowcaseMsgID = "";
    /**
     * Kept after a meetup RSVP succeeds, so that permission results and the
     * CHOOSE_CALENDAR_FOR_MEETUP result can reach it later.
     */
    @Nullable private AddMeetupIntoPhoneCalendarService mMeetupAddToCalendarService = null;
    //--------------------------- React and Reply indicators ------------------------//
    //Key is message ID, and the value is a display str (eg. "You got a likeS") for the indicator.
    @Nullable private Thread mReactReplyDBQueryThread = null;
    /**
     * Indicator text and indicator type per thread ID. Worker threads write these maps and
     * reloadUI() reads them on the main thread, which is why both are synchronized wrappers. A
     * missing key shows no indicator.
     */
    @NonNull private Map<String, Object> mReactReplyIndicatorMap = Collections.synchronizedMap(new HashMap<>());
    //Key is message ID, and the value is the indicator type (eg. Reacted).
    @NonNull private Map<String, TopicsListFragment.TopicIndicatorType> mReactReplyIndicatorTypeMap = Collections.synchronizedMap(new HashMap<>());
    //------------------------ Job seeker hangout links ---------------------------------//
    @Nullable private Topic mHangoutTopic = null;

    /* Virtual Access. */
    @Nullable private VirtualAccessHandler mVirtualAccessHandler = null;

    /**
     * A broadcast receiver to listen to new message notifications, so the session Q&A list
     * can be reloaded.
     */
    private final BroadcastReceiver onNewEbbMessageReceveiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if("brodcast_ebb_new_msg".equalsIgnoreCase(intent.getAction())) {
                onNewEbbMessage();
            }
        }
    };

    /**
     * Each receiver compares the action case-insensitively with the single action that its subFor*
     * method registers. It then calls one handler on the main thread.
     */
    private final BroadcastReceiver onEbbInteractionReceveiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if("broadcast_ebb_interaction".equalsIgnoreCase(intent.getAction())) {
                onNewEbbInteraction();
            }
        }
    };

    private final BroadcastReceiver onExhibitorInteractionReceveiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if("fetch_exhibitors_inter_task_result".equalsIgnoreCase(intent.getAction())) {
                onExhibitorInteractionReceived();
            }
        }
    };

    /**
     * Fires when the all-messages task finishes. The "messages_updated" extra tells
     * onGetEbbTopicsReceived() whether the current list needs reloading.
     */
    private final BroadcastReceiver getEbbTopicsReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if("get_all_ebb_messages_task_result".equalsIgnoreCase(intent.getAction())) {
                onGetEbbTopicsReceived(intent);
            }
        }
    };

    /**
     * The subFor* methods register with LocalBroadcastManager, so only broadcasts sent inside this
     * app process arrive. onCreate() calls all four and onDestroy() unregisters the same four.
     * Without a context, registration is skipped.
     */
    private void subForNewMessages() {
        IntentFilter i1 = new IntentFilter();
        i1.addAction("brodcast_ebb_new_msg");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNewEbbMessageReceveiver, i1);
        }
    }

    private void subForEbbInteraction() {
        IntentFilter i1 = new IntentFilter();
        i1.addAction("broadcast_ebb_interaction");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onEbbInteractionReceveiver, i1);
        }
    }

    private void subForExhibitorInteraction() {
        IntentFilter i1 = new IntentFilter();
        i1.addAction("fetch_exhibitors_inter_task_result");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onExhibitorInteractionReceveiver, i1);
        }
    }

    private void subForEbbTopics() {
        IntentFilter i1 = new IntentFilter();
        i1.addAction("get_all_ebb_messages_task_result");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(getEbbTopicsReceiver, i1);
        }
    }


    /**
     * Unregistering also needs a context. If the fragment has already lost it, the call is
     * skipped.
     */
    private void unsubForNewMessages() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNewEbbMessageReceveiver);
        }
    }

    private void unsubForEbbTopics() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(getEbbTopicsReceiver);
        }
    }

    private void unsubForEbbInteraction() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onEbbInteractionReceveiver);
        }
    }

    private void unsubForExhibitorInteraction() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onExhibitorInteractionReceveiver);
        }
    }

    /**
     * Handler for new messages. Reloads the list for SESSION_QA topics.
     */
    private void onNewEbbMessage() {
        // Reload the messages if current topic is session_qa.
        if (mTopic.getIsSessionQA()) {
            // Set before reloading, so the empty screen is not launched over a list that has just
            // received a question.
            mSessionQADoNotShowEmptyScreen = true;
            reloadDataAndUI(true, false);
        }
    }

    /**
     * The cases are: no virtual access handler and no update does nothing. No handler with an
     * update reloads the current topic. With a handler, an update on a known topic reloads it, and
     * an empty topic ID, with or without an update, looks up the event's session Q&A topic,
     * installs it and reloads. With a handler, a known topic and no update, nothing happens.
     */
    private void onGetEbbTopicsReceived(Intent intent) {
        boolean shouldUpdateCurrentTopic = intent.getBooleanExtra("messages_updated", false);
        if (mVirtualAccessHandler != null || shouldUpdateCurrentTopic) {
            if (mVirtualAccessHandler == null && shouldUpdateCurrentTopic) {
                reloadDataAndUI(true, true);
                return;
            }
            // If topic is empty or messages were updated, then reload page.
            if (mTopic.getID().isEmpty() || shouldUpdateCurrentTopic) {
                if (!mTopic.getID().isEmpty() && shouldUpdateCurrentTopic) {
                    reloadDataAndUI(true, true);
                } else {
                    // Get current topic instance.
                    String topicID = TopicDAO.getInstance().getTopicIDFromType(mEventID, "session_qa");
                    // An empty ID means no session Q&A topic was found for the event, and the list
                    // is left as it is.
                    if (!topicID.isEmpty()) {
                        Topic topic = TopicDAO.getInstance().getWithInteractions(topicID);
                        if (topic != null) {
                            setTopic(topic);
                            reloadDataAndUI(true, true);
                            // Update the topic passed in the arguments.
                            Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
                            // Writing the topic into the arguments keeps a recreated fragment on
                            // this topic. Without arguments, the put goes into a throwaway bundle.
                            args.putString(TOPIC_SERIALIZED, topic.serialize());
                        }
                    }
                }
            }
        }
    }

    /**
     * Handler for updating interactions when message is liked or viewed.
     */
    private void onNewEbbInteraction() {
        // Reload the interactions if current topic is session_qa.
        if (mTopic.getIsSessionQA()) {
            // Only the interactions are reloaded; the message list keeps its contents.
            reloadDataAndUI(false, true);
        }
    }

    /**
     * Handler for updating exhibitor indicators on ebb messages.
     */
    private void onExhibitorInteractionReceived() {
        // Exhibitor data matters only to showcase cards, and the reload needs an activity so it
        // can return to the main thread.
        if (mTopic.getIsShowcase()) {
            if (getActivity() == null) {
                return;
            }

            loadExhibitorsFromDBAndReloadUI();
        }
    }

    /**
     * Launchers are registered here because the activity result API accepts registration only
     * before the fragment reaches the created state, and throws after that. initData() in
     * onCreate() may already launch the candidate detail page.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A parent fragment that implements VirtualAccessHandler puts session Q&A into virtual
        // access mode. Questions, thread taps, intro edits and empty screens then go through that
        // parent.
        if (getParentFragment() instanceof VirtualAccessHandler) {
            setListener((VirtualAccessHandler) getParentFragment());
        }

        // The host activity receives job seeker navigation callbacks and tab-count refreshes.
        // Other hosts leave mHandler null, and those callbacks are dropped.
        if (getActivity() instanceof TopicActivityHandler) {
            mHandler = (TopicActivityHandler) getActivity();
        }

        // Register handlers for results from other activities.
        registerActivityLaunchers();
    }

    /**
     * Register handlers for results from other activities.
     */
    private void registerActivityLaunchers() {
        // Launch JobCandidateFormActivity
        launchJobCandidateFormActivity
                = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled or failed form changes nothing.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }

                    @Nullable Intent data = result.getData();
                    if (data == null) {
                        // An OK result without data is treated like an edit: the list is reloaded
                        // and nothing else happens.
                        reloadDataAndUI(true, true);
                        return;
                    }

                    boolean isEdit = data.getBooleanExtra(
                            "JobCandidateFormActivity.result_is_edit",
                            false
                    );

                    if (isEdit) {
                        reloadDataAndUI(true, true);
                    } else {
                        // A new post, not an edit, sets the flag that hides the post button. When
                        // the host is TopicActivity, it may then show the job seeker meetup sheet.
                        mHasPostedJobCandidateInfo = true;
                        reloadDataAndUI(true, true);
                        if (getActivity() instanceof TopicActivity) {
                            ((TopicActivity) getActivity()).displayJobSeekerMeetupSheetIfPossible();
                        }
                    }
                }
        );

        // Launch JobCandidateDetailActivity
        launchJobCandidateDetailActivity
                = registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // Needs both an OK result and a host handler; otherwise even the list
                            // is not reloaded.
                            if (result.getResultCode() != Activity.RESULT_OK ||
                                    mHandler == null) {
                                return;
                            }

                            // Refreshes the host's new-count badge first, then reloads messages
                            // and interactions.
                            mHandler.reloadJobSeekerTabNewCount();
                            reloadDataAndUI(true, true);
                        }
                );
    }

    //--------------------------------------------------------------------------------------------//
    //                                          Builder APIs
    //--------------------------------------------------------------------------------------------//

    public void setListener(@Nullable VirtualAccessHandler listener) {
        // Also set automatically in onAttach() when the parent fragment implements the interface.
        // A non-null handler hides the Q&A filter bar in reloadUI() and redirects questions,
        // thread taps and intro edits to the parent.
        this.mVirtualAccessHandler = listener;
    }

    /**
     * Plain topic list: no session, Normal entry point, empty screen allowed, and not a job
     * candidate list.
     */
    @NonNull
    public static Fragment build(@NonNull String eventID,
                                 @NonNull Topic topic) {
        return build(eventID, topic, "", SessionQASessionsListViewModel.Type.Normal, false);
    }

    /**
     * Job topic variant. A non-empty serialized candidate message makes initData() open that
     * candidate's detail page as soon as the fragment is created.
     */
    @NonNull
    public static Fragment build(@NonNull String eventID,
                                 @NonNull Topic topic,
                                 boolean isJobCandidate,
                                 @NonNull String jobCandidateMsgSerialized) {
        return build(
                eventID,
                topic,
                "",
                SessionQASessionsListViewModel.Type.Normal,
                false,
                isJobCandidate,
                jobCandidateMsgSerialized
        );
    }

    /**
     * Session Q&A variant, with job candidate mode off.
     */
    @NonNull
    public static Fragment build(@NonNull String eventID,
                                 @NonNull Topic topic,
                                 @NonNull String sessionID,
                                 @NonNull SessionQASessionsListViewModel.Type sessionQAEntryPointType,
                                 boolean doNotShowEmptyScreen) {
        return build(
                eventID,
                topic,
                sessionID,
                sessionQAEntryPointType,
                doNotShowEmptyScreen,
                false,
                ""
        );
    }

    /**
     * Also required for job candidate list view.
     * @param eventID ID of event.
     */
    @NonNull
    public static Fragment build(@NonNull String eventID,
                                 @NonNull Topic topic,
                                 @NonNull String sessionID,
                                 @NonNull SessionQASessionsListViewModel.Type sessionQAEntryPointType,
                                 boolean doNotShowEmptyScreen,
                                 boolean isJobCandidate,
                                 @NonNull String jobCandidateMsgSerialized) {
        // Every value is stored as a string or a boolean in the fragment arguments, so the
        // framework can rebuild the fragment from them after recreation.
        Bundle args = new Bundle();
        args.putString(EVENT_ID, eventID);
        args.putString(TOPIC_SERIALIZED, topic.serialize());
        args.putString(SESSION_ID, sessionID);
        // The entry point type is stored by its enum name and read back with valueOf() in
        // initData(), so the stored name must match a constant of the enum.
        args.putString(
                "session_qa_entry_point_type",
                sessionQAEntryPointType.name()
        );
        args.putBoolean(SESSION_QA_DO_NOT_SHOW_EMPTY_SCREEN, doNotShowEmptyScreen);
        args.putBoolean(IS_JOB_CANDIDATE, isJobCandidate);
        args.putString(JOB_CANDIDATE_MSG_SERIALIZED, jobCandidateMsgSerialized);

        Fragment fragment = new TopicListViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //--------------------------------------------------------------------------------------------//
    //                                           TopicUIFragment
    //--------------------------------------------------------------------------------------------//

    /**
     * Removes the deleted thread from the list source.
     */
    @Override
    public void onThreadDeleted(@NonNull TopicMessage thread) {
        // Only the in-memory source changes. The row disappears on the next reloadUI().
        mSource.deleteMessage(thread); //Remove the Topic Parent Thread.
    }
    //--------------------------------------------------------------------------------------------//
    //                                          Lifecycle overrides.
    //--------------------------------------------------------------------------------------------//

    /**
     * Loads arguments passed in the constructor (i.e., build() functions).
     */
    private void initData() {
        // The arguments are read in a fixed order: event ID first, then the session fields, then
        // the topic. setTopic() builds sources from mEventID and mSessionQASessionID and starts
        // loading at once, so both must already be set.
        Bundle arguments = getArguments();

        // Without arguments, the fragment keeps its defaults: an empty event ID and an empty
        // Topic.
        if (arguments == null) {
            return;
        }

        // Required: Set event ID.
        if (arguments.containsKey(EVENT_ID)) {
            String eventID = ParsingUtil.safeGet(arguments.getString(EVENT_ID), "");
            setEventID(eventID);
        }

        // A missing session ID becomes "", which getSessionQAUserType(), the agenda prompt and the
        // calendar code all treat as no session.
        mSessionQASessionID = ParsingUtil.safeGet(arguments.getString(SESSION_ID), "");
        // A missing value defaults to Normal. valueOf() throws on a name that is not an enum
        // constant.
        mSessionQAEntryPointType = SessionQASessionsListViewModel.Type.valueOf(
                ParsingUtil.safeGet(
                        arguments.getString("session_qa_entry_point_type"),
                        SessionQASessionsListViewModel.Type.Normal.name()
                )
        );
        mSessionQADoNotShowEmptyScreen = arguments.getBoolean(
                SESSION_QA_DO_NOT_SHOW_EMPTY_SCREEN,
                false
        );

        mIsJobCandidate = arguments.getBoolean(IS_JOB_CANDIDATE, false);
        // When the argument is absent, "" is deserialized. The ID check below then decides whether
        // a candidate page opens.
        mJobCandidateMsg.deserialize(ParsingUtil.safeGet(
                arguments.getString(JOB_CANDIDATE_MSG_SERIALIZED),
                ""
        ));
        // The launch uses launchJobCandidateDetailActivity, which onAttach() registers before
        // onCreate() reaches this point.
        if (!mJobCandidateMsg.getID().isEmpty()) {
            startJobCandidateDetailActivity(mJobCandidateMsg);
            Tracking.GATrackWithCustomCategory(
                    "message",
                    "job_seeker_view_details",
                    mEventID
            );
        }

        // Optional: Set topic. setTopic() MUST be called after setEventID().
        if (arguments.containsKey(TOPIC_SERIALIZED)) {
            // A fresh Topic receives the serialized data. setTopic() then chooses mSource and
            // starts the background load.
            Topic topic = new Topic();
            topic.deserialize(arguments.getString(TOPIC_SERIALIZED));
            setTopic(topic);
        }

        // These extra loads run after setTopic() so they see the final mTopic: exhibitors for
        // showcases, polls and the full topic list for community polls, and the meetup topic and
        // own-post check for job postings.
        if (mTopic.getIsShowcase()) {
            loadExhibitorsFromDBAndReloadUI();
        }

        if (mTopic.getIsCommunityPoll()) {
            loadEbbPollsAndReloadUI();
        }

        if (mTopic.getIsJobPosting()) {
            getHangoutTopicFromDBIfNeeded();
            getWhetherHasPostedJobCandidateInfo();
        }
    }

    /**
     * Used for showing/hiding the job candidate post button. If already posted: hide.
     */
    private void getWhetherHasPostedJobCandidateInfo() {
        (new Thread(() -> {
            // Only the current user's messages of special type "job_candidate" in this topic are
            // counted. Any result means the user has already posted.
            List<TopicMessage> jobCandidateMsgs
                    = TopicMessageDAO.getInstance().selectMyTopicMessagesWithParentIDAndSpecialType(
                            mTopic.getID(),
                            "job_candidate"
            );
            // Written on the worker thread. reloadUI() and
            // showEncourageJobCandidateSheetIfNeeded() read it later.
            mHasPostedJobCandidateInfo = !jobCandidateMsgs.isEmpty();

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // During onCreate() the views may not exist yet, so the button is changed only if it
            // was found. reloadUI() applies the same rule once the view exists.
            activity.runOnUiThread(() -> {
                // Hide the post button if already posted.
                if (mPostBtnComponent != null &&
                        mTopic.getIsJobPosting() &&
                        mIsJobCandidate) {
                    if (mHasPostedJobCandidateInfo) {
                        mPostBtnComponent.setVisibility(View.GONE);
                    } else {
                        mPostBtnComponent.setVisibility(View.VISIBLE);
                    }
                }
            });
        })).start();
    }

    /**
     * Loads the exhibitors of the event, with their interactions, on a worker thread. reloadUI()
     * then hands mExhibitors to the EbbShowcase source.
     */
    private void loadExhibitorsFromDBAndReloadUI() {
        (new Thread(() -> {
            mExhibitors = ExhibitorDatabase.Companion.getInstance()
                    .exhibitorDAO()
                    .getExhibitorsWithInteractionForEvent(mEventID);

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // Nothing is repainted if the fragment was detached meanwhile.
            activity.runOnUiThread(this::reloadUI);

        })).start();
    }

    /**
     * Paints twice: first from the poll info cached in event settings, then from the server reply,
     * which also replaces the cache. A failure only broadcasts an error and leaves the cached data
     * on screen.
     */
    private void loadEbbPollsAndReloadUI() {
        // Load from storage first and then sync with the server.
        Map<String, Object> pollInfo = EventUtil.getCommunityPollingPollsInfo(mEventID);
        mEbbPollResponses.deserializeRequest(pollInfo);

        reloadUI();

        EbbPollsTask.INSTANCE.getCommunityPolls(mEventID, mTopic.getID(), new EbbPollsTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> apiResult) {
                mEbbPollResponses.deserializeRequest(apiResult);

                reloadUI();

                // Set the new value for preferences.
                EventUtil.setCommunityPollingPollsInfo(mEventID, apiResult);
            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String type) {
                BoostActivity.broadcastBackendFailure(msg, type);
            }
        });

        // Topics are needed to sort polls by their original topic. Until this thread finishes,
        // reloadUI() drops every poll whose topic it cannot find.
        loadTopicsFromDBAndReloadUI();
    }

    private void loadTopicsFromDBAndReloadUI() {
        (new Thread(() -> {
            // The list and the map are built on the worker thread and swapped in together on the
            // main thread, so reloadUI() never sees one without the other.
            List<Topic> allTopicsList = TopicDAO.getInstance().select(mEventID);
            Map<String, Topic> allTopicsMap = new HashMap<>();
            for(Topic topic : allTopicsList) {
                allTopicsMap.put(topic.getID(), topic);
            }

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(() -> {
                mAllTopicsList = allTopicsList;
                mAllTopicsMap = allTopicsMap;

                reloadUI();
            });

        })).start();
    }

    /**
     * Must be called during a fragment's lifecycle for this fragment to function properly. The
     * agenda is not reloaded if it already belongs to eventID.
     * @param eventID An event ID.
     */
    public void setEventID(@NonNull String eventID) {
        // The ID is stored even when the agenda is kept, so calling this again with the same event
        // is cheap.
        mEventID = eventID;
        // The agenda reload is skipped for the same event. For example, calling setEventID with
        // the same ID twice builds one Agenda.
        if (mAgenda != null && mAgenda.getEventID().equals(eventID)) {
            return;
        }
        reloadAgenda();
    }

    /**
     * Abstracts away repeated code.
     */
    private void reloadAgenda() {
        // Replaces the agenda of any other event. loadDatePicker() also calls this when no agenda
        // exists yet.
        mAgenda = new Agenda(mEventID);
        mAgenda.reloadAgendaDays(true);
    }

    /**
     * Makes sure every author of a loaded article is in mAttendees. Example: messages by p1, p2
     * and p1 give the pids [p1, p2]. If both keys are already in the map, no query runs.
     */
    private void getAttendeeListFromDB() {
        List<String> pids = new ArrayList<>();
        for (TopicMessage msg : mSource.getMessages()) {
            if(!pids.contains(msg.getAuthorPID())) {
                pids.add(msg.getAuthorPID());
            }
        }

        // Skip reloading if every author of the messages is already loaded.
        if (!mAttendees.get().isEmpty()){
            // The map is keyed by each loaded attendee's "pid".
            boolean allLoaded = mAttendees.getMap().keySet().containsAll(pids);
            if (allLoaded) {
                return;
            }
        }

        // The database reload, and a server fetch if needed, run off the main thread. The adapter
        // is updated on the main thread afterwards.
        AsyncTask.execute(() -> {
            mAttendees.reload(pids);
            // Nothing found locally starts the attendee download for the event and skips the
            // adapter update. A later onAttendeesUpdated() call runs this method again.
            if (mAttendees.isEmpty()) {
                // Kick off the server fetch.
                GetAttendeeListTask.executeForEvent(mEventID);
                return;
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (mAdapter != null) {
                    mAdapter.setAttendeeList(mAttendees.getMap());
                    mAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    /**
     * Topic change coming from the host. The topic is also saved into the arguments, so a
     * recreated fragment deserializes the new topic.
     */
    @Override
    public void onTopicUpdated(@NonNull Topic topic) {
        setTopic(topic);
        ParsingUtil.safeGet(getArguments(), new Bundle())
                .putString(TOPIC_SERIALIZED, topic.serialize());
    }

    /**
     * This function should be called after setting mEventID.
     */
    public void setTopic(@NonNull Topic topic) {
        // Branches are tested in order and the first match wins. Calling this again with a topic
        // of the same kind only replaces mTopic: the early returns skip both the reload and
        // reloadUIConfig(). For example, a second session Q&A topic keeps the SessionQandA built
        // for the first one.
        mTopic = topic;

        // Instantiate mSource. Must go before reload().
        // Skip re-instantiating when mSource is already of the right class.
        if (mTopic.getIsAirportRideShare()) {
            if (mSource instanceof RideShareAgenda) {
                return;
            }
            mSource = new RideShareAgenda();
            // Ride sharing is the only kind given a date picker, which makes reloadUI() filter its
            // items by the selected day.
            mUIConfig.hasDatePicker = true;
            mUIConfig.emptyText = R.string.no_ridesharing_group;
            mUIConfig.postBtnText = R.string.find_ride;
        } else if (mTopic.getIsRelConf()) {
            if (mSource instanceof RelatedConferences) {
                return;
            }
            mSource = new RelatedConferences();
            mUIConfig.emptyImg = R.drawable.empty_relconf_topic_placeholder;
            mUIConfig.emptyImgLabel = R.string.relconf_welcome_message;
            mUIConfig.postBtnText = R.string.btn_post_relconf;
        } else if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()){
            if (mSource instanceof SocialActivities) {
                return;
            }
            // Meetups and speaker meetups share one source. The checks below only choose the empty
            // image, its label and the post button text.
            mSource = new SocialActivities(mEventID);
            if (mTopic.getIsHangout()) {
                mUIConfig.emptyImg = R.drawable.empty_hangout_topic_placeholder;
                // In-person events use the physical label, all others the virtual one.
                if (EventUtil.isInPersonEvent(mEventID)) {
                    mUIConfig.emptyImgLabel = R.string.ebb_hangout_emptyState_physical_v2;
                } else {
                    mUIConfig.emptyImgLabel = R.string.ebb_hangout_emptyState_virtual_v2;
                }
            }
            if (mTopic.getIsHangout()) {
                mUIConfig.postBtnText = R.string.btn_post_hangout;
            } else if (mTopic.getIsSpeakerMeetup()){
                mUIConfig.postBtnText = R.string.ebb_speakerMeetup_suggestMeetup_btn;
            }
        } else if (mTopic.getIsShowcase()){
            if (mSource instanceof EbbShowcase) {
                return;
            }
            // Showcases set no post text, because reloadUIConfig() hides the post button for them.
            mSource = new EbbShowcase(mEventID);
        } else if (mTopic.getIsArticleSharing()) {
            if (mSource instanceof Articles) {
                return;
            }
            mSource = new Articles();
            mUIConfig.hasSearchBar = true;  // Articles topic has a search bar.
            mUIConfig.emptyText = R.string.no_post_on_topic_yet;
            mUIConfig.postBtnText = R.string.share_article;
        } else if (mTopic.getIsAnnouncement()) {
            if (mSource instanceof Announcements) {
                return;
            }
            mSource = new Announcements();
            mUIConfig.emptyText = R.string.no_announcement_on_topic_yet;
        } else if (mTopic.getIsJobPosting()) {
            // mIsJobCandidate, read from the arguments before setTopic() runs, chooses between the
            // job postings list and the job candidates list of the same topic.
            if (!mIsJobCandidate) {
                if (mSource instanceof JobPostings) {
                    return;
                }
                mSource = new JobPostings();
                mUIConfig.hasSearchBar = true;
                mUIConfig.postBtnText = R.string.btn_post_job_post;
            } else {
                if (mSource instanceof JobCandidates) {
                    return;
                }
                mSource = new JobCandidates();
                mUIConfig.hasSearchBar = true;
                mUIConfig.postBtnText = R.string.jobSeeker_openToOpportunities;
            }
        } else if (mTopic.getIsSessionQA()) {
            if (mSource instanceof SessionQandA) {
                return;
            }
            // The source is tied to mSessionQASessionID, so that field must be set before this
            // runs, as initData() does.
            mSource = new SessionQandA(mSessionQASessionID);
            mUIConfig.postBtnText = R.string.home_sessionQA_list_question_button_title;
        } else {    // Generic topic
            // The generic branch has no early return, so each call builds a new source and reloads
            // it.
            mSource = new TopicListViewItemsSource();
            mUIConfig.emptyText = R.string.no_post_on_topic_yet;
            mUIConfig.postBtnText = R.string.btn_post;
        }

        // Load data into memory. This operation may take a while.
        reloadDataAndUI(true, true);

        // When this runs from onCreate(), the views do not exist yet and reloadUIConfig() returns
        // early. initUI() applies the config again once they exist.
        reloadUIConfig();
    }

    /**
     * Does not re-fetch new list. Instead, adds new message to the existing list.
     * @param message  Topic message retrieved from the server.
     */
    @Override
    public void onNewMessageReceived(@NonNull TopicMessage message) {
        // Adds the message without reloading from the database. Article topics also check that the
        // new author is loaded.
        mSource.addFromMessage(mTopic, message);
        if (mTopic.getIsArticleSharing()) {
            getAttendeeListFromDB();    // Check if we have all owners' info.
        }
        reloadUI();
    }

    /**
     * Reloads messages only; interactions keep their in-memory values.
     */
    @Override
    public void onMessagesUpdated() {
        reloadDataAndUI(true, false);
    }
    @Override
    public void onMessageUpdated(@NonNull TopicMessage message) {
        mSource.updateMessage(message);
        reloadUI();
    }

    /**
     * Only article topics react, by checking the loaded authors again.
     */
    @Override
    public void onAttendeesUpdated() {
        if (mTopic.getIsArticleSharing()) {
            getAttendeeListFromDB();
        }
    }

    /**
     * Reloads interactions only; the message list is not reloaded.
     */
    @Override
    public void onInteractionsUpdated() {
        reloadDataAndUI(false, true);
    }


    /**
     * Receivers are registered before initData() so broadcasts sent during the first load are
     * handled. initData() must run before the exhibitor check, because it sets mTopic and
     * mEventID.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subForNewMessages();
        subForEbbInteraction();
        subForExhibitorInteraction();
        subForEbbTopics();
        // Makes the framework call onPrepareOptionsMenu(), which adds search and the Q&A export
        // link.
        setHasOptionsMenu(true);
        initData();
        // Only Fetch Exhibitors in Background if it is not available in DB
        if (mTopic.getIsShowcase() && ExhibitorDatabase.Companion.getInstance()
                .exhibitorDAO()
                .getNumOfOtherExhibitorsForEvent(mEventID) == 0){
            // The exhibitor count query runs on the calling thread. The fetch starts only when no
            // exhibitors are stored for the event.
            FetchExhibitorsListTask.INSTANCE.executeForEvent(mEventID);
        }
    }

    /**
     * Builds the views, then opens the ride sharing form on a first visit, observes job post
     * broadcasts and listens for results from the related conference sheets. The last two are
     * bound to the view lifecycle.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topic_list_view, parent, false);
        initUI(v);
        openPopups();
        setUpObserver();
        setupRelConfFragmentListeners();
        return v;
    }

    /**
     * Observe events in this fragment or the hosting fragments.
     */
    private void setUpObserver() {
        // Only job posting lists react to the shared broadcast live data.
        if (!mTopic.getIsJobPosting()) {
            return;
        }
        LiveDataBroadcaster.INSTANCE
                .getBroadcastLiveDataLiveData()
                .observe(getViewLifecycleOwner(), broadcastData -> {
                    if (broadcastData.getType() ==
                            LiveDataBroadcaster.BroadcastType.ShouldDisplayJobPostMeetupSheet) {
                        displayJobPostMeetupSheet();
                        // After the sheet is shown, the live data is reset to an empty
                        // BroadcastData. LiveData replays its latest value to new observers, so
                        // without the reset a recreated view would show the sheet again.
                        LiveDataBroadcaster.INSTANCE.updateBroadcastLiveData(
                                new LiveDataBroadcaster.BroadcastData()
                        );
                    }
                });
    }

    /**
     * Display a bottom sheet suggesting to create a meetup. Used only for job posting list.
     * If the positive button is clicked, then open the ChooseMeetupTypeActivity directly.
     */
    private void displayJobPostMeetupSheet() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The type JobPostingMeetup is what onPositiveBtnClicked() switches on to open the meetup
        // type chooser. The image is shown at 260 by 183 dp.
        IxsarenBottomSheet jobPostMeetupSheet = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.JobPostingMeetup,
                getString(R.string.jobSeeker_createMeetupSheet_title),
                false,
                "",
                Gravity.CENTER,
                "",
                Gravity.CENTER,
                R.drawable.ixsaren_job_post_meetup,
                UIUtil.dpToPixel(activity, 260),
                UIUtil.dpToPixel(activity, 183),
                "",
                getString(R.string.jobSeeker_createMeetupSheet_description),
                Gravity.CENTER,
                0,
                "",
                getString(R.string.generic_create_meetup),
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

        // commitAllowingStateLoss lets the sheet be added even after the activity saved its state;
        // the add may then be lost if the activity is restored.
        getChildFragmentManager()
                .beginTransaction()
                .add(jobPostMeetupSheet, "IxsarenBottomSheet_job_post_meetup")
                .commitAllowingStateLoss();

        Tracking.GATrackWithoutCategory(
                "job_opening_create_meetup_view",
                mEventID
        );
    }

    /**
     * Caches the first hangout topic of the event; later calls return it without a query. A null
     * result is not cached, so each call queries again until such a topic exists. Callers include
     * main-thread paths, such as reloadUI() through addJobCandidateBanner().
     */
    @Nullable private Topic getHangoutTopicFromDBIfNeeded() {
        if (mHangoutTopic != null) {
            return mHangoutTopic;
        }

        List<Topic> meetupTopics = TopicDAO.getInstance().select(
                mEventID,
                null,
                "hangout"
        );
        if (meetupTopics.isEmpty()) {
            return null;
        }
        // With several hangout topics, the first one returned is used.
        mHangoutTopic = meetupTopics.get(0);
        return mHangoutTopic;
    }

    /**
     * The refresh starts here and stops in onStop(), so it runs only while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        startHangoutsListRefreshHandler();
    }

    private void startHangoutsListRefreshHandler() {
        if(mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()){
            // Each run redraws the adapter and schedules itself again 1000 ms later, so meetup
            // rows are rebound every second without any data reload.
            mRefreshHangoutsListHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mRefreshHangoutsListHandler.postDelayed(this, 1000);
                }
           }, 1000);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (getActivity() != null) {
            // The menu is inflated each time it is prepared. The search item appears only for
            // topics whose config enables search.
            getActivity().getMenuInflater().inflate(R.menu.menu_topic_list_view, menu);
            if (mUIConfig.hasSearchBar) {
                initSearchMenu(menu);
            }

            // Users of a session Q&A who are not plain attendees (admins, speakers, moderators)
            // get the export link item.
            if (mTopic.getIsSessionQA() &&
                    !mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Attendee)) {
                initLiveQALink(menu);
            }
        }
    }

    private void initSearchMenu(Menu menu) {
        if (getActivity() == null) {
            return;
        }
        SearchManager searchManager
                = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.ivSearch);
        searchMenuItem.setVisible(true);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        searchView.setFocusable(true);
        searchView.setIconified(true);
        searchView.setFocusableInTouchMode(true);

        // The hint is wrapped in a white font tag and rendered with Html.fromHtml. There are three
        // hints, one for each list kind that enables search: articles, job postings and job
        // candidates.
        if(mTopic.getIsArticleSharing()) {
            searchView.setQueryHint(
                    Html.fromHtml(
                            "<font color = #ffffff>" +
                                    getResources().getString(R.string.article_sharing_search_hint) +
                                    "</font>"
                    )
            );
        } else if (mTopic.getIsJobPosting() && !mIsJobCandidate) {
            // Job post list.
            searchView.setQueryHint(
                    Html.fromHtml(
                            "<font color = #ffffff>" +
                                    getResources().getString(R.string.jobpost_search_hint) +
                                    "</font>"
                    )
            );
        } else if (mTopic.getIsJobPosting() && mIsJobCandidate) {
            // Job candidate message list.
            searchView.setQueryHint(
                    Html.fromHtml(
                            "<font color = #ffffff>" +
                                    getResources().getString(R.string.jobSeeker_search) +
                                    "</font>"
                    )
            );
        }

        searchView.setAlpha(1.0f);
        // Each keystroke stores the query in mSearchFilter and rebuilds the list, so filtering is
        // live. An empty query dims the view to half opacity.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty()) {
                        searchView.setAlpha(0.5f);
                }else{
                    searchView.setAlpha(1.0f);
                }
                mSearchFilter = newText;
                reloadUI();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because filtering already happened while typing.
                // Returning true consumes the event.
                return true;
            }
        });

        // Opening the field dims it while no query is set, and the job postings list records a
        // search event.
        searchView.setOnSearchClickListener(view -> {
            if (mSearchFilter.isEmpty()) {
                searchView.setAlpha(0.5f);
            }

            if (mTopic.getIsJobPosting() && !mIsJobCandidate) {
                // Record job post list's job_opening_search trackings
                Tracking.GATrackMessage(
                        "job_opening_search",
                        mEventID
                );
            }
        });

        // Restores full opacity. Returning false lets the SearchView run its default close
        // behaviour.
        searchView.setOnCloseListener(() -> {
            searchView.setAlpha(1.0f);
            return false;
        });
    }

    /**
     * Shows the overflow item and its export entry, with the entry title tinted black through an
     * HTML font tag.
     */
    private void initLiveQALink(@NonNull Menu menu) {
        MenuItem moreOptionsItem = menu.findItem(R.id.more_options_btn);
        // Display the three dots "..." icon.
        moreOptionsItem.setVisible(true);

        // Display the inside menu with "Sessions Q&A summary link" option.
        MenuItem exportItem = menu.findItem(R.id.btn_live_qa_link);
        exportItem.setVisible(true);
        if (getContext() == null) {
            return;
        }
        exportItem.setTitle(Html.fromHtml(
                "<font color='#000000'>" +
                        getContext().getString(R.string.home_sessionQA_export_title) +
                        "</font>"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // Only the export entry is handled here; other items go to the default handling.
        if (itemID == R.id.btn_live_qa_link) {
            openSendLiveQALinkPopup();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks for confirmation before the summary email is requested.
     */
    private void openSendLiveQALinkPopup() {
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.home_sessionQA_export_alert_title)
                .setPositiveButton(R.string.generic_send,
                        (dialog, which) -> {
                            sendSessionQAEmail();
                            dialog.dismiss();
                        })
                .setNegativeButton(R.string.generic_cancel,
                        (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }

    /**
     * Asks the server to send the Q&A summary, then shows a dialog. Without a returned url it is a
     * plain notice; otherwise the link sits in a single-line EditText next to a Copy button.
     */
    private void sendSessionQAEmail() {
        // If sessionID is not available then don't do anything.
        if (mSessionQASessionID == null || mSessionQASessionID.isEmpty()) {
            return;
        }
        SessionQA.INSTANCE.sendSessionQAEmail(mEventID, mSessionQASessionID, new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                // The dialog needs both a context and an activity, because Copy reads the
                // clipboard service from the activity.
                Context context = getContext();
                if (context == null) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // Create an EditText component to display the text.
                EditText editText = new EditText(context);
                // The raw cast lets the typed reply map go through the string helper. A missing
                // url becomes "".
                String url = ParsingUtil.safeGetStr((Map) apiResult, "url", "");
                if (url.isEmpty()) {
                    builder.setMessage(getString(R.string.home_promotionalOffer_exportList_confirmation_descriptionNoLink))
                            .setPositiveButton(R.string.btn_got_it,
                                    (dialog, which) -> dialog.dismiss()
                            );
                } else {
                    // Set the confirmation message.
                    builder.setMessage(getString(R.string.home_promotionalOffer_exportList_confirmation_description))
                            .setPositiveButton(getString(R.string.copy), (dialog, which) -> {
                                ClipboardManager clipboard
                                        = (ClipboardManager) getActivity()
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the url as plain text under a fixed label. The toast
                                // appears only when the clipboard service exists.
                                ClipData clip = ClipData.newPlainText("Export Link", url);
                                if (clipboard != null) {
                                    clipboard.setPrimaryClip(clip);
                                    ToastUtil.showShortToast(
                                            context,
                                            getString(R.string.link_copied)
                                    );
                                }
                                dialog.dismiss();
                            })
                            .setNegativeButton(getString(R.string.close),
                                    (dialog, which) -> dialog.cancel()
                            );

                    //Set up editable text component.
                    ViewGroup parent = new FrameLayout(context);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Both side margins come from one dimension resource, so the field lines up
                    // with the dialog content.
                    params.rightMargin = params.leftMargin = getResources().getDimensionPixelSize(R.dimen.pop_up_margin);
                    editText.setLayoutParams(params);
                    parent.addView(editText);
                    builder.setView(parent);
                    editText.setSingleLine();
                    editText.setText(url);
                }

                // Create and show the dialog.
                builder.create().show();
            }

            @Override
            public void onFailure(@Nullable String msg, @Nullable String type) {
                BoostActivity.broadcastBackendFailure(msg, type);
            }
        });
    }

    private void openPopups() {
        // The cse25 event does not show the Ride Sharing form popup.
        if(!"cse25".equals(mEventID)) {
            // Ride sharing topics open the form popup here, except for one event ID that the check
            // above excludes.
            if (mTopic.getIsAirportRideShare()) {
                openRideSharingPopups();
            }
        }
    }

    private void openRideSharingPopups() {
        // Skipped when the event's seen flag for the form is set, or when any loaded ride share
        // already carries the user's own going interaction.
        if (EventUtil.hasSeenRideSharingForm(mEventID)) {
            return;
        }
        for(TopicMessageInteractions mti : mSource.getInteractions().values()){
                NamedInteraction ni = mti.getNamedInteractions().get(TopicMessageInteractions.NIName.going.name());
                if(ni != null && ni.getMyselfStatus()){
                    return;
                }
        }
        openRideSharingPopupForm();
    }

    private void openRideSharingPopupForm() {
        if (getActivity() != null) {
            new AirportRideShareFormPopup(getActivity(), getActivity().getSupportFragmentManager(), mEventID, mTopic, mAgenda)
                    .withHandler(this)
                    .show();
        }
    }

    /**
     * Builds the views for every topic kind and shows or hides parts by topic. It ends with
     * reloadUIConfig() and a first reloadUI(), which shows the shimmer placeholder until
     * mDataAvailable is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initUI(@NonNull View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Date picker.
        mDatePickerFragment.setListener(this);
        // The date picker is added as a child fragment for every topic. reloadUIConfig() hides its
        // container when the topic has no date picker.
        mDatePickerFragment.setBackgroundColor(EventUtil.getEventHeaderColor(mEventID));
        mDatePickerContainer = view.findViewById(R.id.date_picker);
        mDatePickerSeparator = view.findViewById(R.id.separator);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.date_picker, mDatePickerFragment);
        fragmentTransaction.commit();

        mFilterComponent = view.findViewById(R.id.ll_filter);
        mTvFilterName = view.findViewById(R.id.tv_ebb_filter);

        mTimezoneBannerComponent = view.findViewById(R.id.timezone_banner);
        mTimezoneBannerText = view.findViewById(R.id.timezone_banner_text);
        mTimezoneToggle = view.findViewById(R.id.ll_toggle);

        // Meetup lists get a clickable filter that opens the picker. The current filter comes from
        // saved settings, and Joined means only the user's meetups.
        if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
            View meetUpFilter = view.findViewById(R.id.ebb_filter_clickable_component);
            meetUpFilter.setOnClickListener(
                    view1 -> {
                        startActivityForResult(MeetUpFilterPickerActivity.build(context), REQUEST_CODE_MEETUP_FILTER_PICKER);
                        Tracking.GATrackEbb("click_hangout_filter", mEventID);
                    }
            );

            mOnlyMine = EventUtil
                    .getCurrentMeetupFilter()
                    .equals(MeetUpFilterPickerActivity.FilterType.Joined.name());
            mFilterName = mOnlyMine ?
                    getContext().getString(R.string.joined) :
                    getContext().getString(R.string.all);
        } else {
            mFilterComponent.setVisibility(View.GONE);
        }
        toggleTimezoneBannerVisibility();
        mTabToSeeMoreBanner = view.findViewById(R.id.tap_to_see_more_banner);
        // Tapping the banner switches back to All and clears the stored banner flag.
        mTabToSeeMoreBanner.setOnClickListener(v -> {
            toggleFilterAndReload(MeetUpFilterPickerActivity.FilterType.All);
            EventUtil.setShouldShowTapToSeeMoreBannerForMeetUp(false);
        });


        mMarketingBannerGroup = view.findViewById(R.id.marketing_banners);
        // Banners are populated only for related conference topics. reloadUI() decides whether the
        // group is visible.
        if (mTopic.getIsRelConf()) {
            // Check whether need marketing banners on RelConf tab
            if (mMarketingBannerGroup != null) {
                MarketingBannerUtil.INSTANCE.populateIxsarenBannerGroup(
                        context,
                        mEventID,
                        MarketingBannerUtil.BannerGroupType.MARKETING,
                        MarketingBanner.Source.REL_CONF,
                        mMarketingBannerGroup
                );
            }
        }



        // Adapter.
        MessageListAdapter.HandlersHolder h = new MessageListAdapter.HandlersHolder();
        // One object implements every handler interface, so the adapter sends the actions of every
        // row type back to this fragment.
        h.rideShareInteractionHandler = this;
        h.threadInteractionHandler = this;
        h.announcementInteractionHandler = this;
        h.headerInteractionHandler = this;
        h.hangoutInteractionHandler = this;
        h.jobPostInteractionHandler = this;
        h.articleSharingInteractionHandler = this;
        h.basicMessageInteractionHandler = this;
        h.sessionQAMsgHandler = this;
        h.showcaseInteractionHandler = this;
        h.communityPollHandler = this;
        h.jobOpeningBannerHandler = this;
        h.jobCandidateHandler = this;
        h.jobSeekerMeetupBannerHandler = this;

        // The adapter starts empty and holds the live attendee map. reloadUI() supplies the items
        // later.
        mAdapter = new MessageListAdapter(
                context,
                getLayoutInflater(),
                h,
                new ArrayList<>(),
                null,
                mAttendees.getMap(),
                mEventID,
                mTopic,
                mIsJobCandidate
        );
        // The event is tagged with the first kind that matches. When none matches, the adapter
        // keeps its default type.
        if(EventUtil.isInPersonEvent(mEventID)){
            mAdapter.setEventType(MessageListAdapter.EventType.InPerson);
        }else if(EventUtil.isVirtualEvent(mEventID)){
            mAdapter.setEventType(MessageListAdapter.EventType.Virtual);
        } else if(EventUtil.isHybridEvent(mEventID)){
            mAdapter.setEventType(MessageListAdapter.EventType.Hybrid);
        }

        mItemsList = view.findViewById(R.id.items_list);
        // Stable IDs and no item animator keep the once-per-second refresh from animating meetup
        // rows.
        if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
            mAdapter.setHasStableIds(true);
            // Make sure there is no flashing effect for meetup list
            mItemsList.setItemAnimator(null);
        }

        if(mTopic.getIsShowcase()){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
            mItemsList.setLayoutManager(gridLayoutManager);
            // Showcases use a two-column grid. Positions 0 and 1 span both columns and every later
            // position takes one, so positions 2 and 3 share a row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0 || position == 1) {
                        return 2;
                    }
                    return 1;
                }
            });
        }else {
            mItemsList.setLayoutManager(new SCLinearLayoutManager(context));
        }

        mItemsList.setAdapter(mAdapter);
        // Job posting rows are drawn without dividers.
        if (!mTopic.getIsJobPosting()) {
            mItemsList.addItemDecoration(new DividerItemDecoration(context));
        }
        // Touching the list hides the keyboard. Returning false lets scrolling and clicks go on as
        // usual.
        mItemsList.setOnTouchListener((view1, motionEvent) -> {
            KeyboardUtil.hideKeyboard(getActivity());
            return false;
        });

        mItemsListPlaceHolder = view.findViewById(R.id.items_list_placeholder);
        // Show placeholder when the screen is first loaded.
        mItemsListPlaceHolder.showShimmerAdapter();

        mSvEmptyState = view.findViewById(R.id.sv_empty_state);
        mEmptyView = view.findViewById(R.id.ll_empty_page);
        mEmptyTextView = view.findViewById(R.id.empty_page_text);
        mEmptyImage = view.findViewById(R.id.empty_img);
        mEmptyImageLabel = view.findViewById(R.id.welcome_label);
        mEmptyImageContainer = view.findViewById(R.id.empty_image_container);
        mNoResultComponent = view.findViewById(R.id.component_no_result);
        mSvEmptyFullView = view.findViewById(R.id.sv_empty_full_view);
        mBtnEmptyFullView = view.findViewById(R.id.btn_empty_full_view);
        mSvEmptySpeakerMeetupView = view.findViewById(R.id.sv_empty_speaker_meetup_view);

        mPostBtnComponent = view.findViewById(R.id.post_btn_component);
        mPostBtn = view.findViewById(R.id.post_btn);
        mPostBtn.setOnClickListener(view1 -> onPostBtnClicked());

        // Session Q&A only: show the moderator tool button.
        mSessionQAUserType = getSessionQAUserType();
        // Moderation mode starts on for any role other than Attendee and off for attendees. It is
        // forced off below when moderation is not allowed.
        mIsSessionQAModeratorModeToggledOn
                = !mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Attendee);
        mIsSessionQAModeratorModeEnabled = getSessionQAModerationModeStatus();
        mModeratorToolBtn = view.findViewById(R.id.moderator_tool_btn);
        if (mIsSessionQAModeratorModeEnabled) {
            mModeratorToolBtn.setVisibility(View.VISIBLE);
        } else {
            mModeratorToolBtn.setVisibility(View.GONE);
            mIsSessionQAModeratorModeToggledOn = false;
        }
        mModeratorToolBtn.setOnClickListener(view1 -> onModeratorToolBtnClicked());
        // The button label must match the toggle state set just above.
        toggleModeratorToolBtnText();

        // Populate spinner components.
        mSortByTypes.clear();
        mFilterByTypes.clear();
        // Sort labels are in the order votes, newest. The filter labels include Hidden only for
        // non-attendees.
        mSortByTypes.addAll(Arrays.asList(
                getString(R.string.generic_sort_votes),
                getString(R.string.generic_sort_newest)
        ));

        // Add filter by type based on user type.
        if (!mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Attendee)) {
            mFilterByTypes.addAll(Arrays.asList(
                    getString(R.string.generic_filter_all),
                    getString(R.string.generic_filter_open),
                    getString(R.string.generic_filter_answered),
                    getString(R.string.generic_filter_hidden)
            ));
        } else {
            mFilterByTypes.addAll(Arrays.asList(
                    getString(R.string.generic_filter_all),
                    getString(R.string.generic_filter_open),
                    getString(R.string.generic_filter_answered)
            ));
        }

        // Set up the filter spinner component.
        spQAFilter = view.findViewById(R.id.sp_qa_filter);
        // The position indexes mFilterByTypes, whose contents change with moderation mode, so the
        // label at that position is converted into a filter type instead of the raw position.
        spQAFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mQAFilter = SessionQandA.FilterType.Companion.fromString(mFilterByTypes.get(position), getContext());
                reloadUI();
            }
            public void onNothingSelected(AdapterView<?> parent) {}});

        // This adapter wraps mFilterByTypes itself, which is why later changes to that list must
        // be followed by notifyDataSetChanged().
        qaFilterAdapter = new ArrayAdapter<>(
                context, R.layout.session_qa_filter_sort_spinner_item, mFilterByTypes);
        qaFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spQAFilter.setAdapter(qaFilterAdapter);

        spQASort = view.findViewById(R.id.sp_qa_sort);
        spQASort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mQASort = SessionQandA.SortType.Companion.fromString(mSortByTypes.get(position), getContext());
                reloadUI();
            }
            public void onNothingSelected(AdapterView<?> parent) {}});

        qaSortAdapter = new ArrayAdapter<>(
                context, R.layout.session_qa_filter_sort_spinner_item, mSortByTypes);
        qaSortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spQASort.setAdapter(qaSortAdapter);

        llQAFilterSort = view.findViewById(R.id.ll_qa_filter_sort);

        // Applied here as well as in setTopic(), because the views did not exist when setTopic()
        // ran from onCreate().
        reloadUIConfig();
        reloadUI();
    }

    /**
     * Returns a modifiable list of the current user's session Q&A roles.
     */
    @NonNull
    private List<MessageListAdapterItem.SessionQAUserType> getSessionQAUserType() {
        // Roles accumulate, so a user can be admin, speaker and moderator at once. Example: an
        // admin who speaks in this session gets [Admin, Speaker], and a user with no role gets
        // [Attendee]. Topics that are not session Q&A get an empty list.
        List<MessageListAdapterItem.SessionQAUserType> userTypes = new ArrayList<>();
        if (!mTopic.getIsSessionQA()) {
            return userTypes;
        }

        // Case 1: User can be an admin.
        if (EventUtil.getIsAdmin(mEventID)) {
            userTypes.add(MessageListAdapterItem.SessionQAUserType.Admin);
        }

        // Case 2: User can be a speaker.
        if (mSessionQASessionID != null && !mSessionQASessionID.isEmpty()) {
            // The user is a speaker when their own attendee ID is among the session's speaker
            // PIDs. A missing session or attendee record adds nothing.
            Attendee me = AttendeeDAO.getInstance().getMySelfWithListing(mEventID);
            Session session
                    = SessionsDAO.getInstance().get(mSessionQASessionID);
            if (session != null && me != null) {
                if (session.getSpeakerPIDs().contains(me.getID())) {
                    userTypes.add(MessageListAdapterItem.SessionQAUserType.Speaker);
                }
            }
        }

        // Case 3: User can be a moderator.
        // Moderator only gets tested when session QA is under a session. The same applies to speaker
        if (mSessionQASessionID != null && !mSessionQASessionID.isEmpty()) {
            // Moderator comes from the event's stored list of sessions that the user moderates.
            List<String> sessionModeratorSessionIDs
                    = EventUtil.getSessionModeratorSessionIDs(mEventID);
            if (sessionModeratorSessionIDs.contains(mSessionQASessionID)) {
                userTypes.add(MessageListAdapterItem.SessionQAUserType.Moderator);
            }
        }

        // Case 4: Default. User must be an attendee.
        if (userTypes.isEmpty()) {
            userTypes.add(MessageListAdapterItem.SessionQAUserType.Attendee);
            return userTypes;
        }

        return userTypes;
    }

    /**
     * Moderation can be toggled by a session Q&A user who is not a plain attendee.
     */
    private boolean getSessionQAModerationModeStatus() {
        if (!mTopic.getIsSessionQA()) {
            return false;
        }
        if (mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Attendee)) {
            return false;
        }
        return true;
    }

    private void reloadUIConfig() {
        // Returns while views are missing, which happens when setTopic() runs before
        // onCreateView().
        if (getContext() == null) {
            return;
        }

        // Views may not be initialized yet.
        if (mDatePickerContainer == null ||
                mDatePickerSeparator == null ||
                mPostBtn == null ||
                mEmptyTextView == null) {
            return;
        }

        if (mUIConfig.hasDatePicker) {
            mDatePickerContainer.setVisibility(View.VISIBLE);
            mDatePickerSeparator.setVisibility(View.VISIBLE);
        } else {
            mDatePickerContainer.setVisibility(View.GONE);
            mDatePickerSeparator.setVisibility(View.GONE);
        }
        // The empty text, image and label are applied only when the config sets them; zero keeps
        // whatever the layout already has.
        if (mUIConfig.emptyText != 0) {
            mEmptyTextView.setText(mUIConfig.emptyText);
        }
        if (mUIConfig.emptyImg != 0) {
            // Picasso loads the drawable into the empty image and uses the same resource as
            // placeholder and error image, with no fade, cropped to fill the view.
            Picasso.get()
                    .load(mUIConfig.emptyImg)
                    .placeholder(mUIConfig.emptyImg)
                    .error(mUIConfig.emptyImg)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(mEmptyImage);
        }
        if (mUIConfig.emptyImgLabel != 0) {
            mEmptyImageLabel.setText(mUIConfig.emptyImgLabel);
        }
        // Announcements, showcases and community polls get no post button, whatever text is
        // configured.
        if (mTopic.getIsAnnouncement() || mTopic.getIsShowcase() || mTopic.getIsCommunityPoll()) {
            mPostBtnComponent.setVisibility(View.GONE);
        } else if (mUIConfig.postBtnText != 0) {
            mPostBtn.setLabel(getString(mUIConfig.postBtnText));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
            // Applies the stored meetup filter on every resume, so a choice saved while away is
            // picked up. valueOf() needs the stored value to be a FilterType name.
            toggleFilterAndReload(MeetUpFilterPickerActivity.FilterType.valueOf(EventUtil.getCurrentMeetupFilter()));
            // toggleFilterAndReload() has just hidden the banner. It is shown again when onStop()
            // stored that the user left on the Joined filter.
            if (mTabToSeeMoreBanner != null && EventUtil.getShouldShowTapToSeeMoreBannerForMeetUp()) {
                mTabToSeeMoreBanner.setVisibility(View.VISIBLE);
            }
        } else if (mTabToSeeMoreBanner != null) {
            mTabToSeeMoreBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving on Joined sets the banner flag for the next resume; leaving on any other filter
        // clears it.
        if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
            EventUtil.setShouldShowTapToSeeMoreBannerForMeetUp(
                    EventUtil
                            .getCurrentMeetupFilter()
                            .equals(MeetUpFilterPickerActivity.FilterType.Joined.name())
            );
        }
        // Removes every pending callback, which stops the self-rescheduling refresh started in
        // onStart().
        mRefreshHangoutsListHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Unregisters the four receivers registered in onCreate().
        unsubForNewMessages();
        unsubForEbbInteraction();
        unsubForExhibitorInteraction();
        unsubForEbbTopics();
        super.onDestroy();
    }

    private void onPostBtnClicked() {
        // Stores the date picker's selected day for the event before any form opens.
        EventUtil.setCarpoolSelectedDay(mEventID, mDatePickerFragment.getSelectedDay());
        displayThreadedTopicForm();
        if(mTopic.getIsAirportRideShare()) {
            Tracking.GATrackMessage("carpool_list_post_btn_clicked", mTopic.getID());
        } else if (mTopic.getIsSpeakerMeetup()){
            // A speaker meetup post click is tracked only from the empty state.
            if (mAdapter != null && mAdapter.getItems().isEmpty()){
                Tracking.GATrackWithCustomCategory(
                        "empty_new",
                        "speaker_meetups_info_click",
                        mEventID);
            }
        }
    }

    /**
     * Routes the post button to the form for the topic kind. Some branches return early because
     * they launch by other means; the rest share startActivityForResult with
     * MESSAGE_FORM_ACTIVITY.
     */
    private void displayThreadedTopicForm() {
        if (getContext() == null) {
            return;
        }

        // The virtual access screen asks the question through its own handler.
        if (mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.VirtualAccess &&
                mVirtualAccessHandler != null) {
            mVirtualAccessHandler.askQuestion();
            return;
        }

        Intent in;
        // A Q&A question form needs a session ID. Without one, the generic form at the end opens.
        if (mTopic.getIsSessionQA() && mSessionQASessionID != null) {
            in = SpecialMessageFormActivity.build(
                    getContext(),
                    mEventID,
                    mTopic,
                    mSessionQASessionID
            );
        } else if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()){
            // Meetups may get the RSVP limit sheet instead of a form.
            displayMeetupFormOrGetMoreRsvpSheet();
            return;
        } else if (mTopic.getIsJobPosting() && mIsJobCandidate) {
            // Candidate posts go through the registered launcher, so the result reaches its
            // callback instead of onActivityResult().
            if (launchJobCandidateFormActivity == null) {
                return;
            }
            in = JobCandidateFormActivity.Companion.build(
                    getContext(),
                    mEventID,
                    mTopic,
                    "list"
            );
            launchJobCandidateFormActivity.launch(in);
            Tracking.GATrackWithCustomCategory(
                    "list",
                    "job_seeker_form_view",
                    mEventID
            );
            return;
        } else if (mTopic.getIsJobPosting()) {
            in = SpecialMessageFormActivity.buildForJobOpening(
                    getContext(),
                    mEventID,
                    mTopic,
                    "list"
            );
            Tracking.GATrackWithCustomCategory(
                    "list",
                    "job_opening_form_view",
                    mEventID
            );
        } else if (mTopic.getIsRelConf()) {
            in = RelatedConferenceActivity.Companion.buildForCreate(
                    getContext(),
                    mEventID,
                    mTopic
            );
            Tracking.GATrackWithoutCategory(
                    "relconf_recommend_conference",
                    mEventID
            );
        } else {
            in = SpecialMessageFormActivity.build(
                    getContext(),
                    mEventID,
                    mTopic
            );
        }
        startActivityForResult(in, MESSAGE_FORM_ACTIVITY);
    }

    private void displayMeetupFormOrGetMoreRsvpSheet() {
        // The flag is filled asynchronously. Until a check finishes it keeps the last computed
        // value, which is false at first.
        if (mShouldDisplayMeetupGetMoreRsvpBottomSheet) {
            displayGetMoreRsvpBottomSheet();
        } else {
            displayMeetupForm();
        }
    }

    private void displayMeetupForm() {
        if (getContext() == null){
            return;
        }

        // Hangouts first open the meetup type chooser; speaker meetups go straight to the create
        // form with an empty list. Both results reach the same case in onActivityResult().
        if (mTopic.getIsHangout()) {
            Intent in = ChooseMeetupTypeActivity.Companion.build(
                    getContext(),
                    mEventID,
                    mTopic
            );
            startActivityForResult(in, MESSAGE_FORM_ACTIVITY);
        } else if (mTopic.getIsSpeakerMeetup()){
            Intent in = MeetupFormActivity.Companion.buildForCreate(
                    getContext(),
                    mEventID,
                    mTopic,
                    new ArrayList<>()
            );
            startActivityForResult(in, MEETUP_FORM_ACTIVITY);
        }
    }

    private void displayGetMoreRsvpBottomSheet() {
        new GetMoreRsvpBottomSheet().show(getChildFragmentManager(), "GetMoreRsvpBottomSheet");
    }

    /**
     * Flips moderation mode. If Hidden is the current filter, All is selected first, since the
     * list may shrink to three entries and drop Hidden.
     */
    private void onModeratorToolBtnClicked() {
        if (!mTopic.getIsSessionQA()) {
            return;
        }

        // Position 0 is All in both filter lists.
        if (mQAFilter == SessionQandA.FilterType.Hidden) {
            if (spQAFilter != null) {
                spQAFilter.setSelection(0, true);
            }
        }

        mIsSessionQAModeratorModeToggledOn = !mIsSessionQAModeratorModeToggledOn;

        // Add or remove the Hidden filter.
        mFilterByTypes.clear();
        if (mIsSessionQAModeratorModeToggledOn) {
            mFilterByTypes.addAll(Arrays.asList(
                    getString(R.string.generic_filter_all),
                    getString(R.string.generic_filter_open),
                    getString(R.string.generic_filter_answered),
                    getString(R.string.generic_filter_hidden)
            ));
        } else {
            mFilterByTypes.addAll(Arrays.asList(
                    getString(R.string.generic_filter_all),
                    getString(R.string.generic_filter_open),
                    getString(R.string.generic_filter_answered)
            ));
        }
        // Redraws the spinner from the rebuilt list. qaFilterAdapter is set in initUI(), so this
        // runs only after the view exists.
        qaFilterAdapter.notifyDataSetChanged();

        // Change the text of the button and reload UI list.
        toggleModeratorToolBtnText();
        reloadUI();
    }

    private void toggleModeratorToolBtnText() {
        if (mIsSessionQAModeratorModeToggledOn) {
            mModeratorToolBtn.setLabel(getString(R.string.home_sessionQA_moderatorTool_buttonDisable_title));
        } else {
            mModeratorToolBtn.setLabel(getString(R.string.home_sessionQA_moderatorTool_buttonEnable_title));
        }
    }

    private void toggleTimezoneBannerVisibility() {
        if (mTimezoneBannerComponent == null ||
                mTimezoneToggle == null ||
                mTimezoneBannerText == null){
            return;
        }

        // The banner appears only for meetup and speaker meetup topics at events that are not in
        // person. Its text depends on whether the event shows local time or event time, and its
        // toggle is kept hidden.
        if (mTopic != null && (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup())) {
            // Only show banner for Meetup or speaker topics
            if (EventUtil.isInPersonEvent(mEventID)) {
                // Do not show banner for in person event
                mTimezoneBannerComponent.setVisibility(View.GONE);
            } else {
                mTimezoneBannerComponent.setVisibility(View.VISIBLE);
                mTimezoneToggle.setVisibility(View.GONE);
                if (EventUtil.shouldUseLocalTime(mEventID)) {
                    mTimezoneBannerText.setText(getString(R.string.timezoneBanner_yourTimeZone));
                } else {
                    mTimezoneBannerText.setText(getString(R.string.timezoneBanner_eventTimeZone));
                }
            }
        } else {
            mTimezoneBannerComponent.setVisibility(View.GONE);
        }
    }

    //---------------------------------------------- DatePicker ----------------------------------------//

    @Override
    public void onDateSelected(int daysFromToday, Calendar day) {
        // A new day rebuilds the list from in-memory data; nothing is reloaded from the database.
        reloadUI();
        Tracking.GATrackMessage("carpool_list_change_day", mTopic.getID());
    }

    /**
     * Reloads data from the database on a worker thread, then refreshes the UI.
     * @param reloadMessagesFlag reload newly fetched data.
     * @param reloadInteractionsFlag reload newly fetched data.
     */
    private void reloadDataAndUI(boolean reloadMessagesFlag, boolean reloadInteractionsFlag) {
        (new Thread(() -> {
            // Reload data.
            mSource.reload(mTopic, reloadMessagesFlag, reloadInteractionsFlag);
            mSource.preloadSpecialInfo();

            // Reload UI.
            Activity activity = getActivity();
            // A detached fragment skips both the UI step and the meetup limit check below.
            if (activity == null) {
                return;
            }

            activity.runOnUiThread(() -> {
                // The first completed load ends the placeholder and fills the date picker. The
                // picker needs loaded data to pick a day that has items.
                if (!mDataAvailable) {
                    mDataAvailable = true;
                    loadDatePicker();
                }
                if(mTopic.getIsArticleSharing()) {
                    getAttendeeListFromDB();
                }
                reloadUI();
                // The empty-screen decision uses the adapter's current items.
                if (mAdapter != null) {
                    handleSessionQAQuestionsListEmptyScreen(mAdapter.getItems());
                }

                // Indicators are recomputed after every load, and any indicator query still
                // running is interrupted.
                getDataFromDBForReactReplyIndicators();
            });
            // Runs on the worker thread, right after the UI step is posted.
            checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet();

        })).start();
    }

    /**
     * Decides whether the post button should open the RSVP limit sheet. Admins never get it; for
     * others, TopicActivity.checkHasReachedMeetupLimit() runs on a new thread and stores its
     * answer.
     */
    private void checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet() {
        if (!mTopic.getIsHangout()) {
            // Only for meetup list.
            return;
        }

        if (EventUtil.getIsAdmin(mEventID)) {
            // If user is an admin, then they can host an unlimited number of meetups.
            mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
            return;
        }

        (new Thread(() -> {
            mShouldDisplayMeetupGetMoreRsvpBottomSheet
                    = TopicActivity.checkHasReachedMeetupLimit(mTopic.getID());
        })).start();
    }

    private void getDataFromDBForReactReplyIndicators() {
        // Indicators apply to meetups, speaker meetups, job postings, related conferences and ride
        // sharing; other kinds return here.
        if (!mTopic.getIsHangout() && !mTopic.getIsSpeakerMeetup() && !mTopic.getIsJobPosting()
                && !mTopic.getIsRelConf() && !mTopic.getIsAirportRideShare()) {
            return;
        }

        // The newest query replaces any older one: the older thread is interrupted and stops at
        // its next per-message check.
        if (mReactReplyDBQueryThread != null) {
            mReactReplyDBQueryThread.interrupt();
            mReactReplyDBQueryThread = null;
        }

        // The maps are emptied before the new query, so indicators disappear until it finishes and
        // repaints.
        mReactReplyIndicatorMap.clear();
        mReactReplyIndicatorTypeMap.clear();

        mReactReplyDBQueryThread = new Thread(() -> {
            // Iterates over a copy, so the source can change on the main thread while this runs.
            List<TopicMessage> messages = new ArrayList<>(mSource.getMessages());
            for (TopicMessage msg : messages) {
                if (Thread.interrupted()) {
                    return;
                }

                // The call order sets priority, since each setter overwrites the last value: a
                // mention beats a reply, and a reply beats a reaction. Example: a thread with a
                // new like and an unread mention shows the mention text with type Mentioned.
                setReactIndicatorForThread(msg);

                setReplyIndicatorForThread(msg);

                setMentionIndicatorForThread(msg);
            }

            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                reloadUI();
            });
        });
        mReactReplyDBQueryThread.start();
    }

    /**
     * Only fetches the reply and mention indicator for a single thread. Should be called when the
     * user posted a reply.
     * @param thread   Target thread to fetch indicators.
     */
    private void getDataFromDBForReactReplyIndicatorsForSingleThread(@NonNull TopicMessage thread) {
        // Remove the previous indicator.
        mReactReplyIndicatorMap.put(thread.getID(), "");
        // Clears this thread's indicator at once: "" for the text and a null type, which
        // reloadUI() shows as no indicator until the query repaints.
        mReactReplyIndicatorTypeMap.put(thread.getID(), null);

        (new Thread(() -> {
            setReactIndicatorForThread(thread);

            setReplyIndicatorForThread(thread);

            setMentionIndicatorForThread(thread);

            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                reloadUI();
            });
        })).start();
    }

    /**
     * Uses the first interaction on the user's messages in the thread that is not marked old.
     * Like, laugh and heart each give their own text. Any other emoji gives "" but still marks the
     * thread Reacted.
     */
    private void setReactIndicatorForThread(@NonNull final TopicMessage thread) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        List<Map<String, NamedInteraction>> allMsgInters
                = TopicMessageInteractionsDAO.getInstance().selectNamedIntersForMyMsgInThread(
                        thread.getID()
        );
        for (Map<String, NamedInteraction> nis : allMsgInters) {
            for (Map.Entry<String, NamedInteraction> entry : nis.entrySet()) {
                if (entry.getValue().getIsOld()) {
                    // Only queries new interactions.
                    continue;
                }
                EmojiType emojiType = EmojiType.Companion.strToType(entry.getKey());
                String reactionStr = "";
                switch (emojiType) {
                    case ThumbUp:
                        reactionStr = ctx.getString(R.string.messaging_youGotAReactionLike);
                        break;
                    case Laughing:
                        reactionStr = ctx.getString(R.string.messaging_youGotAReactionLaugh);
                        break;
                    case RedHeart:
                        reactionStr = ctx.getString(R.string.messaging_youGotAReactionHeart);
                        break;
                    default:
                        break;
                }
                mReactReplyIndicatorMap.put(thread.getID(), reactionStr);
                mReactReplyIndicatorTypeMap.put(
                        thread.getID(),
                        TopicsListFragment.TopicIndicatorType.Reacted
                );
                return;
            }
        }
    }

    /**
     * A reply is detected when an unread message in the thread replies to one of the user's
     * messages, and one match is enough.
     */
    private void setReplyIndicatorForThread(@NonNull final TopicMessage thread) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        List<String> myMsgsInThread
                = TopicMessageDAO.getInstance().getMyMessageIDsOfThread(thread.getID());
        List<String> unreadMsgsInThread
                = TopicMessageDAO.getInstance().getReplyMsgIDsOfUnreadMessagesForThread(
                thread.getID()
        );
        for (String msgID : myMsgsInThread) {
            // Check if a new message is replying to one of my messages in the thread.
            if (unreadMsgsInThread.contains(msgID)) {
                // When reply is detected, don't have to keep looking for others.
                mReactReplyIndicatorMap.put(
                        thread.getID(),
                        ctx.getString(R.string.messaging_youGotAReply)
                );
                mReactReplyIndicatorTypeMap.put(
                        thread.getID(),
                        TopicsListFragment.TopicIndicatorType.Replied
                );
                return;
            }
        }
    }

    /**
     * Each unread message carries its mention data as JSON. A "self" value that
     * ParsingUtil.stringToBool() reads as true means the user was mentioned. Entries that do not
     * parse are skipped.
     */
    private void setMentionIndicatorForThread(@NonNull final TopicMessage thread) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        List<String> mentionedInfoList = TopicMessageDAO.getInstance()
                .getMentionedInfoOfUnreadMessagesForThread(thread.getID());
        for (String mentionedInfo : mentionedInfoList) {
            Map<String, Object> mentionedInfoMap = JSONUtil.mapFromJson(mentionedInfo);
            if (mentionedInfoMap == null) {
                continue;
            }
            if (mentionedInfoMap.containsKey("self") &&
                    ParsingUtil.stringToBool(ParsingUtil.safeGetStr(
                            mentionedInfoMap,
                            "self",
                            "no"
                    ))) {
                mReactReplyIndicatorMap.put(
                        thread.getID(),
                        ctx.getString(R.string.messaging_youWereMentioned)
                );
                mReactReplyIndicatorTypeMap.put(
                        thread.getID(),
                        TopicsListFragment.TopicIndicatorType.Mentioned
                );
                return;
            }
        }
    }

    /**
     * Builds the day strip from the agenda and pads it. Example: agenda days D1, D2 and D3 become
     * nine entries: three days before D1, the three days, and three days after D3. With no agenda
     * days, the nine days from today minus 4 to today plus 4 are used instead.
     */
    private void loadDatePicker() {
        if (!mUIConfig.hasDatePicker) {
            return;
        }

        // The agenda can still be null when setEventID() never ran.
        if (mAgenda == null) {
            reloadAgenda();
        }

        // Days.
        final ArrayList<DatePickerFragment.Day> days = new ArrayList<>();
        for (AgendaDay agendaDay : mAgenda.getDays()) {
            days.add(new DatePickerFragment.Day(agendaDay.getDate(), true, false));
        }
        if (days.isEmpty()) {   // If there are no sessions, add some days from today.
            LocalDateTime now = new LocalDateTime();
            final int past = -4;    // Day range from 4 days before
            final int future = 4;   // to 4 days after today.
            for (int i = past; i <= future; ++i) {
                days.add(new DatePickerFragment.Day(now.plusDays(i), false, false));
            }
        } else {
            // Pad front and back by 3 days
            for (int i = 0; i < 3; ++i) {
                // Inserting at index 0 shifts the list, so days.get(0) is the new front day on
                // each pass, and each pass reaches one day further back.
                days.add(0, new DatePickerFragment.Day(
                        days.get(0).date.minusDays(1), true, false));
                days.add(days.size(), new DatePickerFragment.Day(
                        days.get(days.size()-1).date.plusDays(1), true, false));
            }
        }
        // Populate the new list of days.
        mDatePickerFragment.updateCalendarDays(days);
        // Set preselected date.
        setDaySelection(days);
    }

    /**
     * Picks the day to select, in this order: the first non-empty day from today on, then the
     * first non-empty day, then today, then the middle entry. Example: for [a, b, today, c, d]
     * with items on a and c, index 3 (c) is chosen. With items only on a, index 0 is chosen. With
     * no items at all, index 2 (today) is chosen.
     */
    private void setDaySelection(@NonNull ArrayList<DatePickerFragment.Day> days) {
        // Needs loaded data, because emptiness is judged by asking mSource for each day's items.
        if (getContext() == null || !mDataAvailable) {
            return;
        }

        LocalDateTime today = new LocalDateTime();
        int todayIndex = -1;
        int firstNonEmptyIndex = -1;
        int firstUpcomingNonEmptyIndex = -1;  // First upcoming (present or future) non-empty day
        for (int i = 0; i < days.size(); ++i) {
            // Days are matched by day of year only; the year is not compared.
            if (days.get(i).date.getDayOfYear() == today.getDayOfYear()) {
                todayIndex = i;
            }
            boolean isEmpty
                    = mSource.getItems(
                            getContext(),
                            mTopic,
                            days.get(i).date,
                            mExpandedCategories,
                            false
            ).isEmpty();
            if (!isEmpty) {
                // Today itself counts as upcoming, because todayIndex is set earlier in the same
                // iteration.
                if (todayIndex != -1 && firstUpcomingNonEmptyIndex == -1) {
                    // Once todayIndex is found, the first non-empty day from then on is upcoming.
                    firstUpcomingNonEmptyIndex = i;
                }
                if (firstNonEmptyIndex == -1) {
                    firstNonEmptyIndex = i;
                }
            }
        }
        if (firstUpcomingNonEmptyIndex != -1) { // Case 1: select firstUpcomingNonEmptyIndex.
            mDatePickerFragment.setDaySelection(firstUpcomingNonEmptyIndex);
        } else if (firstNonEmptyIndex != -1) {  // Case 2: select firstNonEmptyIndex.
            mDatePickerFragment.setDaySelection(firstNonEmptyIndex);
        } else if (todayIndex != -1) {          // Case 3: select todayIndex.
            mDatePickerFragment.setDaySelection(todayIndex);
        } else if (!days.isEmpty()) {           // Case 4: select mid of days.
            // Example: nine days give index 4.
            mDatePickerFragment.setDaySelection(days.size()/2);
        } else {                                // Case 5: select first of empty days.
            mDatePickerFragment.setDaySelection(0);
        }
    }

    /**
     * Slightly more performant than reloadDataAndUI(). Does not re-fetch new list.
     */
    private void reloadUI() {
        // Needs the adapter built in initUI(), so calls made before the view exists are ignored.
        if (mAdapter == null || getContext() == null) {
            return;
        }

        // For candidate lists, post button visibility follows the flag set by
        // getWhetherHasPostedJobCandidateInfo() and by the form launcher callback.
        if (mTopic.getIsJobPosting() && mIsJobCandidate) {
            if (mHasPostedJobCandidateInfo) {
                mPostBtnComponent.setVisibility(View.GONE);
            } else {
                mPostBtnComponent.setVisibility(View.VISIBLE);
            }
        }
        // The Q&A filter and sort bar is hidden whenever a virtual access handler is set.
        if (mTopic.getIsSessionQA() && mVirtualAccessHandler == null) {
            llQAFilterSort.setVisibility(View.VISIBLE);
        } else {
            llQAFilterSort.setVisibility(View.GONE);
        }

        // Some source such as session Q&A requires additional parameters.
        Pair<Boolean, List<MessageListAdapterItem.SessionQAUserType>> p
                = new Pair<>(mIsSessionQAModeratorModeToggledOn, mSessionQAUserType);
        // SessionQandA needs the moderation flag and the user's roles before it can build items.
        if (mSource instanceof SessionQandA && mTopic.getIsSessionQA()) {
            ((SessionQandA) mSource).setSessionQAInfoPair(p);
        }

        if (mSource instanceof EbbShowcase && mTopic.getIsShowcase()){
            ((EbbShowcase)mSource).setExhibitorsList(mExhibitors);
        }

        // Get the new list of items.
        List<MessageListAdapterItem> items;
        // Items are queried by priority: the selected day for date picker topics, the search text
        // for searchable topics, sort and filter for session Q&A, and otherwise a null filter plus
        // mOnlyMine.
        if (mUIConfig.hasDatePicker) {
            items = mSource.getItems(
                    getContext(),
                    mTopic,
                    mDatePickerFragment.getSelectedDay(),
                    mExpandedCategories,
                    false
            );
        } else if (mUIConfig.hasSearchBar) {
            items = mSource.getItems(
                    getContext(),
                    mTopic,
                    mSearchFilter,
                    mExpandedCategories,
                    false
            );
        } else if (mSource instanceof SessionQandA) {
            items = ((SessionQandA) mSource).getItems(
                    getContext(),
                    mTopic,
                    mSearchFilter,
                    mExpandedCategories,
                    false,
                    mQASort,
                    mQAFilter
            );
        } else {
            items = mSource.getItems(
                    getContext(),
                    mTopic,
                    null,   // Hide canceled items
                    mExpandedCategories,
                    mOnlyMine
            );
        }

        //Add Reply and React Indicators to Adapter Item
        for (MessageListAdapterItem item : items) {
            // Header and banner rows carry no message and get no indicator.
            if (item.getEbbMessage() == null) {
                continue;
            }
            // A missing map entry gives "" text and a null type.
            item.setReactReplyMentionIndicatorStr(
                    ParsingUtil.safeGetStr(
                            mReactReplyIndicatorMap,
                            item.getEbbMessage().getID(),
                            ""
                    )
            );
            item.setReactReplyMentionIndicatorType(
                    mReactReplyIndicatorTypeMap.get(item.getEbbMessage().getID())
            );
        }
        // Save poll responses into adapter item.
        if (mTopic.getIsCommunityPoll() &&
                !items.isEmpty()) {
            // Separate the public and private polls.
            List<MessageListAdapterItem> publicPolls = new ArrayList<>();
            // Community polls are split into a public group and a private group. Each group gets a
            // header only when it has items, and one tooltip row follows both. Polls whose
            // original topic is unknown are dropped.
            List<MessageListAdapterItem> privatePolls = new ArrayList<>();
            for (MessageListAdapterItem adapterItem : items) {
                if (adapterItem.getEbbMessage() == null) {
                    continue;
                }
                Topic originalTopic
                        = mAllTopicsMap.get(
                                adapterItem
                                        .getEbbMessage()
                                        .getEbbPollSpecialInfo()
                                        .getOriginalTopicID()
                );
                if (originalTopic == null) {
                    continue;
                }
                // A poll is public when its original topic does not require a response, and that
                // topic is not a job posting unless the message is a thread or the poll is the
                // event's career tips system poll. Example: a poll from a required-response topic
                // is private, and so is a non-thread poll from a job topic that is not the career
                // tips poll.
                boolean isPublic = (originalTopic.getParticipationCondition()
                        != Topic.ParticipationCondition.RESPONSE_REQUIRED) &&
                        (!originalTopic.getIsJobPosting() ||
                                adapterItem.getEbbMessage().getIsThread() ||
                                adapterItem
                                        .getEbbMessage()
                                        .getEbbPollSpecialInfo()
                                        .getPollID()
                                        .equals(EventUtil.getCareerTipsSystemPollId(
                                                originalTopic.getEventID()
                                        ))
                        );
                if (isPublic) {
                    publicPolls.add(adapterItem);
                } else {
                    privatePolls.add(adapterItem);
                }
                // The response count and the user's own answer come from mEbbPollResponses, keyed
                // by poll ID; polls not in those maps get null.
                adapterItem.setEbbPollResponseCount(
                        mEbbPollResponses.getResponseCountMap().get(
                                adapterItem.getEbbPollSpecialInfo().getPollID()
                        )
                );
                adapterItem.setEbbPollCurrentUserResponse(
                        mEbbPollResponses.getCurUserResponseMap().get(
                                adapterItem.getEbbPollSpecialInfo().getPollID()
                        )
                );
                adapterItem.setEbbPollOriginalTopic(originalTopic);
            }

            // Now let's combine the public items first and then the private ones.
            items.clear();
            if (!publicPolls.isEmpty()) {
                items.add(new MessageListAdapterItem(
                        getString(R.string.ebb_polls_header_public),
                        MessageListAdapterItem.Type.MSG_HEADER
                ));
            }
            items.addAll(publicPolls);
            if (!privatePolls.isEmpty()) {
                items.add(new MessageListAdapterItem(
                        getString(R.string.ebb_polls_header_private),
                        MessageListAdapterItem.Type.MSG_HEADER
                ));
            }
            items.addAll(privatePolls);
            MessageListAdapterItem tooltip = new MessageListAdapterItem(
                    MessageListAdapterItem.Type.COMMUNITY_POLL_TOOLTIP
            );
            items.add(tooltip);
        }

        // Until the first load finishes, only the shimmer shows, whatever items were built.
        if (!mDataAvailable) {
            // Show placeholder.
            mItemsListPlaceHolder.setVisibility(View.VISIBLE);
            mItemsList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mSvEmptySpeakerMeetupView.setVisibility(View.GONE);
            mEmptyImageContainer.setVisibility(View.GONE);
            mNoResultComponent.setVisibility(View.GONE);
            return;
        }
        // Hide placeholder.
        mItemsListPlaceHolder.setVisibility(View.GONE);

        // Add job posting banners and empty states.
        addJobPostingUI(items);

        // Reset UI.
        if (items.isEmpty()) {
            mItemsList.setVisibility(View.GONE);

            // Community poll topics show a full empty view with a back button.
            if(mTopic.getIsCommunityPoll()){
                // The community poll empty state is a full-screen view whose button goes back.
                mSvEmptyFullView.setVisibility(View.VISIBLE);
                mSvEmptySpeakerMeetupView.setVisibility(View.GONE);
                mSvEmptyState.setVisibility(View.GONE);
                mBtnEmptyFullView.setOnClickListener(v ->
                {
                    if (getActivity() == null){
                        return;
                    }
                    getActivity().onBackPressed();
                });
            }else if(mTopic.getIsSpeakerMeetup()){
                mSvEmptyFullView.setVisibility(View.GONE);
                mSvEmptySpeakerMeetupView.setVisibility(View.VISIBLE);
                mSvEmptyState.setVisibility(View.GONE);
                Tracking.GATrackWithCustomCategory(
                        "empty",
                        "speaker_meetups_info_view",
                        mEventID);
            }else {
                mSvEmptyFullView.setVisibility(View.GONE);
                mSvEmptySpeakerMeetupView.setVisibility(View.GONE);
                mSvEmptyState.setVisibility(View.VISIBLE);
            }
            // If no result because of search, then display something else.
            if (!mSearchFilter.isEmpty()) {
                // A search without hits shows the no-result view instead of the topic's empty text
                // or image.
                mEmptyView.setVisibility(View.GONE);
                mEmptyImageContainer.setVisibility(View.GONE);
                mNoResultComponent.setVisibility(View.VISIBLE);
            } else {
                // The empty state is chosen in order: the config's text, then an image with its
                // label. With neither, the generic empty area is hidden too.
                if (mUIConfig.emptyText != 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyImageContainer.setVisibility(View.GONE);
                    mNoResultComponent.setVisibility(View.GONE);
                } else if (mUIConfig.emptyImg != 0 && mUIConfig.emptyImgLabel != 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mEmptyImageContainer.setVisibility(View.VISIBLE);
                    mNoResultComponent.setVisibility(View.GONE);
                } else {
                    mSvEmptyState.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    mEmptyImageContainer.setVisibility(View.GONE);
                    mNoResultComponent.setVisibility(View.GONE);
                }
            }
            // The empty image's label ("No meetups yet...") shows with its image.
            mEmptyImageLabel.setVisibility(mEmptyImageContainer.getVisibility());

        } else {
            mItemsList.setVisibility(View.VISIBLE);
            mEmptyImageLabel.setVisibility(View.GONE);
            mSvEmptyFullView.setVisibility(View.GONE);
            mSvEmptySpeakerMeetupView.setVisibility(View.GONE);
            mSvEmptyState.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mEmptyImageContainer.setVisibility(View.GONE);
            mNoResultComponent.setVisibility(View.GONE);

            // Items are reversed before they reach the adapter, so a row inserted at index 0 here,
            // such as a job banner, ends up at the last adapter position.
            Collections.reverse(items);
            mAdapter.setItems(items);
            mAdapter.setInteractions(mSource.getInteractions());
        }
        // Notified in both branches. With no items, the adapter keeps its old items while the list
        // stays hidden.
        mAdapter.notifyDataSetChanged();
        toggleTimezoneBannerVisibility();
        // The meetup filter stays visible on an empty list while the Joined filter is on, so the
        // user can switch back.
        if (mAdapter != null &&
                (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) &&
                (!items.isEmpty() || mOnlyMine)) {
            mFilterComponent.setVisibility(View.VISIBLE);
            if (mFilterName != null && !mFilterName.isEmpty()) {
                mTvFilterName.setText(mFilterName);
            } else {
                mTvFilterName.setText(getContext().getString(R.string.all));
            }
        } else {
            mFilterComponent.setVisibility(View.GONE);
        }

        // Show marketing banner for RelConf topic only.
        if (mMarketingBannerGroup == null) {
            return;
        }
        // Banners show for a non-empty related conference list when the marketing group has
        // banners configured, and each showing is tracked.
        if (mTopic.getIsRelConf() && !items.isEmpty() &&
                !EventUtil.getMarketingBannersForGroup(
                        MarketingBannerUtil.BannerGroupType.MARKETING).isEmpty()) {
            mMarketingBannerGroup.setVisibility(View.VISIBLE);
            Tracking.GATrackWithoutCategory(
                    MarketingBanner.Source.REL_CONF.toTrackingActionBase() + "_view",
                    mEventID
            );
        } else {
            mMarketingBannerGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Adds job banners and empty-state rows. Nothing is added while a search is active. Because of
     * these rows, a job list without a search is never empty when reloadUI() checks it.
     */
    private void addJobPostingUI(List<MessageListAdapterItem> items) {
        if (!mTopic.getIsJobPosting() || !mSearchFilter.isEmpty()) {
            return;
        }

        if (!mIsJobCandidate) {
            // Job post list.
            if (items.isEmpty()) {
                items.add(new MessageListAdapterItem(
                        MessageListAdapterItem.Type.JOB_OPENING_EMPTY_STATE
                ));
            }
            // Job postings always get the opening banner at index 0.
            items.add(
                    0,
                    new MessageListAdapterItem(
                            MessageListAdapterItem.Type.JOB_OPENING_BANNER
                    )
            );
        } else {
            if (items.isEmpty()) {
                items.add(new MessageListAdapterItem(
                        MessageListAdapterItem.Type.JOB_CANDIDATE_EMPTY_STATE
                ));
            }
            addJobCandidateBanner(items);
        }
    }

    /**
     * A candidate who already posted in the meetup topic gets the meetup banner. Otherwise the
     * opening banner is added only when the topic should show the career tips poll form. Without a
     * meetup topic, no banner is added.
     */
    private void addJobCandidateBanner(List<MessageListAdapterItem> items) {
        Topic hangoutTopic = getHangoutTopicFromDBIfNeeded();
        if (hangoutTopic == null) {
            return;
        }

        // This database query runs on the thread that calls reloadUI().
        boolean hasPosted = TopicMessageDAO
                .getInstance()
                .hasJobSeekerHangoutMessageInTopic(hangoutTopic.getID());
        if (hasPosted) {
            items.add(
                    0,
                    new MessageListAdapterItem(
                            MessageListAdapterItem.Type.JOB_SEEKER_MEETUP_BANNER
                    )
            );
            return;
        }

        // Add a career tips banner if the topic should show the career tips poll form.
        boolean shouldShowCareerTips = mTopic.shouldShowCareerTipsPollForm();
        if (shouldShowCareerTips) {
            items.add(
                    0,
                    new MessageListAdapterItem(
                            MessageListAdapterItem.Type.JOB_OPENING_BANNER
                    )
            );
            Tracking.GATrackWithoutCategory(
                    "career_tips_banner_view",
                    mTopic.getEventID()
            );
        }
    }

    /**
     * Decides whether to cover the Q&A list with an empty screen: an activity, or in virtual
     * access mode a call to the handler. It runs after each load, and each guard below returns
     * without showing anything.
     */
    private void handleSessionQAQuestionsListEmptyScreen(@NonNull List<MessageListAdapterItem> adapterItems) {

        // Only proceed if not hiding empty screen
        if (mSessionQADoNotShowEmptyScreen ||
                mQAFilter != SessionQandA.FilterType.All) {
            return;
        }

        // Return if topic is non session QA
        Context context = getContext();
        if (context == null ||
                !mTopic.getIsSessionQA() ||
                mAdapter == null ||
                mSessionQASessionID == null) {
            return;
        }

        // Default user type to attendee if cannot be determined
        if (mSessionQAUserType.isEmpty()) {
            // Falls back to Attendee when no role was computed.
            mSessionQAUserType.add(MessageListAdapterItem.SessionQAUserType.Attendee);
        }

        if (mSessionQAEntryPointType == null) {
            mSessionQAEntryPointType = SessionQASessionsListViewModel.Type.Normal;
        }

        // Defaults used when the list has no speaker intro message.
        String encouragementMessage
                = getString(R.string.ebb_sessionQA_encouragementMessage_default);
        String speakerAuthorName = "";
        String speakerAuthorPic = "";
        boolean hasSpeakerIntroMsg = false;

        boolean hasQuestions = false;
        // The intro message supplies the encouragement text, the speaker name and the picture.
        // Every other row except the footer counts as a question.
        for (MessageListAdapterItem message : adapterItems) {
            if (message.getSessionQASpecialInfo().isIntroMsg()) {
                // Get speaker encouragement text message
                encouragementMessage = message.getBody();
                speakerAuthorName = message.getAuthorName();
                speakerAuthorPic = message.getAuthorPic();
                hasSpeakerIntroMsg = true;
            } else if (message.getType() != MessageListAdapterItem.Type.MSG_SESSIONQA_FOOTER) {
                hasQuestions = true;
            }
        }

        // Checks
        boolean canShowEmptyScreen
                = !hasQuestions || mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Speaker);
        // Shown only when there are no questions, or to speakers whatever the count.
        if (!canShowEmptyScreen) {
            return;
        }

        // Admins and moderators who come from their own entry points skip it once questions exist.
        if (hasQuestions && (mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.Admin || mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.Moderator)) {
            return;
        }

        // A speaker who has already written an intro skips it when coming from the speaker hub,
        // the normal entry point or virtual access.
        if (mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Speaker) && (
                    (mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.SpeakerHub ||
                     mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.Normal ||
                     mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.VirtualAccess) &&
                    hasSpeakerIntroMsg)
                ) {
            return;
        }
        // A speaker also skips it when event settings record that the encouragement popup was
        // shown for this session.
        if (mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Speaker) &&
                !mEventID.isEmpty() &&
                !mSessionQASessionID.isEmpty() &&
                EventUtil.hasShownSpeakerEncouragementPopup(mEventID, mSessionQASessionID))
        {
            return;
        }

        // A copy, so the change below leaves mSessionQAUserType as it is.
        List<MessageListAdapterItem.SessionQAUserType> userTypes = new ArrayList<>(mSessionQAUserType);

        /* Admins and moderators who are not speakers see the attendee empty screen when they
         * come from the normal entry point. */

        if((
                mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Admin) ||
                mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Moderator)) &&
            !mSessionQAUserType.contains(MessageListAdapterItem.SessionQAUserType.Speaker)
        ) {
            // Example: an admin who is not a speaker and arrives from the normal entry point gets
            // [Attendee] on the empty screen.
            if (mSessionQAEntryPointType != null) {
                if (mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.Normal) {
                    userTypes.clear();
                    userTypes.add(MessageListAdapterItem.SessionQAUserType.Attendee);
                }
            }
        }

        if (mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.VirtualAccess) {
            if (mVirtualAccessHandler != null) {
                mVirtualAccessHandler.showEmptyScreen(
                    encouragementMessage,
                        speakerAuthorName,
                        speakerAuthorPic,
                        userTypes,
                        hasQuestions,
                        mSessionQAEntryPointType
                );
            }
        } else {
            // The result comes back as REQUEST_CODE_EMPTY_SCREEN_SESSION_QA.
            Intent intent = SessionQAQuestionsListEmptyScreenActivity.Companion.build(
                    context,
                    mEventID,
                    mSessionQASessionID,
                    encouragementMessage,
                    speakerAuthorName,
                    speakerAuthorPic,
                    mTopic.getID(),
                    userTypes,
                    hasQuestions,
                    mSessionQAEntryPointType);
            startActivityForResult(intent, REQUEST_CODE_EMPTY_SCREEN_SESSION_QA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Forms started through the registered launchers do not
        // arrive here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Back from a thread page. Q&A and job postings reload messages and interactions;
            // other kinds reload interactions only. Any deleted or updated thread from the extras
            // is then applied. These reloads run on the main thread.
            case TOPIC_ACTIVITY:
                // When coming back from a thread detail page, reload the data and UI.
                if (mTopic.getIsSessionQA() || mTopic.getIsJobPosting()) {
                    mSource.reload(mTopic, true, true);
                } else {
                    mSource.reload(mTopic, false, true);
                }

                if (mTopic.getIsJobPosting()) {
                    getWhetherHasPostedJobCandidateInfo();
                }

                if(mTopic.getIsCommunityPoll()) {
                    loadEbbPollsAndReloadUI();
                }
                // Manually remove a deleted thread from the list.
                if (data != null && data.hasExtra("deleted_thread")) {
                    TopicMessage deletedThread = new TopicMessage();
                    deletedThread.deserialize(data.getStringExtra("deleted_thread"));
                    mSource.deleteMessage(deletedThread);
                }
                if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
                    checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet();
                }
                // An updated thread replaces its copy in the source and refreshes only its own
                // indicators. Q&A threads skip this.
                if (data != null && data.hasExtra("updated_thread")) {
                    // Update the thread only, rather than reload the entire message list.
                    if (!mTopic.getIsSessionQA()) {
                        TopicMessage updatedThread = new TopicMessage();
                        updatedThread.deserialize(data.getStringExtra("updated_thread"));
                        mSource.updateMessage(updatedThread);
                        getDataFromDBForReactReplyIndicatorsForSingleThread(updatedThread);
                    }
                }
                reloadUI();
                break;
            // Back from a post form. The "message" extra holds the new post as JSON. A missing,
            // empty or deleted result leaves the case after the agenda prompt, skipping every
            // later step.
            case MESSAGE_FORM_ACTIVITY:
            case MEETUP_FORM_ACTIVITY:
                // After creating a new message, add it to the list source and reload UI.
                if (data == null) {
                    break;
                }

                String jsonStr = data.getStringExtra("message");
                boolean toBeAddedToMyAgenda = data
                        .getBooleanExtra("ask_add_to_my_agenda", false);
                boolean deleted = data
                        .getBooleanExtra("is_delete", false);
                boolean isEdit = data
                        .getBooleanExtra("is_edit", false);

                if (toBeAddedToMyAgenda) {
                    askToAddToMyAgenda();
                }

                if (jsonStr == null || jsonStr.isEmpty() || deleted) {
                    break;
                }
                TopicMessage newMsg = new TopicMessage();
                newMsg.deserialize(jsonStr);
                // Ride shares go through onRideShareCreated(), which also moves the date picker to
                // the ride's day.
                if (mTopic.getIsAirportRideShare()) {
                    onRideShareCreated(newMsg);
                } else {
                    // A post for another topic is not added to this list, but the follow-up steps
                    // below still run.
                    if (newMsg.getTopicID().equals(mTopic.getID())){
                        mSource.addFromMessage(mTopic, newMsg);
                    }

                    reloadUI();
                    scrollToTheNewlyCreatedThread(newMsg.getID());

                    if (newMsg.getIsHangout()) {
                        if (!mTopic.getIsSpeakerMeetup()) {
                            // A new hangout opens under the meetup topic and then shows the share
                            // popup. A new speaker meetup opens under the current topic.
                            Topic meetupTopic = getHangoutTopicFromDBIfNeeded();
                            if (meetupTopic != null) {
                                onThreadMessageClicked(newMsg, meetupTopic, false);
                            }
                            handleMeetupPopup(newMsg);
                        } else {
                            onThreadMessageClicked(newMsg, false);
                        }
                    } else if (newMsg.getIsJobPosting()) {
                        handleJobPostingPopup(newMsg.getID());
                    }
                }
                checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet();
                // The new message ID is passed as the conference ID. Topics other than related
                // conferences return inside the method.
                displayRelatedConferenceForOrganizerBottomSheetIfPossible(isEdit, newMsg.getID());
                break;
            case REQUEST_CODE_MEETUP_FILTER_PICKER:
                if (getContext() == null) {
                    return;
                }
                String meetupFilter = data.getStringExtra("result_meetup_filter_type");
                // A missing extra means All.
                meetupFilter =
                        ParsingUtil.safeGet(meetupFilter, MeetUpFilterPickerActivity.FilterType.All.name());
                toggleFilterAndReload(MeetUpFilterPickerActivity.FilterType.valueOf(meetupFilter));

                // Choosing All clears the stored banner flag.
                if (meetupFilter.equals(MeetUpFilterPickerActivity.FilterType.All.name())) {
                    EventUtil.setShouldShowTapToSeeMoreBannerForMeetUp(false);
                }

                if (mOnlyMine) {
                    Tracking.GATrackEbb("click_hangout_filter_joined", mEventID);
                }
                break;
            case REQUEST_CODE_EMPTY_SCREEN_SESSION_QA:
                // Reload message list if coming back and not leaving the screen entirely.

                boolean isStayInQuestionsList = false;
                boolean shouldAskToAddToMyAgenda = false;

                if (data != null) {
                    isStayInQuestionsList = data.getBooleanExtra("result_stay_in_questions_list", false);
                    shouldAskToAddToMyAgenda = data.getBooleanExtra("result_should_ask_to_add_to_my_agenda", false);
                }

                // Staying reloads the messages on the main thread and may ask about the agenda.
                // Leaving finishes the hosting activity, which closes this list.
                if (isStayInQuestionsList) {
                    // Update UI for messages list and EbbInteractionsList.
                    mSource.reload(mTopic, true, false);

                    // Reload UI.
                    reloadUI();

                    if (shouldAskToAddToMyAgenda) {
                        askToAddToMyAgenda();
                    }
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case REQUEST_CODE_EDIT_SPEAKER_INTRO_MSG:
                // Update UI for messages list and EbbInteractionsList.
                mSource.reload(mTopic, true, false);
                // Reload UI.
                reloadUI();
                break;
            case CHOOSE_CALENDAR_FOR_SESSION_QA:
                // Adds the agenda service's event to the chosen calendar and stores the created ID
                // under "session_" plus the session ID.
                String calendarForSessionQAID = ParsingUtil.safeGet(data.getStringExtra("calendar"),"");
                if(mAddToMyAgendaService == null || calendarForSessionQAID.isEmpty() || mSessionQASessionID == null || mSessionQASessionID.isEmpty()){
                    return;
                }
                PhoneCalendarManager.addToPhoneCalendar( mAddToMyAgendaService.event,
                                                         getContext(),
                                                         ParsingUtil.stringToInt(calendarForSessionQAID));
                EventUtil.setPhoneCalendarEventID( "session_" + mSessionQASessionID,
                                                   mAddToMyAgendaService.event.id );
                break;

            case CHOOSE_CALENDAR_FOR_SHOWCASE:
                String calendarForShowcaseID = ParsingUtil.safeGet(data.getStringExtra("calendar"),"");
                if(calendarForShowcaseID.isEmpty() || getContext() == null){
                    return;
                }
                PhoneCalendarManager.addToPhoneCalendar( mShowcaseCalendarEvent,
                        getContext(),
                        ParsingUtil.stringToInt(calendarForShowcaseID));
                // Stored under "ebb_showcase" plus the message ID, the same key onRSVPClicked()
                // reads to skip asking again.
                EventUtil.setPhoneCalendarEventID( "ebb_showcase" + mEbbShowcaseMsgID,
                        mShowcaseCalendarEvent.id );
                break;
            // Back from an article page. A "deleted_result" extra means the serialized thread in
            // "thread_serialized_result" is removed from the list.
            case ARTICLE_SHARING_DETAIL_ACTIVITY:
                // Reload interactions for the articles list.
                mSource.reload(mTopic, false, true);

                // Detail activity might have deleted thread. Find the thread with its ID and remove from list view.
                if (data.hasExtra("deleted_result")) {
                    TopicMessage msg = new TopicMessage();
                    msg.deserialize(data.getStringExtra("thread_serialized_result"));
                    mSource.deleteMessage(msg);
                }
                if(mTopic.getIsArticleSharing()) {
                    getAttendeeListFromDB();
                }
                reloadUI();
                break;
            case CHOOSE_CALENDAR_FOR_MEETUP:
                if(mMeetupAddToCalendarService == null){
                    return;
                }
                String calendarForMeetupID = ParsingUtil.safeGet(data.getStringExtra("calendar"),"");
                if(!calendarForMeetupID.isEmpty() && getContext() != null){
                    PhoneCalendarManager.addToPhoneCalendar( mMeetupAddToCalendarService.event,
                            getContext(),
                            ParsingUtil.stringToInt(calendarForMeetupID));
                    // Stored under "ebb_meetup" plus the meetup ID.
                    EventUtil.setPhoneCalendarEventID( "ebb_meetup" + mMeetupAddToCalendarService.meetupID,
                            mMeetupAddToCalendarService.event.id );
                }
                checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet();
                break;

            default:
                break;
        }
    }

    /**
     * Listens for the result of the organizer prompt sheet. It goes on only after a primary button
     * press with all three fields present. The good-fit types open the good-fit sheet as organizer
     * or not, and FEEDBACK opens the feedback sheet with its is_edit flag.
     */
    private void setupRelConfFragmentListeners() {
        FragmentManager fm = getChildFragmentManager();
        fm.setFragmentResultListener(
                "RelConfOrganizerPromptBottomSheetFragment",
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    String btnClicked = result.getString("btn_clicked");
                    String bottomSheetType
                            = result.getString("bottom_sheet_type");
                    String confID = result.getString("rel_conf_id");

                    if (confID == null || btnClicked == null ||
                            bottomSheetType == null ||
                            !btnClicked.equals("primary")) {
                        return;
                    }

                    // valueOf() throws when the type string is not a BottomSheetType name.
                    switch (RelConfOrganizerPromptViewModel.BottomSheetType.valueOf(bottomSheetType)) {
                        case ORGANIZER_GOOD_FIT:
                            showRelConfGoodFitBottomSheet(true, confID);
                            return;
                        case NOT_ORGANIZER_GOOD_FIT:
                            showRelConfGoodFitBottomSheet(false, confID);
                            return;
                        case FEEDBACK:
                            boolean isEdit
                                    = result.getBoolean("is_edit", false);
                            showRelConfFeedbackBottomSheet(isEdit, confID);
                            return;
                        default:
                            return;
                    }
                }
        );
    }

    private void displayRelatedConferenceForOrganizerBottomSheetIfPossible(
            boolean isEdit,
            @NonNull String confID
    ) {
        if (!mTopic.getIsRelConf()) {
            return;
        }
        // Without a configured organizer prompt, a short "posted" toast is shown instead of the
        // sheet.
        if (EventUtil.getRelConfOrganizerPrompt(mEventID) == null) {
            ToastUtil.showShortToast(getContext(), getString(R.string.relConf_confPostedToast));
            return;
        }

        RelConfOrganizerPromptBottomSheet.Companion.build(mEventID, isEdit, confID)
                .show(getChildFragmentManager(), "RelConfOrganizerPromptBottomSheet");
    }

    public void showRelConfGoodFitBottomSheet(boolean isOrganizer, @NonNull String confID) {
        RelConfGoodFitBottomSheet.Companion.build(mEventID, confID, isOrganizer)
                .show(getChildFragmentManager(), "RelConfGoodFitBottomSheet");
    }

    public void showRelConfFeedbackBottomSheet(boolean isEdit, @NonNull String confID) {
        RelConfFeedbackBottomSheet.Companion.build(mEventID, confID, isEdit)
                .show(getChildFragmentManager(), "RelConfFeedbackBottomSheet");
    }

    /**
     * The share text comes from the "share_msg" key of the message's special info JSON, or "" when
     * it is absent.
     */
    private void handleMeetupPopup(TopicMessage newMsg) {
        // Popup
        String shareMsg = ParsingUtil.safeGetStr(
                JSONUtil.mapFromJson(newMsg.getSpecialInfo()),
                "share_msg",
                ""
        );

        SharingUtil.shareHangoutOnSocialMedia(getContext(), mEventID, shareMsg);
    }

    private void handleJobPostingPopup(@NonNull String messageID) {
        if (getActivity() == null) {
            return;
        }

        // Shows the image sharing popup for the new job posting thread.
        ImageSharingCoachmarkService.Companion.showPopupPageForEbbThread(
                getActivity(),
                false,
                ImageSharingCoachmarkViewModel.Type.JobPosting,
                mEventID,
                messageID
        );
    }

    /**
     * Offers to add the Q&A session to My Agenda after a question is posted. It needs event
     * settings that allow it, a known session with stored interactions, and a session not yet
     * added or enrolled. The don't-ask box turns the offer off for the event from either button.
     */
    private void askToAddToMyAgenda() {
        Context context = getContext();
        if (mTopic.getIsSessionQA() && mSessionQASessionID != null &&
                !mSessionQASessionID.isEmpty() && context != null &&
                EventUtil.shouldAskAddToMyAgendaAfterPostingQuestion(mEventID)) {
            Session session = SessionsDAO.getInstance().get(mSessionQASessionID);
            if(session != null) {
                SessionInteractions si = SessionInteractionsDAO.getInstance().get(session.getID());
                // A session without stored interactions is not offered either.
                if (si == null || si.getIsAdded() || si.getEnrolledStatus().equalsIgnoreCase("yes")) {
                    return;
                }

                AlertDialog.Builder alert = new AlertDialog.Builder(context);

                final CheckBox checkBox = new CheckBox(context);
                checkBox.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ));
                checkBox.setText(context.getString(R.string.generic_dontAskAgain));

                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.addView(checkBox);
                linearLayout.setPadding(60, 50, 60, 0);
                alert.setView(linearLayout);

                alert.setTitle(context.getString(R.string.home_sessionQA_addSessionMyAgenda_popupTitle))
                        .setPositiveButton(context.getString(R.string.generic_add),
                                (dialog, which) -> {
                                    if (checkBox.isChecked()) {
                                        EventUtil.setShouldAskAddToMyAgendaAfterPostingQuestion(mEventID, false);
                                    }
                                    if(getActivity() != null) {
                                        // The service gets this fragment as its callback. If it
                                        // calls openCalendarChoiceActivity() after this
                                        // assignment, getCalendars() takes the session Q&A path
                                        // because this field is set.
                                        mAddToMyAgendaService = new AddToMyAgendaService(
                                                context,
                                                getActivity(),
                                                TopicListViewFragment.this,
                                                session,
                                                si,
                                                null,
                                                AddToMyAgendaService.EntryType.SessionQA);
                                    }
                                    dialog.dismiss();
                                })
                        .setNegativeButton(R.string.agenda_sessionDetails_sessionqa_popup_negBtn,
                                (dialog, which) -> {
                                    if (checkBox.isChecked()) {
                                        EventUtil.setShouldAskAddToMyAgendaAfterPostingQuestion(mEventID, false);
                                    }
                                    dialog.cancel();
                                });

                alert.create().show();
            }
        }
    }

    /**
     * Applies a meetup filter: Joined sets mOnlyMine and any other value clears it. The choice is
     * saved for onResume(), and the banner is hidden.
     */
    private void toggleFilterAndReload(@NonNull MeetUpFilterPickerActivity.FilterType filterType) {
        if (getContext() == null) {
            return;
        }

        mOnlyMine = filterType == MeetUpFilterPickerActivity.FilterType.Joined;
        mFilterName = mOnlyMine ? getContext().getString(R.string.generic_rsvpd) : getContext().getString(R.string.all);

        reloadUI();
        EventUtil.setCurrentMeetupFilter(filterType.name());
        mTabToSeeMoreBanner.setVisibility(View.GONE);
    }

    private void scrollToTheNewlyCreatedThread(@NonNull String newThreadID) {
        if (getContext() == null || mAdapter == null) {
            return;
        }

        // Scroll to newly created topic message or ride sharing.
        List<MessageListAdapterItem> items = mAdapter.getItems();
        // The adapter holds items in reverse order, so the index counts down while walking them.
        // Example: with 5 items, a match at list index 2 scrolls to position 2, and a match at
        // index 0 scrolls to position 4.
        int index = items.size() - 1;
        for (MessageListAdapterItem item : items) {
            if (item.getID().equals(newThreadID)) {
                mItemsList.smoothScrollToPosition(index);
                break;
            }
            --index;
        }
    }

    /**
     * Builds a summary from the ride's start and end time and its direction. Any direction other
     * than To or From leaves the direction text empty.
     */
    private void displayConfirmationForRideShare(@NonNull TopicMessage topicMessage) {
        if (getActivity() == null) {
            return;
        }

        RideShareSpecialInfo si = topicMessage.getRideShareSpecialInfo();
        String startEndTime = si.getPrintableStartEndTime(getActivity());
        String airportCode = si.getAirportCode();
        String toOrFromStr = "";
        switch (si.getDirection()) {
            case To:
                toOrFromStr = getString(R.string.to_dst, airportCode);
                break;
            case From:
                toOrFromStr = getString(R.string.from_src, airportCode);
                break;
            default:
                break;
        }
        // Html.fromHtml(...).toString() strips the markup from the string resource and leaves
        // plain text for the dialog.
        final String summaryStr = Html.fromHtml(
                getString(
                        R.string.airport_ridesharing_confirmation,
                        startEndTime,
                        toOrFromStr
                )
        ).toString();

        PopupUtil.showMessageDialog(
                getActivity(),
                null,
                summaryStr,
                getActivity().getString(R.string.dismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }
        );
    }

    //--------------------------------------------------------------------------------------------//
    //                                          Thread Interactions
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onRideShareCreated(@NonNull TopicMessage topicMessage) {
        // Display a confirmation.
        displayConfirmationForRideShare(topicMessage);
        // Add the RideShareMessage object.
        mSource.addFromMessage(mTopic, topicMessage);
        // Reload UI and direct user to the ride share.
        List<DatePickerFragment.Day> days = mDatePickerFragment.getDays();
        // Selects the date picker day whose day of year matches the ride's slot start, then
        // repaints. With no matching day, nothing is repainted.
        for (int i = 0; i < days.size(); ++i) {
            if (days.get(i).date.getDayOfYear() ==
                    topicMessage.getRideShareSpecialInfo().getSlotStart().getDayOfYear()) {
                mDatePickerFragment.setDaySelection(i);
                reloadUI();
                break;
            }
        }
    }

    @Override
    public void onRideShareClicked(@NonNull MessageListAdapterItem msg) {
        if (getContext() == null) {
            return;
        }

        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }

        // Same extras as onThreadMessageClicked(), without the join flag. The result returns as
        // TOPIC_ACTIVITY.
        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("event_id", mEventID);
        intent.putExtra("thread_serialized", topicMessage.serialize());
        intent.putExtra("topic_serialized", mTopic.serialize());
        startActivityForResult(intent, TOPIC_ACTIVITY);
        Tracking.GATrackMessage("carpool_list_item_click", msg.getID());
    }

    private void trackAdvancedSponsorAnnouncementView(
            String eventId,
            String messageId
    ) {
        // Fire-and-forget: both callbacks are empty, so failures are not shown.
        AnnouncementTrackingTask.INSTANCE.trackAnnouncementView(
                eventId,
                messageId,
                new AnnouncementTrackingTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> apiResult) {}

                    @Override
                    public void onFailure(@Nullable String msg, @Nullable String type) {}
                });
    }

    @Override
    public void onPreviewClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null || getContext() == null) {
            return;
        }

        Intent in = AnnouncementWebViewActivity.Companion.build(
                getContext(),
                mTopic.getEventID(),
                topicMessage,
                msg.getPreviewIsTest()
        );
        startActivity(in);   // No need to expect callback.
        // When user shows intent to open webview, mark the msg as read.
        topicMessage.setIsOld(true);
        // Marked read and saved on the main thread, before the list is redrawn.
        topicMessage.save();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Track advanced sponsor announcement view
        trackAdvancedSponsorAnnouncementView(mTopic.getEventID(), topicMessage.getID());

        Tracking.GATrackMessage("announce_preview_click", mTopic.getID());
    }

    @Override
    public void onArticleSharingPeviewClicked(@NonNull MessageListAdapterItem msg,
                                              @NonNull TopicMessageInteractions interactions) {
        ArticleSharingSpecialInfo asi = msg.getArticleSharingSpecialInfo();
        TopicMessage topicMessage = msg.getEbbMessage();
        Context context = getContext();
        if (context == null || topicMessage == null) {
            return;
        }

        // The result returns as ARTICLE_SHARING_DETAIL_ACTIVITY. Marking the message read runs on
        // a separate thread.
        startActivityForResult(ArticleSharingDetailActivity.build(context,
                interactions,
                mTopic.getEventID(),
                topicMessage,
                asi.getTitle(),
                asi.getUrl(),
                "detail"),
                ARTICLE_SHARING_DETAIL_ACTIVITY);
        (new Thread(()->{
            // Mark the message as read.
            topicMessage.setIsOld(true);
            topicMessage.save();
        })).start();
        Tracking.GATrackMessage("view_shared_article","ebb");
    }

    /**
     * Opens a message under the current topic.
     */
    public void onThreadMessageClicked(@NonNull TopicMessage msg, boolean shouldJoinMeeting) {
        onThreadMessageClicked(msg, mTopic, shouldJoinMeeting);
    }

    @Override
    public void onThreadMessageClicked(@NonNull MessageListAdapterItem msg,
                                       boolean shouldJoinMeeting) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }

        onThreadMessageClicked(topicMessage, shouldJoinMeeting);
    }

    /**
     * Opens the thread detail page of |msg| within |topic|.
     */
    public void onThreadMessageClicked(@NonNull TopicMessage msg,
                                       @NonNull Topic topic,
                                       boolean shouldJoinMeeting) {
        // The topic parameter lets a new meetup open under the meetup topic while this list shows
        // another topic.
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("event_id", mEventID);
        intent.putExtra("thread_serialized", msg.serialize());
        intent.putExtra("topic_serialized", topic.serialize());
        intent.putExtra("should_join_meeting", shouldJoinMeeting);
        // The result returns as TOPIC_ACTIVITY. The read flag is saved on a worker thread.
        startActivityForResult(intent, TOPIC_ACTIVITY);
        (new Thread(()->{
            // Mark the message as read.
            msg.setIsOld(true);
            msg.save();
        })).start();
        // Tracking names use the topic type; for example "hangout" gives
        // "hangout_list_item_click". Job postings record their own two events.
        if (topic.getType().equals("jobposting")) {
            Tracking.GATrackMessage("job_post_list_item_click", msg.getID());
            Tracking.GATrackWithoutCategory(
                    "job_opening_details",
                    mEventID
            );
        } else {
            Tracking.GATrackMessage(
                    topic.getType() + "_list_item_click",
                    msg.getID()
            );
        }
    }

    @Override
    public void onSessionQAQuestionClicked(@NonNull MessageListAdapterItem msg) {
        // Mark indicator as read.
        TopicMessageInteractions inter = ParsingUtil.safeGet(
                mSource.getInteractions(),
                msg.getID(),
                new TopicMessageInteractions()
        );
        // Zeroes the unread comment count on the in-memory interactions. When the source has no
        // entry for the ID, a fresh object takes the change and the source stays the same.
        inter.setNbUnreadComs(0);

        // Open detail page.
        if (mSessionQAEntryPointType == SessionQASessionsListViewModel.Type.VirtualAccess) {
            // In virtual access mode the thread opens through the handler, and a missing handler
            // means nothing opens.
            if (mVirtualAccessHandler != null) {
                mVirtualAccessHandler.onThreadClicked(msg);
            }
        } else {
            onThreadMessageClicked(msg, false);
        }
    }

    private void performInteraction(@NonNull TopicMessage msg,
                                    @NonNull String interactionName,
                                    boolean immediateTracking) {
        performInteraction(msg, interactionName, immediateTracking, null);
    }

    /**
     * Sends a named interaction to the server; immediateTracking true means do, false means undo.
     * The isUpdating flag blocks a second tap until the reply arrives, and reloadUI() shows the
     * pending state meanwhile.
     */
    private void performInteraction(@NonNull TopicMessage msg,
                                    @NonNull String interactionName,
                                    boolean immediateTracking,
                                    @Nullable TopicMessage handledTopic) {
        TopicMessageInteractions ebbInter
                = mSource.getInteractions(msg.getID(), msg.getID());
        Map<String, NamedInteraction> nis = ebbInter.getNamedInteractions();

        // Disable double-clicks.
        NamedInteraction ni = nis.get(interactionName);
        // Creates the entry when it is missing, so the updating flag has an object to live on.
        if (ni == null) {
            ni = new NamedInteraction();
            nis.put(interactionName, ni);
        }
        if (ni.getIsUpdating()) {
            return;
        }

        ni.setIsUpdating(true);

        // Show the updating state.
        reloadUI();

        if (immediateTracking) {
            RetrofitService.getInterface().doThreadInteraction(
                    mEventID,
                    msg.getID(),
                    interactionName,
                    RetrofitService.composeRequestParams()
            ).enqueue(handleNamedInteractionResponse(msg, interactionName, handledTopic));
            // Example: topic type "hangout" with "going" records "hangout_going_btn_click" on do
            // and "hangout_ungoing_btn_click" on undo.
            Tracking.GATrackMessage(mTopic.getType() + "_" + interactionName + "_btn_click", msg.getID());
        } else {
            RetrofitService.getInterface().undoThreadInteraction(
                    mEventID,
                    msg.getID(),
                    interactionName,
                    RetrofitService.composeRequestParams()
            ).enqueue(handleNamedInteractionResponse(msg, interactionName, handledTopic));
            Tracking.GATrackMessage(mTopic.getType() + "_un" + interactionName + "_btn_click", msg.getID());
        }
    }

    // For hangout: going
    @Override
    public void onGoingBtnClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }
        // Passing the message as handledTopic makes a successful RSVP offer to add the meetup to
        // the phone calendar.
        performInteraction(
                topicMessage,
                TopicMessageInteractions.NIName.going.name(),
                true,
                topicMessage
        );
    }

    @Override
    public void requestCalendarPermissionFromActivity() {
        if (getActivity() == null) {
            return;
        }
        // Uses the same request code as requestCalendarPermission(). The results arrive in
        // onRequestPermissionsResult().
        requestPermissions(new String[] {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, PHONE_CALENDAR_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onLikeBtnClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }
        performInteraction(topicMessage, TopicMessageInteractions.NIName.like.name(), true);
    }

    /**
     * Reply handler shared by do and undo. Both outcomes clear the updating flag and repaint.
     * Success also saves the returned interactions, starts the calendar flow when a message was
     * passed in, and checks the meetup limit again for the user's own hangouts.
     */
    private IxsarenApiResponseHandler handleNamedInteractionResponse(
            @NonNull final TopicMessage msg,
            @NonNull final String interactionName,
            @Nullable final TopicMessage handledTopic) {
        return new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> apiResponse) {
                TopicMessageInteractions inter
                        = mSource.getInteractions(msg.getID(), msg.getTopicID());
                NamedInteraction ni = inter.getNamedInteractions().get(interactionName);
                ni = ParsingUtil.safeGet(ni, new NamedInteraction());
                // safeGet returns a fresh object when the entry is gone, so clearing the flag
                // never hits null.
                ni.setIsUpdating(false);

                // Need to save to local storage.
                if (apiResponse.containsKey("messages_interactions")) {
                    // The reply nests interactions by message ID under "messages_interactions".
                    // They replace the local copy, which is saved with the current topic ID.
                    Map<String, Object> msgInters = ParsingUtil.safeGetMap(
                            apiResponse,
                            "messages_interactions",
                            new HashMap<>()
                    );
                    Map<String,Object> interactions = ParsingUtil.safeGetMap(msgInters, msg.getID(), new HashMap<>());
                    inter.deserializeRequest(msg.getID(), interactions);
                    inter.setTopicID(mTopic.getID());
                    inter.save();
                }

                if (handledTopic != null) {
                    initiateAddToPhoneCalendarService(handledTopic);
                }

                if (msg.getIsHangout() && msg.getIsMyself()) {
                    checkIfShouldDisplayMeetupGetMoreRsvpBottomSheet();
                }

                TopicListViewFragment.this.reloadUI();
            }

            @Override
            public void onFailure() {
                // The error message and type come from the response handler itself.
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(),getServerErrorType());
                TopicMessageInteractions inter
                        = mSource.getInteractions(msg.getID(), msg.getTopicID());
                NamedInteraction ni = inter.getNamedInteractions().get(interactionName);
                ni = ParsingUtil.safeGet(ni, new NamedInteraction());
                ni.setIsUpdating(false);
                TopicListViewFragment.this.reloadUI();
            }
        };
    }

    /**
     * Initiate the {@link AddMeetupIntoPhoneCalendarService} to add a meetup into phone calendar
     * if the message is a meetup.
     *
     * @param message A {@link TopicMessage} message that contains meetup information. Nullable.
     */
    private void initiateAddToPhoneCalendarService(@Nullable final TopicMessage message) {
        // Only hangout messages qualify, and a context and an activity are needed.
        if (message == null ||
                !message.getIsHangout() ||
                getContext() == null ||
                getActivity() == null) {
            return;
        }

        HangoutSpecialInfo info = message.getHangoutSpecialInfo();
        // The date and the duration are in seconds and become milliseconds, with a zero duration
        // meaning 30 minutes, or 1800000 ms. A start of 1700000000 s becomes 1700000000000 ms.
        long startEpoch = ParsingUtil.stringToLong(info.getDateTs()) * 1000L; //Convert to Millis
        long durationMills = ParsingUtil.stringToLong(info.getDuration()) * 1000L;
        if(durationMills == 0){
            durationMills = 60 * 30 * 1000L; // Default to 30 minutes.
        }
        long endEpoch = startEpoch + durationMills;
        // Kept in a field so the permission result and the CHOOSE_CALENDAR_FOR_MEETUP result can
        // reach it later.
        mMeetupAddToCalendarService = new AddMeetupIntoPhoneCalendarService(
                getContext(),
                getActivity(),
                mEventID,
                this,
                message.getID(),
                startEpoch,
                endEpoch,
                info.getTitle(),
                info.getLoc(),
                false
        );
        mMeetupAddToCalendarService.addToCalendarWithPopup();
    }

    @Override
    public void onUnlikeBtnClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }
        performInteraction(topicMessage, TopicMessageInteractions.NIName.like.name(), false);
    }

    @Override
    public void onInterestedBtnClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage ebbMessage = msg.getEbbMessage();
        if (getActivity() != null && ebbMessage != null) {
            // The popup calls onActionConfirmed() when the user confirms.
            new JobPostInterestPopup(getActivity(), ebbMessage)
                    .withHandler(this)
                    .show();
            Tracking.GATrackWithCustomCategory(
                    "list",
                    "job_opening_im_interested",
                    mEventID
            );
        }
    }

    /**
     * Records the interested interaction, then may prompt the user to post candidate info.
     */
    @Override
    public void onActionConfirmed(@NonNull TopicMessage topicMessage) {

        performInteraction(
                topicMessage,
                TopicMessageInteractions.NIName.interested.name(),
                true
        );
        // This is to check whether we should show prompt to user about posting job candidate info.
        showEncourageJobCandidateSheetIfNeeded();
    }

    private void showEncourageJobCandidateSheetIfNeeded() {
        // No prompt once the user has a candidate post.
        if (mHasPostedJobCandidateInfo) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The HelpEmployer sheet: its primary button opens the candidate form and its secondary
        // button closes it, through onPositiveBtnClicked() and onNegativeBtnClicked().
        IxsarenBottomSheet encourageJobCandidateSheet = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.HelpEmployer,
                getString(R.string.jobOpening_knowYouBetterSheet_title),
                false,
                "",
                Gravity.CENTER,
                "",
                Gravity.CENTER,
                R.drawable.job_candidate_prompt,
                UIUtil.dpToPixel(activity, 140),
                UIUtil.dpToPixel(activity, 183),
                "",
                getString(R.string.jobOpening_knowYouBetterSheet_description),
                Gravity.CENTER,
                0,
                "",
                getString(R.string.jobOpening_knowYouBetterSheet_button),
                getString(R.string.generic_close),
                null,
                null,
                null,
                null,
                true,
                true,
                true,
                true
        );

        getChildFragmentManager()
                .beginTransaction()
                .add(encourageJobCandidateSheet, "IxsarenBottomSheet_job_candidate_prompt")
                .commitAllowingStateLoss();
    }

    @Override
    public void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem msg,
                                       @NonNull List<Map<String, Object>> allIntereactions) {
        displayInteractionsUsers(allIntereactions);
        if (mTopic.getIsJobPosting()) {
            Tracking.GATrackWithCustomCategory("list", "job_opening_see_whos_interested", mEventID);
        }
    }

    @Override
    public void onAttendeeClicked(@NonNull Map<String, Object> attendeeMap) {
        // Opens the profile of the "pid" in the tapped row. A missing pid opens nothing.
        openProfileDetail(ParsingUtil.safeGetStr(attendeeMap, "pid", ""));
    }

    @Override
    public void onExpandButtonClicked(@NonNull MessageListAdapterItem headerMsg) {
        // Stores the opposite of the header's current state, so each tap toggles it.
        mExpandedCategories.put(
                headerMsg.getExpandableCategoryID(),
                !headerMsg.getIsExpanded()
        );
        reloadUI();
    }

    @Override
    public void onProfilePicClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }
        openProfileDetail(topicMessage.getAuthorPID());
    }

    /**
     * @param pid PID of attendee.
     */
    private void openProfileDetail(@Nullable String pid) {
        if (pid == null || pid.isEmpty() || getContext() == null) {
            return;
        }

        // Open the attendee's profile detail page.
        Intent in = new Intent(getContext(), DetailActivity.class);

        // A bare attendee holding only the ID and the event is serialized for the detail page.
        Attendee attendee = new Attendee();
        attendee.setID(pid);
        attendee.setEventID(mEventID);
        in.putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize());
        in.putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src",
                "chat");
        startActivity(in);
        Tracking.GATrackMessage("view_profile_detail_click", "topic_msg");
    }

    @Override
    public void onShareBtnClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null || getContext() == null) {
            return;
        }

        // Sharing needs the message's special info, and JSON that does not parse cancels sharing.
        Map<String, Object> specialInfo = JSONUtil.mapFromJson(topicMessage.getSpecialInfo());
        if (specialInfo == null) {
            return;
        }

        ThreadSharing.shareThread(
                getContext(),
                topicMessage,
                specialInfo,
                mEventID
        );

        if (mTopic.getType().equals("jobposting")) {
            Tracking.GATrackMessage("job_post_share_btn_click", mEventID);
        } else {
            Tracking.GATrackMessage(mTopic.getType() + "_share_btn_click", mEventID);
        }
    }

    @Override
    public void onEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem msg) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // In virtual access mode the intro is edited through the handler. Otherwise the edit page
        // returns as REQUEST_CODE_EDIT_SPEAKER_INTRO_MSG.
        if (mVirtualAccessHandler != null) {
            mVirtualAccessHandler.openSpeakerIntroMsgPageForEdit(msg.getBody(), msg.getID());
            return;
        }

        Intent i = WriteSpeakerEncouragementActivity.Companion.build(
                getContext(),
                mEventID,
                msg.getSessionQASpecialInfo().getSessionID(),
                mTopic.getID(),
                true,
                msg.getBody(),
                msg.getID()
        );
        startActivityForResult(i, REQUEST_CODE_EDIT_SPEAKER_INTRO_MSG);
    }

    /**
     * Upvotes a Q&A question through the Q&A client, using the like interaction and the same
     * double-tap guard as performInteraction().
     */
    @Override
    public void onUpVoteBtnClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage threadMsg = msg.getEbbMessage();
        if (threadMsg == null) {
            return;
        }

        // Disable double-clicks.
        TopicMessageInteractions inters
                = mSource.getInteractions(threadMsg.getID(), threadMsg.getID());
        Map<String, NamedInteraction> nis = inters.getNamedInteractions();
        NamedInteraction ni = nis.get(TopicMessageInteractions.NIName.like.name());
        if (ni == null) {
            ni = new NamedInteraction();
            nis.put(TopicMessageInteractions.NIName.like.name(), ni);
        }
        if (ni.getIsUpdating()) {
            return;
        }

        ni.setIsUpdating(true);

        // Show the updating state.
        reloadUI();

        SessionQA.INSTANCE.upvote(
                mEventID,
                threadMsg.getID(),
                mTopic.getID(),
                inters,
                new SessionQA.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, ?> apiResult) {
                        // The flag is looked up again on the interactions object, with a fresh
                        // object as fallback when the entry is gone.
                        ParsingUtil.safeGet(
                                inters.getNamedInteractions().get(
                                        TopicMessageInteractions.NIName.like.name()
                                ),
                                new NamedInteraction()
                        ).setIsUpdating(false);
                        reloadUI();
                    }

                    @Override
                    public void onFailure(@Nullable String msg, @Nullable String type) {
                        BoostActivity.broadcastBackendFailure(msg, type);
                        ParsingUtil.safeGet(
                                inters.getNamedInteractions().get(
                                        TopicMessageInteractions.NIName.like.name()
                                ),
                                new NamedInteraction()
                        ).setIsUpdating(false);
                        reloadUI();
                    }
                }
        );
    }

    //---------------------------------- Interface for Session Q&A --------------------------//
    @Override
    public void onPinSwitchClicked(@NonNull MessageListAdapterItem msg) {
        // A status of "pinned", in any case, leads to unpinning; any other status leads to
        // pinning.
        String currentStatus = msg.getSessionQASpecialInfo().getStatus();
        if(!currentStatus.equalsIgnoreCase("pinned")){
            pinQuestion(msg);
        }else{
            unPinQuestion(msg);
        }
    }

    /**
     * Pins the question and updates its status once the server confirms. Upon an error, alert
     * user of the error and reload UI.
     */
    private void pinQuestion(@NonNull MessageListAdapterItem msg) {
        // The status changes only after the server confirms. On failure, the row is redrawn with
        // its old status.
        SessionQA.INSTANCE.pin(mEventID, msg.getID(), new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                msg.getSessionQASpecialInfo().setStatus("pinned");
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String msg0, @Nullable String type0) {
                BoostActivity.broadcastBackendFailure(msg0, type0);
                reloadUI();
            }
        });
    }

    /**
     * Same as {@link #pinQuestion(MessageListAdapterItem)}.
     */
    private void unPinQuestion(@NonNull MessageListAdapterItem msg) {
        SessionQA.INSTANCE.unPin(mEventID, msg.getID(), new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                msg.getSessionQASpecialInfo().setStatus("normal");
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String msg0, @Nullable String type0) {
                BoostActivity.broadcastBackendFailure(msg0, type0);
                reloadUI();
            }
        });
    }

    @Override
    public void onHideSwitchClicked(@NonNull MessageListAdapterItem msg) {
        // A status of "hidden", in any case, unhides to "normal"; any other status hides.
        String currentStatus = msg.getSessionQASpecialInfo().getStatus();
        if(!currentStatus.equalsIgnoreCase("hidden")){
            hideQuestion(msg);
        }else{
            unHideQuestion(msg);
        }
    }

    /**
     * Same as {@link #pinQuestion(MessageListAdapterItem)}.
     */
    private void hideQuestion(@NonNull MessageListAdapterItem msg) {
        SessionQA.INSTANCE.hide(mEventID, msg.getID(), new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                msg.getSessionQASpecialInfo().setStatus("hidden");
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String msg0, @Nullable String type0) {
                BoostActivity.broadcastBackendFailure(msg0, type0);
                reloadUI();
            }
        });
    }

    /**
     * Same as {@link #pinQuestion(MessageListAdapterItem)}.
     */
    private void unHideQuestion(@NonNull MessageListAdapterItem msg) {
        SessionQA.INSTANCE.unHide(mEventID, msg.getID(), new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                msg.getSessionQASpecialInfo().setStatus("normal");
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String msg0, @Nullable String type0) {
                BoostActivity.broadcastBackendFailure(msg0, type0);
                reloadUI();
            }
        });
    }

    @Override
    public void onMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem msg) {
        // Flips the answered flag through the matching server request.
        boolean currentStatus = msg.getSessionQASpecialInfo().getAnswered();
        if(!currentStatus){
            markQuestionAsAnswered(msg);
        }else{
            unMarkQuestionAsAnswered(msg);
        }
    }

    private void markQuestionAsAnswered(@NonNull MessageListAdapterItem msg) {
        SessionQA.INSTANCE.markQuestionAsAnswered(mEventID, msg.getID(), new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                msg.getSessionQASpecialInfo().setAnswered(true);
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String msg0, @Nullable String type0) {
                BoostActivity.broadcastBackendFailure(msg0, type0);
                reloadUI();
            }
        });
    }

    /**
     * Same as {@link #markQuestionAsAnswered(MessageListAdapterItem)}.
     */
    private void unMarkQuestionAsAnswered(@NonNull MessageListAdapterItem msg) {
        SessionQA.INSTANCE.unMarkQuestionAsAnswered(mEventID, msg.getID(), new SessionQA.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> apiResult) {
                msg.getSessionQASpecialInfo().setAnswered(false);
                reloadUI();
            }

            @Override
            public void onFailure(@Nullable String msg0, @Nullable String type0) {
                BoostActivity.broadcastBackendFailure(msg0, type0);
                reloadUI();
            }
        });
    }

    /**
     * Called back by AddToMyAgendaService. It ignores the session and goes through the permission
     * check.
     */
    @Override
    public void openCalendarChoiceActivity(@NonNull Session session) {
        // Check Permission Status First
        requestCalendarPermission();
    }

    private void requestCalendarPermission() {
        if(getContext() == null || getActivity() == null){
            return;
        }
        // Both read and write calendar permissions are needed. With both granted, the calendar
        // chooser opens at once.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED  ) {
            getCalendars();
        }else{
            requestPermissions(new String[] {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, PHONE_CALENDAR_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once a meetup calendar service exists, every permission result goes to it, and the
        // showcase and session Q&A path below is skipped.
        if (mMeetupAddToCalendarService != null) {
            mMeetupAddToCalendarService.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            );
            return;
        }
        if (requestCode != PHONE_CALENDAR_PERMISSION_REQUEST_CODE) {
            return;
        }
        // Counts as granted only when both requested permissions came back granted; for example,
        // [GRANTED, DENIED] counts as denied.
        boolean granted = grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            getCalendars();
        } else {
            BoostActivity.broadcastUpdate(getString(R.string.permission_denied), BoostActivity.UpdateType.Warning);
        }
    }

    private void getCalendars(){
        if (getContext() == null) {
            return;
        }
        // Without an agenda service the request is treated as a showcase one. With a service and a
        // session ID it is a session Q&A one; otherwise nothing opens.
        if(mAddToMyAgendaService == null){
            Intent intent = new Intent(getContext(), CalendarChoiceActivity.class);
            startActivityForResult(intent, CHOOSE_CALENDAR_FOR_SHOWCASE);
        }else if (mSessionQASessionID != null && !mSessionQASessionID.isEmpty()) {
            Intent intent = CalendarChoiceActivity.Companion.build(getContext(), mSessionQASessionID);
            startActivityForResult(intent, CHOOSE_CALENDAR_FOR_SESSION_QA);
        }
    }

    //-----------------------------------Special Interface For Showcases--------------------------------------------------//

    @Override
    public void onRSVPClicked(@NonNull MessageListAdapterItem msg) {
        RSVPShowcase(msg);
        // The RSVP is always sent. The calendar prompt is skipped if this showcase was already
        // added or the user opted out. The key uses this showcase's message ID.
        if(EventUtil.getPhoneCalendarEventID("ebb_showcase" + msg.getID()) > 0
                || !EventUtil.shouldAskAddShowcaseToPhoneCalendar(mEventID)){
            return;
        }
        // Tracking records only the RSVPs that reach the calendar popup.
        showAddToPhoneCalendarPopup(msg);
        Tracking.GATrackEbb("rsvp_showcase",mEventID);
    }

    /**
     * Asks whether to add an RSVP'd showcase to the phone calendar. Virtual showcases need a
     * timestamp and a duration; other showcases need a date string. The event is built when the
     * user taps yes, and then the permission check and the calendar choice follow.
     */
    private void showAddToPhoneCalendarPopup(@NonNull MessageListAdapterItem msg){
        Context context = getContext();
        if(context == null){
            return;
        }
        TopicMessage ebbMessage = msg.getEbbMessage();
        if(ebbMessage == null){
            return;
        }
        ShowcaseSpecialInfo info = ebbMessage.getShowcaseSpecialInfo();
        if ((info.getType() == ShowcaseSpecialInfo.Type.VirtualShowcase) ? //Depends on showcase type
                (info.getDateTs().isEmpty() || info.getDuration().isEmpty()) : //Virtual party
                info.getDate().isEmpty() //Social activity
        ) {
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        final CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        checkBox.setText(context.getString(R.string.generic_dontAskAgain));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(checkBox);
        linearLayout.setPadding(60, 50, 60, 0);
        alert.setView(linearLayout);
        
        alert.setTitle(context.getString(R.string.ebb_showcase_rsvp_addPhoneCalendar_alertTitle))
                .setPositiveButton(context.getString(R.string.generic_yes),
                        (dialog, which) -> {
                            if (checkBox.isChecked()) {
                                EventUtil.setShouldAskAddShowcaseToPhoneCalendar(mEventID, false);
                            }
                            mEbbShowcaseMsgID = ebbMessage.getID();
                            long startMillis, endMillis;
                            if (info.getType() == ShowcaseSpecialInfo.Type.VirtualShowcase) {
                                // The timestamp and duration are decimal seconds. For example,
                                // "1000.5" and "3600" give a start of 1000500 ms and an end of
                                // 4600500 ms.
                                startMillis = Double.valueOf(Double.valueOf(info.getDateTs()) * 1000).longValue();
                                long durationMillis = Double.valueOf(Double.valueOf(info.getDuration()) * 1000).longValue();
                                endMillis =  startMillis + durationMillis;
                            } else {
                                // The date text is parsed with a 12-hour pattern and an AM/PM
                                // marker in US locale; text that does not match makes
                                // parseDateTime throw. EventDateTime then turns it into epoch
                                // milliseconds using the phone time zone.
                                DateTimeFormatter formatter
                                        = DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a")
                                        .withLocale(Locale.US);
                                DateTime dt = formatter.parseDateTime(info.getDate());
                                EventDateTime edt = new EventDateTime(mEventID, dt.toLocalDateTime());
                                startMillis = edt.getUnixTimeStampUsingPhoneTimeZone();
                                // Use 30 mins as default duration
                                endMillis =  startMillis + 30 * 60 * 1000L;
                            }

                            // A start or end of zero means no time could be built, so a warning is
                            // shown instead of the calendar flow.
                            if(startMillis == 0 || endMillis == 0){
                                BoostActivity.broadcastUpdate(
                                        context.getString(R.string.generic_failed_phone_calendar),
                                        BoostActivity.UpdateType.Warning
                                );
                                return;
                            }
                            mShowcaseCalendarEvent.start = startMillis;
                            mShowcaseCalendarEvent.end = endMillis;
                            mShowcaseCalendarEvent.timezone = TimeZone.getDefault().getID();
                            mShowcaseCalendarEvent.title = info.getTitle();
                            mShowcaseCalendarEvent.location = info.getLoc();
                            mShowcaseCalendarEvent.allDay = false;
                            mShowcaseCalendarEvent.hasAlarm = true;
                            mShowcaseCalendarEvent.reminder = 0;

                            // Leads to getCalendars(), which opens the chooser with
                            // CHOOSE_CALENDAR_FOR_SHOWCASE while no agenda service exists.
                            requestCalendarPermission();

                            dialog.dismiss();
                        })
                .setNegativeButton(R.string.generic_no, (dialog, which) -> {
                    if (checkBox.isChecked()) {
                        EventUtil.setShouldAskAddShowcaseToPhoneCalendar(mEventID, false);
                    }
                    dialog.cancel();
                });

        alert.create().show();
    }

    private void RSVPShowcase(@NonNull MessageListAdapterItem msg){
        TopicMessage topicMessage = msg.getEbbMessage();
        if (topicMessage == null) {
            return;
        }
        // The RSVP is the going interaction without handledTopic, so the meetup calendar flow does
        // not start.
        performInteraction(topicMessage, TopicMessageInteractions.NIName.going.name(), true);
    }

    @Override
    public void onWatchBtnClicked(@NonNull MessageListAdapterItem msg) {
        // Showcases without an exhibitor ID have nothing to open.
        String exhibitorID = msg.getShowcaseSpecialInfo().getExhibitorID();
        if (exhibitorID.isEmpty()){
            return;
        }
        ShowcaseSpecialInfo.Type exhibitorType = msg.getShowcaseSpecialInfo().getType();

        startActivity(ExhibitorDetailActivity.Companion.build(
                getContext(),
                mEventID,
                msg.getShowcaseSpecialInfo().getExhibitorID(),
                exhibitorType,
                ExhibitorDetailActivity.DisplayType.Single
                ));
    }

    //------------------------------------- Interfaces to handle EBB-Poll-----------------------------------//

    /**
     * Opens the original topic of an unanswered community poll.
     */
    @Override
    public void onUnansweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem msg) {

        TopicMessage ebbMsg = msg.getEbbMessage();
        if (getContext() == null || ebbMsg == null) {
            return;
        }

        // An unanswered poll opens the original topic at the original message. The result returns
        // as TOPIC_ACTIVITY, which reloads the polls.
        Intent intent = TopicActivity.buildForTopic(
                getContext(),
                mEventID,
                ebbMsg.getEbbPollSpecialInfo().getOriginalTopicID(),
                ebbMsg.getEbbPollSpecialInfo().getOriginalMsgID()
        );
        startActivityForResult(intent, TOPIC_ACTIVITY);
    }

    @Override
    public void onAnsweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem msg) {
        TopicMessage ebbMsg = msg.getEbbMessage();
        if (getContext() == null || ebbMsg == null) {
            return;
        }

        // An answered poll opens the full poll flow for its poll ID.
        Intent intent = TopicActivity.buildForEbbPollWithFullPollFlow(
                getContext(),
                mEventID,
                ebbMsg.getEbbPollSpecialInfo().getOriginalTopicID(),
                ebbMsg.getEbbPollSpecialInfo().getPollID()
        );
        startActivityForResult(intent, TOPIC_ACTIVITY);
    }

    @Override
    public void onGoToJobSeekersListClicked() {
        if (mHandler == null) {
            return;
        }
        mHandler.onGoToJobSeekersListClicked();
    }

    @Override
    public void onGoToCareerTipsClicked() {
        if (mHandler == null) {
            return;
        }
        mHandler.onGoToCareerTipsClicked();
    }

    /**
     * Creates a meetup from the job seeker banner. The topic lookup and the limit check run on a
     * worker thread; the main thread then shows either the RSVP limit sheet or the meetup type
     * chooser.
     */
    @Override
    public void onJobSeekerMeetupBannerCreateMyOwnBtnClicked() {
        (new Thread(() -> {
            Topic meetupTopic = getHangoutTopicFromDBIfNeeded();
            if (meetupTopic == null || getContext() == null) {
                return;
            }

            boolean shouldDisplayPaywallSheet = false;
            if (!EventUtil.getIsAdmin(mEventID)) {
                shouldDisplayPaywallSheet =
                        TopicActivity.
                                checkHasReachedMeetupLimit(meetupTopic.getID());
            }

            boolean finalShouldDisplayPaywallSheet = shouldDisplayPaywallSheet;
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // Checked again on the main thread, because the fragment may have left its
                // activity while the query ran.
                if (activity.isFinishing() ||
                        !isAdded() ||
                        getContext() == null) {
                    return;
                }

                if (finalShouldDisplayPaywallSheet) {
                    displayGetMoreRsvpBottomSheet();
                    return;
                }

                // The "job_seeker" source tag goes to the chooser, and the result returns as
                // MESSAGE_FORM_ACTIVITY.
                Intent intent = ChooseMeetupTypeActivity.Companion.buildForJobSeekerMeetup(
                        getContext(),
                        mEventID,
                        meetupTopic,
                        "job_seeker"
                );
                startActivityForResult(intent, MESSAGE_FORM_ACTIVITY);
            });
        })).start();
    }

    @Override
    public void onJobSeekerMeetupBannerGoToMeetupsClicked() {
        Topic topic = getHangoutTopicFromDBIfNeeded();
        if (topic == null) {
            return;
        }

        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("event_id", mEventID);
        intent.putExtra("topic_serialized", topic.serialize());
        // Opens the meetup topic without the poll prompt; no result is expected.
        intent.putExtra("should_show_poll_prompt", false);
        startActivity(intent);
    }

    //--------------------------------------- Messaging Interactions --------------------------//

    @Override
    public void onMessageBtnClicked(@NonNull MessageListAdapterItem item) {
        // A null intent, such as for an author without a chat ID, opens nothing.
        Intent intent = getChatThreadIntent(getContext(), item.getEbbMessage());
        if (intent == null) {
            return;
        }
        startActivity(intent);
        Tracking.GATrackWithCustomCategory(
                "list",
                "job_seeker_send_message",
                mEventID
        );
    }

    /**
     * Static, so other screens can build the chat intent too. It returns null for a missing
     * context or message, for an author with no JID (after a long toast), and for an author
     * missing from the local attendee table.
     */
    @Nullable
    public static Intent getChatThreadIntent(@Nullable Context ctx,
                                             @Nullable TopicMessage message) {
        if (ctx == null || message == null) {
            return null;
        }

        if (message.getAuthorJID().isEmpty()) {
            ToastUtil.showLongToast(ctx, message.getAuthorName() + " did not register with email, cannot send msg to him at this moment.");
            return null;
        }
        Attendee attendee
                = AttendeeDAO.getInstance().get(message.getAuthorPID());
        if (attendee == null) {
            return null;
        }
        Intent intent = ActivityChatThread.build(
                ctx,
                attendee.getThread(),
                MsgUtil.parseAttendeeToUser(attendee),
                attendee.getEventID()
        );
        // CLEAR_TOP brings an existing chat activity forward by closing any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onEditBtnClicked(@NonNull MessageListAdapterItem item) {
        // Editing needs the launcher, so the edit result arrives in its callback.
        if (getContext() == null ||
                item.getEbbMessage() == null ||
                launchJobCandidateFormActivity == null) {
            return;
        }
        Intent intent = JobCandidateFormActivity.Companion.build(
                getContext(),
                mEventID,
                mTopic,
                item.getEbbMessage(),
                "list_edit"
        );
        launchJobCandidateFormActivity.launch(intent);
        Tracking.GATrackWithCustomCategory(
                "list_edit",
                "job_seeker_form_view",
                mEventID
        );
    }

    @Override
    public void onViewDetailsBtnClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage msg = item.getEbbMessage();
        if (msg == null) {
            return;
        }
        startJobCandidateDetailActivity(msg);

        Tracking.GATrackWithCustomCategory(
                "list",
                "job_seeker_view_details",
                mEventID
        );
    }

    /**
     * Launches the candidate detail page through its launcher and marks the message read on a
     * worker thread.
     */
    private void startJobCandidateDetailActivity(@NonNull TopicMessage msg) {
        if (getContext() == null ||
                launchJobCandidateDetailActivity == null) {
            return;
        }
        Intent intent = JobCandidateDetailActivity.Companion.build(
                getContext(),
                mEventID,
                mTopic,
                msg
        );
        launchJobCandidateDetailActivity.launch(intent);
        Tracking.GATrackWithCustomCategory(
                "help_employers",
                "job_seeker_form_view",
                mEventID
        );
        (new Thread(() -> {
            msg.setIsOld(true);
            msg.save();
        })).start();
    }

    @Override
    public void openChooseCalendarActivity() {
        Context context = getContext();
        if (context == null) return;
        // Callback from the meetup calendar service. The choice returns as
        // CHOOSE_CALENDAR_FOR_MEETUP.
        Intent intent = new Intent(context, CalendarChoiceActivity.class);
        startActivityForResult(intent, CHOOSE_CALENDAR_FOR_MEETUP);
    }

    /**
     * Displays a popup listing people who are going or have been interested in showing up.
     */
    private void displayInteractionsUsers(@NonNull List<Map<String, Object>> allInters) {
        if (getActivity() == null) {
            return;
        }

        // The popup title counts the entries in allInters, with wording chosen by topic kind. Rows
        // use PopupAttendeeListAdapter, whose taps reach onAttendeeClicked().
        PopupUtil.showPopupDialog(getActivity(), R.layout.popup_attendee_list, (dialog, view) -> {
            if (getContext() == null) {
                return;
            }

            TextView title = (TextView) view.findViewById(androidx.media.R.id.title);
            if(mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
                title.setText(String.format(getString(R.string.ebb_hangout_rsvpd_count_title), allInters.size()));
            } else if (mTopic.getIsJobPosting() || mTopic.getIsAirportRideShare() || mTopic.getIsRelConf()) {
                title.setText(String.format(getString(R.string.people_interested), allInters.size()));
            } else {
                title.setText(String.format(getString(R.string.people_who_interacted), allInters.size()));
            }

            final RecyclerView list = view.findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(new PopupAttendeeListAdapter(
                    allInters,
                    getLayoutInflater(),
                    getContext(),
                    this,
                    mEventID
            ));
            view.findViewById(R.id.close).setOnClickListener((buttonView) -> {
                dialog.dismiss();
            });
        });
    }

    //---------------------------- Interface methods for IxsarenBottomSheet ----------------------//

    @Override
    public void onDismiss(@NonNull IxsarenBottomSheet.Type bottomSheetType,
                          @NonNull IxsarenBottomSheet ixsarenBottomSheet) {
        // Do nothing.
    }

    @Override
    public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type bottomSheetType,
                                     @NonNull IxsarenButton clicked,
                                     @NonNull IxsarenBottomSheet ixsarenBottomSheet) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Both sheet types need the meetup topic to exist; without it the method returns before
        // handling either one.
        Topic topic = getHangoutTopicFromDBIfNeeded();
        if (topic == null) {
            return;
        }

        final String FROM_HELP_EMPLOYER = "help_employers";
        switch (bottomSheetType) {
            // Opens the meetup type chooser with no result expected, then closes the sheet.
            case JobPostingMeetup:
                Intent startMeetupFormIntent = ChooseMeetupTypeActivity.Companion.build(
                        activity,
                        mEventID,
                        topic
                );
                startActivity(startMeetupFormIntent);
                ixsarenBottomSheet.dismissAllowingStateLoss();
                Tracking.GATrackWithoutCategory(
                        "job_opening_create_meetup_click",
                        mEventID
                );
                break;
            // Opens the candidate form through the launcher with the "help_employers" source.
            case HelpEmployer:
                if (launchJobCandidateFormActivity == null) {
                    return;
                }
                Intent jobCandidateFormIntent = JobCandidateFormActivity.Companion.build(
                        activity,
                        mEventID,
                        mTopic,
                        FROM_HELP_EMPLOYER
                );
                launchJobCandidateFormActivity.launch(jobCandidateFormIntent);
                Tracking.GATrackWithCustomCategory("help_employers", "job_seeker_form_view", mEventID);
                ixsarenBottomSheet.dismissAllowingStateLoss();
                break;
            default: break;
        }
    }

    @Override
    public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type bottomSheetType,
                                     @NonNull IxsarenButton clicked,
                                     @NonNull IxsarenBottomSheet ixsarenBottomSheet) {
        // Only the HelpEmployer sheet is closed by its secondary button.
        if (bottomSheetType == IxsarenBottomSheet.Type.HelpEmployer) {
            ixsarenBottomSheet.dismissAllowingStateLoss();
        }
    }

    //----------------------------------- No-op interface methods -----------------------------------//
    @Override
    public void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem msg,
                                     boolean add,
                                     @NonNull EmojiType type) {

    }

    /**
     * This override and those after it down to onReadApiCalled() have empty bodies, so those
     * adapter and service callbacks have no effect in this list.
     */
    @Override
    public void onMessageInteracted(@NonNull MessageListAdapterItem msg,
                                    @NonNull View emojiViewAnchor) {

    }

    @Override
    public void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem msg, @Nullable EmojiType emojiType) {

    }

    @Override
    public void onResendBtnClicked(@NonNull MessageListAdapterItem msg) {

    }

    @Override
    public void onDeleteMessageBtnClicked(@NonNull MessageListAdapterItem msg) {

    }

    @Override
    public void onImageClicked(@NonNull MessageListAdapterItem msg) {

    }

    @Override
    public void onFailure(@NonNull Session session) {

    }

    @Override
    public void onSuccess(@NonNull Session session,
                          @NonNull SessionInteractions added,
                          @Nullable SessionInteractions removed) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSingleInteractionUpdated(@NonNull String s) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onInviteBtnClicked(@NonNull MessageListAdapterItem msg) {

    }

    @Override
    public void onUngoingBtnClicked(@NonNull MessageListAdapterItem msg) {

    }

    @Override
    public void onVirtualMeetingClicked(@NonNull MessageListAdapterItem msg, boolean isClicked) {

    }

    @Override
    public void openSessionQAQuestionsList() {

    }

    @Override
    public void onReadApiCalled() {
        // Do nothing.
    }

    /**
     * Returns null for every message.
     */
    @Override
    @Nullable
    public String getLabelForMessage(@NonNull MessageListAdapterItem msg) {
        return null;
    }

    /**
     * Callbacks to the hosting activity.
     */
    public interface TopicActivityHandler {
        /**
         * Reached through this fragment's onGoToJobSeekersListClicked() and
         * onGoToCareerTipsClicked() when the host activity implements the interface.
         */
        void onGoToJobSeekersListClicked();
        void onGoToCareerTipsClicked();
        /**
         * Called after the candidate detail page returns OK, before the list reloads.
         */
        void reloadJobSeekerTabNewCount();
    }

    /**
     * Handlers for the virtual access screen.
     */
    public interface VirtualAccessHandler {
        /**
         * Called instead of opening the question form when the entry point is VirtualAccess.
         */
        void askQuestion();
        /**
         * Receives the intro body and message ID when the speaker intro is edited.
         */
        void openSpeakerIntroMsgPageForEdit(@NonNull String body, @NonNull String msgID);
        /**
         * Receives a tapped question when the entry point is VirtualAccess.
         */
        void onThreadClicked(@NonNull MessageListAdapterItem msg);
        /**
         * Receives the same data the empty screen activity would get, except the event, session
         * and topic IDs, when the entry point is VirtualAccess.
         */
        void showEmptyScreen(@NonNull String encouragementMessage,
                             @NonNull String speakerAuthorName,
                             @NonNull String speakerAuthorPic,
                             @NonNull List<MessageListAdapterItem.SessionQAUserType> sessionQAUserType,
                             boolean hasQuestions,
                             @NonNull SessionQASessionsListViewModel.Type sessionQAEntryPointType);
    }

    /**
     * Set in setTopic() by topic kind and read by reloadUIConfig() and reloadUI(); a resource ID
     * of zero means unset.
     */
    private class UIConfig {
        /**
         * Makes reloadUI() query items by day and keeps the date picker visible.
         */
        boolean hasDatePicker = false;
        /**
         * Shows the search menu item and makes reloadUI() query items by search text.
         */
        boolean hasSearchBar = false;
        /**
         * Label of the post button; ignored for topics whose button is hidden.
         */
        @StringRes int postBtnText = 0;
        /**
         * Empty-state text; when set, it takes precedence over the empty image.
         */
        @StringRes int emptyText = 0;
        @StringRes int emptyImgLabel = 0;
        /**
         * Empty-state image; it is shown only together with a non-zero emptyImgLabel.
         */
        @DrawableRes int emptyImg = 0;
    }
}
