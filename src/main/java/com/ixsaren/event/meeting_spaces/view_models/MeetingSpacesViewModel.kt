package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.fragments.DatePickerFragment
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity.ReservationStatusType
import com.ixsaren.event.meeting_spaces.database.MeetingSpacesDAO
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesTimeSlotsAdapterItem
import com.ixsaren.event.meeting_spaces.lists.MyReservationsAdapterItem
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.LocalDateTime

/**
 * ViewModel for Meeting Spaces - Main Fragment
 *
 * Responsible for:
 * - Loading and preparing data for UI
 * - Managing event banners, reservation counts, and adapter item states
 * - Handling local DB reads and server sync logic
 * - Exposing clear LiveData fields to the Fragment, while keeping logic out of the UI
 */
class MeetingSpacesViewModel(
    val eventId: String,
    private val meetingSpacesDAO: MeetingSpacesDAO,
    val source: Source
) : ViewModel() {

    // region - LiveData for UI State Flags (e.g., banner visibility, reservation limits)

    private val _reservationLimit = MutableLiveData<Int>(0)
    val reservationLimit: LiveData<Int> = _reservationLimit

    private val _shouldShowReminderBanner = MutableLiveData<Boolean>(false)
    val shouldShowReminderBanner: LiveData<Boolean> = _shouldShowReminderBanner

    internal val _allSpacesReserved = MutableLiveData<Boolean>(false)
    val allSpacesReserved: LiveData<Boolean> = _allSpacesReserved

    private val _reservationLimitReached = MutableLiveData<Boolean>(false)
    val reservationLimitReached: LiveData<Boolean> = _reservationLimitReached

    private val _myReservationCount = MutableLiveData<Int>(0)
    val myReservationCount: LiveData<Int> = _myReservationCount

    private val _isSyncing = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    internal val _loadHappeningNowSoonBanners = MutableLiveData<Boolean>(false)
    val loadHappeningNowSoonBanners: LiveData<Boolean> = _loadHappeningNowSoonBanners

    private val _loadDraftReservation = MutableLiveData<Boolean>(false)
    val loadDraftReservation: LiveData<Boolean> = _loadDraftReservation

    // endregion

    // region - LiveData & Logic for "My Agenda" (User Reservations)

    private val _adapterItemsList = MutableLiveData<List<MyReservationsAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<MyReservationsAdapterItem>> get() = _adapterItemsList

    private val _updatedAdapterItemPosition = MutableLiveData<Int?>(null)
    val updatedAdapterItemPosition: LiveData<Int?> get() = _updatedAdapterItemPosition

    private val _removedAdapterItemPosition = MutableLiveData<Int?>(null)
    val removedAdapterItemPosition: LiveData<Int?> get() = _removedAdapterItemPosition

    var myReservations = ArrayList<MeetingSpacesReservation>()
    val myReservationsAdapterItems = ArrayList<MyReservationsAdapterItem>()

    /**
     * Holds adapter items for **all available time slots (including unavailable ones)**,
     * grouped by block ID and categorized by time-of-day.
     *
     * This stores a list of `MeetingSpacesTimeSlotsAdapterItem`
     * in a nested mapping structure:
     *
     * Map<String, List<MeetingSpacesTimeSlotsAdapterItem>>
     */
    var allBlockTimeSlotAdapterItems = mutableMapOf<String, List<MeetingSpacesTimeSlotsAdapterItem>>()
    private val _timeSlotsAdapterItemList = MutableLiveData<List<MeetingSpacesTimeSlotsAdapterItem>>()
    val timeSlotsAdapterItemList: MutableLiveData<List<MeetingSpacesTimeSlotsAdapterItem>> get() = _timeSlotsAdapterItemList

    private val _updatedTimeSlotsAdapterBlockID = MutableLiveData<Int?>(null)
    val updatedTimeSlotsAdapterBlockID: LiveData<Int?> get() = _updatedTimeSlotsAdapterBlockID




    // endregion

    // region - LiveData & Logic for "Find a Space" (Available Time Slots)

    private val _calendarDays = MutableLiveData<List<DatePickerFragment.Day>>()
    val calendarDays: LiveData<List<DatePickerFragment.Day>> = _calendarDays

    /**
     * Maps blockID -> time-of-day -> List of MeetingSpacesTimeSlot
     */
    private val _categorizedSlots = MutableLiveData<Map<String, Map<TimePeriod, List<MeetingSpacesTimeSlot>>>>()
    val categorizedSlots: LiveData<Map<String, Map<TimePeriod, List<MeetingSpacesTimeSlot>>>> = _categorizedSlots

    val indexToDateStringMap = mutableMapOf<Int, String>() // index -> date string
    val indexToBlockIdMap = mutableMapOf<Int, String>()    // index -> blockID
    val blockIdToIndexMap = mutableMapOf<String, Int>()    // blockID -> index

    // endregion

    var brandColor: String = ""

    /**
     * Local data is shown first, then refreshed by the sync, which calls loadLocalData again on
     * success.
     */
    init {
        loadLocalData()
        syncWithServer()
    }

    // region - Core Logic: Load local Meeting Spaces data

    /**
     * Loads all local data from the local database and shared prefs
     * and exposes it as LiveData for the UI to observe.
     *
     * Reads SharedPreferences directly, then accesses SQLite on a background thread
     * and updates UI-bound values on the main thread.
     */
    private fun loadLocalData() {
        brandColor = EventUtil.getEventHeaderColor(eventId)

        // SharedPrefs
        _reservationLimit.value = EventUtil.getMaxMeetingSpacesReservations(eventId)
        _shouldShowReminderBanner.value = EventUtil.getShouldShowMeetingSpacesAdminReminderBanner(eventId)
        _myReservationCount.value = EventUtil.getMyMeetingSpacesReservationCount(eventId)
        // The limit only applies when it is above 0; 0 means no limit, so the flag stays false
        // however many reservations exist.
        _reservationLimitReached.value = EventUtil.getMaxMeetingSpacesReservations(eventId) > 0 && (EventUtil.getMyMeetingSpacesReservationCount(eventId) >= EventUtil.getMaxMeetingSpacesReservations(eventId))

        // Database
        viewModelScope.launch(Dispatchers.IO) {
            // Copied into an ArrayList because myReservations is later changed in place by add and
            // removeIf.
            val reservations = ArrayList(meetingSpacesDAO.getReservationsForEvent(eventId))
            val timeSlots = meetingSpacesDAO.getTimeSlotsForEvent(eventId)

            // LiveData values are set with value, which must happen on the main thread, hence the
            // switch back from IO.
            withContext(Dispatchers.Main) {
                // categorizeSlots must run before the reservation list is built here, since it
                // fills the index maps that the time-slot list and getFirstAvailableDay read.
                categorizeSlots(timeSlots)
                // An empty slot list never counts as fully reserved, because all() is true on an
                // empty collection.
                _allSpacesReserved.value = timeSlots.isNotEmpty() && timeSlots.all { it.availableTables == 0 }

                myReservations = reservations
                buildAdapterItems(myReservations)

                // Trigger UI layout update for "happening soon" banners
                _loadHappeningNowSoonBanners.value = true
            }
        }
    }

    // endregion

    // region - Core Logic: Sync with server

    fun syncWithServer() {
        _isSyncing.value = true

        MeetingSpacesTask.getMeetingSpacesGeneralInfo(eventId, object : MeetingSpacesTask.Callback {

            override fun onSuccess(response: Map<String, Any>) {
                // Load local data
                loadLocalData()

                // Prefill booking session
                val draftReservation = EventUtil.getDraftReservation(eventId)
                _loadDraftReservation.value = !draftReservation.isNullOrEmpty()

                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Broadcast backend failure
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)

                _isSyncing.value = false
            }
        })
    }

    // endregion

    // region - Private Helpers

    internal fun categorizeSlots(slots: List<MeetingSpacesTimeSlot>) {
        val result = mutableMapOf<String, MutableMap<TimePeriod, MutableList<MeetingSpacesTimeSlot>>>()
        val dateMap = mutableMapOf<String, DatePickerFragment.Day>()
        val orderedBlockIds = mutableSetOf<String>()
        indexToDateStringMap.clear()
        indexToBlockIdMap.clear()
        blockIdToIndexMap.clear()

        for (slot in slots) {
            val dateTime = getDateTime(slot.startTs)
            val formattedDate = ParsingUtil.getDateString(slot.startTs.toString(), eventId)
            // The period uses the hour in the device or event timezone chosen by getDateTime, so
            // the same slot can fall in a different period when that setting changes.
            val period = getTimePeriodFromLocalDateTime(dateTime)

            // Only the first slot seen for a date creates its Day, set to midnight of that slot's
            // local time; the Day list below keeps this first-seen date order.
            if (!dateMap.containsKey(formattedDate)) {
                dateMap[formattedDate] = DatePickerFragment.Day(
                    dateTime.withTime(0, 0, 0, 0), true, false
                )
            }

            // Track index
            if (orderedBlockIds.add(slot.blockID)) {
                // Indexes are assigned in the order block IDs first appear in the slot list,
                // starting at 0; with blocks "7", "3", "7", "9" the indexes are 7->0, 3->1, 9->2.
                val index = orderedBlockIds.size - 1
                indexToBlockIdMap[index] = slot.blockID
                blockIdToIndexMap[slot.blockID] = index
            }
            val blockID = slot.blockID
            val periodsMap = result.getOrPut(blockID) { mutableMapOf() }
            val slotsList = periodsMap.getOrPut(period) { mutableListOf() }
            slotsList.add(slot)
        }

        // Save index maps
        dateMap.keys.forEachIndexed { index, date -> indexToDateStringMap[index] = date }

        _calendarDays.value = dateMap.values.toList()
        _categorizedSlots.value = result

        buildTimeSlotsAdapterItems(result)
    }

    internal fun buildAdapterItems(reservations: ArrayList<MeetingSpacesReservation>) {
        myReservationsAdapterItems.clear()

        val now = TimezoneConversionUtil.getCurrentUnixTs()

        // Only these three statuses are shown; every other status is dropped from both sections.
        val relevantReservations = reservations.filter {
            ReservationStatusType.fromString(it.type) in setOf(
                ReservationStatusType.RESERVED,
                ReservationStatusType.INVITED,
                ReservationStatusType.ACCEPTED
            )
        }

        // A reservation whose end equals now still counts as upcoming; both lists sort by start
        // time ascending, so past meetings show oldest first.
        val upcoming = relevantReservations.filter {
            ParsingUtil.stringToLong(it.endTs) >= now
        }.sortedBy {
            ParsingUtil.stringToLong(it.startTS)
        }

        val past = relevantReservations.filter {
            ParsingUtil.stringToLong(it.endTs) < now
        }.sortedBy {
            ParsingUtil.stringToLong(it.startTS)
        }

        if (upcoming.isNotEmpty()) {
            myReservationsAdapterItems.add(MyReservationsAdapterItem(
                MyReservationsAdapterItem.HeaderType.UPCOMING
            ))

            upcoming.forEach { reservation ->
                myReservationsAdapterItems.add(
                    MyReservationsAdapterItem(
                        ParsingUtil.getFormattedDay(reservation.startTS, eventId),
                        TimezoneConversionUtil.getReadableTimestamp(ParsingUtil.stringToLong(reservation.startTS), eventId),
                        reservation
                    )
                )
            }
        }

        if (past.isNotEmpty()) {
            myReservationsAdapterItems.add(MyReservationsAdapterItem(
                MyReservationsAdapterItem.HeaderType.PAST
            ))

            past.forEach { reservation ->
                myReservationsAdapterItems.add(
                    MyReservationsAdapterItem(
                        ParsingUtil.getFormattedDay(reservation.startTS, eventId),
                        TimezoneConversionUtil.getReadableTimestamp(ParsingUtil.stringToLong(reservation.startTS), eventId),
                        reservation
                    )
                )
            }
        }

        // Update the LiveData
        _adapterItemsList.value = myReservationsAdapterItems
    }

    /**
     * Converts a unix timestamp to a LocalDateTime in the device timezone
     * or in the event timezone, depending on the event's setting.
     */
    private fun getDateTime(timestamp: Long): LocalDateTime {
        return if (EventUtil.shouldUseLocalTime(eventId)) {
            TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(timestamp)
        } else {
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(timestamp, eventId)
        }
    }

    private fun getTimePeriodFromLocalDateTime(date: LocalDateTime): TimePeriod {
        val hour = date.hourOfDay
        // Half-open ranges: 5:00-11:59 morning, 12:00-16:59 afternoon, 17:00-20:59 evening, and
        // 21:00-4:59 night, so hour 12 is afternoon and hour 4 is night.
        return when (hour) {
            in 5 until 12 -> TimePeriod.MORNING
            in 12 until 17 -> TimePeriod.AFTERNOON
            in 17 until 21 -> TimePeriod.EVENING
            else -> TimePeriod.NIGHT
        }
    }

    // endregion

    // region - My Agenda

    /**
     * Increments my reservation count and updates the full-limit flag.
     */
    fun incrementMyReservationCount() {
        _myReservationCount.value = (_myReservationCount.value ?: 0) + 1
        val limit = reservationLimit.value ?: 0
        // Same rule as in loadLocalData: a limit of 0 means no limit.
        _reservationLimitReached.value = limit > 0 && (_myReservationCount.value ?: 0) >= limit
    }

    /**
     * Decrements my reservation count and updates the full-limit flag.
     */
    fun decrementMyReservationCount() {
        // The count never goes below 0, so decrementing at 0 leaves it at 0.
        _myReservationCount.value = if ((_myReservationCount.value ?: 0) > 0) {
            (_myReservationCount.value ?: 0) - 1
        }
        else 0
        val limit = reservationLimit.value ?: 0
        _reservationLimitReached.value = limit > 0 && (_myReservationCount.value ?: 0) >= limit
    }

    /**
     * Adds a newly created reservation to the list and rebuilds adapter items accordingly.
     */
    fun addReservationAndRebuildAdapterItems(reservation: MeetingSpacesReservation) {
        myReservations.add(reservation)

        // Build adapter items
        buildAdapterItems(myReservations)
    }

    /**
     * Removes a canceled reservation and updates the associated adapter item list.
     *
     * If no upcoming reservations remain, it also removes the "Upcoming Meetings" header.
     */
    fun removeReservation(reservation: MeetingSpacesReservation, position: Int) {
        // Remove reservation locally
        myReservations.removeIf { it.reservationID == reservation.reservationID }

        // Remove from adapter items
        _removedAdapterItemPosition.value = position
        // position must refer to the same item in myReservationsAdapterItems that the UI removed;
        // it is published before removal so observers see the index in the pre-removal list.
        myReservationsAdapterItems.removeAt(position)

        removeUpcomingMeetingsHeaderIfNeeded()
    }

    /**
     * Determines whether the "Upcoming Meetings" header should be removed
     * from the adapter items after a reservation is removed.
     *
     * This applies when:
     * - There are no more upcoming reservations
     * - All remaining reservations are in the "Past" category
     *
     * It identifies the header by its type and header type, then removes it
     * from the adapter items and publishes its position.
     */
    private fun removeUpcomingMeetingsHeaderIfNeeded() {
        val now = TimezoneConversionUtil.getCurrentUnixTs()

        // Count reservations that are still upcoming (i.e., endTs is not in the past)
        val upcomingCount = myReservations.count {
            ParsingUtil.stringToLong(it.endTs) >= now && ReservationStatusType.fromString(it.type) in setOf(
                ReservationStatusType.RESERVED,
                ReservationStatusType.INVITED,
                ReservationStatusType.ACCEPTED
            )
        }

        if (upcomingCount > 0) {
            // Still upcoming reservations exist - do nothing
            return
        }

        // Find the position of the "Upcoming Meetings" header in the adapter list
        val headerRemovedIndex = myReservationsAdapterItems.indexOfFirst {
            it.type == MyReservationsAdapterItem.Type.SECTION_HEADER &&
                    it.headerType == MyReservationsAdapterItem.HeaderType.UPCOMING
        }

        // Header already gone
        if (headerRemovedIndex < 0) return

        // Remove that header from the UI state
        _removedAdapterItemPosition.value = headerRemovedIndex
        // If the header is removed, the removed-position LiveData is set twice in a row, and an
        // observer that is not active may only receive this second value.
        myReservationsAdapterItems.removeAt(headerRemovedIndex)
    }

    /**
     * Updates the reservation data for a specific item in the adapter.
     *
     * Replaces the stored reservation at the given position and triggers UI update.
     */
    fun updateAdapterItem(position: Int, newItem: MeetingSpacesReservation) {
        myReservationsAdapterItems[position] = MyReservationsAdapterItem(
            ParsingUtil.getFormattedDay(newItem.startTS, eventId),
            TimezoneConversionUtil.getReadableTimestamp(
                ParsingUtil.stringToLong(newItem.startTS),
                eventId
            ),
            newItem
        )
        _updatedAdapterItemPosition.value = position
    }

    /**
     * Finds the position of a reservation in the adapter items based on its reservation ID.
     *
     * @param reservation The reservation to find.
     * @return The index in the list, or -1 if not found.
     */
    fun findAdapterItemPosition(reservation: MeetingSpacesReservation): Int {
        return myReservationsAdapterItems.indexOfFirst {
            // Returns -1 when no item matches, and reads reservation on every item, including
            // section headers.
            it.reservation.reservationID == reservation.reservationID
        }
    }

    // endregion

    // region - Find a Space (Availables)

    /**
     * Builds a list of adapter items for all available time slots (including unavailable ones),
     * grouped by time-of-day (e.g., Morning, Afternoon, Evening, Night).
     *
     * Each group includes a section header followed by its associated time slots.
     */
    fun buildTimeSlotsAdapterItems(categorizedSlots: Map<String, Map<TimePeriod, List<MeetingSpacesTimeSlot>>>) {
        // Converts:
        // Map<String, Map<TimePeriod, List<MeetingSpacesTimeSlot>>>
        // Into: Map<String, List<MeetingSpacesTimeSlotsAdapterItem>>
        // Where, per block ID, it combines section headers and time slots into a single flat list for the adapter.
        allBlockTimeSlotAdapterItems.clear()

        // Loop through each block ID in the categorizedSlots
        for ((date, periodSlotsMap) in categorizedSlots) {
            val blockTimeSlotAdapterItems = mutableListOf<MeetingSpacesTimeSlotsAdapterItem>()

            // Loop through each time period (e.g., MORNING, AFTERNOON, etc.)
            for ((period, slots) in periodSlotsMap) {
                // Add a section header for the time period
                blockTimeSlotAdapterItems.add(MeetingSpacesTimeSlotsAdapterItem(period.formattedName()))

                // Add each slot under the current period
                blockTimeSlotAdapterItems.addAll(slots.map { MeetingSpacesTimeSlotsAdapterItem(it) })
            }

            allBlockTimeSlotAdapterItems[date] = blockTimeSlotAdapterItems
        }

        val firstAvailableIndexTotal = getFirstAvailableDay()
        // getOrder picks the index of today's date, but indexToBlockIdMap is keyed by first-seen
        // block order, so the two line up only when each block ID first appears in the same order
        // as its date. If the map has no entry, toString() yields "null" and the lookup below
        // returns early, leaving the list unchanged.
        val todayBlockID: String = indexToBlockIdMap[firstAvailableIndexTotal].toString()

        val timeSlots = allBlockTimeSlotAdapterItems[todayBlockID] ?: return
        _timeSlotsAdapterItemList.value = timeSlots
    }

    /**
     * Finds the index of a specific time slot in the adapter list for a given blockID.
     *
     * It identifies the correct position by matching both `blockID` and `slotIndex`.
     */
    fun findTimeSlotsAdapterItemPosition(blockID: String, slot: MeetingSpacesTimeSlot): Int {
        val slotsForBlock: List<MeetingSpacesTimeSlotsAdapterItem> = allBlockTimeSlotAdapterItems[blockID] ?: return -1

        return slotsForBlock.indexOfFirst {
            it.type == MeetingSpacesTimeSlotsAdapterItem.Type.TIME_SLOT &&
                    it.slot.blockID == slot.blockID &&
                    it.slot.index == slot.index
        }
    }

    /**
     * Updates the time slot item at a specific position in our internal list of time slots.
     *
     * This triggers a change notification only for the affected block ID.
     */
    fun updateTimeSlotAdapterItem(position: Int, blockID: String, newSlot: MeetingSpacesTimeSlot) {
        val oldList = allBlockTimeSlotAdapterItems[blockID] ?: return

        // Create a new list with the updated item
        val updatedList = oldList.toMutableList().apply {
            // position comes from findTimeSlotsAdapterItemPosition; updateTimeSlot returns before
            // calling this when no slot matches (-1), so the position is a valid index here.
            this[position] = MeetingSpacesTimeSlotsAdapterItem(newSlot)
        }

        // Replace the list
        allBlockTimeSlotAdapterItems[blockID] = updatedList
        // blockID must parse as an integer, or toInt() throws NumberFormatException.
        _updatedTimeSlotsAdapterBlockID.value = blockID.toInt() // Notify only this section changed
    }

    /**
     * Updates the adapter item matching the given time slot.
     */
    fun updateTimeSlot(newSlot: MeetingSpacesTimeSlot) {
        // Slots without an index or block ID cannot be matched against the stored items, so they
        // are ignored.
        if (newSlot.index.isEmpty()) return
        if (newSlot.blockID.isEmpty()) return
        val position = findTimeSlotsAdapterItemPosition(newSlot.blockID, newSlot)
        if (position < 0) return
        updateTimeSlotAdapterItem(position, newSlot.blockID, newSlot)
    }

    fun getFirstAvailableDay(): Int {
        val today = ParsingUtil.getDateString(
            TimezoneConversionUtil.getCurrentUnixTs().toString(),
            eventId
        )
        // Try to find today in the list
        indexToDateStringMap.entries.find { it.value == today }?.let {
            return it.key
        }
        // If today not found, find the next available date using compareTo
        for ((index, date) in indexToDateStringMap) {
            if (date.compareTo(today) > 0) {
                return index
            }
        }
        // Fallback: return last index if today is after all available dates
        return indexToDateStringMap.size - 1
    }

    // endregion

    fun setLoadHappeningNowSoonBanners(loadBanners: Boolean) {
        _loadHappeningNowSoonBanners.value = loadBanners
    }

    // region - Supporting Enum(s)

    enum class Source(private val value: String) {
        Home("home"),
        Banner("banner"),
        Deeplink("deeplink"),
        Message("message"),
        MyReservations("reservations_tab"),
        MyAgenda("my_agenda"),
        FindASpace("find_space_tab");

        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Return corresponding enum based on passed string
             * @param string "home", "banner", "deeplink", "message", "reservations_tab", "my_agenda" or "find_space_tab"
             * @return the matching Source, or Home if none matches
             */
            fun fromString(string: String): Source {
                // Any string not listed, including an empty one, maps to Home.
                return when (string) {
                    "my_agenda" -> MyAgenda
                    "reservations_tab" -> MyReservations
                    "banner" -> Banner
                    "find_space_tab" -> FindASpace
                    "home" -> Home
                    "deeplink" -> Deeplink
                    "message" -> Message
                    else -> Home
                }
            }
        }
    }

    enum class TimePeriod {
        MORNING, AFTERNOON, EVENING, NIGHT;
        /**
         * Turns MORNING into "Morning", used as the section header text.
         */
        fun formattedName() = name.lowercase().replaceFirstChar { it.uppercase() }
    }

    // endregion
}
