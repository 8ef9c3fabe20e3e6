/*
 * Shows a paged, searchable list of events with pull-to-refresh, a retry footer, a progress bar,
 * an empty/error view and per-row web views. onCreateView wires everything in a fixed order: the
 * view model first, then views and adapter, then observers. Paging data flows from the view
 * model's LiveData into the adapter. The adapter's load-state flow then drives visibility, error
 * text and failure broadcasts. The search callbacks change the view model's searching flag or
 * query and then refresh the adapter, so every search change reloads from the first page.
 */
package com.ixsaren.group.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.fragment.SearchFragmentV2
import com.ixsaren.group.activities.ExploreEventDetailActivity
import com.ixsaren.group.exceptions.ExploreEventsSearchException
import com.ixsaren.group.lists.ExploreEventsListAdapter
import com.ixsaren.group.lists.ExploreEventsListAdapterItem
import com.ixsaren.group.lists.ExploreEventsListLoadStateAdapter
import com.ixsaren.group.models.Event
import com.ixsaren.group.view_models.ExploreEventsListViewModel
import com.ixsaren.group.view_models.ExploreEventsListViewModelFactory
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.util.EventUtil
import com.ixsaren.util.Searchable
import com.ixsaren.util.Tracking
import com.ixsaren.util.list_visibility_utils.calculator.SingleListItemActiveCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * Implements the adapter's InteractionHandler so row taps come back through onEventClicked.
 */
class ExploreEventsListFragment : SearchFragmentV2(), ExploreEventsListAdapter.InteractionHandler {
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: ExploreEventsListAdapter
    lateinit var viewModel: ExploreEventsListViewModel
    /**
     * Built at the end of initUI from the adapter and the two visibility percentages. The scroll
     * listener feeds it only while the adapter has items.
     */
    private lateinit var videoVisibilityCalculator: SingleListItemActiveCalculator<ExploreEventsListAdapterItem>
    var mEmptyView: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var mRecyclerViewPlaceholder: ShimmerRecyclerView? = null
    var mProgressBar: View? = null
    var recyclerView: RecyclerView? = null

    /**
     * Holds the last state seen by onScrollStateChanged, because onScrolled gets no state of its
     * own but the calculator needs one.
     */
    private var scrollState = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_explore_events, container, false)
        setHasOptionsMenu(true)

        // Order matters: initData assigns the lateinit viewModel that the scroll listener and
        // observers read, and initUI creates the adapter that setUpObservers collects from.
        initData()
        initUI(view)
        setUpObservers()
        Tracking.trackScreenView("Explore Event View")

        return view
    }

    private fun initData() {
        if (activity == null) {
            return
        }
        val activity = requireActivity()
        val application = requireActivity().application
        val factory = ExploreEventsListViewModelFactory(application)
        // The activity is the owner, so this view model outlives the fragment's view, and search
        // state survives view recreation.
        viewModel = ViewModelProvider(
            activity,
            factory
        )[ExploreEventsListViewModel::class.java]
    }

    private fun initUI(view: View) {
        val context = context ?: return
        mProgressBar = view.findViewById(R.id.progress_bar)
        mEmptyView = view.findViewById(R.id.empty_screen_explore)
        adapter = ExploreEventsListAdapter(context, this)
        layoutManager = SCLinearLayoutManager(context)
        // If the list view is missing, the method returns here, before the placeholder, swipe
        // refresh and visibility calculator are set up.
        recyclerView = view.findViewById<RecyclerView>(R.id.group_list_view) ?: return
        recyclerView?.let {
            // withLoadStateFooter appends a footer row driven by append load states; its retry
            // lambda re-runs the failed page load on the same adapter.
            recyclerView?.adapter = adapter.withLoadStateFooter(
                ExploreEventsListLoadStateAdapter(context) { adapter.retry() }
            )
            recyclerView?.layoutManager = layoutManager
            // With no item animator, notifyItemChanged from onEventClicked rebinds the row in
            // place without a change animation.
            recyclerView?.itemAnimator = null
            recyclerView?.addItemDecoration(HeaderItemDecoration(recyclerView!!, adapter))
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    scrollState = newState
                    // Starting a drag while searching hides the keyboard so the results are not
                    // covered.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (viewModel.isSearching)
                            hideKeyboardAndClearFocus()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The calculator is asked about visible rows only when there are rows to
                        // measure.
                        if (adapter.itemCount == 0) return
                        videoVisibilityCalculator.onScroll(layoutManager, recyclerView, newState)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (adapter.itemCount == 0) return
                    videoVisibilityCalculator.onScroll(layoutManager, recyclerView, scrollState)
                }
            })
        }

        mRecyclerViewPlaceholder = view.findViewById(R.id.group_list_view_placeholder)
        mRecyclerViewPlaceholder?.showShimmerAdapter()
        // The shimmer placeholder is started but kept hidden; real loading progress is shown by
        // mProgressBar.
        mRecyclerViewPlaceholder?.visibility = View.GONE

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener {
            // The swipe spinner is cleared at once, and adapter.refresh starts a new load whose
            // Loading state the progress bar reflects.
            swipeRefreshLayout?.isRefreshing = false
            adapter.refresh()
        }

        videoVisibilityCalculator = SingleListItemActiveCalculator(
            adapter, ACTIVE_LIST_ITEM_VISIBILITY_PERCENT, INACTIVE_LIST_ITEM_VISIBILITY_PERCENT)
    }

    private fun setUpObservers() {
        viewModel.pagingData.observe(viewLifecycleOwner) {
            // submitData suspends while that PagingData is in use, so each emission gets its own
            // coroutine instead of blocking the observer.
            viewLifecycleOwner.lifecycleScope.launch { adapter.submitData(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow
                // only react once neither the refresh nor the append is still loading
                .filter { it.refresh !is LoadState.Loading && it.append !is LoadState.Loading }
                .collectLatest {
                    // True only when a search is active and the refresh failed with
                    // ExploreEventsSearchException. For example, a search error with the message
                    // "No matches" shows that text in the empty view.
                    val errorOnSearching = viewModel.isSearching && it.refresh is LoadState.Error
                            && (it.refresh as LoadState.Error).error is ExploreEventsSearchException
                    // The empty view replaces the list on a search error or on zero items. Its
                    // text is the refresh error's message, or no_event_matched when there is no
                    // refresh error or the message is null or empty.
                    if (errorOnSearching || adapter.itemCount == 0) {
                        recyclerView?.visibility = View.GONE
                        mEmptyView?.visibility = View.VISIBLE
                        mEmptyView?.apply {
                            val errorMsg = if (it.refresh is LoadState.Error) {
                                val backendMsg = (it.refresh as LoadState.Error).error.message
                                if (backendMsg.isNullOrEmpty())
                                    getString(R.string.no_event_matched)
                                else backendMsg
                            } else getString(R.string.no_event_matched)
                            text = errorMsg
                        }
                    } else {
                        recyclerView?.visibility = View.VISIBLE
                        mEmptyView?.visibility = View.GONE
                    }
                    // search errors are shown in the empty view, everything else is broadcast
                    if (it.refresh !is LoadState.Error
                        || it.refresh is LoadState.Error
                        && (it.refresh as LoadState.Error).error is ExploreEventsSearchException) {
                        if (it.append is LoadState.Error) {
                            val error = it.append as LoadState.Error
                            BoostActivity.broadcastBackendFailure(error.error.message, null)
                        }
                    } else {
                        val loadState = it.refresh as LoadState.Error
                        BoostActivity.broadcastBackendFailure(loadState.error.message, null)
                    }
                }
        }

        // A separate, unfiltered collector, because the first one drops the Loading states this
        // progress bar must see.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow
                .collectLatest {
                    val isLoading = it.refresh is LoadState.Loading
                    mProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page when the shared EventUtil flag asks for it.
        if (EventUtil.getShouldRefreshEventsListApi()) {
            adapter.refresh()
        }
        // A null list item ends the whole loop (return@launch); a row without a bound view holder
        // is only skipped.
        lifecycleScope.launch(Dispatchers.Main) {
            (0 until adapter.itemCount).forEach {
                val listItem = adapter.getListItem(it) ?: return@launch
                val viewHolder = listItem.viewHolder ?: return@forEach
                viewHolder.webView?.resumeTimers()
                viewHolder.webView?.onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (0 until adapter.itemCount).forEach {
            // Here a null list item returns from onPause, so later rows are not paused.
            val listItem = adapter.getListItem(it) ?: return
            val viewHolder = listItem.viewHolder ?: return@forEach
            viewHolder.webView?.onPause()
            viewHolder.webView?.pauseTimers()
        }
    }

    override fun onEventClicked(event: Event, position: Int) {
        val context = context ?: return
        // The event is marked old and its row rebound before the detail screen opens, so the
        // change shows on return.
        event.isOld = true
        adapter.notifyItemChanged(position)
        startActivity(ExploreEventDetailActivity.build(context, event.eventID))
    }

    override val searchPlaceholder: CharSequence get() =
        getString(R.string.exploreEvents_searchBar_placeholder)

    /**
     * No items are handed to the base search. Results come from the view model query plus
     * adapter.refresh in onSearchCompleted.
     */
    override val searchableItems get() = emptyList<List<Searchable>>()

    override fun onSearchCompleted(filteredItems: List<List<Searchable>>) {
        // The current searchKeyword goes to the view model first, so the refresh that follows
        // loads pages for that query.
        viewModel.setSearchQuery(searchKeyword)
        adapter.refresh()
    }

    override fun onSearchClicked(menu: Menu?) {
        // isSearching controls keyboard hiding on drag and whether a refresh error counts as a
        // search error.
        viewModel.isSearching = true
        adapter.refresh()
    }

    override fun onSearchClosed(menu: Menu?) {
        viewModel.isSearching = false
        adapter.refresh()
    }

    companion object {
        /**
         * Visibility percentages passed to SingleListItemActiveCalculator: 75 for an item to
         * become active, 25 below which it is treated as inactive.
         */
        private const val ACTIVE_LIST_ITEM_VISIBILITY_PERCENT = 75
        private const val INACTIVE_LIST_ITEM_VISIBILITY_PERCENT = 25
    }
}
