/*
 * Shows the trivia game's rankings so the exhibitor can toggle winners and post them. All state
 * lives in the view model, and the activity only connects its LiveData to views and forwards
 * clicks to it. On creation it first builds the list from stored data, then asks the server for
 * fresh data. When the view model signals a rebuild, the activity rebuilds the items from the
 * current rankings and shows a banner while the game has not ended. A successful post returns
 * RESULT_OK and closes the screen.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorTriviaSelectWinnersBinding
import com.ixsaren.event.expo.lists.ExhibitorTriviaSelectWinnersAdapter
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.event.expo.view_models.ExhibitorTriviaSelectWinnersViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaSelectWinnersViewModelFactory

/** Lets the exhibitor pick and finalize the winners of its trivia game from the rankings. */
class ExhibitorTriviaSelectWinnersActivity : BoostActivity(), ExhibitorTriviaSelectWinnersAdapter.InteractionHandler {

    companion object {
        /**
         * Extra key written by build and read back by eventID.
         */
        private const val EVENT_ID = "event_id"

        /**
         * The caller gets RESULT_OK only after the winners are posted.
         */
        fun build(context: Context, eventID: String): Intent {
            val intent = Intent(context, ExhibitorTriviaSelectWinnersActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitorTriviaSelectWinnersBinding
    private lateinit var adapter: ExhibitorTriviaSelectWinnersAdapter
    /**
     * Read once, on first use; if the extra is absent, an empty string reaches both the adapter
     * and the view model factory.
     */
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * The factory needs eventID, so the intent must be in place before viewModel is first touched
     * in onCreate.
     */
    private val viewModel: ExhibitorTriviaSelectWinnersViewModel by viewModels {
        ExhibitorTriviaSelectWinnersViewModelFactory(application, eventID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorTriviaSelectWinnersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The activity is both the context and the InteractionHandler, so select taps come back to
        // onSelectButtonClicked.
        adapter = ExhibitorTriviaSelectWinnersAdapter(this, eventID, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull spinner is hidden at once, because progressBar, driven by isSyncing,
            // already shows the sync.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnFinalizeWinners.setOnClickListener { viewModel.postWinners() }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.shouldSearchByKeyword.observe(this) { should ->
            if (should) {
                // Rebuilds from viewModel.rankings as they stand right now; a false value does
                // nothing.
                viewModel.buildAdapterItems(viewModel.rankings)
                // The banner shows for any status whose isEnded is false.
                binding.bannerNotEnded.visibility =
                    if (viewModel.exhibitorTriviaGame.status.isEnded) View.GONE else View.VISIBLE
            }
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // The empty state and the content are set as opposites, so exactly one of them is visible.
        viewModel.shouldShowEmptyState.observe(this) { empty ->
            binding.emptyState.visibility = if (empty) View.VISIBLE else View.GONE
            binding.llContent.visibility = if (empty) View.GONE else View.VISIBLE
        }
        // The button's enabled state, label and spinner are each driven by their own LiveData.
        viewModel.shouldEnableFinalizeWinnersButton.observe(this) { binding.btnFinalizeWinners.setIsEnabled(it) }
        viewModel.finalizeWinnersButtonLabel.observe(this) { binding.btnFinalizeWinners.setLabel(it) }
        viewModel.isPosting.observe(this) { binding.btnFinalizeWinners.setIsUpdating(it) }
        // Results are maps, and "succeed" must be exactly true. A missing key or any other value
        // counts as failure, and "errorMsg" and "errorType" are passed on.
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        viewModel.postWinnersCallback.observe(this) { result ->
            if (result["succeed"] == true) {
                // The result is set before finish so that the caller receives it.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }

        // Stored data fills the list without waiting for the network, and the sync then refreshes
        // it.
        viewModel.reloadDataAndAdapterItems()
        viewModel.syncWithServer()
    }

    /**
     * Selection state is kept only in the view model; the activity passes the tapped item along.
     */
    override fun onSelectButtonClicked(rankingItem: TriviaRankingItem) {
        viewModel.toggleSelection(rankingItem)
    }
}
