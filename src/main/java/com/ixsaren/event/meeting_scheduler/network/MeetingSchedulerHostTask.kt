/*
 * Entry points for the host side of the meeting scheduler. Each public function builds a Retrofit
 * call from the shared interface with the common request parameters and enqueues it. The reply
 * goes to a handler class given the callback plus either the event and block IDs or the caller's
 * MeetingHostBlockInfo. Calls return at once, and results arrive later through Callback.
 * broadcastNumPendingInvitationsUpdated lets handlers tell local listeners that the pending
 * invitation count changed.
 */
package com.ixsaren.event.meeting_scheduler.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.RetrofitService

object MeetingSchedulerHostTask {
    /**
     * Broadcast action string; receivers registered with LocalBroadcastManager for this action are
     * notified when the pending count changes.
     */
    const val FETCH_NUM_PENDING_INVITATIONS = "fetch_num_pending_invitations"

    /**
     * onSuccess receives the raw response map; onFailure receives the server error message and
     * type, either of which may be null.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getMyBlocks(eventID: String, callback: Callback?) {
        val api = RetrofitService.getInterface().getMyMeetingSchedulerBlocks(eventID, RetrofitService.composeRequestParams())
        api.enqueue(GetMyBlocksResponseHandler(callback, eventID))
    }

    fun getMyBlockDetails(eventID: String, blockID: String, callback: Callback?) {
        val api = RetrofitService.getInterface().getMyMeetingSchedulerBlockDetails(eventID, blockID, RetrofitService.composeRequestParams())
        api.enqueue(GetMyBlockDetailsResponseHandler(callback, eventID, blockID))
    }

    fun getSummary(eventID: String, callback: Callback?) {
        val api = RetrofitService.getInterface().getMyMeetingSchedulerSummary(eventID, RetrofitService.composeRequestParams())
        api.enqueue(SummaryHandler(callback, eventID))
    }

    /**
     * The intent carries no extras, so receivers must read the updated count from storage
     * themselves; the broadcast stays inside the app process.
     */
    internal fun broadcastNumPendingInvitationsUpdated() {
        val intent = Intent(FETCH_NUM_PENDING_INVITATIONS)
        val broadcastMgr = LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext())
        broadcastMgr.sendBroadcast(intent)
    }

    fun getPendingInvitations(eventID: String, callback: Callback?) {
        val api = RetrofitService.getInterface().getMyMeetingSchedulerInvitations(eventID, RetrofitService.composeRequestParams())
        api.enqueue(PendingInvitationsHandler(callback, eventID))
    }

    /**
     * On success the handler clears stored pending invitations and marks the returned blocks as
     * accepted.
     */
    fun acceptMyInvitations(eventID: String, callback: Callback?) {
        val api = RetrofitService.getInterface().acceptMeetingSchedulerInvitations(eventID, RetrofitService.composeRequestParams())
        api.enqueue(AcceptMyInvitationsResponseHandler(callback, eventID))
    }

    fun setMyPitch(eventID: String, pitch: String, callback: Callback?) {
        val api = RetrofitService.getInterface().editMeetingSchedulerPitch(eventID, pitch, RetrofitService.composeRequestParams())
        api.enqueue(SetMyPitchResponseHandler(callback, eventID))
    }

    fun setMyBlockLocation(eventID: String, blockID: String, location: String, callback: Callback?) {
        val api = RetrofitService.getInterface().editMeetingSchedulerLocation(eventID, blockID, location, RetrofitService.composeRequestParams())
        api.enqueue(SetMyBlockLocationResponseHandler(callback, eventID))
    }

    /**
     * The handler gets the caller's hostBlockInfo instead of the event ID; blockID and slotID are
     * used only to build the request.
     */
    fun markSlotAsBusy(eventID: String, blockID: String, slotID: String, hostBlockInfo: MeetingHostBlockInfo, callback: Callback?) {
        val api = RetrofitService.getInterface().markMeetingSchedulerSlotBusy(eventID, blockID, slotID, RetrofitService.composeRequestParams())
        api.enqueue(MarkSlotAsBusyResponseHandler(callback, hostBlockInfo))
    }

    fun markSlotAsAvailable(eventID: String, blockID: String, slotID: String, hostBlockInfo: MeetingHostBlockInfo, callback: Callback?) {
        val api = RetrofitService.getInterface().markMeetingSchedulerSlotAvailable(eventID, blockID, slotID, RetrofitService.composeRequestParams())
        api.enqueue(MarkSlotAvailableHandler(callback, hostBlockInfo))
    }

    /**
     * The message is sent to the server with the cancel request, and the handler receives the
     * caller's hostBlockInfo to update.
     */
    fun cancelMeeting(eventID: String, blockID: String, slotID: String, message: String, hostBlockInfo: MeetingHostBlockInfo, callback: Callback?) {
        val api = RetrofitService.getInterface().cancelMyMeetingSchedulerSlot(eventID, blockID, slotID, message, RetrofitService.composeRequestParams())
        api.enqueue(CancelMeetingResponseHandler(callback, hostBlockInfo))
    }

    /**
     * Unlike the slot actions, this handler is given the event ID rather than a
     * MeetingHostBlockInfo object.
     */
    fun getMyMeetingSchedulerHostBlockInfo(eventID: String, callback: Callback?) {
        val api = RetrofitService.getInterface().getMyMeetingSchedulerHostBlockInfo(eventID, RetrofitService.composeRequestParams())
        api.enqueue(MeetingSchedulerHostBlockInfoHandler(callback, eventID))
    }
}
