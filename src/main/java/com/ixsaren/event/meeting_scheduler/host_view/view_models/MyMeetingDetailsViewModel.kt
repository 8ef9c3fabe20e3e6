/*
 * Backs a host's detail screen for one meeting block. It reads the host's pid, timezone, pitch,
 * pending invitations and block data from local stores, then builds an ordered list of adapter
 * items that it publishes through LiveData. initialize runs loadLocalData and then syncWithServer.
 * If the pid is missing, loadLocalData starts an attendee fetch and returns early, and
 * updateDataAfterAttendeeBatchFetched repeats both steps once a batch arrives. Server calls reload
 * local data on success, publish an error map on failure, and drive the shared syncing flag.
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingDetailsAdapterItem
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * canPromptInvitations gates only the invitations prompt; the pending count still drives the
 * banner item.
 */
class MyMeetingDetailsViewModel(
        val eventID: String,
        val blockID: String,
        val canPromptInvitations: Boolean,
        val resources: Resources,
        val meetingSchedulerDAO: MeetingSchedulerDAO,
        val attendeeDAO: AttendeeDAO,
    ): ViewModel() {
    // ============================================
    //             LiveData Variables
    // ============================================
    private val _isSyncing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Each value is a map with keys "errorMsg" and "errorType"; null strings from the callback
     * become "".
     */
    private val _errorMessages: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()
    private val _adapterItems: MutableLiveData<List<MyMeetingDetailsAdapterItem>> = MutableLiveData<List<MyMeetingDetailsAdapterItem>>()
    private val _shouldShowJoinMeetingBtn: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * The two toast flags are one-shot: set to !fromUndo on success and cleared by the matching
     * reset method once the UI has shown the toast.
     */
    private val _showMarkedSlotBusyToast: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val _showMarkedSlotAvailableToast: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * True only when the pending invitation count is above zero and canPromptInvitations is set.
     */
    private val _shouldShowInvitations: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    // ============================================
    //             Model Variables
    // ============================================
    var myPid: String = ""
    /**
     * Holds the device zone until loadLocalData switches to the event's zone, unless the event
     * prefers local time.
     */
    var timezoneID: String = ""
    var block: MeetingBlock = MeetingBlock()
    var hostBlockInfo: MeetingHostBlockInfo = MeetingHostBlockInfo()
    /**
     * The same list instance is cleared, refilled and posted to _adapterItems on every build.
     */
    val items = mutableListOf<MyMeetingDetailsAdapterItem>()
    var numPendingInvitations: Int = 0
    var pitch: String = ""
    /**
     * Formatted into the "last edited" header when a pitch exists.
     */
    private var pitchUpdatedTs: String = ""
    var guideUrl: String = ""

    // ============================================
    //             For Syncing States
    // ============================================
    private var amFetchingBlockDetails: Boolean = false
    private var amFetchingAttendees: Boolean = false
    /**
     * Ensures the attendee list is requested at most once for the life of this ViewModel.
     */
    private var haveFetchedAttendeesList: Boolean = false

    // ============================================
    //                 Constructor
    // ============================================
    init {
        timezoneID = TimeZone.getDefault().id
    }

    // ============================================
    //              Public Functions
    // ============================================
    fun initialize() {
        loadLocalData()
        syncWithServer()
        _shouldShowInvitations.value = EventUtil.getMeetingSchedulerNumPendingInvitations(eventID) > 0 && canPromptInvitations
    }

    fun isSyncing() : LiveData<Boolean> {
        return _isSyncing
    }

    fun getErrorMessages() : LiveData<Map<String, Any>> {
        return _errorMessages
    }

    fun getAdapterItems() : LiveData<List<MyMeetingDetailsAdapterItem>> {
        return _adapterItems
    }

    fun getShouldShowInvitations() : LiveData<Boolean> {
        return _shouldShowInvitations
    }

    fun getShowMarkedSlotBusyToast() : LiveData<Boolean> {
        return _showMarkedSlotBusyToast
    }

    fun getShowMarkedSlotAvailableToast() : LiveData<Boolean> {
        return _showMarkedSlotAvailableToast
    }

    fun getShouldShowJoinMeetingBtn() : LiveData<Boolean> {
        return _shouldShowJoinMeetingBtn
    }

    fun loadLocalData() {
        // The pid is needed both for the DAO lookup of host block info and as the gate in
        // syncWithServer.
        myPid = attendeeDAO.getMyPid(eventID)
        // If unable to find pid in attendee table, fetch attendee list & try again
        if (myPid.isEmpty() && !haveFetchedAttendeesList) {
            // The flag is set before the task starts, so a later call that still finds no pid
            // falls through and loads data with the empty pid instead of refetching.
            haveFetchedAttendeesList = true
            amFetchingAttendees = true
            GetAttendeeListTask.executeForEvent(eventID)
            updateIsSyncing()
            return
        }

        amFetchingAttendees = false
        updateIsSyncing()
        // Resolved before loadDataThatCouldHaveChanged so every adapter item is built with the
        // final zone.
        timezoneID = if (EventUtil.shouldUseLocalTime(eventID)) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)
        loadDataThatCouldHaveChanged()
    }

    fun updateDataAfterAttendeeBatchFetched() {
        // Once a pid is known, later batch notifications do nothing, which avoids repeated syncs.
        if (myPid.isNotEmpty()) return
        loadLocalData()
        syncWithServer()
    }

    fun loadDataThatCouldHaveChanged() {
        numPendingInvitations = EventUtil.getMeetingSchedulerNumPendingInvitations(eventID)
        guideUrl = EventUtil.getMeetingSchedulerGuideUrl(eventID)
        pitch = EventUtil.getMeetingSchedulerHostPitch(eventID)
        pitchUpdatedTs = EventUtil.getMeetingSchedulerHostPitchUpdatedTs(eventID)
        // Block details come from EventUtil synchronously, while host info is loaded
        // asynchronously just below.
        block.deserializeResponse(eventID, EventUtil.getMeetingSchedulerHostBlock(eventID, blockID))
        viewModelScope.launch {
            // A missing row gives an empty MeetingHostBlockInfo, whose empty blockID suppresses
            // the add-location banner.
            hostBlockInfo = meetingSchedulerDAO.getHostBlockInfo(myPid, blockID) ?: MeetingHostBlockInfo()
            // Slots are compared as numbers. For example, "900" sorts before "1000", which a plain
            // string comparison would reverse.
            hostBlockInfo.slots.sortWith { o1: MeetingSlot, o2: MeetingSlot ->
                ParsingUtil.stringToLong(o1.startTs).compareTo(ParsingUtil.stringToLong(o2.startTs))
            }
            _shouldShowJoinMeetingBtn.value = block.type == MeetingBlock.Type.Virtual && hostBlockInfo.location.isNotEmpty()
            // Runs inside the coroutine, so the list is rebuilt only after the DAO result and the
            // sort are in place.
            buildAdapterItems()
        }
    }

    fun syncWithServer() {
        // Without a pid nothing is synced; updateDataAfterAttendeeBatchFetched retries after the
        // attendee fetch.
        if (myPid.isEmpty()) return

        amFetchingBlockDetails = true
        updateIsSyncing()

        MeetingSchedulerHostTask.getMyBlockDetails(eventID, blockID, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The response map is not read; the view is rebuilt from EventUtil and the DAO.
                loadDataThatCouldHaveChanged()
                amFetchingBlockDetails = false
                updateIsSyncing()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                amFetchingBlockDetails = false
                updateIsSyncing()
                val errorMessage = mutableMapOf<String, Any>()
                errorMessage["errorMsg"] = errorMsg ?: ""
                errorMessage["errorType"] = errorType ?: ""
                _errorMessages.value = errorMessage
            }
        })
    }

    /**
     * Order: an optional banner, a summary, an optional description section, the pitch header and
     * body, the slots header, then one item per sorted slot.
     */
    fun buildAdapterItems() {
        items.clear()
        // At most one banner appears, and pending invitations take precedence over the
        // virtual-location banner.
        if (numPendingInvitations > 0) {
            items.add(MyMeetingDetailsAdapterItem(numPendingInvitations))
        } else if (hostBlockInfo.blockID.isNotEmpty() && block.type == MeetingBlock.Type.Virtual && hostBlockInfo.location.isEmpty()) {
            items.add(MyMeetingDetailsAdapterItem(MyMeetingDetailsAdapterItem.Type.AddVirtualLocationBanner))
        }

        var numSlotsBooked = 0
        var numAvailableSlots = 0
        // A slot with an attendee counts as booked whatever its open flag. For example, slots
        // (attendee set, closed), (empty, open) and (empty, closed) give 1 booked and 1 available;
        // the third is counted in neither.
        hostBlockInfo.slots.forEach {
            if (it.attendee.isNotEmpty()) {
                numSlotsBooked++
            } else if (it.open) {
                numAvailableSlots++
            }
        }
        items.add(MyMeetingDetailsAdapterItem(block, hostBlockInfo, timezoneID, numSlotsBooked, numAvailableSlots))

        // The description header and body are added together or not at all.
        if (block.desc.isNotEmpty()) {
            items.add(MyMeetingDetailsAdapterItem(resources.getString(R.string.meetingScheduler_aboutThisMeeting), ""))
            items.add(MyMeetingDetailsAdapterItem(block))
        }

        // An empty pitch gets a header with no action text; otherwise the header shows the edit
        // time and an edit action.
        if (pitch.isEmpty()) {
            items.add(MyMeetingDetailsAdapterItem(resources.getString(R.string.meetingScheduler_pitch), ""))
        } else {
            // The timestamp is formatted in timezoneID, so it follows the local-time setting
            // chosen in loadLocalData.
            val edited = ParsingUtil.getDateTimeStringWithTimezone(pitchUpdatedTs, "MMM d, h:mm a", timezoneID)
            items.add(
                MyMeetingDetailsAdapterItem(
                    resources.getString(R.string.meetingScheduler_meetingDetails_pitchLastEdited, edited),
                    resources.getString(R.string.meetingScheduler_pitchForm_editPitch)
                )
            )
        }
        // The pitch item is added even when the pitch is empty.
        items.add(MyMeetingDetailsAdapterItem(pitch))

        items.add(
            MyMeetingDetailsAdapterItem(
                resources.getString(R.string.meetingScheduler_meetingDetails_meetingSlots, ParsingUtil.stringToInt(block.slotDuration)),
                ""
            )
        )

        hostBlockInfo.slots.forEach {
            items.add(MyMeetingDetailsAdapterItem(it, timezoneID))
        }
        // Publishing happens on the main thread, since setValue is used both from the coroutine
        // and from the build.
        _adapterItems.value = items
    }

    /**
     * Mark the slot as available
     * @param slotID ID of slot to mark as available
     * @param fromUndo if true, no confirmation toast is shown
     */
    fun markSlotAsAvailable(slotID: String, fromUndo: Boolean) {
        // Slot marking sets the flag directly rather than through updateIsSyncing and the two
        // fetch flags.
        _isSyncing.value = true
        MeetingSchedulerHostTask.markSlotAsAvailable(eventID, blockID, slotID, hostBlockInfo, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                loadDataThatCouldHaveChanged()
                // An undo success still refreshes the data but leaves the toast flag false.
                _showMarkedSlotAvailableToast.value = !fromUndo
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                val errorMessage = mutableMapOf<String, Any>()
                errorMessage["errorMsg"] = errorMsg ?: ""
                errorMessage["errorType"] = errorType ?: ""
                _errorMessages.value = errorMessage
            }
        })
    }

    /**
     * Mark the availability slot as busy
     * @param slotID ID of slot to mark as busy
     * @param fromUndo if true, no confirmation toast is shown
     */
    fun markSlotAsBusy(slotID: String, fromUndo: Boolean) {
        _isSyncing.value = true
        MeetingSchedulerHostTask.markSlotAsBusy(eventID, blockID, slotID, hostBlockInfo, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                loadDataThatCouldHaveChanged()
                // Mirrors markSlotAsAvailable: the refresh always happens, and the toast is shown
                // only when this is not an undo.
                _showMarkedSlotBusyToast.value = !fromUndo
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                val errorMessage = mutableMapOf<String, Any>()
                errorMessage["errorMsg"] = errorMsg ?: ""
                errorMessage["errorType"] = errorType ?: ""
                _errorMessages.value = errorMessage
            }
        })
    }

    /**
     * The reset methods let the UI consume one-shot events so they do not fire again when
     * observers reattach.
     */
    fun resetShouldShowInvitations() {
        _shouldShowInvitations.value = false
    }

    fun resetShowMarkedSlotBusyToast() {
        _showMarkedSlotBusyToast.value = false
    }

    fun resetShowMarkedSlotAvailableToast() {
        _showMarkedSlotAvailableToast.value = false
    }

    // ============================================
    //             Private Functions
    // ============================================
    private fun updateIsSyncing() {
        // Syncing stays true while either the block-details request or the attendee fetch is still
        // in flight.
        _isSyncing.value = amFetchingBlockDetails || amFetchingAttendees
    }
}
