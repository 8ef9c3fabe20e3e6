/*
 * Lets the user cancel a confirmed meeting space reservation. onCreate rebuilds the reservation
 * from the serialized string in the intent and builds the view model from it and the event ID. It
 * then fills in the name, the day and time, and the duration. cancel() sends the delete request
 * with the trimmed message. On success it builds the result intent from the slot the server
 * returns and finishes; on failure it re-enables the button and reports the backend error.
 */
package com.ixsaren.event.meeting_spaces.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityCancelReservationBinding
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.meeting_spaces.tasks.MeetingSpacesTask
import com.ixsaren.event.meeting_spaces.view_models.CancelMeetingSpacesReservationViewModel
import com.ixsaren.event.meeting_spaces.view_models.CancelMeetingSpacesReservationViewModelFactory
import com.ixsaren.util.ParsingUtil

/**
 * Cancels a confirmed meeting space reservation with an optional message to the invitees. Returns RESULT_OK with
 * result_type CANCELLED, result_reservation, result_slot and decrement_reservation_count.
 */
class CancelReservationActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val RESERVATION = "reservation"

        @JvmStatic
        fun build(context: Context, eventID: String, reservation: MeetingSpacesReservation): Intent =
            Intent(context, CancelReservationActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(RESERVATION, reservation.serializeToString())
    }

    private lateinit var binding: ActivityCancelReservationBinding
    private lateinit var viewModel: CancelMeetingSpacesReservationViewModel
    /**
     * Blocks a second delete request while one is in flight. It is set in cancel() and only
     * cleared on failure, because success finishes the activity.
     */
    private var cancelling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val reservation = MeetingSpacesReservation()
        // A missing extra is deserialized from an empty string into the default reservation.
        reservation.deserializeFromString(intent.getStringExtra(RESERVATION) ?: "")
        viewModel = ViewModelProvider(this, CancelMeetingSpacesReservationViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            reservation)).get(CancelMeetingSpacesReservationViewModel::class.java)
        // Falls back to the table name when the reservation has no meeting name.
        binding.tvResName.text = reservation.meetingName.ifEmpty { reservation.tableName }
        binding.tvResDayTime.text = getString(R.string.meetingSpaces_myReservation_dayTime,
            ParsingUtil.getFormattedDay(reservation.startTS, viewModel.eventID), ParsingUtil.getFormattedTimeWithTimeZone(reservation.startTS, viewModel.eventID))
        binding.tvResDuration.text = getString(R.string.meetingSpaces_resDurationMin, reservation.duration)
        // The penalty warning is always hidden on this screen.
        binding.llPenaltyWarning.visibility = View.GONE
        binding.btnDoNotCancel.setOnClickListener { finish() }
        binding.btnCancelRes.setOnClickListener { cancel() }
    }

    private fun cancel() {
        // A repeated tap returns here while the first request is still pending.
        if (cancelling) return
        cancelling = true
        binding.btnCancelRes.setIsUpdating(true)
        val reservation = viewModel.reservation
        MeetingSpacesTask.deleteConfirmedReservation(viewModel.eventID, reservation.reservationID,
            binding.inputMessage.accessor.text.trim(), object : MeetingSpacesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The response's slot entry becomes a time slot. safeGet is given an empty map
                    // as its fallback.
                    @Suppress("UNCHECKED_CAST")
                    val slot = MeetingSpacesTimeSlot.createSlot(viewModel.eventID,
                        ParsingUtil.safeGet(response, "slot", HashMap<String, Any>()) as Map<String, Any>)
                    // result_type uses the name from CreateViewReservationActivity's ResultType.
                    // That activity's cancel launcher forwards this whole intent unchanged to its
                    // own caller. The reservation is the one shown here, the slot is the server's
                    // copy, and the count flag comes from the view model.
                    setResult(RESULT_OK, Intent().putExtra("result_type", CreateViewReservationActivity.ResultType.CANCELLED.name)
                        .putExtra("result_reservation", reservation.serializeToString())
                        .putExtra("result_slot", slot.serializeToString())
                        .putExtra("decrement_reservation_count", viewModel.decrementResCount))
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Clearing both the guard and the button's updating state lets the user try
                    // again.
                    cancelling = false
                    binding.btnCancelRes.setIsUpdating(false)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }
}
