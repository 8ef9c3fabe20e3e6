package com.ixsaren.bulletin_board.fragments;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.containers.Messages;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.network.AgoraMeetup;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.emojis.misc.EmojisLoader;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.event.photo.network.Slide;
import com.ixsaren.me_tab.models.Note;
import com.ixsaren.me_tab.models.NoteDatabase;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.EventInfoRecord;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LiveDataBroadcaster;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TimerWithPauseAndResume;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopicMessagesViewFragment extends Fragment
        implements
            TopicUIFragment,
            MessageListAdapter.ListInteractionHandler,
            MessageListAdapter.ThreadInteractionHandler,
            MessageListAdapter.JobPostInteractionHandler,
            MessageListAdapter.HangoutInteractionHandler,
            MessageListAdapter.BasicMessageInteractionHandler,
            PopupAttendeeListAdapter.UIInteractionHandler,
            MessageListAdapter.RideShareInteractionHandler,
            JobPostInterestPopup.CallbackHandler,
            MessageListAdapter.SelfIntroInteractionHandler,
            MessageListAdapter.NormalTopicHeaderInteractionHandler,
            MessageListAdapter.ExhibitorPromotionDetailsHandler,
            MessageListAdapter.SessionQAMsgHandler,
            MessageListAdapter.TopicSuggestedMeetupMsgHandler,
            AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
            DuringCallEventHandler,
            MessageListAdapter.EbbPollHandler,
            EbbPollsBottomSheet.EbbPollBottomSheetHandler,
            IxsarenBottomSheet.IxsarenBottomSheetHandler {

    //---------- UI Interaction Handlers ----------//
    public interface Handler {
        void onTopicUpdated(@NonNull Topic updatedTopic);
    }
    @Nullable private Handler mHandler;

    //---------- Intent Data ----------//
    @NonNull private String     mEventID                              = "";
    @NonNull private Topic      mTopic                                = new Topic();
    @Nullable private TopicMessage mThread                            = null;

    //---------- Helper Data ----------//
    @NonNull  private Messages  mMessages                             = new Messages();
    @NonNull  private Interactions mInteractions                      = new Interactions();
    @NonNull  private List<Emoji> mEmojis                             = new ArrayList<>();
    @NonNull  private LoadMoreType mLoadMoreType                      = LoadMoreType.LoadMoreFromTop;
    @Nullable private List<String> mSessionQASpeakerPidsList          = null;

    // Attendee Data
    private   Set<String>   mBlockedPids                              = new HashSet<>();

    // Data that needs determination
    @NonNull  private String mMyPid                                     = "";
    private   Set<String>   mPidsWhoHavePosted                          = new HashSet<>();
    private   boolean       mHaveIPosted                                = false;
    private   int           mNumNonSpecialMessagesInTopic               = 0;
    @NonNull  private String mEventBrandingColor                        = "";
    @Nullable private TimerWithPauseAndResume mTimer                    = null;
    @NonNull private String mMsgIDForAutoScrolling                      = "";
    @NonNull private HashMap<String, Note> mMessageIdsOfNotes           = new HashMap<>();
    private boolean         mHasPostedJobCandidateInfo                  = true;
    private boolean         mDefaultScrollToTop                         = false;
    private boolean         mIsForceInvisible                           = false;
    private boolean         mShouldDisableMeetupHeaderClickAction       = false;
    private boolean         mShowRSVPList                               = false;
    private boolean         mShowInvitePeopleActivity                   = false;
    @Nullable private SendMessageBottomSheet.SendMessageSheetType mSendMessageSheetType = null;
    private boolean         mShouldJoinMeeting                          = false;
    private boolean         mShouldShowPollPrompt                       = false;
    @NonNull  private String mFocusedPollID                             = "";


    //---------- Constants (in loading) ----------//
    enum ScrollType {TOP, BOTTOM, BOTTOM_SMOOTH, SPECIFIC_MSG, NONE}
    public enum LoadMoreType {LoadMoreFromTop, LoadMoreFromBottom}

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
        // Writes the new topic back into the arguments so a recreated fragment deserializes the
        // latest topic instead of the one it was built with. When there are no arguments the write
        // goes to a throwaway bundle and is lost.
        ParsingUtil.safeGet(getArguments(), new Bundle()).putString("topic_serialized", mTopic.serialize());
    }

    @Override
    public void onThreadUpdated(@Nullable TopicMessage thread) {
        mThread = thread;
        // Keeps the arguments in step with mThread; removing the key on null makes initData treat
        // a recreated fragment as a topic view rather than a thread view.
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
                mBlockedPids = new HashSet<>(EventUtil.getBlockedPids(mEventID));
                mEventBrandingColor = EventUtil.getEventHeaderColor(mEventID);
            }
            if (args.containsKey("topic_serialized")) {
                mTopic.deserialize(args.getString("topic_serialized"));
                if (!mTopic.getSuggestedMeetupThreadID().isEmpty()) {
                    loadInteractionsForNormalTopicSuggestedMeetup();
                }
            }
            if (args.containsKey("thread_serialized")) {
                mThread = new TopicMessage();
                mThread.deserialize(args.getString("thread_serialized"));
                // A thread with an empty body is not put into the message list, though mThread is
                // still set.
                if (!mThread.getBody().isEmpty()) {
                    mMessages.add(mThread);
                    wrapMessages(mMessages.get());
                }
                // Job opening interactions depend on both topic and thread, so they are loaded
                // only after mThread is deserialized.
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

            // A null saved state marks a fresh open rather than a recreation after a configuration
            // change or process restore.
            boolean isInitialLoad = savedInstanceState == null;
            ScrollType scrollType = ScrollType.BOTTOM;
            mLoadMoreType = LoadMoreType.LoadMoreFromTop;

            // A message ID to scroll to takes priority over every first-visit rule, and in that
            // case none of the first-visit flags are cleared.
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
                    // Cleared only once the initial batch has completed; before that the
                    // first-visit check is skipped and the flag stays set, so the top-first view
                    // is still shown on a later visit with full data.
                    EventUtil.setIsCheckingNormalTopicForFirstTime(mTopic.getID(), false);

                    // Topics showing the participation popup, and the career tips tab, keep the
                    // default bottom scroll with load-more from the top even on the first visit.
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

            // The list order follows the load direction: loading more from the bottom means
            // messages are kept ascending, so the top of the list holds the oldest message and
            // scrolling to TOP shows the start of the thread or topic.
            mMessages.setIsAscendant(mLoadMoreType == LoadMoreType.LoadMoreFromBottom);
            // Runs after all scroll and load flags are set, because the first reload positions the
            // list using scrollType; a restored fragment (savedInstanceState not null) passes
            // false so the initial-load behaviour is not repeated.
            reloadMessages(scrollType, isInitialLoad);
            getAttendeeList();
            loadEmojis();
            if (mTopic.getIsSessionQA()) {
                getSessionSpeakerPidsList();
            }
            if (mTopic.getIsNormal()) {
                // Fires the meetup suggestion banner after 20,000 ms (20 seconds); the timer is
                // only created for normal topics, so mTimer stays null elsewhere.
                mTimer = new TimerWithPauseAndResume(getActivity(), 20_000L, this::showTopicMeetupSuggestionExpandedBanner);
                checkIfShouldShowGetMoreRsvpSheet();
            }
            // Read after the first reloadMessages call, so that call runs while mMyPid is still
            // empty.
            mMyPid = AttendeeDAO.getInstance().getMyPid(mEventID);
            getForceInvisibleInfo();

            checkProcessingVideosStatusInBackground();
            checkCommunityPollLimit();
            if (isInJobOpeningThread()) {
                getWhetherHasPostedJobCandidateInfo();
            }
        }
    }

    private void getWhetherHasPostedJobCandidateInfo() {
        // Runs the DB query off the main thread; mHasPostedJobCandidateInfo keeps its default of
        // true until the query finishes, and the write is not synchronized with main-thread reads.
        new Thread(() -> {
            List<TopicMessage> myCandidateMessages = TopicMessageDAO.getInstance().selectMyTopicMessagesWithParentIDAndSpecialType(mTopic.getID(), "job_candidate");
            mHasPostedJobCandidateInfo = !myCandidateMessages.isEmpty();
        }).start();
    }

    /**
     * Check the status of videos uploaded to Kaltura and delete the messages whose upload has failed
     */
    private void checkProcessingVideosStatusInBackground() {
        new Thread(() -> {
            // Messages are selected by thread ID when a thread is open, otherwise by topic ID.
            String threadOrTopicID = mThread != null ? mThread.getID() : mTopic.getID();
            List<TopicMessage> processingVideoMessages = TopicMessageDAO.getInstance()
                    .selectProcessingVideos(threadOrTopicID);
            if (processingVideoMessages.isEmpty()) {
                return;
            }

            List<String> videoEntryIDs = new ArrayList<>();
            Map<String, TopicMessage> videoEntryIDToTopicMessageMap = new HashMap<>();
            for (TopicMessage message : processingVideoMessages) {
                // Messages with no video entry ID cannot be checked, so they are skipped and stay
                // as they are.
                if (message.getKalturaVideoEntryID().isEmpty()) {
                    continue;
                }

                videoEntryIDs.add(message.getKalturaVideoEntryID());
                videoEntryIDToTopicMessageMap.put(message.getKalturaVideoEntryID(), message);
            }

            // No network call is made when no message has an entry ID.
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
                        for (String videoEntryID : statusMap.keySet()) {
                            String status = ParsingUtil.safeGetStr(statusMap, videoEntryID, "");
                            // Only an "error" status leads to deletion; any other status, or a
                            // missing one, leaves the message in place.
                            if (!status.equals("error")) {
                                continue;
                            }
                            TopicMessage topicMessage = videoEntryIDToTopicMessageMap.get(videoEntryID);
                            if (topicMessage == null) {
                                continue;
                            }
                            // The callback may arrive after the fragment is detached; in that case
                            // the message is not deleted.
                            Activity activity = getActivity();
                            if (activity == null) {
                                continue;
                            }
                            // Deletion touches the list and the adapter, so it is posted to the UI
                            // thread.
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
        // Cleared first so notes removed since the last load no longer show an icon.
        mMessageIdsOfNotes.clear();

        List<Note> allNotes;
        if (mThread != null) {
            allNotes = NoteDatabase.Companion.getInstance().noteDAO().getNotesForThreadSynchronously(mThread.getID());
        } else {
            allNotes = NoteDatabase.Companion.getInstance().noteDAO().getNotesForTopicSynchronously(mTopic.getID());
        }

        // A note on a sub-message is keyed by the sub-message ID, otherwise by the message ID, so
        // one note per key is kept and a later note with the same key replaces an earlier one.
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
        // Posting stats only matter for normal topics; for other topics the fields keep their
        // previous values.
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
            // Puts the results into the existing interactions map by message ID, replacing any
            // entry already there; entries are never removed here.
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
        // Only the exact string "yes" turns on force-invisible; a missing key or any other value
        // leaves it false.
        mIsForceInvisible = "yes".equals(
                JSONUtil.mapFromJson(record._eventBasicInfo).get("force_invisible"));
    }

    /**
     * Get the list of speakers of the session in the Session Q&A
     */
    private void getSessionSpeakerPidsList() {
        // The speaker list is taken from the first Q&A question only, on the assumption that every
        // question in the topic belongs to the same session.
        for (TopicMessage message : mMessages.get()) {
            if (message.getIsSessionQAQuestion()) {
                Session session = SessionsDAO.getInstance().get(message.getSessionQASpecialInfo().getSessionID());
                if (session != null) {
                    mSessionQASpeakerPidsList = session.getSpeakerPIDs();
                }
                // Stops after the first question even when its session is not found, so
                // mSessionQASpeakerPidsList then stays null.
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
                // The fragment may already be detached when the thread starts, in which case
                // loading is skipped.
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
        // mEmojis is only replaced on the UI thread, so the adapter never sees it change while
        // binding.
        activity.runOnUiThread(() -> {
            mEmojis = emojis;
            reloadThreadItemUI();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement Handler leaves any listener set earlier
        // unchanged.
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
        // Without an activity there is no fragment manager to register on, so neither listener is
        // set up.
        if (getActivity() == null) {
            return;
        }

        // 1. message sent from the send message sheet
        getParentFragmentManager().setFragmentResultListener("SendMessageBottomSheetFragment", this.getViewLifecycleOwner(), (requestKey, result) -> {
            // The size before create is the index at which the new message is inserted into the
            // adapter items.
            int startingIndex = mMessages.get().size();
            TopicMessage newMsg = mMessages.create(result.getString("message"), new ArrayList<>(), mTopic, mThread, "");
            // The message is shown locally before the server post, so it appears without waiting
            // for the network.
            updateAdapterItemsListWithNewMsg(startingIndex, newMsg);
            reloadAdapter();
            postMsgToServer(newMsg);
        });
        // 2. response to the topic participation sheet
        getActivity().getSupportFragmentManager().setFragmentResultListener("TopicParticipationBottomSheetFragment", this.getViewLifecycleOwner(), (requestKey, result) -> {
            boolean hasResponded = result.getBoolean("result_has_responded", false);
            // The parent is told about the change so that other views of this topic stay
            // consistent.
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
            // Registration is skipped when there is no context; the receiver then never fires for
            // this fragment.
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
        // Receivers are registered before initData so broadcasts sent during the first load are
        // not missed.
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

    private void setUpObserver() {
        // The job post meetup sheet is only offered inside job opening threads.
        if (!isInJobOpeningThread()) {
            return;
        }
        // Observing with the fragment as owner stops updates once it is destroyed.
        LiveDataBroadcaster.INSTANCE.getBroadcastLiveDataLiveData().observe(this, (broadcastData) -> {
            if (broadcastData.getType() == LiveDataBroadcaster.BroadcastType.ShouldDisplayJobPostMeetupSheet) {
                displayJobPostMeetupSheet();
                // Resets the shared live data after handling, so the sheet is not shown again when
                // the observer re-subscribes and the old value is replayed.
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
        // Committed allowing state loss so the sheet can still be added after onSaveInstanceState;
        // if state is then restored, the sheet may not come back.
        getChildFragmentManager().beginTransaction().add(sheet, "IxsarenBottomSheet_job_post_meetup").commitAllowingStateLoss();
        Tracking.GATrackWithoutCategory("job_opening_create_meetup_view", mEventID);

    }
}
