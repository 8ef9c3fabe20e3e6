package com.ixsaren.bulletin_board.lists;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.message.model.Message;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TextUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.Map;
import java.util.regex.Pattern;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");
    @NonNull
    private final Context mContext;
    @Nullable
    private String mEventID;


    /**
     * Binds a meetup-reminder or arrived-at-meetup row. The button's listener and label are chosen
     * by the meetup reminder action string, and any action it does not recognise hides the button.
     */
    private void initHolderMeetupReminder(final int position, @NonNull ViewHolderMeetupReminderMsg holder) {
        MessageListAdapterItem item = getItem(position);
        Message chatItem = item.getChatMessage();
        // Rows without a chat message are left as they are. A recycled holder therefore keeps the
        // content of whatever row it showed before.
        if(chatItem == null) return;

        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.getIvProfilePic(),
                getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());

        // The button is made visible first because holders are recycled. Without this, a button
        // hidden for an earlier row would stay hidden.
        holder.getButton().setVisibility(View.VISIBLE);

        switch (item.getType()){
            // Types other than the three reminder kinds set no text, listener or label here. Only
            // the profile, name, timestamp and padding are refreshed for them.
            default: break;
            case MEETUP_REMINDER_MESSAGE:
            case SPEAKER_MEETUP_REMINDER_MESSAGE:
                holder.getTvSharedText().setText(TextUtil.INSTANCE.getHtmlText(chatItem.getMeetupReminderMessage()));
                // getMeetupReminderAction() is dereferenced directly, so this path needs it to be
                // non-null.
                if(chatItem.getMeetupReminderAction().equals("invite_attendees")){
                    final String eventID = chatItem.getEventID();
                    // The attendee lists are fetched only when "myself" is not cached for this
                    // event and neither list task is already running. This keeps repeated binds of
                    // the same row from starting duplicate fetches.
                    if (AttendeeDAO.getInstance().getMyself(eventID) == null &&
                            !GetAttendeeListTask.isExecutingForEvent(eventID) &&
                            !GetRecommendAttendeeListTask.isExecutingForEvent(eventID)) { // If attendee is not local at the moment, get it
                        GetAttendeeListTask.executeForEvent(eventID);
                        GetRecommendAttendeeListTask.executeForEvent(eventID);
                    }
                    // The click listener is chosen here, while the label is chosen in the switch
                    // below. A new action has to be added in both places, or it gets a label with
                    // no listener, or no label at all.
                    holder.getButton().setOnClickListener(wrapOnInviteAttendeesClicked(item));
                }
                else if(chatItem.getMeetupReminderAction().equals("see_whos_going") ||
                        chatItem.getMeetupReminderAction().equals("go_to_meetup") ||
                        chatItem.getMeetupReminderAction().equals("fill_missing_location") ||
                        chatItem.getMeetupReminderAction().equals("fill_missing_date")) {
                    holder.getButton().setOnClickListener(wrapOnGoToMeetupClicked(item));
                }
                else if(chatItem.getMeetupReminderAction().equals("send_welcome_message") ||
                        chatItem.getMeetupReminderAction().equals("send_message")) {
                    holder.getButton().setOnClickListener(wrapOnSendMessageClicked(item));
                }

                // An action not listed here hides the button. When that happens, any listener set
                // above does nothing visible.
                switch (chatItem.getMeetupReminderAction()){
                    default:
                        holder.getButton().setVisibility(View.GONE);
                        break;
                    case "invite_attendees":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_inviteAttendees));
                        break;
                    case "see_whos_going":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_seeWhosGoing));
                        break;
                    case "go_to_meetup":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_goToMeetup));
                        break;
                    case "fill_missing_location":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_setTentativeLocation));
                        break;
                    case "fill_missing_date":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_setTentativeDate));
                        break;
                    case "send_welcome_message":
                        holder.getButton().setLabel(mContext.getString(R.string.generic_fireUpTheGroup));
                        break;
                    case "send_message":
                        // "send_message" is the only action whose label depends on whether the
                        // reminder is for a speaker meetup.
                        switch (item.getType()){
                            default:
                                holder.getButton().setLabel(mContext.getString(R.string.generic_getPeopleExcited));
                                break;
                            case SPEAKER_MEETUP_REMINDER_MESSAGE:
                                holder.getButton().setLabel(mContext.getString(R.string.speakerMeetup_message_getSpeakersExcited));
                                break;
                        }
                        break;
                }
                break;
            case ARRIVED_AT_MEETUP_MESSAGE:
                holder.getTvSharedText().setText(TextUtil.INSTANCE.getHtmlText(chatItem.getArrivedAtMeetupMessage()));
                holder.getButton().setOnClickListener(wrapOnGoToMeetupClicked(item));
                holder.getButton().setLabel(mContext.getString(R.string.privateMessage_meetup_arrived_button));
                break;
        }
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Position 0 is the only row that shows the extra padding view. Each branch sets the
        // visibility explicitly so that recycled holders are reset.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a meeting-scheduler message. At most one of the sign-up, booked, cancelled, tips or
     * reminder branches applies, and each sets the visibility of both buttons and the sign-up
     * icon.
     */
    private void initHolderMeetingSchedulerMessage(final int position, @NonNull ViewHolderMeetingSchedulerMessages holder) {
        MessageListAdapterItem item = getItem(position);
        Message chatItem = item.getChatMessage();
        if(chatItem == null){
            return;
        }
        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.getIvPic(),
                getEventOrThreadID(item));
        holder.getTvName().setText(item.getAuthorName());
        if(chatItem.isMeetingSchedulerTipsMessage()){
            // Tips messages go through the list-aware HTML formatter. All other scheduler messages
            // have each "\n" turned into "<br/>" before Html.fromHtml, because HTML parsing would
            // otherwise collapse the newlines.
            CharSequence spanned = TextUtil.INSTANCE.formatHtmlContentWithListElement(chatItem.getMeetingSchedulerHtml());
            holder.getTvText().setText(spanned);
        }
        else {
            Spanned spanned = Html.fromHtml(BREAKLINE_REGEX.matcher(chatItem.getMeetingSchedulerHtml()).replaceAll("<br/>"));
            holder.getTvText().setText(spanned);
        }
        // This runs after setText, because it works on the text already in the view.
        WebViewActivity.makeLinkClickable(mContext, holder.getTvText());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        if(chatItem.isMeetingSchedulerSignUpMessage()){
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getBtn2().setVisibility(View.GONE);
            // A role of exactly "host" sends the user to their own block details. Any other role,
            // including an empty one, is treated as a participant.
            if(chatItem.getMeetingSchedulerRole().equals("host")){
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_goToMyMeeting));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
                holder.getIvSignup().setVisibility(View.GONE);
            }
            else{
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_grabMySpot));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerHostListClicked(item));
                holder.getIvSignup().setVisibility(View.VISIBLE);
            }
        }
        else if(chatItem.isMeetingSchedulerBookedMessage()){
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
            holder.getBtn1().setLabel(mContext.getString(R.string.generic_viewMeeting));
            if(chatItem.getMeetingSchedulerRole().equals("host")){
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
            }
            else {
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMeetingDetailsClicked(item));
            }
        }
        else if(chatItem.isMeetingSchedulerCancelledMessage()){
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
            // Only a cancel type of "host_cancel" offers rescheduling. Every other cancel type
            // leads to meeting management.
            if(chatItem.getMeetingSchedulerCancelType().equals("host_cancel")){
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_rescheduleMeeting));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerHostScheduleClicked(item));
            }
            else{
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_manageMeetings));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
            }
        }
        else if(chatItem.isMeetingSchedulerTipsMessage()){
            holder.getBtn1().setVisibility(View.GONE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
        }
        else if(chatItem.isMeetingSchedulerReminderMessage()){
            // Unlike the other branches, btn2 is not set until the location check below.
            holder.getBtn1().setVisibility(View.VISIBLE);
            holder.getIvSignup().setVisibility(View.GONE);
            if(chatItem.getMeetingSchedulerRole().equals("host")){
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_viewScheduledMeetings));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMyBlockDetailsClicked(item));
            }
            else {
                holder.getBtn1().setLabel(mContext.getString(R.string.meetingScheduler_viewScheduledMeeting));
                holder.getBtn1().setOnClickListener(wrapOnGoToMeetingSchedulerMeetingDetailsClicked(item));
            }

            // The join button appears only for a non-empty location whose type is anything other
            // than "physical". For example, an online link shows "Join meeting", and a room name
            // marked physical shows nothing.
            if(!chatItem.getMeetingSchedulerLocation().isEmpty() && !chatItem.getMeetingSchedulerLocationType().equals("physical")){
                holder.getBtn2().setVisibility(View.VISIBLE);
                holder.getBtn2().setLabel(mContext.getString(R.string.meetingScheduler_joinMeeting));
                holder.getBtn2().setOnClickListener(wrapOnGoToMeetingSchedulerMeetingClicked(item));
            }
            else{
                holder.getBtn2().setVisibility(View.GONE);
            }
        }
        else{
            holder.getBtn1().setVisibility(View.GONE);
            holder.getBtn2().setVisibility(View.GONE);
            holder.getIvSignup().setVisibility(View.GONE);
        }
    }

    /**
     * Binds an event-board poll card. The label follows a fixed order: the author sees results,
     * then a user who has already voted sees results, and otherwise the label asks for a vote.
     */
    private void initHolderEbbPoll(int position, @NonNull ViewHolderEbbPoll holder){
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if(ebbMessage == null) return;
        EbbPollSpecialInfo info = ebbMessage.getEbbPollSpecialInfo();
        // A null response count counts as 0. A null current-user response counts as "", which
        // means the user has not voted.
        int responseCount = item.getEbbPollResponseCount() != null
                ? ParsingUtil.stringToInt(item.getEbbPollResponseCount()) : 0;
        String currentUserResponse = item.getEbbPollCurrentUserResponse() != null
                ? item.getEbbPollCurrentUserResponse() : "";
        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        // The author gets a fixed "you created a poll" body instead of the message body.
        if (ebbMessage.getIsMyself()) {
            holder.getTvBody().setVisibility(View.VISIBLE);
            holder.getTvBody().setText(mContext.getString(R.string.ebb_poll_you_created_a_poll));
            holder.getBtnVote().setLabel(mContext.getString(R.string.generic_see_results));
        }
        else if (!currentUserResponse.isEmpty()) {
            if (!ebbMessage.getBody().isEmpty()) {
                holder.getTvBody().setVisibility(View.VISIBLE);
                holder.getTvBody().setText(ebbMessage.getBody());
            } else {
                holder.getTvBody().setVisibility(View.GONE);
            }
            holder.getBtnVote().setLabel(mContext.getString(R.string.generic_see_results));
        }
        else {
            if (!ebbMessage.getBody().isEmpty()) {
                holder.getTvBody().setVisibility(View.VISIBLE);
                holder.getTvBody().setText(ebbMessage.getBody());
            } else {
                holder.getTvBody().setVisibility(View.GONE);
            }

            // The count is shown in the label only from 5 responses upward. For example, 4
            // responses shows the generic title and 5 shows the count.
            if (responseCount >= 5) {
                String voteBtnText = mContext.getString(R.string.ebb_poll_topic_message, responseCount);
                holder.getBtnVote().setLabel(voteBtnText);
            } else {
                holder.getBtnVote().setLabel(mContext.getString(R.string.EBBPollCell_buttonTitle));
            }
        }

        // An empty poll number leaves the title without a number prefix.
        if (info.getPollNumber().isEmpty()) {
            holder.getTvPollTitle().setText(info.getTitle());
        } else {
            holder.getTvPollTitle().setText(mContext.getString(R.string.ebb_poll_title_with_number, info.getPollNumber(), info.getTitle()));
        }
        if(info.getHelpText().isEmpty()) {
            holder.getTvHelpText().setVisibility(View.GONE);
        } else {
            holder.getTvHelpText().setVisibility(View.VISIBLE);
            holder.getTvHelpText().setText(info.getHelpText());
        }

        // The old option views are cleared first. Otherwise, rebinding a recycled holder would add
        // the options again below the previous ones.
        holder.getLlOptions().removeAllViews();
        for (Map<String, Object> answer: info.getOptions()) {
            // Each option is shown as a bullet followed by its "text" value, or by nothing when
            // that key is missing.
            String option = "\u2022 " + ParsingUtil.safeGetStr(answer, "text", "");
            TextView v = new TextView(mContext);
            v.setText(option);
            v.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
            v.setTextSize(15f);
            // The 2dp value is converted to pixels per option and used as the top and bottom
            // margin.
            int normalPadding = UIUtil.dpToPixel(mContext, 2);
            UIUtil.setMargin(v, 0, normalPadding, 0, normalPadding);
            holder.getLlOptions().addView(v);
        }
        holder.getBtnVote().setOnClickListener(wrapOnEbbPollActionBtnClicked(item));
    }

    /**
     * Binds a poll-response notice. The body text depends on whether there is a poll number and
     * whether the body starts with "+".
     */
    private void initHolderEbbPollAnswer(int position, @NonNull ViewHolderEbbPollAnswer holder){
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if(ebbMessage == null) return;
        EbbPollSpecialInfo info = ebbMessage.getEbbPollSpecialInfo();

        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        // A count of 0, which also covers an unparsable answer count, is raised to 1. This way the
        // singular plural form is used instead of a "0 responses" text.
        int count = ParsingUtil.stringToInt(info.getAnswerCount());
        if (count == 0) count = 1;

        if (info.getPollNumber().isEmpty()) {
            holder.getTvBody().setText(ebbMessage.getBody());
        } else if (ebbMessage.getBody().startsWith("+")) {
            holder.getTvBody().setText(mContext.getResources().getString(R.string.ebb_poll_response_text_with_number, info.getPollNumber(), info.getTitle()));
        } else {
            String formatString = mContext.getResources().getQuantityString(R.plurals.ebb_poll_response_text_with_count, count);
            // The format arguments are the count, then the poll number, then the title, in the
            // order the plural resource expects.
            holder.getTvBody().setText(String.format(formatString, count, info.getPollNumber(), info.getTitle()));
        }
        holder.getTvSeeResults().setOnClickListener(wrapOnEbbPollActionBtnClicked(item));
    }

    /**
     * Binds a community poll card. Its button style, tint and label depend on whether the user is
     * the author, has already voted, or still has to act.
     */
    private void initHolderCommunityPoll(int position, @NonNull ViewHolderCommunityPoll holder){
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if(ebbMessage == null) return;
        EbbPollSpecialInfo info = ebbMessage.getEbbPollSpecialInfo();

        if(ebbMessage.getIsOld()) {
            holder.getNewTag().setVisibility(View.GONE);
        } else {
            holder.getNewTag().setVisibility(View.VISIBLE);
        }
        // The career-tips system poll for this event is shown as posted in career tips instead of
        // under its author. This check is skipped when there is no event ID.
        if (mEventID != null && info.getPollID().equals(EventUtil.getCareerTipsSystemPollId(mEventID))) {
            holder.getTvAuthor().setText(mContext.getString(R.string.ebb_poll_inCareerTips));
        } else {
            holder.getTvAuthor().setText(ebbMessage.getAuthorName());
        }
        holder.getTvTime().setText(ebbMessage.getRelativeDateTime(mContext));
        holder.getTvPollTitle().setText(info.getTitle());

        int responseCount = item.getEbbPollResponseCount() != null
                ? ParsingUtil.stringToInt(item.getEbbPollResponseCount()) : 0;
        String currentUserResponse = item.getEbbPollCurrentUserResponse() != null
                ? item.getEbbPollCurrentUserResponse() : "";

        // The author and a user who has voted both get an outlined button that opens the
        // answered-poll flow. Only the plural resource differs between them.
        if(ebbMessage.getIsMyself()) {
            holder.getTvBtnAction().setStyle(IxsarenButton.Style.Outlined);
            holder.getTvBtnAction().setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setLabel(mContext.getResources().getQuantityString(R.plurals.ebb_poll_see_responses,
                    responseCount,
                    responseCount));
            holder.getTvBtnAction().setOnClickListener(wrapOnAnsweredCommunityPollActionBtnClicked(item));
        }
        else if (!currentUserResponse.isEmpty()) {
            holder.getTvBtnAction().setStyle(IxsarenButton.Style.Outlined);
            holder.getTvBtnAction().setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setSpecializedContentColor(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setLabel(mContext.getResources().getQuantityString(R.plurals.ebb_poll_see_responses_voted,
                    responseCount,
                    responseCount));
            holder.getTvBtnAction().setOnClickListener(wrapOnAnsweredCommunityPollActionBtnClicked(item));
        } else {
            // A user who has not voted gets a contained button. Its label asks them to join the
            // topic when the original topic requires a response first.
            holder.getTvBtnAction().setStyle(IxsarenButton.Style.Contained);
            // The career-tips form counts only for a non-thread message whose poll is not the
            // event's own career-tips system poll.
            if (item.getEbbPollOriginalTopic() != null &&
                    (item.getEbbPollOriginalTopic().shouldShowResponseRequiredPopup() ||
                            (item.getEbbPollOriginalTopic().shouldShowCareerTipsPollForm()
                                    && !item.getEbbMessage().getIsThread()
                                    && !item.getEbbMessage().getEbbPollSpecialInfo().getPollID().equals(EventUtil.getCareerTipsSystemPollId(item.getEbbPollOriginalTopic().getEventID())))
                    )) {
                holder.getTvBtnAction().setLabel(mContext.getString(R.string.ebb_poll_joinTopic));

            } else if (responseCount >= 5) {
                String voteBtnText = mContext.getString(R.string.ebb_poll_topic_message, responseCount);
                holder.getTvBtnAction().setLabel(voteBtnText);
            } else {
                holder.getTvBtnAction().setLabel(mContext.getString(R.string.poll_created_message_header));
            }
            // The tint is set after the style, on every branch, so that a recycled holder does not
            // keep the outlined colours.
            holder.getTvBtnAction().setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenInteractiveBlue);
            holder.getTvBtnAction().setSpecializedContentColor(IxsarenButton.Tint.White);
            holder.getTvBtnAction().setOnClickListener(wrapOnUnansweredCommunityPollActionBtnClicked(item));
        }

        if(info.getHelpText().isEmpty()) {
            holder.getTvHelpText().setVisibility(View.GONE);
        } else {
            holder.getTvHelpText().setVisibility(View.VISIBLE);
            holder.getTvHelpText().setText(info.getHelpText());
        }
    }

    /**
     * Binds an attendance or speaker badge message. Other types leave the bubble, title, text and
     * button colours as they were on the recycled holder.
     */
    private void initHolderBadge(int position, @NonNull ViewHolderBadgeMessage holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext,
                item.getAuthorPic(),
                holder.getIvProfilePic(),
                getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        // Clipping to the outline keeps the button's background inside its shape.
        holder.getLlButton().setClipToOutline(true);

        switch (item.getType()) {
            case ATTENDANCE_BADGE:
                holder.getLlChatBubble().setBackgroundResource(R.drawable.attendance_badge_background);
                holder.getTvTitle().setText(R.string.viralSharing_communityBoard_mostFollowers_title);
                holder.getTvText().setText(R.string.attendanceBadge_messageText);
                holder.getLlButton().setBackgroundResource(R.drawable.border_rectangle_interactive50);
                holder.getTvButtonText().setTextColor(mContext.getResources().getColor(R.color.interactive_50, null));
                break;
            case SPEAKER_BADGE:
                holder.getLlChatBubble().setBackgroundResource(R.drawable.speaker_badge_background);
                holder.getTvTitle().setText(R.string.speakerBadge_messageTitle);
                holder.getTvText().setText(R.string.speakerBadge_messageText);
                holder.getLlButton().setBackgroundResource(R.drawable.border_rectangle_info50);
                holder.getTvButtonText().setTextColor(mContext.getResources().getColor(R.color.info_50, null));
                break;
        }

        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        holder.getLlButton().setOnClickListener(wrapOnViewMyBadgeClicked(item));
    }

}
