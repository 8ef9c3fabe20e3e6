/*
 * Shows a sectioned list of upcoming and past events, filled first from locally cached JSON and
 * then refreshed from the server. onCreateView loads the cache into two Event lists, wires the
 * views, and starts a fetch. A successful fetch rewrites the cache and the lists, then calls
 * reloadDataAndUI. The rows are only built in onSearchCompleted, from the filtered lists, so every
 * refresh goes through the search callbacks. The shared mIsSyncing flag blocks overlapping fetches
 * and picks which loading or empty view shows. WebViews inside rows are resumed in onResume and
 * destroyed in onPause.
 */
package com.ixsaren.group.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.fragment.SearchFragment
import com.ixsaren.group.activities.ExploreEventDetailActivity
import com.ixsaren.group.lists.ExploreEventsListAdapter
import com.ixsaren.group.lists.ExploreEventsListAdapterItem
import com.ixsaren.group.models.Event
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable
import com.ixsaren.util.Tracking
import com.ixsaren.util.list_visibility_utils.calculator.ListItemsVisibilityCalculator
import com.ixsaren.util.list_visibility_utils.calculator.SingleListItemActiveCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Explore Events list page
 */
class ExploreEventsFragment: SearchFragment(), ExploreEventsListAdapter.InteractionHandler {
    companion object {
        /**
         * Passed in this order to SingleListItemActiveCalculator in initUI as its active and
         * inactive visibility percentages.
         */
        private const val ACTIVE_LIST_ITEM_VISIBILITY_PERCENT = 75
        private const val INACTIVE_LIST_ITEM_VISIBILITY_PERCENT = 25
    }

    private var eventsListAdapter: ExploreEventsListAdapter? = null
    private var recyclerView:     RecyclerView? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var mProgressBar:     View? = null
    private var mEmptyView:       TextView? = null
    private var mRecyclerViewPlaceholder: ShimmerRecyclerView? = null
    /**
     * True from the start of fetchExploreEventsList until its success or failure callback runs; it
     * gates new fetches and drives toggleEmptyScreen.
     */
    private var mIsSyncing = false
    /**
     * Last state seen by onScrollStateChanged, reused in onScrolled because that callback receives
     * no scroll state.
     */
    private var scrollState = 0
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * The two unfiltered lists, each replaced whole from the cache or a fetch; searchableItems
     * exposes them and onEventClicked updates their isOld flags.
     */
    private var mUpcomingEventsList: List<Event> = ArrayList()
    private var mPastEventsList: List<Event> = ArrayList()
    /**
     * The rows last submitted to the adapter, header rows included; also used to reach row
     * WebViews and to skip calculator work when nothing is listed.
     */
    private val mItems: MutableList<ExploreEventsListAdapterItem> = ArrayList()
    private lateinit var videoVisibilityCalculator: ListItemsVisibilityCalculator

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_explore_events, container, false)
        setHasOptionsMenu(true)
        // The fetch runs after initUI because it calls toggleEmptyScreen, which needs the views
        // found there.
        initData()
        initUI(root)
        fetchExploreEventsList()
        Tracking.trackScreenView("Explore Event View")
        return root
    }

    // Retrieves data from local storage
    private fun initData() {
        // A null parse result is accepted by getEventsListFromArrayMap and becomes an empty list.
        val upcomingEventList = JSONUtil.mapListFromJson(EventUtil.getUpcomingEventsListStr())
        val pastEventList = JSONUtil.mapListFromJson(EventUtil.getPastEventsListStr())
        mUpcomingEventsList = getEventsListFromArrayMap(upcomingEventList)
        mPastEventsList = getEventsListFromArrayMap(pastEventList)
    }

    // Constructs list of Events out of a list of event details
    private fun getEventsListFromArrayMap(eventsArrayMap: List<Map<String, Any>>?): List<Event> {
        val eventsList: MutableList<Event> = ArrayList()
        // A null input gives an empty list, so the event fields never hold null.
        if (eventsArrayMap == null) { return eventsList }
        for (entry in eventsArrayMap) {
            val event = Event()
            // Each map becomes a new Event, keeping the order of the source list.
            event.deserializeRequest(entry)
            eventsList.add(event)
        }
        return eventsList
    }

    private fun initUI(root: View) {
        // Without a context no views, adapter, layout manager or calculator are set up.
        val context = context ?: return

        // basic
        mProgressBar = root.findViewById<View>(R.id.progress_bar)
        mEmptyView = root.findViewById<TextView>(R.id.empty_screen_explore)
        eventsListAdapter = ExploreEventsListAdapter(context, this)
        // Built on the adapter assigned just above, so the non-null assertion holds here.
        videoVisibilityCalculator = SingleListItemActiveCalculator(
            eventsListAdapter!!,
            ACTIVE_LIST_ITEM_VISIBILITY_PERCENT,
            INACTIVE_LIST_ITEM_VISIBILITY_PERCENT)

        // list view
        layoutManager = SCLinearLayoutManager(context)
        recyclerView = root.findViewById<RecyclerView>(R.id.group_list_view)
        // Shadows the field with a non-null local for the rest of the setup.
        val recyclerView = recyclerView ?: return
        recyclerView.adapter = eventsListAdapter
        recyclerView.layoutManager = layoutManager
        // The adapter must also implement StickyHeaderInterface; otherwise this cast throws
        // ClassCastException.
        recyclerView.addItemDecoration(HeaderItemDecoration(recyclerView, eventsListAdapter as HeaderItemDecoration.StickyHeaderInterface))
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                // The calculator is only updated when scrolling settles, and only while rows
                // exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mItems.isNotEmpty()) {
                    videoVisibilityCalculator.onScroll(layoutManager, recyclerView, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (mItems.isNotEmpty()) {
                    // Passes the last recorded state, so mid-fling updates report the fling state
                    // rather than idle.
                    videoVisibilityCalculator.onScroll(layoutManager, recyclerView, scrollState)
                }
            }
        })

        // placeholder view
        mRecyclerViewPlaceholder = root.findViewById<ShimmerRecyclerView>(R.id.group_list_view_placeholder)
        // The shimmer adapter is started once and hidden; toggleEmptyScreen shows it only while
        // syncing with no rows.
        mRecyclerViewPlaceholder?.showShimmerAdapter()
        mRecyclerViewPlaceholder?.visibility = View.GONE

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
        // swipe down to refresh
        swipeRefreshLayout?.setOnRefreshListener {
            // The pull indicator is switched off at once; the progress bar shown by
            // toggleEmptyScreen marks the sync instead.
            swipeRefreshLayout?.isRefreshing = false
            // Does nothing if a fetch is already in progress.
            fetchExploreEventsList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads data to list view
        reloadDataAndUI()
        // Resume all the resources of the webView
        lifecycleScope.launch(Dispatchers.Main) {
            for (item in mItems) {
                // Rows not bound to a holder, or whose WebView was cleared in onPause, are
                // skipped.
                val holder = item.viewHolder ?: continue
                val webView = holder.webView ?: continue
                webView.resumeTimers()
                webView.onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes and destroys all webView resources
        for (item in mItems) {
            val holder = item.viewHolder ?: continue
            val webView = holder.webView
            if (webView != null) {
                // The WebView is detached from its container before being destroyed, and the
                // holder field is nulled so onResume skips it.
                holder.rlWebViewContainer.removeView(webView)
                webView.destroy()
                holder.webView = null
            }
        }
    }

    private fun buildAdapterItems(
        upcomingEvents: List<Event>,
        pastEvents: List<Event>) {
        val context = context ?: return

        // Each call rebuilds all rows; for example 3 upcoming and 0 past events give one header
        // plus 3 event rows, and no past header.
        mItems.clear()

        // Adds upcoming events list
        if (upcomingEvents.isNotEmpty()) {
            mItems.add(ExploreEventsListAdapterItem(
                context.getString(
                    R.string.exploreEvents_upcomingEvents_header_title,
                    upcomingEvents.size)))
            for (event in upcomingEvents) {
                mItems.add(ExploreEventsListAdapterItem(event))
            }
        }
        // Adds past events list
        if (pastEvents.isNotEmpty()) {
            mItems.add(ExploreEventsListAdapterItem(
                context.getString(
                    R.string.exploreEvents_pastEvents_header_title,
                    pastEvents.size)))
            for (event in pastEvents) {
                mItems.add(ExploreEventsListAdapterItem(event))
            }
        }
        // toList hands a snapshot to a single static page, so the next clear of mItems does not
        // alter what the adapter holds.
        eventsListAdapter?.submitData(lifecycle, PagingData.from(mItems.toList()))
    }

    // Toggles empty screen or placeholder views based on data results
    private fun toggleEmptyScreen() {
        // Syncing with no rows shows progress bar and placeholder; syncing with rows shows only
        // the progress bar; idle with no rows shows the empty text; idle with rows shows none of
        // them.
        val isEmpty = mItems.isEmpty()
        val showLoading = isEmpty && mIsSyncing
        val showEmpty = !mIsSyncing && isEmpty
        if (mIsSyncing) {
            mProgressBar?.visibility = View.VISIBLE
        } else {
            mProgressBar?.visibility = View.GONE
        }
        if (showLoading) {
            mRecyclerViewPlaceholder?.visibility = View.VISIBLE
        } else {
            mRecyclerViewPlaceholder?.visibility = View.GONE
        }
        if (showEmpty) {
            mEmptyView?.visibility = View.VISIBLE
        } else {
            mEmptyView?.visibility = View.GONE
        }
    }

    private fun reloadDataAndUI() {
        // Rebuilds list view after updating data
        searchByKeyword()
        // Updates empty screen or placeholder screen
        toggleEmptyScreen()
        // Resets the video visibility calculator
        resetVisibilityCalculator()
    }

    private fun resetVisibilityCalculator() {
        // Does nothing until initUI has found the list view.
        val recyclerView = this.recyclerView ?: return
        videoVisibilityCalculator.reset(layoutManager, recyclerView)
        // Updates for the current state at layout
        if (mItems.isNotEmpty()) {
            // Posting defers the update until after the pending layout, so the calculator sees
            // laid-out children; 0 equals SCROLL_STATE_IDLE, and the field is re-read in case the
            // view is gone.
            recyclerView.post {
                this.recyclerView?.let { videoVisibilityCalculator.onScroll(layoutManager, it, 0) }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloads UI when screen is rotated
        reloadDataAndUI()
    }

    private fun fetchExploreEventsList() {
        // Only one request runs at a time; later calls return until a callback clears the flag.
        if (mIsSyncing) { return }
        mIsSyncing = true
        toggleEmptyScreen()

        // API call
        val lastUpdatedAt = EventUtil.getLastCalledEventsListAPITs()
        val api = RetrofitService.getInterface().getExploreEventsList(
            lastUpdatedAt, null, RetrofitService.composeRequestParams())
        api.enqueue(object: IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any?>) {
                // Updates timestamp
                EventUtil.setLastCalledEventsListAPITs((System.currentTimeMillis() / 1000).toString())
                // Cleared before reloadDataAndUI so toggleEmptyScreen treats the fetch as
                // finished.
                mIsSyncing = false
                // Retrieves upcoming events and past events list and saves to local storage
                val upcomingGroupList = ParsingUtil.safeGetArrayMap(
                    response,
                    "upcoming", ArrayList<Map<String, Any>>())
                val pastGroupList = ParsingUtil.safeGetArrayMap(
                    response,
                    "past", ArrayList<Map<String, Any>>()
                )
                // Rewriting the cache lets initData show these lists the next time the view is
                // created.
                EventUtil.setUpcomingEventsListStr(JSONUtil.stringFromObject(upcomingGroupList))
                EventUtil.setPastEventsListStr(JSONUtil.stringFromObject(pastGroupList))

                // Rebuilds list view after data update
                mUpcomingEventsList = getEventsListFromArrayMap(upcomingGroupList)
                mPastEventsList = getEventsListFromArrayMap(pastGroupList)
                reloadDataAndUI()
            }

            override fun onFailure() {
                mIsSyncing = false
                // The earlier lists stay in place; only the loading views are updated before the
                // failure is broadcast.
                toggleEmptyScreen()
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    override fun onEventClicked(event: Event, position: Int) {
        val context = context ?: return

        // Marks event as being visited
        for (group in mUpcomingEventsList) {
            if (group.eventID == event.eventID) group.isOld = true
        }
        for (group in mPastEventsList) {
            if (group.eventID == event.eventID) group.isOld = true
        }
        event.isOld = true
        startActivity(ExploreEventDetailActivity.build(context, event.eventID))
    }

    // Required by SearchFragment
    override val searchPlaceholder: CharSequence get() {
        return getString(R.string.exploreEvents_searchBar_placeholder)
    }

    // Required by SearchFragment
    override val searchableItems: List<List<Searchable>> get() {
        // Past events sit at index 0 and upcoming at index 1; onSearchCompleted reads them by
        // these positions.
        return listOf(mPastEventsList, mUpcomingEventsList)
    }

    // Required by SearchFragment
    @Suppress("UNCHECKED_CAST")
    override fun onSearchCompleted(filteredItems: List<List<Searchable>>) {
        // Results with fewer than two lists are ignored; the casts below assume each list holds
        // only Event objects.
        if (filteredItems.size < 2) return
        val filteredPastEvents: MutableList<Event> = ArrayList()
        filteredPastEvents.addAll(filteredItems[0] as List<Event>)
        val filteredUpcomingEvents: MutableList<Event> = ArrayList()
        filteredUpcomingEvents.addAll(filteredItems[1] as List<Event>)
        // Upcoming is passed first, the reverse of the incoming index order, so upcoming rows are
        // listed above past rows.
        buildAdapterItems(filteredUpcomingEvents, filteredPastEvents)
        // Updates empty screen or placeholder screen
        toggleEmptyScreen()
        // Resets the video visibility calculator
        resetVisibilityCalculator()
    }

    // Required by SearchFragment
    override fun onSearchClicked(menu: Menu) {
        val messages = menu.findItem(R.id.messages)
        // The messages item is hidden while searching and restored in onSearchClosed.
        messages?.isVisible = false
    }

    // Required by SearchFragment
    override fun onSearchClosed(menu: Menu) {
        val messages = menu.findItem(R.id.messages)
        messages?.isVisible = true
        // Also made visible on close, though onSearchClicked does not hide it.
        val groupOverflowBtn = menu.findItem(R.id.more_options_community_board)
        groupOverflowBtn?.isVisible = true
    }
}
