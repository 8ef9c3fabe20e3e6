/*
 * Backs a screen for cancelling one booked meeting slot. It loads the slot's block, host and
 * host-block info, formats them into display LiveData, and sends the cancellation through the host
 * or attendee network task, chosen by the viewer's role. The role is fixed at construction in the
 * amHost LiveData. initialize() should run first: cancelMeeting passes hostBlockInfo (and host for
 * attendees), which hold empty defaults until the load coroutine finishes. Either API outcome
 * clears isSyncing, then sets cancelSuccess or posts an error map.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.agenda.models.database.OneToOneMeetingDAO
import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerAttendeeTask
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CancelMeetingViewModel(val eventID: String,
                             amHost: Boolean,
                             val blockID: String,
                             val hostID: String,
                             val slot: MeetingSlot,
                             val resources: Resources,
                             val meetingSchedulerDAO: MeetingSchedulerDAO) : ViewModel() {

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean>
        get() = _isSyncing

    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>>
        get() = _errorMessages

    /**
     * Starts false and is only set true by handleCancelApiSuccess.
     */
    private val _cancelSuccess = MutableLiveData(false)
    val cancelSuccess: LiveData<Boolean>
        get() = _cancelSuccess

    private val _cancelWithName = MutableLiveData("")
    val cancelWithName: LiveData<String>
        get() = _cancelWithName

    private val _blockName = MutableLiveData("")
    val blockName: LiveData<String>
        get() = _blockName

    private val _amHost = MutableLiveData(amHost)
    val amHost: LiveData<Boolean>
        get() = _amHost

    private val _date = MutableLiveData("")
    val date: LiveData<String>
        get() = _date

    private val _time = MutableLiveData("")
    val time: LiveData<String>
        get() = _time

    private val _loc = MutableLiveData("")
    val loc: LiveData<String>
        get() = _loc

    /**
     * Empty defaults until loadLocalData replaces them; populateLiveData and cancelMeeting read
     * these.
     */
    internal var block = MeetingBlock()
    internal var host = MeetingHost()
    internal var hostBlockInfo = MeetingHostBlockInfo()

    /**
     * Device timezone until loadLocalData picks the event's zone.
     */
    private var timezoneID = TimeZone.getDefault().id

    fun initialize() {
        loadLocalData()
    }

    /*
     * loadLocalData()
     * This function loads the local data to the variables
     */
    private fun loadLocalData() {
        viewModelScope.launch {
            // Uses the event's configured timezone unless the event is set to show local time.
            timezoneID = if (EventUtil.shouldUseLocalTime(eventID))
                TimeZone.getDefault().id
            else
                EventUtil.getTimezone(eventID)
            // The three loads run as separate async jobs, and awaitAll waits for all of them, so
            // populateLiveData never formats half-loaded values.
            awaitAll(async {
                if (isHost()) {
                    // The host path fills the existing block object from EventUtil, while the
                    // attendee path replaces it with the DAO copy.
                    block.deserialize(EventUtil.getMeetingSchedulerHostBlock(
                        eventID, blockID))
                } else {
                    block = meetingSchedulerDAO.getBlockByIDNotNull(eventID, blockID)
                }
            }, async {
                // A missing host or info row falls back to an empty object rather than null, so
                // later formatting still runs.
                host = meetingSchedulerDAO.getHostByID(eventID, hostID) ?: MeetingHost()
            }, async {
                hostBlockInfo = meetingSchedulerDAO.getHostBlockInfo(hostID, blockID) ?: MeetingHostBlockInfo()
            })
            populateLiveData()
        }
    }

    fun isHost(): Boolean {
        // A null value counts as not being the host.
        return amHost.value == true
    }

    /*
     * populateLiveData()
     * This function populates the data into each LiveData variables
     */
    private fun populateLiveData() {
        // Each side sees the other party: the host sees the attendee's name and the attendee sees
        // the host's name.
        _cancelWithName.value = if (isHost()) slot.getAttendeeName() else host.name
        _blockName.value = block.title
        _date.value = ParsingUtil.getDateTimeStringWithTimezone(
            slot.startTs, "EEE, MMM d, yyyy", timezoneID)
        val startTimeStr = ParsingUtil.getDateTimeStringWithTimezone(
            slot.startTs, "h:mm a", timezoneID)
        val endTimeStr = ParsingUtil.getDateTimeStringWithTimezone(
            slot.endTs, "h:mm a", timezoneID)
        // For example, a slot from 9:00 AM to 9:30 AM gives "9:00 AM - 9:30 AM, " followed by the
        // duration string built from block.slotDuration.
        _time.value = "$startTimeStr - $endTimeStr, " + resources.getString(
            R.string.meetingScheduler_minMeeting,
            ParsingUtil.stringToInt(block.slotDuration))
        // An empty location shows a "no meeting link yet" placeholder instead of a blank field.
        _loc.value = hostBlockInfo.location.ifEmpty {
            resources.getString(R.string.meetingScheduler_noMeetingLinkYet)
        }
    }

    /*
     * cancelMeeting(message: String)
     * API call to cancel a slot on the client side.
     */
    fun cancelMeeting(message: String) {
        // Set before dispatching; both callback paths reset it to false.
        _isSyncing.value = true

        if (isHost()) {
            val callback = object : MeetingSchedulerHostTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The response map is ignored; success is keyed only on this view model's slot
                    // ID.
                    handleCancelApiSuccess(slot.id)
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    handleCancelApiFailure(errorMsg, errorType)
                }
            }
            MeetingSchedulerHostTask.cancelMeeting(
                eventID, blockID, slot.id, message, hostBlockInfo, callback)
        } else {
            val callback = object : MeetingSchedulerAttendeeTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    handleCancelApiSuccess(slot.id)
                }
                override fun onFailure(errorMsg: String?, errorType: String?,
                                       errMap: Map<String, Any>?) {
                    // The extra error map from the attendee task is dropped; only the message and
                    // type are reported.
                    handleCancelApiFailure(errorMsg, errorType)
                }
            }
            // Unlike the host call, the attendee call also sends the loaded host object.
            MeetingSchedulerAttendeeTask.cancelSlot(
                eventID, blockID, slot.id, message,
                hostBlockInfo, host, callback)
        }
    }

    /*
     * handleCancelApiSuccess(slotID: String)
     * Handles what to do when canceling a slot succeeded
     */
    private fun handleCancelApiSuccess(slotID: String) {
        // The local copy of the meeting is deleted by slot ID before success is announced.
        OneToOneMeetingDAO.instance.deleteOne(slotID)
        _isSyncing.value = false
        _cancelSuccess.value = true
    }

    /*
     * handleCancelApiFailure(errorMsg: String?, errorType: String?)
     * Handles what to do when canceling a slot failed
     */
    private fun handleCancelApiFailure(errorMsg: String?, errorType: String?) {
        _isSyncing.value = false
        // Observers receive the keys "errorMsg" and "errorType", with null inputs replaced by
        // empty strings.
        _errorMessages.value = mutableMapOf(
            "errorMsg" to (errorMsg ?: ""),
            "errorType" to (errorType ?: "")
        )
    }
}
