/*
 * Shows one host's meeting blocks and slots, and starts a booking when the attendee taps an open,
 * future slot. Before it launches BookAMeetingActivity, onTimeSlotClicked sets the view model's
 * amAlreadyBookingMeeting flag and remembers the tapped item in bookingItem. bookLauncher clears
 * the flag on any result. On RESULT_OK with data, it reloads local data and shows a confirmation
 * sheet built from the returned names and the remembered slot's times. A slot that overlaps
 * another of the attendee's meetings opens a conflict sheet instead of a booking.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityBasicListWithProgressBarBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.fragments.BookingConfirmedBottomSheet
import com.ixsaren.event.meeting_scheduler.attendee_view.fragments.MeetingConflictBottomSheet
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostScheduleAdapter
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostScheduleAdapterItem
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.HostScheduleViewModel
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.HostScheduleViewModelFactory
import com.ixsaren.fragment.SeeMoreBottomSheet

/** Meeting scheduler: one host's meeting blocks and the time slots an attendee can pick. */
class HostScheduleActivity : BoostActivity(), HostScheduleAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val HOST_ID = "host_id"

        @JvmStatic
        fun build(context: Context, eventID: String, hostID: String): Intent =
            Intent(context, HostScheduleActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(HOST_ID, hostID)
    }

    private lateinit var binding: ActivityBasicListWithProgressBarBinding
    private lateinit var viewModel: HostScheduleViewModel
    private lateinit var adapter: HostScheduleAdapter
    private val items = ArrayList<HostScheduleAdapterItem>()
    /**
     * Set just before a booking is launched, and read by bookLauncher to know which slot the
     * result belongs to.
     */
    private var bookingItem: HostScheduleAdapterItem? = null

    /**
     * The launcher is registered as a field so it exists before the activity starts, as
     * registerForActivityResult requires. Its first step clears the booking flag on every result,
     * including a back press, so a later tap can book again.
     */
    private val bookLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.amAlreadyBookingMeeting = false
        // Without a remembered item there is no slot to confirm, so nothing more is done.
        val item = bookingItem ?: return@registerForActivityResult
        val data = result.data
        // A cancelled or failed booking, or one with no result data, leaves the list and screen as
        // they are.
        if (result.resultCode != RESULT_OK || data == null) return@registerForActivityResult
        // The list is reloaded so the slot just booked shows its new state.
        viewModel.loadLocalData()
        // The host name, block name, date and time come from BookAMeetingActivity's result extras,
        // with missing ones as empty strings. The ids and start and end times come from the
        // remembered item.
        BookingConfirmedBottomSheet.build(viewModel.eventID, viewModel.hostID, blockIDOf(item), item.slot.id,
            data.getStringExtra(BookAMeetingActivity.BOOKED_HOST_NAME) ?: "", data.getStringExtra(BookAMeetingActivity.BOOKED_BLOCK_NAME) ?: "",
            data.getStringExtra(BookAMeetingActivity.BOOKED_DATE) ?: "", data.getStringExtra(BookAMeetingActivity.BOOKED_TIME) ?: "",
            item.slot.startTs, item.slot.endTs).show(supportFragmentManager, "booking_confirmed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasicListWithProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val hostID = intent.getStringExtra(HOST_ID) ?: ""
        viewModel = ViewModelProvider(this, HostScheduleViewModelFactory(eventID, hostID)).get(HostScheduleViewModel::class.java)
        adapter = HostScheduleAdapter(this, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.syncWithServer() }
        // The list is cleared and refilled in place because the adapter holds the same instance.
        viewModel.adapterItems.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        viewModel.syncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // Only the end of a sync touches the swipe spinner; the user's pull is what starts it.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        viewModel.initialize()
    }

    override fun onViewProfileClicked(item: HostScheduleAdapterItem) =
        HostListActivity.openProfile(this, viewModel.eventID, item.host.pid.ifEmpty { viewModel.hostID })

    override fun onSeeMoreClicked(item: HostScheduleAdapterItem) =
        SeeMoreBottomSheet.build(item.block.title, item.block.desc).show(supportFragmentManager, SeeMoreBottomSheet.TAG)

    override fun onTimeSlotClicked(item: HostScheduleAdapterItem) {
        // Closed slots and slots already in the past ignore taps.
        if (!item.slot.open || item.slot.isInPast()) return
        if (!item.isOverlapping) {
            // The flag stops a quick second tap from launching a second booking screen before the
            // first returns.
            if (viewModel.amAlreadyBookingMeeting) return
            viewModel.amAlreadyBookingMeeting = true
            bookingItem = item
            bookLauncher.launch(BookAMeetingActivity.build(this, viewModel.eventID, viewModel.hostID, blockIDOf(item), item.slot))
            return
        }
        // For an overlap, the attendee's other meeting is found by the same start time and
        // described in the conflict sheet.
        val otherMeeting = viewModel.getOtherMeetingMapFromStartTs(item.slot.startTs)
        // The view model's copy of the block supplies the name, and the item's own block title is
        // used when that lookup returns null.
        val blockName = viewModel.getBlockFromID(blockIDOf(item))?.title ?: item.block.title
        MeetingConflictBottomSheet.build(viewModel.eventID, viewModel.getOtherMeetingHostIDFromStartTs(item.slot.startTs),
            otherMeeting, blockName).show(supportFragmentManager, "meeting_conflict")
    }

    /**
     * The slot's own block id is used when it has one; otherwise the host-block info's id is used.
     * For example, a slot with no block id in host-block info "b1" gives "b1".
     */
    private fun blockIDOf(item: HostScheduleAdapterItem) = item.slot.blockID.ifEmpty { item.hostBlockInfo.blockID }
}
