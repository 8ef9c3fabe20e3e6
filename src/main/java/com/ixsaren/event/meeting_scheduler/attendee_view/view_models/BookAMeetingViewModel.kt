/*
 * Fetches one host and one meeting block for an event from the DAO, then combines them with the
 * given slot into display-ready strings exposed as read-only LiveData. Callers must call
 * initialize with a Context. Loading runs in viewModelScope, so every LiveData holds an empty
 * string until that coroutine finishes. host and block start as default objects and are replaced
 * before populateLiveData reads them.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

import kotlinx.coroutines.launch

class BookAMeetingViewModel(val eventID: String, val hostID: String, val blockID: String, val slot: MeetingSlot,
                            val meetingSchedulerDAO: MeetingSchedulerDAO) : ViewModel() {
    private val _hostName = MutableLiveData<String>("")
    val hostName: LiveData<String> get() = _hostName
    private val _pic = MutableLiveData<String>("")
    val pic: LiveData<String> get() = _pic
    private val _titleAndAff = MutableLiveData<String>("")
    val titleAndAff: LiveData<String> get() = _titleAndAff
    private val _blockName = MutableLiveData<String>("")
    val blockName: LiveData<String> get() = _blockName
    private val _date = MutableLiveData<String>("")
    val date: LiveData<String> get() = _date
    private val _time = MutableLiveData<String>("")
    val time: LiveData<String> get() = _time
    private val _type = MutableLiveData<String>("")
    val type: LiveData<String> get() = _type
    private val _bookWithHeaderString = MutableLiveData<String>("")
    val bookWithHeaderString: LiveData<String> get() = _bookWithHeaderString

    var host: MeetingHost = MeetingHost()
    var block: MeetingBlock = MeetingBlock()
    /**
     * Chooses the timezone in populateLiveData: true uses the device default, false uses the
     * event's own timezone.
     */
    var shouldUseLocalTime = false

    fun initialize(context: Context) {
        loadLocalData(context)
    }

    private fun loadLocalData(context: Context) {
        viewModelScope.launch {
            // All three values must be set before populateLiveData, which reads host, block and
            // this flag; reordering would format defaults.
            shouldUseLocalTime = EventUtil.shouldUseLocalTime(eventID)
            host = meetingSchedulerDAO.getHostByIDNotNull(eventID, hostID)
            block = meetingSchedulerDAO.getBlockByIDNotNull(eventID, blockID)
            populateLiveData(context)
        }
    }

    private fun populateLiveData(context: Context) {
        _hostName.value = host.name
        _pic.value = host.pic
        // Join title and affiliation when both exist, otherwise show whichever is present
        _titleAndAff.value = if (host.title.isNotEmpty() && host.aff.isNotEmpty()) {
            "${host.title} • ${host.aff}"
        } else if (host.title.isEmpty()) {
            // When the title is empty this shows the affiliation as is, so if both are empty the
            // result is an empty string.
            host.aff
        } else {
            host.title
        }
        _blockName.value = block.title
        // Date and both times below use this one timezone, so they stay consistent with each
        // other.
        val timezone = if (shouldUseLocalTime) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)
        _date.value = ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "EEE, MMM d, yyyy", timezone)
        val startTime: String = ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "h:mm a", timezone)
        val endTime: String = ParsingUtil.getDateTimeStringWithTimezone(slot.endTs, "h:mm a", timezone)
        // slotDuration is stored as a string and converted to an int here for the minutes
        // placeholder; start and end both use the pattern h:mm a.
        _time.value = "$startTime - $endTime, ${context.getString(R.string.meetingScheduler_minMeeting, ParsingUtil.stringToInt(block.slotDuration))}"
        _type.value = block.toTypeString(context)
        // The header uses a shorter date pattern without the year, unlike the date field above.
        _bookWithHeaderString.value = context.getString(R.string.meetingScheduler_bookAMeetingWith,
            host.name, ParsingUtil.getDateTimeStringWithTimezone(slot.startTs, "EEE, MMM d", timezone))
    }
}
