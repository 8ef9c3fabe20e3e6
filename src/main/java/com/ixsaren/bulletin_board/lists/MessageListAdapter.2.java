package com.ixsaren.bulletin_board.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.RowChatExhibitorTriviaWinnerBinding;
import com.ixsaren.event.databinding.RowChatJobSeekerMeetupBannerBinding;
import com.ixsaren.event.databinding.RowChatLeftMarketingWebinarBinding;
import com.ixsaren.event.databinding.RowChatLeftThankOrganizerBinding;
import com.ixsaren.event.databinding.RowChatTextLeftWithTwoButtonsBinding;
import com.ixsaren.message.lists.ViewHolderExhibitorChatRoomHeader;
import com.ixsaren.message.lists.ViewHolderSpeakerChatRoomHeader;

/**
 * Adapter for a chat or bulletin-board message list; every row type is decided by
 * MessageListAdapterItem.Type, so adding a type means adding a case here with both a layout and a
 * holder.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    private final LayoutInflater mLayoutInflater;

    private ViewHolderInterface mViewHolderInterface;

    /**
     * Picks a layout for each message type and wraps the inflated view in the matching holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch, including default, assigns viewHolder before the break, which lets the
        // compiler prove it is definitely assigned at the return; a new case that forgets to
        // assign it will not compile.
        RecyclerView.ViewHolder viewHolder;
        View v;
        // The int viewType is turned back into the enum here, so getItemViewType must return
        // values that fromValue understands; any value it maps to an unlisted constant falls
        // through to the default branch.
        switch (MessageListAdapterItem.Type.fromValue(viewType)) {
            // The default branch sits first but is only taken when no case matches; Java does not
            // check case order. Unknown or unhandled types therefore show as a right-side text
            // bubble rather than failing.
            default:
                // Every inflate passes parent with attachToParent false so that the layout params
                // come from the RecyclerView while RecyclerView itself adds the view; passing true
                // would make the inflater attach it, which RecyclerView does not allow.
                v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_right, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            // These three types share one left-side text layout and holder, so any change to
            // row_chat_text_thread_left affects all of them.
            case MSG_TEXT_LEFT:
            case MSG_JOBPOST_LOOKING_FOR_JOB:
            case EBB_POLL_COMMENT_LEFT:
                        // The indentation of this line is off but does not change what it does.
                        v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_left, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            // Titles and welcome rows both reuse the timestamp layout, so the title holder has to
            // handle both item types.
            case MSG_TITLE:
            case MSG_WELCOME:
                v = mLayoutInflater.inflate(R.layout.row_msg_timestamp, parent, false);
                viewHolder = new ViewHolderMessageListTitle(v);
                break;
            case MSG_IMG_LEFT:
                v = mLayoutInflater.inflate(R.layout.row_chat_img_thread_left, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            case MSG_IMG_RIGHT:
                v = mLayoutInflater.inflate(R.layout.row_chat_img_thread_right, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            case MSG_SYSTEM:
                v = mLayoutInflater.inflate(R.layout.row_group_notification, parent, false);
                viewHolder = new ViewHolderGroupNotif(v);
                break;
            case MSG_HEADER:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_header, parent, false);
                viewHolder = new ViewHolderTopicListViewHeader(v);
                break;
            case MSG_JOB_POST_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_jobposting, parent, false);
                viewHolder = new ViewHolderJobPostPreview(v);
                break;
            case MSG_JOB_POST_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_jobpost_details, parent, false);
                viewHolder = new ViewHolderJobPostingDetails(v);
                break;
            case MSG_RELCONF_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_relconf, parent, false);
                viewHolder = new ViewHolderRelConfPreview(v);
                break;
            case MSG_RELCONF_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_relconf_details, parent, false);
                viewHolder = new ViewHolderRelConfDetails(v);
                break;
            case MSG_SESSIONQA_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_session_qa, parent, false);
                viewHolder = new ViewHolderSessionQAPreview(v);
                break;
            case MSG_SESSIONQA_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_session_qa_details, parent, false);
                viewHolder = new ViewHolderSessionQADetails(v);
                break;
            case MSG_SESSIONQA_FOOTER:
                v = mLayoutInflater.inflate(R.layout.session_qa_footer, parent, false);
                viewHolder = new ViewHolderSessionQAFooter(v);
                break;
            case MSG_ANNOUNCEMENT:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_announcement, parent, false);
                viewHolder = new ViewHolderAnnouncement(v);
                break;
            case MSG_HANGOUT_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_hangout, parent, false);
                viewHolder = new ViewHolderHangoutPreview(v);
                break;
            case MSG_HANGOUT_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_social_activities_details, parent, false);
                viewHolder = new ViewHolderHangoutDetails(v);
                break;
            case MSG_SELF_INTRO:
                v = mLayoutInflater.inflate(R.layout.row_chat_self_intro_details, parent, false);
                viewHolder = new ViewHolderSelfIntro(v);
                break;

            //Ixsaren notifications
            case MSG_CARPOOL_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_carpool_notif, parent, false);
                viewHolder = new ViewHolderCarpoolNotif(v);
                break;
            case MSG_RELCONF_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_relconf_notif, parent, false);
                viewHolder = new ViewHolderRelconfNotif(v);
                break;
            //Ixsaren notifications with a single button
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
            // The braces only scope the block; the same layout also serves many unrelated
            // notification kinds, so edits to it reach every case in this group.
            case NOTIFICATION_AWARENESS: {
                v = mLayoutInflater.inflate(R.layout.row_chat_text_left_with_button, parent, false);
                viewHolder = new ViewHolderMessageWithButton(v);
                break;
            }
            // This type is built from a generated view binding instead of a raw inflate, so its
            // holder takes the binding rather than a View.
            case MSG_LEAD_RELCONF_IXSAREN_NOTIF: {
                final RowChatTextLeftWithTwoButtonsBinding binding = RowChatTextLeftWithTwoButtonsBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderMessageWithTwoButtons(binding);
                break;
            }
            // The right-side variants reuse ViewHolderMessageWithButton with a mirrored layout;
            // the holder has to work with the view ids found in both layouts.
            case MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT:
            case MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT:
            case MSG_TAGGED_IN_VIDEO_RIGHT:
            case MSG_HANGOUT_IXSAREN_NOTIF_RIGHT:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_right_with_button, parent, false);
                viewHolder = new ViewHolderMessageWithButton(v);
                break;
            // This outreach reminder is the only type that uses the image-and-button layout.
            case OUTREACH_CAMPAIGN_INVITE_REMINDER:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_left_with_button_and_image, parent, false);
                viewHolder = new ViewHolderMessageWithImageAndButton(v);
                break;
            // Speaker, job post and meeting notifications each get a dedicated holder.
            case MSG_SPEAKER_DSL_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_speaker_dsl_notif, parent, false);
                viewHolder = new ViewHolderSpeakerDSLNotif(v);
                break;
            case MSG_JOBPOST_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_jobpost_notif, parent, false);
                viewHolder = new ViewHolderJobPostNotif(v);
                break;
            case MSG_MEETING_IXSAREN_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting, parent, false);
                viewHolder = new ViewHolderMeetingNotif(v);
                break;
            // Live polls in chat use their own holder, separate from the EBB and community poll
            // types below.
            case MSG_LIVE_POLL:
                v = mLayoutInflater.inflate(R.layout.row_chat_poll_left, parent, false);
                viewHolder = new ViewHolderLivePoll(v);
                break;
            case MSG_AIRPORT_RIDESHARE_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_rideshare, parent, false);
                viewHolder = new ViewHolderTopicListViewRideSharing(v);
                break;
            case MSG_AIRPORT_RIDESHARE_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_airport_rideshare_details, parent, false);
                viewHolder = new ViewHolderAirportRideShareDetails(v);
                break;
            case MSG_ARTICLE_SHARING_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_speaker_corner, parent, false);
                viewHolder = new ViewHolderArticleSharingPreview(v);
                break;
            case MSG_ORGANIZER_WELCOME_NOTIF:
                v = mLayoutInflater.inflate(R.layout.row_chat_organizer_welcome_msg_notif, parent, false);
                viewHolder = new ViewHolderOrganizerWelcomeMsg(v);
                break;
            case MSG_NORMAL_TOPIC_HEADER:
                v = mLayoutInflater.inflate(R.layout.row_chat_normal_topic_header_msg, parent, false);
                viewHolder = new ViewHolderNormalTopicHeader(v);
                break;
            case MSG_SPEAKER_CHAT_ROOM_HEADER:
                v = mLayoutInflater.inflate(R.layout.row_chat_speaker_chat_room_header, parent, false);
                viewHolder = new ViewHolderSpeakerChatRoomHeader(v);
                break;
            case MSG_EXHIBITOR_CHAT_ROOM_HEADER:
                v = mLayoutInflater.inflate(R.layout.row_chat_exhibitor_chatroom_header_left, parent, false);
                viewHolder = new ViewHolderExhibitorChatRoomHeader(v);
                break;
            case MSG_EXHIBITOR_PROMOTION_DETAILS:
                v = mLayoutInflater.inflate(R.layout.row_chat_exhibpromo, parent, false);
                viewHolder = new ViewHolderExhibPromoDetails(v);
                break;
            // The timezone banner holder comes from the agenda package, so layout changes must
            // match that holder's view ids.
            case MSG_TIMEZONE_BANNER:
                v = mLayoutInflater.inflate(R.layout.toggle_timezone_banner, parent, false);
                viewHolder = new ViewHolderLocalTimeZoneBanner(v);
                break;
            case MSG_HTML:
                v = mLayoutInflater.inflate(R.layout.row_chat_html_msg, parent, false);
                viewHolder = new ViewHolderHTMLMessage(v);
                break;
            case MSG_SHOWCASE_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_grid_view_showcase, parent, false);
                viewHolder = new ViewHolderShowcasePreview(v);
                break;
            case SHOWCASE_SECTION_HEADER:
                v = mLayoutInflater.inflate(R.layout.showcase_section_header, parent, false);
                viewHolder = new ViewHolderShowcaseSectionHeader(v);
                break;
            case EVENT_RECOMMENDATION_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_event_recommendation_notif, parent, false);
                viewHolder = new ViewHolderEventRecommendationNotif(v);
                break;

            // Both menu variants pass mViewHolderInterface to the holder when it is created, so
            // the field has to be set before the list first creates these rows; holders made
            // earlier keep whatever value it had then.
            case MSG_TEXT_LEFT_WITH_MENU:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_left_with_menu, parent, false);
                // The left and right layouts share one holder class, so they need matching view
                // ids.
                viewHolder = new ViewHolderTextImageMessageWithMenu(v, mViewHolderInterface);
                break;
            case MSG_TEXT_RIGHT_WITH_MENU:
                v = mLayoutInflater.inflate(R.layout.row_chat_text_thread_right_with_menu, parent, false);
                viewHolder = new ViewHolderTextImageMessageWithMenu(v, mViewHolderInterface);
                break;
            case SOCIAL_MEDIA_CENTER_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_social_media_center_msg, parent, false);
                viewHolder = new ViewHolderSocialMediaCenterMsg(v);
                break;
            case SESSION_CHAT_SPONSOR_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_session_chat_sponsor_msg, parent, false);
                viewHolder = new ViewHolderSessionChatSponsorMsg(v);
                break;

            // All four round table reminder roles share one layout and holder, so the holder must
            // decide per item what to show.
            case MSG_ROUND_TABLE_HOST_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_REMINDER:
            case MSG_ROUND_TABLE_ATTENDEE_REMINDER:
            case MSG_ROUND_TABLE_ADMIN_HOST_REMINDER:
                v = mLayoutInflater.inflate(R.layout.row_chat_round_table_message, parent, false);
                viewHolder = new ViewHolderRoundTableMsg(v);
                break;
            case TOPIC_SUGGESTED_MEETUP_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_topic_suggested_meetup_message, parent, false);
                viewHolder = new ViewHolderTopicMeetupSuggestionMsg(v);
                break;
            case CEU_CERTIFICATE:
                v = mLayoutInflater.inflate(R.layout.row_chat_ceu_certificate, parent, false);
                viewHolder = new ViewHolderCeuCertificateMsg(v);
                break;
            // Video rows reuse ViewHolderTextImageMessage, like the text and image rows, with
            // their own layouts.
            case MSG_VIDEO_RIGHT:
                v = mLayoutInflater.inflate(R.layout.row_chat_video_right, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            case MSG_VIDEO_LEFT:
                v = mLayoutInflater.inflate(R.layout.row_chat_video_left, parent, false);
                viewHolder = new ViewHolderTextImageMessage(v);
                break;
            // Meetup reminders, speaker meetup reminders and arrival notices share one layout and
            // holder.
            case MEETUP_REMINDER:
            case SPEAKER_MEETUP_REMINDER:
            case ARRIVED_AT_MEETUP:
                v = mLayoutInflater.inflate(R.layout.row_chat_meet_up_notification, parent, false);
                viewHolder = new ViewHolderMeetupReminderMsg(v);
                break;
            // All meeting scheduler message kinds go through one holder, so per-kind differences
            // must be handled when binding.
            case MEETING_SCHEDULER_SIGN_UP:
            case MEETING_SCHEDULER_REMINDER:
            case MEETING_SCHEDULER_TIPS:
            case MEETING_SCHEDULER_BOOKED:
            case MEETING_SCHEDULER_CANCELLED:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_scheduler_message, parent, false);
                viewHolder = new ViewHolderMeetingSchedulerMessages(v);
                break;
            case EBB_POLL:
                v = mLayoutInflater.inflate(R.layout.row_chat_ebb_poll_posted, parent, false);
                viewHolder = new ViewHolderEbbPoll(v);
                break;
            case EBB_POLL_ANSWER:
                v = mLayoutInflater.inflate(R.layout.row_chat_ebb_poll_answered, parent, false);
                viewHolder = new ViewHolderEbbPollAnswer(v);
                break;
            case COMMUNITY_POLL:
                v = mLayoutInflater.inflate(R.layout.row_chat_community_poll, parent, false);
                viewHolder = new ViewHolderCommunityPoll(v);
                break;
            // The tooltip row, like the job empty states below, uses an anonymous plain
            // ViewHolder; it has no holder class to bind data into, so these rows show only what
            // their layouts contain.
            case COMMUNITY_POLL_TOOLTIP:
                v = mLayoutInflater.inflate(R.layout.row_chat_community_poll_tooltip, parent, false);
                viewHolder = new RecyclerView.ViewHolder(v) {};
                break;
            // Attendance and speaker badges share the reminder layout, and TRIVIA_SHARE_BADGE
            // below uses the same holder class with a different layout, so ViewHolderBadgeMessage
            // has to fit both layouts.
            case ATTENDANCE_BADGE:
            case SPEAKER_BADGE:
                v = mLayoutInflater.inflate(R.layout.row_chat_badge_reminder, parent, false);
                viewHolder = new ViewHolderBadgeMessage(v);
                break;
            case TRIVIA_SHARE_BADGE:
                v = mLayoutInflater.inflate(R.layout.row_chat_trivia_share_results, parent, false);
                viewHolder = new ViewHolderBadgeMessage(v);
                break;
            case ADD_VOLUNTEER:
                v = mLayoutInflater.inflate(R.layout.row_chat_center_msg_with_button, parent, false);
                viewHolder = new ViewHolderCenterMsgWithButton(v);
                break;
            // The braces here only limit scope and change nothing at run time.
            case JOB_OPENING_BANNER: {
                v = mLayoutInflater.inflate(R.layout.row_chat_job_opening_banner, parent, false);
                viewHolder = new ViewHolderJobOpeningBanner(v);
                break;
            }
            // Empty state rows show static content and get no holder logic of their own.
            case JOB_OPENING_EMPTY_STATE:
                v = mLayoutInflater.inflate(R.layout.row_chat_job_opening_empty_state, parent, false);
                viewHolder = new RecyclerView.ViewHolder(v) {};
                break;
            case JOB_CANDIDATE_PREVIEW:
                v = mLayoutInflater.inflate(R.layout.item_topic_list_view_job_candidate, parent, false);
                viewHolder = new ViewHolderJobCandidatePreview(v);
                break;
            case JOB_CANDIDATE_EMPTY_STATE:
                v = mLayoutInflater.inflate(R.layout.row_chat_job_candidate_empty_state, parent, false);
                viewHolder = new RecyclerView.ViewHolder(v) {};
                break;
            case TRIVIA:
                v = mLayoutInflater.inflate(R.layout.row_chat_trivia_message, parent, false);
                viewHolder = new ViewHolderTriviaMessage(v);
                break;
            case POPULAR_POLLS:
                v = mLayoutInflater.inflate(R.layout.row_chat_popular_polls_message, parent, false);
                viewHolder = new ViewHolderPopularPollsMessage(v);
                break;
            case ACADEMY_WORKSHOP_CAMPAIGN:
                v = mLayoutInflater.inflate(R.layout.row_chat_academy_workshop_campaign_message, parent, false);
                viewHolder = new ViewHolderAcademyWorkshopCampaign(v);
                break;
            // Each meeting spaces message state has its own layout and holder class.
            case MEETING_SPACES_WITH_VIEW_MEETING_BTN:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_message_with_view_meeting_btn, parent, false);
                viewHolder = new ViewHolderMeetingSpacesBookedReservationMsg(v);
                break;
            case MEETING_SPACES_LIVE_MSG:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_live_msg, parent, false);
                viewHolder = new ViewHolderMeetingSpacesLiveMsg(v);
                break;
            case MEETING_SPACES_RESERVATION_STARTING_SOON:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_reservation_starting_soon, parent, false);
                viewHolder = new ViewHolderMeetingSpacesResStartingSoonMsg(v);
                break;
            case MEETING_SPACES_PENDING_INVITATION:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_pending_invitation, parent, false);
                viewHolder = new ViewHolderMeetingSpacesPendingInvitationMsg(v);
                break;
            case MEETING_SPACES_CANCELLED_RESERVATION:
                v = mLayoutInflater.inflate(R.layout.row_chat_meeting_spaces_cancelled_reservation, parent, false);
                viewHolder = new ViewHolderMeetingSpacesCancelledReservationMsg(v);
                break;
            // This binding local is declared without braces but is still visible to every later
            // case in the switch, which is why the cases below use different names for their
            // bindings.
            case EXHIBITOR_TRIVIA_WINNER:
                final RowChatExhibitorTriviaWinnerBinding binding = RowChatExhibitorTriviaWinnerBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderExhibitorTriviaWinnerMsg(binding);
                break;
            // Generated bindings inflate with attachToParent false, in line with the inflate calls
            // above, so RecyclerView can attach the view itself.
            case MARKETING_WEBINAR:
                final RowChatLeftMarketingWebinarBinding webinarBinding = RowChatLeftMarketingWebinarBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderMarketingWebinarMsg(webinarBinding);
                break;

            case THANK_ORGANIZER:
                final RowChatLeftThankOrganizerBinding thankOrganizerBinding = RowChatLeftThankOrganizerBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderThankOrganizerMsg(thankOrganizerBinding);
                break;

            // The job seeker banner holder is built from its generated binding, like the other
            // binding-based cases.
            case JOB_SEEKER_MEETUP_BANNER:
                final RowChatJobSeekerMeetupBannerBinding jobSeekerMeetupBannerBinding = RowChatJobSeekerMeetupBannerBinding.inflate(mLayoutInflater, parent, false);
                viewHolder = new ViewHolderJobSeekerMeetupBanner(jobSeekerMeetupBannerBinding);
                break;
        }
        // The holder returned here is what RecyclerView later passes to onBindViewHolder for this
        // view type, so both methods must agree on which holder class each type gets.
        return viewHolder;
    }

}
