package com.ixsaren.bulletin_board.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.util.GestureUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds chat and bulletin-board message rows. Reaction counts come from mInteractions, keyed by
 * message ID. A missing entry is read as an empty TopicMessageInteractions, so an absent or null
 * map shows no reactions instead of failing.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Handlers
    public interface BasicMessageInteractionHandler {
        void onDeleteMessageBtnClicked(@NonNull MessageListAdapterItem item);
        void onProfilePicClicked(@NonNull MessageListAdapterItem item);
        void onImageClicked(@NonNull MessageListAdapterItem item);
        void onResendBtnClicked(@NonNull MessageListAdapterItem item);
        void onShareBtnClicked(@NonNull MessageListAdapterItem item);
        @Nullable String getLabelForMessage(@NonNull MessageListAdapterItem item);
        void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem item, boolean isEmoijButtonSelected, @NonNull EmojiType type);
        void onMessageInteracted(@NonNull MessageListAdapterItem item, @NonNull View itemView);
        void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem item, @Nullable EmojiType emojiType);
    }

    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");

    private @Nullable String mSpecialThreadType;

    private final @NonNull Context mContext;
    private final @NonNull LayoutInflater mLayoutInflater;
    // Event handlers
    private final @NonNull MessageListAdapter.HandlersHolder mHandler;
    // Widths
    private final float widthMaxShareImage;

    private @Nullable Map<String, TopicMessageInteractions> mInteractions;

    private void initHolderMessageListDetail(final int position, @NonNull ViewHolderTextImageMessage messageHolder) {

        final MessageListAdapterItem item = getItem(position);

        if (messageHolder.ivProfilePic != null){
            messageHolder.ivProfilePic.setVisibility(View.VISIBLE);
            UIUtil.setProfileImageView(mContext, item.getAuthorPic(), messageHolder.ivProfilePic, getEventOrThreadID(item));
            messageHolder.ivProfilePic.setOnClickListener(wrapOnProfilePicClicked(item));
        }

        if (messageHolder.viewSharedTextFrame != null) {
            messageHolder.viewSharedTextFrame.setActivated(false);
        }

        if (messageHolder.tvUserName != null){
            if (item.getIsMyself()){
                messageHolder.tvUserName.setText(mContext.getString(R.string.generic_you));
            }else{
                messageHolder.tvUserName.setText(item.getAuthorName());
            }
        }

        if (messageHolder.viewProfileBtn != null){
            messageHolder.viewProfileBtn.setVisibility(View.GONE);
        }

        if (messageHolder.ivSharedImg != null) {
            if (mSpecialThreadType != null && (mSpecialThreadType.equals("hangout") || mSpecialThreadType.equals("speaker_meetup"))) {
                int imageSize = (int) mContext.getResources().getDimension(R.dimen.chat_thread_iv_shared_img_size_width);
                messageHolder.ivSharedImg.getLayoutParams().width = imageSize;
                if (item.getThumbWidth() == 0) {
                    messageHolder.ivSharedImg.getLayoutParams().height = 0;
                } else {
                    // The image is scaled to a fixed width and the height keeps the thumbnail's
                    // aspect ratio. For example, a 400x300 thumb at imageSize 200 gives a height
                    // of 300*200/400 = 150. Integer arithmetic truncates, and a zero width is
                    // routed to height 0 above to avoid division by zero.
                    messageHolder.ivSharedImg.getLayoutParams().height = item.getThumbHeight() * imageSize / item.getThumbWidth();
                }
            } else {
                // Outside the hangout and speaker_meetup threads, only thumbnails wider than
                // widthMaxShareImage are shrunk. Narrower ones keep their own pixel size.
                if (item.getThumbWidth() > widthMaxShareImage) {
                    messageHolder.ivSharedImg.getLayoutParams().width = (int) widthMaxShareImage;
                    // This zero check cannot be true here, since reaching this branch needs a
                    // width above widthMaxShareImage. The division below is therefore always by a
                    // positive width.
                    if (item.getThumbWidth() == 0) {
                        messageHolder.ivSharedImg.getLayoutParams().height = 0;
                    } else {
                        // The height is computed in float, then truncated. For example, a 1000x500
                        // thumb with a max of 600 gives 500*600/1000 = 300.
                        messageHolder.ivSharedImg.getLayoutParams().height = (int) (item.getThumbHeight() * widthMaxShareImage / item.getThumbWidth());
                    }
                } else {
                    messageHolder.ivSharedImg.getLayoutParams().height = item.getThumbHeight();
                    messageHolder.ivSharedImg.getLayoutParams().width = item.getThumbWidth();

                }
            }

            // Video messages load a thumbnail even when the thumb URL is empty, so the placeholder
            // shows. Tap and long-press gestures are attached only when an image is loaded.
            if (!item.getThumbUrl().isEmpty() || item.getIsVideoMessage()) {
                UIUtil.ImageViewConfig config = new UIUtil.ImageViewConfig();
                config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE;
                config.fit = true;
                UIUtil.setImageView(mContext, item.getThumbUrl(), R.drawable.sample, messageHolder.ivSharedImg, config, getEventOrThreadID(item));
                handleImageGesture(messageHolder, item);
            }

            // Rows are recycled, so the foreground must be reset on every bind. Otherwise a video
            // mask from an earlier row would stay on a plain image.
            if (!item.getIsVideoMessage()) {
                messageHolder.ivSharedImg.setForeground(null);
            } else {
                // A sending video gets a dark overlay. A sent video gets the thumbnail mask
                // instead.
                if (item.getIsSending()) {
                    messageHolder.ivSharedImg.setForeground(ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_filled_transparent_black));
                } else {
                    messageHolder.ivSharedImg.setForeground(ContextCompat.getDrawable(mContext, R.drawable.ebb_video_thumbnail_mask));
                }
            }

            // The outline background is set here, before the colour filter below is applied to it.
            // When it is null, getBackground() further down returns null.
            if (item.getRepliedMsgObj() != null) {
                messageHolder.llBubbleContent.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.background_chat_bubble_left_outline));
            }  else {
                messageHolder.llBubbleContent.setBackground(null);
            }
        }

        // The plain body is set first, so the text still shows if the HTML or JSON handling below
        // throws.
        if (!item.getBody().isEmpty() && messageHolder.tvSharedText != null) {
            String bodyContent = item.getBody();
            String htmlContent;
            // A cancelled meeting-scheduler message shows its own HTML instead of the message's
            // HTML body.
            if (item.getChatMessage() != null && item.getChatMessage().isMeetingSchedulerCancelledMessage()) {
                htmlContent = item.getChatMessage().getMeetingSchedulerHtml();
            } else {
                htmlContent = item.getHtmlBody().trim();
            }
            messageHolder.tvSharedText.setText(bodyContent);

            try {
                int backgroundColor;
                // Own messages use the blue bubble colour and others use neutral. A mention of the
                // current user overrides this further down.
                if (item.getIsMyself()) {
                    backgroundColor = mContext.getResources().getColor(R.color.chat_msg_blue, null);
                } else {
                    backgroundColor = mContext.getResources().getColor(R.color.neutral_75, null);
                }
                messageHolder.tvSharedText.setBackgroundColor(backgroundColor);
                messageHolder.llBubbleContent.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);

                // Mention info is only checked on other people's messages. A "self" value of
                // "yes", compared case-insensitively, highlights the bubble. Any non-null "self"
                // switches the text to the HTML form.
                if (!item.getMentionInfo().isEmpty() && !item.getIsMyself()) {
                    String mentionInfo = item.getMentionInfo();
                    JSONObject json = new JSONObject(mentionInfo);
                    if (json.has("self") && !json.isNull("self")) {
                        // This branch renders htmlContent without turning newlines into <br/>,
                        // unlike the branch below.
                        messageHolder.tvSharedText.setText(Html.fromHtml(htmlContent));
                        if ("yes".equalsIgnoreCase(json.getString("self"))) {
                            if (messageHolder.llBubbleContent != null) {
                                messageHolder.tvSharedText.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat_mention_me, null));
                                messageHolder.llBubbleContent.getBackground().setColorFilter(Color.parseColor(mContext.getString(R.color.bg_chat_mention_me)), PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }
                }else if (!htmlContent.isEmpty()) {
                    messageHolder.tvSharedText.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(htmlContent).replaceAll("<br/>")));
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            // Let WebViewActivity handle URL interaction.
            WebViewActivity.makeLinkClickable(mContext, messageHolder.tvSharedText);
        }

        if (messageHolder.tvTimeStamp != null){
            // A sending video shows upload progress only when the progress is 0 or above. A
            // negative progress falls back to the generic sending text.
            if (item.getIsVideoMessage() && item.getIsSending() && item.getVideoUploadProgress() >= 0){
                messageHolder.tvTimeStamp.setText(mContext.getString(R.string.videoUpload_postingProgress, item.getVideoUploadProgress()));
                if (messageHolder.rlTimeStamp != null) {
                    // The progress text varies in length, so the timestamp box wraps its content.
                    // The other states restore the fixed width, because holders are reused.
                    messageHolder.rlTimeStamp.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }else if (item.getIsVideoMessage() && item.getIsSending()){
                messageHolder.tvTimeStamp.setText(mContext.getString(R.string.videoMessage_sending));
                if (messageHolder.rlTimeStamp != null) {
                    messageHolder.rlTimeStamp.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.chat_thread_ll_timestamp_width);
                }
            }else {
                messageHolder.tvTimeStamp.setText(item.getPrintableTime());
                if (messageHolder.rlTimeStamp != null) {
                    messageHolder.rlTimeStamp.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.chat_thread_ll_timestamp_width);
                }
            }
        }

        bindErrorHandling(messageHolder.ivSendError, messageHolder.tvSendError, messageHolder.pbSending, item);

        // Position 0 gets the extra padding view. In this adapter position 0 is treated as the
        // last item, which suggests a reversed list.
        if (position == 0){
            messageHolder.viewLastItemPadding.setVisibility(View.VISIBLE);
        }else{
            messageHolder.viewLastItemPadding.setVisibility(View.GONE);
        }

        // Derive label
        String label = null;
        // The label comes from the handler. With no handler, or a null or empty label, the label
        // view is hidden.
        if (mHandler.basicMessageInteractionHandler != null){
            label = mHandler.basicMessageInteractionHandler.getLabelForMessage(item);
        }
        if (label != null && !label.isEmpty()){
            messageHolder.viewJobPosterLabel.setVisibility(View.VISIBLE);
            messageHolder.viewJobPosterLabel.setText(label);
        }else{
            messageHolder.viewJobPosterLabel.setVisibility(View.GONE);
        }

        // Reply rows reuse tvUserName to show a summary of the quoted message, replacing the
        // author name set earlier. Both reply views are hidden otherwise, because holders are
        // recycled.
        if (item.getEbbMessage() != null && !item.getEbbMessage().getReplyMsgId().isEmpty() && item.getRepliedMsgObj() != null) {
            messageHolder.replyIndicator.setVisibility(View.VISIBLE);
            messageHolder.tvReplyTitle.setVisibility(View.VISIBLE);
            messageHolder.tvUserName.setText(getOriginalMsgString(item));
            messageHolder.tvReplyTitle.setText(getReplyTitleString(item));
            // Poll comments show the reply title in up to 2 lines, or unlimited lines when a
            // career-chat advice question is present. Other replies get a single line.
            if (item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT || item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT) {
                if (!item.getEbbMessage().getEbbPollSpecialInfo().getCareerChatAdviceQuestion().isBlank()) {
                    messageHolder.tvReplyTitle.setMaxLines(Integer.MAX_VALUE);
                } else {
                    messageHolder.tvReplyTitle.setMaxLines(2);
                }
            } else {
                messageHolder.tvReplyTitle.setMaxLines(1);
            }
        } else {
            messageHolder.replyIndicator.setVisibility(View.GONE);
            messageHolder.tvReplyTitle.setVisibility(View.GONE);
        }

        if (item.getEbbMessage() != null && messageHolder.interactionComponent != null) {
            // Reaction chips are rebuilt from scratch on each bind. Without clearing, recycled
            // rows would pile up duplicate buttons.
            messageHolder.interactionComponent.removeAllViews();
            TopicMessageInteractions messageInteractions = ParsingUtil.safeGet(mInteractions, item.getID(), new TopicMessageInteractions());
            NamedInteraction thumbUpInteraction = ParsingUtil.safeGet(messageInteractions.getNamedInteractions().get(EmojiType.Companion.typeToStr(EmojiType.ThumbUp)), new NamedInteraction());
            NamedInteraction redHeartInteraction = ParsingUtil.safeGet(messageInteractions.getNamedInteractions().get(EmojiType.Companion.typeToStr(EmojiType.RedHeart)), new NamedInteraction());
            NamedInteraction laughingInteraction = ParsingUtil.safeGet(messageInteractions.getNamedInteractions().get(EmojiType.Companion.typeToStr(EmojiType.Laughing)), new NamedInteraction());
            // The component is hidden when the three tracked emoji counts add up to zero or less.
            // Other reaction types are not counted.
            if (thumbUpInteraction.getCount() + redHeartInteraction.getCount() + laughingInteraction.getCount() <= 0) {
                messageHolder.interactionComponent.setVisibility(View.GONE);
            } else {
                messageHolder.interactionComponent.setVisibility(View.VISIBLE);
                // The "see who" button goes first for own messages and last for others, so it sits
                // on the bubble's outer side.
                if (item.getIsMyself()) {
                    addSeeWhoReactedBtn(item, messageHolder);
                }
                addReactEmoji(item, messageHolder, EmojiType.ThumbUp);
                addReactEmoji(item, messageHolder, EmojiType.RedHeart);
                addReactEmoji(item, messageHolder, EmojiType.Laughing);
                if (!item.getIsMyself()) {
                    addSeeWhoReactedBtn(item, messageHolder);
                }
            }
        }

        if (messageHolder.tvUserName != null) {
            messageHolder.tvUserName.requestLayout();
            messageHolder.tvUserName.invalidate();
        }
        handleMessageBubbleGesture(messageHolder, item);
    }

    /**
     * The touch listener returns false, so the gesture detector only watches events. Click
     * handling and scrolling on the bubble still get them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleMessageBubbleGesture(
        @NonNull ViewHolderTextImageMessage messageHolder,
        @NonNull MessageListAdapterItem message) {
        View bubbleContentView = messageHolder.llBubbleContent;
        bubbleContentView.setOnTouchListener(new View.OnTouchListener() {
            // Each bind creates a new detector and listener for the bubble. It replaces any
            // listener a recycled view had.
            GestureDetector gd = new GestureDetector(mContext, new GestureUtil.SimpleGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.llBubbleContent);
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.llBubbleContent);
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                // Returning false leaves the touch unconsumed, so the parent RecyclerView can
                // still scroll.
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void handleImageGesture(
        @NonNull ViewHolderTextImageMessage messageHolder,
        @NonNull MessageListAdapterItem message) {
        messageHolder.ivSharedImg.setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gd = new GestureDetector(mContext, new GestureUtil.SimpleGestureListener() {
                // onSingleTapConfirmed waits until a double tap is ruled out. A double tap
                // therefore opens reactions and never opens the image.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onImageClicked(message);
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.ivSharedImg);
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    showReactReactionDialog(message, messageHolder.ivSharedImg);
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * This does nothing when no handler is set.
     */
    private void showReactReactionDialog(@NonNull MessageListAdapterItem item, @NonNull View itemView) {
        if (mHandler.basicMessageInteractionHandler != null) {
            mHandler.basicMessageInteractionHandler.onMessageInteracted(item, itemView);
        }
    }

    private void addReactEmoji(
        @NonNull MessageListAdapterItem item,
        @NonNull ViewHolderTextImageMessage messageHolder,
        @NonNull EmojiType emojiType
    ) {
        if (item.getEbbMessage() == null || messageHolder.interactionComponent == null) {
            return;
        }
        // A message or emoji with no interaction entry is read as count 0, and its status is taken
        // from a new NamedInteraction.
        NamedInteraction interaction = ParsingUtil.safeGet(
                ParsingUtil.safeGet(mInteractions, item.getID(), new TopicMessageInteractions()).getNamedInteractions().get(EmojiType.Companion.typeToStr(emojiType)),
                new NamedInteraction());
        // The view is inflated with no parent, so its root layout params are dropped. addView
        // gives it the component's default params.
        View emojiButtonLayout = mLayoutInflater.inflate(R.layout.layout_ebb_message_emoji_button, null);
        View emojiButton = emojiButtonLayout.findViewById(R.id.emoji_button);
        ImageView emojiImage = emojiButtonLayout.findViewById(R.id.iv_emoji);
        TextView countText = emojiButtonLayout.findViewById(R.id.tv_count);

        if (interaction.getMyselfStatus()) {
            emojiButton.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ebb_message_emoji_button_background_selected));
        } else {
            emojiButton.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ebb_message_emoji_button_background));
        }

        switch (emojiType) {
            case ThumbUp:
                emojiImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_thumb_up_yellow));
                break;
            case RedHeart:
                emojiImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_red_heart));
                break;
            case Laughing:
                emojiImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_rotfl));
                break;
        }
        countText.setText(Integer.toString(interaction.getCount()));
        // The selected state is captured at bind time. The handler gets the state as it was when
        // the row was drawn, not as it is at tap time.
        handleEmojiGesture(emojiButton, item, interaction.getMyselfStatus(), emojiType);
        // Emojis with zero count are built but never added, so only reactions actually used
        // appear.
        if (interaction.getCount() > 0) {
            messageHolder.interactionComponent.addView(emojiButtonLayout);
        }
    }

    /**
     * A single tap toggles this emoji through the handler. A long press opens the reactor list
     * filtered to this emoji.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void handleEmojiGesture(
        @NonNull View emojiButton,
        @NonNull MessageListAdapterItem message,
        boolean myselfStatus,
        @NonNull EmojiType emojiType) {
        emojiButton.setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gd = new GestureDetector(mContext, new GestureUtil.SimpleGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (mHandler.basicMessageInteractionHandler != null) {
                        mHandler.basicMessageInteractionHandler.onEbbEmojiBtnClicked(message, myselfStatus, emojiType);
                    }
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (mHandler.basicMessageInteractionHandler != null) {
                        mHandler.basicMessageInteractionHandler.showSeeWhoReactedPopup(message, emojiType);
                    }
                    super.onLongPress(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gd.onTouchEvent(event);
                return false;
            }
        });
    }

    private void addSeeWhoReactedBtn(
        @NonNull MessageListAdapterItem item,
        @NonNull ViewHolderTextImageMessage messageHolder
    ) {
        // This does nothing for non-bulletin-board messages or layouts without an interaction
        // area.
        if (item.getEbbMessage() == null || messageHolder.interactionComponent == null) {
            return;
        }

        View seeWhoButtonLayout = mLayoutInflater.inflate(R.layout.layout_ebb_message_see_who_button, null);
        seeWhoButtonLayout.findViewById(R.id.see_who_button).setOnClickListener(view -> {
            if (mHandler.basicMessageInteractionHandler != null) {
                // A null emoji type asks for all reactors, not one emoji.
                mHandler.basicMessageInteractionHandler.showSeeWhoReactedPopup(item, null);
            }
        });
        messageHolder.interactionComponent.addView(seeWhoButtonLayout);
    }

    /**
     * Builds the quoted-message summary for a reply. Images and videos become "X shared an
     * image/video", with "You" for the current user's own messages. Poll comments show the poll
     * title, prefixed with its number when there is one. Otherwise the replied body is returned. A
     * non-reply gives "".
     */
    @NonNull
    private String getOriginalMsgString(@NonNull MessageListAdapterItem item) {
        if (item.getEbbMessage() != null && !item.getEbbMessage().getReplyMsgId().isEmpty() && item.getRepliedMsgObj() != null) {
            if (item.getRepliedMsgObj().getIsPicMessage()) {
                if (item.getRepliedMsgObj().getIsMyself()) {
                    return mContext.getString(R.string.generic_person_shared_an_image, mContext.getString(R.string.generic_you));
                }
                return mContext.getString(R.string.generic_person_shared_an_image, item.getRepliedMsgObj().getAuthorName());
            } else if (item.getRepliedMsgObj().getIsVideoMessage()) {
                if (item.getRepliedMsgObj().getIsMyself()) {
                    return mContext.getString(R.string.generic_person_shared_a_video, mContext.getString(R.string.generic_you));
                }
                return mContext.getString(R.string.generic_person_shared_a_video, item.getRepliedMsgObj().getAuthorName());
            } else {
                if (item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_LEFT || item.getType() == MessageListAdapterItem.Type.EBB_POLL_COMMENT_RIGHT) {
                    EbbPollSpecialInfo ebbPollSpecialInfo = item.getEbbMessage().getEbbPollSpecialInfo();
                    if (!ebbPollSpecialInfo.getPollNumber().isEmpty()) {
                        return mContext.getString(R.string.ebb_poll_title_with_number, ebbPollSpecialInfo.getPollNumber(), ebbPollSpecialInfo.getTitle());
                    } else {
                        return ebbPollSpecialInfo.getTitle();
                    }
                }
                return item.getRepliedMsgObj().getBody();
            }
        }
        return "";
    }
}
