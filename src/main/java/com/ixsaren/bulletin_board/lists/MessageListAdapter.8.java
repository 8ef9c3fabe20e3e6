package com.ixsaren.bulletin_board.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.ArticleSharingSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobPostSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Matches every newline in a message body, so it can be swapped for a space.
     */
    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");

    // Model
    @NonNull
    private final Context mContext;
    @NonNull
    private final HandlersHolder mHandler;
    @NonNull
    private Map<String, Map<String, Object>> mFullAttendeeList; // PID -> Attendee details
    @Nullable
    private Map<String, TopicMessageInteractions> mInteractions; // TopicMessage's ID -> Interactions

    @SuppressLint("SetTextI18n")
    private void initHolderArticleSharingPreview(int itemType,
                                                 @NonNull ViewHolderArticleSharingPreview holder) {
        MessageListAdapterItem listItem = getItem(itemType);

        TopicMessage topicMessage = ParsingUtil.safeGet(listItem.getEbbMessage(),
                new TopicMessage());

        ArticleSharingSpecialInfo articleSharingSpecialInfo =
                listItem.getArticleSharingSpecialInfo();

        // When no interactions are cached for this item, a fresh empty set keyed to the message's
        // ID and topic is used, so the card renders with zero likes and views instead of failing.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(
                mInteractions, listItem.getID(),
                new TopicMessageInteractions(topicMessage.getID(), topicMessage.getTopicID()));

        // Only the "like" interaction drives this card; a missing entry becomes an empty
        // interaction with a count of zero and no self status.
        NamedInteraction likeNamedInteraction = ParsingUtil.safeGet(
                interactions.getNamedInteractions().get("like"),
                new NamedInteraction());

        // New items show the tag; the else branch hides it again on a recycled holder.
        if (!listItem.getIsOld()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        // Show the title
        if (articleSharingSpecialInfo.getTitle().trim().isEmpty()) {
            holder.title.setText(R.string.no_title);
        } else {
            holder.title.setText(articleSharingSpecialInfo.getTitle());
        }

        // Show the pic only
        UIUtil.ImageViewConfig config = new UIUtil.ImageViewConfig();
        // The preview image is requested at 800 by 800 pixels and center-cropped to the view.
        config.width = 800;
        config.height = 800;
        config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP;
        UIUtil.setImageView(mContext, articleSharingSpecialInfo.getPic(),
                R.drawable.ixsaren_image_placeholder, holder.pic, config,
                getEventOrThreadID(listItem));

        // Show the author
        if (listItem.getAuthorName().trim().isEmpty()) {
            holder.author.setVisibility(View.GONE);
        } else {
            holder.author.setVisibility(View.VISIBLE);
            holder.author.setText(Html.fromHtml(mContext.getString(
                    R.string.recommended_by_highlighted, listItem.getAuthorName())));
            holder.author.setOnClickListener(wrapOnProfilePicClicked(listItem));
        }

        // Show the like button only
        if (likeNamedInteraction.getMyselfStatus()) {
            holder.likeBtnText.setText(R.string.btn_photo_liked_text);
            holder.likeBtnIcon.setSelected(true);
            holder.likeBtn.setOnClickListener(wrapOnUnlikeBtnClicked(listItem));
        } else {
            holder.likeBtnText.setText(R.string.btn_photo_like_text);
            holder.likeBtnIcon.setSelected(false);
            holder.likeBtn.setOnClickListener(wrapOnLikeBtnClicked(listItem));
        }

        // Show the number of likes only
        int likeNum = likeNamedInteraction.getCount();
        // Zero or negative counts are hidden with INVISIBLE rather than GONE, so the like row
        // keeps its width and the layout does not shift when the first like arrives.
        if (likeNum <= 0) {
            holder.nbLikes.setVisibility(View.INVISIBLE);
        } else {
            holder.nbLikes.setText(String.format(
                    mContext.getResources().getQuantityString(R.plurals.nb_likes, likeNum),
                    likeNum));
            holder.nbLikes.setVisibility(View.VISIBLE);
        }

        // While a like or unlike is in flight the spinner replaces the icon, and the listener set
        // above still stays attached.
        if (likeNamedInteraction.getIsUpdating()) {
            holder.pbLike.setVisibility(View.VISIBLE);
            holder.likeBtnIcon.setVisibility(View.GONE);
            UIUtil.applyProgressBarTint(holder.pbLike, R.color.ixsaren_50);
        } else {
            holder.likeBtnIcon.setVisibility(View.VISIBLE);
            holder.pbLike.setVisibility(View.GONE);
        }

        // Show the number of view only
        if (interactions.getNbViews() == 0) {
            holder.nbViews.setVisibility(View.GONE);
        } else {
            holder.nbViews.setText(String.format(mContext.getResources().getQuantityString(
                    R.plurals.nb_views, interactions.getNbViews()), interactions.getNbViews()));
            holder.nbViews.setVisibility(View.VISIBLE);
        }

        // Don't show the separator line for the last item
        if (itemType == getItemCount() - 1) {
            holder.sep.setVisibility(View.GONE);
        } else {
            holder.sep.setVisibility(View.VISIBLE);
        }

        Map<String, Object> attendeeInfo = ParsingUtil.safeGet(
                mFullAttendeeList.get(topicMessage.getAuthorPID()), new HashMap<>());
        // Only a Boolean true marks a speaker; a missing author entry, a missing key or a
        // non-Boolean value all hide the label.
        if (Boolean.TRUE.equals(attendeeInfo.get("is_speaker"))) {
            holder.speakerLabel.setVisibility(View.VISIBLE);
        } else {
            holder.speakerLabel.setVisibility(View.GONE);
        }

        // The interactions passed here may be the freshly built empty fallback rather than the
        // cached object.
        holder.root.setOnClickListener(wrapOnArticleSharingPreviewClicked(listItem, interactions));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderJobPostPreview(int itemType, @NonNull ViewHolderJobPostPreview holder) {
        MessageListAdapterItem listItem = getItem(itemType);
        JobPostSpecialInfo jobPostSpecialInfo = listItem.getJobPostSpecialInfo();

        TopicMessageInteractions topicMessageInteractions = ParsingUtil.safeGet(mInteractions,
                listItem.getID(), new TopicMessageInteractions());
        NamedInteraction interactedNamedInteraction = ParsingUtil.safeGet(
                topicMessageInteractions.getNamedInteractions().get("interested"),
                new NamedInteraction());

        // The raw interested users are narrowed to those found in the full attendee list, and only
        // that filtered list is handed to the "see who's interested" action.
        List<Map<String, Object>> filteredGoingList = getFilteredGoingList(
                mFullAttendeeList, interactedNamedInteraction.getUsersList());

        if (!listItem.getIsOld()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        holder.title.setText(jobPostSpecialInfo.getTitle());

        // A company that is blank after trimming hides its row; the same rule applies to location.
        if (jobPostSpecialInfo.getCompany().trim().isEmpty()) {
            holder.company.setVisibility(View.GONE);
        } else {
            holder.company.setVisibility(View.VISIBLE);
            holder.company.setText(jobPostSpecialInfo.getCompany());
        }

        if (jobPostSpecialInfo.getLocation().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.locationComponent.setVisibility(View.VISIBLE);
            holder.location.setText(jobPostSpecialInfo.getLocation());
        }

        if (listItem.getIsMyself()) {
            holder.interestedLabel.setVisibility(View.GONE);
            // This checks the raw count, while the details view checks the filtered list, so the
            // two can disagree when interested users are absent from the attendee list.
            if (interactedNamedInteraction.getCount() == 0) {
                holder.interestedBtn.setVisibility(View.GONE);
            } else {
                holder.interestedBtn.setLabel(mContext.getString(
                        R.string.ebb_seeWhosInterested));
                holder.interestedBtn.setOnClickListener(
                        wrapOnSeeWhoIsInterested(listItem, filteredGoingList));
                holder.interestedBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // Someone already interested sees a static label in place of the button.
            if (interactedNamedInteraction.getMyselfStatus()) {
                holder.interestedBtn.setVisibility(View.GONE);
                holder.interestedLabel.setVisibility(View.VISIBLE);
            } else {
                holder.interestedLabel.setVisibility(View.GONE);
                holder.interestedBtn.setLabel(mContext.getString(
                        R.string.generic_imInterested));
                holder.interestedBtn.setOnClickListener(
                        wrapOnInterestedBtnClicked(listItem, "list"));
                holder.interestedBtn.setVisibility(View.VISIBLE);
            }
        }

        // The updating state is applied after every branch, including ones that hide the button.
        holder.interestedBtn.setIsUpdating(interactedNamedInteraction.getIsUpdating());

        // A react, reply or mention indicator takes precedence over the interest count; the two
        // are never shown together.
        if (!listItem.getReactReplyMentionIndicatorStr().isEmpty()) {
            handleReactReplyMentionIndicator(holder.tvThreadIndicator, holder.ivThreadIndicator, listItem);
            holder.nbInterested.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.VISIBLE);
        } else if (interactedNamedInteraction.getCount() > 0) {
            holder.nbInterested.setVisibility(View.VISIBLE);
            // The count is prefixed to a localized word instead of using a plural resource, so it
            // reads the same for one and many.
            holder.nbInterested.setText(interactedNamedInteraction.getCount() + " " +
                    mContext.getString(R.string.indicator_job_interest_num));
            holder.threadIndicator.setVisibility(View.GONE);
        } else {
            holder.nbInterested.setVisibility(View.GONE);
            holder.threadIndicator.setVisibility(View.GONE);
        }

        holder.root.setOnClickListener(wrapOnThreadMessageClicked(listItem));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderJobPostDetails(int itemType, @NonNull ViewHolderJobPostingDetails holder) {
        MessageListAdapterItem listItem = getItem(itemType);
        JobPostSpecialInfo jobPostSpecialInfo = listItem.getJobPostSpecialInfo();

        TopicMessageInteractions topicMessageInteractions = ParsingUtil.safeGet(mInteractions,
                listItem.getID(), new TopicMessageInteractions());
        NamedInteraction interactedNamedInteraction = ParsingUtil.safeGet(
                topicMessageInteractions.getNamedInteractions().get("interested"),
                new NamedInteraction());

        List<Map<String, Object>> filteredInterestedList = getFilteredGoingList(
                mFullAttendeeList, interactedNamedInteraction.getUsersList());

        holder.title.setText(jobPostSpecialInfo.getTitle());

        // The updating state is set before the branches so it holds even when the button is later
        // hidden.
        holder.interestBtn.setIsUpdating(interactedNamedInteraction.getIsUpdating());
        if (listItem.getIsMyself()) {
            holder.notifier.setText(R.string.you_are_the_poster);

            // For the poster, visibility depends on the filtered list, so interested users missing
            // from the attendee list do not count here.
            if (filteredInterestedList.isEmpty()) {
                holder.interestBtn.setVisibility(View.GONE);
            } else {
                holder.interestBtn.setVisibility(View.VISIBLE);
                holder.interestBtn.setIsEnabled(true);
                holder.interestBtn.setLabel(mContext.getString(
                        R.string.ebb_seeWhosInterested));
                holder.interestBtn.setIcon(null);
                holder.interestBtn.setOnClickListener(wrapOnSeeWhoIsInterested(listItem,
                        filteredInterestedList));
            }
        } else {
            holder.notifier.setText(R.string.only_notify_job_poster);

            holder.interestBtn.setVisibility(View.VISIBLE);
            holder.interestBtn.setLabel(mContext.getString(
                    R.string.generic_imInterested));


            if (interactedNamedInteraction.getMyselfStatus()) {
                // After expressing interest the button stays visible but disabled, with a check
                // icon and no listener, so the action cannot be repeated.
                holder.interestBtn.setIsEnabled(false);
                holder.interestBtn.setIcon(AppCompatResources.getDrawable(mContext,
                        R.drawable.ic_ixsaren_circle_check_filled));
                holder.interestBtn.setOnClickListener(null);
            } else {
                holder.interestBtn.setIsEnabled(true);
                // The icon is reset explicitly because a recycled holder may still carry the check
                // icon from another item.
                holder.interestBtn.setIcon(null);
                holder.interestBtn.setOnClickListener(
                        wrapOnInterestedBtnClicked(listItem, "detail"));
            }
        }

        if (jobPostSpecialInfo.getCompany().trim().isEmpty()) {
            holder.companyComponent.setVisibility(View.GONE);
        } else {
            holder.companyComponent.setVisibility(View.VISIBLE);
            holder.company.setText(jobPostSpecialInfo.getCompany());
        }

        if (jobPostSpecialInfo.getLocation().trim().isEmpty()) {
            holder.locationComponent.setVisibility(View.GONE);
        } else {
            holder.locationComponent.setVisibility(View.VISIBLE);
            holder.location.setText(jobPostSpecialInfo.getLocation());
        }

        if (jobPostSpecialInfo.getEmail().trim().isEmpty()) {
            holder.emailComponent.setVisibility(View.GONE);
        } else {
            holder.emailComponent.setVisibility(View.VISIBLE);
            holder.email.setText(jobPostSpecialInfo.getEmail());
        }

        // Link and description text are made clickable after their text is set, since the helper
        // works on the text already in the view.
        if (jobPostSpecialInfo.getLink().trim().isEmpty()) {
            holder.linkComponent.setVisibility(View.GONE);
        } else {
            holder.linkComponent.setVisibility(View.VISIBLE);
            holder.link.setText(jobPostSpecialInfo.getLink());
            WebViewActivity.makeLinkClickable(mContext, holder.link);
        }

        if (jobPostSpecialInfo.getPhone().trim().isEmpty()) {
            holder.phoneComponent.setVisibility(View.GONE);
        } else {
            holder.phoneComponent.setVisibility(View.VISIBLE);
            holder.phone.setText(jobPostSpecialInfo.getPhone());
        }

        if (jobPostSpecialInfo.getDesc().trim().isEmpty()) {
            holder.descriptionComponent.setVisibility(View.GONE);
        } else {
            holder.descriptionComponent.setVisibility(View.VISIBLE);
            holder.description.setText(jobPostSpecialInfo.getDesc());
            WebViewActivity.makeLinkClickable(mContext, holder.description);
        }

        if (listItem.getAuthorName().trim().isEmpty()) {
            holder.authorComponent.setVisibility(View.GONE);
        } else {
            holder.authorComponent.setVisibility(View.VISIBLE);
            holder.author.setText(Html.fromHtml(mContext.getString(
                    R.string.posted_by_highlighted_v2, listItem.getAuthorName())));
            holder.author.setOnClickListener(wrapOnProfilePicClicked(listItem));
        }

        // Counts of zero or below hide the whole interested row.
        if (interactedNamedInteraction.getCount() <= 0) {
            holder.interestedComponent.setVisibility(View.GONE);
        } else {
            holder.interestedComponent.setVisibility(View.VISIBLE);
            holder.nbInterested.setText(interactedNamedInteraction.getCount() + " " +
                    mContext.getString(R.string.indicator_job_interest_num));
        }

        holder.shareBtn.setOnClickListener(wrapOnShareBtnClicked(listItem));
    }

    //  for failed to send message -> errorView
    //  for failed to modify message -> errorMsgView
    //  for still sending message -> sending
    private void bindErrorHandling(View errorView,
                                   TextView errorMsgView,
                                   View sending,
                                   MessageListAdapterItem listItem) {
        //  for failed to send message -> errorView
        if (errorView != null) {
            if (listItem.getIsFailedSending()) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setTag(listItem);
                // Only a failed send is tappable; a flagged send shows the same error view but
                // with its click listener cleared so a recycled view keeps no stale handler.
                errorView.setOnClickListener(v -> showRemoveFromThreadWarningDialog(listItem));
            } else if (listItem.getIsFlaggedSending()) {
                errorView.setVisibility(View.VISIBLE);
                errorView.setOnClickListener(null);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
        //  for failed to modify message -> errorMsgView
        if (errorMsgView != null) {
            // A failed send takes precedence over an update error when picking the message text,
            // since both flags can be true at once.
            if (listItem.getIsFailedSending() || listItem.getIsUpdateError()) {
                // Show ERROR VIEW
                errorMsgView.setText(mContext.getString(
                        listItem.getIsFailedSending() ? R.string.tv_send_message_error :
                                R.string.tv_send_update_message_error));
                errorMsgView.setVisibility(View.VISIBLE);
                errorMsgView.setTag(listItem);
                errorMsgView.setOnClickListener(v -> {
                    // The handler slot may be null, so the resend tap does nothing when no
                    // interaction handler is registered.
                    if(mHandler.basicMessageInteractionHandler != null) {
                        mHandler.basicMessageInteractionHandler.onResendBtnClicked(listItem);
                    }
                });
            } else {
                // Show REGULAR MESSAGE
                errorMsgView.setVisibility(View.GONE);
            }
        }
        //  for still sending message -> sending
        if (sending != null) {
            // One indicator covers both the first send and an edit being sent.
            sending.setVisibility(listItem.getIsSending() || listItem.getIsUpdateSending() ?
                    View.VISIBLE : View.GONE);
        }
    }

    private void initHolderGroupMessage(int itemType, @NonNull ViewHolderGroupNotif holder) {
        MessageListAdapterItem listItem = getItem(itemType);
        String body =  listItem.getBody();
        String thumbUrl = listItem.getThumbUrl();

        if (!body.isEmpty()) {
            // replace breaklines (\n) to spaces
            Matcher matcher = BREAKLINE_REGEX.matcher(body);
            // Line breaks become spaces so a multi-line body reads as one line; the replacement
            // keeps the same length.
            body = matcher.replaceAll(" ");

            holder.tvGroupMsg.setVisibility(View.VISIBLE);
            holder.tvGroupMsg.setText(body);
        } else {
            holder.tvGroupMsg.setVisibility(View.GONE);
        }

        if (!thumbUrl.isEmpty()) {
            holder.ivGroupImg.setVisibility(View.VISIBLE);
            UIUtil.setImageView(mContext, thumbUrl, R.drawable.ixsaren_image_placeholder, holder.ivGroupImg, getEventOrThreadID(listItem));
        } else {
            holder.ivGroupImg.setVisibility(View.GONE);
        }

        int color;
        try {
            // A missing, empty or malformed color code makes parseColor throw, so any failure
            // falls back to the platform background instead of crashing the bind.
            color = Color.parseColor(listItem.getChatMessage().getBackgroundColorCode());
        } catch(Exception e) {
            color = mContext.getResources().getColor(R.color.platform_bg);
        }
        holder.llSystemMsg.setBackgroundColor(color);
    }

    private void initHolderMessageListTitle(int position, @NonNull ViewHolderMessageListTitle holder) {
        MessageListAdapterItem title = getItem(position);

        // The timestamp view is optional in some title layouts, so it is set only when present.
        if (holder.tvTimeStamp != null) {
            holder.tvTimeStamp.setText(title.getLabel());
        }

        // Special handling of "Welcome!" title:
        // If the title is the only item in the list, make the "Welcome!" card fill in the entire
        // screen. Otherwise, only keep the original card height (wrap_content).
        if (title.getType() == MessageListAdapterItem.Type.MSG_WELCOME) {
            // With the welcome title as the sole item, the card fills the screen; otherwise it
            // wraps its content. New LayoutParams are set each bind so a recycled holder drops the
            // previous size.
            if (getItemCount() == 1) {
                holder.root.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                holder.root.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    // Handler for basic message interactions.
    public interface BasicMessageInteractionHandler {
        /**
         * Called when a message is interacted (by tapping the entire card) in Ebb messages list.
         * @param item MessageListAdapterItem
         * @param view View that handles the interaction
         */
        void onMessageInteracted(@NonNull MessageListAdapterItem item,
                                 @NonNull View view);

        /**
         * Returns the label for the ebb message, or null if it has none.
         * @param item MessageListAdapterItem
         * @return Label for the ebb message
         */
        @Nullable
        String getLabelForMessage(@NonNull MessageListAdapterItem item);

        /**
         * Called when the user opts to resend a failed message.
         * @param clickedItem MessageListAdapterItem
         */
        void onResendBtnClicked(@NonNull MessageListAdapterItem clickedItem);

        /**
         * Called to delete an Ebb board message.
         * @param item MessageListAdapterItem
         */
        void onDeleteMessageBtnClicked(@NonNull MessageListAdapterItem item);

        /**
         * Called when an attendee profile pic is clicked.
         * @param item MessageListAdapterItem
         */
        void onProfilePicClicked(@NonNull MessageListAdapterItem item);

        /**
         * Called when message image is clicked.
         * @param item MessageListAdapterItem
         */
        void onImageClicked(@NonNull MessageListAdapterItem item);

        /**
         * Called when the emoji button is clicked.
         * @param item The Ebb message card where the button is clicked
         * @param unclickEmoji True to unclick an emoji & False to click an emoji
         * @param emojiType The emoji to be clicked/unclicked
         */
        void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem item,
                                  boolean unclickEmoji,
                                  @NonNull EmojiType emojiType);

        /**
         * Shows who reacted. It can either show all who reacted
         * (when emoji is null), or those who reacted with a specific emoji (when emoji is not null).
         * @param item The Ebb message card where the button is clicked
         * @param emoji (Nullable) If null, then see all that reacted; otherwise, see those who
         *              selected the specified emoji.
         */
        void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem item,
                                    @Nullable EmojiType emoji);

        /**
         * Called when the share button of a message is clicked.
         * @param item MessageListAdapterItem
         */
        void onShareBtnClicked(@NonNull MessageListAdapterItem item);
    }
}
