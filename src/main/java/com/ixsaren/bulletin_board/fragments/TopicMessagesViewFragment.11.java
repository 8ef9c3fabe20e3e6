package com.ixsaren.bulletin_board.fragments;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity;
import com.ixsaren.bulletin_board.activities.InvitePeopleActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicInteractions;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicSuggestedMeetupSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.emojis.activities.SearchEmojiActivity;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.LocalDateTime;

import retrofit2.Call;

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

    private EditText mInput;
    private View mProgressBar;
    private ProgressBar mFollowingBtnProgessBar;

    @NonNull private String mEventID = "";
    @NonNull private Topic mTopic = new Topic();
    @Nullable private TopicMessage mThread = null;
    @NonNull private Interactions mInteractions = new Interactions();
    @Nullable private Topic mHangoutTopic = null;
    private boolean mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();
    private AtomicBoolean localVideoSaveFinished = new AtomicBoolean(false);
    @Nullable private Handler mHandler;
    private boolean mHasPostedJobCandidateInfo = true;
    private boolean mShouldJoinMeeting = false;

    // Removes the message's list item, and the title item above it if that title no longer heads any message.
    private void removeMessage(TopicMessage message) {
        for (int i = 0; i < mItems.size(); i++) {
            TopicMessage itemMsg = mItems.get(i).getEbbMessage();
            if (itemMsg != null && itemMsg.getID()
                    .equals(message.getID())) {
                // After this removal the item that followed the message sits at index i, so the
                // checks below look at the neighbours the message used to have.
                mItems.remove(i);
                if (i > 0) {
                    // A title is dropped only when nothing but another title, or the end of the
                    // list, follows it. For example, [TITLE, MSG] becomes [TITLE] and then [],
                    // while [TITLE, MSG, MSG] keeps its title.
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

    private void resendMsg(TopicMessage message) {
        // The message is moved to the end of the list before its timestamp is renewed, so it shows
        // as the newest entry while it is being sent again.
        reAppendMessage(message);

        // A fresh timestamp is needed because the resent message is ordered as if it were just
        // posted.
        message.setTS(new LocalDateTime());
        message.setIsSending();
        // The sending state is saved before the adapter reloads, so the list shows the in-progress
        // status.
        message.save();

        reloadAdapter();

        // For video upload, let's upload the video first
        if (message.getIsVideoMessage()) {
            // The flag is set before the upload because a resent video already exists locally and
            // has no save step to wait for.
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
        // The message is marked as update-sending and saved before the request, so the UI reflects
        // the pending edit. Both callbacks reload the adapter so the final status replaces the
        // pending one.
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
        // Confirming interest in a job always adds the "interested" interaction. It never toggles
        // it off.
        performInteraction(job, "interested", true, false);
        showEncourageJobCandidateSheetIfNeeded();
    }

    private void showEncourageJobCandidateSheetIfNeeded() {
        // The prompt is shown only to users who have not posted job-candidate info.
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
        // commitAllowingStateLoss keeps this from throwing if the fragment's state was already
        // saved. In that case the sheet may not be restored.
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
        // This toggles the reaction. If the user already welcomed, the same tap removes the
        // welcome.
        performInteraction(message, "welcome", !getThreadInteractionMyselfStatus("welcome"), false);
    }

    @Override
    public void onEmojiInteractionBtnClicked(@NonNull MessageListAdapterItem item, @NonNull String emoji) {
        TopicMessage message = item.getEbbMessage();
        if (message == null) {
            return;
        }
        // Emoji reactions toggle in the same way as welcome, keyed by the emoji string itself.
        performInteraction(message, emoji, !getThreadInteractionMyselfStatus(emoji), false);
    }

    @Override
    public void onSeeWhoWelcomed(@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> usersList) {
        // An empty list gets a toast instead of an empty user popup.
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
        // Request code 15 identifies the emoji picker result when it comes back to this fragment.
        startActivityForResult(SearchEmojiActivity.build(context), 15);
    }

    @Nullable
    public TopicMessage getThread() {
        return mThread;
    }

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
        // The interactions are looked up using the message ID for both arguments.
        TopicMessageInteractions interactions = mInteractions.get(message.getID(), message.getID());
        Map<String, NamedInteraction> namedInteractions = interactions.getNamedInteractions();

        // Find the NamedInteraction object we're referring to:
        NamedInteraction namedInteraction = namedInteractions.get(interactionName);
        // A missing entry is created and stored in the map, so the in-flight flag below has an
        // object to live on. Later taps will find that same object.
        if (namedInteraction == null) {
            // Note: This object only exists in memory.
            namedInteraction = new NamedInteraction();
            namedInteractions.put(interactionName, namedInteraction);
        }
        // This drops repeated taps while a request for the same interaction is still pending.
        if (namedInteraction.getIsUpdating()) {
            return;
        }

        // Inform user before making the request:
        namedInteraction.setIsUpdating(true);
        reloadAdapter();
        refreshUI();

        // Generate the request:
        Call<Map<String, Object>> req;
        if (isAdding) {
            req = RetrofitService.getInterface().doThreadInteraction(
                    mEventID,
                    message.getID(),
                    interactionName,
                    RetrofitService.composeRequestParams());
            // The tracking label is the topic type, an underscore, then the interaction name.
            // Removal inserts "un" before the name, e.g. type "_unwelcome_btn_click".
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
        // Request code 14 marks the invite picker. The topic's already-invited PIDs are passed so
        // they can be shown as invited.
        startActivityForResult(
                InvitePeopleActivity.build(getContext(), mEventID,
                        new ArrayList<>(),
                        mTopic.getTopicInteractions().getInvitedPidsList(),
                        new ArrayList<>(), false, false),
                14);
        Tracking.GATrackTopicDetail("topic_invite_btn_click", mEventID);
    }

    @Override
    public void onTopicHeaderMeetupBtnClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // If the topic already has a suggested meetup, it is opened. Otherwise the user is offered
        // to create one.
        if (!mTopic.getSuggestedMeetupMap().isEmpty()) {
            openNormalTopicSuggestedMeetup();
        } else {
            // User is a member and we want to suggest to him/her a meetup:
            Topic hangoutTopic = getHangoutTopicFromDBIfNeeded();
            if (hangoutTopic == null) {
                return; // Bail out if no hangout topic.
            }

            // The flag is computed off the main thread by checkIfShouldShowGetMoreRsvpSheet. It
            // stays false until that check sets it.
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
                        18);
            }
            // The create banner is suppressed on both branches, whichever screen was shown.
            EventUtil.setDontShowTopicMeetupExpandedCreateBanner(mEventID, mTopic.getID(), true);
        }
    }

    /**
     * Returns the cached hangout topic, loading it from the DB when it hasn't been found yet.
     */
    @Nullable
    private Topic getHangoutTopicFromDBIfNeeded () {
        // The first hangout topic found is cached. An empty query result is not cached, so it is
        // retried on the next call.
        if (mHangoutTopic != null) {
            return mHangoutTopic;
        }
        // Only the first hangout topic of the event is used.
        List<Topic> hangoutTopics = TopicDAO.getInstance().select(mEventID, null, "hangout");
        if (hangoutTopics.isEmpty()) {
            return null;
        }
        mHangoutTopic = hangoutTopics.get(0);
        return mHangoutTopic;
    }

    private void checkIfShouldShowGetMoreRsvpSheet() {
        // This runs on a new thread because it performs several DB reads. Its only output is the
        // boolean flag read later on the tap.
        new Thread(() -> {
            if (getHangoutTopicFromDBIfNeeded() == null) {
                return; // Exit early if there's no hangout topic.
            }

            boolean isAdmin = EventUtil.getIsAdmin(mEventID);
            // Admins never get the sheet.
            if (isAdmin) {
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }

            List<String> myMessageIDs = TopicMessageDAO.getInstance().getMyMessageIDsOfTopicWithSpecialType(mHangoutTopic.getID(), "hangout");
            // Users with zero or one hangout message are excluded.
            if (myMessageIDs.size() < 2) {
                // Only if the user has more than one meetup, we want to show this bottom sheet.
                mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                return;
            }

            // Show the sheet only if none of the user's meetups has 4 or more people going.
            List<TopicMessageInteractions> interactions = TopicMessageInteractionsDAO.getInstance().select(myMessageIDs);
            for (TopicMessageInteractions interaction : interactions) {
                Map<String, NamedInteraction> interactionMap = interaction.getNamedInteractions();
                // A meetup with no "going" entry counts as zero attendees.
                NamedInteraction interactionGoing = ParsingUtil.safeGet(interactionMap.get("going"), new NamedInteraction());
                // For example, if the user's meetups have 2, 3 and 4 people going, the sheet is
                // not shown because one reaches 4.
                if (interactionGoing.getUsersList().size() >= 4) {
                    mShouldDisplayMeetupGetMoreRsvpBottomSheet = false;
                    return;
                }
            }
            mShouldDisplayMeetupGetMoreRsvpBottomSheet = true;
        }).start();
    }

    private void openNormalTopicSuggestedMeetup() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // When "thread_id" is absent the ID is empty, and the meetup screen is opened with it
        // anyway.
        String suggestedMeetupID = ParsingUtil.safeGetStr(mTopic.getSuggestedMeetupMap(), "thread_id", "");
        startActivityForResult(TopicActivity.buildForMeetupFromNormalTopic(context, mEventID, suggestedMeetupID),
                19);

        // Opening the suggested meetup hides the join banner for this topic.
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
        // There is no meetup thread to open when the ID is empty.
        if (specialInfo.getThreadID().isEmpty()) {
            return;
        }

        startActivityForResult(TopicActivity.buildForMeetupFromNormalTopic(context, mEventID, specialInfo.getThreadID()),
                19);

        EventUtil.setDontShowTopicMeetupExpandedJoinBanner(mEventID, mTopic.getID(), true);
    }

    private void sendTopicInvitation(@NonNull List<String> invitedPids) {
        // The progress bar is hidden on both success and failure.
        mProgressBar.setVisibility(View.VISIBLE);

        Call<Map<String, Object>> req = RetrofitService.getInterface().sendTopicInvitation(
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
                Map<String, Map<String, Object>> tisMap = ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<String, Map<String, Object>>());
                TopicInteractions topicInteractions = mTopic.getTopicInteractions();
                // Interactions are read from the "topics_interactions" map, keyed by this topic's
                // ID.
                topicInteractions.deserializeRequest(mTopic.getID(), ParsingUtil.safeGetMap(tisMap, mTopic.getID(), new HashMap<String, Object>()));
                topicInteractions.save();

                // Add the returned messages to the topic
                List<Map<String, Object>> joinMsgs = ParsingUtil.safeGetArrayMap(result,
                        "messages", new ArrayList<Map<String, Object>>());
                mTopic.addConfigMessages(joinMsgs);

                // Notify the handler of the updated topic
                if (mHandler != null) {
                    mHandler.onTopicUpdated(mTopic);
                    // The serialized topic is written back into the arguments so a recreated
                    // fragment starts from the updated topic. If there are no arguments, the write
                    // goes to a throwaway bundle.
                    Bundle b = ParsingUtil.safeGet(getArguments(), new Bundle());
                    b.putString("topic_serialized", mTopic.serialize());
                }

                reloadAdapter();

                // getString needs an attached context, so the success broadcast is skipped when
                // the fragment is detached.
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
        Call<Map<String, Object>> req;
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
                Map<String, Map<String, Object>> tisMap = ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<String, Map<String, Object>>());
                mTopic.getTopicInteractions().deserializeRequest(mTopic.getID(), ParsingUtil.safeGetMap(tisMap, mTopic.getID(), new HashMap<String, Object>()));
                mTopic.getTopicInteractions().save();
                // The updating flag is cleared only after the new interactions are saved.
                mTopic.getTopicInteractions().setIsBookmarkStatusUpdating(false);

                // Process the returned topic interactions:
                GetEbbInteractionsTask.processTopicInteractions(ParsingUtil.safeGetMap(result, "topics_interactions", new HashMap<>()));

                if (mHandler != null) {
                    mHandler.onTopicUpdated(mTopic);
                }
                // Unlike the invitation path, the arguments are updated even when there is no
                // handler.
                Bundle b = ParsingUtil.safeGet(getArguments(), new Bundle());
                b.putString("topic_serialized", mTopic.serialize());

                // The meetup-suggestion banner timer depends on the follow state, and only for
                // normal topics.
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

    private void restoreDraftMessage() {
        if (mInput == null) {
            return;
        }
        // The input is cleared first, so a missing draft leaves no text from the previous topic or
        // thread.
        mInput.setText("");
        // Drafts are keyed by topic plus thread ID. A null thread ID selects the topic-level
        // draft.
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
        boolean shouldOpenMeetup = mShouldJoinMeeting;
        // Auto-joining applies only when extra prompting is off and the loaded thread is a
        // hangout.
        if (shouldOpenMeetup && !shouldDisplayExtraPrompting && mThread != null && mThread.getIsHangout()) {
            HangoutSpecialInfo specialInfo = mThread.getHangoutSpecialInfo();
            // A virtual meetup is joinable with a URL, or with the "agora" service type even
            // without a URL.
            if (specialInfo.getHangoutType().equals("virtual") && (!specialInfo.getVirtualMeetupUrl().isEmpty() || specialInfo.getVirtualMeetupServiceType().equals("agora"))) {
                TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions.get(), mThread.getID(), new TopicMessageInteractions());
                NamedInteraction namedInteraction = interactions.getNamedInteractions().get("going");
                namedInteraction = ParsingUtil.safeGet(namedInteraction, new NamedInteraction());
                boolean isInterested = namedInteraction.getMyselfStatus();
                // Without a "going" RSVP, the RSVP is sent first with joinMeetingOnSuccess set, so
                // joining happens after the server confirms.
                if (!isInterested) {
                    // RSVP first, then join once the server confirms.
                    performInteraction(mThread, "going", true, false, true);
                } else {
                    // If already interested, we just directly jump to the join page.
                    joinVirtualMeeting(specialInfo);
                }
                // A handled join skips every popup and coachmark below.
                return;
            }
        }

        // All four prompt methods are always called, one after another, and none short-circuits
        // the others. The coachmark appears only if none of them reports showing something.
        boolean didShowParticipationPopup = showTopicParticipationPopup(shouldDisplayExtraPrompting);
        boolean didShowMeetupReminder = showMeetupReminderPopups(shouldDisplayExtraPrompting);
        boolean didShowPollPrompt = showPollPrompt(shouldDisplayExtraPrompting);
        boolean didShowFullPollFlow = showFullPollFlowOnEntry(shouldDisplayExtraPrompting);
        if (!didShowParticipationPopup && !didShowMeetupReminder && !didShowPollPrompt && !didShowFullPollFlow) {
            showCommunityCoachmark();
        }
    }
}
