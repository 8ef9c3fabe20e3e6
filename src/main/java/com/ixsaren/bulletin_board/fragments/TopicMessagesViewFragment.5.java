package com.ixsaren.bulletin_board.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.WindowMetricsCalculator;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.agora.models.DuringCallEventHandler;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.bulletin_board.activities.PhotoSwipeActivity;
import com.ixsaren.bulletin_board.lists.MessageListAdapter;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter;
import com.ixsaren.bulletin_board.models.containers.Attendees;
import com.ixsaren.bulletin_board.models.containers.Interactions;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.network.EmojiReaction;
import com.ixsaren.bulletin_board.network.ThreadSharing;
import com.ixsaren.bulletin_board.services.AddMeetupIntoPhoneCalendarService;
import com.ixsaren.bulletin_board.utils.JobPostInterestPopup;
import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.message.util.MatchAttendeeListAdapter;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TimerWithPauseAndResume;
import com.ixsaren.util.Tracking;
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import service.ImageSharingCoachmarkService;

public class TopicMessagesViewFragment extends Fragment implements TopicUIFragment,
        MessageListAdapter.ListInteractionHandler, MessageListAdapter.ThreadInteractionHandler,
        PopupAttendeeListAdapter.UIInteractionHandler, MessageListAdapter.RideShareInteractionHandler,
        JobPostInterestPopup.CallbackHandler, MessageListAdapter.SelfIntroInteractionHandler,
        MessageListAdapter.JobPostInteractionHandler, MessageListAdapter.HangoutInteractionHandler,
        AddMeetupIntoPhoneCalendarService.AddMeetupIntoPhoneCalendarInterface,
        MessageListAdapter.NormalTopicHeaderInteractionHandler, MessageListAdapter.ExhibitorPromotionDetailsHandler,
        MessageListAdapter.SessionQAMsgHandler, MessageListAdapter.EbbPollHandler,
        EbbPollsBottomSheet.EbbPollBottomSheetHandler, IxsarenBottomSheet.IxsarenBottomSheetHandler,
        MessageListAdapter.BasicMessageInteractionHandler, DuringCallEventHandler,
        MessageListAdapter.TopicSuggestedMeetupMsgHandler {

    /**
     * This enum represents the type of loading more action the user intends to do.
     */
    public enum LoadMoreType {
        LoadMoreFromTop,
        LoadMoreFromBottom,
    }

    @Nullable
    private MessageListAdapter mAdapter;

    private EditText mInput;
    private int mNbNewMessageBot = 0;
    private int mPosUnreadMessageTop = -1;
    private View mViewUnreadMessageTop;
    private View mViewUnreadMessageBot;
    @NonNull private String mMsgIDForAutoScrolling = "";
    private int mPosForAutoScrolling = -1;
    private int mBottomItemPos;
    private int mBottomItemOffset;
    private RecyclerView mMessageList;
    private View mSendBtn;
    @NonNull
    private String mEventID = "";
    @NonNull
    private Topic mTopic = new Topic();
    @Nullable
    private TopicMessage mThread = null;
    @NonNull
    private Interactions mInteractions = new Interactions();
    @NonNull
    private Attendees mAttendees = new Attendees();
    @NonNull
    private List<Emoji> mEmojis = new ArrayList<>();
    @NonNull
    private LoadMoreType mLoadMoreType = LoadMoreType.LoadMoreFromTop;
    private boolean mHaveIPosted = false;
    @Nullable
    private TimerWithPauseAndResume mTimer = null;
    @NonNull
    private List<MessageListAdapterItem> mItems = new ArrayList<>();
    // List of attendees who will show up in the @ mention list
    private List<Map<String, Object>> mMatchedAttendeeList = new ArrayList<>();
    private MatchAttendeeListAdapter mMatchedMemberListAdapter;
    private PopupWindow mMentionPopupWindow;
    // Used for @ mentions SpannableString text formatting
    @NonNull
    private List<Map<String, Object>> mMentions = new ArrayList<>();

    // The beginning and end position of the names need to get replaced when someone selects a name
    private int mMentionStartPos;
    private int mMentionEndPos;

    @Nullable
    private PopupWindow mEmojiReactionPopupWindow;

    private void hideEmojiReactionPopupWindow() {
        if (mEmojiReactionPopupWindow != null) {
            mEmojiReactionPopupWindow.dismiss();
            mEmojiReactionPopupWindow = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unsubscribed before the view is torn down.
        unSubForContentShareReceiver();
        super.onDestroyView();
        // Save the draft message when the Fragment is finished
        if (mThread == null) {
            EventUtil.setDraftMessageTopic(mTopic.getID(), null, mInput.getText().toString());
        } else {
            EventUtil.setDraftMessageTopic(mTopic.getID(), mThread.getID(), mInput.getText().toString());
        }
        // The timer is reset rather than left paused, so a later view starts counting from
        // scratch.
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
        // Job postings and related-conference threads both show the interested label, even though
        // onInteractionBtnClicked routes them to different handlers.
        if (mThread.getIsJobPosting() || mThread.getIsRelConf()) {
            return getString(R.string.btn_i_am_interested);
        }
        if (mThread.getIsHangout()) {
            HangoutSpecialInfo specialInfo = mThread.getHangoutSpecialInfo();
            // Times here are Unix seconds, so the millisecond clock is divided by 1000. A hangout
            // starting at 1000 with duration 3600 shows Join from 100 up to but not including
            // 4600.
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
        // The related-conference check must come before the job posting check. A thread flagged as
        // both goes to the going handler.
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

            // The same 15-minute window as getInteractionBtnText is used here, so the action
            // always matches the shown label. Inside the window the click joins; outside it, it
            // RSVPs.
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
        // This increments the local view count for the thread's interactions, looked up by thread
        // and topic ID.
        mInteractions.get(mThread.getID(), mThread.getTopicID()).incrViews();
        // Only article-sharing threads show the view count in the list, so only they need a
        // redraw.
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
        // Binding position 0 means the newest message is on screen. This clears the pending
        // new-message count shown at the bottom.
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

    private void onShareBtnClicked(@Nullable TopicMessage msg) {
        if (msg == null || getContext() == null || getActivity() == null) {
            return;
        }
        Map<String, Object> specialInfo = JSONUtil.mapFromJson(msg.getSpecialInfo());
        // Messages whose special info is not parsable JSON are not shared.
        if (specialInfo != null) {
            // For job posting topics, sharing goes through the coachmark flow only when a thread
            // is open. From the topic list it does nothing.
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
        // A failed send takes priority over a failed update. Only one retry path runs per click.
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
            // Request code 17 identifies the photo swipe result. Inside a hangout thread, the
            // hangout title is passed along.
            startActivityForResult(PhotoSwipeActivity.build(getActivity(), mEventID, item.getParentID(), item.getID(),mThread.getHangoutSpecialInfo().getTitle()), 17);
        }
        else {
            startActivityForResult(PhotoSwipeActivity.build(getActivity(), mEventID, item.getParentID(), item.getID()), 17);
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
        // A null or empty author ID has no profile to open.
        if ((pid == null) || pid.isEmpty() || (getContext() == null)) {
            return;
        }

        Intent intent = new Intent(getContext(), DetailActivity.class);
        // Only the ID and event are set on this Attendee. DetailActivity receives it serialized
        // and loads the rest itself.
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
        // Thread comments take precedence over organizer-question labels. Plain topics get no
        // header.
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
                // On failure the local state is left untouched.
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

    private void updateEbbMsgInter(@NonNull String msgID) {
        // This replaces the cached entry with whatever the DAO holds for the ID.
        TopicMessageInteractions convo = TopicMessageInteractionsDAO.getInstance().get(msgID);
        mInteractions.get().put(msgID, convo);
    }

    private View mRlSendMessage;

    private void reloadAdapter() {
        if (mAdapter != null) {
            // The topic-active and posted flags plus the condensed header only apply when an app
            // bar is shown. Attendees and emojis are pushed on every reload.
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

        // The cursor may be past the text after a deletion. In that case no mention can be in
        // progress.
        if (messageLength > msgContent.length()) {
            hideMentionPopup();
            return;
        }
        // Only the text before the cursor is searched, so the '@' nearest to the left of the
        // cursor starts the mention.
        lastMentionCharPos = msgContent.substring(0, messageLength).lastIndexOf('@');
        // The second check can never be true, because lastIndexOf on a substring of that length
        // returns less than messageLength. An '@' right before the cursor yields an empty query,
        // which matches every attendee.
        if ( lastMentionCharPos == -1 || lastMentionCharPos == messageLength) {
            hideMentionPopup();
            return;
        }
        // These bounds are kept so that a chosen name replaces exactly the text from '@' to the
        // cursor.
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
        // The popup is hidden when nothing matches, rather than shown empty.
        if (!getMatchedMemberList(mentionString)) {
            hideMentionPopup();
            return;
        }

        Rect bounds = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(requireActivity())
                .getBounds();
        int width = bounds.width();


        // The popup and its adapter are created only once per showing. Later keystrokes reuse them
        // and just update their size and contents.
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
                // The replacement uses the bounds captured when the popup was last refreshed. The
                // name is followed by a space so typing can continue.
                mInput.getText().replace(mMentionStartPos, mMentionEndPos, name);
                mMentions.add(item);
                hideMentionPopup();
            });
            // The popup is shown only while the fragment is attached and its activity is alive.
            // Showing a window on a finishing activity would fail.
            if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
                mMentionPopupWindow.showAsDropDown(mRlSendMessage);
            }
        }

        // Each row is taken as 46dp. Up to 3 matches fit exactly, and more show 3.5 rows so a
        // partial row hints that the list scrolls. For example, 5 matches at 46px per row gives
        // 3*46 + 23 = 161px.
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
        // When there are no attendees, the previous matched list is left as it was.
        if (mAttendees.isEmpty()) {
            return false;
        }
        mMatchedAttendeeList.clear();
        for (Map<String, Object> att: mAttendees.get()) {
            // Matching is a case-insensitive substring test. The query is already lowercased by
            // handleMentions.
            String name = ParsingUtil.safeGetStr(att, "name", "").toLowerCase();
            if (name.contains(memberName)) {
                mMatchedAttendeeList.add(att);
            }
        }
        return !mMatchedAttendeeList.isEmpty();
    }

    private void scrollToTopUnread() {
        // Posting defers the scroll until the RecyclerView has processed pending layout, so
        // positions match the current mItems. Any exception during the scroll is swallowed.
        mMessageList.post(() -> {
                try {
                    if (mPosUnreadMessageTop > -1) {
                        // This converts the mItems index into an adapter position, since the list
                        // is laid out bottom-up. For example, with 20 items and the unread marker
                        // at index 4, it scrolls to position 15.
                        mMessageList.smoothScrollToPosition(mItems.size() - mPosUnreadMessageTop - 1);
                    }
                    // Even when mPosUnreadMessageTop is -1 this still runs, leaving mBottomItemPos
                    // at mItems.size(), one past the last index. It is stored, not scrolled to.
                    mBottomItemPos = mItems.size() - mPosUnreadMessageTop - 1;
                    mBottomItemOffset = 0;
                } catch (Exception ignore){}
        });
    }

    private void scrollToLatestReactPosition() {
        // Both a message ID and a non-negative position are needed. Either one alone does not
        // trigger the scroll.
        if (!mMsgIDForAutoScrolling.isEmpty() && mPosForAutoScrolling != -1 && mPosForAutoScrolling > -1) {
            mMessageList.post(() -> {
                // This uses the same reversed index mapping as scrollToTopUnread. The adapter
                // position is size - index - 1.
                mMessageList.smoothScrollToPosition(mItems.size() - mPosForAutoScrolling - 1);
                mBottomItemPos = mItems.size() - mPosForAutoScrolling - 1;
                mBottomItemOffset = 0;
                // The auto-scroll target is cleared only when arguments exist, together with
                // removing "msg_id" from them. Without arguments, the target stays set and a later
                // call scrolls to it again.
                Bundle args = getArguments();
                if (args != null) {
                    mMsgIDForAutoScrolling = "";
                    mPosForAutoScrolling = -1;
                    args.remove("msg_id");
                }
            });
        }
    }

    private void scrollToTop() {
        mMessageList.post(this::scrollToTopNow);
    }

    // This function scrolls to the top now. It does not post to the message queue.
    private void scrollToTopNow() {
        try {
            // The top of the list is the last adapter position, because of the reversed layout.
            mMessageList.scrollToPosition(mItems.size() - 1);
            mBottomItemPos = mItems.size() - 1;
            mBottomItemOffset = 0;
        } catch (Exception ignore){}
    }

    private void scrollToBottom(boolean smooth) {
        mMessageList.post(() -> {
           try {
               // Position 0 is the newest message at the bottom. The stored scroll state is reset
               // to match.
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
            // Whitespace-only input counts as empty. The listener is removed as well as disabling
            // the button, so no send can fire.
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
        // The jump-to-unread banner is shown only at topic level, when an unread marker exists and
        // loading goes from the top. Loading from the bottom hides it.
        if (mPosUnreadMessageTop > -1 && mThread == null && mLoadMoreType != LoadMoreType.LoadMoreFromBottom) {
            mViewUnreadMessageTop.setVisibility(View.VISIBLE);
        } else {
            mViewUnreadMessageTop.setVisibility(View.GONE);
        }
    }

    private void incrNumComs() {
        if (mThread == null) {
            return;
        }
        // This updates the thread's local comment count. It does nothing outside a thread.
        mInteractions.get(mThread.getID(), mThread.getTopicID()).incrComs();
    }

    private void decrNumComs() {
        if (mThread == null) {
            return;
        }
        mInteractions.get(mThread.getID(), mThread.getTopicID()).decrComs();
    }
}
