/*
 * Builds CancelMeetingSpacesReservationViewModel from the given event ID and reservation; create
 * ignores modelClass and casts unchecked, so asking it for another class fails at the caller.
 */
package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation

class CancelMeetingSpacesReservationViewModelFactory(
    val eventID: String,
    val reservation: MeetingSpacesReservation) : ViewModelProvider.Factory {
    override fun<T : ViewModel> create(modelClass: Class<T>): T =
        CancelMeetingSpacesReservationViewModel(eventID, reservation) as T
}
