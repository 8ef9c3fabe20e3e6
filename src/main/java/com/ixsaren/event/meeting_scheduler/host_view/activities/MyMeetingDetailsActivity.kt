/*
 * Shows one hosted meeting block in a pull-to-refresh list: its slots with attendees, the host's
 * pitch, the about text and the meeting location. The view model is built from the event and block
 * IDs in the intent. Its LiveData is mirrored into the adapter list, the progress bar, the
 * join-button row and several one-shot flags. Row actions come back through the InteractionHandler
 * callbacks. They open the profile, pitch, location, cancel-meeting or invitations screens, or ask
 * the view model to mark a slot busy or available. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, updates the data when an attendee batch for this event
 * arrives. onRestart reloads data that may have changed while the activity was stopped.
 */
package com.ixsaren.event.meeting_scheduler.host_view.activities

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
import com.ixsaren.event.databinding.ActivityMyMeetingDetailsBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.CancelMeetingActivity
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingDetailsAdapter
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingDetailsAdapterItem
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModel
import com.ixsaren.event.meeting_scheduler.host_view.view_models.MyMeetingDetailsViewModel
import com.ixsaren.event.meeting_scheduler.host_view.view_models.MyMeetingDetailsViewModelFactory
import com.ixsaren.fragment.SeeMoreBottomSheet
import com.ixsaren.util.UrlUtil

/** Meeting scheduler: a host's meeting block with its slots, pitch and location. */
class MyMeetingDetailsActivity : BoostActivity(), MyMeetingDetailsAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val BLOCK_ID = "block_id"

        @JvmStatic
        fun build(context: Context, eventID: String, blockID: String): Intent =
            Intent(context, MyMeetingDetailsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(BLOCK_ID, blockID)
    }

    private lateinit var binding: ActivityMyMeetingDetailsBinding
    private lateinit var viewModel: MyMeetingDetailsViewModel
    private lateinit var adapter: MyMeetingDetailsAdapter
    private val items = ArrayList<MyMeetingDetailsAdapterItem>()
    /**
     * Held outside the view model so the receiver and the click handlers can read it. It is
     * assigned in onCreate before the receiver is registered.
     */
    private var eventID = ""

    private val attendeesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Attendee-list results for other events are ignored; only a broadcast whose event ID
            // matches this screen triggers an update.
            if (intent.getStringExtra(GetAttendeeListTask.EVENT_ID) == eventID) viewModel.updateDataAfterAttendeeBatchFetched()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMeetingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // A missing block ID becomes an empty string. The factory receives the two IDs, a true
        // flag and the resources.
        viewModel = ViewModelProvider(this, MyMeetingDetailsViewModelFactory(eventID, intent.getStringExtra(BLOCK_ID) ?: "",
            true, resources)).get(MyMeetingDetailsViewModel::class.java)
        // The adapter reads the same items list that the observer below refills in place.
        adapter = MyMeetingDetailsAdapter(this, items, this, eventID)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.syncWithServer() }
        viewModel.getAdapterItems().observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        viewModel.isSyncing().observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // This only clears the swipe spinner once syncing ends; the progress bar covers syncs
            // that were not started by a pull.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        // Error payloads are maps keyed errorMsg and errorType. A missing key is passed on as
        // null.
        viewModel.getErrorMessages().observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        viewModel.getShouldShowInvitations().observe(this) {
            // False is ignored. The flag is reset before navigating, so a recreated activity does
            // not get true again and open invitations a second time.
            if (!it) return@observe
            viewModel.resetShouldShowInvitations()
            onViewInvitationsClicked()
        }
        // Each toast flag is reset as soon as it reads true, which returns it to false for the
        // next request.
        viewModel.getShowMarkedSlotBusyToast().observe(this) { if (it) viewModel.resetShowMarkedSlotBusyToast() }
        viewModel.getShowMarkedSlotAvailableToast().observe(this) { if (it) viewModel.resetShowMarkedSlotAvailableToast() }
        // The whole button row follows the view model's boolean: shown when it is true, gone when
        // it is false.
        viewModel.getShouldShowJoinMeetingBtn().observe(this) { binding.llButtons.visibility = if (it) View.VISIBLE else View.GONE }
        // hostBlockInfo.location is read when the button is tapped, so the value the view model
        // holds at that moment is the one opened.
        binding.btnJoin.setOnClickListener { UrlUtil.openUrlUsingCustomTabs(this, viewModel.hostBlockInfo.location) }
        // Registered only after eventID and viewModel are set, because onReceive uses both. It is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(attendeesReceiver, IntentFilter(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT))
        viewModel.initialize()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs when the activity comes back after being stopped, for example when a screen opened
        // from here closes.
        viewModel.loadDataThatCouldHaveChanged()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no attendee broadcast reaches the activity while
        // it is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(attendeesReceiver)
        super.onDestroy()
    }

    override fun onAttendeeClicked(pid: String) = HostListActivity.openProfile(this, eventID, pid)

    /**
     * Only the event ID is passed; the tapped item is not used.
     */
    override fun onEditOrAddPitchClicked(item: MyMeetingDetailsAdapterItem) = startActivity(AddPitchActivity.build(this, eventID))

    override fun onSeeMorePitchClicked(pitch: String) =
        SeeMoreBottomSheet.build(getString(R.string.meetingScheduler_pitch), pitch).show(supportFragmentManager, SeeMoreBottomSheet.TAG)

    override fun onSeeMoreAboutClicked(about: String) =
        SeeMoreBottomSheet.build(getString(R.string.meetingScheduler_aboutThisMeeting), about).show(supportFragmentManager, SeeMoreBottomSheet.TAG)

    override fun onAddVirtualLocationClicked(item: MyMeetingDetailsAdapterItem) =
        startActivity(AddVirtualLocationActivity.build(this, eventID, viewModel.blockID))

    /**
     * The item's own location is used first. An empty one falls back to the block-level location
     * in the view model.
     */
    override fun onMeetingLocationClicked(item: MyMeetingDetailsAdapterItem) =
        UrlUtil.openUrlUsingCustomTabs(this, item.hostBlockInfo.location.ifEmpty { viewModel.hostBlockInfo.location })

    /** A booked slot is cancelled on the cancel-meeting screen; an open slot nobody booked is marked busy. */
    override fun onOpenOptionsMenuClicked(item: MyMeetingDetailsAdapterItem) {
        // Past slots get no action. A slot with no attendee that is not open is also left alone.
        if (item.slot.isInPast()) return
        if (item.slot.attendee.isNotEmpty()) startActivity(CancelMeetingActivity.build(this, eventID, true, viewModel.blockID, viewModel.myPid, item.slot))
        else if (item.slot.open) viewModel.markSlotAsBusy(item.slot.id, false)
    }

    override fun onViewInvitationsClicked() =
        startActivity(HostInvitationsActivity.build(this, eventID, HostInvitationsViewModel.NextTarget.Close))

    /**
     * The same false second argument is passed here as in markSlotAsBusy above.
     */
    override fun onMarkAsAvailableClicked(item: MyMeetingDetailsAdapterItem) = viewModel.markSlotAsAvailable(item.slot.id, false)
}
