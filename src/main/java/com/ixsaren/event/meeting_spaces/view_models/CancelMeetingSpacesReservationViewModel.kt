/*
 * Holds the event ID and reservation for a cancel screen, plus a decrementResCount flag that
 * starts true.
 */
package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.ViewModel
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation

class CancelMeetingSpacesReservationViewModel(
    val eventID: String,
    val reservation: MeetingSpacesReservation) : ViewModel() {
    var decrementResCount = true
}
