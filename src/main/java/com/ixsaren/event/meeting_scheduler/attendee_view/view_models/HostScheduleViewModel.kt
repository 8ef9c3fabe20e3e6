/*
 * Supplies the host schedule screen with a list of adapter items built from locally stored meeting
 * data and refreshed from the server. initialize loads the user's meetings and this host's block
 * info from EventUtil and the DAO inside viewModelScope, then rebuilds the items, while a
 * host-details request runs whose success triggers another local load. If the host record is
 * missing locally, the host list is fetched once per ViewModel and a reload follows. The syncing
 * LiveData is true while either request runs, and host-details failures are posted as a map to
 * errorMessages.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostScheduleAdapterItem
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingHostWithBlocks
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerAttendeeTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

import kotlinx.coroutines.launch

// data for host schedule view
class HostScheduleViewModel(val eventID: String,
                            val hostID: String,
                            val meetingSchedulerDAO: MeetingSchedulerDAO
): ViewModel() {

    // ---------------    UI properties   ---------------

    var amAlreadyBookingMeeting = false

    /**
     * The two in-flight flags are combined by updateSyncingLiveData, so syncing stays true until
     * both requests have finished.
     */
    private var amFetchingHostDetails = false
    private var amFetchingHostList = false
    /**
     * Set during loadLocalData whenever any block has at least one slot; it decides between the
     * slot list and the empty state.
     */
    private var hasAtLeastOneSlotToDisplay = false
    /**
     * Guards the host-list fetch to one attempt per ViewModel, since nothing shown resets it.
     */
    private var haveFetchedHostListFromServerThisEntry = false

    private val _syncing = MutableLiveData<Boolean>()
    val syncing: LiveData<Boolean> = _syncing

    private val _adapterItems = MutableLiveData<List<HostScheduleAdapterItem>>()
    val adapterItems: LiveData<List<HostScheduleAdapterItem>> = _adapterItems

    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: MutableLiveData<Map<String, Any>> = _errorMessages

    // -----------------    Data properties   ------------------

    private var myMeetings: Map<String, Any> = mapOf()
    /**
     * Both maps are keyed by a meeting's start_ts string, taken from the user's own meetings. Two
     * meetings with the same start keep only the last one read, and a meeting without start_ts is
     * stored under an empty key.
     */
    private val meetingStartTsToMeeting: MutableMap<String, Any> = mutableMapOf()
    private val meetingStartTsToHostID: MutableMap<String, Any> = mutableMapOf()
    private var hostWithBlocks = MeetingHostWithBlocks()
    /**
     * Filled from the DAO for this host only, and read by buildAdapterItems, so it must be loaded
     * before the items are built.
     */
    private var blockIDToHostBlockInfo: Map<String, MeetingHostBlockInfo> = mapOf()
    private val blockIDToFull: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * The same list instance is cleared, refilled and posted to adapterItems on every build.
     */
    val items = mutableListOf<HostScheduleAdapterItem>()

    // -------------------    Methods   ------------------------

    fun initialize() {
        // Local data is shown first; syncWithServer reloads it again once the server answers.
        loadLocalData()
        syncWithServer()
    }

    fun loadLocalData() { 
        viewModelScope.launch { 
            myMeetings = EventUtil.getMeetingSchedulerMyMeetings(eventID)
            meetingStartTsToMeeting.clear() 
            meetingStartTsToHostID.clear() 
            // The keys of myMeetings are host IDs; this loop variable shadows the hostID property,
            // which is used again below.
            for (hostID in myMeetings.keys) { 
                val meeting = ParsingUtil.safeGetMap(myMeetings, hostID, emptyMap()) 
                val startTs = ParsingUtil.safeGetStr(meeting, "start_ts", "") 
                meetingStartTsToMeeting[startTs] = meeting
                meetingStartTsToHostID[startTs] = hostID
            }
            blockIDToHostBlockInfo = meetingSchedulerDAO.getBlockIDToHostBlockInfoMapForHost(eventID, hostID)
            // Reset before the loop so that a reload after the slots have gone shows the empty
            // state.
            hasAtLeastOneSlotToDisplay = false
            for (blockID in blockIDToHostBlockInfo.keys) { 
                val info = blockIDToHostBlockInfo[blockID] ?: MeetingHostBlockInfo() 
                // A block is full when none of its slots is open
                val isFull = info.slots.none { slot -> hasAtLeastOneSlotToDisplay = true; slot.open }
                blockIDToFull[blockID] = isFull 
            }
            // A null result falls back to an empty host, whose empty pid triggers the host-list
            // fetch below.
            hostWithBlocks = meetingSchedulerDAO.getHostWithMeetingBlocksForEvent(eventID, hostID) ?: MeetingHostWithBlocks()
            if (hostWithBlocks.host.pid.isEmpty() && !haveFetchedHostListFromServerThisEntry) {
                fetchHostListFromServer()
            }
            buildAdapterItems() 
        } 
    } 

    private fun fetchHostListFromServer() { 
        haveFetchedHostListFromServerThisEntry = true 
        amFetchingHostList = true 
        updateSyncingLiveData() 

        val callback = object: MeetingSchedulerAttendeeTask.Callback { 
            override fun onSuccess(response: Map<String, Any>) { 
                amFetchingHostList = false 
                updateSyncingLiveData() 
                // Reloading reads the host record again, and the guard flag stops a second fetch
                // if the record is still missing.
                loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                amFetchingHostList = false 
                updateSyncingLiveData() 
            }
        } 
        MeetingSchedulerAttendeeTask.getHosts(eventID, callback) 
    } 

    private fun updateSyncingLiveData() { 
        // With one request still running, this keeps posting true; only when both flags are false
        // does it post false.
        _syncing.setValue(amFetchingHostList || amFetchingHostDetails)
    } 

    fun syncWithServer() { 

        amFetchingHostDetails = true 
        updateSyncingLiveData() 

        val callback = object: MeetingSchedulerAttendeeTask.Callback { 
            override fun onSuccess(response: Map<String, Any>) { 
                amFetchingHostDetails = false 
                updateSyncingLiveData() 
                loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {

                amFetchingHostDetails = false 
                updateSyncingLiveData() 

                val data = hashMapOf<String, Any>() 
                // Null strings become empty strings, so observers always receive both keys.
                data["errorMsg"] = errorMsg ?: "" 
                data["errorType"] = errorType ?: "" 
                _errorMessages.setValue(data) 
            } 
        } 
        MeetingSchedulerAttendeeTask.getHostDetails(eventID, hostID, callback) 
    } 

    fun buildAdapterItems() {
        // Reset list of items.
        items.clear()

        // Add header item.
        val host = hostWithBlocks.host
        // The header item is always first, even when there is nothing else to show.
        items.add(HostScheduleAdapterItem(host))

        // Add "Select time to meet" title item.
        if (hasAtLeastOneSlotToDisplay && !hostWithBlocks.getAmHostForOneOfThisHostsBlocks()) {
            items.add(HostScheduleAdapterItem(HostScheduleAdapterItem.Type.SelectTimeTitle))

            // For each block that this host is holding, add a title item and a meeting item for each meeting slot.
            val blocks = hostWithBlocks.blocks.sortedBy { it.startTs }
            // Slot times are shown in the device zone when the event prefers local time, and in
            // the event's own zone otherwise.
            val timezoneID = if (EventUtil.shouldUseLocalTime(eventID)) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)

            for (block in blocks) {
                val hostBlock = blockIDToHostBlockInfo[block.blockID] ?: MeetingHostBlockInfo()
                // Blocks with no locally stored slots get neither a title nor slot rows.
                if (hostBlock.slots.isEmpty()) {
                    continue
                }

                val hostBlockInfo = blockIDToHostBlockInfo[block.blockID] ?: MeetingHostBlockInfo()
                val isFull = blockIDToFull[block.blockID] ?: false
                // A block title is marked selected only when it has slots and none of them is
                // open.
                val isSelected = isFull && hostBlockInfo.slots.isNotEmpty()

                items.add(HostScheduleAdapterItem(block, isSelected, timezoneID)) // Block title

                // Sorting by numeric value keeps "900" before "1000"; plain string order would put
                // "1000" first.
                val slots = hostBlockInfo.slots.sortedBy { ParsingUtil.stringToLong(it.startTs) }

                // slotNum is the position within this block's sorted slots, starting again at 0
                // for each block.
                var slotNum = 0
                for (slot in slots) {
                    // A slot is marked selected when the user already has a meeting starting at
                    // that same time, with any host.
                    val isSelected = meetingStartTsToMeeting.containsKey(slot.startTs)
                    items.add(HostScheduleAdapterItem(hostBlockInfo, slot, isSelected, timezoneID, slotNum))
                    slotNum += 1
                }
            }
        } else {
            // Add "Empty state" item.
            items.add(HostScheduleAdapterItem(HostScheduleAdapterItem.Type.EmptyState))
        }

        // Update live data.
        _adapterItems.setValue(items)
    }

    /**
     * Linear search over the loaded blocks; returns null when the ID is not among them.
     */
    fun getBlockFromID(blockID: String): MeetingBlock? {
        for (block in hostWithBlocks.blocks) {
            if (block.blockID == blockID) {
                return block
            }
        }
        return null
    }

    fun getOtherMeetingMapFromStartTs(startTs: String): Map<String, Any> {
        // Returns an empty map when the user has no meeting starting at startTs.
        return ParsingUtil.safeGetMap(meetingStartTsToMeeting, startTs, emptyMap())
    }

    fun getOtherMeetingHostIDFromStartTs(startTs: String): String {
        // Returns an empty string when no meeting is recorded at startTs.
        return ParsingUtil.safeGetStr(meetingStartTsToHostID, startTs, "")
    }

}
