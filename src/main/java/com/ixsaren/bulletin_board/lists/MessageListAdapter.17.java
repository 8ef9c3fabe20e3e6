package com.ixsaren.bulletin_board.lists;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Adapter for lists of messages.
 *
 * Adapter item: MessageListAdapterItem model
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null, but every handler inside it may be. Each wrapper below looks up its handler when
     * the click happens, not when the listener is made. So a handler set after binding still gets
     * the click, and a null handler makes the click do nothing.
     */
    @NonNull
    private final HandlersHolder mHandler;
    private View.OnClickListener wrapOnViewMyBadgeClicked(@NonNull MessageListAdapterItem item) {
        // The lambda captures the item passed in at bind time. A click always reports that item,
        // even if the list has changed since, until the row is bound again.
        return v -> {
            if (mHandler.badgeHandler != null) {
                mHandler.badgeHandler.onViewMyBadgeClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnEbbPollActionBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.ebbPollHandler != null) {
                mHandler.ebbPollHandler.onEbbPollActionButtonClicked(item);
            }
        };
    }
    /**
     * Answered and unanswered polls share one handler but use separate callbacks. The row must
     * pick the wrapper that matches its answered state.
     */
    private View.OnClickListener wrapOnUnansweredCommunityPollActionBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.communityPollHandler != null) {
                mHandler.communityPollHandler.onUnansweredCommunityPollActionButtonClicked(item);
            }
        };
    }
    /**
     * Counterpart to the unanswered callback, with the same null handling.
     */
    private View.OnClickListener wrapOnAnsweredCommunityPollActionBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.communityPollHandler != null) {
                mHandler.communityPollHandler.onAnsweredCommunityPollActionButtonClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnInviteAttendeesClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetupNotificationHandler != null) {
                mHandler.meetupNotificationHandler.onInviteAttendeesClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnSendMessageClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetupNotificationHandler != null) {
                mHandler.meetupNotificationHandler.onSendMessageClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnGoToMeetupClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetupNotificationHandler != null) {
                mHandler.meetupNotificationHandler.onGoToMeetupClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnGoToMeetingSchedulerHostListClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerHostListClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerMyBlockDetailsClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerMeetingDetailsClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerMeetingDetailsClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerMeetingClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerMeetingClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnGoToMeetingSchedulerHostScheduleClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSchedulerMessageHandler != null) {
                mHandler.meetingSchedulerMessageHandler.onGoToMeetingSchedulerHostScheduleClicked(item);
            }
        };
    }
    private View.OnClickListener wrapOnViewLeadsClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorStatsMessageHandler != null) {
                mHandler.exhibitorStatsMessageHandler.onViewLeadsClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnGoToVolunteerToolsButtonClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.addVolunteerHandler != null) {
                mHandler.addVolunteerHandler.onGoToVolunteerToolsButtonClicked(item);
            }
        };
    }

    /**
     * Passes the attendee id and type rather than an item, so this listener does not depend on
     * which row it was built for.
     */
    private View.OnClickListener wrapOnTurnOnNotificationsBtnClicked(@NonNull String attendeeId, int type) {
        return v -> {
            if (mHandler.notificationAwarenessHandler != null) {
                mHandler.notificationAwarenessHandler.onTurnOnNotificationsBtnClicked(attendeeId, type);
            }
        };
    }

    /**
     * Like the turn-on wrapper, this is keyed by attendee id only, with no item.
     */
    private View.OnClickListener wrapOnCustomizeNotificationsBtnClicked(@NonNull String attendeeId) {
        return v -> {
            if (mHandler.notificationAwarenessHandler != null) {
                mHandler.notificationAwarenessHandler.onCustomizeNotificationsBtnClicked(attendeeId);
            }
        };
    }

    /**
     * Returns nothing and acts at once, unlike the listener-building wrappers around it. The
     * caller invokes it from its own click code.
     */
    private void wrapOnGoToJobSeekersListClicked() {
        if (mHandler.jobOpeningBannerHandler != null) {
            mHandler.jobOpeningBannerHandler.onGoToJobSeekersListClicked();
        }
    }

    /**
     * Same pattern as the job seekers list wrapper: it acts immediately and is a no-op when
     * jobOpeningBannerHandler is null.
     */
    private void wrapOnGoToCareerTipsClicked() {
        if (mHandler.jobOpeningBannerHandler != null) {
            mHandler.jobOpeningBannerHandler.onGoToCareerTipsClicked();
        }
    }
    private View.OnClickListener wrapOnJobCandidateMessageBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.jobCandidateHandler != null) {
                mHandler.jobCandidateHandler.onMessageBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnJobCandidateEditBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.jobCandidateHandler != null) {
                mHandler.jobCandidateHandler.onEditBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnJobCandidateViewDetailsBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.jobCandidateHandler != null) {
                mHandler.jobCandidateHandler.onViewDetailsBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnInAppPromotionMsgClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.inAppPromotionHandler != null) {
                mHandler.inAppPromotionHandler.onInAppPromotionMsgClicked(item);
            }
        };
    }

    // Trivia
    private View.OnClickListener wrapOnTriviaBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.triviaHandler != null) {
                mHandler.triviaHandler.onTriviaBtnClicked(item);
            }
        };
    }

    // Popular polls
    private View.OnClickListener wrapOnViewTopCommunityPollsBtnCLicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.popularPollsHandler != null) {
                mHandler.popularPollsHandler.onViewTopCommunityPollsBtnCLicked(item);
            }
        };
    }

    // Academy campaigns
    private View.OnClickListener wrapOnEmailMeTheScheduleBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.academyWorkshopCampaignHandler != null) {
                mHandler.academyWorkshopCampaignHandler.onEmailMeTheScheduleBtnClicked(item);
            }
        };
    }

    // Meeting Spaces
    private View.OnClickListener wrapViewMeetingBtnClicked(@NonNull MessageListAdapterItem item, IxsarenButton button) {
        // The button itself is handed on so the handler can act on that exact view. The handler
        // must not keep it past the row's binding, since RecyclerView reuses views.
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onViewMeetingBtnClicked(item, button);
            }
        };
    }

    private View.OnClickListener wrapGrabASpaceBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onGrabASpaceBtnClicked(item);
            }
        };
    }


    /**
     * The button is handed on like in the view-meeting wrapper, and the same reuse caution
     * applies.
     */
    private View.OnClickListener wrapAcceptInvitationBtnClicked(@NonNull MessageListAdapterItem item, IxsarenButton button) {
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onAcceptInvitationBtnClicked(item, button);
            }
        };
    }


    private View.OnClickListener wrapMessageReserverBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.meetingSpacesMessageHandler != null) {
                mHandler.meetingSpacesMessageHandler.onMessageReserverBtnClicked(item);
            }
        };
    }

    // Viewing recording
    private View.OnClickListener wrapOnViewRecordBtnClicked(@NonNull MessageListAdapterItem item, boolean showInBrowser) {
        // The flag is fixed when the listener is built and is received by the handler as
        // useExternalBrowser.
        return v -> {
            if (mHandler.attendeeActivityHandler != null) {
                mHandler.attendeeActivityHandler.onViewRecordBtnClicked(item, showInBrowser);
            }
        };
    }

    /**
     * Thank Organizer
     */
    private View.OnClickListener wrapOnThankOrganizerClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.thankOrganizerHandler != null) {
                mHandler.thankOrganizerHandler.onThankOrganizerBtnClicked(item);
            }
        };
    }

    // Exhibitor Trivia
    private View.OnClickListener wrapOnExhibitorTriviaShareBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaShareBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaSelectWinnersBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaSelectWinnersBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaGamePlayedBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaGamePlayedBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaWinnerViewGameBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaWinnerViewGameBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnExhibitorTriviaWinnerMessageExhibitorBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.exhibitorTriviaHandler != null) {
                mHandler.exhibitorTriviaHandler.onExhibitorTriviaWinnerMessageExhibitorBtnClicked(item);
            }
        };
    }

    // RelConf Leads
    private View.OnClickListener wrapOnRequestDemoBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.relConfLeadHandler != null) {
                mHandler.relConfLeadHandler.onRelConfRequestDemoBtnClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnPriceQuoteBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.relConfLeadHandler != null) {
                mHandler.relConfLeadHandler.onRelConfPriceQuoteBtnClicked(item);
            }
        };
    }

    // Marketing Webinar
    private View.OnClickListener wrapOnMarketingWebinarBtnClicked(String btnText) {
        // The text is captured at bind time and sent instead of an item. It has no null
        // annotation, so the handler must accept null.
        return v -> {
            if (mHandler.marketingWebinarHandler != null) {
                mHandler.marketingWebinarHandler.onMarketingWebinarBtnClicked(btnText);
            }
        };
    }

    private View.OnClickListener wrapOnMarketingWebinarExploreMoreBtnClicked(@NonNull MessageListAdapterItem item) {
        return v -> {
            if (mHandler.marketingWebinarHandler != null) {
                mHandler.marketingWebinarHandler.onMarketingWebinarExploreMoreBtnClicked(item);
            }
        };
    }

    /**
     * Job Seeker meetup banner buttons: "Create My Own" and "Go to Meetups"
     */
    private View.OnClickListener wrapOnJobSeekerMeetupBannerCreateMyOwnBtnClicked() {
        // Banner buttons carry no item, so one listener can serve any row that shows the banner.
        return v -> {
            if (mHandler.jobSeekerMeetupBannerHandler != null) {
                mHandler.jobSeekerMeetupBannerHandler.onJobSeekerMeetupBannerCreateMyOwnBtnClicked();
            }
        };
    }

    /**
     * Takes no item, like the create-my-own banner listener.
     */
    private View.OnClickListener wrapOnJobSeekerMeetupBannerGoToMeetupsBtnClicked() {
        return v -> {
            if (mHandler.jobSeekerMeetupBannerHandler != null) {
                mHandler.jobSeekerMeetupBannerHandler.onJobSeekerMeetupBannerGoToMeetupsClicked();
            }
        };
    }

    /**
     * Every handler interface below is optional. A missing implementation only disables its
     * buttons; nothing fails.
     */
    public interface BadgeHandler {
        void onViewMyBadgeClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MeetupNotificationHandler {
        void onInviteAttendeesClicked(@NonNull MessageListAdapterItem item);
        void onSendMessageClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetupClicked(@NonNull MessageListAdapterItem item);
    }

    public interface MeetingSchedulerMessageHandler {

        void onGoToMeetingSchedulerHostListClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMyBlockDetailsClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMeetingDetailsClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerMeetingClicked(@NonNull MessageListAdapterItem item);
        void onGoToMeetingSchedulerHostScheduleClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorStatsMessageHandler {
        void onViewLeadsClicked(@NonNull MessageListAdapterItem item);
    }


    public interface AddVolunteerHandler {
        void onGoToVolunteerToolsButtonClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * These callbacks take no item because the banner is not tied to one message.
     */
    public interface JobOpeningBannerHandler {
        void onGoToJobSeekersListClicked();
        void onGoToCareerTipsClicked();
    }

    public interface JobCandidateHandler {
        void onMessageBtnClicked(@NonNull MessageListAdapterItem item);
        void onEditBtnClicked(@NonNull MessageListAdapterItem item);
        void onViewDetailsBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface CommunityPollHandler {
        void onUnansweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem item);
        void onAnsweredCommunityPollActionButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface EbbPollHandler {
        void onEbbPollActionButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface InAppPromotionHandler {
        void onInAppPromotionMsgClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TriviaHandler {
        void onTriviaBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface PopularPollsHandler {
        /**
         * The odd capitalization in "CLicked" is part of the method name. Implementations must
         * match it exactly.
         */
        void onViewTopCommunityPollsBtnCLicked(@NonNull MessageListAdapterItem item);
    }

    public interface AcademyWorkshopCampaignHandler {
        void onEmailMeTheScheduleBtnClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * The boolean is the value captured by wrapOnViewRecordBtnClicked at bind time.
     */
    public interface AttendeeActivityHandler {
        void onViewRecordBtnClicked(@NonNull MessageListAdapterItem item, boolean useExternalBrowser);
    }

    /**
     * The button arguments are live views from a recycled row.
     */
    public interface MeetingSpacesMessageHandler {
        void onViewMeetingBtnClicked(@NonNull MessageListAdapterItem item, IxsarenButton btn);
        void onGrabASpaceBtnClicked(@NonNull MessageListAdapterItem item);
        void onAcceptInvitationBtnClicked(@NonNull MessageListAdapterItem item, IxsarenButton btn);
        void onMessageReserverBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ThankOrganizerHandler {
        void onThankOrganizerBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RelConfLeadHandler {
        void onRelConfRequestDemoBtnClicked(@NonNull MessageListAdapterItem item);
        void onRelConfPriceQuoteBtnClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * The webinar button callback gets only the button text, so implementations must tell buttons
     * apart by that text.
     */
    public interface MarketingWebinarHandler {
        void onMarketingWebinarBtnClicked(String btnText);
        void onMarketingWebinarExploreMoreBtnClicked(@NonNull MessageListAdapterItem item);
    }
    /**
     * These callbacks take no item because the banner is not tied to one message.
     */
    public interface JobSeekerMeetupBannerHandler {
        void onJobSeekerMeetupBannerCreateMyOwnBtnClicked();
        void onJobSeekerMeetupBannerGoToMeetupsClicked();
    }

    public interface ExhibitorTriviaHandler {
        void onExhibitorTriviaShareBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaSelectWinnersBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaGamePlayedBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaWinnerViewGameBtnClicked(@NonNull MessageListAdapterItem item);
        void onExhibitorTriviaWinnerMessageExhibitorBtnClicked(@NonNull MessageListAdapterItem item);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from item content only when stable ids are turned on. Otherwise the
        // RecyclerView default is used, which gives NO_ID for every position.
        if (hasStableIds()) {
            // The int hashCode is widened to long with its sign kept, so a hash of -7 becomes the
            // id -7L. Items that are equal by hashCode share an id. RecyclerView then treats them
            // as the same row, so with stable ids on, the list must not hold two items whose
            // hashes collide.
            return getItem(position).hashCode();
        } else {
            // RecyclerView's default here returns NO_ID, so callers must not rely on ids unless
            // hasStableIds() is true.
            return super.getItemId(position);
        }
    }
}
