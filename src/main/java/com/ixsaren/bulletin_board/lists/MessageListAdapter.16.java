package com.ixsaren.bulletin_board.lists;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the message list. Each bound button gets a listener from one of the wrap methods
 * below, and that listener sends the click to the matching handler in mHandler.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** References to all interaction handler objects */
    private final @NonNull HandlersHolder mHandler;

    /**
     * Each interface below groups the callbacks for one kind of message row. A host implements
     * only the ones it needs. A group left unset in mHandler makes those buttons do nothing when
     * tapped.
     */
    public interface ExchangeContactMessageHandler {
        void onViewRequestButtonClicked(@NonNull MessageListAdapterItem item);
    }

    public interface EventRecommendationMessageHandler {
        void onExploreEventsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SurveyAndSessionFeedbackReminderHandler {
        void onSurveyDetailsBtnClicked(@NonNull MessageListAdapterItem item);
        void onFeedbackDetailsBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorPromotionDetailsHandler {
        void onExhibitorClicked(@NonNull MessageListAdapterItem item);
        void onPromotionalImageClicked(@NonNull String imageUrl);
    }

    public interface ExhibitorStaffNotifHandler {
        void onAcceptInvitationClicked(@NonNull MessageListAdapterItem item);
        void onApproveRequestClicked(@NonNull MessageListAdapterItem item);
        void onCaptureLeadsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface ExhibitorOutreachReminderHandler {
        void onSetupCampaignClicked(@NonNull MessageListAdapterItem item);
    }

    public interface TopicSuggestedMeetupMsgHandler {
        void onCheckOutMeetupClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SelfIntroInteractionHandler {
        void onWelcomeBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * usersWhoWelcomed is the exact list captured when the listener was built. A later change
         * to the row's data does not replace it unless the row is bound again.
         */
        void onSeeWhoWelcomed(@NonNull MessageListAdapterItem item,
                              @NonNull List<Map<String, Object>> usersWhoWelcomed);
        void onSeeWhoReacted(@NonNull MessageListAdapterItem item,
                             @NonNull List<Map<String, Object>> usersWhoReactedEmojis);
        void onSelectEmojiBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * emoji is the one reaction tied to the tapped button, so each reaction button needs its
         * own listener.
         */
        void onEmojiInteractionBtnClicked(@NonNull MessageListAdapterItem item,
                                          @NonNull String emoji);
        void onShareMyIceBreakerBtnClicked(@NonNull MessageListAdapterItem item);
        void onJoinTheContestBtnClicked(@NonNull MessageListAdapterItem item);
        /**
         * achievementMsgIndex is fixed when the listener is created. It points to which
         * achievement entry of the item the button belongs to.
         */
        void onShareMyAchievementBtnClicked(@NonNull MessageListAdapterItem item, int achievementMsgIndex);
    }

    public interface HtmlMessageHandler {
        void onHtmlMsgSeeMoreBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface LivePollInteractionHandler {
        /**
         * optionIndex is passed as a String, not an int. The handler receives exactly the value
         * the bind code captured.
         */
        void onLivePollClicked(@NonNull MessageListAdapterItem item,
                               @NonNull String optionIndex);
    }

    public interface LeaderboardNotifInteractionHandler {
        /**
         * Only the leaderboard id is passed, not the row item. A handler cannot reach the rest of
         * the message from this callback.
         */
        void onViewLeaderboardButtonClicked(@NonNull String leaderboardId);
    }

    public interface ShowcaseInteractionHandler {
        void onWatchBtnClicked(@NonNull MessageListAdapterItem item);
        void onRSVPClicked(@NonNull MessageListAdapterItem item);
    }

    public interface NetworkTableReminderHandler {
        void onNetworkTableAdminReminderBtnClicked(@NonNull MessageListAdapterItem item);
        void onNetworkTableAttendeeReminderBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SocialMediaCenterMsgHandler {
        void onSocialMediaCenterMsgShareLinkedinBtnClicked(@NonNull MessageListAdapterItem item);
        void onSocialMediaCenterMsgShareTwitterBtnClicked(@NonNull MessageListAdapterItem item);
        void onSocialMediaCenterMsgShareFacebookBtnClicked(@NonNull MessageListAdapterItem item);
    }

    public interface RoundTableMessageHandler {
        void onGoToRoundTableSessionClicked(@NonNull MessageListAdapterItem item);
        void onMessageRoundTableHostsClicked(@NonNull MessageListAdapterItem item);
    }

    public interface SpeakerChatRoomInteractionHandler {
        /**
         * speakers is the list captured when the button was bound. The handler gets that same list
         * object.
         */
        void onListOfPeopleBtnClicked(@NonNull MessageListAdapterItem item,
                                      @NonNull List<MessageUser> speakers);
    }

    public interface SponsorMessageHandler {
        void onSponsorClicked(@NonNull String sponsorId);
    }

    public interface SessionEnrolledMsgHandler {
        /**
         * This callback takes the Message itself rather than the list item wrapper, unlike most
         * callbacks here.
         */
        void onGoToSessionBtnClicked(@NonNull Message msg);
    }

    public interface SessionQAMsgHandler {
        void onSessionQAQuestionClicked(@NonNull MessageListAdapterItem item);
        void onEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem item);
        void onUpVoteBtnClicked(@NonNull MessageListAdapterItem item);
        void onMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem item);
        void onHideSwitchClicked(@NonNull MessageListAdapterItem item);
        void onPinSwitchClicked(@NonNull MessageListAdapterItem item);
    }

    /**
     * The handler is read from mHandler inside onClick, not when the listener is built. A handler
     * set or cleared after binding therefore applies to rows already on screen. If it is null at
     * tap time, the click is ignored without error. Every wrap method below follows this same
     * lookup-then-null-check pattern.
     */
    @NonNull
    private View.OnClickListener wrapOnLivePollClicked(@NonNull MessageListAdapterItem item, @NonNull String optionIndex) {
        // A new listener object is returned on every call. Calling this on each bind replaces the
        // old listener, so a recycled view never sends a click for the item it showed before.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivePollInteractionHandler handler = mHandler.livePollInteractionHandler;
                if (handler != null) {
                    handler.onLivePollClicked(item, optionIndex);
                }
            }
        };
    }
    /**
     * Builds the "view leaderboard" listener. It forwards only the id, which is fixed when the
     * listener is created.
     */
    @NonNull
    private View.OnClickListener wrapOnLeaderboardNotifViewLeaderboardClicked(@NonNull String leaderboardId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaderboardNotifInteractionHandler handler = mHandler.leaderboardNotifInteractionHandler;
                if (handler != null) {
                    handler.onViewLeaderboardButtonClicked(leaderboardId);
                }
            }
        };
    }

    /**
     * Self-intro welcome button. It dispatches to selfIntroInteractionHandler, which also serves
     * the emoji, share and contest buttons below. Clearing that one field disables all of them
     * together.
     */
    @NonNull
    private View.OnClickListener wrapOnWelcomeBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onWelcomeBtnClicked(item);
                }
            }
        };
    }

    /**
     * The list of welcomers is captured now. A tap reports this snapshot reference, not whatever
     * the item holds at tap time.
     */
    @NonNull
    private View.OnClickListener wrapOnSeeWhoWelcomedBtnClicked(@NonNull MessageListAdapterItem item,
                                                                @NonNull List<Map<String, Object>> usersWhoWelcomed) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onSeeWhoWelcomed(item, usersWhoWelcomed);
                }
            }
        };
    }

    /**
     * Same capture rule as the welcomers listener, here for the users who reacted with emojis.
     */
    @NonNull
    private View.OnClickListener wrapOnSeeWhoReactedBtnClicked(@NonNull MessageListAdapterItem item,
                                                               @NonNull List<Map<String, Object>> usersWhoReactedEmojis) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onSeeWhoReacted(item, usersWhoReactedEmojis);
                }
            }
        };
    }

    /**
     * Opens emoji selection for the item. Adding a specific emoji goes through
     * wrapOnEmojiInteractionBtnClicked.
     */
    @NonNull
    private View.OnClickListener wrapOnSelectEmojiBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onSelectEmojiBtnClicked(item);
                }
            }
        };
    }

    /**
     * One listener per emoji. The emoji string is captured so every reaction button reports its
     * own value.
     */
    @NonNull
    private View.OnClickListener wrapOnEmojiInteractionBtnClicked(@NonNull MessageListAdapterItem item,
                                                                  @NonNull String emoji) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onEmojiInteractionBtnClicked(item, emoji);
                }
            }
        };
    }

    /**
     * participants is captured at bind time and handed to onListOfPeopleBtnClicked as its speakers
     * argument.
     */
    @NonNull
    private View.OnClickListener wrapOnListOfPeopleBtnClicked(@NonNull MessageListAdapterItem item,
                                                              @NonNull List<MessageUser> participants) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeakerChatRoomInteractionHandler handler = mHandler.speakerChatRoomInteractionHandler;
                if (handler != null) {
                    handler.onListOfPeopleBtnClicked(item, participants);
                }
            }
        };
    }

    /**
     * The accept, approve and capture-leads listeners all go through exhibitorStaffNotifHandler.
     * They differ only in which callback they call.
     */
    @NonNull
    private View.OnClickListener wrapOnAcceptInvitationButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitorStaffNotifHandler handler = mHandler.exhibitorStaffNotifHandler;
                if (handler != null) {
                    handler.onAcceptInvitationClicked(item);
                }
            }
        };
    }

    /**
     * Exhibitor tap. It shares exhibitorPromotionDetailsHandler with the promotional image
     * listener.
     */
    @NonNull
    private View.OnClickListener wrapOnExhibitorClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorPromotionDetailsHandler handler = mHandler.exhibitorPromotionDetailsHandler;
                if (handler != null) {
                    handler.onExhibitorClicked(item);
                }
            }
        };
    }

    /**
     * Approve-request button for exhibitor staff notifications. It is ignored while
     * exhibitorStaffNotifHandler is null.
     */
    @NonNull
    private View.OnClickListener wrapOnApproveRequestButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorStaffNotifHandler handler = mHandler.exhibitorStaffNotifHandler;
                if (handler != null) {
                    handler.onApproveRequestClicked(item);
                }
            }
        };
    }

    /**
     * Capture-leads button for exhibitor staff notifications.
     */
    @NonNull
    private View.OnClickListener wrapOnCaptureLeadsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorStaffNotifHandler handler = mHandler.exhibitorStaffNotifHandler;
                if (handler != null) {
                    handler.onCaptureLeadsClicked(item);
                }
            }
        };
    }

    /**
     * Only the image URL is forwarded, so the handler cannot tell which item the image came from.
     */
    @NonNull
    private View.OnClickListener wrapOnPromotionalImageClicked(@NonNull String imageUrl) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExhibitorPromotionDetailsHandler handler = mHandler.exhibitorPromotionDetailsHandler;
                if (handler != null) {
                    handler.onPromotionalImageClicked(imageUrl);
                }
            }
        };
    }

    /**
     * Survey and session feedback reminders share one handler but use separate callbacks for their
     * two buttons.
     */
    @NonNull
    private View.OnClickListener wrapOnSurveyDetailsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SurveyAndSessionFeedbackReminderHandler handler = mHandler.surveyAndSessionFeedbackReminderHandler;
                if (handler != null) {
                    handler.onSurveyDetailsBtnClicked(item);
                }
            }
        };
    }

    /**
     * Feedback-details counterpart of the survey-details listener.
     */
    @NonNull
    private View.OnClickListener wrapOnFeedbackDetailsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SurveyAndSessionFeedbackReminderHandler handler = mHandler.surveyAndSessionFeedbackReminderHandler;
                if (handler != null) {
                    handler.onFeedbackDetailsBtnClicked(item);
                }
            }
        };
    }

    /**
     * Contact-exchange message: opens the request for this item.
     */
    @NonNull
    private View.OnClickListener wrapOnViewRequestButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExchangeContactMessageHandler handler = mHandler.exchangeContactMessageHandler;
                if (handler != null) {
                    handler.onViewRequestButtonClicked(item);
                }
            }
        };
    }

    /**
     * Event recommendation message: explore-events button.
     */
    @NonNull
    private View.OnClickListener wrapOnExploreEventsButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventRecommendationMessageHandler handler = mHandler.eventRecommendationMessageHandler;
                if (handler != null) {
                    handler.onExploreEventsClicked(item);
                }
            }
        };
    }

    /**
     * The session Q&A listeners, from here through mark-answered, all resolve sessionQAMsgHandler
     * at tap time.
     */
    @NonNull
    private View.OnClickListener wrapOnEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onEditSessionQAEncouragementMsgBtnClicked(item);
                }
            }
        };
    }

    /**
     * Upvote tap. The handler decides what the vote does. This listener only forwards the item.
     */
    @NonNull
    private View.OnClickListener wrapOnUpVoteBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onUpVoteBtnClicked(item);
                }
            }
        };
    }

    /**
     * Pin switch. It is wired as a plain click listener, so it fires on each tap and carries no
     * checked state. The handler must read or toggle the state itself.
     */
    @NonNull
    private View.OnClickListener wrapOnPinSwitchClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onPinSwitchClicked(item);
                }
            }
        };
    }

    /**
     * Hide switch. Like the pin switch, it passes no checked value.
     */
    @NonNull
    private View.OnClickListener wrapOnHideSwitchClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onHideSwitchClicked(item);
                }
            }
        };
    }

    /**
     * Mark-answered switch. Like the other switches, it passes no checked value.
     */
    @NonNull
    private View.OnClickListener wrapOnMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SessionQAMsgHandler handler = mHandler.sessionQAMsgHandler;
                if (handler != null) {
                    handler.onMarkAnsweredSwitchClicked(item);
                }
            }
        };
    }

    /**
     * See-more button on HTML messages.
     */
    @NonNull
    private View.OnClickListener wrapOnHtmlMsgSeeMoreButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlMessageHandler handler = mHandler.htmlMessageHandler;
                if (handler != null) {
                    handler.onHtmlMsgSeeMoreBtnClicked(item);
                }
            }
        };
    }
    /**
     * The showcase watch and RSVP buttons share showcaseInteractionHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnWatchBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowcaseInteractionHandler handler = mHandler.showcaseInteractionHandler;
                if (handler != null) {
                    handler.onWatchBtnClicked(item);
                }
            }
        };
    }

    /**
     * RSVP button for showcase messages.
     */
    @NonNull
    private View.OnClickListener wrapOnRSVPBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowcaseInteractionHandler handler = mHandler.showcaseInteractionHandler;
                if (handler != null) {
                    handler.onRSVPClicked(item);
                }
            }
        };
    }

    /**
     * The admin and attendee reminder buttons share networkTableReminderHandler but call different
     * callbacks.
     */
    @NonNull
    private View.OnClickListener wrapOnNetworkTableAdminReminderBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkTableReminderHandler handler = mHandler.networkTableReminderHandler;
                if (handler != null) {
                    handler.onNetworkTableAdminReminderBtnClicked(item);
                }
            }
        };
    }

    /**
     * Despite its shorter name, this listener calls the attendee callback.
     */
    @NonNull
    private View.OnClickListener wrapOnNetworkTableReminderBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkTableReminderHandler handler = mHandler.networkTableReminderHandler;
                if (handler != null) {
                    handler.onNetworkTableAttendeeReminderBtnClicked(item);
                }
            }
        };
    }

    /**
     * The three social-share listeners differ only in which share callback they invoke on
     * socialMediaCenterMsgHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnSocialMediaCenterShareLinkedinBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaCenterMsgHandler handler = mHandler.socialMediaCenterMsgHandler;
                if (handler != null) {
                    handler.onSocialMediaCenterMsgShareLinkedinBtnClicked(item);
                }
            }
        };
    }

    /**
     * Second social-share button. It forwards the same item through the same handler field.
     */
    @NonNull
    private View.OnClickListener wrapOnSocialMediaCenterShareTwitterBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaCenterMsgHandler handler = mHandler.socialMediaCenterMsgHandler;
                if (handler != null) {
                    handler.onSocialMediaCenterMsgShareTwitterBtnClicked(item);
                }
            }
        };
    }

    /**
     * Third social-share button.
     */
    @NonNull
    private View.OnClickListener wrapOnSocialMediaCenterShareFacebookBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaCenterMsgHandler handler = mHandler.socialMediaCenterMsgHandler;
                if (handler != null) {
                    handler.onSocialMediaCenterMsgShareFacebookBtnClicked(item);
                }
            }
        };
    }

    /**
     * Round-table messages: go to the session, or message its hosts. Both go through
     * roundTableMessageHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnGoToRoundTableSessionClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoundTableMessageHandler handler = mHandler.roundTableMessageHandler;
                if (handler != null) {
                    handler.onGoToRoundTableSessionClicked(item);
                }
            }
        };
    }

    /**
     * Message-hosts button for round-table messages.
     */
    @NonNull
    private View.OnClickListener wrapOnMessageRoundTableHostsClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoundTableMessageHandler handler = mHandler.roundTableMessageHandler;
                if (handler != null) {
                    handler.onMessageRoundTableHostsClicked(item);
                }
            }
        };
    }

    public void onDeleteCommentBtnClicked(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Only the sponsor id is forwarded, captured when the listener is built.
     */
    @NonNull
    private View.OnClickListener wrapOnSponsorClicked(@NonNull String sponsorID) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SponsorMessageHandler handler = mHandler.sponsorMessageHandler;
                if (handler != null) {
                    handler.onSponsorClicked(sponsorID);
                }
            }
        };
    }

    /**
     * Forwards the captured Message to sessionEnrolledMsgHandler.
     */
    @NonNull
    private View.OnClickListener wrapOnGoToSessionClicked(@NonNull Message msg) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionEnrolledMsgHandler handler = mHandler.sessionEnrolledMsgHandler;
                if (handler != null) {
                    handler.onGoToSessionBtnClicked(msg);
                }
            }
        };
    }

    /**
     * Icebreaker share. It is routed through selfIntroInteractionHandler like the other self-intro
     * buttons.
     */
    private View.OnClickListener wrapOnShareMyIcebreakerBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onShareMyIceBreakerBtnClicked(item);
                }
            }
        };
    }

    /**
     * Contest button. It also uses selfIntroInteractionHandler.
     */
    private View.OnClickListener wrapOnJoinTheContestBtnClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onJoinTheContestBtnClicked(item);
                }
            }
        };
    }

    /**
     * The achievement index is captured per button, so several share buttons in one row each
     * report their own entry.
     */
    private View.OnClickListener wrapOnShareMyAchievementBtnClicked(@NonNull MessageListAdapterItem item, int achievementMsgIndex) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfIntroInteractionHandler handler = mHandler.selfIntroInteractionHandler;
                if (handler != null) {
                    handler.onShareMyAchievementBtnClicked(item, achievementMsgIndex);
                }
            }
        };
    }

    /**
     * Topic-suggested meetup message: check-out button.
     */
    @NonNull
    private View.OnClickListener wrapOnCheckoutMeetupClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicSuggestedMeetupMsgHandler handler = mHandler.topicSuggestedMeetupMsgHandler;
                if (handler != null) {
                    handler.onCheckOutMeetupClicked(item);
                }
            }
        };
    }

    /**
     * Exhibitor outreach reminder: set-up-campaign button.
     */
    @NonNull
    private View.OnClickListener wrapOnSetupCampaignClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExhibitorOutreachReminderHandler handler = mHandler.exhibitorOutreachReminderHandler;
                if (handler != null) {
                    handler.onSetupCampaignClicked(item);
                }
            }
        };
    }

    /**
     * Certificate button. It reads ceuCertificateHandler at tap time and does nothing when that
     * field is null.
     */
    @NonNull
    private View.OnClickListener wrapOnViewCeuCertificateClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CeuCertificateHandler handler = mHandler.ceuCertificateHandler;
                if (handler != null) {
                    handler.onViewCeuCertificateClicked(item);
                }
            }
        };
    }

    /**
     * Tagged-in-video notification button. It uses the same tap-time lookup and null check as the
     * rest.
     */
    @NonNull
    private View.OnClickListener wrapOnViewTaggedInVideoButtonClicked(@NonNull MessageListAdapterItem item) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaggedInVideoNotifInteractionHandler handler = mHandler.taggedInVideoNotifInteractionHandler;
                if (handler != null) {
                    handler.onTaggedInVideoButtonClicked(item);
                }
            }
        };
    }
}
