package com.ixsaren.event.meeting_spaces.view_models

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.R
import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesAttendeeAdapterItem
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.util.Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateViewReservationViewModel(
    val eventID: String,
    var reservation: MeetingSpacesReservation,
    var type: CreateViewReservationActivity.ReservationStatusType,
    val resDetailsSource: ResDetailsSource,
    ): ViewModel() {

    private val _title = MutableLiveData("")
    val title: LiveData<String> = _title
    private val _grabbedSpaceBannerVisibility = MutableLiveData<Int>()
    val grabbedSpaceBannerVisibility: LiveData<Int> = _grabbedSpaceBannerVisibility
    private val _reserverSuccessBannerVisibility = MutableLiveData<Int>()
    val reserverSuccessBannerVisibility: LiveData<Int> = _reserverSuccessBannerVisibility
    private val _inviteeRsvpBannerVisibility = MutableLiveData<Int>()
    val inviteeRsvpBannerVisibility: LiveData<Int> = _inviteeRsvpBannerVisibility
    private val _inviteeSuccessBannerVisibility = MutableLiveData<Int>()
    val inviteeSuccessBannerVisibility: LiveData<Int> = _inviteeSuccessBannerVisibility
    private val _pastReservationBannerVisibility = MutableLiveData<Int>()
    val pastReservationBannerVisibility: LiveData<Int> = _pastReservationBannerVisibility
    private val _addAffiliationBannerVisibility = MutableLiveData<Int>()
    val addAffiliationBannerVisibility: LiveData<Int> = _addAffiliationBannerVisibility
    private val _capacity = MutableLiveData("")
    val capacity: LiveData<String> = _capacity
    private val _resDetails = MutableLiveData("")
    val resDetails: LiveData<String> = _resDetails
    private val _location = MutableLiveData("")
    val location: LiveData<String> = _location
    private val _attendeesSectionTitle = MutableLiveData("")
    val attendeesSectionTitle: LiveData<String> = _attendeesSectionTitle
    private val _numNonDeclinedAttendees = MutableLiveData(1)
    val numNonDeclinedAttendees: LiveData<Int> = _numNonDeclinedAttendees
    private val _attendeesSectionSubText = MutableLiveData("")
    val attendeesSectionSubText: LiveData<String> = _attendeesSectionSubText
    private val _attendeesBtnText = MutableLiveData("")
    val attendeesBtnText: LiveData<String> = _attendeesBtnText
    private val _reserverMessageVisibility = MutableLiveData<Int>()
    val reserverMessageVisibility: LiveData<Int> = _reserverMessageVisibility
    private val _inviteeResponseVisibility = MutableLiveData<Int>()
    val inviteeResponseVisibility: LiveData<Int> = _inviteeResponseVisibility
    private val _positiveBtnText = MutableLiveData<String>("")
    val positiveBtnText: LiveData<String> = _positiveBtnText
    private val _negativeBtnText = MutableLiveData<String>("")
    val negativeBtnText: LiveData<String> = _negativeBtnText
    private val _cancelledStateVisibility = MutableLiveData<Int>()
    val cancelledStateVisibility: LiveData<Int> = _cancelledStateVisibility
    private val _timerVisibility = MutableLiveData<Int>()
    val timerVisibility: LiveData<Int> = _timerVisibility
    private val _showConfirmedReservationModal = MutableLiveData(false)
    val showConfirmedReservationModal: LiveData<Boolean> = _showConfirmedReservationModal
    private val _showDeclineConfirmationModal = MutableLiveData(false)
    val showDeclineConfirmationModal: LiveData<Boolean> = _showDeclineConfirmationModal
    private val _navigateToCancelResPage = MutableLiveData(false)
    val navigateToCancelResPage: LiveData<Boolean> = _navigateToCancelResPage
    private val _showAddToCalendarPrompt = MutableLiveData(false)
    val showAddToCalendarPrompt: LiveData<Boolean> = _showAddToCalendarPrompt
    private val _rebuildUI = MutableLiveData(false)
    val rebuildUI: LiveData<Boolean> = _rebuildUI
    private val _finishActivity = MutableLiveData(false)
    val finishActivity: LiveData<Boolean> = _finishActivity
    private val _posBtnIsUpdating = MutableLiveData(false)
    val posBtnIsUpdating: LiveData<Boolean> = _posBtnIsUpdating // loading spinner
    private val _negBtnIsUpdating = MutableLiveData(false)
    val negBtnIsUpdating: LiveData<Boolean> = _negBtnIsUpdating // loading spinner
    /**
     * Seeded from the stored calendar flag for this reservation ID when the view model is built.
     * setHasAddedToCalendar keeps this value and the stored flag in step.
     */
    private val _hasAddedToCalendar = MutableLiveData(EventUtil.getResAddedToCalendarInfo(eventID, reservation.reservationID))
    val hasAddedToCalendar: LiveData<Boolean> = _hasAddedToCalendar
    private val _shouldShowFloorMapBtn = MutableLiveData(false)
    val shouldShowFloorMapBtn: LiveData<Boolean> = _shouldShowFloorMapBtn

    private val _apiCallbackMap = MutableLiveData<Map<String, Any?>>()
    val apiCallbackMap: LiveData<Map<String, Any?>> = _apiCallbackMap
    private val _adapterItemsList = MutableLiveData<List<MeetingSpacesAttendeeAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<MeetingSpacesAttendeeAdapterItem>> = _adapterItemsList



    // couple of form input keeper
    var reserverMessage = ""
    var meetingName = reservation.meetingName!!
    /**
     * Computed once, at construction. Only a drafted reservation can be expired: its draft end
     * timestamp is parsed to a Long and compared with the current Unix time. If the draft end is
     * 1000 and now is 1001, this is true. The value is never recomputed, so a draft that runs out
     * while the page is open keeps false.
     */
    var hasExpired =
        if(
            type == CreateViewReservationActivity.ReservationStatusType.DRAFTED &&
            ParsingUtil.stringToLong(reservation.draftEndTs) < TimezoneConversionUtil.getCurrentUnixTs()
        ) {
            true
        } else {
            false
        }
    // keeper for list of newly added invited pids
    private var newlyInvitedPids = ArrayList<String>()
    // keeper for list of already invited attendees
    var invitedAttendees = ArrayList<MeetingSpacesInvitedAttendee>()
    // keeper of attendee adapter items
    val invitedAttendeesAdapterItems = ArrayList<MeetingSpacesAttendeeAdapterItem>()
    // result data of a newly created reservation
    val newlyCreatedReservationCallbackMap: MutableMap<String, Any> = HashMap()


    // source enum types
    enum class ResDetailsSource(private val value: String) {
        // The string values are the tracking source names that fromString maps back. Keep both
        // lists in step when adding a source.
        List("list"),
        Message("message"),
        MyAgenda("my_agenda"),
        Deeplink("deeplink"),
        TimeSlot("time_slot"),
        OngoingBanner("ongoing_banner"),
        UpcomingBanner("upcoming_banner"),
        OTHER(""); // fallback when input is invalid


        companion object {
            /**
             * Any unknown string, including an empty one, maps to OTHER rather than throwing.
             */
            fun fromString(string: String): ResDetailsSource {
                return when (string) {
                    "list" -> List
                    "message" -> Message
                    "my_agenda" -> MyAgenda
                    "deeplink" -> Deeplink
                    "time_slot" -> TimeSlot
                    "ongoing_banner" -> OngoingBanner
                    "upcoming_banner" -> UpcomingBanner
                    else -> OTHER
                }
            }
        }

        override fun toString(): String {
            return value
        }
    }

    enum class ReservationPageSource(private val value: String) {
        ReserveSpace("reserve_space"),
        Details("details");

        companion object {
            /**
             * Unknown strings fall back to Details, the same as "details".
             */
            fun fromString(string: String): ReservationPageSource {
                return when (string) {
                    "reserve_space" -> ReserveSpace
                    "details" -> Details
                    else -> Details
                }
            }

            /**
             * Only a drafted reservation counts as the reserve-space page. Every other status,
             * including PAST and CANCELED, maps to Details.
             */
            fun fromReservationType(type: CreateViewReservationActivity.ReservationStatusType): ReservationPageSource {
                return when(type) {
                    CreateViewReservationActivity.ReservationStatusType.DRAFTED -> ReserveSpace
                    else -> Details
                }
            }
        }

        override fun toString(): String {
            return value
        }
    }


    // ---------------------------
    // Public helper methods
    // ---------------------------
    // derives source string from reservation type
    fun getReservationPageSource() = ReservationPageSource.fromReservationType(type).toString()

    // derives role string from reservation status type
    fun getTrackingRoleString(): String {
        return if (isUserReserver()) {
            "reserver"
        } else {
            "invitee"
        }
    }

    /**
     * Checks the local type field. isUserReserver checks the reservation's stored type string
     * instead. updateReservationTypeLocally keeps the two aligned.
     */
    private fun isInvitee(): Boolean {
        val invitedConditions = listOf(
            CreateViewReservationActivity.ReservationStatusType.INVITED,
            CreateViewReservationActivity.ReservationStatusType.ACCEPTED,
            CreateViewReservationActivity.ReservationStatusType.DECLINED
        )

        return invitedConditions.contains(type)
    }

    /**
     * Compares the reservation's raw type string against the status values. An invitee whose
     * reservation type is none of these three is tracked as "invitee".
     */
    private fun isUserReserver(): Boolean {
        val reserverConditions = setOf(
            // cover same reservation updates as reserver
            CreateViewReservationActivity.ReservationStatusType.DRAFTED.getValue(),
            CreateViewReservationActivity.ReservationStatusType.RESERVED.getValue(),
            CreateViewReservationActivity.ReservationStatusType.CANCELED.getValue()
        )

        return reserverConditions.contains(reservation.type)
    }

    /**
     * Builds the attendee list and adapter items before any observer attaches. This way
     * adapterItemsList and numNonDeclinedAttendees already hold values on first observation.
     */
    init {
        // update data upon initialization
        processInvitedAttendees()
        buildAdapterItems(invitedAttendees)
    }


    private fun processInvitedAttendees() {
        // Cleared first so that repeated calls rebuild the list instead of appending duplicates.
        invitedAttendees.clear()

        // constructs attendee objects and updates property
        for (attendee in reservation.attendees!!) {
            val invitedAttendee =
                MeetingSpacesInvitedAttendee.createInvitedAttendee(attendee)
            invitedAttendees.add(invitedAttendee)
        }

        //update non-declined attendee count
        _numNonDeclinedAttendees.value = invitedAttendees.count { attendee ->
            attendee.status != MeetingSpacesInvitedAttendee.InviteeResponseStatus.DECLINED
        }
    }


    /**
     * Converts each invited attendee into MeetingSpacesAttendeeAdapterItem.
     * Place reserver at the beginning of the attendees list
     * @param invitedAttendees - list of invited attendees
     */
    fun buildAdapterItems(invitedAttendees: List<MeetingSpacesInvitedAttendee>) {
        // Cleared first, so each call replaces the items rather than adding to them.
        invitedAttendeesAdapterItems.clear()

        // A reserver goes to index 0, and everyone else keeps input order. For input [A, R, B],
        // where R is the reserver, the result is [R, A, B]. If several attendees were marked as
        // reserver, the last one seen would end up first.
        invitedAttendees.forEach { attendee ->
            val isReserver = attendee.isReserver
            // Every item is built with the same draft flag, taken from the current type rather
            // than from the attendee.
            val isDraft = type == CreateViewReservationActivity.ReservationStatusType.DRAFTED

            if (isReserver) {
                invitedAttendeesAdapterItems.add(
                    0,
                    MeetingSpacesAttendeeAdapterItem(attendee, isDraft)
                )
            } else {
                invitedAttendeesAdapterItems.add(
                    MeetingSpacesAttendeeAdapterItem(attendee, isDraft)
                )
            }
        }

        // update adapter items live data
        _adapterItemsList.value = invitedAttendeesAdapterItems
    }

    /**
     * Updates UI according to reservation slot type parsed from input.
     * @param context - calling context (either activity or fragment context instance)
     */
    fun initUI(context: Context) {
        // CANCELED and any other unlisted status fall to configureCancelledState. That branch sets
        // only a few fields, so the rest keep their earlier values.
        when (type) {
            CreateViewReservationActivity.ReservationStatusType.DRAFTED -> {
                configureDraftState(context)
            }

            CreateViewReservationActivity.ReservationStatusType.RESERVED -> {
                configureReservedState(context)
            }

            CreateViewReservationActivity.ReservationStatusType.INVITED -> {
                configureInvitedState(context)
            }

            CreateViewReservationActivity.ReservationStatusType.ACCEPTED -> {
                configureAcceptedState(context)
            }

            CreateViewReservationActivity.ReservationStatusType.DECLINED -> {
                configureDeclinedState(context)
            }

            CreateViewReservationActivity.ReservationStatusType.PAST -> {
                configurePastState(context)
            }

            else -> {
                configureCancelledState()
            }
        }

        // Set after the state branch for every status, including cancelled.
        _capacity.value = context.getString(
            R.string.meetingSpaces_reservationCap,
            reservation.capacity
        )

        _resDetails.value = getReservationDetails(context)
        _location.value = EventUtil.getMeetingSpacesLocationDesc(eventID)
        // Runs asynchronously. The floor map button stays hidden (false) until the database query
        // returns.
        updateFloorMapButtonVisibility()
    }

    /**
     * Checks if there exists a meeting space floor map for the given event and
     * modifies floor map live data member accordingly
     */
    private fun updateFloorMapButtonVisibility() {
        // The database is queried off the main thread. The LiveData is then set on Main, because
        // setValue must run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val defaultRepo = FloorMapDatabase
                .getInstance()
                .floorMapDAO()
            // Query DB to see if there are any matching floor map entries
            val floorMaps = defaultRepo.getFloorMapsForEvent(eventID, FloorMap.Type.MEETING_SPACE)

            // update live data if floor maps exist for the given event
            withContext(Dispatchers.Main) {
                // The button is shown only when at least one meeting-space floor map exists for
                // this event.
                _shouldShowFloorMapBtn.value = floorMaps.isNotEmpty()
            }
        }
    }

    /**
     * Builds a reservation details string combining date, and time of the reservation.
     * @param context: Calling context, either an activity or fragment's context depending on the
     * caller
     * @return formatted string of reservation details
     */
    private fun getReservationDetails(context: Context): String {
        // Date and time are both formatted from the start timestamp in the event's time zone, with
        // the duration appended in minutes.
        val date = ParsingUtil.getFormattedDay(reservation.startTS, eventID)
        val time = context.getString(
            R.string.generic_twoVarsWithSpace,
            ParsingUtil.getFormattedTimeWithTimeZone(reservation.startTS, eventID),
            context.getString(R.string.meetingSpaces_resDurationMin, reservation.duration)
        )

        return context.getString(R.string.meetingSpaces_myReservation_dayTime, date, time)
    }

    private fun configureDraftState(context: Context) {
        _grabbedSpaceBannerVisibility.value = View.VISIBLE
        _reserverSuccessBannerVisibility.value = View.GONE
        _inviteeRsvpBannerVisibility.value = View.GONE
        _inviteeSuccessBannerVisibility.value = View.GONE
        _pastReservationBannerVisibility.value = View.GONE
        // Asynchronous. The affiliation banner visibility is filled in after the attendee lookup
        // finishes.
        updateAffiliationBannerVisibility()

        _title.value = context.getString(
            R.string.meetingSpaces_createReservation_title,
            reservation.tableName
        )
        _attendeesSectionTitle.value =
            context.getString(R.string.generic_participants)
        _attendeesSectionSubText.value =
            context.getString(R.string.meetingSpaces_createReservation_addAttendeeInfo)
        // Switches to "view" once the non-declined count reaches capacity. With capacity "4" and 4
        // non-declined attendees, the button reads view participants, while 3 attendees gives add
        // participants. A null count is treated as 0.
        _attendeesBtnText.value =
            if ((_numNonDeclinedAttendees.value ?: 0) >= ParsingUtil.stringToInt(reservation.capacity)) {
                context.getString(R.string.meetingSpaces_createReservation_viewParticipants)
            } else {
                context.getString(R.string.meetingSpaces_createReservation_addParticipants)
            }
        _reserverMessageVisibility.value = View.VISIBLE
        _inviteeResponseVisibility.value = View.GONE
        // An expired draft turns the reserve button into "find a space". positiveBtnClicked then
        // finishes the activity instead of posting.
        _positiveBtnText.value = if (hasExpired) {
            context.getString(R.string.meetingSpaces_findASpace)
        } else {
            context.getString(R.string.generic_reserve)
        }
        _negativeBtnText.value = ""
        _cancelledStateVisibility.value = View.GONE
        _timerVisibility.value = View.VISIBLE
    }

    private fun configureReservedState(context: Context) {
        _grabbedSpaceBannerVisibility.value = View.GONE
        _reserverSuccessBannerVisibility.value = View.VISIBLE
        _inviteeRsvpBannerVisibility.value = View.GONE
        _inviteeSuccessBannerVisibility.value = View.GONE
        _pastReservationBannerVisibility.value = View.GONE
        updateAffiliationBannerVisibility()

        _title.value = context.getString(
            R.string.meetingSpaces_myReservation_dayTime,
            reservation.meetingName,
            reservation.tableName
        )

        _attendeesSectionTitle.value =
            context.getString(R.string.generic_participants)
        _attendeesSectionSubText.value =
            context.getString(R.string.meetingSpaces_createReservation_addAttendeeShortInfo)
        // Uses the same capacity rule as the draft state: at or above capacity shows the "view"
        // text.
        _attendeesBtnText.value =
            if ((_numNonDeclinedAttendees.value ?: 0) >= ParsingUtil.stringToInt(reservation.capacity)) {
                context.getString(R.string.meetingSpaces_createReservation_viewParticipants)
            } else {
                context.getString(R.string.meetingSpaces_createReservation_addParticipants)
            }
        _reserverMessageVisibility.value = View.GONE
        _inviteeResponseVisibility.value = View.GONE
        // An empty text is used once the reservation is already in the personal calendar. The flag
        // is read from storage, not from hasAddedToCalendar.
        _positiveBtnText.value = if (
            EventUtil.getResAddedToCalendarInfo(eventID, reservation.reservationID)
        ) {
            ""
        } else {
            context.getString(R.string.generic_addToMyPersonalCalendar)
        }
        _negativeBtnText.value = context.getString(R.string.meetingSpaces_cancelReservation)
        _cancelledStateVisibility.value = View.GONE
        _timerVisibility.value = View.GONE
    }

    private fun configureInvitedState(context: Context) {
        _grabbedSpaceBannerVisibility.value = View.GONE
        _reserverSuccessBannerVisibility.value = View.GONE
        _inviteeRsvpBannerVisibility.value = View.VISIBLE
        _inviteeSuccessBannerVisibility.value = View.GONE
        _pastReservationBannerVisibility.value = View.GONE
        _addAffiliationBannerVisibility.value = View.GONE

        _title.value = context.getString(
            R.string.meetingSpaces_myReservation_dayTime,
            reservation.meetingName,
            reservation.tableName
        )

        _attendeesSectionTitle.value =
            context.getString(R.string.generic_participants)
        // Invitees get no add-attendee hint, because they cannot add participants.
        _attendeesSectionSubText.value = ""
        _attendeesBtnText.value =
            context.getString(R.string.meetingSpaces_createReservation_viewParticipants)
        _reserverMessageVisibility.value = View.GONE
        _inviteeResponseVisibility.value = View.VISIBLE
        _positiveBtnText.value =
            context.getString(R.string.meetingspaces_reservation_acceptInvitation)
        _negativeBtnText.value =
            context.getString(R.string.meetingspaces_reservation_declineInvitation)
        _cancelledStateVisibility.value = View.GONE
        _timerVisibility.value = View.GONE
    }

    private fun configureAcceptedState(context: Context) {
        _grabbedSpaceBannerVisibility.value = View.GONE
        _reserverSuccessBannerVisibility.value = View.GONE
        _inviteeRsvpBannerVisibility.value = View.GONE
        _inviteeSuccessBannerVisibility.value = View.VISIBLE
        _pastReservationBannerVisibility.value = View.GONE
        _addAffiliationBannerVisibility.value = View.GONE

        _title.value = context.getString(
            R.string.meetingSpaces_myReservation_dayTime,
            reservation.meetingName,
            reservation.tableName
        )

        _attendeesSectionTitle.value =
            context.getString(R.string.generic_participants)
        _attendeesSectionSubText.value = ""
        _attendeesBtnText.value =
            context.getString(R.string.meetingSpaces_createReservation_viewParticipants)
        _reserverMessageVisibility.value = View.GONE
        _inviteeResponseVisibility.value = View.VISIBLE
        // Accepted invitees can only add the reservation to their calendar. There is no negative
        // action here.
        _positiveBtnText.value = if (
            EventUtil.getResAddedToCalendarInfo(eventID, reservation.reservationID)
        ) {
            ""
        } else {
            context.getString(R.string.generic_addToMyPersonalCalendar)
        }
        _negativeBtnText.value = ""
        _cancelledStateVisibility.value = View.GONE
        _timerVisibility.value = View.GONE
    }

    private fun configureDeclinedState(context: Context) {
        _grabbedSpaceBannerVisibility.value = View.GONE
        _reserverSuccessBannerVisibility.value = View.GONE
        _inviteeRsvpBannerVisibility.value = View.GONE
        // A declined invitee also sees the invitee result banner, the same one as the accepted
        // state.
        _inviteeSuccessBannerVisibility.value = View.VISIBLE
        _pastReservationBannerVisibility.value = View.GONE
        _addAffiliationBannerVisibility.value = View.GONE

        _title.value = context.getString(
            R.string.meetingSpaces_myReservation_dayTime,
            reservation.meetingName,
            reservation.tableName
        )

        _attendeesSectionTitle.value =
            context.getString(R.string.generic_participants)
        _attendeesSectionSubText.value = ""
        _attendeesBtnText.value =
            context.getString(R.string.meetingSpaces_createReservation_viewParticipants)
        _reserverMessageVisibility.value = View.GONE
        _inviteeResponseVisibility.value = View.VISIBLE
        _positiveBtnText.value = ""
        _negativeBtnText.value = ""
        _cancelledStateVisibility.value = View.GONE
        _timerVisibility.value = View.GONE
    }

    private fun configurePastState(context: Context) {
        _grabbedSpaceBannerVisibility.value = View.GONE
        _reserverSuccessBannerVisibility.value = View.GONE
        _inviteeRsvpBannerVisibility.value = View.GONE
        _inviteeSuccessBannerVisibility.value = View.GONE
        _pastReservationBannerVisibility.value = View.VISIBLE
        _addAffiliationBannerVisibility.value = View.GONE

        _title.value = context.getString(
            R.string.meetingSpaces_myReservation_dayTime,
            reservation.meetingName,
            reservation.tableName
        )

        _attendeesSectionTitle.value =
            context.getString(R.string.generic_participants)
        // The past state serves both roles. Only non-invitees get the short add-attendee hint.
        _attendeesSectionSubText.value = if (isInvitee()) {
            ""
        } else {
            context.getString(R.string.meetingSpaces_createReservation_addAttendeeShortInfo)
        }
        _attendeesBtnText.value =
            context.getString(R.string.meetingSpaces_createReservation_viewParticipants)
        _reserverMessageVisibility.value = View.GONE
        _inviteeResponseVisibility.value = View.GONE
        _positiveBtnText.value = ""
        _negativeBtnText.value = ""
        _cancelledStateVisibility.value = View.GONE
        _timerVisibility.value = View.GONE
    }

    /**
     * Only these three fields are set. The banners, title and other texts keep whatever an earlier
     * configure call left, or stay unset on a fresh view model.
     */
    private fun configureCancelledState() {
        _positiveBtnText.value = ""
        _cancelledStateVisibility.value = View.VISIBLE
        _timerVisibility.value = View.GONE
    }

    /**
     * Updates reservation on button click according to reservation state.
     */
    fun positiveBtnClicked() {
        // Expiry is checked before the status, so an expired draft closes the page without calling
        // the backend.
        if (hasExpired) {
            _finishActivity.value = true
        } else when (type) {
            CreateViewReservationActivity.ReservationStatusType.DRAFTED ->
                postReservation()
            // Both reservers and accepted invitees use the positive button to open the calendar
            // prompt.
            CreateViewReservationActivity.ReservationStatusType.RESERVED,
            CreateViewReservationActivity.ReservationStatusType.ACCEPTED ->
                addToPersonalCalendar()
            CreateViewReservationActivity.ReservationStatusType.INVITED ->
                acceptInvitation()
            else -> {}
        }
    }

    /**
     * Only reserved and invited states have a negative action. Every other status ignores the
     * click.
     */
    fun negativeBtnClicked() {
        when(type) {
            CreateViewReservationActivity.ReservationStatusType.RESERVED ->
                cancelReservation()
            CreateViewReservationActivity.ReservationStatusType.INVITED ->
                declineInvitation()
            else -> {}
        }
    }

    // updates local reservation type to help function switch UI properly
    private fun updateReservationTypeLocally(newType: CreateViewReservationActivity.ReservationStatusType) {
        // Both the stored type string and the local type are updated. isUserReserver reads the
        // first and the configure and click handlers read the second.
        reservation.type = newType.toString()
        type = newType
    }

    private fun addToPersonalCalendar() {
        _showAddToCalendarPrompt.value = true
        // No request is made here, so the spinner is cleared right away.
        _posBtnIsUpdating.value = false
    }

    private fun postReservation() {
        // The backend receives the trimmed meeting name and the pids added in this session,
        // serialized as JSON. A missing reservation ID throws before the call.
        MeetingSpacesTask.createReservation(
            eventID,
            reservation.reservationID!!,
            reserverMessage,
            JSONUtil.stringFromObject(newlyInvitedPids),
            meetingName.trim(),
            object : MeetingSpacesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // 1. Update reservation type locally for UI updates
                    updateReservationTypeLocally(CreateViewReservationActivity.ReservationStatusType.RESERVED)

                    // 2. Modify reservation object according to response
                    // Get reservation
                    val reservation = MeetingSpacesReservation()
                    reservation.deserializeResponse(
                        eventID,
                        ParsingUtil.safeGetMap(
                            response,
                            "reservation",
                            HashMap()
                        )
                    )

                    //3. build time slot
                    val slot = MeetingSpacesTimeSlot.createSlot(
                        eventID,
                        ParsingUtil.safeGet(
                            response,
                            "slot",
                            HashMap<String, Any>()
                        ) as MutableMap<String, Any>
                    )

                    // 4. Update new reservation callback map
                    newlyCreatedReservationCallbackMap.apply {
                        put("succeed", true)
                        put("reservation", reservation)
                        put("slot", slot)
                        put("type", CreateViewReservationActivity.ResultType.CREATED)
                        put("finish", true)
                    }

                    // 5. API call handling
                    _posBtnIsUpdating.value = false
                    Tracking.GATrackWithoutCategory(
                        "meeting_spaces_confirm_reservation_finish",
                        eventID
                    )
                    // Set last, so the modal only appears after the result map is complete.
                    _showConfirmedReservationModal.value = true
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Failed case handling
                    _posBtnIsUpdating.value = false
                    // The spinner is cleared before the failure is broadcast, and the type stays
                    // DRAFTED.
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    fun deleteDraftReservation() {
        MeetingSpacesTask.deleteDraftReservation(
            eventID,
            reservation.reservationID!!,
            object : MeetingSpacesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    val slot = MeetingSpacesTimeSlot.createSlot(
                        eventID,
                        ParsingUtil.safeGet(
                            response,
                            "slot",
                            HashMap<String, Any>()
                        ) as MutableMap<String, Any>
                    )

                    // "finish" is true, so the receiver closes the page after the draft is
                    // deleted.
                    _apiCallbackMap.value = mapOf(
                        "succeed" to true,
                        "slot" to slot,
                        "type" to CreateViewReservationActivity.ResultType.DELETED_DRAFT,
                        "finish" to true
                    )
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    /**
     * The cancellation is done on a separate page, so this only triggers navigation and tracking.
     */
    private fun cancelReservation() {
        _navigateToCancelResPage.value = true
        _negBtnIsUpdating.value = false
        Tracking.GATrackWithJsonCategory(
            hashMapOf("meeting_space_id" to reservation.reservationID),
            "meeting_spaces_cancel_reservation",
            eventID
        )
    }

    // send accept invitation request
    private fun acceptInvitation() {
        MeetingSpacesTask.acceptMeetingSpacesInvitation(
            eventID,
            reservation.reservationID!!,
            object : MeetingSpacesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // Get reservation
                    val reservation = MeetingSpacesReservation()
                    // The parsed reservation is a local copy that shadows the property. It is
                    // passed on in the result map only.
                    reservation.deserializeResponse(
                        eventID,
                        ParsingUtil.safeGetMap(
                            response,
                            "reservation",
                            HashMap()
                        )
                    )

                    // The switch to ACCEPTED happens after parsing the response. The rebuild below
                    // then runs configureAcceptedState.
                    updateReservationTypeLocally(CreateViewReservationActivity.ReservationStatusType.ACCEPTED)
                    val slot = MeetingSpacesTimeSlot.createSlot(
                        eventID,
                        ParsingUtil.safeGet(
                            response,
                            "slot",
                            HashMap<String, Any>()
                        ) as MutableMap<String, Any>
                    )

                    // Rebuild page and update view model UI elements
                    _rebuildUI.value = true
                    _inviteeResponseVisibility.value = View.VISIBLE
                    _posBtnIsUpdating.value = false
                    _apiCallbackMap.value = mapOf(
                        "succeed" to true,
                        "reservation" to reservation,
                        "slot" to slot,
                        "type" to CreateViewReservationActivity.ResultType.ACCEPTED,
                        "finish" to false
                    )
                    // logging
                    Tracking.GATrackWithJsonCategory(
                        hashMapOf(
                            "meeting_space_id" to this@CreateViewReservationViewModel.reservation.reservationID,
                            "source" to "details"
                        ),
                        "meeting_spaces_accept_invitation",
                        eventID
                    )
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    //// Failed case handling
                    _posBtnIsUpdating.value = false
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    // confirm decline reservation via popup modal
    private fun declineInvitation() {
        // Declining needs confirmation first. The request is sent later by
        // declineInvitationAPICall.
        _negBtnIsUpdating.value = false
        _showDeclineConfirmationModal.value = true

        Tracking.GATrackWithJsonCategory(
            hashMapOf("meeting_space_id" to reservation.reservationID),
            "meeting_spaces_decline_invitation",
            eventID
        )
    }

    // trigger after user confirms or swipes to decline
    fun declineInvitationAPICall() {
        // start API call
        _negBtnIsUpdating.value = true
        MeetingSpacesTask.declineMeetingSpacesInvitation(
            eventID,
            reservation.reservationID!!,
            object : MeetingSpacesTask.Callback {
                // There is no local reservation here, so the result map carries the view model's
                // own reservation, whose type has just become DECLINED.
                override fun onSuccess(response: Map<String, Any>) {
                    updateReservationTypeLocally(CreateViewReservationActivity.ReservationStatusType.DECLINED)

                    // Rebuild page and update view model UI elements
                    _rebuildUI.value = true
                    _inviteeResponseVisibility.value = View.VISIBLE
                    _negBtnIsUpdating.value = false
                    _apiCallbackMap.value = mapOf(
                        "succeed" to true,
                        "reservation" to reservation,
                        "type" to CreateViewReservationActivity.ResultType.DECLINED,
                        "finish" to false
                    )
                }

                // On failure the type is left as INVITED, so the buttons remain usable.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    //// Failed case handling
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                    _negBtnIsUpdating.value = false
                }
            })
    }

    fun processNewlyInvitedAttendees(newlyAddedAttendeeList: List<MeetingSpacesInvitedAttendee>) {
        // For a draft the incoming list is the full selection and replaces both lists. For other
        // states it is a new batch: invitedAttendees grows, while newlyInvitedPids holds only this
        // latest batch.
        if (type == CreateViewReservationActivity.ReservationStatusType.DRAFTED) {
            newlyInvitedPids = ArrayList(newlyAddedAttendeeList.map { attendee -> attendee.pid })
            invitedAttendees = ArrayList(newlyAddedAttendeeList)
        } else {
            newlyInvitedPids.clear()
            newlyInvitedPids.addAll(newlyAddedAttendeeList.map { attendee -> attendee.pid })
            // Appended without any duplicate check. Adding an attendee twice counts them twice.
            invitedAttendees.addAll(newlyAddedAttendeeList)

        }

        //update non-declined attendee count
        _numNonDeclinedAttendees.value = invitedAttendees.count { attendee ->
            attendee.status != MeetingSpacesInvitedAttendee.InviteeResponseStatus.DECLINED
        }
    }

    /**
     * Updates the live flag and persists it under this reservation's ID. Later configure calls
     * read the stored value.
     */
    fun setHasAddedToCalendar(hasAdded: Boolean) {
        _hasAddedToCalendar.value = hasAdded
        EventUtil.addOrEditResAddedToCalendarInfo(
            eventID,
            reservation.reservationID,
            hasAdded
        )
    }

    /**
     * Updates affiliation banner visibility according to current affiliation or created event
     * profile plugin existence
     */
    private fun updateAffiliationBannerVisibility() {
        // Get user's affiliation profile detail
        val profileHashMap = EventUtil.getUserAffiliationProfileDetail()

        // Retrieve summary affiliation for current user
        var emsProfileAff = ""
        // The attendee lookup runs on IO and the result is applied on Main. Until it finishes, the
        // banner keeps its previous visibility.
        viewModelScope.launch(Dispatchers.IO) {
            val attsDAO = AttendeeDAO.getInstance()
            val attendee = attsDAO.getMyself(eventID)

            withContext(Dispatchers.Main) {
                emsProfileAff = attendee?.summaryAffiliation ?: ""
                // Either a profile affiliation or a summary affiliation on the event attendee
                // hides the banner. It shows only when both are empty, and a missing attendee
                // counts as empty.
                if (profileHashMap.isNotEmpty() || emsProfileAff.isNotEmpty()) {
                    _addAffiliationBannerVisibility.value = View.GONE
                } else {
                    _addAffiliationBannerVisibility.value = View.VISIBLE
                }
            }
        }
    }
 }
