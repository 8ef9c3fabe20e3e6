package com.ixsaren.event.admin.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.admin.lists.NewAnnouncementSearchSessionAdapterItem

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewAnnouncementSearchSessionViewModel(private val eventID: String) : ViewModel() {
    //region Variable
    // ====================================================================================
    // It is the source of truth for the adapter items. In other words, the recycler view is going
    // to show the status by rendering these adapter items
    private val _adapterItems = MutableLiveData<List<NewAnnouncementSearchSessionAdapterItem>>()
    val adapterItems: MutableLiveData<List<NewAnnouncementSearchSessionAdapterItem>>
        get() = _adapterItems

    // It holds the sync status
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: MutableLiveData<Boolean>
        get() = _isSyncing

    // `currQueryNum` is the number of data loadings that were triggered but haven't finished yet.
    // While it is above 0, the sync status stays on.
    var currQueryNum = AtomicInteger(0)

    // Id of the most recently requested query. Only its result is kept in mSessions.
    private val latestQueryId = AtomicInteger(0)

    // It is the array that contains the instances of all the adapter items
    val items = mutableListOf<NewAnnouncementSearchSessionAdapterItem>()

    // It holds the array of sessions to be shown
    var mSessions = listOf<Session>()
    // endregion Variable

    //region Life cycle
    // ====================================================================================
    fun initialize() {
        // An empty keyword is used as the initial query to list sessions before the user types.
        loadSessions("")
    }
    // endregion Life cycle

    //region Model
    // ====================================================================================
    /**
     * Updates the set of sessions for search query
     */
    private fun loadSessions(query: String) {
        // Set the filter
        val filter = SessionsDAO.Filter()
        filter.keyword = query

        // Get the sessions that satisfy the filter
        _isSyncing.value = true
        // The counter is raised before launch, so a pending query is always counted.
        val queryId = latestQueryId.incrementAndGet()
        currQueryNum.addAndGet(1)
        // The database query runs on the IO dispatcher. LiveData and the items list are only
        // touched back on Main.
        viewModelScope.launch (Dispatchers.IO){
            // Rapid queries can overlap; only the newest query decides mSessions.
            val sessions = SessionsDAO.getInstance().selectPreview(eventID, filter)
            currQueryNum.addAndGet(-1)
            withContext(Dispatchers.Main) {
                if (queryId == latestQueryId.get()) {
                    mSessions = sessions
                }
                rebuildAdapterItems()
            }
        }
    }

    /**
     * It loads and rebuilds all the adapter items.
     */
    fun rebuildAdapterItems() {
        // Clear data
        items.clear()

        // It updates the rest of the adapter items. Creates a "zero" status item when needed
        if (mSessions.isEmpty()) {
            // An empty result gives a single "zero" status item, so the list is never empty.
            items.add(NewAnnouncementSearchSessionAdapterItem())
        } else {
            for (session in mSessions) {
                items.add(NewAnnouncementSearchSessionAdapterItem(session))
            }
        }

        // Update the LiveData
        _adapterItems.value = items
        // Syncing stays on while other queries are still running. For example, two pending queries
        // where one finishes leave the counter at 1, so the flag stays true.
        _isSyncing.value = currQueryNum.get() > 0
    }

    /**
     * It loads the adapter items again based on the search query. It is triggered after the user
     * types something into the search bar
     */
    fun rebuildAdapterItemsBasedOnSearchQuery(query: String) {
        loadSessions(query)
    }
    // endregion Model
}
