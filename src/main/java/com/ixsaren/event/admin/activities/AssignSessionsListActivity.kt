/*
 * Lets the user tick sessions from an event's list and hands the ticked ids back as the activity
 * result. The caller passes the event id and the ids already chosen through build, and both go
 * into the view model's factory, so the list opens with that selection. The view model publishes
 * the items and three visibility flags as LiveData, which the activity copies into its own list
 * and views. Toggles from the adapter go back to the view model, and Done reads
 * viewModel.selectedSessions into the result under SESSION_IDS.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.AssignSessionsListAdapter
import com.ixsaren.event.admin.lists.AssignSessionsListAdapterItem
import com.ixsaren.event.admin.view_models.AssignSessionsListViewModel
import com.ixsaren.event.admin.view_models.AssignSessionsListViewModelFactory
import com.ixsaren.event.databinding.ActivityAssignSessionsListBinding

// Picks the sessions a session moderator looks after; Done returns the chosen session ids
class AssignSessionsListActivity : BoostActivity(), AssignSessionsListAdapter.InteractionHandler {

    private lateinit var binding: ActivityAssignSessionsListBinding
    private lateinit var viewModel: AssignSessionsListViewModel
    /**
     * The adapter holds this same list. The observer refills it in place, so the adapter sees the
     * new items only once notifyDataSetChanged runs.
     */
    private val items = mutableListOf<AssignSessionsListAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssignSessionsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty event id or an empty selection. ViewModelProvider gives
        // back the retained view model after a configuration change, so these factory arguments
        // only take effect on the first creation.
        viewModel = ViewModelProvider(this, AssignSessionsListViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringArrayListExtra(SESSION_IDS) ?: arrayListOf()))[AssignSessionsListViewModel::class.java]

        val adapter = AssignSessionsListAdapter(this, items, this)
        binding.rvAssignSessionsList.layoutManager = LinearLayoutManager(this)
        binding.rvAssignSessionsList.adapter = adapter
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.shouldShowEmptyState.observe(this) { binding.emptyState.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldShowNoSearchResult.observe(this) { binding.noSearchResult.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldShowDoneBtn.observe(this) { binding.cvButtons.visibility = if (it) View.VISIBLE else View.GONE }
        binding.doneBtn.setLabel(getString(R.string.generic_done))
        binding.doneBtn.setOnClickListener {
            setResult(RESULT_OK, Intent().putStringArrayListExtra(SESSION_IDS, viewModel.selectedSessions))
            finish()
        }
        // initialize runs only on a fresh start. After recreation the retained view model already
        // holds its data, and the observers above replay its last values.
        if (savedInstanceState == null) viewModel.initialize()
    }

    override fun onSessionSelectionToggled(sessionId: String, isSelected: Boolean) {
        viewModel.toggleSessionSelected(sessionId, isSelected)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        /**
         * Public because the caller reads the result under this key. The same key carries the
         * initial selection in.
         */
        const val SESSION_IDS = "session_ids"

        /**
         * The ids are copied into an ArrayList because putStringArrayListExtra takes that type.
         */
        fun build(context: Context, eventID: String, sessionIDs: List<String>): Intent =
            Intent(context, AssignSessionsListActivity::class.java).putExtra(EVENT_ID, eventID)
                .putStringArrayListExtra(SESSION_IDS, ArrayList(sessionIDs))
    }
}
