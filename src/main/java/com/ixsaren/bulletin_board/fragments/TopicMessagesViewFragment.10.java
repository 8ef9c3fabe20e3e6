package com.ixsaren.bulletin_board.fragments;
import static com.ixsaren.util.ParsingUtil.safeGet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.containers.Messages;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.message.util.LibUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import service.ImageSharingCoachmarkService;

public class TopicMessagesViewFragment extends Fragment implements TopicUIFragment,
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

    enum ScrollType {TOP, BOTTOM, BOTTOM_SMOOTH, SPECIFIC_MSG, NONE}
    public enum LoadMoreType { LoadMoreFromTop, LoadMoreFromBottom }

    private static final List<String> EXCLUDE_SPECIAL_TYPES_FOR_CAREER_TIPS = List.of("jobposting", "job_candidate");
    private @NonNull String mEventID = "";
    private @NonNull Topic mTopic = new Topic();
    private @Nullable TopicMessage mThread = null;         // either topic or thread
    private @NonNull Messages mMessages = new Messages();
    private @NonNull Interactions mInteractions = new Interactions();
    private @NonNull LoadMoreType mLoadMoreType = LoadMoreType.LoadMoreFromTop;
    private @Nullable Handler mHandler;

    private @NonNull String mMyPid = "";
    private Set<String> mPidsWhoHavePosted = new HashSet<>();
    private boolean mHaveIPosted = false;
    private int mNumNonSpecialMessagesInTopic = 0;

    @NonNull private List<MessageListAdapterItem> mItems = new ArrayList<>();
    private @Nullable MessageListAdapter mAdapter;

    /** Data for reply message **/
    @Nullable private TopicMessage mReplyingToTopicMessage = null;
    @NonNull private List<Map<String, Object>> mMentions = new ArrayList<>();

    /** View **/
    private RecyclerView mMessageList;
    private EditText mInput;
    private View mInputBox;
    private View mInteractionBtnComponent;
    private IxsarenButton mInteractionBtn;
    private LinearLayout mLlRsvpBanner;
    @Nullable private View mComponentQuickMessage;
    private View mBottomPollsBtn;
    private View mSelectImage;

    /** State **/
    private boolean mIsLoadingMore = false;
    private boolean isChatButtonCollapsed = false;

    private void addRepliedMsgObjIntoAdapterItems() {
        new Thread() {
            @Override
            public void run() {
                // Runs on a background thread because looking up replied-to messages goes through
                // TopicMessageDAO. It only sets the replied message object on existing items. The
                // list itself is changed and redrawn on the UI thread afterwards.
                Map<String, List<MessageListAdapterItem>> replyMsgIdToItemsDictMap = new HashMap<>();
                // Iterates over a snapshot, so a UI-thread change to mItems during the scan cannot
                // break the loop. Items added after the snapshot get no replied message until the
                // next call.
                List<MessageListAdapterItem> itemsCopy = new ArrayList<>(mItems);
                for (MessageListAdapterItem item : itemsCopy) {
                    TopicMessage ebbMsg = item.getEbbMessage();
                    // Items without a message, such as time labels, are skipped. So are messages
                    // whose reply id is empty.
                    if (ebbMsg != null && !ebbMsg.getReplyMsgId().isEmpty()) {
                        // Several items can reply to the same message. Grouping them lets one
                        // database lookup per distinct id serve every reply. For example, three
                        // replies to one id need one key.
                        if (!replyMsgIdToItemsDictMap.containsKey(ebbMsg.getReplyMsgId()))
                            replyMsgIdToItemsDictMap.put(ebbMsg.getReplyMsgId(), new ArrayList<>());
                        replyMsgIdToItemsDictMap.get(ebbMsg.getReplyMsgId()).add(item);
                    }
                }

                // Ids not returned by the lookup leave their items without a replied message
                // object.
                Map<String, TopicMessage> msgIdToTopicMsgDictMap = TopicMessageDAO.getInstance().getMsgIdToMsgObjMap(new ArrayList<>(replyMsgIdToItemsDictMap.keySet()));
                for (Map.Entry<String, TopicMessage> entry : msgIdToTopicMsgDictMap.entrySet()) {
                    List<MessageListAdapterItem> itemsList = replyMsgIdToItemsDictMap.get(entry.getKey());
                    if (itemsList != null && !itemsList.isEmpty()) {
                        for (MessageListAdapterItem item : itemsList) {
                            item.setRepliedMsgObj(entry.getValue());
                        }
                    }
                }

                // The fragment may have been detached while the thread ran. In that case the
                // redraw is skipped and the items keep their new data for the next reload.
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
        // Special message kinds such as rides, meetups, job posts and Q&A entries never get a time
        // label.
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
        // With no thread open, this reports true, which counts as already done and hides the
        // action button.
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
        // The author of a meetup cannot RSVP to it. For other cases, the button hides once "going"
        // is set.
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
        // Each thread kind maps to the one interaction that drives its bottom button spinner.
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
        // The UI may not be inflated yet, or may already be torn down. Every view used below must
        // exist, otherwise nothing is changed.
        if (getContext() == null || mInputBox == null || mInteractionBtnComponent == null ||
                mInteractionBtn == null || mBottomPollsBtn == null || mSelectImage == null ||
                mLlRsvpBanner == null || mComponentQuickMessage == null) {
            return;
        }

        boolean shouldShowInputBox = true;
        boolean shouldShowInteractionBtn = false;

        boolean isInThread = mThread != null;

        // The order matters: announcements and exhibitor promotions hide the input even when an
        // interaction button would apply.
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
            // This leaves room so the last message is not covered by the 50dp interaction button.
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

    private boolean shouldShowMeetupQuickMessageSection() {

        // Shown only for normal meetups the user has RSVP'd to and has not dismissed, within 10 on
        // each side of the start time as measured by isWithinStartingRange. A tracking event fires
        // on every refresh while it is shown.
        return mThread != null
                && mThread.getIsHangout()
                && mThread.getHangoutSpecialInfo().getHangoutType().equals("normal")
                && amRsvpdToMeetup()
                && !EventUtil.getHaveDismissedMeetupQuickMessageSection(mThread.getID())
                && mThread.getHangoutSpecialInfo().isWithinStartingRange(mEventID, 10, 10);
    }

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
        // The flag keeps overlapping scroll events from starting a second load before the first
        // returns.
        if (mIsLoadingMore || !mMessages.canLoadMore() ||getActivity() == null) {
            return;
        }
        mIsLoadingMore = true;

        Messages.OnMoreLoadedListener onMoreLoadedListener = items -> {
            // An empty page clears the flag without touching the adapter.
            if (items.isEmpty()) {
                this.mIsLoadingMore = false;
                return;
            }
            int scrollToPosition = wrapMessages(items);

            addRepliedMsgObjIntoAdapterItems();

            if (mAdapter != null) {
                // When loading from the bottom, new rows are reported at position 0. Otherwise
                // they are reported at the list end.
                if (mLoadMoreType == LoadMoreType.LoadMoreFromBottom) {
                    mAdapter.notifyItemRangeInserted(0, scrollToPosition);
                } else {
                    mAdapter.notifyItemRangeInserted(mItems.size() - 1, scrollToPosition);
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

        // The sizes before the add tell whether addByTS inserted exactly one message or changed
        // the list more broadly.
        int beforeMessagesSize = mMessages.get().size();
        int beforeAdapterItemsSize = mItems.size();
        String lastLabel = "";

        // The returned message is used to find the item of the message placed just before the new
        // one. Its label decides whether a new time label is needed.
        TopicMessage tmp = mMessages.addByTS(msgWantToBeAdd);
        int numNewItemInMessagesList = mMessages.get().size() - beforeMessagesSize;
        String messageTimeString;
        // getLabel of the message inserted previous to the add message
        // Index parameter for insertWrappedTimeLabel and insertWrappedMsg
        int peerMsgIndex = 0;

        // peerMsgIndex is incremented before the checks, so it ends one past the matching item,
        // which is the insert position. If no match is found, it equals mItems.size(), so the new
        // message goes at the end.
        for(MessageListAdapterItem item: mItems){
            peerMsgIndex++;
            boolean isMsgTitle = item.getType() == MessageListAdapterItem.Type.MSG_TITLE;
            if (isMsgTitle || item.getEbbMessage() == null) {
                continue;
            }
            // Message ids are compared ignoring case.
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
            // A time label is inserted only for ordinary messages whose relative time differs from
            // the previous item's label. This keeps several messages in the same time bucket under
            // a single label.
            if (msgHasTimeLabel(msgWantToBeAdd) && !lastLabel.equals(messageTimeString)) {
                insertWrappedTimeLabel(messageTimeString, peerMsgIndex);
                // The label now takes the insert position, so the message goes right after it.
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
            // A full rebuild drops all items. Replied message objects are then filled in again on
            // the background thread.
            mItems.clear();
            wrapMessages(mMessages.get());

            addRepliedMsgObjIntoAdapterItems();

            // The scroll is kept only when loading from the bottom. It shifts by the number of
            // newly added rows; for example, 40 rows before and 43 after gives 3.
            if (mLoadMoreType == LoadMoreType.LoadMoreFromBottom) {
                peerMsgIndex = mItems.size() - beforeAdapterItemsSize;
                scollToPositionWithOffset(peerMsgIndex);
            }
        }
        toggleEmptyMsgListView();
    }

    private void scollToPositionWithOffset(int peerMsgIndex) {
        // This does nothing until the list has laid out at least one child.
        View firstVisibleChild = mMessageList.getChildAt(0);
        if (firstVisibleChild != null) {
            // The offset keeps the first visible row's bottom edge where it was while the position
            // moves by peerMsgIndex rows.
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
        // Whitespace-only input was already trimmed to empty by onSendBtnClicked, so it is dropped
        // here.
        if (text.isEmpty()) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        // Messages over 1000 characters are rejected before anything is created locally.
        if (text.length() > 1000) {
            ToastUtil.showShortToast(getContext(), "Please make sure the message has at most 1000 characters");
            return;
        }

        int beforeMessagesSize = mMessages.get().size();
        // An empty id means the message is not a reply.
        String repliedMsgID = mReplyingToTopicMessage != null? mReplyingToTopicMessage.getID() : "";

        // The message is created and shown locally before the server call, so the UI updates
        // without waiting for the network.
        TopicMessage newTopicMessage = mMessages.create(text, mMentions, mTopic, mThread, repliedMsgID);
        updateAdapterItemsListWithNewMsg(beforeMessagesSize, newTopicMessage);
        incrNumComs();
        reloadAdapter();
        postMsgToServer(newTopicMessage);
        // Mentions are cleared only after create has consumed them for this message.
        mMentions.clear();
        scrollToBottom(false);
        // Passing null clears the replying-to state once the reply has been sent.
        toggleReplyingToComponent(null);
        dismissQuickMessageSection();
    }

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
                            // For session Q&A, the thread is re-read from the database before
                            // messages are reloaded.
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

                        // These local counters are updated only on success, so a failed post never
                        // counts the user as a poster.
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
                        // On failure, reloading the adapter redraws the message so its current
                        // send state is shown.
                        reloadAdapter();
                    }
                });
        // Tracking fires when the send starts, whatever the outcome.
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
        // With an empty list, the empty last label never equals a real time string, so the first
        // eligible message always gets a label.
        if (!mItems.isEmpty()) {
            lastLabel = mItems.get(mItems.size() - 1).getLabel();
        }

        final String messageTimeString = LibUtil.getTimeDifferenceV2(msg.getTS().toDate(), true);
        if (msgHasTimeLabel(msg) && !lastLabel.equals(messageTimeString)) {
            appendWrappedTimeLabel(messageTimeString);
        }
        MessageListAdapterItem currentItem = appendWrappedMsg(msg, messageTimeString);

        // This uses the message currently being replied to. It relies on the caller running before
        // toggleReplyingToComponent(null) clears it.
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

}
