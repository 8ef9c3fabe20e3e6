package com.ixsaren.bulletin_board.lists;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.message.model.Message;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    private final LayoutInflater mLayoutInflater;
    @NonNull
    private final Context mContext;
    @NonNull
    private final HandlersHolder mHandler;

    @NonNull
    private Map<String, Map<String, Object>> mFullAttendeeList;                 // used to filter the going list of hangouts
    @Nullable
    private Map<String, TopicMessageInteractions> mInteractions;                // used to apply the interaction data to the message items
    @Nullable
    private Topic mTopic;                                                       // used to check whether the topic is a speaker meetup
    @Nullable
    private String mEventID;                                                    // used for the time zone and the virtual meetup info
    private boolean mShouldDisableMeetupHeaderClickAction = false;
    private EventType mEventType = EventType.InPerson;                          // the type of the event affects the hangout layouts

    /**
     * Initialize the view holder of a hangout.
     * @param i     the index of the adapter
     * @param holderHangoutDetails    the holder of the hangout details, with pointers to all UI elements that are needed to be updated
     */
    private void initHolderHangoutDetails(int i, ViewHolderHangoutDetails holderHangoutDetails) {
        // Get the UI data
        MessageListAdapterItem item = getItem(i);
        HangoutSpecialInfo hangoutSpecialInfo = item.getHangoutSpecialInfo();
        // Missing interaction data falls back to empty objects, so the counts become zero and the
        // RSVP status is never null.
        TopicMessageInteractions interactions = ParsingUtil.safeGet(mInteractions, item.getID(), new TopicMessageInteractions());
        NamedInteraction interactionGoing = ParsingUtil.safeGet(interactions.getNamedInteractions().get("going"), new NamedInteraction());
        // Going users are filtered against the full attendee map before being counted.
        List<Map<String, Object>> goingList = getFilteredGoingList(mFullAttendeeList, interactionGoing.getUsersList());
        NamedInteraction interactionInvited = ParsingUtil.safeGet(interactions.getNamedInteractions().get("invited"), new NamedInteraction());
        int goingCount = goingList.size();
        int invitedCount = interactionInvited.getUsersList().size();

        long nowInSec = System.currentTimeMillis() / 1000L;
        long startTimeInSec = ParsingUtil.stringToLong(hangoutSpecialInfo.getDateTs());
        // Both timestamps are in seconds and compared against nowInSec. The end time is the start
        // time plus the duration string, also in seconds.
        long endTimeInSec = startTimeInSec + ParsingUtil.stringToLong(hangoutSpecialInfo.getDuration());

        // Should hide the time zone banner for in-person event
        if (EventUtil.isInPersonEvent(mEventID)) {
            holderHangoutDetails.getTimezoneBanner().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getTimezoneBanner().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLlTimezoneToggle().setVisibility(View.GONE);
            // banner: your timezone
            if (EventUtil.shouldUseLocalTime(mEventID)) {
                holderHangoutDetails.getTimezoneBannerText().setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
            } else {
                // banner: event timezone
                holderHangoutDetails.getTimezoneBannerText().setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
            }
        }

        // Determine the RSVP status
        boolean isFull = false;
        // Reset every status badge first, because rows are recycled. Each later branch only turns
        // on what applies, so a badge left over from a previous binding would otherwise stay
        // visible.
        holderHangoutDetails.getCvLiveNow().setVisibility(View.GONE);
        holderHangoutDetails.getLlLiveIn().setVisibility(View.GONE);
        holderHangoutDetails.getLabelPast().setVisibility(View.GONE);
        holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.GONE);

        // display going slots label, only when a capacity is set and the user hasn't RSVP'd
        if (hangoutSpecialInfo.getCapacity().isEmpty() || hangoutSpecialInfo.getCapacity().equals("-1") || interactionGoing.getMyselfStatus()) {
            holderHangoutDetails.getWlSlots().setVisibility(View.GONE);
        } else {
            int capacity = ParsingUtil.stringToInt(hangoutSpecialInfo.getCapacity());
            // goingCount comes from the attendee-filtered list, not the raw users list. The
            // remaining count can go negative when more people are going than the capacity allows,
            // and anything at or below zero counts as full.
            int slotRemaining = capacity - goingCount;
            if (slotRemaining <= 0) {
                isFull = true;
                holderHangoutDetails.getWlSlots().setVisibility(View.GONE);
            } else {
                holderHangoutDetails.getWlSlots().setVisibility(View.VISIBLE);
                holderHangoutDetails.getWlSlots().updateLabelText(mContext.getResources().getQuantityString(R.plurals.ebb_hangout_spotLeft, slotRemaining, slotRemaining));
                // Colour thresholds: 10 or more remaining is grey, 5 to 9 is orange, and 1 to 4 is
                // red.
                if (slotRemaining >= 10) {
                    holderHangoutDetails.getWlSlots().setColor(IxsarenLabel.Color.Grey);
                } else if (slotRemaining >= 5) {
                    holderHangoutDetails.getWlSlots().setColor(IxsarenLabel.Color.Orange);
                } else {
                    holderHangoutDetails.getWlSlots().setColor(IxsarenLabel.Color.Red);
                }
            }
        }
        // virtual hangout using agora service counts as full at 20 going
        // full or registered
        if ((hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") && goingCount >= 20) || isFull) {
            if (!interactionGoing.getMyselfStatus()) {
                holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.VISIBLE);
                holderHangoutDetails.getLabelFullRsvpd().setColor(IxsarenLabel.Color.Orange);
                holderHangoutDetails.getLabelFullRsvpd().updateLabelText(mContext.getString(R.string.generic_full));
                holderHangoutDetails.getJoinBtn().setEnabled(false);
                holderHangoutDetails.getJoinBtn().setAlpha(0.5f);
            } else {
                holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.VISIBLE);
                holderHangoutDetails.getLabelFullRsvpd().setColor(IxsarenLabel.Color.Green);
                holderHangoutDetails.getLabelFullRsvpd().updateLabelText(mContext.getString(R.string.generic_rsvpd));
                holderHangoutDetails.getJoinBtn().setEnabled(true);
                holderHangoutDetails.getJoinBtn().setAlpha(1f);
            }
        } else {
            if (interactionGoing.getMyselfStatus()) {
                holderHangoutDetails.getLabelFullRsvpd().setVisibility(View.VISIBLE);
                holderHangoutDetails.getLabelFullRsvpd().setColor(IxsarenLabel.Color.Green);
                holderHangoutDetails.getLabelFullRsvpd().updateLabelText(mContext.getString(R.string.generic_rsvpd));
            }
            holderHangoutDetails.getJoinBtn().setEnabled(true);
            holderHangoutDetails.getJoinBtn().setAlpha(1f);
        }

        // in-person or virtual
        if (mEventType != EventType.InPerson && !hangoutSpecialInfo.getHangoutType().equals("virtual")) {
            holderHangoutDetails.getLabelType().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLabelType().setColor(IxsarenLabel.Color.Purple);
            holderHangoutDetails.getLabelType().updateLabelText("in-person");
        } else if (mEventType != EventType.Virtual && hangoutSpecialInfo.getHangoutType().equals("virtual")){
            holderHangoutDetails.getLabelType().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLabelType().setColor(IxsarenLabel.Color.Blue);
            holderHangoutDetails.getLabelType().updateLabelText("virtual");
        } else {
            holderHangoutDetails.getLabelType().setVisibility(View.GONE);
        }

        // Title and location
        holderHangoutDetails.getTitle().setText(hangoutSpecialInfo.getTitle());
        if (hangoutSpecialInfo.getLoc().trim().isEmpty()) {
            holderHangoutDetails.getLocationComponent().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getLocationComponent().setVisibility(View.VISIBLE);
            holderHangoutDetails.getLocation().setText(hangoutSpecialInfo.getLoc());
        }

        // virtual meetup room thumbnail, show if it is virtual meeting
        if (hangoutSpecialInfo.getHangoutType().equals("virtual") &&
                (hangoutSpecialInfo.getVirtualMeetupServiceType().equalsIgnoreCase("agora") || !hangoutSpecialInfo.getVirtualMeetupUrl().isEmpty())) {
            // if live now, show the live animation
            if (nowInSec >= startTimeInSec && nowInSec <= endTimeInSec) {
                // Live now covers the closed interval from start to start plus duration, so the
                // exact start and end seconds both count as live. A missing or unparsable duration
                // collapses the window to the start second alone.
                holderHangoutDetails.getCvLiveNow().setVisibility(View.VISIBLE);
                // This cast assumes the live-now container's background is an AnimationDrawable.
                // Checking isRunning before start avoids restarting the animation each time the
                // row is rebound.
                AnimationDrawable animationDrawable = (AnimationDrawable) holderHangoutDetails.getLlLiveNow().getBackground();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.setEnterFadeDuration(0);
                    animationDrawable.setExitFadeDuration(400);
                    animationDrawable.start();
                }
            } else if (nowInSec > startTimeInSec - 1800 && nowInSec < startTimeInSec) {
                // hangout starts within 30 minutes, show "live in X min"
                int minutesUntil = (int) ((startTimeInSec - nowInSec)/60) + 1;  // round up

                holderHangoutDetails.getLlLiveIn().setVisibility(View.VISIBLE);
                // The gradient runs 220 pixels horizontally from x=0, and CLAMP holds the end
                // colour past that width. It is set on the text paint, so it colours the glyphs,
                // not the background.
                LinearGradient linearGradient = new LinearGradient(0, 0, 220, 0, mContext.getColor(R.color.live_in_start), mContext.getColor(R.color.live_in_end), Shader.TileMode.CLAMP);
                holderHangoutDetails.getTvLiveIn().getPaint().setShader(linearGradient);
                holderHangoutDetails.getTvLiveIn().setText(mContext.getString(R.string.ebb_hangout_live_in_tag, minutesUntil));
            } else if (nowInSec > endTimeInSec) {
                // completed event. Placed under here because of priority (live now > live in > past)
                holderHangoutDetails.getLabelPast().setVisibility(View.VISIBLE);
            }

            holderHangoutDetails.getVirtualMeetupTitle().setText(mContext.getString(R.string.ebb_hangout_joinTheMeetingRoom, hangoutSpecialInfo.getTitle()));
            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.VISIBLE);
            // time-based logic: for agora, only show the attendees and "attending now" tag before end
            // also places the background color change here because of time condition
            if (hangoutSpecialInfo.getVirtualMeetupServiceType().equals("agora")) {
                if (nowInSec > endTimeInSec) {
                    holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.GONE);
                    holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.VISIBLE);
                    holderHangoutDetails.getVirtualMeetupDesc().setText(mContext.getString(R.string.ebb_hangout_meetupHasEnded));
                    holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.GONE);
                    holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_light_gray));
                } else {
                    // the room can be joined if it is not full, or if the user is registered to this hangout
                    if ((goingCount < 20 && !isFull) || interactionGoing.getMyselfStatus()) {
                        // show join if it starts within 15 minutes, otherwise hide the whole box
                        if (nowInSec >= startTimeInSec - 900) {
                            holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.VISIBLE);
                            // get the people who have joined
                            List<Map<String, Object>> agoraAttendeeList = EventUtil.getAgoraMeetupParticipantsList(mEventID, hangoutSpecialInfo.getVirtualMeetupAgoraChannelID());

                            if (agoraAttendeeList.size() == 0) {
                                holderHangoutDetails.getVirtualMeetupJoinedCount().setVisibility(View.GONE);
                            } else {
                                holderHangoutDetails.getVirtualMeetupJoinedCount().setVisibility(View.VISIBLE);
                                holderHangoutDetails.getVirtualMeetupJoinedCount().setText(mContext.getString(R.string.agoraLiveStream_attendingNow, agoraAttendeeList.size()));
                            }

                            holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.GONE);
                            holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.VISIBLE);
                            holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_green));
                        } else {
                            // Hiding the component here overrides the VISIBLE set just above for
                            // the not-yet-open case.
                            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
                        }
                    } else {
                        holderHangoutDetails.getVirtualMeetupTitle().setText(mContext.getString(R.string.ebb_hangout_MeetingRoomFull, hangoutSpecialInfo.getTitle()));
                        holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.GONE);
                        holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.GONE);
                        holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.GONE);
                        holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_gray));
                    }
                }
            } else { // other virtual meetup services
                holderHangoutDetails.getVirtualMeetupParticipantsRow().setVisibility(View.GONE);
                holderHangoutDetails.getVirtualMeetupDesc().setVisibility(View.GONE);

                if (isFull && !interactionGoing.getMyselfStatus()) {
                    holderHangoutDetails.getVirtualMeetupTitle().setText(mContext.getString(R.string.ebb_hangout_MeetingRoomFull, hangoutSpecialInfo.getTitle()));
                    holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.GONE);
                    holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_gray));
                } else {
                    // display the meetup room thumbnail only 15min in advance.
                    if (nowInSec >= startTimeInSec - 900) {
                        holderHangoutDetails.getVirtualMeetupJoinBtn().setVisibility(View.VISIBLE);
                        holderHangoutDetails.getVirtualMeetupComponent().setBackground(mContext.getDrawable(R.drawable.rounded_corner_rectangle_dark_green));
                    } else {
                        holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
                    }
                }
            }

        } else {
            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
        }
        // The click listener is set even when the room box is hidden. It reads the RSVP status
        // captured at bind time, so the status stays current only after the row is rebound.
        holderHangoutDetails.getVirtualMeetupJoinBtn().setOnClickListener(view -> mHandler.hangoutInteractionHandler.onVirtualMeetingClicked(item, interactionGoing.getMyselfStatus()));

        // Date and time
        if (hangoutSpecialInfo.getPrintableDateTime(mEventID).trim().isEmpty()) {
            holderHangoutDetails.getDateComponent().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getDateComponent().setVisibility(View.VISIBLE);
            holderHangoutDetails.getDate().setText(hangoutSpecialInfo.getPrintableDateTime(mEventID));
        }

        // Description
        if (hangoutSpecialInfo.getDesc().trim().isEmpty()) {
            holderHangoutDetails.getDescriptionComponent().setVisibility(View.GONE);
        } else {
            holderHangoutDetails.getDescriptionComponent().setVisibility(View.VISIBLE);
            holderHangoutDetails.getDescription().setText(hangoutSpecialInfo.getDesc());
            WebViewActivity.makeLinkClickable(mContext, holderHangoutDetails.getDescription());
        }

        // Author
        if (item.getAuthorName().trim().isEmpty()) {
            holderHangoutDetails.getAuthorComponent().setVisibility(View.GONE);
        } else {
            if (mShouldDisableMeetupHeaderClickAction) {
                holderHangoutDetails.getAuthorComponent().setVisibility(View.VISIBLE);
                holderHangoutDetails.getAuthor().setText(mContext.getString(R.string.posted_by, item.getAuthorName()));
            } else {
                holderHangoutDetails.getAuthorComponent().setVisibility(View.VISIBLE);
                holderHangoutDetails.getAuthor().setText(Html.fromHtml(mContext.getString(R.string.posted_by_highlighted, item.getAuthorName())));
                holderHangoutDetails.getAuthor().setOnClickListener(wrapOnProfilePicClicked(item));
            }
        }

        // Going
        if (goingCount > 0 || invitedCount > 0) {
            holderHangoutDetails.getGoingComponent().setVisibility(View.VISIBLE);
        } else {
            holderHangoutDetails.getGoingComponent().setVisibility(View.GONE);
        }

        String nbGoingStr = mContext.getString(R.string.home_exhibitor_rsvp_count, goingCount);
        String nbInvitedStr = String.format(mContext.getResources().getQuantityString(R.plurals.nb_invited, invitedCount), invitedCount);
        String nbConjunctionStr = "";
        if (goingCount > 0 && invitedCount > 0) {
            nbConjunctionStr = nbGoingStr + " · " + nbInvitedStr;   // goingStr + middle point + invitedStr
        } else if (goingCount > 0) {
            nbConjunctionStr = nbGoingStr;
        } else if (invitedCount > 0) {
            nbConjunctionStr = nbInvitedStr;
        }

        holderHangoutDetails.getNbGoing().setText(nbConjunctionStr);
        if (goingCount > 0) {
            holderHangoutDetails.getSeeWhoIsGoing().setText(mContext.getString(R.string.home_exhibitor_showcase_seeWhoRSVPd_buttonTitle));
            holderHangoutDetails.getSeeWhoIsGoing().setVisibility(View.VISIBLE);
            holderHangoutDetails.getGoingPreview().setVisibility(View.VISIBLE);
            holderHangoutDetails.getGoingComponent().setOnClickListener(wrapOnSeeWhoIsGoingClicked(item, goingList));
            // The preview uses the unfiltered going users list, while the count and the
            // see-who-is-going click use the filtered goingList. These two can disagree.
            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mLayoutInflater, holderHangoutDetails.getGoingPreview(), interactionGoing.getUsersList(), getEventOrThreadID(item));
        } else {
            // nobody going, nothing to show
            holderHangoutDetails.getSeeWhoIsGoing().setVisibility(View.GONE);
            holderHangoutDetails.getGoingPreview().setVisibility(View.GONE);
            holderHangoutDetails.getGoingComponent().setOnClickListener(null);
        }

        // Share - hidden for speaker meetups
        if (item.getEbbMessage() != null) {
            if (mTopic != null && mTopic.getIsSpeakerMeetup()) {
                holderHangoutDetails.getShareBtn().setVisibility(View.GONE);
            } else {
                holderHangoutDetails.getShareBtn().setVisibility(View.VISIBLE);
            }
        }
        holderHangoutDetails.getShareBtn().setOnClickListener(wrapOnShareBtnClicked(item));

        // Invite
        holderHangoutDetails.getInviteBtn().setOnClickListener(wrapOnInviteBtnClicked(item));

        // RSVP
        holderHangoutDetails.getJoinBtnText().setText(mContext.getString(R.string.generic_rsvp));                     // the default state looks like this
        UIUtil.applyProgressBarTint(holderHangoutDetails.getJoinBtnProgressBar(), R.color.white);
        if (interactionGoing.getMyselfStatus()) {
            // user already RSVP'd
            holderHangoutDetails.getJoinBtnText().setText(mContext.getString(R.string.generic_un_rsvp));
            holderHangoutDetails.getJoinBtnIcon().setVisibility(View.GONE);
            holderHangoutDetails.getJoinBtn().setOnClickListener(wrapOnUngoingBtnClicked(item, "detail_unjoin"));

        } else {
            // user hasn't rsvp yet
            holderHangoutDetails.getJoinBtnIcon().setVisibility(View.GONE);
            // upcoming or ongoing virtual meetup: join directly
            if (hangoutSpecialInfo.isUpcomingOngoingVirtualMeetup()) {
                holderHangoutDetails.getJoinBtnText().setText(mContext.getString(R.string.generic_join));
                holderHangoutDetails.getJoinBtn().setOnClickListener(view -> mHandler.hangoutInteractionHandler.onVirtualMeetingClicked(item, interactionGoing.getMyselfStatus()));
            } else {
                // Speaker meetups send a "details" action instead of "detail_join" to the going
                // handler.
                String actionStr = mTopic != null && mTopic.getIsSpeakerMeetup() ? "details" : "detail_join";
                holderHangoutDetails.getJoinBtn().setOnClickListener(wrapOnGoingBtnClicked(item, actionStr));
            }
        }
        // The progress bar reflects an in-flight RSVP update on the going interaction.
        if (interactionGoing.getIsUpdating()) {
            holderHangoutDetails.getJoinBtnProgressBar().setVisibility(View.VISIBLE);
        } else {
            holderHangoutDetails.getJoinBtnProgressBar().setVisibility(View.GONE);
        }

        // if just to display, hide all
        if (mShouldDisableMeetupHeaderClickAction) {
            holderHangoutDetails.getButtonsComponent().setVisibility(View.GONE);
            holderHangoutDetails.getVirtualMeetupComponent().setVisibility(View.GONE);
            holderHangoutDetails.getGoingComponent().setOnClickListener(null);
            holderHangoutDetails.getSeeWhoIsGoing().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a standalone timezone banner from the item's own flag, rather than from the event as
     * the hangout row does. The toggle is always hidden.
     */
    private void initHolderTimeZoneBanner(int i, ViewHolderLocalTimeZoneBanner holder) {
        MessageListAdapterItem item = getItem(i);
        holder.getLlTimezoneToggle().setVisibility(View.GONE);

        // timezone banner text
        if (item.getShouldShowLocalTime()) {
            holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
        } else {
            holder.getTvTimezoneBanner().setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
        }
    }

    /**
     * Items without a chat message are skipped, which leaves the recycled view's previous content
     * in place.
     */
    private void initHolderHtmlMessage(int i, ViewHolderHTMLMessage holder) {

        MessageListAdapterItem item = getItem(i);
        Message receivedMsg = item.getChatMessage();
        if (receivedMsg == null) {
            return;
        }

        // Set message preview
        holder.getTvTitle().setText(receivedMsg.getHtmlMsgPreviewSubject());
        holder.getTvContent().setText(receivedMsg.getHtmlMsgPreviewContent());
        WebViewActivity.makeLinkClickable(mContext, holder.getTvTitle());
        WebViewActivity.makeLinkClickable(mContext, holder.getTvContent());

        // Set button
        holder.getBtnSeeMore().setOnClickListener(wrapOnHtmlMsgSeeMoreButtonClicked(item));
    }

    /**
     * Items without a chat message return early, leaving the recycled contents untouched.
     */
    private void initHolderEventRecommendationNotif(int i, ViewHolderEventRecommendationNotif holder) {
        MessageListAdapterItem item = getItem(i);
        Message receivedMsg = item.getChatMessage();
        if (receivedMsg == null) {
            return;
        }

        // Set profile picture
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));

        // Setup button
        holder.getButton().setVisibility(View.VISIBLE);
        holder.getButton().setLabel(mContext.getString(R.string.privateMessage_eventRecommendation_exploreBtn_title));
        holder.getButton().setOnClickListener(wrapOnExploreEventsButtonClicked(item));

        // Setup card background
        holder.getLlEventsList().setOnClickListener(wrapOnExploreEventsButtonClicked(item));

        // Set time stamp
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Extra padding only for the item at position 0
        if (i == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }

        // Render the reused components
        List<Map<String, Object>> eventList = receivedMsg.getEventRecommendationList();
        // At most five recommendation slots exist. Slots beyond the list size are hidden, and
        // entries past the fifth are ignored.
        for (int eventNumber = 1; eventNumber <= 5; eventNumber++) {
            populateUIForEvent(eventNumber, eventList, holder);
        }
    }

    /**
     * Populate reusable component for one event
     * @param eventNumberStarting1  Event number, starting from 1 instead of 0
     * @param eventList             List of events
     * @param holder                The view holder, with pointers to all UI
     */
    private void populateUIForEvent(int eventNumberStarting1,
                                    @NonNull List<Map<String, Object>> eventList,
                                    @NonNull ViewHolderEventRecommendationNotif holder) {
        // Slots are 1-based, so slot n shows element n-1 and is filled only when the list has at
        // least n entries. For example, with 3 events, slots 1 to 3 are shown and slots 4 and 5
        // are hidden.
        if (eventList.size() >= eventNumberStarting1) {
            // Get the event info
            int indexStarting0 = eventNumberStarting1 - 1;
            Map<String, Object> event = eventList.get(indexStarting0);

            // Set visibility
            holder.getEventComponentList().get(indexStarting0).setVisibility(View.VISIBLE);

            // Set logo
            UIUtil.setImageView(
                    mContext,
                    ParsingUtil.safeGetStr(event, "logo", ""),
                    R.drawable.ic_event_logo_default,
                    holder.getEventLogoList().get(indexStarting0));

            // Set title, date, location
            holder.getEventNameList().get(indexStarting0).setText(ParsingUtil.safeGetStr(event, "title", ""));
            // Missing dates default to empty, which can leave a bare " - " separator.
            holder.getEventDateList().get(indexStarting0).setText(
                    ParsingUtil.safeGetStr(event, "startdate", "") + " - " +
                            ParsingUtil.safeGetStr(event, "enddate", ""));
            holder.getEventLocList().get(indexStarting0).setText(ParsingUtil.safeGetStr(event, "location", ""));
        } else {
            // Not in list, set as gone
            holder.getEventComponentList().get(eventNumberStarting1 - 1).setVisibility(View.GONE);
        }
    }

    /**
     * The type of the current event
     */
    public enum EventType {
        InPerson, Virtual, Hybrid
    }
}
