/*
 * Lists the event's trivia games and can open one from a deep link. build is the same as a deep
 * link with an empty exhibitor ID. When deeplinkGame emits a game, it is cleared and then opened
 * as if tapped. Viewing a game opens the intro, and every return reloads the list. If the intro
 * returns RESULT_OK with the finished flag, the results screen opens for that exhibitor. Returning
 * from results reloads the list too.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityExhibitorTriviaListBinding
import com.ixsaren.event.expo.lists.ExhibitorTriviaListAdapter
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.view_models.ExhibitorTriviaListViewModel
import com.ixsaren.event.expo.view_models.ExhibitorTriviaListViewModelFactory

/** The trivia games of all exhibitors of the event, with banners for exhibitors and attendees. */
class ExhibitorTriviaListActivity : BoostActivity(), ExhibitorTriviaListAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val DEEPLINK_EXHIBITOR_ID = "deeplink_exhibitor_id"

        /**
         * An empty exhibitor ID means no game is opened on arrival.
         */
        fun build(context: Context, eventID: String): Intent = buildForDeepLink(context, eventID, "")

        fun buildForDeepLink(context: Context, eventID: String, exhibitorID: String): Intent {
            val intent = Intent(context, ExhibitorTriviaListActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(DEEPLINK_EXHIBITOR_ID, exhibitorID)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitorTriviaListBinding
    private lateinit var adapter: ExhibitorTriviaListAdapter
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitorTriviaListViewModel by viewModels {
        // The deep-link ID is read from the intent only when the factory first creates the view
        // model.
        ExhibitorTriviaListViewModelFactory(eventID, intent.getStringExtra(DEEPLINK_EXHIBITOR_ID) ?: "")
    }

    /**
     * Reloads whatever the result code, because the score or state may have changed.
     */
    private val resultsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.reloadDataAndAdapterItems()
    }

    /**
     * The reload happens before the check, so the list is refreshed even when results open on top
     * of it.
     */
    private val introLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.reloadDataAndAdapterItems()
        val data = result.data
        // Needs RESULT_OK, data and the finished flag together. A game left without submitting, or
        // one with no questions, skips the results screen.
        if (result.resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("result_finished_game", false)) {
            resultsLauncher.launch(ExhibitorTriviaResultsActivity.build(this, eventID,
                data.getStringExtra("result_exhibitor_id") ?: ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorTriviaListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reported up front, so the opener gets OK however this screen is left.
        setResult(Activity.RESULT_OK)

        adapter = ExhibitorTriviaListAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner stops at once. The progress bar bound to isSyncing shows the sync
            // instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }

        viewModel.adapterItems.observe(this) { adapter.submitList(it) }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        viewModel.shouldShowExhibitorBanner.observe(this) {
            binding.wbBannerExhibitor.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.shouldShowAttendeeBanner.observe(this) {
            binding.wbBannerAttendee.visibility = if (it) View.VISIBLE else View.GONE
        }
        // LiveData hands its last value to each new observer, for example after rotation. Clearing
        // the game before opening it keeps the intro from opening twice.
        viewModel.deeplinkGame.observe(this) { game ->
            if (game != null) {
                viewModel.resetDeeplinkGame()
                onViewGameButtonClicked(game)
            }
        }
    }

    override fun onViewGameButtonClicked(game: ExhibitorTriviaGame) {
        // Uses the game's own event and exhibitor IDs, not this screen's eventID.
        introLauncher.launch(ExhibitorTriviaIntroActivity.build(this, game.eventId, game.exhibitorId))
    }

    override fun onViewScoreButtonClicked(game: ExhibitorTriviaGame) {
        resultsLauncher.launch(ExhibitorTriviaResultsActivity.build(this, game.eventId, game.exhibitorId))
    }
}
