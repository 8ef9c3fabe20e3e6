/*
 * Shows the signed-in user's events as a list built from the local event store. loadFromDB reads
 * the store on a worker thread and hands the events to the inherited keyword search, whose results
 * come back through onSearchCompleted. With no keyword, that result becomes a sectioned list; with
 * a keyword, it becomes a flat list of matches. fetchList runs on every resume and on each
 * pull-to-refresh, and it rereads the store when it succeeds. The showPast flag only ever goes
 * from false to true, so past events stay visible once the user expands them.
 */
package com.ixsaren.group.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.feeds.ActivityAction
import com.ixsaren.fragment.SearchFragmentV2
import com.ixsaren.group.lists.EventsListAdapter
import com.ixsaren.group.lists.EventsListAdapterItem
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.signin.network.MyEvents
import com.ixsaren.util.Searchable

/**
 * The user's events: current and upcoming ones first, past ones behind an expand button, with
 * search by name. Shows the stored list at once and refreshes it from the server.
 */
class MyEventsListFragment : SearchFragmentV2() {
    /**
     * The host activity takes these callbacks only if it implements this interface, since every
     * call goes through activity as? Handler; any other host gets no callbacks.
     */
    interface Handler {
        fun onFetchListCompleted()
        fun switchToExploreEventTab()
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then announced
     * with notifyDataSetChanged, never replaced.
     */
    private val items = ArrayList<EventsListAdapterItem>()
    private var adapter: EventsListAdapter? = null
    private var refresh: SwipeRefreshLayout? = null
    private var showPast = false
    /**
     * The latest snapshot of the store, which searchableItems offers to the search as a single
     * group.
     */
    private var events: List<EventsListAdapterItem.EventItem> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        // handler is declared further down, but Kotlin runs property initializers while the
        // fragment is constructed, before onCreateView, so it is already set here.
        adapter = EventsListAdapter(requireContext(), items, handler)
        list.adapter = adapter
        refresh = SwipeRefreshLayout(requireContext()).apply {
            addView(list)
            setOnRefreshListener { fetchList() }
        }
        return refresh!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored list shows at once; the server fetch starts later in onResume.
        loadFromDB()
    }

    override fun onResume() {
        super.onResume()
        fetchList()
    }

    private fun loadFromDB() {
        // The database read stays off the main thread, and only the result is applied on the UI
        // thread.
        Thread {
            val stored = EventInfoDAO.getInstance().getAll().orEmpty()
                .map { EventsListAdapterItem.EventItem(it._eventBasicInfo) }
            activity?.runOnUiThread {
                // The fragment may have been detached while the read ran, and buildList calls
                // getString, which throws without a context.
                if (!isAdded) return@runOnUiThread
                events = stored
                searchByKeyword()
            }
        }.start()
    }

    private fun fetchList() {
        // The spinner shows for the onResume fetch as well as for a swipe.
        refresh?.isRefreshing = true
        MyEvents.pullMyEventList(object : MyEvents.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                if (!isAdded) return
                refresh?.isRefreshing = false
                // The response map is not read; the list is rebuilt from the store.
                loadFromDB()
                (activity as? Handler)?.onFetchListCompleted()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                if (!isAdded) return
                refresh?.isRefreshing = false
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    override val searchPlaceholder: CharSequence get() = getString(R.string.generic_events)
    override val searchableItems: List<List<Searchable>> get() = listOf(events)
    override fun onSearchClicked(menu: Menu?) {} // nothing to do: no other menu item or view to hide while searching
    override fun onSearchClosed(menu: Menu?) {} // nothing to do: nothing was hidden for the search

    /**
     * A keyword gives a flat list of matches with no search row, no separator and no past/current
     * split, so past matches appear even while showPast is false.
     */
    override fun onSearchCompleted(filteredItems: List<List<Searchable>>) {
        val found = filteredItems.flatten().filterIsInstance<EventsListAdapterItem.EventItem>()
        if (searchKeyword.isEmpty()) {
            buildList(found)
        } else {
            items.clear()
            found.forEach { items.add(EventsListAdapterItem(it)) }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun buildList(events: List<EventsListAdapterItem.EventItem>) {
        items.clear()
        // For example, 5 events with 2 tagged "past" give the search row, the 3 current events, a
        // separator that counts 2, and the 2 past events only if expanded.
        val (past, current) = events.partition { it.timingTag == "past" }
        // The search row always comes first; its flag is true when there is no current event.
        items.add(EventsListAdapterItem(EventsListAdapterItem.SearchItem(current.isEmpty())))
        current.forEach { items.add(EventsListAdapterItem(it)) }
        if (past.isNotEmpty()) {
            val sep = EventsListAdapterItem.SeparatorItem()
            sep.label = getString(R.string.exploreEvents_pastEvents_header_title, past.size)
            // Once past events are shown, the expand button is no longer offered.
            sep.shouldShowExpandBtn = !showPast
            sep.expandBtnLabel = getString(R.string.tv_see_more)
            items.add(EventsListAdapterItem(sep))
            if (showPast) past.forEach { items.add(EventsListAdapterItem(it)) }
        }
        adapter?.notifyDataSetChanged()
    }

    private val handler = object : EventsListAdapter.InteractionHandler {
        override fun onEventClicked(event: EventsListAdapterItem.EventItem) {
            val context = context ?: return
            if (event.permitted) {
                ActivityAction.goToMainTabsActivity(context, event.ID)
            } else {
                ActivityAction.goToInputEventCode(context, event.ID, event.regiCodeAllowed)
            }
        }

        override fun onExpandBtnClicked(sep: EventsListAdapterItem.SeparatorItem) {
            // The separator argument is not used; the flag plus a fresh store read rebuilds the
            // list with the past events included.
            showPast = true
            loadFromDB()
        }

        // All four of these entry points lead to the same place, the explore tab of the host.
        override fun onDemoEventClicked() = switchToExplore()
        override fun onDemoVirtualEventClicked() = switchToExplore()
        override fun onFindMyEventClicked() = switchToExplore()
        override fun onHowToFindMyEventClicked() = switchToExplore()

        private fun switchToExplore() {
            (activity as? Handler)?.switchToExploreEventTab()
        }

        override fun resourceNotFoundError() {
            // Finishes the host activity, which ends this screen along with it.
            activity?.finish()
        }
    }
}
