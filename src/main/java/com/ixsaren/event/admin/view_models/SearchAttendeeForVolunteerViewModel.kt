package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.SearchVolunteerAdapterItem
import com.ixsaren.event.admin.models.Volunteer
import com.ixsaren.event.admin.models.VolunteerAttendee
import com.ixsaren.event.admin.models.VolunteerDatabase
import com.ixsaren.event.admin.network.VolunteersTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for searching attendees to add as volunteers.
 */

class SearchAttendeeForVolunteerViewModel(val eventID: String): ViewModel() {

    private val _isSyncing = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _shouldSearchByKeyword = MutableLiveData<Boolean>(false)
    val shouldSearchByKeyword: LiveData<Boolean> = _shouldSearchByKeyword

    private val _shouldShowEmptyState = MutableLiveData<Boolean>(false)
    val shouldShowEmptyState: LiveData<Boolean> = _shouldShowEmptyState
    private val _shouldShowNoSearchResult = MutableLiveData<Boolean>(false)
    val shouldShowNoSearchResult: LiveData<Boolean> = _shouldShowNoSearchResult
    private val _adapterItemsList = MutableLiveData<List<SearchVolunteerAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<SearchVolunteerAdapterItem>> = _adapterItemsList

    // Attendees from local database
    val allAttendees: MutableList<VolunteerAttendee> = mutableListOf()
    // Items that should be shown in the list
    val adapterItems: ArrayList<SearchVolunteerAdapterItem> = arrayListOf()

    // Volunteers in this event.
    private var pidToVolunteer: HashMap<String, Volunteer> = HashMap()

    // Whether search is in progress
    var isSearching = false

    init {
        // First load local data, then sync from server
        loadLocalData()
        // Runs alongside the local load; the local list shows at once and is reloaded again when
        // the server call succeeds.
        syncWithServer()
    }

    /**
     * Loads attendees from local database and build local list.
     */
    private fun loadLocalData() {
        // Cleared on the calling thread while the reload runs later, so observers may briefly see
        // an empty list until the background load refills it.
        allAttendees.clear()
        viewModelScope.launch(Dispatchers.IO) {
            val dao = VolunteerDatabase.getInstance().volunteerAttendeeDAO()
            val attendees: MutableList<VolunteerAttendee> = dao.getVolunteerAttendees(eventID).toMutableList()

            val volunteers = EventUtil.getVolunteers(eventID)
            // Built as a local map and swapped in on the main thread, so buildAdapterItems never
            // reads a half-filled map.
            val pidToVolunteer = hashMapOf<String, Volunteer>()
            volunteers.keys.forEach{ pid ->
                val volunteerMap = ParsingUtil.safeGetMap(volunteers, pid, mapOf())
                val volunteer = Volunteer()
                volunteer.deserialize(volunteerMap)
                pidToVolunteer[pid] = volunteer
            }

            // LiveData.value and the shared lists may only be touched on the main thread; the IO
            // work above stays off it.
            withContext(Dispatchers.Main) {
                allAttendees.addAll(attendees)
                this@SearchAttendeeForVolunteerViewModel.pidToVolunteer = pidToVolunteer
                // Setting true even when already true still notifies observers, which is what
                // makes the screen rerun its search on fresh data.
                _shouldSearchByKeyword.value = true // force to update data
            }
        }
    }

    /**
     * Gets attendees from the server to prepare data for Search in the local database.
     */
    fun syncWithServer() {
        // Set on the calling thread, so syncWithServer must be called from the main thread, as it
        // is from init.
        _isSyncing.value = true
        VolunteersTask.getAttendeesForAddVolunteers(eventID, object :
            VolunteersTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // A successful sync only refreshes from the local database; the response itself is
                // not read here, so the task is expected to have stored the attendees.
                loadLocalData()
                _isSyncing.value = false
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                _isSyncing.value = false
            }
        })
    }

    /**
     * Builds adapterItems based on given list of attendees.
     *
     * A header item is added whenever the first letter of
     * the attendee's sort last name differs from the previous one.
     */
    fun buildAdapterItems(attendees: List<VolunteerAttendee>) {
        adapterItems.clear()
        // Starts empty, so an attendee whose sortLName is empty gets no header of its own unless a
        // lettered group came before it.
        var lastHeader = ""
        attendees.forEach { attendee ->
            val currentHeader = attendee.sortLName.firstOrNull()?.toString() ?: ""
            // Headers are only emitted on change, so input must already be sorted by sortLName or
            // letters will repeat; e.g. Adams, Baker, Allen yields headers A, B, A.
            if (currentHeader != lastHeader) {
                adapterItems.add(SearchVolunteerAdapterItem(currentHeader))
                lastHeader = currentHeader
            }
            // A null volunteer means the attendee is not yet a volunteer in this event.
            adapterItems.add(SearchVolunteerAdapterItem(attendee, pidToVolunteer[attendee.pid]))
        }
        // The same ArrayList instance is posted each time, so observers get a reference that the
        // next call clears and refills.
        _adapterItemsList.value = adapterItems
        _shouldShowEmptyState.value = allAttendees.isEmpty()
        // No-result is only shown during a search that matched nothing while attendees exist; an
        // event with no attendees shows the empty state instead.
        _shouldShowNoSearchResult.value = isSearching && attendees.isEmpty() && allAttendees.isNotEmpty()
    }
}
