/*
 * Chat screen for one message thread, found by server thread id or, for a thread the server has
 * not named yet, by local thread row. It rebuilds its list from MessageDataSource on create, on
 * each new-message broadcast and around each send, inserting date labels, and picks each row's
 * layout from the message's kind and sender. Sending goes through LibMessage to store the message
 * locally, then MessageTask to post it; the server's reply can supply the thread id for a first
 * message. The companion builders set up the intent extras that onCreate reads.
 */
package com.ixsaren.message

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.bulletin_board.models.interaction.EmojiType
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.event.databinding.ActivityChatThreadBinding
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.message.model.GroupInfo
import com.ixsaren.message.model.Message
import com.ixsaren.message.model.MessageUser
import com.ixsaren.message.tasks.MessageTask
import com.ixsaren.message.util.AppConstants
import com.ixsaren.message.util.LibMessage
import com.ixsaren.message.util.LibUtil
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

/**
 * One chat thread (1-1, group, booth inquiry or chatroom): shows the locally stored messages of the
 * server thread, sends text and photos through MessageTask, and marks the thread as read.
 */
class ActivityChatThread : BoostActivity(), MessageListAdapter.BasicMessageInteractionHandler {

    /**
     * Kind of thread, passed by name through EXTRA_TYPE; any type present makes onCreate look up
     * the page title in the sponsor or exhibitor store.
     */
    enum class Type { Regular, ExhibitorInquiry, SponsorInquiry }

    companion object {
        /**
         * Intent extra keys shared by the builders and onCreate.
         */
        private const val EXTRA_THREAD_ID = "messageServerThreadId"
        private const val EXTRA_RECEIVER = "receiver"
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_LOCAL_THREAD_DB_ID = "localThreadDbId"
        private const val EXTRA_BOOTH_ID = "booth_id"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_JUST_JOINED = "just_joined"

        @JvmStatic
        fun generateExhibitorChatRoomServerThreadID(eventID: String) = "exhibitorchatroom.$eventID@group.messaging.example"

        @JvmStatic
        fun generateSpeakerChatRoomServerThreadID(eventID: String) = "speakerchatroom.$eventID@group.messaging.example"

        /** Opens a stored thread; the partner and event come from its last message (a group or room thread's partner is the group, as its other screens open it). */
        @JvmStatic
        fun build(context: Context, serverThreadID: String): Intent {
            // The last stored message supplies both the partner and the event id; with none, an
            // empty partner and an empty event id are used.
            val last = MessageDataSource().getLastMessageWithinThread(serverThreadID)
            val partner = if (last == null) MessageUser()
                else if (last.isGroup) MsgUtil.parseMessageGroupToUser((MsgUtil.getGroupBasicInfo(serverThreadID) ?: GroupInfo()).apply { groupId = serverThreadID })
                else if (last.isMySelf) last.recipient else last.author
            return build(context, serverThreadID, partner, last?.eventID ?: "")
        }

        @JvmStatic
        fun build(context: Context, serverThreadID: String, partner: MessageUser, eventID: String): Intent =
            Intent(context, ActivityChatThread::class.java)
                .putExtra(EXTRA_THREAD_ID, serverThreadID)
                .putExtra(EXTRA_RECEIVER, partner)
                .putExtra(EXTRA_EVENT, eventID)

        /**
         * Adds the just-joined flag and the source to the basic intent.
         */
        @JvmStatic
        fun build(context: Context, serverThreadID: String, partner: MessageUser, eventID: String,
                  justJoined: Boolean, source: String): Intent =
            build(context, serverThreadID, partner, eventID)
                .putExtra(EXTRA_JUST_JOINED, justJoined)
                .putExtra(EXTRA_SOURCE, source)

        /** A booth inquiry; with no known chatter the group thread itself is the recipient. */
        @JvmStatic
        fun build(context: Context, serverThreadID: String, boothID: String, chatter: MessageUser?, eventID: String,
                  type: Type): Intent {
            // The fallback partner uses the thread id as its JID, email and thread id, so messages
            // are addressed to the group thread.
            val partner = chatter ?: MessageUser().apply {
                setUserJId(serverThreadID)
                setUserEmail(serverThreadID)
                setUserThreadId(serverThreadID)
            }
            // The booth id extra also stops onCreate from replacing this partner with the group.
            return build(context, serverThreadID, partner, eventID)
                .putExtra(EXTRA_BOOTH_ID, boothID)
                .putExtra(EXTRA_TYPE, type.name)
        }
    }

    private lateinit var binding: ActivityChatThreadBinding
    private val dataSource = MessageDataSource()
    /**
     * The adapter is given this list; reload clears and refills it in place.
     */
    private val items = mutableListOf<MessageListAdapterItem>()
    private lateinit var adapter: MessageListAdapter
    /**
     * Empty until the server names the thread for a first message to a new partner; post fills it
     * from the reply.
     */
    private var threadID = ""
    private var eventID = ""
    private var partner = MessageUser()
    /**
     * Local thread row, 0 when unknown; send updates it from the stored message, which lets reload
     * find this chat's messages before threadID is known.
     */
    private var localThreadDbId = 0L
    private var isGroup = false

    private val newMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            val msg = intent.getParcelableExtra<Message>("message")
            // A broadcast without a message, or one for this thread, triggers a reload; messages
            // for other threads are ignored.
            if (msg == null || msg.messageServerThreadId == threadID) reload()
        }
    }

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = JSONUtil.stringListFromJson(result.data?.getStringExtra("media_path"))?.firstOrNull()
        if (result.resultCode == Activity.RESULT_OK && path != null) {
            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without loading
            // pixels, so the message carries the image size.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, opts)
            send(path, AppConstants.Message_TYPE_PIC, opts.outWidth, opts.outHeight)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras become empty strings, so later lookups do not see null.
        threadID = intent.getStringExtra(EXTRA_THREAD_ID) ?: ""
        eventID = intent.getStringExtra(EXTRA_EVENT) ?: ""
        @Suppress("DEPRECATION")
        partner = intent.getParcelableExtra(EXTRA_RECEIVER) ?: MessageUser()
        // a person's chat opened with no thread (their stored row has none, as after a first message this session): the stored chat with them
        if (threadID.isEmpty() && !partner.userPId.isNullOrEmpty()) threadID = dataSource.threadList.firstOrNull { !it.isGroup && it.messageServerThreadId.isNotEmpty()
            && partner.userPId == (if (it.isMySelf) it.recipient else it.author)?.userPId }?.messageServerThreadId ?: ""
        localThreadDbId = intent.getLongExtra(EXTRA_LOCAL_THREAD_DB_ID, 0L)
        // Only looked up when the intent gave no row and the thread id is known.
        if (localThreadDbId == 0L && threadID.isNotEmpty()) localThreadDbId = dataSource.getLocalThreadDbIdByServerThreadId(threadID)
        val last = dataSource.getLastMessageWithinThread(threadID)
        // Group status comes from the last stored message; with none, a thread id containing
        // "@group." counts as a group, as the room ids built above do.
        isGroup = last?.isGroup ?: threadID.contains("@group.")
        val group = if (isGroup) MsgUtil.getGroupBasicInfo(threadID) else null
        // The title prefers the group's non-empty name, then the partner's user name, then an
        // empty string.
        setPageTitle(group?.name?.takeIf { it.isNotEmpty() } ?: partner.userName ?: "")
        // a room opened with its last message's sender (the home tab's rooms) sends to the room; a booth inquiry goes to its chatter
        if (isGroup && !intent.hasExtra(EXTRA_BOOTH_ID)) partner = MsgUtil.parseMessageGroupToUser((group ?: GroupInfo()).apply { groupId = threadID })
        intent.getStringExtra(EXTRA_TYPE)?.let { type -> lifecycleScope.launch { // a booth inquiry goes by its booth, whoever of its staff answers
            val booth = intent.getStringExtra(EXTRA_BOOTH_ID) ?: ""
            // The lookup runs in lifecycleScope, so it is cancelled with the screen; the title set
            // above stays when the booth has no name.
            val name = if (type == Type.SponsorInquiry.name) SponsorDatabase.getInstance().sponsorDAO().getSponsorSuspend(booth, eventID)?.title
                else ExhibitorDatabase.getInstance().exhibitorDAO().getExhibitor(booth, eventID)?.name
            if (!name.isNullOrEmpty()) setPageTitle(name)
        } }

        // Each helper installs its own handlers into one HandlersHolder that the adapter receives;
        // this screen supplies the basic interaction handler.
        val handlers = MessageListAdapter.HandlersHolder()
        handlers.basicMessageInteractionHandler = this
        ChatThreadMeetingHandlers(this, eventID).install(handlers)
        ChatThreadExpoHandlers(this, eventID).install(handlers)
        ChatThreadCommunityHandlers(this, eventID).install(handlers)
        ChatThreadEventHandlers(this, eventID).install(handlers)
        adapter = MessageListAdapter(this, layoutInflater, handlers, items, eventID)
        // the adapter hands its items newest first (position 0), drawn at the bottom as in the topic's chat
        binding.lvItems.layoutManager = LinearLayoutManager(this).apply { reverseLayout = true; stackFromEnd = true }
        binding.lvItems.adapter = adapter
        // The placeholder and suggested questions stay hidden; reload toggles only llEmptyPage.
        binding.lvItemsPlaceholder.visibility = View.GONE
        binding.llExhibitorChatroomSuggestedQuestions.visibility = View.GONE

        binding.etMessageToSend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-evaluated after every edit, so the send button is enabled only for non-blank
            // text.
            override fun afterTextChanged(s: Editable?) { validateSendBtn() }
        })
        binding.tvSendMessage.setOnClickListener {
            // The trimmed text is sent, and blank input sends nothing, matching validateSendBtn.
            val text = binding.etMessageToSend.text.toString().trim()
            if (text.isNotEmpty()) {
                binding.etMessageToSend.setText("")
                send(text, AppConstants.Message_TYPE_TEXT, 0, 0)
            }
        }
        binding.llSelectImage.setOnClickListener { pickPhoto.launch(PhotoPickerActivity.build(this, false)) }
        validateSendBtn()
        // Registered here and unregistered in onDestroy, so reloads can arrive for the whole life
        // of the screen, including while it is stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageReceiver, IntentFilter("broadcast_update_new_msg"))
        reload()
    }

    override fun onDestroy() {
        // Unregisters the receiver registered in onCreate; without this, the manager would keep a
        // reference to this destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver)
        super.onDestroy()
    }

    private fun validateSendBtn() {
        binding.tvSendMessage.isEnabled = binding.etMessageToSend.text.toString().trim().isNotEmpty()
    }

    /** Rebuilds the list from the local store and tells the server the thread has been read. */
    private fun reload() {
        // with no thread yet, only what this chat sent (not another new partner's unsent first message)
        val messages = dataSource.getMessagesWithinThread(threadID).filter { threadID.isNotEmpty() || it._LocalThreadDbId == localThreadDbId }
        items.clear()
        // A label row is added whenever the label differs from the previous message's: messages
        // labelled A, A, B give A, msg, msg, B, msg.
        var lastLabel = ""
        for (msg in messages) {
            val label = LibUtil.getTimeDifferenceV2(LocalDateTime(msg.messageDateTimeStamp).toDate(), true)
            if (label != lastLabel) {
                items.add(MessageListAdapterItem(label, MessageListAdapterItem.Type.MSG_TITLE))
                lastLabel = label
            }
            items.add(wrap(msg, label))
        }
        adapter.notifyDataSetChanged()
        // With reverseLayout, position 0 sits at the bottom, so this scrolls to the bottom of the
        // list.
        if (items.isNotEmpty()) binding.lvItems.scrollToPosition(0)
        binding.llEmptyPage.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        // Only a thread holding received messages is marked seen locally; the read mark below is
        // sent whenever any message exists.
        if (messages.any { it.messageStatus == AppConstants.MESSAGE_STATUS_RECEIVED }) {
            dataSource.markThreadAsSeen(threadID)
        }
        if (messages.isNotEmpty()) MsgUtil.markCurrentThreadAsRead(threadID, partner.userThreadId)
        // OK is set on each reload, so the caller gets RESULT_OK once the thread has been shown.
        setResult(Activity.RESULT_OK)
    }

    private fun wrap(msg: Message, label: String): MessageListAdapterItem {
        // Room header messages are checked first and skip the kind mapping; the speaker room
        // header also carries the stored group info.
        if (msg.isSpeakerChatRoomHeader) return MessageListAdapterItem(msg, label, MsgUtil.getGroupBasicInfo(threadID))
        if (msg.isExhibitorChatRoomHeader) return MessageListAdapterItem(msg, label, MessageListAdapterItem.Type.MSG_EXHIBITOR_CHAT_ROOM_HEADER)
        val isPic = AppConstants.Message_TYPE_PIC.equals(msg.messageType, true)
        val type = noticeType(msg) ?: when {
            "groupmember".equals(msg.messageType, true) -> MessageListAdapterItem.Type.MSG_SYSTEM
            "poll".equals(msg.messageType, true) -> MessageListAdapterItem.Type.MSG_LIVE_POLL
            isPic && msg.isMySelf -> MessageListAdapterItem.Type.MSG_IMG_RIGHT
            isPic -> MessageListAdapterItem.Type.MSG_IMG_LEFT
            msg.isMySelf -> MessageListAdapterItem.Type.MSG_TEXT_RIGHT
            else -> MessageListAdapterItem.Type.MSG_TEXT_LEFT
        }
        // Only job post notices get a candidate message attached.
        return MessageListAdapterItem(msg, label, type).apply { if (msg.isJobPostMsg) relatedJobCandidateMessage = jobCandidate(msg) }
    }

    /** The candidate message the person interested in my job post posted in its topic (the one the notice names, else their latest), for its View candidate info. */
    private fun jobCandidate(msg: Message): TopicMessage? {
        // Uses the screen's event id when the message has none, and keeps only candidate posts
        // under the notice's topic.
        val posted = TopicMessageDAO.getInstance().selectTopicMessagesWithAuthorPIDAndSpecialType(msg.eventID.ifEmpty { eventID }, msg.triggerPID, "job_candidate")
            .filter { it.rootID == msg.topicID }
        // Prefers the post the notice names by id; otherwise it takes the one with the largest ts,
        // or null when there is none.
        return posted.firstOrNull { it.id == msg.topicMessageID } ?: posted.maxByOrNull { it.ts }
    }

    /** The row whose binder reads a notice of this kind (the right-hand one where it is mine); null for a plain message. */
    private fun noticeType(msg: Message): MessageListAdapterItem.Type? {
        val mine = msg.isMySelf
        // Each kind maps to one row type; hangouts and speaker meetups, topic invitations, tagged
        // photos and tagged videos also have a separate row for my own.
        return when (msg.specialMsgType) {
            Message.SpecialMsgType.MeetingSched -> MessageListAdapterItem.Type.MSG_MEETING_IXSAREN_NOTIF
            Message.SpecialMsgType.Hangout, Message.SpecialMsgType.SpeakerMeetup ->
                if (mine) MessageListAdapterItem.Type.MSG_HANGOUT_IXSAREN_NOTIF_RIGHT else MessageListAdapterItem.Type.MSG_HANGOUT_IXSAREN_NOTIF
            Message.SpecialMsgType.JobPost -> MessageListAdapterItem.Type.MSG_JOBPOST_IXSAREN_NOTIF
            Message.SpecialMsgType.Carpool -> MessageListAdapterItem.Type.MSG_CARPOOL_IXSAREN_NOTIF
            Message.SpecialMsgType.Relconf -> MessageListAdapterItem.Type.MSG_RELCONF_IXSAREN_NOTIF
            Message.SpecialMsgType.TopicInvitation ->
                if (mine) MessageListAdapterItem.Type.MSG_TOPIC_INVITATION_IXSAREN_NOTIF_RIGHT else MessageListAdapterItem.Type.MSG_TOPIC_INVITATION_IXSAREN_NOTIF
            Message.SpecialMsgType.SelfIntro -> MessageListAdapterItem.Type.MSG_SELFINTRO_IXSAREN_NOTIF
            Message.SpecialMsgType.OrganizerWelcome -> MessageListAdapterItem.Type.MSG_ORGANIZER_WELCOME_NOTIF
            Message.SpecialMsgType.OrganizerTips -> MessageListAdapterItem.Type.ORGANIZER_TIPS
            Message.SpecialMsgType.Leaderboard -> MessageListAdapterItem.Type.MSG_LEADERBOARD_NOTIF
            Message.SpecialMsgType.SpeakerDSL -> MessageListAdapterItem.Type.MSG_SPEAKER_DSL_IXSAREN_NOTIF
            Message.SpecialMsgType.TaggedInPhoto ->
                if (mine) MessageListAdapterItem.Type.MSG_TAGGED_IN_PHOTO_NOTIF_RIGHT else MessageListAdapterItem.Type.MSG_TAGGED_IN_PHOTO_NOTIF
            Message.SpecialMsgType.TaggedInVideo ->
                if (mine) MessageListAdapterItem.Type.MSG_TAGGED_IN_VIDEO_RIGHT else MessageListAdapterItem.Type.MSG_TAGGED_IN_VIDEO_LEFT
            Message.SpecialMsgType.ExhibitorStaffMsg -> MessageListAdapterItem.Type.MSG_EXHIBITOR_STAFF_NOTIF
            Message.SpecialMsgType.SurveyReminder -> MessageListAdapterItem.Type.MSG_SURVEY_NOTIF
            Message.SpecialMsgType.SessionFeedbackReminder -> MessageListAdapterItem.Type.MSG_SESSION_FEEDBACK_NOTIF
            Message.SpecialMsgType.HTML -> MessageListAdapterItem.Type.MSG_HTML
            Message.SpecialMsgType.ExchangeContact -> MessageListAdapterItem.Type.EXCHANGE_CONTACT_MSG
            Message.SpecialMsgType.EventRecommendation -> MessageListAdapterItem.Type.EVENT_RECOMMENDATION_MSG
            Message.SpecialMsgType.NetworkTableAdminReminder -> MessageListAdapterItem.Type.NETWORK_TABLE_ADMIN_REMINDER_MSG
            Message.SpecialMsgType.NetworkTableReminder -> MessageListAdapterItem.Type.NETWORK_TABLE_REMINDER_MSG
            Message.SpecialMsgType.SocialMediaCenter -> MessageListAdapterItem.Type.SOCIAL_MEDIA_CENTER_MSG
            Message.SpecialMsgType.RoundTableHostReminder -> MessageListAdapterItem.Type.MSG_ROUND_TABLE_HOST_REMINDER
            Message.SpecialMsgType.RoundTableAttendeeReminder -> MessageListAdapterItem.Type.MSG_ROUND_TABLE_ATTENDEE_REMINDER
            Message.SpecialMsgType.RoundTableAdminReminder -> MessageListAdapterItem.Type.MSG_ROUND_TABLE_ADMIN_REMINDER
            Message.SpecialMsgType.RoundTableAdminHostReminder -> MessageListAdapterItem.Type.MSG_ROUND_TABLE_ADMIN_HOST_REMINDER
            Message.SpecialMsgType.SessionEnrolledMsg -> MessageListAdapterItem.Type.SESSION_ENROLLED_MSG
            // Exhibitor and sponsor campaign reminders share one row type, as do the two invite
            // reminders below.
            Message.SpecialMsgType.ExhibitorOutreachCampaignReminder, Message.SpecialMsgType.SponsorOutreachCampaignReminder ->
                MessageListAdapterItem.Type.OUTREACH_CAMPAIGN_REMINDER
            Message.SpecialMsgType.ExhibitorOutreachCampaignInviteReminder, Message.SpecialMsgType.SponsorOutreachCampaignInviteReminder ->
                MessageListAdapterItem.Type.OUTREACH_CAMPAIGN_INVITE_REMINDER
            Message.SpecialMsgType.ExhibitorStats -> MessageListAdapterItem.Type.EXHIBITOR_STATS
            Message.SpecialMsgType.CeuCertificate -> MessageListAdapterItem.Type.CEU_CERTIFICATE
            Message.SpecialMsgType.MeetupReminder -> MessageListAdapterItem.Type.MEETUP_REMINDER
            Message.SpecialMsgType.SpeakerMeetupReminder -> MessageListAdapterItem.Type.SPEAKER_MEETUP_REMINDER
            Message.SpecialMsgType.ArrivedAtMeetup -> MessageListAdapterItem.Type.ARRIVED_AT_MEETUP
            Message.SpecialMsgType.MeetingSchedulerSignUp -> MessageListAdapterItem.Type.MEETING_SCHEDULER_SIGN_UP
            Message.SpecialMsgType.MeetingSchedulerStartingReminder -> MessageListAdapterItem.Type.MEETING_SCHEDULER_REMINDER
            Message.SpecialMsgType.MeetingSchedulerTips -> MessageListAdapterItem.Type.MEETING_SCHEDULER_TIPS
            Message.SpecialMsgType.MeetingSchedulerBooked -> MessageListAdapterItem.Type.MEETING_SCHEDULER_BOOKED
            Message.SpecialMsgType.MeetingSchedulerCancelled -> MessageListAdapterItem.Type.MEETING_SCHEDULER_CANCELLED
            Message.SpecialMsgType.AddVolunteer -> MessageListAdapterItem.Type.ADD_VOLUNTEER
            Message.SpecialMsgType.AttendanceBadge -> MessageListAdapterItem.Type.ATTENDANCE_BADGE
            Message.SpecialMsgType.SpeakerBadge -> MessageListAdapterItem.Type.SPEAKER_BADGE
            Message.SpecialMsgType.TriviaShareBadge -> MessageListAdapterItem.Type.TRIVIA_SHARE_BADGE
            Message.SpecialMsgType.InAppPromotion -> MessageListAdapterItem.Type.IN_APP_PROMOTION
            Message.SpecialMsgType.Trivia -> MessageListAdapterItem.Type.TRIVIA
            Message.SpecialMsgType.PopularPolls -> MessageListAdapterItem.Type.POPULAR_POLLS
            Message.SpecialMsgType.AcademyWorkshopCampaign -> MessageListAdapterItem.Type.ACADEMY_WORKSHOP_CAMPAIGN
            Message.SpecialMsgType.MeetingSpacesLive -> MessageListAdapterItem.Type.MEETING_SPACES_LIVE_MSG
            // Booked, accepted and declined meeting space notices share the row type that has a
            // view meeting button.
            Message.SpecialMsgType.MeetingSpacesBookedReservation, Message.SpecialMsgType.MeetingSpacesInviteAccepted,
            Message.SpecialMsgType.MeetingSpacesInviteDeclined -> MessageListAdapterItem.Type.MEETING_SPACES_WITH_VIEW_MEETING_BTN
            Message.SpecialMsgType.MeetingSpacesReservationStartingSoon -> MessageListAdapterItem.Type.MEETING_SPACES_RESERVATION_STARTING_SOON
            Message.SpecialMsgType.MeetingSpacesPendingInvitation -> MessageListAdapterItem.Type.MEETING_SPACES_PENDING_INVITATION
            Message.SpecialMsgType.MeetingSpacesCancelledReservation -> MessageListAdapterItem.Type.MEETING_SPACES_CANCELLED_RESERVATION
            Message.SpecialMsgType.AttendeeActivityRecordHolder -> MessageListAdapterItem.Type.ATTENDEE_ACTIVITY_RECORD_HOLDER
            Message.SpecialMsgType.AttendeeActivityReturningUser -> MessageListAdapterItem.Type.ATTENDEE_ACTIVITY_RETURNING_USER
            Message.SpecialMsgType.ExhibitorTrivia -> MessageListAdapterItem.Type.EXHIBITOR_TRIVIA
            Message.SpecialMsgType.ExhibitorTriviaWinner -> MessageListAdapterItem.Type.EXHIBITOR_TRIVIA_WINNER
            Message.SpecialMsgType.RelConfLead -> MessageListAdapterItem.Type.MSG_LEAD_RELCONF_IXSAREN_NOTIF
            Message.SpecialMsgType.MarketingWebinar -> MessageListAdapterItem.Type.MARKETING_WEBINAR
            Message.SpecialMsgType.ThankOrganizer -> MessageListAdapterItem.Type.THANK_ORGANIZER
            Message.SpecialMsgType.NotificationAwareness -> MessageListAdapterItem.Type.NOTIFICATION_AWARENESS
            else -> null
        }
    }

    private fun send(body: String, mimeType: String, width: Int, height: Int) {
        // LibMessage stores the new message and returns it with the local thread row it went into;
        // that row is kept so later sends and reloads use the same thread.
        val msg = LibMessage(applicationContext).sendNewMessage(body, "", mimeType, width, height, MsgUtil.getLoginUser(),
            partner, localThreadDbId, threadID, isGroup, "", "", eventID)
        localThreadDbId = msg._LocalThreadDbId
        // Reloads before posting, so the message appears at once with its initial status.
        reload()
        post(msg)
    }

    private fun post(msg: Message) {
        MessageTask.postPrivateMessage(msg, null, object : MessageTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // a first message to this partner: the thread the server names for it, which a picture's row (kept by MessageTask as it was) takes too
                if (threadID.isEmpty()) threadID = ParsingUtil.safeGetStr(response, "thread", "")
                // Writes the server thread id onto the stored row when the message still lacks
                // one, so reload's thread query finds it.
                if (msg.messageServerThreadId.isEmpty()) dataSource.updateMessage(msg._LocalMessageDbId, msg.messageServerMessageId, threadID, msg.messageDate, msg.messageStatus, msg.isMyThread)
                // Skipped once finishing, because the callback can arrive while the screen is
                // closing.
                if (!isFinishing) reload()
            }
            // A failure also reloads, so the row shows whatever status the store now holds.
            override fun onFailure(errorMsg: String?, errorType: String?) { if (!isFinishing) reload() }
        })
    }

    override fun onMessageInteracted(item: MessageListAdapterItem, view: View) {} // the reaction popup is for board posts only

    override fun getLabelForMessage(item: MessageListAdapterItem): String? = null

    override fun onResendBtnClicked(clickedItem: MessageListAdapterItem) {
        val msg = clickedItem.chatMessage ?: return
        // Resets the stored status to init before posting the same message object again.
        LibMessage(applicationContext).updateMessageStatus(msg, AppConstants.MESSAGE_STATUS_INIT)
        reload()
        post(msg)
    }

    override fun onDeleteMessageBtnClicked(item: MessageListAdapterItem) {
        val msg = item.chatMessage ?: return
        // Deletes by server message id, then rebuilds the list from the store.
        MsgUtil.deleteMessage(dataSource, msg.messageServerMessageId)
        reload()
    }

    override fun onProfilePicClicked(item: MessageListAdapterItem) {
        val pid = item.authorPid
        // With no author id there is no profile to open.
        if (pid.isNullOrEmpty()) return
        // Only the id and event id are set; the detail screen receives this partial attendee
        // serialized.
        val attendee = Attendee()
        attendee.setID(pid)
        attendee.setEventID(eventID)
        startActivity(Intent(this, DetailActivity::class.java)
            .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
            .putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat"))
    }

    override fun onImageClicked(item: MessageListAdapterItem) {
        val url = item.fullUrl
        // Nothing opens for an empty url.
        if (url.isNotEmpty()) startActivity(PhotoUIActivity.buildForBasic(this, url, eventID))
    }

    // Reactions and sharing act on board posts only; a direct message has neither (as in the app's other chat threads)
    override fun onEbbEmojiBtnClicked(item: MessageListAdapterItem, unclickEmoji: Boolean, emojiType: EmojiType) {}
    override fun showSeeWhoReactedPopup(item: MessageListAdapterItem, emoji: EmojiType?) {} // no reactions on direct messages
    override fun onShareBtnClicked(item: MessageListAdapterItem) {} // direct messages offer no share
}
