/*
 * Loads one event's announcements of a single state from the local database, sorts them and
 * publishes them as adapter items through LiveData. Construction and refreshData each start a
 * database load and a server fetch together, and a successful fetch starts another database load.
 * isSyncing tracks the fetch. The shared fields announcements, timeZoneID and hasFetchedFromServer
 * decide what buildAdapterItems emits.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.AnnouncementsListAdapterItem
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.models.AnnouncementDatabase
import com.ixsaren.event.admin.network.AnnouncementAndReminders
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnnouncementsListViewModel(
    val eventID: String,
    val state: AdminAnnouncement.State
) : ViewModel() {

    private val _adapterItems = MutableLiveData<ArrayList<AnnouncementsListAdapterItem>?>()
    val adapterItems: LiveData<ArrayList<AnnouncementsListAdapterItem>?> get() = _adapterItems

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> get() = _isSyncing

    /**
     * The same list instance is reused: each build clears it and publishes that object again.
     */
    var items = arrayListOf<AnnouncementsListAdapterItem>()

    private var announcements: List<AdminAnnouncement> = emptyList()
    private var timeZoneID = ""
    /**
     * Stays false until the first successful fetch, which keeps the empty-state item hidden while
     * only the local copy has been read.
     */
    private var hasFetchedFromServer = false
    private var loadJob: Job? = null

    init {
        loadLocalData()
        fetchFromServer()
    }

    fun refreshData() {
        loadLocalData()
        fetchFromServer()
    }

    private fun loadLocalData() {
        // Cancelling the earlier load keeps an older query from overwriting a newer result.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            announcements = withContext(Dispatchers.IO) {
                AnnouncementDatabase.getInstance().announcementDAO()
                    .getAnnouncementsWithSpecificTypeForEvent(eventID, state)
            }
            sortAnnouncements()
            buildAdapterItems()
        }
        // This runs before the coroutine resumes from its IO read, so items are built with this
        // zone.
        timeZoneID = EventUtil.getTimezone(eventID)
    }

    // Sent and draft announcements newest first, scheduled ones soonest first
    private fun sortAnnouncements() {
        // Negating sent and updated times turns ascending order into newest first; for example,
        // sentTs 200 and 100 give keys -200 and -100, so 200 comes first.
        announcements = announcements.sortedBy {
            when (it.state) {
                AdminAnnouncement.State.SENT -> -ParsingUtil.stringToInt(it.sentTs)
                AdminAnnouncement.State.DRAFT -> -ParsingUtil.stringToInt(it.updatedTs)
                AdminAnnouncement.State.SCHEDULED -> ParsingUtil.stringToInt(it.scheduledTs)
            }
        }
    }

    private fun fetchFromServer() {
        _isSyncing.value = true
        AnnouncementAndReminders.getAnnouncements(
            eventID,
            state,
            object : AnnouncementAndReminders.GetCallback {
                override fun onSuccess(result: Map<String, Any>) {
                    _isSyncing.value = false
                    hasFetchedFromServer = true
                    // Rereads the database so the list reflects the fetch and, if it is still
                    // empty, now shows the empty-state item.
                    loadLocalData()
                }

                override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
                    _isSyncing.value = false
                    BoostActivity.broadcastBackendFailure(
                        backendErrorMsg,
                        backendErrorType
                    )
                }
            })
    }

    fun buildAdapterItems() {
        items.clear()
        // With 3 announcements the list holds 4 items: one argument-free item first, then one per
        // announcement.
        if (announcements.isEmpty()) {
            if (hasFetchedFromServer) {
                items.add(AnnouncementsListAdapterItem(state))
            }
        } else {
            items.add(AnnouncementsListAdapterItem())
            for (announcement in announcements) {
                items.add(AnnouncementsListAdapterItem(announcement, timeZoneID))
            }
        }
        _adapterItems.value = items
    }
}
