/*
 * Loads the current user's recently accepted host meeting blocks for one event and publishes them
 * as adapter items through LiveData. initialize() starts loadLocalData(), which runs in a
 * viewModelScope coroutine. That coroutine resolves the display time zone and the user's pid,
 * builds and sorts MeetingBlock objects, and fetches the matching host block infos from the DAO.
 * It then calls buildAdapterItems(). The mutable fields keep that loaded state so
 * getHostBlockInfoFromBlockID can answer lookups once a load has finished.
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.host_view.lists.SetupSlotsAdapterItem
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class SetupSlotsViewModel constructor(
    val eventID: String,
    val isFromPitch: Boolean,
    val meetingSchedulerDAO: MeetingSchedulerDAO,
    val attendeeDAO: AttendeeDAO,
) : ViewModel() {

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _adapterItems = MutableLiveData<List<SetupSlotsAdapterItem>>()
    val adapterItems: LiveData<List<SetupSlotsAdapterItem>> = _adapterItems

    var myPid = ""
    /**
     * Keyed by blockID and filled only by loadLocalData, so lookups made before a load completes
     * find nothing.
     */
    var blockIDToMyHostBlockInfos = mutableMapOf<String, MeetingHostBlockInfo>()
    var recentlyAcceptedBlockIDs = setOf<String>()
    var myBlocks = listOf<MeetingBlock>()
    /**
     * Reused across loads: buildAdapterItems clears and refills this same list, which is also the
     * object handed to adapterItems.
     */
    val items = mutableListOf<SetupSlotsAdapterItem>()
    var timezoneID = ""

    fun initialize() {
        loadLocalData()
    }

    fun loadLocalData() {
        viewModelScope.launch {
            // Events flagged for local time use the device zone; others use the event's own zone.
            // The chosen ID is stamped on every adapter item.
            timezoneID = if (EventUtil.shouldUseLocalTime(eventID)) {
                TimeZone.getDefault().id
            } else {
                EventUtil.getTimezone(eventID)
            }
            myPid = attendeeDAO.getMyPid(eventID)
            recentlyAcceptedBlockIDs = EventUtil.getMeetingSchedulerTempJustAcceptedBlockIDs().toSet()
            // Load my blocks
            val myHostBlocks = EventUtil.getMeetingSchedulerHostBlocks(eventID)
            val blocks = mutableListOf<MeetingBlock>()
            for (blockID in myHostBlocks.keys) {
                val blockObj = ParsingUtil.safeGetMap(myHostBlocks, blockID, mapOf<String, Any>())
                val block = MeetingBlock()
                block.deserializeResponse(eventID, blockObj)
                // Only blocks whose blockID is in the recently accepted set are kept, so a host
                // block outside that set is dropped.
                if (recentlyAcceptedBlockIDs.contains(block.blockID)) {
                    blocks.add(block)
                }
            }
            // Upcoming blocks first, then by start time
            blocks.sortWith { a: MeetingBlock, b: MeetingBlock ->
                if (a.isInPast() && !b.isInPast()) {
                    1
                } else if (!a.isInPast() && b.isInPast()) {
                    -1
                } else a.startTs.compareTo(b.startTs)
            }
            myBlocks = blocks
            // Load infos
            val hostBlockInfos = meetingSchedulerDAO.getSpecificHostBlockInfoForHost(
                eventID = eventID,
                hostID = myPid,
                blockIDs = recentlyAcceptedBlockIDs,
            )
            // Cleared before refilling so infos from an earlier load do not linger; if two infos
            // share a blockID, the later one wins.
            blockIDToMyHostBlockInfos.clear()
            for (info in hostBlockInfos) {
                blockIDToMyHostBlockInfos[info.blockID] = info
            }

            buildAdapterItems()
        }
    }

    private fun buildAdapterItems() {
        items.clear()
        // Add header
        items.add(
            SetupSlotsAdapterItem()
        )
        // Every block gets an item even without a stored info, so the list always holds
        // myBlocks.size plus one header.
        myBlocks.forEach { block ->
            items.add(
                SetupSlotsAdapterItem(
                    _block = block,
                    _hostBlockInfo = blockIDToMyHostBlockInfos[block.blockID] ?: MeetingHostBlockInfo(),
                    _timezoneID = timezoneID,
                )
            )
        }
        // Setting value directly needs the main thread, which holds here because this runs inside
        // the viewModelScope coroutine.
        _adapterItems.value = items
    }

    /**
     * Returns an empty MeetingHostBlockInfo rather than null for unknown block IDs.
     */
    fun getHostBlockInfoFromBlockID(blockID: String): MeetingHostBlockInfo {
        return blockIDToMyHostBlockInfos[blockID] ?: MeetingHostBlockInfo()
    }
}
