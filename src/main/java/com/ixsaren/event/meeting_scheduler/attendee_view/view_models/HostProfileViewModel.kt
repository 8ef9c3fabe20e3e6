/*
 * Holds one host's profile text and a scheduling state for the current user in one event, for a
 * host profile screen. loadLocalData copies locally stored event data through EventUtil: the
 * user's meeting with this host, the feature status, participant block IDs and whether the user is
 * a host. collectHostWithBlocksFlow then follows the DAO's flow for this host, pushes each
 * emission's profile fields into LiveData and calls determineState. determineState reads the
 * fields loadLocalData sets, so initialize should run before collection starts. The collecting
 * coroutine must run on the main thread, because LiveData.value may only be set there.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostWithBlocks
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

import java.util.TimeZone

class HostProfileViewModel(
    val eventID: String,
    val hostID: String,
    val shouldShowMainCTA: Boolean,
    val meetingSchedulerDAO: MeetingSchedulerDAO
    ): ViewModel() {

    // region constants

    enum class State {
        NotScheduledFull, // Host is available, but I have reached my meeting limits
        NotScheduledOpen, // Host is available and I can schedule
        Other // Feature is disabled, or host is opted out, or there are no blocks in future
    }

    // endregion

    // region properties

    var amIHost: Boolean = false
    /**
     * Stays null until the flow emits a host; determineState returns without changing anything
     * while it is null.
     */
    var hostWithBlocks: MeetingHostWithBlocks? = null
    var featureStatus: String = ""
    /**
     * The user's meeting with this host, read by its "start_ts", "block_id" and "id" keys; an
     * empty map means no meeting.
     */
    var myMeetingWithHost: Map<String, Any> = LinkedHashMap()
    var myParticipantBlockIDs: Set<String> = emptySet()

    private val _profileImage = MutableLiveData("")
    val profileImage : LiveData<String> = _profileImage

    private val _name = MutableLiveData("")
    val name : LiveData<String> = _name

    private val _title = MutableLiveData("")
    val title : LiveData<String> = _title

    private val _aff = MutableLiveData("")
    val aff : LiveData<String> = _aff

    private val _pitch = MutableLiveData("")
    val pitch : LiveData<String> = _pitch

    private val _state = MutableLiveData(State.Other)
    val state : LiveData<State> = _state

    // endregion

    // region init

    fun initialize() {
        loadLocalData()

    }

    fun loadLocalData() {
        // safeGetMap takes the entry stored under hostID from the user's meetings and falls back
        // to an empty map.
        myMeetingWithHost = ParsingUtil.safeGetMap(
            EventUtil.getMeetingSchedulerMyMeetings(eventID),
            hostID,
            LinkedHashMap()
        )
        featureStatus = EventUtil.getMeetingSchedulerFeatureStatus(eventID)
        myParticipantBlockIDs = EventUtil.getBlockIDsForWhichSchedulerHostIsParticipant(eventID).toSet()
        amIHost = EventUtil.getAmMeetingSchedulerHost(eventID)
    }

    suspend fun collectHostWithBlocksFlow() {
        meetingSchedulerDAO.getHostWithMeetingBlocksForEventFlow(
            eventID = eventID,
            hostID = hostID
        ).collect {  newHostWithBlocks ->
            hostWithBlocks = newHostWithBlocks
            // If the flow emits null, the profile LiveData is cleared to a default MeetingHost's
            // values, while determineState keeps the previous state.
            val host = hostWithBlocks?.host ?: MeetingHost()

            _profileImage.value = host.pic
            _name.value = host.name
            _title.value = host.title
            _aff.value = host.aff
            _pitch.value = host.pitch

            determineState()
        }
    }

    // endregion

    // region state

    fun determineState() {
        // With no host data yet, the state stays as it was, which is Other at first.
        if (hostWithBlocks == null)
            return

        // If feature is disabled
        if (featureStatus == "pending") {
            _state.value = State.Other
            return
        }

        // If I have a meeting already
        if (myMeetingWithHost.isNotEmpty()) {
            _state.value = State.NotScheduledFull
            return
        }

        // The checks run in a fixed order and the first match wins; for example, a "pending"
        // status with an existing meeting gives Other, not NotScheduledFull.
        if (hostWithBlocks?.isReady()==true) {

            // If this host is me (or one of my participants)
            if (hostWithBlocks?.getAmHostForOneOfThisHostsBlocks()==true) {
                _state.value = State.Other
                return
            }

            // If all blocks are in past
            if (hostWithBlocks?.areAllBlocksInPast()==true) {
                _state.value = State.Other
                return
            }

            // Check if host has openings remaining
            _state.value = if ((hostWithBlocks?.host?.openCount ?: 0)==0)
                State.NotScheduledFull
            else
                State.NotScheduledOpen

            return
        }

        // Reached when the host data is not ready.
        _state.value = State.Other
    }

    // endregion

    // region public methods

    fun getNumOpenSlots(): Int {
        // Returns 0 before any host data arrives.
        return hostWithBlocks?.host?.openCount ?: 0
    }

    fun getLabelColorFromNumSlotsOpen(): IxsarenLabel.Color {
        return hostWithBlocks?.host?.getLabelColorFromNumOpenSlots() ?: IxsarenLabel.Color.Grey
    }

    fun getMeetingScheduledTimeString(): String {
        // If the meeting has no "start_ts", the formatter receives "0".
        val startTs = ParsingUtil.safeGetStr(myMeetingWithHost, "start_ts", "0")
        // The event's setting picks the time zone: the device's default zone or the event's own
        // zone.
        return if (EventUtil.shouldUseLocalTime(eventID)) {
            ParsingUtil.getDateTimeStringWithTimezone(
                startTs,
                "EEE, MMM d 'at' h:mm a",
                TimeZone.getDefault().id
            )!!
        } else {
            ParsingUtil.getDateTimeStringWithTimezone(
                startTs,
                "EEE, MMM d 'at' h:mm a",
                EventUtil.getTimezone(eventID)
            )!!
        }
    }

    fun getState(): State {
        // Returns the current LiveData value, or Other if it has none.
        return state.value ?: State.Other
    }

    fun getBlockIDOfMeeting() : String {
        // Returns an empty string when the user has no meeting with this host.
        return ParsingUtil.safeGetStr(myMeetingWithHost, "block_id", "")
    }

    fun getSlotIDOfMeeting() : String {
        return ParsingUtil.safeGetStr(myMeetingWithHost, "id", "")
    }

    // endregion
}
