/*
 * Shows one event's leads. The view model holds the leads, search and sorting, and the activity
 * mirrors its LiveData onto views. The adapter draws from mItems, which the activity owns: each
 * emitted list is copied into it and the adapter is fully refreshed. The data is rebuilt in
 * onResume. Tapping a lead opens the edit screen, and its OK result triggers a server sync.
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
import com.ixsaren.event.databinding.ActivityLeadGenBinding
import com.ixsaren.event.expo.lists.LeadListAdapter
import com.ixsaren.event.expo.lists.LeadListAdapterItem
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.event.expo.view_models.LeadListViewModel
import com.ixsaren.event.expo.view_models.LeadListViewModelFactory
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/** Leads captured by the user (or the whole booth team, if permitted). */
class LeadListActivity : BoostActivity(), LeadListAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"

        /**
         * The source travels as its enum name and is turned back into a Source by valueOf.
         */
        fun build(context: Context, eventID: String, source: LeadListViewModel.Source): Intent =
            Intent(context, LeadListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SOURCE, source.name)
    }

    private lateinit var binding: ActivityLeadGenBinding
    private lateinit var adapter: LeadListAdapter
    private val mItems = ArrayList<LeadListAdapterItem>()
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: LeadListViewModel by viewModels {
        LeadListViewModelFactory(eventID,
            LeadListViewModel.Source.valueOf(intent.getStringExtra(SOURCE) ?: LeadListViewModel.Source.OTHER.name))
    }

    // A saved or deleted lead shows on the next read of the list.
    private val editLead = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as backing out, changes nothing.
        if (it.resultCode == Activity.RESULT_OK) viewModel.syncWithServer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeadGenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter holds mItems itself, so the observer below refills that same list.
        adapter = LeadListAdapter(this, this, mItems, eventID)
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.rvItems.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull spinner is hidden at once, because progressBar shows the sync instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        // The source is fixed for the screen's life, so the banner is decided once here.
        binding.bannerOutreachLeadsInfo.visibility =
            if (viewModel.source == LeadListViewModel.Source.OUTREACH) View.VISIBLE else View.GONE

        viewModel.getAdapterItems().observe(this) { items ->
            if (items !== mItems) {
                mItems.clear()
                mItems.addAll(items)
            }
            adapter.notifyDataSetChanged()
        }
        // Items are rebuilt only when the flag is true.
        viewModel.getShouldSearchByKeyword().observe(this) { if (it) viewModel.buildAdapterItems() }
        viewModel.isSyncing().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // NO_LEADS shows the initial view and hides the normal content. NO_SEARCH_RESULTS keeps
        // the content and adds the no-result text. Any other type shows only the content.
        viewModel.getEmptyStateType().observe(this) { type ->
            binding.llInit.visibility = if (type == LeadListViewModel.EmptyStateType.NO_LEADS) View.VISIBLE else View.GONE
            binding.llNormal.visibility = if (type == LeadListViewModel.EmptyStateType.NO_LEADS) View.GONE else View.VISIBLE
            binding.tvNoSearchResult.visibility =
                if (type == LeadListViewModel.EmptyStateType.NO_SEARCH_RESULTS) View.VISIBLE else View.GONE
        }
        viewModel.getLeadNumStringRes().observe(this) { res ->
            binding.tvLeadNum.text = getString(res, viewModel.allLeadsList.size)
        }
        viewModel.getSortedByStringRes().observe(this) { res ->
            if (res != null) binding.tvSortedBy.setText(res)
        }
        viewModel.getSortingByToastStringRes().observe(this) { res ->
            if (res != null) {
                ToastUtil.showShortToast(this, res)
                viewModel.resetSortingByToastStringRes()
            }
        }
        viewModel.getShouldShowMarketingBanners().observe(this) {
            binding.marketingBanners.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.getFetchLeadsCallback().observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including a return from the edit screen.
        viewModel.reloadDataAndAdapterItems()
    }

    override fun onLeadClicked(lead: Lead) {
        // Launched through editLead so that its result reaches the callback above.
        editLead.launch(AddLeadManualActivity.build(this, eventID, 1, lead))
    }
}
