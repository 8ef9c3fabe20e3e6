package com.ixsaren.bulletin_board.fragments;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import java.util.ArrayList;
import java.util.List;

public class TopicMessagesViewFragment extends Fragment
        implements TopicUIFragment,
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
        EbbPollsBottomSheet.EbbPollBottomSheetHandler, IxsarenBottomSheet.IxsarenBottomSheetHandler {
    //region Data
    /**
     * A type of the load more action.
     */
    public enum LoadMoreType {
        //region Enum
        LoadMoreFromTop,
        LoadMoreFromBottom
        //endregion
    }
    //endregion

    //region UI
    private View mRoot, mProgressBar, mViewUnreadMessageBot, mViewUnreadMessageTop, mSelectImage,
            mEmptyView, mSendBtn, mEmptyStateCareerTips, mCenteredProgressBar, mLlCondensedBanner,
            mFollowingBtn, mInviteBtn, mShareBtn, mMeetupBtn, mPollsBtn,
            mInputBox,mRlSendMessage,mLlChevron, mBottomPollsBtn;
    @Nullable private View mBtnCloseReplyingTo;
    private LinearLayout mLlRsvpBanner;
    private TextView mEmptyMsgTxt, mViewUnreadMessageBotText,
            mTvExpandedBannerMessage, mTvExpandedBannerHide, mTvExpandedBannerGoingNum,
            mTvExpandedBannerViewOrCreate, mFollowingBtnText, mInviteBtnText, mShareBtnText,
            mMeetupBtnText, mPollsBtnText;
    @Nullable private TextView mTvReplyingTo;
    private ProgressBar mFollowingBtnProgessBar;
    private View mInteractionBtnComponent;
    private EditText mInput;
    private RecyclerView mMessageList;
    private IxsarenNotificationBadge mBottomPollsBadge;
    private ShimmerRecyclerView mMessageListPlaceHolder;
    private ScrollView mSvEmptyState;
    private IxsarenButton mInteractionBtn;
    @Nullable private View mComponentReplyingTo, mComponentQuickMessage;
    @Nullable private ImageView mBtnQuickMessageClose;
    @Nullable private IxsarenButton mBtnQuickMessageArrived, mBtnQuickMessageOmw;

    private View mSuggestMeetupExpandedBanner, mIvExpandedBannerFire, mLlExpandedBannerGoing;
    private LinearLayout mLlExpandedBannerGoingPics;
    private LinearLayoutManager mLayoutManager;
    //endregion


    //region Params
    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    /**
     * The thread whose messages are shown, if any.
     */
    @Nullable private TopicMessage mThread = null;
    @NonNull private Interactions mInteractions = new Interactions();

    @NonNull private Attendees mAttendees = new Attendees();

    /**
     * A type of load more.
     * By default, load from top
     */
    @NonNull private LoadMoreType mLoadMoreType = LoadMoreType.LoadMoreFromTop;
    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();
    @NonNull private String mMsgIDForAutoScrolling = "";
    private boolean mDefaultScrollToTop = false;
    @NonNull private android.os.Handler mRefreshHangoutDetailHandler = new android.os.Handler();
    private boolean mShouldDisableMeetupHeaderClickAction = false;

    @Nullable private MessageListAdapter mAdapter;
    //endregion
    private int mBottomItemOffset, mBottomItemPos;
    private boolean isChatButtonCollapsed = false;
    
    private void showCommunityCoachmark() {
        if (getActivity() == null) {
            return;
        }

        // These topic kinds never show the community coachmark.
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
        // The coachmark is shown at most once; the flag is set before showing so a second call
        // does not show it again.
        if (EventUtil.getHaveSeenCommunityCoachmark()) {
            return;
        }
        EventUtil.setHaveSeenCommunityCoachmark(true);
        new CommunityCoachmarkBottomSheet().show(getActivity().getSupportFragmentManager(), "CommunityCoachmarkBottomSheet");
    }

    /**
     * Returns the Agora channel ID of the thread's virtual meetup,
     * or an empty string when there is no thread.
     */
    @NonNull
    private String getAgoraMeetupChannelID() {
        // Returns an empty string rather than null when there is no thread.
        if (mThread == null) {
            return "";
        }
        return mThread.getHangoutSpecialInfo().getVirtualMeetupAgoraChannelID();
    }

    //region Fragment lifecycle
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_chat_thread, container, false);
        initUI(root);
        restoreDraftMessage();
        // True means the fragment is being recreated from saved state, not opened fresh.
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
        // Stops the once-a-second hangout refresh while the fragment is not started; onStart
        // restarts it.
        mRefreshHangoutDetailHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the emoji reaction popup only when a visible fragment is being hidden, so it does
        // not stay over a page the user left.
        if (this.isVisible() && !isVisibleToUser) {
            hideEmojiReactionPopupWindow();
        }
    }
    //endregion

    //region UI Init & Refresh
    private void startHangoutDetailsRefreshHandler() {
        if (mThread != null && mThread.getIsHangout()) {
            // Clears any earlier refresh runnable first; onStart calls this on every start, and
            // without the clear each start would add one more 1000 ms loop.
            mRefreshHangoutDetailHandler.removeCallbacksAndMessages(null);
            mRefreshHangoutDetailHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null &&
                            mItems.size() > 0 &&
                            mItems.get(0).getType() == MessageListAdapterItem.Type.MSG_HANGOUT_DETAILS) {
                        // Refreshes the last adapter position (mItems.size() - 1) only when the
                        // first item is the hangout details row, so a list holding anything else
                        // is left alone.
                        mAdapter.notifyItemChanged(mItems.size() - 1);
                    }
                    // Reposts itself every 1000 ms, so the refresh loop runs until onStop clears
                    // the handler or the start method is called again.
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


        // Hangout threads run without item animations; the list is refreshed every second for
        // them, and animations would replay on each refresh.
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
        if (mThread != null && mThread.getIsHangout()) {
            // Counts the users in the thread's "going" interaction, falling back to empty
            // containers so a thread or topic with no interactions yet counts as 0.
            int going = ParsingUtil.safeGet(ParsingUtil.safeGet(
                    mInteractions.get(),
                    mThread.getID(),
                    new TopicMessageInteractions())
                    .getNamedInteractions().get("going"),
                    new NamedInteraction())
                    .getUsersList().size();

            String capacity = mThread.getHangoutSpecialInfo().getCapacity();
            // An empty capacity or "-1" means no limit from the meetup itself; otherwise the
            // button is enabled only while fewer users are going than the capacity, e.g. capacity
            // "10" with 9 going stays enabled, with 10 it is disabled.
            if (!capacity.isEmpty() && !capacity.equals("-1")) {
                mInteractionBtn.setIsEnabled(going < ParsingUtil.stringToInt(capacity));
            } else if (mThread.getHangoutSpecialInfo().getVirtualMeetupServiceType().equals("agora")) {
                // With no set capacity, an Agora virtual meetup still allows at most 20 going
                // users; any other service type leaves the button's enabled state unchanged.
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

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, final int count) {
                validateSendBtn();
                // Mention handling is posted so it runs after the edit is applied; start + count
                // is the cursor position just after the inserted text.
                root.findViewById(R.id.root).post(() -> handleMentions(start + count));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View view) {
                // The global layout listener is tied to attachment so it is removed whenever the
                // root leaves the window and is not kept past the view's life.
                view.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
            }
            @Override
            public void onViewDetachedFromWindow(@NonNull View view) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeObserver);
            }
        });

        mInput.setOnTouchListener((v, event) -> {
            // With the reversed layout, child 0 and the first visible position are the bottom of
            // the list.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mMessageList.getLayoutManager());
            View child = mMessageList.getChildAt(0);
            if (child != null && layoutManager != null) {
                Rect rect = new Rect();
                child.getGlobalVisibleRect(rect);
                mBottomItemPos = layoutManager.findFirstVisibleItemPosition();
                // Stores how far the first visible child is clipped, as a negative offset; e.g. a
                // 200 px child with 150 px visible gives -50, so the list position can be restored
                // after the keyboard resizes it.
                mBottomItemOffset = (child.getHeight() - (rect.bottom - rect.top)) * -1;
            }
            // Returns false so the touch still reaches the EditText for focus and cursor handling.
            return false;
        });

        // Posted so the keyboard is hidden after the view is laid out, leaving the screen opening
        // with the keyboard closed.
        mInput.post(() -> KeyboardUtil.hideKeyboard(getActivity()));

        // Hide the replying-to component initially.
        toggleReplyingToComponent(null);
        // mBtnCloseReplyingTo is nullable but is dereferenced here, so the layout must contain
        // R.id.btn_close.
        mBtnCloseReplyingTo.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(getActivity());
            unCollapseChatBarButtons();
            toggleReplyingToComponent(null);
        });

        validateSendBtn();

        mSelectImage.setOnClickListener(v-> openMediaChooser(10));
        mPollsBtn.setOnClickListener(v -> {
            onPollsBtnClicked();
        });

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
        // The adapter is built only with a context; the calls after this block assume it was
        // built.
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
        // Passes the flag set before the view was created on to the adapter.
        mAdapter.setShouldDisableMeetupHeaderClickAction(mShouldDisableMeetupHeaderClickAction);
        if (EventUtil.isInPersonEvent(mEventID)) {
            mAdapter.setEventType(MessageListAdapter.EventType.InPerson);
        } else if (EventUtil.isVirtualEvent(mEventID)) {
            mAdapter.setEventType(MessageListAdapter.EventType.Virtual);
        } else if (EventUtil.isHybridEvent(mEventID)) {
            mAdapter.setEventType(MessageListAdapter.EventType.Hybrid);
        }

        mLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout stacked from the end makes position 0 the newest message at the bottom,
        // and higher positions go up toward older ones.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mMessageList.setLayoutManager(mLayoutManager);
        mMessageList.setAdapter(mAdapter);
        mMessageListPlaceHolder.showShimmerAdapter();

        mMessageList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a real scroll hides the keyboard, restores the chat bar and may load more;
                // a zero-delta call, as after a layout pass, only updates the condensed header.
                if (dx != 0 || dy != 0) {
                    KeyboardUtil.hideKeyboard(getActivity());
                    unCollapseChatBarButtons();
                    if (mLayoutManager == null) {
                        return;
                    }
                    if (mLoadMoreType == LoadMoreType.LoadMoreFromTop &&
                            mLayoutManager.findLastVisibleItemPosition() >= mItems.size() - 5) {
                        loadMore();
                    } else if (mLoadMoreType == LoadMoreType.LoadMoreFromBottom &&
                            mLayoutManager.findFirstVisibleItemPosition() <= 5) {
                        loadMore();
                    }
                    toggleCondensedHeaderVisibility();
                } else {
                    toggleCondensedHeaderVisibility();
                }
            }
        });

        mMessageList.setOnTouchListener((v, event) -> {
            hideEmojiReactionPopupWindow();
            return false;
        });

        mViewUnreadMessageBot.setVisibility(View.GONE);
        mViewUnreadMessageBot.setOnClickListener(v -> scrollToBottom(true));

        mViewUnreadMessageTop.setVisibility(View.GONE);
        mViewUnreadMessageTop.setOnClickListener(v -> scrollToTopUnread());

        // Scrolling to the top happens only when no message was asked for; a requested message ID
        // takes precedence.
        if (mDefaultScrollToTop && mMsgIDForAutoScrolling.isEmpty()) {
            scrollToTopNow();
            scrollToTop();
        }

        initCondensedHeaderUI();
        initMeetupSuggestionExpandedBannerUI();
        initQuickMessageSectionUI();
        handlePollsRedDotAndTooltip();
        refreshUI();
        if (mShouldDisableMeetupHeaderClickAction) {
            // When meetup header clicks are disabled, the interaction button row is hidden as
            // well.
            mInteractionBtnComponent.setVisibility(View.GONE);
        }
    }

    private void unCollapseChatBarButtons() {
        // Returns early if the view is not created yet, since scroll and click callbacks may call
        // this before initUI has run.
        if (mLlChevron == null || mBottomPollsBtn == null || mSelectImage == null) {
            return;
        }
        mLlChevron.setVisibility(View.GONE);
        // The bottom polls button shows only when hasAppbar() is true.
        if (hasAppbar()) {
            mBottomPollsBtn.setVisibility(View.VISIBLE);
        } else {
            mBottomPollsBtn.setVisibility(View.GONE);
        }
        mSelectImage.setVisibility(View.VISIBLE);
        isChatButtonCollapsed = false;
    }
}
