/*
 * Lists the hosts an attendee can book and sends each tap on a row or banner to the screen that
 * views, books, details or joins a meeting. HostListViewModel owns the data. Its adapterItems are
 * copied into the items list the adapter shares, isSyncing drives both spinners, and two flows are
 * collected in lifecycleScope while the activity exists. onResume reloads local data and starts
 * the meeting-starting banner refresher, and onPause stops it again. The companion's openProfile
 * is also used by HostScheduleActivity and SlotDetailsActivity.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.event.databinding.ActivityBasicListWithProgressBarBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.fragments.MeetingSchedulerHowItWorksBottomSheet
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostListAdapter
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostListAdapterItem
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.HostListViewModel
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.HostListViewModelFactory
import com.ixsaren.event.meeting_scheduler.host_view.activities.HostInvitationsActivity
import com.ixsaren.event.meeting_scheduler.host_view.activities.MyMeetingBlocksActivity
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModel
import com.ixsaren.util.UrlUtil
import kotlinx.coroutines.launch

/** Meeting scheduler: the list of hosts an attendee can book a meeting with. */
class HostListActivity : BoostActivity(), HostListAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, HostListActivity::class.java).putExtra(EVENT_ID, eventID)

        /** Opens the attendee profile of [pid]. */
        internal fun openProfile(activity: BoostActivity, eventID: String, pid: String) {
            // With no pid there is no profile to show, so nothing is started.
            if (pid.isEmpty()) return
            // Only the id and event id are set. DetailActivity receives this bare attendee
            // serialized under its extra key.
            val attendee = Attendee()
            attendee.setID(pid)
            attendee.setEventID(eventID)
            activity.startActivity(Intent(activity, DetailActivity::class.java)
                .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize()))
        }
    }

    private lateinit var binding: ActivityBasicListWithProgressBarBinding
    private lateinit var viewModel: HostListViewModel
    private lateinit var adapter: HostListAdapter
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private val items = ArrayList<HostListAdapterItem>()
    /**
     * Kept so the click handlers can pass the event on to the screens they open.
     */
    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasicListWithProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, HostListViewModelFactory(eventID)).get(HostListViewModel::class.java)
        adapter = HostListAdapter(this, items, this, eventID)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Pull-to-refresh asks for a server sync, and the isSyncing observer clears the spinner
        // when it ends.
        binding.swipeRefresh.setOnRefreshListener { viewModel.syncWithServer() }
        // Clearing and refilling keeps the adapter's list reference valid, and
        // notifyDataSetChanged redraws every row.
        viewModel.adapterItems.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // This observer only turns the swipe spinner off; the user's pull is what turns it on.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        viewModel.shouldShowHowItWorksBottomSheet.observe(this) {
            // LiveData redelivers its last value after the activity is recreated, and the fragment
            // manager restores a sheet that was showing. The tag lookup keeps a second sheet from
            // stacking on top.
            if (it && supportFragmentManager.findFragmentByTag(MeetingSchedulerHowItWorksBottomSheet.TAG) == null)
                MeetingSchedulerHowItWorksBottomSheet().show(supportFragmentManager, MeetingSchedulerHowItWorksBottomSheet.TAG)
        }
        viewModel.shouldShowInvitations.observe(this) {
            if (!it) return@observe
            // The flag is reset before navigating, so a value redelivered later, for example after
            // rotation, does not open the invitations again.
            viewModel.resetShouldShowInvitations()
            onViewInvitationsClicked()
        }
        // Each collector runs until lifecycleScope is cancelled when the activity is destroyed.
        // They run in separate coroutines so neither blocks the other.
        lifecycleScope.launch { viewModel.collectHostWithBlocksFlow() }
        lifecycleScope.launch { viewModel.collectHostBlockInfoFlowForHostBanner() }
        viewModel.initialize()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadLocalData()   // a booking or cancel made on the screens it opened has saved my meetings
        // The banner refresher runs only while the screen is visible; onPause stops it.
        viewModel.startRefreshMeetingStartingBannerHandler()
    }

    override fun onPause() {
        viewModel.stopRefreshMeetingStartingSoonBannerHandler()
        super.onPause()
    }

    override fun onViewProfileClicked(item: HostListAdapterItem) = openProfile(this, eventID, item.hostWithBlocks.host.pid)

    /**
     * With the Close target the invitations screen simply finishes after accepting, which returns
     * the user here.
     */
    override fun onViewInvitationsClicked() =
        startActivity(HostInvitationsActivity.build(this, eventID, HostInvitationsViewModel.NextTarget.Close))

    override fun onViewHostScheduleClicked(item: HostListAdapterItem) =
        startActivity(HostScheduleActivity.build(this, eventID, item.hostWithBlocks.host.pid))

    override fun onViewMyMeetingsClicked(item: HostListAdapterItem) = startActivity(MyMeetingBlocksActivity.build(this, eventID))

    /**
     * The row carries both the block id and the slot id of the booked meeting, so the details
     * screen can find that exact slot.
     */
    override fun onViewDetailsClicked(item: HostListAdapterItem) =
        startActivity(SlotDetailsActivity.build(this, eventID, item.hostWithBlocks.host.pid, item.meetingBlockID, item.meetingSlotID))

    /**
     * Grab a spot switches the list filter to all hosts instead of opening another screen.
     */
    override fun onGrabASpotClicked() = viewModel.setFilter(HostListViewModel.Filter.AllHosts)

    override fun onJoinMeetingClicked(item: HostListAdapterItem) {
        val link = item.upcomingMeetingBannerData.meetingLink
        // An empty meeting link is ignored, so no blank URL is passed to custom tabs.
        if (link.isNotEmpty()) UrlUtil.openUrlUsingCustomTabs(this, link)
    }
}
