package com.ixsaren.bulletin_board.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.message.lists.ViewHolderExhibitorChatRoomHeader;
import com.ixsaren.message.lists.ViewHolderSpeakerChatRoomHeader;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the generic message list, built on top of a RecyclerView.
 * Every item is bound the same way:
 *      1. Get the current data based on the position
 *      2. Find out the holder type the current item belongs to
 *      3. Initialize the holder by calling the matching init function
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*******************\
     * Data properties *
    \*******************/

    private int mMarginBottomDp = 0;
    @NonNull
    private List<MessageListAdapterItem> mItems;
    @Nullable
    private Map<String, TopicMessageInteractions> mInteractions;

    /***********\
     * Binding *
    \***********/

    // Handlers for the interactions on the list, such as header expansion and item binding.
    @NonNull
    private final HandlersHolder mHandler;

    @NonNull
    private final Context mContext;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type from getItemViewType is mapped back to the item type, and each case casts
        // the holder to the class that handles that type. A type routed here with a holder of
        // another class throws ClassCastException. A type with no case leaves the holder unbound,
        // though the bound callback and margin logic below still run.
        switch (MessageListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case MSG_TITLE:
            case MSG_WELCOME:
                // Welcome items share the title layout and init function.
                initHolderMessageListTitle(position, (ViewHolderMessageListTitle) holder);
                break;
            case MSG_HEADER:
                initHolderMessageListHeader(position, (ViewHolderTopicListViewHeader) holder);
                break;
            case MSG_TEXT_LEFT:
            case EBB_POLL_COMMENT_LEFT:
            case MSG_IMG_LEFT:
            case MSG_IMG_RIGHT:
            case MSG_VIDEO_RIGHT:
            case MSG_VIDEO_LEFT:
            case MSG_TEXT_RIGHT:
            case EBB_POLL_COMMENT_RIGHT:
                // Left and right text, image, video and poll comment messages all bind through the
                // same detail holder.
                initHolderMessageListDetail(position, (ViewHolderTextImageMessage) holder);
                break;
            case MSG_JOBPOST_LOOKING_FOR_JOB:
                initHolderJobPostLookingForJob(position, (ViewHolderTextImageMessage) holder);
                break;
            case MSG_SYSTEM:
                initHolderGroupMessage(position, (ViewHolderGroupNotif) holder);
                break;
            case MSG_JOB_POST_PREVIEW:
                initHolderJobPostPreview(position, (ViewHolderJobPostPreview) holder);
                break;
            case MSG_JOB_POST_DETAILS:
                initHolderJobPostDetails(position, (ViewHolderJobPostingDetails) holder);
                break;
            case MSG_RELCONF_PREVIEW:
                initHolderRelConfPreview(position, (ViewHolderRelConfPreview) holder);
                break;
            case MSG_RELCONF_DETAILS:
                initHolderRelConfDetails(position, (ViewHolderRelConfDetails) holder);
                break;
            case MSG_SESSIONQA_PREVIEW:
                initHolderSessionQAPreview(position, (ViewHolderSessionQAPreview) holder);
                break;
            case MSG_SESSIONQA_DETAILS:
                initHolderSessionQADetails(position, (ViewHolderSessionQADetails) holder);
                break;
            case MSG_ANNOUNCEMENT:
                initHolderAnnouncement(position, (ViewHolderAnnouncement) holder);
                break;
            case MSG_HANGOUT_PREVIEW:
                initHolderHangoutPreview(position, (ViewHolderHangoutPreview) holder);
                break;
            case MSG_HANGOUT_DETAILS:
                initHolderHangoutDetails(position, (ViewHolderHangoutDetails) holder);
                break;
            case MSG_SELF_INTRO:
                initHolderSelfIntro(position, (ViewHolderSelfIntro) holder);
                break;
            case MSG_CARPOOL_IXSAREN_NOTIF:
                initHolderCarpoolNotif(position, (ViewHolderCarpoolNotif) holder);
                break;
            case MSG_RELCONF_IXSAREN_NOTIF:
                initHolderRelconfNotif(position, (ViewHolderRelconfNotif) holder);
                break;
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF:
            case MSG_SELFINTRO_IXSAREN_NOTIF:
            case MSG_TAGGED_IN_PHOTO_NOTIF:
            case MSG_LEADERBOARD_NOTIF:
            case MSG_EXHIBITOR_STAFF_NOTIF:
            case MSG_SURVEY_NOTIF:
            case MSG_SESSION_FEEDBACK_NOTIF:
            case EXCHANGE_CONTACT_MSG:
            case NETWORK_TABLE_ADMIN_REMINDER_MSG:
            case NETWORK_TABLE_REMINDER_MSG:
            case SESSION_ENROLLED_MSG:
            case MSG_TAGGED_IN_VIDEO_LEFT:
            case MSG_HANGOUT_IXSAREN_NOTIF:
            case OUTREACH_CAMPAIGN_REMINDER:
            case EXHIBITOR_STATS:
            case IN_APP_PROMOTION:
            case ATTENDEE_ACTIVITY_RECORD_HOLDER:
            case ATTENDEE_ACTIVITY_RETURNING_USER:
            case EXHIBITOR_TRIVIA:
            case ORGANIZER_TIPS:
            case NOTIFICATION_AWARENESS:
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT:
            case MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT:
            case MSG_TAGGED_IN_VIDEO_RIGHT:
            case MSG_HANGOUT_IXSAREN_NOTIF_RIGHT:
                // All of these notifications share the single-button layout, so they use one init
                // function.
                initHolderPrivateMessageWithButton(position, (ViewHolderMessageWithButton) holder);
                break;
            case MSG_LEAD_RELCONF_IXSAREN_NOTIF:
                initHolderPrivateMessageWithTwoButtons(
                        position, (ViewHolderMessageWithTwoButtons) holder);
                break;
            case OUTREACH_CAMPAIGN_INVITE_REMINDER:
                initHolderPrivateMessageWithButtonAndImage(
                        position, (ViewHolderMessageWithImageAndButton) holder);
                break;
            case MSG_SPEAKER_DSL_IXSAREN_NOTIF:
                initHolderSpeakerNotif(position, (ViewHolderSpeakerDSLNotif) holder);
                break;
            case MSG_JOBPOST_IXSAREN_NOTIF:
                initHolderJobPostNotif(position, (ViewHolderJobPostNotif) holder);
                break;
            case MSG_MEETING_IXSAREN_NOTIF:
                initHolderMeetingNotif(position, (ViewHolderMeetingNotif) holder);
                break;
            case MSG_LIVE_POLL:
                initHolderLivePoll(position, (ViewHolderLivePoll) holder);
                break;
            case MSG_AIRPORT_RIDESHARE_PREVIEW:
                initHolderAirportRideShareDetailsPreview(
                        position, (ViewHolderTopicListViewRideSharing) holder);
                break;
            case MSG_AIRPORT_RIDESHARE_DETAILS:
                initHolderAirportRideShareDetails(
                        position, (ViewHolderAirportRideShareDetails) holder);
                break;
            case MSG_ARTICLE_SHARING_PREVIEW:
                initHolderArticleSharingPreview(position, (ViewHolderArticleSharingPreview) holder);
                break;
            case MSG_ORGANIZER_WELCOME_NOTIF:
                initHolderOrganizerWelcomeMsg(position, (ViewHolderOrganizerWelcomeMsg) holder);
                break;
            case MSG_NORMAL_TOPIC_HEADER:
                initHolderNormalTopicHeader(position, (ViewHolderNormalTopicHeader) holder);
                break;
            case MSG_SPEAKER_CHAT_ROOM_HEADER:
                initHolderSpeakerChatRoomHeader(position, (ViewHolderSpeakerChatRoomHeader) holder);
                break;
            case MSG_EXHIBITOR_CHAT_ROOM_HEADER:
                initHolderExhibitorChatRoomHeader(
                        position, (ViewHolderExhibitorChatRoomHeader) holder);
                break;
            case MSG_EXHIBITOR_PROMOTION_DETAILS:
                initHolderExhibPromoDetails(position, (ViewHolderExhibPromoDetails) holder);
                break;
            case MSG_TIMEZONE_BANNER:
                initHolderTimeZoneBanner(position, (ViewHolderLocalTimeZoneBanner) holder);
                break;
            case MSG_HTML:
                initHolderHtmlMessage(position, (ViewHolderHTMLMessage) holder);
                break;
            case MSG_SHOWCASE_PREVIEW:
                initHolderShowcasePreview(position, (ViewHolderShowcasePreview) holder);
                break;
            case SHOWCASE_SECTION_HEADER:
                initHolderShowcaseSectionHeader(position, (ViewHolderShowcaseSectionHeader) holder);
                break;
            case EVENT_RECOMMENDATION_MSG:
                initHolderEventRecommendationNotif(
                        position, (ViewHolderEventRecommendationNotif) holder);
                break;
            case MSG_TEXT_LEFT_WITH_MENU:
            case MSG_TEXT_RIGHT_WITH_MENU:
                initHolderMessageListDetailWithMenu(
                        position, (ViewHolderTextImageMessageWithMenu) holder);
                break;
            case SOCIAL_MEDIA_CENTER_MSG:
                initHolderSocialMediaCenterMsg(position, (ViewHolderSocialMediaCenterMsg) holder);
                break;
            case SESSION_CHAT_SPONSOR_MSG:
                initHolderSessionChatSponsorMsg(position, (ViewHolderSessionChatSponsorMsg) holder);
                break;
            case MSG_ROUND_TABLE_HOST_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_REMINDER:
            case MSG_ROUND_TABLE_ATTENDEE_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_HOST_REMINDER:
                initHolderRoundTableMsg(position, (ViewHolderRoundTableMsg) holder);
                break;
            case TOPIC_SUGGESTED_MEETUP_MSG:
                initHolderTopicSuggestedMeetupMsg(
                        position, (ViewHolderTopicMeetupSuggestionMsg) holder);
                break;
            case CEU_CERTIFICATE:
                initHolderCeuCertificate(position, (ViewHolderCeuCertificateMsg) holder);
                break;
            case MEETUP_REMINDER:
            case SPEAKER_MEETUP_REMINDER:
            case ARRIVED_AT_MEETUP:
                initHolderMeetupReminder(position, (ViewHolderMeetupReminderMsg) holder);
                break;
            case MEETING_SCHEDULER_SIGN_UP:
            case MEETING_SCHEDULER_REMINDER:
            case MEETING_SCHEDULER_TIPS:
            case MEETING_SCHEDULER_BOOKED:
            case MEETING_SCHEDULER_CANCELLED:
                initHolderMeetingSchedulerMessage(
                        position, (ViewHolderMeetingSchedulerMessages) holder);
                break;
            case EBB_POLL:
                initHolderEbbPoll(position, (ViewHolderEbbPoll) holder);
                break;
            case EBB_POLL_ANSWER:
                initHolderEbbPollAnswer(position, (ViewHolderEbbPollAnswer) holder);
                break;
            case COMMUNITY_POLL:
                initHolderCommunityPoll(position, (ViewHolderCommunityPoll) holder);
                break;
            case ATTENDANCE_BADGE:
            case SPEAKER_BADGE:
            case TRIVIA_SHARE_BADGE:
                initHolderBadge(position, (ViewHolderBadgeMessage) holder);
                break;
            case ADD_VOLUNTEER:
                initHolderCenterMsgWithButton(position, (ViewHolderCenterMsgWithButton) holder);
                break;
            case JOB_OPENING_BANNER:
                initHolderJobOpeningBanner(position, (ViewHolderJobOpeningBanner) holder);
                break;
            case JOB_CANDIDATE_PREVIEW:
                initHolderJobCandidatePreview(position, (ViewHolderJobCandidatePreview) holder);
                break;
            case TRIVIA:
                initHolderTriviaMessage(position, (ViewHolderTriviaMessage) holder);
                break;
            case POPULAR_POLLS:
                initHolderPopularPolls(position, (ViewHolderPopularPollsMessage) holder);
                break;
            case ACADEMY_WORKSHOP_CAMPAIGN:
                initHolderAcademyWorkshopCampaign(position, (ViewHolderAcademyWorkshopCampaign) holder);
                break;
            case MEETING_SPACES_WITH_VIEW_MEETING_BTN:
                initHolderMeetingSpacesMsgWithViewMeetingBtn(position, (ViewHolderMeetingSpacesBookedReservationMsg) holder);
                break;
            case MEETING_SPACES_LIVE_MSG:
                initHolderMeetingSpacesLiveMsg(position, (ViewHolderMeetingSpacesLiveMsg) holder);
                break;
            case MEETING_SPACES_RESERVATION_STARTING_SOON:
                initHolderMeetingSpacesMsgResStartingSoon(position, (ViewHolderMeetingSpacesResStartingSoonMsg) holder);
                break;
            case MEETING_SPACES_PENDING_INVITATION:
                initHolderMeetingSpacesMsgPendingInvitation(position, (ViewHolderMeetingSpacesPendingInvitationMsg) holder);
                break;
            case MEETING_SPACES_CANCELLED_RESERVATION:
                initHolderMeetingSpacesMsgCancelledReservation(position, (ViewHolderMeetingSpacesCancelledReservationMsg) holder);
                break;
            case EXHIBITOR_TRIVIA_WINNER:
                initHolderExhibitorTriviaWinnerMsg(position, (ViewHolderExhibitorTriviaWinnerMsg) holder);
                break;
            case MARKETING_WEBINAR:
                initHolderMarketingWebinarMsg(position, (ViewHolderMarketingWebinarMsg) holder);
                break;
            case THANK_ORGANIZER:
                initHolderThankOrganizerMsg(position, (ViewHolderThankOrganizerMsg) holder);
                break;
            case JOB_SEEKER_MEETUP_BANNER:
                // This init function takes no position, so it binds the same way wherever the
                // banner sits in the list.
                initHolderJobSeekerMeetupBanner((ViewHolderJobSeekerMeetupBanner) holder);
                break;
        }

        // Notify the handler that this item has been bound
        if (mHandler.listInteractionHandler != null) {
            // Called after the holder is filled for this position, so the handler sees the item
            // already bound. Nothing is reported when no list handler is set.
            mHandler.listInteractionHandler.onItemBound(position);
        }

        // Margins are set on every bind, not only at position 0. Holders are recycled, so a holder
        // that first showed row 0 would otherwise keep its bottom margin at any later row. The
        // check also skips views whose layout params are not RecyclerView ones.
        if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                // Only the first row gets the extra bottom spacing. mMarginBottomDp is given in dp
                // and converted to pixels for this context; at its default of 0 the margin is
                // nothing.
                layoutParams.setMargins(0, 0, 0, UIUtil.dpToPixel(mContext, mMarginBottomDp));
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Item count follows mItems directly, so the list must be replaced or changed together
        // with the matching notify calls.
        return mItems.size();
    }

    /**
     * Initializes the exhibitor promotion details holder
     *
     * @param theIndex index of the item that is calling this function to initialize
     */
    private void initHolderExhibPromoDetails(int theIndex, @NonNull ViewHolderExhibPromoDetails theHolder) {
        MessageListAdapterItem currentItem = getItem(theIndex);
        ExhibPromoSpecialInfo specialInfo = currentItem.getExhibPromoSpecialInfo();
        // Looks up this message's interactions by its ID, then the "claim" entry inside them. A
        // default TopicMessageInteractions and a default NamedInteraction stand in when the map,
        // the ID entry or the "claim" entry is missing, so the count below can be read without
        // null checks.
        NamedInteraction interaction = ParsingUtil.safeGet(
                (NamedInteraction) ParsingUtil.safeGet(mInteractions,
                        currentItem.getID(),
                        new TopicMessageInteractions())
                .getNamedInteractions()
                .get("claim"),
                new NamedInteraction());
        String eventOrThreadID = getEventOrThreadID(currentItem);

        theHolder.getExhibitorName().setText(specialInfo.getExhibitorName());

        // Exhibitor logo
        UIUtil.setImageView(
                mContext,
                specialInfo.getExhibitorLogo(),
                R.drawable.exhibitor_logo_default,
                theHolder.getExhibitorLogo(),
                eventOrThreadID);

        // Set behaviour of the exhibitor name and logo
        theHolder.getExhibitorName().setOnClickListener(
                wrapOnExhibitorClicked(currentItem));
        theHolder.getExhibitorLogo().setOnClickListener(
                wrapOnExhibitorClicked(currentItem));

        // Claimed and remaining counts
        if (interaction.getCount() > 0) {
            theHolder.getNbClaimed().setText(
                    mContext.getResources().getQuantityString(
                            R.plurals.ebb_exhibitorPromotionalOffer_claimedCount,
                            interaction.getCount(),
                            interaction.getCount()));
            theHolder.getNbClaimed().setVisibility(View.VISIBLE);
        } else {
            theHolder.getNbClaimed().setVisibility(View.GONE);
        }
        // Only coupon promotions with a positive total stock show a remaining count; any other
        // type, or a total of 0 or less, hides the line. A null promotion type would throw here
        // because equals is called on it.
        if (specialInfo.getPromotionAvailableTotal() > 0 && specialInfo.getPromotionType().equals("coupon")) {
            // Remaining is the total stock minus the claims recorded in the "claim" interaction.
            // For example, 20 coupons with 7 claimed shows 13 left, and 20 with 25 claimed gives
            // -5, which the next line clamps to 0.
            int remaining = specialInfo.getPromotionAvailableTotal() - interaction.getCount();
            remaining = remaining < 0 ? 0 : remaining;
            theHolder.getNbLeft().setText(
                    mContext.getResources().getQuantityString(
                            R.plurals.ebb_exhibitorPromotionalOffer_remainingCouponCount,
                            remaining,
                            remaining));
            theHolder.getNbLeft().setVisibility(View.VISIBLE);
        } else {
            // No limited coupon stock to show
            theHolder.getNbLeft().setVisibility(View.GONE);
        }

        // Content of ExhibitorPromotionDetails
        theHolder.getContent().setText(specialInfo.getPromotionContent());

        // There are five fixed image slots, filled from index 0 to 4. Images past the fifth are
        // not shown, and empty slots are hidden.
        setupExhibitorPromotionImage(specialInfo, 0, theHolder.getImg_1(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 1, theHolder.getImg_2(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 2, theHolder.getImg_3(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 3, theHolder.getImg_4(), eventOrThreadID);
        setupExhibitorPromotionImage(specialInfo, 4, theHolder.getImg_5(), eventOrThreadID);
    }

    /**
     * Helper function to set up the nth exhibitor promotion image, hiding the view
     * when there is no image at that index.
     */
    private void setupExhibitorPromotionImage(
            @NonNull ExhibPromoSpecialInfo specialInfo,
            int index,
            @NonNull ImageView imageView,
            @Nullable String eventOrThreadID) {
        // Indexes at or beyond the number of images hide the view, so a promotion with fewer than
        // five images simply collapses the unused slots.
        if (index < specialInfo.getPromotionImages().size()) {
            // Each element of the promotion image list is cast to String and used as the image
            // URL. Any element of another type throws ClassCastException.
            String rawUrl = (String) specialInfo.getPromotionImages().get(index);
            UIUtil.setImageView(
                    mContext,
                    rawUrl,
                    R.drawable.ixsaren_image_placeholder,
                    imageView,
                    eventOrThreadID);
            imageView.setVisibility(View.VISIBLE);
            // A click listener is set only on visible slots, and each listener holds the URL of
            // its own slot.
            imageView.setOnClickListener(wrapOnPromotionalImageClicked(rawUrl));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Initializes the message list group header
     *
     * @param index index of the item that is calling this function to initialize
     */
    private void initHolderMessageListHeader(int index, @NonNull ViewHolderTopicListViewHeader theHolder) {
        MessageListAdapterItem currentItem = getItem(index);
        theHolder.label.setText(currentItem.getLabel());

        if (currentItem.getShouldShowExpandBtn()) {
            theHolder.expandBtn.setVisibility(View.VISIBLE);
            // The label reflects the item's current state: Hide when expanded, Expand when
            // collapsed.
            theHolder.expandBtn.setText(currentItem.getIsExpanded() ? R.string.hide : R.string.expand);
            // The listener captures this item rather than the position, so a click reports the
            // item that was bound even if rows shift. The handler is checked when clicked, so
            // clicks do nothing while no header handler is set.
            theHolder.expandBtn.setOnClickListener(view -> {
                if (mHandler.headerInteractionHandler != null) {
                    mHandler.headerInteractionHandler.onExpandButtonClicked(currentItem);
                }
            });
        } else {
            // The button is hidden explicitly because a recycled holder may have shown it for an
            // earlier item.
            theHolder.expandBtn.setVisibility(View.GONE);
        }

        // Update padding on the top
        if (index  == 0) {
            theHolder.root.setPadding(0, 0, 0, 0);
        } else {
            theHolder.root.setPadding(0, 2, 0, 0);
        }
    }

    // ===============================================================================================
    // Interfaces
    // ===============================================================================================
    public interface ListInteractionHandler {
        void onItemBound(int position);
    }

    /**
     * Receives the header item whose expand or hide button was tapped; toggling its state and
     * refreshing the list is up to the implementer.
     */
    public interface HeaderInteractionHandler {
        void onExpandButtonClicked(@NonNull MessageListAdapterItem item);
    }
}
