package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.admin.activities.CheckInActivity.CheckInType
import com.ixsaren.event.admin.lists.CheckInListAdapterItem
import com.ixsaren.event.admin.models.Attendee
import com.ixsaren.event.admin.models.Attendee.AudienceType
import com.ixsaren.event.admin.models.AttendeeCheckInDAO
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import org.apache.commons.lang3.StringUtils
import org.joda.time.LocalDateTime

/**
 * ╔════════════════════════════════════════════════════════════════╗
 * ║ VIEW MODEL for Check-in List                                   ║
 * ║ - To display Check-in List and its headers;                    ║
 * ║ - To display Check-in List's attendees locally - Filters are   ║
 * ║   applied locally;                                             ║
 * ║ - To display appropriate empty state view;                     ║
 * ║ - To request list of checked-in attendees from server;         ║
 * ║ - To load check-in data locally;                               ║
 * ║ - To store check-in data locally.                              ║
 * ╚════════════════════════════════════════════════════════════════╝
 */
class CheckInViewModel(
    val eventID: String,
    val checkInType: CheckInType,
    var day: LocalDateTime?,
    val session: Session) : ViewModel() {

    /* region == LiveData & Enums ============================================================== */
    /** Shared LiveData */
    // --- Adapter Items lists
    private val _adapterItems = MutableLiveData<List<CheckInListAdapterItem>>()
    val adapterItems: LiveData<List<CheckInListAdapterItem>>
        get() = _adapterItems
    // --- Empty State type
    private val _emptyStateType = MutableLiveData<EmptyStateType?>(null)
    val emptyStateType: LiveData<EmptyStateType?>
        get() = _emptyStateType

    /** Event LiveData */
    // --- Reapply search result (when there are newly synced data)
    private val _shouldReapplySearchResult = MutableLiveData(false)
    val shouldReapplySearchResult: LiveData<Boolean>
        get() = _shouldReapplySearchResult
    // --- Is syncing with backend
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean>
        get() = _isSyncing
    /** Empty State type */
    enum class EmptyStateType {
        NO_ATTENDEES,          // When there are no attendees available for checkin
        NO_FILTERED_ATTENDEES, // When the current filters have been set to show nothing
        NO_SEARCH_RESULTS      // When the current search query has returned no results
    }
    /* endregion LiveData ====================================================================== */

    /* region == Non-view props ================================================================ */
    private var eventHasWaiver = false
    var waiverName = ""
    var waiverRecipients = ""
    var waiverBypassInstructions: List<String> = emptyList()
    var isHybridEvent = EventUtil.isHybridEvent(eventID)

    /** List of attendees available for check-in */
    private var allAttendees: List<Attendee> = ArrayList()
    /** List of attendees available for check-in post pre-applied filters */
    var filteredAttendees: List<Attendee> = ArrayList()
    /** List of checked-in attendees */
    var checkedInPids: List<String> = ArrayList()
    /** Filter selected types */
    var selectedTypes: HashSet<AudienceType>
    /** Filter selected categories */
    var selectedCategories: HashSet<String>
    /** Filter selected tickets */
    var selectedTickets: HashSet<String>
    /** Number of filters applied */
    var numSelectedFilters: Int
    var selfCheckedInPids: List<String> = ArrayList()
    var waitListedPids: List<String> = ArrayList()
    var enrolledPids: List<String> = ArrayList()
    /** Adapter items */
    val items = ArrayList<CheckInListAdapterItem>()
    /* endregion Non-view props ================================================================ */

    init {
        // Hybrid event check-in starts already filtered to in-person attendees, which also makes
        // isOnlyInPerson true on first load.
        this.selectedTypes = when {
            // For hybrid events, event check-in starts with in-person attendees selected
            checkInType === CheckInType.EVENT && this.isHybridEvent -> HashSet(listOf(AudienceType.InPerson))
            else -> HashSet()
        }
        // Speaker and exhibitor check-in are event check-in with a category filter set in advance,
        // so these attendees are narrowed by the same filter code.
        this.selectedCategories = when (checkInType) {
            CheckInType.EVENT_SPEAKER -> HashSet(listOf("Speakers"))
            CheckInType.EVENT_EXHIBITOR -> HashSet(listOf("Exhibitors"))
            else -> HashSet()
        }
        this.selectedTickets = HashSet()
        // The count matches the preset filters: 1 for hybrid EVENT, 1 for EVENT_SPEAKER or
        // EVENT_EXHIBITOR, and otherwise 0.
        this.numSelectedFilters = selectedTypes.size + selectedCategories.size + selectedTickets.size
    }

    /* region == Functions ===================================================================== */
    /**
     * Initialize view model
     */
    fun initialize() {
        //
        // 1. Load essential data locally for the first load
        //
        loadLocalData()
        // Filters run on locally loaded attendees before the network fetch, so the list appears at
        // once and is refreshed when the server responds.
        filteredAttendees = filterCheckInAttendees()
        // Set filter results to post search
        _shouldReapplySearchResult.value = true

        //
        // 2. Request to refresh checked in attendees
        //
        fetchAlreadyCheckedInPidsList()
    }

    /**
     * Load local data of this class
     */
    fun loadLocalData() {
        //
        // 1. Load Waiver information
        //
        waiverName = EventUtil.getWaiverTitle(eventID)
        waiverRecipients = EventUtil.getWaiverRecipients(eventID)
        waiverBypassInstructions = EventUtil.getWaiverBypassInstructions(eventID)
        eventHasWaiver = EventUtil.getEventHasWaiver(eventID)


        //
        // 2. Load all attendees
        //
        loadAllAttendees()

        //
        // 3. Load checked-in attendees
        //
        checkedInPids = when (checkInType) {
            CheckInType.EVENT_SPEAKER,
            CheckInType.EVENT_EXHIBITOR,
            CheckInType.EVENT ->
                // Event Check-in Page
                EventUtil.getPidsListOfEventCheckedIn(eventID)
            CheckInType.DAY ->
                // Day Check-in Page
                EventUtil.getPidsListOfDayCheckedIn(eventID, getDayString(day))
            CheckInType.SESSION ->
                // Session Check-in Page
                EventUtil.getPidsListOfSessionCheckedIn(eventID, session.id)
        }
        // Self check-in exists only for event-level check-in. Other types keep whatever list is
        // already held.
        if (CheckInType.isEventCheckIn(checkInType)) {
            // Self check in list
            selfCheckedInPids = EventUtil.getPidsListOfEventSelfCheckedIn(eventID)
        }
        // Waitlist and enrollment lists are loaded whenever the session has an id, regardless of
        // checkInType.
        if (session.id.isNotEmpty()) {
            // Waitlisted and enrolled list for session check-in
            waitListedPids = EventUtil.getWaitlistedPidsListForSessionCheckIn(eventID, session.id)
            enrolledPids = EventUtil.getEnrolledPidsListForSessionCheckIn(eventID, session.id)
        }
    }

    /**
     * Load all Attendees from Database
     */
    fun loadAllAttendees() {
        allAttendees = AttendeeCheckInDAO.getInstance().select(eventID)
    }

    /**
     * Build Adapter items based on given displayedAttendees (attendees after search results)
     *
     * @param displayedAttendees This list of attendees should be after search results
     */
    fun buildAdapterItems(displayedAttendees: List<Attendee>) {
        // items is reused and cleared on every build, so the list posted to _adapterItems is this
        // same instance changed in place.
        items.clear()

        // Add correct header
        when (checkInType) {
            CheckInType.DAY -> {
                // If day is null, the formatter returns null and the date label is an empty
                // string.
                val dateStr = LocalDateTimeUtil.format(day, "EEEE, MMM. d, yyyy") ?: ""
                // Event Date
                items.add(CheckInListAdapterItem(
                    CheckInListAdapterItem.HeaderType.DayCheckInHeader,
                    checkedInPids.size,
                    -1,
                    dateStr))
            }
            CheckInType.SESSION -> {
                // Add header
                items.add(CheckInListAdapterItem(
                    CheckInListAdapterItem.HeaderType.SessionCheckInHeader,
                    checkedInPids.size,
                    session.cap,
                    session.title))
            }
            CheckInType.EVENT -> {
                // Add header
                items.add(CheckInListAdapterItem(
                    CheckInListAdapterItem.HeaderType.EventCheckInHeader,
                    filteredCheckedInPidsSize,
                    filteredAttendees.size,
                    eventHasWaiver,
                    waiverName,
                    waiverRecipients,
                    isHybridEvent,
                    isOnlyInPerson,
                    isFiltered))
            }
            CheckInType.EVENT_SPEAKER -> {
                // Add header
                items.add(CheckInListAdapterItem(
                    CheckInListAdapterItem.HeaderType.SpeakerEventCheckInHeader,
                    filteredCheckedInPidsSize,
                    filteredAttendees.size,
                    eventHasWaiver,
                    waiverName,
                    waiverRecipients,
                    isHybridEvent,
                    isOnlyInPerson,
                    isFiltered))
            }
            CheckInType.EVENT_EXHIBITOR -> {
                // Add header
                items.add(CheckInListAdapterItem(
                    CheckInListAdapterItem.HeaderType.ExhibitorEventCheckInHeader,
                    filteredCheckedInPidsSize,
                    filteredAttendees.size,
                    eventHasWaiver,
                    waiverName,
                    waiverRecipients,
                    isHybridEvent,
                    isOnlyInPerson,
                    isFiltered))
            }
        }

        // Preprocess attendee lists
        val checkedIn = checkedInPids.toSet()
        val selfCheckedIn = selfCheckedInPids.toSet()
        val waitListed = waitListedPids.toSet()
        val enrolled = enrolledPids.toSet()

        // Add in attendees & letter header
        var prevLetter: String? = null
        for (attendee in displayedAttendees) {
            // Adds a letter separator if the current attendee's last name
            // initial differs from the previous attendee's last name initial
            val letter = StringUtils.stripAccents(StringUtils.upperCase(attendee.sortLname)).subSequence(0, 1).toString()
            // A letter header is added only when the initial changes, so displayedAttendees must
            // already be sorted by sortLname or the same letter will show up as several headers.
            if (letter != prevLetter) {
                items.add(CheckInListAdapterItem(letter))
                prevLetter = letter
            }

            val isAlreadyCheckedIn = checkedIn.contains(attendee.pid)
            val isAlreadySelfCheckedIn = selfCheckedIn.contains(attendee.pid)
            val isWaiTlisted = waitListed.contains(attendee.pid)
            val isEnrolled = enrolled.contains(attendee.pid)
            val item = when (checkInType) {
                CheckInType.EVENT,
                CheckInType.EVENT_EXHIBITOR,
                CheckInType.EVENT_SPEAKER ->
                    CheckInListAdapterItem(
                        attendee,
                        isAlreadyCheckedIn,
                        isAlreadySelfCheckedIn,
                        isWaiTlisted,
                        isEnrolled,
                        waiverName,
                        eventHasWaiver,
                        isHybridEvent
                    )
                else ->
                    CheckInListAdapterItem(
                        attendee,
                        isAlreadyCheckedIn,
                        isWaiTlisted,
                        isEnrolled
                    )
            }
            items.add(item)
        }

        // Post-process
        // - Update adapter items
        _adapterItems.value = items
        // - Update empty state type if there are no adapter items
        _emptyStateType.value = when {
            // Checked in order from widest to narrowest: no attendees at all, then filters
            // removing everyone, then a search removing everyone. Only the first empty level is
            // reported.
            allAttendees.isEmpty() ->
                // No attendees available for checkin
                EmptyStateType.NO_ATTENDEES
            filteredAttendees.isEmpty() ->
                // Current filters show nothing
                EmptyStateType.NO_FILTERED_ATTENDEES
            displayedAttendees.isEmpty() ->
                // Current search query returned no results
                EmptyStateType.NO_SEARCH_RESULTS
            else -> null
        }
    }

    /**
     * Retrieve checked-in pid list
     * - Avoids getting attendees' pids (only those checked in) if any request is syncing
     */
    private fun fetchAlreadyCheckedInPidsList() {
        // Only one checked-in request runs at a time. A second call made while one is in flight is
        // dropped, not queued.
        if (_isSyncing.value == true) {
            return
        }
        // The flag is set before the request is built so that a second call in the meantime
        // returns early. Both onSuccess and onFailure clear it again.
        _isSyncing.value = true
        val request = when (checkInType) {
            CheckInType.SESSION -> {
                // Use session api
                RetrofitService.getInterface().getCheckedInPidsListOfSession(eventID, session.id, RetrofitService.composeRequestParams())
            }
            CheckInType.DAY -> {
                // Use day api
                val dateString = getDayString(day)
                // With no day set there is nothing to ask for, so the sync flag is cleared before
                // returning.
                if (dateString.isEmpty()) {
                    _isSyncing.value = false
                    return
                }
                RetrofitService.getInterface().getCheckedInPidsListOfDay(eventID, dateString, RetrofitService.composeRequestParams())
            }
            CheckInType.EVENT_SPEAKER,
            CheckInType.EVENT_EXHIBITOR,
            CheckInType.EVENT -> {
                // Use event api
                RetrofitService.getInterface().getCheckedInPidsListOfEvent(eventID, RetrofitService.composeRequestParams())
            }
        }
        request.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(result: Map<String, Any>) {
                _isSyncing.value = false
                // Store the synced checked-in pid list to view model
                checkedInPids = ParsingUtil.safeGetArray(result, "attendees", ArrayList())
                selfCheckedInPids = ParsingUtil.safeGetArray(result, "self-checkin", ArrayList())
                waitListedPids = ParsingUtil.safeGetArray(result, "waitlisted", ArrayList())
                enrolledPids = ParsingUtil.safeGetArray(result, "enrolled", ArrayList())
                // The cap arrives as a string. A missing or non-numeric value becomes null and
                // leaves the current session cap as it is.
                val cap = ParsingUtil.safeGetStr(result, "cap", "").toIntOrNull()
                if (cap != null) {
                    session.cap = cap
                    session.updateCap(cap)
                }

                // Store the synced checked-in pid list locally
                storePidsListLocally()
                // Set filter results to post search
                _shouldReapplySearchResult.setValue(true)
            }

            override fun onFailure() {
                _isSyncing.value = false
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Store checked-in pid list locally
     */
    fun storePidsListLocally() {
        when (checkInType) {
            CheckInType.SESSION ->
                // Session Check-in Page
                if (session.id.isNotEmpty()) {
                    EventUtil.setPidsListOfSessionCheckedIn(eventID, session.id, checkedInPids)
                    EventUtil.setWaitlistedPidsListForSessionCheckIn(eventID, session.id, waitListedPids)
                    EventUtil.setEnrolledPidsListForSessionCheckIn(eventID, session.id, enrolledPids)
                }
            CheckInType.DAY ->
                // Day Check-in Page
                getDayString(day).run {
                    // An empty day string means no day is set, and nothing is stored.
                    if (isNotEmpty()) {
                        EventUtil.setPidsListOfDayCheckedIn(eventID, this, checkedInPids)
                    }
                }
            CheckInType.EVENT_SPEAKER,
            CheckInType.EVENT_EXHIBITOR,
            CheckInType.EVENT -> {
                // Event Check-in Page
                EventUtil.setPidsListOfEventCheckedIn(eventID, checkedInPids)
                // The speaker and exhibitor pages share the event-level lists, so any of the three
                // pages overwrites what the others stored.
                EventUtil.setPidsListOfEventSelfCheckedIn(eventID, selfCheckedInPids)
            }
        }
    }

    // region == Attendees Filtering ==
    /**
     * Apply filters to `allAttendees`
     *
     * Within each of the type, category and ticket filters, the selected
     * values are applied with OR logic.
     */
    fun filterCheckInAttendees(): List<Attendee> {
        return filterCheckInAttendees(
            allAttendees,
            selectedTypes,
            selectedCategories,
            selectedTickets
        )
    }

    /**
     * Filters collection of attendees from filtering information (used
     * in `filterCheckInAttendees()` method)
     * - If a filter is empty: attendee passes that filter;
     * - Otherwise: attendee passes that filter if they match any of its
     *     selected values, and is kept only if they pass every filter
     */
    fun filterCheckInAttendees(
        attendees: List<Attendee>,
        selectedTypes: HashSet<AudienceType>,
        selectedCategories: HashSet<String>,
        selectedTickets: HashSet<String>
    ): List<Attendee> {
        val filteredAttendees: MutableList<Attendee> = ArrayList()
        // Filter by selected types
        for (a in attendees) {
            var fail = false
            // An empty set lets every attendee through. Otherwise the attendee must have one of
            // the selected audience types, for example InPerson only.
            if (!selectedTypes.isEmpty()) fail = !selectedTypes.contains(a.audienceType)
            if (!fail) filteredAttendees.add(a)
        }

        // Filter by selected categories
        val onlyCategoriesFiltered: MutableList<Attendee> = ArrayList()
        for (a in filteredAttendees) {
            var fail = false
            if (!selectedCategories.isEmpty()) {
                // An attendee passes if they have at least one of the selected categories. With
                // {"Speakers", "Exhibitors"}, having either one is enough.
                fail = selectedCategories.none { a.categories.contains(it) }
            }
            if (!fail) onlyCategoriesFiltered.add(a)
        }

        // Filter by selected tickets
        val finalFilteredAttendees: MutableList<Attendee> = ArrayList()
        for (a in onlyCategoriesFiltered) {
            var fail = false
            if (!selectedTickets.isEmpty()) {
                // Tickets follow the same any-match rule. All three stages must pass, so the
                // filters combine with AND while values inside one filter combine with OR.
                fail = selectedTickets.none { a.tickets.contains(it) }
            }
            if (!fail) finalFilteredAttendees.add(a)
        }

        return finalFilteredAttendees
    }

    /**
     * Sets check in filter info. Note this will override all of the previous
     * filter information.
     */
    fun updateFilters(
        selectedTypes: HashSet<AudienceType>,
        selectedCategories: HashSet<String>,
        selectedTickets: HashSet<String>,
        numSelectedFilters: Int) {
        this.selectedTypes = selectedTypes
        this.selectedCategories = selectedCategories
        this.selectedTickets = selectedTickets
        // The caller supplies the count. It is not recomputed from the sets and is stored as
        // given.
        this.numSelectedFilters = numSelectedFilters
        // filteredAttendees is recalculated here, but adapter items are not rebuilt;
        // buildAdapterItems has to be called to show the change.
        filteredAttendees = filterCheckInAttendees()
    }
    // endregion Attendees Filtering ==

    /**
     * Get Filtered Checked In Pid size - checked in and self checked in
     */
    private val filteredCheckedInPidsSize: Int
        get() {
            val checkedIn = checkedInPids.toSet()
            val selfCheckedIn = selfCheckedInPids.toSet()
            var count = 0
            for (attendee in filteredAttendees) {
                // A pid found in both sets is counted once. Only attendees that pass the current
                // filters are counted, so the header count follows the filter and not the whole
                // event.
                if (checkedIn.contains(attendee.pid) || selfCheckedIn.contains(attendee.pid)) {
                    count++
                }
            }
            return count
        }

    /**
     * Returns whether the attendee list is filtered. The attendee list is
     * considered filtered if any filter options, including type and category
     * filters, are in use
     *
     * @return `true` if attendee list is filtered; `false` otherwise
     */
    private val isFiltered: Boolean
        get() = !selectedTypes.isEmpty() || !selectedCategories.isEmpty() || !selectedTickets.isEmpty()

    /**
     * Returns whether all attendees in the attendee list are strictly in-person
     * attendees. This method will return true if the "Attendee Type" filter
     * is applied to select "In-person Attendees" only and no other filters are
     * in use.
     *
     * @return `true` if all attendees are in-person attendees;
     * `false` otherwise
     */
    private val isOnlyInPerson: Boolean
        get() = selectedTypes.contains(AudienceType.InPerson) && selectedTypes.size <= 1 &&
                selectedCategories.isEmpty() && selectedTickets.isEmpty()

    /**
     * Lets code outside this class clear or set the sync guard.
     */
    fun setIsSyncing(syncing: Boolean) {
        this._isSyncing.value = syncing
    }

    /**
     * Retrieve date in string format (yyyy-MM-dd)
     */
    private fun getDayString(date: LocalDateTime?): String {
        // A null date gives "" rather than null; callers treat "" as meaning no day is selected.
        return LocalDateTimeUtil.format(date, "yyyy-MM-dd") ?: ""
    }
    /* endregion Functions ===================================================================== */
}
