package com.ixsaren.bulletin_board.lists;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.JobCandidateSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ItemMarketingWebinarTemplateBinding;
import com.ixsaren.message.model.Message;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter for multi view holders message list
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // -----------------------------------------------------------------------------------
    // region: PUBLICS
    // -----------------------------------------------------------------------------------

    /**
     * An interface to know when particular activities inside the job post message items.
     */
    public interface JobPostNotifInteractionHandler {
        /**
         * Called with the whole list item whose send-message action was tapped.
         */
        void onSendAMessageClicked(@NonNull MessageListAdapterItem item);
        /**
         * Receives only the topic message of the tapped row, not the list item.
         */
        void onViewCandidateInfoClicked(@NonNull TopicMessage ebbMessage);
        /**
         * Called with the list item whose interested-profile view was tapped.
         */
        void onViewJobPostInterestedProfileClicked(@NonNull MessageListAdapterItem item);
    }

    // endregion: PUBLICS


    // -----------------------------------------------------------------------------------
    // region: DATA
    // -----------------------------------------------------------------------------------

    @NonNull
    private final Context mContext;

    /**
     * Can be null; the job opening banner then always uses the first-time wording.
     */
    @Nullable
    private String mEventID;

    @NonNull
    private final LayoutInflater mLayoutInflater;

    /**
     * The holder of optional click handlers; its fields are read when a click happens.
     */
    @NonNull
    private final HandlersHolder mHandler;

    /**
     * Whether the recipient profile is job seeker
     */
    private boolean mIsJobCandidate = false;
    // endregion: DATA


    // -----------------------------------------------------------------------------------
    // region: ITEM BINDERS
    // -----------------------------------------------------------------------------------

    private void initHolderCenterMsgWithButton(int position, ViewHolderCenterMsgWithButton holder) {
        MessageListAdapterItem item = getItem(position);
        switch (item.getType()) {
            case ADD_VOLUNTEER:
                // Without a chat message there is nothing to show; the method returns before the
                // timestamp and padding are set, so a recycled holder keeps its previous values.
                if (item.getChatMessage() == null) {
                    return;
                }
                holder.getTvTitle().setText(item.getChatMessage().getAddVolunteerTitle());
                holder.getTvText().setText(item.getChatMessage().getAddVolunteerText());

                // Matching is exact and case-sensitive. An unknown volunteer type leaves the
                // button's label and listener as they were from any earlier binding of this
                // holder.
                if (item.getChatMessage().getAddVolunteerType().equals("checkin_staff")) {
                    // Add check-in staff
                    holder.getButton().setLabel(mContext.getString(R.string.addVolunteers_messageButton_checkin));
                    holder.getButton().setOnClickListener(wrapOnGoToVolunteerToolsButtonClicked(item));

                } else if (item.getChatMessage().getAddVolunteerType().equals("community_moderator")) {
                    // Add community moderators
                    holder.getButton().setLabel(mContext.getString(R.string.addVolunteers_messageButton_community));
                    holder.getButton().setOnClickListener(wrapOnGoToVolunteerToolsButtonClicked(item));

                } else if (item.getChatMessage().getAddVolunteerType().equals("session_moderator")) {
                    // Add session moderators
                    holder.getButton().setLabel(mContext.getString(R.string.addVolunteers_messageButton_session));
                    holder.getButton().setOnClickListener(wrapOnGoToVolunteerToolsButtonClicked(item));

                }
                break;
            default:
                break;
        }
        // set time
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Must handle padding for first item
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderJobOpeningBanner(int position, ViewHolderJobOpeningBanner holder) {
        // Non-candidates get the recruiter banner and job candidates get the career-tips banner;
        // each branch sets icon, texts, button label and listener so nothing leaks between
        // bindings.
        if (!mIsJobCandidate) {
            // set custom icon
            holder.getWbBanner()
                    .getAccessor()
                    .setCustomIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_briefcase));

            // set banner text
            if (mEventID != null && EventUtil.getHasClickedWantedToPostAJob(mEventID)) {
                holder.getWbBanner().getAccessor().setTitle(mContext.getString(R.string.JobOpening_banner_alreadyPostJob));
                holder.getWbBanner().getAccessor().setBody(mContext.getString(R.string.jobOpening_banner_discoverCandidates));
            } else {
                holder.getWbBanner().getAccessor().setTitle(mContext.getString(R.string.JobOpening_banner_lookForJob));
                holder.getWbBanner().getAccessor().setBody(mContext.getString(R.string.jobOpening_banner_conferences));
            }
            holder.getWbBanner().getAccessor().setBtnText(mContext.getString(R.string.jobOpening_banner_title));

            // set click listener
            holder.getWbBanner().getAccessor().setBtnClickListener(v -> wrapOnGoToJobSeekersListClicked());
        } else {
            // Job seeker view banner

            // set custom icon
            holder.getWbBanner()
                    .getAccessor()
                    .setCustomIcon(AppCompatResources.getDrawable(mContext, R.drawable.ic_ixsaren_cubes_stacked));

            // set banner text
            holder.getWbBanner().getAccessor().setTitle(mContext.getString(R.string.jobSeeker_infoBannerTitle));
            holder.getWbBanner().getAccessor().setBody(mContext.getString(R.string.jobSeeker_infoBannerBody));
            holder.getWbBanner().getAccessor().setBtnText(mContext.getString(R.string.jobSeeker_infoBannerCTATitle));

            // set click listener
            holder.getWbBanner().getAccessor().setBtnClickListener(v -> wrapOnGoToCareerTipsClicked());
        }
    }

    private void initHolderJobCandidatePreview(int position, ViewHolderJobCandidatePreview holder) {
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        // Job candidate rows need the topic message for their data, so an item without one is not
        // bound.
        if (ebbMessage == null) {
            return;
        }
        JobCandidateSpecialInfo jobCandidateSpecialInfo = ebbMessage.getJobCandidateSpecialInfo();

        // chip new (at the corner) need to show/hide
        if (ebbMessage.getIsOld()) {
            holder.getWlNew().setVisibility(View.GONE);
        } else {
            holder.getWlNew().setVisibility(View.VISIBLE);
        }

        // pic, name
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvPic(), getEventOrThreadID(item));
        // The special info is used without a null check, so a topic message on this row type is
        // expected to always carry candidate info.
        holder.getTvName().setText(ProfileUtil.joinFirstAndLastNames(jobCandidateSpecialInfo.getCandidateFirstName(), jobCandidateSpecialInfo.getCandidateLastName()));

        // aff
        String candidateAff = jobCandidateSpecialInfo.getCandidateAff();
        // An empty affiliation or education hides its whole row instead of showing a blank label.
        if (candidateAff.isEmpty()) {
            holder.getLlAff().setVisibility(View.GONE);
        } else {
            holder.getLlAff().setVisibility(View.VISIBLE);
            holder.getTvAff().setText(candidateAff);
        }

        // edu
        String candidateEdu = jobCandidateSpecialInfo.getCandidateEdu();
        if (candidateEdu.isEmpty()) {
            holder.getLlEdu().setVisibility(View.GONE);
        } else {
            holder.getLlEdu().setVisibility(View.VISIBLE);
            holder.getTvEdu().setText(candidateEdu);
        }

        // interesteds
        holder.getTvInterest().setText(TextUtils.join(", ", jobCandidateSpecialInfo.getCandidateInterest()));

        // CTAs
        if (ebbMessage.getIsMyself()) {
            // my job candidate profile
            holder.getWbMessage().setLabel(mContext.getString(R.string.generic_edit));
            holder.getWbMessage().setOnClickListener(wrapOnJobCandidateEditBtnClicked(item));

        } else {
            holder.getWbMessage().setLabel(mContext.getString(R.string.generic_message));
            holder.getWbMessage().setOnClickListener(wrapOnJobCandidateMessageBtnClicked(item));
        }

        // Tapping anywhere on the card does the same as the View Details button.
        holder.getRlRoot().setOnClickListener(wrapOnJobCandidateViewDetailsBtnClicked(item));
        holder.getWbViewDetails().setOnClickListener(wrapOnJobCandidateViewDetailsBtnClicked(item));
    }

    private void initHolderTriviaMessage(int position, ViewHolderTriviaMessage holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvSharedText().setText(item.getChatMessage().getTriviaText());
        holder.getTvSharedText().setTextColor(mContext.getColor(R.color.on_surface_50));

        // Trivia actions are matched ignoring case. Any other action hides the button and clears
        // its listener so a recycled holder cannot fire a stale action.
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

        // Same padding rule as the other binders: only position 0 shows the padding view and all
        // others reset it to GONE for recycled holders.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderPopularPolls(int position, ViewHolderPopularPollsMessage holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Must handle padding for first item
        if (position == 0) {
            holder.getVLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getVLastItemPadding().setVisibility(View.GONE);
        }

        holder.getViewPollsBtn().setOnClickListener(wrapOnViewTopCommunityPollsBtnCLicked(item));
    }

    private void initHolderAcademyWorkshopCampaign(int position, ViewHolderAcademyWorkshopCampaign holder) {
        MessageListAdapterItem item = getItem(position);
        Message chatMessage = item.getChatMessage();
        if (chatMessage == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvTitle().setText(chatMessage.getTitle());
        holder.getTvSharedText().setText(chatMessage.getText());
        holder.getButton().setOnClickListener(wrapOnEmailMeTheScheduleBtnClicked(item));

        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderMeetingSpacesMsgWithViewMeetingBtn(int position, ViewHolderMeetingSpacesBookedReservationMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());
        // The button itself is passed along with the item so the click handler can act on that
        // view.
        holder.getButton().setOnClickListener(wrapViewMeetingBtnClicked(item, holder.getButton()));
    }

    private void initHolderMeetingSpacesLiveMsg(int position, ViewHolderMeetingSpacesLiveMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());
        holder.getButton().setOnClickListener(wrapGrabASpaceBtnClicked(item));
    }

    private void initHolderMeetingSpacesMsgResStartingSoon(int position, ViewHolderMeetingSpacesResStartingSoonMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());
        holder.getTvLocation().setText(item.getMeetingSpacesMsgLocation());
        holder.getTvTime().setText(item.getMeetingSpacesMsgResStartingSoonTime());
        holder.getButton().setOnClickListener(wrapViewMeetingBtnClicked(item, holder.getButton()));
    }

    private void initHolderMeetingSpacesMsgPendingInvitation(int position, ViewHolderMeetingSpacesPendingInvitationMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());

        // Reserver's message (optional)
        int visibility = (item.getMeetingSpacesReserverMsg().isEmpty()) ? View.GONE : View.VISIBLE;
        holder.getLlMsgFromReserver().setVisibility(visibility);
        holder.getTvMsgFromReserverTitle().setText(
                mContext.getString(R.string.meetingSpaces_message_note_messageFrom, item.getMeetingSpacesReserverName())
        );
        holder.getTvReserverInvitationMsg().setText(item.getMeetingSpacesReserverMsg());

        // Message the reserver link
        String msgReserverLinkText = mContext.getString(R.string.meetingSpaces_message_button_messageReserver, item.getMeetingSpacesReserverName());
        holder.getTvMessageReserver().setText(msgReserverLinkText);
        holder.getTvMessageReserver().setOnClickListener(wrapMessageReserverBtnClicked(item));

        // underline text
        SpannableString str1 = new SpannableString(msgReserverLinkText);
        str1.setSpan(new UnderlineSpan(),0,str1.length(), 0);
        holder.getTvMessageReserver().setText(str1);

        // Actions
        holder.getBtnViewMeeting().setOnClickListener(wrapViewMeetingBtnClicked(item, holder.getBtnViewMeeting()));
        // As with View Meeting, the accept handler also receives its own button.
        holder.getBtnAccept().setOnClickListener(wrapAcceptInvitationBtnClicked(item, holder.getBtnAccept()));
    }

    private void initHolderMeetingSpacesMsgCancelledReservation(int position, ViewHolderMeetingSpacesCancelledReservationMsg holder) {
        MessageListAdapterItem item = getItem(position);
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getTvUserName().setText(item.getAuthorName());
        holder.getTvTimeStamp().setText(item.getPrintableTime());
        holder.getTvText().setText(item.getMeetingSpacesMsgText());

        // Reserver's message (optional)
        int visibility = (item.getMeetingSpacesReserverMsg().isEmpty()) ? View.GONE : View.VISIBLE;
        holder.getLlMsgFromReserver().setVisibility(visibility);
        holder.getTvMsgFromReserverTitle().setText(
                mContext.getString(R.string.meetingSpaces_message_note_messageFrom, item.getMeetingSpacesReserverName())
        );
        holder.getTvReserverCancellationMsg().setText(item.getMeetingSpacesReserverMsg());

        // Message the reserver link
        String msgReserverLinkText = mContext.getString(R.string.meetingSpaces_message_button_messageReserver, item.getMeetingSpacesReserverName());
        holder.getTvMessageReserver().setText(msgReserverLinkText);
        holder.getTvMessageReserver().setOnClickListener(wrapMessageReserverBtnClicked(item));

        // underline text
        SpannableString str1 = new SpannableString(msgReserverLinkText);
        str1.setSpan(new UnderlineSpan(),0,str1.length(), 0);
        holder.getTvMessageReserver().setText(str1);
    }

    private void initHolderExhibitorTriviaWinnerMsg(int position, ViewHolderExhibitorTriviaWinnerMsg holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        holder.getBinding().tvUserName.setText(item.getAuthorName());
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());
        // The banner background takes its color from the branding color string in the message.
        holder.getBinding().ivBanner.setBackground(new ColorDrawable(ParsingUtil.stringToColorInt(item.getChatMessage().getExhibitorTriviaBrandingColor())));
        holder.getBinding().tvTitle.setText(item.getChatMessage().getTitle());
        holder.getBinding().tvMessage.setText(item.getChatMessage().getMessageText());

        // buttons
        holder.getBinding().btnViewGame.setOnClickListener(wrapOnExhibitorTriviaWinnerViewGameBtnClicked(item));
        holder.getBinding().btnMessageExhibitor.setOnClickListener(wrapOnExhibitorTriviaWinnerMessageExhibitorBtnClicked(item));
    }

    private void initHolderMarketingWebinarMsg(int position, ViewHolderMarketingWebinarMsg holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        // clear previous generated webinar views to avoid dup
        holder.getBinding().llTemplatesList.removeAllViews();

        // basic info
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        // The name shown here comes from the webinar payload, not from the item's author name used
        // by the other binders.
        holder.getBinding().tvUserName.setText(item.getChatMessage().getMarketingWebinarAuthor());
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());

        // header
        String header = item.getChatMessage().getMarketingWebinarHeader();
        // The header is parsed as HTML so server-side markup is shown formatted.
        holder.getBinding().tvHeader.setText(Html.fromHtml(header, Html.FROM_HTML_MODE_LEGACY));

        // populate webinar list
        for (Map<String, Object> topic: item.getChatMessage().getMarketingWebinarTopics()) {
            View templateView = inflateWebinarTemplate(topic, holder.getBinding().llTemplatesList);
            holder.getBinding().llTemplatesList.addView(templateView);
        }

        // explore more button
        holder.getBinding().btnExploreWebinars.setOnClickListener(wrapOnMarketingWebinarExploreMoreBtnClicked(item));
    }

    private void initHolderJobSeekerMeetupBanner(ViewHolderJobSeekerMeetupBanner holder) {
        holder.getBinding().wbCreateMyOwn.setOnClickListener(wrapOnJobSeekerMeetupBannerCreateMyOwnBtnClicked());
        holder.getBinding().wbGoToMeetups.setOnClickListener(wrapOnJobSeekerMeetupBannerGoToMeetupsBtnClicked());
    }

    /**
     * Builds one row for a webinar topic. Missing keys fall back to defaults: an empty icon URL
     * shows the placeholder drawable, an empty name shows blank text, and a missing bullet list
     * yields a row with no description lines.
     */
    private View inflateWebinarTemplate(Map<String, Object> topic, LinearLayout parent) {
        // Inflated with attachToParent false so the caller decides when to add it; the parent is
        // still passed so the root's layout params are resolved against the LinearLayout.
        ItemMarketingWebinarTemplateBinding binding = ItemMarketingWebinarTemplateBinding.inflate(mLayoutInflater, parent, false);

        // populate
        String iconUrl = ParsingUtil.safeGetStr(topic, "icon_image", "");
        UIUtil.setImageView(mContext, iconUrl, R.drawable.ixsaren_image_placeholder, binding.ivIcon);
        binding.tvTopic.setText(ParsingUtil.safeGetStr(topic, "name", ""));

        // insert bullet
        for (String s: ParsingUtil.safeGetArray(topic, "bullet_point_description", new ArrayList<String>())) {
            // Each bullet string is parsed as HTML, so inline markup in the description renders as
            // styled text rather than literal tags.
            Spanned sp = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
            SpannableString spannableString = new SpannableString(sp);
            // The bullet gap is 8dp converted to pixels for the current density; for example on a
            // 3x screen this is 24 pixels.
            int padding = UIUtil.dpToPixel(mContext, 8);
            int bulletColour = mContext.getColor(R.color.on_surface_60);
            BulletSpan bulletSpan = new BulletSpan(padding, bulletColour);
            // The span covers the whole line, from 0 to its length, so exactly one bullet is drawn
            // per description entry.
            spannableString.setSpan(bulletSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            // inflate text and inject bullet
            TextView description = new TextView(mContext);
            description.setText(spannableString);
            // setTextSize with one argument is in scale-independent pixels, so this follows the
            // user's font scale.
            description.setTextSize(13);
            description.setTextColor(mContext.getColor(R.color.on_surface_60));
            binding.llDescriptionList.addView(description);
        }

        // CTA button
        binding.btnViewSchedule.setOnClickListener(wrapOnMarketingWebinarBtnClicked(ParsingUtil.safeGetStr(topic, "topic_url", "")));

        return binding.getRoot();
    }

    private void initHolderThankOrganizerMsg(int position, ViewHolderThankOrganizerMsg holder) {
        MessageListAdapterItem item = getItem(position);
        if (item.getChatMessage() == null) {
            return;
        }
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getBinding().ivProfilePic, getEventOrThreadID(item));
        holder.getBinding().tvUserName.setText(item.getAuthorName());
        holder.getBinding().tvTimeStamp.setText(item.getPrintableTime());
        holder.getBinding().tvTitle.setText(item.getChatMessage().getThankOrganizerTitle());
        holder.getBinding().tvSubtitle.setText(item.getChatMessage().getThankOrganizerSubtitle());

        // buttons
        holder.getBinding().btnThankOrganizer.setOnClickListener(wrapOnThankOrganizerClicked(item));
    }

    // endregion: ITEM BINDERS


    // -----------------------------------------------------------------------------------
    // region: WRAPS - CALLED INSIDE ITEM BINDERS
    // -----------------------------------------------------------------------------------

    private View.OnClickListener wrapOnJobPostSendAMessageClicked(MessageListAdapterItem item) {
        // The handler is read from the holder when the click happens, not when the row is bound,
        // so a handler set or cleared later still takes effect. A null handler makes the click do
        // nothing.
        return v -> {
            JobPostNotifInteractionHandler jobPostNotifInteractionHandler = mHandler.jobPostNotifInteractionHandler;
            if (jobPostNotifInteractionHandler != null) {
                jobPostNotifInteractionHandler.onSendAMessageClicked(item);
            }
        };
    }

    private View.OnClickListener wrapOnJobPostViewCandidateInfoClicked(TopicMessage ebbMessage) {
        // The handler is looked up at click time; when it is null the click is ignored.
        return v -> {
            JobPostNotifInteractionHandler jobPostNotifInteractionHandler = mHandler.jobPostNotifInteractionHandler;
            if (jobPostNotifInteractionHandler != null) {
                jobPostNotifInteractionHandler.onViewCandidateInfoClicked(ebbMessage);
            }
        };
    }

    private View.OnClickListener wrapOnViewJobPostInterestedProfileClicked(MessageListAdapterItem item) {
        // The handler is looked up at click time; when it is null the click is ignored.
        return v -> {
            JobPostNotifInteractionHandler jobPostNotifInteractionHandler = mHandler.jobPostNotifInteractionHandler;
            if (jobPostNotifInteractionHandler != null) {
                jobPostNotifInteractionHandler.onViewJobPostInterestedProfileClicked(item);
            }
        };
    }

    // endregion: WRAPS - CALLED INSIDE ITEM BINDERS
}
