/*
 * Shows one event's agenda as a scrolling list, one day at a time, picked in a child date picker.
 * The list shows either the full agenda or only the user's own items, as normal browsing or as
 * admin session check-in, and it can switch to search results. An Agenda container is filled from
 * the local database on background threads. Server fetches report back through local broadcasts,
 * which start new database loads. reloadAgendaUI then picks day content or a background search,
 * and prepareAdaptor merges up to six item lists by start time into mItems, the list the adapter
 * draws. A stack of display types drives search and back handling, and activity results patch the
 * cached agenda in place.
 */
package com.ixsaren.agenda.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.agenda.activities.NetworkTableDetailActivity;
import com.ixsaren.agenda.activities.PersonalMeetingDetailActivity;
import com.ixsaren.agenda.activities.RoundTableListActivity;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.agenda.activities.SessionGamificationCoachmarkActivity;
import com.ixsaren.agenda.activities.SessionGamificationContestRulesActivity;
import com.ixsaren.agenda.activities.SessionGamificationWinnersActivity;
import com.ixsaren.agenda.lists.list.SessionListAdapter;
import com.ixsaren.agenda.lists.list.SessionListAdapterItem;
import com.ixsaren.agenda.models.containers.Agenda;
import com.ixsaren.agenda.models.containers.AgendaDay;
import com.ixsaren.agenda.models.database.PersonalActivityDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation;
import com.ixsaren.agenda.models.sessions.OneToOneMeeting;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.models.sessions.Tag;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.agenda.services.AddToMyAgendaService;
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.agenda.tasks.SessionGamificationTask;
import com.ixsaren.attendees.activities.AttendeeListActivity;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.models.containers.SocialActivities;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.distinguished_speaker_list.activities.DistinguishedSpeakerPopup;
import com.ixsaren.distinguished_speaker_list.utils.DistinguishedSpeakerListUtil;
import com.ixsaren.event.R;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.admin.activities.CheckInActivity;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.SlotDetailsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.HostInvitationsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.MyMeetingDetailsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModel;
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity;
import com.ixsaren.event.meeting_spaces.activities.MeetingSpacesActivity;
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation;
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask;
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel;
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel;
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO;
import com.ixsaren.event.tasks.ThankOrganizerTask;
import com.ixsaren.fragment.SearchBarConfig;
import com.ixsaren.fragment.SearchBarPosition;
import com.ixsaren.fragment.SearchFragmentV2;
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.group.activities.ToolbarActivity;
import com.ixsaren.me_tab.activities.NotesFormActivity;
import com.ixsaren.meeting_scheduler.AddMeetingActivity;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.meeting_scheduler.MeetingRequestDetailsActivity;
import com.ixsaren.meeting_scheduler.MeetingRequestsListActivity;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.misc.SendAttendeeGreetingMsgTask;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BadgeUtil;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Searchable;
import com.ixsaren.util.TimezoneConversionUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringJoiner;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDateTime;
import org.joda.time.base.AbstractPartial;

import service.ImageSharingCoachmarkService;

/**
 * Implements the date picker, adapter, back navigation, add-to-agenda, tracks/tags sheet and
 * bottom sheet callback interfaces, so every user action on the list or its popups is handled by
 * this fragment and ends in a rebuild or a refresh of mItems.
 */
public class FragmentAgenda extends SearchFragmentV2 implements DatePickerFragment.DatePickerListener,
        SessionListAdapter.UserInteractionHandler, MainTabsActivity.FragmentBackNavigation, AddToMyAgendaService.AddToMyAgendaInterface,
        TracksAndTagsBottomSheet.TracksAndTagsHandler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler {
    // Constants
    private static final int REQUEST_CODE_SESSION_DETAIL = 2;
    /**
     * Request codes tell apart results in onActivityResult. Code 4 is also passed as the
     * permission request code in requestCalendarPermissionReadWrite, which is safe because
     * permission results come back through onRequestPermissionsResult, not onActivityResult.
     */
    private static final int REQUEST_CODE_CHECKIN_ACTIVITY = 3;
    private static final int REQUEST_CODE_INVITE_PEOPLE_ACTIVITY = 4;
    /**
     * Used when the whole personal agenda is exported. The chosen calendar comes back in
     * onActivityResult and goes to addMyAgendaSessionsIntoPhoneCalendar.
     */
    private static final int CHOOSE_CALENDAR_ACTIVITY = 5;
    /**
     * Used for a single session's calendar choice opened by AddToMyAgendaService. The result
     * carries the session ID so the matching service can be found in AddToMyAgendaServiceMap.
     */
    private static final int CHOOSE_CALENDAR = 6;
    /**
     * Shared by the add-meeting, meeting request, personal activity and requests-list screens. An
     * OK result reloads the whole agenda, the date picker and the meeting request count.
     */
    private static final int MEETING_OR_ACTIVITY_UPDATE = 1;
    private static final int REQUEST_CODE_ROUND_TABLE_LIST = 7;
    /**
     * FULL lists every root session and meeting scheduler block of the day. MINE lists added
     * sessions plus appointments, personal activities, one-to-one meetings and space reservations.
     * The current value is stored per event and restored when no argument overrides it.
     */
    public enum ContentType{
        FULL,
        MINE
    }
    /**
     * Values are pushed on mDisplayType. SEARCH makes reloadAgendaUI run a background search
     * across all days, while DEFAULT and SIMPLIFIED show the selected day and differ only in the
     * add-meeting button, the footer and the empty-state text.
     */
    public enum DisplayType{
        DEFAULT,
        SIMPLIFIED,
        SEARCH
    }

    /**
     * Chosen from the BROWSING_CONTEXT argument by enum name and kept through saved state. An
     * unknown name makes valueOf throw.
     */
    public enum BrowsingContext {
        /**
         * The default context. It shows all sessions for attendees to browse.
         */
        SESSION_DETAILS,

        /**
         * SESSION_CHECKIN allows admins to check in attendees to sessions.
         *
         * In this mode, meeting scheduler blocks, meeting requests and the
         * FullAgenda/MyAgenda toggle are hidden, and only the Full Agenda is shown.
         */
        SESSION_CHECKIN
    }

    /**
     * Used only inside prepareAdaptor, to record which of its six input lists supplies the next
     * row.
     */
    public enum AgendaItemType {
        Session,
        PersonalActivity,

        /**
         * Appointment, i.e. a meeting request.
         */
        Appointment,

        MeetingSchedulerMeeting,
        MeetingSchedulerBlock,
        MeetingSpacesReservation
    }

    /**
     * Broadcast sent when the agenda track/tag filters are reset.
     */
    public final static String BROADCAST_FILTERS_RESET = "broadcast_filters_reset";

    /**
     * Argument key for the content type of the agenda.
     */
    public final static String CONTENT_TYPE = "content_type";

    /**
     * Argument key for the display type of the agenda.
     */
    public final static String DISPLAY_TYPE = "display_type";

    /**
     * Argument key for the eventID.
     */
    public final static String EVENT_ID = "event_id";

    /**
     * Argument key for the default date to show.
     */
    public final static String DEFAULT_DATE = "default_date";

    /**
     * Argument key for the browsing context; the value is a BrowsingContext name.
     */
    public final static String BROWSING_CONTEXT = "browsing_context";

    /**
     * Results for this code are handled in onActivityResult even when the result code is not OK.
     */
    private static final int REQUEST_CODE_GAMIFICATION_COACHMARK = 8;
    private static final int REQUEST_CODE_ARTIFACT_SESSION = 9;

    // Date picker controller
    @NonNull private DatePickerFragment mDatePickerFragment = new DatePickerFragment();
    /**
     * Created in initUI and shared with the RecyclerView. Its first visible position is saved per
     * day and restored later.
     */
    @Nullable private LinearLayoutManager mLayoutManager;
    /**
     * Built in initUI around the same mItems list object, so the adapter sees every in-place
     * change once notified.
     */
    @Nullable private SessionListAdapter mAdapter;
    @Nullable private ShimmerRecyclerView mRecyclerViewPlaceholder;
    /**
     * Owned by this fragment and shared by reference with the adapter. prepareAdaptor clears and
     * refills it in place, so it must not be replaced by a new list.
     */
    @NonNull private List<SessionListAdapterItem> mItems = new ArrayList<>();
    /**
     * Created in initOrRestoreData when null and kept as long as the fragment instance lives.
     * Background loads replace its content while the UI thread reads it.
     */
    @Nullable private Agenda mAgenda;
    @Nullable private RecyclerView mRecyclerView;
    @Nullable private View rlNoAgenda;
    @Nullable private View mLlNoEventsThisDay;
    @Nullable private View llNoSearchResult;
    @Nullable private View llNetworkInstruction;
    @Nullable private View mAddMeetingBtn;
    @Nullable private View mAddMeetingTv;
    @Nullable private SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable private TextView noSessionInAgendaTv;
    @Nullable private View mAddSessionToAgandaTv;
    @Nullable private View mAddSessionToAgendaBtn;
    @Nullable private View mDatePickerFrameLayout;
    @Nullable private View mMeetingRequestsBanner;
    @Nullable private TextView mMeetingRequestsBannerTxt;
    @Nullable private View mSocialActivitiesBanner;
    @Nullable private TextView mSocialActivitiesBannerTxt;
    @Nullable private Topic mSocialActivitiesTopic;
    @Nullable private View mProgressBar;
    /**
     * Date string taken from the DEFAULT_DATE argument. It wins over the saved date in
     * selectInitialDayForDatePicker until the user picks a day, which clears it.
     */
    @NonNull private String mDefaultDate = "";
    @Nullable private SponsorBanner mSponsorBanner = null; // sponsor banner shown in the agenda list

    @NonNull private String mEventID = "";
    /**
     * True while loadFromDBAndRefresh's worker thread runs. toggleEmptyScreensIfNecessary also
     * reads it to show the shimmer placeholder, not the empty message.
     */
    private boolean mIsLoadingDB;
    private boolean mReloadDBAfterLoad;   // a load asked for while one ran, run once that one ends

    /**
     * Filled by updateGamificationInfo from EventUtil. Its "enabled" value gates the gamification
     * section, the progress fetch and the coachmark.
     */
    @NonNull private Map<String, Object> mGamificationInfo = new HashMap<>();
    /**
     * Session IDs read from the "programs" list, held as a set so storeSession can test each
     * session in constant time.
     */
    @NonNull private Set<String> mSessionsWithGamification = new HashSet<>();
    @NonNull private Set<String> mGamificationStampsCollected = new HashSet<>();

    /**
     * Count of received meeting requests still in the requested state, set by
     * loadMeetingRequestData. Above zero it shows the meeting requests banner.
     */
    private int mNumberOfRequests = 0;
    /**
     * Search keyword after trimming and accent stripping in onSearchCompleted. Its length decides
     * between a database search and the first 50 sessions.
     */
    private String mCurrentSearchFilter = "";
    /**
     * The bottom entry is the base display type and is never popped. SEARCH is pushed on top when
     * search opens, and the stack is saved and restored as a list of names.
     */
    @NonNull private Stack<DisplayType> mDisplayType = new Stack<DisplayType>(){}; // Stack: for back button
    /**
     * Changed only through toggleContentType, or forced to FULL in check-in mode. Most list, menu
     * and popup decisions branch on it.
     */
    @NonNull private ContentType mCurrentContentType = ContentType.FULL; // Toggle between full agenda and my agenda
    @NonNull private BrowsingContext mBrowsingContext = BrowsingContext.SESSION_DETAILS;
    @NonNull private List<TopicMessage> mSocialActivities = new ArrayList<>();
    /**
     * Number of special social activity messages that start after the delimiter time, counted by
     * loadSocialActivitiesBanner.
     */
    private int mNbUpcomingActivities;
    /**
     * Set before the people picker opens and read after it returns, when
     * sendMyAgendaToSelectedPeople sends the share request.
     */
    private boolean mShouldIncludeMyPersonalActivity = false;
    // Add To My Agenda service map for each session
    @NonNull private Map<String, AddToMyAgendaService> AddToMyAgendaServiceMap = new HashMap<>();
    /**
     * Written by the search worker thread for keywords of three or more characters and read on the
     * UI thread by storeSubsessionsForSession, so only matching subsessions are listed.
     */
    private Set<String> filteredSessionIDsSet;
    /**
     * Set by addRehearsalBanner when a pre-event day is built. While true,
     * toggleSocialActivitiesBanner keeps the social activities banner hidden.
     */
    private boolean shouldShowRehearsalBanner = false;
    /**
     * Read from EventUtil in initOrRestoreData. When true, subsessions are listed under their
     * parent rather than counted on the parent row.
     */
    private boolean shouldShowSubsessions = false;
    /**
     * Height of the My Agenda toggle button, measured after layout in showAddToMyAgendaNotifPopup
     * and added to the popup's vertical offset.
     */
    private int mMyAgendaHeight = 0;

    // Virtual Hybrid Add-on Not Paid Banner
    @Nullable private View mVirtualHybridAddOnNotPaidBanner = null;
    /**
     * Two variants of the unpaid add-on banner. toggleVirtualHybridAddonNotPaidBannerVisibility
     * shows the one that matches the screen orientation.
     */
    @Nullable private View mVirtualHybridAddOnNotPaidLandscape = null;
    @Nullable private View mVirtualHybridAddOnNotPaidPortrait = null;

    /**
     * Floating "happening now" button. It shrinks on downward scrolls, extends on upward ones, and
     * is shown only when hasOngoingOrUpcomingItemTodayWithFilter finds something.
     */
    @Nullable private ExtendedFloatingActionButton mHappeningNowBtn = null;
    @Nullable private TextView mFullAgendaActionBarBtn;
    @Nullable private TextView mMyAgendaActionBarBtn;
    @Nullable private View mFullMyAgendaToggle;

    /**
     * A single thread, so searches run one at a time in the order they were asked. It is shut down
     * in onDestroyView and recreated in onCreateView.
     */
    @Nullable private ExecutorService mSearchExecutor = null;
    /**
     * Raised on the search thread when a query starts and lowered on the UI thread when its
     * results are posted. While above zero in search mode, the progress bar stays visible.
     */
    @NonNull private final AtomicInteger numOfRunningSearchQueries = new AtomicInteger(0);
    /**
     * Limits Crashlytics reports of search submission failures to one. initData resets it to
     * false.
     */
    private boolean hasRecordedSearchException = false;
    private boolean hasSessionRSVP = false;

    /**
     * Both maps are filled only in check-in context, from the stored check-in preview and check-in
     * type info. storeSession reads them per session ID, with defaults "0" and "".
     */
    @Nullable private Map<String, Object> mSessionCheckedInCountMap; // <session_id, num_checked_in>
    @Nullable private Map<String, Object> mSessionCheckedInTypeMap; // <session_id, checkin_type>

    /**
     * Receivers are registered here, not in onCreateView, so they outlive view recreation. They
     * are unregistered only in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        registerForUpdates();
        subForGetCheckInPreviewReceiver();
        subForAttendanceGamificationWinners();
        subForOneToOneMeetingReceivers();
        subForResetFiltersReceiver();
        subForImageSharingCoachmarkFinish();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The order below matters. The executor must exist before any search is submitted, and
        // data must be restored before initUI, which builds the adapter from mAgenda's tracks.
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_agenda, container, false);

        prepareExecutors();
        initOrRestoreData(savedInstanceState);
        initActionBar();
        initUI(v);

        // Reset because shutdownNow in onDestroyView can drop queued searches that would otherwise
        // have lowered the counter.
        numOfRunningSearchQueries.set(0);

        if(mBrowsingContext != BrowsingContext.SESSION_CHECKIN){
            displayCoachMarkIfNecessary(v);
            displayAppreciationIfNecessary(v);
        }

        // When the database already has days, an empty selected day is loaded alone first for a
        // quick display. The full reload follows, and after it the one-time popups are tried.
        if (mAgenda != null && !mAgenda.hasNoDay()) {
            if (mAgenda.getDay(mDatePickerFragment.getDaySelection()).getSessions().isEmpty()) {
                loadCurrentDayAndRefresh(true);
            }

            // showPopups is passed as a Runnable; its boolean result is dropped. It runs on the UI
            // thread once the full database load is done.
            loadFromDBAndRefresh(true, this::showPopups);
        }
        // Results arrive later through sessionsUpdatesReceiver, which reloads from the database.
        fetchAgendaFromServer();
        fetchGamificationProgressFromServer();

        // The check uses days loaded synchronously in initOrRestoreData. When today has something
        // ongoing or upcoming, today becomes the selected and saved day before the first list
        // build.
        final boolean hasOngoingOrUpcomingItemToday = hasOngoingOrUpcomingItemToday();
        if (hasOngoingOrUpcomingItemToday && mAgenda != null) {
            TimezoneConversionUtil timezoneConverter = TimezoneConversionUtil.INSTANCE;
            final LocalDateTime nowInEventTimeZone = timezoneConverter.getCurrentLocalDateTimeInEventTimezone(mEventID);
            int todayIndex = getDayIndexFromDate(nowInEventTimeZone);
            String todayDate = mAgenda.safeGetDateFromIndex(mCurrentContentType, todayIndex, "");
            mDatePickerFragment.setDaySelection(todayIndex);
            EventUtil.setAgendaSelectedDate(mEventID, todayDate);
        }
        reloadAgendaUI();

        // Must follow reloadAgendaUI, because the target position is looked up in the mItems list
        // that the build has just filled.
        if (hasOngoingOrUpcomingItemToday) {
            jumpToOngoingOrUpcomingItem();
        }

        Context context = getContext();
        if (context != null) {
            // The distinguished speaker popup wins. Otherwise the speaker popup check runs on a
            // plain thread because it reads sessions from the database.
            if (DistinguishedSpeakerListUtil.shouldShowDSLPopup(mEventID)) {
                startActivity(DistinguishedSpeakerPopup.build(context, mEventID));
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        showSpeakerHighAttendancePopupIfPossible();
                    }
                }.start();
            }
        }
        Tracking.trackScreenView("Session List View");
        return v;
    }

    /**
     * The || chain stops at the first popup actually shown, so at most one of notes, gamification
     * coachmark and RSVP sheet opens per call, in that priority.
     */
    private boolean showPopups() {
        return showAddNotesPopup() || showSessionGamificationCoachmark() || showSessionRSVPBottomSheet();
    }

    /**
     * Shown once per event, only in My Agenda, and only when the user's first normal session
     * started at least five minutes ago and the event's last day has not passed.
     */
    private boolean showAddNotesPopup() {
        Context context = getContext();
        if (context == null || !isAdded() || EventUtil.getHaveShownAgendaNotesPopup(mEventID) || mCurrentContentType != ContentType.MINE || mAgenda == null) {
            return false;
        }
        TimezoneConversionUtil timezoneConverter = TimezoneConversionUtil.INSTANCE;
        long nowTimestamp = timezoneConverter.getCurrentTrustedUnixTs();
        // 5 * 60 = 300, so timestamps here are counted in seconds. Example: with now at 1,000,000
        // the bound is 999,700, so a first session starting at 999,600 qualifies.
        long fiveMinsAgo = nowTimestamp - (long) (5 * 60); // 5 mins ago
        if (mAgenda.getMyFirstNormalSessionStartTs() <= fiveMinsAgo && !EventUtil.getIsAfterLastDayOfEvent(mEventID)) {
            IxsarenBottomSheet popup = IxsarenBottomSheet.Companion.build(
                    IxsarenBottomSheet.Type.AddNotes,
                    "",
                    false,
                    getString(R.string.agenda_addNotes_popup_title_html),
                    Gravity.CENTER,
                    "",
                    Gravity.CENTER,
                    R.drawable.agenda_add_notes_popup_image,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    "",
                    getText(R.string.agenda_addNotes_popup_description_html),
                    Gravity.START,
                    0,
                    "",
                    getString(R.string.generic_gotIt),
                    "",
                    null,
                    null,
                    null,
                    null,
                    false,
                    true,
                    true,
                    false
            );
            // commitAllowingStateLoss lets the sheet be added even when this runs after the state
            // was saved, as can happen from a background load's callback.
            getChildFragmentManager().beginTransaction().add(popup, "IxsarenBottomSheet_add_notes").commitAllowingStateLoss();
            // Marked as shown right away, so later loads never offer it again, whatever the user
            // does with the sheet.
            EventUtil.setHaveShownAgendaNotesPopup(mEventID, true);
            Tracking.GATrackWithCustomCategory("popup", "take_notes_popup_view", mEventID);
            return true;
        }
        return false;
    }

    /**
     * Shown only once per event, only when the event has session RSVP, and never to speakers.
     */
    private boolean showSessionRSVPBottomSheet() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (!hasSessionRSVP || EventUtil.getIsSpeaker(mEventID) || EventUtil.getHaveShownSessionRSVPPopup(mEventID)) {
            return false;
        }
        SessionRSVPBottomSheet popup = SessionRSVPBottomSheet.Companion.build(mEventID);
        getChildFragmentManager().beginTransaction().add(popup, "session_rsvp_bottom_sheet").commitAllowingStateLoss();
        EventUtil.setHaveShownSessionRSVPPopup(mEventID, true);
        return true;
    }

    /**
     * Runs off the UI thread. It applies only when viral sharing is on, the popup has not been
     * shown, and the user is a speaker but not an admin.
     */
    private void showSpeakerHighAttendancePopupIfPossible() {
        if(!EventUtil.getIsViralSharingEnabled(mEventID) || EventUtil.getHasShownSpeakerHighAttendancePopup(mEventID)){
            return;
        }
        if(!EventUtil.getIsSpeaker(mEventID) || EventUtil.getIsAdmin(mEventID)) {
            return;
        }

        // Only the speaker's own sessions are considered. A session needs at least 20 adds to
        // agenda to be kept.
        List<Session> speakerSessions = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessions(mEventID);
        List<Session> highAttendingSpeakerSessions = new ArrayList<>();
        int highestAdd = 0;
        for(Session session : speakerSessions){
            int countAdd = session.getInteractionPreview().getCountAdd();
            if(countAdd < 20){
                continue;
            }

            highestAdd = Math.max(highestAdd, countAdd);
            highAttendingSpeakerSessions.add(session);
        }

        if(highAttendingSpeakerSessions.isEmpty()){
            return;
        }

        // Pick the session with most add count to show popup
        Session highestAttendingSession = highAttendingSpeakerSessions.get(0);
        // Picks the session with the most adds. A tie goes to the session that starts later.
        // Example: A with 25 adds starting at 100 and B with 25 adds starting at 200 gives B.
        for(Session session : highAttendingSpeakerSessions){
            if(highestAttendingSession.getInteractionPreview().getCountAdd() < session.getInteractionPreview().getCountAdd()){
                highestAttendingSession = session;
                continue;
            }

            // If there's a tie between two sessions, add count wise, use the one that starts later
            if(highestAttendingSession.getInteractionPreview().getCountAdd() == session.getInteractionPreview().getCountAdd()
                    && ParsingUtil.stringToLong(session.getStartUnixTs()) > ParsingUtil.stringToLong(
                            highestAttendingSession.getStartUnixTs())){
                highestAttendingSession = session;
            }
        }

        // The activity is checked again here because the database work above may have outlasted
        // it.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ImageSharingCoachmarkService.Companion.showPopupPage(
                activity, false,
                ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingAgenda,
                mEventID, highestAttendingSession.getID());
    }

    /**
     * Listens for the broadcast sent when gamification winners info is complete.
     * onSessionAttendanceCompleteWinnersInfoReceiver rebuilds the list for this event only.
     */
    private void subForAttendanceGamificationWinners(){
        Context context = getContext();
        if(context == null){
            return;
        }
        IntentFilter filter = new IntentFilter("broadcast_event_misc_info_with_winners_complete");
        LocalBroadcastManager.getInstance(context).registerReceiver(
                onSessionAttendanceCompleteWinnersInfoReceiver, filter);
    }

    /**
     * Does nothing unless the stored gamification info says "enabled". On success the info is read
     * again from EventUtil and the list is rebuilt; failures are ignored.
     */
    private void fetchGamificationProgressFromServer() {
        if (!ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mGamificationInfo, "enabled", "no"))) {
            return; // Gamification is not enabled for the event
        }

        SessionGamificationTask.Callback callback = new SessionGamificationTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> data) {
                updateGamificationInfo();
                reloadAgendaUI();
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
            }
        };
        SessionGamificationTask.INSTANCE.getSessionGamification(mEventID, callback);
    }

    /**
     * Starts a server fetch for this event. Progress and results come back through
     * sessionsUpdatesReceiver, and GetSessionsTask.isExecutingForEvent tells other code that it is
     * still running.
     */
    private void fetchAgendaFromServer() {
        GetSessionsTask.executeForEvent(mEventID, true);
    }

    /**
     * shutdownNow interrupts a running search and drops queued ones. Results a search has already
     * posted to the UI thread may still arrive.
     */
    @Override
    public void onDestroyView() {
        if(mSearchExecutor != null) {
            mSearchExecutor.shutdownNow();
        }
        super.onDestroyView();
    }

    /**
     * Unregisters all seven receivers that onCreate registers.
     */
    @Override
    public void onDestroy() {
        Context context = getContext();
        if(context != null){
            LocalBroadcastManager.getInstance(context).unregisterReceiver(sessionsUpdatesReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(onCheckInPreviewTaskReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(onSessionAttendanceCompleteWinnersInfoReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(onOneToOneMeetingCancelledReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(onOneToOneMeetingBookedReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(onFiltersResetReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(imageSharingCoachmarkFinished);
        }
        super.onDestroy();
    }

    /**
     * Saves the scroll position before the view can be destroyed. It also stops the sponsor
     * banner's timer, which addSponsorBanner restarts or replaces on the next build.
     */
    @Override
    public void onPause() {
        saveAgendaPosition();
        if(mSponsorBanner != null){
            mSponsorBanner.cancelTimer();
        }
        super.onPause();
    }

    /**
     * Stores, under the selected day's date string, the first visible adapter position and the
     * pixel offset of the first attached child, plus the content type that initData reads when no
     * argument is given.
     */
    private void saveAgendaPosition(){
        if(mRecyclerView == null || mLayoutManager == null){
            return;
        }

        // The first attached child's top is its offset within the list, zero or negative when it
        // is partly scrolled off. Example: item 12 with top -40 is restored by
        // scrollToPositionWithOffset(12, -40).
        View v = mRecyclerView.getChildAt(0);
        int top = (v == null) ? 0 : v.getTop();
        if(mAgenda != null) {
            String curr = mAgenda.safeGetDateFromIndex(mCurrentContentType, mDatePickerFragment.getDaySelection(), "");
            EventUtil.setAgendaSelectedDate(mEventID, curr);
            EventUtil.setAgendaScrollPositionForDay(mEventID, curr, mLayoutManager.findFirstVisibleItemPosition());
            EventUtil.setAgendaScrollPositionOffsetForDay(mEventID, curr, top);
        }
        EventUtil.setAgendaContentType(mEventID, mCurrentContentType.name());
    }

    /**
     * Called from onCreateView so each new view gets a live executor after onDestroyView shut the
     * old one down.
     */
    private void prepareExecutors() {
        mSearchExecutor = Executors.newSingleThreadExecutor();
    }

    /************************* BROADCAST *****************************/
    @NonNull
    private final BroadcastReceiver sessionsUpdatesReceiver = new BroadcastReceiver() {
        // Accepts the event ID under either extra key and ignores other events and finishing
        // activities. Both actions lead to the same handling: hide progress, show the network
        // screen on failure with no data, or reload from the database.
        @Override
        public void onReceive(Context context, Intent intent) {
            // If it's updating a different event, skip this
            String eventID = intent.getStringExtra("eventID");
            if (eventID == null) {
                eventID = intent.getStringExtra(FragmentAgenda.EVENT_ID);
            }
            if (eventID == null) {
                eventID = intent.getStringExtra("event_id");
            }
            if (eventID == null || !mEventID.equals(eventID)) {
                return;
            }

            if(intent.getAction() == null || getActivity() == null || getActivity().isFinishing()){
                return;
            }

            switch (intent.getAction()) {
                case "get_sessions_tasks":
                case "get_sessions_interactions_tasks":
                    // If there is an update, load data from DB and refresh adapter
                    if (!GetSessionsTask.isExecutingForEvent(mEventID)) {
                        mProgressBar.setVisibility(View.GONE);
                    }

                    boolean success = intent.getBooleanExtra("success", intent.getBooleanExtra("success", false));
                    // The network instruction screen appears only when there are no days at all
                    // and the fetch failed. A failed fetch with cached data simply reloads from
                    // the database.
                    if (mAgenda.hasNoDay() && !success) {
                        llNetworkInstruction.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        mRecyclerViewPlaceholder.setVisibility(View.GONE);
                    } else {
                        // A list that is empty or holds only the time zone banner gets a quick
                        // single-day load first, so the selected day fills in before the full
                        // reload ends.
                        if (mItems.isEmpty() || (mItems.size() == 1 && mItems.get(0).getType() == SessionListAdapterItem.TIMEZONE_BANNER)) {
                            loadCurrentDayAndRefresh(true);
                        }
                        loadMeetingRequestData();
                        // Now fetch all data from db for full agenda list
                        loadFromDBAndRefresh(false, null);
                    }
                    break;
            }
        }
    };

    /**
     * Acts only on a successful result in check-in context. It takes fresh check-in counts and
     * types from EventUtil, then rebuilds the rows that show them.
     */
    @NonNull
    private final BroadcastReceiver onCheckInPreviewTaskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"get_check_in_preview_task_result".equals(intent.getAction())) {
                return;
            }

            if(!intent.getBooleanExtra("success", false)){
                return;
            }

            if (mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
                return;
            }

            Map<String, Object> info = EventUtil.getCheckInPreviewInfo(mEventID);
            Map<String, Object> sessionCheckInInfo = ParsingUtil.safeGetMap(info, "session_checkin", new HashMap<>());
            mSessionCheckedInCountMap = sessionCheckInInfo;

            Map<String, Object> checkinTypeInfo = EventUtil.getCheckInTypeInfo(mEventID);
            Map<String, Object> sessionCheckedInTypeMap = ParsingUtil.safeGetMap(checkinTypeInfo, "session_checkin", new HashMap<>());
            mSessionCheckedInTypeMap = sessionCheckedInTypeMap;

            reloadAgendaUI();
        }
    };

    /**
     * Ignores broadcasts for other events. It re-reads the gamification info and stamps, then
     * rebuilds, so the gamification section shows the winners.
     */
    @NonNull
    private final BroadcastReceiver onSessionAttendanceCompleteWinnersInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"broadcast_event_misc_info_with_winners_complete".equals(ParsingUtil.safeGet(intent.getAction(), ""))) {
                return;
            }
            String eventID = ParsingUtil.safeGet(
                    intent.getStringExtra("session_gamification_winners_event_id"), "");
            if (!eventID.equals(mEventID)) {
                return;
            }
            updateGamificationInfo();
            reloadAgendaUI();
        }
    };

    /**
     * A booked meeting is fetched from the server again. The resulting broadcast then reloads from
     * the database.
     */
    @NonNull
    private final BroadcastReceiver onOneToOneMeetingBookedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"booked_meeting_broadcast".equals(ParsingUtil.safeGet(intent.getAction(), ""))) {
                return;
            }
            fetchAgendaFromServer();
        }
    };

    /**
     * A cancelled meeting needs only a database reload, so no server fetch is made.
     */
    @NonNull
    private final BroadcastReceiver onOneToOneMeetingCancelledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"broadcast_did_cancel".equals(ParsingUtil.safeGet(intent.getAction(), ""))) {
                return;
            }
            loadFromDBAndRefresh(false, null);
        }
    };

    /**
     * Re-reads track and tag selection into mAgenda, then rebuilds, so the filtered lists and the
     * filter count in the title change together.
     */
    @NonNull
    private final BroadcastReceiver onFiltersResetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BROADCAST_FILTERS_RESET.equals(ParsingUtil.safeGet(intent.getAction(), ""))) {
                return;
            }

            if (mAgenda == null) {
                return;
            }

            mAgenda.reloadTracksAndTags();
            reloadAgendaUI();
        }
    };

    /**
     * Registers to sessions and interactions updates
     */
    private void registerForUpdates() {
        // Both actions go to sessionsUpdatesReceiver. Registration is skipped when the fragment
        // has no context yet.
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("get_sessions_tasks");
        updateFilter.addAction("get_sessions_interactions_tasks");
        if(getContext() != null){
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(sessionsUpdatesReceiver, updateFilter);
        }
    }

    /**
     * Delivers check-in preview results to onCheckInPreviewTaskReceiver, which ignores them
     * outside check-in context.
     */
    private void subForGetCheckInPreviewReceiver() {
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("get_check_in_preview_task_result");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onCheckInPreviewTaskReceiver, updateFilter);
        }
    }

    /**
     * Two filters route cancellations and bookings to separate receivers, since only a booking
     * needs a server fetch.
     */
    private void subForOneToOneMeetingReceivers() {
        IntentFilter updateFilter1 = new IntentFilter("broadcast_did_cancel");
        IntentFilter updateFilter2 = new IntentFilter("booked_meeting_broadcast");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onOneToOneMeetingCancelledReceiver, updateFilter1);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onOneToOneMeetingBookedReceiver, updateFilter2);
        }
    }

    /**
     * Hears BROADCAST_FILTERS_RESET, sent when track and tag filters are reset, and passes it to
     * onFiltersResetReceiver.
     */
    private void subForResetFiltersReceiver() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(BROADCAST_FILTERS_RESET);
        LocalBroadcastManager.getInstance(context).registerReceiver(
                onFiltersResetReceiver, filter);
    }

    /**
     * Hears "broadcast_finish" from the image sharing coachmark. onImageSharingCoachmarkFinished
     * then decides whether to ask for a thank-you to the organizer.
     */
    private void subForImageSharingCoachmarkFinish() {
        IntentFilter updateFilter = new IntentFilter("broadcast_finish");
        if(getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(imageSharingCoachmarkFinished, updateFilter);
        }
    }

    /**
     * Continues only when the broadcast names a coachmark type and says the user shared. Of the
     * types, only SpeakerHighAttendingAgenda maps to a thank-you source; any other type returns.
     */
    private void onImageSharingCoachmarkFinished(Intent broadcast) {
        if (!broadcast.hasExtra("broadcast_extra_type") || broadcast.getStringExtra("broadcast_extra_type") == null) {
            // No type record
            return;
        }

        // Only continue if the user has shared
        if (!broadcast.hasExtra("broadcast_extra_has_shared") || !broadcast.getBooleanExtra("broadcast_extra_has_shared", false)) {
            return;
        }

        ImageSharingCoachmarkViewModel.Type type;
        try {
            // valueOf throws for a name that matches no enum value. The exception is reported to
            // Crashlytics and nothing more happens.
            type = ImageSharingCoachmarkViewModel.Type.valueOf(broadcast.getStringExtra("broadcast_extra_type"));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }

        ThankTheOrganizerBottomSheetViewModel.Source thankYouSource = null;

        if (type == ImageSharingCoachmarkViewModel.Type.SpeakerHighAttendingAgenda) {
            thankYouSource = ThankTheOrganizerBottomSheetViewModel.Source.SPEAKER;
        }

        if (thankYouSource == null) {
            // No source found
            return;
        }

        // Checked after the parsing because the thank-you popup needs an attached fragment to
        // reach the parent fragment manager.
        if (!isAdded() || isDetached() || getContext() == null) {
            return;
        }

        ThankOrganizerTask.INSTANCE.fetchAndShowThankOrganizerPopup(mEventID, thankYouSource, getParentFragmentManager(), "no");
    }

    /**
     * The action is compared without regard to case before the intent is handed on.
     */
    @NonNull
    private final BroadcastReceiver imageSharingCoachmarkFinished = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("broadcast_finish".equalsIgnoreCase(intent.getAction())) {
                onImageSharingCoachmarkFinished(intent);
            }
        }
    };

    /**
     * The display stack is saved as names from bottom to top, since Stack iterates from index 0,
     * so deserialDisplayTypeStack pushes them back in the same order and the same top.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("mCurrentDisplayType", serialDisplayTypeStack());
        outState.putString("mCurrentContentType", mCurrentContentType.name());
        outState.putString("mEventID", mEventID);
        outState.putString("mDefaultDate", mDefaultDate);
        outState.putString("mBrowsingContext", this.mBrowsingContext.name());
    }

    /**
     * Example: a stack of DEFAULT under SEARCH becomes ["DEFAULT", "SEARCH"].
     */
    private ArrayList<String> serialDisplayTypeStack() {
        ArrayList<String> names = new ArrayList<>();
        for (DisplayType type : mDisplayType) {
            names.add(type.name());
        }
        return names;
    }

    /**
     * Replaces the stack entirely. An unknown name makes valueOf throw.
     */
    private void deserialDisplayTypeStack(ArrayList<String> names) {
        mDisplayType = new Stack<>();
        for (String name : names) {
            mDisplayType.push(DisplayType.valueOf(name));
        }
    }

    /**
     * On first creation values come from the arguments, and on recreation from the saved bundle.
     * Either way the subsession setting, RSVP flag and social activities are then read again for
     * the event.
     */
    private void initOrRestoreData(@Nullable Bundle b) {
        if (b == null) {
            initData();
        } else {
            restoreData(b);
        }

        shouldShowSubsessions = EventUtil.getSubsessionShowInAgenda(mEventID);

        // The agenda survives view recreation with the fragment. Only a missing one is built here,
        // and its days load synchronously on the calling thread.
        if (mAgenda == null) {
            mAgenda = new Agenda(mEventID);
            mAgenda.reloadAgendaDays(mBrowsingContext != BrowsingContext.SESSION_CHECKIN);
        }

        hasSessionRSVP = EventUtil.getEventHasSessionRSVP(mEventID);
        loadSocialActivities();
    }

    /**
     * Takes the first "hangout" topic of the event, if any, and loads its messages.
     * loadSocialActivitiesBanner later counts them.
     */
    private void loadSocialActivities() {
        List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, "hangout");
        if (!topics.isEmpty()) {
            mSocialActivitiesTopic = topics.get(0);
            if (mSocialActivitiesTopic != null) {
                mSocialActivities = TopicMessageDAO.getInstance().select(mSocialActivitiesTopic.getID());
            }
        }
    }

    /**
     * Keys are read only when present, so a missing one keeps the field's current value. In
     * check-in context the check-in maps are rebuilt from stored info, since maps are not saved in
     * the bundle.
     */
    private void restoreData(@NonNull Bundle b) {
        if (b.containsKey("mEventID")) {
            mEventID = ParsingUtil.safeGet(b.getString("mEventID"), "");
        }
        if (b.containsKey("mCurrentDisplayType")) {
            ArrayList<String> displays = ParsingUtil.safeGet(b.getStringArrayList("mCurrentDisplayType"), new ArrayList<>());
            deserialDisplayTypeStack(displays);
        }

        if (b.containsKey("mCurrentContentType")) {
            mCurrentContentType = ContentType.valueOf(b.getString("mCurrentContentType"));
        }
        if (b.containsKey("mDefaultDate")) {
            mDefaultDate = ParsingUtil.safeGet(b.getString("mDefaultDate"), "");
        }
        if (b.containsKey("mBrowsingContext")) {
            mBrowsingContext = BrowsingContext.valueOf(b.getString("mBrowsingContext"));
        }

        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            Map<String, Object> info = EventUtil.getCheckInPreviewInfo(mEventID);
            mSessionCheckedInCountMap = ParsingUtil.safeGetMap(info, "session_checkin", new HashMap<>());

            Map<String, Object> checkinTypeInfo = EventUtil.getCheckInTypeInfo(mEventID);
            mSessionCheckedInTypeMap = ParsingUtil.safeGetMap(checkinTypeInfo, "session_checkin", new HashMap<>());
        }
    }

    /**
     * Without arguments every field keeps its default. Note that gamification info, meeting
     * request counts and the search report flag are set only on this path, not in restoreData.
     */
    private void initData() {
        Bundle data = getArguments();
        if (data == null) {
            return;
        }
        if (data.containsKey(EVENT_ID)) {
            mEventID = ParsingUtil.safeGet(data.getString(EVENT_ID), "");
        }
        if (data.containsKey(CONTENT_TYPE)) {
            mCurrentContentType = ContentType.valueOf(data.getString(CONTENT_TYPE));
            // Removing the argument once read means a later call with the same arguments falls
            // back to the tab saved by saveAgendaPosition.
            data.remove(CONTENT_TYPE);
        } else {
            mCurrentContentType = ContentType.valueOf(EventUtil.getAgendaContentType(mEventID, ContentType.FULL.name())); // Getting saved tab
        }

        // The stack always starts with exactly one base entry, taken from DISPLAY_TYPE or DEFAULT.
        mDisplayType = new Stack<>();
        if (data.containsKey(DISPLAY_TYPE)) {
            mDisplayType.push(DisplayType.valueOf(data.getString(DISPLAY_TYPE)));
        } else {
            mDisplayType.push(DisplayType.DEFAULT);
        }

        if (data.containsKey(BROWSING_CONTEXT)) {
            mBrowsingContext = BrowsingContext.valueOf(data.getString(BROWSING_CONTEXT));
        }

        // Check-in mode ignores the saved or passed content type. Its check-in maps are loaded
        // here from stored info, before any list is built.
        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            mCurrentContentType = ContentType.FULL; // In Session Check-in mode, only show Full Agenda

            Map<String, Object> info = EventUtil.getCheckInPreviewInfo(mEventID);
            mSessionCheckedInCountMap = ParsingUtil.safeGetMap(info, "session_checkin", new HashMap<>());

            Map<String, Object> checkinTypeInfo = EventUtil.getCheckInTypeInfo(mEventID);
            mSessionCheckedInTypeMap = ParsingUtil.safeGetMap(checkinTypeInfo, "session_checkin", new HashMap<>());
        }

        if (data.containsKey(DEFAULT_DATE)) {
            mDefaultDate = ParsingUtil.safeGet(data.getString(DEFAULT_DATE), "");
        }
        updateGamificationInfo();
        loadMeetingRequestData();
        hasRecordedSearchException = false;
    }

    /**
     * Replaces all three gamification fields from EventUtil in one go, so callers must rebuild the
     * list afterwards for rows to show the new stamps.
     */
    private void updateGamificationInfo() {
        mGamificationInfo = EventUtil.getSessionAttendanceGamificationInfo(mEventID);
        List<String> sessionsWithGamification = ParsingUtil.safeGetArray(mGamificationInfo, "programs", new ArrayList<>());
        mSessionsWithGamification = new HashSet<>(sessionsWithGamification);

        List<String> gamificationStampsCollected = EventUtil.getSessionGamificationStampsCollected(mEventID);
        mGamificationStampsCollected = new HashSet<>(gamificationStampsCollected);
    }

    /**
     * Reloads only the selected day on a new thread. The UI is touched only if the fragment is
     * still added and has an activity, and then on the UI thread.
     */
    private void loadCurrentDayAndRefresh(boolean refreshItems) {
        // Running in background thread to fetch data
        new Thread(() -> {
            if (mAgenda == null) {
                return;
            }
            mAgenda.reloadAgendaSingleDay(mDatePickerFragment.getDaySelection(), refreshItems);
            if (!isAdded()) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                reloadAgendaUI();
                reloadDatePicker();
            });
        }).start();
    }

    private void loadFromDBAndRefresh(boolean applyDate, @Nullable Runnable doThis) {
        // The flag is set and cleared without locking, so it only prevents overlapping loads
        // started from the main thread. It is cleared before posting to the UI thread, so the UI
        // refresh sees it as false. A load asked for meanwhile (an update stored after the running
        // load read the database) runs when that refresh is done.
        if (mIsLoadingDB) {
            // A second request during a load is remembered rather than dropped; any number of
            // requests meanwhile collapse into one extra load.
            mReloadDBAfterLoad = true;
            return;
        }
        mIsLoadingDB = true;
        // Running in background thread to fetch data
        new Thread(() -> {
            if (mAgenda != null) {
                mAgenda.reloadAgenda(mCurrentContentType, mBrowsingContext != BrowsingContext.SESSION_CHECKIN, shouldShowSubsessions);
            }
            // Cleared on the worker thread before the UI refresh is posted, so the rebuild below
            // no longer shows the loading placeholder for this load.
            mIsLoadingDB = false;
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                reloadAgendaUI();
                reloadDatePicker();
                // Scroll is restored only when the caller asked for it, as on first view creation,
                // so background updates do not move a list the user is reading.
                if (applyDate) {
                    restoreLastScrollPosition();
                }
                if (doThis != null) {
                    doThis.run();
                }
                // The queued reload starts only after this refresh and any follow-up action, so
                // the two loads never overlap.
                if (mReloadDBAfterLoad) {
                    mReloadDBAfterLoad = false;
                    loadFromDBAndRefresh(false, null);
                }
            });
        }).start();
    }

    /**
     * Looks only at today in the event's time zone. A session counts if its end is still ahead (in
     * My Agenda only if added), and in full session browsing any meeting scheduler block not in
     * the past also counts.
     */
    private boolean hasOngoingOrUpcomingItemToday() {
        if (mAgenda == null) {
            return false;
        }

        TimezoneConversionUtil timezoneConverter = TimezoneConversionUtil.INSTANCE;
        LocalDateTime nowInEventTimeZone = timezoneConverter.getCurrentLocalDateTimeInEventTimezone(mEventID);
        for (AgendaDay day : mAgenda.getDays()) {
            if (!sameDate(nowInEventTimeZone, day.getDate())) {
                continue;
            }

            for (Session session : day.getSessions()) {
                // A session ending exactly now is skipped. Example: at 10:30 a 09:00-10:00 session
                // is skipped and a 10:00-11:00 one returns true.
                if (!nowInEventTimeZone.isBefore(session.getEnd())) {
                    continue;
                }

                if (mCurrentContentType.equals(ContentType.FULL) || (mCurrentContentType.equals(ContentType.MINE) && session.getInteractionPreview().getIsAdded())) {
                    return true;
                }
            }

            // Meeting scheduler blocks are only part of the full session-browsing list, so they
            // are checked only in that mode.
            if (mCurrentContentType == ContentType.FULL && mBrowsingContext == BrowsingContext.SESSION_DETAILS) {
                // Check also MeetingScheduler blocks
                List<AgendaMeetingSchedulerBlock> blocks = day.getMeetingSchedulerBlocks();
                for (AgendaMeetingSchedulerBlock block : blocks) {
                    if (!block.isInPast()) {
                        return true;
                    }
                }
            }

            break; // Only need to check today's date, so break if we found today's day and haven't return anything so far
        }
        return false;
    }

    /**
     * Unlike hasOngoingOrUpcomingItemToday, this applies the same track and tag filters as the
     * visible list, uses device time when the event shows local time, and skips rehearsal sessions
     * and sessions outside the event dates.
     */
    private boolean hasOngoingOrUpcomingItemTodayWithFilter() {
        if (mAgenda == null) {
            return false;
        }

        boolean shouldUseLocalTime = EventUtil.shouldUseLocalTime(mEventID);
        TimezoneConversionUtil timezoneConverter = TimezoneConversionUtil.INSTANCE;
        LocalDateTime nowInEventTimeZone =
                shouldUseLocalTime ?
                        timezoneConverter.getLocalDateTimeInDeviceTimezone() :
                        timezoneConverter.getCurrentLocalDateTimeInEventTimezone(mEventID);

        boolean noTrackFilterSelected = EventUtil.getIsNoTrackFilterSelected(mEventID);
        boolean noTagFilterSelected = EventUtil.getIsNoTagFilterSelected(mEventID);
        // True for My Agenda, where only added sessions are listed.
        boolean shouldOnlyShowAdded = mCurrentContentType == ContentType.FULL ? false : true;

        List<Session> itemsToCheck = new ArrayList<>();
        List<AgendaMeetingSchedulerBlock> blocksToCheck = new ArrayList<>();

        // Get actual ongoing items
        for (AgendaDay day : mAgenda.getDays()) {
            if (!sameDate(nowInEventTimeZone, day.getDate())) {
                continue;
            }

            // Check-in lists every session of the day, and My Agenda lists added sessions that
            // pass the filters. Full browsing lists filtered root sessions plus filtered meeting
            // scheduler blocks.
            if (shouldOnlyShowAdded == true || mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
                itemsToCheck = mBrowsingContext == BrowsingContext.SESSION_CHECKIN ? day.getSessions() : day.getAddedSessionsWithFilter(
                        mAgenda.getTracks(), noTrackFilterSelected,
                        mAgenda.getTags(), noTagFilterSelected);

            } else {
                // FULL content type in the session details context
                itemsToCheck = day.getRootSessions(mAgenda.getTracks(), noTrackFilterSelected,
                        mAgenda.getTags(), noTagFilterSelected);
                blocksToCheck = day.getMeetingSchedulerBlocks(mAgenda.getTracks(), noTrackFilterSelected,
                        mAgenda.getTags(), noTagFilterSelected);
            }
        }

        // When either event bound is missing, the date range check below is skipped and every
        // session stays in the running.
        LocalDateTime eventStartDate = mAgenda.getEventStartDate();
        LocalDateTime eventEndDate = mAgenda.getEventEndDate();

        // Loop through the items from end to begin to check
        for (int i = itemsToCheck.size() - 1; i >= 0; i--) {
            // Any match returns true, so scanning from the end only changes how soon a late
            // session is found, not the result.
            Session item = itemsToCheck.get(i);
            if (item.getSessionType().equalsIgnoreCase("Rehearsal")) {
                continue;
            }
            if (eventStartDate != null && eventEndDate != null
                    && (item.getStart().isBefore(eventStartDate) || item.getStart().isAfter(eventEndDate))) {
                // Session out of defined event dates
                continue;
            }
            // With local time on, the end is rebuilt from its Unix timestamp in the device zone,
            // so both sides of the comparison use the same zone as now.
            if (shouldUseLocalTime) {
                LocalDateTime endTime = timezoneConverter.getLocalDataTimeInDeviceTimezoneFromUnixTs(
                        item.getEndUnixTs());
                if (nowInEventTimeZone.isBefore(endTime)){
                    return true;
                }
            } else {
                if (nowInEventTimeZone.isBefore(item.getEnd())){
                    return true;
                }
            }

        }

        // Loop through the blocks from end to begin to check
        for (int i = blocksToCheck.size() - 1; i >= 0; i--) {
            // Blocks follow the same date range rule as sessions, using their start in the event
            // time zone.
            AgendaMeetingSchedulerBlock block = blocksToCheck.get(i);

            AbstractPartial startTime = block.getStartLocalDateTimeEventTimeZone();
            if (eventStartDate != null && eventEndDate != null
                    && (startTime.isBefore(eventStartDate) || startTime.isAfter(eventEndDate))) {
                // Block out of defined event dates
                continue;
            }
            if (!block.isInPast()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same device-or-event time zone rule as hasOngoingOrUpcomingItemTodayWithFilter,
     * which the happening-now button checks first, and saves the chosen day as the selected date.
     */
    private void goToToday() {
        int todayIndex = 0;
        if (EventUtil.shouldUseLocalTime(mEventID)) {
            todayIndex = getDayIndexFromDate(TimezoneConversionUtil.INSTANCE.getLocalDateTimeInDeviceTimezone());
        } else {
            todayIndex = getDayIndexFromDate(TimezoneConversionUtil.INSTANCE.getCurrentLocalDateTimeInEventTimezone(mEventID));
        }

        String todayDate = mAgenda.safeGetDateFromIndex(mCurrentContentType, todayIndex,"");
        mDatePickerFragment.setDaySelection(todayIndex);
        EventUtil.setAgendaSelectedDate(mEventID, todayDate);
    }

    /**
     * Returns an adapter position, so banners, headers and other rows are counted too. It stops at
     * the first session row whose end is ahead (added only, in My Agenda) or the first non-past
     * block in Full Agenda, and returns 0 when nothing matches.
     */
    private int findOngoingOrUpcomingItemPosition() {
        TimezoneConversionUtil timezoneConverter = TimezoneConversionUtil.INSTANCE;
        AbstractPartial nowInEventTimeZone = timezoneConverter.getCurrentLocalDateTimeInEventTimezone(mEventID);

        // Example: rows [time zone banner, header, session 09-10, header, session 10-11] at 10:30
        // give position 4, the second session row itself rather than its header.
        int position = 0;
        for (SessionListAdapterItem item : mItems) {
            // Only sessions (type 2) and meeting scheduler blocks (type 14) are checked
            if (item.getType() != SessionListAdapterItem.SESSION_LIST_DETAIL &&
                    item.getType() != SessionListAdapterItem.MEETING_SCHEDULER_BLOCK) {
                position++;
                continue;
            }

            if (item.getType() == SessionListAdapterItem.SESSION_LIST_DETAIL) {
                Session session = item.getSession();
                if (session == null) {
                    position++;
                    continue;
                }

                if (nowInEventTimeZone.isBefore(session.getEnd()) &&
                        (mCurrentContentType.equals(ContentType.FULL) ||
                                (mCurrentContentType.equals(ContentType.MINE) && session.getInteractionPreview().getIsAdded()))) {
                    return position;
                }
            } else if (item.getType() == SessionListAdapterItem.MEETING_SCHEDULER_BLOCK) {
                AgendaMeetingSchedulerBlock block = item.getMeetingSchedulerBlock();
                if (block == null) {
                    position++;
                    continue;
                }

                if (!block.isInPast() && mCurrentContentType.equals(ContentType.FULL)) {
                    return position;
                }
            }

            position++;
        }

        return 0;
    }

    private void jumpToOngoingOrUpcomingItem() {
        int ongoingOrUpcomingItemPos = findOngoingOrUpcomingItemPosition();
        if (mRecyclerView != null && mLayoutManager != null) {
            // Posted so the scroll runs after the RecyclerView has laid out the rows from the last
            // notifyDataSetChanged.
            mRecyclerView.post(() -> mLayoutManager.scrollToPositionWithOffset(ongoingOrUpcomingItemPos, 0));
        }
    }

    /**
     * Reads the position and offset saved under the selected day's date by saveAgendaPosition or
     * onDateSelected and applies them together.
     */
    private void restoreLastScrollPosition() {
        if (mLayoutManager == null || mAgenda == null) {
            return;
        }
        String currentDate = mAgenda.safeGetDateFromIndex(mCurrentContentType, mDatePickerFragment.getDaySelection(),"");
        int scrollPosition = EventUtil.getAgendaScrollPositionForDay(mEventID, currentDate);
        int  offsetValue = EventUtil.getAgendaScrollPositionOffsetForDay(mEventID, currentDate);
        mLayoutManager.scrollToPositionWithOffset(scrollPosition,offsetValue);

    }

    @Override
    public void onResume() {
        super.onResume();
        initActionBar();   // the bar's title again, as a tab shown again (the tab before left its own)
        // Clears the agenda badge and the Program tab's red dot, since the user is now looking at
        // the agenda.
        BadgeUtil.clear(mEventID, "agenda");
        if (getActivity() instanceof MainTabsActivity) {
            ((MainTabsActivity)getActivity()).showReddotForTab(Navigation.NavigationTab.Program.getIndex(), false);
        }
        // For virtual events, a device time zone different from the one last stored means every
        // shown time must be recomputed, so the agenda is reloaded from the database. Example:
        // stored Europe/Paris with the device now on America/New_York.
        if (EventUtil.isVirtualEvent(mEventID) &&
                !EventUtil.getLocalTimezone().isEmpty() &&
                !EventUtil.getLocalTimezone().equals(TimeZone.getDefault().getID())) {
            loadFromDBAndRefresh(false, null);
        }
        // Stored after the comparison so the next resume compares against the current zone.
        EventUtil.setLocalTimezone(TimeZone.getDefault().getID());
        // Check-in mode skips the rebuild here; its rows change through the check-in preview
        // broadcast and check-in results.
        if (mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
            reloadAgendaUI();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI(View v) {
        mProgressBar = v.findViewById(R.id.progress_bar);
        // A new picker replaces the one created with the field and is added as a child fragment
        // into the date_picker container. It reports choices back through onDateSelected.
        mDatePickerFragment = new DatePickerFragment();
        mDatePickerFragment.setListener(this);
        mDatePickerFragment.setBackgroundColor(EventUtil.getEventHeaderColor(mEventID));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.date_picker, mDatePickerFragment);
        transaction.commit();

        rlNoAgenda = v.findViewById(R.id.rl_no_agenda);
        // All empty-state views start hidden. toggleEmptyScreensIfNecessary later shows at most
        // one of them.
        rlNoAgenda.setVisibility(View.GONE);

        mLlNoEventsThisDay = v.findViewById(R.id.llNoEventsThisDay);
        mAddSessionToAgandaTv = v.findViewById(R.id.addSessionToAgendaTv);
        mAddSessionToAgendaBtn = v.findViewById(R.id.addSessionToAgendaBtn);
        mAddMeetingBtn = v.findViewById(R.id.addMeetingBtn);
        mAddMeetingTv = v.findViewById(R.id.addMeetingTv);
        noSessionInAgendaTv = v.findViewById(R.id.noSessionInAgendaTv);
        llNoSearchResult = v.findViewById(R.id.llNoSearchResult);
        llNetworkInstruction = v.findViewById(R.id.ll_network_instr);

        mLlNoEventsThisDay.setVisibility(View.GONE);
        llNoSearchResult.setVisibility(View.GONE);
        llNetworkInstruction.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerViewPlaceholder = v.findViewById(R.id.lvSessionPlaceholder);
        // The shimmer placeholder animates until toggleEmptyScreensIfNecessary hides it or keeps
        // it while data is still loading.
        mRecyclerViewPlaceholder.showShimmerAdapter();
        mRecyclerView = v.findViewById(R.id.lvSession);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);

                // If user scrolls while in search mode, hide keyboard
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING && isSearchMode()) {
                    // Dragging the list in search mode hides the keyboard so the results can be
                    // seen.
                    hideKeyboardAndClearFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On any scroll, hide the social activities banner and re-enable pull-to-refresh
                if (dx != 0 || dy != 0) {
                    // Any scroll hides the social activities banner. Pull-to-refresh, which
                    // showing that banner turns off, is turned back on except in check-in mode.
                    mSocialActivitiesBanner.setVisibility(View.GONE);
                    if(mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
                        mSwipeRefreshLayout.setEnabled(true);
                    }

                    // Scrolling more than 10 pixels down in one step shrinks the button, more than
                    // 10 up extends it, and reaching the top always extends it.
                    if (mHappeningNowBtn != null) {
                        if (dy > 10 && mHappeningNowBtn.isExtended()) {
                            mHappeningNowBtn.shrink();
                        }
                        if (dy < -10 && !mHappeningNowBtn.isExtended()) {
                            mHappeningNowBtn.extend();
                        }
                        if (!recyclerView.canScrollVertically(-1)) {
                            mHappeningNowBtn.extend();
                        }
                    }
                }
            }
        });

        // mAgenda is non-null here because initOrRestoreData creates it. The adapter keeps the
        // mItems reference for its whole life.
        mAdapter = new SessionListAdapter(getContext(), mItems, this, mEventID, mAgenda.getTracks(), mBrowsingContext);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        if(mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
            // Pull-to-refresh hides its own spinner at once and leaves the progress bar up until
            // the server fetch reports back through sessionsUpdatesReceiver.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mProgressBar.setVisibility(View.VISIBLE);
                fetchAgendaFromServer();
                reloadAgendaUI();
                mSwipeRefreshLayout.setRefreshing(false);
                Tracking.GATrackAgenda("session_list_refresh", mEventID);
            });
            // Returning false hides the keyboard without consuming the touch, so scrolling and
            // refreshing still work.
            mSwipeRefreshLayout.setOnTouchListener((vi, event) -> {
                KeyboardUtil.hideKeyboard(getActivity());
                return false;
            });
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // The retry button on the network instruction screen starts a new fetch and rebuilds from
        // what is cached.
        v.findViewById(R.id.tv_retry).setOnClickListener(v1 -> {
            fetchAgendaFromServer();
            reloadAgendaUI();
        });

        mMeetingRequestsBanner = v.findViewById(R.id.meeting_requests_banner);
        mMeetingRequestsBannerTxt = v.findViewById(R.id.meeting_requests_banner_txt);
        mMeetingRequestsBanner.setOnClickListener((v1) -> onMeetingRequestsBannerClicked());

        mSocialActivitiesBanner = v.findViewById(R.id.see_upcoming_activities);
        mSocialActivitiesBannerTxt = v.findViewById(R.id.see_upcoming_activities_txt);

        mDatePickerFrameLayout = v.findViewById(R.id.date_picker);
        // Filling the picker here gives the first reloadAgendaUI a selected day to build.
        reloadDatePicker();

        mFullMyAgendaToggle = v.findViewById(R.id.full_my_agenda_toggle);

        mFullAgendaActionBarBtn = v.findViewById(R.id.tvActionbarFullAgenda);
        mFullAgendaActionBarBtn.setOnClickListener(v1 -> toggleContentType(ContentType.FULL));

        mMyAgendaActionBarBtn = v.findViewById(R.id.tvActionbarMyAgenda);
        mMyAgendaActionBarBtn.setOnClickListener(v12 -> toggleContentType(ContentType.MINE));

        mVirtualHybridAddOnNotPaidBanner = v.findViewById(R.id.addon_warning);
        mVirtualHybridAddOnNotPaidLandscape = v.findViewById(R.id.ll_landscape);
        mVirtualHybridAddOnNotPaidPortrait = v.findViewById(R.id.ll_portrait);

        // Check-in mode hides the meeting requests banner, the Full/My Agenda toggle, the social
        // activities banner and the add-on banner. Outside it, the banner and the toggle styling
        // are set up.
        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            // In Session Check-in context, hide the additional components
            mMeetingRequestsBanner.setVisibility(View.GONE);
            mFullMyAgendaToggle.setVisibility(View.GONE);
            mSocialActivitiesBanner.setVisibility(View.GONE);
            mVirtualHybridAddOnNotPaidBanner.setVisibility(View.GONE);
        } else {
            loadSocialActivitiesBanner();
            toggleSocialActivitiesBanner();
            toggleAppropriateActionBarTab();
        }

        mHappeningNowBtn = v.findViewById(R.id.fab_happening_now);
        mHappeningNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at click time, since the item may have ended since the button was
                // shown. If nothing is left, the button hides itself and a toast explains why.
                if (!hasOngoingOrUpcomingItemTodayWithFilter()) {
                    ToastUtil.showShortToast(requireContext(), getString(R.string.agenda_happeningNow_noSession));
                    mHappeningNowBtn.setVisibility(View.GONE);
                    return;
                }
                // The day must be switched and the list rebuilt before the jump, because the
                // target position is looked up in the rebuilt mItems.
                goToToday();
                reloadAgendaUI();
                jumpToOngoingOrUpcomingItem();

                if (mCurrentContentType == ContentType.FULL) {
                    Tracking.GATrackAgenda("click_happening_now", mEventID);
                } else {
                    Tracking.GATrackMyAgenda("click_happening_now", mEventID);
                }
            }
        });
    }

    /**
     * Counts only special messages. Each one without a start time, or starting after the delimiter
     * time, is counted. Example: with the delimiter at 12:00, activities at 14:00 and with no time
     * count, and 11:00 does not.
     */
    private void loadSocialActivitiesBanner() {
        mNbUpcomingActivities = 0;
        LocalDateTime currentTimestamp = SocialActivities.getDelimiterTime();

        for (TopicMessage message : mSocialActivities) {
            // Only special messages are activities
            if (!message.getIsSpecial()) {
                continue;
            }

            AbstractPartial startTime = message.getHangoutSpecialInfo().getDateTime();

            // Count the activity if it has no start time or starts after the delimiter time
            if (startTime != null && !startTime.isAfter(currentTimestamp)) {
                continue;
            }

            mNbUpcomingActivities++;
        }
    }

    /**
     * The banner hides in check-in mode, on a rehearsal day, with no topic or no upcoming
     * activities, when the community board is blocked, or when the list is empty. When shown, it
     * opens the activities topic and turns pull-to-refresh off until the next scroll.
     */
    private void toggleSocialActivitiesBanner() {
        if (mSocialActivitiesBanner == null ||
                mSocialActivitiesBannerTxt == null ||
                mSwipeRefreshLayout == null) {
            return;
        }
        if (getContext() == null ||
                mBrowsingContext == BrowsingContext.SESSION_CHECKIN ||
                shouldShowRehearsalBanner) {

            mSocialActivitiesBanner.setVisibility(View.GONE);
            return;
        }
        if (mSocialActivitiesTopic == null ||
                mNbUpcomingActivities == 0 ||
                EventUtil.getIsCommunityBoardBlocked()) {

            mSocialActivitiesBanner.setVisibility(View.GONE);
            return;
        }
        if (mItems.isEmpty()) {
            mSocialActivitiesBanner.setVisibility(View.GONE);
            return;
        }
        mSocialActivitiesBanner.setVisibility(View.VISIBLE);
        mSocialActivitiesBannerTxt.setText(getString(R.string.see_upcoming_activities, mNbUpcomingActivities));
        mSocialActivitiesBanner.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TopicActivity.class);
            intent.putExtra("event_id", mEventID);
            intent.putExtra("topic_serialized", mSocialActivitiesTopic.serialize());
            startActivity(intent);

            Tracking.GATrackAgenda("click_activity_banner", mEventID);
        });
        if (mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Counts only requests this user received that still await an answer, read synchronously from
     * the database. Outside DEFAULT display the previous count stays.
     */
    private void loadMeetingRequestData() {
        if (getDisplayType() == DisplayType.DEFAULT) {
            MeetingRequestDAO dao = MeetingRequestDAO.getInstance();
            String role = MeetingRequest.getRoleReceiver();
            String status = MeetingRequest.getStatusRequested();
            List<MeetingRequest> requests = dao.select(mEventID, role, status);
            mNumberOfRequests = requests.size();
        }
    }

    /**
     * Reloads day picker, and selects day as appropriate.
     */
    private void reloadDatePicker() {
        // Pre-event days are left out in check-in mode. When the agenda has no days, the picker
        // still gets nine placeholder days, from four days before to four days after today on the
        // device, each built with false where real days pass true.
        if (mAgenda == null) {
            return;
        }
        ArrayList<DatePickerFragment.Day> days = new ArrayList<>();
        List<AgendaDay> agendaDays = mAgenda.getDays();

        for (AgendaDay day : agendaDays) {
            boolean isPreEvent = day.getDateType().equalsIgnoreCase("pre-event");
            if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN && isPreEvent) {
                // "pre-event" day isn't shown in Check-in mode
                continue;
            }

            days.add(new DatePickerFragment.Day(day.getDate(), true, isPreEvent));
        }

        // If there are no days, show the 9 days around today
        if (days.isEmpty()) {
            LocalDateTime today = new LocalDateTime();
            for (int dayIdx = -4; dayIdx <= 4; dayIdx++) {
                days.add(new DatePickerFragment.Day(today.plusDays(dayIdx), false, false));
            }
        }

        // The day list is replaced first, and only then is the selection recomputed against it.
        mDatePickerFragment.updateCalendarDays(days);
        selectInitialDayForDatePicker();
    }

    /**
     * Picks the day in this order: the DEFAULT_DATE argument, the saved selected date, today if it
     * has content, the first day with content, and finally index 0. The result is saved as the
     * selected date.
     */
    private void selectInitialDayForDatePicker(){
        if (mAgenda == null) {
            return;
        }

        if(mAgenda.hasNoDay()){
            return;
        }

        int daySelection = getDayIndexFromString(mDefaultDate);
        if (daySelection == -1) {
            String curr = EventUtil.getAgendaSelectedDate(mEventID);
            daySelection = mAgenda.safeGetIndexFromDate(mCurrentContentType, curr, -1);
        }

        // Otherwise select today if today has sessions
        if (daySelection == -1) {
            // Whether today has content is checked with the device date, but its index is looked
            // up with the event time zone date.
            LocalDateTime today = new LocalDateTime();
            boolean dayHasSession = hasSessionForDay(today);
            if(dayHasSession){
                TimezoneConversionUtil timezoneConverter = TimezoneConversionUtil.INSTANCE;
                LocalDateTime now = timezoneConverter.getCurrentLocalDateTimeInEventTimezone(mEventID);
                daySelection = getDayIndexFromDate(now);
            }
        }
        // If the selection is still -1, then choose the first day with sessions
        if(daySelection == -1) {
            // getFirstAvailableDayPos returns 0 when no day qualifies, so a selection always ends
            // up on a real index once days exist.
            daySelection = getFirstAvailableDayPos();
        }

        mDatePickerFragment.setDaySelection(daySelection);
        String selectedAgendaDate = mAgenda.safeGetDateFromIndex(mCurrentContentType, daySelection,"");
        EventUtil.setAgendaSelectedDate(mEventID, selectedAgendaDate);
    }

    /**
     * Returns the index of the first day that hasSessionForDay accepts for the current content
     * type, or 0 when none does.
     */
    private int getFirstAvailableDayPos(){
        if (mAgenda == null) {
            return 0;
        }

        int i = 0;
        for (AgendaDay day : mAgenda.getDays()){
            if(hasSessionForDay(day.getDate())){
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Finds the day matching the date. A day with no sessions is false; in Full Agenda any session
     * makes it true, and in My Agenda at least one added session is needed. A date with no
     * matching day is false.
     */
    private boolean hasSessionForDay(@NonNull LocalDateTime date) {
        if (mAgenda == null) {
            return false;
        }
        for (AgendaDay day : mAgenda.getDays()) {
            if (!sameDate(date, day.getDate())) {
                continue;
            }

            List<Session> sessions = day.getSessions();
            if (sessions.isEmpty()) {
                return false;
            }
            if (mCurrentContentType.equals(ContentType.FULL)) {
                return true;
            }

            // mCurrentContentType == ContentType.MINE
            for (Session session : sessions) {
                if (session.getInteractionPreview().getIsAdded()) {
                    return true;
                }
            }
            break;
        }
        return false;
    }

    /**
     * Matches the date string against each day's date string without regard to case. It returns -1
     * for null, empty or unmatched input, and for a missing agenda.
     */
    private int getDayIndexFromString(@Nullable String date) {
        if (mAgenda == null) {
            return -1;
        }

        if(date == null || date.isEmpty()){
            return -1;
        }

        int index = 0;
        for (AgendaDay day : mAgenda.getDays()) {
            if (date.equalsIgnoreCase(day.getDateStr())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Returns the index of the day on the same calendar date, or -1 when none matches or the date
     * is null.
     */
    private int getDayIndexFromDate(@Nullable LocalDateTime date) {
        if (mAgenda == null) {
            return -1;
        }
        int index = 0;
        for (AgendaDay day : mAgenda.getDays()) {
            if (sameDate(date, day.getDate())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Compares year, month and day only, so 09:00 and 23:59 on the same day match. Either value
     * being null gives false.
     */
    private static boolean sameDate(@Nullable LocalDateTime date1, @Nullable LocalDateTime date2) {
        if(date1 == null || date2 == null){
            return false;
        }
        return date1.getYear() == date2.getYear() &&
                date1.getMonthOfYear() == date2.getMonthOfYear() &&
                date1.getDayOfMonth() == date2.getDayOfMonth();
    }

    /**
     * Shows the inline appreciation panel only when the stored organizer JSON has both an
     * "organizer" map and a "message". The close button and the dialog's cancel both turn the
     * panel off for this event.
     */
    private void displayAppreciationIfNecessary(View v) {
        // Show modal with organizer info
        if (EventUtil.shouldShowOrganizerAppreciationDialog(mEventID)) {
            String infoJson = EventUtil.getEventOrganizerInfoJson(mEventID);

            if (infoJson != null) {
                Map<String, Object> parsedMap = JSONUtil.mapFromJson(infoJson);

                if(parsedMap != null) {
                    if (parsedMap.containsKey("organizer") &&
                            parsedMap.containsKey("message")) {

                        Map organizerInfoObj = (Map) parsedMap.get("organizer");
                        String message = (String) parsedMap.get("message");

                        if (organizerInfoObj != null && message != null) {
                            // Show the modal view
                            View modal = v.findViewById(R.id.rl_appreciation);
                            modal.setVisibility(View.VISIBLE);

                            // When user clicks the x
                            ImageView cancelBtn = v.findViewById(R.id.iv_cancel);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onAppreciationPopupCancelBtnClicked(modal, null);
                                }
                            });

                            TextView appreciationBtn = v.findViewById(R.id.tv_appreciation);
                            appreciationBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // When user clicks the appreciation btn
                                    if (getActivity() == null) {
                                        return;
                                    }

                                    // The stored message becomes the dialog's text, and Send hands
                                    // the typed reply to onAppreciationPopupSendBtnClicked.
                                    PopupUtil.showInputDialogWithTitle(getActivity(),
                                            // Title, Message, PositiveBtnText, NegativeBtnText, callback
                                            getString(R.string.thank_your_organizer),
                                            message,
                                            getString(R.string.send),
                                            getString(R.string.cancel),
                                            new PopupUtil.InputDialogCallback() {
                                                @Override
                                                public void onSubmit(
                                                        @NonNull DialogInterface dialogInterface,
                                                        @NonNull AutoCompleteTextView inputBox,
                                                        @NonNull ProgressBar loadIndicator) {

                                                    onAppreciationPopupSendBtnClicked(inputBox, organizerInfoObj, modal, dialogInterface);
                                                }

                                                @Override
                                                public void onCancel(
                                                        @NonNull DialogInterface dialogInterface,
                                                        @NonNull AutoCompleteTextView inputBox,
                                                        @NonNull ProgressBar loadIndicator) {

                                                    onAppreciationPopupCancelBtnClicked(modal, dialogInterface);
                                                }
                                            });
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty reply only shows a toast and leaves the dialog open. Otherwise the message is sent
     * in the background, and the panel is hidden and turned off at once, whether or not the send
     * later succeeds.
     */
    private void onAppreciationPopupSendBtnClicked(TextView inputView,
                                                   Map<String, Object> organizerInfoObj,
                                                   View modal, DialogInterface dialogInterface) {

        // Get the text written into the input box
        String message = inputView.getText().toString().trim();

        if (message.isEmpty()) {
            ToastUtil.showShortToast(getContext(), R.string.message_cannot_be_empty);
            return;
        }

        // We need to fake a MessageUser and a localThreadID
        // to re-use sendAttendeeGreetingMessage logic.
        MessageUser organizerUser = new MessageUser();

        // Extract each piece that exists to build the MessageUser
        String name = organizerInfoObj.containsKey("name") ? (String)organizerInfoObj.get("name") : null;
        String jid = organizerInfoObj.containsKey("jid") ? (String)organizerInfoObj.get("jid") : null;
        String threadID = organizerInfoObj.containsKey("thread") ? (String)organizerInfoObj.get("thread") : null;
        String pid = organizerInfoObj.containsKey("pid") ? (String) organizerInfoObj.get("pid") : null;
        String pic = organizerInfoObj.containsKey("pic") ? (String) organizerInfoObj.get("pic") : null;
        String email = organizerInfoObj.containsKey("email") ? (String) organizerInfoObj.get("email") : null;

        // Each field is set only when its key exists, so keys the server left out keep
        // MessageUser's defaults.
        if (organizerInfoObj.containsKey("name")) {
            organizerUser.setUserName(name);
        }
        if (organizerInfoObj.containsKey("jid")) {
            organizerUser.setUserJId(jid);
        }
        if (organizerInfoObj.containsKey("thread")) {
            organizerUser.setUserThreadId(threadID);
        }
        if (organizerInfoObj.containsKey("pid")) {
            organizerUser.setUserPId(pid);
        }
        if (organizerInfoObj.containsKey("pic")) {
            organizerUser.setUserPic(pic);
        }
        if (organizerInfoObj.containsKey("email")) {
            organizerUser.setUserEmail(email);
        }

        // We use 0 for localThreadId here
        // unless we detect an existing thread
        long localTID = 0;

        // Only a non-empty server thread ID is looked up in the local message database; otherwise
        // the local thread stays 0.
        if (threadID != null && !threadID.isEmpty()) {
            // Set eventID into the faked MessageUser and look up the local thread DB ID
            organizerUser.setUserEventId(mEventID);
            MessageDataSource data = new MessageDataSource();
            localTID = data.getLocalThreadDbIdByServerThreadId(threadID);
        }

        // Use the extracted user, threadID info, message and then
        // activate send flow
        if (getContext() != null) {
            // "appreciation" tags the message. On success the event records that the organizer was
            // thanked; failure is ignored here.
            SendAttendeeGreetingMsgTask task = SendAttendeeGreetingMsgTask.INSTANCE;
            task.sendAttendeeGreetingMessage(
                    getContext(),
                    organizerUser,
                    localTID,
                    "appreciation",
                    message,
                    mEventID,
                    null,
                    true,
                    true,
                    new SendAttendeeGreetingMsgTask.Callback(){
                        @Override
                        public void onSuccess(@NonNull Map<String, Object> result, @Nullable IxsarenBottomSheet popup) {
                            EventUtil.setHasThankedOrganizer(mEventID, true);
                        }

                        @Override
                        public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {}
                    }
            );
        }

        // Remove the modal from view
        modal.setVisibility(View.GONE);

        dialogInterface.dismiss();
        // Disable organizer appreciation modal
        EventUtil.disableOrganizerAppreciationDialog(mEventID);
    }

    /**
     * The dialog is null when the panel's own close button is used, and non-null when the dialog's
     * cancel is used.
     */
    private void onAppreciationPopupCancelBtnClicked(View modal, @Nullable DialogInterface dialogInterface) {
        // Remove the modal from view
        modal.setVisibility(View.GONE);
        // If there's a dialog, dismiss it
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }

        // Disable organizer appreciation modal
        EventUtil.disableOrganizerAppreciationDialog(mEventID);
    }

    /**
     * Shows the add-to-agenda hint once, only after the first session has been added. It is marked
     * shown right after.
     */
    private void displayCoachMarkIfNecessary(View view) {
        if (!EventUtil.isAddedFirstTimeShown()) {
            if (EventUtil.isSessionAddedFirstTime()) {
                showAddToMyAgendaNotifPopup(view);
                EventUtil.setIsAddedFirstTimeShown(true);
            }
        }
    }

    /**
     * The more-options button shows only in My Agenda and never in search mode.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (menu.findItem(R.id.more_options_btn) == null) {
            return;
        }

        boolean shouldShowMoreOptionBtn = true;
        if (mCurrentContentType != ContentType.MINE) {
            shouldShowMoreOptionBtn = false;
        }

        if(isSearchMode()) {
            shouldShowMoreOptionBtn = false;
        }

        menu.findItem(R.id.more_options_btn).setVisible(shouldShowMoreOptionBtn);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears whatever items were already in the menu before inflating this fragment's own
        // menu.
        menu.clear();
        initMenu(menu);
    }

    /**
     * Returns early while the tab is hidden or the host does not provide the icon title views.
     * With no tracks and tags, or in check-in mode, it shows a plain title that cannot be clicked.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initActionBar() {
        FragmentActivity activity = getActivity();
        Context context = getContext();

        if (context == null ||
                !(activity instanceof ToolbarActivity) ||
                !(activity instanceof AppCompatActivity) ||
                mAgenda == null ||
                isHidden()) {   // a hidden tab leaves the bar to the tab that shows

            return;
        }

        ActionBar ab = ((AppCompatActivity) activity).getSupportActionBar();
        ToolbarActivity toolbarActivity = ((ToolbarActivity) activity);

        @Nullable View iconTitleLayout = toolbarActivity.getIconTitleLayout();
        @Nullable ImageView iconTitleImageView = toolbarActivity.getIconTitleImageView();
        @Nullable TextView iconTitleTextView = toolbarActivity.getIconTitleTextView();

        if (ab == null
                || iconTitleLayout == null
                || iconTitleImageView == null
                || iconTitleTextView == null) {

            return;
        }

        ab.setDisplayShowTitleEnabled(false);
        iconTitleLayout.setVisibility(View.VISIBLE);

        if ((mAgenda.getTracks().isEmpty() && mAgenda.getTags().isEmpty()) || mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            iconTitleImageView.setVisibility(View.GONE);
            iconTitleTextView.setText(getString(mBrowsingContext == BrowsingContext.SESSION_CHECKIN ? R.string.home_checkin_sessionCheckin_title : R.string.navigation_tab_program));
            iconTitleLayout.setOnClickListener(null);
            return;
        }

        // In search the title area is hidden so the search field has the bar.
        if (getDisplayType() == DisplayType.SEARCH) {
            iconTitleLayout.setVisibility(View.GONE);
            return;
        }

        // The title names tracks, tags or both, depending on which exist, followed by the number
        // of selected filters when any are chosen. Example: three selected filters append " (3)".
        iconTitleImageView.setVisibility(View.VISIBLE);
        iconTitleImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_ixsaren_sliders));

        StringBuilder titleText = new StringBuilder();
        if (!mAgenda.getTracks().isEmpty() && !mAgenda.getTags().isEmpty()) {
            titleText.append(getString(R.string.agenda_filter_pageTitle_both));
        } else if (mAgenda.getTracks().isEmpty() && !mAgenda.getTags().isEmpty()) {
            titleText.append(getString(R.string.agenda_filter_pageTitle_tag));
        } else if (!mAgenda.getTracks().isEmpty() && mAgenda.getTags().isEmpty()) {
            titleText.append(getString(R.string.agenda_filter_pageTitle_track));
        }

        // (x) to indicate the number of filters chosen
        if (mAgenda.getNumSelectedFilters() > 0) {
            titleText.append(" (");
            titleText.append(mAgenda.getNumSelectedFilters());
            titleText.append(")");
        }

        iconTitleTextView.setText(titleText);

        iconTitleLayout.setOnClickListener(withFiltersAndTagsButton -> {
            if(!isAdded()){
                return;
            }
            // The tag lookup stops a second sheet from opening on a quick double tap.
            Fragment existingSheet = getChildFragmentManager().findFragmentByTag(
                    "IxsarenBottomSheet_agenda_tracks_and_filters");
            if (existingSheet != null) {
                return;
            }
            TracksAndTagsBottomSheet popup = TracksAndTagsBottomSheet.Companion.build(mEventID);
            popup.show(getChildFragmentManager(), "IxsarenBottomSheet_agenda_tracks_and_filters");
            Tracking.GATrackAgenda("multitrack_filter", "open");
        });
    }

    /**
     * This method makes user view the right tab background highlighted.
     */
    private void toggleAppropriateActionBarTab() {
        // Draws the selected tab filled and the other one outlined. Default blue is applied first,
        // then the event header color when set, and an invalid color string falls back to blue.
        if(mFullAgendaActionBarBtn == null ||
                mMyAgendaActionBarBtn == null ||
                getActivity() == null ||
                getContext() == null ||
                !isAdded()) {
            return;
        }

        boolean isCurrentFullAgenda = mCurrentContentType == ContentType.FULL ? true : false;

        // first place the right background shapes appropriately, then color them appropriately
        TextView viewToHighlight = isCurrentFullAgenda ? mFullAgendaActionBarBtn : mMyAgendaActionBarBtn;
        TextView viewToUnhighlight = isCurrentFullAgenda ? mMyAgendaActionBarBtn : mFullAgendaActionBarBtn;

        Drawable bg = ResourcesCompat.getDrawable(getResources(), isCurrentFullAgenda ? R.drawable.shape_round_rectangle_bg_white_left_radius : R.drawable.shape_round_rectangle_bg_white_right_radius, null);
        Drawable bg2 = ResourcesCompat.getDrawable(getResources(), isCurrentFullAgenda ? R.drawable.border_rectangle_white_right_radius : R.drawable.border_rectangle_white_left_radius, null);

        applyDefaultFullMyAgendaToggleColor(viewToHighlight, viewToUnhighlight, bg, bg2);

        try {
            String eventHeaderColorRawHex = EventUtil.getEventHeaderColor(mEventID);
            if(!eventHeaderColorRawHex.isEmpty()) {
                int eventHeaderColor = Color.parseColor(eventHeaderColorRawHex);
                applyFullMyAgendaToggleColor(eventHeaderColor, viewToHighlight, viewToUnhighlight, bg, bg2);
            }
        } catch (Exception e) {// in case of an invalid color
            e.printStackTrace();
            applyDefaultFullMyAgendaToggleColor(viewToHighlight, viewToUnhighlight, bg, bg2);
        }

        if (viewToHighlight != null) {
            // Clearing the pane title first makes the next call a change even when the text is the
            // same, so accessibility services hear which tab is selected.
            ViewCompat.setAccessibilityPaneTitle(viewToHighlight, null);
            ViewCompat.setAccessibilityPaneTitle(viewToHighlight, isCurrentFullAgenda ?
                    getString(R.string.contentDescription_agenda_fullAgendaSelected) :
                    getString(R.string.contentDescription_agenda_myAgendaSelected));
        }
    }

    /**
     * Set Full Agenda/My Agenda toggle colors back to the default blue color.
     */
    private void applyDefaultFullMyAgendaToggleColor(TextView viewToHighlight,
                                                     TextView viewToUnhighlight,
                                                     Drawable highlightedBg,
                                                     Drawable unhighlightedBg) {

        // The default color comes from resources and goes through the same path as the event
        // color.
        @ColorInt int colorBlue = getResources().getColor(R.color.new_ixsaren_blue, null);

        applyFullMyAgendaToggleColor(colorBlue, viewToHighlight, viewToUnhighlight, highlightedBg, unhighlightedBg);
    }

    /**
     * The toggle container takes the solid color. The selected tab gets the filled background with
     * colored text, and the unselected one gets the border background with white text.
     */
    private void applyFullMyAgendaToggleColor(@ColorInt int solidColor,
                                              TextView viewToHighlight,
                                              TextView viewToUnhighlight,
                                              Drawable highlightedBg,
                                              Drawable unhighlightedBg) {

        // toggle container: solid color background
        if (mFullMyAgendaToggle != null) {
            mFullMyAgendaToggle.setBackgroundColor(solidColor);
        }

        // selected state: highlighted background, solid color text
        viewToHighlight.setBackground(highlightedBg);
        viewToHighlight.setTextColor(solidColor);

        // unselected state: border background, white text
        viewToUnhighlight.setBackground(unhighlightedBg);
        viewToUnhighlight.setTextColor(getResources().getColor(R.color.white, null));
    }

    /**
     * bringToFront keeps the bar drawn above the list and empty-state views.
     */
    private void showLoadingState(){
        if(mProgressBar == null){
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
    }

    /**
     * Closes search, then reloads the agenda synchronously for the new type. The date picker is
     * rebuilt because day indices and dates are looked up per content type.
     */
    private void toggleContentType(ContentType newType) {
        closeSearch();
        mCurrentContentType = newType;
        toggleAppropriateActionBarTab();
        if(mAgenda != null) {
            mAgenda.reloadAgenda(mCurrentContentType, mBrowsingContext != BrowsingContext.SESSION_CHECKIN, shouldShowSubsessions);
        }
        reloadDatePicker();
        reloadAgendaUI();
        // The menu is invalidated so the more-options button follows the new content type.
        if (getActivity() != null && getDisplayType() != DisplayType.SEARCH) {
            getActivity().invalidateOptionsMenu();
        }

        // Switching to My Agenda is one of the moments the add-notes popup may appear, still
        // limited to once per event.
        showAddNotesPopup();
        Tracking.GATrackAgenda("agenda_tab_switch", mCurrentContentType == ContentType.FULL ? "full_agenda" : "my_agenda");
    }

    /**
     * An empty stack counts as DEFAULT, so callers never see a missing display type.
     */
    private DisplayType getDisplayType() {
        if (mDisplayType.empty()) {
            return DisplayType.DEFAULT;
        }
        return mDisplayType.peek();
    }

    /**
     * Each title is wrapped in a black font tag, so the options read as black text whatever the
     * theme.
     */
    private void initMenu(@NonNull Menu menu) {
        Context context = getContext();

        if (getActivity() == null || context == null) {
            return;
        }

        getActivity().getMenuInflater().inflate(R.menu.menu_fragment_agenda, menu);

        MenuItem addMeetingMenu = menu.findItem(R.id.add_my_own_activity);
        MenuItem emailAgendaMenu = menu.findItem(R.id.email_my_agenda);
        MenuItem sendAgendaMenu = menu.findItem(R.id.share_my_agenda);
        MenuItem exportAgendaMenu = menu.findItem(R.id.export_to_calendar);

        // set title text color to black
        String addMeetingTitle= context.getString(R.string.agenda_options_addMyOwnActivity);
        addMeetingMenu.setTitle(Html.fromHtml("<font color='#000000'>"+ addMeetingTitle +"</font>"));
        String emailAgendaTitle= context.getString(R.string.agenda_options_emailMyAgenda);
        emailAgendaMenu.setTitle(Html.fromHtml("<font color='#000000'>"+ emailAgendaTitle +"</font>"));
        String sendAgendaTitle= context.getString(R.string.agenda_options_shareMyAgenda);
        sendAgendaMenu.setTitle(Html.fromHtml("<font color='#000000'>"+ sendAgendaTitle +"</font>"));
        String exportAgendaTitle= context.getString(R.string.agenda_options_exportToPhoneCalendar);
        exportAgendaMenu.setTitle(Html.fromHtml("<font color='#000000'>"+ exportAgendaTitle +"</font>"));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both checks read the database and the agenda on every menu tap, before the switch.
        boolean isSessionExist= getIsSessionExist();
        boolean isPersonalActivityExist= getIsPersonalActivityExist();
        switch (item.getItemId()) {
            case R.id.more_options_btn:
                Tracking.GATrackAgenda("click_my_agenda_option", mEventID);
                return true;
            case R.id.add_my_own_activity:
                onAddMeetingClicked();
                return true;
            case R.id.email_my_agenda:
                // Sessions and activities both present: ask whether to include activities.
                // Sessions only: send without them. Activities only: confirm, then include.
                // Nothing added: explain that the agenda is empty.
                if (isSessionExist && isPersonalActivityExist){
                    showShouldIncludePersonalActivityPopup(true);
                }else if (isSessionExist){
                    openSendMyAgendaToEmailDialog(false);
                }else if (isPersonalActivityExist){
                    showOnlyPersonalActivityAddedPopup(()->openSendMyAgendaToEmailDialog(true));
                }else{
                    showNothingAddedPopup();
                }
                Tracking.GATrackAgenda("email_my_agenda", mEventID);
                return true;
            case R.id.export_to_calendar:
                if (getContext() == null) {
                    return true;
                }
                requestCalendarPermissionReadWrite();
                Tracking.GATrackAgenda("export_my_agenda", mEventID);
                return true;
            case R.id.share_my_agenda:
                // Same four-way choice as email. The include flag is set before the people picker
                // opens, because the share request reads it only after the picker returns.
                if (isSessionExist && isPersonalActivityExist){
                    showShouldIncludePersonalActivityPopup(false);
                }else if (isSessionExist){
                    mShouldIncludeMyPersonalActivity=false;
                    selectPeopleToShareMyAgenda();
                }else if (isPersonalActivityExist){
                    showOnlyPersonalActivityAddedPopup(()->{
                        mShouldIncludeMyPersonalActivity = true;
                        selectPeopleToShareMyAgenda();
                    });
                }else{
                    showNothingAddedPopup();
                }
                Tracking.GATrackAgenda("share_my_agenda", mEventID);
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests both calendar permissions together with code 4 when either is missing, or goes
     * straight to the calendar choice.
     */
    private void requestCalendarPermissionReadWrite() {
        Context context = getContext();
        if (context == null || getActivity() == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 4);
        } else {
            chooseCalendar();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String permissions[], @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);

        if (requestCode != 4) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // The results follow the request order, write then read. Both must be granted, otherwise a
        // denial toast appears.
        if (results.length == 2 && results[0] == PackageManager.PERMISSION_GRANTED && results[1] == PackageManager.PERMISSION_GRANTED) {
            chooseCalendar();
        } else {
            ToastUtil.showShortToast(getContext(), R.string.permission_denied);
        }
    }

    /**
     * With nothing added it explains and stops. With only personal activities it asks for
     * confirmation first. Otherwise the calendar picker opens, and its result is handled under
     * CHOOSE_CALENDAR_ACTIVITY.
     */
    private void chooseCalendar() {
        if (getContext() == null) {
            return;
        }
        boolean isSessionExist=getIsSessionExist();
        boolean isPersonalActivityExist=getIsPersonalActivityExist();
        if (!isSessionExist && !isPersonalActivityExist){
            showNothingAddedPopup();
        }else if (!isSessionExist && isPersonalActivityExist){
            showOnlyPersonalActivityAddedPopup(()-> startActivityForResult(new Intent(getContext(), CalendarChoiceActivity.class), CHOOSE_CALENDAR_ACTIVITY));
        }else{
            startActivityForResult(new Intent(getContext(), CalendarChoiceActivity.class), CHOOSE_CALENDAR_ACTIVITY);
        }
    }

    /**
     * isExportEmail true sends the email with or without activities. False stores the choice in
     * mShouldIncludeMyPersonalActivity and then opens the people picker.
     */
    private void showShouldIncludePersonalActivityPopup(boolean isExportEmail){
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.agenda_yourOwnActivities_alert_title)
                .setMessage(R.string.agenda_yourOwnActivities_alert_description)
                .setPositiveButton(getString(R.string.agenda_yourOwnActivities_alert_yesButton_title), (dialog, which) -> {
                    dialog.dismiss();
                    if (isExportEmail){
                        openSendMyAgendaToEmailDialog(true);
                    }else {
                        mShouldIncludeMyPersonalActivity = true;
                        selectPeopleToShareMyAgenda();
                    }
                })
                .setNegativeButton(getString(R.string.agenda_yourOwnActivities_alert_noButton_title), (dialog, which) -> {
                    dialog.dismiss();
                    if (isExportEmail){
                        openSendMyAgendaToEmailDialog(false);
                    }else {
                        mShouldIncludeMyPersonalActivity = false;
                        selectPeopleToShareMyAgenda();
                    }
                });
        builder.create().show();
    }

    /**
     * Continue runs the given action; cancel only closes the dialog.
     */
    private void showOnlyPersonalActivityAddedPopup(@NonNull Runnable yesRunnable){
        Context context = getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.agenda_export_onlyActivities_popupTitle)
                .setMessage(R.string.agenda_export_onlyActivities_popupDescription)
                .setPositiveButton(getString(R.string.generic_continue), (dialog, which) -> {
                    dialog.dismiss();
                    yesRunnable.run();
                }).setNegativeButton(getString(R.string.generic_cancel), (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    /**
     * Info only; the single button just closes it.
     */
    private void showNothingAddedPopup(){
        Context context = getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.agenda_export_emptyAgenda_popupTitle)
                .setMessage(R.string.agenda_export_emptyAgenda_popupDescription)
                .setNegativeButton(getString(R.string.generic_continue), (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    /**
     * The flag is passed through to exportMyAgendaToEmail as the include-personal-activities
     * value.
     */
    private void openSendMyAgendaToEmailDialog(boolean isIncludeCoolAtt) {
        if (getContext() == null) {
            return;
        }

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.agenda_sendAgendaEmail_alertTitle)
                .setPositiveButton(R.string.generic_send, (dialog, which) -> {
                    exportMyAgendaToEmail(isIncludeCoolAtt);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.generic_cancel, (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }

    /**
     * Counts added sessions across all days, not only the selected one.
     */
    private boolean getIsSessionExist(){
        if(mAgenda == null){
            return false;
        }
        List<Session> sessions = mAgenda.getAllAddedSessions();
        return sessions.size() > 0;
    }
    private boolean getIsPersonalActivityExist(){
        return PersonalActivityDAO.getInstance().getNbOfPersonalActivities(mEventID)>0;
    }

    /**
     * The server sends the email. The progress bar is hidden afterwards only if no session fetch
     * is still using it.
     */
    private void exportMyAgendaToEmail(boolean shouldIncludePersonalActivity){
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        RetrofitService.getInterface()
                .emailMyAgenda(mEventID, ParsingUtil.boolToString(shouldIncludePersonalActivity), RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (FragmentAgenda.this.getContext() != null) {
                    BoostActivity.broadcastUpdate(FragmentAgenda.this.getContext().getString(R.string.agenda_exportMyAgenda_successMsg), BoostActivity.UpdateType.Success);
                }
                if (mProgressBar != null && !GetSessionsTask.isExecutingForEvent(mEventID)) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                if (mProgressBar != null && !GetSessionsTask.isExecutingForEvent(mEventID)) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The selected people come back under REQUEST_CODE_INVITE_PEOPLE_ACTIVITY, and a non-empty
     * selection is shared from there.
     */
    private void selectPeopleToShareMyAgenda() {
        if (getContext() == null) {
            return;
        }

        Intent intent = InvitePeopleActivity.build(getContext(),
                mEventID,
                getString(R.string.generic_selectPeople),
                false
        );
        startActivityForResult(intent, REQUEST_CODE_INVITE_PEOPLE_ACTIVITY);
    }

    private void showAddToMyAgendaNotifPopup(View v) {
        LinearLayout layout = v.findViewById(R.id.llPopup);
        // The popup layout is inflated into the llPopup container and then shown in a PopupWindow
        // sized to wrap its content.
        View popupView = getLayoutInflater().inflate(R.layout.agenda_item_popup, layout);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Initialize popup window
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(params.width);
        popupWindow.setHeight(params.height);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // The status bar height comes from the platform dimension and stays 0 when that resource
        // is missing.
        int statusBar = 0;
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBar = getResources().getDimensionPixelSize(statusBarId);
        }

        // The button's height is read only after layout, through post, so the delayed show below
        // can use it.
        mMyAgendaActionBarBtn = v.findViewById(R.id.tvActionbarMyAgenda);
        mMyAgendaActionBarBtn.post(() -> mMyAgendaHeight = mMyAgendaActionBarBtn.getHeight());

        final int finalStatusBar = statusBar;
        Handler handler = new Handler();
        // Shown after 500 ms at the top end, offset horizontally by half the action bar height and
        // vertically by bar, toggle and status bar heights. Example: 168 + 120 + 72 puts it 360 px
        // down.
        handler.postDelayed(() -> {
            if (getActivity() == null || !(getActivity() instanceof AppCompatActivity)) {
                return;
            }
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar == null || getActivity().isFinishing()) {
                return;
            }

            try {
                popupWindow.showAtLocation(
                        popupView, Gravity.TOP | Gravity.END, actionBar.getHeight()/2,
                        actionBar.getHeight() + mMyAgendaHeight + finalStatusBar
                );
            } catch (Exception e) {}
        }, 500);

        // Dismissed after 5000 ms if it is still showing and the activity is alive.
        Handler handler2 = new Handler();
        handler2.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (popupWindow.isShowing()) {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {}
            }
        }, 5000);
    }

    /**
     * Implementation for DatePickerFragment.DatePickerListener
     */
    @Override
    public void onDateSelected(int pos, Calendar selected) {
        // Clearing the default date stops a later picker rebuild from jumping back to the argument
        // date.
        mDefaultDate = "";

        // The old day's scroll is stored under the previously saved date before that date is
        // overwritten with the new selection.
        if(mRecyclerView != null && mLayoutManager != null) {
            View v = mRecyclerView.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            String curr = EventUtil.getAgendaSelectedDate(mEventID);
            EventUtil.setAgendaScrollPositionForDay(mEventID, curr, mLayoutManager.findFirstVisibleItemPosition());
            EventUtil.setAgendaScrollPositionOffsetForDay(mEventID, curr, top);
        }

        // The new date is taken from the picker's current selection for the current content type.
        if(mAgenda != null) {
            EventUtil.setAgendaSelectedDate(mEventID, mAgenda.safeGetDateFromIndex(mCurrentContentType, mDatePickerFragment.getDaySelection(),""));
        }

        EventUtil.setAgendaContentType(mEventID, mCurrentContentType.name());
        reloadAgendaUI();
        // If the list came out empty while a full load is still running, the selected day is
        // loaded alone so it can show sooner.
        if (mItems.isEmpty() && mIsLoadingDB) {
            loadCurrentDayAndRefresh(true);
        }
        // Restores the new day's saved scroll after the rebuild above, so positions refer to that
        // day's rows.
        restoreLastScrollPosition();

        if(mHappeningNowBtn != null) {
            mHappeningNowBtn.extend();
        }
    }

    /**
     * This pops the current display type and restores the UI. Used when pressing "back" or
     * when closing the search.
     */
    private void popDisplayTypeAndRestoreUI() {
        // The base entry is kept, so the stack never becomes empty through this path.
        if (mDisplayType.size() > 1) {
            mDisplayType.pop();
        }
        KeyboardUtil.hideKeyboard(getActivity());
        reloadAgendaUI();
        initActionBar();
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Implementation for getting back button click event.
     */
    @Override
    public boolean onBackPressed() {
        // Closing search comes first, then leaving a pushed display type. At the base level false
        // lets the host activity handle back.
        if(isSearchMode()) {
            closeSearch();
            return true;
        }
        // If there is other state of display, choose to return to the previous one.
        // Return false to let the parent handle the back button click
        // if current display mode is already the bottom one;
        if (mDisplayType.size() > 1) {
            popDisplayTypeAndRestoreUI();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gamification coachmark result is handled regardless of resultCode
        if (resultCode != Activity.RESULT_OK && requestCode != REQUEST_CODE_GAMIFICATION_COACHMARK) {
            return;
        }
        // Every handled case below needs the agenda.
        if (mAgenda == null) {
            return;
        }

        switch (requestCode) {
            // Any change to meetings, requests or personal activities reloads the whole agenda
            // synchronously, because it cannot tell which days changed.
            case MEETING_OR_ACTIVITY_UPDATE:
                mAgenda.reloadAgenda(mCurrentContentType, mBrowsingContext != BrowsingContext.SESSION_CHECKIN, shouldShowSubsessions);
                reloadDatePicker();
                loadMeetingRequestData();
                reloadAgendaUI();
                break;
            case REQUEST_CODE_SESSION_DETAIL:
                // If an attendee takes any session related actions from session
                // details page (ex. add to my agenda), then we just retrieve
                // the updated interactions from the returning session
                // detail activity
                String updatedInteractionsListStr = data.getStringExtra("updated_interactions_list");
                // The detail screen returns the updated interactions as a JSON list. Fresh session
                // previews are then read from the database by their session IDs.
                List<SessionInteractions> updatedInteractions = ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(updatedInteractionsListStr), SessionInteractions.class);
                if (updatedInteractions.isEmpty()) {
                    break;
                }

                // Getting the sessions after updating the interactions from
                // the sessions table in the DB.
                List<String> interactionsUpdatedSessionIds = new ArrayList<>();
                for (SessionInteractions interactions : updatedInteractions) {
                    interactionsUpdatedSessionIds.add(interactions.getSessionID());
                }
                SessionsDAO.Filter filter = new SessionsDAO.Filter();
                filter.ids = interactionsUpdatedSessionIds;
                List<Session> updatedSessions = SessionsDAO.getInstance().selectPreview(mEventID, filter);

                // Replacing the existing sessions with the updated ones
                for (Session session : updatedSessions) {
                    // Each updated session goes into its day's list: it replaces the entry with
                    // the same ID, or is inserted before the first entry that sorts after it, or
                    // is appended.
                    int dayIdx = getDayIndexFromString(session.getDate());
                    List<Session> sessionsToUpdate = mAgenda.getDay(dayIdx).getSessions();
                    boolean included = false;

                    // Example: for [A 09:00, C 11:00] and a new B at 10:00, A is passed, C sorts
                    // after B, so B goes in at index 1, giving [A, B, C].
                    for (int i = 0; i < sessionsToUpdate.size(); i++) {
                        Session oldSession = sessionsToUpdate.get(i);
                        if (oldSession.getID().equals(session.getID())) {
                            sessionsToUpdate.set(i, session);
                            included = true;
                            break;
                        }

                        int comparisonValue = oldSession.getSortTS().compareTo(session.getSortTS());
                        if (comparisonValue <= 0) {
                            continue;
                        }

                        // Insert the session before the first session that sorts after it
                        sessionsToUpdate.add(i, session);
                        included = true;
                        break;
                    }

                    // In case we don't find a place for the session, append it to the list
                    if (!included) {
                        sessionsToUpdate.add(session);
                    }

                    // Non-session entries are also replaced in the subsessions map, so rows listed
                    // under their parent see the new data.
                    if (!session.getIsSession()) {
                        updateSubsessionsMap(session);
                    }
                }
                // Gamification is re-read and fetched again, then the list is rebuilt with the
                // updated sessions.
                updateGamificationInfo();
                fetchGamificationProgressFromServer();
                reloadAgendaUI();
                break;
            // The round table list reports whether the RSVP changed. Only then is the session
            // re-read from the database.
            case REQUEST_CODE_ROUND_TABLE_LIST:
                boolean didChangeSessionRSVPStatus = data.getBooleanExtra("did_change_agenda_status", false);
                if (!didChangeSessionRSVPStatus) break;
                String roundTableSessionID = ParsingUtil.safeGet(data.getStringExtra("round_table_session_id"), "");
                updateSessionRSVPStatus(roundTableSessionID);
                break;
            // Artifact sessions are always refreshed on return.
            case REQUEST_CODE_ARTIFACT_SESSION:
                String artifactSessionID = ParsingUtil.safeGet(data.getStringExtra("artifact_session_id"), "");
                updateSessionRSVPStatus(artifactSessionID);
                break;
            // Applies only in check-in context. The matching detail row, not the header that
            // shares the session, gets the new count and session, and the stored count is kept in
            // line.
            case REQUEST_CODE_CHECKIN_ACTIVITY:
                if (data == null || mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
                    return;
                }

                String sessionJson = ParsingUtil.safeGet(data.getStringExtra("result_session"), "");
                int checkedInCount = data.getIntExtra("result_checked_in_count", 0);
                Session updatedSession = new Session();
                updatedSession.deserialize(JSONUtil.mapFromJson(sessionJson));

                for (SessionListAdapterItem item : mItems) {
                    if (item.getSession() == null) {
                        continue;
                    }

                    if (!item.getSession().getID().equals(updatedSession.getID())) {
                        continue;
                    }

                    if (item.getType() != SessionListAdapterItem.SESSION_LIST_DETAIL) {
                        continue;
                    }

                    // Update the session's checked in count;
                    // the checked in count is stored in both SessionListAdapterItem and Session
                    item.setCheckedInCount(checkedInCount);
                    item.setSession(updatedSession);

                    // Reload the adapter
                    reloadAdapter();

                    // Update data in EventUtil
                    if (mSessionCheckedInCountMap != null) {
                        // Stored as a string to match how storeSession reads the map with
                        // safeGetStr and stringToInt.
                        mSessionCheckedInCountMap.put(item.getSession().getID(), String.valueOf(checkedInCount));
                        EventUtil.updateSessionCheckInPreviewInfo(mEventID, mSessionCheckedInCountMap);
                    }

                    break;
                }
                break;
            case REQUEST_CODE_INVITE_PEOPLE_ACTIVITY:
                if (data == null) {
                    return;
                }
                // The selection arrives as a JSON string list and is sent to the server unchanged
                // when it is not empty.
                String selectedPeople = ParsingUtil.safeGet(data.getStringExtra("result_selected_people_list"), "");
                List<String> selectedPeopleArray = JSONUtil.stringListFromJson(selectedPeople);
                if(selectedPeopleArray != null && !selectedPeopleArray.isEmpty()){
                    sendMyAgendaToSelectedPeople(selectedPeople);
                }
                break;
            case CHOOSE_CALENDAR_ACTIVITY:
                String idStr = ParsingUtil.safeGet(data.getStringExtra("calendar"), "");
                if (idStr.isEmpty()) {
                    break;
                }
                // The calendar ID string is converted to an int before the export.
                int id = ParsingUtil.stringToInt(idStr);
                addMyAgendaSessionsIntoPhoneCalendar(id);
                break;
            case CHOOSE_CALENDAR:
                idStr = ParsingUtil.safeGet(data.getStringExtra("calendar"), "");
                String sessionId = ParsingUtil.safeGet(data.getStringExtra("session_id"), "");
                // The service saved when the add button was tapped is found by session ID. Without
                // it, a calendar or a context, nothing happens.
                AddToMyAgendaService service = ParsingUtil.safeGet(AddToMyAgendaServiceMap, sessionId, null);
                if (idStr.isEmpty() || getContext() == null || service == null) {
                    return;
                }
                PhoneCalendarManager.PhoneCalendarEvent event = service.getPhoneCalendarEvent();
                if (event == null) {
                    return;
                }
                PhoneCalendarManager.addToPhoneCalendar(event, getContext(), ParsingUtil.stringToInt(idStr));
                if (service.getSessionListAdapterItem() != null &&
                        service.getSessionListAdapterItem().getSession() != null) {
                    // Records the calendar event ID under "session_" plus the session ID, which
                    // makes a later full export skip this session.
                    EventUtil.setPhoneCalendarEventID("session_" + service.getSessionListAdapterItem().getSession().getID(), event.id);
                }

                break;
            case REQUEST_CODE_GAMIFICATION_COACHMARK:
                // Clearing the saved date makes selectInitialDayForDatePicker choose the day again
                // from scratch after the coachmark closes.
                EventUtil.setAgendaSelectedDate(mEventID, ""); // reset so the initial day gets selected again
                reloadDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Finds the parent's subsession list and replaces the entry with the same ID. A subsession
     * missing from that list is not added.
     */
    private void updateSubsessionsMap(@NonNull Session session) {
        if (mAgenda == null) {
            return;
        }
        List<Session> conversationsList = mAgenda.getSubsessionsMap().get(session.getParentID());
        if (conversationsList == null) {
            return;
        }

        for (int i = 0; i < conversationsList.size(); i++) {
            Session subsession = conversationsList.get(i);
            if (subsession.getID().equals(session.getID())) {
                conversationsList.set(i, session);
                return;
            }
        }
    }

    /**
     * An empty ID on the preview means the database had no such session, so nothing is changed.
     * Otherwise the entry with the same ID in its day's list is replaced and the list rebuilt.
     */
    private void updateSessionRSVPStatus(@NonNull String sessionID) {
        Session returnedSession = SessionsDAO.getInstance().getPreview(sessionID);
        if (returnedSession.getID().isEmpty()) return;

        int dayIdx = getDayIndexFromString(returnedSession.getDate());
        List<Session> sessionsDayWrapper = mAgenda.getDay(dayIdx).getSessions();
        for (int i = 0; i < sessionsDayWrapper.size(); i++) {
            Session session = sessionsDayWrapper.get(i);
            if (session.getID().equals(returnedSession.getID())) {
                sessionsDayWrapper.set(i, returnedSession);
                break;
            }
        }
        reloadAgendaUI();
    }

    /**
     * Uses the include choice stored before the people picker opened. The progress bar is hidden
     * at the end unless a session fetch still uses it.
     */
    private void sendMyAgendaToSelectedPeople(@NonNull String selectedPeopleArrayJson) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        RetrofitService.getInterface().shareMyAgenda(
                mEventID,
                selectedPeopleArrayJson,
                ParsingUtil.boolToString(mShouldIncludeMyPersonalActivity),
                RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> result) {
                if (FragmentAgenda.this.getContext() != null) {
                    BoostActivity.broadcastUpdate(FragmentAgenda.this.getContext().getString(R.string.agenda_agendaShared_banner_title), BoostActivity.UpdateType.Success);
                }
                if (mProgressBar != null && !GetSessionsTask.isExecutingForEvent(mEventID)) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                if (mProgressBar != null && !GetSessionsTask.isExecutingForEvent(mEventID)) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addMyAgendaSessionsIntoPhoneCalendar(int calId) {
        Context context = getContext();

        if (mAgenda == null || context == null) {
            return;
        }

        // The whole export runs on the UI thread, and only when the progress bar exists.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);

            // Adding sessions, subsessions and personal activities
            List<Session> addedSessions = mAgenda.getAllAddedSessions();
            // All sessions are indexed by ID so each added subsession can find its parent for the
            // description links.
            List<Session> allSessions = mAgenda.getSessions(false);
            Map<String, Session> sessionMap = new HashMap<>();
            for (Session session : allSessions) {
                sessionMap.put(session.getID(), session);
            }

            // An empty alias falls back to the generic subsession word for the link text.
            String subsessionAlias = EventUtil.getSubsessionAlias(mEventID);
            if (subsessionAlias.isEmpty()) {
                subsessionAlias = getString(R.string.generic_subsession);
            }

            for (Session session : addedSessions) {
                // Sessions with a stored calendar event ID above zero were exported before, so
                // repeated exports do not add duplicates.
                long eventId = EventUtil.getPhoneCalendarEventID("session_" + session.getID());
                if (eventId > 0) {
                    continue;
                }
                PhoneCalendarManager.PhoneCalendarEvent event = new PhoneCalendarManager.PhoneCalendarEvent();
                // Start and end are converted to Unix times in the phone's time zone, and the
                // phone's zone is stored with the event.
                event.start = new EventDateTime(session.getEventID(), session.getStart()).getUnixTimeStampUsingPhoneTimeZone();
                event.end = new EventDateTime(session.getEventID(), session.getEnd()).getUnixTimeStampUsingPhoneTimeZone();
                event.timezone = new EventDateTime(session.getEventID()).getPhoneTimeZone();
                event.title = session.getTitle();

                StringJoiner description = new StringJoiner("\n");
                if (!session.getDesc().isEmpty()) {
                    description.add(session.getDesc());
                }

                // A subsession gets its own link plus one to its parent. A root session gets a
                // single session link. Each link is an HTML anchor on its own line, after the
                // description.
                Session parentSession = session.getParentID().isBlank() ? null : sessionMap.get(session.getParentID());
                if (parentSession != null) {
                    if (!session.getWebappUrl().isBlank()) {
                        description.add(String.format("<a href=\"%s\">%s link</a>", session.getWebappUrl(), subsessionAlias));
                    }
                    if (!parentSession.getWebappUrl().isBlank()) {
                        description.add(String.format("<a href=\"%s\">Parent session \"%s\" link</a>", parentSession.getWebappUrl(), parentSession.getTitle()));
                    }
                } else if (!session.getWebappUrl().isBlank()) {
                    description.add(String.format("<a href=\"%s\">Session link</a>", session.getWebappUrl()));
                }
                event.description = description.toString();

                event.location = session.getLoc();
                event.allDay = false;
                event.hasAlarm = false;
                // Exported events are created without alarm or reminder.
                event.reminder = 0;
                PhoneCalendarManager.addToPhoneCalendar(event, context, calId);
                EventUtil.setPhoneCalendarEventID("session_" + session.getID(), event.id);
            }

            for (PersonalActivity activity : mAgenda.getAllPersonalActivities()) {
                // Personal activities are tracked separately under "activity_" plus their ID, so
                // they cannot clash with session keys.
                long eventId = EventUtil.getPhoneCalendarEventID("activity_" + activity.getActivityID());
                if (eventId > 0) {
                    continue;
                }
                PhoneCalendarManager.PhoneCalendarEvent event = new PhoneCalendarManager.PhoneCalendarEvent();
                event.start = new EventDateTime(
                        activity.getEventID(),
                        activity.getStart().toLocalDateTimeAtEventTimeZone())
                        .getUnixTimeStampUsingPhoneTimeZone();
                event.end = new EventDateTime(
                        activity.getEventID(),
                        activity.getEnd().toLocalDateTimeAtEventTimeZone())
                        .getUnixTimeStampUsingPhoneTimeZone();
                event.timezone = new EventDateTime(activity.getEventID()).getPhoneTimeZone();
                event.title = activity.getTitle();
                event.description = activity.getDetail();
                event.location = activity.getLocation();
                event.allDay = false;
                event.hasAlarm = false;
                event.reminder = 0;
                PhoneCalendarManager.addToPhoneCalendar(event, context, calId);
                EventUtil.setPhoneCalendarEventID("activity_" + activity.getActivityID(), event.id);
            }

            if (!GetSessionsTask.isExecutingForEvent(mEventID)) {
                mProgressBar.setVisibility(View.GONE);
            }
            BoostActivity.broadcastUpdate(context.getString(R.string.agenda_phoneExport_confirmationTitle), BoostActivity.UpdateType.Success);
        }
    }

    /**
     * Redraws every row from mItems without rebuilding the list itself.
     */
    private void reloadAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void reloadAgendaUI(){
        reloadAgendaUI(true);
    }

    /**
     * refreshActionBar false skips the title refresh, which onSuccess uses after an add or remove.
     * In search the content arrives asynchronously, and the state checks at the end run again once
     * results are posted.
     */
    private void reloadAgendaUI(boolean refreshActionBar) {
        if(mAdapter == null || mAgenda == null){
            return;
        }

        // Search results span several days, so their headers show the full date.
        mAdapter.setFullDateTitle(getDisplayType() == DisplayType.SEARCH);
        //Retrieve items
        switch (getDisplayType()) {
            case DEFAULT:
            case SIMPLIFIED:
                reloadAgendaContentGeneric();
                break;
            case SEARCH:
                reloadAgendaContentForSearch();
                break;
        }

        mAdapter.setTracks(mAgenda.getTracks());
        mAdapter.notifyDataSetChanged();

        if (refreshActionBar) {
            initActionBar();
        }
        toggleEmptyScreensIfNecessary();
        toggleVirtualHybridAddonNotPaidBannerVisibility();
        toggleMeetingRequestBannerVisibility();
    }

    /**
     * This method refreshes the content of the agenda to show in the adapter for Search display.
     */
    private void reloadAgendaContentForSearch() {
        // Skipped when the executor is gone, as after onDestroyView.
        if (mAgenda == null || mSearchExecutor == null || mSearchExecutor.isShutdown()) {
            return;
        }

        showLoadingState();
        // The keyword is captured now, so a later edit cannot change a query that is already
        // queued.
        final String searchFilter = mCurrentSearchFilter;

        try {
            mSearchExecutor.submit(() -> {
                numOfRunningSearchQueries.getAndAdd(1);

                List<Session> items;
                List<AgendaMeetingSchedulerBlock> blocks = new ArrayList<>();
                // Three or more characters run a database keyword search. Shorter input lists the
                // first 50 sessions and, in session browsing, every meeting scheduler block.
                // Example: "AI" shows the top 50, while "keynote" searches.
                if(searchFilter.length() >= 3) {
                    SessionsDAO.Filter filter = new SessionsDAO.Filter();
                    filter.keyword = searchFilter;
                    // With subsessions inline, the results may hold subsessions. A root session is
                    // kept when it matched itself or is the parent of a matching subsession.
                    if (shouldShowSubsessions && mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
                        items = new ArrayList<>();
                        List<Session> subsessions = SessionsDAO.getInstance().selectPreview(mEventID, filter);
                        List<Session> parentSessions = mAgenda.getSessions(true);
                        Set<String> parentIDs = new HashSet<>();
                        // A new set is built for each search, and its matching IDs later decide
                        // which subsessions storeSubsessionsForSession lists.
                        filteredSessionIDsSet = new HashSet<>();
                        for (Session subsession : subsessions) {
                            if (!subsession.getIsSession()) {
                                parentIDs.add(subsession.getParentID());
                            }
                            filteredSessionIDsSet.add(subsession.getID());
                        }

                        for (Session parentSession : parentSessions) {
                            if (!filteredSessionIDsSet.contains(parentSession.getID()) &&
                                    !parentIDs.contains(parentSession.getID())) {
                                continue;
                            }
                            items.add(parentSession);
                        }
                    } else {
                        items = SessionsDAO.getInstance().selectPreview(mEventID, filter);
                    }


                    if (mBrowsingContext == BrowsingContext.SESSION_DETAILS) {
                        List<AgendaMeetingSchedulerBlock> allBlocks = EventUtil.getMeetingSchedulerAgendaBlocks(mEventID);
                        for (AgendaMeetingSchedulerBlock block : allBlocks) {
                            // Block titles are matched by substring without regard to case,
                            // lowercased in Locale.ROOT so the result does not depend on the
                            // device language.
                            if (block.getTitle().toLowerCase(Locale.ROOT)
                                    .contains(searchFilter.toLowerCase(Locale.ROOT))) {
                                blocks.add(block);
                            }
                        }
                    }
                } else {
                    //Show top 50 items in case the searchFilter length is less than 3
                    items = mBrowsingContext == BrowsingContext.SESSION_CHECKIN ?
                            mAgenda.getSessions(50, false) :
                            mAgenda.getSessions(50, shouldShowSubsessions);
                    if (mBrowsingContext == BrowsingContext.SESSION_DETAILS) {
                        blocks = EventUtil.getMeetingSchedulerAgendaBlocks(mEventID);
                    }
                }

                // A search that finishes without an activity posts nothing.
                Activity activity = getActivity();
                if (activity == null){
                    return;
                }

                List<Session> finalItems = items;
                List<AgendaMeetingSchedulerBlock> finalBlocks = new ArrayList<>(blocks);

                activity.runOnUiThread(() -> {
                    // The counter is lowered before the search-mode check, so results dropped
                    // after search closed still count as finished.
                    numOfRunningSearchQueries.getAndAdd(-1);

                    // Ensure we are still in search mode
                    if (getDisplayType() != DisplayType.SEARCH) {
                        return;
                    }

                    // The lists not passed in become empty lists in prepareAdaptor. The date
                    // picker hides because results are not tied to one day.
                    prepareAdaptor(finalItems, null, null, null, finalBlocks, null);
                    if (mDatePickerFrameLayout != null){
                        mDatePickerFrameLayout.setVisibility(View.GONE);
                    }

                    reloadAdapter();
                    toggleEmptyScreensIfNecessary();
                    toggleVirtualHybridAddonNotPaidBannerVisibility();
                    toggleMeetingRequestBannerVisibility();
                });
            });
        } catch (Exception exception) {
            // A submission refused by the executor is reported to Crashlytics once per initData.
            numOfRunningSearchQueries.getAndAdd(-1);
            if(!hasRecordedSearchException) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                hasRecordedSearchException = true;
            }
        }
    }

    /**
     * This method refreshes the content of the agenda to show in the adapter for Generic display.
     */
    private void reloadAgendaContentGeneric() {
        if (mAgenda == null) {
            return;
        }

        List<Session> mSessions;
        List<MeetingRequest> mRequests = null;
        List<PersonalActivity> mPersonalActivities = null;
        List<OneToOneMeeting> mOneToOneMeetings = null;
        List<AgendaMeetingSpacesReservation> mSpacesReservations = null;
        List<AgendaMeetingSchedulerBlock> mBlocks = null;

        boolean isCurrentFullAgenda = mCurrentContentType == ContentType.FULL ? true : false;
        // The day comes from the picker's current selection.
        AgendaDay agendaDay = mAgenda.getDay(mDatePickerFragment.getDaySelection());
        boolean noTrackFilterSelected = EventUtil.getIsNoTrackFilterSelected(mEventID);
        boolean noTagFilterSelected = EventUtil.getIsNoTagFilterSelected(mEventID);

        // Full session browsing shows filtered root sessions and blocks. Check-in shows every
        // session of the day unfiltered. My Agenda shows filtered added sessions plus the day's
        // own appointments, activities, meetings and reservations.
        if (isCurrentFullAgenda && mBrowsingContext == BrowsingContext.SESSION_DETAILS) {
            mSessions = agendaDay.getRootSessions(
                    mAgenda.getTracks(), noTrackFilterSelected,
                    mAgenda.getTags(), noTagFilterSelected);
            mBlocks = agendaDay.getMeetingSchedulerBlocks(
                    mAgenda.getTracks(), noTrackFilterSelected,
                    mAgenda.getTags(), noTagFilterSelected);
        } else if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            mSessions = agendaDay.getSessions();
        } else {
            // MY CONTENT TYPE in the session details context
            mSessions = agendaDay.getAddedSessionsWithFilter(
                    mAgenda.getTracks(), noTrackFilterSelected,
                    mAgenda.getTags(), noTagFilterSelected);
            mRequests = agendaDay.getAppointments();
            mPersonalActivities = agendaDay.getPersonalActivities();
            mOneToOneMeetings = agendaDay.getMeetingSchedulerMeetings();
            mSpacesReservations = agendaDay.getMeetingSpacesReservations();
        }

        // For generic case (DisplayType.DEFAULT, DisplayType.SIMPLIFIED)
        prepareAdaptor(mSessions, mRequests, mPersonalActivities, mOneToOneMeetings, mBlocks, mSpacesReservations);

        if (mDatePickerFrameLayout != null){
            mDatePickerFrameLayout.setVisibility(View.VISIBLE);
        }

        // The happening-now button is recomputed whenever day content is rebuilt.
        toggleHappeningNowBtnVisibility(false);
    }

    private void toggleHappeningNowBtnVisibility(boolean isSearchMode) {
        if (mHappeningNowBtn == null) {
            return;
        }

        // Shown only outside search, in session browsing, and when something filtered is still
        // ongoing or upcoming today.
        if (!isSearchMode && mBrowsingContext == BrowsingContext.SESSION_DETAILS && hasOngoingOrUpcomingItemTodayWithFilter()) {
            mHappeningNowBtn.setVisibility(View.VISIBLE);
        } else {
            mHappeningNowBtn.setVisibility(View.GONE);
        }
    }

    /**
     * This method refreshes the adapter's content - mItems. It inserts all different types of
     * information into mItems ordered by start time.
     */
    private void prepareAdaptor(@Nullable List<Session> sessions,
                                @Nullable List<MeetingRequest> requests,
                                @Nullable List<PersonalActivity> personalActivities,
                                @Nullable List<OneToOneMeeting> oneToOneMeetings,
                                @Nullable List<AgendaMeetingSchedulerBlock> blocks,
                                @Nullable List<AgendaMeetingSpacesReservation> spacesReservations) {
        // Cleared in place, because the adapter holds this same list.
        mItems.clear();

        // Null inputs become empty lists, so the merge below only has to test indices.
        sessions = sessions == null ? new ArrayList<>() : sessions;
        requests = requests == null ? new ArrayList<>() : requests;
        personalActivities = personalActivities == null ? new ArrayList<>() : personalActivities;
        oneToOneMeetings = oneToOneMeetings == null ? new ArrayList<>() : oneToOneMeetings;
        blocks = blocks == null ? new ArrayList<>() : blocks;
        spacesReservations = spacesReservations == null ? new ArrayList<>() : spacesReservations;

        // Nothing to show
        if (sessions.isEmpty() &&
                requests.isEmpty() &&
                personalActivities.isEmpty() &&
                oneToOneMeetings.isEmpty() &&
                blocks.isEmpty() &&
                spacesReservations.isEmpty()) {

            // With nothing at all, mItems stays empty, with no banners, which
            // toggleEmptyScreensIfNecessary reads as an empty day.
            return;
        }

        // Banners always come first in this order: time zone, gamification, then rehearsal.
        addTimeZoneBanner();
        addGamificationSection();
        addRehearsalBanner();

        HashSet<String> trackIDs = getSelectedTrackIDs();
        HashSet<String> tagIDs = getSelectedTagIDs();

        try {
            // The last header key is carried across item types, so items sharing the same date,
            // start and end text share one header.
            String printableKey = "";
            // One cursor per input list. Each pass adds exactly one item and advances one cursor,
            // so the loop ends after all items are placed.
            int i = 0, j = 0, k = 0, m = 0, n = 0, p = 0;
            while (i < sessions.size() || j < requests.size() || k < personalActivities.size() ||
                    m < oneToOneMeetings.size() || n < blocks.size() || p < spacesReservations.size()) {

                Session session = i < sessions.size() ? sessions.get(i) : null;
                MeetingRequest request = j < requests.size() ? requests.get(j) : null;
                PersonalActivity personalActivity = k < personalActivities.size() ? personalActivities.get(k) : null;
                OneToOneMeeting oneToOneMeeting = m < oneToOneMeetings.size() ? oneToOneMeetings.get(m) : null;
                AgendaMeetingSchedulerBlock block = n < blocks.size() ? blocks.get(n) : null;
                AgendaMeetingSpacesReservation reservation = p < spacesReservations.size() ? spacesReservations.get(p) : null;

                // Decide what item should be added: the one with the earliest start
                long sessionTs = session != null ? ParsingUtil.stringToLong(session.getStartUnixTs()) : Long.MAX_VALUE;
                // A list that has run out reports Long.MAX_VALUE, so it never wins while other
                // lists still have items.
                long requestTs = request != null ? request.getSelection().getStart().getUnixTimeStampUsingUTC() : Long.MAX_VALUE;
                long personalActivityTs = personalActivity != null ? ParsingUtil.stringToLong(personalActivity.getStartUnix()) : Long.MAX_VALUE;
                long oneToOneMeetingTs = oneToOneMeeting != null ? ParsingUtil.stringToLong(oneToOneMeeting.getStartUnix()) : Long.MAX_VALUE;
                long meetingSchedulerBlockTs = block != null ? ParsingUtil.stringToLong(block.getStartUnix()) : Long.MAX_VALUE;
                long meetingSpacesReservationTs = reservation != null ? ParsingUtil.stringToLong(reservation.getStartUnix()) : Long.MAX_VALUE;

                AgendaItemType itemType = null;
                if (session != null && sessionTs <= Long.MAX_VALUE) {
                    itemType = AgendaItemType.Session;
                }
                // Each later check uses <=, so on equal start times the later-checked type wins:
                // reservation, then block, meeting, personal activity, appointment, and session
                // last. Example: a session and a personal activity both at 900 give the activity
                // first.
                if (request != null && requestTs <= sessionTs) {
                    itemType = AgendaItemType.Appointment;
                    // sessionTs is reused as the earliest start seen so far, so each later type is
                    // compared against the current winner.
                    sessionTs = requestTs;
                }
                if (personalActivity != null && personalActivityTs <= sessionTs) {
                    itemType = AgendaItemType.PersonalActivity;
                    sessionTs = personalActivityTs;
                }
                if (oneToOneMeeting != null && oneToOneMeetingTs <= sessionTs) {
                    itemType = AgendaItemType.MeetingSchedulerMeeting;
                    sessionTs = oneToOneMeetingTs;
                }
                if (block != null && meetingSchedulerBlockTs <= sessionTs) {
                    itemType = AgendaItemType.MeetingSchedulerBlock;
                    sessionTs = meetingSchedulerBlockTs;
                }
                if (reservation != null && meetingSpacesReservationTs <= sessionTs) {
                    itemType = AgendaItemType.MeetingSpacesReservation;
                    sessionTs = meetingSpacesReservationTs;
                }

                if (itemType == null) {
                    break;
                }

                // Add the item into mItems
                switch (itemType) {
                    // Each store method adds a header when the key changes and returns the key now
                    // in effect.
                    case Session:
                        printableKey = storeSession(session, i, printableKey, trackIDs, tagIDs);
                        i++;
                        break;
                    case Appointment:
                        printableKey = storeAppointment(request, printableKey);
                        j++;
                        break;
                    case PersonalActivity:
                        printableKey = storePersonalMeeting(personalActivity, printableKey);
                        k++;
                        break;
                    case MeetingSchedulerMeeting:
                        printableKey = storeMeetingSchedulerMeeting(oneToOneMeeting, printableKey);
                        m++;
                        break;
                    case MeetingSchedulerBlock:
                        printableKey = storeMeetingSchedulerBlock(block, printableKey);
                        n++;
                        break;
                    case MeetingSpacesReservation:
                        printableKey = storeMeetingSpacesReservation(reservation, printableKey);
                        p++;
                        break;
                }
            }
        } catch(Exception e) {
            // An exception stops the merge but keeps the rows built so far; the trailing rows
            // below are still added.
            e.printStackTrace();
        }

        // Add "add meeting" button in My Agenda when the list is not empty
        if (mCurrentContentType != ContentType.FULL && getDisplayType() == DisplayType.DEFAULT && !mItems.isEmpty()) {
            // My Agenda in DEFAULT display ends with an add-meeting button, but only when
            // something was listed.
            addAddMeetingBtn();
        }

        // Full Agenda in DEFAULT display outside check-in gets a footer. The sponsor banner is
        // always the last row.
        if (mCurrentContentType == ContentType.FULL && getDisplayType() == DisplayType.DEFAULT && mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
            addAgendaFooter();
        }
        addSponsorBanner();
    }

    /**
     * IDs of the selected tracks, used to filter subsessions under their parent.
     */
    @NonNull
    private HashSet<String> getSelectedTrackIDs() {
        HashSet<String> out = new HashSet<>();
        for (Track track : getTracks()) {
            if (track.getIsSelected()) {
                out.add(track.getID());
            }
        }
        return out;
    }

    /**
     * IDs of the selected tags, used like the track IDs.
     */
    @NonNull
    private HashSet<String> getSelectedTagIDs() {
        HashSet<String> out = new HashSet<>();
        for (Tag tag : getTags()) {
            if (tag.getSelected()) {
                out.add(tag.getId());
            }
        }
        return out;
    }

    /**
     * Skipped in check-in mode, in search, and when gamification is off. The row carries whether
     * winners exist, whether this user is one, the number of stamps collected, and the required
     * minimum.
     */
    private void addGamificationSection() {
        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN ||
                !ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mGamificationInfo, "enabled", "no")) ||
                getDisplayType().equals(DisplayType.SEARCH)) {
            return;
        }
        // When the time zone banner is also shown, a divider row separates it from the
        // gamification row.
        if (shouldShowTimeZoneBanner()) {
            SessionListAdapterItem timeZoneBanner = new SessionListAdapterItem();
            timeZoneBanner.setType(SessionListAdapterItem.TIMEZONE_BANNER_DIVIDER);
            mItems.add(timeZoneBanner);
        }

        List<Map<String, Object>> winners = ParsingUtil.safeGetArrayMap(mGamificationInfo, "winners", new ArrayList<>());
        boolean hasWinners = !winners.isEmpty();
        String myPid = AttendeeDAO.getInstance().getMyPid(mEventID);
        boolean amIWinner = SessionGamificationWinnersActivity.Companion.isUserWinner(myPid, winners);

        int stampsCollectedCount = mGamificationStampsCollected.size();
        // A missing "min_progress" becomes 0.
        int minProgress = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mGamificationInfo, "min_progress", "0"));

        mItems.add(new SessionListAdapterItem(mEventID, hasWinners, amIWinner, stampsCollectedCount, minProgress));
    }

    /**
     * Every event that is not in person shows the time zone banner.
     */
    private boolean shouldShowTimeZoneBanner() {
        return !EventUtil.isInPersonEvent(mEventID);
    }

    private void addTimeZoneBanner() {
        if (!shouldShowTimeZoneBanner()) {
            return;
        }
        // Passes whether the event is hybrid and, as a second flag, whether it is hybrid outside
        // check-in mode.
        boolean isHybrid = EventUtil.isHybridEvent(mEventID);
        mItems.add(new SessionListAdapterItem(
                mEventID,
                isHybrid,
                isHybrid && mBrowsingContext != BrowsingContext.SESSION_CHECKIN
        ));
    }

    /**
     * Builds a key from the printable date, start and end. A new header row starts only when the
     * key differs from the previous item's.
     */
    private String storeAppointment(MeetingRequest appointment, String printableKey) {
        String key = appointment.getSelection().printableDate() +
                "-" + appointment.getSelection().printableStartTime() +
                "-" + appointment.getSelection().printableEndTime();

        if (!printableKey.equals(key)) {
            printableKey = key;

            // time header
            SessionListAdapterItem category = new SessionListAdapterItem();
            category.setType(SessionListAdapterItem.SESSION_LIST_TITLE);
            category.setAppointment(appointment);
            mItems.add(category);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem();
        listItem.setType(SessionListAdapterItem.APPOINTMENT_LIST_DETAIL);
        listItem.setAppointment(appointment);
        mItems.add(listItem);
        return printableKey;
    }

    /**
     * Same header rule as appointments, for personal activities.
     */
    private String storePersonalMeeting(PersonalActivity personalActivity, String printableKey) {
        String key = personalActivity.getPrintableDate() +
                "-" + personalActivity.getPrintableStartTime() +
                "-" + personalActivity.getPrintableEndTime();

        if (!printableKey.equals(key)) {
            printableKey = key;

            // time header
            SessionListAdapterItem category = new SessionListAdapterItem();
            category.setType(SessionListAdapterItem.SESSION_LIST_TITLE);
            category.setPersonalActivity(personalActivity);
            mItems.add(category);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem();
        listItem.setType(SessionListAdapterItem.PERSONAL_MEETING_LIST_DETAIL);
        listItem.setPersonalActivity(personalActivity);
        mItems.add(listItem);
        return printableKey;
    }

    /**
     * @param oneToOneMeeting A meeting booked through the Meeting Scheduler system.
     * @param printableKey Key of the last added time header.
     * @return Key of the current time header.
     */
    private String storeMeetingSchedulerMeeting(OneToOneMeeting oneToOneMeeting, String printableKey) {
        // Same header rule, using the meeting's printable times. The row itself is built by the
        // meeting constructor.
        String key = oneToOneMeeting.getPrintableDate() +
                "-" + oneToOneMeeting.getPrintableStartTime() +
                "-" + oneToOneMeeting.getPrintableEndTime();

        if (!printableKey.equals(key)) {
            printableKey = key;

            // time header
            SessionListAdapterItem category = new SessionListAdapterItem();
            category.setType(SessionListAdapterItem.SESSION_LIST_TITLE);
            category.setMeetingSchedulerMeeting(oneToOneMeeting);
            mItems.add(category);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem(oneToOneMeeting);
        mItems.add(listItem);
        return printableKey;
    }

    /**
     * Same header rule for space reservations.
     */
    private String storeMeetingSpacesReservation(AgendaMeetingSpacesReservation reservation, String printableKey) {
        String key = reservation.getPrintableDate() +
                "-" + reservation.getPrintableStartTime() +
                "-" + reservation.getPrintableEndTime();

        if (!printableKey.equals(key)) {
            printableKey = key;

            // time header
            SessionListAdapterItem category = new SessionListAdapterItem();
            category.setType(SessionListAdapterItem.SESSION_LIST_TITLE);
            category.setMeetingSpacesReservation(reservation);
            mItems.add(category);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem(reservation);
        mItems.add(listItem);
        return printableKey;
    }

    /**
     * Same header rule for meeting scheduler blocks.
     */
    private String storeMeetingSchedulerBlock(AgendaMeetingSchedulerBlock block, String printableKey) {
        String key = block.getPrintableDate() +
                "-" + block.getPrintableStartTime() +
                "-" + block.getPrintableEndTime();

        if (!printableKey.equals(key)) {
            printableKey = key;

            // time header
            SessionListAdapterItem category = new SessionListAdapterItem();
            category.setType(SessionListAdapterItem.SESSION_LIST_TITLE);
            category.setMeetingSchedulerBlock(block);
            mItems.add(category);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem(block);
        mItems.add(listItem);
        return printableKey;
    }

    /**
     * @param index Index of the session in the displayed sessions list.
     * @param printableKey Key of the last added time header.
     * @param trackIDs Selected track IDs.
     * @return Key of the current time header.
     */
    private String storeSession(Session session, int index, String printableKey, @NonNull HashSet<String> trackIDs, @NonNull HashSet<String> tagIDs) {
        // Check if current session is pre-event type.
        if ("pre-event".equalsIgnoreCase(session.getNetworkingType())) {
            // Pre-event networking sessions become a single special row, with no header, and they
            // leave the header key unchanged for the next item.
            SessionListAdapterItem listItemPreEvent = new SessionListAdapterItem();
            listItemPreEvent.setType(SessionListAdapterItem.SESSION_PREEVENT_NETWORKING);
            listItemPreEvent.setSession(session);
            mItems.add(listItemPreEvent);
            return printableKey;
        }

        // Not a pre-event session: insert time header if needed, then the session.
        String key = session.getPrintableDate() +
                "-" + session.getPrintableStartTime() +
                "-" + session.getPrintableEndTime();

        // A session with the same date, start and end text as the previous item joins that item's
        // header.
        if (!printableKey.equals(key)) {
            printableKey = key;

            // time header
            SessionListAdapterItem category = new SessionListAdapterItem();
            category.setType(SessionListAdapterItem.SESSION_LIST_TITLE);
            category.setSession(session);
            mItems.add(category);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem();
        listItem.setType(SessionListAdapterItem.SESSION_LIST_DETAIL);
        listItem.setSession(session);
        listItem.setSessionIdx(index);
        // The add button state comes from the session's interaction preview. The gamification
        // flags come from the sets filled by updateGamificationInfo.
        listItem.setShouldShowAddToMyAgendaBtn(true);
        listItem.setIsInMyAgenda(session.getInteractionPreview().getIsAdded());

        // Setting gamification
        listItem.setHasGamification(mSessionsWithGamification.contains(session.getID()));
        listItem.setGamificationStampCollected(mGamificationStampsCollected.contains(session.getID()));
        // When subsessions are not listed inline, the parent row shows their count instead, 0 when
        // unknown.
        if (!shouldShowSubsessions || mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            if (mAgenda != null) {
                listItem.setSubSessionsCount(ParsingUtil.safeGetInt(mAgenda.getSubSessionsCountMap(), session.getID(), 0));
            }
        }

        // In check-in mode the stored count string becomes an int, "0" when missing, and the
        // check-in type becomes "" when missing.
        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            listItem.setCheckedInCount(ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mSessionCheckedInCountMap, session.getID(), "0")));
            listItem.setSessionCheckInType(ParsingUtil.safeGetStr(mSessionCheckedInTypeMap, session.getID(), ""));
        }

        mItems.add(listItem);

        // Subsessions are listed right after their parent's row.
        storeSubsessionsForSession(session, trackIDs, EventUtil.getIsNoTrackFilterSelected(mEventID), tagIDs,
                EventUtil.getIsNoTagFilterSelected(mEventID));

        return printableKey;
    }

    /**
     * Does nothing when subsessions are not inline or in check-in mode. Otherwise it lists the
     * parent's subsessions that pass the filters, behind a header row that shows how many passed.
     */
    private void storeSubsessionsForSession(@NonNull Session session, @NonNull HashSet<String> trackIDs, boolean noTrackFilterSelected, @NonNull HashSet<String> tagIDs, boolean noTagFilterSelected) {
        if (!shouldShowSubsessions || mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            return;
        }
        if (mAgenda == null) {
            return;
        }
        Map<String, List<Session>> subsessionsMap = mAgenda.getSubsessionsMap();
        if (!subsessionsMap.containsKey(session.getID())) {
            return;
        }

        List<Session> conversationsList = subsessionsMap.get(session.getID());
        if (conversationsList == null) {
            return;
        }
        List<SessionListAdapterItem> conversations = new ArrayList<>();

        int nbOfSubsessions = 0;
        for (Session subsession : conversationsList) {

            // In My Agenda, skip subsessions not added unless searching
            if (mCurrentContentType == ContentType.MINE && !subsession.getInteractionPreview().getIsAdded()) {
                // In My Agenda, subsessions not added are hidden except during search.
                if (getDisplayType() != DisplayType.SEARCH) {
                    continue;
                }
            }

            // Session specific search while being in search mode
            if (getDisplayType() == DisplayType.SEARCH) {
                // During search, a keyword of three or more characters keeps only subsessions that
                // matched; shorter keywords keep them all.
                if (mCurrentSearchFilter.length() >= 3) {
                    if (filteredSessionIDsSet == null || !filteredSessionIDsSet.contains(subsession.getID())) {
                        // Filtering out the subsessions that don't pass search
                        continue;
                    }
                }
            } else {
                // Only check track/tag filtering if we are not searching
                if (!AgendaDay.matchTrack(subsession, trackIDs, noTrackFilterSelected)
                        || !AgendaDay.matchTag(subsession, tagIDs, noTagFilterSelected)) {
                    // Filtering out the subsessions that don't pass the track/tag filter
                    continue;
                }
            }

            // Outside search, subsessions must pass the same track and tag filters as root
            // sessions.
            SessionListAdapterItem listItem = new SessionListAdapterItem();
            listItem.setType(SessionListAdapterItem.SUBSESSION_ITEM);
            listItem.setSession(subsession);
            listItem.setShouldShowAddToMyAgendaBtn(true);
            listItem.setIsInMyAgenda(subsession.getInteractionPreview().getIsAdded());
            conversations.add(listItem);
            nbOfSubsessions++;
        }

        // Example: five subsessions with two passing give a header counting 2 followed by two
        // rows. With none passing, neither header nor rows are added.
        if (nbOfSubsessions > 0) {
            // Show subsession label card
            SessionListAdapterItem listItemsLabelAdmin = new SessionListAdapterItem();
            listItemsLabelAdmin.setType(SessionListAdapterItem.SUBSESSION_GROUP_HEADER);
            listItemsLabelAdmin.setSubSessionsCount(nbOfSubsessions);
            mItems.add(listItemsLabelAdmin);

            mItems.addAll(conversations);
        }

    }

    private void addAddMeetingBtn() {
        SessionListAdapterItem addMeetingListItem = new SessionListAdapterItem();
        addMeetingListItem.setType(SessionListAdapterItem.ADD_MEETING_BTN);
        mItems.add(addMeetingListItem);
    }

    private void addAgendaFooter() {
        SessionListAdapterItem footerSession = new SessionListAdapterItem();
        footerSession.setType(SessionListAdapterItem.AGENDA_FOOTER);
        mItems.add(footerSession);
    }

    /**
     * Adds the sponsor banner at the end of the list, recreating it when it has an update.
     */
    private void addSponsorBanner() {
        // No activity means no banner can be built, so the row is left out.
        if (getActivity() == null) {
            return;
        }

        // The existing banner is reused unless it reports an update. A replaced banner has its
        // timer stopped first.
        if (mSponsorBanner == null || mSponsorBanner.hasUpdate()) {
            // Need to reload sponsor banner
            if (mSponsorBanner != null) {
                mSponsorBanner.cancelTimer();
            }
            mSponsorBanner = new SponsorBanner(getActivity(), mEventID, SponsorBanner.BannerType.Agenda);
        }

        SessionListAdapterItem listItem = new SessionListAdapterItem();
        listItem.setType(SessionListAdapterItem.SPONSOR_BANNER);
        listItem.setSponsorBanner(mSponsorBanner);
        mItems.add(listItem);
    }

    private void addRehearsalBanner() {
        if (mAgenda == null) {
            return;
        }

        // A day typed "pre-event" gets the rehearsal banner at the top, and the social activities
        // banner is hidden for it.
        boolean isPreEventDay = mAgenda.getDay(mDatePickerFragment.getDaySelection()).getDateType().equalsIgnoreCase("pre-event");
        if (isPreEventDay) {
            SessionListAdapterItem listItem = new SessionListAdapterItem();
            listItem.setType(SessionListAdapterItem.REHEARSAL_BANNER);
            mItems.add(listItem);
            shouldShowRehearsalBanner = true;

            if (mSocialActivitiesBanner != null) {
                mSocialActivitiesBanner.setVisibility(View.GONE);
            }
        }
    }

    private void toggleEmptyScreensIfNecessary() {
        // Guarantee all info components are hidden first
        if((getActivity() == null) || !isAdded()) {
            // Returns before changing anything if the fragment is detached or any view it toggles
            // is missing.
            return;
        }
        if(mAgenda == null || noSessionInAgendaTv == null || mProgressBar == null || llNetworkInstruction == null || mDatePickerFrameLayout == null || mAddMeetingBtn == null) {
            return;
        }
        if(rlNoAgenda == null || mLlNoEventsThisDay == null || llNoSearchResult == null || mSwipeRefreshLayout == null || mAddSessionToAgandaTv == null || mAddSessionToAgendaBtn == null || mRecyclerView == null || mAddMeetingTv == null || mRecyclerViewPlaceholder == null) {
            return;
        }

        // Every state view is hidden first, so exactly one state is shown by the steps below.
        rlNoAgenda.setVisibility(View.GONE);
        mLlNoEventsThisDay.setVisibility(View.GONE);
        llNoSearchResult.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mAddSessionToAgandaTv.setVisibility(View.GONE);
        mAddSessionToAgendaBtn.setVisibility(View.GONE);
        mAddMeetingTv.setVisibility(View.GONE);
        mAddMeetingBtn.setVisibility(View.GONE);
        mRecyclerViewPlaceholder.setVisibility(View.GONE);
        llNetworkInstruction.setVisibility(View.GONE);
        toggleSocialActivitiesBanner();

        // && binds tighter than ||, so progress shows during a session fetch outside search, or
        // during running queries inside search.
        if (getDisplayType() != DisplayType.SEARCH && GetSessionsTask.isExecutingForEvent(mEventID)
                || getDisplayType() == DisplayType.SEARCH && numOfRunningSearchQueries.get() > 0) {

            // Show loading while sessions are fetched or a search is running
            showLoadingState();
        } else {
            mProgressBar.setVisibility(View.GONE);
        }

        // An agenda the organizer has not set up shows the no-agenda screen and hides the date
        // picker.
        if (mAgenda.agendaInfoAvailable() && !mAgenda.agendaSetupByOrganizer()) {
            rlNoAgenda.setVisibility(View.VISIBLE);
            mDatePickerFrameLayout.setVisibility(View.GONE);
            return;
        }

        // Any main-type row means real content, so the list is shown and nothing else.
        if (hasSessionsToDisplay()) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            return;
        }

        // While a fetch, an interactions fetch or a database load runs, the shimmer placeholder
        // shows, not an empty message.
        if (GetSessionsTask.isExecutingForEvent(mEventID) ||
                ParsingUtil.safeGetBoolFromBoolMap(GetSessionsInteractionsTask.INSTANCE.isExecutingForEvent(), mEventID, Boolean.FALSE) ||
                mIsLoadingDB) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerViewPlaceholder.setVisibility(View.VISIBLE);
        } else if (getDisplayType() == DisplayType.SEARCH) {
            // An empty search shows the no-result view.
            llNoSearchResult.setVisibility(View.VISIBLE);
        } else if (mCurrentContentType == ContentType.FULL || getDisplayType() == DisplayType.SIMPLIFIED) {
            // Full Agenda or SIMPLIFIED display shows a no-session message over the list.
            noSessionInAgendaTv.setText(getString(R.string.msg_no_session_this_day));
            mLlNoEventsThisDay.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // mItems is empty when prepareAdaptor got nothing, so the sponsor banner is added here
            // to keep it visible under the message.
            if (mItems.isEmpty()) {
                addSponsorBanner();
                reloadAdapter();
            }
        } else {
            // An empty My Agenda day offers two ways out: switch to Full Agenda, or add a meeting
            // for the selected day, which returns under MEETING_OR_ACTIVITY_UPDATE.
            mSocialActivitiesBanner.setVisibility(View.GONE);
            noSessionInAgendaTv.setText(getString(R.string.nothing_added_on_this_day));
            mAddSessionToAgandaTv.setVisibility(View.VISIBLE);
            mAddSessionToAgendaBtn.setVisibility(View.VISIBLE);
            mAddSessionToAgendaBtn.setOnClickListener(v -> toggleContentType(ContentType.FULL));

            mAddMeetingTv.setVisibility(View.VISIBLE);
            mAddMeetingBtn.setVisibility(View.VISIBLE);
            mAddMeetingBtn.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AddMeetingActivity.class);
                intent.putExtra("event_id", mEventID);
                intent.putExtra("default_date", mAgenda.getDay(mDatePickerFragment.getDaySelection()).getDateStr());
                startActivityForResult(intent, MEETING_OR_ACTIVITY_UPDATE);
            });

            mLlNoEventsThisDay.setVisibility(View.VISIBLE);
        }
    }

    private void toggleVirtualHybridAddonNotPaidBannerVisibility() {
        if (mVirtualHybridAddOnNotPaidBanner == null ||
                mVirtualHybridAddOnNotPaidPortrait == null ||
                mVirtualHybridAddOnNotPaidLandscape == null) {

            return;
        }

        Context context = getActivity();
        if (context == null) {
            return;
        }

        // Hidden in search, in check-in mode, without livestream sessions, or when the add-on is
        // paid.
        if (getDisplayType() == DisplayType.SEARCH ||
                mBrowsingContext == BrowsingContext.SESSION_CHECKIN ||
                mAgenda == null ||
                !mAgenda.getHasSessionWithLivestream() ||
                EventUtil.getIsVirtualHybridAddonPaid(mEventID)) {

            mVirtualHybridAddOnNotPaidBanner.setVisibility(View.GONE);
            return;
        }

        mVirtualHybridAddOnNotPaidBanner.setVisibility(View.VISIBLE);
        // Only the variant for the current orientation is shown.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVirtualHybridAddOnNotPaidPortrait.setVisibility(View.GONE);
            mVirtualHybridAddOnNotPaidLandscape.setVisibility(View.VISIBLE);
        } else {
            mVirtualHybridAddOnNotPaidPortrait.setVisibility(View.VISIBLE);
            mVirtualHybridAddOnNotPaidLandscape.setVisibility(View.GONE);
        }
    }

    private void toggleMeetingRequestBannerVisibility() {
        if (getActivity() == null || mMeetingRequestsBanner == null || mMeetingRequestsBannerTxt == null) {
            return;
        }

        // Hidden in check-in mode and in search. Otherwise it shows only when requests are
        // waiting, with the plural text picked by the count.
        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN ||
                getDisplayType() == DisplayType.SEARCH) {
            mMeetingRequestsBanner.setVisibility(View.GONE);
        } else if (mNumberOfRequests > 0) {
            mMeetingRequestsBanner.setVisibility(View.VISIBLE);
            mMeetingRequestsBannerTxt.setText(String.format(getResources().getQuantityString(R.plurals.meeting_requests_banner, mNumberOfRequests), mNumberOfRequests));
        } else {
            mMeetingRequestsBanner.setVisibility(View.GONE);
        }
    }

    private boolean hasSessionsToDisplay() {
        for(SessionListAdapterItem item : mItems) {
            // Only types in AGENDA_MAIN_TYPES count as content, so banners, headers, footers and
            // sponsor rows alone read as empty.
            if(SessionListAdapterItem.AGENDA_MAIN_TYPES.contains(item.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the session gamification coachmark once, if gamification is enabled.
     * @return whether or not coachmark is shown
     */
    private boolean showSessionGamificationCoachmark() {
        Context context = getContext();
        if (context == null) {
            return false;
        }

        // Opened once per event, only when gamification is on, outside check-in mode, and never
        // for speakers.
        if (!ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mGamificationInfo, "enabled", "no"))
                || mBrowsingContext == BrowsingContext.SESSION_CHECKIN
                || EventUtil.getHaveShownNormalSessionGamificationCoachmark(mEventID)
                || EventUtil.getIsSpeaker(mEventID)) {
            return false;
        }

        Intent intent = SessionGamificationCoachmarkActivity.Companion.build(context, mEventID);
        startActivityForResult(intent, REQUEST_CODE_GAMIFICATION_COACHMARK);
        // Marked shown before it closes. Its result, handled in any result code, resets the
        // selected date.
        EventUtil.setHaveShownNormalSessionGamificationCoachmark(mEventID, true);
        return true;
    }

    @Override
    public void onSessionClicked(@NonNull SessionListAdapterItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Session session = item.getSession();
        if (session == null) {
            return;
        }
        KeyboardUtil.hideKeyboard(getActivity());

        // In check-in mode a tap starts the check-in flow. Otherwise the session type decides
        // which screen opens; only the round table, artifact and generic detail screens return
        // results.
        switch (mBrowsingContext) {
            case SESSION_CHECKIN:
                onSessionCheckInItemClicked(context, item, session);
                break;
            case SESSION_DETAILS:
            default:
                if (item.getSession().getSessionType().equalsIgnoreCase("networking")) {
                    Intent networkingIntent = NetworkTableDetailActivity.Companion.build(context,mEventID,session.getID());
                    startActivity(networkingIntent);
                } else if (item.getSession().getSessionType().equalsIgnoreCase("round_table")) {
                    Intent intent = RoundTableListActivity.Companion.build(context, mEventID, session.getID());
                    startActivityForResult(intent, REQUEST_CODE_ROUND_TABLE_LIST);
                } else if (item.getSession().getSessionType().equalsIgnoreCase("artifact_stream")) {
                    Intent intent = ArtifactsListActivity.Companion.build(context, mEventID, session.getID());
                    startActivityForResult(intent, REQUEST_CODE_ARTIFACT_SESSION);
                } else {
                    Intent intent = SessionDetailActivity.build(
                            context, mEventID, session.getID());
                    startActivityForResult(intent, REQUEST_CODE_SESSION_DETAIL);
                }
                Tracking.GATrackAgenda("session_list_item_click", session.getID());
                break;
        }
    }

    /**
     * Shows a confirmation dialog matching the session's check-in type, then opens check-in.
     */
    private void onSessionCheckInItemClicked(@NonNull Context context, @NonNull SessionListAdapterItem item, @NonNull Session session) {
        // The dialog text follows the row's check-in type: cap, ticket, or none. Any other type
        // leaves both strings empty. Continue opens check-in, whose result updates this row.
        String dialogTitle = "";
        String dialogMessage = "";

        switch (item.getSessionCheckInType()) {
            case "sessioncap":
                dialogTitle = context.getString(R.string.home_checkin_sessionCheckin_capAlert_title);
                dialogMessage = context.getString(R.string.home_checkin_sessionCheckin_capAlert_message);
                break;
            case "ticket":
                dialogTitle = context.getString(R.string.home_checkin_ticketCheckinAlert_title);
                dialogMessage = context.getString(R.string.home_checkin_sessionCheckin_ticketCheckinAlert_message);
                break;
            case "":// No checkin type set for session. Show general headcount alert.
                dialogTitle = context.getString(R.string.home_checkin_generalHeadcountAlert_title);
                dialogMessage = context.getString(R.string.home_checkin_sessionCheckin_simpleCheckinAlert_message);
                break;
            default:
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(getString(R.string.generic_continue), (dialog, which) -> {
                    dialog.dismiss();
                    openSessionCheckInActivity(context, session);
                }).setNegativeButton(getString(R.string.generic_cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Opens CheckInActivity page for the specified session.
     */
    private void openSessionCheckInActivity(@NonNull Context context, @NonNull Session session) {
        // The result returns under REQUEST_CODE_CHECKIN_ACTIVITY with the updated session and
        // count.
        Intent intent = CheckInActivity.Companion.build(context, mEventID, session);
        startActivityForResult(intent, REQUEST_CODE_CHECKIN_ACTIVITY);
    }

    @Override
    public void onAddNotesClicked(@NonNull Session session) {
        if (getContext() == null) {
            return;
        }
        // Notes are opened for the session's own event ID.
        Intent intent = NotesFormActivity.Companion.buildForSession(getContext(), session.getEventID(), session.getID());
        startActivity(intent);

        Tracking.GATrackAgenda("add_notes_agenda", mEventID + ", " + session.getID());
    }

    /**
     * Opens the attendee list for a pre-event networking session.
     */
    @Override
    public void onPreEventClicked(Session session) {
        if (getContext() == null) {
            return;
        }
        Intent intent = AttendeeListActivity.build(getContext(), mEventID, session);
        startActivity(intent);
    }

    @Override
    public void onAddMeetingClicked() {
        if (mAgenda == null) {
            return;
        }

        // The new meeting defaults to the selected day, and the result triggers a full reload.
        Intent intent = new Intent(getContext(), AddMeetingActivity.class);
        intent.putExtra("event_id", mEventID);
        intent.putExtra("default_date", mAgenda.getDay(mDatePickerFragment.getDaySelection()).getDateStr());
        startActivityForResult(intent, MEETING_OR_ACTIVITY_UPDATE);
    }

    /**
     * Meeting request, personal activity and requests-list screens all share the same result code,
     * so any change reloads everything.
     */
    @Override
    public void onMeetingClicked(MeetingRequest request) {
        Intent intent = new Intent(getContext(), MeetingRequestDetailsActivity.class);
        intent.putExtra("meeting_request", request.serializeStr());
        startActivityForResult(intent, MEETING_OR_ACTIVITY_UPDATE);
    }

    @Override
    public void onPersonalMeetingClicked(PersonalActivity personalActivity) {
        Intent intent = new Intent(getContext(), PersonalMeetingDetailActivity.class);
        intent.putExtra("personal_meeting", personalActivity.serializeStr());
        intent.putExtra("event_id", mEventID);
        startActivityForResult(intent, MEETING_OR_ACTIVITY_UPDATE);
    }

    private void onMeetingRequestsBannerClicked() {
        Intent intent = new Intent(getContext(), MeetingRequestsListActivity.class);
        intent.putExtra("event_id", mEventID);
        startActivityForResult(intent, MEETING_OR_ACTIVITY_UPDATE);
    }

    @Override
    public void onAddToMyAgendaClicked(@NonNull SessionListAdapterItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Session session = item.getSession();
        if (session == null) {
            return;
        }

        if (getActivity() != null) {
            // A new service is made for each tap and stored by session ID, replacing an older one,
            // so onSuccess and the calendar choice can find its list item. A subsession also loads
            // its parent from the database.
            if (session.getIsSession()) {
                AddToMyAgendaServiceMap.put(session.getID(), new AddToMyAgendaService(context, getActivity(), this, session, session.getInteractionPreview(), null, AddToMyAgendaService.EntryType.SessionPreview, item));
            } else{
                Session mConversation = SessionsDAO.getInstance().get(session.getParentID());
                AddToMyAgendaServiceMap.put(session.getID(), new AddToMyAgendaService(context, getActivity(), this, session, session.getInteractionPreview(), null, mConversation, AddToMyAgendaService.EntryType.SessionPreview, item));
            }
        }

        Tracking.GATrackAgenda("session_add_to_my_agenda", "list");
    }

    @Override
    public void onToggleTimezoneClicked() {
        // Switches between local and event time, then reloads the agenda so every shown time is
        // recomputed.
        EventUtil.toggleHybridEventShouldShowLocalTime(mEventID);

        if (mAgenda != null) {
            mAgenda.reloadAgenda(mCurrentContentType, mBrowsingContext != BrowsingContext.SESSION_CHECKIN, shouldShowSubsessions);
        }
        reloadDatePicker();
        reloadAgendaUI();
    }

    /**
     * Opens the gamification contest rules.
     */
    @Override
    public void onViewPrizeAndRulesClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        startActivity(SessionGamificationContestRulesActivity.Companion.build(context, mEventID));
    }

    /**
     * Opens the gamification winners list.
     */
    @Override
    public void onViewWinnersClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        startActivity(SessionGamificationWinnersActivity.Companion.build(context, mEventID));
    }

    @Override
    public void onShareMyAchievementClicked(@NonNull SessionListAdapterItem item) {
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (context == null || activity == null) {
            return;
        }

        // Winners share the winner image; everyone else shares the entered image.
        ImageSharingCoachmarkViewModel.Type type = item.getAmIWinner()
                ? ImageSharingCoachmarkViewModel.Type.SessionGamificationWinner
                : ImageSharingCoachmarkViewModel.Type.SessionGamificationEntered;
        ImageSharingCoachmarkService.Companion.showPopupPage(activity, true, type, mEventID);
    }

    @Override
    public void onMeetingSchedulerMeetingClicked(@NonNull OneToOneMeeting meeting) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Intent intent;
        // Hosts see their own meeting details, and guests see the slot they booked.
        if (meeting.isHost()) {
            intent = MyMeetingDetailsActivity.Companion.build(context, mEventID, meeting.getBlockID());
        } else {
            intent = SlotDetailsActivity.Companion.build(context, mEventID, "", meeting.getBlockID(), meeting.getSlotID());
        }
        startActivity(intent);
    }

    @Override
    public void onMeetingSchedulerBlockClicked(@NonNull AgendaMeetingSchedulerBlock block) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        int numPendingInvitations = EventUtil.getMeetingSchedulerNumPendingInvitations(block.getEventID());
        boolean hasAcceptedHostBlock = !EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(block.getEventID()).isEmpty();
        // Pending host invitations with no accepted host block open the invitations first, which
        // lead on to the host list.
        if (numPendingInvitations > 0 && !hasAcceptedHostBlock) {
            // Pending host invitations: show the invitations first
            Intent intent = HostInvitationsActivity.Companion.build(context, block.getEventID(),
                    HostInvitationsViewModel.NextTarget.HostList);
            startActivity(intent);

        } else {
            Intent intent = HostListActivity.Companion.build(context, block.getEventID());
            startActivity(intent);
        }
    }

    @Override
    public void onMeetingSpacesReservationClicked(@NonNull AgendaMeetingSpacesReservation reservation) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Some reservations open the user's reservation list. Others fetch their details first and
        // open the detail screen on success, or broadcast the failure.
        if (reservation.getShouldOpenResList()) {
            Intent intent = MeetingSpacesActivity.Companion.buildForMyReservations(context, reservation.getEventID());
            startActivity(intent);
            Map<String, Object> params = new HashMap<>();
            params.put("source", MeetingSpacesViewModel.Source.MyAgenda.toString());
            Tracking.GATrackWithJsonCategory(params, "meeting_spaces_my_reservations_view", reservation.getEventID());
        } else {
            MeetingSpacesTask.INSTANCE.getReservationDetails(reservation.getEventID(), reservation.getResID(), new MeetingSpacesTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> data) {
                    MeetingSpacesReservation res = new MeetingSpacesReservation();
                    res.deserializeResponse(reservation.getEventID(), ParsingUtil.safeGetMap(data, "reservation", new HashMap<>()));

                    Intent intent = CreateViewReservationActivity.Companion.build(context, reservation.getEventID(), res, CreateViewReservationViewModel.ResDetailsSource.MyAgenda);
                    FragmentAgenda.this.startActivity(intent);
                }

                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                    BoostActivity.broadcastBackendFailure(errorCode, errorMsg);
                }
            });
        }
    }

    @Override
    public void onSuccess(@NonNull Session session, @NonNull SessionInteractions interactions, @Nullable SessionInteractions mSubsessionInteractions) {
        // Updates the interaction preview on the session object of the stored list item, so the
        // row redraws with the new state.
        AddToMyAgendaService service = ParsingUtil.safeGet(AddToMyAgendaServiceMap, session.getID(), null);
        if (service != null && service.getSessionListAdapterItem() != null &&  service.getSessionListAdapterItem().getSession() != null) {
            service.getSessionListAdapterItem().getSession().setInteractionPreview(interactions);
        }
        // Being waitlisted gets its own success banner.
        if (interactions.getEnrolledStatus().equalsIgnoreCase("waitlisted")) {
            BoostActivity.broadcastUpdate(getString(R.string.agenda_waitlist_success_banner_title), BoostActivity.UpdateType.Success);
        }
        // When a subsession changed too, every row showing that subsession gets the new
        // interactions.
        if (mSubsessionInteractions != null) {
            for (SessionListAdapterItem item : mItems) {
                if (item.getSession() != null && item.getSession().getID().equals(mSubsessionInteractions.getSessionID())) {
                    item.getSession().setInteractionPreview(mSubsessionInteractions);
                }
            }
        }

        reloadAdapter();

        // In My Agenda, removing an item rebuilds the list so its row disappears, without
        // refreshing the title.
        if (mCurrentContentType == ContentType.MINE && !interactions.getIsAdded()) {
            reloadAgendaUI(false);
        }
    }

    @Override
    public void onFailure(@NonNull Session session) {
        // Only rows are redrawn; nothing is rebuilt.
        reloadAdapter();
    }

    @Override
    public void openCalendarChoiceActivity(@NonNull Session session) {
        if (getContext() == null) {
            return;
        }
        // The chosen calendar returns under CHOOSE_CALENDAR along with this session's ID.
        Intent intent = CalendarChoiceActivity.Companion.build(getContext(), session.getID());
        startActivityForResult(intent, CHOOSE_CALENDAR);
    }

    @Override
    public void openSessionQAQuestionsList() {
    }

    @Override
    public void onRefresh() {
        // Only rows are redrawn.
        reloadAdapter();
    }

    /************** SearchFragmentV2 implementations ******************/
    @Override
    @NonNull
    public SearchBarConfig getSearchBarConfig() {
        // Check-in mode has a fixed search bar under the toolbar. Other modes put search in the
        // menu.
        if (mBrowsingContext == BrowsingContext.SESSION_CHECKIN) {
            return new SearchBarConfig(SearchBarPosition.FIXED_UNDER_TOOLBAR, false, false);
        }
        return new SearchBarConfig(SearchBarPosition.IN_MENU, true, true);
    }

    @Override
    @NonNull
    public List<List<Searchable>> getSearchableItems() {
        // Empty, because searching is done by the database in reloadAgendaContentForSearch, not
        // over lists the base class holds.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public CharSequence getSearchPlaceholder() {
        return getString(R.string.generic_searchAgenda);
    }

    @Override
    public void onSearchClicked(@Nullable Menu menu) {
        // The Full/My Agenda toggle is hidden during search outside check-in mode.
        if (mFullMyAgendaToggle != null && mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
            mFullMyAgendaToggle.setVisibility(View.GONE);
        }
        // SEARCH is pushed only once, so repeated opens need only one back step.
        if (getDisplayType() != DisplayType.SEARCH) {
            mDisplayType.push(DisplayType.SEARCH);
        }
        toggleHappeningNowBtnVisibility(true);
        reloadAgendaUI();
    }

    @Override
    public void onSearchCompleted(@NonNull List<? extends List<? extends Searchable>> results) {
        // The keyword is trimmed, decomposed to NFD and stripped of non-ASCII characters, which
        // removes accents. Example: " Café " becomes "Cafe".
        mCurrentSearchFilter = StringUtils.trimToEmpty(getSearchKeyword());
        mCurrentSearchFilter = Normalizer.normalize(mCurrentSearchFilter, Normalizer.Form.NFD);
        mCurrentSearchFilter = mCurrentSearchFilter.replaceAll("[^\\p{ASCII}]", "");
        reloadAgendaUI();
    }

    @Override
    public void onSearchClosed(@Nullable Menu menu) {
        // Restores the toggle and the happening-now button, then pops SEARCH and rebuilds the day
        // view.
        if (mFullMyAgendaToggle != null && mBrowsingContext != BrowsingContext.SESSION_CHECKIN) {
            mFullMyAgendaToggle.setVisibility(View.VISIBLE);
        }
        toggleHappeningNowBtnVisibility(false);
        popDisplayTypeAndRestoreUI();
    }

    /**********************Tracks and tags**********************/
    @Override
    @NonNull
    public List<Track> getTracks() {
        // Returns an empty list, never null, when there is no agenda.
        if (mAgenda == null) {
            return new ArrayList<>();
        }
        return mAgenda.getTracks();
    }

    @Override
    @NonNull
    public List<Tag> getTags() {
        // Same empty-list rule as getTracks.
        if (mAgenda == null) {
            return new ArrayList<>();
        }
        return mAgenda.getTags();
    }

    @Override
    public void setTracksAndTags(@NonNull List<? extends Track> tracks, @NonNull List<Tag> tags, int totalSelections) {
        if (mAgenda == null) {
            return;
        }
        // The track list is stored with an unchecked cast, and any failure there is ignored. Tags
        // and the number of selected filters are stored next, and the list is rebuilt.
        try {
            mAgenda.setTracks((List<Track>) tracks);
        } catch (Exception e) {
            // Alright to fail
        }
        mAgenda.setTags(tags);
        mAgenda.setNumSelectedFilters(totalSelections);
        reloadAgendaUI();
    }

    @Override
    public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type type,
                                     @NonNull IxsarenButton positiveBtn,
                                     @NonNull IxsarenBottomSheet ixsarenBottomSheet) {
        // Every sheet type, AddNotes included, is just dismissed, with state loss allowed.
        switch (type) {
            case AddNotes:
                ixsarenBottomSheet.dismissAllowingStateLoss();
                break;
            default:
                ixsarenBottomSheet.dismissAllowingStateLoss();
        }
    }

    /**
     * The negative button needs no handling here.
     */
    @Override
    public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type type,
                                     @NonNull IxsarenButton negativeBtn,
                                     @NonNull IxsarenBottomSheet ixsarenBottomSheet) {

    }

    /**
     * Dismissal needs no handling here.
     */
    @Override
    public void onDismiss(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenBottomSheet ixsarenBottomSheet) {
    }

    /**
     * Joining a session from the list needs no handling here.
     */
    @Override
    public void onJoinSessionButtonClicked(@NonNull SessionListAdapterItem item) {
    }
}
