/*
 * Handles taps on booth and exhibitor notices in a chat thread. Most taps open screens or links,
 * two accept or approve booth staffing over the network, one asks for a schedule email, and lead
 * capture goes through a camera permission check first. The permission launcher is registered when
 * the object is constructed, so the object must be built before the activity is started, as
 * androidx requires of registerForActivityResult. install then points the eight booth-notice slots
 * at this instance. Each network tap marks its row as syncing and redraws the list, then clears
 * the flag on success or failure. The same flag makes a second tap return while a call is pending.
 */
package com.ixsaren.message

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.event.R
import com.ixsaren.event.expo.ExhibitorTriviaRankingsActivity
import com.ixsaren.event.expo.ExhibitorTriviaResultsActivity
import com.ixsaren.event.expo.ExhibitorTriviaSelectWinnersActivity
import com.ixsaren.event.expo.LeadGenScanQRCodeActivity
import com.ixsaren.event.expo.LeadListActivity
import com.ixsaren.event.expo.OutreachCampaignHomeActivity
import com.ixsaren.event.expo.network.InviteStaff
import com.ixsaren.event.expo.tasks.GetMyBoothProfileTask
import com.ixsaren.event.expo.util.BoothInquiryUtil
import com.ixsaren.event.expo.view_models.LeadListViewModel
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.message.model.Message
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService

/** The taps of a chat thread's booth notices: staff, stats, booth trivia, outreach reminders, leads, the exhibitor academy and promotions. */
internal class ChatThreadExpoHandlers(private val activity: ActivityChatThread, private val eventID: String) :
    MessageListAdapter.ExhibitorStaffNotifHandler, MessageListAdapter.ExhibitorStatsMessageHandler,
    MessageListAdapter.ExhibitorTriviaHandler, MessageListAdapter.ExhibitorOutreachReminderHandler,
    MessageListAdapter.RelConfLeadHandler, MessageListAdapter.AcademyWorkshopCampaignHandler,
    MessageListAdapter.InAppPromotionHandler, MessageListAdapter.MarketingWebinarHandler {

    // Capture leads asks for the camera first, as the home screen's scan does (registered while the thread is created)
    private val cameraPermission = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScanLead() else ToastUtil.showShortToast(activity, R.string.permission_denied)
    }

    /**
     * Assigns this instance to each of the eight booth-notice slots; a slot that is not set here
     * never reaches these methods.
     */
    fun install(handlers: MessageListAdapter.HandlersHolder) {
        handlers.exhibitorStaffNotifHandler = this
        handlers.exhibitorStatsMessageHandler = this
        handlers.exhibitorTriviaHandler = this
        handlers.exhibitorOutreachReminderHandler = this
        handlers.relConfLeadHandler = this
        handlers.academyWorkshopCampaignHandler = this
        handlers.inAppPromotionHandler = this
        handlers.marketingWebinarHandler = this
    }

    /**
     * Starts each screen from the chat thread's activity, so no new-task flag is needed.
     */
    private fun open(intent: Intent) = activity.startActivity(intent)

    private fun message(item: MessageListAdapterItem): Message? = item.chatMessage

    /**
     * Drops empty URLs, including the "" that callers substitute for a null message or field, so
     * an empty web view never opens.
     */
    private fun openLink(url: String) {
        if (url.isNotEmpty()) open(WebViewActivity.build(activity, url, eventID))
    }

    /** The row shows its button's updating state while its call runs. */
    private fun setSyncing(item: MessageListAdapterItem, syncing: Boolean) {
        // Sets the flag on the item itself, which the row reads when it is bound again.
        item.setIsSyncing(syncing)
        // Redraws the whole list because the row's position is not known here. If the list view is
        // not found, only the item's flag changes.
        activity.findViewById<RecyclerView>(R.id.lv_items)?.adapter?.notifyDataSetChanged()
    }

    /**
     * Builds the response handler for joining a booth, where done is the string resource toasted
     * on success. Both paths clear the syncing flag first, so the button leaves its updating state
     * whatever the result.
     */
    private fun answered(item: MessageListAdapterItem, done: Int): IxsarenApiResponseHandler = object : IxsarenApiResponseHandler() {
        override fun onSuccess(response: Map<String, Any>) {
            setSyncing(item, false)
            GetMyBoothProfileTask.execute(eventID) // the booth I now staff
            ToastUtil.showShortToast(activity, done)
        }

        override fun onFailure() {
            setSyncing(item, false)
            // Takes the error message and type from the handler's own fields and passes them on
            // for broadcast.
            BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
        }
    }

    // A booth's staff invitation is accepted (the join-booth accept the booth finder's routes reset for)
    override fun onAcceptInvitationClicked(item: MessageListAdapterItem) {
        val booth = message(item)?.exhibitorStaffMsgExhibitorID ?: return
        // Returns before any call on an empty booth ID or a row that is already syncing, so a
        // double tap sends one request.
        if (booth.isEmpty() || item.isSyncing) return
        setSyncing(item, true)
        // Composes the request parameters fresh for each tap. The call runs asynchronously, and
        // answered toasts R.string.joined when it succeeds.
        RetrofitService.getInterface().acceptToJoinBooth(eventID, booth, RetrofitService.composeRequestParams()).enqueue(answered(item, R.string.joined))
    }

    // A request to join my booth is approved, as its staff screen's Approve does
    override fun onApproveRequestClicked(item: MessageListAdapterItem) {
        val pid = message(item)?.exhibitorStaffMsgPID ?: return
        // Uses the same guard as accepting: an empty PID or a row that is already syncing sends
        // nothing.
        if (pid.isEmpty() || item.isSyncing) return
        setSyncing(item, true)
        // Unlike accepting, approval does not refresh the booth profile on success. On failure it
        // passes the callback's own error message and type.
        InviteStaff.approve(eventID, pid, object : InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                setSyncing(item, false)
                ToastUtil.showShortToast(activity, R.string.approved)
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                setSyncing(item, false)
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override fun onCaptureLeadsClicked(item: MessageListAdapterItem) {
        // Starts the scan at once if the camera is already granted. Otherwise the launcher asks,
        // and its callback starts the scan or toasts the denial.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startScanLead()
        else cameraPermission.launch(Manifest.permission.CAMERA)
    }

    // The scanner opens over the lead list, so closing it lands on the leads
    private fun startScanLead() {
        activity.startActivities(arrayOf(LeadListActivity.build(activity, eventID, LeadListViewModel.Source.OTHER),
            LeadGenScanQRCodeActivity.build(activity, eventID)))
    }

    override fun onViewLeadsClicked(item: MessageListAdapterItem) {
        // Opens the same lead list with the same source as the one stacked under the scanner,
        // without the camera step.
        open(LeadListActivity.build(activity, eventID, LeadListViewModel.Source.OTHER))
    }

    // My booth's trivia: sharing and who played are on its rankings; Select winners opens over them (as the exhibitor hub's trivia link does)
    override fun onExhibitorTriviaShareBtnClicked(item: MessageListAdapterItem) {
        // The share button and the games-played button both land on the rankings.
        open(ExhibitorTriviaRankingsActivity.build(activity, eventID))
    }

    override fun onExhibitorTriviaSelectWinnersBtnClicked(item: MessageListAdapterItem) {
        // Stacks like the lead scan: the rankings come first and select-winners opens on top of
        // them.
        activity.startActivities(arrayOf(ExhibitorTriviaRankingsActivity.build(activity, eventID),
            ExhibitorTriviaSelectWinnersActivity.build(activity, eventID)))
    }

    override fun onExhibitorTriviaGamePlayedBtnClicked(item: MessageListAdapterItem) = onExhibitorTriviaShareBtnClicked(item)

    // A winner sees the game's results and messages its booth
    override fun onExhibitorTriviaWinnerViewGameBtnClicked(item: MessageListAdapterItem) {
        val booth = message(item)?.exhibitorTriviaExhibitorId ?: return
        // Ignores an empty exhibitor ID; otherwise opens the results for that exhibitor's game.
        if (booth.isNotEmpty()) open(ExhibitorTriviaResultsActivity.build(activity, eventID, booth))
    }

    override fun onExhibitorTriviaWinnerMessageExhibitorBtnClicked(item: MessageListAdapterItem) {
        val booth = message(item)?.exhibitorTriviaExhibitorId ?: return
        // Opens the attendee's inquiry chat with the exhibitor that ran the game.
        if (booth.isNotEmpty()) BoothInquiryUtil.openInquiryChatForAttendee(activity, BoothInquiryUtil.Type.Exhibitor, eventID, booth)
    }

    override fun onSetupCampaignClicked(item: MessageListAdapterItem) {
        val msg = message(item) ?: return
        // Either sponsor reminder flag picks the Sponsor campaign home. Every other message,
        // including one with neither flag, gets Exhibitor.
        val type = if (msg.isSponsorOutreachReminderMsg || msg.isSponsorOutreachInviteReminderMsg) OutreachCampaignHomeViewModel.Type.Sponsor
            else OutreachCampaignHomeViewModel.Type.Exhibitor
        open(OutreachCampaignHomeActivity.build(activity, eventID, type))
    }

    /**
     * A null message or URL becomes "", which openLink then drops.
     */
    override fun onRelConfRequestDemoBtnClicked(item: MessageListAdapterItem) = openLink(message(item)?.relConfRequestDemoUrl ?: "")

    override fun onRelConfPriceQuoteBtnClicked(item: MessageListAdapterItem) = openLink(message(item)?.relConfPriceQuoteUrl ?: "")

    // The academy emails me its workshops' schedule
    override fun onEmailMeTheScheduleBtnClicked(item: MessageListAdapterItem) {
        // Only the syncing flag guards this call, since the request needs no ID beyond eventID.
        if (item.isSyncing) return
        setSyncing(item, true)
        RetrofitService.getInterface().getAcademyWorkshopScheduleEmail(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                setSyncing(item, false)
                ToastUtil.showShortToast(activity, R.string.generic_emailSent)
            }

            override fun onFailure() {
                setSyncing(item, false)
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * A promotion without a URL becomes "" and is ignored.
     */
    override fun onInAppPromotionMsgClicked(item: MessageListAdapterItem) = openLink(message(item)?.inAppPromotionUrl ?: "")

    // A webinar topic's button hands over its page's link
    override fun onMarketingWebinarBtnClicked(btnText: String?) = openLink(btnText ?: "")

    /**
     * Falls back to "" the same way as the other link taps, so a missing webinar URL does nothing.
     */
    override fun onMarketingWebinarExploreMoreBtnClicked(item: MessageListAdapterItem) = openLink(message(item)?.marketingWebinarUrl ?: "")
}
