/*
 * Loads stored events, keeps those that have notes and fall within the past two years, and shows
 * them as adapter items with the first one selected; it can also ask the server to export the
 * notes of the selected event. On creation, an IO coroutine reads the events and note counts,
 * moves to the main thread to replace the list and selection, and then builds the items.
 * exportNotes sends the request for currentEventInfo and reports the result through
 * exportNotesCallback, with isExporting set to true while the request runs.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.me_tab.lists.NotesExportAdapterItem
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.model.db.EventInfoDAO
import com.ixsaren.model.db.EventInfoRecord
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotesExportViewModel : ViewModel() {

    /**
     * The selected event. It is reset to the first filtered event after each load and is null when
     * no event qualifies; exportNotes does nothing while it is null.
     */
    var currentEventInfo: EventInfoRecord? = null

    // Adapter items
    private val _adapterItems = MutableLiveData<List<NotesExportAdapterItem>>()
    val adapterItems: LiveData<List<NotesExportAdapterItem>> = _adapterItems

    // Empty state
    enum class EmptyStateType { NO_EVENTS }
    /**
     * Null while events exist; NO_EVENTS is set whenever the filtered list is empty.
     */
    private val _emptyStateType = MutableLiveData<EmptyStateType?>(null)
    val emptyStateType: LiveData<EmptyStateType?> = _emptyStateType

    // isExporting
    private val _isExporting = MutableLiveData(false)
    val isExporting: LiveData<Boolean> = _isExporting

    // Callback
    private val _exportNotesCallback: MutableLiveData<Map<String, Any>> = MutableLiveData()
    /**
     * Each map holds "succeed" as a Boolean; failures also carry "errorMsg" and "errorType"
     * strings, which are empty when the server gives none.
     */
    val exportNotesCallback: LiveData<Map<String, Any>> = _exportNotesCallback

    // Other data
    private val eventInfoList = ArrayList<EventInfoRecord>()

    init {
        reloadDataAndAdapterItems()
    }
    
    private fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO){
            loadLocalData()
            withContext(Dispatchers.Main) {
                buildAdapterItems()
            }
        }
    }

    private suspend fun loadLocalData() {
        val allData = EventInfoDAO.getInstance().getAll() ?: emptyList()
        // Filtering runs on the IO dispatcher because it queries the note database for per-event
        // counts.
        val filteredEvents = allData.getEventInfoListWithNotesAndWithinTwoYears()
        // The list is replaced on the main thread, so buildAdapterItems, which also runs there,
        // never reads it halfway through a change.
        withContext(Dispatchers.Main) {
            eventInfoList.clear()
            eventInfoList.addAll(filteredEvents)
            currentEventInfo = eventInfoList.firstOrNull()
        }
    }

    // reset all ui data and related adapter items
    fun buildAdapterItems() {
        val items = ArrayList<NotesExportAdapterItem>()
        // The label header appears only when there are events; for example, three events give four
        // items: the label, then three rows, with only the first row marked selected after a load.
        if (eventInfoList.isNotEmpty()) {
            val labelAdapterItem = NotesExportAdapterItem(NotesExportAdapterItem.Type.LABEL)
            items.add(labelAdapterItem)
        }
        for (eventInfo in eventInfoList) {
            // A row is marked selected by equality with currentEventInfo, so calling this again
            // after changing currentEventInfo moves the highlight.
            items.add(NotesExportAdapterItem(eventInfo, eventInfo == currentEventInfo))
        }
        _adapterItems.value = items
        _emptyStateType.value = if (eventInfoList.isEmpty()) EmptyStateType.NO_EVENTS else null
    }

    fun exportNotes() {
        val eventInfo = currentEventInfo ?: return
        _isExporting.value = true
        // A new map is made on each call, so each result is emitted as its own object.
        val callbackData = HashMap<String, Any>()
        val retrofitInterface = RetrofitService.getInterface()
        val requestParams = RetrofitService.composeRequestParams()
        val apiCall = retrofitInterface.exportNotes(eventInfo.eventID, requestParams)
        apiCall.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String?, Any?>) {
                callbackData["succeed"] = true
                _exportNotesCallback.value = callbackData
                _isExporting.value = false
            }

            override fun onFailure() {
                callbackData["succeed"] = false
                // Missing server messages fall back to empty strings because the map holds only
                // non-null values.
                callbackData["errorMsg"] = getServerErrorMsg() ?: ""
                callbackData["errorType"] = getServerErrorType() ?: ""
                _exportNotesCallback.value = callbackData
                _isExporting.value = false
            }
        })
    }

    /**
     * Return list of past two years event that contains notes:
     * - events with notes count > 0
     * - within past 2 years
     */
    private suspend fun List<EventInfoRecord>.getEventInfoListWithNotesAndWithinTwoYears(): List<EventInfoRecord> {
        // Get notes count and eventIDs
        val eventIdsWithNotes = NoteDatabase.getInstance().noteDAO().getNotesCountForEvents()
            .filter { it.notesCount > 0 }
            .map { it.eventId }
            .toHashSet()

        // Keep only events that contain notes
        val eventsWithNotes = filter { it.eventID in eventIdsWithNotes }

        // Filter by last 2 years
        return eventsWithNotes.filter { it.isWithinPastTwoYears() }
    }

}
