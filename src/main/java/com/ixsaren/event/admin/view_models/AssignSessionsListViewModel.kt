/*
 * Loads an event's normal sessions on a background dispatcher and turns them into a flat list of
 * date headers and session rows, marking each row selected if its ID is in the selection list. The
 * list is published through LiveData along with flags for the empty state, the no-search-result
 * message and the Done button. The selection list is the one passed to the constructor, and
 * toggleSessionSelected changes it in place, so whoever supplied it sees each change.
 */
package com.ixsaren.event.admin.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.admin.lists.AssignSessionsListAdapterItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class AssignSessionsListViewModel(
    private val eventID: String,
    private val mSelectedSessionIDs: ArrayList<String>
) : ViewModel() {

    private val _adapterItemsList = MutableLiveData<MutableList<AssignSessionsListAdapterItem>>()
    val adapterItemsList: LiveData<MutableList<AssignSessionsListAdapterItem>>
        get() = _adapterItemsList

    private val _shouldShowEmptyState = MutableLiveData(false)
    val shouldShowEmptyState: LiveData<Boolean>
        get() = _shouldShowEmptyState

    private val _shouldShowNoSearchResult = MutableLiveData(false)
    val shouldShowNoSearchResult: LiveData<Boolean>
        get() = _shouldShowNoSearchResult

    private val _shouldShowDoneBtn = MutableLiveData(true)
    val shouldShowDoneBtn: LiveData<Boolean>
        get() = _shouldShowDoneBtn

    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean>
        get() = _isSearching

    /**
     * Reused on every build: it is cleared, refilled and then posted again as the same instance.
     */
    val mItems = arrayListOf<AssignSessionsListAdapterItem>()
    /**
     * Holds the full unfiltered result, so buildAdapterItems can tell an event with no sessions
     * apart from a search that matched nothing.
     */
    var allSessions: MutableList<Session> = mutableListOf()

    val selectedSessions: ArrayList<String>
        get() = mSelectedSessionIDs

    fun initialize() {
        loadLocalData()
    }

    fun loadLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = SessionsDAO.getInstance()
            val filter = SessionsDAO.Filter().apply {
                onlyNormal = true
            }
            allSessions = dao.selectPreview(eventID, filter)
            // LiveData.value must be set on the main thread, so the build switches back to Main
            // after the database read.
            withContext(Dispatchers.Main) {
                buildAdapterItems(allSessions)
            }
        }
    }

    fun buildAdapterItems(sessions: List<Session>) {
        mItems.clear()
        // Headers are added only when the date changes from the previous row, so input must be
        // ordered by date to get one header per date. For example, dates Mon, Mon, Tue give header
        // Mon, two rows, header Tue and one row.
        var groupTitle = ""
        sessions.forEach { s ->
            // Start a new date header whenever the date changes
            if (groupTitle != s.printableDateAbbr) {
                groupTitle = s.printableDateAbbr
                mItems.add(AssignSessionsListAdapterItem(groupTitle))
            }
            mItems.add(AssignSessionsListAdapterItem(s, mSelectedSessionIDs.contains(s.getID())))
        }
        _adapterItemsList.value = mItems
        _shouldShowEmptyState.value = allSessions.isNullOrEmpty()
        // For example, searching is true, the filtered list is empty and allSessions has 5
        // entries, so this is true.
        _shouldShowNoSearchResult.value =
            isSearching.value == true && sessions.isNullOrEmpty() && allSessions.isNullOrEmpty().not()
        // Reads the two flags just set above, so this assignment must stay after them.
        _shouldShowDoneBtn.value =
            shouldShowEmptyState.value != true && shouldShowNoSearchResult.value != true && isSearching.value != true
    }

    /**
     * Only edits the shared ID list; the adapter items are not rebuilt here.
     */
    fun toggleSessionSelected(sessionID: String, isSelected: Boolean) {
        if (isSelected) {
            mSelectedSessionIDs.add(sessionID)
        } else {
            mSelectedSessionIDs.remove(sessionID)
        }
    }

    /**
     * Only stores the flag; the empty, no-result and Done flags are recomputed on the next
     * buildAdapterItems call.
     */
    fun setIsSearching(isSearching: Boolean) {
        _isSearching.value = isSearching
    }
}
