/*
 * Lists one event's attendees from a view model and sends the chosen attendee to the volunteer
 * form. When that form returns OK, this screen returns OK too and closes. The view model's
 * LiveData drive the list contents, the progress bar, the swipe-refresh spinner and the two
 * empty-state views. The activity keeps its own copy of the items, which is handed to the adapter.
 * Both adapter callbacks launch the same form and differ only in the boolean passed to its build
 * method.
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
import com.ixsaren.event.admin.lists.SearchVolunteerAdapter
import com.ixsaren.event.admin.lists.SearchVolunteerAdapterItem
import com.ixsaren.event.admin.models.VolunteerAttendee
import com.ixsaren.event.admin.view_models.SearchAttendeeForVolunteerViewModel
import com.ixsaren.event.admin.view_models.SearchAttendeeForVolunteerViewModelFactory
import com.ixsaren.event.databinding.ActivityAddVolunteerSearchAttendeesBinding

// The attendees an admin can make volunteers; selecting one opens the volunteer form
class AddVolunteerSearchAttendeesActivity : BoostActivity(), SearchVolunteerAdapter.InteractionHandler {

    private lateinit var binding: ActivityAddVolunteerSearchAttendeesBinding
    private lateinit var viewModel: SearchAttendeeForVolunteerViewModel
    /**
     * Passed to the adapter's constructor and refilled in place by the adapterItemsList observer
     * rather than reassigned, so the adapter keeps working on this same list object.
     */
    private val items = mutableListOf<SearchVolunteerAdapterItem>()

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. Only RESULT_OK passes the success one level
     * up to this screen's caller; a cancel leaves the user on the search list.
     */
    private val volunteerForm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddVolunteerSearchAttendeesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string for the factory. Because the view model comes
        // from ViewModelProvider, the same instance and event ID survive configuration changes.
        viewModel = ViewModelProvider(this, SearchAttendeeForVolunteerViewModelFactory(intent.getStringExtra(EVENT_ID) ?: ""))[SearchAttendeeForVolunteerViewModel::class.java]

        val adapter = SearchVolunteerAdapter(this, viewModel.eventID, this, items)
        binding.rvAttendees.layoutManager = LinearLayoutManager(this)
        binding.rvAttendees.adapter = adapter
        // A pull only asks the view model to sync; the spinner is turned off by the isSyncing
        // observer below.
        binding.swipeRefresh.setOnRefreshListener { viewModel.syncWithServer() }
        // Rebuilds the adapter items from allAttendees only when the flag emits true; a false
        // emission does nothing here.
        viewModel.shouldSearchByKeyword.observe(this) { if (it) viewModel.buildAdapterItems(viewModel.allAttendees) }
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // The swipe spinner is only ever switched off here, never on; it appears on its own
            // when the user pulls.
            if (!it) binding.swipeRefresh.isRefreshing = false
        }
        viewModel.shouldShowEmptyState.observe(this) { binding.wesNoAttendees.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldShowNoSearchResult.observe(this) { binding.wesNoSearchResult.visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun onSelectClicked(attendee: VolunteerAttendee) {
        // Opens the form with false for a new volunteer built from this attendee's pid.
        volunteerForm.launch(AddOrEditVolunteerActivity.build(this, viewModel.eventID, false, attendee.pid))
    }

    override fun onManageSessionsClicked(attendee: VolunteerAttendee) {
        // Same form and pid as onSelectClicked, but with true, for managing sessions.
        volunteerForm.launch(AddOrEditVolunteerActivity.build(this, viewModel.eventID, true, attendee.pid))
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, AddVolunteerSearchAttendeesActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
