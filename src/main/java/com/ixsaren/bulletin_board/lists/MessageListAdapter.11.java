package com.ixsaren.bulletin_board.lists;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.message.lists.ViewHolderExhibitorChatRoomHeader;
import com.ixsaren.util.TextUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.regex.Pattern;

/**
 * Binds the message-list rows for each holder type. Each init method resets every view it touches
 * on every bind, because RecyclerView reuses holders across positions and anything left unset
 * would show the previous row's state.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matches each newline in a message body. Html.fromHtml treats a raw newline as plain
     * whitespace, so each one is turned into "<br/>" before parsing to keep the line breaks. For
     * example, "a\nb" becomes "a<br/>b".
     */
    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");
    @NonNull
    private final Context mContext;

    private void initHolderCarpoolNotif(int position, ViewHolderCarpoolNotif holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.viewDetailsBtn.setVisibility(View.VISIBLE);
        holder.viewDetailsBtn.setOnClickListener(wrapOnViewCarpoolDetailsButtonClicked(item));
        // Parse the body of the message as html string.
        holder.tvSharedText.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());
        // Position 0 is the only row that gets the bottom padding view; every other row hides it
        // explicitly.
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    private void initHolderRelconfNotif(int position, ViewHolderRelconfNotif holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.viewDetailsBtn.setVisibility(View.VISIBLE);
        holder.viewDetailsBtn.setOnClickListener(wrapOnViewRelconfDetailsButtonClicked(item));
        // Parse the body of the message as html string.
        holder.tvSharedText.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    private void initHolderPrivateMessageWithButton(int position, ViewHolderMessageWithButton holder) {
        MessageListAdapterItem item = getItem(position);

        if (holder.getIvProfilePic() != null) {
            UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        }
        holder.getButton().setVisibility(View.VISIBLE);
        // Icons are cleared before the switch because only some branches, such as 103, 104 and
        // 111, set one. A recycled holder would otherwise keep the last row's icon.
        holder.getButton().setIcon(null);
        holder.getButton().setIconEnd(null);
        // Parse the body of the message as html string.
        holder.getTvSharedText().setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.getTvSharedText());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
        if (holder.getTvUserName() != null) {
            holder.getTvUserName().setText(item.getAuthorName());
        }

        // Cases are ordinals of the item's message type.
        switch (item.getType().ordinal()) {
            case 32:
            case 33:
                holder.getButton().setLabel(mContext.getString(R.string.view_details));
                holder.getButton().setOnClickListener(wrapOnViewTopicInvitationDetailsButtonClicked(item));
                break;
            case 16:
            case 68:
                holder.getButton().setLabel(mContext.getString(R.string.view_details));
                holder.getButton().setOnClickListener(wrapOnViewHangoutDetailsButtonClicked(item));
                break;
            case 18:
                holder.getButton().setLabel(mContext.getString(R.string.view_my_introduction));
                holder.getButton().setOnClickListener(wrapOnViewSelfIntroDetailsButtonClicked(item));
                break;
            case 20:
                // Overwrites the html body set above with the plain body, so this type shows its
                // text without html formatting.
                holder.getTvSharedText().setText(item.getBody());
                holder.getButton().setLabel(mContext.getString(R.string.view_leaderboard));
                if (item.getChatMessage() != null) {
                    holder.getButton().setOnClickListener(wrapOnLeaderboardNotifViewLeaderboardClicked(item.getChatMessage().getEventID()));
                }
                break;
            case 30:
            case 31:
                holder.getTvSharedText().setText(item.getTaggedInPhotoMsg());
                holder.getButton().setLabel(mContext.getString(R.string.view_photo));
                holder.getButton().setOnClickListener(wrapOnViewTaggedInPhotoButtonClicked(item));
                break;
            case 36:
                if (item.getChatMessage() != null) {
                    String notifType = item.getChatMessage().getExhibitorStaffMsgNotifType();
                    // A notif type outside the three values leaves the label and listener from
                    // whatever row last used this holder. Only the updating state and text are
                    // refreshed for it.
                    switch (notifType) {
                        case "accepted":
                            holder.getButton().setLabel(mContext.getString(R.string.messages_ixsarenTeam_exhibitorHub_captureLeadsButton_title));
                            holder.getButton().setOnClickListener(wrapOnCaptureLeadsButtonClicked(item));
                            break;
                        case "requested":
                            holder.getButton().setLabel(mContext.getString(R.string.generic_approve));
                            holder.getButton().setOnClickListener(wrapOnApproveRequestButtonClicked(item));
                            break;
                        case "invited":
                            holder.getButton().setLabel(mContext.getString(R.string.messages_ixsarenTeam_exhibitorHub_acceptButton_title));
                            holder.getButton().setOnClickListener(wrapOnAcceptInvitationButtonClicked(item));
                            break;
                    }
                    // Shows the button's progress state while this item is syncing, so a repeated
                    // tap is visible as in-flight.
                    holder.getButton().setIsUpdating(item.getIsSyncing());
                    holder.getTvSharedText().setText(item.getChatMessage().getMessageText());
                }
                break;
            case 38:
                // A missing chat message returns early. The holder then keeps the generic html
                // body but the button's label and listener stay from a previous bind.
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.messages_surveyFeedbackThread_surveyMessage_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnSurveyDetailsButtonClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getSurveyReminderMsgBody());
                break;
            case 39:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.messages_surveyFeedbackThread_feedbackMessage_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnFeedbackDetailsButtonClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getSessionFeedbackReminderMsgBody());
                break;

            case 47:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.messages_contactRequestMessage_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnViewRequestButtonClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getExchangeContactMsgBody());
                break;
            case 51:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.home_networkTable_attendeeReminder_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnNetworkTableAdminReminderBtnClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getNetworkTableReminderBody());
                break;
            case 52:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.home_networkTable_attendeeReminder_buttonTitle));
                holder.getButton().setOnClickListener(wrapOnNetworkTableReminderBtnClicked(item));
                holder.getTvSharedText().setText(item.getChatMessage().getNetworkTableReminderBody());
                break;
            case 59:
                if (item.getChatMessage() == null)  return;
                holder.getButton().setLabel(mContext.getString(R.string.home_privateMessage_goToSession));
                holder.getButton().setOnClickListener(wrapOnGoToSessionClicked(item.getChatMessage()));
                holder.getTvSharedText().setText(item.getChatMessage().getSessionEnrolledMsgBody());
                break;
            case 61:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getOutreachReminderBody());
                holder.getButton().setLabel(mContext.getString(R.string.exhibitorOutreach_setupCampaign_button));
                holder.getButton().setOnClickListener(wrapOnSetupCampaignClicked(item));
                break;
            case 75:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getBody());
                holder.getButton().setLabel(mContext.getString(R.string.outreachCampaign_statsMessage_button));
                holder.getButton().setOnClickListener(wrapOnViewLeadsClicked(item));
                break;
            case 86:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getInAppPromotionMsg());
                String buttonText = item.getChatMessage().getInAppPromotionButtonText();
                // An empty button text hides the button and drops its listener, so a hidden button
                // cannot act for a stale row. A null text would throw here.
                if (buttonText.isEmpty()) {
                    holder.getButton().setVisibility(View.GONE);
                    holder.getButton().setOnClickListener(null);
                } else {
                    holder.getButton().setVisibility(View.VISIBLE);
                    holder.getButton().setLabel(buttonText);
                    holder.getButton().setOnClickListener(wrapOnInAppPromotionMsgClicked(item));
                }
                break;
            case 65:
            case 66:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getTaggedInVideoMsg());
                holder.getButton().setLabel(mContext.getString(R.string.generic_viewVideo));
                holder.getButton().setOnClickListener(wrapOnViewTaggedInVideoButtonClicked(item));
                break;
            case 89:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getTriviaText());
                // Sets this row's text color but no other branch resets it. A reused holder that
                // later binds a different type keeps this color.
                holder.getTvSharedText().setTextColor(mContext.getColor(R.color.on_surface_50));
                // The comparison ignores case, so "JOIN" and "Join" both match. Any other action
                // hides the button and clears its listener.
                if (item.getChatMessage().getTriviaAction().equalsIgnoreCase("join")) {
                    holder.getButton().setVisibility(View.VISIBLE);
                    holder.getButton().setLabel(mContext.getString(R.string.trivia_joinTheGame));
                    holder.getButton().setOnClickListener(wrapOnTriviaBtnClicked(item));
                } else if (item.getChatMessage().getTriviaAction().equalsIgnoreCase("view_winners")) {
                    holder.getButton().setVisibility(View.VISIBLE);
                    holder.getButton().setLabel(mContext.getString(R.string.icebreakerContest_post_contest_view_winners));
                    holder.getButton().setOnClickListener(wrapOnTriviaBtnClicked(item));
                } else {
                    holder.getButton().setVisibility(View.GONE);
                    holder.getButton().setOnClickListener(null);
                }
                break;
            case 102:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getAttendeeActivityRecordHolderText());
                holder.getButton().setLabel(mContext.getString(R.string.recordHolders_viewRecord));
                holder.getButton().setOnClickListener(wrapOnViewRecordBtnClicked(item, false));
                break;
            case 103:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getAttendeeActivityRecordHolderText());
                holder.getButton().setLabel(mContext.getString(R.string.recordHolders_viewAchievement));
                holder.getButton().setIconEnd(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_arrow_right));
                holder.getButton().setOnClickListener(wrapOnViewRecordBtnClicked(item, true));
                break;
            case 104:
                if (item.getChatMessage() == null)  return;
                // These comparisons are case-sensitive, unlike the trivia actions above. An
                // unmatched action leaves the html body and the previous label and listener in
                // place.
                if (item.getChatMessage().getExhibitorTriviaAction().equals("share_game")) {
                    holder.getTvSharedText().setText(item.getChatMessage().getMessageText());
                    holder.getButton().setLabel(mContext.getString(R.string.generic_shareOnSocialMedia));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_menu_share_nodes));
                    holder.getButton().setOnClickListener(wrapOnExhibitorTriviaShareBtnClicked(item));
                }
                else if (item.getChatMessage().getExhibitorTriviaAction().equals("select_winners")) {
                    holder.getTvSharedText().setText(item.getChatMessage().getMessageText());
                    holder.getButton().setLabel(mContext.getString(R.string.exhibitorTrivia_rankings_selectWinners_button));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_trophy));
                    holder.getButton().setOnClickListener(wrapOnExhibitorTriviaSelectWinnersBtnClicked(item));
                }
                else if (item.getChatMessage().getExhibitorTriviaAction().equals("see_who_played")) {
                    // This action renders its text as html through TextUtil, whereas the other two
                    // actions show the message text as is.
                    holder.getTvSharedText().setText(TextUtil.INSTANCE.getHtmlText(item.getChatMessage().getText()));
                    holder.getButton().setLabel(mContext.getString(R.string.exhibitorTrivia_seeWhoPlayed_buttonTitle));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_users));
                    holder.getButton().setOnClickListener(wrapOnExhibitorTriviaGamePlayedBtnClicked(item));
                }
                break;
            case 108:
                if (item.getChatMessage() == null)  return;
                holder.getTvSharedText().setText(item.getChatMessage().getText());
                holder.getButton().setLabel(item.getChatMessage().getOrganizerTipsButtonTitle());
                holder.getButton().setOnClickListener(wrapOnTipsButtonClicked(item.getChatMessage().getOrganizerTipsUrl()));
                break;
            case 111:
                if (item.getChatMessage() == null)  return;
                // Uses FROM_HTML_MODE_LEGACY explicitly, after the same newline-to-"<br/>"
                // substitution used for the generic body.
                holder.getTvSharedText().setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getChatMessage().getHtmlTextBody()).replaceAll("<br/>"), Html.FROM_HTML_MODE_LEGACY));
                // The "enable" branch clears the icon and passes the event id and the ebb message
                // threshold to the handler. Any other action except "customize" keeps the defaults
                // set above.
                if (item.getChatMessage().getNotificationAwarenessAction().equals("enable")) {
                    holder.getButton().setLabel(mContext.getString(R.string.notification_permission_turn_on));
                    holder.getButton().setIcon(null);
                    holder.getButton().setOnClickListener(wrapOnTurnOnNotificationsBtnClicked(item.getChatMessage().getEventID(), item.getChatMessage().getNotificationAwarenessEbbMessageThreshold()));
                }
                else if (item.getChatMessage().getNotificationAwarenessAction().equals("customize")) {
                    holder.getButton().setLabel(mContext.getString(R.string.notification_customize_button));
                    holder.getButton().setIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_bell));
                    holder.getButton().setOnClickListener(wrapOnCustomizeNotificationsBtnClicked(item.getChatMessage().getEventID()));
                }
                break;
        }
    }

    private void initHolderPrivateMessageWithTwoButtons(int position, ViewHolderMessageWithTwoButtons holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        // Both buttons start visible; the branch below may hide either one independently.
        holder.getBinding().messageFirstButton.setVisibility(View.VISIBLE);
        holder.getBinding().messageSecondButton.setVisibility(View.VISIBLE);
        // Parse the body of the message as html string.
        holder.getBinding().messageTv.setText(Html.fromHtml(BREAKLINE_REGEX.matcher(item.getHtmlBody()).replaceAll("<br/>")));
        // Make links clickable
        WebViewActivity.makeLinkClickable(mContext, holder.getBinding().messageTv);
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());
        if (position == 0) {
            holder.getBinding().viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().viewLastItemPadding.setVisibility(View.GONE);
        }
        holder.getBinding().tvUserName.setText(item.getAuthorName());

        // Unlike the single-button holder, this switch uses enum constants directly, so it is
        // unaffected by enum reordering.
        switch (item.getType()) {
            case MSG_LEAD_RELCONF_IXSAREN_NOTIF:
                if (item.getChatMessage() == null)  return;
                holder.getBinding().messageTv.setText(item.getChatMessage().getRelConfLeadMsg());
                String requestDemoUrl = item.getChatMessage().getRelConfRequestDemoUrl();
                String priceQuoteUrl = item.getChatMessage().getRelConfPriceQuoteUrl();
                // Each button appears only when its url is non-empty. A hidden button also loses
                // its listener, so a recycled click cannot fire with this item.
                if (requestDemoUrl.isEmpty()) {
                    holder.getBinding().messageFirstButton.setVisibility(View.GONE);
                    holder.getBinding().messageFirstButton.setOnClickListener(null);
                } else {
                    holder.getBinding().messageFirstButton.setVisibility(View.VISIBLE);
                    holder.getBinding().messageFirstButton.setLabel(mContext.getString(R.string.relconf_privateMessage_requestDemo_buttonTitle));
                    holder.getBinding().messageFirstButton.setOnClickListener(wrapOnRequestDemoBtnClicked(item));
                }

                if (priceQuoteUrl.isEmpty()) {
                    holder.getBinding().messageSecondButton.setVisibility(View.GONE);
                    holder.getBinding().messageSecondButton.setOnClickListener(null);
                } else {
                    holder.getBinding().messageSecondButton.setVisibility(View.VISIBLE);
                    holder.getBinding().messageSecondButton.setLabel(mContext.getString(R.string.relconf_privateMessage_priceQuote_buttonTitle));
                    holder.getBinding().messageSecondButton.setOnClickListener(wrapOnPriceQuoteBtnClicked(item));
                }
                break;
        }
    }

    private void initHolderExhibitorChatRoomHeader(int position, ViewHolderExhibitorChatRoomHeader holder) {
        MessageListAdapterItem item = getItem(position);

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        holder.getTitle().setText(item.getExhibitorChatRoomHeaderTitle());

        String imageURL = item.getExhibitorChatRoomHeaderImage();
        // An empty url hides the image view. Otherwise the view loads the url with the exhibitor
        // popup drawable as the placeholder.
        if (imageURL.isEmpty()) {
            holder.getImage().setVisibility(View.GONE);
        } else {
            holder.getImage().setVisibility(View.VISIBLE);
            UIUtil.setImageView(mContext, imageURL, R.drawable.exhibitor_chatroom_popup_image, holder.getImage(), getEventOrThreadID(item));
        }

        // Bullets are added as child views, so the old ones are removed first. Without this, a
        // reused holder would pile bullets from earlier items.
        holder.getLlBullets().removeAllViews();
        for (String bulletText : item.getExhibitorChatRoomHeaderBullets()) {
            String dottedLineText = "\u2022 " + bulletText;
            TextView bullet = new TextView(mContext);
            bullet.setText(dottedLineText);
            bullet.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
            // With the single-argument setTextSize, 13 is in scaled pixels (sp).
            bullet.setTextSize(13);
            holder.getLlBullets().addView(bullet);
        }
    }

    private void initHolderJobPostLookingForJob(int position, ViewHolderTextImageMessage holder) {
        // Reuses the standard text/image binding, then adds the profile button. The button is
        // optional in the layout, hence the null check.
        initHolderMessageListDetail(position, holder);

        View viewProfileBtn = holder.viewProfileBtn;
        if (viewProfileBtn != null) {
            viewProfileBtn.setVisibility(View.VISIBLE);
            viewProfileBtn.setOnClickListener(wrapOnProfilePicClicked(getItem(position)));
        }
    }
}
