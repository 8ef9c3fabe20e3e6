/*
 * Lists an event's volunteers from a view model and refreshes them on pull-to-refresh and after a
 * volunteer form reports success. The add button and each row's manage-sessions action open their
 * forms through one result launcher, and only a RESULT_OK return triggers a server sync. The
 * progress bar, the swipe spinner, the empty state and the no-search-result view each follow one
 * LiveData value of the view model.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.VolunteersListAdapter
import com.ixsaren.event.admin.lists.VolunteersListAdapterItem
import com.ixsaren.event.admin.view_models.VolunteersListViewModel
import com.ixsaren.event.admin.view_models.VolunteersListViewModelFactory
import com.ixsaren.event.databinding.ActivityVolunteersListBinding

// The event's volunteers and their roles; the add button and each volunteer's sessions open the volunteer form
class VolunteersListActivity : BoostActivity(), VolunteersListAdapter.InteractionHandler {

    private lateinit var binding: ActivityVolunteersListBinding
    private lateinit var viewModel: VolunteersListViewModel
    /**
     * The same list object is handed to the adapter and refilled in place by the observer.
     */
    private val items = mutableListOf<VolunteersListAdapterItem>()
    /**
     * Shared by the add and manage flows; a form that returns without RESULT_OK leaves the list as
     * it is.
     */
    private val volunteerForm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.syncWithServer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVolunteersListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, VolunteersListViewModelFactory(eventID))[VolunteersListViewModel::class.java]

        // The adapter also gets the event ID, alongside this activity as its interaction handler.
        val adapter = VolunteersListAdapter(this, items, this, eventID)
        binding.rvVolunteersList.layoutManager = LinearLayoutManager(this)
        binding.rvVolunteersList.adapter = adapter
        binding.addVolunteerBtn.setLabel(getString(R.string.generic_add))
        // Opens the attendee search first; its RESULT_OK return resyncs the list.
        binding.addVolunteerBtn.setOnClickListener { volunteerForm.launch(AddVolunteerSearchAttendeesActivity.build(this, eventID)) }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        // Each emission replaces the whole list, hence notifyDataSetChanged.
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // The swipe spinner is cleared whenever syncing ends, whether the sync began from a
            // pull, a form result or initialize.
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.shouldShowEmptyState.observe(this) { binding.emptyState.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldShowNoSearchResult.observe(this) { binding.noSearchResult.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.initialize()
    }

    override fun onManageSessionsClicked(item: VolunteersListAdapterItem) {
        // Opens AddOrEditVolunteerActivity with the flag set to true and this volunteer's pid; a
        // RESULT_OK return resyncs the list through volunteerForm.
        volunteerForm.launch(AddOrEditVolunteerActivity.build(this, viewModel.eventID, true, item.volunteer.pid))
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, VolunteersListActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
