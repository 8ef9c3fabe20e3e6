package com.ixsaren.bulletin_board.lists;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicHeaderMsgSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.DialogSendErrorBinding;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.message.lists.ViewHolderSpeakerChatRoomHeader;
import com.ixsaren.message.model.Message;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");

    public interface BasicMessageInteractionHandler {
        void onMessageInteracted(
                @NonNull MessageListAdapterItem messageListAdapterItem,
                @NonNull View viewAnchorOfDialog);

        void onResendBtnClicked(
                @NonNull MessageListAdapterItem messageListAdapterItem);

        void onDeleteMessageBtnClicked(
                @NonNull MessageListAdapterItem messageListAdapterItem);

        void onProfilePicClicked(@NonNull MessageListAdapterItem message);

        void onImageClicked(@NonNull MessageListAdapterItem message);
        /**
         * Callback when user clicks the "share" button on a message.
         * @param messageListAdapterItem the message to share
         */
        void onShareBtnClicked(
                @NonNull MessageListAdapterItem messageListAdapterItem);

        void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem message, @Nullable EmojiType selectedEmoji);

        void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem messageListAdapterItem, boolean isEmojiUsed, @NonNull EmojiType emojiType);

        /**
         * Gets the label that shows below a message to indicate role of the message's author.
         *
         * @param messageListAdapterItem  the message item
         * @return a string, or null if no such label
         */
        @Nullable
        String getLabelForMessage(
                @NonNull MessageListAdapterItem messageListAdapterItem);

    }

    private final float widthMaxShareImage;
    @Nullable private Map<String, TopicMessageInteractions> mInteractions;
    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull private final Context mContext;
    @NonNull private final HandlersHolder mHandler;
    @NonNull private Map<String, Map<String, Object>> mFullAttendeeList;
    @Nullable private String mEventID;
    // Whether the current topic is active
    private boolean mIsTopicActive = false;
    // Whether I have posted in this normal topic
    private boolean mHaveIPostedInThisNormalTopic = false;

    @NonNull
    private String getReplyTitleString(@NonNull MessageListAdapterItem messageListAdapterItem) {
        String replyTitle = "";

        // Without a reply target id or a resolved replied message, no title is produced and the
        // caller gets an empty string.
        if (messageListAdapterItem.getEbbMessage() == null
                || messageListAdapterItem.getEbbMessage().getReplyMsgId().isEmpty()
                || messageListAdapterItem.getRepliedMsgObj() == null) {
            return replyTitle;
        }

        MessageListAdapterItem.Type messageListAdapterItemType = messageListAdapterItem.getType();

        // Poll comments get a poll-answer title instead of "X replied to Y". A career-advice
        // question takes priority, then the wording depends on whether the poll has a number.
        if ((messageListAdapterItemType == MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT)
                || (messageListAdapterItemType == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT)) {

            // The name comes from the list item here but from the ebb message in the generic
            // branch below.
            String name = messageListAdapterItem.getEbbMessage().getIsMyself() ? mContext.getString(R.string.generic_you) : messageListAdapterItem.getAuthorName();
            EbbPollSpecialInfo poll = messageListAdapterItem.getEbbMessage().getEbbPollSpecialInfo();
            if (!poll.getCareerChatAdviceQuestion().isBlank()) {
                replyTitle = mContext.getString(R.string.careerTips_postPollResponseMessageTitleForNo, name, poll.getPollAnswer(), poll.getCareerChatAdviceQuestion());
            } else {
                if (poll.getPollNumber().isEmpty()) {
                    replyTitle = mContext.getString(R.string.community_poll_choose_poll_no_number_v2, name, poll.getPollAnswer());
                } else {
                    replyTitle = mContext.getString(R.string.community_poll_choose_poll_with_number_v2, name, poll.getPollAnswer(), poll.getPollNumber());
                }
            }
            return replyTitle;
        }

        String name = messageListAdapterItem.getEbbMessage().getIsMyself() ? mContext.getString(R.string.generic_you)
                : messageListAdapterItem.getEbbMessage().getAuthorName()  ;

        String repliedName;
        if (messageListAdapterItem.getRepliedMsgObj().getIsMyself()) {
            if (messageListAdapterItem.getEbbMessage().getIsMyself()) {
                repliedName = mContext.getString(R.string.ebb_messaging_yourself);
            } else {
                repliedName = mContext.getString(R.string.generic_you);
            }
        } else {
            repliedName = messageListAdapterItem.getRepliedMsgObj().getAuthorName();
        }
        replyTitle = mContext.getString(R.string.generic_name_repliedTo_name, name, repliedName);
        return replyTitle;
    }

    private void initHolderMessageListDetailWithMenu(final int position, @NonNull ViewHolderTextImageMessageWithMenu holder) {
        MessageListAdapterItem message = getItem(position);

        if (message.getBoothComment() != null) {
            holder.setMessageID(message.getBoothComment().getID());
        }

        // View - Profile pic
        if (holder.ivProfilePic != null) {
            holder.ivProfilePic.setVisibility(View.VISIBLE);
            UIUtil.setProfileImageView(mContext, message.getAuthorPic(), holder.ivProfilePic,
                    getEventOrThreadID(message));
            holder.ivProfilePic.setOnClickListener(wrapOnProfilePicClicked(message));
        }

        if (holder.tvUserName != null) {
            holder.tvUserName.setText(message.getAuthorName());
            holder.tvUserName.requestLayout();
            holder.tvUserName.invalidate();
        }

        // View - Profile button
        if (holder.viewProfileBtn != null) {
            holder.viewProfileBtn.setVisibility(View.GONE);
        }

        // View - Shared image
        if (holder.ivSharedImg != null) {
            // Wide thumbnails are capped at widthMaxShareImage and their height is scaled by the
            // same ratio to keep the aspect. With a cap of 400, a 800x600 thumb becomes 400x300.
            if (message.getThumbWidth() > widthMaxShareImage) {
                holder.ivSharedImg.getLayoutParams().width = (int) widthMaxShareImage;
                // This branch only runs when the thumb width is above the cap, so a zero width
                // cannot reach it unless the cap is negative. It still keeps the height division
                // from dividing by zero.
                if (message.getThumbWidth() == 0) {
                    holder.ivSharedImg.getLayoutParams().height = 0;
                } else {
                    holder.ivSharedImg.getLayoutParams().height =
                            (int) (message.getThumbHeight() * widthMaxShareImage / message.getThumbWidth());
                }
            } else {
                // Small thumbnails are shown at 1.5 times their size
                holder.ivSharedImg.getLayoutParams().height = (int) (message.getThumbHeight() * 1.5);
                holder.ivSharedImg.getLayoutParams().width  = (int) (message.getThumbWidth() * 1.5);
            }

            if (!message.getThumbUrl().isEmpty()) {
                UIUtil.ImageViewConfig imageViewConfig = new UIUtil.ImageViewConfig();
                imageViewConfig.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE;
                imageViewConfig.fit = true;
                UIUtil.setImageView(mContext, message.getThumbUrl(), R.drawable.sample, holder.ivSharedImg,
                        imageViewConfig, getEventOrThreadID(message));
                holder.ivSharedImg.setOnClickListener(wrapOnImageClicked(message));
            }
        }

        // View - Message
        // Messages mentioning me get a highlighted background
        if(!message.getBody().isEmpty() && holder.tvSharedText != null) {
            String plainMainBody = message.getBody();
            String mainBody = message.getHtmlBody().trim();
            // The plain body is set first, so the bubble still shows text if the mention JSON
            // fails to parse or no branch below replaces it.
            holder.tvSharedText.setText(plainMainBody);

            try {
                // HTML is rendered for others' messages only when mentionInfo has a non-null
                // "self" key. My own messages with mention info, and others' messages whose "self"
                // is missing, keep the plain text.
                if(!message.getMentionInfo().isEmpty() && !message.getIsMyself()){
                    final JSONObject mentionInfo = new JSONObject(message.getMentionInfo());
                    if(mentionInfo.has("self") && !mentionInfo.isNull("self")){
                        holder.tvSharedText.setText(Html.fromHtml(mainBody));
                        // Only a "yes" value (any case) gets the mention colour, and only when the
                        // bubble container exists. The colour is set but never reset here, so a
                        // recycled holder keeps it.
                        if("yes".equalsIgnoreCase(mentionInfo.getString("self")) && holder.llBubbleContent != null) {
                            holder.tvSharedText.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat_mention_me));
                            holder.llBubbleContent.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat_mention_me));
                        }
                    }
                }else if(!mainBody.isEmpty()){
                    holder.tvSharedText.setText(Html.fromHtml(mainBody));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This runs after the final setText so link handling applies to the text that ends up
            // displayed.
            WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        }

        if (holder.tvTimeStamp != null) {
            holder.tvTimeStamp.setText(message.getPrintableTime());
        }

        // Error handling
        bindErrorHandling(holder.ivSendError, holder.tvSendError, holder.pbSending, message);

        // Position 0 gets the extra padding view, which this adapter treats as the last item. Both
        // branches set the visibility so recycled holders don't keep a stale state.
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }

        String jobPosterLabel = null;
        if (mHandler.basicMessageInteractionHandler != null) {
            jobPosterLabel = mHandler.basicMessageInteractionHandler.getLabelForMessage(message);
        }
        // A null or empty label from the handler hides the label view. With no handler, the label
        // is always hidden.
        if (jobPosterLabel != null && !jobPosterLabel.isEmpty()) {
            holder.viewJobPosterLabel.setVisibility(View.VISIBLE);
            holder.viewJobPosterLabel.setText(jobPosterLabel);
        } else {
            holder.viewJobPosterLabel.setVisibility(View.GONE);
        }
    }

    // Dialog with two buttons: Try again, & Delete
    private void showRemoveFromThreadWarningDialog(MessageListAdapterItem message) {

        Dialog dialog;
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar);

        // Initialize view
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Initialize window
        Window window = dialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The content view must be set and the dialog shown before findViewById, otherwise the
        // buttons would not be found.
        dialog.setContentView(DialogSendErrorBinding.inflate(mLayoutInflater).getRoot());


        dialog.show();

        TextView tryAgainBtn = (TextView) dialog.findViewById(R.id.tvTryAgain);
        TextView deleteBtn = (TextView) dialog.findViewById(R.id.tvDelete);
        // Each button dismisses first, then hands the message to the handler. If no handler is
        // set, tapping just closes the dialog.
        tryAgainBtn.setOnClickListener((View v) -> {
            if (dialog.isShowing())
                dialog.dismiss();
            if(mHandler.basicMessageInteractionHandler != null){
                mHandler.basicMessageInteractionHandler.onResendBtnClicked(message);
            }
        });
        deleteBtn.setOnClickListener((View v) -> {
            if (dialog.isShowing())
                dialog.dismiss();
            if(mHandler.basicMessageInteractionHandler != null){
                mHandler.basicMessageInteractionHandler.onDeleteMessageBtnClicked(message);
            }
        });
    }

    /**
     * prerequisite: the displayed item is a meeting message item
     * @param position
     * @param holder
     */
    private void initHolderMeetingNotif(int position, ViewHolderMeetingNotif holder) {
        MessageListAdapterItem message = getItem(position);

        // view - profile pic
        UIUtil.setProfileImageView(mContext, message.getAuthorPic(), holder.ivProfilePic,
                getEventOrThreadID(message));

        // View - View Details Button
        if (message.getMeetingStatus().equalsIgnoreCase("received")) {
            holder.viewDetailsBtn.setVisibility(View.VISIBLE);
            holder.viewDetailsBtn.setOnClickListener(wrapOnViewMeetingDetailsButtonClicked(message));
        } else {
            holder.viewDetailsBtn.setVisibility(View.GONE);
        }

        // View - View Agenda Button
        if (message.getMeetingStatus().equalsIgnoreCase("scheduled")) {
            holder.viewAgendaBtn.setVisibility(View.VISIBLE);
            holder.viewAgendaBtn.setOnClickListener(wrapOnViewMeetingAgendaButtonClicked(message));
        } else {
            holder.viewAgendaBtn.setVisibility(View.GONE);
        }

        // View - Message
        holder.tvSharedText.setOnClickListener(wrapOnViewMeetingRecipientProfileClicked(message));
        // Raw newlines are changed into <br/> before HTML parsing, because Html.fromHtml collapses
        // them into spaces.
        holder.tvSharedText.setText(Html.fromHtml(
                BREAKLINE_REGEX.matcher(message.getHtmlBody()).replaceAll("<br/>")));
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);

        // View - Timestamp
        holder.tvTimeStamp.setText(message.getPrintableTime());

        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    /**
     * prerequisite: the displayed item is a job post notification message
     * @param position
     * @param holder
     */
    private void initHolderJobPostNotif(int position, ViewHolderJobPostNotif holder) {
        MessageListAdapterItem message = getItem(position);
        Message chatMessage = message.getChatMessage();

        UIUtil.setProfileImageView(mContext, message.getAuthorPic(), holder.ivProfilePic,
                getEventOrThreadID(message));

        holder.tvSharedText.setOnClickListener(wrapOnViewJobPostInterestedProfileClicked(message));

        holder.tvTimeStamp.setText(message.getPrintableTime());

        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }

        // The picture, timestamp and padding are bound before this early return, so they are still
        // set when there is no chat message. In that case the text and button keep whatever a
        // recycled holder had.
        if (chatMessage == null) {
            return;
        }

        TopicMessage topicMessageObject = message.getRelatedJobCandidateMessage();

        // With no candidate message, the body comes from the item's HTML and the button offers to
        // send a message. Once one exists, the text comes from the chat message and the button
        // opens the candidate.
        if (topicMessageObject == null) { // No related job candidate message posted yet
            holder.tvSharedText.setText(Html.fromHtml(
                    BREAKLINE_REGEX.matcher(message.getHtmlBody()).replaceAll("<br/>")));
            WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
            holder.btnMessage.setLabel(mContext.getString(R.string.JobPostingMessage_buttonTitle_notPosted));
            holder.btnMessage.setOnClickListener(wrapOnJobPostSendAMessageClicked(message));
            return;
        }

        // A related job candidate message has been posted
        holder.tvSharedText.setText(Html.fromHtml(
                BREAKLINE_REGEX.matcher(chatMessage.getJobCandidateBody()).replaceAll("<br/>")));
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.btnMessage.setLabel(mContext.getString(R.string.JobPostingMessage_buttonTitle_posted));
        holder.btnMessage.setOnClickListener(wrapOnJobPostViewCandidateInfoClicked(topicMessageObject));
    }

    private void toggleTextViewVisibility(@NonNull String content, @NonNull View textView) {
        if (content.trim().isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * prerequisite: the displayed item is a normal topic header
     * @param position
     * @param holder
     */
    private void initHolderNormalTopicHeader(int position, ViewHolderNormalTopicHeader holder)
    {
        MessageListAdapterItem message = getItem(position);
        TopicHeaderMsgSpecialInfo topicHeaderMsgSpecialInfo = message.getTopicHeaderMsgSpecialInfo();
        Topic topic = message.getTopic();

        // View - Title and description
        if(!topic.getTitle().isEmpty()){
            holder.title.setText(topic.getTitle());
            holder.description.setText(topic.getDescription());
            toggleTextViewVisibility(topic.getDescription(), holder.descriptionComponent);
        } else {
            holder.title.setText(topicHeaderMsgSpecialInfo.getTitle());
            holder.description.setText(topicHeaderMsgSpecialInfo.getDesc());
            toggleTextViewVisibility(topicHeaderMsgSpecialInfo.getDesc(), holder.descriptionComponent);
        }
        WebViewActivity.makeLinkClickable(mContext, holder.description);

        // View - Author: username
        final boolean isAuthorIxsarenTeam = message.getAuthorName().trim().equals("Ixsaren Team");
        String messageBody = message.getBody();
        final boolean isTopicHeaderCreatedBySpeaker =
                (isAuthorIxsarenTeam
                        && messageBody.startsWith("Speaker")
                        && messageBody.contains("created topic:"));
        // The order matters: a blank author hides the row, and no pid means the name is shown
        // without a click handler. Only a real author pid after the speaker check gets a clickable
        // profile link.
        if (message.getAuthorName().trim().isEmpty()) {
            holder.authorComponent.setVisibility(View.GONE);
        } else if (message.getAuthorPid().isEmpty()) {
            holder.authorComponent.setVisibility(View.VISIBLE);
            holder.author.setText(mContext.getString(R.string.posted_by, message.getAuthorName()));
            holder.author.setOnClickListener(null);
        } else if (isTopicHeaderCreatedBySpeaker) {
            holder.authorComponent.setVisibility(View.VISIBLE);
            // The speaker name sits between "Speaker " and "created topic:"
            String speakerName;
            // Index 8 is the length of "Speaker " (seven letters and a space), so the name runs
            // from there to the marker. For "Speaker Ann created topic:" this gives "Ann " with
            // its trailing space kept. If the marker sits before index 8, the name is left empty
            // rather than letting substring throw.
            if (messageBody.length() >= 8
                    && messageBody.indexOf("created topic:") >= 8) {
                speakerName = messageBody.substring(8, messageBody.indexOf("created topic:"));
            } else {
                speakerName = "";
            }
            holder.author.setText(mContext.getString(R.string.ebb_topic_postedBySpeaker, speakerName));
            holder.author.setOnClickListener(null);
        } else{
            holder.authorComponent.setVisibility(View.VISIBLE);
            holder.author.setText(
                    Html.fromHtml(mContext.getString(R.string.posted_by_highlighted,
                            message.getAuthorName())));
            holder.author.setOnClickListener(wrapOnProfilePicClicked(message));
        }

        // View - Invite
        holder.inviteBtn.setOnClickListener(wrapOnTopicInviteBtnClicked());

        // View - Following Button
        if(topic.getTopicInteractions().getIsBookmarked()) {
            holder.followingBtn.setVisibility(View.GONE);
            holder.followingBtn.setOnClickListener(null);
        } else {
            holder.followingBtn.setVisibility(View.VISIBLE);
            holder.followingBtnText.setText(mContext.getString(R.string.follow));
            holder.followingBtn.setOnClickListener(wrapOnFollowingBtnClicked());
        }

        holder.pollsBtn.setOnClickListener(wrapOnPollsBtnClicked());
        if (!topic.getSuggestedMeetupMap().isEmpty()) {
            holder.meetupBtn.setVisibility(View.GONE);
        } else if (mIsTopicActive && (topic.getTopicInteractions().getIsBookmarked()
                || mHaveIPostedInThisNormalTopic)) {
            holder.meetupBtn.setVisibility(View.VISIBLE);
            holder.meetupBtnText.setText(mContext.getString(R.string.ebb_hangout_suggestMeetup_ButtonTitle));
        } else {
            holder.meetupBtn.setVisibility(View.GONE);
        }
        holder.meetupBtn.setOnClickListener(wrapOnTopicHeaderMeetupBtnClicked());

        if(topic.getTopicInteractions().getIsBookmarkStatusUpdating()) {
            holder.followingBtnProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.followingBtnProgressBar.setVisibility(View.GONE);
        }

        // View - Meetup section
        if (topic.getSuggestedMeetupMap().isEmpty()
                || topic.isSuggestedMeetupInPast()) {
            holder.llMeetup.setVisibility(View.GONE);
        } else {
            Map<String, Object> meetupMap = topic.getSuggestedMeetupMap();
            holder.llMeetup.setVisibility(View.VISIBLE);
            UIUtil.applySolidRawColor(holder.llMeetup,
                    ColorUtils.setAlphaComponent(
                            mContext.getResources().getColor(R.color.new_ixsaren_blue, null), 28),
                    android.R.id.background);
            // Header
            if (ParsingUtil.safeGetStr(meetupMap, "hangout_type", "").equals("virtual")) {
                holder.tvMeetup.setText(mContext.getString(R.string.topic_meetupSuggestion_headerMessageVirtual));
            } else {
                holder.tvMeetup.setText(mContext.getString(R.string.topic_meetupSuggestion_headerMessageNormal));
            }
            // Title
            String meetupTitle = ParsingUtil.safeGetStr(meetupMap, "title", "");
            if (meetupTitle.isEmpty()) {
                holder.llMeetupTitle.setVisibility(View.GONE);
            } else {
                holder.llMeetupTitle.setVisibility(View.VISIBLE);
                holder.tvMeetupTitle.setText(meetupTitle);
            }
            // Time
            String meetUpTime = topic.getSuggestMeetupFormattedTime(mEventID);
            if (meetUpTime.isEmpty()) {
                holder.llMeetupTime.setVisibility(View.GONE);
            } else {
                holder.llMeetupTime.setVisibility(View.VISIBLE);
                holder.tvMeetupTime.setText(meetUpTime);
            }
            // Going
            // First, get interactions for meetup
            String threadID = ParsingUtil.safeGetStr(meetupMap, "thread_id", "");
            // Missing interactions, a missing thread id or no "going" entry fall back to empty
            // objects, so the count below becomes 0 and the section is hidden.
            TopicMessageInteractions topicMessageInteractions = ParsingUtil.safeGet(
                    mInteractions, threadID, new TopicMessageInteractions());
            NamedInteraction goingInteraction = ParsingUtil.safeGet(topicMessageInteractions.getNamedInteractions().get("going"),
                    new NamedInteraction());
            // Users list
            int numberOfGoing = getFilteredGoingList(mFullAttendeeList, goingInteraction.getUsersList()).size();
            if (numberOfGoing > 0) {
                holder.llMeetupGoing.setVisibility(View.VISIBLE);
                holder.tvMeetupGoingNum.setText(mContext.getString(R.string.ebb_suggestMeetup_attendeeCount, numberOfGoing));
                com.ixsaren.util.UIUtil.inflateUsersListPreview(
                        mContext,
                        mLayoutInflater,
                        holder.llMeetupGoingPics,
                        goingInteraction.getUsersList(),
                        getEventOrThreadID(message));
            } else {
                holder.llMeetupGoing.setVisibility(View.GONE);
            }
            // Details button
            holder.tvMeetupDetails.setOnClickListener(wrapOnTopicHeaderMeetupDetailsBtnClicked());
        }

    }

    private void initHolderSpeakerChatRoomHeader(int position, ViewHolderSpeakerChatRoomHeader holder) {
        MessageListAdapterItem message = getItem(position);
        List attendeeList = message.getGroupInfo().getAlMember();

        // View - Private chat room name
        holder.getTitle().setText(message.getSpeakerChatRoomName());

        // View - Description
        holder.getDesc().setText(message.getSpeakerChatRoomDesc());

        // Members are previewed with up to 9 pictures. The count line below is always set, even
        // when the list is empty and shows 0.
        if (attendeeList.isEmpty()) {
            holder.getAllMembersPreviewComponent().setVisibility(View.GONE);
        } else {
            holder.getAllMembersPreviewComponent().setVisibility(View.VISIBLE);
            holder.getAllMembersPreviewComponent().setOnClickListener(wrapOnListOfPeopleBtnClicked(message, attendeeList));

            com.ixsaren.util.UIUtil.inflateUsersListPreview(
                    mContext,
                    mLayoutInflater,
                    holder.getLlAllMembersPics(),
                    attendeeList,
                    9,
                    getEventOrThreadID(message));
        }
        // View - All Members Count
        holder.getTvAllMembersCount().setText(
                mContext.getString(
                        R.string.home_speakerHub_chatRoom_threadHeader_numberOfVipAndSpeakers,
                        attendeeList.size()
                )
        );
    }
}
