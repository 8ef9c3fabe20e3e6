package com.ixsaren.event.meeting_scheduler.host_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.host_view.lists.HostInvitationsAdapterItem
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone
import kotlinx.coroutines.launch

class HostInvitationsViewModel(
    val eventID: String,
    val blockID: String,
    val nextTarget: NextTarget,
    val meetingSchedulerDAO: MeetingSchedulerDAO,
    val attendeeDAO: AttendeeDAO
) : ViewModel() {
    enum class NextTarget {
        Close,
        MyMeetings,
        HostList,
        Promote,
        AddLocation
    }

    // Private -----------------------------------------------------------------------------------
    private var amFetchingAttendees = false
    private var amFetchingInvitations = false
    private var haveFetchedAttendeesList = false

    // Observables and data ----------------------------------------------------------------------
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean>
        get() = _isSyncing

    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages

    private val _adapterItems = MutableLiveData<List<HostInvitationsAdapterItem>>()
    val adapterItems: LiveData<List<HostInvitationsAdapterItem>>
        get() = _adapterItems

    private val _haveAcceptedAnInvitation = MutableLiveData<Boolean>()
    val haveAcceptedAnInvitation: LiveData<Boolean>
        get() = _haveAcceptedAnInvitation

    val items: MutableList<HostInvitationsAdapterItem> = ArrayList()
    private var myPid = ""
    var invitations: List<Map<String, Any>> = emptyList()
    private var blockIDToHostBlockInfo: Map<String, MeetingHostBlockInfo> = emptyMap()
    private var timezoneID: String = TimeZone.getDefault().id

    fun initialize() {
        viewModelScope.launch {
            // Step 1: Load local data and update the UI
            loadLocalData()

            // Step 2: Sync with server and update data to the UI after data is fetched
            syncWithServer()
        }
    }

    private suspend fun loadLocalData() {
        // Timzone
        timezoneID = if (EventUtil.shouldUseLocalTime(eventID)) {
            TimeZone.getDefault().id
        } else {
            EventUtil.getTimezone(eventID)
        }

        // My pid
        myPid = attendeeDAO.getMyPid(eventID)

        // My pid is blank.. Fetch the attendees list
        if (myPid.isEmpty() && !haveFetchedAttendeesList) {
            // Set before the fetch so a second load with a still blank pid falls through instead
            // of fetching again; the attendee fetch runs at most once per view model.
            haveFetchedAttendeesList = true
            amFetchingAttendees = true
            updateIsSyncing()
            GetAttendeeListTask.executeForEvent(eventID)
            // Stops here while the pid is blank, so the server sync in the same launch also
            // returns early; updateDataAfterAttendeeBatchFetched restarts both steps.
            return
        }

        // My pid is now populated.. Can update the data in the views

        // End Fetching or Syncing
        amFetchingAttendees = false
        updateIsSyncing()

        // Map of block IDs to block info
        blockIDToHostBlockInfo = meetingSchedulerDAO.getBlockIDToHostBlockInfoMapForHost(eventID, myPid)

        // Raw data - List of map
        invitations = EventUtil.getMeetingSchedulerHostPendingInvitations(eventID).sortedWith(Comparator { o1, o2 ->
            val startTS1 = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(o1, "start_ts", "0"))
            val startTS2 = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(o2, "start_ts", "0"))
            startTS1.compareTo(startTS2)
        })

        // Update data
        buildAdapterItems()
    }

    /**
     * To update data to the view if this view model is instantiated before the attendees list is fetched.
     */
    fun updateDataAfterAttendeeBatchFetched() {
        // A populated pid means local data and sync already ran, so an attendee batch needs no
        // reload.
        if (myPid.isNotEmpty()) {
            return
        }
        viewModelScope.launch {
            loadLocalData()

            // Step 2: Sync with server and update data to the UI after data is fetched
            syncWithServer()
        }
    }

    private fun updateIsSyncing() {
        // Stays true while either the attendee fetch or the invitation fetch is still running.
        _isSyncing.value = amFetchingInvitations || amFetchingAttendees
    }

    private fun syncWithServer() {
        // Host block info and invitations are keyed by this pid, so syncing without it is skipped.
        if (myPid.isEmpty()) {
            return
        }
        amFetchingInvitations = true
        updateIsSyncing()
        MeetingSchedulerHostTask.getPendingInvitations(eventID, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Reloads from local storage on success, so the fetched invitations reach the view
                // through the same path as the first load.
                viewModelScope.launch {
                    loadLocalData()
                }
                amFetchingInvitations = false
                updateIsSyncing()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                amFetchingInvitations = false
                updateIsSyncing()

                // Keys "errorMsg" and "errorType" are always present; null values become empty
                // strings.
                val errorInfo = LinkedHashMap<String, Any>();
                errorInfo["errorMsg"] = errorMsg ?: ""
                errorInfo["errorType"] = errorType ?: ""
                _errorMessages.value = errorInfo
            }
        })
    }

    // Adapter items update ----------------------------------------------------------------------
    private fun buildAdapterItems() {
        // Rebuilt from scratch on each load so repeated loads never duplicate rows.
        items.clear()

        // Empty item
        items.add(HostInvitationsAdapterItem())

        // Add pending invitations to items
        for (inv in invitations) {
            // Skip items with no block ID
            val blockID = ParsingUtil.safeGetStr(inv, "id", "")
            if (blockID.isEmpty()) continue
            var blockInfo: MeetingHostBlockInfo? = blockIDToHostBlockInfo[blockID]
            // An invitation with no local block info still shows, using the location of a default
            // block info.
            if (blockInfo == null) {
                blockInfo = MeetingHostBlockInfo()
            }
            items.add(HostInvitationsAdapterItem(blockInfo.location, inv, timezoneID))
        }

        // Publishes the same list object that the next build clears and refills.
        _adapterItems.value = items

        // Has accepted at least one invitation
        _haveAcceptedAnInvitation.value = EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(eventID).isNotEmpty()
    }
}
