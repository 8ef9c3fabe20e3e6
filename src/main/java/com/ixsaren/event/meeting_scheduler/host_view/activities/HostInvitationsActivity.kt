/*
 * Shows a host's pending meeting invitations, accepts all of them at once from a toolbar action,
 * then opens the screen named by the NextTarget it was given. The target travels in the intent as
 * its enum name and, with the event id and an optional block id, goes to HostInvitationsViewModel.
 * Each new list refreshes the options menu, so Accept appears only while invitations exist. A
 * GetAttendeeListTask broadcast for the same event makes the view model update its data. The
 * accepting flag limits accepting to one request at a time and keeps the progress bar up while it
 * runs.
 */
package com.ixsaren.event.meeting_scheduler.host_view.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityBasicListWithProgressBarBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity
import com.ixsaren.event.meeting_scheduler.host_view.lists.HostInvitationsAdapter
import com.ixsaren.event.meeting_scheduler.host_view.lists.HostInvitationsAdapterItem
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModel
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModelFactory
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.util.UrlUtil

/** Meeting scheduler: the host's pending invitations to meeting blocks; accepting them leads on to [NextTarget]. */
class HostInvitationsActivity : BoostActivity(), HostInvitationsAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val BLOCK_ID = "block_id"
        private const val NEXT_TARGET = "next_target"
        /**
         * Item id of the Accept action that is added to the options menu.
         */
        private const val MENU_ACCEPT = 1

        /**
         * The target is stored as its enum name and read back with valueOf in onCreate.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, nextTarget: HostInvitationsViewModel.NextTarget): Intent =
            Intent(context, HostInvitationsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(NEXT_TARGET, nextTarget.name)

        /** After accepting, goes on to add a virtual location to [blockID]. */
        @JvmStatic
        fun build(context: Context, eventID: String, blockID: String): Intent =
            build(context, eventID, HostInvitationsViewModel.NextTarget.AddLocation).putExtra(BLOCK_ID, blockID)
    }

    private lateinit var binding: ActivityBasicListWithProgressBarBinding
    private lateinit var viewModel: HostInvitationsViewModel
    private lateinit var adapter: HostInvitationsAdapter
    private val items = ArrayList<HostInvitationsAdapterItem>()
    private var accepting = false

    private val attendeesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other events are ignored; only a batch for this event updates the
            // view model.
            if (intent.getStringExtra(GetAttendeeListTask.EVENT_ID) == viewModel.eventID) viewModel.updateDataAfterAttendeeBatchFetched()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasicListWithProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra defaults to Close. valueOf throws IllegalArgumentException for a name
        // that matches no constant.
        val target = HostInvitationsViewModel.NextTarget.valueOf(intent.getStringExtra(NEXT_TARGET) ?: HostInvitationsViewModel.NextTarget.Close.name)
        viewModel = ViewModelProvider(this, HostInvitationsViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(BLOCK_ID) ?: "", target)).get(HostInvitationsViewModel::class.java)
        adapter = HostInvitationsAdapter(this, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Pull-to-refresh is turned off for this list.
        binding.swipeRefresh.isEnabled = false
        // invalidateOptionsMenu makes onCreateOptionsMenu run again against the current
        // invitations.
        viewModel.adapterItems.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged(); invalidateOptionsMenu() }
        // OR-ing with accepting keeps the bar visible when a sync ends while an accept is still
        // running.
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it || accepting) View.VISIBLE else View.GONE }
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        // Registered here and removed in onDestroy, so broadcasts are received for the whole life
        // of the activity, even while it is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(attendeesReceiver, IntentFilter(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT))
        viewModel.initialize()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(attendeesReceiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no invitations the menu gets no Accept item at all.
        if (viewModel.invitations.isNotEmpty())
            menu.add(Menu.NONE, MENU_ACCEPT, Menu.NONE, R.string.generic_accept).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, such as home, is left to the default handling.
        if (item.itemId != MENU_ACCEPT) return super.onOptionsItemSelected(item)
        acceptInvitations()
        return true
    }

    private fun acceptInvitations() {
        // A second tap while a request is running is ignored.
        if (accepting) return
        accepting = true
        binding.progressBar.visibility = View.VISIBLE
        MeetingSchedulerHostTask.acceptMyInvitations(viewModel.eventID, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                accepting = false
                binding.progressBar.visibility = View.GONE
                goToNextTarget()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                accepting = false
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    private fun goToNextTarget() {
        val eventID = viewModel.eventID
        when (viewModel.nextTarget) {
            // MyMeetings and Promote both open the host's list of meeting blocks.
            HostInvitationsViewModel.NextTarget.MyMeetings, HostInvitationsViewModel.NextTarget.Promote ->
                startActivity(MyMeetingBlocksActivity.build(this, eventID))
            HostInvitationsViewModel.NextTarget.HostList -> startActivity(HostListActivity.build(this, eventID))
            // With no block id nothing is opened. Otherwise the block details screen is started
            // first and the location screen second, so the location screen is on top and going
            // back from it lands on the block details.
            HostInvitationsViewModel.NextTarget.AddLocation -> if (viewModel.blockID.isNotEmpty()) {
                startActivity(MyMeetingDetailsActivity.build(this, eventID, viewModel.blockID))
                startActivity(AddVirtualLocationActivity.build(this, eventID, viewModel.blockID))
            }
            // Close opens nothing; finish below returns the user to the screen that opened this
            // one.
            HostInvitationsViewModel.NextTarget.Close -> {}
        }
        // This screen closes after every target, so back never returns to the invitations that
        // were just accepted.
        finish()
    }

    /**
     * The location link of the tapped invitation opens in custom tabs.
     */
    override fun onLocationClicked(item: HostInvitationsAdapterItem) = UrlUtil.openUrlUsingCustomTabs(this, item.location)
}
