package com.ixsaren.bulletin_board.fragments;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.skydoves.balloon.ArrowOrientation;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.CalendarChoiceActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity;
import com.ixsaren.bulletin_board.activities.InviteSpeakersActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.containers.Messages;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.tasks.EbbPollsTask;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.ExhibitorDetailActivity;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ToolTipUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import service.ImageSharingCoachmarkService;

public class TopicMessagesViewFragment extends Fragment implements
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
    @NonNull
    private Topic mTopic = new Topic();
    @NonNull
    private String mEventID = "";
    @Nullable
    private TopicMessage mThread = null;                // Could be null if viewing topic mode
    @NonNull
    private Messages mMessages = new Messages();// List<Message> currently being displayed
    @NonNull
    private Interactions mInteractions = new Interactions(); // Interaction's of mMessages
    @NonNull
    private Attendees mAttendees = new Attendees();
    private Set<String> mPidsWhoHavePosted = new HashSet<>(); //Used for checking the active status of the thread
    private int mNumNonSpecialMessagesInTopic = 0; // Used for checking the active status
    private IxsarenNotificationBadge mBottomPollsBadge;
    private View mBottomPollsBtn;
    private ContentShareReceiver mContentShareReceiver;
    private List<TopicMessage> communityPolls = new ArrayList<>();
    private int unansweredPollsCount = 0;
    private int eventPollCount = 0, userPollCount = 0;
    // mIsForceInvisible: Flag to indicate whether the bulletin board is set to invisible
    private boolean mIsForceInvisible = false;
    private boolean mShowRSVPList = false;
    private boolean mShowInvitePeopleActivity = false;

    @Nullable
    private SendMessageBottomSheet.SendMessageSheetType mSendMessageSheetType = null;
    private boolean mShouldShowPollPrompt = false;
    @NonNull
    private String mFocusedPollID = "";
    private boolean showTopicParticipationPopup(boolean isRefresh) {
        if (getActivity() == null || !mTopic.shouldShowParticipationPopup() || isRefresh){
            return false;
        }
        TopicParticipationBottomSheet sheet = TopicParticipationBottomSheet.Companion.build(mEventID, mTopic);
        getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "TopicParticipationBottomSheet").commitAllowingStateLoss();
        return true;
    }
    private boolean showFullPollFlowOnEntry(boolean isRefresh) {
        if (getActivity() == null || mFocusedPollID.isEmpty() || isRefresh){
            return false;
        }
        // Scroll before opening the sheet so the newest messages, where polls are appended, are in
        // view behind it.
        scrollToBottom(false);
        EbbPollsBottomSheet sheet = EbbPollsBottomSheet.Companion.build(mEventID, mTopic.getID(), eventPollCount, userPollCount, mFocusedPollID, mTopic.getTitle());
        getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "EbbPollsBottomSheet").commitAllowingStateLoss();
        Bundle arguments = getArguments();
        // The focused poll is cleared only when arguments exist, and the key is dropped from them
        // too, so a recreated fragment that re-reads its arguments does not open the same poll
        // again.
        if (arguments != null){
            mFocusedPollID = "";
            arguments.remove("focused_poll_id");
        }
        return true;
    }

    private boolean showPollPrompt(boolean isRefresh) {
        if (getActivity() == null || !mShouldShowPollPrompt || isRefresh){
            return false;
        }
        TopicCreatedPollBottomSheet sheet = TopicCreatedPollBottomSheet.Companion.build(mEventID, mTopic.getID(), mTopic.getTitle());
        getActivity().getSupportFragmentManager().beginTransaction().add(sheet, "TopicCreatedPollBottomSheet").commitAllowingStateLoss();
        return true;
    }

    private boolean showMeetupReminderPopups(boolean isRefresh) {
        if (getActivity() == null || mThread == null){
            return false;
        }
        String threadID = mThread.getID();
        // Seconds since the epoch, to compare with the meetup's date timestamp, which is parsed as
        // seconds.
        long now = System.currentTimeMillis() / 1000;
        long meetupStartTimestamp = ParsingUtil.stringToLong(mThread.getHangoutSpecialInfo().getDateTs());

        // Don't display any popups/prompts when it's after the meetup start time
        if (now > meetupStartTimestamp){
            return false;
        }

        // Get number of users who have RSVP'ed for this meetup
        TopicMessageInteractions threadHangoutMessageInteractions = ParsingUtil.safeGet(mInteractions.get(), threadID, new TopicMessageInteractions());
        NamedInteraction goingInteractions = ParsingUtil.safeGet(threadHangoutMessageInteractions.getNamedInteractions().get("going"), new NamedInteraction());

        // Only one popup is shown per call, and this order sets its priority: RSVP list, then the
        // send-message sheet, then the invite page, then the one-time creator prompt.
        if (mShowRSVPList){
            showRSVPsListPopup(goingInteractions);
        } else if (mSendMessageSheetType != null && !isRefresh){
            // The difference is always positive here, because a start time already passed returned
            // earlier.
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
                // Recording that the sheet was shown keeps the creator prompt to once per event
                // and thread.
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
        // Integer division truncates, so the largest whole unit wins: 90061 seconds gives 1501
        // minutes, 25 hours and 1 day, which shows "1 day".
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
            // Under a minute, the raw seconds are shown; a zero difference cannot reach here
            // because equal times still pass the start check and give 0 seconds.
            timeStr = getResources().getQuantityString(R.plurals.home_networkTable_second, (int) timeUntilStart, (int) timeUntilStart);
        }
        SendMessageBottomSheet sendMessageBottomSheet = SendMessageBottomSheet.Companion.build(mSendMessageSheetType, timeStr);
        sendMessageBottomSheet.show(getActivity().getSupportFragmentManager(), "SendMessageBottomSheet");
    }

    private void showInvitePeoplePage(String threadID) {
        if (getContext() == null){
            return;
        }
        // Uses the thread and topic lookup of Interactions, unlike the RSVP path, which reads by
        // thread ID alone.
        Map<String, NamedInteraction> goingAndInvitedInteractions = mInteractions.get(threadID, mTopic.getID()).getNamedInteractions();
        NamedInteraction invitedInteractions = ParsingUtil.safeGet(goingAndInvitedInteractions.get("invited"), new NamedInteraction());
        NamedInteraction goingInteractions = ParsingUtil.safeGet(goingAndInvitedInteractions.get("going"), new NamedInteraction());
        List<String> invitedPids = getGoingList(invitedInteractions.getUsersList());
        List<String> rsvpPids = getGoingList(goingInteractions.getUsersList());
        if(mTopic.getIsSpeakerMeetup()) {
            Intent intent = InviteSpeakersActivity.Companion.buildForMeetup(getContext(), mEventID, new ArrayList<>(), invitedPids, rsvpPids, true,true, true);
            // Both invite screens share request code 13, so the result handler cannot tell them
            // apart by code.
            startActivityForResult(intent, 13);
        }else{
            Intent intent = InvitePeopleActivity.build(getContext(), mEventID, new ArrayList<>(), invitedPids, rsvpPids, true,true);
            startActivityForResult(intent, 13);
        }
    }

    @Override public void onExhibitorClicked(@NonNull MessageListAdapterItem item) {
        if (getContext() == null){
            return;
        }
        ExhibPromoSpecialInfo info = item.getExhibPromoSpecialInfo();
        String eid = info.getExhibitorID();
        // Promotions without an exhibitor ID have no detail page to open.
        if (eid.isEmpty()) {
            return;
        }
        Intent intent = ExhibitorDetailActivity.Companion.build(getContext(), mEventID, eid, ExhibitorDetailActivity.DisplayType.Single);
        startActivity(intent);
    }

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
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state, at the cost of losing it if the activity is restored.
        getActivity().getSupportFragmentManager().beginTransaction().add(ebbPollsBottomSheet, "EbbPollsBottomSheet").commitAllowingStateLoss();
    }

    private void showPollsTooltip(){
        Context context = getContext();
        if (context == null){
            return;
        }
        mBottomPollsBtn.post(()->{
            ToolTipUtil.INSTANCE.showToolTip(context, getString(R.string.community_board_poll_tooltip), context.getColor(R.color.white), null, context.getColor(R.color.white), context.getColor(R.color.info_50), ArrowOrientation.TOP, null, mBottomPollsBtn, null);
        });
        // The tooltip is marked shown at once, not when the posted runnable runs, so it is not
        // offered again even if the view never displays it.
        EventUtil.setCommunityPollingHaveShownTooltip(mEventID, true);
    }


    /**
     * Get the unanswered poll count and set red dot on poll page entrance button if there is any.
     */
    private void togglePollBtnRedDotStatus(){
        // No polls in this topic or thread means no badge to compute, so the network call is
        // skipped.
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

    private void handleEbbPollInfoResponse(@NonNull Map<String, Object> response){
        // A missing or non-numeric count parses through the empty-string default; the value is
        // stored before the activity check so later UI refreshes can still use it.
        unansweredPollsCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "unanswered_count", ""));
        Activity activity = getActivity();
        if (activity == null){
            return;
        }
        // The task callback may arrive off the main thread, and the badge view must be touched on
        // the UI thread.
        activity.runOnUiThread(this::togglePollBtnRedDotUI);
    }

    private void togglePollBtnRedDotUI(){
        // The badge view may not exist yet, for example when no app bar is shown.
        if (mBottomPollsBadge == null){
            return;
        }
        // The count is decremented locally after answering, so it can drop below zero; any value
        // at or below zero hides the badge.
        if (unansweredPollsCount <= 0) {
            mBottomPollsBadge.setVisibility(View.GONE);
        } else {
            mBottomPollsBadge.setVisibility(View.VISIBLE);
            mBottomPollsBadge.setLabel(String.valueOf(unansweredPollsCount));
        }
    }

    private void handlePollsRedDotAndTooltip(){
        if (!hasAppbar()){
            return;
        }
        new Thread(()->{
            // Runs on a background thread because the DAO reads the database; polls are looked up
            // under the thread ID when a thread is open, otherwise under the topic.
            communityPolls = TopicMessageDAO.getInstance().selectTopicMessagesWithParentIDAndSpecialType(mThread != null ? mThread.getID() : mTopic.getID(), "ebb_poll");

            // Called from the worker thread; the task itself is asynchronous and results are moved
            // to the UI thread in handleEbbPollInfoResponse.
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

    private void checkCommunityPollLimit(){
        new Thread(()->{
            // Counts every poll in the event and the user's own, for the limits passed to the
            // polls sheet; until this thread finishes, the counts keep their previous values.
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
        // Request code 16 identifies the calendar choice result.
        startActivityForResult(intent, 16);
    }
    private void unSubForContentShareReceiver() {
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered
        // or was already removed, so any exception is ignored.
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

        // Career tips polls are matched against the system poll ID stored for the event of the
        // poll's original topic and tracked separately.
        if (data.getEbbPollOriginalTopic() != null && data.getEbbMessage().getEbbPollSpecialInfo().getPollID().equals(EventUtil.getCareerTipsSystemPollId(data.getEbbPollOriginalTopic().getEventID()))) {
            // It's career tips poll
            Tracking.GATrackWithoutCategory("career_tips_poll_view", mTopic.getEventID());
        }
    }

    @Override
    public void onPollDeleted(@NonNull List<String> topicMessageIdList, @NonNull List<String> threadMessageIdList) {
        // Topic-level copies are deleted with the topic ID as both parent and topic ID; thread
        // copies exist only in thread view.
        TopicMessageDAO.getInstance().delete(topicMessageIdList, mTopic.getID(), mTopic.getID());

        if (mThread != null){
            TopicMessageDAO.getInstance().delete(threadMessageIdList, mThread.getID(), mTopic.getID());
        }
        // Matches are collected first and removed afterwards, since removing while iterating
        // mMessages would break the iteration.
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
        // The counts drop by one per callback, however many message IDs were deleted, and are not
        // bounded at zero.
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
        // Topic interactions are refreshed only when the response carries an entry for this topic.
        Map<String, Object> topicInteractionMap = ParsingUtil.safeGetMap(interactionMap, mTopic.getID(), new HashMap<>());
        if (!topicInteractionMap.isEmpty()){
            mTopic.getTopicInteractions().deserializeRequest(mTopic.getID(), topicInteractionMap);
            mTopic.getTopicInteractions().save();
        }

        reloadAdapter();
        scrollToBottom(false);
        // Local counts track the new poll without waiting for checkCommunityPollLimit to recount.
        eventPollCount++;
        userPollCount++;
    }

    @Override
    public void onPollAnswered(@NonNull String pollPid, @NonNull Map<String, Object> dataMap) {
        List<Map<String,Object>> threadMsgMap = ParsingUtil.safeGetArrayMap(dataMap, "thread_messages", new ArrayList<>());
        List<Map<String,Object>> topicMsgMap = ParsingUtil.safeGetArrayMap(dataMap, "messages", new ArrayList<>());
        List<Map<String, Object>> msgArray;
        if (mThread != null){
            // safeGetArrayMap is given a non-null default, so these null checks only guard against
            // that call returning null.
            if (threadMsgMap == null){ return; }
            msgArray = threadMsgMap;
        } else {
            if (topicMsgMap == null){ return; }
            msgArray = topicMsgMap;
        }
        // Every new message uses the same insert index, the list size before the loop.
        int indexToInsert = mMessages.get().size();
        for (Map<String, Object> obj : msgArray){
            Map<String, Object> objSpMsg = ParsingUtil.safeGetMap(obj, "special_msg", new HashMap<>());
            // Each message keeps its own special type; messages without one get an empty type.
            String sType = ParsingUtil.safeGet(objSpMsg, "type", "");
            TopicMessage newMsg = mMessages.create(obj, mTopic, mThread, sType, true, true);
            String replyPid = ParsingUtil.safeGet(obj, "reply_msg_id", "");
            // A reply link is saved only when the server sends one.
            if (!replyPid.isEmpty()) {
                newMsg.setReplyMsgId(replyPid);
                newMsg.save();
            }
            updateAdapterItemsListWithNewMsg(indexToInsert, newMsg);
            incrNumComs(); //+1 to the number of message here
        }

        reloadAdapter();
        scrollToBottom(false);
        // Answering one poll lowers the unanswered count by one locally before the badge is
        // redrawn.
        unansweredPollsCount--;
        togglePollBtnRedDotUI();
    }

    private boolean isTopicActive(){
        // At least 8 non-special messages from at least 3 posters
        return (mNumNonSpecialMessagesInTopic >= 8 && mPidsWhoHavePosted.size() >= 3);
    }

    enum ScrollType {
        TOP,                  // Both Topic and Thread: Scroll to the oldest message
        BOTTOM,               // Both Topic and Thread: Scroll to the most recent message
        BOTTOM_SMOOTH,        // Both Topic and Thread: Scroll to the bottom position (the most recent message) using smooth scrolling
        SPECIFIC_MSG,         // Both Topic and Thread: Scroll to a specific message
        NONE,                 // Both Topic and Thread: Do not scroll. Remain at the same position.
    }
}
