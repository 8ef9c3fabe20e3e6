package com.ixsaren.bulletin_board.lists;

import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.EmojiType;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import java.util.List;
import java.util.Map;

/**
 * Binds message-list rows to click listeners that forward to optional handler groups held in
 * mHandler. Every handler group may be null, so each listener checks its group at click time and
 * does nothing when the group is absent.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The event ID may be unset. It is used only as the label when tracking speaker-meetup RSVPs.
     */
    @Nullable private String mEventID;
    @NonNull private final Context mContext;
    /**
     * The topic may be unset. Only its speaker-meetup flag is read here, to choose the tracking
     * event for going taps.
     */
    @Nullable private Topic mTopic;
    @NonNull private final HandlersHolder mHandler;

    public interface BasicMessageInteractionHandler {
        void onMessageInteracted(@NonNull MessageListAdapterItem message, @NonNull View anchor);

        /**
         * currentlyLiked is the state before the tap, and newEmoji is the emoji the user picked.
         */
        void onEbbEmojiBtnClicked(@NonNull MessageListAdapterItem message, boolean currentlyLiked, @NonNull EmojiType newEmoji);

        void onShareBtnClicked(@NonNull MessageListAdapterItem message);

        void onProfilePicClicked(@NonNull MessageListAdapterItem message);

        void onResendBtnClicked(@NonNull MessageListAdapterItem message);

        void onDeleteMessageBtnClicked(@NonNull MessageListAdapterItem message);

        void onImageClicked(@NonNull MessageListAdapterItem message);

        /**
         * emojiType may be null. This presumably lets the popup show reactions without a single
         * emoji selected.
         */
        void showSeeWhoReactedPopup(@NonNull MessageListAdapterItem message, @Nullable EmojiType emojiType);

        /**
         * This may return null when a message has no label.
         */
        @Nullable
        String getLabelForMessage(@NonNull MessageListAdapterItem message);
    }

    public interface MeetingNotifInteractionHandler {
        void onViewMeetingDetailsButtonClicked(@NonNull MessageListAdapterItem message);
        void onViewMeetingAgendaButtonClicked(@NonNull MessageListAdapterItem message);
        void onViewMeetingRecipientProfileClicked(@NonNull MessageListAdapterItem message);
    }

    public interface CarpoolNotifInteractionHandler {
        void onViewCarpoolDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    public interface NormalTopicHeaderInteractionHandler {
        void onTopicInviteBtnClicked();

        void onTopicPollsBtnClicked();

        void onTopicHeaderMeetupBtnClicked();

        void onTopicHeaderMeetupDetailsBtnClicked();

        void onFollowingBtnClicked();

        void onUnfollowingBtnClicked();
    }

    public interface HangoutInteractionHandler {
        void onGoingBtnClicked(@NonNull MessageListAdapterItem message);

        void onUngoingBtnClicked(@NonNull MessageListAdapterItem message);

        void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem message, @NonNull List<Map<String, Object>> attendees);

        void onInviteBtnClicked(@NonNull MessageListAdapterItem message);

        /**
         * isPrimaryButtonClicked separates the row's main virtual-meeting button from any
         * secondary one.
         */
        void onVirtualMeetingClicked(@NonNull MessageListAdapterItem message, boolean isPrimaryButtonClicked);
    }

    public interface JobPostInteractionHandler {
        void onInterestedBtnClicked(@NonNull MessageListAdapterItem message);

        void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem message, @NonNull List<Map<String, Object>> attendees);
    }

    public interface RideShareInteractionHandler {
        void onGoingBtnClicked(@NonNull MessageListAdapterItem message);

        void onUngoingBtnClicked(@NonNull MessageListAdapterItem message);

        void onSeeWhoIsGoingClicked(@NonNull MessageListAdapterItem message, @NonNull List<Map<String, Object>> attendees);

        void onRideShareClicked(@NonNull MessageListAdapterItem message);
    }

    public interface SessionQAMsgHandler {
        void onSessionQAQuestionClicked(@NonNull MessageListAdapterItem message);

        void onEditSessionQAEncouragementMsgBtnClicked(@NonNull MessageListAdapterItem message);

        void onHideSwitchClicked(@NonNull MessageListAdapterItem message);

        void onPinSwitchClicked(@NonNull MessageListAdapterItem message);

        void onMarkAnsweredSwitchClicked(@NonNull MessageListAdapterItem message);

        void onUpVoteBtnClicked(@NonNull MessageListAdapterItem message);
    }

    public interface ThreadInteractionHandler {
        void onThreadMessageClicked(@NonNull MessageListAdapterItem message, boolean isJoinBtnClicked);
    }

    public interface ArticleSharingInteractionHandler {
        void onLikeBtnClicked(@NonNull MessageListAdapterItem message);

        void onUnlikeBtnClicked(@NonNull MessageListAdapterItem message);

        void onArticleSharingPeviewClicked(@NonNull MessageListAdapterItem message, @NonNull TopicMessageInteractions interactions);
    }

    public interface AnnouncementInteractionHandler {
        void onPreviewClicked(@NonNull MessageListAdapterItem message);
    }

    public interface HangoutNotifInteractionHandler {
        void onViewHangoutDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    public interface RelconfNotifInteractionHandler {
        void onViewRelconfDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    public interface TopicInvitationNotifInteractionHandler {
        void onViewTopicInvitationDetailsButtonClicked(@NonNull MessageListAdapterItem message);
    }

    /**
     * The notification "view details" wrappers below all follow one pattern. Each captures the
     * message at bind time and forwards only if its handler group is set.
     */
    private View.OnClickListener wrapOnViewTopicInvitationDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.topicInvitationNotifInteractionHandler != null) {
                mHandler.topicInvitationNotifInteractionHandler.onViewTopicInvitationDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewRelconfDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.relconfNotifInteractionHandler != null) {
                mHandler.relconfNotifInteractionHandler.onViewRelconfDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewCarpoolDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.carpoolNotifInteractionHandler != null) {
                mHandler.carpoolNotifInteractionHandler.onViewCarpoolDetailsButtonClicked(message);
            }
        };
    }

    /**
     * Meeting recipient, agenda and details taps all go to the same meeting handler group. Leaving
     * that group unset turns off all three buttons together.
     */
    private View.OnClickListener wrapOnViewMeetingRecipientProfileClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.meetingNotifInteractionHandler != null) {
                mHandler.meetingNotifInteractionHandler.onViewMeetingRecipientProfileClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewMeetingAgendaButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.meetingNotifInteractionHandler != null) {
                mHandler.meetingNotifInteractionHandler.onViewMeetingAgendaButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewMeetingDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.meetingNotifInteractionHandler != null) {
                mHandler.meetingNotifInteractionHandler.onViewMeetingDetailsButtonClicked(message);
            }
        };
    }

    /**
     * The interactions object is captured at bind time and passed through unchanged, so the
     * handler sees the state from the last bind.
     */
    private View.OnClickListener wrapOnArticleSharingPreviewClicked(MessageListAdapterItem message, TopicMessageInteractions topicMessageInteraction) {
        return view -> {
            if (mHandler.articleSharingInteractionHandler != null) {
                mHandler.articleSharingInteractionHandler.onArticleSharingPeviewClicked(message, topicMessageInteraction);
            }
        };
    }

    private View.OnClickListener wrapOnAnnouncementPreviewClicked(MessageListAdapterItem message){
        return view -> {
            if(mHandler.announcementInteractionHandler != null) {
                mHandler.announcementInteractionHandler.onPreviewClicked(message);
            }
        };
    }

    /**
     * Profile taps from this overload are never tracked.
     */
    private View.OnClickListener wrapOnProfilePicClicked(MessageListAdapterItem message) {
        return wrapOnProfilePicClicked(message, null);
    }

    /**
     * typeOfPage controls only tracking. When it is null the profile tap is still forwarded to the
     * handler, but no profile-view event is recorded. Tracking runs even when no basic handler is
     * set.
     */
    private View.OnClickListener wrapOnProfilePicClicked(MessageListAdapterItem message, @Nullable String typeOfPage) {
        return view -> {
            if (mHandler.basicMessageInteractionHandler != null) {
                mHandler.basicMessageInteractionHandler.onProfilePicClicked(message);
            }
            if (typeOfPage != null) {
                Tracking.GATrackProfile("view_profile_detail_click", typeOfPage);
            }
        };
    }

    private View.OnClickListener wrapOnImageClicked(MessageListAdapterItem message) {
        return view -> onImageClicked(message);
    }

    /**
     * Image and video taps are forwarded only when there is something to open. A message with an
     * empty full URL that is not flagged as video is ignored, so a tap on a placeholder never
     * reaches the handler.
     */
    private void onImageClicked(MessageListAdapterItem message) {
        // An empty full URL is read as "no image". getFullUrl() must therefore not return null, or
        // this line throws.
        boolean isImage = !message.getFullUrl().isEmpty();
        boolean isVideo = message.getIsVideoMessage();
        // Both flags are checked because a video message may carry no full URL, and it should
        // still open.
        if (!isImage && !isVideo) {
            return;
        }

        if (mHandler.basicMessageInteractionHandler != null) {
            mHandler.basicMessageInteractionHandler.onImageClicked(message);
        }
    }

    private View.OnClickListener wrapOnShareBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.basicMessageInteractionHandler != null) {
                mHandler.basicMessageInteractionHandler.onShareBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnGoingRideShareBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onGoingBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnUnGoingRideShareBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onUngoingBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnLikeBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.articleSharingInteractionHandler != null) {
                mHandler.articleSharingInteractionHandler.onLikeBtnClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnUnlikeBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.articleSharingInteractionHandler != null) {
                mHandler.articleSharingInteractionHandler.onUnlikeBtnClicked(message);
            }
        };
    }

    /**
     * Topic-header listeners carry no message because they act on the topic as a whole. Follow and
     * unfollow are separate callbacks, not one toggle.
     */
    private View.OnClickListener wrapOnFollowingBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onFollowingBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnUnfollowingBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onUnfollowingBtnClicked();
            }
        };
    }

    /**
     * The handler is called before tracking, and tracking is skipped when no hangout handler is
     * set. That way analytics count only taps that were actually handled.
     */
    private View.OnClickListener wrapOnGoingBtnClicked(MessageListAdapterItem message, @NonNull String source) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onGoingBtnClicked(message);
                // A speaker-meetup RSVP is tracked under the caller's source as a custom category,
                // with the event ID as the label. It falls back to the generic hangout event when
                // the event ID or topic is not set yet, or when the topic is not a speaker meetup.
                if (mEventID != null
                        && mTopic != null
                        && mTopic.getIsSpeakerMeetup()) {
                    Tracking.GATrackWithCustomCategory(source,"speaker_meetups_rsvp",mEventID);
                } else {
                    Tracking.GATrackMessage("hangout_going_btn_click", source);
                }
            }
        };
    }

    /**
     * Un-going taps are always tracked under the same "hangout_going_btn_click" action as going
     * taps, even for speaker meetups. Reports cannot tell the two apart by action name alone.
     */
    private View.OnClickListener wrapOnUngoingBtnClicked(MessageListAdapterItem message, @NonNull String source) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onUngoingBtnClicked(message);
                Tracking.GATrackMessage("hangout_going_btn_click", source);
            }
        };
    }

    private View.OnClickListener wrapOnSessionQAQuestionClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.sessionQAMsgHandler != null) {
                mHandler.sessionQAMsgHandler.onSessionQAQuestionClicked(message);
            }
        };
    }

    /**
     * The join button and a plain tap on a thread row share one callback. The boolean tells them
     * apart: true here, false in wrapOnThreadMessageClicked.
     */
    private View.OnClickListener wrapOnJoinBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.threadInteractionHandler != null) {
                mHandler.threadInteractionHandler.onThreadMessageClicked(message, true);
            }
        };
    }

    private View.OnClickListener wrapOnThreadMessageClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.threadInteractionHandler != null) {
                mHandler.threadInteractionHandler.onThreadMessageClicked(message, false);
            }
        };
    }

    /**
     * The attendees list is captured when the listener is built, not when it is clicked. A
     * listener made before the list changes will pass the old list, so listeners must be rebuilt
     * on rebind.
     */
    private View.OnClickListener wrapOnSeeWhoIsGoingClicked(MessageListAdapterItem message, List<Map<String, Object>> attendees) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onSeeWhoIsGoingClicked(message, attendees);
            }
        };
    }

    /**
     * This reuses the job-post handler's "see who is going" callback to show interested users. It
     * has the same capture-at-bind behaviour as the hangout version.
     */
    private View.OnClickListener wrapOnSeeWhoIsInterested(MessageListAdapterItem message, List<Map<String, Object>> attendees) {
        return view -> {
            if (mHandler.jobPostInteractionHandler != null) {
                mHandler.jobPostInteractionHandler.onSeeWhoIsGoingClicked(message, attendees);
            }
        };
    }

    /**
     * This is the ride-share twin of the hangout "see who is going" listener. It routes to a
     * separate handler group, so a screen may set one group without the other.
     */
    private View.OnClickListener wrapOnSeeWhoIsGoingRideShareClicked(MessageListAdapterItem message, List<Map<String, Object>> attendees) {
        return view -> {
            if (mHandler.rideShareInteractionHandler != null) {
                mHandler.rideShareInteractionHandler.onSeeWhoIsGoingClicked(message, attendees);
            }
        };
    }

    private View.OnClickListener wrapOnTopicHeaderMeetupDetailsBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicHeaderMeetupDetailsBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnTopicHeaderMeetupBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicHeaderMeetupBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnPollsBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicPollsBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnTopicInviteBtnClicked() {
        return view -> {
            if (mHandler.normalTopicHeaderInteractionHandler != null) {
                mHandler.normalTopicHeaderInteractionHandler.onTopicInviteBtnClicked();
            }
        };
    }

    private View.OnClickListener wrapOnInviteBtnClicked(MessageListAdapterItem message) {
        return view -> {
            if (mHandler.hangoutInteractionHandler != null) {
                mHandler.hangoutInteractionHandler.onInviteBtnClicked(message);
            }
        };
    }

    /**
     * The poster cannot mark interest in their own job post. For them a short toast is shown, and
     * neither the handler nor tracking runs.
     */
    private View.OnClickListener wrapOnInterestedBtnClicked(MessageListAdapterItem message, @NonNull String source) {
        return view -> {
            if (message.getIsMyself()) {
                String str = mContext.getString(R.string.you_are_the_poster);
                ToastUtil.showShortToast(mContext, str);
                return;
            }

            // Tracking fires only when a job-post handler exists, so taps with no handler go
            // uncounted.
            if (mHandler.jobPostInteractionHandler != null) {
                mHandler.jobPostInteractionHandler.onInterestedBtnClicked(message);
                Tracking.GATrackMessage("job_post_interest_btn_click", source);
            }
        };
    }

    private View.OnClickListener wrapOnViewHangoutDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.hangoutNotifInteractionHandler != null) {
                mHandler.hangoutNotifInteractionHandler.onViewHangoutDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewSelfIntroDetailsButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.selfIntroNotifInteractionHandler != null) {
                mHandler.selfIntroNotifInteractionHandler.onViewSelfIntroDetailsButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewSpeakerDSLAddMeButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.speakerDSLNotifInteractionHandler != null) {
                mHandler.speakerDSLNotifInteractionHandler.onSpeakerDSLAddMeButtonClicked(message);
            }
        };
    }

    private View.OnClickListener wrapOnViewTaggedInPhotoButtonClicked(MessageListAdapterItem message) {
        return view -> {
            if(mHandler.taggedInPhotoNotifInteractionHandler != null) {
                mHandler.taggedInPhotoNotifInteractionHandler.onTaggedInPhotoButtonClicked(message);
            }
        };
    }

    /**
     * The organizer welcome and tips listeners take a source string instead of a message. The same
     * row type can then report where the tap came from.
     */
    private View.OnClickListener wrapOnCreateActivityButtonClicked(@NonNull String sourceStr) {
        return view -> {
            if(mHandler.organizerWelcomeMsgInteractionHandler != null) {
                mHandler.organizerWelcomeMsgInteractionHandler.onCreateActivityButtonClicked(sourceStr);
            }
        };
    }

    private View.OnClickListener wrapOnCreateTopicButtonClicked(@NonNull String sourceStr) {
        return view -> {
            if(mHandler.organizerWelcomeMsgInteractionHandler != null) {
                mHandler.organizerWelcomeMsgInteractionHandler.onCreateTopicButtonClicked(sourceStr);
            }
        };
    }

    private View.OnClickListener wrapOnTipsButtonClicked(@NonNull String sourceStr) {
        return view -> {
            if(mHandler.organizerTipsMsgInteractionHandler != null) {
                mHandler.organizerTipsMsgInteractionHandler.onTipsButtonClicked(sourceStr);
            }
        };
    }
}
