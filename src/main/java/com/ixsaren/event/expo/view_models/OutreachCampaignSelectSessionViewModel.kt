/*
 * Keeps the list of an event's exhibitor sponsored sessions, the one chosen session and an error
 * flag, and turns them into adapter items exposed as LiveData. Loading runs on the IO dispatcher,
 * sorts the sessions by start time, stores them on Main and then rebuilds the items. Selecting and
 * validating rebuild the items at once on the caller's thread. Each rebuild assigns
 * LiveData.value, so it must run on the main thread.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.expo.lists.OutreachCampaignSelectSessionAdapterItem
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.util.EventUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The event id picks which sessions are loaded, and the session passed in is the starting
 * selection, which may be null.
 */
class OutreachCampaignSelectSessionViewModel(
    private val eventId: String,
    private var selectedSponsoredSession: ExhibitorSponsoredSession?,
): ViewModel() {

    // ---------------------------------------------------------------------------------------------
    // region - Variables
    // ---------------------------------------------------------------------------------------------

    private var isError: Boolean = false

    private val _adapterItems = MutableLiveData<List<OutreachCampaignSelectSessionAdapterItem>>()
    private val adapterItems: LiveData<List<OutreachCampaignSelectSessionAdapterItem>> = _adapterItems
    private var sponsoredSessions: List<ExhibitorSponsoredSession> = listOf()

    // endregion
    // ---------------------------------------------------------------------------------------------
    // region - Initialization
    // ---------------------------------------------------------------------------------------------

    init {
        // Loading starts at construction, so the list fills without the screen asking; until it
        // finishes, sponsoredSessions is empty and a rebuild yields at most the error row.
        this.reloadDataAndAdapterItems()
    }

    // endregion
    // ---------------------------------------------------------------------------------------------
    // region - Direct Methods
    // ---------------------------------------------------------------------------------------------

    fun reloadDataAndAdapterItems() {
        // The fetch runs off the main thread; the rebuild switches back to Main because it sets
        // LiveData.value, and it runs after loadLocalData has stored the new list.
        viewModelScope.launch(Dispatchers.IO) {
            this@OutreachCampaignSelectSessionViewModel.loadLocalData()
            withContext(Dispatchers.Main) {
                this@OutreachCampaignSelectSessionViewModel.buildAdapterItems()
            }
        }
    }

    /**
     * Picking a session clears the error flag, so the rebuilt list drops its error row.
     */
    fun selectSponsoredSession(sponsoredSession: ExhibitorSponsoredSession) {
        selectedSponsoredSession = sponsoredSession
        isError = false
        buildAdapterItems()
    }

    fun validate(): Boolean  {
        // For example, with nothing selected isError becomes true, the rebuilt list gains a
        // trailing error row, and the method returns false.
        isError = selectedSponsoredSession == null
        this.buildAdapterItems()
        return !isError
    }

    // endregion
    // ---------------------------------------------------------------------------------------------
    // region - Private Methods
    // ---------------------------------------------------------------------------------------------

    private suspend fun loadLocalData() {
        val sponsoredSessions = EventUtil.getExhibitorSponsoredSessions(eventId)
        // Sessions are ordered by ascending startTs, and sortedBy is stable, so sessions with
        // equal start times keep their fetched order.
        val sessionsByTime = sponsoredSessions.sortedBy {
            it.startTs
        }
        // The list is stored on Main, the same thread that buildAdapterItems reads it on.
        withContext(Dispatchers.Main) {
            setSponsoredSessions(sessionsByTime)
        }
    }

    private fun buildAdapterItems() {
        val adapterItems = mutableListOf<OutreachCampaignSelectSessionAdapterItem>()
        // There is one item per session, in sorted order, and selection is matched by id, so
        // another instance with the same id still shows as selected.
        this.sponsoredSessions.forEach { sponsoredSession ->
            adapterItems.add(
                OutreachCampaignSelectSessionAdapterItem(
                    sponsoredSession = sponsoredSession,
                    isSelected = sponsoredSession.id == selectedSponsoredSession?.id,
                    isError = isError)
            )
        }
        // The error row goes after all the session rows, so it appears at the end of the list.
        if (isError) {
            val errorViewAdapterItem = OutreachCampaignSelectSessionAdapterItem(OutreachCampaignSelectSessionAdapterItem.Type.ERROR)
            adapterItems.add(errorViewAdapterItem)
        }
        _adapterItems.value = adapterItems
    }

    // endregion
    // ---------------------------------------------------------------------------------------------
    // region - Setter/Getter
    // ---------------------------------------------------------------------------------------------

    fun getEventId(): String {
        return eventId
    }

    fun getSelectedSponsoredSession(): ExhibitorSponsoredSession? {
        return selectedSponsoredSession
    }

    /**
     * This does not rebuild the items, so the list shows the change only at the next rebuild.
     */
    fun setSelectedSponsoredSession(selectedSponsoredSession: ExhibitorSponsoredSession?) {
        this.selectedSponsoredSession = selectedSponsoredSession
    }

    fun getAdapterItems(): LiveData<List<OutreachCampaignSelectSessionAdapterItem>> {
        return adapterItems
    }

    fun getSponsoredSessions(): List<ExhibitorSponsoredSession> {
        return sponsoredSessions
    }

    /**
     * This replaces the list without rebuilding the adapter items.
     */
    fun setSponsoredSessions(sponsoredSessions: List<ExhibitorSponsoredSession>) {
        this.sponsoredSessions = sponsoredSessions
    }

    // endregion
}
