/*
 * Shows the messages of one bulletin-board topic, or of one thread inside it, and lets the user
 * post text, pictures and videos, react, RSVP to meetups, save notes and open polls. initData
 * reads the topic, the optional thread and the open-time flags from the arguments. reloadMessages
 * then loads messages, interactions and notes on a background thread, and wrapMessages turns them
 * into mItems, the list the MessageListAdapter draws. New outgoing messages are created through
 * mMessages and inserted into mItems before they are sent, and their server callbacks update
 * mMessages, mInteractions or mTopic and then call reloadAdapter and refreshUI. Every change to
 * the topic is written back to the arguments bundle and passed to the Handler, so a recreated
 * fragment and its host both see the latest topic.
 */
package com.ixsaren.bulletin_board.fragments;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.activities.MessageSettingsOptionsBottomMenuActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.containers.Messages;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.R;
import com.ixsaren.event.activities.BlockOrReportActivity;
import com.ixsaren.fragment.TableFeedbackBottomSheet;
import com.ixsaren.me_tab.models.Note;
import com.ixsaren.message.util.MatchAttendeeListAdapter;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.SaveImageTask;
import com.ixsaren.util.TimerWithPauseAndResume;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.window.layout.WindowMetricsCalculator;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.agenda.activities.PrepareVideoActivity;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agora.activities.AgoraMeetupCallActivity;
import com.ixsaren.agora.service.AgoraService;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity;
import com.ixsaren.bulletin_board.activities.InviteSpeakersActivity;
import com.ixsaren.bulletin_board.activities.JobCandidateFormActivity;
import com.ixsaren.bulletin_board.activities.PhotoSwipeActivity;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicInteractions;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.NewMessagesTracker;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicSuggestedMeetupSpecialInfo;
import com.ixsaren.bulletin_board.network.AgoraMeetup;
import com.ixsaren.bulletin_board.network.EmojiReaction;
import com.ixsaren.bulletin_board.network.ThreadSharing;
import com.ixsaren.bulletin_board.tasks.EbbPollsTask;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.emojis.activities.SearchEmojiActivity;
import com.ixsaren.emojis.misc.EmojisLoader;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.expo.ExhibitorDetailActivity;
import com.ixsaren.event.network.BlockUsers;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.event.photo.network.KalturaVideoUploader;
import com.ixsaren.event.photo.network.Slide;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import com.ixsaren.me_tab.activities.NotesListActivity;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.me_tab.models.NoteDatabase;
import com.ixsaren.me_tab.tasks.NotesTask;
import com.ixsaren.message.util.LibUtil;
import com.ixsaren.model.FileCache;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.EventInfoRecord;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.LiveDataBroadcaster;
import com.ixsaren.util.MediaUtil;
import com.ixsaren.util.PermissionsUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.SnackBarUtil;
import com.ixsaren.util.ToolTipUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.skydoves.balloon.ArrowOrientation;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.internal.EncryptionConfig;
import java.io.File;
import java.util.Collections;
import java.util.Random;
import org.joda.time.LocalDateTime;
import okhttp3.ResponseBody;
import retrofit2.Call;
import service.ImageSharingCoachmarkService;
import static com.ixsaren.util.ParsingUtil.safeGet;

/**
 * The fragment implements the adapter's item handlers, the popup and bottom-sheet handlers, the
 * calendar service interface and the call event handler itself. The list items, popups and sheets
 * therefore call straight back into the methods below. initUI registers this object in a
 * HandlersHolder for the adapter. The code treats RecyclerView position p as mItems index
 * size-1-p, because the layout is reversed: index 0 is the oldest item at the top, and position 0
 * is the newest item at the bottom.
 */
public class TopicMessagesViewFragment extends Fragment implements TopicUIFragment, MessageListAdapter.ListInteractionHandler, MessageListAdapter.ThreadInteractionHandler, MessageListAdapter.JobPostInteractionHandler, MessageListAdapter.HangoutInteractionHandler, MessageListAdapter.BasicMessageInteractionHandler, PopupAttendeeListAdapter.UIInteractionHandler, MessageListAdapter.RideShareInteractionHandler, JobPostInterestPopup.CallbackHandler, MessageListAdapter.SelfIntroInteractionHandler, MessageListAdapter.NormalTopicHeaderInteractionHandler, MessageListAdapter.ExhibitorPromotionDetailsHandler, MessageListAdapter.SessionQAMsgHandler, MessageListAdapter.TopicSuggestedMeetupMsgHandler, AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface, DuringCallEventHandler, MessageListAdapter.EbbPollHandler, EbbPollsBottomSheet.EbbPollBottomSheetHandler, IxsarenBottomSheet.IxsarenBottomSheetHandler {

    /**
     * Implemented by the host. onAttach registers the host automatically when its context
     * implements this interface, and each place that changes mTopic calls onTopicUpdated with the
     * new object.
     */
    public interface Handler {
        void onTopicUpdated(@NonNull Topic topic);
    }

    /**
     * Where reloadMessages scrolls once its UI part has run. SPECIFIC_MSG targets the item found
     * for mMsgIDForAutoScrolling while the messages are wrapped. NONE keeps the current position,
     * which is what the refresh callbacks use.
     */
    enum ScrollType {
        TOP,
        BOTTOM,
        BOTTOM_SMOOTH,
        SPECIFIC_MSG,
        NONE
    }

    /**
     * Which end of the list loads more messages as the user scrolls. initData also passes this
     * choice to mMessages.setIsAscendant, and wrapMessages and loadMore build and notify items
     * differently for each value.
     */
    public enum LoadMoreType {
        LoadMoreFromTop,
        LoadMoreFromBottom
    }

    /**
     * Argument keys. build and the rest of the class write the same literal strings
     * ("topic_serialized", "thread_serialized", "event_id") directly, so a changed value here must
     * also be changed in those literals.
     */
    @NonNull
    private static final String TOPIC_SERIALIZED = "topic_serialized";
    @NonNull
    private static final String THREAD_SERIALIZED = "thread_serialized";
    @NonNull
    private static final String EVENT_ID = "event_id";
    /**
     * Public argument keys. Their literal values are written by build and read back in initData,
     * so hosts that fill the bundle themselves must use exactly these strings.
     */
    public static final String SHOULD_SHOW_INVITE_PEOPLE_ACTIVITY = "should_show_invite_people_activity";
    public static final String SHOULD_JOIN_MEETING = "should_join_meeting";
    public static final String SHOULD_SHOW_RSVP_LIST = "should_show_rsvp_list";
    public static final String SHOULD_SHOW_POLL_PROMPT = "should_show_poll_prompt";
    public static final String MSG_ID = "msg_id";
    public static final String SEND_MESSAGE_SHEET_TYPE = "send_message_sheet_type";
    /**
     * Request codes handed to startActivityForResult and dispatched in onActivityResult. The
     * number 4, used by the calendar permission request in requestCalendarPermissionFromActivity,
     * is the only other code, so the values here must stay distinct from it and from each other.
     */
    private static final int TOPIC_ACTIVITY = 12;
    private static final int INVITE_PEOPLE_ACTIVITY_FOR_TOPIC = 14;
    private static final int INVITE_PEOPLE_ACTIVITY_FOR_THREAD = 13;
    /**
     * How many items from the loading edge trigger loadMore in the scroll listener. With 100 items
     * and loading from the top, loadMore starts once the last visible position reaches 95; when
     * loading from the bottom, it starts once the first visible position is 5 or less.
     */
    private static final int LOAD_MORE_MSG_THRESHOLD = 5;
    private static final int MEDIA_PICKER_ACTIVITY = 10;
    private static final int MEDIA_PICKER_ACTIVITY_FROM_MEETUP_SNAP_A_PHOTO_POPUP = 11;
    private static final int SELECT_EMOJI_ACTIVITY = 15;
    private static final int REQUEST_CODE_CHOOSE_CALENDAR = 16;
    private static final int REQUEST_CODE_PHOTO_SWIPE_ACTIVITY = 17;
    private static final int REQUEST_CODE_CREATE_TOPIC_MEETUP = 18;
    private static final int REQUEST_CODE_VIEW_TOPIC_MEETUP = 19;
    private static final int REQUEST_CODE_PREPARE_VIDEO_ACTIVITY = 20;
    /**
     * Special message types left out of the career tips list. Both reloadMessages and loadMore
     * pass this list to mMessages, and onNewMessageReceived drops live messages of these types
     * while isInCareerTipsTab holds.
     */
    private static final List<String> EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS = Arrays.asList("jobposting", "job_candidate");
    public static final String SHOULD_DISABLE_MEETUP_HEADER_CLICK_ACTION = "should_disable_meetup_header_click_action";
    public static final String FOCUSED_POLL_ID = "focused_poll_id";

    // Topic data
    private boolean mInitialDBLoadingDone = false;
    /**
     * Set from the arguments in initData. It keys the blocked pids, branding colour, drafts,
     * preferences and every server call, so it stays empty when the bundle has no event_id.
     */
    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null;
    @NonNull private Messages mMessages = new Messages();
    @NonNull private Interactions mInteractions = new Interactions();
    @NonNull private Attendees mAttendees = new Attendees();
    @NonNull private List<Emoji> mEmojis = new ArrayList<>();
    @NonNull private TopicMessagesViewFragment.LoadMoreType mLoadMoreType = TopicMessagesViewFragment.LoadMoreType.LoadMoreFromTop;
    /**
     * Filled by getSessionSpeakerPidsList from the session of the first Q&A question. While it is
     * null or empty, getLabelForSessionQASpeaker returns no label.
     */
    @Nullable private List<String> mSessionQASpeakerPidsList = null;
    // Messages from blocked users won't be displayed
    private Set<String> mBlockedPids = new HashSet<>();
    // Url of the image to save once the storage permission is granted
    @NonNull private String mImageUrlToDownload = "";
    // Pid of the logged-in user
    @NonNull
    private String mMyPid = "";

    // Pids of all the users who were ever posted in this topic
    private Set<String> mPidsWhoHavePosted = new HashSet<>();
    // Check if the current user has ever posted in this topic
    private boolean mHaveIPosted = false;
    // Total number of messages that are not "special"
    private int mNumNonSpecialMessagesInTopic = 0;
    // Position of the bottom item in the messageList for scrolling of the window size changes
    private int mBottomItemPos;
    // Offset of the bottom item in the messageList for scrolling of the window size changes
    private int mBottomItemOffset;
    /**
     * Hex colour string for the condensed header. initCondensedHeaderUI uses the default blue when
     * it is empty or when Color.parseColor rejects it.
     */
    @NonNull private String mEventBrandingColor = "";
    /**
     * Exists only for normal topics. initData creates it with a 20_000L delay that runs
     * showTopicMeetupSuggestionExpandedBanner. It is started, stopped or reset by the lifecycle
     * callbacks and by startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate.
     */
    @Nullable private TimerWithPauseAndResume mTimer = null;
    /**
     * True while the expanded meetup banner is visible. toggleCondensedHeaderVisibility uses it to
     * redraw the same banner after a scroll instead of going back to the condensed header.
     */
    private boolean mShowingExpandedBanner = false;
    /**
     * Cache for getHangoutTopicFromDBIfNeeded. It holds the event's first hangout topic once
     * found, and stays null until a lookup succeeds.
     */
    @Nullable private Topic mHangoutTopic = null;
    /**
     * Decided on a background thread by checkIfShouldShowGetMoreRsvpSheet. When true,
     * onTopicHeaderMeetupBtnClicked opens GetMoreRsvpBottomSheet instead of the meetup creation
     * screen.
     */
    private boolean mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
    // The camera and microphone chosen on the video meetup's camera check
    private boolean mAgoraMeetupCameraOn = true;
    /**
     * Both flags are set from the PrepareVideoActivity result and fall back to true when it has no
     * data. joinAgoraMeetupVideoCall applies them to the video engine before it joins the channel.
     */
    private boolean mAgoraMeetupMicrophoneOn = true;

    /**
     * The same list object is handed to the MessageListAdapter constructor. Clearing or inserting
     * here changes what the adapter shows on its next notify, which is why rebuilds clear and
     * refill it rather than replace it.
     */
    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();
    @Nullable private ImageView mBtnQuickMessageClose;
    @Nullable private View mComponentQuickMessage;
    @Nullable private View mComponentReplyingTo;
    @Nullable private View mBtnCloseReplyingTo;
    @Nullable private IxsarenButton mBtnQuickMessageArrived;
    @Nullable private IxsarenButton mBtnQuickMessageOmw;
    @Nullable private TextView mTvReplyingTo;
    /**
     * The message being replied to, set by toggleReplyingToComponent. New text, picture and video
     * messages take its ID as their reply ID, and appendMessage attaches it to the item it
     * creates.
     */
    @Nullable private TopicMessage mReplyingToTopicMessage = null;
    // ID of the msg used to scroll the recycler view
    @NonNull private String mMsgIDForAutoScrolling = "";
    // Position of the msg used to scroll the recycler view
    private int mPosForAutoScrolling = -1;

    /**
     * Video messages still uploading, keyed by their local message ID. onNewMessageReceived looks
     * up the arriving server copy by its temporary ID to remove the placeholder, and
     * videoMessageFailedReceiver searches the values by Kaltura entry ID.
     */
    @NonNull private Map<String, TopicMessage> mIdToVideoMessageWithSendingStatus = new HashMap<>();
    /**
     * Two completion flags for one outgoing video: the copy saved to the device and the Kaltura
     * upload. deleteLocalVideoFileIfAppropriate deletes the local file only when both are true,
     * then resets both to false.
     */
    private AtomicBoolean localVideoSaveFinished = new AtomicBoolean(false);
    private AtomicBoolean localVideoKalturaUploadFinished = new AtomicBoolean(false);
    /**
     * Main-looper handler that drives the simulated upload progress. It is cleared when a new
     * upload starts, when the uploaded message arrives and in onDestroy.
     */
    @NonNull private android.os.Handler videoUploadProgressHandler = new android.os.Handler(Looper.getMainLooper());

    // Event polls
    private List<TopicMessage> communityPolls = new ArrayList<>();
    /**
     * Counters for the poll button and the poll sheets. The first one feeds the red-dot badge; the
     * other two are counted in checkCommunityPollLimit and adjusted when polls are created,
     * deleted or answered.
     */
    private int unansweredPollsCount = 0;
    private int eventPollCount = 0;
    private int userPollCount = 0;

    /**
     * The host set in onAttach or through setListener. It may be null, so every onTopicUpdated
     * call below checks it first.
     */
    @Nullable private Handler mHandler;
    /**
     * Share-tracking receiver made by sharePhotoOnSocialPlatform. unSubForContentShareReceiver
     * unregisters it before a new one is made and in onDestroyView.
     */
    private ContentShareReceiver mContentShareReceiver;

    // Start Views
    private PopupWindow mMentionPopupWindow;
    @Nullable private PopupWindow mEmojiReactionPopupWindow;
    private RecyclerView mMessageList;
    private View mRoot;
    private View mEmptyView;
    private TextView mEmptyMsgTxt;
    private ScrollView mSvEmptyState;
    private View mEmptyStateCareerTips;
    private EditText mInput;
    private View mInputBox;
    private View mSendBtn;
    private View mProgressBar;
    private View mViewUnreadMessageBot;
    private TextView mViewUnreadMessageBotText;
    private View mViewUnreadMessageTop;
    private View mSelectImage;
    private View mRlSendMessage;
    private View mCenteredProgressBar;
    private ShimmerRecyclerView mMessageListPlaceHolder;
    /**
     * Layout manager made in initUI with reverse layout and stack-from-end set, so position 0 sits
     * at the bottom of the screen.
     */
    private LinearLayoutManager mLayoutManager;
    @Nullable private MessageListAdapter mAdapter;
    private View mFollowingBtn;
    private ProgressBar mFollowingBtnProgessBar;
    private TextView mFollowingBtnText;
    private View mInviteBtn;
    private TextView mInviteBtnText;
    private View mShareBtn;
    private TextView mShareBtnText;
    private View mMeetupBtn;
    private TextView mMeetupBtnText;
    private View mPollsBtn;
    private TextView mPollsBtnText;
    private IxsarenButton mInteractionBtn;
    private View mInteractionBtnComponent;
    // Meetup stuff
    private View mLlChevron;
    private View mLlCondensedBanner;
    private View mLlExpandedBannerGoing;
    private LinearLayout mLlExpandedBannerGoingPics;
    private LinearLayout mLlRsvpBanner;
    private TextView mTvExpandedBannerGoingNum;
    private View mIvExpandedBannerFire;
    private TextView mTvExpandedBannerMessage;
    private TextView mTvExpandedBannerViewOrCreate;
    private TextView mTvExpandedBannerHide;
    private View mSuggestMeetupExpandedBanner;

    /**
     * Notes saved for messages of this topic or thread. Keys are the message ID at topic level and
     * the sub-message ID inside a thread, matching the IDs the list items carry.
     */
    @NonNull private HashMap<String, Note> mMessageIdsOfNotes = new HashMap<>();
    /**
     * Starts true so the encourage-candidate sheet stays hidden until
     * getWhetherHasPostedJobCandidateInfo finds no job_candidate message by the user.
     */
    private boolean mHasPostedJobCandidateInfo = true;
    /**
     * Attendee maps whose name contains the text typed after the last '@'. getMatchedMemberList
     * refills this list, and the mention popup adapter reads it.
     */
    private List<Map<String, Object>> mMatchedAttendeeList = new ArrayList<>();
    private MatchAttendeeListAdapter mMatchedMemberListAdapter;
    /**
     * Attendees picked from the mention popup since the last send. They are passed to
     * mMessages.create with the text, and sendMessage clears them afterwards.
     */
    @NonNull private List<Map<String, Object>> mMentions = new ArrayList<>();
    private int mMentionStartPos;
    private int mMentionEndPos;

    /**
     * Number of messages that arrived while the user was not at the bottom. It is shown in the
     * new-messages pill and reset by onItemBound at position 0.
     */
    private int mNbNewMessageBot = 0;
    /**
     * mItems index of the first unread message from someone else, found by wrapMessages, or -1 for
     * none. onItemBound clears it once that row is drawn.
     */
    private int mPosUnreadMessageTop = -1;
    /**
     * Bottom edge of the visible window frame at the last global layout. A change means the
     * keyboard or window size changed, which triggers the list position restore.
     */
    private int mBottomPos;
    /**
     * Set by initData when the list should open at the top. initUI then scrolls to the top unless
     * a specific message was requested.
     */
    private boolean mDefaultScrollToTop = false;
    private int mScreenHeight;
    /**
     * Drives the once-per-second redraw of the hangout details item. It is created with the
     * fragment's construction thread looper, and onStop removes its callbacks.
     */
    @NonNull private android.os.Handler mRefreshHangoutDetailHandler = new android.os.Handler();

    private IxsarenNotificationBadge mBottomPollsBadge;
    private View mBottomPollsBtn;

    /**
     * Calendar helper for the last RSVP. It receives the permission results and is used when the
     * calendar chooser returns.
     */
    @Nullable private AddMeetupIntoPhoneCalendarService mMeetupAddToCalendarService = null;
    // Prevent duplicated fetch
    private boolean mIsLoadingMore = false;
    /**
     * True when the event's basic info sets "force_invisible" to "yes". The who's-going lists then
     * show a warning instead of names.
     */
    private boolean mIsForceInvisible = false;
    // Determine if meetup header click action should be disable
    private boolean mShouldDisableMeetupHeaderClickAction = false;
    // Determine if should show rsvp list
    private boolean mShowRSVPList = false;
    // Determine if should show invite people activity
    private boolean mShowInvitePeopleActivity = false;
    /**
     * Which send-message sheet showMeetupReminderPopups should open on entry, or null for none.
     */
    @Nullable private SendMessageBottomSheet.SendMessageSheetType mSendMessageSheetType = null;

    /**
     * One-shot open-time flags from the arguments, read by doOnOpenActionIfAppropriate and the
     * prompt helpers. mFocusedPollID is cleared after use; isChatButtonCollapsed records whether
     * the chat bar buttons are folded behind the chevron.
     */
    private boolean mShouldJoinMeeting = false;
    private boolean mShouldShowPollPrompt = false;
    @NonNull private String mFocusedPollID = "";
    private boolean isChatButtonCollapsed = false;

    /**
     * Reloads attendees when the topic slide view reports that it has loaded them. The slide
     * view's list is shared, so this fragment sees the data without downloading it again.
     */
    @NonNull
    private final BroadcastReceiver attendeesListLoadedFromTopicSlideViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignore broadcasts with another action, even though the receiver is only registered
            // for this one.
            if (intent.getAction() == null ||
                    !intent.getAction().equals("broadcast_attendees_list_loaded_from_topic_slide_view")) {
                return;
            }

            String eventId = intent.getStringExtra("broadcast_event_id");
            // The list was loaded for another event, so this fragment's attendee data is
            // unchanged.
            if (eventId == null || eventId.isEmpty() || !eventId.equals(mEventID)) {
                return;
            }

            getAttendeeList();
        }
    };

    /**
     * Broadcast receiver removing the sending video message whose upload failed
     */
    @NonNull private final BroadcastReceiver videoMessageFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null ||
                    !intent.getAction().equals("broadcast_video_upload_failed")) {
                return;
            }

            String eventId = intent.getStringExtra("broadcast_video_upload_failed_event_id");
            if (eventId == null || eventId.isEmpty() || !eventId.equals(mEventID)) {
                return;
            }

            // The failure broadcast identifies the video only by its Kaltura entry ID.
            String entryID = intent.getStringExtra("broadcast_video_upload_failed_kaltura_entry_id");
            // The map is keyed by the ID of the sending message, so the message is found by
            // comparing its Kaltura entry ID with the one sent with the failure broadcast.
            TopicMessage videoMessage = null;
            for (TopicMessage message : mIdToVideoMessageWithSendingStatus.values()) {
                if (message.getKalturaVideoEntryID().equals(entryID)) {
                    videoMessage = message;
                    break;
                }
            }
            if (videoMessage != null) {
                // Removed only locally, with false, since the upload never produced a server
                // message to delete.
                deleteMessage(videoMessage, false);
            }
        }
    };

    /**
     * Saves the screen height once, and when the visible bottom of the window changes
     * (e.g. the keyboard shows or hides), hides the mention popup and restores the list position
     */
    private ViewTreeObserver.OnGlobalLayoutListener viewTreeObserver = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Screen height is read once, on the first layout pass.
            if (mScreenHeight == 0) {
                mScreenHeight = mRoot.getRootView().getHeight();
            }
            Rect rectangle = new Rect();
            mRoot.getWindowVisibleDisplayFrame(rectangle);
            // Acts only when the visible frame's bottom moves, such as when the keyboard opens or
            // closes. It closes the mention popup, which would otherwise be misplaced, and puts
            // back the first visible item and offset that the input's touch listener saved.
            if (rectangle.bottom != mBottomPos) {
                mBottomPos = rectangle.bottom;
                hideMentionPopup();
                LinearLayoutManager layoutManager = (LinearLayoutManager) mMessageList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(mBottomItemPos, mBottomItemOffset);
                }
            }
        }
    };

    /**
     * Receives the button chosen in the message settings menu. The result carries the serialized
     * message, its text, its full image URL and the button type, and Reply, Copy, Report and Block
     * each return right after running their handler.
     */
    private final ActivityResultLauncher<Intent> messageSettingsMenuActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }

            // Left as an empty TopicMessage when the result carries no serialized message.
            TopicMessage topicMessage = new TopicMessage();
            String topicMessageSerializedObject = data.getStringExtra("result_topic_message");
            if (topicMessageSerializedObject != null && !topicMessageSerializedObject.isEmpty()) {
                topicMessage.deserialize(topicMessageSerializedObject);
            }
            String textBody = data.getStringExtra("result_msg_text_body");
            String fullURL = data.getStringExtra("result_msg_full_url");

            // Handle the action based on the selected button
            MessageSettingsOptionsBottomMenuActivity.ButtonType type
                    = MessageSettingsOptionsBottomMenuActivity.ButtonType.valueOf(data.getStringExtra("result_button_type"));
            switch (type) {
                case Reply:
                    onReplyBtnClicked(topicMessage);
                    return;
                case Copy:
                    onCopyTextBtnClicked(textBody);
                    return;
                case Report:
                    if (getContext() != null) {
                        startActivity(BlockOrReportActivity.Companion.build(getContext(), mEventID, BlockOrReportActivity.Type.ReportContent));
                    }
                    hideEmojiReactionPopupWindow();
                    return;
                case Block:
                    showBlockUserConfirmationDialog(topicMessage.getAuthorName(), topicMessage.getAuthorPID());
                    return;
                case SavePhoto:
                    onSavePhotoBtnClicked(fullURL);
                    break;
                default:
                    break;
            }
        });

    /**
     * Used by handleStoragePermission below Android Q. When the user grants the permission, the
     * image at mImageUrlToDownload is saved; otherwise a warning is broadcast.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    new SaveImageTask(getContext(), mImageUrlToDownload, SaveImageTask.TaskType.Normal, mEventID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    if (getContext() != null) {
                        BoostActivity.broadcastUpdate(getContext().getString(R.string.permission_denied), BoostActivity.UpdateType.Warning);
                    }
                }
            });

    /**
     * Runs when the video call screen closes, whatever its result code. It shows the meetup
     * feedback sheet once per channel, records that it was shown, and reloads messages so the
     * thread reflects the call.
     */
    private final ActivityResultLauncher<Intent> agoraMeetupCallActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (!EventUtil.getHaveShownAgoraMeetupFeedbackPopup(mEventID, getAgoraMeetupChannelID()) && getContext() != null && getLayoutInflater() != null) {
                    TableFeedbackBottomSheet.Companion.build(TableFeedbackBottomSheet.RateTablePopupType.VirtualMeetup, mEventID, getAgoraMeetupChannelID(), false)
                            .show(getActivity().getSupportFragmentManager(), "TableFeedbackBottomSheet");
                    EventUtil.setHaveShownAgoraMeetupFeedbackPopup(mEventID, getAgoraMeetupChannelID(), true);
                }

                reloadMessages(ScrollType.NONE, false);
            });

    /**
     * Runs when the job candidate form closes. Only a new submission (not an edit) with RESULT_OK
     * marks the user as having posted candidate info and asks TopicActivity for its job seeker
     * meetup sheet.
     */
    ActivityResultLauncher<Intent> launchJobCandidateFormActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    if ((data != null) &&
                            !data.getBooleanExtra("JobCandidateFormActivity.result_is_edit", false)) {
                        mHasPostedJobCandidateInfo = true;

                        if (getActivity() instanceof TopicActivity) {
                            TopicActivity activity = (TopicActivity) getActivity();
                            activity.displayJobSeekerMeetupSheetIfPossible();
                        }
                    }
                }
            });

    /**
     * Live message handler. It drops messages from blocked users and excluded career-tips types,
     * updates the posting counters, inserts the message by timestamp and swaps out a matching
     * upload placeholder. It then either raises the new-messages pill or scrolls to the bottom,
     * and finally updates the timer and the poll badge.
     */
    @Override
    public void onNewMessageReceived(@NonNull TopicMessage newMessage) {
        if (mBlockedPids.contains(newMessage.getAuthorPID())) {
            return;
        }

        // Don't append this message if the user is in the Career Tips tab and message
        // is one of the special types that should not be shown in that tab.
        if (isInCareerTipsTab() && EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS.contains(newMessage.getSpecialType())) {
            return;
        }

        // The posting counters exist only for normal topics, where isTopicActive and the meetup
        // button use them.
        if (mTopic.getIsNormal()) {
            mPidsWhoHavePosted.add(newMessage.getAuthorPID());
            if (newMessage.getIsMyself()) {
                mHaveIPosted = true;
            }

            if (!newMessage.getIsSpecial()) {
                mNumNonSpecialMessagesInTopic++;
            }
        }

        // Runs before the insert so a suggested-meetup message updates mTopic and the header item
        // first.
        processNewSuggestedMeetupMessageIfNecessary(newMessage);
        // Places the message among existing items by its timestamp rather than at the end.
        appendMessageUsingTS(newMessage);
        boolean haveNewlyAddedMessage = false;

        // A video message has been successfully uploaded to Ixsaren
        if (mIdToVideoMessageWithSendingStatus.containsKey(newMessage.getTemporaryID())) {
            TopicMessage uploadingVideo = mIdToVideoMessageWithSendingStatus.get(newMessage.getTemporaryID());
            if (uploadingVideo != null) {
                deleteMessage(uploadingVideo, false);
                mIdToVideoMessageWithSendingStatus.remove(newMessage.getTemporaryID());
                videoUploadProgressHandler.removeCallbacksAndMessages(null);
                haveNewlyAddedMessage = true;
            }
        }

        reloadAdapter();
        // Other users' messages increase the pill count; two arrivals show "2 new messages"
        // through the plural resource. After a video swap the list scrolls to the bottom instead.
        if (!haveNewlyAddedMessage) {
            mNbNewMessageBot++;
            mViewUnreadMessageBotText.setText(getResources().getQuantityString(R.plurals.nb_new_messages, mNbNewMessageBot, mNbNewMessageBot));
            mViewUnreadMessageBot.setVisibility(View.VISIBLE);
        } else {
            scrollToBottom(false);
        }
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();

        // Handle new poll messages
        if (newMessage.getIsEbbPoll() && !newMessage.getEbbPollSpecialInfo().getPollID().isEmpty()) {
            unansweredPollsCount++;
            togglePollBtnRedDotUI();
            eventPollCount++;
        }
    }

    /**
     * Stores the suggested meetup data of a new topic meetup suggestion message
     * in the topic, and refreshes the topic header to display it.
     */
    private void processNewSuggestedMeetupMessageIfNecessary(@NonNull TopicMessage newMessage) {
        // Return immediately if this new message is not a topic meetup suggestion message
        // of this topic, or if the topic is NOT a Normal topic.
        if (!newMessage.getIsTopicMeetupSuggestionMsg() || !mTopic.getIsNormal() || !newMessage.getTopicID().equals(mTopic.getID())) {
            return;
        }

        // Reload mTopic from the database
        mTopic = TopicDAO.getInstance().getWithInteractions(mTopic.getID());

        // Get the suggested meetup data from the message, in Map type
        Map<String, Object> suggestedMeetupMapFromTopic = JSONUtil.mapFromJson(newMessage.getSpecialInfo());
        if (suggestedMeetupMapFromTopic != null) {
            // Copy 'from_pid' and 'ebb_msg_id' over from the mTopic's Raw Extra Info column.
            Map<String, Object> extraInfoMapFromTopic = JSONUtil.mapFromJson(mTopic.getRawExtraInfo());
            // With no stored extra info there is nothing to carry over, so a new map is started.
            if (extraInfoMapFromTopic == null) {
                extraInfoMapFromTopic = new HashMap<>();
            } else {
                // 'from_pid' and 'ebb_msg_id' are stored in mTopic Extra info column
                Map<String, Object> suggestedMeetupMap = ParsingUtil.safeGetMap(extraInfoMapFromTopic, "suggested_meetup", new HashMap<>());

                suggestedMeetupMapFromTopic.put("from_pid", ParsingUtil.safeGetStr(suggestedMeetupMap, "from_pid", ""));
                suggestedMeetupMapFromTopic.put("ebb_msg_id", ParsingUtil.safeGet(suggestedMeetupMap, "ebb_msg_id", ""));
            }

            // Save all the meetup data as a Map into the ExtraInfo column of mTopic
            extraInfoMapFromTopic.put("suggested_meetup", suggestedMeetupMapFromTopic);
            mTopic.setExtraInfo(JSONUtil.stringFromObject(extraInfoMapFromTopic));
            mTopic.save();

            // Update the Datasource of the RecyclerView adapter to display the latest suggested meetup data
            updateNormalTopicHeaderAdapterItemTopic();

            // Store the updated Topic in the arguments and notify the handler
            Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
            args.putString(TOPIC_SERIALIZED, mTopic.serialize());

            if (mHandler != null) {
                mHandler.onTopicUpdated(mTopic);
            }
        }

        // Restart the timer
        if (mTimer != null) {
            mTimer.resetTimer();
        }
    }

    @Override
    public void onMessageUpdated(@NonNull TopicMessage topicMessage) {
        mMessages.update(topicMessage);
        reloadAdapter();
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
    }

    @Override
    public void onMessagesUpdated() {
        reloadMessages(ScrollType.NONE, false);
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
        handlePollsRedDotAndTooltip();
    }

    @Override
    public void onAttendeesUpdated() {
        getAttendeeList();
    }

    @Override
    public void onInteractionsUpdated() {
        getInteractionsFromDB();
    }

    @Override
    public void onSingleInteractionUpdated(@NonNull String msgID) {
        updateEbbMsgInter(msgID);
        reloadAdapter();
    }

    @NonNull
    public static TopicMessagesViewFragment build(@NonNull String eventID,
                                                  @NonNull Topic topic,
                                                  @Nullable TopicMessage message) {
        return build(eventID, topic, message, false, null, false, false, null, false);
    }

    /**
     * @param shouldShowInvitePeopleActivity Should show invite people activity
     * @param shouldShowRsvpList Should show rsvp list
     * @param sendMessageSheetType Type of the send message sheet to show, if any
     */
    @NonNull
    public static TopicMessagesViewFragment build(@NonNull String eventID,
                                                  @NonNull Topic topic,
                                                  @Nullable TopicMessage message,
                                                  boolean shouldDisableMeetupHeaderClickAction,
                                                  @Nullable String msgID,
                                                  boolean shouldShowInvitePeopleActivity,
                                                  boolean shouldShowRsvpList,
                                                  @Nullable SendMessageBottomSheet.SendMessageSheetType sendMessageSheetType,
                                                  boolean shouldJoinMeeting) {
        // Forwards with the poll prompt off and no focused poll.
        return build(eventID, topic, message, shouldDisableMeetupHeaderClickAction, msgID, shouldShowInvitePeopleActivity, shouldShowRsvpList, sendMessageSheetType, shouldJoinMeeting, false, "");
    }

    /**
     * @param shouldShowPollPrompt Should show poll prompt.
     */
    @NonNull
    public static TopicMessagesViewFragment build(@NonNull String eventID,
                                                  @NonNull Topic topic,
                                                  @Nullable TopicMessage message,
                                                  boolean shouldDisableMeetupHeaderClickAction,
                                                  @Nullable String msgID,
                                                  boolean shouldShowInvitePeopleActivity,
                                                  boolean shouldShowRsvpList,
                                                  @Nullable SendMessageBottomSheet.SendMessageSheetType sendMessageSheetType,
                                                  boolean shouldJoinMeeting,
                                                  boolean shouldShowPollPrompt,
                                                  @NonNull String focusedPollID) {
        Bundle args = new Bundle();
        args.putString("event_id", eventID);
        args.putString("topic_serialized", topic.serialize());
        args.putBoolean("should_disable_meetup_header_click_action", shouldDisableMeetupHeaderClickAction);
        args.putBoolean("should_show_rsvp_list", shouldShowRsvpList);
        args.putBoolean("should_show_invite_people_activity", shouldShowInvitePeopleActivity);
        args.putSerializable("send_message_sheet_type", sendMessageSheetType);
        args.putBoolean("should_join_meeting", shouldJoinMeeting);
        args.putBoolean("should_show_poll_prompt", shouldShowPollPrompt);
        args.putString("focused_poll_id", focusedPollID);
        if (msgID != null) {
            args.putString("msg_id", msgID);
        }
        if (message != null) {
            args.putString("thread_serialized", message.serialize());
        }
        TopicMessagesViewFragment frag = new TopicMessagesViewFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onTopicUpdated(@NonNull Topic topic) {
        mTopic = topic;
        ParsingUtil.safeGet(getArguments(), new Bundle()).putString("topic_serialized", mTopic.serialize());
    }

    @Override
    public void onThreadUpdated(@Nullable TopicMessage thread) {
        mThread = thread;
        Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
        if (thread != null) {
            args.putString("thread_serialized", thread.serialize());
        } else {
            if (args.containsKey("thread_serialized")) {
                args.remove("thread_serialized");
            }
        }
    }

    /**
     * Initialize data from intent
     */
    private void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("event_id")) {
                mEventID = ParsingUtil.safeGet(args.getString("event_id"), "");
                // Snapshot of blocked pids, refreshed after the user blocks someone.
                mBlockedPids = new HashSet<>(EventUtil.getBlockedPids(mEventID));
                mEventBrandingColor = EventUtil.getEventHeaderColor(mEventID);
            }
            if (args.containsKey("topic_serialized")) {
                mTopic.deserialize(args.getString("topic_serialized"));
                // A normal topic with a suggested meetup also needs that meetup thread's
                // interactions for its banner.
                if (!mTopic.getSuggestedMeetupThreadID().isEmpty()) {
                    loadInteractionsForNormalTopicSuggestedMeetup();
                }
            }
            if (args.containsKey("thread_serialized")) {
                mThread = new TopicMessage();
                mThread.deserialize(args.getString("thread_serialized"));
                // The thread's head message is added and wrapped straight away, so it can show
                // before the database reload finishes. It is added only when its body is
                // non-empty.
                if (!mThread.getBody().isEmpty()) {
                    mMessages.add(mThread);
                    wrapMessages(mMessages.get());
                }
                // Job opening threads need their interactions now, since the bottom interaction
                // button decides the scroll direction below.
                if (isInJobOpeningThread()) {
                    mInteractions.reload(mTopic, mThread);
                }
            } else {
                mThread = null;
            }
            mShouldDisableMeetupHeaderClickAction = args.getBoolean("should_disable_meetup_header_click_action", false);
            if (args.getSerializable("send_message_sheet_type") != null) {
                mSendMessageSheetType = (SendMessageBottomSheet.SendMessageSheetType) args.getSerializable("send_message_sheet_type");
            }
            mShowInvitePeopleActivity = args.getBoolean("should_show_invite_people_activity", false);
            mShowRSVPList = args.getBoolean("should_show_rsvp_list", false);
            mShouldJoinMeeting = args.getBoolean("should_join_meeting", false);
            mShouldShowPollPrompt = args.getBoolean("should_show_poll_prompt", false);
            mFocusedPollID = args.getString("focused_poll_id", "");
            mMsgIDForAutoScrolling = args.getString("msg_id", "");

            // Only a fresh start (no saved state) counts a view of the thread.
            boolean isInitialLoad = savedInstanceState == null;
            ScrollType scrollType = ScrollType.BOTTOM;
            mLoadMoreType = LoadMoreType.LoadMoreFromTop;

            // A requested message wins over every other choice. Otherwise, first visits to a
            // thread or a normal topic, and some special threads, open at the top and load more
            // from the bottom. For example, the first visit to a thread opens at its top, and
            // later visits open at the bottom.
            if (!mMsgIDForAutoScrolling.isEmpty()) {
                scrollType = ScrollType.SPECIFIC_MSG;
            } else {
                if (mThread != null &&
                        (EventUtil.isCheckingThreadDetailsForFirstTime(mThread.getID()) ||
                                mThread.getIsIceBreaker() ||
                                mThread.getIsExhibPromo() ||
                                (isInJobOpeningThread() && !shouldHideBottomInteractionButton()))) {

                    // first visit of the thread details, ice breaker, exhibitor promotion message
                    // or job opening thread with the bottom interaction button
                    EventUtil.setIsCheckingThreadDetailsForFirstTime(mThread.getID(), false);
                    scrollType = ScrollType.TOP;
                    mLoadMoreType = LoadMoreType.LoadMoreFromBottom;
                    mDefaultScrollToTop = true;
                } else if (mThread == null &&
                        EventUtil.isCheckingNormalTopicForFirstTime(mTopic.getID()) &&
                        BatchUtil.getEbbInitialBatchCompleted(mEventID)) {
                    EventUtil.setIsCheckingNormalTopicForFirstTime(mTopic.getID(), false);

                    if (mTopic.shouldShowParticipationPopup() || isInCareerTipsTab()) {
                        // should stay top
                        mLoadMoreType = LoadMoreType.LoadMoreFromTop;
                        mDefaultScrollToTop = false;
                    } else {
                        // only the first time that user checks out the topic
                        scrollType = ScrollType.TOP;
                        mLoadMoreType = LoadMoreType.LoadMoreFromBottom;
                        mDefaultScrollToTop = true;
                    }

                }
            }

            // When loading from the bottom, the messages are kept in ascending order.
            mMessages.setIsAscendant(mLoadMoreType == LoadMoreType.LoadMoreFromBottom);
            reloadMessages(scrollType, isInitialLoad);
            getAttendeeList();
            loadEmojis();
            if (mTopic.getIsSessionQA()) {
                getSessionSpeakerPidsList();
            }
            if (mTopic.getIsNormal()) {
                // The timer runs showTopicMeetupSuggestionExpandedBanner after its 20_000L delay.
                mTimer = new TimerWithPauseAndResume(getActivity(), 20_000L, this::showTopicMeetupSuggestionExpandedBanner);
                checkIfShouldShowGetMoreRsvpSheet();
            }
            mMyPid = AttendeeDAO.getInstance().getMyPid(mEventID);
            getForceInvisibleInfo();

            // Background jobs: clean up failed video uploads, count polls and, in job threads,
            // check for an existing candidate message.
            checkProcessingVideosStatusInBackground();
            checkCommunityPollLimit();
            if (isInJobOpeningThread()) {
                getWhetherHasPostedJobCandidateInfo();
            }
        }
    }

    /**
     * Looks in the database for the user's job_candidate messages in this topic. The flag is
     * written from this worker thread and read later on the UI thread.
     */
    private void getWhetherHasPostedJobCandidateInfo() {
        new Thread(() -> {
            List<TopicMessage> myCandidateMessages = TopicMessageDAO.getInstance().selectMyTopicMessagesWithParentIDAndSpecialType(mTopic.getID(), "job_candidate");
            mHasPostedJobCandidateInfo = !myCandidateMessages.isEmpty();
        }).start();
    }

    /**
     * Check the status of videos uploaded to Kaltura and delete the messages whose upload has failed
     */
    private void checkProcessingVideosStatusInBackground() {
        // Finds this topic's or thread's videos still marked as processing and asks the server for
        // their Kaltura status.
        new Thread(() -> {
            String threadOrTopicID = mThread != null ? mThread.getID() : mTopic.getID();
            List<TopicMessage> processingVideoMessages = TopicMessageDAO.getInstance()
                    .selectProcessingVideos(threadOrTopicID);
            if (processingVideoMessages.isEmpty()) {
                return;
            }

            List<String> videoEntryIDs = new ArrayList<>();
            Map<String, TopicMessage> videoEntryIDToTopicMessageMap = new HashMap<>();
            for (TopicMessage message : processingVideoMessages) {
                // Messages with no entry ID cannot be looked up, so they are skipped.
                if (message.getKalturaVideoEntryID().isEmpty()) {
                    continue;
                }

                videoEntryIDs.add(message.getKalturaVideoEntryID());
                videoEntryIDToTopicMessageMap.put(message.getKalturaVideoEntryID(), message);
            }

            if (videoEntryIDs.isEmpty()) {
                return;
            }

            Slide.INSTANCE.getKalturaUploadStatus(
                mEventID,
                videoEntryIDs,
                new Slide.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> result) {
                        Map<String, Object> statusMap = ParsingUtil.safeGetMap(result, "status", new HashMap<>());
                        // Only an "error" status removes a message. Other statuses are left for
                        // the live broadcasts to settle.
                        for (String videoEntryID : statusMap.keySet()) {
                            String status = ParsingUtil.safeGetStr(statusMap, videoEntryID, "");
                            if (!status.equals("error")) {
                                continue;
                            }
                            TopicMessage topicMessage = videoEntryIDToTopicMessageMap.get(videoEntryID);
                            if (topicMessage == null) {
                                continue;
                            }
                            Activity activity = getActivity();
                            if (activity == null) {
                                continue;
                            }
                            // Deleting touches mItems and the adapter, so it is posted to the UI
                            // thread. The true argument also runs the message's own delete.
                            activity.runOnUiThread(
                                () -> deleteMessage(topicMessage, true)
                            );
                        }
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode,
                                          @Nullable String errorMessage) {
                        // Do nothing
                    }
                }
            );
        }).start();
    }

    /**
     * Reload message notes in terms of whether to show notes icons
     */
    private void reloadMessageNotes() {
        mMessageIdsOfNotes.clear();

        List<Note> allNotes;
        if (mThread != null) {
            allNotes = NoteDatabase.Companion.getInstance().noteDAO().getNotesForThreadSynchronously(mThread.getID());
        } else {
            allNotes = NoteDatabase.Companion.getInstance().noteDAO().getNotesForTopicSynchronously(mTopic.getID());
        }

        for (Note note : allNotes) {
            if (note.getSubMsgId().isEmpty()) {
                mMessageIdsOfNotes.put(note.getMsgId(), note);
            } else {
                mMessageIdsOfNotes.put(note.getSubMsgId(), note);
            }
        }
    }

    /**
     * Load the posting activity of the current normal topic from DB
     */
    private void loadTopicActiveDataFromDB() {
        if (!mTopic.getIsNormal()) {
            return;
        }
        mHaveIPosted = TopicMessageDAO.getInstance().getHaveIPostedInTopic(mTopic.getID());
        mNumNonSpecialMessagesInTopic = TopicMessageDAO.getInstance().howManyNonSpecialMessagesInThisTopic(mTopic.getID());
        mPidsWhoHavePosted = TopicMessageDAO.getInstance().whoHasPostedInThisTopic(mTopic.getID());
    }

    /**
     * Load interactions of picture messages from DB (in the Hangout and speaker meetup topic)
     *
     * Does not update UI.
     */
    private void getImagesIntersOfMeetup() {
        if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
            List<String> allIDs = new ArrayList<>();
            for (TopicMessage msg : mMessages.get()) {
                if (msg.getIsPicMessage()) {
                    allIDs.add(msg.getID());
                }
            }
            List<TopicMessageInteractions> iidl = TopicMessageInteractionsDAO.getInstance().select(allIDs);
            for (TopicMessageInteractions tmi : iidl) {
                mInteractions.get().put(tmi.getMessageID(), tmi);
            }
        }
    }

    /**
     * From the event basic info
     */
    private void getForceInvisibleInfo() {
        EventInfoRecord record = EventInfoDAO.Companion.getInstance().get(mEventID);
        if (record == null) {
            return;
        }
        mIsForceInvisible = "yes".equals(
                ParsingUtil.safeGetStr(JSONUtil.mapFromJson(record._eventBasicInfo), "force_invisible", ""));
    }

    /**
     * Get the list of speakers of the session in the Session Q&A
     */
    private void getSessionSpeakerPidsList() {
        for (TopicMessage message : mMessages.get()) {
            if (message.getIsSessionQAQuestion()) {
                Session session = SessionsDAO.getInstance().get(message.getSessionQASpecialInfo().getSessionID());
                if (session != null) {
                    mSessionQASpeakerPidsList = session.getSpeakerPIDs();
                }
                break;
            }
        }
    }

    /**
     * Load emojis for ice breaker thread
     */
    private void loadEmojis() {
        if (mThread != null && mThread.getIsIceBreaker()) {
            new Thread(() -> {
                Context context = getContext();
                if (context == null) {
                    return;
                }

                addEmojisToUI(EmojisLoader.loadAll(getContext()));
            }).start();
        }
    }

    /**
     * Run on MainThread
     * @param emojis    Loaded emojis
     */
    private void addEmojisToUI(@NonNull List<Emoji> emojis) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            mEmojis = emojis;
            reloadThreadItemUI();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Handler) {
            setListener((Handler) context);
        }
    }

    /**
     * @param handler   Handler
     */
    public void setListener(@Nullable Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Listen for the results of the send message sheet and the topic participation sheet.
     */
    private void setUpFragmentResultListener() {
        if (getActivity() == null) {
            return;
        }

        // 1. message sent from the send message sheet
        getParentFragmentManager().setFragmentResultListener("SendMessageBottomSheetFragment", this.getViewLifecycleOwner(), (requestKey, result) -> {
            // The count is taken before create, so updateAdapterItemsListWithNewMsg can tell
            // whether exactly one message was added.
            int startingIndex = mMessages.get().size();
            TopicMessage newMsg = mMessages.create(result.getString("message"), new ArrayList<>(), mTopic, mThread, "");
            updateAdapterItemsListWithNewMsg(startingIndex, newMsg);
            reloadAdapter();
            postMsgToServer(newMsg);
        });
        // 2. response to the topic participation sheet
        getActivity().getSupportFragmentManager().setFragmentResultListener("TopicParticipationBottomSheetFragment", this.getViewLifecycleOwner(), (requestKey, result) -> {
            // Stores the participation answer on the topic and reloads messages so the list
            // reflects it.
            boolean hasResponded = result.getBoolean("result_has_responded", false);
            mTopic.setHasResponded(hasResponded);
            if (mHandler != null) {
                mHandler.onTopicUpdated(mTopic);
            }
            reloadMessages(ScrollType.NONE, false);
        });
    }

    /***
     * Listen for the attendee list loaded from the topic slide view, posted via local broadcast manager.
     */
    private void subForReceiveAttendeesListFromSlideView() {
        IntentFilter filter = new IntentFilter("broadcast_attendees_list_loaded_from_topic_slide_view");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(attendeesListLoadedFromTopicSlideViewReceiver, filter);
        }
    }

    /***
     * Listen for failed video uploads, posted via local broadcast manager.
     */
    private void subForVideoMessageFailedReceiver() {
        IntentFilter filter = new IntentFilter("broadcast_video_upload_failed");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(videoMessageFailedReceiver, filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subForReceiveAttendeesListFromSlideView();
        subForVideoMessageFailedReceiver();
        setHasOptionsMenu(true);
        initData(savedInstanceState);
        setUpObserver();
        // refresh the participants of the Agora meetup
        if (mThread != null && mThread.getIsHangout() && mThread.getHangoutSpecialInfo().getVirtualMeetupServiceType().equalsIgnoreCase("agora")) {
            AgoraMeetup.INSTANCE.getAgoraMeetupParticipants(mEventID, getAgoraMeetupChannelID(), new AgoraMeetup.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> result) {
                    reloadAdapter();
                }

                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {

                }
            });
        }

    }

    /**
     * Only job opening threads listen for the request to show the meetup sheet. After handling it,
     * the shared value is reset, because LiveData gives its last value to each new observer and
     * the sheet would otherwise come back.
     */
    private void setUpObserver() {
        if (!isInJobOpeningThread()) {
            return;
        }
        LiveDataBroadcaster.INSTANCE.getBroadcastLiveDataLiveData().observe(this, (broadcastData) -> {
            if (broadcastData.getType() == LiveDataBroadcaster.BroadcastType.ShouldDisplayJobPostMeetupSheet) {
                displayJobPostMeetupSheet();
                LiveDataBroadcaster.INSTANCE.updateBroadcastLiveData(new LiveDataBroadcaster.BroadcastData());
            }
        });
    }

    /**
     * Display the sheet suggesting to create a meetup for the job opening.
     */
    private void displayJobPostMeetupSheet() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        IxsarenBottomSheet sheet = IxsarenBottomSheet.Companion.build(IxsarenBottomSheet.Type.JobPostingMeetup,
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
                false);
        getChildFragmentManager().beginTransaction().add(sheet, "IxsarenBottomSheet_job_post_meetup").commitAllowingStateLoss();
        Tracking.GATrackWithoutCategory("job_opening_create_meetup_view", mEventID);

    }

    
    /**
     * Shows the community coachmark once for the whole app. The types listed below never show it,
     * and neither do icebreaker topics while the contest runs and the user has not posted.
     */
    private void showCommunityCoachmark() {
        if (getActivity() == null) {
            return;
        }

        if (mTopic.getIsAirportRideShare() ||
                mTopic.getIsAnnouncement() ||
                mTopic.getIsArticleSharing() ||
                mTopic.getIsExhibPromo() ||
                mTopic.getIsAskOrganizerQuestions() ||
                mTopic.getIsLostAndFound() ||
                mTopic.getIsRideShare() ||
                mTopic.getIsShowcase() ||
                mTopic.getIsSessionQA()) {
            return;
        }
        // icebreaker topics show it only when the contest is off or the user has already posted
        if (mTopic.getIsIceBreaker() &&
                EventUtil.getIsIcebreakerContestEnabled(mEventID) &&
                !EventUtil.getHasIcebreakerPosted(mEventID)) {
            return;
        }
        if (EventUtil.getHaveSeenCommunityCoachmark()) {
            return;
        }
        // The flag is set before showing, so the coachmark appears at most once even if the sheet
        // is closed at once.
        EventUtil.setHaveSeenCommunityCoachmark(true);
        new CommunityCoachmarkBottomSheet().show(getActivity().getSupportFragmentManager(), "CommunityCoachmarkBottomSheet");
    }

    /**
     * Returns the Agora channel ID of the thread's virtual meetup,
     * or an empty string when there is no thread.
     */
    @NonNull
    private String getAgoraMeetupChannelID() {
        // Empty with no thread. Otherwise the channel ID comes from the thread's hangout info.
        if (mThread == null) {
            return "";
        }
        return mThread.getHangoutSpecialInfo().getVirtualMeetupAgoraChannelID();
    }

    //region Fragment lifecycle
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // initUI must run before restoreDraftMessage, which needs mInput. Passing
        // savedInstanceState != null makes the open-time prompts skip after a recreation.
        View root = inflater.inflate(R.layout.activity_chat_thread, container, false);
        initUI(root);
        restoreDraftMessage();
        doOnOpenActionIfAppropriate(savedInstanceState != null);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpFragmentResultListener();
        startHangoutDetailsRefreshHandler();
        if (isInCareerTipsTab()) {
            Tracking.GATrackWithoutCategory("career_tips_thread_view", mTopic.getEventID());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mRefreshHangoutDetailHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisible() && !isVisibleToUser) {
            hideEmojiReactionPopupWindow();
        }
    }
    //endregion

    //region UI Init & Refresh
    private void startHangoutDetailsRefreshHandler() {
        if (mThread != null && mThread.getIsHangout()) {
            mRefreshHangoutDetailHandler.removeCallbacksAndMessages(null);
            mRefreshHangoutDetailHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null &&
                            mItems.size() > 0 &&
                            mItems.get(0).getType() == MessageListAdapterItem.Type.MSG_HANGOUT_DETAILS) {
                        mAdapter.notifyItemChanged(mItems.size() - 1);
                    }
                    mRefreshHangoutDetailHandler.postDelayed(this, 1000);
                }
            }, 1000);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI(@NonNull final View root) {
        mInputBox = root.findViewById(R.id.llSendMessage);
        mSelectImage = root.findViewById(R.id.llSelectImage);
        mBottomPollsBtn = root.findViewById(R.id.flPolls);
        mBottomPollsBadge = root.findViewById(R.id.polls_badge);
        mLlChevron = root.findViewById(R.id.ll_chevron);
        mRlSendMessage =  root.findViewById(R.id.rlSendMessage);
        mInput = root.findViewById(R.id.etMessageToSend);
        mSendBtn = root.findViewById(R.id.tvSendMessage);
        mEmptyView = root.findViewById(R.id.ll_empty_page);
        mEmptyStateCareerTips = root.findViewById(R.id.empty_state_career_tips);
        mMessageList = root.findViewById(R.id.lv_items);
        mMessageListPlaceHolder = root.findViewById(R.id.lv_items_placeholder);
        mViewUnreadMessageBot = root.findViewById(R.id.llNewMessages);
        mViewUnreadMessageBotText = root.findViewById(R.id.tvNewMessages);
        mViewUnreadMessageTop = root.findViewById(R.id.ll_unread);
        mEmptyMsgTxt = root.findViewById(R.id.empty_page_text);
        mProgressBar = root.findViewById(R.id.progress_bar);
        mRoot = root.findViewById(R.id.root);
        mInteractionBtnComponent = root.findViewById(R.id.interaction_btn_component);
        mInteractionBtn = root.findViewById(R.id.interaction_btn);
        mSvEmptyState = root.findViewById(R.id.sv_empty_state);
        mCenteredProgressBar = root.findViewById(R.id.center_progress_bar);

        mLlRsvpBanner = root.findViewById(R.id.ll_rsvp_banner);

        mLlCondensedBanner = root.findViewById(R.id.llCondensedBanner);
        mFollowingBtn = root.findViewById(R.id.following_btn);
        mFollowingBtnText = root.findViewById(R.id.following_btn_text);
        mFollowingBtnProgessBar = root.findViewById(R.id.following_btn_progress);
        mInviteBtn = root.findViewById(R.id.invite_btn);
        mInviteBtnText = root.findViewById(R.id.invite_btn_text);
        mShareBtn = root.findViewById(R.id.share_btn);
        mShareBtnText = root.findViewById(R.id.share_btn_text);
        mPollsBtn = root.findViewById(R.id.polls_btn);
        mPollsBtnText = root.findViewById(R.id.polls_btn_text);
        mMeetupBtn = root.findViewById(R.id.meetup_btn);
        mMeetupBtnText = root.findViewById(R.id.meetup_btn_text);

        mSuggestMeetupExpandedBanner = root.findViewById(R.id.expanded_banner);
        mIvExpandedBannerFire = root.findViewById(R.id.iv_fire);
        mTvExpandedBannerMessage = root.findViewById(R.id.tv_message);
        mTvExpandedBannerHide = root.findViewById(R.id.tv_hide);
        mTvExpandedBannerViewOrCreate = root.findViewById(R.id.tv_view_or_create);
        mLlExpandedBannerGoing = root.findViewById(R.id.ll_going);
        mLlExpandedBannerGoingPics = root.findViewById(R.id.ll_going_pics);
        mTvExpandedBannerGoingNum = root.findViewById(R.id.tv_going_num);


        mComponentReplyingTo = root.findViewById(R.id.component_reply_to);
        mTvReplyingTo = root.findViewById(R.id.tv_replying_to);
        mBtnCloseReplyingTo = root.findViewById(R.id.btn_close);

        mComponentQuickMessage = root.findViewById(R.id.component_quick_message);
        mBtnQuickMessageClose = root.findViewById(R.id.iv_quick_message_close);
        mBtnQuickMessageArrived = root.findViewById(R.id.btn_quick_message_arrived);
        mBtnQuickMessageOmw = root.findViewById(R.id.btn_quick_message_omw);


        // With no item animator, the per-second redraw of hangout details has no change animation.
        if (mThread != null && mThread.getIsHangout()) {
            mMessageList.setItemAnimator(null);
        }
        mInteractionBtn.setLabel(getInteractionBtnText());
        mInteractionBtn.setOnClickListener(v -> {
            onInteractionBtnClicked();
            if (mThread != null) {
                if (mThread.getIsHangout()) {
                    if (mTopic.getIsHangout()) {
                        Tracking.GATrackMessage("hangout_going_btn_click", "blocker");
                    } else if (mTopic.getIsSpeakerMeetup()) {
                        Tracking.GATrackWithCustomCategory("details", "speaker_meetups_rsvp", mEventID);
                    }
                } else if (mThread.getIsJobPosting()) {
                    Tracking.GATrackMessage("job_post_interest_btn_click", "blocker");
                }
            }
        });
        // A hangout with a capacity disables the button once that many users are going; for
        // example, capacity "10" with 10 going disables it. An empty capacity or "-1" means no
        // limit, but Agora meetups then stop at 20.
        if (mThread != null && mThread.getIsHangout()) {
            int going = ParsingUtil.safeGet(ParsingUtil.safeGet(
                    mInteractions.get(),
                    mThread.getID(),
                    new TopicMessageInteractions())
                    .getNamedInteractions().get("going"),
                    new NamedInteraction())
                    .getUsersList().size();

            String capacity = mThread.getHangoutSpecialInfo().getCapacity();
            if (!capacity.isEmpty() && !capacity.equals("-1")) {
                mInteractionBtn.setIsEnabled(going < ParsingUtil.stringToInt(capacity));
            } else if (mThread.getHangoutSpecialInfo().getVirtualMeetupServiceType().equals("agora")) {
                mInteractionBtn.setIsEnabled(going < 20);
            }
        }

        mLlChevron.setOnClickListener(v -> {
            unCollapseChatBarButtons();
        });

        // Input hint depends on whether this is the career tips tab.
        if (isInCareerTipsTab()) {
            mInput.setHint(R.string.generic_joinTheConversation);
        } else {
            mInput.setHint(R.string.generic_postAMessage);
        }

        mInput.setOnClickListener(v -> {
            collapseChatBarButtonsIfAppropriate();
        });

        // Mention lookup is posted so it runs after the edit is applied. start+count is the cursor
        // position after the typed text; typing "o" after "@j" gives start 2, count 1, so the
        // query ends at 3.
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, final int count) {
                validateSendBtn();
                root.findViewById(R.id.root).post(() -> handleMentions(start + count));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The layout listener is tied to the root's window attachment, so it is never left on a
        // detached tree.
        mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View view) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
            }
            @Override
            public void onViewDetachedFromWindow(@NonNull View view) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserver);
            }
        });

        // When the input is touched, before the keyboard opens, it records the first visible
        // position and how much of that row is hidden. A 200 px row with 150 px visible gives
        // offset -50, which the layout listener restores later.
        mInput.setOnTouchListener((v, event) -> {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mMessageList.getLayoutManager());
            View child = mMessageList.getChildAt(0);
            if (child != null && layoutManager != null) {
                Rect rect = new Rect();
                child.getGlobalVisibleRect(rect);
                mBottomItemPos = layoutManager.findFirstVisibleItemPosition();
                mBottomItemOffset = (child.getHeight() - (rect.bottom - rect.top)) * -1;
            }
            return false;
        });

        // Posted so the keyboard is hidden after the first layout.
        mInput.post(() -> KeyboardUtil.hideKeyboard(getActivity()));

        // Hide the replying-to component initially.
        toggleReplyingToComponent(null);
        mBtnCloseReplyingTo.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(getActivity());
            unCollapseChatBarButtons();
            toggleReplyingToComponent(null);
        });

        validateSendBtn();

        mSelectImage.setOnClickListener(v-> openMediaChooser(MEDIA_PICKER_ACTIVITY));
        mPollsBtn.setOnClickListener(v -> {
            onPollsBtnClicked();
        });

        // Every handler slot points back at this fragment.
        MessageListAdapter.HandlersHolder handlersHolder = new MessageListAdapter.HandlersHolder();
        handlersHolder.listInteractionHandler = this;
        handlersHolder.threadInteractionHandler = this;
        handlersHolder.jobPostInteractionHandler = this;
        handlersHolder.hangoutInteractionHandler = this;
        handlersHolder.basicMessageInteractionHandler = this;
        handlersHolder.rideShareInteractionHandler = this;
        handlersHolder.selfIntroInteractionHandler = this;
        handlersHolder.normalTopicHeaderInteractionHandler = this;
        handlersHolder.exhibitorPromotionDetailsHandler = this;
        handlersHolder.sessionQAMsgHandler = this;
        handlersHolder.topicSuggestedMeetupMsgHandler = this;
        handlersHolder.ebbPollHandler = this;
        if (getContext() != null) {
            mAdapter = new MessageListAdapter(getContext(),
                    getLayoutInflater(),
                    handlersHolder,
                    mItems,
                    mInteractions.get(),
                    mAttendees.getMap(),
                    mEventID,
                    mTopic,
                    getThreadSpecialType(),
                    EventUtil.getIsViralSharingEnabled(mEventID));
        }
        // The adapter is used here without a check, so a context must be present when initUI runs.
        mAdapter.setShouldDisableMeetupHeaderClickAction(mShouldDisableMeetupHeaderClickAction);
        if (EventUtil.isInPersonEvent(mEventID)) {
            mAdapter.setEventType(MessageListAdapter.EventType.InPerson);
        } else if (EventUtil.isVirtualEvent(mEventID)) {
            mAdapter.setEventType(MessageListAdapter.EventType.Virtual);
        } else if (EventUtil.isHybridEvent(mEventID)) {
            mAdapter.setEventType(MessageListAdapter.EventType.Hybrid);
        }

        // Reverse layout with stack-from-end puts adapter position 0, the newest item, at the
        // bottom.
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mMessageList.setLayoutManager(mLayoutManager);
        mMessageList.setAdapter(mAdapter);
        mMessageListPlaceHolder.showShimmerAdapter();

        // Each real scroll hides the keyboard and unfolds the chat bar. Near the loading edge it
        // calls loadMore, and any scroll callback re-evaluates the header.
        mMessageList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    KeyboardUtil.hideKeyboard(getActivity());
                    unCollapseChatBarButtons();
                    if (mLayoutManager == null) {
                        return;
                    }
                    if (mLoadMoreType == LoadMoreType.LoadMoreFromTop &&
                            mLayoutManager.findLastVisibleItemPosition() >= mItems.size() - LOAD_MORE_MSG_THRESHOLD) {
                        loadMore();
                    } else if (mLoadMoreType == LoadMoreType.LoadMoreFromBottom &&
                            mLayoutManager.findFirstVisibleItemPosition() <= LOAD_MORE_MSG_THRESHOLD) {
                        loadMore();
                    }
                    toggleCondensedHeaderVisibility();
                } else {
                    toggleCondensedHeaderVisibility();
                }
            }
        });

        // Tapping the list closes the reaction popup without consuming the touch.
        mMessageList.setOnTouchListener((v, event) -> {
            hideEmojiReactionPopupWindow();
            return false;
        });

        mViewUnreadMessageBot.setVisibility(View.GONE);
        mViewUnreadMessageBot.setOnClickListener(v -> scrollToBottom(true));

        mViewUnreadMessageTop.setVisibility(View.GONE);
        mViewUnreadMessageTop.setOnClickListener(v -> scrollToTopUnread());

        // Scrolls once now and once again after the pending layout, so the jump holds after the
        // items are measured.
        if (mDefaultScrollToTop && mMsgIDForAutoScrolling.isEmpty()) {
            scrollToTopNow();
            scrollToTop();
        }

        // Header and banner UI need the views bound above, and refreshUI last sets the visibility
        // of everything at once.
        initCondensedHeaderUI();
        initMeetupSuggestionExpandedBannerUI();
        initQuickMessageSectionUI();
        handlePollsRedDotAndTooltip();
        refreshUI();
        if (mShouldDisableMeetupHeaderClickAction) {
            mInteractionBtnComponent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the picture button again and, when there is an app bar, the polls button, and hides
     * the chevron.
     */
    private void unCollapseChatBarButtons() {
        if (mLlChevron == null || mBottomPollsBtn == null || mSelectImage == null) {
            return;
        }
        mLlChevron.setVisibility(View.GONE);
        if (hasAppbar()) {
            mBottomPollsBtn.setVisibility(View.VISIBLE);
        } else {
            mBottomPollsBtn.setVisibility(View.GONE);
        }
        mSelectImage.setVisibility(View.VISIBLE);
        isChatButtonCollapsed = false;
    }

    /**
     * this function can collapse all chat buttons in the chat bar
     */
    private void collapseChatBarButtonsIfAppropriate() {
        if (mLlChevron == null || mBottomPollsBtn == null || mSelectImage == null) {
            return;
        }

        if (hasAppbar()) {
            mLlChevron.setVisibility(View.VISIBLE);
            mBottomPollsBtn.setVisibility(View.GONE);
            mSelectImage.setVisibility(View.GONE);
            isChatButtonCollapsed = true;
        } else {
            mLlChevron.setVisibility(View.GONE);
            mBottomPollsBtn.setVisibility(View.GONE);
            mSelectImage.setVisibility(View.VISIBLE);
            isChatButtonCollapsed = false;
        }
    }

    /**
     * Null hides the bar and clears the reply target. Otherwise it shows "Replying to <name>" with
     * the name coloured; with name "Ann", the span starts at Ann's index and runs to the end. The
     * user's own messages use the "yourself" string.
     */
    private void toggleReplyingToComponent(@Nullable TopicMessage message) {
        if(mComponentReplyingTo == null || mTvReplyingTo == null || mBtnCloseReplyingTo == null) return;
        if(message == null) {
            mComponentReplyingTo.setVisibility(View.GONE);
            mReplyingToTopicMessage = null;
        } else {
            mComponentReplyingTo.setVisibility(View.VISIBLE);
            mReplyingToTopicMessage = message;
            String mentionName = message.getAuthorName();
            if(message.getIsMyself()){mentionName = getString(R.string.ebb_messaging_yourself);}
            String unColoredString = getString(R.string.generic_replying_to, mentionName);
            SpannableString coloredStr = new SpannableString(unColoredString);
            int startIndex = unColoredString.indexOf(mentionName);
            coloredStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.on_surface_50, null)),
                    startIndex, coloredStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvReplyingTo.setText(coloredStr);
        }
    }

    @Nullable
    private String getThreadSpecialType() {
        if(mThread != null){
            return mThread.getSpecialType();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        videoUploadProgressHandler.removeCallbacksAndMessages(null);
        unsubForExhibitorsInteractionsListReceiver();
        unsubForVideoMessageFailedReceiver();
        super.onDestroy();
    }

    private void unsubForExhibitorsInteractionsListReceiver(){
        if(getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(attendeesListLoadedFromTopicSlideViewReceiver);
        }
    }
    private void unsubForVideoMessageFailedReceiver(){
        if(getContext() != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(videoMessageFailedReceiver);
    }

    /**
     * Counts the "going" users of the suggested meetup who are in mAttendees, and shows that count
     * with up to 5 profile pictures. Zero hides the row.
     */
    private void populateSuggestedMeetupGoingListOnExpandedBanner() {
        final Context context = getContext();
        final Activity activity = getActivity();
        if (context == null || activity == null) {
            return;
        }
        final LayoutInflater inflater = getLayoutInflater();

        Map<String, Object> suggestedMeetupMap = mTopic.getSuggestedMeetupMap();
        if (suggestedMeetupMap.isEmpty() ||
                mLlExpandedBannerGoing == null ||
                mLlExpandedBannerGoingPics == null ||
                mTvExpandedBannerGoingNum == null) {
            return;
        }
        NamedInteraction goingInteraction = ParsingUtil.safeGet(ParsingUtil.safeGet(mInteractions.get(),
                mTopic.getSuggestedMeetupThreadID(),
                new TopicMessageInteractions()).getNamedInteractions().get("going"), new NamedInteraction());
        int numOfAttendees = MessageListAdapter.getFilteredGoingList(mAttendees.getMap(),
                goingInteraction.getUsersList()).size();
        activity.runOnUiThread(() -> {
            if (getContext() == null) {
                return;
            }
            if (numOfAttendees > 0) {
                mLlExpandedBannerGoing.setVisibility(View.VISIBLE);
                mTvExpandedBannerGoingNum.setText(getContext().getString(R.string.ebb_suggestMeetup_attendeeCount, numOfAttendees));
                com.ixsaren.util.UIUtil.inflateUsersListPreview(context,
                        inflater,
                        mLlExpandedBannerGoingPics,
                        goingInteraction.getUsersList(),
                        5,
                        mEventID);
            } else {
                mLlExpandedBannerGoing.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Two banner types: a prompt to suggest a meetup when none exists, or a join banner for an
     * existing one. A "don't show" preference, the user's own suggestion or a meetup already in
     * the past stops the join banner.
     */
    private void showTopicMeetupSuggestionExpandedBanner() {
        if (mSuggestMeetupExpandedBanner == null ||
                mIvExpandedBannerFire == null ||
                mTvExpandedBannerViewOrCreate == null ||
                mTvExpandedBannerMessage == null ||
                mTvExpandedBannerHide == null ||
                mLlExpandedBannerGoing == null ||
                mLlCondensedBanner == null) {
            return;
        }

        Map<String, Object> suggestedMeetupMap = mTopic.getSuggestedMeetupMap();
        if (suggestedMeetupMap.isEmpty()) {
            // No current suggestion on topic
            if (EventUtil.getDontShowTopicMeetupExpandedCreateBanner(mEventID, mTopic.getID())) {
                // Banner was dismissed earlier, don't show again
                return;
            }

            // Show suggest meetup prompt banner
            mIvExpandedBannerFire.setVisibility(View.VISIBLE);
            mLlExpandedBannerGoing.setVisibility(View.GONE);
            mTvExpandedBannerMessage.setText(R.string.ebb_suggestMeetup_expandedBanner_suggestTitle);
            mTvExpandedBannerViewOrCreate.setText(R.string.ebb_suggestmeetup_expandedBanner_suggestMeetupButtonTitle);
        } else {
            // Topic has an existing suggested meetup, show a join message banner
            if (EventUtil.getDontShowTopicMeetupExpandedJoinBanner(mEventID, mTopic.getID())) {
                // Banner was dismissed earlier, don't show again
                return;
            }
            if (mTopic.didISuggestMeetup(mMyPid)) {
                // I have suggested meetup, don't bother showing RSVP banner
                return;
            }
            if (mTopic.isSuggestedMeetupInPast()) {
                // Suggested meetup is in past, don't bother showing RSVP banner
                return;
            }

            mIvExpandedBannerFire.setVisibility(View.GONE);
            mLlExpandedBannerGoing.setVisibility(View.VISIBLE);
            if (ParsingUtil.safeGetStr(suggestedMeetupMap, "hangout_type","").equals("virtual")) {
                mTvExpandedBannerMessage.setText(R.string.ebb_suggestMeetup_expandedBanner_virtualMessageTitle);
            } else {
                mTvExpandedBannerMessage.setText(R.string.ebb_suggestMeetup_expandedBanner_normalMessageTitle);
            }
            mTvExpandedBannerViewOrCreate.setText(R.string.ebb_suggestMeetup_seeDetailBotton_title);
            populateSuggestedMeetupGoingListOnExpandedBanner();
        }

        // Show expanded banner
        mShowingExpandedBanner = true;
        mLlCondensedBanner.setVisibility(View.GONE);
        mSuggestMeetupExpandedBanner.setVisibility(View.VISIBLE);
        mSuggestMeetupExpandedBanner.bringToFront();
    }

    /**
     * Goes back from the expanded banner to the condensed header.
     */
    private void hideExpandedBanner() {
        if (mSuggestMeetupExpandedBanner == null ||
                mLlCondensedBanner == null) {
            return;
        }
        mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
        mLlCondensedBanner.setVisibility(View.VISIBLE);
        mShowingExpandedBanner = false;
    }

    /**
     * The countdown runs only for followed normal topics that count as active. Any other case
     * resets it.
     */
    private void startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate() {
        if (mTimer == null) {
            return;
        }

        if (mTopic.getIsNormal() &&
                mTopic.getTopicInteractions().getIsBookmarked() &&
                isTopicActive()) {
            // Following topics
            mTimer.start();
        } else {
            mTimer.resetTimer();
        }
    }

    /**
     * View-or-create opens the meetup screen; hide stores a "don't show again" flag for whichever
     * banner type was showing.
     */
    private void initMeetupSuggestionExpandedBannerUI() {
        if (mTvExpandedBannerViewOrCreate == null) {
            return;
        }

        mTvExpandedBannerViewOrCreate.setOnClickListener(view -> {
            onTopicHeaderMeetupBtnClicked();
            hideExpandedBanner();
        });

        mTvExpandedBannerHide.setOnClickListener(view -> {
            hideExpandedBanner();

            // Set "don't show again" preference
            if (mTopic.getSuggestedMeetupMap().isEmpty()) {
                EventUtil.setDontShowTopicMeetupExpandedCreateBanner(mEventID, mTopic.getID(), true);
            } else {
                EventUtil.setDontShowTopicMeetupExpandedJoinBanner(mEventID, mTopic.getID(), true);
            }
        });

        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
    }

    /**
     * True for normal topics, default topics with an app bar, the career tips list and hangout
     * threads. Several other methods do nothing without an app bar.
     */
    private boolean hasAppbar() {
        if (mTopic.getIsNormal()) {
            return true;
        }
        if (mTopic.getIsDefaultTopicWithAppbar()) {
            return true;
        }
        if (isInCareerTipsTab()) {
            return true;
        }
        if (mThread != null && mThread.getIsHangout()) {
            return true;
        }
        return false;
    }

    /**
     * Treats the top of the list as reached when the last visible position is at least size-1,
     * which is mItems[0]. Non-normal topics, or a normal topic scrolled to its header, show either
     * the condensed bar or nothing. Otherwise the banner or condensed bar returns, and the list is
     * placed below the bar that is in use.
     */
    private void toggleCondensedHeaderVisibility() {
        if (mLlCondensedBanner == null ||
                mSuggestMeetupExpandedBanner == null ||
                mLayoutManager == null) {
            return;
        }

        if (!mTopic.getIsNormal()
                || mLayoutManager.findLastVisibleItemPosition() >= mItems.size() - 1) {
            if (mTopic.getIsDefaultTopicWithAppbar()) { // default and legacy default topics
                mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
                mLlCondensedBanner.setVisibility(View.VISIBLE);
                mLlCondensedBanner.bringToFront();
            } else if (mThread != null && mThread.getIsHangout() && mLayoutManager.findLastVisibleItemPosition() < mItems.size() - 1 && shouldHideBottomInteractionButton() == true) {
                mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
                mLlCondensedBanner.setVisibility(View.VISIBLE);
                mLlCondensedBanner.bringToFront();
            } else {
                mLlCondensedBanner.setVisibility(View.GONE);
                mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
                if (mTimer != null) {
                    mTimer.stop();
                }
            }
        } else {
            if (mShowingExpandedBanner) {
                // Retrigger render of the same expanded banner type only
                showTopicMeetupSuggestionExpandedBanner();
            } else {
                mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
                mLlCondensedBanner.setVisibility(View.VISIBLE);
                mLlCondensedBanner.bringToFront();
                startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
            }
        }

        // Default topics place the list below the condensed banner; other topics place it below
        // the RSVP banner.
        if (mMessageList != null) {
            ViewGroup.LayoutParams newLayoutParam = mMessageList.getLayoutParams();
            if (newLayoutParam == null) return;
            RelativeLayout.LayoutParams newRelativeParam = (RelativeLayout.LayoutParams) newLayoutParam;
            if (mTopic.getIsDefaultTopicWithAppbar()) {
                newRelativeParam.addRule(RelativeLayout.BELOW, R.id.llCondensedBanner);
            } else {
                newRelativeParam.addRule(RelativeLayout.BELOW, R.id.ll_rsvp_banner);
            }
        }
    }

    /**
     * Applies the event branding colour, falling back to the default blue, and wires the polls and
     * meetup buttons before the first content update.
     */
    private void initCondensedHeaderUI() {
        if (getActivity() == null || mLlCondensedBanner == null || mPollsBtn == null ||
                mMeetupBtn == null || mMeetupBtnText == null || mFollowingBtn == null ||
                mFollowingBtnText == null || mInviteBtnText == null || mInviteBtn == null ) {
            return;
        }

        if (!hasAppbar()) {
            return;
        }

        int branding;
        if (mEventBrandingColor.isEmpty()) {
            branding = getResources().getColor(R.color.new_ixsaren_blue, null);
        } else {
            try {
                branding = Color.parseColor(mEventBrandingColor);
            } catch (Exception exception) {
                branding = getResources().getColor(R.color.new_ixsaren_blue, null);
            }
        }
        mLlCondensedBanner.setBackgroundColor(branding);

        mPollsBtn.setOnClickListener(view ->onPollsBtnClicked());
        mMeetupBtn.setOnClickListener(view -> onTopicHeaderMeetupBtnClicked());

        updateCondensedHeaderUI();
    }

    /**
     * Fills the header buttons for each topic kind. Normal topics get invite, follow and a meetup
     * button; default topics get follow only; hangout threads get share, invite and a join or RSVP
     * button.
     */
    private void updateCondensedHeaderUI() {
        if (getActivity() == null || getContext() == null || mLlCondensedBanner == null ||  mShareBtn == null || mPollsBtn == null ||
                mMeetupBtn == null || mMeetupBtnText == null || mFollowingBtn == null ||
                mFollowingBtnText == null || mInviteBtnText == null || mInviteBtn == null ) {
            return;
        }

        if (!hasAppbar()) {
            return;
        }

        if (mTopic.getIsNormal()) {
            mShareBtn.setVisibility(View.GONE);
            mShareBtn.setOnClickListener(null);

            mInviteBtn.setVisibility(View.VISIBLE);
            mInviteBtn.setOnClickListener(view -> onTopicInviteBtnClicked());


            if (mTopic.getTopicInteractions().getIsBookmarked()) {
                mFollowingBtn.setVisibility(View.GONE);
                mFollowingBtn.setOnClickListener(null);
            } else {
                mFollowingBtn.setVisibility(View.VISIBLE);
                mFollowingBtnText.setText(R.string.follow);
                mFollowingBtn.setOnClickListener(view -> onFollowingBtnClicked());
            }

            // Suggesting a meetup needs an active topic and a user who has posted or follows. An
            // existing suggestion always shows the meetup button.
            if (mTopic.getSuggestedMeetupMap().isEmpty() && isTopicActive() && (mHaveIPosted || mTopic.getTopicInteractions().getIsBookmarked())) {
                mMeetupBtn.setVisibility(View.VISIBLE);
                mMeetupBtnText.setText(R.string.ebb_hangout_suggestMeetup_ButtonTitle);
            } else if (mTopic.getSuggestedMeetupMap().isEmpty()) {
                mMeetupBtn.setVisibility(View.GONE);
            } else {
                mMeetupBtn.setVisibility(View.VISIBLE);
                mMeetupBtnText.setText(R.string.ebb_hangout_meetup_ButtonTitle);
            }
        } else if (mTopic.getIsDefaultTopicWithAppbar()) { // legacy or general default topic
            mShareBtn.setVisibility(View.GONE);
            mShareBtn.setOnClickListener(null);

            mMeetupBtn.setVisibility(View.GONE);
            mInviteBtn.setVisibility(View.GONE);
            mInviteBtn.setOnClickListener(null);

            if (mTopic.getTopicInteractions().getIsBookmarked()) {
                mFollowingBtn.setVisibility(View.GONE);
                mFollowingBtn.setOnClickListener(null);
            } else {
                mFollowingBtn.setVisibility(View.VISIBLE);
                mFollowingBtnText.setText(R.string.follow);
                mFollowingBtn.setOnClickListener(view -> onFollowingBtnClicked());
            }

        } else if (mThread != null && mThread.getIsHangout()) {
            if (mTopic.getIsSpeakerMeetup()) {
                mShareBtn.setVisibility(View.GONE);
            } else {
                mShareBtn.setVisibility(View.VISIBLE);
            }
            mShareBtn.setOnClickListener(view -> onShareBtnClicked(mThread));

            mInviteBtn.setVisibility(View.VISIBLE);
            mInviteBtn.setOnClickListener(view -> onHangoutInviteBtnClicked(mThread));

            mMeetupBtn.setVisibility(View.GONE);
            mFollowingBtn.setVisibility(View.VISIBLE);

            NamedInteraction goingInteraction = ParsingUtil.safeGet(ParsingUtil.safeGet(mInteractions.get(),
                    mThread.getID(),
                    new TopicMessageInteractions()).getNamedInteractions().get("going"), new NamedInteraction());

            HangoutSpecialInfo hangoutSpecialInfo = mThread.getHangoutSpecialInfo();

            long currentTime = System.currentTimeMillis();
            long startTs = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs());
            long dateDuration = ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());

            // An RSVP'd user sees un-RSVP. A user who has not RSVP'd sees join for upcoming or
            // ongoing virtual meetups, and RSVP otherwise.
            if (goingInteraction.getMyselfStatus()) {
                //As long as user joined, unjoin should show
                mFollowingBtnText.setText(getContext().getString(R.string.generic_un_rsvp));
                mFollowingBtn.setOnClickListener(view -> wrapOnUngoingBtnClicked(mThread, "detail_unjoin"));
            } else if (hangoutSpecialInfo.isUpcomingOngoingVirtualMeetup()) {
                //if user not joined, and virtual meetup is upcoming or ongoing
                    mFollowingBtnText.setText(getContext().getString(R.string.generic_join));
                    mFollowingBtn.setOnClickListener(view -> onVirtualMeetingClicked(mThread, goingInteraction.getMyselfStatus()));
            } else {
                //if user not joined and it is not an upcoming or ongoing virtual meetup
                mFollowingBtnText.setText(getContext().getString(R.string.generic_rsvp));
                mFollowingBtn.setOnClickListener(view -> wrapOnGoingBtnClicked(mThread));
            }
        }
    }

    /**
     * quick message section has two message options - I've arrived, and I'm on the way
     */
    void initQuickMessageSectionUI(){
        if(mBtnQuickMessageClose != null && mBtnQuickMessageArrived != null && mBtnQuickMessageOmw != null){
            mBtnQuickMessageClose.setOnClickListener((view) -> dismissQuickMessageSection());
            mBtnQuickMessageArrived.setOnClickListener((view) -> {
                sendMessage(getString(R.string.ebb_meetup_arrived_popup_arrived_msg));
                Tracking.GATrackWithCustomCategory("arrived", "meetup_quick_message_send", mEventID);
            });
            mBtnQuickMessageOmw.setOnClickListener((view) -> {
                sendMessage(getString(R.string.ebb_meetup_arrived_popup_omw_msg));
                Tracking.GATrackWithCustomCategory("omw", "meetup_quick_message_send", mEventID);
            });
        }
    }
    /**
     * Hides the section and stores the dismissal per thread, so
     * shouldShowMeetupQuickMessageSection stays false for that thread.
     */
    void dismissQuickMessageSection(){
        if(mComponentQuickMessage == null || mThread == null) return;
        mComponentQuickMessage.setVisibility(View.GONE);
        EventUtil.setHaveDismissedMeetupQuickMessageSection(mThread.getID(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
    }

    /**
     * Dismisses and forgets the reaction popup; does nothing when none is open.
     */
    private void hideEmojiReactionPopupWindow() {
        if (mEmojiReactionPopupWindow != null) {
            mEmojiReactionPopupWindow.dismiss();
            mEmojiReactionPopupWindow = null;
        }
    }

    @Override
    public void onDestroyView() {
        unSubForContentShareReceiver();
        super.onDestroyView();
        // Save the draft message when the Fragment is finished
        if (mThread == null) {
            EventUtil.setDraftMessageTopic(mTopic.getID(), null, mInput.getText().toString());
        } else {
            EventUtil.setDraftMessageTopic(mTopic.getID(), mThread.getID(), mInput.getText().toString());
        }
        if (mTimer != null) {
            mTimer.resetTimer();
        }
    }

    // Returns the button text for the interaction button of the current thread.
    @NonNull
    private String getInteractionBtnText() {
        if (mThread == null) {
            return "";
        }
        if (mThread.getIsJobPosting() || mThread.getIsRelConf()) {
            return getString(R.string.btn_i_am_interested);
        }
        if (mThread.getIsHangout()) {
            HangoutSpecialInfo specialInfo = mThread.getHangoutSpecialInfo();
            long     curUnix = System.currentTimeMillis() / 1000;
            long     startUnix = ParsingUtil.stringToLong(specialInfo.getDateTs());
            long     dur = ParsingUtil.stringToLong(specialInfo.getDuration());
            long     endUnix = startUnix + dur;

            // Joinable from 15 minutes before the start until the end
            if (curUnix >= startUnix - 15 * 60 && curUnix < endUnix) {
                return getString(R.string.generic_join);
            }
            else {
                return getString(R.string.generic_rsvp);
            }
        }
        // No need to join. Hide button..
        return "";
    }

    // Handles a click on the interaction button of the current thread.
    private void onInteractionBtnClicked() {
        if (mThread == null) {
            return;
        }
        if (mThread.getIsRelConf()) {
            onGoingBtnClicked(mThread);
            return;
        }
        if (mThread.getIsHangout()) {
            HangoutSpecialInfo specialInfo = mThread.getHangoutSpecialInfo();
            long     curUnix = System.currentTimeMillis() / 1000;
            long     startUnix = ParsingUtil.stringToLong(specialInfo.getDateTs());
            long     dur = ParsingUtil.stringToLong(specialInfo.getDuration());
            long     endUnix = startUnix + dur;

            if (curUnix >= startUnix - 15 * 60 && curUnix < endUnix) {
                onGoingBtnClicked(mThread, false, true);
            }
            else {
                onGoingBtnClicked(mThread);
            }
            return;
        }
        if (mThread.getIsJobPosting()) {
            onInterestedBtnClicked(mThread);
        }
    }

    // Counts a view of the current thread.
    private void markThreadAsViewed() {
        if (mThread == null) {
            return;
        }
        mInteractions.get(mThread.getID(), mThread.getTopicID()).incrViews();
        if (mThread.getIsArticleSharing()) {
            reloadAdapter();
        }
    }

    @Override
    public void onItemBound(int pos) {
        // Set unread message is removed when scroll to it.
        if (mItems.size() - pos - 1 == mPosUnreadMessageTop) {
            mPosUnreadMessageTop = -1;
        }
        if (pos == 0) {
            // When scroll to bottom, hide unread messages at the bottom of the message list
            mNbNewMessageBot = 0;
            mViewUnreadMessageBot.setVisibility(View.GONE);
        }
        toggleViewUnreadMessageTop();
    }

    @Override
    public void onShareBtnClicked(@NonNull MessageListAdapterItem item) {
        onShareBtnClicked(item.getEbbMessage());
    }

    /**
     * Job posting topics open the share coachmark for the thread; other topics share through
     * ThreadSharing. Both need the message's special info to parse as JSON.
     */
    private void onShareBtnClicked(@Nullable TopicMessage msg) {
        if (msg == null || getContext() == null || getActivity() == null) {
            return;
        }
        Map<String, Object> specialInfo = JSONUtil.mapFromJson(msg.getSpecialInfo());
        if (specialInfo != null) {
            if (mTopic.getType().equals("jobposting")) {
                if (mThread != null) {
                    ImageSharingCoachmarkService.Companion.showPopupPageForEbbThread(getActivity(), true, ImageSharingCoachmarkViewModel.Type.JobPosting, mEventID, mThread.getID());
                    Tracking.GATrackMessage("job_post_share_btn_click", mEventID);
                }
            } else {
                ThreadSharing.shareThread(getContext(), msg, specialInfo, mEventID);
                Tracking.GATrackMessage(mTopic.getType() + "_share_btn_click", mEventID);
            }
        }
    }

    // (MessageListAdapterListHandler) Called when someone clicks on the I am interested button of a job post message.
    @Override
    public void onInterestedBtnClicked(@NonNull MessageListAdapterItem item) {
        onInterestedBtnClicked(item.getEbbMessage());
    }

    /**
     * Opens the interest popup. Its confirmation comes back through onActionConfirmed.
     */
    private void onInterestedBtnClicked(@Nullable TopicMessage msg) {
        if (getActivity() == null || msg == null) {
            return;
        }
        new JobPostInterestPopup(getActivity(), msg)
                .withHandler(this)
                .show();
        Tracking.GATrackWithCustomCategory("details", "job_opening_im_interested", mEventID);
    }

    // (MessageListAdapterListHandler) Called when someone clicks on the resend button of an outgoing message that failed to send or update.
    @Override
    public void onResendBtnClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage msg = item.getEbbMessage();
        if (msg == null)  {
            return;
        }
        if (msg.getIsFailedSending()) {
            resendMsg(msg);
        }
        else if (msg.getIsUpdateError()) {
            updateMessage(msg);
        }
    }

    // (MessageListAdapterListHandler) Called when someone clicks on an image or video.
    @Override
    public void onImageClicked(@NonNull MessageListAdapterItem item) {
        if (getActivity() == null) {
            return;
        }
        // Can't preview the video if the data is loading or the data is loaded fail
        if ((item.getIsVideoMessage() &&
                (item.getIsSending() || item.getIsFailedSending()))) {
            return;
        }
        hideEmojiReactionPopupWindow();

        if(mThread != null && mThread.getIsHangout()) {
            startActivityForResult(PhotoSwipeActivity.build(getActivity(), mEventID, item.getParentID(), item.getID(),mThread.getHangoutSpecialInfo().getTitle()), REQUEST_CODE_PHOTO_SWIPE_ACTIVITY);
        }
        else {
            startActivityForResult(PhotoSwipeActivity.build(getActivity(), mEventID, item.getParentID(), item.getID()), REQUEST_CODE_PHOTO_SWIPE_ACTIVITY);
        }
    }

    // (MessageListAdapterListHandler) Called when someone clicks on the profile picture of a message to see its user's profile detail.
    @Override
    public void onProfilePicClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage msg = item.getEbbMessage();
        if (msg == null) {
            return;
        }
        openProfileDetail(msg.getAuthorPID());
    }

    // Opens the profile detail for this attendee.
    private void openProfileDetail(String pid)
    {
        if ((pid == null) || pid.isEmpty() || (getContext() == null)) {
            return;
        }

        Intent intent = new Intent(getContext(), DetailActivity.class);
        Attendee temp = new Attendee();
        temp.setID(pid);
        temp.setEventID(mEventID);
        intent.putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", temp.serialize());
        intent.putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat");
        startActivity(intent);
        Tracking.GATrackMessage("view_profile_detail_click", "topic_msg");
    }

    // (MessageListAdapterListHandler) Called when someone is viewing the list to get a message header.
    @Override
    @Nullable
    public String getLabelForMessage(@NonNull MessageListAdapterItem item) {
        TopicMessage msg = item.getEbbMessage();
        if (msg == null) {
            return null;
        }
        if (mThread != null) {
            return getLabelForThreadComment(msg);
        }
        if (mTopic.getIsAskOrganizerQuestions()) {
            return getLabelForOrganizer(msg);
        }
        return null;
    }

    // Toggles an emoji reaction on a message
    @Override
    public void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem item, boolean isLiked,@NonNull EmojiType type) {
        if (item.getEbbMessage() == null) {
            return;
        }
        EmojiReaction.INSTANCE.toggleEbbEmoji(item.getID(), item.getEbbMessage().getIsThread(), isLiked, mEventID, EmojiType.Companion.typeToStr(type), new EmojiReaction.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> data) {
                // We need to update this messages's interactions data.
                updateEbbMsgInter(item.getID());
                reloadAdapter();
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg) {
                BoostActivity.broadcastBackendFailure(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem item,@Nullable EmojiType emojiType) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        WhoReactedBottomSheet
                .Companion.build(
                        ParsingUtil.safeGet(mInteractions.get(), item.getID(), new TopicMessageInteractions()),
                        emojiType,
                        mEventID)
                .show(activity.getSupportFragmentManager(),"WhoReactedBottomSheet");
    }

    /**
     * Overwrites the in-memory entry with the database copy.
     */
    private void updateEbbMsgInter(@NonNull String msgID) {
        TopicMessageInteractions convo = TopicMessageInteractionsDAO.getInstance().get(msgID);
        mInteractions.get().put(msgID, convo);
    }

    /**
     * Central redraw. App bar topics first refresh the header and, for normal topics, the active
     * and "posted" flags; then attendees and emojis are pushed to the adapter and the whole list
     * is notified.
     */
    private void reloadAdapter() {
        if (mAdapter != null) {
            if (hasAppbar()) {
                if (mTopic.getIsNormal()) {
                    mAdapter.setIsTopicActive(isTopicActive());
                    mAdapter.setHaveIPostedInThisNormalTopic(mHaveIPosted);
                }
                updateCondensedHeaderUI();
            }
            mAdapter.setAttendeeList(mAttendees.getMap());
            mAdapter.setEmojis(mEmojis);
            mAdapter.notifyDataSetChanged();
        }
    }

    // Opens the activity for the user to choose a media to attach to their outgoing message.
    private void openMediaChooser(int requestCode) {
        if (getContext() == null) {
            return;
        }
        startActivityForResult(PhotoPickerActivity.Companion.buildForEbb(getContext(), mEventID), requestCode);
    }

    private void handleMentions(int messageLength) {
        String msgContent = mInput.getText().toString();

        int lastMentionCharPos;

        if (messageLength > msgContent.length()) {
            hideMentionPopup();
            return;
        }
        lastMentionCharPos = msgContent.substring(0, messageLength).lastIndexOf('@');
        if ( lastMentionCharPos == -1 || lastMentionCharPos == messageLength) {
            hideMentionPopup();
            return;
        }
        mMentionStartPos = lastMentionCharPos;
        mMentionEndPos = messageLength;
        // Use lastMentionCharPos+1 to skip the mentionTag character
        showMemberNameList(msgContent.substring(lastMentionCharPos + 1, messageLength).toLowerCase());
    }

    /**
     * Hide mention pop ups
     */
    private void hideMentionPopup() {
        if (mMentionPopupWindow != null) {
            mMentionPopupWindow.dismiss();
            mMentionPopupWindow = null;
        }
    }

    private void showMemberNameList(String mentionString) {
        if (getActivity() == null) {
            return;
        }
        if (!getMatchedMemberList(mentionString)) {
            hideMentionPopup();
            return;
        }

        Rect bounds = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(requireActivity())
                .getBounds();
        int width = bounds.width();


        if (mMentionPopupWindow == null) {
            mMatchedMemberListAdapter = new MatchAttendeeListAdapter(getActivity(), getLayoutInflater(), android.R.layout.simple_dropdown_item_1line, mMatchedAttendeeList, mEventID);
            View mentionListView = getLayoutInflater().inflate(R.layout.mention_list, null);
            ListView listView = (ListView) mentionListView.findViewById(R.id.list_view);
            listView.setDividerHeight(0);
            listView.setAdapter(mMatchedMemberListAdapter);
            mMentionPopupWindow = new PopupWindow(getActivity());
            mMentionPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.popup_window_bg_general));
            mMentionPopupWindow.setWidth(width);

            // Hard assign this
            int PopupHeight = 600;
            mMentionPopupWindow.setHeight(PopupHeight);
            mMentionPopupWindow.setContentView(mentionListView);
            listView.setOnItemClickListener((adapterView, view, pos, id) -> {
                Map<String, Object> item = (Map<String, Object>) adapterView.getAdapter().getItem(pos);
                String name = "@" + ParsingUtil.safeGetStr(item, "name", "") + " ";
                mInput.getText().replace(mMentionStartPos, mMentionEndPos, name);
                mMentions.add(item);
                hideMentionPopup();
            });
            // Showing is skipped when the activity is finishing or the fragment is detached.
            if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
                mMentionPopupWindow.showAsDropDown(mRlSendMessage);
            }
        }

        int itemHeight = UIUtil.dpToPixel(getContext(), 46);
        if (mMatchedAttendeeList.size() < 3) {
            mMentionPopupWindow.update(mRlSendMessage, width, mMatchedAttendeeList.size() * itemHeight);
        } else {
            mMentionPopupWindow.update(mRlSendMessage, width, 3 * itemHeight + itemHeight / 2);
        }
        mMatchedMemberListAdapter.notifyDataSetChanged();
    }

    /**
     * Get matched member list according to input
     * @param memberName : the word after last @
     * @return if matched list is empty, return false.
     */
    private boolean getMatchedMemberList(String memberName) {
        if (mAttendees.isEmpty()) {
            return false;
        }
        mMatchedAttendeeList.clear();
        for (Map<String, Object> att: mAttendees.get()) {
            String name = ParsingUtil.safeGetStr(att, "name", "").toLowerCase();
            if (name.contains(memberName)) {
                mMatchedAttendeeList.add(att);
            }
        }
        return !mMatchedAttendeeList.isEmpty();
    }

    /**
     * Converts the unread mItems index to an adapter position and scrolls smoothly. The saved
     * position lets the layout listener restore the same spot.
     */
    private void scrollToTopUnread() {
        mMessageList.post(() -> {
                try {
                    if (mPosUnreadMessageTop > -1) {
                        mMessageList.smoothScrollToPosition(mItems.size() - mPosUnreadMessageTop - 1);
                    }
                    mBottomItemPos = mItems.size() - mPosUnreadMessageTop - 1;
                    mBottomItemOffset = 0;
                } catch (Exception ignore){}
        });
    }

    /**
     * One-shot scroll to the requested message. The ID, the position and the msg_id argument are
     * cleared so a later reload or recreation does not scroll again.
     */
    private void scrollToLatestReactPosition() {
        if (!mMsgIDForAutoScrolling.isEmpty() && mPosForAutoScrolling != -1 && mPosForAutoScrolling > -1) {
            mMessageList.post(() -> {
                mMessageList.smoothScrollToPosition(mItems.size() - mPosForAutoScrolling - 1);
                mBottomItemPos = mItems.size() - mPosForAutoScrolling - 1;
                mBottomItemOffset = 0;
                Bundle args = getArguments();
                if (args != null) {
                    mMsgIDForAutoScrolling = "";
                    mPosForAutoScrolling = -1;
                    args.remove("msg_id");
                }
            });
        }
    }

    /**
     * Posted so the jump happens after the pending layout.
     */
    private void scrollToTop() {
        mMessageList.post(this::scrollToTopNow);
    }

    // This function scrolls to the top now. It does not post to the message queue.
    private void scrollToTopNow() {
        try {
            mMessageList.scrollToPosition(mItems.size() - 1);
            mBottomItemPos = mItems.size() - 1;
            mBottomItemOffset = 0;
        } catch (Exception ignore){}
    }

    /**
     * Position 0 is the newest item; resetting the saved position keeps the keyboard restore at
     * the bottom.
     */
    private void scrollToBottom(boolean smooth) {
        mMessageList.post(() -> {
           try {
               if (smooth) mMessageList.smoothScrollToPosition(0);
               else        mMessageList.scrollToPosition(0);
               mBottomItemPos = 0;
               mBottomItemOffset = 0;
           } catch (Exception ignore){}
        });
    }

    /**
     * Check if send message button clickable
     */
    private void validateSendBtn() {
        // No text input
        if (mInput.getText().toString().trim().isEmpty()) {
            mSendBtn.setEnabled(false);
            mSendBtn.setOnClickListener(null);
            mSendBtn.setClickable(false);
        } else {
            mSendBtn.setEnabled(true);
            mSendBtn.setClickable(true);
            mSendBtn.setOnClickListener(v -> onSendBtnClicked());
        }
    }

    // Show or hide view to scroll to top most unread message
    private void toggleViewUnreadMessageTop() {
        if (mPosUnreadMessageTop > -1 && mThread == null && mLoadMoreType != LoadMoreType.LoadMoreFromBottom) {
            mViewUnreadMessageTop.setVisibility(View.VISIBLE);
        } else {
            mViewUnreadMessageTop.setVisibility(View.GONE);
        }
    }

    /**
     * Comment counters apply to the current thread only; at topic level nothing changes.
     */
    private void incrNumComs() {
        if (mThread == null) {
            return;
        }
        mInteractions.get(mThread.getID(), mThread.getTopicID()).incrComs();
    }

    private void decrNumComs() {
        if (mThread == null) {
            return;
        }
        mInteractions.get(mThread.getID(), mThread.getTopicID()).decrComs();
    }

    @Override
    public void onMessageInteracted(@NonNull MessageListAdapterItem item, @NonNull View anchor) {
        // 0. Check whether this message is eligible for emoji interaction
        if (item.getEbbMessage() == null || getContext() == null || mTopic.getIsSessionQA() || item.getIsFailedSending() ||item.getIsUpdateError() ||  item.getIsSending()) {
            return;
        }

        if (mInteractionBtnComponent.getVisibility() == View.VISIBLE) {
            // when user have edt text field be selected, not show popup window
            return;
        }
        // The popup window will only display when user click on regular message item
        hideEmojiReactionPopupWindow();

        View popupLayout = getLayoutInflater().inflate(R.layout.layout_ebb_message_emojis_reactions_popup, null);
        mEmojiReactionPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //2.Instantiate view objects
        View btnThumbUp = popupLayout.findViewById(R.id.btn_thumb_up);
        View btnRedHeart = popupLayout.findViewById(R.id.btn_red_heart);
        View btnRotfl = popupLayout.findViewById(R.id.btn_rotfl);
        View btnReply = popupLayout.findViewById(R.id.btn_reply);
        View addNoteBtn = popupLayout.findViewById(R.id.btn_save);
        View addNoteLayout = popupLayout.findViewById(R.id.btn_add_note);
        View settingMenuBtn = popupLayout.findViewById(R.id.btn_settings);
        ImageView noteIcon = popupLayout.findViewById(R.id.iv_add_note_icon);

        //3. Initialize emoji button
        TopicMessageInteractions ebbMsgNamedInterCurrent = ParsingUtil.safeGet(mInteractions.get(), item.getID(), new TopicMessageInteractions());

        NamedInteraction thumpUpInteraction = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get("emoji_thumbs_up"), new NamedInteraction());
        NamedInteraction redHeartInteraction = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get("emoji_red_heart"), new NamedInteraction());
        NamedInteraction rotflInteraction = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get("emoji_rolling_on_the_floor_laughing"), new NamedInteraction());

        toggleEmojiBtnSelectedStatus(btnThumbUp, thumpUpInteraction);
        toggleEmojiBtnSelectedStatus(btnRedHeart, redHeartInteraction);
        toggleEmojiBtnSelectedStatus(btnRotfl, rotflInteraction);

        btnThumbUp.setOnClickListener(view -> onEmojiBtnOnFloatingWindowClicked(item, thumpUpInteraction.getMyselfStatus(),"emoji_thumbs_up", btnThumbUp));
        btnRedHeart.setOnClickListener( view -> onEmojiBtnOnFloatingWindowClicked(item, redHeartInteraction.getMyselfStatus(),"emoji_red_heart", btnRedHeart));
        btnRotfl.setOnClickListener( view -> onEmojiBtnOnFloatingWindowClicked( item, rotflInteraction.getMyselfStatus(),"emoji_rolling_on_the_floor_laughing", btnRotfl));

        btnReply.setOnClickListener( view -> onReplyBtnClicked(item.getEbbMessage()));

        // Pictures offer saving the image, videos offer neither save nor note, and text offers a
        // note toggle whose view is tracked.
        if (item.getEbbMessage().getIsPicMessage()){
            addNoteBtn.setVisibility(View.VISIBLE);
            addNoteLayout.setVisibility(View.GONE);
            addNoteBtn.setOnClickListener( view -> onSavePhotoBtnClicked(item.getFullUrl()));
        } else if (item.getEbbMessage().getIsVideoMessage()) {
            addNoteBtn.setVisibility(View.GONE);
            addNoteLayout.setVisibility(View.GONE);
        } else {
            addNoteBtn.setVisibility(View.GONE);
            addNoteLayout.setVisibility(View.VISIBLE);
            toggleAddNoteBtnStatus(item, addNoteLayout, noteIcon);
            addNoteLayout.setOnClickListener(view -> onAddNoteBtnClicked(item, addNoteLayout, noteIcon));

            Map<String, String> paramsMap = new HashMap<>();
            if (mThread == null) {
                paramsMap.put("ebbmsg_id", item.getID());
            }else {
                paramsMap.put("ebbsubmsg_id", mThread.getID());
            }

            Tracking.GATrackWithJsonCategory(paramsMap, "surface_msg_popup_menu", mEventID);
        }

        // The settings menu returns through messageSettingsMenuActivityLauncher.
        settingMenuBtn.setOnClickListener(view -> {
            Context context = getContext();
            if (context == null) return;
            Intent intent = MessageSettingsOptionsBottomMenuActivity.Companion.build(context, mEventID, item.getEbbMessage(), item.getBody(), item.getFullUrl());
            messageSettingsMenuActivityLauncher.launch(intent);
        });

        //4. Setup view objects
        mEmojiReactionPopupWindow.setBackgroundDrawable(AppCompatResources.getDrawable(getContext(),R.drawable.background_emoji_popup_window));
        mEmojiReactionPopupWindow.setElevation(15f);

        //5. Layout Popup window properly
        int xOffset = 0;
        int yoff = 0;// fix rotate up setting menu, do not move Y axis
        if (item.getType() == MessageListAdapterItem.Type.MSG_TEXT_RIGHT ||
                item.getType() == MessageListAdapterItem.Type.MSG_IMG_RIGHT ||
                item.getType() == MessageListAdapterItem.Type.MSG_VIDEO_RIGHT ||
                item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT) {
            popupLayout.measure(0, 0);
            int maxPopupWindowWidth = getContext().getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.chat_thread_iv_profile_pic_padding_left) * 2;
            int popupWindowWidth = Math.min(popupLayout.getMeasuredWidth(), maxPopupWindowWidth);

            xOffset = anchor.getWidth() - popupWindowWidth;
            mEmojiReactionPopupWindow.setWidth(popupWindowWidth);
        }

        mEmojiReactionPopupWindow.setContentView(popupLayout);
        mEmojiReactionPopupWindow.showAsDropDown(anchor, xOffset, yoff);
    }

    /**
     * Copies plain text. The toast is shown only below Android 13, since the system shows its own
     * clipboard confirmation from that version on.
     */
    private void onCopyTextBtnClicked(@NonNull String msg) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("message", msg);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ToastUtil.showShortToast(getContext(), getResources().getString(R.string.home_promotionalOffer_exportList_copyLink_success_message));
            }
        }
        hideEmojiReactionPopupWindow();
    }

    private void onSavePhotoBtnClicked(@NonNull String msgImageUrl) {
        // Click on save image button
        savePhotoIntoGallery(msgImageUrl);
        hideEmojiReactionPopupWindow();
    }

    /**
     * Removes the note when this message ID is in the map, otherwise adds one. The map changes
     * only when the server replies.
     */
    private void onAddNoteBtnClicked(@NonNull MessageListAdapterItem msg, @NonNull View addNoteBtn, @NonNull ImageView noteIcon) {
        if (getContext() == null) {
            return;
        }
        boolean isSaved = mMessageIdsOfNotes.containsKey(msg.getID());
        if (isSaved) {
            removeCommunityNote(msg);
        } else {
            postNewCommunityNote(msg);
        }

        toggleAddNoteBtnStatus(msg, addNoteBtn, noteIcon);
        hideEmojiReactionPopupWindow();
    }

    /**
     * Builds a community text note. At topic level the message is the note's message; in a thread,
     * the thread is the message and this item is the sub-message.
     */
    private void postNewCommunityNote(MessageListAdapterItem msg) {
        Note note = new Note();
        note.setEventId(mEventID);
        note.setTopicId(msg.getTopicID());

        Note.Type type = Note.Type.TEXT;
        note.setType(type);
        Note.Source source = Note.Source.COMMUNITY;
        note.setSource(source);

        if (mThread == null) {
            note.setMsgId(msg.getID());
            note.setSubMsgId("");
        } else {
            note.setMsgId(mThread.getID());
            note.setSubMsgId(msg.getID());
        }

        NotesTask.INSTANCE.postNoteForCommunityMessage(note, new NotesTask.CallbackForNoteUpdate() {
            @Override
            public void onSuccess(@NonNull Note saveNote, boolean isUpdate) {
                // Once the first-time notes popup has been shown, later saves get a snackbar
                // linking to the notes list instead.
                if (EventUtil.getHaveShownSaveCommunityMessageToNotesPopup(mEventID)) {
                    Tracking.GATrackWithCustomCategory("later", "ebb_msg_note_success_popup_view", mEventID);
                    SnackBarUtil.INSTANCE.showSnackBarWithAction(getContext(), getView(), getString(R.string.ebb_savedMessage_savedToMyNotes), Integer.MAX_VALUE, getString(R.string.ebb_savedMessage_goToMyNotes), (View view) -> {
                        if (getContext() != null) {
                            Intent intent = NotesListActivity.Companion.buildClearStack(getContext(), mEventID);
                            startActivity(intent);
                            Tracking.GATrackWithCustomCategory("later", "ebb_msg_note_success_popup_click", mEventID);
                        }
                    });
                }
                showCommunityMessageToNotesPopupIfPossible();

                // The saved note goes into the map under the same key rule as reloadMessageNotes,
                // so the popup shows it as saved next time.
                Map<String, String> paramsMap = new HashMap<>();
                if (mThread == null) {
                    mMessageIdsOfNotes.put(saveNote.getMsgId(), saveNote);
                    paramsMap.put("ebbmsg_id", saveNote.getMsgId());
                } else {
                    mMessageIdsOfNotes.put(saveNote.getSubMsgId(), saveNote);
                    paramsMap.put("ebbsubmsg_id", saveNote.getSubMsgId());
                }
                Tracking.GATrackWithJsonCategory(paramsMap, "ebb_msg_note_add", mEventID);
            }

            @Override
            public void onFailure(@Nullable String err, @Nullable String msg) {
                BoostActivity.broadcastBackendFailure(err, msg);
            }
        });
    }

    /**
     * Asks for confirmation, then deletes on the server. The map entry is removed only on success.
     */
    private void removeCommunityNote(MessageListAdapterItem msg) {
        Note note = mMessageIdsOfNotes.get(msg.getID());
        if (note == null) return;
        PopupUtil.showPopupDialog(getActivity(),
                getString(R.string.ebb_savedMessage_confirmDeleteAlert_title),
                getString(R.string.ebb_savedMessage_confirmDeleteAlert_description),
                getString(com.ixsaren.event.R.string.generic_remove),
                getString(com.ixsaren.event.R.string.generic_cancel),
                (dialog, which) -> {
                    NotesTask.CallbackForNoteDelete callbackForNoteDelete = new NotesTask.CallbackForNoteDelete() {
                        @Override
                        public void onSuccess(@NonNull Map<String, ?> response, boolean isFab) {
                            SnackBarUtil.INSTANCE.showSnackBar(getContext(), getView(), getString(R.string.ebb_savedMessage_removeFromMyNotes), Integer.MAX_VALUE);
                            if (mThread == null) {
                                mMessageIdsOfNotes.remove(note.getMsgId());
                            } else {
                                mMessageIdsOfNotes.remove(note.getSubMsgId());
                            }
                        }

                        @Override
                        public void onFailure(@Nullable String err, @Nullable String msg) {
                            BoostActivity.broadcastBackendFailure(err, msg);
                        }
                    };

                    NotesTask.INSTANCE.deleteNoteForCommunityMessage(note, callbackForNoteDelete);
                    dialog.dismiss();
                },
                (dialog, which) -> dialog.cancel());
    }

    /**
     * Saved notes get the selected background and a check icon; otherwise the normal background
     * and a plus icon.
     */
    private void toggleAddNoteBtnStatus(@NonNull MessageListAdapterItem msg, @NonNull View addNoteLayout, @NonNull ImageView noteIcon) {
        if (getContext() == null) {
            return;
        }
        boolean isSaved = mMessageIdsOfNotes.containsKey(msg.getID());
        if (isSaved) {
            addNoteLayout.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.ebb_message_emoji_button_background_selected));
            noteIcon.setImageResource(R.drawable.ic_password_requirement_valid);
        } else {
            addNoteLayout.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.ebb_message_emoji_button_background));
            noteIcon.setImageResource(R.drawable.ic_ixsaren_add);
        }
    }

    /**
     * A confirm dialog; only the block button calls blockUser.
     */
    private void showBlockUserConfirmationDialog(@NonNull String name, @NonNull String pid) {
        if(getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.ugcBlock_popup_title, name))
                .setMessage(getString(R.string.ugcBlock_popup_content))
                .setPositiveButton(getString(R.string.generic_block),
                        (dialog, id) -> blockUser(pid, name))
                .setNegativeButton(getString(R.string.generic_cancel),
                        (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Blocks on the server, clears the new-message trackers and broadcasts
     * "broadcast_user_is_blocked" so other open lists refresh. It then reloads the blocked set and
     * the messages so this user's posts disappear here.
     */
    private void blockUser(@NonNull String pid, @NonNull String name) {
        // Async POST the blocked PID to server
        if (mCenteredProgressBar != null) {
            mCenteredProgressBar.setVisibility(View.VISIBLE);
        }
        BlockUsers.INSTANCE.blockUser(mEventID, pid, new BlockUsers.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> resp) {
                // Hide loading progress bar
                if (mCenteredProgressBar != null) {
                    mCenteredProgressBar.setVisibility(View.GONE);
                }

                NewMessagesTracker.invalidateAll();

                // Send Local Broadcast so that opened messages refresh the list
                Intent intentBroadcast = new Intent("broadcast_user_is_blocked");
                LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intentBroadcast);

                String toastMsg = getString(R.string.generic_blockedUser, name);
                ToastUtil.showLongToast(getContext(), toastMsg);

                mBlockedPids = new HashSet<>(EventUtil.getBlockedPids(mEventID));
                reloadMessages(ScrollType.NONE, false);

                hideEmojiReactionPopupWindow();
            }

            @Override
            public void onFailure(@Nullable String err, @Nullable String msg) {
                BoostActivity.broadcastBackendFailure(err, msg);
                // Hide loading progress bar
                if (mCenteredProgressBar != null) {
                    mCenteredProgressBar.setVisibility(View.GONE);
                }
                hideEmojiReactionPopupWindow();
            }
        });
    }

    /**
     * Shows the reply bar, then sends a synthetic ACTION_UP to the input so it takes focus, and
     * the user can type right away.
     */
    private void onReplyBtnClicked(@NonNull TopicMessage msg) {
        toggleReplyingToComponent(msg);
        // Click on the msg input field so user can instantly perform msg typing after clicking on this.
        mInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0));
        collapseChatBarButtonsIfAppropriate();
        hideEmojiReactionPopupWindow();
    }

    /**
     * The URL is kept in a field because the permission callback runs later and needs it.
     */
    private void savePhotoIntoGallery(@NonNull String msgImageUrl) {
        mImageUrlToDownload = msgImageUrl;
        handleStoragePermission();
    }

    /**
     * Selected background when the user has this reaction, otherwise the normal one.
     */
    private void toggleEmojiBtnSelectedStatus(@NonNull View btnEmoji, @NonNull NamedInteraction emojiInteraction) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (emojiInteraction.getMyselfStatus()){
            btnEmoji.setBackground(AppCompatResources.getDrawable(context,R.drawable.ebb_message_emoji_button_background_selected));
        } else {
            btnEmoji.setBackground(AppCompatResources.getDrawable(context,R.drawable.ebb_message_emoji_button_background));
        }
    }

    /**
     * After the server toggles, the button reflects the freshly read status before the popup
     * closes.
     */
    private void onEmojiBtnOnFloatingWindowClicked(@NonNull MessageListAdapterItem msg, boolean isLikeBefore, @NonNull String emojiType, @NonNull View btnEmoji) {
        if(msg.getEbbMessage() == null) return;
        EmojiReaction.INSTANCE.toggleEbbEmoji(msg.getID(), msg.getEbbMessage().getIsThread(), isLikeBefore, mEventID, emojiType, new EmojiReaction.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> resp) {
                updateEbbMsgInter(msg.getID());
                TopicMessageInteractions ebbMsgNamedInterCurrent = ParsingUtil.safeGet(mInteractions.get(), msg.getID(), new TopicMessageInteractions());
                NamedInteraction emojiInterCurrent = ParsingUtil.safeGet(ebbMsgNamedInterCurrent.getNamedInteractions().get(emojiType), new NamedInteraction());
                toggleEmojiBtnSelectedStatus(btnEmoji, emojiInterCurrent);
                reloadAdapter();
                hideEmojiReactionPopupWindow();
            }

            @Override
            public void onFailure(@Nullable String err, @Nullable String msg) {
                BoostActivity.broadcastBackendFailure(err, msg);
            }
        });
    }

    /**
     * Only versions below Android Q need the write permission. Granted or newer systems save right
     * away on a thread-pool executor.
     */
    private void handleStoragePermission() {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            new SaveImageTask(getContext(), mImageUrlToDownload, SaveImageTask.TaskType.Normal, mEventID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Writes the bitmap to a shareable file and shares it with the meetup text. A new share
     * receiver replaces any earlier one.
     */
    private void sharePhotoOnSocialPlatform(@NonNull Bitmap bitmap) {
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (context == null || activity == null) {
            return;
        }
        String fileName = SharingUtil.getFileNameFromBitmap(context, bitmap);
        Uri shareUri = SharingUtil.getUriFromFileName(context, fileName);
        if (shareUri != null && mThread != null) {
            unSubForContentShareReceiver();
            mContentShareReceiver = new ContentShareReceiver(mEventID, ShareTrackingTask.Source.MEETUP);
            SharingUtil.shareImageByUri(activity, shareUri, getMeetupShareTextStr(), null, mContentShareReceiver);
        }
    }

    /**
     * Combines the meetup title, the event title and the formatted hashtag from the stored event
     * detail. Missing fields become empty strings.
     */
    @NonNull
    private String getMeetupShareTextStr() {
        if (mThread == null) {
            return "";
        }

        Map<String, Object> eventDetailMap = JSONUtil.mapFromJson(
                EventDetailDAO.getInstance().getEventDetail(mEventID)
        );
        eventDetailMap = ParsingUtil.safeGetMap(eventDetailMap, "info", new HashMap<>());
        String eventTitle = ParsingUtil.safeGetStr(eventDetailMap, "title", "");
        String hashtag = ParsingUtil.safeGetStr(eventDetailMap, "hashtag", "");

        return getString(
                R.string.viralSharing_meetupPhoto_shareText,
                new Object[]{
                        mThread.getHangoutSpecialInfo().getTitle(),
                        eventTitle,
                        SharingUtil.formatHashtagResponse(hashtag)
                }
        );
    }

    /**
     * Given the actor PID in a message object, retrieves the corresponding
     * organizer's label if the actor is an organizer.
     *
     * @return The organizer label if the actor is an organizer
     *         null otherwise
     */
    @Nullable
    private String getLabelForOrganizer(@NonNull TopicMessage message) {
        // The attendee's "is_organizer" must be Boolean true; missing attendees or other values
        // give no label.
        Map<String, Object> authorMap = ParsingUtil.safeGet(
                mAttendees.getMap(),
                message.getAuthorPID(),
                new HashMap<>()
        );
        if (!Boolean.TRUE.equals(authorMap.get("is_organizer"))) {
            return null;
        }

        return getString(R.string.organizer);
    }

    /**
     * Given the actor PID in a message object,
     * retrieves the speaker label if the actor is one of the session QA speakers.
     *
     * @return The speaker label if the actor is a speaker
     *         null otherwise
     */
    @Nullable
    private String getLabelForSessionQASpeaker(@NonNull TopicMessage message) {
        // Null list, empty list or a non-speaker author all give no label.
        if (mSessionQASpeakerPidsList == null || mSessionQASpeakerPidsList.isEmpty()) {
            return null;
        }
        if (!mSessionQASpeakerPidsList.contains(message.getAuthorPID())) {
            return null;
        }
        return getString(R.string.generic_speaker);
    }

    /**
     * Retrieves the poster label for a comment written by the author of the current thread.
     *
     * @return The poster label matching the current topic type
     *         null if there is no thread, the comment is not by the thread author, or no label applies
     */
    @Nullable
    private String getLabelForThreadComment(@NonNull TopicMessage message) {
        // Only comments by the thread's author get a label, chosen by topic type. Q&A topics label
        // only speakers.
        if (mThread == null) {
            return null;
        }
        if (!message.getAuthorPID().equalsIgnoreCase(mThread.getAuthorPID())) {
            return null;
        }
        if (getContext() == null) {
            return null;
        }
        if (isInJobOpeningThread()) {
            return getString(R.string.indicator_job_poster);
        }
        if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
            return getString(R.string.indicator_hangout_poster);
        }
        if (mTopic.getIsRelConf()) {
            return getString(R.string.indicator_relconf_poster);
        }
        if (mTopic.getIsSessionQA()) {
            return getLabelForSessionQASpeaker(message);
        }
        return null;
    }

    @Override
    public void onDeleteMessageBtnClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage msg = item.getEbbMessage();
        if (msg == null) {
            return;
        }
        deleteMessage(msg, true);
    }

    /**
     * Removes a message object from mMessages and from the list UI,
     * reloads the adapter, and deletes the message's local video file if any.
     *
     * @param isAlsoDeleteFromServer is True if the message object itself should also be deleted
     */
    private void deleteMessage(@NonNull TopicMessage message, boolean isAlsoDeleteFromServer) {
        if (isAlsoDeleteFromServer) {
            message.delete();
        }
        mMessages.remove(message);
        removeMessage(message);
        decrNumComs();
        reloadAdapter();
        toggleEmptyMsgListView();

        if(message.getIsVideoMessage() && !message.getVideoFilePath().isEmpty()){
            Thread thread = new Thread(() -> {
                FilesUtil.INSTANCE.deleteFile(message.getVideoFilePath());
            });
            thread.start();
        }
    }

    @Override
    public void onThreadMessageClicked(@NonNull MessageListAdapterItem item,
                                       boolean shouldJoinMeeting) {
        TopicMessage msg = item.getEbbMessage();
        if (msg == null || getContext() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), TopicActivity.class);
        intent.putExtra("event_id", mEventID);
        intent.putExtra("thread_serialized", msg.serialize());
        intent.putExtra("topic_serialized", mTopic.serialize());
        intent.putExtra("should_join_meeting", shouldJoinMeeting);
        startActivityForResult(intent, TOPIC_ACTIVITY);
        Tracking.GATrackMessage(mTopic.getType() + "_list_item_click", msg.getID());
    }

    @Override
    public void onGoingBtnClicked(@NonNull MessageListAdapterItem item) {
        onGoingBtnClicked(item.getEbbMessage());
    }

    // Init add to phone calendar service
    private void initiateAddToPhoneCalendarService(@Nullable TopicMessage message){
        if (message == null) {
            return;
        }

        if (message.getIsHangout() && getContext() != null && getActivity() != null){
            HangoutSpecialInfo hangoutSpecialInfo = message.getHangoutSpecialInfo();

            long currentTimeInMillis = System.currentTimeMillis();
            // dateTs and duration are both in seconds, so both are scaled, e.g.
            // dateTs "1700000000" becomes 1700000000000 ms.
            long startTimeInMillis = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs()) * 1000L;// unix timestamp: seconds
            long endTimeInMillis = ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration()) * 1000L;// duration: seconds

            // if hangout creator don't provide duration for hangout, set it to 30 minutes
            if(endTimeInMillis == 0){
                endTimeInMillis = 30 * 60000L;
            }
            endTimeInMillis = startTimeInMillis + endTimeInMillis;

            mMeetupAddToCalendarService = new AddMeetupIntoPhoneCalendarService(
                    getContext(),
                    getActivity(),
                    mEventID,
                    this,
                    message.getID(),
                    startTimeInMillis,
                    endTimeInMillis,
                    hangoutSpecialInfo.getTitle(),
                    hangoutSpecialInfo.getLoc(),
                    currentTimeInMillis < startTimeInMillis
            );
            mMeetupAddToCalendarService.addToCalendarWithPopup();
        }
    }

    @Override
    public void requestCalendarPermissionFromActivity() {
        if (getActivity() == null) {
            return;
        }
        String[] permission = {
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
        };
        requestPermissions(permission, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mMeetupAddToCalendarService == null) {
            return;
        }
        mMeetupAddToCalendarService.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Registers user's RSVP to this message.
     */
    private void onGoingBtnClicked(@Nullable TopicMessage message) {
        onGoingBtnClicked(message, true, false);
    }

    /**
     * Tracks the RSVP click for hangout or speaker meetup topics, then registers the RSVP.
     */
    private void wrapOnGoingBtnClicked(@Nullable TopicMessage message) {
        if (mTopic.getIsHangout()) {
            Tracking.GATrackMessage("hangout_going_btn_click", "detail_join");
        } else if (mTopic.getIsSpeakerMeetup()) {
            Tracking.GATrackWithCustomCategory(
                    "details",
                    "speaker_meetups_rsvp",
                    mEventID
            );
        }
        onGoingBtnClicked(message);
    }

    /**
     * Null messages are ignored. Otherwise this adds "going" with the given options.
     */
    private void onGoingBtnClicked(
            // The message object that the API call should target at
            @Nullable TopicMessage message,
            // The boolean op that says whether we will show "ask user for permission to add to calendar"
            boolean shouldShowAddToCalendar,
            boolean joinMeetingOnSuccess
    ) {
        if (message == null) {
            return;
        }
        performInteraction(message, "going", true, shouldShowAddToCalendar, joinMeetingOnSuccess);
    }

    /**
     * Given a message object that is going to be appended to the end of list of all messages,
     * determines if the new message can be appended onto current items or the items require
     * to be totally cleared and refreshed.
     *
     * @param oldMsgCount Old number of messages that are currently being displayed
     * @param message     The new message that is going to be appended to the end of list
     */
    private void updateAdapterItemsListWithNewMsg(int oldMsgCount,
                                                  @NonNull TopicMessage message) {
        if (mMessages.get().size() == oldMsgCount + 1) {
            // Algo for adding new msg does not affect current adapter items
            appendMessage(message);
            // Poll comments carry a reply reference, so reply objects are looked up after
            // appending.
            if (message.getSpecialType().equals("ebb_poll_comment")) {
                addRepliedMsgObjIntoAdapterItems();
            }
        } else {
            // Any change that algo for adding new msg can do will potentially affect current old
            // adapter items, so adapter items need to be totally cleared and recreated.
            mItems.clear();
            wrapMessages(mMessages.get());
            addRepliedMsgObjIntoAdapterItems();
        }
    }

    /**
     * Builds the API response handler for a named interaction on a message.
     */
    private IxsarenApiResponseHandler handleNamedInteractionResponse(
            @NonNull TopicMessage msg,
            @NonNull String interaction,
            boolean shouldShowAddToCalendar,
            boolean joinMeetingOnSuccess
    ) {
        return new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                NamedInteraction namedInteraction = ParsingUtil.safeGet(
                        mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get(interaction),
                        new NamedInteraction()
                );
                namedInteraction.setIsUpdating(false);
                onUpdatedInteractionsReceived(msg, resultMap);

                // The message is created locally, then its local row is deleted and the object is
                // saved again under the server's ID and type, marked as sent.
                if (resultMap.containsKey("msg")) {
                    // Add received message into current message list
                    Map<String, Object> msgMap = ParsingUtil.safeGetMap(
                            resultMap,
                            "msg",
                            new HashMap<>()
                    );
                    String msgID = ParsingUtil.safeGetStr(msgMap, "id", "");
                    String msgType = ParsingUtil.safeGetStr(msgMap, "type", "");
                    String msgBody = ParsingUtil.safeGetStr(msgMap, "content", "");
                    int oldMsgCount = mMessages.get().size();
                    TopicMessage postMessage = mMessages.create(msgBody, mTopic, mThread);
                    updateAdapterItemsListWithNewMsg(oldMsgCount, postMessage);
                    postMessage.delete();
                    postMessage.setID(msgID);
                    postMessage.setMsgType(msgType);
                    postMessage.setIsSent();
                    postMessage.save();
                    incrNumComs();
                    reloadAdapter();
                    scrollToBottom(false);
                }
                reloadAdapter();
                refreshUI();

                // Calendar prompt and joining both need a hangout thread, the "going" action and a
                // status of false when the handler read it at the start of onSuccess.
                if (mThread != null && mThread.getIsHangout() &&
                        interaction.equals("going") && !namedInteraction.getMyselfStatus() &&
                        shouldShowAddToCalendar) {
                    initiateAddToPhoneCalendarService(mThread);
                }
                if (mThread != null && mThread.getIsHangout() &&
                        interaction.equals("going") && !namedInteraction.getMyselfStatus() &&
                        joinMeetingOnSuccess) {
                    joinVirtualMeeting(mThread.getHangoutSpecialInfo());
                }

                if (mThread != null && mThread.getIsIceBreaker() &&
                        (interaction.equals("welcome") || interaction.startsWith("emoji_")) &&
                        EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                    showIcebreakerContestFormPopupFromReactionIfPossible();
                }
            }

            @Override
            public void onFailure() {
                // A "meetup_full" error code shows the room-full dialog; any other error is
                // broadcast. Either way, the updating flag is cleared so the button works again.
                Map<String, Object> errorMap = getServerErrorMap();
                String code = ParsingUtil.safeGetStr(errorMap, "code", "");
                if (code.equals("meetup_full")) {
                    showVirtualRoomFullDialog();
                } else {
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                }
                ParsingUtil.safeGet(
                        mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get(interaction),
                        new NamedInteraction()
                ).setIsUpdating(false);
                reloadAdapter();
                refreshUI();
            }
        };
    }

    /**
     * Shows the icebreaker contest form once per event, and only while the user has no
     * self-introduction message. The database check runs on a worker thread.
     */
    void showIcebreakerContestFormPopupFromReactionIfPossible() {
        if (getActivity() == null) {
            return;
        }

        if (EventUtil.getHasShownIcebreakerContestFormPopupFromReaction(mEventID)) {
            // Don't show if we have shown before
            return;
        }

        new Thread(() -> {
            if (TopicMessageDAO.getInstance().getMySelfMsg(mTopic.getID()) != null) {
                // Don't show if user has finished the form
                return;
            }

            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            IcebreakerFormBottomSheet bottomSheet = IcebreakerFormBottomSheet.Companion.build(IcebreakerFormBottomSheet.Type.FromReaction, mEventID, mTopic);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(bottomSheet, "IcebreakerContestFormBottomSheet")
                    .commitAllowingStateLoss();

            EventUtil.setHasShownIcebreakerContestFormPopupFromReaction(mEventID, true);
        }).start();
    }

    // Show the popup that asks user to take a photo at the meetup
    void showMeetupSnapPhotoPopupIfPossible(@NonNull TopicMessage message) {
        if (mThread == null) {
            return;
        }

        if (!mThread.getIsHangout()) {
            return;
        }

        if (!mThread.getHangoutSpecialInfo().getHangoutType().equals("normal")) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        if (!message.getBody().equals(getString(R.string.ebb_meetup_arrived_popup_arrived_msg))) {
            return;
        }

        IxsarenBottomSheet bottomSheet = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.MeetupSnapPhoto,
                "",
                false,
                "",
                Gravity.CENTER,
                "",
                Gravity.CENTER,
                R.drawable.meetup_snap_photo_popup_header_image,
                UIUtil.dpToPixel(getActivity(), 272),
                UIUtil.dpToPixel(getActivity(), 124),
                getString(R.string.ebb_meetup_arrived_photoPopup_title),
                getText(R.string.ebb_meetup_arrived_photoPopup_description_html),
                Gravity.LEFT,
                0,
                "",
                getString(R.string.contest_button_snapAPhoto),
                getString(R.string.ebb_meetup_arrived_photoPopup_secondaryButtonText),
                R.drawable.ic_ixsaren_camera,
                null,
                null,
                null,
                false,
                true,
                true,
                true
        );

        getChildFragmentManager().beginTransaction()
                .add(bottomSheet, "IxsarenBottomSheet_meetup_snap_photo_prompt")
                .commitAllowingStateLoss();

        Tracking.GATrackWithoutCategory("meetup_snap_photo_view" , mEventID);
    }

    // Show the popup that tells user about saving chat messages to notes (first time only)
    void showCommunityMessageToNotesPopupIfPossible() {
        if (getActivity() == null) {
            return;
        }

        // Don't show if we have shown before
        if (EventUtil.getHaveShownSaveCommunityMessageToNotesPopup(mEventID)) {
            return;
        }

        IxsarenBottomSheet bottomSheet = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.AddCommunityMessageToNotes,
                getString(R.string.ebb_savedMessage_pageTitle),
                false,
                "",
                Gravity.CENTER,
                "",
                Gravity.CENTER,
                R.drawable.add_community_message_note_coachmark,
                -1,// Take all the space
                ViewGroup.LayoutParams.WRAP_CONTENT,
                "",
                getText(R.string.ebb_savedMessage_hint_html),
                Gravity.CENTER,
                0,
                "",
                getString(R.string.ebb_savedMessage_goToMyNotes),
                getString(R.string.close),
                null,
                R.drawable.ic_ixsaren_arrow_right,
                null,
                null,
                true,
                true,
                true,
                true
        );

        getChildFragmentManager().beginTransaction()
                .add(bottomSheet, "IxsarenBottomSheet_add_community_note")
                .commitAllowingStateLoss();

        // Mark as shown
        EventUtil.setHaveShownSaveCommunityMessageToNotesPopup(mEventID, true);
        Tracking.GATrackWithCustomCategory("initial", "ebb_msg_note_success_popup_view", mEventID);
    }

    @Override
    public void onUngoingBtnClicked(@NonNull MessageListAdapterItem item) {
        onUngoingBtnClicked(item.getEbbMessage());
    }

    /**
     * Tracks the un-RSVP click with the given label, then cancels the RSVP.
     */
    private void wrapOnUngoingBtnClicked(@Nullable TopicMessage message, @NonNull String label) {
        Tracking.GATrackMessage("hangout_going_btn_click", label);
        onUngoingBtnClicked(message);
    }

    /**
     * Cancels user's RSVP to this message.
     */
    private void onUngoingBtnClicked(@Nullable TopicMessage message) {
        if (message == null) {
            return;
        }
        performInteraction(message, "going", false, false);
    }

    /**
     * Given a message object and a map of updated interactions,
     * locally swaps out old interactions with new ones and saves them.
     */
    private void onUpdatedInteractionsReceived(TopicMessage message, Map<String, Object> resultMap) {
        TopicMessageInteractions mdTmpInteractions = mInteractions.get(message.getID(), message.getTopicID());
        if (resultMap.containsKey("messages_interactions")) {
            Map<String, Object> interactionsMap = ParsingUtil.safeGetMap(
                    resultMap,
                    "messages_interactions",
                    new HashMap<>()
            );
            interactionsMap = ParsingUtil.safeGetMap(interactionsMap, message.getID(), new HashMap<>());
            mdTmpInteractions.deserializeRequest(message.getID(), interactionsMap);
            mdTmpInteractions.setTopicID(mTopic.getID());
            mdTmpInteractions.save();
        }
    }

    @Override
    public void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem item,
                                       @NonNull List<Map<String, Object>> attendees) {
        if (mIsForceInvisible) {
            BoostActivity.broadcastUpdate(getString(R.string.attendeeList_invisible_error),
                    BoostActivity.UpdateType.Warning);
            return;
        }
        if (attendees.isEmpty()) {
            ToastUtil.showShortToast(getContext(), R.string.no_one_going_yet);
        } else {
            displayInteractionsUsers(attendees);
        }
        if (isInJobOpeningThread()) {
            Tracking.GATrackMessage("job_post_view_interested_btn_click", item.getID());
            Tracking.GATrackWithCustomCategory(
                    "details",
                    "job_opening_see_whos_interested",
                    mEventID
            );
        } else {
            Tracking.GATrackMessage(mTopic.getType() + "_view_going_btn_click", item.getID());
        }
    }

    /**
     * Displays a dialog popup with the list of users who interacted or RSVP'd
     *
     * @param users The list of attendee maps who participated to the interaction
     */
    private void displayInteractionsUsers(@NonNull List<Map<String, Object>> users) {
        if (getActivity() == null) {
            return;
        }

        PopupUtil.showPopupDialog(getActivity(), R.layout.popup_attendee_list, (dialog, view) -> {
            if (getContext() == null){
                return;
            }

            RecyclerView list = view.findViewById(R.id.list);
            TextView title = view.findViewById(R.id.title);
            if (mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) {
                String msg = String.format(getString(R.string.ebb_hangout_rsvpd_count_title), users.size());
                title.setText(msg);
            } else if (isInJobOpeningThread() || mTopic.getIsAirportRideShare() || mTopic.getIsRelConf()) {
                String msg = String.format(getString(R.string.people_interested), users.size());
                title.setText(msg);
            } else {
                String msg = String.format(getString(R.string.people_who_interacted), users.size());
                title.setText(msg);
            }

            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(new PopupAttendeeListAdapter(users, getLayoutInflater(), getContext(), this, mEventID));
            view.findViewById(R.id.close).setOnClickListener(view1 -> dialog.dismiss());
        });
    }

    @Override
    public void onAttendeeClicked(@NonNull Map<String, Object> attendee) {
        String socialID = (String) attendee.get("pid");
        openProfileDetail(socialID);
    }

    @Override
    public void onInviteBtnClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage message = item.getEbbMessage();
        if (message == null) {
            return;
        }
        onHangoutInviteBtnClicked(message);
    }

    //==========================================
    //        NormalTopic interface handler
    //==========================================

    public void onHangoutInviteBtnClicked(@NonNull TopicMessage msg) {
        if (getContext() == null) {
            return;
        }

        NamedInteraction invited = ParsingUtil.safeGet(mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get("invited"), new NamedInteraction());
        NamedInteraction going = ParsingUtil.safeGet(mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get("going"), new NamedInteraction());
        List<String> invitedPIDs = getGoingList(invited.getUsersList());
        List<String> goingPIDs = getGoingList(going.getUsersList());
        if (mTopic.getIsSpeakerMeetup()) {
            Intent intent = InviteSpeakersActivity.Companion.buildForMeetup(getContext(),
                    mEventID,
                    new ArrayList<>(),
                    invitedPIDs,
                    goingPIDs,
                    true,
                    true,
                    true);
            startActivityForResult(intent, INVITE_PEOPLE_ACTIVITY_FOR_THREAD);
        } else {
            Intent intent = InvitePeopleActivity.build(getContext(),
                    mEventID,
                    new ArrayList<>(),
                    invitedPIDs,
                    goingPIDs,
                    true,
                    true);
            startActivityForResult(intent, INVITE_PEOPLE_ACTIVITY_FOR_THREAD);
        }

        if (mTopic.getIsHangout()) {
            Tracking.GATrackMessage("hangout_invite_btn_click", msg.getID());
        } else if (mTopic.getIsSpeakerMeetup()) {
            Tracking.GATrackWithCustomCategory("details", "speaker_meetups_invite", mEventID);
        }
    }

    @NonNull
    private static List<String> getGoingList(@NonNull List<NamedInteraction.User> list) {
        List<String> ret = new ArrayList<>();
        for (NamedInteraction.User u : list) {
            ret.add(u.getPID());
        }
        return ret;
    }

    @Override
    public void onVirtualMeetingClicked(@NonNull MessageListAdapterItem item, boolean isHost) {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        HangoutSpecialInfo info = item.getHangoutSpecialInfo();
        String meetupType = info.getVirtualMeetupServiceType();
        if (!isHost) {
            onGoingBtnClicked(mThread, false, true);
            return;
        }

        // Otherwise:
        joinVirtualMeeting(info);
    }

    /**
     * Same as the item version, but takes the meetup info from the message itself.
     */
    private void onVirtualMeetingClicked(@Nullable TopicMessage msg, boolean isHost) {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        HangoutSpecialInfo info = msg.getHangoutSpecialInfo();
        if (!isHost) {
            onGoingBtnClicked(mThread, false, true);
            return;
        }

        // Otherwise:
        joinVirtualMeeting(info);
    }

    /**
     * Meetup types: "zoom" asks before opening the link, "agora" opens the video preparation
     *   screen, anything else opens the meetup URL if there is one.
     */
    private void joinVirtualMeeting(HangoutSpecialInfo info) {
        Context context = getContext();
        if (context == null || getActivity() == null) {
            return;
        }

        String meetupType = info.getVirtualMeetupServiceType();
        String url = info.getVirtualMeetupUrl();
        switch (meetupType) {
            case "zoom":
                PopupUtil.showTwoVerticalButtonDialog(
                        context,
                        getLayoutInflater(),
                        context.getString(R.string.zoom_alert_title_meetupOrBooth),
                        context.getString(R.string.zoom_alert_message_meetup),
                        context.getString(R.string.zoom_alert_buttonTitle_join),
                        context.getString(R.string.generic_cancel),
                        new PopupUtil.TwoVerticalButtonDialogCallback() {
                            @Override public void onTopButtonClicked() {
                                startActivity(WebViewActivity.build(context, url, false, false));
                            }
                            @Override public void onBottomButtonClicked() { /* Do nothing */ }
                            @Override public void onBackgroundClicked() { /* Do nothing */ }
                        });
                break;

            case "agora":
                if (getContext() == null) {
                    return;
                }
                // The camera and microphone choices return in onActivityResult, which then calls
                // callJoinAgoraMeetingAPI.
                startActivityForResult(PrepareVideoActivity.Companion.build(context, mEventID, info), REQUEST_CODE_PREPARE_VIDEO_ACTIVITY);
                break;

            case "custom":
            default:
                if (!url.isEmpty()) {
                    startActivity(WebViewActivity.build(context, url));
                }
                break;
        }
    }

    /**
     * Registers the join on the server with a spinner, and starts the video call only on success.
     */
    private void callJoinAgoraMeetingAPI() {
        mCenteredProgressBar.setVisibility(View.VISIBLE);

        AgoraMeetup.INSTANCE.joinAgoraMeetup(
                mEventID,
                getAgoraMeetupChannelID(),
                new AgoraMeetup.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> msg) {
                        mCenteredProgressBar.setVisibility(View.GONE);
                        joinAgoraMeetupVideoCall();
                    }

                    @Override
                    public void onFailure(@Nullable String error, @Nullable String type) {
                        mCenteredProgressBar.setVisibility(View.GONE);
                        BoostActivity.broadcastBackendFailure(error, type);
                    }
                });
    }

    /**
     * Plain OK dialog shown when the server reports the meetup full.
     */
    private void showVirtualRoomFullDialog() {
        if (getContext() == null) {
            return;
        }

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getContext());
        alertDialog.setMessage(getString(R.string.ebb_hangout_virtualMeet_meetingRoomFull_title))
                .setPositiveButton(getString(R.string.generic_ok),
                        (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    //===========================
    //        UI Updates
    //===========================

    private static MessageListAdapterItem prepareWrappedTimeLabel(String timeLabelText) {
        return new MessageListAdapterItem(timeLabelText, MessageListAdapterItem.Type.MSG_TITLE);
    }

    private void appendWrappedTimeLabel(String timeLabelText) {
        mItems.add(prepareWrappedTimeLabel(timeLabelText));
    }

    @NonNull
    private MessageListAdapterItem appendWrappedMsg(TopicMessage msg, String prevTimeLabelText) {
        MessageListAdapterItem item = new MessageListAdapterItem(msg, prevTimeLabelText, mTopic, mThread != null);
        mItems.add(item);
        return item;
    }

    private void insertWrappedTimeLabel(String timeLabelText, int index) {
        mItems.add(index, prepareWrappedTimeLabel(timeLabelText));
    }

    @NonNull
    private MessageListAdapterItem insertWrappedMsg(TopicMessage msg, String prevTimeLabelText, int index) {
        MessageListAdapterItem item = new MessageListAdapterItem(msg, prevTimeLabelText, mTopic, mThread != null);
        mItems.add(index, item);
        return item;
    }

    /**
     * The suggested meetup thread belongs to the hangout topic, so its interactions are loaded
     * under that topic. With no hangout topic, nothing loads.
     */
    private void loadInteractionsForNormalTopicSuggestedMeetup() {
        // The suggested meetup thread belongs to the hangout topic, not to mTopic, so load that topic from the db.
        Topic sourceTopic = getHangoutTopicFromDBIfNeeded();
        if (sourceTopic == null) {
            return;
        }
        mInteractions.reload(sourceTopic, mTopic.getSuggestedMeetupThreadID());
        populateSuggestedMeetupGoingListOnExpandedBanner();
    }

    /**
     * Reloads the interactions from the DB in the background, then refreshes the UI.
     */
    private void getInteractionsFromDB() {
        AsyncTask.execute(() -> {
            if (mTopic.getSuggestedMeetupThreadID().isEmpty()) {
                mInteractions.reload(mTopic, mThread);
            } else {
                loadInteractionsForNormalTopicSuggestedMeetup();
            }

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                reloadAdapter();
                refreshUI();
            });
        });
    }

    /**
     * Get the attendee list
     *   For an ice breaker thread of someone else, or an exhibitor promotion, reuse the list of
     *   TopicSlideViewFragment. Otherwise read it from the db, and download it if it is empty.
     */
    private void getAttendeeList() {
        AsyncTask.execute(() -> {
            if (((mTopic.getIsIceBreaker() && mThread != null && !mThread.getIsMyself()) || mTopic.getIsExhibPromo())) {
                mAttendees = TopicSlideViewFragment.attendees;
            } else {
                mAttendees.reload(mEventID);
                if (mAttendees.isEmpty()) {
                    GetAttendeeListTask.executeForEvent(mEventID);
                    return;
                }
            }

            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(this::reloadThreadItemUI);
        });
    }


    /**
     * Redraws only adapter position size-1, which is mItems[0], the thread head or topic header.
     */
    private void reloadThreadItemUI() {
        if (mAdapter == null || mItems.isEmpty()) {
            return;
        }
        mAdapter.setAttendeeList(mAttendees.getMap());
        mAdapter.setEmojis(mEmojis);
        mAdapter.notifyItemChanged(mItems.size() - 1);
    }

    /**
     * Before the first load finishes, an empty list shows the shimmer placeholder. After it, an
     * empty list shows the announcement, career tips or generic empty state.
     */
    private void toggleEmptyMsgListView(){
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Toggle between the empty view and the message list view.
        if (mItems.isEmpty() && !mInitialDBLoadingDone) {
            mMessageListPlaceHolder.setVisibility(View.VISIBLE);
            mMessageList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mEmptyStateCareerTips.setVisibility(View.GONE);
            mSvEmptyState.setVisibility(View.GONE);
        } else {
            mMessageListPlaceHolder.setVisibility(View.GONE);
            mMessageList.setVisibility(View.VISIBLE);
            if(!mItems.isEmpty()){
                mEmptyView.setVisibility(View.GONE);
                mEmptyStateCareerTips.setVisibility(View.GONE);
                mSvEmptyState.setVisibility(View.GONE);
            } else if (mTopic.getIsAnnouncement()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyMsgTxt.setText(getString(R.string.no_announcement_on_topic_yet));
                mEmptyStateCareerTips.setVisibility(View.GONE);
                mSvEmptyState.setVisibility(View.VISIBLE);
            } else if (isInCareerTipsTab()) {
                mEmptyView.setVisibility(View.GONE);
                mEmptyStateCareerTips.setVisibility(View.VISIBLE);
                mSvEmptyState.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyMsgTxt.setText(getString(R.string.no_post_on_topic_yet));
                mSvEmptyState.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends invitations to the given attendees for the given thread.
     */
    private void sendThreadInvitation(@NonNull List<String> invitedPIDList, @NonNull TopicMessage msg) {
        // Display loading modal
        mProgressBar.setVisibility(View.VISIBLE);
        String pidListStr = JSONUtil.stringFromObject(invitedPIDList);
        RetrofitService.getInterface()
                .sendThreadInvitation(pidListStr, msg.getID(), mEventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(null) {
            @Override public void onSuccess(Map<String, Object> result) {
                mProgressBar.setVisibility(View.GONE);

                if (result.containsKey("messages_interactions")){
                    // Update interactions in db
                    GetEbbInteractionsTask.processMessageInteractions(ParsingUtil.safeGetMap(result, "messages_interactions", new HashMap<>()));
                }
                // Update interactions in memory
                mInteractions.reload(mTopic, mThread);
                reloadAdapter();

                if (TopicMessagesViewFragment.this.getContext() != null) {
                    BoostActivity.broadcastUpdate(TopicMessagesViewFragment.this.getString(R.string.invitations_sent),
                            BoostActivity.UpdateType.Success);
                }
            }
            @Override public void onFailure() {
                mProgressBar.setVisibility(View.GONE);
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }

    //==========================================
    //        Normal Topic Sending Message
    //==========================================

    //==========================================
    //        Image
    //==========================================

    /**
     * Send a message with picture(s).
     *   1. Read the image sizes; without the size lists, fall back to a single width and height
     *   2. Create one message per picture and add it to the adapter's item list
     *   3. Wrap the picture messages into one message and send it
     */
    private void preparePictureMessage(@NonNull List<String> filePathList,
                                       @NonNull Intent data,
                                       boolean shouldShowViralSharing) {
        // Init
        ArrayList<Integer> imgWidthList = data.getIntegerArrayListExtra("width_bundle");
        ArrayList<Integer> imgHeightList = data.getIntegerArrayListExtra("height_bundle");
        if (imgWidthList == null || imgHeightList == null || imgWidthList.isEmpty() || imgHeightList.isEmpty()) {
            imgWidthList = new ArrayList<>();
            imgWidthList.add(data.getIntExtra("width", 0));
            imgHeightList = new ArrayList<>();
            imgHeightList.add(data.getIntExtra("height", 0));
        }
        // Every picture needs a width and a height; any count mismatch sends nothing.
        if (filePathList.size() != imgWidthList.size() || imgWidthList.size() != imgHeightList.size()) {
            return;
        }
        // originalIndex grows with each picture, so every updateAdapterItemsListWithNewMsg call
        // expects exactly one more message.
        int originalIndex = mMessages.get().size();
        TopicMessage originalParentMsg = mReplyingToTopicMessage;
        String parentMsgIDToBeSent = originalParentMsg != null ? originalParentMsg.getID() : "";

        List<TopicMessage> singleList = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            TopicMessage msg = mMessages.create(
                    filePathList.get(i),
                    imgWidthList.get(i),
                    imgHeightList.get(i),
                    mTopic,
                    mThread,
                    parentMsgIDToBeSent);
            // Prepare the array of msgs that we want to send to BE
            singleList.add(msg);
            // Update Adapter's item list
            updateAdapterItemsListWithNewMsg(originalIndex, msg);
            incrNumComs();
            originalIndex++;
        }

        // Make a wrapper msg of the list of Pic msgs
        TopicMessage wrapperMsg = new TopicMessage();
        wrapperMsg.setMsgType("pic");
        wrapperMsg.setTopicID(singleList.get(0).getTopicID());
        wrapperMsg.setParentID(singleList.get(0).getParentID());
        wrapperMsg.setPicMsgsList(singleList);
        String replyMsgID = originalParentMsg != null ? originalParentMsg.getID() : "";
        wrapperMsg.setReplyMsgId(replyMsgID);

        // Update UI
        reloadAdapter();
        scrollToBottom(false);

        // Send to BE
        sendPicMsgs(wrapperMsg, shouldShowViralSharing);
    }

    //==========================================
    //        Video
    //==========================================

    private void prepareVideoMessage(@NonNull List<String> filePathList,
                                     @NonNull Intent data) {
        Context context = getContext();

        if (filePathList.isEmpty() || context == null) {
            return;
        }

        long videoDuration = data.getLongExtra("video_duration", 0);
        PhotoPickerActivity.MediaSource mediaSource =
                PhotoPickerActivity.MediaSource.valueOf(ParsingUtil.safeGet(data.getStringExtra("media_source"), PhotoPickerActivity.MediaSource.CAMERA.name()));

        // Create the message
        TopicMessage originalParentMsg = mReplyingToTopicMessage;
        String parentMsgIDToBeSent = (originalParentMsg != null) ? originalParentMsg.getID() : "";
        TopicMessage messageToBeSent = mMessages.createVideoMessage(mTopic,
                mThread, parentMsgIDToBeSent, filePathList.get(0), videoDuration, mediaSource);
        // append it to our internal list and adapter list
        appendMessage(messageToBeSent);
        // Update number of comments
        incrNumComs();

        reloadAdapter();
        scrollToBottom(false);

        // Send to BE
        sendVideoMessage(messageToBeSent);
    }

    /**
     * Simulates the upload progress of a video message: every 5 seconds the progress grows by a
     *   random 1 to 5 percent, capped at 99, and the list is refreshed.
     */
    private void startVideoUploadProgressTimer(@NonNull TopicMessage messageBeingSent) {
        videoUploadProgressHandler.removeCallbacksAndMessages(null);
        Random r = new Random();
        videoUploadProgressHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop once the progress reached 99
                if (messageBeingSent.getVideoUploadProgress() >= 99) {
                    videoUploadProgressHandler.removeCallbacksAndMessages(null);
                    return;
                }
                int newProgress = messageBeingSent.getVideoUploadProgress() + (r.nextInt(5) + 1);
                // Ensure that the new progress isn't 100.
                newProgress = (newProgress <= 99) ? newProgress : 99;
                messageBeingSent.setVideoUploadProgress(newProgress);

                // 5s throttle
                videoUploadProgressHandler.postDelayed(this, 5000);

                if (mAdapter == null || getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    mAdapter.notifyDataSetChanged();
                });
            }
        }, 0);
    }


    /**
     * Uploads to Kaltura first, then sends the message with the upload token. Success starts the
     * progress ticks and tracks the placeholder until the server copy arrives.
     */
    private void sendVideoMessage(@NonNull TopicMessage messageToBeSent) {
        Context context = getContext();
        if (context == null) { return; }
        ToastUtil.showLongToast(context, R.string.ebb_videoMessage_uploading);
        new KalturaVideoUploader(mEventID, messageToBeSent.getVideoFilePath(), FileCache.getInstance(context), new KalturaVideoUploader.Handler() {
            @Override
            public void onSuccess(@NonNull KalturaVideoUploader kalturaVideoUploader) {
                startVideoUploadProgressTimer(messageToBeSent);
                messageToBeSent.setKalturaVideoUploadToken(kalturaVideoUploader.getUploadToken());
                messageToBeSent.send(getContext(), mEventID, mTopic, true, new TopicMessage.SendCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        if (mHandler != null) { mHandler.onTopicUpdated(mTopic); }
                        reloadAdapter();
                        mIdToVideoMessageWithSendingStatus.put(messageToBeSent.getID(), messageToBeSent);

                        // Update topic data in bundle
                        Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
                        args.putString("topic_serialized", mTopic.serialize());

                        // Can delete the video file now
                        localVideoKalturaUploadFinished.set(true);
                        deleteLocalVideoFileIfAppropriate(messageToBeSent.getVideoFilePath());
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMsg, @Nullable Map<String, Object> response) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> reloadAdapter());
                        }
                        KalturaVideoUploader.Companion.informBackendKalturaUploadFailed(mEventID, kalturaVideoUploader.getUploadToken());

                        // Local video saving won't finish
                        localVideoSaveFinished.set(false);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull KalturaVideoUploader kalturaVideoUploader) {
                // Send msg marked as failed, record it into the message database by replace
                messageToBeSent.setIsFailedSending();
                messageToBeSent.save();

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> reloadAdapter());
                }

                // If Kaltura upload is already posted token, inform backend
                if (!kalturaVideoUploader.getUploadToken().isEmpty()) {
                    KalturaVideoUploader.Companion.informBackendKalturaUploadFailed(mEventID, kalturaVideoUploader.getUploadToken());
                }

                // Local video saving won't finish
                localVideoSaveFinished.set(false);
            }
        });
    }

    /**
     * Deletes the file only when both the device save and the upload have finished, then resets
     * both flags for the next video.
     */
    private void deleteLocalVideoFileIfAppropriate(@NonNull String videoFilePath) {
        if (localVideoSaveFinished.get() && localVideoKalturaUploadFinished.get()) {
            new Thread(() -> {
                FilesUtil.INSTANCE.deleteFile(videoFilePath);
                localVideoSaveFinished.set(false);
                localVideoKalturaUploadFinished.set(false);
            }).start();
        }
    }

    /**
     * If media paths from Gallery or media paths from camera result, yet saving is not allowed by
     * user, let's pop the permission request to allowing app save media image/video to local disk
     */
    private void showPermissionDeniedWarningIfNecessary(@NonNull List<String> mediaPaths, boolean isVideo, @NonNull PhotoPickerActivity.MediaSource mediaSource) {
        if (mediaPaths.isEmpty()) {
            localVideoSaveFinished.set(isVideo);
            return; // Safe guard
        }
        Context context = getContext();
        FragmentActivity activity = getActivity();
        if (context == null || activity == null) {
            // Set local saving to true, as no need to wait for saving here
            if (isVideo) {
                localVideoSaveFinished.set(isVideo);
                deleteLocalVideoFileIfAppropriate(mediaPaths.get(0));
            }
            return;
        }
        // Media picked from Gallery is not saved again
        if (mediaSource != PhotoPickerActivity.MediaSource.GALLERY &&
                !EventUtil.getHaveConfirmedUserDoesNotWantMediaAutosave() &&
                // Only older Android versions need the write permission
                !PermissionsUtil.INSTANCE.isWritePermissionGranted(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Mark the status as confirmed user does not want the auto media save behavior
            EventUtil.setHaveConfirmedUserDoesNotWantMediaAutosave(true);

            // User denied asking, let's provide a dialog to ask him or her one more time
            PermissionsUtil permissionsUtil = PermissionsUtil.INSTANCE;
            String mediaTypeString = isVideo ? getString(R.string.photoGallery_autoSaveVideoPermissionDialog_title) : getString(R.string.photoGallery_autoSavePhotoPermissionDialog_title);
            permissionsUtil.showYouDeniedPermissionDialog(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.generic_filesAndMedia),
                    getString(R.string.generic_savingToLocalStorage),
                    mediaTypeString, false,
                    new PermissionsUtil.YouDeniedPermissionsCallback() {
                        @Override
                        public void onCancelClicked() {
                            // Only after the user granted the permission from the dialog are the
                            // photos or the video saved to the device, on worker threads.
                            Context context = getContext();
                            if (context == null || !permissionsUtil.isWritePermissionGranted(context)) { return; }

                            if (!isVideo) {
                                List<File> mediaFiles = new ArrayList<>();
                                for (String path : mediaPaths) {
                                    mediaFiles.add(new File(path));
                                }
                                new Thread(() -> MediaUtil.INSTANCE.saveCameraPhotoToDevice(context, mediaFiles)).start();
                            } else {
                                new Thread(() -> {
                                    MediaUtil.INSTANCE.saveCameraVideoToDevice(context, new File(mediaPaths.get(0)));
                                    localVideoSaveFinished.set(true);
                                    deleteLocalVideoFileIfAppropriate(mediaPaths.get(0));
                                }).start();
                            }
                        }

                        @Override
                        public void onGoToSettingsClicked() {
                            // Nothing to do
                        }
                    }
            );
        } else if (isVideo) {
            // Set local saving to true, as no need to wait for saving here
            localVideoSaveFinished.set(isVideo);
            deleteLocalVideoFileIfAppropriate(mediaPaths.get(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 16 is handled even when the result is not OK
        if (resultCode != Activity.RESULT_OK && requestCode != REQUEST_CODE_CHOOSE_CALENDAR) { return; }
        boolean fileShouldBeSavedTmp = true;
        switch (requestCode) {
            case MEDIA_PICKER_ACTIVITY:
            case MEDIA_PICKER_ACTIVITY_FROM_MEETUP_SNAP_A_PHOTO_POPUP:
                if (data == null) {
                    return;
                }

                List<String> mediaPaths = JSONUtil.stringListFromJson(data.getStringExtra("media_path"));
                if (mediaPaths == null || mediaPaths.isEmpty()) {
                    BoostActivity.broadcastUpdate(getString(R.string.pic_not_selected), BoostActivity.UpdateType.Warning);
                    return;
                }

                boolean isVideo = data.getBooleanExtra("is_video", false);
                String mediaSourceExtra = ParsingUtil.safeGet(data.getStringExtra("media_source"), PhotoPickerActivity.MediaSource.GALLERY.name());
                PhotoPickerActivity.MediaSource mediaSource = PhotoPickerActivity.MediaSource.valueOf(mediaSourceExtra);

                // Runs before the message is built, so the video save flag is set before the
                // upload can finish.
                showPermissionDeniedWarningIfNecessary(mediaPaths, isVideo, mediaSource);

                if (!isVideo) { // Photo
                    if (requestCode == MEDIA_PICKER_ACTIVITY_FROM_MEETUP_SNAP_A_PHOTO_POPUP) {
                        // Pictures from the snap-a-photo prompt skip the viral sharing coachmark
                        // after sending.
                        fileShouldBeSavedTmp = false;
                    }
                    preparePictureMessage(mediaPaths, data, fileShouldBeSavedTmp);
                } else { // Video
                    prepareVideoMessage(mediaPaths, data);
                }
                toggleReplyingToComponent(null);
                break;
            case TOPIC_ACTIVITY:
                // Returning from a thread refreshes interactions and applies a deleted or edited
                // thread from the result.
                mInteractions.reload(mTopic, mThread);
                reloadAdapter();

                if (data.hasExtra("deleted_thread")) {
                    TopicMessage message = new TopicMessage();
                    message.deserialize(data.getStringExtra("deleted_thread"));
                    deleteMessage(message, true);
                }

                if (data.hasExtra("updated_thread")) {
                    TopicMessage message = new TopicMessage();
                    message.deserialize(data.getStringExtra("updated_thread"));
                    editThreadMessage(message);
                }
                break;
            case INVITE_PEOPLE_ACTIVITY_FOR_THREAD:
                List<String> chosenAttendees = JSONUtil.stringListFromJson(ParsingUtil.safeGet(data.getStringExtra("result_selected_people_list"), ""));
                if (chosenAttendees == null || chosenAttendees.isEmpty()) { return; }
                if (mThread == null) { return; }
                // Call API to invite
                sendThreadInvitation(chosenAttendees, mThread);
                if (mTopic.getIsSpeakerMeetup()) {
                    Tracking.GATrackWithCustomCategory("details", "speaker_meetups_invite_send", mEventID);
                }
                break;
            case INVITE_PEOPLE_ACTIVITY_FOR_TOPIC:
                chosenAttendees = JSONUtil.stringListFromJson(ParsingUtil.safeGet(data.getStringExtra("result_selected_people_list"), ""));
                if (chosenAttendees == null || chosenAttendees.isEmpty()) { return; }
                sendTopicInvitation(chosenAttendees); // Call API to invite
                break;
            case SELECT_EMOJI_ACTIVITY:
                if (mThread == null) { return; }
                if (!data.hasExtra("selected_emoji")) { return; }
                Emoji emoji = new Emoji();
                emoji.deserialize(JSONUtil.mapFromJson(data.getStringExtra("selected_emoji")));
                // Reacting with an emoji the user already has is ignored.
                if (getThreadInteractionMyselfStatus("emoji_" + emoji.getSlug())) {
                    return;
                }
                performInteraction(mThread, "emoji_" + emoji.getSlug(), true, false);
                break;
            case REQUEST_CODE_CHOOSE_CALENDAR:
                if (mMeetupAddToCalendarService == null) { return; }
                if (resultCode == Activity.RESULT_OK) {
                    String calendarID = ParsingUtil.safeGet(data.getStringExtra("calendar"), "");
                    if (!calendarID.isEmpty()) {
                        if (getContext() != null) {
                            PhoneCalendarManager.addToPhoneCalendar(mMeetupAddToCalendarService.event, getContext(), ParsingUtil.stringToInt(calendarID));
                            EventUtil.setPhoneCalendarEventID("ebb_meetup" + mMeetupAddToCalendarService.meetupID, mMeetupAddToCalendarService.event.id);
                        }
                    }
                }
                // if it's after mingle time, we don't show attendee invite bottom sheet
                if (mThread != null && getActivity() != null) {
                    long nowTS = System.currentTimeMillis() / 1000;
                    long mingleTS = ParsingUtil.stringToLong(mThread.getHangoutSpecialInfo().getDateTs());
                    // The attendee RSVP sheet appears only while the meetup has not started.
                    if (nowTS <= mingleTS) {
                        SendMessageBottomSheet bottomSheet = SendMessageBottomSheet.Companion.build(SendMessageBottomSheet.SendMessageSheetType.AttendeeRSVP);
                        bottomSheet.show(getActivity().getSupportFragmentManager(), "SendMessageBottomSheet");
                    }
                }
                break;
            case REQUEST_CODE_PHOTO_SWIPE_ACTIVITY:
                getImagesIntersOfMeetup();
                reloadAdapter();
                break;
            case REQUEST_CODE_CREATE_TOPIC_MEETUP:
            case REQUEST_CODE_VIEW_TOPIC_MEETUP:
                // Reloads the topic after a meetup was created or viewed, and uses an empty topic
                // when the database has none.
                mTopic = TopicDAO.getInstance().getWithInteractions(mTopic.getID());
                if (mTopic == null) {
                    mTopic= new Topic();
                }

                // A thread may have been deleted or edited
                String deletedThreadSerialized = null;
                String updatedThreadSerialized = null;

                if (data != null) {
                    deletedThreadSerialized = data.getStringExtra("deleted_thread");
                    updatedThreadSerialized = data.getStringExtra("updated_thread");
                }

                Bundle args = ParsingUtil.safeGet(getArguments(), new Bundle());
                args.putString("topic_serialized", mTopic.serialize());
                loadInteractionsForNormalTopicSuggestedMeetup();
                // Only a deleted or edited thread needs a full reload; otherwise the header item
                // takes the new topic.
                if (deletedThreadSerialized != null || updatedThreadSerialized != null) {
                    // Reload the messages if a thread was deleted or edited
                    reloadMessages(ScrollType.NONE, false);
                } else {
                    // Otherwise only the normal topic header needs updating
                    updateNormalTopicHeaderAdapterItemTopic();
                }
                mShowingExpandedBanner = false;

                // Inform handler that the topic does update to subscriber
                if (mHandler != null) { mHandler.onTopicUpdated(mTopic); }
                break;
            case REQUEST_CODE_PREPARE_VIDEO_ACTIVITY:
                // No result data means camera and microphone both stay on.
                mAgoraMeetupCameraOn = data == null || data.getBooleanExtra(PrepareVideoActivity.CAMERA_ON, true);
                mAgoraMeetupMicrophoneOn = data == null || data.getBooleanExtra(PrepareVideoActivity.MICROPHONE_ON, true);
                callJoinAgoraMeetingAPI();
                break;
        }
    }

    /**
     * Clears the call flag, creates the engine and subscribes this fragment, sets encryption and
     * the chosen camera and mic, then joins. A return of 0 opens the call screen; any other value
     * leaves the meetup on the server.
     */
    private void joinAgoraMeetupVideoCall() {
        if (getContext() == null) { return; }

        EventUtil.setIsAgoraMeetupVideoCallOngoing(false);
        AgoraService.createRtcEngine(getContext());
        AgoraService.addHandler(this);
        RtcEngine engine = AgoraService.getRtcEngine();

        // Enable encryption
        EncryptionConfig config = new EncryptionConfig();
        config.encryptionKey = EventUtil.getAgoraMeetupChannelKey();
        config.encryptionMode = EncryptionConfig.EncryptionMode.SM4_128_ECB;
        engine.enableEncryption(true, config);

        ChannelMediaOptions option = new ChannelMediaOptions();
        option.clientRoleType = io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;
        engine.enableLocalVideo(mAgoraMeetupCameraOn);
        engine.muteLocalAudioStream(!mAgoraMeetupMicrophoneOn);

        int ret = engine.joinChannel(EventUtil.getAgoraMeetupToken(), getAgoraMeetupChannelID(),
                ParsingUtil.stringToInt(EventUtil.getUserID()), option);
        if (ret != 0) {
            // Joining the channel failed, leave the meetup
            AgoraMeetup.INSTANCE.leaveAgoraMeetup(mEventID, getAgoraMeetupChannelID(), true);
        } else {
            openAgoraMeetupActivity();
        }
    }

    /**
     * The flag stops a second call screen from opening while one is running.
     */
    public void openAgoraMeetupActivity() {
        if (!EventUtil.isAgoraMeetupVideoCallOngoing()) {
            EventUtil.setIsAgoraMeetupVideoCallOngoing(true);
            if (getContext() != null && mThread != null) {
                Intent intent = AgoraMeetupCallActivity.Companion.build(getContext(), getAgoraMeetupChannelID(), mEventID, mTopic, mThread);
                agoraMeetupCallActivityLauncher.launch(intent);
            }
        }
    }

    /**
     * Copies the edited special info, body and status into the matching stored message, compared
     * without case, then redraws.
     */
    private void editThreadMessage(@NonNull TopicMessage message) {
        for (TopicMessage aMessage : mMessages.get()) {
            if (aMessage.getID().equalsIgnoreCase(message.getID())) {
                aMessage.setSpecialInfo(message.getSpecialInfo());
                aMessage.setBody(message.getBody());
                aMessage.setMsgStatus(message.getMsgStatus());
                break;
            }
        }
        reloadAdapter();
    }

    /**
     * Reloads messages, interactions, notes and posting data on a worker thread, then rebuilds
     * mItems on the UI thread and scrolls. Scrolling happens after refreshUI so the layout changes
     * do not override it.
     */
    private void reloadMessages(@NonNull TopicMessagesViewFragment.ScrollType scrollTypeAfterReloaded, boolean markThreadAsViewed) {
        new Thread(() -> {
            // When a message is targeted, older messages are fetched first so it is in the loaded
            // range.
            boolean fetchOldMessagesFirst = !mMsgIDForAutoScrolling.isEmpty();
            if (isInCareerTipsTab()) {
                mMessages.reload(mTopic, mThread, EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS, fetchOldMessagesFirst);
            } else {
                mMessages.reload(mTopic, mThread, fetchOldMessagesFirst);
            }
            mMessages.preloadSpecialInfo();

            mInteractions.reload(mTopic, mThread);

            reloadMessageNotes();

            loadTopicActiveDataFromDB();
            getImagesIntersOfMeetup();

            Activity a = getActivity();
            if (a == null) { return; }
            a.runOnUiThread(() -> {
                if (getContext() == null) { return; }
                mItems.clear();

                // Fill new changes into mItems
                wrapMessages(mMessages.get());
                addRepliedMsgObjIntoAdapterItems();
                reloadAdapter();

                mInitialDBLoadingDone = true;

                refreshUI();

                // Slide-view topics are not marked as viewed
                if (markThreadAsViewed && !mTopic.getIsSlideView()) {
                    markThreadAsViewed();
                }
                // Scroll after refreshing UI so that scrolling won't be overwritten
                switch (scrollTypeAfterReloaded) {
                    case TOP:
                        scrollToTop();
                        break;
                    case BOTTOM:
                        scrollToBottom(false);
                        break;
                    case BOTTOM_SMOOTH:
                        scrollToBottom(true);
                        break;
                    case NONE:
                        break;
                    case SPECIFIC_MSG:
                        scrollToLatestReactPosition();
                        break;
                }
            });
        }).start();
    }

    /**
     * Appends or prepends items for messages, adding a time label whenever the label changes, and
     * returns the number of items added. Reversing before and after lets one backwards loop serve
     * both load directions and restores the caller's order.
     */
    private int wrapMessages(List<TopicMessage> messages) {
        if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
            Collections.reverse(messages);
        }
        int position = 0;
        String lastDateTS = "";
        for (int i = messages.size() - 1; i >= 0; i--) {
            TopicMessage msg = messages.get(i);
            // Videos still sending are tracked so their server copy can replace them.
            if (msg.getIsVideoMessage() && msg.getIsSending()) {
                mIdToVideoMessageWithSendingStatus.put(msg.getID(), msg);
            }
            // Keeps the smallest position of a new message from another user as the unread marker.
            if (mPosUnreadMessageTop == -1 || mPosUnreadMessageTop > position) {
                if (!msg.getIsOld()) {
                    if (!msg.getIsMyself()) {
                        mPosUnreadMessageTop = position;
                    }
                }
            }
            if (mMsgIDForAutoScrolling.equals(msg.getID())) {
                mPosForAutoScrolling = position;
            }

            String date = LibUtil.getTimeDifferenceV2(msg.getTS().toDate(), true);
            // Messages with the same label share one label item; special message types never get
            // one.
            if (msgHasTimeLabel(msg) && !lastDateTS.equals(date)) {
                if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
                    appendWrappedTimeLabel(date);
                } else {
                    insertWrappedTimeLabel(date, position);
                }
                lastDateTS = date;
                position++;
            }
            if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
                appendWrappedMsg(msg, date);
            } else {
                insertWrappedMsg(msg, date, position);
            }
            // The count includes labels, so loadMore can notify the exact range inserted.
            position += 1;
        }
        if (mLoadMoreType == TopicMessagesViewFragment.LoadMoreType.LoadMoreFromBottom) {
            Collections.reverse(messages);
        }
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
        return position;
    }

    /**
     * Collects reply IDs from a copy of mItems on a worker thread, loads the replied messages in
     * one query, links them to their items and redraws. The copy keeps the loop steady if the UI
     * thread changes mItems meanwhile.
     */
    private void addRepliedMsgObjIntoAdapterItems() {
        new Thread() {
            @Override
            public void run() {
                Map<String, List<MessageListAdapterItem>> replyMsgIdToItemsDictMap = new HashMap<>();
                List<MessageListAdapterItem> itemsCopy = new ArrayList<>(mItems);
                for (MessageListAdapterItem item : itemsCopy) {
                    TopicMessage ebbMsg = item.getEbbMessage();
                    if (ebbMsg != null && !ebbMsg.getReplyMsgId().isEmpty()) {
                        if (!replyMsgIdToItemsDictMap.containsKey(ebbMsg.getReplyMsgId()))
                            replyMsgIdToItemsDictMap.put(ebbMsg.getReplyMsgId(), new ArrayList<>());
                        replyMsgIdToItemsDictMap.get(ebbMsg.getReplyMsgId()).add(item);
                    }
                }

                Map<String, TopicMessage> msgIdToTopicMsgDictMap = TopicMessageDAO.getInstance().getMsgIdToMsgObjMap(new ArrayList<>(replyMsgIdToItemsDictMap.keySet()));
                for (Map.Entry<String, TopicMessage> entry : msgIdToTopicMsgDictMap.entrySet()) {
                    List<MessageListAdapterItem> itemsList = replyMsgIdToItemsDictMap.get(entry.getKey());
                    if (itemsList != null && !itemsList.isEmpty()) {
                        for (MessageListAdapterItem item : itemsList) {
                            item.setRepliedMsgObj(entry.getValue());
                        }
                    }
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        reloadAdapter();
                    });
                }
            }
        }.start();
    }

    /**
     * Return whether the message should have a time wrapper label, e.g. mins ago, hours ago
     *
     * @param message The TopicMessage instance to check
     * @return boolean
     */
    private boolean msgHasTimeLabel(@NonNull TopicMessage message) {
        return !message.getIsAirportRideSharing() && !message.getIsHangout() &&
                !message.getIsRelConf() && !message.getIsJobPosting() &&
                !message.getIsIceBreaker() && !message.getIsTopicHeaderMsg() &&
                !message.getIsExhibPromo() && !message.getIsSessionQAIntro() &&
                !message.getIsSessionQAQuestion();
    }

    /**
     * Return myselfStatus for a certain type of interaction, e.g. going, interested
     *
     * @param type The type
     * @return boolean
     */
    private boolean getThreadInteractionMyselfStatus(@NonNull String type) {
        if (mThread == null) {
            return true;
        }
        return safeGet(mInteractions.get(mThread.getID(), mTopic.getID()).getNamedInteractions().get(type), new NamedInteraction()).getMyselfStatus();
    }

    /**
     * Return whether the thread should hide the bottom interaction button
     *
     * @return boolean
     */
    private boolean shouldHideBottomInteractionButton() {
        if (mThread == null) {
            return true;
        }
        if (mThread.getIsHangout() || mThread.getIsRelConf()) {
            // null check already in getThreadInteractionMyselfStatus
            if (mThread.getIsHangout() && mThread.getIsMyself()) {
                return true;
            }
            return getThreadInteractionMyselfStatus("going");
        } else if (mThread.getIsJobPosting()) {
            if (mThread.getIsMyself()){
                return true;
            }
            return getThreadInteractionMyselfStatus("interested");
        }
        return true;
    }

    /**
     * Return isUpdating property of accept/action button on a certain thread interaction type
     *
     * @param type The type, which can be "going, interested, like, welcome"
     * @return boolean
     */
    private boolean getThreadInteractionIsUpdatingStatus(@NonNull String type) {
        if (mThread == null) {
            return false;
        }
        return safeGet(mInteractions.get(mThread.getID(), mTopic.getID()).getNamedInteractions().get(type), new NamedInteraction()).getIsUpdating();
    }

    /**
     * Return isUpdating property of accept/action button on a thread
     *
     * @return boolean
     */
    private boolean getThreadInteractionIsUpdatingStatus() {
        if (mThread == null) {
            return false;
        }
        if (mThread.getIsHangout() || mThread.getIsRelConf() || mThread.getIsAirportRideSharing()) {
            return getThreadInteractionIsUpdatingStatus("going");
        } else if (mThread.getIsJobPosting()) {
            return getThreadInteractionIsUpdatingStatus("interested");
        } else if (mThread.getIsArticleSharing()) {
            return getThreadInteractionIsUpdatingStatus("like");
        } else if (mThread.getIsIceBreaker()) {
            return getThreadInteractionIsUpdatingStatus("welcome");
        }
        return false;
    }

    /**
     * Fill data and refresh UI.
     */
    private void refreshUI(){
        if (getContext() == null || mInputBox == null || mInteractionBtnComponent == null ||
                mInteractionBtn == null || mBottomPollsBtn == null || mSelectImage == null ||
                mLlRsvpBanner == null || mComponentQuickMessage == null) {
            return;
        }

        boolean shouldShowInputBox = true;
        boolean shouldShowInteractionBtn = false;

        boolean isInThread = mThread != null;

        if (mTopic.getIsAnnouncement()) {
            shouldShowInputBox = false;
        } else if (isInThread && mThread.getIsExhibPromo()) {
            shouldShowInputBox = false;
        } else if (isInThread && !shouldHideBottomInteractionButton()) {
            shouldShowInputBox = false;
            shouldShowInteractionBtn = true;
        }

        mInputBox.setVisibility(shouldShowInputBox ? View.VISIBLE : View.GONE);
        mInteractionBtnComponent.setVisibility(shouldShowInteractionBtn ? View.VISIBLE : View.GONE);

        if (mAdapter != null) {
            // The list gets 50 dp of bottom margin so the interaction button does not cover the
            // last item.
            mAdapter.setMarginBottomDp(shouldShowInteractionBtn ? 50 : 0);
            mAdapter.notifyDataSetChanged();
        }

        if (shouldShowInteractionBtn) {
            mInteractionBtn.setIsUpdating(getThreadInteractionIsUpdatingStatus());
        }

        mBottomPollsBtn.setOnClickListener(view -> onPollsBtnClicked());
        if (hasAppbar() && !isChatButtonCollapsed) {
            mBottomPollsBtn.setVisibility(View.VISIBLE);
        } else {
            mBottomPollsBtn.setVisibility(View.GONE);
        }

        toggleEmptyMsgListView();

        if (mMessageList != null) {
            toggleCondensedHeaderVisibility();
        }

        // "Going" button for hangout
        if ((mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) && isInThread && !shouldHideBottomInteractionButton()) {
            mLlRsvpBanner.setVisibility(View.VISIBLE);
        } else {
            mLlRsvpBanner.setVisibility(View.GONE);
        }

        if (shouldShowMeetupQuickMessageSection()) {
            mComponentQuickMessage.setVisibility(View.VISIBLE);
            Tracking.GATrackWithoutCategory("meetup_quick_message_view", mEventID);
        } else {
            mComponentQuickMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Only in-person hangout threads the user RSVP'd to, not dismissed and within the two 10-unit
     * windows around the start that isWithinStartingRange checks.
     */
    private boolean shouldShowMeetupQuickMessageSection() {

        return mThread != null
                && mThread.getIsHangout()
                && mThread.getHangoutSpecialInfo().getHangoutType().equals("normal")
                && amRsvpdToMeetup()
                && !EventUtil.getHaveDismissedMeetupQuickMessageSection(mThread.getID())
                && mThread.getHangoutSpecialInfo().isWithinStartingRange(mEventID, 10, 10);
    }

    /**
     * Whether the user is in this hangout's "going" list.
     */
    private boolean amRsvpdToMeetup() {
        if (mThread == null || !mThread.getIsHangout()) { return false; }
        TopicMessageInteractions tmi =
                safeGet(mInteractions.get(), mThread.getID(), new TopicMessageInteractions());
        NamedInteraction named_interaction =
                safeGet(tmi.getNamedInteractions().get("going"), new NamedInteraction());
        return named_interaction.getMyselfStatus();
    }

    /**
     * Load more older messages
     */
    private void loadMore() {
        if (mIsLoadingMore || !mMessages.canLoadMore() ||getActivity() == null) {
            return;
        }
        mIsLoadingMore = true;

        Messages.OnMoreLoadedListener onMoreLoadedListener = items -> {
            if (items.isEmpty()) {
                this.mIsLoadingMore = false;
                return;
            }
            int scrollToPosition = wrapMessages(items);

            addRepliedMsgObjIntoAdapterItems();

            if (mAdapter != null) {
                if (mLoadMoreType == LoadMoreType.LoadMoreFromBottom) {
                    mAdapter.notifyItemRangeInserted(0, scrollToPosition);
                } else {
                    mAdapter.notifyItemRangeInserted(mItems.size() - scrollToPosition, scrollToPosition);
                }
            }
            toggleEmptyMsgListView();
            mIsLoadingMore = false;
        };

        if (isInCareerTipsTab()) {
            mMessages.loadMore(mTopic, mThread, EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS, getActivity(), onMoreLoadedListener);
        } else {
            mMessages.loadMore(mTopic, mThread, getActivity(), onMoreLoadedListener);
        }
    }

    /**
     * Handles clicking send icon button
     */
    private void onSendBtnClicked(){
        String msg = mInput.getText().toString().trim();
        mInput.setText("");
        sendMessage(msg);
    }

    /**
     * Append a message to adapter by TS
     * @param msgWantToBeAdd The message to add
     */
    private void appendMessageUsingTS(TopicMessage msgWantToBeAdd) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mMessageList.getLayoutManager();
        if (mLayoutManager == null) {
            return;
        }

        int beforeMessagesSize = mMessages.get().size();
        int beforeAdapterItemsSize = mItems.size();
        String lastLabel = "";

        TopicMessage tmp = mMessages.addByTS(msgWantToBeAdd);
        int numNewItemInMessagesList = mMessages.get().size() - beforeMessagesSize;
        String messageTimeString;
        // getLabel of the message inserted previous to the add message
        // Index parameter for insertWrappedTimeLabel and insertWrappedMsg
        int peerMsgIndex = 0;

        for(MessageListAdapterItem item: mItems){
            peerMsgIndex++;
            boolean isMsgTitle = item.getType() == MessageListAdapterItem.Type.MSG_TITLE;
            if (isMsgTitle || item.getEbbMessage() == null) {
                continue;
            }
            if (item.getEbbMessage().getID().equalsIgnoreCase(tmp.getID())) {
                lastLabel = item.getLabel();
                break;
            }
        }

        // We will only modify adapter_items list when only one item is inserted
        // Otherwise, we need to rebuild the adapter_items list by using the mMessages
        if (numNewItemInMessagesList == 1) {
            messageTimeString = LibUtil.getTimeDifferenceV2(msgWantToBeAdd.getTS().toDate(), true);
            boolean joinFirst = true;
            if (msgHasTimeLabel(msgWantToBeAdd) && !lastLabel.equals(messageTimeString)) {
                insertWrappedTimeLabel(messageTimeString, peerMsgIndex);
                peerMsgIndex++;
                joinFirst = false;
            }
            MessageListAdapterItem currentItem = insertWrappedMsg(msgWantToBeAdd, messageTimeString, peerMsgIndex);

            if (!msgWantToBeAdd.getReplyMsgId().isEmpty()) {
                currentItem.setRepliedMsgObj(TopicMessageDAO.getInstance().get(msgWantToBeAdd.getReplyMsgId()));
            }

            // one for the message item, plus one for a newly inserted time label
            int peerNum = 0;
            if(!joinFirst){
                peerNum = peerNum + 1;
            }
            peerNum = peerNum + 1;
            scollToPositionWithOffset(peerNum);

        } else {
            mItems.clear();
            wrapMessages(mMessages.get());

            addRepliedMsgObjIntoAdapterItems();

            if (mLoadMoreType == LoadMoreType.LoadMoreFromBottom) {
                peerMsgIndex = mItems.size() - beforeAdapterItemsSize;
                // After a rebuild, the scroll shift equals the number of items added.
                scollToPositionWithOffset(peerMsgIndex);
            }
        }
        toggleEmptyMsgListView();
    }

    /**
     * Moves the first visible position by the inserted count, with the offset between the list
     * height and the first child's bottom, so the visible rows stay put. A 1000 px list whose
     * first child ends at 900 uses offset 100.
     */
    private void scollToPositionWithOffset(int peerMsgIndex) {
        View firstVisibleChild = mMessageList.getChildAt(0);
        if (firstVisibleChild != null) {
            int itemHeight = firstVisibleChild.getBottom();
            int Offset = mMessageList.getHeight() - itemHeight;
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mMessageList.getLayoutManager();
            if (mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(mLayoutManager.findFirstVisibleItemPosition() + peerMsgIndex, Offset);
            }
        }
    }

    /**
     * Handle sending message functionality
     */
    private void sendMessage(@NonNull String text){
        if (text.isEmpty()) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        if (text.length() > 1000) {
            ToastUtil.showShortToast(getContext(), "Please make sure the message has at most 1000 characters");
            return;
        }

        int beforeMessagesSize = mMessages.get().size();
        String repliedMsgID = mReplyingToTopicMessage != null? mReplyingToTopicMessage.getID() : "";

        TopicMessage newTopicMessage = mMessages.create(text, mMentions, mTopic, mThread, repliedMsgID);
        updateAdapterItemsListWithNewMsg(beforeMessagesSize, newTopicMessage);
        incrNumComs();
        reloadAdapter();
        postMsgToServer(newTopicMessage);
        mMentions.clear();
        scrollToBottom(false);
        toggleReplyingToComponent(null);
        dismissQuickMessageSection();
    }

    /**
     * On success, meetup topic posts reload interactions and Q&A threads reload the thread. The
     * host and arguments get the topic, the posting counters are updated, and the snap-photo
     * prompt may show. Failures only redraw, so the item shows its failed state.
     */
    private void postMsgToServer(TopicMessage msg) {
        msg.send(getActivity(), mEventID, mTopic,
                new TopicMessage.SendCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> items) {
                        // Reload interactions when posting at topic level in hangout, speaker meetup or rel conf topics
                        if ((mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup() || mTopic.getIsRelConf()) && mThread == null) {
                            mInteractions.reload(mTopic, msg);
                        }

                        if (mTopic.getIsSessionQA() && mThread != null) {
                            mThread = TopicMessageDAO.getInstance().get(mThread.getID());
                            reloadMessages(ScrollType.NONE, false);
                        }
                        if (mTopic.getIsIceBreaker() && EventUtil.getIsIcebreakerContestEnabled(mEventID)) {
                            showIcebreakerContestFormPopupFromReactionIfPossible();
                        }
                        if (mHandler != null) {
                            mHandler.onTopicUpdated(mTopic);
                        }
                        // Replace the topic object in arguments with new one
                        Bundle arguments = safeGet(TopicMessagesViewFragment.this.getArguments(), new Bundle());
                        arguments.putString("topic_serialized", mTopic.serialize());

                        mNumNonSpecialMessagesInTopic += 1;
                        mPidsWhoHavePosted.add(mMyPid);
                        mHaveIPosted = true;
                        updateCondensedHeaderUI();

                        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
                        showMeetupSnapPhotoPopupIfPossible(msg);

                        reloadAdapter();
                    }

                    @Override
                    public void onFailure(final @Nullable String error, final @Nullable String code, final @Nullable Map<String, Object> data) {
                        reloadAdapter();
                    }
                });
        if (mThread != null) {
            Tracking.GATrackMessage("comment_thread", mTopic.getID());
        }
    }

    /**
     * Send picture messages
     *
     * @param entry The TopicMessage to send
     * @param shouldShowViralSharing Whether to show viral sharing after sending
     */
    private void sendPicMsgs(TopicMessage entry, boolean shouldShowViralSharing) {
        entry.send(
                getActivity(), mEventID, mTopic,
                true, new TopicMessage.SendCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> items) {
                        if (mHandler != null) {
                            mHandler.onTopicUpdated(mTopic);
                        }

                        if (mTopic.getIsSessionQA() && mThread != null) {
                            mThread = TopicMessageDAO.getInstance().get(mThread.getID());
                            reloadMessages(ScrollType.NONE, false);
                        }

                        // Replace the topic object in arguments with new one
                        Bundle arguments = safeGet(TopicMessagesViewFragment.this.getArguments(), new Bundle());
                        arguments.putString("topic_serialized", mTopic.serialize());
                        reloadAdapter();

                        // Viral sharing only for meetups and speaker meetups
                        if ((mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) && shouldShowViralSharing && getContext() != null && getActivity() != null) {
                            List<String> images = new ArrayList<>();
                            for (TopicMessage picMsg : entry.getPicMsgsList()) {
                                images.add(picMsg.getFullUrl());
                            }
                            ImageSharingCoachmarkService.Companion.startCoachmarkActivity(
                                    getActivity(),
                                    false,
                                    ImageSharingCoachmarkViewModel.Type.MeetupPhoto,
                                    images,
                                    new ArrayList<>(),
                                    getMeetupShareTextStr(),
                                    mEventID,
                                    "",
                                    "",
                                    0,
                                    0
                            );
                        }
                    }

                    @Override
                    public void onFailure(final @Nullable String error, final @Nullable String code, final @Nullable Map<String, Object> data) {
                        reloadAdapter();
                    }
                });
        if (mThread != null) {
            Tracking.GATrackMessage("comment_thread", mTopic.getID());
        }
    }

    /**
     * Append a message with label in the end of items
     *
     * @param msg The message
     */
    private void appendMessage(TopicMessage msg){
        String lastLabel = "";
        if (!mItems.isEmpty()) {
            lastLabel = mItems.get(mItems.size() - 1).getLabel();
        }

        final String messageTimeString = LibUtil.getTimeDifferenceV2(msg.getTS().toDate(), true);
        if (msgHasTimeLabel(msg) && !lastLabel.equals(messageTimeString)) {
            appendWrappedTimeLabel(messageTimeString);
        }
        MessageListAdapterItem currentItem = appendWrappedMsg(msg, messageTimeString);

        if(mReplyingToTopicMessage != null){
            currentItem.setRepliedMsgObj(mReplyingToTopicMessage);
        }

        toggleEmptyMsgListView();
    }

    // Remove the message and append it again at the end
    private void reAppendMessage(TopicMessage msg) {
        removeMessage(msg);
        appendMessage(msg);
    }

    // Removes the message's list item, and the title item above it if that title no longer heads any message.
    private void removeMessage(TopicMessage message) {
        for (int i = 0; i < mItems.size(); i++) {
            TopicMessage itemMsg = mItems.get(i).getEbbMessage();
            if (itemMsg != null && itemMsg.getID()
                    .equals(message.getID())) {
                mItems.remove(i);
                if (i > 0) {
                    if (mItems.get(i - 1).getType() ==
                            MessageListAdapterItem.Type.MSG_TITLE &&
                            (i == mItems.size() ||
                                    mItems.get(i).getType() == MessageListAdapterItem.Type.MSG_TITLE)) {
                        mItems.remove(i - 1);
                    }
                }
            }
        }
    }

    /**
     * Moves the message to the end with a new timestamp and sending status, then re-uploads videos
     * or posts other messages. A resent video counts as already saved to the device.
     */
    private void resendMsg(TopicMessage message) {
        reAppendMessage(message);

        message.setTS(new LocalDateTime());
        message.setIsSending();
        message.save();

        reloadAdapter();

        // For video upload, let's upload the video first
        if (message.getIsVideoMessage()) {
            localVideoSaveFinished.set(true);
            sendVideoMessage(message);
        } else {
            postMsgToServer(message);
        }
    }

    /**
     * Update the message and let server know about the latest data
     */
    private void updateMessage(@NonNull TopicMessage message) {
        message.setIsUpdateSending();
        message.save();
        reloadAdapter();

        message.sendUpdate(getContext(), mEventID, mTopic, new TopicMessage.SendCallback() {

            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                reloadAdapter();
            }

            @Override
            public void onFailure(@Nullable String serverErrorMsg, @Nullable String serverErrorType, @Nullable Map<String, Object> result) {
                reloadAdapter();
            }
        });
    }

    @Override
    public void onActionConfirmed(@NonNull TopicMessage job) {
        performInteraction(job, "interested", true, false);
        showEncourageJobCandidateSheetIfNeeded();
    }

    /**
     * Shown only when the user has no candidate message. Its button opens the form through
     * launchJobCandidateFormActivity.
     */
    private void showEncourageJobCandidateSheetIfNeeded() {
        if (mHasPostedJobCandidateInfo) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final IxsarenBottomSheet sheet = IxsarenBottomSheet.Companion.build(IxsarenBottomSheet.Type.HelpEmployer, getString(R.string.jobOpening_knowYouBetterSheet_title)
                                                                , false
                                                                , ""
                                                                , Gravity.CENTER
                                                                , ""
                                                                , Gravity.CENTER
                                                                , R.drawable.job_candidate_prompt
                                                                , UIUtil.dpToPixel(activity, 140)
                                                                , UIUtil.dpToPixel(activity, 183)
                                                                , ""
                                                                , getString(R.string.jobOpening_knowYouBetterSheet_description)
                                                                , Gravity.CENTER
                                                                , 0
                                                                , ""
                                                                , getString(R.string.jobOpening_knowYouBetterSheet_button)
                                                                , getString(R.string.generic_close)
                                                                , null
                                                                , null
                                                                , null
                                                                , null
                                                                , true
                                                                , true
                                                                , true
                                                                , true);
        getChildFragmentManager().beginTransaction()
                                 .add(sheet, "IxsarenBottomSheet_job_candidate_prompt")
                                 .commitAllowingStateLoss();
        Tracking.GATrackWithoutCategory("job_opening_help_employers_popup", mEventID);
    }

    @Override
    public void onWelcomeBtnClicked(@NonNull MessageListAdapterItem item) {
        TopicMessage message = item.getEbbMessage();
        if (message == null) {
            return;
        }
        performInteraction(message, "welcome", !getThreadInteractionMyselfStatus("welcome"), false);
    }

    @Override
    public void onEmojiInteractionBtnClicked(@NonNull MessageListAdapterItem item, @NonNull String emoji) {
        TopicMessage message = item.getEbbMessage();
        if (message == null) {
            return;
        }
        performInteraction(message, emoji, !getThreadInteractionMyselfStatus(emoji), false);
    }

    @Override
    public void onSeeWhoWelcomed(@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> usersList) {
        if (usersList.isEmpty()) {
            ToastUtil.showShortToast(getContext(), R.string.ebb_icebreaker_noOneHasReactedYet);
        } else {
            displayInteractionsUsers(usersList);
        }
    }

    @Override
    public void onSeeWhoReacted(@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> usersList) {
        if (usersList.isEmpty()) {
            ToastUtil.showShortToast(getContext(), R.string.ebb_icebreaker_noOneHasReactedYet);
        } else {
            displayInteractionsUsers(usersList);
        }
    }

    @Override
    public void onSelectEmojiBtnClicked(@NonNull MessageListAdapterItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        startActivityForResult(SearchEmojiActivity.build(context), SELECT_EMOJI_ACTIVITY);
    }

    @Nullable
    public TopicMessage getThread() {
        return mThread;
    }

    /**
     * Joining after success is off in this overload.
     */
    private void performInteraction(@NonNull TopicMessage message, @NonNull String interactionName, boolean isAdding, boolean shouldShowAddingToCalendar) {
        performInteraction(message, interactionName, isAdding, shouldShowAddingToCalendar, false);
    }

    /**
     * Adding or removing an interaction from the currently loaded thread.
     * @param message The message to be reacted.
     * @param interactionName Fixed interaction name, like "interested", or any emoji like "😂".
     * @param isAdding True to add the interaction, false to remove.
     * @param shouldShowAddingToCalendar If want to show the Adding to Calendar popUp, we need to set this to true
     *                                  [Note: shouldShowAddingToCalendar should not be true if isAdding is false]
     * @param joinMeetingOnSuccess This boolean represents if joining meeting (when the interaction is "going")
     *                             should be done immediately after updating interaction status to server
     */
    private void performInteraction(@NonNull TopicMessage message, @NonNull String interactionName, boolean isAdding, boolean shouldShowAddingToCalendar, boolean joinMeetingOnSuccess) {
        TopicMessageInteractions interactions = mInteractions.get(message.getID(), message.getID());
        Map<String, NamedInteraction> namedInteractions = interactions.getNamedInteractions();

        // Find the NamedInteraction object we're referring to:
        NamedInteraction namedInteraction = namedInteractions.get(interactionName);
        if (namedInteraction == null) {
            // Note: This object only exists in memory.
            namedInteraction = new NamedInteraction();
            namedInteractions.put(interactionName, namedInteraction);
        }
        // A request already in flight for this interaction makes repeat taps do nothing. The
        // response handler clears the flag in both outcomes.
        if (namedInteraction.getIsUpdating()) {
            return;
        }

        // Inform user before making the request:
        namedInteraction.setIsUpdating(true);
        reloadAdapter();
        refreshUI();

        // Generate the request:
        Call<ResponseBody> req;
        if (isAdding) {
            req = RetrofitService.getInterface().doThreadInteraction(
                    mEventID,
                    message.getID(),
                    interactionName,
                    RetrofitService.composeRequestParams());
            Tracking.GATrackMessage(mTopic.getType() + "_" + interactionName + "_btn_click", message.getID());
        } else {
            req = RetrofitService.getInterface().undoThreadInteraction(
                    mEventID,
                    message.getID(),
                    interactionName,
                    RetrofitService.composeRequestParams());
            Tracking.GATrackMessage(mTopic.getType() + "_un" + interactionName + "_btn_click", message.getID());
        }

        // Make the request:
        req.enqueue(handleNamedInteractionResponse(message, interactionName, shouldShowAddingToCalendar, joinMeetingOnSuccess));
    }

    @Override
    public void onTopicInviteBtnClicked() {
        if (getContext() == null) {
            return;
        }
        startActivityForResult(
                InvitePeopleActivity.build(getContext(), mEventID,
                        new ArrayList<>(),
                        mTopic.getTopicInteractions().getInvitedPidsList(),
                        new ArrayList<>(), false, false),
                INVITE_PEOPLE_ACTIVITY_FOR_TOPIC);
        Tracking.GATrackTopicDetail("topic_invite_btn_click", mEventID);
    }

    @Override
    public void onTopicHeaderMeetupBtnClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (!mTopic.getSuggestedMeetupMap().isEmpty()) {
            openNormalTopicSuggestedMeetup();
        } else {
            // User is a member and we want to suggest to him/her a meetup:
            Topic hangoutTopic = getHangoutTopicFromDBIfNeeded();
            if (hangoutTopic == null) {
                return; // Bail out if no hangout topic.
            }

            if (mShouldDisplayMeetupGetMoreRsvpBottomSheet) {
                GetMoreRsvpBottomSheet bottomSheet = new GetMoreRsvpBottomSheet();
                bottomSheet.show(getChildFragmentManager(), "GetMoreRsvpBottomSheet");
            } else {
                startActivityForResult(
                        ChooseMeetupTypeActivity.Companion.buildForNormalTopicMeetupSuggestion(
                                context,
                                mEventID,
                                hangoutTopic,
                                getString(R.string.ebb_suggestMeetup_prefilledMeetupTitle, mTopic.getTitle()),
                                mTopic.getID()),
                        REQUEST_CODE_CREATE_TOPIC_MEETUP);
            }
            EventUtil.setDontShowTopicMeetupExpandedCreateBanner(mEventID, mTopic.getID(), true);
        }
    }

    /**
     * Returns the cached hangout topic, loading it from the DB when it hasn't been found yet.
     */
    @Nullable
    private Topic getHangoutTopicFromDBIfNeeded () {
        if (mHangoutTopic != null) {
            return mHangoutTopic;
        }
        List<Topic> hangoutTopics = TopicDAO.getInstance().select(mEventID, null, "hangout");
        if (hangoutTopics.isEmpty()) {
            return null;
        }
        mHangoutTopic = hangoutTopics.get(0);
        return mHangoutTopic;
    }

    /**
     * Decided on a worker thread. Admins never see the sheet. Other users see it only with two or
     * more meetups of their own and fewer than 4 going in each: meetups with 1, 2 and 3 going give
     * true, and one with 4 gives false.
     */
    private void checkIfShouldShowGetMoreRsvpSheet() {
        new Thread(() -> {
            if (getHangoutTopicFromDBIfNeeded() == null) {
                return; // Exit early if there's no hangout topic.
            }

            boolean isAdmin = EventUtil.getIsAdmin(mEventID);
            if (isAdmin) {
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }

            List<String> myMessageIDs = TopicMessageDAO.getInstance().getMyMessageIDsOfTopicWithSpecialType(mHangoutTopic.getID(), "hangout");
            if (myMessageIDs.size() < 2) {
                // Only if the user has more than one meetup, we want to show this bottom sheet.
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }

            // Show the sheet only if none of the user's meetups has 4 or more people going.
            List<TopicMessageInteractions> interactions = TopicMessageInteractionsDAO.getInstance().select(myMessageIDs);
            for (TopicMessageInteractions interaction : interactions) {
                Map<String, NamedInteraction> interactionMap = interaction.getNamedInteractions();
                NamedInteraction interactionGoing = ParsingUtil.safeGet(interactionMap.get("going"), new NamedInteraction());
                if (interactionGoing.getUsersList().size() >= 4) {
                    mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                    return;
                }
            }
            mShouldDisplayMeetupGetMoreRsvpBottomSheet = true;
        }).start();
    }

    /**
     * Opens the suggested meetup thread and turns off the join banner for this topic.
     */
    private void openNormalTopicSuggestedMeetup() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String suggestedMeetupID = ParsingUtil.safeGetStr(mTopic.getSuggestedMeetupMap(), "thread_id", "");
        startActivityForResult(TopicActivity.buildForMeetupFromNormalTopic(context, mEventID, suggestedMeetupID),
                REQUEST_CODE_VIEW_TOPIC_MEETUP);

        EventUtil.setDontShowTopicMeetupExpandedJoinBanner(mEventID, mTopic.getID(), true);
    }

    @Override
    public void onTopicHeaderMeetupDetailsBtnClicked() {
        openNormalTopicSuggestedMeetup();
    }

    @Override
    public void onCheckOutMeetupClicked(@NonNull MessageListAdapterItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        TopicMessage message = item.getEbbMessage();
        if (message == null) {
            return;
        }

        TopicSuggestedMeetupSpecialInfo specialInfo = message.getTopicSuggestedMeetupSpecialInfo();
        if (specialInfo.getThreadID().isEmpty()) {
            return;
        }

        startActivityForResult(TopicActivity.buildForMeetupFromNormalTopic(context, mEventID, specialInfo.getThreadID()),
                REQUEST_CODE_VIEW_TOPIC_MEETUP);

        EventUtil.setDontShowTopicMeetupExpandedJoinBanner(mEventID, mTopic.getID(), true);
    }

    /**
     * On success, the returned topic, its interactions and the join messages are stored. The host
     * gets the topic, and the arguments are updated only when a host is set.
     */
    private void sendTopicInvitation(@NonNull List<String> invitedPids) {
        mProgressBar.setVisibility(View.VISIBLE);

        Call<ResponseBody> req = RetrofitService.getInterface().sendTopicInvitation(
                JSONUtil.stringFromObject(invitedPids),
                mTopic.getID(),
                mEventID,
                RetrofitService.composeRequestParams());
        req.enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> result) {
                mProgressBar.setVisibility(View.GONE);

                // Update the topic:
                mTopic.deserializeRequest(ParsingUtil.safeGetMap(result, "topic", new HashMap<String, Object>()));
                mTopic.save();
                Map<String, Map<String, Object>> tisMap = (Map) ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<>());
                TopicInteractions topicInteractions = mTopic.getTopicInteractions();
                topicInteractions.deserializeRequest(mTopic.getID(), ParsingUtil.safeGetMap(tisMap, mTopic.getID(), new HashMap<String, Object>()));
                topicInteractions.save();

                // Add the returned messages to the topic
                List<Map<String, Object>> joinMsgs = ParsingUtil.safeGetArrayMap(result,
                        "messages", new ArrayList<Map<String, Object>>());
                mTopic.addConfigMessages(joinMsgs);

                // Notify the handler of the updated topic
                if (mHandler != null) {
                    mHandler.onTopicUpdated(mTopic);
                    Bundle b = ParsingUtil.safeGet(getArguments(), new Bundle());
                    b.putString("topic_serialized", mTopic.serialize());
                }

                reloadAdapter();

                if (getContext() != null) {
                    BoostActivity.broadcastUpdate(getString(R.string.topic_invitations_sent), BoostActivity.UpdateType.Success);
                }
            }

            @Override
            public void onFailure() {
                mProgressBar.setVisibility(View.GONE);
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }

    @Override
    public void onFollowingBtnClicked() {
        broadcastBookmarkToServer(true);
        Tracking.GATrackTopicDetail("follow_topic", mEventID);
    }

    @Override
    public void onUnfollowingBtnClicked() {
        broadcastBookmarkToServer(false);
    }

    /**
     * Follow or unfollow with an in-flight guard and spinner. On success, the returned topic
     * interactions are stored and the host and arguments get the topic; normal topics re-evaluate
     * the banner timer.
     */
    private void broadcastBookmarkToServer(boolean isBookmarking) {
        // Early bird exit:
        if (mTopic.getTopicInteractions().getIsBookmarkStatusUpdating()) {
            return;
        }

        // Inform user that we're doing the request:
        mTopic.getTopicInteractions().setIsBookmarkStatusUpdating(true);
        mFollowingBtnProgessBar.setVisibility(View.VISIBLE);
        reloadAdapter();

        // Generate the request:
        Call<ResponseBody> req;
        if (isBookmarking) {
            req = RetrofitService.getInterface().bookmarkTopic(mTopic.getEventID(), mTopic.getID(), RetrofitService.composeRequestParams());
        } else {
            req = RetrofitService.getInterface().unbookmarkTopic(mTopic.getEventID(), mTopic.getID(), RetrofitService.composeRequestParams());
        }

        // Make the request:
        req.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                mFollowingBtnProgessBar.setVisibility(View.GONE);

                // Update topic's interactions in DB:
                Map<String, Map<String, Object>> tisMap = (Map) ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<>());
                mTopic.getTopicInteractions().deserializeRequest(mTopic.getID(), ParsingUtil.safeGetMap(tisMap, mTopic.getID(), new HashMap<String, Object>()));
                mTopic.getTopicInteractions().save();
                mTopic.getTopicInteractions().setIsBookmarkStatusUpdating(false);

                // Process the returned topic interactions:
                GetEbbInteractionsTask.processTopicInteractions(ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<>()));

                if (mHandler != null) {
                    mHandler.onTopicUpdated(mTopic);
                }
                Bundle b = ParsingUtil.safeGet(getArguments(), new Bundle());
                b.putString("topic_serialized", mTopic.serialize());

                if (mTopic.getIsNormal()) {
                    startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
                }

                reloadAdapter();
            }

            @Override
            public void onFailure() {
                mFollowingBtnProgessBar.setVisibility(View.GONE);
                mTopic.getTopicInteractions().setIsBookmarkStatusUpdating(false);
                reloadAdapter();

                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }

    /**
     * Clears the input, then loads the draft saved for this topic or thread.
     */
    private void restoreDraftMessage() {
        if (mInput == null) {
            return;
        }
        mInput.setText("");
        if (mThread != null) {
            // Thread's case
            mInput.setText(EventUtil.getDraftMessageTopic(mTopic.getID(), mThread.getID()));
        } else {
            // Non-thread's case
            mInput.setText(EventUtil.getDraftMessageTopic(mTopic.getID(), null));
        }
    }

    /**
     * If joining was requested and the thread is a virtual meetup, RSVPs or joins it directly.
     * Otherwise tries the topic participation popup, the meetup reminder popups and the poll prompts,
     * and shows the community coachmark if none of them was shown.
     */
    private void doOnOpenActionIfAppropriate(boolean shouldDisplayExtraPrompting) {
        // A requested virtual meetup RSVPs and joins, or joins directly if the user is already
        // going, and skips every other prompt. This runs only when not recreating and when the
        // meetup has a URL or uses Agora.
        boolean shouldOpenMeetup = mShouldJoinMeeting;
        if (shouldOpenMeetup && !shouldDisplayExtraPrompting && mThread != null && mThread.getIsHangout()) {
            HangoutSpecialInfo specialInfo = mThread.getHangoutSpecialInfo();
            if (specialInfo.getHangoutType().equals("virtual") && (!specialInfo.getVirtualMeetupUrl().isEmpty() || specialInfo.getVirtualMeetupServiceType().equals("agora"))) {
                TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions.get(), mThread.getID(), new TopicMessageInteractions());
                NamedInteraction namedInteraction = interactions.getNamedInteractions().get("going");
                namedInteraction = ParsingUtil.safeGet(namedInteraction, new NamedInteraction());
                boolean isInterested = namedInteraction.getMyselfStatus();
                if (!isInterested) {
                    // RSVP first, then join once the server confirms.
                    performInteraction(mThread, "going", true, false, true);
                } else {
                    // If already interested, we just directly jump to the join page.
                    joinVirtualMeeting(specialInfo);
                }
                return;
            }
        }

        // All four helpers run, so more than one sheet can open; the coachmark appears only when
        // none did.
        boolean didShowParticipationPopup = showTopicParticipationPopup(shouldDisplayExtraPrompting);
        boolean didShowMeetupReminder = showMeetupReminderPopups(shouldDisplayExtraPrompting);
        boolean didShowPollPrompt = showPollPrompt(shouldDisplayExtraPrompting);
        boolean didShowFullPollFlow = showFullPollFlowOnEntry(shouldDisplayExtraPrompting);
        if (!didShowParticipationPopup && !didShowMeetupReminder && !didShowPollPrompt && !didShowFullPollFlow) {
            showCommunityCoachmark();
        }
    }
    /**
     * Shown on first creation only, when the topic asks for participation.
     */
    private boolean showTopicParticipationPopup(boolean isRefresh) {
        if (getActivity() == null || !mTopic.shouldShowParticipationPopup() || isRefresh){
            return false;
        }
        TopicParticipationBottomSheet sheet = TopicParticipationBottomSheet.Companion.build(mEventID, mTopic);
        getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "TopicParticipationBottomSheet").commitAllowingStateLoss();
        return true;
    }
    /**
     * Opens the poll sheet focused on the poll from the arguments, then clears it so recreation
     * does not reopen it.
     */
    private boolean showFullPollFlowOnEntry(boolean isRefresh) {
        if (getActivity() == null || mFocusedPollID.isEmpty() || isRefresh){
            return false;
        }
        scrollToBottom(false);
        EbbPollsBottomSheet sheet = EbbPollsBottomSheet.Companion.build(mEventID, mTopic.getID(), eventPollCount, userPollCount, mFocusedPollID, mTopic.getTitle());
        getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "EbbPollsBottomSheet").commitAllowingStateLoss();
        Bundle arguments = getArguments();
        if (arguments != null){
            mFocusedPollID = "";
            arguments.remove("focused_poll_id");
        }
        return true;
    }

    /**
     * Shows the topic's poll prompt sheet on first creation when the arguments ask for it.
     */
    private boolean showPollPrompt(boolean isRefresh) {
        if (getActivity() == null || !mShouldShowPollPrompt || isRefresh){
            return false;
        }
        TopicCreatedPollBottomSheet sheet = TopicCreatedPollBottomSheet.Companion.build(mEventID, mTopic.getID(), mTopic.getTitle());
        getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "TopicCreatedPollBottomSheet").commitAllowingStateLoss();
        return true;
    }

    /**
     * Reads the thread's hangout start time and does nothing once it has passed. In priority
     * order, it opens the RSVP list, the send-message sheet, the invite page, or, once per thread,
     * the creator's "send a message" sheet.
     */
    private boolean showMeetupReminderPopups(boolean isRefresh) {
        if (getActivity() == null || mThread == null){
            return false;
        }
        String threadID = mThread.getID();
        long now = System.currentTimeMillis() / 1000;
        long meetupStartTimestamp = ParsingUtil.stringToLong(mThread.getHangoutSpecialInfo().getDateTs());

        // Don't display any popups/prompts when it's after the meetup start time
        if (now > meetupStartTimestamp){
            return false;
        }

        // Get number of users who have RSVP'ed for this meetup
        TopicMessageInteractions threadHangoutMessageInteractions = ParsingUtil.safeGet(mInteractions.get(), threadID, new TopicMessageInteractions());
        NamedInteraction goingInteractions = ParsingUtil.safeGet(threadHangoutMessageInteractions.getNamedInteractions().get("going"), new NamedInteraction());

        if (mShowRSVPList){
            showRSVPsListPopup(goingInteractions);
        } else if (mSendMessageSheetType != null && !isRefresh){
            showSendMessageBottomSheet(meetupStartTimestamp - now);
        } else if (mShowInvitePeopleActivity){
            showInvitePeoplePage(threadID);
        } else if (!EventUtil.getHaveShownSendMessageSheet(mEventID, threadID)){
            int numRSVPs = goingInteractions.getUsersList().size();

            // Show SendMessageBottomSheet with SendMessageSheetType.CreatorNoMessage only if
            // 1. This is a hangout or a speaker meetup
            // 2. No messages besides the system message are in the message list
            // 3. There are >= 3 people who have indicated they're going
            // 4. It's the hangout creator
            if ((mTopic.getIsHangout() || mTopic.getIsSpeakerMeetup()) && mMessages.get().size() <= 1 && numRSVPs >= 3 && mThread.getIsMyself()){
                SendMessageBottomSheet sendMessageBottomSheet = SendMessageBottomSheet.Companion.build(SendMessageBottomSheet.SendMessageSheetType.CreatorNoMessage);
                sendMessageBottomSheet.show(getActivity().getSupportFragmentManager(), "SendMessageBottomSheet");
                EventUtil.setHaveShownSendMessageSheet(mEventID, threadID, true);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    private void showRSVPsListPopup(NamedInteraction goingInteractions) {
        List<Map<String, Object>> goingList = MessageListAdapter.getFilteredGoingList(mAttendees.getMap(), goingInteractions.getUsersList());
        if (mIsForceInvisible){
            String message = getString(R.string.attendeeList_invisible_error);
            BoostActivity.broadcastUpdate(message, BoostActivity.UpdateType.Warning);
        } else if (goingInteractions.getUsersList().isEmpty()) {
            ToastUtil.showShortToast(getContext(), R.string.no_one_going_yet);
        } else {
            displayInteractionsUsers(goingList);
        }
    }

    /**
     * To show the SendMessageBottomSheet, it needs to know the number of days/hours/minutes/seconds between now and the time the meetup will start
     */
    private void showSendMessageBottomSheet(long timeUntilStart) {
        String timeStr;
        long timeUntilStartInMin = timeUntilStart / 60;
        long timeUntilStartInHour = timeUntilStartInMin / 60;
        long timeUntilStartInDay = timeUntilStartInHour / 24;
        if (timeUntilStartInDay > 0){
            timeStr = getResources().getQuantityString(R.plurals.home_networkTable_day, (int) timeUntilStartInDay, (int) timeUntilStartInDay);
        } else if (timeUntilStartInHour > 0){
            timeStr = getResources().getQuantityString(R.plurals.home_networkTable_hour, (int) timeUntilStartInHour, (int) timeUntilStartInHour);
        } else if (timeUntilStartInMin > 0){
            timeStr = getResources().getQuantityString(R.plurals.generic_countMinute, (int) timeUntilStartInMin, (int) timeUntilStartInMin);
        } else {
            timeStr = getResources().getQuantityString(R.plurals.home_networkTable_second, (int) timeUntilStart, (int) timeUntilStart);
        }
        SendMessageBottomSheet sendMessageBottomSheet = SendMessageBottomSheet.Companion.build(mSendMessageSheetType, timeStr);
        sendMessageBottomSheet.show(getActivity().getSupportFragmentManager(), "SendMessageBottomSheet");
    }

    /**
     * Opens the invite picker with the thread's invited and going pids, using the speaker picker
     * for speaker meetups.
     */
    private void showInvitePeoplePage(String threadID) {
        if (getContext() == null){
            return;
        }
        Map<String, NamedInteraction> goingAndInvitedInteractions = mInteractions.get(threadID, mTopic.getID()).getNamedInteractions();
        NamedInteraction invitedInteractions = ParsingUtil.safeGet(goingAndInvitedInteractions.get("invited"), new NamedInteraction());
        NamedInteraction goingInteractions = ParsingUtil.safeGet(goingAndInvitedInteractions.get("going"), new NamedInteraction());
        List<String> invitedPids = getGoingList(invitedInteractions.getUsersList());
        List<String> rsvpPids = getGoingList(goingInteractions.getUsersList());
        if(mTopic.getIsSpeakerMeetup()) {
            Intent intent = InviteSpeakersActivity.Companion.buildForMeetup(getContext(), mEventID, new ArrayList<>(), invitedPids, rsvpPids, true,true, true);
            startActivityForResult(intent, INVITE_PEOPLE_ACTIVITY_FOR_THREAD);
        }else{
            Intent intent = InvitePeopleActivity.build(getContext(), mEventID, new ArrayList<>(), invitedPids, rsvpPids, true,true);
            startActivityForResult(intent, INVITE_PEOPLE_ACTIVITY_FOR_THREAD);
        }
    }

    /**
     * Opens the promoted exhibitor, if the message names one.
     */
    @Override public void onExhibitorClicked(@NonNull MessageListAdapterItem item) {
        if (getContext() == null){
            return;
        }
        ExhibPromoSpecialInfo info = item.getExhibPromoSpecialInfo();
        String eid = info.getExhibitorID();
        if (eid.isEmpty()) {
            return;
        }
        Intent intent = ExhibitorDetailActivity.Companion.build(getContext(), mEventID, eid, ExhibitorDetailActivity.DisplayType.Single);
        startActivity(intent);
    }

    /**
     * Opens a promotional image full screen; an empty URL is ignored.
     */
    @Override public void onPromotionalImageClicked(@NonNull String url) {
        if (getActivity() == null || url.isEmpty()){
            return;
        }
        startActivity(PhotoUIActivity.buildForBasic(getActivity(), url, mEventID));
    }

    @Override
    public void onTopicPollsBtnClicked() {
        onPollsBtnClicked();
    }

    /**
     * Hangout threads open the thread's poll sheet, with creation options off for speaker meetups;
     * every other screen opens the topic's sheet.
     */
    private void onPollsBtnClicked() {
        if (getActivity() == null){
            return;
        }
        EbbPollsBottomSheet ebbPollsBottomSheet;
        if (mThread != null && mThread.getIsHangout()){
            ebbPollsBottomSheet = EbbPollsBottomSheet.Companion.buildForThread(
                    mEventID, mThread.getID(), shouldHideBottomInteractionButton(), eventPollCount, userPollCount, !mTopic.getIsSpeakerMeetup(), !mTopic.getIsSpeakerMeetup());
        } else {
            ebbPollsBottomSheet = EbbPollsBottomSheet.Companion.build(mEventID, mTopic.getID(), eventPollCount, userPollCount, mTopic.getTitle());
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(ebbPollsBottomSheet, "EbbPollsBottomSheet").commitAllowingStateLoss();
    }

    /**
     * Posted so the tooltip anchors after the button is laid out; marked shown right away.
     */
    private void showPollsTooltip(){
        Context context = getContext();
        if (context == null){
            return;
        }
        mBottomPollsBtn.post(()->{
            ToolTipUtil.INSTANCE.showToolTip(context, getString(R.string.community_board_poll_tooltip), context.getColor(R.color.white), null, context.getColor(R.color.white), context.getColor(R.color.info_50), ArrowOrientation.TOP, null, mBottomPollsBtn, null);
        });
        EventUtil.setCommunityPollingHaveShownTooltip(mEventID, true);
    }


    /**
     * Get the unanswered poll count and set red dot on poll page entrance button if there is any.
     */
    private void togglePollBtnRedDotStatus(){
        if (communityPolls.isEmpty()){
            return;
        }
        if (mThread != null){
            EbbPollsTask.INSTANCE.getEbbPollInfoForThread(mEventID, mThread.getID(), new EbbPollsTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> response) {
                    TopicMessagesViewFragment.this.handleEbbPollInfoResponse(response);
                }

                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {

                }
            });
        } else {
            EbbPollsTask.INSTANCE.getEbbPollInfoForTopic(mEventID, mTopic.getID(), new EbbPollsTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> response) {
                    TopicMessagesViewFragment.this.handleEbbPollInfoResponse(response);
                }

                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {

                }
            });
        }
    }

    /**
     * Stores the unanswered count from the response and updates the badge on the UI thread.
     */
    private void handleEbbPollInfoResponse(@NonNull Map<String, Object> response){
        unansweredPollsCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "unanswered_count", ""));
        Activity activity = getActivity();
        if (activity == null){
            return;
        }
        activity.runOnUiThread(this::togglePollBtnRedDotUI);
    }

    /**
     * Zero or fewer hides the badge; otherwise it shows the count.
     */
    private void togglePollBtnRedDotUI(){
        if (mBottomPollsBadge == null){
            return;
        }
        if (unansweredPollsCount <= 0) {
            mBottomPollsBadge.setVisibility(View.GONE);
        } else {
            mBottomPollsBadge.setVisibility(View.VISIBLE);
            mBottomPollsBadge.setLabel(String.valueOf(unansweredPollsCount));
        }
    }

    /**
     * Loads the poll messages on a worker thread, refreshes the badge, and shows the tooltip once
     * per event where the bottom button does not cover the polls button.
     */
    private void handlePollsRedDotAndTooltip(){
        if (!hasAppbar()){
            return;
        }
        new Thread(()->{
            communityPolls = TopicMessageDAO.getInstance().selectTopicMessagesWithParentIDAndSpecialType(mThread != null ? mThread.getID() : mTopic.getID(), "ebb_poll");

            TopicMessagesViewFragment.this.togglePollBtnRedDotStatus();
            // Only show tooltip if there is at least one poll, the user hasn't seen the tooltip, and
            //     the topic is neither a hangout nor a speaker meetup, or there is no thread, or the bottom interaction button is hidden.
            if (!communityPolls.isEmpty() && !EventUtil.getCommunityPollingHaveShownTooltip(mEventID) &&
                    ((!mTopic.getIsHangout() && !mTopic.getIsSpeakerMeetup()) || mThread == null || shouldHideBottomInteractionButton())) {
                Activity activity = getActivity();
                if (activity != null){
                    activity.runOnUiThread(TopicMessagesViewFragment.this::showPollsTooltip);
                }
            }
        }).start();
    }

    /**
     * Counts the event's poll messages and the user's own, off the main thread.
     */
    private void checkCommunityPollLimit(){
        new Thread(()->{
            List<TopicMessage> mTopicMessages = TopicMessageDAO.getInstance().selectTopicMessagesWithSpecialType(mEventID, "ebb_poll");
            eventPollCount = mTopicMessages.size();
            userPollCount = 0;
            for (TopicMessage message:mTopicMessages){
                if (message.getIsMyself()){
                    userPollCount++;
                }
            }
        }).start();
    }
    @Override
    public void openChooseCalendarActivity() {
        Intent intent = new Intent(getContext(),CalendarChoiceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_CALENDAR);
    }
    /**
     * unregisterReceiver throws for a receiver that is not registered, so the exception is
     * swallowed.
     */
    private void unSubForContentShareReceiver() {
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mContentShareReceiver);
            }
        } catch (Exception e) {
            // already unreg or exception
        }
    }

    @Override
    public void onShareMyIceBreakerBtnClicked(@NonNull MessageListAdapterItem data) {
        if (getActivity() == null) {
            return;
        }
        EventUtil.setIsViralSharingIcebreakerPopupFromBtnClick(mEventID, true);
        ImageSharingCoachmarkService.Companion.showPopupPage(getActivity(), true, ImageSharingCoachmarkViewModel.Type.IceBreaker, mEventID);
    }


    @Override
    public void onJoinTheContestBtnClicked(@NonNull MessageListAdapterItem data) {
        if (getActivity() == null) {
            return;
        }
        IcebreakerFormBottomSheet bottomSheet = IcebreakerFormBottomSheet.Companion.build(IcebreakerFormBottomSheet.Type.Default, mEventID, mTopic);
        getActivity().getSupportFragmentManager().beginTransaction().add(bottomSheet,"IcebreakerContestFormBottomSheet").commitAllowingStateLoss();
    }

    @Override
    public void onShareMyAchievementBtnClicked(@NonNull MessageListAdapterItem data, int rewardLevel) {
        if (getActivity() == null) {
            return;
        }
        EventUtil.setIsViralSharingTopIcebreakerPopupFromBtnClick(mEventID, true);
        ImageSharingCoachmarkService.Companion.showPopupPageForTopIcebreaker(getActivity(), true, mEventID, rewardLevel, data.getID());
    }

    @Override
    public void onEbbPollActionButtonClicked(@NonNull MessageListAdapterItem data) {
        if (data.getEbbMessage() == null || getActivity() == null){
            return;
        }
        EbbPollsBottomSheet ebbPollsBottomSheet;
        if (mThread != null && mThread.getIsHangout()){
            ebbPollsBottomSheet = EbbPollsBottomSheet.Companion.buildForThread(
                    mEventID, mThread.getID(), shouldHideBottomInteractionButton(), eventPollCount, userPollCount, data.getEbbMessage().getEbbPollSpecialInfo().getPollID(), !mTopic.getIsSpeakerMeetup(), !mTopic.getIsSpeakerMeetup());
        } else {
            ebbPollsBottomSheet = EbbPollsBottomSheet.Companion.build(mEventID, mTopic.getID(), eventPollCount, userPollCount, data.getEbbMessage().getEbbPollSpecialInfo().getPollID(), mTopic.getTitle());
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(ebbPollsBottomSheet, "EbbPollsBottomSheet").commitAllowingStateLoss();

        if (data.getEbbPollOriginalTopic() != null && data.getEbbMessage().getEbbPollSpecialInfo().getPollID().equals(EventUtil.getCareerTipsSystemPollId(data.getEbbPollOriginalTopic().getEventID()))) {
            // It's career tips poll
            Tracking.GATrackWithoutCategory("career_tips_poll_view", mTopic.getEventID());
        }
    }

    @Override
    public void onPollDeleted(@NonNull List<String> topicMessageIdList, @NonNull List<String> threadMessageIdList) {
        TopicMessageDAO.getInstance().delete(topicMessageIdList, mTopic.getID(), mTopic.getID());

        if (mThread != null){
            TopicMessageDAO.getInstance().delete(threadMessageIdList, mThread.getID(), mTopic.getID());
        }
        List<TopicMessage> pollsToRemove = new ArrayList<>();
        for (TopicMessage message : mMessages.get()) {
            if (topicMessageIdList.contains(message.getID()) || threadMessageIdList.contains(message.getID())){
                pollsToRemove.add(message);
            }
        }
        for (TopicMessage message : pollsToRemove){
            mMessages.remove(message);
        }
        reloadMessages(ScrollType.NONE, false);
        eventPollCount--;
        userPollCount--;
    }

    @Override
    public void onPollCreated(@Nullable Map<String, Object> threadMsgMap, @Nullable Map<String, Object> topicMsgMap, @NonNull Map<String, Object> interactionMap) {
        Map<String, Object> msgMap;
        if (mThread != null) {
            // Thread view
            if (threadMsgMap == null){ return; }
            msgMap = threadMsgMap;
        } else {
            // Topic view
            if (topicMsgMap == null){ return; }
            msgMap = topicMsgMap;
        }
        // Insert position is taken before the new message is created
        int indexToInsert = mMessages.get().size();
        TopicMessage newMsg = mMessages.create(msgMap, mTopic, mThread, "ebb_poll", true, true);
        updateAdapterItemsListWithNewMsg(indexToInsert, newMsg);
        incrNumComs(); //+1 to the number of message here
        Map<String, Object> topicInteractionMap = ParsingUtil.safeGetMap(interactionMap, mTopic.getID(), new HashMap<>());
        if (!topicInteractionMap.isEmpty()){
            mTopic.getTopicInteractions().deserializeRequest(mTopic.getID(), topicInteractionMap);
            mTopic.getTopicInteractions().save();
        }

        reloadAdapter();
        scrollToBottom(false);
        eventPollCount++;
        userPollCount++;
    }

    @Override
    public void onPollAnswered(@NonNull String pollPid, @NonNull Map<String, Object> dataMap) {
        List<Map<String,Object>> threadMsgMap = ParsingUtil.safeGetArrayMap(dataMap, "thread_messages", new ArrayList<>());
        List<Map<String,Object>> topicMsgMap = ParsingUtil.safeGetArrayMap(dataMap, "messages", new ArrayList<>());
        List<Map<String, Object>> msgArray;
        if (mThread != null){
            if (threadMsgMap == null){ return; }
            msgArray = threadMsgMap;
        } else {
            if (topicMsgMap == null){ return; }
            msgArray = topicMsgMap;
        }
        int indexToInsert = mMessages.get().size();
        for (Map<String, Object> obj : msgArray){
            Map<String, Object> objSpMsg = ParsingUtil.safeGetMap(obj, "special_msg", new HashMap<>());
            String sType = ParsingUtil.safeGet(objSpMsg, "type", "");
            TopicMessage newMsg = mMessages.create(obj, mTopic, mThread, sType, true, true);
            String replyPid = ParsingUtil.safeGet(obj, "reply_msg_id", "");
            if (!replyPid.isEmpty()) {
                newMsg.setReplyMsgId(replyPid);
                newMsg.save();
            }
            updateAdapterItemsListWithNewMsg(indexToInsert, newMsg);
            incrNumComs(); //+1 to the number of message here
        }

        reloadAdapter();
        scrollToBottom(false);
        unansweredPollsCount--;
        togglePollBtnRedDotUI();
    }

    /**
     * Active means at least 8 non-special messages from at least 3 posters: 10 messages from 2
     * posters is not active.
     */
    private boolean isTopicActive(){
        // At least 8 non-special messages from at least 3 posters
        return (mNumNonSpecialMessagesInTopic >= 8 && mPidsWhoHavePosted.size() >= 3);
    }

    /**
     * 将普通Topic的第一个item的topic更新为最新的
     */
    private void updateNormalTopicHeaderAdapterItemTopic() {
        // The normal topic header, when present, is mItems[0].
        if (!mItems.isEmpty()) {
            MessageListAdapterItem item = mItems.get(0);
            if (item.getType() == MessageListAdapterItem.Type.MSG_NORMAL_TOPIC_HEADER) {
                item.setTopic(mTopic);
                reloadAdapter();
            }
        }
    }

    /**
     * Whether this topic is a career tips list.
     */
    private boolean isInCareerTipsTab() {
        return mTopic.getIsJobPosting() && mThread == null;
    }

    /**
     * Whether this is a job opening thread (inside the career tips tab).
     */
    private boolean isInJobOpeningThread() {
        return mTopic.getIsJobPosting() && mThread != null;
    }

    //region Bottom Sheet
    @Override public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Topic topic = getHangoutTopicFromDBIfNeeded();
        if (topic == null) {
            return;
        }
        switch (type) {
            case JobPostingMeetup:
                startActivity(ChooseMeetupTypeActivity.Companion.build(activity, mEventID, topic));
                sheet.dismissAllowingStateLoss();
                Tracking.GATrackWithoutCategory("job_opening_create_meetup_click", mEventID);
                break;
            case HelpEmployer:
                //创建intent
                Intent intent = JobCandidateFormActivity.Companion.build(activity, mEventID, mTopic, "help_employers");
                launchJobCandidateFormActivity.launch(intent);

                //埋点
                Tracking.GATrackWithCustomCategory("help_employers", "job_seeker_form_view", mEventID);
                sheet.dismissAllowingStateLoss();
                break;
            case MeetupSnapPhoto:
                openMediaChooser(MEDIA_PICKER_ACTIVITY_FROM_MEETUP_SNAP_A_PHOTO_POPUP);
                Tracking.GATrackWithoutCategory("meetup_snap_photo_click", mEventID);
                sheet.dismissAllowingStateLoss();
                break;
            case AddCommunityMessageToNotes:
                startActivity(NotesListActivity.Companion.build(activity, mEventID));
                sheet.dismissAllowingStateLoss();
                Tracking.GATrackWithCustomCategory("initial", "ebb_msg_note_success_popup_click", mEventID);
                break;
            default:
        }
    }

    /**
     * Secondary buttons only close their sheets.
     */
    @Override public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet sheet) {
        switch (type) {
            case HelpEmployer:
            case MeetupSnapPhoto:
            case AddCommunityMessageToNotes:
                sheet.dismissAllowingStateLoss();
                break;
            default:
        }
    }

    @Override public void onDismiss(@NonNull IxsarenBottomSheet.Type type, @NonNull IxsarenBottomSheet sheet) {

    }
    //endregion

    //region MessageListAdapter.ThreadInteractionHandler
    @Override public void onThreadDeleted(@NonNull TopicMessage thread) {
        // Do nothing.
    }
    //endregion

    //region Agora通话相关接口
    /**
     * 成功加入频道回调
     */
    @Override
    public void onJoinChannelSuccess(@Nullable String channel, int uid, int elapsed) {}

    /**
     * 有新用户加入该频道时
     */
    @Override
    public void onUserJoined(int uid) {}

    /**
     * 已离开通话
     */
    @Override
    public void onLeaveChannel() {}

    /**
     * 用户下线
     */
    @Override
    public void onUserOffline(int uid, int reason) {}

    /**
     * 用户信息变化
     */
    @Override
    public void onUserInfoUpdated(final int uid) {}

    /**
     * SDK连接状态变化
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {}

    /**
     * 当前通话结束
     */
    @Override
    public void onFinish() {}

    /**
     * 远端用户音频状态变化
     */
    @Override
    public void onRemoteUserAudioStatusChanged(int uid, int status) {}

    /**
     * 远端用户视频状态变化
     */
    @Override
    public void onRemoteUserVideoStatusChanged(int uid, int status) {}

    /**
     * 说话音量回调
     */
    @Override
    public void onPeopleSpeaking(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {}
    //endregion

    @Override
    public void onReadApiCalled() {}

    /**
     * The Q&A moderation and ride-share handlers do nothing on this screen.
     */
    @Override
    public void onPinSwitchClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onHideSwitchClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onSessionQAQuestionClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem item) {}

    @Override
    public void onUpVoteBtnClicked(@NonNull MessageListAdapterItem item) {}

    @Override public void onRideShareClicked(@NonNull MessageListAdapterItem item) {}
}
