/*
 * Backs a meeting-scheduler host list screen for one event: it reads cached settings and meetings
 * through EventUtil, listens to DAO flows of hosts and of the user's host block info, and turns
 * them into adapter items plus an optional "starting soon" banner. initialize loads local data
 * first and then syncs with the server, whose success path reloads local data again. Each flow
 * emission stores a snapshot, rebuilds the list through reloadDataToShowOnScreen, which either
 * flags a search or runs applyFilters into buildAdapterItems, and calls updateBannerUI.
 * updateBannerUI works on the IO dispatcher under a mutex and writes banner state back on the main
 * thread, while a main-looper Handler re-runs it once a minute.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostListAdapterItem
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingHostWithBlocks
import com.ixsaren.event.meeting_scheduler.models.UpcomingMeetingBannerContainer
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerAttendeeTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every EventUtil and DAO lookup in this class is keyed by eventID, so one instance serves exactly
 * one event.
 */
class HostListViewModel(
    val eventID: String,
    val meetingSchedulerDAO: MeetingSchedulerDAO,
    val attendeeDAO: AttendeeDAO
): ViewModel() {

    private val _featureStatus = MutableLiveData<String>()
    val featureStatus: LiveData<String> = _featureStatus
    private val _shouldShowHowItWorksBottomSheet = MutableLiveData<Boolean>()
    val shouldShowHowItWorksBottomSheet: LiveData<Boolean> = _shouldShowHowItWorksBottomSheet
    private val _adapterItems = MutableLiveData<List<HostListAdapterItem>>()
    val adapterItems:LiveData<List<HostListAdapterItem>> = _adapterItems
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: MutableLiveData<Map<String, Any>> = _errorMessages
    private val _shouldSearch = MutableLiveData<Boolean>()
    val shouldSearch: LiveData<Boolean> = _shouldSearch
    /**
     * Starts at AllHosts, and applyFilters also falls back to AllHosts if the value is ever null.
     */
    private val _selectedFilter = MutableLiveData(Filter.AllHosts)
    val selectedFilter: LiveData<Filter> = _selectedFilter
    private val _shouldShowInvitations = MutableLiveData<Boolean>()
    val shouldShowInvitations: LiveData<Boolean> = _shouldShowInvitations
    private val _hostCount = MutableLiveData<Int>()
    val hostCount: LiveData<Int> = _hostCount
    private val _myMeetingsCount = MutableLiveData<Int>()
    val myMeetingsCount: LiveData<Int> = _myMeetingsCount
    private val _shouldShowHeaderImage = MutableLiveData(false)
    val shouldShowHeaderImage: LiveData<Boolean> = _shouldShowHeaderImage
    private val _shouldShowFilters = MutableLiveData(false)
    val shouldShowFilters: LiveData<Boolean> = _shouldShowFilters
    private val _shouldShowAdminWarning = MutableLiveData<Boolean>()
    val shouldShowAdminWarning: LiveData<Boolean> = _shouldShowAdminWarning
    private val _shouldHideFilterOption = MutableLiveData(Pair(true, true))
    val shouldHideFilterOption: LiveData<Pair<Boolean, Boolean>> = _shouldHideFilterOption

    /**
     * One reused list: buildAdapterItems clears and refills this same instance on every rebuild
     * and posts it to _adapterItems.
     */
    val items = mutableListOf<HostListAdapterItem>()
    /**
     * Latest flow snapshot, sorted with the user's own host entry first and then by sortName.
     */
    var allHostsWithBlocks = listOf<MeetingHostWithBlocks>()
    /**
     * Keyed by host pid; each value is a map read for "block_id", "start_ts", "end_ts" and "id",
     * with timestamps in seconds.
     */
    var myMeetings = mapOf<String, Any?>()
    /**
     * While true, reloadDataToShowOnScreen only raises shouldSearch, and buildAdapterItems leaves
     * out the placeholder, banner, invitations and host count rows.
     */
    var amSearching = false
    private var amHostOnly = false
    var timezoneID: String = TimeZone.getDefault().id
    var shouldUseLocalTime = false
    var numPendingInvitations = 0
    /**
     * Passed unchanged into the PlaceHolder row that heads the non-search list.
     */
    var placeHolderSize = 0
    /**
     * A null value means buildAdapterItems adds no banner row.
     */
    private var upcomingMeetingBannerData: UpcomingMeetingBannerContainer? = null
    /**
     * Cache of the soonest blocks from the DAO; updateBannerUI refetches it only when it is empty
     * or its first block is in the past.
     */
    private var nearestUpcomingOrOngoingBlocks : List<MeetingBlock> = listOf()
    /**
     * Maps host pid to host so the attendee banner can turn myMeetings keys into MeetingHost
     * objects.
     */
    private var hostIDToHostMap = mapOf<String, MeetingHost>()
    private var didMarkAllMySlotsAsBusy = false
    var brandColor = ""
    var myPid = ""
    /**
     * Filled only by collectHostBlockInfoFlowForHostBanner; supplies the meeting link and attendee
     * name for the host banner.
     */
    private var myHostBlockInfos = listOf<MeetingHostBlockInfo>()
    /**
     * Keyed by block ID; each entry is read as a list of strings, and an empty list means the host
     * has no meetings in that block.
     */
    private var myHostBlockMeetings = mapOf<String, Any?>()
    /**
     * Bound to the main looper, so the repeating banner refresh is posted on the UI thread.
     */
    val updateStartingSoonBannerHandler = Handler(Looper.getMainLooper())
    /**
     * Serializes updateBannerUI coroutines so emissions from two flows and the minute timer cannot
     * interleave the cache check, the refetch and the banner write.
     */
    private val updateBannerLock = Mutex()

    /**
     * Local data is loaded before the sync so the screen shows cached content at once; the sync's
     * success callback runs loadLocalData a second time.
     */
    fun initialize() {
        // Load local data into the screen
        loadLocalData()
        _shouldShowHowItWorksBottomSheet.value =
            EventUtil.getShouldShowMeetingSchedulerHowItWorks(eventID)
        _shouldShowInvitations.value =
            EventUtil.getMeetingSchedulerNumPendingInvitations(eventID) > 0
        syncWithServer()
    }

    /**
     * Sets LiveData through .value, so it must run on the main thread; it rereads every cached
     * setting and then rebuilds the list and the banner.
     */
    fun loadLocalData() {
        brandColor = EventUtil.getEventHeaderColor(eventID)
        _featureStatus.value = EventUtil.getMeetingSchedulerFeatureStatus(eventID)
        myPid = attendeeDAO.getMyPid(eventID)
        myMeetings = EventUtil.getMeetingSchedulerMyMeetings(eventID)
        didMarkAllMySlotsAsBusy = EventUtil.getMeetingSchedulerMarkedAllMySlotsAsBusy(eventID)
        _myMeetingsCount.value = myMeetings.size
        shouldUseLocalTime = EventUtil.shouldUseLocalTime(eventID)
        val amMeetingSchedulerHost = EventUtil.getAmMeetingSchedulerHost(eventID)
        // Host-only means the user is a meeting-scheduler host but not also a host-and-attendee;
        // such users see a host count row instead of filters.
        amHostOnly = amMeetingSchedulerHost && !EventUtil.getIsMeetingSchedulerHostAndAttendee(eventID)
        // The header image is shown only to non-host-only users who have no meetings and are not
        // searching.
        _shouldShowHeaderImage.value = !amHostOnly && myMeetings.isEmpty() && !amSearching
        _shouldShowFilters.value = !amHostOnly && !amSearching
        numPendingInvitations = EventUtil.getMeetingSchedulerNumPendingInvitations(eventID)
        myHostBlockMeetings = EventUtil.getMeetingSchedulerHostMeetings(eventID)
        // Warns only when the event is unpublished and the feature status is neither
        // "none_published" nor null or empty.
        _shouldShowAdminWarning.value =
            !EventUtil.getIsEventPublished(eventID) &&
                    _featureStatus.value != "none_published" &&
                    !_featureStatus.value.isNullOrEmpty()

        // Same zone rule as buildAdapterItems uses for its date strings: device zone when
        // shouldUseLocalTime is set, otherwise the event's zone.
        timezoneID = if (shouldUseLocalTime) TimeZone.getDefault().id
                     else EventUtil.getTimezone(eventID)

        // Rebuild the list shown on screen
        reloadDataToShowOnScreen()

        // Load "Upcoming Meeting" Banner if there is any.
        updateBannerUI()
    }

    // This method handles if it should show the search results or list of hosts
    fun reloadDataToShowOnScreen() {
        if (amSearching) {
            _shouldSearch.value = true
        } else {
            _shouldSearch.value = false
            applyFilters()
        }
    }

    /**
     * The first run lands just after the next minute boundary, and later runs follow every 60
     * seconds; clearing old callbacks first keeps a second call from stacking two loops. Example:
     * at 12:00:45.300 the delay is 14700 + 1000 ms, so the first run is at 12:01:01.000.
     */
    fun startRefreshMeetingStartingBannerHandler() {
        updateStartingSoonBannerHandler.removeCallbacksAndMessages(null)
        updateStartingSoonBannerHandler.postDelayed(object : Runnable {
            override fun run() {
                updateBannerUI()
                updateStartingSoonBannerHandler.postDelayed(this,
                    60 * 1000 // every minute
                )
            }
        }, getMillisecondsToNextMinute() + 1000) // Add an extra second to ensure that it goes passed 00:00.
    }

    /**
     * Milliseconds left in the current wall-clock minute, e.g. now % 60000 = 45300 gives 14700;
     * exactly on a boundary it returns 60000, never 0.
     */
    private fun getMillisecondsToNextMinute(): Long {
        val currentTime = System.currentTimeMillis()
        return 60 * 1000 - (currentTime % (60 * 1000))
    }

    /**
     * Clears the self-reposting runnable, so updateBannerUI stops being called by the timer until
     * start is called again.
     */
    fun stopRefreshMeetingStartingSoonBannerHandler() {
        updateStartingSoonBannerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * isSyncing stays true until one of the callbacks runs; the success response is not read, as
     * loadLocalData rereads the cached values instead.
     */
    fun syncWithServer() {
        _isSyncing.value = true
        MeetingSchedulerAttendeeTask.getHosts(
            eventID,
            object : MeetingSchedulerAttendeeTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    _isSyncing.value = false
                    //Refresh the view
                    loadLocalData()
                }

                // Null message or type becomes an empty string, so observers always get both keys.
                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    _isSyncing.value = false
                    val errorMessages = hashMapOf<String, Any>()
                    errorMessages["errorMsg"] = errorMsg ?: ""
                    errorMessages["errorType"] = errorType ?: ""
                    _errorMessages.value = errorMessages
                }
            }
        )
    }


    /**
     * Suspends for as long as the DAO flow lasts, so callers launch it in a coroutine; hostCount
     * comes from the unsorted emission, and hostIDToHostMap is replaced before updateBannerUI so
     * the banner sees the new hosts.
     */
    suspend fun collectHostWithBlocksFlow() {
        meetingSchedulerDAO.getHostsWithMeetingsBlocksForEvent(eventID).collect { currentHostsWithBlocks ->
            _hostCount.value = currentHostsWithBlocks.size
            allHostsWithBlocks = currentHostsWithBlocks.sortedWith { hb1, hb2 ->
                val host1 = hb1.host
                val host2 = hb2.host
                // Only one side being "myself" decides the order; otherwise String.compareTo on
                // sortName is used, which is case-sensitive, e.g. "Zed" sorts before "amy".
                when {
                    // My own host entry comes first
                    host1.myself && !host2.myself -> -1
                    host2.myself && !host1.myself -> 1
                    // Sort by name alphabetically
                    else -> host1.sortName.compareTo(host2.sortName)
                }
            }
            reloadDataToShowOnScreen()
            hostIDToHostMap = currentHostsWithBlocks.associate { it.host.pid to it.host }
            // Load "Upcoming Meeting" Banner if there is any.
            updateBannerUI()
        }
    }

    /**
     * myPid is read once when collection starts, so this should be collected after loadLocalData
     * has set it.
     */
    suspend fun collectHostBlockInfoFlowForHostBanner() {
        if (!EventUtil.getAmMeetingSchedulerHost(eventID))
            return // The user is not a host, therefore doesn't need to see their host block info
        meetingSchedulerDAO.getAllHostBlockInfoForHostFlow(eventID, myPid).collect { hostBlockInfo ->
            myHostBlockInfos = hostBlockInfo
            updateBannerUI()
        }
    }

    /**
     * Picks the first cached block that passes shouldUseBlockForBanner, then builds a host-style
     * banner if the user is an accepted host for that block, or an attendee-style banner listing
     * hosts otherwise. Every path ends by writing upcomingMeetingBannerData on Main and rebuilding
     * the list, with null meaning no banner.
     */
    private fun updateBannerUI() {
        viewModelScope.launch(Dispatchers.IO) {
            updateBannerLock.withLock {
                // Example: if the cached first block has already passed, the DAO is queried again
                // with the current epoch seconds; otherwise the previous result is reused without
                // a query.
                if (nearestUpcomingOrOngoingBlocks.isEmpty() || nearestUpcomingOrOngoingBlocks[0].isInPast()) {
                    // Refresh `nearestUpcomingOrOngoingBlocks` if it is empty or if the current value has passed
                    val currentTime = System.currentTimeMillis() / 1000
                    nearestUpcomingOrOngoingBlocks =
                        meetingSchedulerDAO.getSoonestUpcomingOrOngoingBlocksForEvent(
                            eventID,
                            currentTime
                        )
                }

                // Getting the current value of `nearestUpcomingOrOngoingBlocks`
                val currentBlocks = nearestUpcomingOrOngoingBlocks.toList()

                var selectedBlock: MeetingBlock? = null
                val acceptedHostBlockIDs = EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(eventID)
                // Only the first passing block is used, so the DAO's ordering decides which block
                // wins when several qualify.
                for (block in currentBlocks) {
                    if (shouldUseBlockForBanner(block, acceptedHostBlockIDs.contains(block.blockID))) {
                        selectedBlock = block
                        break
                    }
                }
                if (selectedBlock == null) {
                    withContext(Dispatchers.Main) {
                        // When no block is passing the filtering, there should be no "starting soon".
                        upcomingMeetingBannerData = null
                        reloadDataToShowOnScreen()
                    }
                    return@withLock
                }

                // Recomputed with the same contains check that selected the block, so it matches
                // what shouldUseBlockForBanner was told.
                val amHostForBlock: Boolean = acceptedHostBlockIDs.contains(selectedBlock.blockID)
                if (amHostForBlock) {
                    val hostBlockMeetings = ParsingUtil.safeGetArray(
                        myHostBlockMeetings, selectedBlock.blockID, listOf<String>())
                    if (hostBlockMeetings.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            // The host has no meetings in this block, so there is no banner
                            upcomingMeetingBannerData = null
                            reloadDataToShowOnScreen()
                        }
                        return@withLock
                    }
                    // For accepted hosts, use the host's meeting info
                    var meetingName = ""
                    var meetingLink = ""
                    // Stops once both name and link are set; for non-virtual blocks the link stays
                    // empty, so every info item is scanned and a later matching item can overwrite
                    // the name.
                    for (hostBlockInfoItem in myHostBlockInfos) {
                        if (meetingName.isNotEmpty() && meetingLink.isNotEmpty())
                            break
                        if (hostBlockInfoItem.blockID != selectedBlock.blockID)
                            continue
                        if (selectedBlock.type == MeetingBlock.Type.Virtual) {
                            meetingLink = hostBlockInfoItem.location
                        }
                        // If there is exactly one meeting, use that attendee's name.
                        if (hostBlockMeetings.size == 1) {
                            // Get the first slot with attendeeName
                            for (slot in hostBlockInfoItem.slots) {
                                // Takes the first slot with a non-empty attendee name in this info
                                // item.
                                if (slot.getAttendeeName().isNotEmpty()) {
                                    meetingName = slot.getAttendeeName()
                                    break
                                }
                            }
                        }
                    }

                    // The host banner carries a single start timestamp string and the host's full
                    // meeting list for the block.
                    withContext(Dispatchers.Main) {
                        // Show the host's meetings on the "Starting soon" banner
                        upcomingMeetingBannerData = UpcomingMeetingBannerContainer(
                            selectedBlock.title,
                            selectedBlock.startTs.toString(),
                            hostBlockMeetings,
                            meetingName,
                            meetingLink,
                            timezoneID,
                            selectedBlock.isOngoing()
                        )
                        reloadDataToShowOnScreen()
                    }
                } else {
                    // Else, user is the attendee, list the hosts of the user's meetings
                    val dataMapping = hostIDToHostMap.toMap()

                    // Building the hosts panel
                    // On the list, the first host is the host of the meeting with the soonest start time
                    val meetingsPanelInfo = mutableListOf<Pair<Long, MeetingHost>>()
                    var ongoing = false
                    // The meeting key is a host pid, which is why dataMapping[key] finds that
                    // meeting's host; a key with no matching host adds no row.
                    myMeetings.keys.forEach { key ->
                        val selectedMeeting = ParsingUtil.safeGetMap(myMeetings, key, mapOf<String, Any>())
                        val meetingBlockID =
                            ParsingUtil.safeGetStr(selectedMeeting, "block_id", "")
                        val startMeeting =
                            ParsingUtil.stringToLong(ParsingUtil.safeGetStr(selectedMeeting, "start_ts", "0"))
                        val endMeeting =
                            ParsingUtil.stringToLong(ParsingUtil.safeGetStr(selectedMeeting, "end_ts", "0"))

                        if (meetingBlockID == selectedBlock.blockID) {
                            val currentTime = System.currentTimeMillis() / 1000
                            // The window is open from one hour before the start until the end.
                            // Example: start 36000, end 37800 gives a window of now in
                            // 32401..37799 seconds.
                            val futureMeeting = currentTime < endMeeting
                            val soonMeeting = currentTime > startMeeting - 60 * 60
                            if (futureMeeting && soonMeeting) {
                                dataMapping[key]?.let {
                                    meetingsPanelInfo.add(Pair(startMeeting, it))
                                }
                            }
                            // Ongoing is set when now is at least one second past the start and
                            // before the end; any single meeting in the block is enough.
                            if (currentTime >= startMeeting + 1 && currentTime < endMeeting) {
                                // Currently on going
                                ongoing = true
                            }
                        }
                    }
                    // Sort by earliest meeting first
                    meetingsPanelInfo.sortBy { it.first }
                    // Possible even though the block passed selection, for instance when a
                    // meeting's host is missing from dataMapping.
                    if (meetingsPanelInfo.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            // If there's no meeting after filtering, there should be no "starting soon" banner
                            upcomingMeetingBannerData = null
                            reloadDataToShowOnScreen()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // The attendee banner takes parallel lists of start times and hosts in
                            // the sorted order, so index i in one list matches index i in the
                            // other.
                            upcomingMeetingBannerData = UpcomingMeetingBannerContainer(
                                selectedBlock.title,
                                meetingsPanelInfo.map { it.first.toString() },
                                meetingsPanelInfo.map { it.second },
                                timezoneID,
                                ongoing
                            )
                            reloadDataToShowOnScreen()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same rules as the two banner branches in updateBannerUI: an accepted host needs at
     * least one meeting in the block, and an attendee needs a meeting in the block whose window
     * (one hour before start until end) contains now.
     */
    private fun shouldUseBlockForBanner(meetingBlock: MeetingBlock, amHostForBlock: Boolean): Boolean {
        if (!meetingBlock.isOngoingOrStartingWithinNextHour()) {
            // Return false if the meeting block is not started/ongoing/within the next
            // hour.
            return false
        }
        if (amHostForBlock) {
            // When here, (1) It is ongoing or starting within the next hour (2) User is host
            val hostBlockMeetings = ParsingUtil.safeGetArray(
                myHostBlockMeetings, meetingBlock.blockID, listOf<String>())
            return hostBlockMeetings.isNotEmpty()
        }
        // When there is ongoing or meeting within the next hour, return true
        myMeetings.keys.forEach { key ->
            val selectedMeeting = ParsingUtil.safeGetMap(myMeetings, key, mapOf<String, Any>())
            val meetingBlockID =
                ParsingUtil.safeGetStr(selectedMeeting, "block_id", "")
            val startMeeting =
                ParsingUtil.stringToLong(ParsingUtil.safeGetStr(selectedMeeting, "start_ts", "0"))
            val endMeeting =
                ParsingUtil.stringToLong(ParsingUtil.safeGetStr(selectedMeeting, "end_ts", "0"))

            if (meetingBlockID == meetingBlock.blockID) {
                val currentTime = System.currentTimeMillis() / 1000
                val futureMeeting = currentTime < endMeeting
                val soonMeeting = currentTime > startMeeting - 60 * 60
                if (futureMeeting && soonMeeting) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Note that this is a one-time update that doesn't continuously observe database changes
     */
    fun buildAdapterItems(hostsWithBlocks: List<MeetingHostWithBlocks>) {
        // Rows are added in a fixed order: placeholder, banner, invitations, host count,
        // no-meetings notice, then one row per host in the given order.
        items.clear()

        if (!amSearching) {
            // Your host list is placeholder
            items.add(HostListAdapterItem(placeHolderSize, HostListAdapterItem.Type.PlaceHolder))
            // "upcoming meeting" banner
            upcomingMeetingBannerData?.let { meetingBanner ->
                items.add(HostListAdapterItem(meetingBanner))
            }
        }

        // When searching, no placeholder or banner was added, so EmptySearch is the only row
        // posted.
        if (amSearching && hostsWithBlocks.isEmpty()) {
            // No search results
            items.add(HostListAdapterItem(HostListAdapterItem.Type.EmptySearch))
            _adapterItems.value = items
            return
        }

        // "Invitations": N to accept
        if (numPendingInvitations > 0 && !amSearching) {
            items.add(HostListAdapterItem(numPendingInvitations))
        }

        // Total number of hosts : allHostsWithBlocks.size
        // This "Host only" number should include all hosts, regardless of having meeting or not
        if (amHostOnly && !amSearching) {
            // Counts allHostsWithBlocks rather than the filtered list passed in, so the number
            // ignores the current filter.
            items.add(HostListAdapterItem(allHostsWithBlocks.size, HostListAdapterItem.Type.HostCount))
        }

        // My selected schedule no match
        if (selectedFilter.value == Filter.MyMeetings && !amSearching
            && hostsWithBlocks.isEmpty()) {
            // No meetings
            items.add(HostListAdapterItem(HostListAdapterItem.Type.NoMeetings))
        }

        // One timestamp is used for every row, so all rows agree on whether their meeting has
        // already occurred.
        val currentTime = System.currentTimeMillis() / 1000
        hostsWithBlocks.forEach { hostWithBlocks ->
            val host = hostWithBlocks.host
            val selectedMeeting = ParsingUtil.safeGetMap(myMeetings, host.pid, mapOf<String, Any>())

            // Add the rest (normal host with block)
            if (hostWithBlocks.host.myself) {
                // My own schedule
                items.add(HostListAdapterItem(hostWithBlocks, timezoneID, didMarkAllMySlotsAsBusy))
            } else if (selectedMeeting.isEmpty()) {
                // No meeting
                items.add(HostListAdapterItem(hostWithBlocks, timezoneID))
            } else {
                // Has meeting
                val startTimeSelectedMeeting = ParsingUtil.safeGetStr(selectedMeeting, "start_ts", "0")
                val endTimeSelectedMeeting = ParsingUtil.safeGetStr(selectedMeeting, "end_ts", "0")
                // Same zone rule as timezoneID, but read again from the device or EventUtil at
                // build time.
                val formattedDateString =
                    if (shouldUseLocalTime) {
                        ParsingUtil.getDateTimeStringWithTimezone(
                            startTimeSelectedMeeting,
                            "EEE, MMM d 'at' h:mm a",
                            TimeZone.getDefault().id
                        )
                    } else {
                        ParsingUtil.getDateTimeStringWithTimezone(
                            startTimeSelectedMeeting,
                            "EEE, MMM d 'at' h:mm a",
                            EventUtil.getTimezone(eventID)
                        )
                    }
                // Occurred only when now is strictly after end_ts; at exactly end_ts the meeting
                // still counts as not occurred.
                val meetingAlreadyOccurred = currentTime > ParsingUtil.stringToLong(endTimeSelectedMeeting)
                val blockID = ParsingUtil.safeGetStr(selectedMeeting, "block_id", "")
                val slotID = ParsingUtil.safeGetStr(selectedMeeting, "id", "")
                items.add(
                    HostListAdapterItem(
                        hostWithBlocks,
                        true,
                        formattedDateString,
                        meetingAlreadyOccurred,
                        blockID,
                        slotID,
                        timezoneID
                    )
                )
            }
        }
        _adapterItems.value = items
    }

    private fun applyFilters() {
        // Both branches end in buildAdapterItems, so a filter change always replaces every adapter
        // row.
        when (_selectedFilter.value ?: Filter.AllHosts) {
            Filter.AllHosts -> {
                buildAdapterItems(allHostsWithBlocks)
            }
            Filter.MyMeetings -> {
                val hostsWithMeetings = mutableListOf<MeetingHostWithBlocks>()

                // Filtering hosts with meetings
                allHostsWithBlocks.forEach { hostWithBlock ->
                    val selectedMeeting = ParsingUtil.safeGetMap(
                        myMeetings,
                        hostWithBlock.host.pid,
                        mapOf<String, Any>()
                    )

                    // Hosts without an entry in myMeetings are dropped, so this list holds only
                    // hosts the user has a meeting with.
                    if (selectedMeeting.isNotEmpty()) {
                        hostsWithMeetings.add(hostWithBlock)
                    }
                }
                val myMeetingsLocal = myMeetings.toMap()

                // Sorting hosts with meetings by the earliest end time (future and ongoing ones stay on top while
                // the past ones stay on the bottom)
                val sortedHostsWithMeetings = hostsWithMeetings.sortedWith { host1, host2 ->
                    val endTs1 = ParsingUtil.stringToLong(
                        ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(myMeetingsLocal, host1.host.pid, mapOf()), "end_ts", "0")
                    ) * 1000
                    val endTs2 = ParsingUtil.stringToLong(
                        ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(myMeetingsLocal, host2.host.pid, mapOf()), "end_ts", "0")
                    ) * 1000
                    // Read fresh for each comparison, so a sort that runs across a meeting's end
                    // can see two different times.
                    val currentTime = System.currentTimeMillis()

                    when {
                        (endTs2 + 1 <= currentTime && currentTime <= endTs1) -> -1
                        (endTs1 + 1 <= currentTime && currentTime <= endTs2) -> 1
                        else -> endTs1.compareTo(endTs2)
                    }
                }
                buildAdapterItems(sortedHostsWithMeetings)
            }
        }
    }

    /**
     * Rebuilds the list at once on the calling thread, which must be the main thread because the
     * LiveData is set through .value.
     */
    fun setFilter(filter: Filter) {
        _selectedFilter.value = filter
        applyFilters()
    }

    /**
     * Turns the invitations flag off after it has been handled; initialize sets it again from the
     * pending count.
     */
    fun resetShouldShowInvitations() {
        _shouldShowInvitations.value = false
    }

    enum class Filter { AllHosts, MyMeetings }
}
