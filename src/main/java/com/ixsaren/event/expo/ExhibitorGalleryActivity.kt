/*
 * Lists the event's exhibitors with sticky section headers, a category filter spinner and a
 * passport-contest button, all fed by ExhibitorGalleryViewModel. One receiver is registered for
 * three broadcast actions. Each broadcast updates the progress bar, then either reloads rows and
 * the contest state or reports the error, reading every broadcast with FetchExhibitorsListTask's
 * SUCCESS key. The filter list is shared by reference between the view model and the spinner
 * adapter, and filter changes or tag taps update the banner. Trivia screens return through
 * launchers that reload the rows.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterDropDownMenuAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterTag
import com.ixsaren.event.databinding.ActivityExhibitorGalleryBinding
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapter
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.GetPassportContestInfoTask
import com.ixsaren.event.expo.util.FetchExhibitorsInteractionsTask
import com.ixsaren.event.expo.util.FetchExhibitorsListTask
import com.ixsaren.event.expo.view_models.ExhibitorGalleryViewModel
import com.ixsaren.event.expo.view_models.ExhibitorGalleryViewModelFactory
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration

/** The exhibitors of the event, grouped by tier, filterable by category. */
class ExhibitorGalleryActivity : BoostActivity(), ExhibitorGalleryAdapter.InteractionHandler,
    FilterDropDownMenuAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TITLE = "title"

        @JvmOverloads
        fun build(context: Context, eventID: String, title: String = ""): Intent {
            val intent = Intent(context, ExhibitorGalleryActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            intent.putExtra(TITLE, title)
            return intent
        }
    }

    private lateinit var binding: ActivityExhibitorGalleryBinding
    private lateinit var adapter: ExhibitorGalleryAdapter
    private val mItems = ArrayList<ExhibitorGalleryAdapterItem>()
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: ExhibitorGalleryViewModel by viewModels { ExhibitorGalleryViewModelFactory(eventID) }

    // The rows read their games again when the score or the intro returns, and a game finished from its intro goes on
    // to its score, as from the trivia list and the booth's page.
    private val resultsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reloadRows() }
    /**
     * The score follows only when the intro returns RESULT_OK with result_finished_game set. A
     * missing exhibitor id is passed as an empty string.
     */
    private val introLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        reloadRows()
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("result_finished_game", false))
            resultsLauncher.launch(ExhibitorTriviaResultsActivity.build(this, eventID, data.getStringExtra("result_exhibitor_id") ?: ""))
    }

    /**
     * Serves the list, passport-contest and interactions broadcasts alike, and a broadcast without
     * the SUCCESS extra is reported as a failure.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateProgress()
            if (intent.getBooleanExtra(FetchExhibitorsListTask.SUCCESS, false)) {
                reloadRows()
                updatePassportContest()
            } else {
                broadcastBackendFailure(intent.getStringExtra(FetchExhibitorsListTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(FetchExhibitorsListTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    /**
     * Filtering runs after loading, so it applies to the freshly read rows.
     */
    private fun reloadRows() {
        viewModel.loadLocalData()
        viewModel.applyFiltering()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or empty title keeps the page's default title.
        intent.getStringExtra(TITLE)?.takeIf { it.isNotEmpty() }?.let { setPageTitle(it) }
        // Nothing here sets another result, so the caller always gets RESULT_OK.
        setResult(Activity.RESULT_OK)

        // initialize() comes before the adapter, which takes viewModel.displayType and the filter
        // list when it is built.
        viewModel.initialize()
        adapter = ExhibitorGalleryAdapter(this, mItems, viewModel.displayType, this)
        binding.rvExhibitorsList.layoutManager = LinearLayoutManager(this)
        binding.rvExhibitorsList.adapter = adapter
        binding.rvExhibitorsList.addItemDecoration(HeaderItemDecoration(binding.rvExhibitorsList, adapter))

        // The view model's list is handed to the filter adapter by reference, so both see the same
        // tags.
        @Suppress("UNCHECKED_CAST")
        val filterAdapter = FilterDropDownMenuAdapter(this, viewModel.filterTagsList as MutableList<FilterTag?>, this)
        // The view model keeps this adapter so it can act on the spinner's tags.
        viewModel.filterTagsAdapter = filterAdapter
        binding.spinnerFilter.adapter = filterAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
            // Checked right after syncWithServer so the bar shows as soon as the list task is
            // running.
            updateProgress()
        }
        binding.btnPassportContest.setOnClickListener {
            startActivity(PassportContestActivity.build(this, eventID))
        }

        // The identity check keeps clear() from emptying the list being copied when the view model
        // emits mItems itself.
        viewModel.adapterItemsList.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
        }
        viewModel.errorMessages.observe(this) { err ->
            broadcastBackendFailure(err["errorMsg"] as String?, err["errorType"] as String?)
        }

        // The same receiver is added for three actions, and the single unregisterReceiver in
        // onDestroy detaches it from all of them.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(FetchExhibitorsListTask.FETCH_EXHIBITORS_LIST_TASK_RESULT))
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(GetPassportContestInfoTask.GET_PASSPORT_CONTEST_INFO_TASK_RESULT))
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(FetchExhibitorsInteractionsTask.FETCH_EXHIBITORS_INTER_TASK_RESULT))   // the counts, after the list
        updateFilterBanner()
        updatePassportContest()
        updateProgress()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Reflects only whether FetchExhibitorsListTask is running for this event, and the other two
     * tasks do not affect it.
     */
    private fun updateProgress() {
        binding.horizontalProgressBar.visibility =
            if (FetchExhibitorsListTask.isExecutingForEvent(eventID)) View.VISIBLE else View.GONE
    }

    private fun updatePassportContest() {
        binding.cvButton.visibility = if (viewModel.isPassportContestEnabled) View.VISIBLE else View.GONE
        binding.labelWinAPrize.visibility = if (viewModel.shouldShowWinAPrizeLabel) View.VISIBLE else View.GONE
        // The label ends with progress over maximum, e.g. progress 2 of 5 gives " (2/5)".
        binding.btnPassportContest.setLabel(getString(R.string.generic_passportContest) +
            " (${viewModel.passportContestProgress}/${viewModel.passportContestMax})")
    }

    private fun updateFilterBanner() {
        // An empty names string hides the banner.
        val tags = viewModel.getSelectedFilterTagsNamesStr()
        binding.componentFilterBanner.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        binding.tvFiltersList.text = tags
    }

    override fun onFilterSelectionChanged() {
        // The banner is refreshed before filtering so it matches the selection being applied.
        updateFilterBanner()
        viewModel.applyFiltering()
    }

    override fun onEnterClicked(item: ExhibitorGalleryAdapterItem) {
        startActivity(ExhibitorDetailActivity.build(this, eventID, item.exhibitorWithInteractions.exhibitor.id,
            ExhibitorDetailActivity.DisplayType.Multiple))
    }

    override fun onTagClicked(item: ExhibitorGalleryAdapterItem, category: String) {
        // The tapped category is added as a filter tag and the banner is refreshed to show it.
        viewModel.addNewFilterTag(category)
        updateFilterBanner()
    }

    override fun onRsvpClicked(item: ExhibitorGalleryAdapterItem) {
        viewModel.onRsvpClicked(item.exhibitorWithInteractions.exhibitor)
    }

    override fun onPlayOrViewTriviaClicked(game: ExhibitorTriviaGame?) {
        // A row without a game ignores the tap.
        game ?: return
        introLauncher.launch(ExhibitorTriviaIntroActivity.build(this, game.eventId, game.exhibitorId))
    }

    override fun onTriviaScoreClicked(game: ExhibitorTriviaGame?) {
        game ?: return
        resultsLauncher.launch(ExhibitorTriviaResultsActivity.build(this, game.eventId, game.exhibitorId))
    }
}
