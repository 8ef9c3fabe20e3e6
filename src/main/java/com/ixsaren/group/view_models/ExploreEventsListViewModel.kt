/*
 * Publishes a paged list of events as LiveData, loading either a plain listing or search results.
 * The Pager asks its factory for a new paging source on each load, picking the kind from
 * isSearching and searchQuery, and each source passes upcoming and past counts back here. Items
 * are wrapped for the adapter, given section headers, cached in viewModelScope and pushed to
 * pagingData from the init block.
 */
package com.ixsaren.group.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.ixsaren.event.R
import com.ixsaren.group.lists.ExploreEventsListAdapterItem
import com.ixsaren.group.models.Event
import com.ixsaren.group.network.ExploreEventsListPagingSource
import com.ixsaren.group.network.ExploreEventsSearchPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ExploreEventsListViewModel(applicationContext: Application) : AndroidViewModel(applicationContext) {
    private val applicationContext = applicationContext
    private var searchQuery: String = ""
    var isSearching: Boolean = false

    private val _pagingData = MutableLiveData<PagingData<ExploreEventsListAdapterItem>>()
    val pagingData: LiveData<PagingData<ExploreEventsListAdapterItem>> = _pagingData

    private val pagerFlow = Pager(
        config = PagingConfig(
            pageSize = EXPLORE_EVENTS_DATA_PAGE_SIZE,
            prefetchDistance = EXPLORE_EVENTS_DATA_PREFETCH_DISTANCE
        ),
        pagingSourceFactory = {
            if (isSearching && searchQuery.isNotEmpty()) {
                // Search runs only when isSearching is true and the query is non-empty, so an
                // empty query shows the plain listing even while searching.
                ExploreEventsSearchPagingSource(applicationContext, searchQuery) {
                    // Keeps the counts the source reports so the header text below can show them.
                    this.upcomingEventsCount = it.upcomingEventsCount
                    this.pastEventsCount = it.pastEventsCount
                }
            } else {
                ExploreEventsListPagingSource {
                    this.upcomingEventsCount = it.upcomingEventsCount
                    this.pastEventsCount = it.pastEventsCount
                }
            }
        }
    ).flow
        .map { pagingData ->
            pagingData
                .map { ExploreEventsListAdapterItem(it) }
                .insertSeparators { before, after ->
                    // Section headers for upcoming and past events
                    if (before == null && after?.event?.section == Event.Section.UPCOMING) {
                        // The upcoming header appears only at the very start of the list; for
                        // example, U1, U2, P1 becomes upcoming header, U1, U2, past header, P1.
                        ExploreEventsListAdapterItem(applicationContext.getString(
                            R.string.exploreEvents_upcomingEvents_header_title,
                            upcomingEventsCount
                        ))
                    } else if ((before == null || before.event?.section == Event.Section.UPCOMING) && after?.event?.section == Event.Section.PAST) {
                        // The past header goes at the start or at the first step from an upcoming
                        // item to a past one, so a list of only past items gets just this header.
                        ExploreEventsListAdapterItem(applicationContext.getString(
                            R.string.exploreEvents_pastEvents_header_title,
                            pastEventsCount
                        ))
                    } else {
                        null
                    }
                }
        }
        .cachedIn(viewModelScope)

    private var upcomingEventsCount = 0
    private var pastEventsCount = 0

    /**
     * The query is read only when the factory builds a new source, so setting it does not reload
     * anything by itself.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    init {
        // Collect on the IO dispatcher and publish each PagingData
        // to the LiveData on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest drops a pending publish if newer PagingData arrives first, and the
            // switch to Main is needed because LiveData.value may only be set on the main thread.
            pagerFlow.collectLatest {
                withContext(Dispatchers.Main) {
                    _pagingData.value = it
                }
            }
        }
    }

    companion object {
        /**
         * Loads pages of 20 items and asks for the next one when the user scrolls within 20 items
         * of the loaded end.
         */
        private const val EXPLORE_EVENTS_DATA_PAGE_SIZE = 20
        private const val EXPLORE_EVENTS_DATA_PREFETCH_DISTANCE = 20
    }
}
