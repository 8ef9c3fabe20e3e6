/*
 * Routes taps on a chat thread's meeting notices to other screens, or to a reservation request
 * that then opens a screen. install hands three handler objects to the adapter's HandlersHolder.
 * Each handler reads ids from the tapped MessageListAdapterItem and starts an Intent from the
 * hosting activity. The scheduler and spaces handlers take the event from the message and fall
 * back to the thread's eventID when the message has none. The spaces handler's view and accept
 * taps go through MeetingSpacesTask, whose answer clears the button's busy state and then opens
 * the reservation or broadcasts the failure.
 */
package com.ixsaren.message

import android.content.Intent
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.activities.AgendaActivity
import com.ixsaren.agenda.fragments.FragmentAgenda
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostScheduleActivity
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.SlotDetailsActivity
import com.ixsaren.event.meeting_scheduler.host_view.activities.MyMeetingDetailsActivity
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity
import com.ixsaren.event.meeting_spaces.activities.MeetingSpacesActivity
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel
import com.ixsaren.event.meeting_spaces.view_models.MeetingSpacesViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.meeting_scheduler.MeetingRequestDetailsActivity
import com.ixsaren.message.util.MsgUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.UrlUtil

/** The taps of a chat thread's meeting notices: a one-to-one request, the meeting scheduler's and meeting spaces' notices. */
internal class ChatThreadMeetingHandlers(private val activity: ActivityChatThread, private val eventID: String) {

    /**
     * The three handler objects are built when this class is constructed, so they already exist
     * when install assigns them to the holder.
     */
    fun install(handlers: MessageListAdapter.HandlersHolder) {
        handlers.meetingNotifInteractionHandler = meetingRequest
        handlers.meetingSchedulerMessageHandler = meetingScheduler
        handlers.meetingSpacesMessageHandler = meetingSpaces
    }

    /** A one-to-one meeting request: its details as the meeting_sched link opens them, my agenda where it is scheduled, the requester's profile. */
    private val meetingRequest = object : MessageListAdapter.MeetingNotifInteractionHandler {
        override fun onViewMeetingDetailsButtonClicked(message: MessageListAdapterItem) {
            // A notice without its chat message does nothing, because there is no meeting id to
            // open.
            val msg = message.chatMessage ?: return
            // FORCE_REFRESH is always true, so the details screen gets that flag every time it
            // opens from a notice.
            activity.startActivity(Intent(activity, MeetingRequestDetailsActivity::class.java)
                .putExtra(MeetingRequestDetailsActivity.MEETING_ID, msg.meetingID)
                .putExtra(MeetingRequestDetailsActivity.EVENT_ID, eventID)
                .putExtra(MeetingRequestDetailsActivity.FORCE_REFRESH, true))
        }

        // The tapped message is not read: every tap opens the MINE agenda of this thread's event.
        override fun onViewMeetingAgendaButtonClicked(message: MessageListAdapterItem) =
            activity.startActivity(AgendaActivity.build(activity, eventID, null, FragmentAgenda.ContentType.MINE, null))

        override fun onViewMeetingRecipientProfileClicked(message: MessageListAdapterItem) {
            // A missing message or target pid becomes an empty string, and an empty pid opens
            // nothing.
            val pid = message.chatMessage?.meetingTargetPid ?: ""
            if (pid.isNotEmpty()) activity.startActivity(DetailActivity.build(activity, eventID, pid))
        }
    }

    /** The meeting scheduler's notices, each to the screen its one_to_one_meeting_scheduler link opens. */
    private val meetingScheduler = object : MessageListAdapter.MeetingSchedulerMessageHandler {
        // Uses the message's own scheduler event id when it is set. Null or empty falls back to
        // the thread's, so a message whose meetingSchedulerEventID is "" opens with eventID.
        private fun event(item: MessageListAdapterItem) = item.chatMessage?.meetingSchedulerEventID?.ifEmpty { null } ?: eventID

        override fun onGoToMeetingSchedulerHostListClicked(item: MessageListAdapterItem) =
            activity.startActivity(HostListActivity.build(activity, event(item)))

        // A missing block id is passed as an empty string; the tap is not skipped.
        override fun onGoToMeetingSchedulerMyBlockDetailsClicked(item: MessageListAdapterItem) =
            activity.startActivity(MyMeetingDetailsActivity.build(activity, event(item), item.chatMessage?.meetingSchedulerBlockID ?: ""))

        override fun onGoToMeetingSchedulerMeetingDetailsClicked(item: MessageListAdapterItem) {
            // Without the message no ids are known, so the tap is ignored. The host, block and
            // slot ids are passed exactly as the message holds them.
            val msg = item.chatMessage ?: return
            activity.startActivity(SlotDetailsActivity.build(activity, event(item), msg.meetingSchedulerHostPid, msg.meetingSchedulerBlockID, msg.meetingSchedulerSlotID))
        }

        override fun onGoToMeetingSchedulerMeetingClicked(item: MessageListAdapterItem) {
            // The scheduler location is opened as a URL in a custom tab. An empty or missing
            // location opens nothing.
            val link = item.chatMessage?.meetingSchedulerLocation ?: ""
            if (link.isNotEmpty()) UrlUtil.openUrlUsingCustomTabs(activity, link)
        }

        // A missing host pid is passed as an empty string.
        override fun onGoToMeetingSchedulerHostScheduleClicked(item: MessageListAdapterItem) =
            activity.startActivity(HostScheduleActivity.build(activity, event(item), item.chatMessage?.meetingSchedulerHostPid ?: ""))
    }

    /** Meeting spaces' notices: the feature, a reservation (its details fetched, as its list opens it), the reserver's chat, an invitation accepted. */
    private val meetingSpaces = object : MessageListAdapter.MeetingSpacesMessageHandler {
        // Here the event id comes from the item itself, not from its chat message. An empty value
        // falls back to eventID.
        private fun event(item: MessageListAdapterItem) = item.meetingSpacesMsgEventID.ifEmpty { eventID }

        override fun onGrabASpaceBtnClicked(item: MessageListAdapterItem) =
            activity.startActivity(MeetingSpacesActivity.build(activity, event(item), MeetingSpacesViewModel.Source.Message))

        override fun onViewMeetingBtnClicked(item: MessageListAdapterItem, btn: IxsarenButton?) {
            // The button stays busy until the request answers. opening() clears the busy state on
            // both success and failure, and a null button skips it altogether.
            btn?.setIsUpdating(true)
            MeetingSpacesTask.getReservationDetails(event(item), item.meetingSpacesMsgResID, opening(item, btn))
        }

        override fun onMessageReserverBtnClicked(item: MessageListAdapterItem) {
            // Looks the reserver up in the local attendee store. If found, a chat thread with them
            // opens on their stored thread. If not, their profile opens by pid instead.
            val reserver = AttendeeDAO.getInstance().get(item.meetingSpacesReserverPid)
            activity.startActivity(if (reserver == null) DetailActivity.build(activity, event(item), item.meetingSpacesReserverPid)
                else ActivityChatThread.build(activity, reserver.thread, MsgUtil.parseAttendeeToUser(reserver), event(item)))
        }

        override fun onAcceptInvitationBtnClicked(item: MessageListAdapterItem, btn: IxsarenButton?) {
            // Accepting shares its callback with viewing, so a successful accept opens the
            // reservation carried in the answer.
            btn?.setIsUpdating(true)
            MeetingSpacesTask.acceptMeetingSpacesInvitation(event(item), item.meetingSpacesMsgResID, opening(item, btn))
        }

        /** Opens the reservation that the answer holds. */
        private fun opening(item: MessageListAdapterItem, btn: IxsarenButton?) = object : MeetingSpacesTask.Callback {
            // The busy state is cleared before the next screen starts, so the button is no longer
            // busy when the user comes back.
            override fun onSuccess(response: Map<String, Any>) {
                btn?.setIsUpdating(false)
                val reservation = MeetingSpacesReservation()
                // If the "reservation" key is missing, an empty HashMap is used, so
                // deserialization runs on empty data instead of failing.
                reservation.deserializeResponse(event(item), ParsingUtil.safeGetMap(response, "reservation", HashMap()))
                activity.startActivity(CreateViewReservationActivity.build(activity, event(item), reservation,
                    CreateViewReservationViewModel.ResDetailsSource.Message))
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                btn?.setIsUpdating(false)
                // No screen opens. The server's message and type go to the app-wide backend
                // failure broadcast.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        }
    }
}
