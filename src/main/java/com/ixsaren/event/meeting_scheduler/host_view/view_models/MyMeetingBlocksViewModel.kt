/*
 * Loads one event's meeting blocks and exposes them to a screen as LiveData. initialize() first
 * fills the list from data read through EventUtil, then starts a server request, and finally sets
 * the invitation-prompt flag. On success the response itself is ignored and loadLocalData() reads
 * EventUtil again. Each load rebuilds blocks, sorts them and then rebuilds items, which must stay
 * in that order. Sync failures are posted as a map.
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.host_view.lists.MyMeetingBlocksAdapterItem
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

class MyMeetingBlocksViewModel(
    val eventID: String,
    val canPromptInvitations: Boolean,
    val meetingSchedulerDAO: MeetingSchedulerDAO,
    val attendeeDAO: AttendeeDAO
) : ViewModel() {

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages
    private val _adapterItems = MutableLiveData<List<MyMeetingBlocksAdapterItem>>()
    val adapterItems: LiveData<List<MyMeetingBlocksAdapterItem>> = _adapterItems
    private val _shouldShowInvitations = MutableLiveData<Boolean>()
    val shouldShowInvitations: LiveData<Boolean> = _shouldShowInvitations

    val items: MutableList<MyMeetingBlocksAdapterItem> = ArrayList()
    var timezoneId: String = TimeZone.getDefault().id
    var numPendingInvitations = 0
    var blocks: MutableList<MeetingBlock> = ArrayList()
    var viralSharingEnabled = true

    fun initialize() {
        loadLocalData()
        syncWithServer()

        // True only when EventUtil reports at least one pending invitation and the constructor
        // allowed prompting.
        _shouldShowInvitations.value = EventUtil.getMeetingSchedulerNumPendingInvitations(eventID) > 0 && canPromptInvitations
    }

    fun loadLocalData() {
        viralSharingEnabled = EventUtil.getIsViralSharingEnabled(eventID)
        // Uses the device zone when the event shows local time, otherwise the event's zone; either
        // null value throws here.
        timezoneId = if (EventUtil.shouldUseLocalTime(eventID))
            TimeZone.getDefault().id!!
        else
            EventUtil.getTimezone(eventID)!!
        numPendingInvitations = EventUtil.getMeetingSchedulerNumPendingInvitations(eventID)

        val map: Map<String, Any> = EventUtil.getMeetingSchedulerHostBlocks(eventID)
        blocks.clear()
        // Map key order does not matter because the sort below fixes the final order.
        for (blockID in map.keys) {
            // A missing or non-map entry yields an empty map, yet a block is still created from
            // it.
            val value = ParsingUtil.safeGetMap(map, blockID, emptyMap())
            val block = MeetingBlock()
            block.deserializeResponse(eventID, value)
            blocks.add(block)
        }

        // Upcoming blocks first, then past ones; each group ordered by start time
        blocks.sortWith { o1, o2 ->
            when {
                // An upcoming block at start 900 still sorts before a past block at start 100.
                o1.isInPast() && !o2.isInPast() -> 1
                !o1.isInPast() && o2.isInPast() -> -1
                else -> o1.startTs.compareTo(o2.startTs)
            }
        }

        buildAdapterItems()
    }

    fun syncWithServer() {
        _isSyncing.value = true
        MeetingSchedulerHostTask.getMyBlocks(eventID, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The response is unused; the list is rebuilt from EventUtil.
                loadLocalData()
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                // Null message or type becomes an empty string; the map holds errorMsg then
                // errorType.
                val map: MutableMap<String, Any> = LinkedHashMap()
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                _errorMessages.value = map
            }
        })
    }

    private fun buildAdapterItems() {
        items.clear()

        // Add pending invitations info
        if (numPendingInvitations > 0) {
            // The invitation header comes first, only when the count is positive.
            items.add(MyMeetingBlocksAdapterItem(numPendingInvitations))
        }

        // Add each block
        for (i in 0 until blocks.size) {
            items.add(MyMeetingBlocksAdapterItem(blocks[i], timezoneId, viralSharingEnabled))
        }

        // The same items instance is posted on every rebuild.
        _adapterItems.value = items
    }

    fun resetShouldShowInvitations() {
        // Stays false until initialize() runs again.
        _shouldShowInvitations.value = false
    }
}
