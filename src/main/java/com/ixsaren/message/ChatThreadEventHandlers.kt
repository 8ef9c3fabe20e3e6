/*
 * Routes taps on a chat thread's event notices to screens, web views, share sheets and popups.
 * install must point the adapter's HandlersHolder at this object before any of these callbacks can
 * reach it. It fills all fifteen event-notice slots with the same instance. Most callbacks read
 * the tapped row's chat message through message(), return quietly when the message or the field
 * they need is missing, and otherwise start an activity through open() using the thread's eventID.
 * Some buttons delegate to a sibling callback so that two notices share one destination and one
 * set of checks. The class keeps no state of its own beyond the activity and the eventID.
 */
package com.ixsaren.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.activities.NetworkTableDetailActivity
import com.ixsaren.agenda.activities.RoundTableListActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.bulletin_board.activities.NotificationSettingsActivity
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.bzcard.BizcardRequestsListActivity
import com.ixsaren.event.ContentShareReceiver
import com.ixsaren.event.R
import com.ixsaren.event.activities.ShareEventPromoCoachmarkActivity
import com.ixsaren.event.admin.activities.VolunteersListActivity
import com.ixsaren.event.tasks.ShareTrackingTask
import com.ixsaren.event.tasks.ThankOrganizerTask
import com.ixsaren.event.trivia.activities.TriviaLandingActivity
import com.ixsaren.event.web.SurveyWebViewActivity
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.group.activities.MyEventsListActivity
import com.ixsaren.message.model.Message
import com.ixsaren.message.model.MessageUser
import com.ixsaren.social_networks.activities.LinkedinSharingActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.SharingUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import service.ImageSharingCoachmarkService

/** The taps of a chat thread's event notices: surveys, round and network tables, sessions, badges, trivia, certificates, notifications, shares and the speakers' room. */
internal class ChatThreadEventHandlers(private val activity: ActivityChatThread, private val eventID: String) :
    MessageListAdapter.SurveyAndSessionFeedbackReminderHandler, MessageListAdapter.RoundTableMessageHandler,
    MessageListAdapter.NetworkTableReminderHandler, MessageListAdapter.SessionEnrolledMsgHandler,
    MessageListAdapter.EventRecommendationMessageHandler, MessageListAdapter.NotificationAwarenessHandler,
    MessageListAdapter.HtmlMessageHandler, MessageListAdapter.SocialMediaCenterMsgHandler,
    MessageListAdapter.ExchangeContactMessageHandler, MessageListAdapter.CeuCertificateHandler, MessageListAdapter.BadgeHandler,
    MessageListAdapter.TriviaHandler, MessageListAdapter.AddVolunteerHandler, MessageListAdapter.ThankOrganizerHandler,
    MessageListAdapter.SpeakerChatRoomInteractionHandler {

    /**
     * Assigns this one object to every event-notice slot of the holder, and every call assigns the
     * same reference. A slot that is not set here never reaches these methods.
     */
    fun install(handlers: MessageListAdapter.HandlersHolder) {
        handlers.surveyAndSessionFeedbackReminderHandler = this
        handlers.roundTableMessageHandler = this
        handlers.networkTableReminderHandler = this
        handlers.sessionEnrolledMsgHandler = this
        handlers.eventRecommendationMessageHandler = this
        handlers.notificationAwarenessHandler = this
        handlers.htmlMessageHandler = this
        handlers.socialMediaCenterMsgHandler = this
        handlers.exchangeContactMessageHandler = this
        handlers.ceuCertificateHandler = this
        handlers.badgeHandler = this
        handlers.triviaHandler = this
        handlers.addVolunteerHandler = this
        handlers.thankOrganizerHandler = this
        handlers.speakerChatRoomInteractionHandler = this
    }

    /**
     * Starts each intent from the chat thread's activity rather than from an application context,
     * so no new-task flag is needed.
     */
    private fun open(intent: Intent) = activity.startActivity(intent)

    /**
     * Returns null when the row carries no chat message. Most callers then return through an
     * elvis; the trivia tap falls back to the thread's eventID instead.
     */
    private fun message(item: MessageListAdapterItem): Message? = item.chatMessage

    // Survey and session feedback reminders open their form in the survey web view (as the survey deep link does)
    override fun onSurveyDetailsBtnClicked(item: MessageListAdapterItem) {
        // Returns on a missing message or URL and also skips an empty URL, so tapping a reminder
        // that has no form link does nothing.
        val url = message(item)?.surveyReminderMsgUrl ?: return
        if (url.isNotEmpty()) open(SurveyWebViewActivity.build(activity, url, eventID))
    }

    override fun onFeedbackDetailsBtnClicked(item: MessageListAdapterItem) {
        // Makes the same two checks as the survey reminder, reading the session feedback URL
        // instead. Both open with this thread's eventID, not an event taken from the message.
        val url = message(item)?.sessionFeedbackReminderMsgUrl ?: return
        if (url.isNotEmpty()) open(SurveyWebViewActivity.build(activity, url, eventID))
    }

    // A round table's reminders open its tables, where its hosts are also messaged (Message hosts)
    override fun onGoToRoundTableSessionClicked(item: MessageListAdapterItem) {
        // Only a null message or session ID returns here. An empty session ID is still handed to
        // the round table list.
        val session = message(item)?.roundTableMsgSessionID ?: return
        open(RoundTableListActivity.build(activity, eventID, session))
    }

    /**
     * Both round-table buttons open the same table list and share its null check.
     */
    override fun onMessageRoundTableHostsClicked(item: MessageListAdapterItem) = onGoToRoundTableSessionClicked(item)

    // Speed networking's reminders open its session's tables (as the network_table deep link does)
    override fun onNetworkTableAdminReminderBtnClicked(item: MessageListAdapterItem) {
        val session = message(item)?.networkTableSessionID ?: return
        // Opens the detail only for a non-empty session ID.
        if (session.isNotEmpty()) open(NetworkTableDetailActivity.build(activity, eventID, session))
    }

    /**
     * Delegates so that admin and attendee reminders share the same null and empty checks.
     */
    override fun onNetworkTableAttendeeReminderBtnClicked(item: MessageListAdapterItem) = onNetworkTableAdminReminderBtnClicked(item)

    override fun onGoToSessionBtnClicked(msg: Message) {
        // Reads the session ID from the Message the binder hands over, not from a list item. An
        // empty ID makes the tap do nothing.
        if (msg.sessionEnrolledMsgSessionID.isNotEmpty()) open(SessionDetailActivity.build(activity, eventID, msg.sessionEnrolledMsgSessionID))
    }

    /**
     * Ignores the tapped row and always opens the explore-events list.
     */
    override fun onExploreEventsClicked(item: MessageListAdapterItem) =
        open(MyEventsListActivity.build(activity, MyEventsListActivity.EventsListType.ExploreEventsList))

    // Turning notifications on or choosing them both happen in the event's notification settings
    override fun onTurnOnNotificationsBtnClicked(eventID: String, authorizationStatus: Int) = onCustomizeNotificationsBtnClicked(eventID)

    /**
     * The eventID parameter shadows the class's field, so the settings that open belong to the
     * event the binder names.
     */
    override fun onCustomizeNotificationsBtnClicked(eventID: String) = open(NotificationSettingsActivity.build(activity, eventID))

    override fun onHtmlMsgSeeMoreBtnClicked(item: MessageListAdapterItem) {
        val msg = message(item) ?: return
        // Passes the stored HTML string and preview subject as extras, so the web view renders the
        // message's own content rather than loading a URL.
        open(Intent(activity, WebViewActivity::class.java).putExtra(WebViewFragment.EXTRA_HTML_CONTENT, msg.htmlMsgHtmlString)
            .putExtra(WebViewFragment.EXTRA_HTML_TITLE, msg.htmlMsgPreviewSubject).putExtra(WebViewFragment.EXTRA_EVENT_ID, eventID))
    }

    // The event's promo is shared as the promo screen shares it: LinkedIn through the app's LinkedIn share, the others as a post
    override fun onSocialMediaCenterMsgShareLinkedinBtnClicked(item: MessageListAdapterItem) {
        val msg = message(item) ?: return
        // The video branch applies only when the type is exactly "video". Any other value,
        // including an empty one, is treated as an image.
        val video = msg.socialMediaCenterMsgType == "video"
        // Builds the caption with the same builder as sharePromo, here for the LinkedIn platform
        // and the promo's share URL.
        val caption = ShareEventPromoCoachmarkActivity.createShareCaptionString(activity, eventID, promoType(msg),
            ShareTrackingTask.Platform.LINKEDIN, msg.socialMediaCenterMsgShareUrl)
        // The preview URL goes into either the image slot or the video slot, and the other slot
        // gets an empty string. For a "video" type, the call passes "" and then the preview URL.
        open(LinkedinSharingActivity.build(activity, eventID, if (video) "" else msg.socialMediaCenterMsgPreviewUrl,
            if (video) msg.socialMediaCenterMsgPreviewUrl else "", null, caption, "[]"))
    }

    /**
     * Passes the platform app's package name and its tracking platform; sharePromo builds the
     * caption and shares it.
     */
    override fun onSocialMediaCenterMsgShareTwitterBtnClicked(item: MessageListAdapterItem) =
        sharePromo(item, "com.twitter.android", ShareTrackingTask.Platform.TWITTER)

    /**
     * Uses the same path as the other share button, with a different package and tracking
     * platform.
     */
    override fun onSocialMediaCenterMsgShareFacebookBtnClicked(item: MessageListAdapterItem) =
        sharePromo(item, "com.facebook.katana", ShareTrackingTask.Platform.FACEBOOK)

    /**
     * Uses the same exact "video" test as the LinkedIn path; every other type gets the image promo
     * caption.
     */
    private fun promoType(msg: Message) = if (msg.socialMediaCenterMsgType == "video")
        ShareEventPromoCoachmarkActivity.Type.VIDEO_PROMO else ShareEventPromoCoachmarkActivity.Type.IMAGE_PROMO

    /** The promo's link with the event's caption, to the platform's app where installed, else through the chooser. */
    private fun sharePromo(item: MessageListAdapterItem, packageName: String, platform: ShareTrackingTask.Platform) {
        val msg = message(item) ?: return
        val caption = ShareEventPromoCoachmarkActivity.createShareCaptionString(activity, eventID,
            promoType(msg), platform, msg.socialMediaCenterMsgShareUrl)
        // Builds only the caption and the receiver here, with the receiver tagged with this
        // eventID and the EVENT_PROMO source. SharingUtil decides where the text goes.
        SharingUtil.shareText(activity, caption, packageName, ContentShareReceiver(eventID, ShareTrackingTask.Source.EVENT_PROMO))
    }

    /**
     * Opens the event's business card request list, whichever row was tapped.
     */
    override fun onViewRequestButtonClicked(item: MessageListAdapterItem) = open(BizcardRequestsListActivity.build(activity, eventID))

    override fun onViewCeuCertificateClicked(item: MessageListAdapterItem) {
        val link = message(item)?.ceuCertificateLink ?: return
        // Skips an empty certificate link. A non-empty one opens in the general web view, not the
        // survey one.
        if (link.isNotEmpty()) open(WebViewActivity.build(activity, link, eventID))
    }

    // A badge notice opens the badge's sharing images, as the home tab's badge popup does, here from a tap
    override fun onViewMyBadgeClicked(item: MessageListAdapterItem) {
        // Chooses by the row's type, not its message. SPEAKER_BADGE and TRIVIA_SHARE_BADGE get
        // their own popups, and every other type falls through to the attendance badge.
        when (item.type) {
            MessageListAdapterItem.Type.SPEAKER_BADGE -> {
                // Sets the from-button flag before the popup shows. The trivia branch sets no such
                // flag.
                EventUtil.setIsViralSharingSpeakerBadgePopupFromBtnClick(eventID, true)
                ImageSharingCoachmarkService.showPopupPage(activity, true, ImageSharingCoachmarkViewModel.Type.SpeakerBadge, eventID)
            }
            // Trivia opens through its own service call, with "rankings" passed as the last
            // argument.
            MessageListAdapterItem.Type.TRIVIA_SHARE_BADGE -> ImageSharingCoachmarkService.showPopupPageForTrivia(activity, true,
                ImageSharingCoachmarkViewModel.Type.TriviaGamification, eventID, "rankings")
            else -> {
                EventUtil.setIsViralSharingAttendanceBadgePopupFromBtnClick(eventID, true)
                ImageSharingCoachmarkService.showPopupPage(activity, true, ImageSharingCoachmarkViewModel.Type.AttendanceBadge, eventID)
            }
        }
    }

    /**
     * A non-empty triviaEventID wins. A missing ID, or an empty one that ifEmpty turns into null,
     * falls back to the thread's eventID; for example, triviaEventID "" opens trivia for eventID.
     */
    override fun onTriviaBtnClicked(item: MessageListAdapterItem) =
        open(TriviaLandingActivity.build(activity, message(item)?.triviaEventID?.ifEmpty { null } ?: eventID))

    override fun onGoToVolunteerToolsButtonClicked(item: MessageListAdapterItem) = open(VolunteersListActivity.build(activity, eventID))

    /**
     * Passes the row's source and "yes" to the task, which fetches its popup and shows it on the
     * activity's fragment manager. Nothing here goes through open().
     */
    override fun onThankOrganizerBtnClicked(item: MessageListAdapterItem) =
        ThankOrganizerTask.fetchAndShowThankOrganizerPopup(eventID, item.thankOrganizerMessageSource, activity.supportFragmentManager, "yes")

    // The room's people in the attendee list popup, as a topic shows who interacted; a tap opens the person's profile
    override fun onListOfPeopleBtnClicked(item: MessageListAdapterItem, speakers: List<MessageUser>) {
        // Turns each speaker into a map with the keys pid, name, pic, aff and loc, which is the
        // shape PopupAttendeeListAdapter receives. Values may be null, as the map's type allows.
        val users: List<Map<String, Any?>> = speakers.map {
            mapOf("pid" to it.userPId, "name" to it.userName, "pic" to it.userPic, "aff" to it.userAff, "loc" to it.userLoc)
        }
        // Fills the popup's inflated layout inside the callback. The title's count comes from
        // users.size, so three speakers format the header string with 3.
        PopupUtil.showPopupDialog(activity, R.layout.popup_attendee_list) { dialog, view ->
            view.findViewById<TextView>(R.id.title).text =
                activity.getString(R.string.home_speakerHub_chatRoom_threadHeader_numberOfVipAndSpeakers, users.size)
            val list = view.findViewById<RecyclerView>(R.id.list)
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = PopupAttendeeListAdapter(users, activity.layoutInflater, activity, object : PopupAttendeeListAdapter.UIInteractionHandler {
                override fun onAttendeeClicked(attendee: Map<String, Any?>) {
                    // Opens the tapped person's profile in this thread's event, using the pid
                    // stored in the row's map.
                    open(DetailActivity.build(activity, eventID, attendee["pid"] as String))
                }
            }, eventID)
            // Dismisses the dialog only through the close button. A profile tap leaves the dialog
            // open behind the new screen.
            view.findViewById<View>(R.id.close).setOnClickListener { dialog.dismiss() }
        }
    }
}
