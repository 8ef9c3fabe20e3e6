/*
 * Shows the user's notes through NotesListViewModel, which the activity creates with the event ID
 * from its intent and afterwards only observes and prompts. LiveData from the view model drives
 * the adapter rows, the two empty states, the progress bar and the outcome of export and sync.
 * Swipe-to-refresh, coming back to the screen and each search edit call back into the view model.
 * Search filters the view model's full note list here and hands the matches back for the view
 * model to turn into rows, and tapping a row opens the screen that fits the note's source.
 */
package com.ixsaren.me_tab.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityNotesListBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.me_tab.lists.NotesListAdapter
import com.ixsaren.me_tab.models.Note
import com.ixsaren.me_tab.view_models.NotesListViewModel
import com.ixsaren.me_tab.view_models.NotesListViewModelFactory
import com.ixsaren.util.ParsingUtil

/** My notes of one event (or of all events with an empty event ID), grouped per session, profile, card or post, with search. */
class NotesListActivity : BoostActivity(), NotesListAdapter.InteractionHandler {

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, NotesListActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)

        /**
         * CLEAR_TOP with SINGLE_TOP removes the activities above an existing instance in the task
         * and hands that instance the intent instead of creating a new one.
         */
        @JvmStatic
        fun buildClearStack(context: Context?, eventID: String): Intent =
            Intent(context, NotesListActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    private lateinit var binding: ActivityNotesListBinding
    private lateinit var viewModel: NotesListViewModel
    private lateinit var adapter: NotesListAdapter
    /**
     * Trimmed text of the search box; empty means no filter, and search reads it each time it
     * runs, including when the view model asks for a rerun.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.personal_notes))
        // A missing extra becomes the empty ID, which shows the notes of all events.
        val eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        // The factory passes the event ID in, and the provider keeps the same view model across
        // rotation, so loaded notes survive recreation.
        viewModel = ViewModelProvider(this, NotesListViewModelFactory(eventID))[NotesListViewModel::class.java]
        adapter = NotesListAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.emptyStateType.observe(this) {
            binding.emptyStateNoNotes.visibility = if (it == NotesListViewModel.EmptyStateType.NO_NOTES) View.VISIBLE else View.GONE
            binding.emptyStateNoSearchResult.visibility = if (it == NotesListViewModel.EmptyStateType.NO_SEARCH_RESULTS) View.VISIBLE else View.GONE
        }
        // Reapplies the current keyword when the view model signals, so rebuilt rows stay filtered
        // instead of listing every note.
        viewModel.shouldSearchByKeyword.observe(this) { if (it) search() }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            // The swipe spinner is only turned off here, once syncing reports false, which ends a
            // pull-to-refresh when its sync completes.
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.exportNotesCallback.observe(this) {
            // Callbacks arrive as maps; only an exact true under succeed passes, so a missing or
            // non-Boolean value counts as failure, and absent error fields fall back to empty
            // strings.
            if (it["succeed"] == true) broadcastUpdate(getString(R.string.notes_export_sent), UpdateType.Success)
            else broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        viewModel.syncWithServerCallback.observe(this) {
            if (it["succeed"] != true) ToastUtil.showShortToast(this, ParsingUtil.safeGetStr(it, "errorMsg", ""))
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when the stopped screen comes back, such as after editing a note in
        // another screen, so notes reload then but not on first creation.
        viewModel.reloadDataAndAdapterItems()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_search, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                keyword = newText?.trim() ?: ""
                search()
                return true
            }
        })
        menu.add(Menu.NONE, R.id.notes_export, Menu.NONE, R.string.notes_export)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.notes_export) return super.onOptionsItemSelected(item)
        // One event's notes are sent at once; from all my notes, the event is chosen first
        if (viewModel.eventId.isEmpty()) startActivity(NotesExportActivity.build(this)) else viewModel.exportNotesList()
        return true
    }

    /** Filters all notes by the keyword and shows the preview notes of the matching ones. */
    private fun search() {
        if (keyword.isEmpty()) {
            viewModel.buildAdapterItems()
            return
        }
        // Case-insensitive substring match on each note's searchable text: the keyword "talk"
        // matches a note whose text contains "Keynote Talk".
        val filtered = viewModel.allNotes.filter { it.toSearchableString().contains(keyword, ignoreCase = true) }
        // The matches are mapped to their preview notes by the view model before rows are built,
        // so results show those previews rather than the raw matches.
        viewModel.buildAdapterItems(viewModel.getMatchingPreviewNotesForFilteredNotes(filtered))
    }

    override fun onNoteClicked(note: Note) {
        when (note.source) {
            Note.Source.SESSION -> startActivity(NotesFormActivity.buildForSession(this, note.eventId, note.sessionId))
            Note.Source.PROFILE, Note.Source.BOOKMARK -> {
                // DetailActivity gets an Attendee carrying only the profile and event IDs,
                // serialized into its extra, plus the notes source tag.
                val attendee = Attendee()
                attendee.setID(note.profileId)
                attendee.setEventID(note.eventId)
                startActivity(Intent(this, DetailActivity::class.java)
                    .putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
                    .putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "notes"))
            }
            Note.Source.COMMUNITY -> startActivity(CommunityNoteDetailsActivity.build(this, note.serverId))
            else -> {}
        }
    }
}
