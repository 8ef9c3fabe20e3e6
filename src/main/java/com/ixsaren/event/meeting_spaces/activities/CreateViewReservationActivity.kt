/*
 * Shows one meeting space reservation in whichever state it is in: a held draft to confirm, a
 * reservation the user made, an invitation to answer, or a past or cancelled one. onCreate
 * rebuilds the reservation from the intent, works out its status type and builds
 * CreateViewReservationViewModel. It then binds the view model's LiveData to labels, banners and
 * buttons, while initUI fills those values in. Clicks and text edits go to the view model. Three
 * result launchers handle the cancel, invite and calendar screens. API outcomes arrive as maps,
 * and onApiResult turns successful ones into a result intent for the caller. While a draft is
 * still held, the shared countdown timer calls this activity back on each tick and when it
 * expires.
 */
package com.ixsaren.event.meeting_spaces.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.CalendarChoiceActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityCreateViewReservationBinding
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.floor_map.activities.LocationsActivity
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesAttendeeAdapter
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesAttendeeAdapterItem
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModel
import com.ixsaren.event.meeting_spaces.view_models.CreateViewReservationViewModelFactory
import com.ixsaren.event.meeting_spaces.util.MeetingSpacesCountdownTimerUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.TimezoneConversionUtil

/** Shows a meeting space reservation: a draft to confirm, a reservation, an invitation or a past one. */
class CreateViewReservationActivity : BoostActivity(), MeetingSpacesCountdownTimerUtil.TimerListener {

    /**
     * Status types are matched against the reservation's type string; each value is the lower-case
     * form.
     */
    enum class ReservationStatusType(private val value: String) {
        DRAFTED("drafted"), RESERVED("reserved"), INVITED("invited"), ACCEPTED("accepted"),
        DECLINED("declined"), PAST("past"), CANCELED("canceled");

        fun getValue() = value
        override fun toString() = value

        companion object {
            @JvmStatic
            fun fromString(str: String?): ReservationStatusType? = values().firstOrNull { it.value == str?.trim()?.lowercase() }
        }
    }

    /**
     * These names are written as result_type by onApiResult here and by CancelReservationActivity.
     */
    enum class ResultType { CREATED, ACCEPTED, DECLINED, CANCELLED, DELETED_DRAFT }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val RESERVATION = "reservation"
        private const val SOURCE = "source"

        /**
         * The source is sent as its toString() and read back with ResDetailsSource.fromString, so
         * the two forms must match.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, reservation: MeetingSpacesReservation,
                  source: CreateViewReservationViewModel.ResDetailsSource): Intent =
            Intent(context, CreateViewReservationActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(RESERVATION, reservation.serializeToString()).putExtra(SOURCE, source.toString())

        /** Adds the reservation to the phone calendar that CalendarChoiceActivity answers, as the agenda adds a session; true once it is in. */
        @JvmStatic
        fun addToPhoneCalendar(context: Context, result: ActivityResult, eventID: String, reservation: MeetingSpacesReservation): Boolean {
            // A missing result intent or calendar extra reads as empty. That, or any result code
            // other than RESULT_OK, returns false before an event is built.
            val calendar = result.data?.getStringExtra("calendar") ?: ""
            if (result.resultCode != RESULT_OK || calendar.isEmpty()) return false
            val event = PhoneCalendarManager.PhoneCalendarEvent()
            // Reservation timestamps are Unix seconds and the calendar event takes milliseconds,
            // so a start of 3600 becomes 3600000.
            event.start = ParsingUtil.stringToLong(reservation.startTS) * 1000L
            event.end = ParsingUtil.stringToLong(reservation.endTs) * 1000L
            event.title = reservation.meetingName
            event.description = reservation.getAttendeeListText(context)
            // The location line joins the table name with the event's meeting spaces location
            // description.
            event.location = context.getString(R.string.meetingSpaces_myReservation_dayTime, reservation.tableName, EventUtil.getMeetingSpacesLocationDesc(eventID))
            // added only becomes true inside onSuccess. onFailure shows a toast and leaves it
            // false. The calendar ID is the picked calendar string parsed as an int.
            var added = false
            PhoneCalendarManager.addToPhoneCalendar(event, context, ParsingUtil.stringToInt(calendar), object : PhoneCalendarManager.CallbackForCalendarResult {
                override fun onSuccess() { added = true }
                override fun onFailure() = ToastUtil.showShortToast(context, R.string.generic_failed_phone_calendar)
            })
            return added
        }
    }

    /**
     * A completed cancel passes CancelReservationActivity's result intent unchanged to this
     * activity's caller, then closes. Backing out of that screen returns here with nothing
     * changed.
     */
    private val cancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        setResult(RESULT_OK, result.data)
        finish()
    }

    /**
     * New invitees come back as a serialized list under RESULT_ATTENDEES, and a missing extra
     * reads as an empty JSON array. The list is merged into the view model, the adapter items are
     * rebuilt from the full invited list, and initUI redraws the screen.
     */
    private val inviteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        viewModel.processNewlyInvitedAttendees(MeetingSpacesInvitedAttendee.deserializeInvitedAttendeesList(
            result.data?.getStringExtra(InviteAttendeesActivity.RESULT_ATTENDEES) ?: "[]"))
        viewModel.buildAdapterItems(viewModel.invitedAttendees)
        viewModel.initUI(this)
    }

    /**
     * After a confirmed add, the view model records it and initUI runs again, so the screen
     * reflects the new calendar state.
     */
    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (!addToPhoneCalendar(this, result, viewModel.eventID, viewModel.reservation)) return@registerForActivityResult
        viewModel.setHasAddedToCalendar(true)
        viewModel.initUI(this)
    }

    private lateinit var binding: ActivityCreateViewReservationBinding
    private lateinit var viewModel: CreateViewReservationViewModel
    /**
     * Handed to the adapter by reference and refilled in place by the adapterItemsList observer.
     */
    private val items = ArrayList<MeetingSpacesAttendeeAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateViewReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val reservation = MeetingSpacesReservation()
        reservation.deserializeFromString(intent.getStringExtra(RESERVATION) ?: "")
        // A missing or unknown type string defaults to RESERVED.
        var type = ReservationStatusType.fromString(reservation.type) ?: ReservationStatusType.RESERVED
        // A reserved or accepted reservation whose end time is at least 1 and earlier than now is
        // shown as PAST. For example, endTs 100 with now at 200 falls in 1 until 200. An end time
        // below 1 never counts as past.
        if ((type == ReservationStatusType.RESERVED || type == ReservationStatusType.ACCEPTED) &&
            ParsingUtil.stringToLong(reservation.endTs) in 1 until TimezoneConversionUtil.getCurrentUnixTs())
            type = ReservationStatusType.PAST
        val source = CreateViewReservationViewModel.ResDetailsSource.fromString(intent.getStringExtra(SOURCE) ?: "")
        viewModel = ViewModelProvider(this, CreateViewReservationViewModelFactory(eventID, reservation, type, source))
            .get(CreateViewReservationViewModel::class.java)

        val adapter = MeetingSpacesAttendeeAdapter(this, eventID, items)
        binding.rvAddedAttendees.layoutManager = LinearLayoutManager(this)
        binding.rvAddedAttendees.adapter = adapter
        // Each emission replaces the whole attendee list and redraws every row.
        viewModel.adapterItemsList.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        viewModel.title.observe(this) { binding.tvReservationTitle.text = it }
        viewModel.capacity.observe(this) { binding.tvResCap.text = it }
        viewModel.resDetails.observe(this) { binding.tvResDetails.text = it }
        viewModel.location.observe(this) { binding.tvLocationDesc.text = it }
        viewModel.attendeesSectionTitle.observe(this) { binding.tvAttendeesTitle.text = it }
        viewModel.attendeesSectionSubText.observe(this) { binding.tvAttendeesSubTitle.text = it }
        viewModel.numNonDeclinedAttendees.observe(this) { binding.tvNumAddedAttendees.text = it.toString() }
        viewModel.grabbedSpaceBannerVisibility.observe(this) { binding.wbInfoBanner.visibility = it }
        viewModel.reserverSuccessBannerVisibility.observe(this) { binding.wbReserverSuccessBanner.visibility = it }
        viewModel.inviteeRsvpBannerVisibility.observe(this) { binding.wbInviteeRsvpBanner.visibility = it }
        viewModel.inviteeSuccessBannerVisibility.observe(this) { binding.wbInviteeSuccessBanner.visibility = it }
        viewModel.pastReservationBannerVisibility.observe(this) { binding.wbPastReservationBanner.visibility = it }
        viewModel.addAffiliationBannerVisibility.observe(this) { binding.wbAddAffiliation.visibility = it }
        viewModel.reserverMessageVisibility.observe(this) { binding.llReserverMessage.visibility = it }
        viewModel.inviteeResponseVisibility.observe(this) { binding.llRespondToInvitation.visibility = it }
        viewModel.cancelledStateVisibility.observe(this) { binding.wesCancelledReservation.visibility = it }
        viewModel.timerVisibility.observe(this) { binding.msCountdownTimer.root.visibility = it }
        // An empty label hides the button, and any other text shows it with that label. The
        // negative button below follows the same rule.
        viewModel.positiveBtnText.observe(this) {
            binding.btnPositive.setLabel(it)
            binding.btnPositive.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.negativeBtnText.observe(this) {
            binding.btnNegative.setLabel(it)
            binding.btnNegative.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.posBtnIsUpdating.observe(this) { binding.btnPositive.setIsUpdating(it) }
        viewModel.negBtnIsUpdating.observe(this) { binding.btnNegative.setIsUpdating(it) }
        viewModel.shouldShowFloorMapBtn.observe(this) { binding.btnFloormap.visibility = if (it) View.VISIBLE else View.GONE }
        // The view model asks for a full redraw by posting true.
        viewModel.rebuildUI.observe(this) { if (it) viewModel.initUI(this) }
        viewModel.attendeesBtnText.observe(this) {
            // The label decides which attendee button shows. The view-participants text shows only
            // btnViewAttendees, an empty label hides both, and any other label shows only
            // btnAddAttendees.
            val viewOnly = it == getString(R.string.meetingSpaces_createReservation_viewParticipants)
            binding.btnAddAttendees.setLabel(it)
            binding.btnViewAttendees.setLabel(it)
            binding.btnAddAttendees.visibility = if (viewOnly || it.isEmpty()) View.GONE else View.VISIBLE
            binding.btnViewAttendees.visibility = if (viewOnly) View.VISIBLE else View.GONE
        }
        viewModel.finishActivity.observe(this) { if (it) finish() }
        viewModel.showConfirmedReservationModal.observe(this) {
            // When the callback map holds a reservation, the confirmation screen opens. The same
            // map is then handed to onApiResult, so the caller also gets the outcome.
            if (!it) return@observe
            (viewModel.newlyCreatedReservationCallbackMap["reservation"] as? MeetingSpacesReservation)?.let { reservation ->
                startActivity(ConfirmedReservationActivity.build(this, viewModel.eventID, reservation))
            }
            onApiResult(viewModel.newlyCreatedReservationCallbackMap)
        }
        viewModel.showDeclineConfirmationModal.observe(this) {
            // Declining goes through a confirmation dialog that names the reserver. Only its
            // Decline button calls the view model's decline API; Cancel does nothing.
            if (it) PopupUtil.showPopupDialog(this, getString(R.string.meetingspaces_reservation_declineInvitation),
                getString(R.string.decline_meeting_label, ParsingUtil.safeGetStr(viewModel.reservation.getReserver(), "name", "")),
                getString(R.string.generic_decline), getString(R.string.generic_cancel), { _, _ -> viewModel.declineInvitationAPICall() }, null)
        }
        // Each true value opens the calendar picker, whose result goes to calendarLauncher.
        viewModel.showAddToCalendarPrompt.observe(this) { if (it) calendarLauncher.launch(CalendarChoiceActivity.build(this)) }
        // Every API outcome map goes through onApiResult, which ignores maps that do not report
        // success.
        viewModel.apiCallbackMap.observe(this) { onApiResult(it) }
        viewModel.navigateToCancelResPage.observe(this) {
            if (it) cancelLauncher.launch(CancelReservationActivity.build(this, viewModel.eventID, viewModel.reservation))
        }

        // The name field starts from the view model's value, which outlives recreation, and every
        // edit writes back to it. The message field only writes.
        binding.inputMeetingName.accessor.text = viewModel.meetingName
        binding.inputMeetingName.accessor.textChangedListener =
            IxsarenInputText.TextChangedListener { viewModel.meetingName = it.accessor.text }
        binding.inputMessage.accessor.textChangedListener =
            IxsarenInputText.TextChangedListener { viewModel.reserverMessage = it.accessor.text }
        binding.btnPositive.setOnClickListener { viewModel.positiveBtnClicked() }
        binding.btnNegative.setOnClickListener { viewModel.negativeBtnClicked() }
        binding.btnAddAttendees.setOnClickListener { openInviteAttendees() }
        binding.btnViewAttendees.setOnClickListener { openInviteAttendees() }
        binding.btnFloormap.setOnClickListener { startActivity(FloorMapListActivity.buildForMeetingSpaces(this, eventID)) }
        binding.btnMeetingSpaceLocation.setOnClickListener {
            startActivity(LocationsActivity.build(this, eventID, LocationsActivity.MapType.MEETING_SPACES))
        }
        // back, in the bar or on the device: a held draft is let go (its table freed), the page closing with its slot
        onBackPressedDispatcher.addCallback(this) {
            // An expired draft, like every other type, simply finishes.
            if (viewModel.type == ReservationStatusType.DRAFTED && !viewModel.hasExpired) viewModel.deleteDraftReservation() else finish()
        }
        // initUI runs only after every observer is attached.
        viewModel.initUI(this)
        // a held draft: its time left, counted down on the banner
        if (type == ReservationStatusType.DRAFTED && !viewModel.hasExpired) {
            // The listener is registered before the timer starts. onDestroy removes it.
            MeetingSpacesCountdownTimerUtil.registerListener(this)
            MeetingSpacesCountdownTimerUtil.startTimer(eventID)
        }
    }

    private fun openInviteAttendees() = inviteLauncher.launch(InviteAttendeesActivity.build(this, viewModel.eventID,
        viewModel.reservation, viewModel.invitedAttendees, viewModel.type))

    /**
     * Redraws the timer text, background and icon with the remaining time on each tick.
     */
    override fun onTimerUpdate(timeLeft: Long) = MeetingSpacesCountdownTimerUtil.updateCountdownUI(this,
        binding.msCountdownTimer.timerText, binding.msCountdownTimer.timerBackground, binding.msCountdownTimer.timerIcon, timeLeft)

    override fun onTimerExpired() {
        // Shows zero first, then marks the draft expired, so the back handler and initUI no longer
        // treat it as held.
        onTimerUpdate(0L)
        viewModel.hasExpired = true
        viewModel.initUI(this)
    }

    override fun onDestroy() {
        MeetingSpacesCountdownTimerUtil.unregisterListener(this)
        // The shared timer is cancelled only when the activity is actually closing. On a
        // configuration change the listener is removed but the timer is left running.
        if (isFinishing) MeetingSpacesCountdownTimerUtil.cancelTimer()
        super.onDestroy()
    }

    /** Hands the API outcome back to the caller (result_type / result_slot / result_reservation) and closes when asked. */
    private fun onApiResult(map: Map<String, Any?>) {
        // Only a map whose succeed entry is exactly true is handled. A missing or false entry
        // returns without setting a result.
        if (map["succeed"] != true) return
        val data = Intent()
        (map["type"] as? ResultType)?.let { data.putExtra("result_type", it.name) }
        (map["slot"] as? MeetingSpacesTimeSlot)?.let { data.putExtra("result_slot", it.serializeToString()) }
        (map["reservation"] as? MeetingSpacesReservation)?.let { data.putExtra("result_reservation", it.serializeToString()) }
        setResult(RESULT_OK, data)
        // The result is set even when finish is not true, so it is delivered whenever the activity
        // later closes.
        if (map["finish"] == true) finish()
    }
}
