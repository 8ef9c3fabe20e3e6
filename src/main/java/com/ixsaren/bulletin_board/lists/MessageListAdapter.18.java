package com.ixsaren.bulletin_board.lists;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import java.util.List;
import java.util.Map;

/**
 * Adapter for a list mixing chat messages and EBB messages, with one nested callback interface per
 * kind of interactive row; views report clicks through the handlers collected in HandlersHolder.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nullable, so getEventOrThreadID can return null for an EBB item even though the item itself
     * is valid.
     */
    private @Nullable String mEventID;

    // chat messages are keyed by their thread ID, EBB messages by the event ID
    private @Nullable String getEventOrThreadID ( @NonNull MessageListAdapterItem item ) {
        // The chat check runs first, so an item carrying both a chat message and an EBB message
        // resolves to the chat thread ID, never the event ID. Swapping the branches would change
        // which key such an item gets.
        if ( item.getChatMessage() != null ) {
            return item.getChatMessage().getMessageServerThreadId();
        } else if ( item.getEbbMessage() != null ) {
            // This returns the adapter-wide event ID, not anything read from the item, so every
            // EBB item in this adapter shares the same key.
            return mEventID;
        }
        // Reached only when the item has neither message; callers must treat null as "no key"
        // rather than as an ID.
        return null;
    }

    public interface ViewHolderInterface {
        /**
         * Takes just the comment ID, not a list item, so the implementer has to find the row
         * itself.
         */
        void onDeleteCommentBtnClicked (@NonNull String commentID);
    }

    public interface TriviaHandler{
        void onTriviaBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TopicSuggestedMeetupMsgHandler {
        void onCheckOutMeetupClicked (@NonNull MessageListAdapterItem item);
    }

    public interface TopicInvitationNotifInteractionHandler {
        void onViewTopicInvitationDetailsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ThreadInteractionHandler{
        /**
         * isClickOnMessage separates taps on the message body from taps elsewhere on the thread
         * row.
         */
        void onThreadMessageClicked(@NonNull MessageListAdapterItem item, boolean isClickOnMessage);
    }

    public interface ThankOrganizerHandler{
        void onThankOrganizerBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TaggedInVideoNotifInteractionHandler{
        void onTaggedInVideoButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TaggedInPhotoNotifInteractionHandler{
        void onTaggedInPhotoButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SurveyAndSessionFeedbackReminderHandler{
        void onSurveyDetailsBtnClicked(@NonNull MessageListAdapterItem item);
        void onFeedbackDetailsBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SponsorMessageHandler{
        /**
         * Gets only the sponsor ID, with no list item.
         */
        void onSponsorClicked(@NonNull String sponsorID);
    }

    public interface SpeakerDSLNotifInteractionHandler{
        void onSpeakerDSLAddMeButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SpeakerChatRoomInteractionHandler{
        /**
         * The user list is passed in, not read from the item.
         */
        void onListOfPeopleBtnClicked(@NonNull MessageListAdapterItem item, @NonNull List<MessageUser> messageUserList);
    }

    public interface SocialMediaCenterMsgHandler{
        void onSocialMediaCenterMsgShareFacebookBtnClicked(@NonNull MessageListAdapterItem item);
        void onSocialMediaCenterMsgShareTwitterBtnClicked(@NonNull MessageListAdapterItem item);
        void onSocialMediaCenterMsgShareLinkedinBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ShowcaseInteractionHandler{
        void onRSVPClicked(@NonNull MessageListAdapterItem item);
        void onWatchBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SessionQAMsgHandler{
        void onEditSessionQAEncouragementMsgBtnClicked (@NonNull MessageListAdapterItem item);
        void onSessionQAQuestionClicked (@NonNull MessageListAdapterItem item);
        void onUpVoteBtnClicked(@NonNull MessageListAdapterItem item);
        void onHideSwitchClicked (@NonNull MessageListAdapterItem item);
        void onPinSwitchClicked (@NonNull MessageListAdapterItem item);
        void onMarkAnsweredSwitchClicked (@NonNull MessageListAdapterItem item);
    }

    public interface SessionEnrolledMsgHandler{
        /**
         * Receives the chat Message directly, not the wrapping list item.
         */
        void onGoToSessionBtnClicked(@NonNull Message msg);
    }

    public interface SelfIntroNotifInteractionHandler{
        void onViewSelfIntroDetailsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SelfIntroInteractionHandler{
        /**
         * The position is passed next to the item, so it follows the same staleness rule as
         * onItemBound.
         */
        void onShareMyAchievementBtnClicked (@NonNull MessageListAdapterItem item, int itemPosition);
        void onShareMyIceBreakerBtnClicked (@NonNull MessageListAdapterItem item);
        void onWelcomeBtnClicked (@NonNull MessageListAdapterItem item);
        void onJoinTheContestBtnClicked (@NonNull MessageListAdapterItem item);
        /**
         * details is a list of loosely typed maps; the keys are set by whoever builds the list.
         */
        void onSeeWhoWelcomed(@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> details);
        void onSelectEmojiBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * The emoji code is a non-null string, unlike the EmojiType used by
         * BasicMessageInteractionHandler.
         */
        void onEmojiInteractionBtnClicked (@NonNull MessageListAdapterItem item, @NonNull String tappedEmojiCode);
        void onSeeWhoReacted(@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> details);
    }

    public interface RoundTableMessageHandler {
        void onGoToRoundTableSessionClicked(@NonNull MessageListAdapterItem item);
        void onMessageRoundTableHostsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RideShareInteractionHandler{
        void onRideShareClicked (@NonNull MessageListAdapterItem item);
        /**
         * Shares its signature with HangoutInteractionHandler; see the note there on implementing
         * both.
         */
        void onGoingBtnClicked (@NonNull MessageListAdapterItem item);
        void onUngoingBtnClicked (@NonNull MessageListAdapterItem item);
        void onSeeWhoIsGoingClicked (@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> goingUsers);
    }

    public interface RelconfNotifInteractionHandler{
        void onViewRelconfDetailsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RelConfLeadHandler{
        void onRelConfPriceQuoteBtnClicked(@NonNull MessageListAdapterItem item);
        void onRelConfRequestDemoBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface PopularPollsHandler{
        void onViewTopCommunityPollsBtnCLicked(@NonNull MessageListAdapterItem item);
    }

    public interface OrganizerWelcomeMsgInteractionHandler {
        /**
         * Both actions get the event ID as a plain string rather than the list item.
         */
        void onCreateActivityButtonClicked (@NonNull String eventID);
        void onCreateTopicButtonClicked (@NonNull String eventID);
    }

    public interface OrganizerTipsMsgInteractionHandler {
        void onTipsButtonClicked(@NonNull String eventID);
    }

    public interface NotificationAwarenessHandler{
        /**
         * authorizationStatus is passed through as a raw int; its meaning is up to the caller and
         * the implementer.
         */
        void onTurnOnNotificationsBtnClicked (@NonNull String eventID, int authorizationStatus);
        void onCustomizeNotificationsBtnClicked(@NonNull String eventID);
    }

    public interface NormalTopicHeaderInteractionHandler{
        /**
         * These callbacks take no item or ID, so the implementer has to know by itself which
         * header they refer to.
         */
        void onFollowingBtnClicked();
        void onUnfollowingBtnClicked();
        void onTopicHeaderMeetupBtnClicked();
        void onTopicHeaderMeetupDetailsBtnClicked();
        void onTopicInviteBtnClicked();
        void onTopicPollsBtnClicked();
    }

    public interface NetworkTableReminderHandler{
        void onNetworkTableAdminReminderBtnClicked(@NonNull MessageListAdapterItem item);
        void onNetworkTableAttendeeReminderBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MeetupNotificationHandler{
        void onGoToMeetupClicked(@NonNull MessageListAdapterItem item);
        void onInviteAttendeesClicked(@NonNull MessageListAdapterItem item);
        void onSendMessageClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MeetingSpacesMessageHandler{
        void onGrabASpaceBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * The button is nullable, so implementations must not assume a view to update is passed.
         */
        void onViewMeetingBtnClicked(@NonNull MessageListAdapterItem item, @Nullable IxsarenButton btn);
        void onMessageReserverBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * As with onViewMeetingBtnClicked, the button may be null.
         */
        void onAcceptInvitationBtnClicked(@NonNull MessageListAdapterItem item, @Nullable IxsarenButton btn);
    }

    public interface MeetingSchedulerMessageHandler{
        void onGoToMeetingSchedulerHostScheduleClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMyBlockDetailsClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerHostListClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMeetingDetailsClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMeetingClicked(@NonNull MessageListAdapterItem item);
    }


    public interface MeetingNotifInteractionHandler{
        void onViewMeetingDetailsButtonClicked(@NonNull MessageListAdapterItem item);
        void onViewMeetingAgendaButtonClicked(@NonNull MessageListAdapterItem item);
        void onViewMeetingRecipientProfileClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MarketingWebinarHandler{
        void onMarketingWebinarExploreMoreBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * Unlike the rest of this interface, the webinar ID carries no nullness annotation, so
         * implementations cannot rely on it being non-null.
         */
        void onMarketingWebinarBtnClicked(String webinarID);
    }

    public interface LivePollInteractionHandler{
        /**
         * pollOptionID names the option tapped; it is never null.
         */
        void onLivePollClicked (@NonNull MessageListAdapterItem item, @NonNull String pollOptionID);
    }

    public interface ListInteractionHandler{
        /**
         * Receives only the adapter position, which can go stale once items are inserted or
         * removed; resolve it right away.
         */
        void onItemBound(int itemPosition);
    }

    public interface LeaderboardNotifInteractionHandler{
        /**
         * Gets only the leaderboard ID, with no list item.
         */
        void onViewLeaderboardButtonClicked(@NonNull String leaderboardID);
    }

    public interface JobSeekerMeetupBannerHandler{
        /**
         * No arguments; the implementer supplies whatever context the banner action needs.
         */
        void onJobSeekerMeetupBannerGoToMeetupsClicked();
        void onJobSeekerMeetupBannerCreateMyOwnBtnClicked();
    }

    public interface JobPostNotifInteractionHandler{
        void onViewJobPostInterestedProfileClicked(@NonNull MessageListAdapterItem item);
        void onSendAMessageClicked(@NonNull MessageListAdapterItem item);
        /**
         * Gets a TopicMessage, while the other two methods here get the list item.
         */
        void onViewCandidateInfoClicked(@NonNull TopicMessage msg);

    }

    public interface JobPostInteractionHandler{
        void onInterestedBtnClicked(@NonNull MessageListAdapterItem item);
        void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> goingUsers);
    }

    public interface JobOpeningBannerHandler{
        /**
         * No arguments, as with the job seeker meetup banner.
         */
        void onGoToCareerTipsClicked();
        void onGoToJobSeekersListClicked();
    }

    public interface JobCandidateHandler{
        void onViewDetailsBtnClicked(@NonNull MessageListAdapterItem item);
        void onEditBtnClicked(@NonNull MessageListAdapterItem item);
        void onMessageBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface InAppPromotionHandler{
        void onInAppPromotionMsgClicked(@NonNull MessageListAdapterItem item);
    }

    public interface HtmlMessageHandler{
        void onHtmlMsgSeeMoreBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface HeaderInteractionHandler{
        void onExpandButtonClicked (@NonNull MessageListAdapterItem item);
    }

    public interface HangoutNotifInteractionHandler{
        void onViewHangoutDetailsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface HangoutInteractionHandler{
        void onInviteBtnClicked (@NonNull MessageListAdapterItem item);
        /**
         * onGoingBtnClicked and onUngoingBtnClicked have the same signatures as in
         * RideShareInteractionHandler, so one implementation of both interfaces serves hangouts
         * and ride shares alike.
         */
        void onGoingBtnClicked (@NonNull MessageListAdapterItem item);
        void onUngoingBtnClicked (@NonNull MessageListAdapterItem item);
        /**
         * isHost tells whether the tapped user hosts the hangout, so one callback handles both
         * roles.
         */
        void onVirtualMeetingClicked (@NonNull MessageListAdapterItem item, boolean isHost);
        /**
         * Same name and parameters as onSeeWhoIsGoingClicked in RideShareInteractionHandler and
         * JobPostInteractionHandler. A class implementing several of these gets one shared method
         * for all of them and must tell the source apart from the item itself.
         */
        void onSeeWhoIsGoingClicked (@NonNull MessageListAdapterItem item, @NonNull List<Map<String, Object>> goingUsers);
    }



    /**
     * One nullable slot per handler interface. Every field may stay unset, so any code calling
     * through a slot has to null-check it first; an unset slot means clicks of that kind have
     * nowhere to go. Fields are public and mutable, so a slot can be replaced or cleared after the
     * holder is handed over.
     */
    public static class HandlersHolder {
        @Nullable public MessageListAdapter.BasicMessageInteractionHandler basicMessageInteractionHandler;
        @Nullable public MessageListAdapter.RoundTableMessageHandler roundTableMessageHandler;
        @Nullable public MessageListAdapter.SessionEnrolledMsgHandler sessionEnrolledMsgHandler;
        @Nullable public MessageListAdapter.SessionQAMsgHandler sessionQAMsgHandler;
        @Nullable public MessageListAdapter.ThreadInteractionHandler threadInteractionHandler;
        @Nullable public MessageListAdapter.ThankOrganizerHandler thankOrganizerHandler;
        @Nullable public MessageListAdapter.NotificationAwarenessHandler notificationAwarenessHandler;
        @Nullable public MessageListAdapter.SurveyAndSessionFeedbackReminderHandler surveyAndSessionFeedbackReminderHandler;
        @Nullable public MessageListAdapter.BadgeHandler badgeHandler;
        @Nullable public MessageListAdapter.CarpoolNotifInteractionHandler carpoolNotifInteractionHandler;
        @Nullable public MessageListAdapter.TopicInvitationNotifInteractionHandler topicInvitationNotifInteractionHandler;
        @Nullable public MessageListAdapter.TaggedInPhotoNotifInteractionHandler taggedInPhotoNotifInteractionHandler;
        @Nullable public MessageListAdapter.TaggedInVideoNotifInteractionHandler taggedInVideoNotifInteractionHandler;
        @Nullable public MessageListAdapter.JobSeekerMeetupBannerHandler jobSeekerMeetupBannerHandler;
        @Nullable public MessageListAdapter.HeaderInteractionHandler headerInteractionHandler;
        @Nullable public MessageListAdapter.NormalTopicHeaderInteractionHandler normalTopicHeaderInteractionHandler;
        @Nullable public MessageListAdapter.ListInteractionHandler listInteractionHandler;
        @Nullable public MessageListAdapter.MarketingWebinarHandler marketingWebinarHandler;
        @Nullable public MessageListAdapter.HtmlMessageHandler htmlMessageHandler;
        @Nullable public MessageListAdapter.InAppPromotionHandler inAppPromotionHandler;
        @Nullable public MessageListAdapter.ExhibitorStatsMessageHandler exhibitorStatsMessageHandler;
        @Nullable public MessageListAdapter.ExhibitorPromotionDetailsHandler exhibitorPromotionDetailsHandler;
        @Nullable public MessageListAdapter.ExhibitorStaffNotifHandler exhibitorStaffNotifHandler;
        @Nullable public MessageListAdapter.ExhibitorTriviaHandler exhibitorTriviaHandler;
        @Nullable public MessageListAdapter.ExhibitorOutreachReminderHandler exhibitorOutreachReminderHandler;
        @Nullable public MessageListAdapter.RelConfLeadHandler relConfLeadHandler;
        @Nullable public MessageListAdapter.LivePollInteractionHandler livePollInteractionHandler;
        @Nullable public MessageListAdapter.TriviaHandler triviaHandler;
        @Nullable public MessageListAdapter.EventRecommendationMessageHandler eventRecommendationMessageHandler;
        @Nullable public MessageListAdapter.PopularPollsHandler popularPollsHandler;
        @Nullable public MessageListAdapter.MeetingSchedulerMessageHandler meetingSchedulerMessageHandler;
        @Nullable public MessageListAdapter.RelconfNotifInteractionHandler relconfNotifInteractionHandler;
        @Nullable public MessageListAdapter.SocialMediaCenterMsgHandler socialMediaCenterMsgHandler;
        @Nullable public MessageListAdapter.SelfIntroNotifInteractionHandler selfIntroNotifInteractionHandler;
        @Nullable public MessageListAdapter.HangoutInteractionHandler hangoutInteractionHandler;
        @Nullable public MessageListAdapter.JobCandidateHandler jobCandidateHandler;
        @Nullable public MessageListAdapter.SpeakerChatRoomInteractionHandler speakerChatRoomInteractionHandler;
        @Nullable public MessageListAdapter.TopicSuggestedMeetupMsgHandler topicSuggestedMeetupMsgHandler;
        @Nullable public MessageListAdapter.ExchangeContactMessageHandler exchangeContactMessageHandler;
        @Nullable public MessageListAdapter.HangoutNotifInteractionHandler hangoutNotifInteractionHandler;
        @Nullable public MessageListAdapter.CommunityPollHandler communityPollHandler;
        @Nullable public MessageListAdapter.EbbPollHandler ebbPollHandler;
        @Nullable public MessageListAdapter.OrganizerTipsMsgInteractionHandler organizerTipsMsgInteractionHandler;
        @Nullable public MessageListAdapter.AttendeeActivityHandler attendeeActivityHandler;
        @Nullable public MessageListAdapter.JobPostInteractionHandler jobPostInteractionHandler;
        @Nullable public MessageListAdapter.OrganizerWelcomeMsgInteractionHandler organizerWelcomeMsgInteractionHandler;
        @Nullable public MessageListAdapter.CeuCertificateHandler ceuCertificateHandler;
        @Nullable public MessageListAdapter.MeetingSpacesMessageHandler meetingSpacesMessageHandler;
        @Nullable public MessageListAdapter.RideShareInteractionHandler rideShareInteractionHandler;
        @Nullable public MessageListAdapter.AnnouncementInteractionHandler announcementInteractionHandler;
        @Nullable public MessageListAdapter.ArticleSharingInteractionHandler articleSharingInteractionHandler;
        @Nullable public MessageListAdapter.SponsorMessageHandler sponsorMessageHandler;
        @Nullable public MessageListAdapter.MeetingNotifInteractionHandler meetingNotifInteractionHandler;
        @Nullable public MessageListAdapter.ShowcaseInteractionHandler showcaseInteractionHandler;
        @Nullable public MessageListAdapter.LeaderboardNotifInteractionHandler leaderboardNotifInteractionHandler;
        @Nullable public MessageListAdapter.SpeakerDSLNotifInteractionHandler speakerDSLNotifInteractionHandler;
        @Nullable public MessageListAdapter.NetworkTableReminderHandler networkTableReminderHandler;
        @Nullable public MessageListAdapter.AddVolunteerHandler addVolunteerHandler;
        @Nullable public MessageListAdapter.MeetupNotificationHandler meetupNotificationHandler;
        @Nullable public MessageListAdapter.AcademyWorkshopCampaignHandler academyWorkshopCampaignHandler;
        @Nullable public MessageListAdapter.JobOpeningBannerHandler jobOpeningBannerHandler;
        @Nullable public MessageListAdapter.JobPostNotifInteractionHandler jobPostNotifInteractionHandler;
    }

    public interface AcademyWorkshopCampaignHandler{
        void onEmailMeTheScheduleBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface AddVolunteerHandler{
        void onGoToVolunteerToolsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface AnnouncementInteractionHandler{
        void onPreviewClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ArticleSharingInteractionHandler{
        /**
         * The interactions object is passed alongside the item, so the implementer need not fetch
         * it again.
         */
        void onArticleSharingPeviewClicked(@NonNull MessageListAdapterItem item, @NonNull TopicMessageInteractions interactions);
        void onLikeBtnClicked(@NonNull MessageListAdapterItem item);
        void onUnlikeBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface AttendeeActivityHandler{
        /**
         * isRecordingAvailable lets one callback handle both cases, with and without a recording.
         */
        void onViewRecordBtnClicked(@NonNull MessageListAdapterItem item, boolean isRecordingAvailable);
    }

    public interface BadgeHandler{
        void onViewMyBadgeClicked(@NonNull MessageListAdapterItem item);
    }

    public interface BasicMessageInteractionHandler {
        void onProfilePicClicked (@NonNull MessageListAdapterItem item);
        void onImageClicked (@NonNull MessageListAdapterItem item);
        void onDeleteMessageBtnClicked (@NonNull MessageListAdapterItem item);
        void onResendBtnClicked (@NonNull MessageListAdapterItem item);
        void onMessageInteracted(@NonNull MessageListAdapterItem item, @NonNull View v);
        void onShareBtnClicked (@NonNull MessageListAdapterItem item);
        /**
         * isTopicFeedItem tells whether the tap came from a topic feed row; the emoji type is
         * never null here.
         */
        void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem item, boolean isTopicFeedItem, @NonNull EmojiType emojiType);
        /**
         * A null emojiType is allowed, unlike onEbbEmojiBtnClicked.
         */
        void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem item, @Nullable EmojiType emojiType);
        /**
         * May return null, so callers must allow for a message with no label.
         */
        @Nullable
        String getLabelForMessage(@NonNull MessageListAdapterItem item);
    }

    public interface CarpoolNotifInteractionHandler{
        void onViewCarpoolDetailsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface CeuCertificateHandler{
        void onViewCeuCertificateClicked(@NonNull MessageListAdapterItem item);
    }

    public interface CommunityPollHandler{
        /**
         * Answered and unanswered polls get separate callbacks, so the implementer need not check
         * poll state again.
         */
        void onUnansweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem item);
        void onAnsweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface EbbPollHandler{
        void onEbbPollActionButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface EventRecommendationMessageHandler{
        void onExploreEventsClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * The three formats an event can take.
     */
    public enum EventType {
        InPerson, Virtual, Hybrid
    }

    public interface ExchangeContactMessageHandler{
        void onViewRequestButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorOutreachReminderHandler{
        void onSetupCampaignClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorPromotionDetailsHandler {
        void onExhibitorClicked(@NonNull MessageListAdapterItem item);
        /**
         * Gets only the image URL, with no list item.
         */
        void onPromotionalImageClicked(@NonNull String imageURL);
    }

    public interface ExhibitorStaffNotifHandler{
        void onCaptureLeadsClicked(@NonNull MessageListAdapterItem item);
        void onAcceptInvitationClicked(@NonNull MessageListAdapterItem item);
        void onApproveRequestClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorStatsMessageHandler {
        void onViewLeadsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorTriviaHandler {
        void onExhibitorTriviaGamePlayedBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaWinnerMessageExhibitorBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaWinnerViewGameBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaSelectWinnersBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaShareBtnClicked(@NonNull MessageListAdapterItem item);
    }
}
