/*
 * Builds and drives the event home screen as one RecyclerView list: a header, role-based hub
 * sections, quick shortcuts, additional resources and a footer, each a HomeAdapterItem that
 * HomeAdapter renders. Event detail JSON is first read from the local EventDetailDAO copy in
 * initData, then refreshed through FetchEventDetailTask, whose result comes back as a local
 * broadcast that reparses the same section lists and calls refreshUI. rebuildUI clears mItems and
 * re-adds every section in a fixed order, reading badge counts from EventUtil getters, DAOs, and
 * fields that background threads fill in before posting a rebuild to the UI thread. Local
 * broadcast receivers registered in onCreate and removed in onDestroy react to message, booth,
 * chatroom and topic updates, and once-per-event popups are tried through displayPopups until one
 * of them is shown. Taps are routed by the item's "type" string in onSectionItemClicked, which
 * then clears that item's badge and recomputes the Home tab red dot.
 */
package com.ixsaren.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.Constants;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.NetworkTableActivity;
import com.ixsaren.agenda.activities.RoundTableListActivity;
import com.ixsaren.agenda.activities.RoundTableSessionListActivity;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.agenda.activities.SimpleAttendeesListActivity;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.attendees.activities.AttendeeListActivity;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.SessionQASessionsListActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.fragments.GetMoreRsvpBottomSheet;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel;
import com.ixsaren.event.LogisticsListActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.activities.CustomNotificationPermissionActivity;
import com.ixsaren.event.activities.ShareEventPromoCoachmarkActivity;
import com.ixsaren.event.activities.IxsarenGuideActivity;
import com.ixsaren.event.admin.activities.AdminModerationActivity;
import com.ixsaren.event.admin.activities.AdminReportsActivity;
import com.ixsaren.event.admin.activities.AllCheckInTypesListActivity;
import com.ixsaren.event.admin.activities.AnnouncementsAndRemindersActivity;
import com.ixsaren.event.admin.activities.AppRequestsActivity;
import com.ixsaren.event.admin.activities.CommunityModerationActivity;
import com.ixsaren.event.admin.activities.EventPromotionalImagesActivity;
import com.ixsaren.event.admin.activities.QRScanActivity;
import com.ixsaren.event.admin.activities.VolunteersListActivity;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivity;
import com.ixsaren.event.artifacts_center.presenter_view.activities.ArtifactPresentersListActivity;
import com.ixsaren.event.artifacts_center.presenter_view.activities.MyArtifactActivity;
import com.ixsaren.event.artifacts_center.presenter_view.activities.MyArtifactJudgementsActivity;
import com.ixsaren.event.artifacts_center.presenter_view.activities.MyArtifactsListActivity;
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactsListViewModel;
import com.ixsaren.event.career_fair.attendee_view.activities.EmployerListActivity;
import com.ixsaren.event.document.activities.DocumentListActivity;
import com.ixsaren.event.expo.ChooseAddLiveShowcaseMethodActivity;
import com.ixsaren.event.expo.ExhibitingBoothProfileActivity;
import com.ixsaren.event.expo.ExhibitingStaffActivity;
import com.ixsaren.event.expo.ExhibitorGalleryActivity;
import com.ixsaren.event.expo.ExhibitorPromotionalOfferDetailsActivity;
import com.ixsaren.event.expo.ExhibitorTriviaRankingsActivity;
import com.ixsaren.event.expo.FindExistingBoothActivity;
import com.ixsaren.event.expo.LeadGenScanQRCodeActivity;
import com.ixsaren.event.expo.LeadListActivity;
import com.ixsaren.event.expo.OrganizerMessagesActivity;
import com.ixsaren.event.expo.OutreachCampaignHomeActivity;
import com.ixsaren.event.expo.PassportContestActivity;
import com.ixsaren.event.expo.IxsarenAcademyActivity;
import com.ixsaren.event.expo.exhibitor_booth_setup.ExhibitorBoothSetupActivity1;
import com.ixsaren.event.expo.fragments.ExhibitorTriviaEmailSetupLinkBottomSheet;
import com.ixsaren.event.expo.models.Exhibitor;
import com.ixsaren.event.expo.models.ExhibitorTriviaGame;
import com.ixsaren.event.expo.video.VideoGalleryActivity;
import com.ixsaren.event.expo.view_models.ExhibitorTriviaEmailSetupLinkViewModel;
import com.ixsaren.event.expo.view_models.LeadListViewModel;
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel;
import com.ixsaren.event.floor_map.activities.FloorMapListActivity;
import com.ixsaren.event.lists.HomeAdapter;
import com.ixsaren.event.lists.HomeAdapterItem;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.HostInvitationsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.MyMeetingBlocksActivity;
import com.ixsaren.event.meeting_scheduler.host_view.activities.MyMeetingDetailsActivity;
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModel;
import com.ixsaren.event.meeting_spaces.activities.MeetingSpacesActivity;
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.event.photo.SlideShareActivity;
import com.ixsaren.event.session_poll.activities.SessionPollsListActivity;
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment;
import com.ixsaren.event.session_poll.models.SessionPollDAO;
import com.ixsaren.event.session_poll.models.SessionPollInteraction;
import com.ixsaren.event.session_poll.models.SessionPollInteractionDAO;
import com.ixsaren.event.session_poll.network.SessionPoll;
import com.ixsaren.event.speaker_hub.activity.SpeakerResourcesListActivity;
import com.ixsaren.event.speaker_hub.activity.SpeakerSessionsListActivity;
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO;
import com.ixsaren.event.sponsor.activities.SponsorDetailsActivity;
import com.ixsaren.event.sponsor.activities.SponsorGalleryActivity;
import com.ixsaren.event.sponsor.network.MySponsorTask;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.event.tasks.FloorMapTask;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.event.tasks.ThankOrganizerTask;
import com.ixsaren.event.trivia.activities.TriviaLandingActivity;
import com.ixsaren.event.web.SurveyWebViewActivity;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel;
import com.ixsaren.group.Navigation;
import com.ixsaren.group.activities.GoogleMapActivity;
import com.ixsaren.group.activities.MainTabsActivity;
import com.ixsaren.group.activities.MessagesActivity;
import com.ixsaren.group.activities.MyEventsListActivity;
import com.ixsaren.group.activities.NavigationDrawerActivity;
import com.ixsaren.group.activities.ToolbarActivity;
import com.ixsaren.group.fragments.TabMsgFragment;
import com.ixsaren.leaderboard.activities.LeaderboardActivity;
import com.ixsaren.me_tab.tasks.AccountSettingsTask;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.ExhibitorChatroomWelcomeBottomSheet;
import com.ixsaren.message.JoinSpeakerChatRoomActivity;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.SelectGroupUsersActivity;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.misc.EventMiscInfoTask;
import com.ixsaren.misc.EventMiscInfoTaskCallBack;
import com.ixsaren.misc.SaveVisibilitySettingTask;
import com.ixsaren.model.FileCache;
import com.ixsaren.model.Network;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.EventInfoRecord;
import com.ixsaren.model.db.vertical.ExhibitorDatabase;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BadgeUtil;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.GeneralSettingUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LinksUtil;
import com.ixsaren.util.MarketingBannerUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.S3FileTask;
import com.ixsaren.util.TimezoneConversionUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.UrlUtil;
import com.ixsaren.util.Util;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import service.ImageSharingCoachmarkService;

/**
 * Home screen fragment for one event, identified by the EVENT_ID argument. It receives callbacks
 * from the misc-info task (eventMiscInfoTaskCallBackFunc), from the list adapter (taps on items,
 * section options, map, images and buttons) and from the exhibitor chatroom welcome sheet
 * (buildExhibitorChatroom). Most state lives in the parsed section lists and the flags below, and
 * the list is always rebuilt from them rather than edited in place.
 */
public class HomeFragment extends Fragment implements EventMiscInfoTaskCallBack,
        HomeAdapter.InteractionHandler, ActivityCompat.OnRequestPermissionsResultCallback, ExhibitorChatroomWelcomeBottomSheet.ExhibitorChatroomPopupHandler {
    /**
     * Argument key read by initData; without it mEventID stays empty and initData returns before
     * any loading starts.
     */
    public static final String           EVENT_ID = "event_id";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so each
     * value must stay unique; for example 8 (waiver form) re-runs EventMiscInfoTask, while 1 to 7
     * and a few others only rebuild the list and the tab red dot.
     */
    private final int                    REQUEST_CODE_SPEAKER_SESSIONS_LIST_ACTIVITY = 1,
                                         REQUEST_CODE_SESSION_DETAIL_ACTIVITY = 2,
                                         REQUEST_CODE_ACTIVITY_CHAT_THREAD = 3,
                                         REQUEST_CODE_ACTIVITY_PASSPORT_CONTEST = 4,
                                         REQUEST_CODE_ACTIVITY_EXHIBITORS = 5,
                                         REQUEST_CODE_EXHIBITOR_BOOTH = 6,
                                         REQUEST_CODE_EXHIBITOR_PROMOTION = 7,
                                         REQUEST_CODE_WAIVER_FORM = 8,
                                         REQUEST_CODE_SELF_CHECKIN = 9,
                                         REQUEST_CODE_OUTREACH_CAMPAIGN = 10,
                                         REQUEST_CODE_CHOOSE_MEETUP_TYPE = 11,
                                         REQUEST_CODE_LIKERS_LIST = 12,
                                         REQUEST_CODE_EXHIBITOR_CHATROOM = 13,
                                         REQUEST_CODE_ORGANIZER_MESSAGES = 14,
                                         REQUEST_CODE_EXHIBITOR_TRIVIA_RANKINGS = 15;
    /**
     * mEventID is empty until initData reads the fragment arguments; mEventName and
     * mEventHeaderColor are overwritten by extractEventInfo from the "info" map, and both default
     * to empty when the key is missing.
     */
    private @NonNull String              mEventID                                = "",
                                         mEventName, mEventHeaderColor;
    /**
     * The "info" object of the event detail response; addHeader and addFooter put their extra keys
     * into this same map object, so the header and footer items share it.
     */
    private @NonNull Map<String, Object> mBasicInfoObj;
    /**
     * Each list is parsed from one top-level key of the event detail response ("list",
     * "shortcuts", "admin", "volunteer_hub", "session_moderator", "speaker_hub", "exhibitor_hub",
     * "artifact_hub", "one_to_one_hub", "sponsor_hub"); an empty list makes the matching add*Menu
     * method skip its section, and the add* methods write "icon_tint" and badge keys straight into
     * these maps.
     */
    private @NonNull List<Map<String, Object>>
                                         mFeatureInfoObj, mShortcutInfoObj,
                                         mAdminToolObjList, mVolunteerToolObjList,
                                         mSessionModeratorObj, mSpeakerHubObj,
                                         mExhibitorHubObj, mArtifactHubObj,
                                         mOneToOneMeetingsHub, mSponsorHubObj;
    /**
     * mShowPopup records whether displayPopups has shown something for this view, so later
     * triggers stop retrying; mLoadLocalSuccess becomes true once any event detail has been parsed
     * and drives toggleEmptyScreen; visibilityDialogDisplayed keeps the visibility dialog to one
     * showing per fragment instance.
     */
    private boolean                      mIsAdmin, mIsCheckinAdmin, mViewAsAttendee,
                                         mShowPopup, mLoadLocalSuccess, visibilityDialogDisplayed,
                                         mShouldDisplayMeetupGetMoreRsvpBottomSheet;
    /**
     * Chooses grid or list for the additional resources section; initUI picks the layout manager
     * once from it, while addAdditionalResources rereads it on every rebuild to choose the item
     * type.
     */
    private @NonNull AdditionalResourcesViewType
                                         mViewTypeAdditionalResources;
    /**
     * mNewAppRequestsCount counts app requests with status "new"; the two unread counts are
     * written by background threads in updateNumUnreadInquiriesForExhibitor and
     * updateNumUnreadExhibitorChatroomMessages and read by addExhibitorMenu.
     */
    private int                          mNewAppRequestsCount,
                                         mNumUnreadExhibitorInquiryMessages,
                                         mNumUnreadExhibitorChatroomMessages;
    /**
     * Topics loaded lazily from TopicDAO; each stays null until a topic of its special type
     * exists, and the EBB messages receiver retries any that are still null when topics change.
     */
    private @Nullable Topic              mHangoutTopic, mIcebreakerTopic, mSpeakerMeetupTopic;
    /**
     * The exhibitor's own trivia game, loaded on a background thread; null hides the attendee
     * count in the trivia title and leaves its status tag empty.
     */
    private @Nullable ExhibitorTriviaGame
                                         mExhibitorTriviaGame;

    /**
     * Stays null until initUI runs with a context, which is why callers check it before
     * notifyDataSetChanged.
     */
    private @Nullable HomeAdapter        mAdapter;
    private RecyclerView                 mRecyclerView;
    private LinearLayout                 mComponentBanner;
    /**
     * The same list instance is handed to HomeAdapter and read by the grid span lookup, so
     * rebuildUI clears and refills it in place instead of replacing it.
     */
    private @NonNull List<HomeAdapterItem>
                                         mItems = new ArrayList<>();
    /**
     * Loading background, progress bar and retry block, shown or hidden together by
     * toggleEmptyScreen.
     */
    private View                         mLoadingBackground, mProgressBar, mRetryInstructions;
    /**
     * Created lazily by displaySponsors and reused while it reports no update; addFooter reads it
     * to decide on footer padding.
     */
    private @Nullable SponsorBanner      mSponsorBanner = null;
    /**
     * Registered in onCreate through registerRequestPermissionLauncher, since AndroidX requires
     * result launchers to be registered before the fragment reaches the started state; it is
     * unregistered in onDestroy.
     */
    ActivityResultLauncher<String> requestPermissionLauncher;
    /**
     * Kept so onDestroy can remove the exact listener that addAccessibilityStateChangedListener
     * added.
     */
    private @Nullable AccessibilityManager.AccessibilityStateChangeListener mAccessibilityStateChangeListener;

    public HomeFragment() {
        mEventID = "";
        mBasicInfoObj = new HashMap<>();
        mFeatureInfoObj = new ArrayList<>();
        mShortcutInfoObj = new ArrayList<>();
        mAdminToolObjList = new ArrayList<>();
        mVolunteerToolObjList = new ArrayList<>();
        mSessionModeratorObj = new ArrayList<>();
        mSpeakerHubObj = new ArrayList<>();
        mExhibitorHubObj = new ArrayList<>();
        mArtifactHubObj = new ArrayList<>();
        mOneToOneMeetingsHub = new ArrayList<>();
        mSponsorHubObj = new ArrayList<>();
        mEventName = "";
        mEventHeaderColor = "";
        mIsAdmin = false;
        mIsCheckinAdmin = false;
        mViewAsAttendee = false;
        mShowPopup = false;
        mLoadLocalSuccess = false;
        visibilityDialogDisplayed = false;
        mViewTypeAdditionalResources = AdditionalResourcesViewType.grid;
        mNewAppRequestsCount = 0;
        mHangoutTopic = null;
        mIcebreakerTopic = null;
        mSpeakerMeetupTopic = null;
        mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
        mNumUnreadExhibitorInquiryMessages = 0;
        mNumUnreadExhibitorChatroomMessages = 0;
        mExhibitorTriviaGame = null;
    }

    /**
     * Registers every local broadcast receiver here rather than in onCreateView, so they stay
     * active from creation to onDestroy, even while the view is gone; the handlers therefore check
     * getContext, isAdded or mAdapter before touching the UI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subForEventDetailUpdates();
        subForSpeakerSessionUpdates();
        subForPrivateMessagesUpdates();
        subForOneToOneMeetingInviteUpdates();
        subForAllEbbMessageUpdates();
        subForNoExhibitorPopupUpdates();
        subForMyBoothUpdates();
        // The camera permission launcher must be created here, during creation, for
        // registerForActivityResult to be allowed.
        registerRequestPermissionLauncher();
        subForExhibitorChatroomUnreadMessageUpdates();
        subForNewPrivateMessageUpdates();
        subForImageSharingCoachmarkFinish();
        addAccessibilityStateChangedListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs before initUI so the layout manager choice and the first refreshUI already
        // use the locally cached event detail.
        View v = inflater.inflate(R.layout.fragment_event_home, container, false);
        initActionBar();
        initData();
        initUI(v);

        // Only runs for the two event IDs that onStart also tracks as the demo event.
        fetchUserSettingsForDemoEvent();
        // Records that the user has opened an event, each time the view is created.
        EventUtil.setUserHasAccessedEventFlag(true);

        return v;
    }

    private void fetchUserSettingsForDemoEvent() {
        // Requests account settings with a null callback for the two hard-coded event IDs only,
        // and only while attached to a context.
        if ((mEventID.equalsIgnoreCase("cse25") || mEventID.equalsIgnoreCase("vcde_202202")) && getContext() != null) {
            AccountSettingsTask.INSTANCE.getAccountSettings(null);
        }
    }

    /**
     * Admins refetch the event detail on every resume and recount pending app requests from the
     * file cache; everyone gets the sponsor banner resumed, a fresh chatroom unread count and a
     * recomputed Home tab red dot.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mIsAdmin){
            FetchEventDetailTask.INSTANCE.execute(mEventID);
            refreshPendingAppRequests();
        }
        displaySponsors();
        updateNumUnreadExhibitorChatroomMessages();
        handleHomeTabReddot();
    }

    /**
     * Turns the Home tab red dot on when any badge source on this screen is non-zero, and off
     * otherwise, only when hosted by MainTabsActivity.
     */
    private void handleHomeTabReddot() {
        boolean hasNotifAdditionalResources = updateHasNotifAdditionalResources();
        int myBoothProfileUnReadCommentsNum = EventUtil.getMyBoothProfileUnReadCommentsNum(mEventID);
        int myBoothProfileUnReadLikesNum = EventUtil.getMyBoothProfileUnReadLikesNum(mEventID);
        int promotionalOffersReddotNum = EventUtil.getPromotionalOffersReddotNum(mEventID);
        boolean hasShownPassportContestReddot = EventUtil.getHasShownPassportContestReddot(mEventID);
        Map<String, Object> contestPreviewMap = EventUtil.getPassportContestPreviewInfo(mEventID);
        // A missing or non-"yes" "enabled" value counts as a disabled passport contest.
        String isPassportContestEnabled = ParsingUtil.safeGetStr(contestPreviewMap, "enabled", "no");
        if (getActivity() instanceof MainTabsActivity) {
            MainTabsActivity mainTabsActivity = (MainTabsActivity)getActivity();
            // && binds tighter than ||, so the passport term reads "contest enabled and its red
            // dot not yet shown"; for example 0 unread counts with an enabled, unseen contest
            // still lights the dot.
            if (hasNotifAdditionalResources ||
                mNewAppRequestsCount > 0 ||
                SpeakerSessionsDAO.Companion.getInstance().getTotalUnreadCount(mEventID) > 0 ||
                myBoothProfileUnReadCommentsNum > 0 ||
                myBoothProfileUnReadLikesNum > 0 ||
                promotionalOffersReddotNum > 0 ||
                isPassportContestEnabled.equals("yes") && !hasShownPassportContestReddot ||
                getSessionQAUnreadCountOfMySpeakerSessions() > 0 ||
                mNumUnreadExhibitorInquiryMessages > 0) {
                mainTabsActivity.showReddotForTab(Navigation.NavigationTab.Home.getIndex(), true);
            } else {
                mainTabsActivity.showReddotForTab(Navigation.NavigationTab.Home.getIndex(), false);
            }
        }
    }

    /**
     * Only reads counts; returns true when any feature or shortcut item has a positive BadgeUtil
     * count keyed by its "item" name, and the loops keep going after a hit without changing the
     * result.
     */
    private boolean updateHasNotifAdditionalResources() {
        boolean hasNotif = false;
        for (Map<String, Object> item: mFeatureInfoObj) {
            String type = ParsingUtil.safeGetStr(item, "item", "");
            int count = BadgeUtil.get(mEventID, type);
            if (count > 0) {
                hasNotif = true;
            }
        }
        for (Map<String, Object> item: mShortcutInfoObj) {
            String type = ParsingUtil.safeGetStr(item, "item", "");
            int count = BadgeUtil.get(mEventID, type);
            if (count > 0) {
                hasNotif = true;
            }
        }
        return hasNotif;
    }



    /******************************************************************************
     ********************************* Notifications ******************************
     ******************************************************************************/

    /**
     * Subscribe for event detail update: reload if list changes.
     */
    private void subForEventDetailUpdates() {
        // Listens for the event detail fetch result, which can arrive after each
        // FetchEventDetailTask.execute from initData, onResume, retry or swipe refresh.
        IntentFilter iff = new IntentFilter();
        iff.addAction("fetch_event_detail_task_result");
        // In onCreate the fragment is attached, so the context check normally passes; without a
        // context the receiver simply is not registered.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onEventDetailUpdateReceiver, iff);
        }
    }
    private void unSubForEventDetailUpdates(){
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onEventDetailUpdateReceiver);
        }
    }
    /**
     * Applies a fresh or cached event detail response: on success every section list is reparsed
     * and the list is rebuilt, and on failure the backend error is broadcast and the empty or
     * retry screen is refreshed.
     */
    private final BroadcastReceiver onEventDetailUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched case-insensitively, which also guards against other actions
            // reaching this receiver.
            if ("fetch_event_detail_task_result".equalsIgnoreCase(intent.getAction())) {
                boolean success = intent.getBooleanExtra("success", false);
                if (success) {
                    String response = intent.getStringExtra("response");
                    Map<String, Object> responseObj = JSONUtil.mapFromJson(response);
                    // A response marked "cache" = "yes" gives popups a chance here, since the
                    // existing comment notes no update will follow.
                    if(responseObj.containsKey("cache")){
                        if("yes".equals(responseObj.get("cache")) && !mShowPopup){ //cache got, no update. So popup may haven't been shown
                            mShowPopup = displayPopups();
                        }
                    }
                    // Set before parsing so toggleEmptyScreen, run from refreshUI below, hides the
                    // loading and retry views.
                    mLoadLocalSuccess = true;

                    // Each key falls back to an empty list, so a section missing from the response
                    // disappears on the next rebuild.
                    mFeatureInfoObj = ParsingUtil.safeGetArrayMap(responseObj, "list", new ArrayList<>());
                    mBasicInfoObj = ParsingUtil.safeGetMap(responseObj, "info", new HashMap<>());
                    mShortcutInfoObj = ParsingUtil.safeGetArrayMap(responseObj, "shortcuts", new ArrayList<>());
                    mAdminToolObjList = ParsingUtil.safeGetArrayMap(responseObj, "admin", new ArrayList<>());
                    mVolunteerToolObjList = ParsingUtil.safeGetArrayMap(responseObj, "volunteer_hub", new ArrayList<>());
                    mSessionModeratorObj = ParsingUtil.safeGetArrayMap(responseObj, "session_moderator", new ArrayList<>());
                    mSpeakerHubObj = ParsingUtil.safeGetArrayMap(responseObj, "speaker_hub", new ArrayList<>());
                    mExhibitorHubObj = ParsingUtil.safeGetArrayMap(responseObj, "exhibitor_hub", new ArrayList<>());
                    mArtifactHubObj = ParsingUtil.safeGetArrayMap(responseObj, "artifact_hub", new ArrayList<>());
                    mOneToOneMeetingsHub = ParsingUtil.safeGetArrayMap(responseObj, "one_to_one_hub", new ArrayList<>());
                    mSponsorHubObj = ParsingUtil.safeGetArrayMap(responseObj, "sponsor_hub", new ArrayList<>());
                    // valueOf requires the stored string to be exactly "list" or "grid"; any other
                    // value throws IllegalArgumentException. Only the item type in
                    // addAdditionalResources follows a change here; the layout manager set in
                    // initUI stays as it was.
                    mViewTypeAdditionalResources = AdditionalResourcesViewType.valueOf(EventUtil.getAdditionalResourcesViewType(mEventID));

                    // Must run before refreshUI so the admin flags, name and header color used by
                    // rebuildUI come from this response.
                    extractEventInfo();

                    if (getActivity() instanceof MainTabsActivity) {
                        ((MainTabsActivity)getActivity()).reloadToolBarColor();
                    }
                    refreshUI();

                    // Get misc info for this event.  Reloading will be done in eventMiscInfoTaskCallBackFunc()
                    EventMiscInfoTask.execute(mEventID, HomeFragment.this, false);
                    // Loads all floor maps for the event with no callback.
                    FloorMapTask.INSTANCE.getAllFloorMaps(mEventID, null);
                    // Only admins ask the server for app requests; the result recounts
                    // mNewAppRequestsCount and refreshes the list.
                    if (mIsAdmin) {
                        getNewAccessRequestsCount();
                    }
                    // Exhibitors whose private message list has not been loaded yet trigger a
                    // fetch, whose result broadcast recomputes the inquiry and chatroom counts in
                    // onPrivateMessagesUpdateReceiver.
                    if (!mExhibitorHubObj.isEmpty() && !BatchUtil.hasUserLoadMsgList()) {
                        GetPrivateMessageTask.execute();
                    }
                    return;
                }
                // Failure path: shows the backend error through BoostActivity, then refreshUI lets
                // toggleEmptyScreen show the retry block when no local detail exists.
                BoostActivity.broadcastBackendFailure(intent.getStringExtra("RESULT_BE_ERROR_MSG"),
                        intent.getStringExtra("RESULT_BE_ERROR_TYPE"));
                refreshUI();
            }
        }
    };

    /**
     * Speaker session updates only refresh the list; they do not reparse the section lists.
     */
    private void subForSpeakerSessionUpdates() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("get_speaker_sessions_updates_result");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onSpeakerSessionUpdateReceiver, iff);
        }
    }
    private void unSubForSpeakerSessionUpdates(){
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onSpeakerSessionUpdateReceiver);
        }
    }
    /**
     * Refreshes on success so the speaker hub badges read the updated unread counts from
     * SpeakerSessionsDAO.
     */
    private final BroadcastReceiver onSpeakerSessionUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("get_speaker_sessions_updates_result".equals(intent.getAction())) {
                if (intent.getBooleanExtra("success", false)) {
                    refreshUI();
                }
            }
        }
    };

    /**
     * Subscribes to the private message fetch result, which getInitialized exhibitors request from
     * the event detail receiver.
     */
    private void subForPrivateMessagesUpdates() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("get_private_message_task_result");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onPrivateMessagesUpdateReceiver, iff);
        }
    }
    private void unSubForPrivateMessagesUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onPrivateMessagesUpdateReceiver);
        }
    }
    /**
     * Recomputes only what depends on message threads: exhibitor inquiry and chatroom counts,
     * which run on background threads and rebuild later, and a rebuild for the speaker chatroom
     * badge.
     */
    private final BroadcastReceiver onPrivateMessagesUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("get_private_message_task_result".equalsIgnoreCase(intent.getAction())) {
                if (intent.getBooleanExtra("success", false)) {
                    // Both updates return early for users without a booth ID or without a joined
                    // chatroom, so non-exhibitors do no thread work here.
                    if (!mExhibitorHubObj.isEmpty()) {
                        updateNumUnreadInquiriesForExhibitor();
                        updateNumUnreadExhibitorChatroomMessages();
                    }
                    if (!mSpeakerHubObj.isEmpty()) {
                        refreshUI(); // Update the speaker hub unread counts
                    }
                }
            }
        }
    };

    /**
     * The filter is built with its action directly; the receiver still checks the action and a
     * null intent.
     */
    private void subForOneToOneMeetingInviteUpdates() {
        IntentFilter iff = new IntentFilter("fetch_num_pending_invitations");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNumPendingOneToOneMeetingInvitationsUpdateReceiver, iff);
        }
    }
    private void unSubForOneToOneMeetingInviteUpdates(){
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNumPendingOneToOneMeetingInvitationsUpdateReceiver);
        }
    }
    /**
     * Uses rebuildUI rather than refreshUI, so the empty screen and the exhibitor setup popup are
     * left as they are.
     */
    private final BroadcastReceiver onNumPendingOneToOneMeetingInvitationsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "fetch_num_pending_invitations".equalsIgnoreCase(intent.getAction())) {
                // The pending invitation badge is read from EventUtil in addOneToOneMeetingsMenu,
                // so rebuilding is enough to show the new count.
                if (!mOneToOneMeetingsHub.isEmpty()) {
                    rebuildUI(); // Only update when the one-to-one meetings hub is shown.
                }
            }
        }
    };

    /**
     * Subscribes to the bulletin board messages result, which signals when topics may have been
     * added.
     */
    private void subForAllEbbMessageUpdates() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("get_all_ebb_messages_task_result");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onAllEbbMessageUpdateReceiver, iff);
        }
    }
    private void unSubForAllEbbMessageUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onAllEbbMessageUpdateReceiver);
        }
    }
    private final BroadcastReceiver onAllEbbMessageUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("get_all_ebb_messages_task_result".equalsIgnoreCase(intent.getAction())){
                // Only a result with "topics_updated" set reloads topics, and only those not found
                // yet; checkIfShouldShowGetMoreRsvpSheet also loads the hangout topic as its first
                // step.
                if (intent.getBooleanExtra("topics_updated", false)) {
                    if (mHangoutTopic == null) {
                        checkIfShouldShowGetMoreRsvpSheet();
                    }
                    if (mIcebreakerTopic == null) {
                        getIcebreakerTopicFromDB();
                    }
                    if (mSpeakerMeetupTopic == null) {
                        getSpeakerMeetupTopicFromDB();
                    }
                }
            }
        }
    };

    /**
     * The two actions use separate receivers: exhibitor booth updates recompute counts and retry
     * popups, while sponsor booth updates only rebuild.
     */
    private void subForMyBoothUpdates() {
        IntentFilter iff = new IntentFilter("get_my_booth_profile_task_result");
        IntentFilter iff2 = new IntentFilter("get_my_sponsor_booth_complete");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onMyExhibitorBoothUpdateReceiver, iff);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onMySponsorBoothUpdateReceiver, iff2);
        }
    }
    private void unSubForMyBoothUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onMyExhibitorBoothUpdateReceiver);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onMySponsorBoothUpdateReceiver);
        }
    }
    /**
     * After the exhibitor's booth profile is fetched, the unread inquiry count and trivia game are
     * recomputed on background threads, each of which rebuilds again when done; the immediate
     * rebuild shows booth-derived badges from EventUtil at once.
     */
    private final BroadcastReceiver onMyExhibitorBoothUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"get_my_booth_profile_task_result".equalsIgnoreCase(intent.getAction())) {
                return;
            }
            updateNumUnreadInquiriesForExhibitor();
            updateExhibitorTriviaGame();
            // The exhibitor profile setup popup depends on the booth record, which may only now
            // exist locally, so popups are retried below.
            rebuildUI();
            if(!mShowPopup){ // Maybe the event popups haven't been shown, so try again
                mShowPopup = displayPopups();
            }
        }
    };

    // Rebuild UI.
    private final BroadcastReceiver onMySponsorBoothUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"get_my_sponsor_booth_complete".equalsIgnoreCase(intent.getAction())) {
                return;
            } 
            // Sponsor hub items read likes, campaigns and booth ID from EventUtil, so a rebuild
            // picks up the new sponsor booth data.
            rebuildUI();
        }
    };

    /**
     * Subscribes to the broadcast sent when no exhibitor popup applies, which gives the other
     * popups a turn.
     */
    private void subForNoExhibitorPopupUpdates() {
        IntentFilter iff = new IntentFilter();
        iff.addAction("broadcast_no_exhibitor_popup");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNoExhibitorPopupReceiver, iff);
        }
    }
    private void unSubForNoExhibitorPopupUpdates(){
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNoExhibitorPopupReceiver);
        }
    }
    /**
     * Retries the popup chain unless a popup was already shown for this view.
     */
    private final BroadcastReceiver onNoExhibitorPopupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broadcast_no_exhibitor_popup".equalsIgnoreCase(intent.getAction())) {
                if(!mShowPopup){ // Maybe the event popups haven't been shown, so try again
                    mShowPopup = displayPopups();
                }
            }
        }
    };

    /**
     * Subscribes to changes of the stored exhibitor chatroom unread count.
     */
    private void subForExhibitorChatroomUnreadMessageUpdates() {
        IntentFilter iff = new IntentFilter("broadcast_num_unread_exhibitor_chatroom_messages");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNumUnreadExhibitorChatroomMessages, iff);
        }
    }
    private void unSubForExhibitorChatroomUnreadMessageUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNumUnreadExhibitorChatroomMessages);
        }
    }
    /**
     * Rebuilds so addExhibitorMenu rereads the count; users who have not joined the chatroom get
     * it from EventUtil, joined users from mNumUnreadExhibitorChatroomMessages.
     */
    private final BroadcastReceiver onNumUnreadExhibitorChatroomMessages = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"broadcast_num_unread_exhibitor_chatroom_messages".equalsIgnoreCase(intent.getAction())) {
                return;
            }
            // Skipped when the exhibitor hub section is absent, since no item would show the
            // count.
            if (!mExhibitorHubObj.isEmpty()) {
                rebuildUI();
            }
        }
    };

    /**
     * Subscribes to every newly received private message.
     */
    private void subForNewPrivateMessageUpdates() {
        IntentFilter iff = new IntentFilter("broadcast_update_new_msg");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onNewPrivateMessageReceived, iff);
        }
    }
    private void unSubForNewPrivateMessageUpdates() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(onNewPrivateMessageReceived);
        }
    }
    /**
     * Recounts the exhibitor chatroom unread messages when a new message for this event belongs to
     * the chatroom thread.
     */
    private final BroadcastReceiver onNewPrivateMessageReceived = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"broadcast_update_new_msg".equalsIgnoreCase(intent.getAction())) {
                return;
            }
            Message msgObj = intent.getParcelableExtra("message");
            // Messages without a parcelable "message" extra or from another event are ignored.
            if (msgObj == null || !mEventID.equals(msgObj.getEventID())) {
                return;
            }
            if (msgObj.isExhibitorChatroomThreadMessage()) {
                updateNumUnreadExhibitorChatroomMessages();
            }
        }
    };

    /**
     * Subscribes to the finish broadcast of image sharing coachmark pages.
     */
    private void subForImageSharingCoachmarkFinish() {
        IntentFilter iff = new IntentFilter("broadcast_finish");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(imageSharingCoachmarkFinished, iff);
        }
    }
    private void unSubForImageSharingCoachmarkFinish() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(imageSharingCoachmarkFinished);
        }
    }
    /**
     * Hands the intent to onImageSharingCoachmarkFinished, which decides whether to offer the
     * thank-the-organizer popup.
     */
    private final BroadcastReceiver imageSharingCoachmarkFinished = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"broadcast_finish".equalsIgnoreCase(intent.getAction())) {
                return;
            }
            onImageSharingCoachmarkFinished(intent);
        }
    };

    /**
     * After a share from the speaker upcoming-talk promotion or the sponsor hub promotion, fetches
     * and shows the thank-the-organizer popup with the matching source.
     */
    private void onImageSharingCoachmarkFinished(@NonNull Intent intent) {
        // Both extras must be present and the type string non-null; otherwise nothing happens.
        if (!intent.hasExtra("broadcast_extra_type") || intent.getStringExtra("broadcast_extra_type") == null || !intent.hasExtra("broadcast_extra_has_shared")) {
            return;
        }
        boolean hasSharedSomething = intent.getBooleanExtra("broadcast_extra_has_shared", false);
        if (!hasSharedSomething) {
            return;
        }
        // The type string must be the exact name of an ImageSharingCoachmarkViewModel.Type
        // constant.
        String typeStr = intent.getStringExtra("broadcast_extra_type");
        ImageSharingCoachmarkViewModel.Type type;
        try {
            // An unknown name is reported to Crashlytics and otherwise ignored.
            type = ImageSharingCoachmarkViewModel.Type.valueOf(typeStr);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        // Only two coachmark types map to a source; any other type leaves source null and returns
        // below.
        ThankTheOrganizerBottomSheetViewModel.Source source = null;
        switch (type) {
            case SpeakerPromoteUpcomingTalk:
                source = ThankTheOrganizerBottomSheetViewModel.Source.SPEAKER; break;
            case SponsorHubPromote:
                source = ThankTheOrganizerBottomSheetViewModel.Source.SPONSOR; break;
            default:
                break;
        }
        // The popup is added through the parent fragment manager, so the fragment must still be
        // attached with an activity and context.
        if (source == null ||
            getActivity() == null || !isAdded() || isDetached() || getContext() == null) {
            return;
        }
        // Passes "no" as the last argument for every caller of this path.
        ThankOrganizerTask.INSTANCE.fetchAndShowThankOrganizerPopup(mEventID, source, getParentFragmentManager(), "no");
    }



    /******************************************************************************
     ************************************ Popups **********************************
     ******************************************************************************/

    private boolean buildExhibitorProfileSetupPopup() {
        // Opens the exhibitor booth setup screen once per event for exhibitors whose local booth
        // record lacks any of logo, description, slogan, a recorded video or a handout; for
        // example a booth with all text filled in but no handouts still opens it. The two
        // hard-coded event IDs never get it.
        if ("cse25".equalsIgnoreCase(mEventID) || "vcde_202202".equalsIgnoreCase(mEventID)) {
            return false;
        }
        // The stored flag makes this a one-time screen even though refreshUI calls this method on
        // every refresh.
        if (EventUtil.hasShownExhibitorProfileSetup(mEventID)) {
            return false;
        }
        if (!getIsExhibitor()) {
            return false;
        }

        // An empty booth ID means the user has no exhibitor booth for this event yet.
        String boothID = EventUtil.getMyExhibitorBoothID(mEventID);
        if (boothID.isEmpty()) {
            return false;
        }

        // Reads the booth from the local exhibitor database on the calling thread; a booth not
        // saved locally yet returns null and no screen.
        Exhibitor booth = ExhibitorDatabase.Companion.getInstance().exhibitorDAO().getExhibitor(boothID, mEventID);
        if (booth == null) {
            return false;
        }
        // All five checks together: the screen is skipped only when all three texts are non-empty
        // and both lists have at least one entry.
        boolean isLogoEmpty = booth.getLogo().isEmpty();
        boolean isIntroEmpty = booth.getDesc().isEmpty();
        boolean isCTAEmpty = booth.getSlogan().isEmpty();
        boolean hasVideos = booth.getRecordedVideos().size() > 0;
        boolean hasHandouts = booth.getHandouts().size() > 0;
        if (!isLogoEmpty &&
            !isIntroEmpty &&
            !isCTAEmpty &&
            hasVideos &&
            hasHandouts) {
            return false;
        }
        // A finishing activity cannot start the setup screen reliably, so this returns false and
        // leaves the flag unset for a later try.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // The flag is stored only after startActivity, so a skipped attempt above is retried
        // later.
        startActivity(ExhibitorBoothSetupActivity1.Companion.build(activity, mEventID));
        EventUtil.setHasShownExhibitorProfileSetup(mEventID, true);
        return true;
    }

    /**
     * Shows the custom notification permission screen once per event when the permission is not
     * granted yet.
     */
    private boolean buildNotificationPermissionPopup() {
        // Checked first so the permission query is skipped once the screen has been shown for this
        // event.
        if (EventUtil.getHaveShownPushNotificationPermissionPopup(mEventID)) {
            return false;
        }

        // A granted permission returns false without setting the flag, so the screen can still
        // appear later if the permission is revoked.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() ||
            PermissionsUtil.INSTANCE.isNotificationPermissionGranted(getActivity())) {
            return false;
        }
        // Flag stored right after launch, whatever the user then chooses.
        startActivity(CustomNotificationPermissionActivity.Companion.build(getActivity(), mEventID));
        EventUtil.setHaveShownPushNotificationPermissionPopup(mEventID, true);
        return true;
    }

    /**
     * Asks whether the user wants to be visible for networking when the stored event info has
     * "ask_for_visibility" = "yes" and the user has not answered before.
     */
    private boolean buildVisibilityPopup() {
        // Reads the event info record rather than mBasicInfoObj; no record means no dialog.
        EventInfoRecord eventInfoRecord = EventInfoDAO.Companion.getInstance().get(mEventID);
        if (eventInfoRecord == null || getContext() == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return false;
        }

        // The stored basic info is JSON text parsed on every call.
        Map<String, Object> infoObj = JSONUtil.mapFromJson(eventInfoRecord._eventBasicInfo);
        // visibilityDialogDisplayed blocks a second dialog within this fragment, while the
        // GeneralSettingUtil flag, set only when the user saves an answer, blocks it across
        // sessions.
        if (!visibilityDialogDisplayed && "yes".equals(infoObj.get("ask_for_visibility"))) {
            // Because the stored flag is only set when a setting is saved, dismissing every dialog
            // lets the question return on a later launch.
            if (!GeneralSettingUtil.getHasSeenVisibilityDialogs(mEventID)) {
                visibilityDialogDisplayed = true;

                // Show a popup dialog to ask whether or not the user wants to join the networking mode or not
                PopupUtil.showPopupDialog(getActivity(),
                        getString(R.string.join_event_successfully_title),
                        getString(R.string.join_event_successfully_body),
                        getString(R.string.join_event_successfully_yes_btn),
                        getString(R.string.no),
                        (dialog, which) -> {
                            setVisibilitySetting("yes");
                            GeneralSettingUtil.setHasSeenVisibilityDialogs(mEventID, true);
                            dialog.dismiss();
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                            buildWarningNoNetworkingPopup();
                        });
                // Returns true once the dialog is on screen, so displayPopups skips the remaining
                // popups.
                return true;
            }
        }
        return false;
    }
    /**
     * Follow-up when the user declines networking: "continue" saves "no" and stores the answered
     * flag, while cancel moves on to buildShowMeInAttendeeListPopup.
     */
    private void buildWarningNoNetworkingPopup() {
        if (getContext() == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialogs call each other, so declining keeps alternating between this warning and the
        // join dialog until the user picks a button that saves a setting.
        PopupUtil.showPopupDialog(getActivity(),
                getString(R.string.warning_no_networking_title),
                getString(R.string.warning_no_networking_body),
                getString(R.string.continue_btn),
                getString(R.string.warning_no_networking_cancel_btn),
                (dialog, which) -> {
                    setVisibilitySetting("no");
                    GeneralSettingUtil.setHasSeenVisibilityDialogs(mEventID, true);
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    buildShowMeInAttendeeListPopup();
                });
    }
    /**
     * Same texts and buttons as the dialog in buildVisibilityPopup; "yes" saves the setting, "no"
     * returns to the warning.
     */
    private void buildShowMeInAttendeeListPopup() {
        if (getContext() == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Shown as a second chance after the user cancels the no-networking warning.
        PopupUtil.showPopupDialog(getActivity(),
                getString(R.string.join_event_successfully_title),
                getString(R.string.join_event_successfully_body),
                getString(R.string.join_event_successfully_yes_btn),
                getString(R.string.no),
                (dialog, which) -> {
                    setVisibilitySetting("yes");
                    GeneralSettingUtil.setHasSeenVisibilityDialogs(mEventID, true);
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    buildWarningNoNetworkingPopup();
                });
    }

    /**
     * Opens the share-promo coachmark once per event when the event has promo content with a
     * preview URL and a type of "pic" or "video".
     */
    private boolean buildPromoPopup() {
        Activity activity = getActivity();
        // No activity, no promo or an already-shown coachmark ends here without changing any flag.
        if (activity == null || !EventUtil.getEventHasPromo(mEventID) || EventUtil.getHasShownEventPromoCoachmark(mEventID)) {
            return false;
        }

        // An empty preview URL returns false without setting the shown flag, so the check repeats
        // on later tries.
        Map<String, Object> promoContentMap = EventUtil.getEventPromoContent(mEventID);
        String previewUrl = ParsingUtil.safeGetStr(promoContentMap, "preview_url", "");
        if (previewUrl.isEmpty()) {
            return false;
        }
        // Only "pic" and "video" are known; any other type returns false and leaves the flag
        // unset.
        String type = ParsingUtil.safeGetStr(promoContentMap, "type", "");
        ShareEventPromoCoachmarkActivity.Type promoType;
        // For example type "video" maps to VIDEO_PROMO; the promo source passed on is always HOME
        // from this screen.
        switch (type) {
            case "pic": promoType = ShareEventPromoCoachmarkActivity.Type.IMAGE_PROMO; break;
            case "video": promoType = ShareEventPromoCoachmarkActivity.Type.VIDEO_PROMO; break;
            default: return false;
        }
        // The flag is set only after the activity is started.
        startActivity(ShareEventPromoCoachmarkActivity.build(activity,
                mEventID, previewUrl, promoType, ShareTrackingTask.PromoSource.HOME));
        EventUtil.setHasShownEventPromoCoachmark(mEventID, true);
        return true;
    }

    /**
     * Shows the app survey dialog once, when it is due, has not been shown and is enabled for this
     * event.
     */
    private boolean buildSurveyPopup() {
        if (getContext() == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        // The shown flag set below is not tied to an event ID, unlike most other popup flags here.
        if (EventUtil.shouldShowIxsarenSurveyDialog() && !EventUtil.hasShownIxsarenSurveyDialog() && EventUtil.getSurveyPopupEnabled(mEventID)) {
            // Prevent admin interference
            if (Util.amISuperUser()) {
                return false;
            }
            // Super users return false above without the flag being set, so the dialog can still
            // appear for other accounts on the same device.
            PopupUtil.showIxsarenSurveyPopupDialog("main", getContext());
            EventUtil.setHasShownIxsarenSurveyDialog();
            return true;
        }
        return false;
    }
    /**
     * Shows the survey reminder bottom sheet once per event when a reminder message exists.
     */
    private boolean buildSurveyReminderPopup() {
        String message = EventUtil.getSurveyReminderMessage(mEventID);
        // An empty message means no reminder is configured.
        if (message.isEmpty() || EventUtil.getHasShownSurveyReminder(mEventID)) {
            return false;
        }

        // The child fragment manager needs the fragment to be added; otherwise false is returned
        // without setting the flag.
        if (isAdded()) {
            SurveyReminderBottomSheet sheet = SurveyReminderBottomSheet.Companion.build(mEventID, message);
            // commitAllowingStateLoss lets the sheet be added even after the activity state has
            // been saved, at the cost of losing it on restore.
            getChildFragmentManager().beginTransaction().add(sheet, "SurveyReminderBottomSheet").commitAllowingStateLoss();
            EventUtil.setHasShownSurveyReminder(mEventID, true);
            return true;
        }
        return false;
    }
    /**
     * Shows the speaker badge or the attendance badge sharing page when EventUtil says a badge
     * popup is due.
     */
    private boolean buildBadgePopup() {
        Activity activity = getActivity();
        // No shown flag is written here; whether it appears again depends only on
        // EventUtil.getShouldShowBadgePopup.
        if (activity == null || !EventUtil.getShouldShowBadgePopup(mEventID)) {
            return false;
        }
        // Speakers get the speaker badge and everyone else the attendance badge; the "from button
        // click" flag is set to false because this opening is automatic.
        if (EventUtil.getIsSpeaker(mEventID)) {
            EventUtil.setIsViralSharingSpeakerBadgePopupFromBtnClick(mEventID, false);
            ImageSharingCoachmarkService.Companion.showPopupPage(activity, false, ImageSharingCoachmarkViewModel.Type.SpeakerBadge, mEventID);
        } else {
            EventUtil.setIsViralSharingAttendanceBadgePopupFromBtnClick(mEventID, false);
            ImageSharingCoachmarkService.Companion.showPopupPage(activity, false, ImageSharingCoachmarkViewModel.Type.AttendanceBadge, mEventID);
        }
        // Returns true whenever an activity exists and the popup is due.
        return true;
    }

    // Display the event popups, stopping at the first one that is shown.

    private boolean displayPopups(){
        // The || chain stops at the first builder that returns true, so the order sets priority;
        // for example, with no pending booth setup and notifications granted, the visibility
        // dialog is tried next. Callers store the result in mShowPopup, so once one popup appears
        // the chain is not retried for this view.
        return buildExhibitorProfileSetupPopup() ||
               buildNotificationPermissionPopup() ||
               buildVisibilityPopup() || // check whether network visibility is set
               buildPromoPopup() || // check whether to show promo popup (pic/video) or not
               buildSurveyPopup() ||
               buildSurveyReminderPopup() ||
               buildBadgePopup();
    }

    /**
     * Shows the rotating sponsor banner in mComponentBanner, which initUI must have set before
     * this runs from onResume.
     */
    private void displaySponsors() {
        // Without an activity the banner area is hidden and the existing banner, if any, is kept.
        if (getActivity() == null) {
            mComponentBanner.setVisibility(View.GONE);
            return;
        }

        // Reuse the existing banner when it has no update
        if (mSponsorBanner != null && !mSponsorBanner.hasUpdate()) {
            // only resume, if the timer was stopped before
            if (mSponsorBanner.getBannerTimer() == null) {
                mSponsorBanner.resumeTimer(mComponentBanner);
            }
        } else {
            // Otherwise cancel the old timer and create the banner again
            if (mSponsorBanner != null) {
                // The old timer is stopped before the banner is replaced so two timers never drive
                // the same layout.
                mSponsorBanner.cancelTimer();
            }
            // A new banner is built for the Home banner type and starts its own rotation.
            mSponsorBanner = new SponsorBanner(getActivity(), mEventID, mComponentBanner, SponsorBanner.BannerType.Home);
        }
    }

    /**
     * Saves the networking visibility choice ("yes" or "no") on the server.
     */
    private void setVisibilitySetting(@NonNull String visibilitySetting) {
        SaveVisibilitySettingTask.INSTANCE.setVisibilitySetting(visibilitySetting, new SaveVisibilitySettingTask.Callback() {
            @Override
            public void onFailure(@Nullable String errorMessage, @Nullable String errorType) {
                // A failure shows a fixed message through the backend failure broadcast, keeping
                // the server error type.
                BoostActivity.broadcastBackendFailure("Could not save profile update. Please visit your settings to retry.",
                        errorType);
            }

            // Success needs no action; the dialog handler has already stored that the question was
            // answered.
            @Override
            public void onSuccess(@NonNull Map<String, ?> responseObj) {

            }
        });
    }


    /******************************************************************************
     ******************************** Standard Functions **************************
     ******************************************************************************/

    @Override
    public void onPause() {
        // Stopping the timer here leaves getBannerTimer null, which is what displaySponsors checks
        // on the next resume to restart it.
        if (mSponsorBanner != null) {
            mSponsorBanner.cancelTimer();
        }
        super.onPause();
    }

    /**
     * Adds the event menu with the switch-event action, unless the user signed in with a temporary
     * TFA code.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Users who signed in with a temporary TFA code get no event options here.
        if (EventUtil.getUsedTemporaryTfaCode()) {
            return;
        }
        // Inflated only past the TFA check above, so those users get no event options at all.
        inflater.inflate(R.menu.event_main_menu, menu); // Display switch event, etc.
        MenuItem switchItem = menu.findItem(R.id.action_switch_event);
        // Compares two stored timestamps as integers; for example seen "100" and latest "120"
        // gives the layout with a red dot, while equal values give the plain one.
        if (ParsingUtil.stringToInt(EventUtil.getSeenEventListingCreateTs()) < 
            ParsingUtil.stringToInt(EventUtil.getLatestEventListingCreateTs())) {
            switchItem.setActionView(R.layout.switch_event_layout_with_reddot); // There is a newer event listing that the user has not seen yet
        } else {
            switchItem.setActionView(R.layout.switch_event_layout);
        }
        // A custom action view does not pass its clicks to onOptionsItemSelected, so the click
        // listener is set on the view itself.
        switchItem.getActionView().setOnClickListener(view -> {
            if (getContext() == null) {
                return;
            }
            startActivity(MyEventsListActivity.Companion.build(getContext(), MyEventsListActivity.EventsListType.ExploreEventsList));
            Tracking.GATrackEventHome("click_switch_event", mEventID);
        });
    }

    /**
     * Enables the options menu and sets the page title when the activity is a ToolbarActivity.
     */
    private void initActionBar() {
        setHasOptionsMenu(true); // Necessary for the options menu in oncreateOptionsMenu
        FragmentActivity activity = getActivity();
        // Activities of other types keep their own title.
        if(activity instanceof ToolbarActivity){
            ((ToolbarActivity)activity).setPageTitle(getString(R.string.title_event_home));
        }
    }

    /**
     * Loads the event ID and the locally stored event detail, requests a fresh copy, and starts
     * the background loads that feed badges and topics.
     */
    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments the event ID stays empty and none of the loads below start.
        if (arguments == null) {
            return;
        }
        // A missing EVENT_ID gives an empty ID, which later lookups treat like an unknown event.
        mEventID = arguments.getString(EVENT_ID, "");
        // Reads the stored event detail JSON; the null check below means nothing is stored yet.
        Map<String, Object> responseObj = JSONUtil.mapFromJson(EventDetailDAO.getInstance().getEventDetail(mEventID));
        // A null result leaves the section lists empty and mLoadLocalSuccess false, so
        // toggleEmptyScreen shows the progress bar or the retry block.
        if (responseObj != null) {
            mLoadLocalSuccess = true;

            mBasicInfoObj = ParsingUtil.safeGetMap(responseObj, "info", new HashMap<>());
            mShortcutInfoObj = ParsingUtil.safeGetArrayMap(responseObj, "shortcuts", new ArrayList<>());
            mFeatureInfoObj = ParsingUtil.safeGetArrayMap(responseObj, "list", new ArrayList<>());
            mAdminToolObjList = ParsingUtil.safeGetArrayMap(responseObj, "admin", new ArrayList<>());
            mVolunteerToolObjList = ParsingUtil.safeGetArrayMap(responseObj, "volunteer_hub", new ArrayList<>());
            mSessionModeratorObj = ParsingUtil.safeGetArrayMap(responseObj, "session_moderator", new ArrayList<>());
            mSpeakerHubObj = ParsingUtil.safeGetArrayMap(responseObj, "speaker_hub", new ArrayList<>());
            mExhibitorHubObj = ParsingUtil.safeGetArrayMap(responseObj, "exhibitor_hub", new ArrayList<>());
            mArtifactHubObj = ParsingUtil.safeGetArrayMap(responseObj, "artifact_hub", new ArrayList<>());
            mOneToOneMeetingsHub = ParsingUtil.safeGetArrayMap(responseObj, "one_to_one_hub", new ArrayList<>());
            mSponsorHubObj = ParsingUtil.safeGetArrayMap(responseObj, "sponsor_hub", new ArrayList<>());

            extractEventInfo();
        } else {
            mLoadLocalSuccess = false;
        }
        // Read even without local detail so initUI can choose grid or list; the stored string must
        // match an enum constant name exactly or valueOf throws.
        mViewTypeAdditionalResources = AdditionalResourcesViewType.valueOf(EventUtil.getAdditionalResourcesViewType(mEventID));

        // Request the latest version of this event in case of anything is updated
        FetchEventDetailTask.INSTANCE.execute(mEventID);

        // The image decryption key is requested only when none is stored for a non-empty event ID.
        if (!mEventID.isEmpty() && EventUtil.getImageDecryptionKey(mEventID).isEmpty()) {
            S3FileTask.INSTANCE.getDecryptionKeyForEvent(mEventID, null);
        }

        // Each load below finishes later; the ones that change badges call rebuildUI when they are
        // done.
        fetchSessionPollData();
        checkIfShouldShowGetMoreRsvpSheet();
        updateExhibitorRelatedData();
        getIcebreakerTopicFromDB();
        getSpeakerMeetupTopicFromDB();

        // Resets the popup flag for the new view so the next cache or misc-info result can try the
        // popups again.
        mShowPopup = false;
    }

    /**
     * Recomputes the three exhibitor values, each on its own background thread that rebuilds the
     * list when done.
     */
    private void updateExhibitorRelatedData() {
        updateNumUnreadInquiriesForExhibitor();
        updateNumUnreadExhibitorChatroomMessages();
        updateExhibitorTriviaGame();
    }

    /**
     * Sums the unread counts of the message threads that belong to inquiries for the user's booth
     * and stores the total for the exhibitor profile badge.
     */
    private void updateNumUnreadInquiriesForExhibitor() {
        String boothID = EventUtil.getMyExhibitorBoothID(mEventID);
        if (boothID.isEmpty()) {
            return;
        }
        // The message database is read off the UI thread; the count is written to the field from
        // this thread and the list is rebuilt on the UI thread afterwards.
        new Thread(() -> {
            int unreadMsgCount = 0;
            List<Message> threads = (new MessageDataSource()).getThreadList();
            for (Message thread : threads) {
                // A thread counts as an inquiry to this booth only when its server thread ID both
                // starts with "exhibitors." plus the booth ID and ends with the chat domain suffix
                // that BoothInquiryUtil gives inquiry threads.
                if (thread.getMessageServerThreadId().endsWith("@group.ixsaren.com") &&
                    thread.getMessageServerThreadId().startsWith("exhibitors." + boothID)) { // Inquiry thread of my booth
                    unreadMsgCount += thread.getUnreadCount();
                }
            }
            // For example two inquiry threads with 3 and 2 unread messages give 5, which
            // addExhibitorMenu adds to unread comments and likes.
            mNumUnreadExhibitorInquiryMessages = unreadMsgCount;

            // If the fragment has lost its activity by now the stored count is kept but no rebuild
            // runs.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // rebuildUI touches views and the adapter, so it is posted to the UI thread.
            activity.runOnUiThread(this::rebuildUI);
        }).start();
    }

    /**
     * Only exhibitors who have joined the exhibitor chatroom count its unread messages from the
     * local thread.
     */
    private void updateNumUnreadExhibitorChatroomMessages() {
        if (!getIsExhibitor() || !EventUtil.getHasJoinedExhibitorChatroom(mEventID)) {
            return;
        }
        // The chatroom's server thread ID is derived from the event ID, then its unread count is
        // read on a background thread.
        new Thread(() -> {
            mNumUnreadExhibitorChatroomMessages = (new MessageDataSource()).getThreadUnreadMsgCountByServerThread(ActivityChatThread.generateExhibitorChatRoomServerThreadID(mEventID));
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(this::rebuildUI);
        }).start();
    }

    /**
     * Loads the exhibitor's trivia game and, the first time it has any attendee, turns on the
     * trivia red dot.
     */
    private void updateExhibitorTriviaGame() {
        if (!getIsExhibitor()) {
            return;
        }
        // Runs off the UI thread because the game comes from the exhibitor database.
        new Thread(() -> {
            mExhibitorTriviaGame = ExhibitorDatabase.Companion.getInstance().exhibitorTriviaGameDAO().getMyTriviaGame(mEventID);
            // The "first attendee" flag is stored together with the red dot, so this happens once
            // per event; for example a count going from 0 to 1 sets both, and later counts change
            // nothing.
            if (mExhibitorTriviaGame != null &&
                mExhibitorTriviaGame.getCountAttendees() > 0 &&
                !EventUtil.getHaveShownExhibitorTriviaRedDotForFirstAttendee(mEventID)) {
                    EventUtil.setShouldShowExhibitorTriviaRedDot(mEventID, true);
                    EventUtil.setHaveShownExhibitorTriviaRedDotForFirstAttendee(mEventID, true);
            }

            // Rebuilds so the trivia title, tag and badge read the new game.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(this::rebuildUI);
        }).start();
    }

    /**
     * Stores the unread organizer message count in EventUtil, where addExhibitorMenu reads it,
     * then rebuilds.
     */
    private void updateNumUnreadOrganizerMessages() {
        if (!getIsExhibitor()) {
            return;
        }
        new Thread(() -> {
            // Counted from the exhibitor database on a background thread.
            int numUnreadMessages = ExhibitorDatabase.Companion.getInstance().exhibitorOrganizerMessageDAO().getUnreadMessageCount(mEventID);
            EventUtil.setOrganizerMessagesUnreadCount(mEventID, numUnreadMessages);

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(this::rebuildUI);
        }).start();
    }

    // Load the icebreaker topic
    private void getIcebreakerTopicFromDB() {
        // Takes the first topic of type "icebreaker"; no rebuild follows because only the tap
        // handler reads the field.
        new Thread(() -> {
            List<Topic> topics;
            if (mIcebreakerTopic == null) {
                topics = TopicDAO.getInstance().select(mEventID, null, "icebreaker");
                if (!topics.isEmpty()) {
                    mIcebreakerTopic = topics.get(0);
                }
            }
        }).start();
    }

    /**
     * Takes the first topic of type "speaker_meetup" for the speaker meetup item; nothing is
     * rebuilt.
     */
    private void getSpeakerMeetupTopicFromDB() {
        new Thread(() -> {
            List<Topic> topics;
            if (mSpeakerMeetupTopic == null) {
                topics = TopicDAO.getInstance().select(mEventID, null, "speaker_meetup");
                if (!topics.isEmpty()) {
                    mSpeakerMeetupTopic = topics.get(0);
                }
            }
        }).start();
    }

    // Load the event meetup topic. In case the topic was not loaded yet, we will load it from DB
    @Nullable
    private Topic getHangoutTopicFromDBIfNeeded() {
        // Runs a database query on the calling thread when the topic is not cached, so it is only
        // called from the background thread in checkIfShouldShowGetMoreRsvpSheet.
        if (mHangoutTopic != null) {
            return mHangoutTopic;
        }
        // The first topic of type "hangout" becomes the cached meetup topic.
        List<Topic> topics = TopicDAO.getInstance().select(mEventID, null, "hangout");
        if(topics.isEmpty() ){
            return null;
        }
        mHangoutTopic = topics.get(0);
        return mHangoutTopic;
    }

    /**
     * Decides whether tapping a meetup item shows the get-more-RSVP sheet instead of the meetup
     * chooser.
     */
    private void checkIfShouldShowGetMoreRsvpSheet() {
        // Runs on a background thread because every step reads the local database.
        new Thread(() -> {
            // if meetup topic was not found in DB, there is nothing to check
            if (getHangoutTopicFromDBIfNeeded() == null) {
                return;
            }

            // Admins are read from EventUtil, not from mIsAdmin, so this works before the event
            // detail is parsed.
            boolean userIsAdmin = EventUtil.getIsAdmin(mEventID);

            // if user is organizer, his/her RSVP will not be calculated
            if (userIsAdmin) {
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }

            // Only consider users with at least two of their own messages in the hangout topic.
            List<String> myMessageIDs = TopicMessageDAO.getInstance().getMyMessageIDsOfTopicWithSpecialType(mHangoutTopic.getID(), "hangout");
            // For example one message gives false; two or more continue to the RSVP check.
            if (myMessageIDs.size() < 2) {
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }

            // We fail the process if we found one topic message that already has enough RSVPs
            List<TopicMessageInteractions> listOfInteractions = TopicMessageInteractionsDAO.getInstance().select(myMessageIDs);
            // A missing "going" interaction is treated as an empty one, which counts as zero.
            for (TopicMessageInteractions interaction : listOfInteractions) {
                NamedInteraction goingInteraction = ParsingUtil.safeGet(interaction.getNamedInteractions().get("going"), new NamedInteraction());
                int numberOfGoings = goingInteraction.getUsersList().size();
                // For example going counts of 1, 0 and 3 keep looking; a single message with 4 or
                // more sets false.
                if (numberOfGoings >= 4) {
                    mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                    return;
                }
            }

            // Reached only when the user has at least two hangout messages and each has at most
            // three "going" users.
            mShouldDisplayMeetupGetMoreRsvpBottomSheet = true;

        }).start();
    }

    /**
     * Fetches the session polls for the event with an empty second argument.
     */
    private void fetchSessionPollData() {
        // The callback runs after the fragment may have lost its view; rebuildUI returns early
        // when there is no context.
        SessionPoll.INSTANCE.getPolls(mEventID, "", new SessionPoll.Callback() {
            @Override
            public void onSuccess(@NotNull Map<String, ?> result) {
                // Rebuilding updates the poll-based speaker hub badges computed in
                // getTotalUnseenPollResponsesCount.
                rebuildUI();
            }
            @Override
            public void onFailure(@Nullable String errorMessage, @Nullable String errorType) {
            }
        });
    }


    // Extracts the event level information, such as roles.
    private void extractEventInfo(){
        // The roles are updated only when "is_admin" is present, so a response without it keeps
        // the previous admin and check-in admin flags.
        if(mBasicInfoObj.containsKey("is_admin")) {
            mIsAdmin = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mBasicInfoObj, "is_admin", "no"));
            mIsCheckinAdmin = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mBasicInfoObj, "is_checkin_admin", "no"));
            // The options menu is rebuilt because the roles may have changed.
            if(getActivity() != null) {
                getActivity().invalidateOptionsMenu(); // Refresh the options menu for the updated roles
            }
        }
        // Name and color are always overwritten; a missing key gives an empty string, and
        // getEventHeaderColor then falls back to the default blue.
        mEventName = ParsingUtil.safeGetStr(mBasicInfoObj, "title", "");
        mEventHeaderColor = ParsingUtil.safeGetStr(mBasicInfoObj, "brand_header", "");
    }

    // Initializes the UI elements and sets up interactions.
    private void initUI(@NonNull View v) {
        // Without a context none of the views are found, which leaves the view fields unset.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Number of grid columns, taken from an integer resource so it can differ per screen
        // configuration.
        int entireSpanSize = getResources().getInteger(R.integer.event_features_grid_nb_cols);

        // The adapter receives mItems itself, so later changes to the list show after
        // notifyDataSetChanged.
        mAdapter = new HomeAdapter(context, getLayoutInflater(), this, mItems, getChildFragmentManager(), mEventID, getIsPlayServicesAvailable());
        mRecyclerView = v.findViewById(R.id.recycler_view);
        // The layout manager is chosen once per view, from the view type loaded in initData.
        if(mViewTypeAdditionalResources == AdditionalResourcesViewType.grid) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), entireSpanSize);
            mRecyclerView.setLayoutManager(layoutManager);
            // Grid items take one column and every other item type takes the full row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions outside the list take the full row instead of failing on get.
                    if(position < 0 || position >= mItems.size()) {
                        return entireSpanSize;
                    }
                    HomeAdapterItem item = mItems.get(position);
                    // For example with 4 columns, four consecutive grid items share one row while
                    // a section title fills a row alone.
                    if (item.getType().equals(HomeAdapterItem.Type.GRID_ITEM)) {
                        return 1; // meaning each item takes 1/entireSpanSize horizontal space.
                    } else {
                        return entireSpanSize;
                    }
                }
            });
        } else {
            // In list mode each item takes its own row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // The adapter is attached before refreshUI below fills mItems.
        mRecyclerView.setAdapter(mAdapter);
        // The banner container that displaySponsors fills.
        mComponentBanner = v.findViewById(R.id.banner_layout_view);
        mLoadingBackground = v.findViewById(R.id.loading_bg);
        mProgressBar = v.findViewById(R.id.progress_bar);
        mRetryInstructions = v.findViewById(R.id.ll_empty);

        // Retry refetches the event detail and updates the empty screen at once, so it can switch
        // from the retry block to the progress bar while the fetch is running.
        v.findViewById(R.id.tv_retry).setOnClickListener(view -> {
            FetchEventDetailTask.INSTANCE.execute(mEventID);
            toggleEmptyScreen();
        });
        
        // Pull-to-refresh only requests a new fetch; the list updates when the result broadcast
        // arrives.
        SwipeRefreshLayout swipeLayout = v.findViewById(R.id.swipeRefreshLayout);
        swipeLayout.setOnRefreshListener(() -> {
            FetchEventDetailTask.INSTANCE.execute(mEventID);
            // The refresh spinner is stopped right away instead of waiting for the result.
            swipeLayout.setRefreshing(false);
        });

        refreshUI();
    }

    /**
     * Rebuilds the list, updates the empty screen, and tries the exhibitor profile setup popup on
     * every refresh.
     */
    private void refreshUI() {
        // Both checks are needed because refreshUI is also reached from callbacks and receivers
        // after the fragment is detached.
        if (getContext() == null || !isAdded()) {
            return;
        }
        rebuildUI();
        toggleEmptyScreen();
        // This call does not go through displayPopups and ignores mShowPopup; its own stored flag
        // keeps it to one showing.
        buildExhibitorProfileSetupPopup(); // Show the exhibitor profile setup popup whenever it is still pending.
    }

    /**
     * The user counts as an exhibitor when any sub-section of the exhibitor hub lists an item
     * named "exhibitor_profile", compared ignoring case.
     */
    private boolean getIsExhibitor() {
        // Each entry of the exhibitor hub is a sub-section with its own "items" list, so both
        // levels are searched.
        for (Map<String, Object> menu : mExhibitorHubObj) {
            List<Map<String, Object>> items = ParsingUtil.safeGetArrayMap(menu, "items", new ArrayList<>());
            for (Map<String, Object> item : items) {
                String itemName = ParsingUtil.safeGetStr(item, "item", "");
                if (itemName.equalsIgnoreCase("exhibitor_profile")) {
                    return true;
                }
            }
        }
        return false;
    }

    // Control whether to show empty screen or not.
    private void toggleEmptyScreen() {
        // Everything is hidden first, then at most one state is shown again.
        mLoadingBackground.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mRetryInstructions.setVisibility(View.GONE);

        // Check if this event is loading
        Map<String, Boolean> runningEvents = FetchEventDetailTask.INSTANCE.isExecutingForEvent();
        // The task reports running fetches per event ID; an event without an entry counts as not
        // loading.
        boolean isLoading = runningEvents.containsKey(mEventID) ? runningEvents.get(mEventID) : false;
        // Only a screen without any loaded detail shows a state: loading gives the progress bar,
        // not loading gives the retry block; with local data both stay hidden.
        if (!mLoadLocalSuccess && isLoading) {
            mLoadingBackground.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (!mLoadLocalSuccess) {
            mLoadingBackground.setVisibility(View.VISIBLE);
            mRetryInstructions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the whole list from the current fields; the call order below is the order of
     * sections on screen.
     */
    private void rebuildUI() {
        if (getContext() == null) {
            return;
        }

        // Clearing first means every section is rebuilt from scratch, so no stale item from a
        // hidden section remains.
        mItems.clear();
        if (getContext() != null) {
            // Computed once and passed to every section as the icon tint.
            @ColorInt int eventHeaderColor = getEventHeaderColor();

            // Order: header, admin, volunteer, session moderator, speaker, exhibitor, sponsor,
            // artifact, one-to-one meetings, shortcuts, additional resources, footer.
            addHeader();
            addAdminMenu(eventHeaderColor);
            addVolunteerMenu(eventHeaderColor);
            addSessionModeratorMenu(eventHeaderColor);
            addSpeakerHubMenu(eventHeaderColor);
            addExhibitorMenu(eventHeaderColor);
            addSponsorMenu(eventHeaderColor);
            addArtifactMenu(eventHeaderColor);
            addOneToOneMeetingsMenu(eventHeaderColor);
            addQuickShortcuts(eventHeaderColor);
            addAdditionalResources(eventHeaderColor);
            addFooter();

            // The adapter is null when the view was never initialised.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds the header item, then an empty spacer when the event has no map location.
     */
    private void addHeader() {
        Map<String, Object> data = mBasicInfoObj;
        // The extra keys are written into mBasicInfoObj itself, so they stay in the map until the
        // next reparse.
        data.put("view_as_attendee", mViewAsAttendee);
        data.put("is_hybrid", EventUtil.isHybridEvent(mEventID));
        data.put("show_local_time", EventUtil.getHybridEventShouldShowLocalTime(mEventID));

        // The header item and the footer item share the same data map.
        HomeAdapterItem item = new HomeAdapterItem(HomeAdapterItem.Type.HEADER, data);
        mItems.add(item);

        // Add an empty line if there's no map
        Map<String, Object> gps = ParsingUtil.safeGetMap(data, "gps", new HashMap<>());
        // Missing coordinates default to "0.0"; a value that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        double latitude = Double.parseDouble(ParsingUtil.safeGetStr(gps, "latitude", "0.0"));
        double longitude = Double.parseDouble(ParsingUtil.safeGetStr(gps, "longitude", "0.0"));
        // Both coordinates at zero mean no map, so an empty spacer row is added; for example
        // latitude 0.0 with longitude 10.5 still counts as a map.
        if (latitude == 0 && longitude == 0) {
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
        }
    }

    /**
     * Shows admin tools to admins and check-in admins unless they switched to viewing as an
     * attendee.
     */
    private void addAdminMenu(@ColorInt int tintColor) {
        // In attendee view the whole admin section is hidden; onGoBackAdminViewClicked turns it
        // back on.
        if (mViewAsAttendee) {
            return;
        }
        // Either admin role is enough, but an empty admin list hides the section.
        if (!(mIsAdmin || mIsCheckinAdmin) || mAdminToolObjList.isEmpty()) {
            return;
        }

        // The section title carries an option that onSectionTitleOptionClicked handles to switch
        // to attendee view.
        Map<String, Object> headerData = new HashMap<>();
        headerData.put("label", getString(R.string.admin_tools));
        headerData.put("option_type", "view_as_attendee");
        headerData.put("option", getString(R.string.view_as_attendee));
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

        // The header is added before the loop, so it shows even if every item is filtered out.
        for (Map<String, Object> feature: mAdminToolObjList) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            // "item" falls back to "type", and only names with an icon in BRAND_ICON_RES_MAP are
            // shown; unknown names are skipped.
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            // Get the number of new App Requests
            if (type.equals("app_requests")) {
                // The badge keys are set only while the count is positive.
                if (mNewAppRequestsCount > 0) {
                    feature.put("notif_badge", true);
                    feature.put("notif_badge_count", mNewAppRequestsCount);
                }
            }
            // The announcement feature's title is stored for other screens to use as its name.
            if (type.equals("announcement")) {
                String title = ParsingUtil.safeGetStr(feature, "title", ""); // e.g. Announcements
                EventUtil.setAnnouncementsFeatureName(mEventID, title);
            }
            // The tint is written into the feature map, which is also what the item holds.
            feature.put("icon_tint", tintColor);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        // An empty row closes each section as a spacer.
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Shows the event assistant tools whenever the volunteer list has entries, with no role check.
     */
    private void addVolunteerMenu(@ColorInt int tintColor) {
        if (mVolunteerToolObjList.isEmpty()) {
            return;
        }

        Map<String, Object> headerData = new HashMap<>();
        headerData.put("label", getString(R.string.event_assistant_tools));
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

        // Same filter as the admin menu: names without an icon are skipped.
        for (Map<String, Object> feature : mVolunteerToolObjList) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            feature.put("icon_tint", tintColor);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Shows the session moderator tools, adding the section title only when at least one item has
     * a known icon.
     */
    private void addSessionModeratorMenu(@ColorInt int tintColor) {
        if(mSessionModeratorObj.isEmpty()){
            return;
        }

        // The title data is built first but added only after the filter, unlike the admin and
        // speaker sections which always add it.
        Map<String, Object> data = new HashMap<>();
        data.put("label", getString(R.string.home_sessionModerator));

        // Items are collected separately so an all-unknown list adds nothing at all.
        List<HomeAdapterItem> sectionItems = new ArrayList<>();
        for (Map<String, Object> feature: mSessionModeratorObj) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            feature.put("icon_tint", tintColor);
            sectionItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        // The title, its items and the spacer are added together.
        if (!sectionItems.isEmpty()) {
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, data));
            mItems.addAll(sectionItems);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
        }
    }

    /**
     * Shows the speaker hub, computing each badge from the local databases on the UI thread.
     */
    private void addSpeakerHubMenu(@ColorInt int tintColor) {
        if (mSpeakerHubObj.isEmpty()) {
            return;
        }

        Map<String, Object> headerData = new HashMap<>();
        headerData.put("label", getString(R.string.home_speakerHub_header_title));
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

        for (Map<String, Object> feature : mSpeakerHubObj) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            // Only four item names get badges; others keep whatever the feature map already holds.
            switch (item) {
                case "speaker_sessions":
                    // Sessions badge = session unread count + unread Q&A questions + unseen poll
                    // responses; for example 2 + 3 + 1 gives 6.
                    int totalUnreadCount = SpeakerSessionsDAO.Companion.getInstance().getTotalUnreadCount(mEventID);
                    totalUnreadCount += getSessionQAUnreadCountOfMySpeakerSessions();
                    totalUnreadCount += getTotalUnseenPollResponsesCount();
                    feature.put("notif_badge", totalUnreadCount > 0);
                    feature.put("notif_badge_count", totalUnreadCount);
                    break;
                case "speaker_polls":
                    // Poll badge uses the same unseen count that is part of the sessions badge.
                    int totalUnseen = getTotalUnseenPollResponsesCount();
                    feature.put("notif_badge", totalUnseen > 0);
                    feature.put("notif_badge_count", totalUnseen);
                    break;
                case "speaker_session_qa":
                    int numUnreadSessionQAMessages = getSessionQAUnreadCountOfMySpeakerSessions();
                    feature.put("notif_badge", numUnreadSessionQAMessages > 0);
                    feature.put("notif_badge_count", numUnreadSessionQAMessages);
                    break;
                case "speaker_chatroom":
                    // The speaker chatroom's server thread ID is derived from the event ID and its
                    // unread count read from the message database.
                    String serverThreadID = ActivityChatThread.generateSpeakerChatRoomServerThreadID(mEventID);
                    int unreadMsgCount = (new MessageDataSource()).getThreadUnreadMsgCountByServerThread(serverThreadID);
                    feature.put("notif_badge", unreadMsgCount > 0);
                    feature.put("notif_badge_count", unreadMsgCount);
                    break;
            }
            // The tint is set for every shown item, with or without a badge.
            feature.put("icon_tint", tintColor);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Counts poll responses that speakers have not seen yet: a total minus the responses already
     * read in each of their sessions.
     */
    private int getTotalUnseenPollResponsesCount() {
        SpeakerSessionsDAO speakerSessionsDAO = SpeakerSessionsDAO.Companion.getInstance();

        // Only sessions where the user is a speaker are considered.
        List<String> sessionIDs = speakerSessionsDAO.getSpeakerSessionIDs(mEventID);

        // Read interactions for those sessions; each one holds how many responses were already
        // read.
        List<SessionPollInteraction> interactions = SessionPollInteractionDAO.Companion.getInstance().getByEventAndSessions(mEventID, sessionIDs);
        int totalUnseen;
        // Admins start from all poll responses of the speaker sessions, others from the number of
        // visible results.
        if (EventUtil.getIsAdmin(mEventID)) {
            totalUnseen = speakerSessionsDAO.getTotalPollResponsesCount(mEventID);
        } else {
            totalUnseen = SessionPollDAO.Companion.getInstance().getVisibleResultsCount(mEventID, sessionIDs);
        }

        // For example a total of 10 with read counts 4 and 3 gives 3.
        for (SessionPollInteraction interaction : interactions) {
            totalUnseen -= interaction.getReadResponseCount();
        }
        return totalUnseen;
    }

    /**
     * Counts unread session Q&A questions that belong to a session where the user is a speaker.
     */
    private int getSessionQAUnreadCountOfMySpeakerSessions() {
        List<String> speakerSessionIDs = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessionIDs(mEventID);
        // All unread Q&A questions of the event are loaded, then filtered by session ID below.
        List<TopicMessage> unreadQASessionQuestions = TopicMessageDAO.getInstance().getUnreadSessionQAQuestions(mEventID);
        int count = 0;
        for (TopicMessage question : unreadQASessionQuestions) {
            // For example 5 unread questions, 2 in the user's sessions, give 2.
            if (speakerSessionIDs.contains(question.getSessionQASpecialInfo().getSessionID())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows the artifact hub under the event's own artifact center name.
     */
    private void addArtifactMenu(@ColorInt int tintColor) {
        if (mArtifactHubObj.isEmpty()) {
            return;
        }

        Map<String, Object> headerData = new HashMap<>();
        // The title comes from EventUtil, not from a string resource.
        String title = EventUtil.getArtifactCenterName(mEventID);
        headerData.put("label", title);
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

        for (Map<String, Object> feature : mArtifactHubObj) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            switch (item) {
                case "artifact_details":
                    // The "artifact_details" badge uses a stored home screen red dot count.
                    int numAcceptedArtifacts = EventUtil.getMyArtifactsHomeScreenReddotNum(mEventID);
                    feature.put("notif_badge", numAcceptedArtifacts > 0);
                    feature.put("notif_badge_count", numAcceptedArtifacts);
                    break;
            }
            feature.put("icon_tint", tintColor);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Shows the exhibitor hub, made of sub-sections with their own titles and items, plus header
     * flags for the scan lead and academy buttons.
     */
    private void addExhibitorMenu(@ColorInt int tintColor) {
        if (mExhibitorHubObj.isEmpty()) {
            return;
        }

        Map<String, Object> headerData = new HashMap<>();
        headerData.put("label", getString(R.string.home_exhibitorHub_header_title));
        // Items are collected first because the header flags depend on what the items contain.
        List<HomeAdapterItem> sectionItems = new ArrayList<>();
        // Set when any sub-section contains the lead generation item.
        boolean shouldShowScanLead = false;

        // The index is kept only to mark the first sub-section title.
        for (int i = 0; i < mExhibitorHubObj.size(); i++) {
            Map<String, Object> section = mExhibitorHubObj.get(i);
            // The third argument is true only for the first sub-section.
            HomeAdapterItem sectionItem = new HomeAdapterItem(HomeAdapterItem.Type.SUB_SECTION_TITLE, section, i == 0);
            sectionItems.add(sectionItem);
            // A sub-section without "items" still adds its title.
            List<Map<String, Object>> items = ParsingUtil.safeGetArrayMap(section, "items", new ArrayList<>());
            for (Map<String, Object> item : items) {
                String type = ParsingUtil.safeGetStr(item, "type", "");
                String title = ParsingUtil.safeGetStr(item, "title", "");
                // Same fallback as other sections: "item" defaults to "type".
                String item2 = ParsingUtil.safeGetStr(item, "item", type);
                if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item2)) {
                    continue;
                }

                switch (item2) {
                    // For example 1 unread comment, 2 unread likes and 0 inquiries give a badge of
                    // 3.
                    case "exhibitor_profile":
                        int numUnreadComments = EventUtil.getMyBoothProfileUnReadCommentsNum(mEventID);
                        int numUnreadLikes = EventUtil.getMyBoothProfileUnReadLikesNum(mEventID);
                        int numInquiries = mNumUnreadExhibitorInquiryMessages;
                        int count = numUnreadComments + numUnreadLikes + numInquiries;
                        item.put("notif_badge", count > 0);
                        item.put("notif_badge_count", count);
                        break;
                    // The campaign item always gets a tag map; it has a label only when campaigns
                    // remain.
                    case "exhibitor_campaign":
                        int remaining = EventUtil.getNumExhibitorOutreachCampaignsRemaining(mEventID);
                        Map<String, Object> tagData = new HashMap<>();
                        if (remaining > 0 && getContext() != null) {
                            tagData.put("label", getString(R.string.generic_remainingCount, remaining));
                        }
                        item.put("tag", tagData);
                        break;
                    case "exhibitor_offers":
                        int promotionalOffersReddotNum = EventUtil.getPromotionalOffersReddotNum(mEventID);
                        item.put("notif_badge", promotionalOffersReddotNum > 0);
                        item.put("notif_badge_count", promotionalOffersReddotNum);
                        break;
                    // The lead generation item only sets the flag and is still listed as an item.
                    case "exhibitor_leadgen": shouldShowScanLead = true; break;
                    case "exhibitor_chatroom":
                        // Joined users get the live chatroom count from the message database;
                        // users who have not joined get the stored count.
                        int unreadChatroomMsgCount = EventUtil.getHasJoinedExhibitorChatroom(mEventID)
                                ? mNumUnreadExhibitorChatroomMessages
                                : EventUtil.getExhibitorChatroomNumUnreadMessages(mEventID);
                        item.put("notif_badge", unreadChatroomMsgCount > 0);
                        item.put("notif_badge_count", unreadChatroomMsgCount);
                        break;
                    // The organizer messages title gets the total in parentheses when it is
                    // positive; an empty "modified_title" means the adapter keeps the plain title.
                    case "exhibitor_organizer_messages":
                        int numUnreadMessages = EventUtil.getOrganizerMessagesUnreadCount(mEventID);
                        int totalMessages = EventUtil.getOrganizerMessagesTotalCount(mEventID);
                        if (totalMessages > 0 && getContext() != null) {
                            item.put("modified_title", getString(R.string.generic_twoVarsWithSpace, title, getString(R.string.generic_textInParenthesis, String.valueOf(totalMessages))));
                        } else {
                            item.put("modified_title", "");
                        }
                        // The badge also shows until the item is tapped once, even with no unread
                        // messages; tapping stores that flag in onSectionItemClicked.
                        item.put("notif_badge", numUnreadMessages > 0 || !EventUtil.getHasTappedOrganizerMessagesItem(mEventID));
                        item.put("notif_badge_count", numUnreadMessages);
                        break;
                    // Trivia shows the attendee count in its title when there is a game with
                    // attendees, a status tag, and the red dot flag as its badge.
                    case "exhibitor_trivia":
                        if (mExhibitorTriviaGame != null && mExhibitorTriviaGame.getCountAttendees() > 0 && getContext() != null) {
                            int totalAttendees = mExhibitorTriviaGame.getCountAttendees();
                            item.put("modified_title", getString(R.string.generic_twoVarsWithSpace, title, getString(R.string.generic_textInParenthesis, String.valueOf(totalAttendees))));
                        } else {
                            item.put("modified_title", "");
                        }
                        item.put("tag", getExhibitorTriviaStatusTag());
                        // The red dot flag is set by updateExhibitorTriviaGame and cleared when
                        // the trivia item is tapped.
                        boolean shouldShowRedDot = EventUtil.getShouldShowExhibitorTriviaRedDot(mEventID);
                        item.put("notif_badge", shouldShowRedDot); break;
                }

                item.put("icon_tint", tintColor);
                sectionItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, item));
            }
        }

        // Lets the header show the scan lead button.
        if (shouldShowScanLead) {
            headerData.put("should_show_scan_lead", true);
        }
        // Lets the header show the academy button when EventUtil enables it for this event.
        if (EventUtil.getExhibitorHubShouldShowIxsarenAcademy(mEventID)) {
            headerData.put("should_show_ixsaren_academy", true);
        }

        // The header is added even when every item was filtered out.
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));
        mItems.addAll(sectionItems);

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Maps the trivia game's status to the style, color and label of its tag; no game, or a status
     * not listed, gives an empty map.
     */
    private Map<String, Object> getExhibitorTriviaStatusTag() {
        Map<String, Object> tagData = new HashMap<>();
        // Statuses are checked in one chain, so exactly one branch applies per status.
        if (mExhibitorTriviaGame != null) {
            if (mExhibitorTriviaGame.getStatus() == ExhibitorTriviaGame.Status.NOT_SETUP) {
                tagData.put("style", IxsarenLabel.Style.Outlined);
                tagData.put("color", IxsarenLabel.Color.Red);
                tagData.put("label", getString(R.string.exhibitorTrivia_status_notSetUp));
            } else if (mExhibitorTriviaGame.getStatus() == ExhibitorTriviaGame.Status.DRAFT) {
                tagData.put("style", IxsarenLabel.Style.OutlinedWithDot);
                tagData.put("color", IxsarenLabel.Color.Orange);
                tagData.put("label", getString(R.string.generic_draft));
            } else if (mExhibitorTriviaGame.getStatus() == ExhibitorTriviaGame.Status.NOT_STARTED) {
                tagData.put("style", IxsarenLabel.Style.OutlinedWithDot);
                tagData.put("color", IxsarenLabel.Color.Purple);
                tagData.put("label", getString(R.string.generic_published));
            } else if (mExhibitorTriviaGame.getStatus() == ExhibitorTriviaGame.Status.OPEN) {
                // The "first player" label needs both flags, which updateExhibitorTriviaGame sets
                // together once a first attendee appears; tapping the item clears the first one,
                // which turns the tag back to the live label.
                boolean shouldShowRedDot = EventUtil.getShouldShowExhibitorTriviaRedDot(mEventID);
                boolean haveShownRedDot = EventUtil.getHaveShownExhibitorTriviaRedDotForFirstAttendee(mEventID);
                // For example, an open game with both flags set shows the red "first player" tag;
                // after a tap it shows the green live tag.
                if (shouldShowRedDot && haveShownRedDot) {
                    tagData.put("style", IxsarenLabel.Style.Solid);
                    tagData.put("color", IxsarenLabel.Color.Red);
                    tagData.put("label", getString(R.string.exhibitorTrivia_firstPlayer));
                } else {
                    tagData.put("style", IxsarenLabel.Style.OutlinedWithDot);
                    tagData.put("color", IxsarenLabel.Color.Green);
                    tagData.put("label", getString(R.string.generic_live_caps));
                }
            } else if (mExhibitorTriviaGame.getStatus() == ExhibitorTriviaGame.Status.PICK_WINNERS) {
                // Games that ended with no attendees show the grey ended label instead of the
                // winner states.
                if (mExhibitorTriviaGame.getCountAttendees() > 0) {
                    tagData.put("style", IxsarenLabel.Style.Solid);
                    tagData.put("color", IxsarenLabel.Color.Purple);
                    tagData.put("label", getString(R.string.exhibitorTrivia_status_pickWinners));
                } else {
                    tagData.put("style", IxsarenLabel.Style.Solid);
                    tagData.put("color", IxsarenLabel.Color.Grey);
                    tagData.put("label", getString(R.string.generic_ended));
                }
            } else if (mExhibitorTriviaGame.getStatus() == ExhibitorTriviaGame.Status.WINNERS_SELECTED) {
                if (mExhibitorTriviaGame.getCountAttendees() > 0) {
                    tagData.put("style", IxsarenLabel.Style.Outlined);
                    tagData.put("color", IxsarenLabel.Color.Green);
                    tagData.put("label", getString(R.string.exhibitorTrivia_status_winnersPicked));
                } else {
                    tagData.put("style", IxsarenLabel.Style.Solid);
                    tagData.put("color", IxsarenLabel.Color.Grey);
                    tagData.put("label", getString(R.string.generic_ended));
                }
            }
        }
        // The tag map is built fresh on each call, so no label carries over between rebuilds.
        return tagData;
    }

    /**
     * Shows the sponsor hub, with badges and tags computed from stored sponsor data.
     */
    private void addSponsorMenu(@ColorInt int tintColor) {
        if (mSponsorHubObj.isEmpty()) {
            return;
        }

        Map<String, Object> headerData = new HashMap<>();
        headerData.put("label", getString(R.string.home_sponsorHub));

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

        for (Map<String, Object> feature : mSponsorHubObj) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            switch (item) {
                // The campaign tag gets a "remaining" label only while campaigns remain; otherwise
                // the tag map is empty.
                case "sponsor_campaign":
                    int remaining = EventUtil.getNumSponsorOutreachCampaignsRemaining(mEventID);
                    Map<String, Object> tagData = new HashMap<>();
                    if (remaining > 0 && getContext() != null) {
                        tagData.put("label", getString(R.string.generic_remainingCount, remaining));
                    }
                    feature.put("tag", tagData);
                    break;
                // The likes item shows the total in parentheses after its title and badges new
                // likes.
                case "view_all_likes":
                    int numLikes = EventUtil.getMySponsorLikeCount(mEventID);
                    int numNewLikes = EventUtil.getMySponsorNewLikeCount(mEventID);
                    if (numLikes > 0 && getContext() != null) {
                        String title = ParsingUtil.safeGetStr(feature, "title", "");
                        // Built by string concatenation here, unlike the resource strings the
                        // exhibitor menu uses.
                        feature.put("modified_title", title + " (" + numLikes + ")");
                    } else {
                        feature.put("modified_title", "");
                    }
                    // For example 12 likes, 3 of them new, gives a title ending in "(12)" and a
                    // badge of 3.
                    feature.put("notif_badge", numNewLikes > 0);
                    feature.put("notif_badge_count", numNewLikes);
                    break;
            }

            feature.put("icon_tint", tintColor);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Shows the one-to-one meetings hub; only the manage item gets a badge.
     */
    private void addOneToOneMeetingsMenu(@ColorInt int tintColor) {
        if (mOneToOneMeetingsHub.isEmpty()) {
            return;
        }

        Map<String, Object> headerData = new HashMap<>();
        headerData.put("label", getString(R.string.home_oneToOneMeetingHub_title));
        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

        for (Map<String, Object> feature : mOneToOneMeetingsHub) {
            String type = ParsingUtil.safeGetStr(feature, "type", "");
            String item = ParsingUtil.safeGetStr(feature, "item", type);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }
            // The manage badge is the number of pending meeting invitations, refreshed by the
            // invitation receiver through rebuildUI.
            if (item.equals("one_to_one_manage")) {
                int count = EventUtil.getMeetingSchedulerNumPendingInvitations(mEventID);
                feature.put("notif_badge", count > 0);
                feature.put("notif_badge_count", count);
            }
            feature.put("icon_tint", tintColor);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
        }

        mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
    }

    /**
     * Shows the quick shortcuts with a badge flag when BadgeUtil has a positive count for the
     * item.
     */
    private void addQuickShortcuts(@ColorInt int tintColor) {
        List<HomeAdapterItem> sectionItems = new ArrayList<>();
        for (Map<String, Object> shortcut : mShortcutInfoObj) {
            // Qualification test
            String item = ParsingUtil.safeGetStr(shortcut, "item", "");
            // Shortcuts use only "item", with no fallback to "type".
            int count = BadgeUtil.get(mEventID, item);
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }

            // Only the badge flag is set here; no badge count is written.
            shortcut.put("notif_badge", count > 0);
            shortcut.put("icon_tint", tintColor);
            sectionItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, shortcut));
        }

        // The title and spacer are added only when at least one shortcut has a known icon.
        if (!sectionItems.isEmpty()) {
            Map<String, Object> headerData = new HashMap<>();
            headerData.put("label", getString(R.string.quick_shortcuts));
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

            mItems.addAll(sectionItems);
            mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
        }
    }

    // Hides lead gen, exhibitor staff, admin and, when the photo gallery is blocked, slides.
    private void addAdditionalResources(@ColorInt int tintColor) {
        // Collects the feature list items that pass the filters and adds a section title only if
        // at least one does.
        boolean hasItems = false;
        List<HomeAdapterItem> sectionItems = new ArrayList<>();

        // Read once per rebuild and used only for the slide filter below.
        boolean isPhotoGalleryBlocked = EventUtil.getIsPhotoGalleryBlocked();
        // The enum name is compared with "grid" to choose between grid and list item types.
        String viewTypeAdditionalResources = mViewTypeAdditionalResources.name();

        for (Map<String, Object> feature: mFeatureInfoObj) {
            // Qualification test
            String item = ParsingUtil.safeGetStr(feature, "item", "");
            // The default badge comes from the stored BadgeUtil count; some items override it
            // below.
            boolean hasNotif = BadgeUtil.get(mEventID, item) > 0;
            // && binds tighter than ||, so "slide" is skipped only while the photo gallery is
            // blocked.
            if ("leadgen".equals(item) ||
                "exhibitor_staff".equals(item) ||
                "admin".equals(item) ||
                isPhotoGalleryBlocked && "slide".equals(item)) {
                continue;
            }
            // Items without an icon are skipped, as in the other sections.
            if (!HomeAdapter.BRAND_ICON_RES_MAP.containsKey(item)) {
                continue;
            }



            // The passport contest badge stays on until its red dot has been shown, whatever the
            // stored count.
            if ("passport_contest".equals(item)) {
                hasNotif = !EventUtil.getHasShownPassportContestReddot(mEventID);
            }

            // Trivia badges until the trivia has been viewed.
            if ("trivia".equals(item)) {
                hasNotif = !EventUtil.getTriviaHasViewed(mEventID);
            }

            // The meeting spaces title is stored as the feature name for other screens.
            if ("meeting_spaces".equals(item)) {
                String title = ParsingUtil.safeGetStr(feature, "title", "");
                EventUtil.setMeetingSpacesFeatureName(mEventID, title);
            }

            // Floor map and direction badges are overridden only when their content was updated;
            // otherwise the stored count applies.
            if ("floormap".equals(item) && EventUtil.getFloormapUpdated(mEventID)) {
                hasNotif = !EventUtil.getFloormapHasViewed(mEventID);
            }

            if ("direction".equals(item) && EventUtil.getLogisticsUpdated(mEventID)) {
                hasNotif = !EventUtil.getLogisticsHasViewed(mEventID);
            }

            feature.put("notif_badge", hasNotif);
            feature.put("icon_tint", tintColor);
            // Grid mode uses one-column grid items, which the span lookup in initUI relies on.
            if (viewTypeAdditionalResources.equals(AdditionalResourcesViewType.grid.name())) {
                sectionItems.add(new HomeAdapterItem(HomeAdapterItem.Type.GRID_ITEM, feature));
            } else {
                sectionItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_ITEM, feature));
            }
            hasItems = true;
        }

       // Without any shown item the section, including its title, is left out.
       if (hasItems) {
           Map<String, Object> headerData = new HashMap<>();
           headerData.put("label", getString(R.string.additional_resources));
           mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.SECTION_TITLE, headerData));

           mItems.addAll(sectionItems);
           mItems.add(new HomeAdapterItem(HomeAdapterItem.Type.EMPTY, null));
       }
    }

    /**
     * Adds the footer item, sharing mBasicInfoObj with the header.
     */
    private void addFooter() {
        Map<String, Object> data = mBasicInfoObj;
        // Padding is requested only when a sponsor banner exists and is not empty.
        data.put("show_padding", mSponsorBanner != null && !mSponsorBanner.getIsEmpty());
        HomeAdapterItem footerItem = new HomeAdapterItem(HomeAdapterItem.Type.FOOTER, data);
        mItems.add(footerItem);
    }

    /**
     * Appends the user's encoded email and the app version to a URL; used for html items in
     * onSectionItemClicked.
     */
    @NonNull
    public static String addEmailToURL(@NonNull String clickableURL) {
        String url;

        // Check if the clickableURL already has "?", append email after the '?'
        String conjunction = "?";
        // For example "page" becomes "page?email=...&version=...", while "page?a=1" becomes
        // "page?a=1&email=...&version=...".
        if (clickableURL.contains("?")) {
            conjunction = "&";
        }
        // The email is URL-encoded through Network.encodeURL before it is appended.
        url = clickableURL + conjunction + "email=" + Network.encodeURL(EventUtil.getEmail());

        // Add version=[appversion] at the end of the URL
        conjunction = "&";
        // The version always follows with "&", since the email parameter has already been added.
        url += conjunction + "version=" + Network.getVersion();
        return url;
    }

    /**
     * Tracks the screen view, with the two hard-coded event IDs reported under the demo event
     * screen name.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The same two IDs also trigger fetchUserSettingsForDemoEvent and skip the exhibitor
        // profile setup popup.
        if ("cse25".equalsIgnoreCase(mEventID) || "vcde_202202".equalsIgnoreCase(mEventID)) {
            Tracking.trackScreenView("Demo Event Main View");
            return;
        }
        Tracking.trackScreenView("Event Main View");
    }

    /**
     * Undoes everything onCreate registered, so broadcasts and accessibility changes stop reaching
     * this fragment once it is destroyed.
     */
    @Override
    public void onDestroy(){
        unSubForEventDetailUpdates();
        unSubForSpeakerSessionUpdates();
        unSubForPrivateMessagesUpdates();
        unSubForOneToOneMeetingInviteUpdates();
        unSubForAllEbbMessageUpdates();
        unSubForNoExhibitorPopupUpdates();
        unSubForMyBoothUpdates();
        // Unregistering the launcher releases its callback along with the fragment.
        requestPermissionLauncher.unregister();
        unSubForExhibitorChatroomUnreadMessageUpdates();
        unSubForNewPrivateMessageUpdates();
        unSubForImageSharingCoachmarkFinish();
        // The listener is removed only while a context is still available; the field is cleared so
        // it is not removed twice.
        if (mAccessibilityStateChangeListener != null && getContext() != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            accessibilityManager.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
            mAccessibilityStateChangeListener = null;
        }
        super.onDestroy();
    }

    /******************************************************************************
     ***************** Implementation of EventMiscInfoTaskCallBack ****************
     ******************************************************************************/

    // eventMiscInfoTaskCallBackFunc refreshes the Home screen with the event details sponsor banner, etc.
    @Override
    public void eventMiscInfoTaskCallBackFunc(@Nullable Map<String, Object> response) {
        // Any result other than "success", compared ignoring case, leaves the screen as it is.
        String result = ParsingUtil.safeGetStr(response, "result", "");
        if (!"success".equalsIgnoreCase(result)) {
            return;
        }
        // Refreshes the banner and the list from the misc info that the task has stored.
        displaySponsors();
        refreshUI();
        // A popup that could not be shown earlier gets another try now.
        if (!mShowPopup) { // Maybe the event popups haven't been shown, so try again
            mShowPopup = displayPopups();
        }
    }

    /**
     * Admins only: fetches the app requests list, counts new ones and caches the list for the next
     * resume.
     */
    private void getNewAccessRequestsCount(){
        RetrofitService.getInterface().
                getAdminAppRequestsList(mEventID, RetrofitService.composeRequestParams()).enqueue(
                new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> responseObj) {
                        // A missing "list" is treated as empty, which sets the count to zero.
                        final List<Map<String,Object>> requestMaps= ParsingUtil.safeGetArrayMap(responseObj,"list", new ArrayList<>());
                        refreshPendingAppRequests(requestMaps);
                        // The cache write runs on its own thread to keep file I/O off the UI
                        // thread.
                        new Thread() {
                            @Override
                            public void run() {
                                if (getContext() != null) {
                                    // Cached under a per-event key for 365 days, given in
                                    // milliseconds: 365 × 86,400,000 = 31,536,000,000.
                                    FileCache.getInstance(getContext()).writeJSONObject(
                                            "app_requests_list_" + mEventID, requestMaps, 365 * 86400000L);
                                }
                            }
                        }.start();
                    }
                    @Override
                    public void onFailure() {
                    }
                }
        );
    }
    /**
     * Recounts new app requests from the list cached by getNewAccessRequestsCount; no cached list
     * leaves the current count unchanged.
     */
    private void refreshPendingAppRequests() {
        // Reload the app requests from the cache
        if (getContext() != null) {
            // Reads the per-event cache key written after a successful fetch.
            List<Map<String, Object>> dataFromCache = FileCache.getInstance(getContext()).
                    readJSONObject("app_requests_list_"+ mEventID, new TypeReference<List<Map<String, Object>>>() {});
            if (dataFromCache != null) {
                refreshPendingAppRequests(dataFromCache);
            }
        }
    }
    // Count the new app requests
    private void refreshPendingAppRequests(@NonNull List<Map<String,Object>> requestMaps){
        // The count is reset before counting, so each call reflects only the given list.
        mNewAppRequestsCount = 0;
        for(Map<String,Object> requestMap: requestMaps){
            // A request without a status counts as new; for example statuses "new", "approved" and
            // a missing one give 2.
            String status=ParsingUtil.safeGetStr(requestMap,"status", "new");
            if(status.equals("new")){
                mNewAppRequestsCount++;
            }
        }
        // Refreshing shows the new count as the app requests badge in the admin menu.
        refreshUI();
    }



    /******************************************************************************
     ********* Implementation of HomeAdapter.InteractionHandler *******************
     ******************************************************************************/

    @Override
    public void onDescriptionSeeMoreClicked() {
        // Opens the event's about page from the "url" of the info map; an empty URL does nothing.
        String aboutUrl = ParsingUtil.safeGetStr(mBasicInfoObj, "url", "");
        if (!aboutUrl.isEmpty()) {
            // A relative path is prefixed with the app host.
            if (!aboutUrl.startsWith("http")) {
                aboutUrl = Constants.getIxsarenHost() + aboutUrl;
            }
            if (getContext() != null) {
                startActivity( WebViewActivity.build(getContext(), aboutUrl, mEventID));
                Tracking.GATrackEventHome("event_about_click", "");
            }
        }
    }

    @Override
    public void onMapClicked(double latitude, double longitude, @NonNull String venue, @NonNull String address) {
        // The map needs a context for both paths below.
        if (getContext() == null) {
            return;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // With an accessibility service on, the location opens in Google Maps through LinksUtil;
        // otherwise the in-app GoogleMapActivity opens with coordinates, venue and address as
        // extras.
        if (accessibilityManager.isEnabled()) { // Talkback case or some other accessibility mode
            LinksUtil.INSTANCE.openLocationInGoogleMaps(getContext(), latitude, longitude, venue, address);
        } else {
            Intent mapIntent = new Intent(getContext(), GoogleMapActivity.class);
            mapIntent.putExtra("lat", latitude);
            mapIntent.putExtra("lng", longitude);
            mapIntent.putExtra("venue", venue);
            mapIntent.putExtra("address", address);
            startActivity(mapIntent);
        }
        Tracking.GATrackEventHome("click_home_map", "");
    }

    @Override
    public void onTimezoneToggleClicked(boolean isTimezoneToggled) {
        // The stored flag is the opposite of the toggle state: toggled true stores false for
        // showing local time.
        EventUtil.setHybridEventShouldShowLocalTime(mEventID, !isTimezoneToggled);
        rebuildUI();
    }

    @Override
    public void onSectionTitleOptionClicked(@NonNull HomeAdapterItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Only the "view_as_attendee" option is handled; any other option type does nothing.
        String optionType = ParsingUtil.safeGetStr(item.getData(), "option_type", "");
        switch (optionType) {
            case "view_as_attendee":
                // Attendee view hides the admin section; refreshUI rebuilds without it and the
                // list scrolls back to the top.
                mViewAsAttendee = true;
                refreshUI();
                mRecyclerView.smoothScrollToPosition(0);
                return;
        }
    }

    @Override
    public void onSectionItemClicked(@NonNull HomeAdapterItem item) {
        // Opens the screen for a tapped item, chosen by its "type", then records the tap and
        // clears its badge.
        Context context = getContext();
        Activity activity = getActivity();
        if (context == null || activity == null) {
            return;
        }

        // The item data is the feature map from the section list, so badge changes below also
        // change the section lists.
        Map<String, Object> feature = item.getData();
        String type = ParsingUtil.safeGetStr(feature, "type", "");
        String title = ParsingUtil.safeGetStr(feature, "title", "");
        String itemName = ParsingUtil.safeGetStr(feature, "item", "");
        // Dispatch uses "type", while tracking and badge clearing below use the "item" name.
        switch (type) {
            case "speaker_sessions":
                // One speaker session opens its detail directly; zero or several open the session
                // list.
                List<String> speakerSessionIDs = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessionIDs(mEventID);
                if (speakerSessionIDs.size() == 1) {
                    startActivityForResult(SessionDetailActivity.build(context, mEventID, speakerSessionIDs.get(0), SessionDetailActivity.SessionType.Speaker), REQUEST_CODE_SESSION_DETAIL_ACTIVITY);
                } else {
                    startActivityForResult(SpeakerSessionsListActivity.Companion.build(context, mEventID, SpeakerSessionsListActivity.Type.SESSION), REQUEST_CODE_SPEAKER_SESSIONS_LIST_ACTIVITY);
                }
                Tracking.GATrackEventHome("menu_speaker_sessions", mEventID);
                break;
            case "speaker_polls":
                List<String> speakerSessionIDsForPolls = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessionIDs(mEventID);
                // One session opens its polls directly, with the speaker hub polls type; otherwise
                // the session list opens in polls mode.
                if (speakerSessionIDsForPolls.size() == 1) {
                    startActivityForResult(SessionPollsListActivity.Companion.build(context, mEventID, speakerSessionIDsForPolls.get(0), SessionPollsListFragment.Type.SpeakerHubPolls), REQUEST_CODE_SPEAKER_SESSIONS_LIST_ACTIVITY);
                } else {
                    startActivityForResult(SpeakerSessionsListActivity.Companion.build(context, mEventID, SpeakerSessionsListActivity.Type.SESSIONPOLLS), REQUEST_CODE_SPEAKER_SESSIONS_LIST_ACTIVITY);
                }
                Tracking.GATrackEventHome("menu_speaker_polls", mEventID);
                break;
            case "speaker_session_qa":
                startActivity(SessionQASessionsListActivity.Companion.build(getContext(), mEventID, SessionQASessionsListViewModel.Type.SpeakerHub));
                Tracking.GATrackEventHome("menu_speaker_session_qa", mEventID);
                break;
            case "speaker_message":
                startActivity(MessagesActivity.build(context, mEventID, TabMsgFragment.Type.SpeakerMessage));
                Tracking.GATrackEventHome("menu_speaker_message", mEventID);
                break;
            case "speaker_resources":
                startActivity(SpeakerResourcesListActivity.Companion.build(context, mEventID));
                Tracking.GATrackEventHome("menu_speaker_resources", mEventID);
                break;
            case "speaker_chatroom":
                // Whether the chatroom was joined is judged by a stored last message in its server
                // thread.
                String serverThreadID = ActivityChatThread.generateSpeakerChatRoomServerThreadID(mEventID);
                Message messageObj = (new MessageDataSource()).getLastMessageWithinThread(serverThreadID);
                if (messageObj == null) { // Speaker hasn't joined Speaker Chatroom. Take them to the Speaker Chatroom Welcome Screen.
                    startActivity(JoinSpeakerChatRoomActivity.Companion.build(context, mEventID));
                } else { // The thread object is built in DB (i.e. joined chatroom)
                    // The chat partner is the author of the last message unless the user wrote it,
                    // in which case it is the recipient.
                    MessageUser partner = (!messageObj.isMySelf())
                            ? messageObj.getAuthor()
                            : messageObj.getRecipient();
                    startActivityForResult(ActivityChatThread.build(context, serverThreadID, partner, mEventID), REQUEST_CODE_ACTIVITY_CHAT_THREAD);
                }
                Tracking.GATrackEventHome("menu_speaker_chatroom", mEventID);
                break;
            case "session_moderation":
                startActivity(SessionQASessionsListActivity.Companion.build(context, mEventID, SessionQASessionsListViewModel.Type.Moderator));
                break;
            case "artifacts":
                startActivity(ArtifactsListActivity.Companion.build(context, mEventID));
                Tracking.GATrackEventHome("menu_artifact", mEventID);
                break;
            case "artifact_presenters":
                // With exactly one artifact its presenters open directly; otherwise the user picks
                // from the artifact list.
                List<Map<String, Object>> myArtifactsList = EventUtil.getMyArtifactsPreview(mEventID);
                if(myArtifactsList.size() == 1){
                    String id = ParsingUtil.safeGetStr(myArtifactsList.get(0), "id", "");
                    startActivity(ArtifactPresentersListActivity.Companion.build(context, mEventID, id));
                    break;
                }
                startActivity(MyArtifactsListActivity.Companion.build(context, mEventID, MyArtifactsListViewModel.Type.Presenters));
                break;
            case "artifact_details":
                // Same rule as presenters: one artifact opens its details, otherwise the list
                // opens in "my artifacts" mode.
                List<Map<String, Object>> myArtifactsList2 = EventUtil.getMyArtifactsPreview(mEventID);
                if(myArtifactsList2.size() == 1){
                    String id = ParsingUtil.safeGetStr(myArtifactsList2.get(0), "id", "");
                    startActivity(MyArtifactActivity.Companion.build(context, mEventID, id));
                    break;
                }
                // Let user choose an artifact from the list
                startActivity(MyArtifactsListActivity.Companion.build(context, mEventID, MyArtifactsListViewModel.Type.MyArtifacts));
                break;
            case "artifact_feedback":
                List<Map<String, Object>> myArtifactsList3 = EventUtil.getMyArtifactsPreview(mEventID);
                if(myArtifactsList3.size() == 1){
                    String id = ParsingUtil.safeGetStr(myArtifactsList3.get(0), "id", "");
                    startActivity(MyArtifactJudgementsActivity.Companion.build(context, mEventID, id));
                    break;
                }
                // Let user choose an artifact from the list
                startActivity(MyArtifactsListActivity.Companion.build(context, mEventID, MyArtifactsListViewModel.Type.Ratings));
                break;
            case "speaker_promotion":
                // The session chosen is the earliest upcoming one, or the first stored session
                // when all have ended.
                Session session = getSessionToShare();
                // No session or a session with an empty ID skips the sharing page, but the tap is
                // still tracked.
                if (session != null && !session.getID().isEmpty()) {
                    ImageSharingCoachmarkService.Companion.showPopupPage(activity, true, ImageSharingCoachmarkViewModel.Type.SpeakerPromoteUpcomingTalk, mEventID, getSessionToShare().getID());
                }
                Tracking.GATrackEventHome("menu_speaker_promotion", mEventID);
                break;
            case "slide":
                Intent slideIntent = new Intent(context, SlideShareActivity.class);
                slideIntent.putExtra("event_id", mEventID);
                startActivity(slideIntent);
                break;
            case "announcement":
                startActivity(AnnouncementsAndRemindersActivity.Companion.build(context, mEventID, mEventName, title));
                Tracking.GATrackWithoutCategory("click_announcements", mEventID);
                break;
            case "sponsor":
                startActivity(SponsorGalleryActivity.Companion.build(context, mEventID));
                break;
            case "my_profile":
                // Opens the navigation drawer only when the host activity is a
                // NavigationDrawerActivity.
                if (activity instanceof NavigationDrawerActivity) {
                    ((NavigationDrawerActivity) activity).toggleDrawer();
                }
                break;
            case "add_volunteers":
                startActivity(VolunteersListActivity.Companion.build(context, mEventID));
                Tracking.GATrackEventHome("add_volunteers_admin_tools", mEventID);
                break;
            case "attendee_checkin":
                startActivity(AllCheckInTypesListActivity.Companion.build(context, mEventID));
                break;
            case "speaker":
                startActivity(AttendeeListActivity.build(context, mEventID, "Speakers"));
                break;
            case "exhibitor":
                startActivityForResult(ExhibitorGalleryActivity.Companion.build(context, mEventID, title), REQUEST_CODE_ACTIVITY_EXHIBITORS);
                break;
            case "networking":
                startActivity(NetworkTableActivity.Companion.build(context, mEventID));
                break;
            case "round_table":
                // Counts sessions that have round tables: exactly one opens its round table list,
                // otherwise the session list opens.
                SessionsDAO.Filter filter = new SessionsDAO.Filter();
                filter.onlyWithRoundTable = true;
                List<Session> roundTableSessions = SessionsDAO.getInstance().selectPreview(mEventID, filter);
                if (roundTableSessions.size() == 1) {
                    startActivity(RoundTableListActivity.Companion.build(context, mEventID, roundTableSessions.get(0).getID()));
                    break;
                }
                startActivity(RoundTableSessionListActivity.Companion.build(context, mEventID));
                break;
            case "direction":
                startActivity(LogisticsListActivity.build(getContext(), mEventID, title));
                break;
            case "checkin":
                startActivity(AllCheckInTypesListActivity.Companion.build(context, mEventID));
                break;
            case "meeting_spaces":
                startActivity(MeetingSpacesActivity.Companion.build(context, mEventID, MeetingSpacesViewModel.Source.Home));
                break;
            case "user_guides":
                startActivity(IxsarenGuideActivity.Companion.build(context, mEventID));
                Tracking.GATrackEventHome("menu_user_guides", mEventID);
                break;
            case "moderator_tools":
                startActivity(SessionQASessionsListActivity.Companion.build(getContext(), mEventID, SessionQASessionsListViewModel.Type.Moderator));
                break;
            case "event_promotion":
                startActivity(EventPromotionalImagesActivity.Companion.build(getContext(), mEventID));
                Tracking.GATrackEventHome("menu_event_promotion", mEventID);
                break;
            case "sponsor_promote":
                // Without a stored sponsor booth ID, the booth is fetched first and the sharing
                // page opens in the callback, which reads the ID stored by that fetch.
                if (EventUtil.getMySponsorBoothID(mEventID).isEmpty()) {
                    MySponsorTask.INSTANCE.getMySponsorBooth(mEventID, new MySponsorTask.Callback() {
                        @Override
                        public void onSuccess(@NonNull Map<String, Object> responseObj) {
                            ImageSharingCoachmarkService.Companion.showPopupPageForSponsorHub(activity, true, mEventID, EventUtil.getMySponsorBoothID(mEventID));
                        }

                        @Override
                        public void onFailure(@Nullable String errorMessage, @Nullable String errorType) {
                        }
                    });
                    break;
                }
                // With a known booth ID the sharing page opens at once.
                ImageSharingCoachmarkService.Companion.showPopupPageForSponsorHub(activity, true, mEventID, EventUtil.getMySponsorBoothID(mEventID));
                break;
            case "admin_moderation":
                startActivity(AdminModerationActivity.Companion.build(context, mEventID));
                break;
            case "app_requests":
                startActivity(AppRequestsActivity.build(context, mEventID));
                // Tapping app requests resets the count so the badge disappears in the list
                // refresh below.
                mNewAppRequestsCount = 0;
                break;
            case "custom":
                String clickableURL = ParsingUtil.safeGetStr(feature, "url", "");
                // URLs on the app host open in the in-app web view; any other URL opens in a
                // custom tab.
                if (clickableURL.startsWith(Constants.getIxsarenHost())) {
                    startActivity(WebViewActivity.build(context, clickableURL));
                    break;
                }
                UrlUtil.INSTANCE.openUrlUsingCustomTabs(context, clickableURL, null);
                break;
            case "session_qa":
                startActivity(SessionQASessionsListActivity.Companion.build(getContext(), mEventID, SessionQASessionsListViewModel.Type.Normal));
                Tracking.GATrackEventHome("menu_session_qa", mEventID);
                break;
            case "exhibitor_promote":
                // The lead count is read from the exhibitor database on the UI thread.
                int numLeads = ExhibitorDatabase.Companion.getInstance().exhibitorLeadDAO().getLeadCountForEvent(mEventID);
                boolean isEmpty = EventUtil.getMarketingBannersForGroup(MarketingBannerUtil.BannerGroupType.EXHIBITOR).isEmpty();
                boolean hasImagesToShow = !isEmpty;
                boolean hasDone3EventDays = EventUtil.getIsLastDayOfEventOrAfter(mEventID);
                // Sharing images is suggested only with images to show, more than 5 leads, and on
                // the last day of the event or later; for example 6 leads with banners on the last
                // day gives true, 5 leads gives false.
                boolean shouldPromptSharingImages = hasImagesToShow && numLeads > 5 && hasDone3EventDays;
                ImageSharingCoachmarkService.Companion.showPopupPageForExhibitor(activity, true, ImageSharingCoachmarkViewModel.Type.ExhibitorPromote, mEventID, EventUtil.getMyExhibitorBoothID(mEventID), shouldPromptSharingImages);
                Tracking.GATrackEventHome("menu_exhibitor_promote", mEventID);
                break;
            case "exhibitor_profile":
                startActivityForResult(ExhibitingBoothProfileActivity.Companion.build(getContext(), mEventID, ExhibitingBoothProfileActivity.Type.MyBooth), REQUEST_CODE_EXHIBITOR_BOOTH);
                Tracking.GATrackEventHome("menu_exhibitor_profile", mEventID);
                break;
            case "exhibitor_staff":
                startActivity(ExhibitingStaffActivity.Companion.build(getContext(), mEventID));
                Tracking.GATrackEventHome("menu_exhibitor_staff", mEventID);
                break;
            case "exhibitor_organizer_messages":
                startActivityForResult(OrganizerMessagesActivity.Companion.build(context, mEventID), REQUEST_CODE_ORGANIZER_MESSAGES);
                EventUtil.setHasTappedOrganizerMessagesItem(mEventID, true);
                Tracking.GATrackEventHome("menu_exhibitor_adminmsg", mEventID);
                break;
            case "exhibitor_showcase":
                String boothID = EventUtil.getMyExhibitorBoothID(mEventID);
                if (boothID.isEmpty()) {
                    break;
                }

                Exhibitor booth = ExhibitorDatabase.Companion.getInstance().exhibitorDAO().getExhibitor(boothID, mEventID);
                boolean hasLiveStreams = false;
                boolean hasVideos = false;
                // Without a local booth record both flags stay false, which leads to the
                // add-showcase chooser.
                if (booth != null) {
                    hasLiveStreams = booth.getLiveStreams().size() > 0;
                    hasVideos = booth.getRecordedVideos().size() > 0;
                }
                if (!hasLiveStreams && !hasVideos) { // No showcase content yet: let the user choose how to add it.
                    startActivity(ChooseAddLiveShowcaseMethodActivity.Companion.build(context, mEventID, new HashMap<>(), ChooseAddLiveShowcaseMethodActivity.Type.Full));
                } else { // Otherwise open the showcase of the booth profile.
                    startActivity(ExhibitingBoothProfileActivity.Companion.build(getContext(), mEventID, ExhibitingBoothProfileActivity.Type.Showcase));
                }
                Tracking.GATrackEventHome("menu_exhibitor_showcase", mEventID);
                break;
            case "exhibitor_campaign":
                startActivityForResult(OutreachCampaignHomeActivity.Companion.build(context, mEventID, OutreachCampaignHomeViewModel.Type.Exhibitor), REQUEST_CODE_OUTREACH_CAMPAIGN);
                Tracking.GATrackEventHome("menu_event_outreach", mEventID);
                break;
            case "sponsor_campaign":
                startActivityForResult(OutreachCampaignHomeActivity.Companion.build(context, mEventID, OutreachCampaignHomeViewModel.Type.Sponsor), REQUEST_CODE_OUTREACH_CAMPAIGN);
                break;
            case "exhibitor_findbooth":
                startActivity(FindExistingBoothActivity.Companion.build(getContext(), mEventID));
                Tracking.GATrackEventHome("menu_exhibitor_findbooth", mEventID);
                break;
            case "exhibitor_message":
                startActivity(SelectGroupUsersActivity.build(activity, mEventID));
                Tracking.GATrackEventHome("menu_event_message", mEventID);
                break;
            case "exhibitor_leadgen":
                startActivity(LeadListActivity.Companion.build(context, mEventID, LeadListViewModel.Source.OTHER));
                Tracking.GATrackEventHome("menu_exhibitor_leadgen", mEventID);
                break;
            case "exhibitor_offers":
                startActivityForResult(ExhibitorPromotionalOfferDetailsActivity.Companion.build(getContext(), mEventID), REQUEST_CODE_EXHIBITOR_PROMOTION);
                Tracking.GATrackEventHome("menu_exhibitor_offers", mEventID);
                break;
            case "exhibitor_chatroom":
                // Users who have not joined see the welcome sheet; after joining, it calls
                // buildExhibitorChatroom to open the thread.
                if (!EventUtil.getHasJoinedExhibitorChatroom(mEventID)) {
                    ExhibitorChatroomWelcomeBottomSheet sheet = ExhibitorChatroomWelcomeBottomSheet.Companion.build(mEventID, title);
                    // The sheet is added with commitAllowingStateLoss, as other sheets on this
                    // screen are.
                    getChildFragmentManager().beginTransaction().add(sheet, "ExhibitorChatroomWelcomeBottomSheet").commitAllowingStateLoss();
                } else {
                    String exhibitorServerThreadID = ActivityChatThread.generateExhibitorChatRoomServerThreadID(mEventID);
                    // A joined chatroom still needs a stored message to know the chat partner.
                    Message exhibitorMessage = (new MessageDataSource()).getLastMessageWithinThread(exhibitorServerThreadID);
                    if (exhibitorMessage == null) { // No message of the chatroom thread is available.
                        ToastUtil.showShortToast(context, getString(R.string.exhibitorHub_loadingMessagesFailure));
                        return;
                    }
                    // Same partner rule as the speaker chatroom.
                    MessageUser partner = (!exhibitorMessage.isMySelf())
                            ? exhibitorMessage.getAuthor()
                            : exhibitorMessage.getRecipient();
                    // The partner's name is replaced with the item title before the chat thread
                    // opens.
                    partner.setUserName(title); // the room's name, as the bar reads it
                    startActivityForResult(ActivityChatThread.build(context, exhibitorServerThreadID, partner, mEventID, false, "exhibitor_hub"), REQUEST_CODE_EXHIBITOR_CHATROOM);
                    Tracking.GATrackExhibitorHub("exhibitor_chatroom_view_thread", mEventID);
                }
                Tracking.GATrackEventHome("menu_exhibitor_chatroom", mEventID);
                break;
            case "exhibitor_meetup":
                openMeetupTopic(ChooseMeetupTypeActivity.MeetupBoothType.Exhibitor);
                Tracking.GATrackEventHome("menu_event_meetup", mEventID);
                break;
            case "exhibitor_trivia":
                if (mExhibitorTriviaGame != null) {
                    // A set-up game opens the rankings; otherwise the setup link sheet opens,
                    // unless it is already shown.
                    if (mExhibitorTriviaGame.getStatus().isSetUp()) {
                        startActivityForResult(ExhibitorTriviaRankingsActivity.Companion.build(context, mEventID), REQUEST_CODE_EXHIBITOR_TRIVIA_RANKINGS);
                    } else {
                        // Looking up the tag avoids adding a second copy of the sheet on repeated
                        // taps.
                        ExhibitorTriviaEmailSetupLinkBottomSheet existingSheet = (ExhibitorTriviaEmailSetupLinkBottomSheet)getChildFragmentManager().findFragmentByTag("ExhibitorTriviaEmailSetupLinkBottomSheet");
                        if (existingSheet == null) {
                            ExhibitorTriviaEmailSetupLinkBottomSheet sheet = ExhibitorTriviaEmailSetupLinkBottomSheet.Companion.build(ExhibitorTriviaEmailSetupLinkViewModel.Source.EXHIBITOR_HUB, mEventID);
                            getChildFragmentManager().beginTransaction().add(sheet, "ExhibitorTriviaEmailSetupLinkBottomSheet").commitAllowingStateLoss();
                        }
                    }
                    // Any tap on a loaded game clears the trivia red dot, which also changes the
                    // live tag in getExhibitorTriviaStatusTag.
                    EventUtil.setShouldShowExhibitorTriviaRedDot(mEventID, false);
                }
                break;
            case "one_to_ones":
                int numPendingInvites = EventUtil.getMeetingSchedulerNumPendingInvitations(mEventID);
                List<String> hostIDsList = EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(mEventID);
                boolean havependingInvites = numPendingInvites > 0;
                boolean havNotAcceptedAnyHostMeetingBlock = hostIDsList.isEmpty();
                // Users with pending invitations and no accepted meeting block see the invitations
                // first; everyone else goes to the host list.
                if (havependingInvites && havNotAcceptedAnyHostMeetingBlock) { // Attendee has not accepted a Meeting Block invitation from organizers or any hosts.
                    startActivity(HostInvitationsActivity.Companion.build(context, mEventID, HostInvitationsViewModel.NextTarget.HostList));
                } else {
                    startActivity(HostListActivity.Companion.build(context, mEventID));
                }
                break;
            case "one_to_one_promote":
                int numPendingInvitations = EventUtil.getMeetingSchedulerNumPendingInvitations(mEventID);
                List<String> acceptedHostBlockIds = EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(mEventID);
                boolean havePendingInvites = numPendingInvitations > 0;
                boolean havNotAcceptedAnyMeetingBlocks = acceptedHostBlockIds.isEmpty();
                // The same invitation rule, but after the invitations the user continues to the
                // promote page.
                if (havePendingInvites && havNotAcceptedAnyMeetingBlocks) { // Host has not accepted a Meeting Block invitation from organizers or any hosts.
                    startActivity(HostInvitationsActivity.Companion.build(context, mEventID, HostInvitationsViewModel.NextTarget.Promote)); // Send them to the Host Invitations screen first.
                } else {
                    ImageSharingCoachmarkService.Companion.showPopupPageForMeetingScheduler(activity, mEventID, "");
                }
                break;
            case "sponsor_leadgen":
                startActivity(LeadListActivity.Companion.build(context, mEventID, LeadListViewModel.Source.OTHER));
                break;
            case "sponsor_meetup":
                openMeetupTopic(ChooseMeetupTypeActivity.MeetupBoothType.Sponsor);
                break;
            case "speaker_meetup":
                // A topic not loaded yet returns early, which also skips tracking and badge
                // clearing below.
                if (mSpeakerMeetupTopic == null) {
                    return;
                }
                startActivity(TopicActivity.build(context, mEventID, mSpeakerMeetupTopic.serialize()));
                Tracking.GATrackEventHome("menu_speaker_meetups", mEventID);
                break;
            case "icebreaker_contest":
                if (mIcebreakerTopic == null) {
                    return;
                }
                startActivity(TopicActivity.build(context, mEventID, mIcebreakerTopic.serialize()));
                break;
            case "sponsor_profile":
                String boothID2 = EventUtil.getMySponsorBoothID(mEventID);
                if (boothID2.isEmpty()) {
                    break;
                }
                startActivity(SponsorDetailsActivity.Companion.build(context, mEventID, boothID2, SponsorDetailsActivity.DisplayType.Single));
                break;
            case "view_all_likes":
                // A known sponsor booth ID opens the likers list directly; otherwise the booth is
                // fetched first and the list opens in the callback.
                if (!EventUtil.getMySponsorBoothID(mEventID).isEmpty()) {
                    startActivityForResult(SimpleAttendeesListActivity.Companion.buildForMySponsorLikes(context, mEventID, EventUtil.getMySponsorBoothID(mEventID)), REQUEST_CODE_LIKERS_LIST);
                    break;
                }
                // Fetch failures are ignored, so the tap then does nothing visible.
                MySponsorTask.INSTANCE.getMySponsorBooth(mEventID, new MySponsorTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> responseObj) {
                        // The sponsor booth ID is known once the booth has been fetched
                        Intent intent = SimpleAttendeesListActivity.Companion.buildForMySponsorLikes(context, mEventID, EventUtil.getMySponsorBoothID(mEventID));
                        startActivityForResult(intent, REQUEST_CODE_LIKERS_LIST);
                    }
                    @Override
                    public void onFailure(@Nullable String errorMessage, @Nullable String errorType) {
                    }
                });
                break;
            case "trivia":
                startActivity(TriviaLandingActivity.Companion.build(context, mEventID));
                break;
            case "passport_contest":
                startActivityForResult(PassportContestActivity.Companion.build(getContext(), mEventID, getIsExhibitor()), REQUEST_CODE_ACTIVITY_PASSPORT_CONTEST);
                Tracking.GATrackEventHome("menu_passport_contest", mEventID);
                break;
            case "document":
                startActivity(DocumentListActivity.Companion.build(getContext(), mEventID));
                break;
            case "floormap":
                startActivity(FloorMapListActivity.Companion.buildForEvent(context, mEventID));
                break;
            case "videos":
                startActivity(VideoGalleryActivity.Companion.build(context, mEventID, title));
                break;
            case "challenges":
                startActivity(LeaderboardActivity.build(context, mEventID));
                Tracking.GATrackEventHome("menu_leaderboard", mEventID);
                break;
            case "career_fair":
                startActivity(EmployerListActivity.Companion.build(context, mEventID));
                break;
            case "html":
                String webLink = ParsingUtil.safeGetStr(feature, "url", "");
                // URLs marked "relative" are prefixed with the app host before any parameters are
                // added.
                if ("relative".equals(ParsingUtil.safeGetStr(feature, "url_type", ""))) {
                    webLink = Constants.getIxsarenHost() + webLink;
                }
                // The organizer tips item ignores its own URL and builds a fixed portal address
                // from the encoded email, an app source marker, the banner status and the app
                // version; every other item gets email and version through addEmailToURL.
                switch (itemName) {
                    case "organizer_tips":
                        String showBannerStatus = EventUtil.getShouldShowMarketingBanner();
                        webLink = "https://portal.example/portal/organizer_tips/?email=" + Network.encodeURL(EventUtil.getEmail()) + "&src=app&show_banner=" + showBannerStatus + "&version=" + Network.getVersion();
                        Tracking.GATrackEventHome("menu_organizer_tips", mEventID);
                        break;
                    default:
                        webLink = addEmailToURL(webLink);
                        break;
                }
                // A second switch on the item name picks the screen for the URL built above.
                switch (itemName) {
                    case "survey":
                        startActivity(SurveyWebViewActivity.Companion.build(context, webLink, mEventID));
                        break;
                    case "waiver":
                        // The waiver form is opened for a result so onActivityResult can reload
                        // the misc info afterwards.
                        startActivityForResult(WebViewActivity.build(context, webLink, EventUtil.getWaiverTitle(mEventID), false, false), REQUEST_CODE_WAIVER_FORM);
                        break;
                    case "poll":
                        startActivity(SessionPollsListActivity.Companion.build(context, mEventID));
                        break;
                    default:
                        startActivity(WebViewActivity.build(context, webLink, mEventID, false));
                        break;
                }
                break;
            case "community_moderation":
                startActivity(CommunityModerationActivity.build(context, mEventID));
                break;
            case "qr_code":
                startActivityForResult(QRScanActivity.build(context, mEventID), REQUEST_CODE_SELF_CHECKIN);
                break;
            case "reports":
                startActivity(AdminReportsActivity.Companion.build(context, mEventID, mEventName, getEventHeaderColor()));
                Tracking.GATrackEventHome("menu_admin_report", mEventID);
                break;
            // Same invitation check as "one_to_ones"; otherwise one accepted block opens its
            // details and several open the block list.
            case "one_to_one_manage":
                List<String> meetingSchedulerHostIDsList = EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(mEventID);
                int meetingSchedulerNumPendingInvitations = EventUtil.getMeetingSchedulerNumPendingInvitations(mEventID);
                boolean meetingSchedulerhavePendingInvitations = meetingSchedulerNumPendingInvitations > 0;
                boolean havNotAcceptedAnyHostMeetingBlock2 = meetingSchedulerHostIDsList.isEmpty();
                if (meetingSchedulerhavePendingInvitations && havNotAcceptedAnyHostMeetingBlock2) { // Attendee has not accepted a Meeting Block invitation from organizers or any hosts.
                    startActivity(HostInvitationsActivity.Companion.build(context, mEventID, HostInvitationsViewModel.NextTarget.MyMeetings));
                    break;
                }
                // For example a single accepted host block opens directly, with no list in
                // between.
                if (meetingSchedulerHostIDsList.size() == 1) { // We only have one host meeting block that we can send user to.
                    startActivity(MyMeetingDetailsActivity.Companion.build(context, mEventID, meetingSchedulerHostIDsList.get(0)));
                    break;
                }
                // Otherwise let the user pick from their meeting blocks.
                startActivity(MyMeetingBlocksActivity.Companion.build(context, mEventID));
                break;
        }
        // Every tap that reaches this point is tracked as "menu_" plus the item name; the early
        // returns above skip it.
        Tracking.trackEventDetailClick("menu_" + itemName);
        // Sponsor taps are also recorded as user behavior within the event.
        if (itemName.equals("sponsor")) {
            Util.trackUserBehaviorWithinEvent("menu_sponsor", null, null, mEventID);
        }
        // Badges for these types come from pending invitations, chatroom messages and organizer
        // messages, so a tap must not clear them.
        Set<String> clearBadgeSet = Set.of(
                "one_to_one_manage",
                "exhibitor_chatroom",
                "exhibitor_organizer_messages"
        );
        // The set is matched against "type", while the stored badge is cleared by "item" name.
        if (!clearBadgeSet.contains(type)) {
            // Clears the stored badge, so later rebuilds read zero for this item.
            BadgeUtil.clear(mEventID, itemName);
            // The map is the item's own data, so the adapter refresh below hides the badge without
            // a full rebuild.
            feature.put("notif_badge", false);
            feature.put("notif_badge_count", 0);
        }
        // The Home tab red dot is recomputed because a badge may have just been cleared.
        handleHomeTabReddot();
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the booth meetup chooser for the hangout topic, or the get-more-RSVP sheet when
     * checkIfShouldShowGetMoreRsvpSheet decided so.
     */
    private void openMeetupTopic(@NonNull ChooseMeetupTypeActivity.MeetupBoothType type) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Without a loaded hangout topic the tap does nothing.
        if (mHangoutTopic == null) {
            return;
        }

        // The sheet replaces the chooser entirely; the flag is computed again only after the
        // chooser returns.
        if (mShouldDisplayMeetupGetMoreRsvpBottomSheet) {
            GetMoreRsvpBottomSheet sheet = new GetMoreRsvpBottomSheet();
            sheet.show(getChildFragmentManager(), "GetMoreRsvpBottomSheet");
            return;
        }

        // The chooser's result triggers checkIfShouldShowGetMoreRsvpSheet again.
        Intent intent = ChooseMeetupTypeActivity.Companion.buildForBoothMeetup(context, mEventID, mHangoutTopic, type);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_MEETUP_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored; only the request code decides what to refresh.
        super.onActivityResult(requestCode, resultCode, data);
        // These screens may have changed stored counts, so each code refreshes what depends on it;
        // unknown codes do nothing.
        switch(requestCode){
            case REQUEST_CODE_SPEAKER_SESSIONS_LIST_ACTIVITY:
            case REQUEST_CODE_SESSION_DETAIL_ACTIVITY:
            case REQUEST_CODE_ACTIVITY_CHAT_THREAD:
            case REQUEST_CODE_ACTIVITY_PASSPORT_CONTEST:
            case REQUEST_CODE_ACTIVITY_EXHIBITORS:
            case REQUEST_CODE_EXHIBITOR_PROMOTION:
            case REQUEST_CODE_SELF_CHECKIN:
            case REQUEST_CODE_OUTREACH_CAMPAIGN:
            case REQUEST_CODE_LIKERS_LIST:
                rebuildUI();
                handleHomeTabReddot();
                break;
            // After the waiver form the misc info is fetched again, and its callback refreshes the
            // screen.
            case REQUEST_CODE_WAIVER_FORM:
                EventMiscInfoTask.execute(mEventID, this, false);
                break;
            // A new meetup post may change the RSVP condition, so it is checked again.
            case REQUEST_CODE_CHOOSE_MEETUP_TYPE:
                checkIfShouldShowGetMoreRsvpSheet();
                break;
            // Returning from the booth profile recounts inquiries, which rebuilds when done.
            case REQUEST_CODE_EXHIBITOR_BOOTH:
                updateNumUnreadInquiriesForExhibitor();
                handleHomeTabReddot();
                break;
            // Returning from the exhibitor chatroom recounts its unread messages.
            case REQUEST_CODE_EXHIBITOR_CHATROOM:
                updateNumUnreadExhibitorChatroomMessages();
                break;
           // Returning from organizer messages recounts their unread messages.
           case REQUEST_CODE_ORGANIZER_MESSAGES:
                updateNumUnreadOrganizerMessages();
                break;
           // Returning from the rankings reloads the trivia game.
           case REQUEST_CODE_EXHIBITOR_TRIVIA_RANKINGS:
                updateExhibitorTriviaGame();
                break;
        }
    }

    @Override
    public void onScanLeadBtnClicked() {
        // Scanning needs the camera permission, so the permission flow comes before the scanner.
        requestCameraPermission();
        Tracking.GATrackEventHome("menu_exhibitor_scanlead", mEventID);
    }

    @Override
    public void onIxsarenTrainingBtnClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Tracked with the event ID and the exhibitor booth ID joined by a comma.
        startActivity(IxsarenAcademyActivity.Companion.build(context, mEventID));
        Tracking.GATrackWithoutCategory("exhibitor_ixsaren_training_button", mEventID + "," + EventUtil.getMyExhibitorBoothID(mEventID));
    }

    @Override
    public void onGoBackAdminViewClicked() {
        // Leaving attendee view shows the admin section again.
        mViewAsAttendee = false;
        refreshUI();
    }

    @Override
    public void onImageClicked(@NonNull String imageURL, @NonNull ImageView imageView) {
        // An empty URL or a missing activity does nothing.
        if (imageURL.isEmpty() || getActivity() == null) {
            return;
        }
        Intent intent = PhotoUIActivity.buildForBasic(getActivity(), imageURL, mEventID);
        startActivity(intent);
        // Uses a zoom-in enter animation and no exit animation for the photo viewer.
        getActivity().overridePendingTransition(R.anim.zoom_enter, 0);
    }

    /**
     * The constant names must match the strings stored by EventUtil exactly, since they are read
     * back with valueOf.
     */
    public enum AdditionalResourcesViewType {
        list,
        grid,
    }

    @ColorInt
    private int getEventHeaderColor() {
        // The default is the app's blue from resources.
        @ColorInt int defaultColor = getResources().getColor(R.color.new_ixsaren_blue, null);
        if (mEventHeaderColor.isEmpty()) {
            return defaultColor;
        }

        String colorHex = mEventHeaderColor;
        // A hex value without "#" gets one; for example "1A2B3C" becomes "#1A2B3C".
        if (!colorHex.startsWith("#")) {
            colorHex = "#" + colorHex;
        }
        // Color.parseColor throws IllegalArgumentException for values it cannot parse, which falls
        // back to the default color.
        try {
            return Color.parseColor(colorHex);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    private void requestCameraPermission() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // With the permission already granted the scanner opens at once; otherwise the launcher
        // asks, and its callback opens the scanner on success.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanLead();
            return;
        }
        requestPermissionLauncher.launch(android.Manifest.permission.CAMERA);
    }

    private void registerRequestPermissionLauncher() {
        // A denied permission shows a short toast, if an activity is still there, and nothing
        // else.
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        startScanLead();
                    } else {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        ToastUtil.showShortToast(activity, R.string.permission_denied);
                    }
                });
    }

    private void startScanLead() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The lead list is first and the scanner second, so startActivities puts the scanner on
        // top and back navigation lands on the lead list.
        List<Intent> intents = new ArrayList<>();
        intents.add(LeadListActivity.Companion.build(activity, mEventID, LeadListViewModel.Source.OTHER));
        intents.add(LeadGenScanQRCodeActivity.Companion.build(activity, mEventID));
        ContextCompat.startActivities(activity, intents.toArray(new Intent[0]));
    }

    @Override
    public void buildExhibitorChatroom(@NonNull Context context, @NonNull String serverThreadID, @NonNull MessageUser exhibitor, @NonNull String message) {
        // Called by the chatroom welcome sheet; the true flag differs from the direct open in
        // onSectionItemClicked, and the result recounts unread messages.
        startActivityForResult(ActivityChatThread.build(context, serverThreadID, exhibitor, mEventID, true, "exhibitor_hub"), REQUEST_CODE_EXHIBITOR_CHATROOM);
        Tracking.GATrackExhibitorHub("exhibitor_chatroom_view_thread", mEventID);
    }

    /**
     * Rebuilds the list whenever the system accessibility state changes.
     */
    private void addAccessibilityStateChangedListener() {
        if (getContext() == null) {
            return;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The listener is stored so onDestroy can remove this exact instance.
        mAccessibilityStateChangeListener = enabled -> {
            rebuildUI();
        };
        accessibilityManager.addAccessibilityStateChangeListener(mAccessibilityStateChangeListener);
    }

    /**
     * Picks the session to promote: the earliest-starting session that has not ended yet, or the
     * first stored session when all have ended.
     */
    @Nullable
    private Session getSessionToShare() {
        List<Session> sessionList = SpeakerSessionsDAO.Companion.getInstance().getSpeakerSessions(mEventID);
        if (sessionList.isEmpty()) {
            return null;
        }
        // Milliseconds are divided by 1000 so the current time is in seconds, like the session
        // timestamps it is compared with.
        long currentUnixTime = TimezoneConversionUtil.INSTANCE.getCurrentTrustedUnixTs() / 1000;
        List<Session> upcomingSessionList = new ArrayList<>();
        for (Session session : sessionList) {
            // A session counts as upcoming until its end time has passed, so one in progress still
            // qualifies.
            if (currentUnixTime <= ParsingUtil.stringToLong(session.getEndUnixTs())) {
                upcomingSessionList.add(session);
            }
        }
        // For example at time 1000, sessions ending at 900 are dropped, and among the others,
        // starts of 1200 and 1100 give the one starting at 1100.
        if (!upcomingSessionList.isEmpty()) {
            Session result = upcomingSessionList.get(0);
            for (Session session : upcomingSessionList) {
                long sessionStartUnixTs = ParsingUtil.stringToLong(session.getStartUnixTs());
                long resultStartUnixTs = ParsingUtil.stringToLong(result.getStartUnixTs());
                if (sessionStartUnixTs < resultStartUnixTs) {
                    // If the start time is earlier
                    result = session;
                }
            }
            return result;
        }
        // When no session is upcoming the first stored one is returned.
        return sessionList.get(0);
    }

    /**
     * Reports whether Google Play services are available; the adapter receives the result when it
     * is created.
     */
    private boolean getIsPlayServicesAvailable() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            // Only SUCCESS counts as available; any exception, or no context, is treated as
            // unavailable.
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            return result == ConnectionResult.SUCCESS;
        } catch (Exception exception) {
            return false;
        }
    }
}
