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

public class TopicMessagesViewFragment extends Fragment implements TopicUIFragment, MessageListAdapter.ListInteractionHandler, MessageListAdapter.ThreadInteractionHandler, MessageListAdapter.JobPostInteractionHandler, MessageListAdapter.HangoutInteractionHandler, MessageListAdapter.BasicMessageInteractionHandler, PopupAttendeeListAdapter.UIInteractionHandler, MessageListAdapter.RideShareInteractionHandler, JobPostInterestPopup.CallbackHandler, MessageListAdapter.SelfIntroInteractionHandler, MessageListAdapter.NormalTopicHeaderInteractionHandler, MessageListAdapter.ExhibitorPromotionDetailsHandler, MessageListAdapter.SessionQAMsgHandler, MessageListAdapter.TopicSuggestedMeetupMsgHandler, AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface, DuringCallEventHandler, MessageListAdapter.EbbPollHandler, EbbPollsBottomSheet.EbbPollBottomSheetHandler, IxsarenBottomSheet.IxsarenBottomSheetHandler {

    public interface Handler {
        void onTopicUpdated(@NonNull Topic topic);
    }

    enum ScrollType {
        TOP,
        BOTTOM,
        BOTTOM_SMOOTH,
        SPECIFIC_MSG,
        NONE
    }

    public enum LoadMoreType {
        LoadMoreFromTop,
        LoadMoreFromBottom
    }

    @NonNull
    private static final String TOPIC_SERIALIZED = "topic_serialized";
    @NonNull
    private static final String THREAD_SERIALIZED = "thread_serialized";
    @NonNull
    private static final String EVENT_ID = "event_id";
    public static final String SHOULD_SHOW_INVITE_PEOPLE_ACTIVITY = "should_show_invite_people_activity";
    public static final String SHOULD_JOIN_MEETING = "should_join_meeting";
    public static final String SHOULD_SHOW_RSVP_LIST = "should_show_rsvp_list";
    public static final String SHOULD_SHOW_POLL_PROMPT = "should_show_poll_prompt";
    public static final String MSG_ID = "msg_id";
    public static final String SEND_MESSAGE_SHEET_TYPE = "send_message_sheet_type";
    private static final int TOPIC_ACTIVITY = 12;
    private static final int INVITE_PEOPLE_ACTIVITY_FOR_TOPIC = 14;
    private static final int INVITE_PEOPLE_ACTIVITY_FOR_THREAD = 13;
    private static final int LOAD_MORE_MSG_THRESHOLD = 5;
    private static final int MEDIA_PICKER_ACTIVITY = 10;
    private static final int MEDIA_PICKER_ACTIVITY_FROM_MEETUP_SNAP_A_PHOTO_POPUP = 11;
    private static final int SELECT_EMOJI_ACTIVITY = 15;
    private static final int REQUEST_CODE_CHOOSE_CALENDAR = 16;
    private static final int REQUEST_CODE_PHOTO_SWIPE_ACTIVITY = 17;
    private static final int REQUEST_CODE_CREATE_TOPIC_MEETUP = 18;
    private static final int REQUEST_CODE_VIEW_TOPIC_MEETUP = 19;
    private static final int REQUEST_CODE_PREPARE_VIDEO_ACTIVITY = 20;
    private static final List<String> EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS = Arrays.asList("jobposting", "job_candidate");
    public static final String SHOULD_DISABLE_MEETUP_HEADER_CLICK_ACTION = "should_disable_meetup_header_click_action";
    public static final String FOCUSED_POLL_ID = "focused_poll_id";

    // Topic data
    private boolean mInitialDBLoadingDone = false;
    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null;
    @NonNull private Messages mMessages = new Messages();
    @NonNull private Interactions mInteractions = new Interactions();
    @NonNull private Attendees mAttendees = new Attendees();
    @NonNull private List<Emoji> mEmojis = new ArrayList<>();
    @NonNull private TopicMessagesViewFragment.LoadMoreType mLoadMoreType = TopicMessagesViewFragment.LoadMoreType.LoadMoreFromTop;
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
    @NonNull private String mEventBrandingColor = "";
    @Nullable private TimerWithPauseAndResume mTimer = null;
    private boolean mShowingExpandedBanner = false;
    @Nullable private Topic mHangoutTopic = null;
    private boolean mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;

    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();
    @Nullable private ImageView mBtnQuickMessageClose;
    @Nullable private View mComponentQuickMessage;
    @Nullable private View mComponentReplyingTo;
    @Nullable private View mBtnCloseReplyingTo;
    @Nullable private IxsarenButton mBtnQuickMessageArrived;
    @Nullable private IxsarenButton mBtnQuickMessageOmw;
    @Nullable private TextView mTvReplyingTo;
    @Nullable private TopicMessage mReplyingToTopicMessage = null;
    // ID of the msg used to scroll the recycler view
    @NonNull private String mMsgIDForAutoScrolling = "";
    // Position of the msg used to scroll the recycler view
    private int mPosForAutoScrolling = -1;

    @NonNull private Map<String, TopicMessage> mIdToVideoMessageWithSendingStatus = new HashMap<>();
    private AtomicBoolean localVideoSaveFinished = new AtomicBoolean(false);
    private AtomicBoolean localVideoKalturaUploadFinished = new AtomicBoolean(false);
    @NonNull private android.os.Handler videoUploadProgressHandler = new android.os.Handler(Looper.getMainLooper());

    // Event polls
    private List<TopicMessage> communityPolls = new ArrayList<>();
    private int unansweredPollsCount = 0;
    private int eventPollCount = 0;
    private int userPollCount = 0;

    @Nullable private Handler mHandler;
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

    @NonNull private HashMap<String, Note> mMessageIdsOfNotes = new HashMap<>();
    private boolean mHasPostedJobCandidateInfo = true;
    private List<Map<String, Object>> mMatchedAttendeeList = new ArrayList<>();
    private MatchAttendeeListAdapter mMatchedMemberListAdapter;
    @NonNull private List<Map<String, Object>> mMentions = new ArrayList<>();
    private int mMentionStartPos;
    private int mMentionEndPos;

    private int mNbNewMessageBot = 0;
    private int mPosUnreadMessageTop = -1;
    private int mBottomPos;
    private boolean mDefaultScrollToTop = false;
    private int mScreenHeight;
    @NonNull private android.os.Handler mRefreshHangoutDetailHandler = new android.os.Handler();

    private IxsarenNotificationBadge mBottomPollsBadge;
    private View mBottomPollsBtn;

    @Nullable private AddMeetupIntoPhoneCalendarService mMeetupAddToCalendarService = null;
    // Prevent duplicated fetch
    private boolean mIsLoadingMore = false;
    private boolean mIsForceInvisible = false;
    // Determine if meetup header click action should be disable
    private boolean mShouldDisableMeetupHeaderClickAction = false;
    // Determine if should show rsvp list
    private boolean mShowRSVPList = false;
    // Determine if should show invite people activity
    private boolean mShowInvitePeopleActivity = false;
    @Nullable private SendMessageBottomSheet.SendMessageSheetType mSendMessageSheetType = null;

    private boolean mShouldJoinMeeting = false;
    private boolean mShouldShowPollPrompt = false;
    @NonNull private String mFocusedPollID = "";
    private boolean isChatButtonCollapsed = false;

    @NonNull
    private final BroadcastReceiver attendeesListLoadedFromTopicSlideViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any intent whose action is not this exact string, so a receiver registered
            // for other actions does nothing here.
            if (intent.getAction() == null ||
                    !intent.getAction().equals("broadcast_attendees_list_loaded_from_topic_slide_view")) {
                return;
            }

            String eventId = intent.getStringExtra("broadcast_event_id");
            // Only reacts to broadcasts for this fragment's event; a missing or empty event ID is
            // ignored.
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

            String entryID = intent.getStringExtra("broadcast_video_upload_failed_kaltura_entry_id");
            // The map is keyed by the temporary ID of the sending message, which is matched here
            // against the Kaltura entry ID sent with the failure broadcast.
            TopicMessage videoMessage = mIdToVideoMessageWithSendingStatus.get(entryID);
            if (videoMessage != null) {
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
            // The root view height is captured only on the first layout pass and never refreshed
            // after.
            if (mScreenHeight == 0) {
                mScreenHeight = mRoot.getRootView().getHeight();
            }
            Rect rectangle = new Rect();
            mRoot.getWindowVisibleDisplayFrame(rectangle);
            // The visible bottom edge moves when the keyboard opens or closes; only then is the
            // list scrolled back to the saved bottom item and offset, so the same message stays in
            // view.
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

    private final ActivityResultLauncher<Intent> messageSettingsMenuActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cancelled or data-less results are ignored.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }

            TopicMessage topicMessage = new TopicMessage();
            String topicMessageSerializedObject = data.getStringExtra("result_topic_message");
            // A missing or empty serialized message leaves an empty TopicMessage, which the Block
            // case still reads author name and PID from.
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

    private ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The URL saved before the permission request is downloaded on the thread pool
                // once permission is granted.
                if (isGranted) {
                    new SaveImageTask(getContext(), mImageUrlToDownload, SaveImageTask.TaskType.Normal, mEventID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    if (getContext() != null) {
                        BoostActivity.broadcastUpdate(getContext().getString(R.string.permission_denied), BoostActivity.UpdateType.Warning);
                    }
                }
            });

    private final ActivityResultLauncher<Intent> agoraMeetupCallActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The feedback sheet is shown at most once per event and meetup channel; the flag
                // is set right after showing it. Messages are reloaded whether or not it is shown.
                if (!EventUtil.getHaveShownAgoraMeetupFeedbackPopup(mEventID, getAgoraMeetupChannelID()) && getContext() != null && getLayoutInflater() != null) {
                    TableFeedbackBottomSheet.Companion.build(TableFeedbackBottomSheet.RateTablePopupType.VirtualMeetup, mEventID, getAgoraMeetupChannelID(), false)
                            .show(getActivity().getSupportFragmentManager(), "TableFeedbackBottomSheet");
                    EventUtil.setHaveShownAgoraMeetupFeedbackPopup(mEventID, getAgoraMeetupChannelID(), true);
                }

                reloadMessages(ScrollType.NONE, false);
            });

    ActivityResultLauncher<Intent> launchJobCandidateFormActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    // Only a newly posted candidate form, not an edit, marks the user as having
                    // posted and may open the job-seeker meetup sheet.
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

    @Override
    public void onNewMessageReceived(@NonNull TopicMessage newMessage) {
        // Messages from blocked authors are dropped before any counter or list is touched, so they
        // never affect the poster set, counts or unread badge.
        if (mBlockedPids.contains(newMessage.getAuthorPID())) {
            return;
        }

        // Don't append this message if the user is in the Career Tips tab and message
        // is one of the special types that should not be shown in that tab.
        if (isInCareerTipsTab() && EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS.contains(newMessage.getSpecialType())) {
            return;
        }

        // Poster tracking and the non-special count are kept only for normal topics; other topic
        // types leave them unchanged.
        if (mTopic.getIsNormal()) {
            mPidsWhoHavePosted.add(newMessage.getAuthorPID());
            if (newMessage.getIsMyself()) {
                mHaveIPosted = true;
            }

            if (!newMessage.getIsSpecial()) {
                mNumNonSpecialMessagesInTopic++;
            }
        }

        // Runs before the message is appended so the topic header already holds the new suggestion
        // when the adapter is reloaded below.
        processNewSuggestedMeetupMessageIfNecessary(newMessage);
        appendMessageUsingTS(newMessage);
        boolean haveNewlyAddedMessage = false;

        // A video message has been successfully uploaded to Ixsaren
        if (mIdToVideoMessageWithSendingStatus.containsKey(newMessage.getTemporaryID())) {
            TopicMessage uploadingVideo = mIdToVideoMessageWithSendingStatus.get(newMessage.getTemporaryID());
            if (uploadingVideo != null) {
                deleteMessage(uploadingVideo, false);
                mIdToVideoMessageWithSendingStatus.remove(newMessage.getTemporaryID());
                // Passing null clears every pending progress update on this handler, not just the
                // one for this video, so progress ticks for any other upload still in flight are
                // also cancelled.
                videoUploadProgressHandler.removeCallbacksAndMessages(null);
                haveNewlyAddedMessage = true;
            }
        }

        reloadAdapter();
        if (!haveNewlyAddedMessage) {
            // Incoming messages from others only bump the unread counter and show the bottom
            // badge; the list is not scrolled, so a user reading older messages keeps their place.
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
            // When the stored extra info is missing or unparsable, a fresh map is used and the
            // suggestion is saved without 'from_pid' and 'ebb_msg_id'.
            if (extraInfoMapFromTopic == null) {
                extraInfoMapFromTopic = new HashMap<>();
            } else {
                // 'from_pid' and 'ebb_msg_id' are stored in mTopic Extra info column
                Map<String, Object> suggestedMeetupMap = ParsingUtil.safeGetMap(extraInfoMapFromTopic, "suggested_meetup", new HashMap<>());

                // The message body carries the meetup details but not who suggested it or which
                // message it came from; these two keys are carried over from the previously stored
                // suggestion so they survive the overwrite below.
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
            // Keeps the serialized topic in the arguments current, so a later read of the
            // arguments sees the latest suggested meetup.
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
}
