/*
 * Shows one event's attendee interests as a list whose items live in InterestsListViewModel, while
 * the activity only binds the view model to the screen. The view model's adapterItemsList drives
 * adapter refreshes, and isSyncing drives the progress bar and the swipe-refresh spinner. A pull
 * to refresh asks the view model to sync. A local receiver listens for GetAttendeeListTask results
 * for this event and reloads the items when one succeeds. Coming back from the interests form also
 * reloads, and tapping an interest opens the attendee list for that interest.
 */
package com.ixsaren.attendees.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.lists.InterestsListAdapter
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.attendees.view_models.InterestsListViewModel
import com.ixsaren.attendees.view_models.InterestsListViewModelFactory
import com.ixsaren.event.databinding.ActivityInterestsListBinding
import com.ixsaren.me_tab.activities.InterestsFormActivity
import com.ixsaren.me_tab.view_models.InterestsFormViewModel

/** The interests of the event's attendees; an interest opens the attendees sharing it. */
class InterestsListActivity : BoostActivity(), InterestsListAdapter.InteractionHandler {

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_SOURCE = "source"

        /**
         * The source travels by its enum name, so onCreate can rebuild it with valueOf.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, source: InterestsListViewModel.Source): Intent =
            Intent(context, InterestsListActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_SOURCE, source.name)
    }

    private lateinit var binding: ActivityInterestsListBinding
    private lateinit var viewModel: InterestsListViewModel
    private lateinit var adapter: InterestsListAdapter
    private var eventID = ""

    /**
     * Broadcasts for other events are ignored. The syncing state is cleared only once no task is
     * still running for this event, so with two overlapping syncs the indicator stays until the
     * second ends. Items are reloaded only when the broadcast reports success.
     */
    private val attendeesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra(GetAttendeeListTask.EVENT_ID) != eventID) return
            if (!GetAttendeeListTask.isExecutingForEvent(eventID)) viewModel.setIsSyncing(false)
            if (intent.getBooleanExtra(GetAttendeeListTask.SUCCESS, false)) viewModel.reloadDataAndAdapterItems()
        }
    }

    /**
     * The items are reloaded whatever result code the form returns, because the form may have
     * changed the user's interests.
     */
    private val editInterests = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.reloadDataAndAdapterItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterestsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        // A missing extra falls back to ATTENDEE_RECOMMENDATION, while a name that matches no
        // constant makes valueOf throw.
        val source = InterestsListViewModel.Source.valueOf(
            intent.getStringExtra(EXTRA_SOURCE) ?: InterestsListViewModel.Source.ATTENDEE_RECOMMENDATION.name)
        LocalBroadcastManager.getInstance(this).registerReceiver(attendeesReceiver,
            IntentFilter(GetAttendeeListTask.GET_ATTENDEE_LIST_TASK_RESULT))
        viewModel = ViewModelProvider(this, InterestsListViewModelFactory(eventID, source))[InterestsListViewModel::class.java]
        // The adapter is given the view model's own items list, which is why the observer below
        // only needs to call notifyDataSetChanged.
        adapter = InterestsListAdapter(this, this, viewModel.items)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.adapterItemsList.observe(this) { adapter.notifyDataSetChanged() }
        // A true value only shows the progress bar, because the swipe gesture starts its own
        // spinner. A false value hides both indicators.
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        binding.btnAddInterests.setOnClickListener {
            editInterests.launch(InterestsFormActivity.build(this, eventID, InterestsFormViewModel.Source.INTERESTS_LIST))
        }
    }

    override fun onDestroy() {
        // This undoes the registration made in onCreate, so that broadcasts stop once the screen
        // is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(attendeesReceiver)
        super.onDestroy()
    }

    override fun onInterestClicked(interestName: String, meetupId: String) {
        // The attendee list opens in its "interests" mode and is filtered by the tapped interest's
        // name and meetup id.
        startActivity(AttendeeListActivity.build(this, eventID, "interests", interestName, meetupId))
    }
}
