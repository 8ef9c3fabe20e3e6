/*
 * Lets a reservation's participants be reviewed and, for a draft or a made reservation, added to
 * from the event's attendee list. The intent's event ID, serialized reservation, current invitees
 * and status type go into InviteAttendeesViewModel. Its LiveData then drives the list, the invited
 * count, the Done label, the spinner and the capacity toast. A GetAttendeeListTask local broadcast
 * for the same event makes the view model reload its local data. Done returns the new additions
 * straight away, except for a RESERVED reservation with additions: those are first sent through
 * MeetingSpacesTask and returned only if that succeeds.
 */
package com.ixsaren.event.meeting_spaces.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityMeetingSpacesInviteAttendeesBinding
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity.ReservationStatusType
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesInviteAttendeesAdapter
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesInviteAttendeesAdapterItem
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.event.meeting_spaces.util.MeetingSpacesCountdownTimerUtil
import com.ixsaren.event.meeting_spaces.view_models.InviteAttendeesViewModel
import com.ixsaren.event.meeting_spaces.view_models.InviteAttendeesViewModelFactory
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * A reservation's participants; Select people lists the event's attendees to add (or take back), up to the space's
 * capacity. Done hands the people added back to the reservation page as "result_attendees" (for a reservation already
 * made, once the stand-in's invite call has stored them).
 */
class InviteAttendeesActivity : BoostActivity(), MeetingSpacesInviteAttendeesAdapter.InteractionHandler,
    MeetingSpacesCountdownTimerUtil.TimerListener {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val RESERVATION = "reservation"
        private const val ATTENDEES = "attendees"
        private const val TYPE = "type"
        const val RESULT_ATTENDEES = "result_attendees"

        /**
         * The reservation and the attendee list travel as serialized strings, and the type travels
         * as its toString. onCreate reverses these with deserializeFromString,
         * deserializeInvitedAttendeesList and ReservationStatusType.fromString.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, reservation: MeetingSpacesReservation,
                  attendees: List<MeetingSpacesInvitedAttendee>, type: ReservationStatusType): Intent =
            Intent(context, InviteAttendeesActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(RESERVATION, reservation.serializeToString())
                .putExtra(ATTENDEES, MeetingSpacesInvitedAttendee.serializeListToString(attendees)).putExtra(TYPE, type.toString())
    }

    private lateinit var binding: ActivityMeetingSpacesInviteAttendeesBinding
    private lateinit var viewModel: InviteAttendeesViewModel
    /**
     * The adapter holds this same list by reference, so the adapterItemsList observer replaces its
     * contents in place instead of assigning a new list.
     */
    private val items = ArrayList<MeetingSpacesInviteAttendeesAdapterItem>()
    private val attendeesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only results for this activity's event stop the spinner and reload the list from
            // local storage; broadcasts for other events are ignored.
            if (intent.getStringExtra(GetAttendeeListTask.EVENT_ID) != viewModel.eventID) return
            viewModel.setIsSyncing(false)
            viewModel.loadLocalData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeetingSpacesInviteAttendeesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_participants))
        val reservation = MeetingSpacesReservation()
        reservation.deserializeFromString(intent.getStringExtra(RESERVATION) ?: "")
        // A missing or unrecognized type falls back to RESERVED, which still allows adding.
        val type = ReservationStatusType.fromString(intent.getStringExtra(TYPE)) ?: ReservationStatusType.RESERVED
        // registered before the view model, whose start asks for the attendee list
        LocalBroadcastManager.getInstance(this).registerReceiver(attendeesReceiver, IntentFilter(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT))
        // The factory's arguments are used only when no view model exists yet; after recreation
        // the retained one keeps its own state.
        viewModel = ViewModelProvider(this, InviteAttendeesViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            MeetingSpacesInvitedAttendee.deserializeInvitedAttendeesList(intent.getStringExtra(ATTENDEES) ?: "[]"),
            reservation, type))[InviteAttendeesViewModel::class.java]

        val adapter = MeetingSpacesInviteAttendeesAdapter(this, viewModel.eventID, this, items)
        binding.rvAttendees.layoutManager = LinearLayoutManager(this)
        binding.rvAttendees.adapter = adapter
        viewModel.adapterItemsList.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // The invited count and viewModel.maxCap are both passed as format arguments, so the label
        // reads as a count against the capacity.
        viewModel.numInvited.observe(this) {
            binding.tvNumAddedAttendees.text = getString(R.string.meetingSpaces_inviteAttendees_count, it.toString(), viewModel.maxCap)
        }
        // With, say, 2 newly invited, the button shows the count-bearing done string; with 0 it
        // shows the plain generic Done.
        viewModel.numNewlyInvited.observe(this) {
            binding.btnDone.setLabel(if (it > 0) getString(R.string.meetingSpaces_inviteAttendees_done, it.toString()) else getString(R.string.generic_done))
        }
        // Only a true emission shows the toast; false does nothing.
        viewModel.showMaxCapError.observe(this) {
            if (it) ToastUtil.showShortToast(this, getString(R.string.meetingSpaces_reservationCap, viewModel.maxCap))
        }

        // only the reserver adds people: to a draft, or to a reservation made
        val canAdd = type == ReservationStatusType.DRAFTED || type == ReservationStatusType.RESERVED
        // For every other status the subheading is blanked and search is hidden, so the screen
        // only shows the participants.
        binding.tvSubHeading.text = if (canAdd) getString(R.string.meetingSpaces_createReservation_addAttendeeInfo) else ""
        binding.btnSearch.visibility = if (canAdd) View.VISIBLE else View.GONE
        // Search turns on searching mode and rebuilds the items from all attendees together with
        // this visit's additions, so those can be shown as added.
        binding.btnSearch.setOnClickListener {
            viewModel.setIsSearching(true)
            viewModel.buildAdapterItems(viewModel.allAttendees, viewModel.newlyAddedAttendees)
        }
        binding.btnDone.setOnClickListener { done() }
        // Only a draft shows the countdown, and it attaches to a timer that is already running
        // rather than starting one; every other status hides the timer view.
        if (type == ReservationStatusType.DRAFTED) MeetingSpacesCountdownTimerUtil.registerListenerWithExistingTimer(this)
        else binding.msCountdownTimer.root.visibility = View.GONE
    }

    /**
     * Drafts, other non-RESERVED statuses, and visits with no additions hand back at once. On
     * failure the button leaves its updating state and the error is broadcast, while the screen
     * stays open so Done can be tried again.
     */
    private fun done() {
        val added = viewModel.newlyAddedAttendees
        if (viewModel.type != ReservationStatusType.RESERVED || added.isEmpty()) return handBack(added)
        // The button stays in its updating state until the invite call answers.
        binding.btnDone.setIsUpdating(true)
        MeetingSpacesTask.inviteAttendeesToExistingReservation(viewModel.eventID, viewModel.reservation.reservationID,
            viewModel.newlyAddedAttendeePids, object : MeetingSpacesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) = handBack(added)

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.btnDone.setIsUpdating(false)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    /**
     * Only the attendees added during this visit are returned, not the full participant list,
     * serialized under RESULT_ATTENDEES.
     */
    private fun handBack(added: List<MeetingSpacesInvitedAttendee>) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_ATTENDEES, MeetingSpacesInvitedAttendee.serializeListToString(added)))
        finish()
    }

    // an add or a removal shows the participants again
    override fun onAddClicked(attendee: MeetingSpacesInvitedAttendee) {
        viewModel.setIsSearching(false)
        viewModel.addAttendee(attendee)
    }

    override fun onRemoveClicked(attendee: MeetingSpacesInvitedAttendee) {
        viewModel.setIsSearching(false)
        viewModel.removeAttendee(attendee)
    }

    /**
     * Each tick redraws the embedded countdown's text, background and icon for the time left.
     */
    override fun onTimerUpdate(timeLeft: Long) = MeetingSpacesCountdownTimerUtil.updateCountdownUI(this,
        binding.msCountdownTimer.timerText, binding.msCountdownTimer.timerBackground, binding.msCountdownTimer.timerIcon, timeLeft)

    /**
     * Expiry is drawn as a tick with zero time left.
     */
    override fun onTimerExpired() = onTimerUpdate(0L)

    /**
     * Both the timer listener and the broadcast receiver registered in onCreate are removed here.
     * The timer unregister call runs for every status, even when no draft registered a listener.
     */
    override fun onDestroy() {
        MeetingSpacesCountdownTimerUtil.unregisterListener(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(attendeesReceiver)
        super.onDestroy()
    }
}
