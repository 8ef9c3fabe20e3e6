/*
 * Shows one meeting slot's details to an attendee by combining host, block and slot records read
 * through the DAO, and exposes each display field as read-only LiveData. initialize first fills
 * the fields from stored records using the IDs passed in, then asks the server for the slot's
 * details. A successful reply replaces blockID and hostID with the ones it names and reloads the
 * stored records. The host, block, slot and hostBlockInfo properties hold the last loaded records,
 * and populateLiveData reads them after all three reads finish.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerAttendeeTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SlotDetailsViewModel(
    val eventID: String,
    var hostID: String,
    var blockID: String,
    val slotID: String,
    val resources: Resources,
    val meetingSchedulerDAO: MeetingSchedulerDAO
) : ViewModel() {
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing : LiveData<Boolean> = _isSyncing

    /**
     * Each posted map has the keys "errorMsg" and "errorType"; a null value from the server
     * callback becomes "".
     */
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages : LiveData<Map<String, Any>> = _errorMessages

    // LiveData
    private val _hostPic = MutableLiveData<String>("")
    val hostPic : LiveData<String> = _hostPic
    private val _hostName = MutableLiveData<String>("")
    val hostName : LiveData<String> = _hostName
    private val _hostTitle = MutableLiveData<String>("")
    val hostTitle : LiveData<String> = _hostTitle
    private val _hostAff = MutableLiveData<String>("")
    val hostAff : LiveData<String> = _hostAff
    private val _hostPitch = MutableLiveData<String>("")
    val hostPitch : LiveData<String> = _hostPitch
    private val _past = MutableLiveData<Boolean>()
    val past : LiveData<Boolean> = _past
    private val _blockName = MutableLiveData<String>("")
    val blockName : LiveData<String> = _blockName
    private val _meetingDate = MutableLiveData<String>("")
    val meetingDate : LiveData<String> = _meetingDate
    private val _meetingTime = MutableLiveData<String>("")
    val meetingTime : LiveData<String> = _meetingTime
    private val _meetingLoc = MutableLiveData<String>("")
    val meetingLoc : LiveData<String> = _meetingLoc
    private val _blockDesc = MutableLiveData<String>("")
    val blockDesc : LiveData<String> = _blockDesc

    // Local data source
    var shouldUseLocalTime = false
    /**
     * These start as default objects, so populateLiveData can read them even when a lookup finds
     * nothing.
     */
    var hostBlockInfo = MeetingHostBlockInfo()
    var host = MeetingHost()
    var block = MeetingBlock()
    var slot = MeetingSlot()

    fun initialize() {
        loadLocalData()
        syncWithServer()
    }

    fun loadLocalData() {
        shouldUseLocalTime = EventUtil.shouldUseLocalTime(eventID)
        viewModelScope.launch {
            // The three DAO reads run concurrently, and populateLiveData runs only after every one
            // has completed.
            awaitAll(
                async {
                    hostBlockInfo = meetingSchedulerDAO.getHostBlockInfo(hostID, blockID) ?: MeetingHostBlockInfo()
                    // If no slot has the matching id, slot keeps its previous value, which is a
                    // default MeetingSlot on the first load.
                    for (s in hostBlockInfo.slots) {
                        if (s.id == slotID) {
                            slot = s
                            break
                        }
                    }
                },
                async {
                    host = meetingSchedulerDAO.getHostByID(eventID, hostID) ?: MeetingHost()
                },
                async {
                    block = meetingSchedulerDAO.getBlockByIDNotNull(eventID, blockID)
                }
            )
            populateLiveData()
        }
    }

    private fun populateLiveData() {
        _hostPic.value = host.pic
        _hostName.value = host.name
        _hostTitle.value = host.title
        _hostAff.value = host.aff
        _hostPitch.value = host.pitch
        _past.value = slot.isInPast()
        _blockName.value = block.title
        // The attendee's device zone is used when the event is set to local time; otherwise the
        // event's own zone is used.
        val tz = if (shouldUseLocalTime) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)
        // If the slot has no start timestamp, meetingDate and meetingTime keep their previous
        // values, which are "" at first.
        if (slot.startTs.isNotEmpty()) {
            _meetingDate.value = ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "EEE, MMM d, yyyy", tz)
            val start = ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "h:mm a", tz)
            val end = ParsingUtil.getDateTimeStringWithTimezone(slot.endTs, "h:mm a", tz)
            // The result has the form "2:00 PM - 2:30 PM, " followed by the duration string, which
            // gets slotDuration parsed to an int.
            _meetingTime.value = start + " - " + end + ", " +
                    resources.getString(R.string.meetingScheduler_minMeeting, ParsingUtil.stringToInt(block.slotDuration))
        }
        // An empty location shows the "no meeting link yet" text instead.
        _meetingLoc.value = hostBlockInfo.location.ifEmpty { resources.getString(R.string.meetingScheduler_noMeetingLinkYet) }
        _blockDesc.value = block.desc
    }

    fun syncWithServer() {
        _isSyncing.value = true
        MeetingSchedulerAttendeeTask.getSlotDetails(eventID, slotID, object : MeetingSchedulerAttendeeTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // If the "block" or "host" entry is missing, the ID becomes "", and that value is
                // then used for the DAO lookups.
                blockID = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(response, "block", mapOf()), "id", "")
                hostID = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(response, "host", mapOf()), "pid", "")
                // loadLocalData only launches a coroutine, so isSyncing turns false before the
                // reloaded fields are posted.
                loadLocalData()
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncing.value = false
                val info = mutableMapOf<String, Any>()
                info["errorMsg"] = errorMsg ?: ""
                info["errorType"] = errorType ?: ""
                _errorMessages.value = info
            }
        })
    }
}
