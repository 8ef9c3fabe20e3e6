package com.ixsaren.bulletin_board.fragments;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TimerWithPauseAndResume;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicMessagesViewFragment
        extends Fragment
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
        EbbPollsBottomSheet.EbbPollBottomSheetHandler,
        IxsarenBottomSheet.IxsarenBottomSheetHandler{

    private View mLlChevron;
    private View mLlCondensedBanner;
    private View mFollowingBtn;
    private View mInviteBtn;
    private View mMeetupBtn;
    private View mPollsBtn;
    private View mShareBtn;
    private View mBottomPollsBtn;
    private View mSelectImage;
    private TextView mFollowingBtnText;
    private TextView mInviteBtnText;
    private TextView mMeetupBtnText;
    @Nullable private View mComponentQuickMessage;
    @Nullable private ImageView mBtnQuickMessageClose;
    @Nullable private IxsarenButton mBtnQuickMessageArrived;
    @Nullable private IxsarenButton mBtnQuickMessageOmw;
    private View mSuggestMeetupExpandedBanner;
    private View mIvExpandedBannerFire;
    private TextView mTvExpandedBannerMessage;
    private TextView mTvExpandedBannerViewOrCreate;
    private TextView mTvExpandedBannerHide;
    @Nullable private View mBtnCloseReplyingTo;
    @Nullable private View mComponentReplyingTo;
    @Nullable private TextView mTvReplyingTo;
    private View mLlExpandedBannerGoing;
    private LinearLayout mLlExpandedBannerGoingPics;
    private TextView mTvExpandedBannerGoingNum;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mMessageList;

    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null;
    @NonNull private Interactions mInteractions = new Interactions();
    @NonNull private Attendees mAttendees = new Attendees();
    @NonNull private String mMyPid = "";
    private boolean mHaveIPosted = false;
    @NonNull private String mEventBrandingColor = "";
    @Nullable private TimerWithPauseAndResume mTimer = null;
    private boolean mShowingExpandedBanner = false;
    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();
    @Nullable private TopicMessage mReplyingToTopicMessage = null;
    @NonNull private android.os.Handler videoUploadProgressHandler = new android.os.Handler(Looper.getMainLooper());
    private boolean isChatButtonCollapsed = false;

    /**
     * this function can collapse all chat buttons in the chat bar
     */
    private void collapseChatBarButtonsIfAppropriate() {
        // This does nothing until the views are bound.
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

    private void toggleReplyingToComponent(@Nullable TopicMessage message) {
        if(mComponentReplyingTo == null || mTvReplyingTo == null || mBtnCloseReplyingTo == null) return;
        if(message == null) {
            mComponentReplyingTo.setVisibility(View.GONE);
            mReplyingToTopicMessage = null;
        } else {
            mComponentReplyingTo.setVisibility(View.VISIBLE);
            mReplyingToTopicMessage = message;
            String mentionName = message.getAuthorName();
            // Replying to one's own message shows the localised "yourself" string instead of the
            // author name, and that string is what gets coloured.
            if(message.getIsMyself()){mentionName = getString(R.string.ebb_messaging_yourself);}
            String unColoredString = getString(R.string.generic_replying_to, mentionName);
            SpannableString coloredStr = new SpannableString(unColoredString);
            // indexOf finds the first occurrence of the name, so if the surrounding template text
            // contains the same characters earlier, the colouring starts there; an index of -1
            // would make setSpan throw. The span runs to the end of the string, so any text after
            // the name is coloured too.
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
        // Pending upload-progress callbacks are dropped before teardown so none run against a
        // destroyed fragment.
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
        // Each lookup falls back to an empty object, so a missing thread entry or a missing
        // "going" interaction yields an empty users list and a count of 0, never null.
        NamedInteraction goingInteraction = ParsingUtil.safeGet((NamedInteraction) ParsingUtil.safeGet(mInteractions.get(),
                mTopic.getSuggestedMeetupThreadID(),
                new TopicMessageInteractions()).getNamedInteractions().get("going"), new NamedInteraction());
        // The count shown comes from the going list filtered against known attendees, while the
        // preview row below is built from the unfiltered users list, so the two can differ.
        int numOfAttendees = MessageListAdapter.getFilteredGoingList(mAttendees.getMap(),
                goingInteraction.getUsersList()).size();
        // Views are touched only on the UI thread, and the context is checked again because the
        // fragment may detach before the posted block runs.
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
            // Only the exact value "virtual" selects the virtual title; a missing hangout_type
            // falls back to "" and gets the normal title.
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

    private void hideExpandedBanner() {
        if (mSuggestMeetupExpandedBanner == null ||
                mLlCondensedBanner == null) {
            return;
        }
        mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
        mLlCondensedBanner.setVisibility(View.VISIBLE);
        mShowingExpandedBanner = false;
    }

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

    private void initMeetupSuggestionExpandedBannerUI() {
        if (mTvExpandedBannerViewOrCreate == null) {
            return;
        }

        mTvExpandedBannerViewOrCreate.setOnClickListener(view -> {
            onTopicHeaderMeetupBtnClicked();
            hideExpandedBanner();
        });

        // The flag set depends on whether a suggestion exists when Hide is tapped, so dismissing
        // the create prompt does not also hide a later join prompt.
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
     * Normal topics, default topics with an appbar, the career tips tab and hangout threads get
     * the top appbar; everything else returns early from the header setup.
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

    private void toggleCondensedHeaderVisibility() {
        if (mLlCondensedBanner == null ||
                mSuggestMeetupExpandedBanner == null ||
                mLayoutManager == null) {
            return;
        }

        // Two states lead here: a non-normal topic, or the list scrolled so the last item is
        // visible (findLastVisibleItemPosition reaches mItems.size() - 1). With an empty list,
        // size() - 1 is -1, so any position including -1 (nothing visible) counts as "at the end".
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
                // No appbar branch applies, so both banners are hidden and the expanded-banner
                // timer is stopped rather than reset, leaving its elapsed time in place.
                mLlCondensedBanner.setVisibility(View.GONE);
                mSuggestMeetupExpandedBanner.setVisibility(View.GONE);
                if (mTimer != null) {
                    mTimer.stop();
                }
            }
        } else {
            // A normal topic scrolled away from the end keeps whichever banner was already
            // showing; the timer is only restarted while the condensed bar is shown, so an open
            // expanded banner is not re-triggered by it.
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

        if (mMessageList != null) {
            ViewGroup.LayoutParams newLayoutParam = mMessageList.getLayoutParams();
            if (newLayoutParam == null) return;
            // The cast assumes mMessageList sits inside a RelativeLayout; any other parent layout
            // makes this throw ClassCastException.
            RelativeLayout.LayoutParams newRelativeParam = (RelativeLayout.LayoutParams) newLayoutParam;
            // addRule replaces the BELOW anchor each time this runs, so the list follows whichever
            // banner is current for this topic kind.
            if (mTopic.getIsDefaultTopicWithAppbar()) {
                newRelativeParam.addRule(RelativeLayout.BELOW, R.id.llCondensedBanner);
            } else {
                newRelativeParam.addRule(RelativeLayout.BELOW, R.id.ll_rsvp_banner);
            }
        }
    }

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
        // An empty or unparsable branding colour falls back to the default blue; Color.parseColor
        // throws IllegalArgumentException on bad input.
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

            // The "suggest meetup" button needs no suggestion yet, an active topic, and me having
            // posted or followed. With no suggestion and those conditions unmet, the button is
            // hidden. With an existing suggestion, it always shows as "meetup".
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

            NamedInteraction goingInteraction = ParsingUtil.safeGet((NamedInteraction) ParsingUtil.safeGet(mInteractions.get(),
                    mThread.getID(),
                    new TopicMessageInteractions()).getNamedInteractions().get("going"), new NamedInteraction());

            HangoutSpecialInfo hangoutSpecialInfo = mThread.getHangoutSpecialInfo();

            // currentTime, startTs and dateDuration are computed but not read in the shown code.
            long currentTime = System.currentTimeMillis();
            long startTs = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs());
            long dateDuration = ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());

            // Order matters here: a joined user always gets "un-RSVP" even for virtual meetups.
            // Only unjoined users see "join" for an upcoming or ongoing virtual meetup, and "RSVP"
            // otherwise.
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
    void dismissQuickMessageSection(){
        if(mComponentQuickMessage == null || mThread == null) return;
        mComponentQuickMessage.setVisibility(View.GONE);
        // The dismissal is stored per thread ID, so it persists for that meetup thread only.
        EventUtil.setHaveDismissedMeetupQuickMessageSection(mThread.getID(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping (not resetting) on pause keeps the elapsed time, and onResume decides again
        // whether to start or reset the timer.
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startOrStopTopicMeetupSuggestionExpandedBannerTimerIfAppropriate();
    }

}
