/*
 * Confirmation screen for a newly made meeting space reservation. It rebuilds the reservation from
 * the intent and shows its name, day and time, and duration. The positive button opens
 * CalendarChoiceActivity, and the launcher passes the result to
 * CreateViewReservationActivity.addToPhoneCalendar. Only when that returns true does the activity
 * record the reservation through EventUtil as added and ask the view model to hide the button,
 * whose visibility it observes. The negative button just closes the screen.
 */
package com.ixsaren.event.meeting_spaces.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.CalendarChoiceActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityConfirmedReservationBinding
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.view_models.ConfirmedReservationViewModel
import com.ixsaren.event.meeting_spaces.view_models.ConfirmedReservationViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/** The reservation just made: its name and table, day and time, length; Add to my calendar (until it is added) and OK. */
class ConfirmedReservationActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val RESERVATION = "reservation"

        @JvmStatic
        fun build(context: Context, eventID: String, reservation: MeetingSpacesReservation): Intent =
            Intent(context, ConfirmedReservationActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(RESERVATION, reservation.serializeToString())
    }

    /**
     * Holds the event ID and reservation, so the calendar callback reads them from the view model
     * rather than from locals in onCreate.
     */
    private lateinit var viewModel: ConfirmedReservationViewModel

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * activity reaches the started state.
     */
    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (!CreateViewReservationActivity.addToPhoneCalendar(this, result, viewModel.eventID, viewModel.reservation)) return@registerForActivityResult
        EventUtil.addOrEditResAddedToCalendarInfo(viewModel.eventID, viewModel.reservation.reservationID, true)
        viewModel.setAddToCalendarBtnVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConfirmedReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.meetingSpaces_reservationConfirmed))
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val reservation = MeetingSpacesReservation()
        reservation.deserializeFromString(intent.getStringExtra(RESERVATION) ?: "")
        viewModel = ViewModelProvider(this, ConfirmedReservationViewModelFactory(eventID, reservation))[ConfirmedReservationViewModel::class.java]

        // The meeting name and table name are joined through the same two-part format string that
        // is used for the day and time below.
        binding.tvConfirmedReservationName.text =
            getString(R.string.meetingSpaces_myReservation_dayTime, reservation.meetingName, reservation.tableName)
        binding.tvConfirmedReservationDateTime.text = getString(R.string.meetingSpaces_myReservation_dayTime,
            ParsingUtil.getFormattedDay(reservation.startTS, eventID), ParsingUtil.getFormattedTimeWithTimeZone(reservation.startTS, eventID))
        binding.tvConfirmedReservationDuration.text = getString(R.string.meetingSpaces_resDurationMin, reservation.duration)
        // The view model posts a View visibility constant, which is applied to the button as it
        // is.
        viewModel.addToCalendarBtnVisibility.observe(this) { binding.btnPositive.visibility = it }
        binding.btnPositive.setOnClickListener { calendarLauncher.launch(CalendarChoiceActivity.build(this)) }
        binding.btnNegative.setOnClickListener { finish() }
    }
}
