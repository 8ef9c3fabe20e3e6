package com.ixsaren.bulletin_board.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SessionQASpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum EventType {
        InPerson,
        Virtual,
        Hybrid
    }

    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull private final Context mContext;
    private EventType mEventType = EventType.InPerson;

    // Maps topic ID -> interactions information
    @Nullable private Map<String, TopicMessageInteractions> mInteractions;
    @Nullable private String mEventID;
    @NonNull private Map<String, Map<String, Object>> mFullAttendeeList;

    private void initHolderSessionQAPreview(int position, @NonNull ViewHolderSessionQAPreview vh){
        MessageListAdapterItem message = getItem(position);
        SessionQASpecialInfo sessionQASpecialInfo = message.getSessionQASpecialInfo();
        // If no interactions are known for this message, an empty default is used, so the vote and
        // comment counts read as zero.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                message.getID(),
                new TopicMessageInteractions());

        // A missing "like" interaction becomes an empty one. The user has then not voted and
        // nothing is updating.
        NamedInteraction namedInteraction = ParsingUtil.safeGet(interactions.getNamedInteractions().get("like"), new NamedInteraction());
        int voteCount = namedInteraction.getCount();
        if (sessionQASpecialInfo.isIntroMsg()) {
            vh.getIntroComponent().setVisibility(View.VISIBLE);
            vh.getQuestionComponent().setVisibility(View.GONE);
            vh.getModeratorComponent().setVisibility(View.GONE);
            vh.getModeratorSeparator1().setVisibility(View.GONE);
            vh.getModeratorSeparator2().setVisibility(View.GONE);
        } else {
            vh.getIntroComponent().setVisibility(View.GONE);
            vh.getQuestionComponent().setVisibility(View.VISIBLE);
            // Moderator controls show only in moderator mode and only for users whose session role
            // does not include Attendee.
            if (!message.getSessionQAUserType().contains(MessageListAdapterItem.SessionQAUserType.Attendee) && message.getIsModeratorMode()) {
                vh.getModeratorComponent().setVisibility(View.VISIBLE);
                vh.getModeratorSeparator1().setVisibility(View.VISIBLE);
                vh.getModeratorSeparator2().setVisibility(View.VISIBLE);
            } else {
                vh.getModeratorComponent().setVisibility(View.GONE);
                vh.getModeratorSeparator1().setVisibility(View.GONE);
                vh.getModeratorSeparator2().setVisibility(View.GONE);
            }
        }

        // Render intro message
        if (message.getIsMyself()) {
            vh.getTvIntroMsgFrom().setText(mContext.getString(R.string.home_sessionQA_speakerMessage_speakerView_title));
        } else {
            vh.getTvIntroMsgFrom().setText(mContext.getString(R.string.home_sessionQA_speakerMessage_attendeeView_title, message.getAuthorName()));
        }
        vh.getTvIntroMsg().setText(message.getBody());
        if (message.getSessionQAUserType().contains(MessageListAdapterItem.SessionQAUserType.Speaker)) {
            vh.getIvIntroArrow().setVisibility(View.VISIBLE);
            vh.getIntroComponent().setOnClickListener(wrapOnEditSessionQAEncouragementMsgBtnClicked(message));
        } else {
            vh.getIvIntroArrow().setVisibility(View.GONE);
        }
        // Display text based on whether there are replies.
        if (sessionQASpecialInfo.getSpeakerReplied()) {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_list_speakerReplied));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.ixsaren_medium_cyan, null));
        } else {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_list_questionAsked));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
        }
        // Display icon based on if pinned.
        if (sessionQASpecialInfo.getStatus().equals("pinned")) {
            vh.getIvPinIcon().setVisibility(View.VISIBLE);
        } else {
            vh.getIvPinIcon().setVisibility(View.GONE);
        }

        String title = message.getBody();
        vh.getTvQuestionTitle().setText(title);

        // Set vote button
        if (message.getIsModeratorMode()) {
            // In moderator mode the vote button is dimmed and has no listener, so moderators
            // cannot vote. A user who already voted sees it highlighted, also with no listener, so
            // each user can vote only once.
            vh.getVoteComponent().setAlpha(.5f);
            vh.getBtnVote().setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue);
            vh.getBtnVote().setOnClickListener(null);
        } else if (namedInteraction.getMyselfStatus()) {
            vh.getVoteComponent().setAlpha(1f);
            vh.getBtnVote().setSpecializedContentColor(IxsarenButton.Tint.IxsarenBlue);
            vh.getBtnVote().setOnClickListener(null);
        } else {
            vh.getVoteComponent().setAlpha(1f);
            vh.getBtnVote().setSpecializedContentColor(IxsarenButton.Tint.Gray);
            vh.getBtnVote().setOnClickListener(wrapOnUpVoteBtnClicked(message));
        }
        vh.getTvVoteCount().setText(String.valueOf(voteCount));
        // Only counts above 1 use the plural word, so both 0 and 1 read as singular.
        if (voteCount > 1) {
            vh.getTvVoteText().setText(mContext.getString(R.string.home_sessionQA_list_votes));
        } else {
            vh.getTvVoteText().setText(mContext.getString(R.string.home_sessionQA_list_vote));
        }
        vh.getBtnVote().setIsUpdating(namedInteraction.getIsUpdating());
        // If question is hidden, hide the entire question for the attendee view
        if (!sessionQASpecialInfo.isIntroMsg()) {
            if (sessionQASpecialInfo.getStatus().equals("hidden") && !message.getIsModeratorMode()) {
                vh.getQuestionComponent().setVisibility(View.GONE);
            } else {
                vh.getQuestionComponent().setVisibility(View.VISIBLE);
            }
        }


        // Comment count
        if (interactions.getNbComs() == 0) {
            vh.getTvNumOfReplies().setVisibility(View.GONE);
        }
        else {
            // Set thread number
            vh.getTvNumOfReplies().setText(String.format(mContext.getResources().getQuantityString(
                    R.plurals.ebb_messageCount_general, interactions.getNbComs()),
                    interactions.getNbComs()));
            vh.getTvNumOfReplies().setVisibility(View.VISIBLE);
        }

        // Unread comment count
        if (interactions.getNbUnreadComs() == 0) {
            vh.getTvNumOfNewReplies().setVisibility(View.GONE);
        }
        else {
            vh.getTvNumOfNewReplies().setText(String.format(mContext.getResources().getQuantityString(
                    R.plurals.ebb_messageCount_threaded_replies, interactions.getNbUnreadComs()),
                    interactions.getNbUnreadComs()));
            vh.getTvNumOfNewReplies().setVisibility(View.VISIBLE);
        }
        String status = sessionQASpecialInfo.getStatus();
        // A status other than these three leaves the switches and hidden styling as the previous
        // binding of this holder left them.
        switch (status) {
            case "pinned":
                vh.getSwitchPin().setChecked(true);
                vh.getSwitchHide().setChecked(false);
                toggleHiddenQuestionStatus(vh, false);
                break;
            case "hidden":
                vh.getSwitchPin().setChecked(false);
                vh.getSwitchHide().setChecked(true);
                toggleHiddenQuestionStatus(vh, true);
                break;
            case "normal":
                vh.getSwitchPin().setChecked(false);
                vh.getSwitchHide().setChecked(false);
                toggleHiddenQuestionStatus(vh, false);
                break;
        }
        vh.getSwitchMarkAsAnswered().setChecked(sessionQASpecialInfo.getAnswered());
        vh.getSwitchPin().setOnClickListener(wrapOnPinSwitchClicked(message));
        vh.getSwitchHide().setOnClickListener(wrapOnHideSwitchClicked(message));
        vh.getSwitchMarkAsAnswered().setOnClickListener(wrapOnMarkAnsweredSwitchClicked(message));
        vh.getQuestionComponent().setOnClickListener(wrapOnSessionQAQuestionClicked(message));
    }

    /*
    * Toggles view for the hidden question. If no longer hidden, will return to original view.
     */
    private void toggleHiddenQuestionStatus(@NonNull ViewHolderSessionQAPreview vh, boolean isHidden){
        // The hidden state greys the row, shows the hidden tag and removes voting. The non-hidden
        // state restores the white background and the vote component.
        if (isHidden) {
            vh.getQuestionComponent().setBackgroundColor(mContext.getResources().getColor(R.color.on_surface_50, null));
            vh.getTvHidden().setVisibility(View.VISIBLE);
            vh.getVoteComponent().setVisibility(View.GONE);
        } else {
            vh.getQuestionComponent().setBackgroundColor(mContext.getResources().getColor(R.color.white, null));
            vh.getTvHidden().setVisibility(View.GONE);
            vh.getVoteComponent().setVisibility(View.VISIBLE);
        }
    }

    private void initHolderSessionQADetails(int position, @NonNull ViewHolderSessionQADetails vh){
        MessageListAdapterItem message = getItem(position);
        SessionQASpecialInfo sessionQASpecialInfo = message.getSessionQASpecialInfo();

        // Display text based on whether there are replies.
        if (sessionQASpecialInfo.getSpeakerReplied()) {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_questionsDetail_repliedeBySpeaker));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.ixsaren_medium_cyan, null));
        } else {
            vh.getTvAnsweredStatus().setText(mContext.getString(R.string.home_sessionQA_list_questionAsked));
            vh.getTvAnsweredStatus().setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
        }
        vh.getTvQuestion().setText(message.getBody());
        vh.getTvAskedByPerson().setText(message.getAuthorName());
        vh.getTvAskedByPerson().setOnClickListener(wrapOnProfilePicClicked(message));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderAnnouncement(int position, @NonNull ViewHolderAnnouncement vh) {
        MessageListAdapterItem message = getItem(position);
        vh.title.setText(message.getPreviewSubject());
        vh.date.setText(message.getPrintableTS());

        // The content is trimmed only for the emptiness test, so whitespace-only previews hide the
        // description line. Non-empty text is shown untrimmed.
        if(message.getPreviewContent().trim().isEmpty()) {
            vh.desc.setVisibility(View.GONE);
        } else {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(message.getPreviewContent());
        }

        // Test announcements never show the new badge, whether or not they are old.
        if(message.getPreviewIsTest()) {
            vh.testTag.setVisibility(View.VISIBLE);
            vh.new_message.setVisibility(View.GONE);
        }
        else {
            vh.testTag.setVisibility(View.GONE);

            if (!message.getIsOld())
                vh.new_message.setVisibility(View.VISIBLE);
            else
                vh.new_message.setVisibility(View.GONE);
        }
        vh.root.setOnClickListener(wrapOnAnnouncementPreviewClicked(message));
    }

    @SuppressLint("SetTextI18n")
    private void initHolderHangoutPreview(int position,
                                          @NonNull ViewHolderHangoutPreview vh) {
        // The hangout timestamps are compared in seconds, so milliseconds are divided down once
        // here. Every time check below uses nowSec.
        long now = System.currentTimeMillis();
        long nowSec = now / 1000;
        boolean isFull = false;

        MessageListAdapterItem message = getItem(position);
        HangoutSpecialInfo hangoutSpecialInfo = message.getHangoutSpecialInfo();

        // A missing map or topic ID yields an empty interactions object, so the counts below read
        // as zero instead of failing.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions,
                message.getID(),
                new TopicMessageInteractions());

        // Get interaction for GOING
        NamedInteraction namedInteraction = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"), new NamedInteraction());

        // Total number of users who responded
        int goingCount = getFilteredGoingList(mFullAttendeeList, namedInteraction.getUsersList()).size();

        // Start and duration are both seconds. The end time is their sum, e.g. a start of 1000
        // with a duration of 3600 gives an end of 4600.
        long hangoutStartTime = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs());
        // Add duration to get end time
        long durationInSeconds = ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());
        long hangoutEndTime = hangoutStartTime + durationInSeconds;

        // These three time labels are reset before the time checks because the holder is reused
        // between rows. Only the matching branch below turns one of them back on.
        vh.cvLiveNow.setVisibility(View.GONE);
        vh.llLiveIn.setVisibility(View.GONE);
        vh.labelPast.setVisibility(View.GONE);

        if(!message.getIsOld()) {
            vh.newTag.setVisibility(View.VISIBLE);
        }
        else {
            vh.newTag.setVisibility(View.GONE);
        }

        // Show slots left if applicable
        if (hangoutSpecialInfo.getCapacity().isEmpty() || hangoutSpecialInfo.getCapacity().equals("-1")
            || namedInteraction.getMyselfStatus()) {
            vh.wlSlots.setVisibility(View.GONE);
        } else {
            int capacity = ParsingUtil.stringToInt(hangoutSpecialInfo.getCapacity());
            // This can go negative when more users are going than the capacity allows, and it then
            // counts as full. For example, capacity 12 with 3 going leaves 9, which is shown in
            // orange. With 10 or more left it is grey, with 5 to 9 orange, and below 5 red.
            int slotsLeft = capacity - goingCount;
            if (slotsLeft <= 0) {
                isFull = true;
                vh.wlSlots.setVisibility(View.GONE);
            } else {
                vh.wlSlots.setVisibility(View.VISIBLE);
                vh.wlSlots.updateLabelText(mContext.getResources().getQuantityString(R.plurals.ebb_hangout_spot, slotsLeft, slotsLeft));
                if (slotsLeft >= 10) {
                    vh.wlSlots.setColor(IxsarenLabel.Color.Grey);
                } else if (slotsLeft >= 5) {
                    vh.wlSlots.setColor(IxsarenLabel.Color.Orange);
                } else {
                    vh.wlSlots.setColor(IxsarenLabel.Color.Red);
                }
            }
        }

        // A type label is only needed when the event mixes formats. A non-virtual hangout is
        // tagged "in-person" in virtual or hybrid events, a virtual one is tagged "virtual" in
        // in-person or hybrid events, and otherwise the tag is hidden.
        if (mEventType != EventType.InPerson
                && !hangoutSpecialInfo.getHangoutType().equals("virtual")) {
            vh.labelType.setVisibility(View.VISIBLE);
            vh.labelType.setColor(IxsarenLabel.Color.Purple);
            vh.labelType.updateLabelText("in-person");
        } else if (mEventType != EventType.Virtual
                && hangoutSpecialInfo.getHangoutType().equals("virtual")) {
            vh.labelType.setVisibility(View.VISIBLE);
            vh.labelType.setColor(IxsarenLabel.Color.Blue);
            vh.labelType.updateLabelText("virtual");
        } else {
            vh.labelType.setVisibility(View.GONE);
        }

        vh.title.setText(hangoutSpecialInfo.getTitle());

        // If the description is empty, hide description line
        if(hangoutSpecialInfo.getDesc().trim().isEmpty()) {
            vh.desc.setVisibility(View.GONE);
        }
        else {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(hangoutSpecialInfo.getDesc());
        }

        // If the timing is empty, format the display as "To be decided"
        if(hangoutSpecialInfo.getPrintableDateTime(mEventID).trim().isEmpty()) {
            vh.date.setText(R.string.to_be_decided);
        }
        else {
            vh.date.setText(hangoutSpecialInfo.getPrintableDateTime(mEventID));
        }

        ////////////////////////////////////////////////////
        // Setup: UI for "GOING / interested" information //
        ////////////////////////////////////////////////////

        if (goingCount > 0) {
            vh.goingComponent.setVisibility(View.VISIBLE);
            vh.nbGoing.setText(mContext.getString(R.string.home_exhibitor_rsvp_count, goingCount));

            // Inflate users icons, all initials, etc
            com.ixsaren.util.UIUtil.inflateUsersListPreview(
                    mContext,
                    mLayoutInflater,
                    vh.goingPreview,
                    namedInteraction.getUsersList(),
                    getEventOrThreadID(message));
        }
        else {
            vh.goingComponent.setVisibility(View.GONE);
        }

        ///////////////////////////////////////////////////
        // Setup: RSVPd & Join information depending on: //
        //          - Whether is online meetup           //
        //          - Whether has reached max capacity   //
        //          - Whether has RSVPd by self          //
        ///////////////////////////////////////////////////

        // If on Agora, enforce capacity of 20
        // If RSVP amount reached max capacity, show "FULL" label.
        boolean disableRSVP = hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") && goingCount >= 20;
        // The FULL label only applies to users who have not RSVP'd. A user who already RSVP'd
        // falls to the else branch and sees the RSVP'd label even when the hangout is full.
        if ((disableRSVP || isFull) && !namedInteraction.getMyselfStatus()) {
            vh.labelFullRsvpd.setVisibility(View.VISIBLE);
            vh.labelFullRsvpd.setColor(IxsarenLabel.Color.Orange);
            vh.labelFullRsvpd.updateLabelText(mContext.getString(R.string.generic_full));

            vh.joinBtn.setVisibility(View.GONE);
        } else {
            // Show "RSVP'd" label if attendee has RSVP'd
            if (namedInteraction.getMyselfStatus()) {
                vh.joinBtn.setVisibility(View.GONE);

                vh.labelFullRsvpd.setVisibility(View.VISIBLE);
                vh.labelFullRsvpd.setColor(IxsarenLabel.Color.Green);
                vh.labelFullRsvpd.updateLabelText(mContext.getString(R.string.generic_rsvpd));
            }
            else {
                vh.joinBtn.setVisibility(View.VISIBLE);
                vh.joinBtnText.setText(R.string.generic_rsvp);
                com.ixsaren.util.UIUtil.applyButtonTint(
                        mContext,
                        vh.joinBtn,
                        R.color.new_ixsaren_blue);
                vh.joinBtn.setOnClickListener(wrapOnGoingBtnClicked(message, "list"));

                vh.labelFullRsvpd.setVisibility(View.GONE);
            }

            // On list page, show JOIN CTA only when hangout is virtual,
            // the time is between 15 min before the start and the end of the hangout,
            // and a hangout URL has been set or the service type is agora.
            if (nowSec >= (hangoutStartTime - 15 * 60)
            && nowSec <= hangoutEndTime
            && hangoutSpecialInfo.getHangoutType().equals("virtual")
            && (!hangoutSpecialInfo.getVirtualMeetupUrl().isEmpty()
                || hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora"))) {
                vh.joinBtn.setVisibility(View.VISIBLE);
                vh.joinBtnText.setText(R.string.generic_join);
                com.ixsaren.util.UIUtil.applyButtonTint(
                        mContext,
                        vh.joinBtn,
                        R.color.new_ixsaren_blue);
                vh.joinBtn.setOnClickListener(wrapOnJoinBtnClicked(message));
            }
        }

        // Shows spinner if network action is ongoing
        if (namedInteraction.getIsUpdating()) {
            vh.joinBtnProgressBar.setVisibility(View.VISIBLE);
            UIUtil.applyProgressBarTint(vh.joinBtnProgressBar, R.color.ixsaren_50);
        } else {
            vh.joinBtnProgressBar.setVisibility(View.GONE);
        }

        // Gray out text if the item should be grayed out
        if (message.getShouldGrayOut()) {
            vh.date.setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
            vh.title.setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
            vh.desc.setTextColor(mContext.getResources().getColor(R.color.neutral_40, null));
        } else {
            vh.date.setTextColor(mContext.getResources().getColor(R.color.black, null));
            vh.title.setTextColor(mContext.getResources().getColor(R.color.black, null));
            vh.desc.setTextColor(mContext.getResources().getColor(R.color.black, null));
        }

        // Show virtual access icon
        if (hangoutSpecialInfo.getHangoutType().equals("virtual") && (!hangoutSpecialInfo.getVirtualMeetupUrl().isEmpty() ||
                hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora"))) {
            // Agora meetups use the meeting room icon, and any other virtual URL uses the generic
            // virtual access icon.
            if (hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora")) {
                vh.ivVirtualAccess.setImageResource(R.drawable.ic_ixsaren_meeting_room);
            } else {
                vh.ivVirtualAccess.setImageResource(R.drawable.ic_virtual_access);
            }
            vh.ivVirtualAccess.setVisibility(View.VISIBLE);

            //If the session started, show "Live now"
            if (nowSec >= hangoutStartTime && nowSec <= hangoutEndTime) {
                vh.cvLiveNow.setVisibility(View.VISIBLE);

                // The background is cast to AnimationDrawable, so the layout must give llLiveNow
                // that drawable type. Starting it only when it is not already running keeps a
                // rebind from restarting the pulse mid-cycle.
                AnimationDrawable animationDrawable = (AnimationDrawable) vh.llLiveNow.getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.setEnterFadeDuration(0);
                    animationDrawable.setExitFadeDuration(400);
                    animationDrawable.start();
                }
            }
            //If the session is within 30 minutes, show "Live in n min"
            else if (nowSec > hangoutStartTime - 30 * 60 && nowSec < hangoutStartTime) {
                vh.llLiveIn.setVisibility(View.VISIBLE);
                // The gradient spans 220 pixels horizontally. CLAMP extends the end colour over
                // any text wider than that.
                LinearGradient linearGradient = new LinearGradient(0, 0, 220, 0,
                        mContext.getColor(R.color.live_in_start), mContext.getColor(R.color.live_in_end), Shader.TileMode.CLAMP);
                vh.tvLiveIn.getPaint().setShader(linearGradient);
                // Adding 1 rounds the countdown up, so the label never reads "0 min". The branch
                // only runs while 0 < start - now < 1800 seconds, so the value is always 1 to 30.
                // For example, 90 seconds left gives 90 / 60 + 1 = 2, and 1799 seconds left gives
                // 29 + 1 = 30.
                int minutes = (int) ((hangoutStartTime - nowSec) / 60) + 1;
                vh.tvLiveIn.setText(mContext.getString(R.string.ebb_hangout_live_in_tag, minutes));
            }
            // If the session is passed, show the past label
            else if (nowSec > hangoutEndTime) {
                vh.labelPast.setVisibility(View.VISIBLE);
            }
        } else {
            vh.ivVirtualAccess.setVisibility(View.GONE);
        }

        // Handle thread notification text
        if (!message.getReactReplyMentionIndicatorStr().isEmpty()) {
            // Show Reacted/Replied/Mentioned
            handleReactReplyMentionIndicator(vh.tvThreadIndicator, vh.ivThreadIndicator, message);

            vh.messageComponent.setVisibility(View.VISIBLE);
            vh.nbMessages.setVisibility(View.GONE);
            vh.nbNewMessages.setVisibility(View.GONE);
            vh.threadIndicator.setVisibility(View.VISIBLE);
        }
        else {
            // With no comments the whole message row is hidden. The unread count is only consulted
            // when there is at least one comment.
            if (interactions.getNbComs() <= 0) {
                vh.messageComponent.setVisibility(View.GONE);
                vh.nbMessages.setVisibility(View.GONE);
                vh.nbNewMessages.setVisibility(View.GONE);
                vh.threadIndicator.setVisibility(View.GONE);
            }
            else {
                // Set the comment counter text only if no reacts/replies/mentions
                vh.messageComponent.setVisibility(View.VISIBLE);
                vh.nbMessages.setText(String.format(mContext.getResources().getQuantityString(
                        R.plurals.nb_messages, interactions.getNbComs()),
                        interactions.getNbComs()));
                vh.nbMessages.setVisibility(View.VISIBLE);
                vh.threadIndicator.setVisibility(View.GONE);

                if (interactions.getNbUnreadComs() == 0) {
                    vh.nbNewMessages.setVisibility(View.GONE);
                }
                else {
                    // Set # of unread messages if applicable
                    vh.nbNewMessages.setText(mContext.getString(R.string.nb_new_parentheses,
                            interactions.getNbUnreadComs()));
                    vh.nbNewMessages.setVisibility(View.VISIBLE);
                }
            }
        }

        vh.root.setOnClickListener(wrapOnThreadMessageClicked(message));
    }

    /**
     * Helper to show a Reacted/Replied/Mentioned cue on a message preview.
     *
     * @param tvIndicatorText   Text view showing Reacted/Replied/Mentioned
     * @param ivIndicatorIcon   Image view showing icon for Replied
     * @param messageItem       Message information in the list
     */
    private void handleReactReplyMentionIndicator(@NonNull TextView tvIndicatorText,
                                                  @NonNull ImageView ivIndicatorIcon,
                                                  @NonNull MessageListAdapterItem messageItem) {
        // Without both a type and a text there is nothing to show. The views are left as the
        // caller set them.
        if (messageItem.getReactReplyMentionIndicatorType() == null
                || messageItem.getReactReplyMentionIndicatorStr().isEmpty()) {
            return;
        }
        tvIndicatorText.setText(messageItem.getReactReplyMentionIndicatorStr());
        switch(messageItem.getReactReplyMentionIndicatorType()){
            case Reacted:
                ivIndicatorIcon.setVisibility(View.GONE);
                tvIndicatorText.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
                break;
            case Replied:
                ivIndicatorIcon.setVisibility(View.VISIBLE);
                tvIndicatorText.setTextColor(mContext.getResources().getColor(R.color.on_surface_50, null));
                break;
            case Mentioned:
                ivIndicatorIcon.setVisibility(View.GONE);
                tvIndicatorText.setTextColor(mContext.getResources().getColor(R.color.alert_50, null));
                break;
        }
    }
}
