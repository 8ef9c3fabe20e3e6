package com.ixsaren.bulletin_board.fragments;
import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.activities.TopicActivity;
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
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.event.R;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.SharingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        IxsarenBottomSheet.IxsarenBottomSheetHandler
{
    // Main data
    @NonNull private String mEventID = "";
    private boolean mIsForceInvisible = false;
    @NonNull private Topic mTopic = new Topic();// The topic that we are currently working on
    @Nullable private TopicMessage mThread = null;// null if this fragment is in normal bulletin board
                                                  // view mode; thread message object if this
                                                  // fragment is in a thread details view mode.
    @NonNull private Messages mMessages = new Messages();// message objects of current topic or thread.
    @NonNull private Interactions mInteractions = new Interactions();// interaction objects of current topic or thread.
    @NonNull private Attendees mAttendees = new Attendees();// List of all event's attendees, including myself.
    @Nullable private List<String> mSessionQASpeakerPidsList = null;// PIDs of speakers in a session QA topic

    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();// items being displayed in the adapter.
    @Nullable private AddMeetupIntoPhoneCalendarService mMeetupAddToCalendarService = null;

    @NonNull
    private String getMeetupShareTextStr() {
        // Only a thread view has a hangout to share; the normal topic list returns an empty
        // string.
        if (mThread == null) {
            return "";
        }

        Map<String, Object> eventDetailMap = JSONUtil.mapFromJson(
                EventDetailDAO.getInstance().getEventDetail(mEventID)
        );
        // Missing or malformed event details end up as an empty map, so title and hashtag fall
        // back to empty strings rather than failing.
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
        Map<String, Object> authorMap = ParsingUtil.safeGet(
                mAttendees.getMap(),
                message.getAuthorPID(),
                new HashMap<>()
        );
        // Only an explicit Boolean true counts; a missing attendee, missing key, or a string value
        // such as "true" all yield no label.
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
        // Null and empty speaker lists both mean no message gets a speaker label.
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
        if (mThread == null) {
            return null;
        }
        // Matching is case-insensitive, so PIDs that differ only in letter case still count as the
        // thread author.
        if (!message.getAuthorPID().equalsIgnoreCase(mThread.getAuthorPID())) {
            return null;
        }
        if (getContext() == null) {
            return null;
        }
        // Order matters: the job-opening check comes first, and a session QA comment falls back to
        // the speaker label, which may still be null.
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
        // Only the server-side copy depends on this flag; the local list, comment count and UI are
        // always updated.
        if (isAlsoDeleteFromServer) {
            message.delete();
        }
        mMessages.remove(message);
        removeMessage(message);
        // The comment count drops by one per deleted message, matching incrNumComs when a message
        // is added.
        decrNumComs();
        reloadAdapter();
        toggleEmptyMsgListView();

        // The local video file is removed on a background thread so file I/O does not block the UI
        // thread; an empty path is skipped.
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
        // Request code 12 identifies the result returned from the thread screen.
        startActivityForResult(intent, 12);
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
            // dateTs is in seconds and duration in milliseconds, so only the start is scaled, e.g.
            // dateTs "1700000000" becomes 1700000000000 ms.
            long startTimeInMillis = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs()) * 1000L;// unix timestamp: seconds
            long endTimeInMillis = ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());// duration: millisecond

            // if hangout creator don't provide duration for hangout, set it to 30 minutes
            if(endTimeInMillis == 0){
                endTimeInMillis = 30 * 60000L;
            }
            // From here endTimeInMillis holds an absolute end time, not a duration: start +
            // 1800000 for the default case.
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
        // Request code 4 is what onRequestPermissionsResult passes on to the calendar service, so
        // both must agree.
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
        // The result is forwarded only when a calendar service exists; a permission result
        // arriving before initiateAddToPhoneCalendarService was called is ignored.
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
        // Exactly one more message than before means create() only appended, so existing adapter
        // items stay valid; any other count means earlier items may have been regrouped or
        // reordered and the list is rebuilt from scratch.
        if (mMessages.get().size() == oldMsgCount + 1) {
            // Algo for adding new msg does not affect current adapter items
            appendMessage(message);
            // A poll comment also needs its replied-to message object attached to the adapter
            // items, even on the cheap append path.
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
                // Falls back to a new NamedInteraction when the message has no entry for this
                // interaction, so the later getMyselfStatus() call is never made on null.
                NamedInteraction namedInteraction = ParsingUtil.safeGet(
                        mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get(interaction),
                        new NamedInteraction()
                );
                namedInteraction.setIsUpdating(false);
                onUpdatedInteractionsReceived(msg, resultMap);

                // A "msg" entry means the interaction also produced a message, which is appended
                // locally and counted as a new comment.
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
                    // oldMsgCount is read before create() so that updateAdapterItemsListWithNewMsg
                    // can tell whether create() changed more than one entry.
                    TopicMessage postMessage = mMessages.create(msgBody, mTopic, mThread);
                    updateAdapterItemsListWithNewMsg(oldMsgCount, postMessage);
                    // The server assigned the real ID, so the locally created draft is deleted
                    // first and then saved again under msgID; saving before delete would leave a
                    // stale local copy keyed by the temporary ID.
                    postMessage.delete();
                    postMessage.setID(msgID);
                    postMessage.setMsgType(msgType);
                    postMessage.setIsSent();
                    postMessage.save();
                    incrNumComs();
                    reloadAdapter();
                    scrollToBottom(false);
                }
                // Runs whether or not a message was added, so the updated interaction state and
                // cleared updating flag always reach the list.
                reloadAdapter();
                refreshUI();

                // namedInteraction was read before onUpdatedInteractionsReceived replaced the
                // stored interactions, so getMyselfStatus() still reports the state before this
                // RSVP; false here means the user was not going and has just joined.
                if (mThread != null && mThread.getIsHangout() &&
                        interaction.equals("going") && !namedInteraction.getMyselfStatus() &&
                        shouldShowAddToCalendar) {
                    initiateAddToPhoneCalendarService(mThread);
                }
                // Same pre-update check as above: the meeting is joined only when this call turned
                // "not going" into "going".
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
                Map<String, Object> errorMap = getServerErrorMap();
                String code = ParsingUtil.safeGetStr(errorMap, "code", "");
                if (code.equals("meetup_full")) {
                    showVirtualRoomFullDialog();
                } else {
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                }
                // The updating flag must be cleared on failure too, or the item would stay in its
                // busy state; safeGet falls back to a throwaway object when the interaction is
                // missing.
                ParsingUtil.safeGet(
                        mInteractions.get(msg.getID(), msg.getTopicID()).getNamedInteractions().get(interaction),
                        new NamedInteraction()
                ).setIsUpdating(false);
                reloadAdapter();
                refreshUI();
            }
        };
    }

    void showIcebreakerContestFormPopupFromReactionIfPossible() {
        if (getActivity() == null) {
            return;
        }

        // Checked on the calling thread so the background thread is not started once the popup has
        // been shown.
        if (EventUtil.getHasShownIcebreakerContestFormPopupFromReaction(mEventID)) {
            // Don't show if we have shown before
            return;
        }

        // The database lookup runs off the main thread; the popup is added with
        // commitAllowingStateLoss because the fragment state may already be saved by the time the
        // thread reaches it.
        new Thread(() -> {
            // A stored self message means the icebreaker form was already filled in, so the popup
            // is skipped and not marked as shown.
            if (TopicMessageDAO.getInstance().getMySelfMsg(mTopic.getID()) != null) {
                // Don't show if user has finished the form
                return;
            }

            IcebreakerFormBottomSheet bottomSheet = IcebreakerFormBottomSheet.Companion.build(IcebreakerFormBottomSheet.Type.FromReaction, mEventID, mTopic);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(bottomSheet, "IcebreakerContestFormBottomSheet")
                    .commitAllowingStateLoss();

            // Marked as shown only after the popup was added, so early returns above leave it
            // eligible to show later.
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

        // Only hangouts of type "normal" prompt for a meetup photo.
        if (!mThread.getHangoutSpecialInfo().getHangoutType().equals("normal")) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Triggered only by the exact localized "arrived" text, so it fires only when the message
        // body matches the current locale's string.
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
        // Cancelling an RSVP never offers the calendar prompt.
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
            // Only the entry keyed by this message's ID is applied; a response without it
            // deserializes an empty map.
            interactionsMap = ParsingUtil.safeGetMap(interactionsMap, message.getID(), new HashMap<>());
            mdTmpInteractions.deserializeRequest(message.getID(), interactionsMap);
            // The topic ID is set from the current topic before saving, so the stored interactions
            // belong to this topic.
            mdTmpInteractions.setTopicID(mTopic.getID());
            mdTmpInteractions.save();
        }
    }

    @Override
    public void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem item,
                                       @NonNull List<Map<String, Object>> attendees) {
        // Users set to invisible cannot view who is going; the warning replaces the list and no
        // tracking is sent.
        if (mIsForceInvisible) {
            BoostActivity.broadcastUpdate(getString(R.string.attendeeList_invisible_error),
                    BoostActivity.UpdateType.Warning);
            return;
        }
        // An empty list shows a toast instead of an empty dialog, but the click is still tracked.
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
            // The dialog callback can run after the fragment has detached, so a missing context
            // ends it early.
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
        // Assumes "pid" is a String; any other type would throw ClassCastException.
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
}
