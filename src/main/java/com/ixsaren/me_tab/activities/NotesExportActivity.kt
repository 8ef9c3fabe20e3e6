/*
 * Lists events through a view model that owns the adapter items. A tapped event is recorded on the
 * view model and the items are rebuilt. The export button asks the view model to send the notes.
 * The empty state, button visibility, busy state and export result all arrive through LiveData
 * observers. Success broadcasts a confirmation and finishes.
 */
package com.ixsaren.me_tab.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityNotesExportBinding
import com.ixsaren.model.db.EventInfoRecord
import com.ixsaren.me_tab.lists.NotesExportAdapter
import com.ixsaren.me_tab.view_models.NotesExportViewModel
import com.ixsaren.util.ParsingUtil

/** Picks one of my events with notes (from the past two years) and has the server email its notes. */
class NotesExportActivity : BoostActivity(), NotesExportAdapter.InteractionHandler {

    private lateinit var binding: ActivityNotesExportBinding
    private lateinit var viewModel: NotesExportViewModel
    private lateinit var adapter: NotesExportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.notes_export))
        viewModel = ViewModelProvider(this)[NotesExportViewModel::class.java]
        adapter = NotesExportAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.emptyStateType.observe(this) {
            // emptyStateType drives two views: the no-events panel shows only for NO_EVENTS, and
            // the button card only when the type is null, so any other empty type hides both.
            binding.emptyStateNoEvents.visibility = if (it == NotesExportViewModel.EmptyStateType.NO_EVENTS) View.VISIBLE else View.GONE
            binding.cvButtons.visibility = if (it == null) View.VISIBLE else View.GONE
        }
        viewModel.isExporting.observe(this) { binding.btnExport.setIsUpdating(it) }
        // succeed must be exactly true; otherwise errorMsg and errorType are broadcast, and each
        // is empty when missing.
        viewModel.exportNotesCallback.observe(this) {
            if (it["succeed"] == true) {
                broadcastUpdate(getString(R.string.notes_export_sent), UpdateType.Success)
                finish()
            } else {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
        binding.btnExport.setLabel(getString(R.string.notes_export))
        binding.btnExport.setOnClickListener { viewModel.exportNotes() }
    }

    override fun onEventSelected(eventInfo: EventInfoRecord) {
        // The selection must be set before buildAdapterItems, which rebuilds the list after the
        // change.
        viewModel.currentEventInfo = eventInfo
        viewModel.buildAdapterItems()
    }

    companion object {
        @JvmStatic
        fun build(context: Context): Intent = Intent(context, NotesExportActivity::class.java)
    }
}
