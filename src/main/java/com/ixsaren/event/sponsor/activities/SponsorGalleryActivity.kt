/*
 * Lists an event's sponsors with tag filtering and pull-to-refresh, using SponsorGalleryViewModel
 * for the data. The view model publishes adapter items, which the activity copies into mItems for
 * the sticky-header list. Choosing filter tags updates the banner and reapplies filtering. Server
 * sync results from SponsorListTask arrive per event as local broadcasts, and the horizontal
 * progress bar shows whether that task is running for this event. Tapping a sponsor opens
 * SponsorDetailsActivity in Multiple mode.
 */
package com.ixsaren.event.sponsor.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterDropDownMenuAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.FilterTag
import com.ixsaren.event.databinding.ActivitySponsorGalleryBinding
import com.ixsaren.event.sponsor.lists.SponsorGalleryAdapter
import com.ixsaren.event.sponsor.lists.SponsorGalleryAdapterItem
import com.ixsaren.event.sponsor.network.SponsorListTask
import com.ixsaren.event.sponsor.view_models.SponsorGalleryViewModel
import com.ixsaren.event.sponsor.view_models.SponsorGalleryViewModelFactory
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import kotlinx.coroutines.launch

class SponsorGalleryActivity : BoostActivity(), SponsorGalleryAdapter.InteractionHandler,
    FilterDropDownMenuAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent {
            val intent = Intent(context, SponsorGalleryActivity::class.java)
            intent.putExtra(EVENT_ID, eventID)
            return intent
        }
    }

    private lateinit var binding: ActivitySponsorGalleryBinding
    private lateinit var viewModel: SponsorGalleryViewModel
    private lateinit var adapter: SponsorGalleryAdapter
    private val mItems = ArrayList<SponsorGalleryAdapterItem>()
    private var mEventID = ""

    /**
     * Results for other events are ignored. On success the filter tags are reloaded first and
     * filtering is then reapplied; on failure the backend error is shown.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra(SponsorListTask.EVENT_ID) != mEventID) return
            // The progress bar is refreshed on every matching result, success or not.
            updateProgress()
            if (intent.getBooleanExtra(SponsorListTask.SUCCESS, false)) {
                viewModel.loadAllFilterTags()
                viewModel.applyFiltering()
            } else {
                broadcastBackendFailure(intent.getStringExtra(SponsorListTask.RESULT_BE_ERROR_MSG),
                    intent.getStringExtra(SponsorListTask.RESULT_BE_ERROR_TYPE))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySponsorGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mEventID = intent.getStringExtra(EVENT_ID) ?: ""

        viewModel = ViewModelProvider(this, SponsorGalleryViewModelFactory(mEventID))[SponsorGalleryViewModel::class.java]
        adapter = SponsorGalleryAdapter(this, mItems, this)
        binding.rvSponsorsList.layoutManager = LinearLayoutManager(this)
        binding.rvSponsorsList.adapter = adapter
        binding.rvSponsorsList.addItemDecoration(HeaderItemDecoration(binding.rvSponsorsList, adapter))

        // The cast passes the view model's own list, not a copy, so the dropdown and the view
        // model work on the same tags; the adapter is also handed to the view model.
        @Suppress("UNCHECKED_CAST")
        val filterAdapter = FilterDropDownMenuAdapter(this, viewModel.filterTagsList as MutableList<FilterTag?>, this)
        viewModel.filterTagsAdapter = filterAdapter
        binding.spinnerFilter.adapter = filterAdapter

        viewModel.adapterItemsList.observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
        }
        viewModel.shouldRefreshSponsorsInList.observe(this) { refresh -> if (refresh) viewModel.applyFiltering() }
        viewModel.errorMessages.observe(this) { err ->
            broadcastBackendFailure(err["errorMsg"] as String?, err["errorType"] as String?)
        }
        // The swipe spinner stops at once; the horizontal bar shows progress instead, set by
        // updateProgress from the task state.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
            updateProgress()
        }

        // The receiver is registered here and unregistered in onDestroy, so results are received
        // for the activity's whole lifetime, including while it is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
            IntentFilter(SponsorListTask.FETCH_SPONSORS_LIST_TASK_RESULT))
        // The database load runs in lifecycleScope, while initialize, the first filter pass and
        // the progress update run synchronously right after it.
        lifecycleScope.launch { viewModel.loadSponsorsFromDB() }
        viewModel.initialize()
        // Shows the banner for any tags already selected and applies the first filtering.
        onFilterSelectionChanged()
        updateProgress()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun updateProgress() {
        binding.horizontalProgressBar.visibility =
            if (SponsorListTask.isExecutingForEvent(mEventID)) View.VISIBLE else View.GONE
    }

    override fun onFilterSelectionChanged() {
        val tags = viewModel.getSelectedFilterTagsNamesStr()
        binding.componentFilterBanner.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        binding.tvFiltersList.text = tags
        viewModel.applyFiltering()
    }

    override fun onEnterClicked(item: SponsorGalleryAdapterItem) {
        // Multiple lets the details screen page through every sponsor of the event, starting at
        // the tapped one.
        startActivity(SponsorDetailsActivity.build(this, mEventID, item.sponsorWithInteractions.sponsor.id,
            SponsorDetailsActivity.DisplayType.Multiple))
    }

    override fun onRsvpClicked(item: SponsorGalleryAdapterItem) {
        viewModel.onRsvpClicked(item.sponsorWithInteractions)
    }
}
