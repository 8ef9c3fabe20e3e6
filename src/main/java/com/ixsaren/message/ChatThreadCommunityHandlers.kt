package com.ixsaren.message

import android.content.Intent
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.activities.ChooseMeetupTypeActivity
import com.ixsaren.bulletin_board.activities.TopicActivity
import com.ixsaren.bulletin_board.activities.TopicFormActivity
import com.ixsaren.bulletin_board.fragments.SendMessageBottomSheet
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.database.TopicDAO
import com.ixsaren.distinguished_speaker_list.activities.DistinguishedSpeakerPopup
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.leaderboard.activities.LeaderboardActivity
import com.ixsaren.message.model.Message
import com.ixsaren.message.util.MsgUtil

/** The taps of a chat thread's community notices: topic and meetup invitations and reminders, tags, polls, the leaderboard and the organizer's welcome and tips. */
internal class ChatThreadCommunityHandlers(private val activity: ActivityChatThread, private val eventID: String) :
    MessageListAdapter.TopicInvitationNotifInteractionHandler, MessageListAdapter.HangoutNotifInteractionHandler,
    MessageListAdapter.CarpoolNotifInteractionHandler, MessageListAdapter.RelconfNotifInteractionHandler,
    MessageListAdapter.SelfIntroNotifInteractionHandler, MessageListAdapter.JobPostNotifInteractionHandler,
    MessageListAdapter.TaggedInPhotoNotifInteractionHandler, MessageListAdapter.TaggedInVideoNotifInteractionHandler,
    MessageListAdapter.MeetupNotificationHandler, MessageListAdapter.AttendeeActivityHandler,
    MessageListAdapter.PopularPollsHandler, MessageListAdapter.LivePollInteractionHandler,
    MessageListAdapter.SpeakerDSLNotifInteractionHandler, MessageListAdapter.LeaderboardNotifInteractionHandler,
    MessageListAdapter.OrganizerWelcomeMsgInteractionHandler, MessageListAdapter.OrganizerTipsMsgInteractionHandler {

    fun install(handlers: MessageListAdapter.HandlersHolder) {
        handlers.topicInvitationNotifInteractionHandler = this
        handlers.hangoutNotifInteractionHandler = this
        handlers.carpoolNotifInteractionHandler = this
        handlers.relconfNotifInteractionHandler = this
        handlers.selfIntroNotifInteractionHandler = this
        handlers.jobPostNotifInteractionHandler = this
        handlers.taggedInPhotoNotifInteractionHandler = this
        handlers.taggedInVideoNotifInteractionHandler = this
        handlers.meetupNotificationHandler = this
        handlers.attendeeActivityHandler = this
        handlers.popularPollsHandler = this
        handlers.livePollInteractionHandler = this
        handlers.speakerDSLNotifInteractionHandler = this
        handlers.leaderboardNotifInteractionHandler = this
        handlers.organizerWelcomeMsgInteractionHandler = this
        handlers.organizerTipsMsgInteractionHandler = this
    }

    private fun eventOf(msg: Message) = msg.eventID.ifEmpty { eventID }

    /** The topic a notice tells of, scrolled to its post or meetup where it names one (as the board's message links open it). */
    private fun openTopic(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        activity.startActivity(TopicActivity.buildForTopic(activity, eventOf(msg), msg.topicID, msg.topicMessageID))
    }

    override fun onViewTopicInvitationDetailsButtonClicked(message: MessageListAdapterItem) = openTopic(message)
    override fun onViewHangoutDetailsButtonClicked(message: MessageListAdapterItem) = openTopic(message)
    override fun onViewCarpoolDetailsButtonClicked(message: MessageListAdapterItem) = openTopic(message)
    override fun onViewRelconfDetailsButtonClicked(message: MessageListAdapterItem) = openTopic(message)
    override fun onViewSelfIntroDetailsButtonClicked(item: MessageListAdapterItem) = openTopic(item)

    /** A message to the attendee interested in my job post, once the attendee list holds them (as the board's Message does). */
    override fun onSendAMessageClicked(item: MessageListAdapterItem) {
        val attendee = AttendeeDAO.getInstance().get(item.chatMessage?.triggerPID ?: return) ?: return
        activity.startActivity(ActivityChatThread.build(activity, attendee.thread, MsgUtil.parseAttendeeToUser(attendee), eventID))
    }

    override fun onViewCandidateInfoClicked(ebbMessage: TopicMessage) {
        activity.startActivity(TopicActivity.buildForJobCandidateThread(activity, eventID, ebbMessage))
    }

    override fun onViewJobPostInterestedProfileClicked(item: MessageListAdapterItem) {
        val attendee = Attendee()
        attendee.setID(item.chatMessage?.triggerPID ?: return)
        attendee.setEventID(eventID)
        activity.startActivity(Intent(activity, DetailActivity::class.java)
            .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
            .putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat"))
    }

    override fun onTaggedInPhotoButtonClicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        activity.startActivity(PhotoUIActivity.buildForSlide(activity, eventOf(msg), msg.taggedInPhotoURL, msg.taggedInPhotoSlideID))
    }

    /** The video's slide, played as the event's photos and videos open it (its picture comes with the slide). */
    override fun onTaggedInVideoButtonClicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        activity.startActivity(PhotoUIActivity.buildForSlide(activity, eventOf(msg), "", msg.taggedInVideoSlideID))
    }

    override fun onInviteAttendeesClicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        activity.startActivity(TopicActivity.buildForMeetupReminderInviteAttendees(activity, eventOf(msg),
            msg.meetupReminderTopicID, msg.meetupReminderThreadID))
    }

    override fun onSendMessageClicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        val sheet = if (msg.meetupReminderAction == "send_welcome_message") SendMessageBottomSheet.SendMessageSheetType.CreatorNoMessageNotif
            else SendMessageBottomSheet.SendMessageSheetType.CreatorUpcomingNotif
        activity.startActivity(TopicActivity.buildForMeetupReminderSendMessages(activity, eventOf(msg),
            msg.meetupReminderTopicID, msg.meetupReminderThreadID, sheet))
    }

    /** The meetup of a reminder (its RSVP list for See who's going) or of someone's arrival there. */
    override fun onGoToMeetupClicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        val arrived = msg.specialMsgType == Message.SpecialMsgType.ArrivedAtMeetup
        activity.startActivity(TopicActivity.buildForMeetupReminderGoToMeetup(activity, eventOf(msg),
            if (arrived) msg.arrivedAtMeetupTopicID else msg.meetupReminderTopicID,
            if (arrived) msg.arrivedAtMeetupThreadID else msg.meetupReminderThreadID,
            msg.meetupReminderAction == "see_whos_going"))
    }

    /** The topic where the record was set. */
    override fun onViewRecordBtnClicked(item: MessageListAdapterItem, useExternalBrowser: Boolean) {
        val msg = item.chatMessage ?: return
        activity.startActivity(TopicActivity.buildForDeepLinkSpecificTopic(activity, eventOf(msg), msg.attendeeActivityRecordHolderTopicId, false))
    }

    /** The community polls topic, its polls by their answers (as the board's topic type link opens it). */
    override fun onViewTopCommunityPollsBtnCLicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        activity.startActivity(TopicActivity.buildForDeepLinkSpecificTopicType(activity, eventOf(msg), "community_polls"))
    }

    /** The live poll's page in the in-app web view (optionIndex is the link the row binds). */
    override fun onLivePollClicked(item: MessageListAdapterItem, optionIndex: String) {
        activity.startActivity(WebViewActivity.build(activity, optionIndex, eventID))
    }

    /** Yes, add me: the distinguished speaker invitation's form (the notice asked already), which stores my locations and topics. */
    override fun onSpeakerDSLAddMeButtonClicked(item: MessageListAdapterItem) {
        activity.startActivity(DistinguishedSpeakerPopup.build(activity, item.chatMessage?.let { eventOf(it) } ?: eventID, true))
    }

    /** The binder hands the notice's event as the leaderboard's id. */
    override fun onViewLeaderboardButtonClicked(leaderboardId: String) {
        activity.startActivity(LeaderboardActivity.build(activity, leaderboardId))
    }

    /** A meetup in the event's meetups topic, as Home's create meetup starts it (nothing until the board's topics are stored). */
    override fun onCreateActivityButtonClicked(eventID: String) {
        val hangout = TopicDAO.getInstance().select(eventID, null, "hangout").firstOrNull() ?: return
        activity.startActivity(ChooseMeetupTypeActivity.build(activity, eventID, hangout))
    }

    override fun onCreateTopicButtonClicked(eventID: String) {
        activity.startActivity(Intent(activity, TopicFormActivity::class.java).putExtra(TopicActivity.EVENT_ID, eventID))
    }

    /** The binder hands the tips' link (not an event). */
    override fun onTipsButtonClicked(eventID: String) {
        activity.startActivity(WebViewActivity.build(activity, eventID, this.eventID))
    }
}
