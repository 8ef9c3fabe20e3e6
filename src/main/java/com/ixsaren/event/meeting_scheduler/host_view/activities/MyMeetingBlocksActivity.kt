/*
 * Lists the meeting blocks the user hosts in a pull-to-refresh list, with a progress bar shown
 * while syncing. onCreate builds MyMeetingBlocksViewModel from the intent extras and copies each
 * adapterItems emission into a list that the adapter reads. Row taps come back through the
 * InteractionHandler callbacks and open block details, promotional images or host invitations. The
 * view model can also ask for the invitations screen through shouldShowInvitations, a flag the
 * activity clears before opening that screen. Every observer is attached before initialize() is
 * called.
 */
package com.ixsaren.event.meeting_scheduler.host_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.activities.EventPromotionalImagesActivity
import com.ixsaren.event.databinding.ActivityBasicListWithProgressBarBinding
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingBlocksAdapter
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingBlocksAdapterItem
import com.ixsaren.event.meeting_scheduler.host_view.view_models.HostInvitationsViewModel
import com.ixsaren.event.meeting_scheduler.host_view.view_models.MyMeetingBlocksViewModel
import com.ixsaren.event.meeting_scheduler.host_view.view_models.MyMeetingBlocksViewModelFactory

/** Meeting scheduler: the meeting blocks the user hosts. */
class MyMeetingBlocksActivity : BoostActivity(), MyMeetingBlocksAdapter.InteractionHandler {

    /**
     * Extra keys written by build() and read in onCreate; the event ID and the prompt flag only
     * arrive if both sides use the same keys.
     */
    companion object {
        private const val EVENT_ID = "event_id"
        private const val CAN_PROMPT_INVITATIONS = "can_prompt_invitations"

        /**
         * Always puts true for the invitations-prompt flag.
         */
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, MyMeetingBlocksActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(CAN_PROMPT_INVITATIONS, true)
    }

    private lateinit var binding: ActivityBasicListWithProgressBarBinding
    private lateinit var viewModel: MyMeetingBlocksViewModel
    private lateinit var adapter: MyMeetingBlocksAdapter
    /**
     * Handed to the adapter by reference, so observers refill it in place rather than replacing
     * it, and the adapter keeps seeing the same list.
     */
    private val items = ArrayList<MyMeetingBlocksAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasicListWithProgressBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing event ID becomes an empty string, and a missing flag defaults to true.
        // ViewModelProvider returns the existing view model across configuration changes, so the
        // factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, MyMeetingBlocksViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getBooleanExtra(CAN_PROMPT_INVITATIONS, true))).get(MyMeetingBlocksViewModel::class.java)
        adapter = MyMeetingBlocksAdapter(this, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // A pull starts a server sync. The swipe spinner is stopped by the isSyncing observer
        // below, not here.
        binding.swipeRefresh.setOnRefreshListener { viewModel.syncWithServer() }
        // Each emission replaces the whole list and redraws every row.
        viewModel.adapterItems.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // This only clears the swipe spinner when syncing ends. A sync that starts does not
            // turn the spinner on; the progress bar shows it instead.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        // Error payloads are maps read by the keys errorMsg and errorType. A missing key is passed
        // on as null.
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        viewModel.shouldShowInvitations.observe(this) {
            // False is ignored. The flag is reset before navigating, so a recreated activity does
            // not receive true again and reopen the invitations screen.
            if (!it) return@observe
            viewModel.resetShouldShowInvitations()
            onViewInvitationsClicked()
        }
        viewModel.initialize()
    }

    /**
     * Opens the details of the tapped block, using the view model's event ID and the block's own
     * ID.
     */
    override fun onBlockClicked(item: MyMeetingBlocksAdapterItem) =
        startActivity(MyMeetingDetailsActivity.build(this, viewModel.eventID, item.meetingBlock.blockID))

    override fun onPromoteClicked(item: MyMeetingBlocksAdapterItem) =
        startActivity(EventPromotionalImagesActivity.build(this, viewModel.eventID))

    override fun onViewInvitationsClicked() =
        startActivity(HostInvitationsActivity.build(this, viewModel.eventID, HostInvitationsViewModel.NextTarget.Close))
}
