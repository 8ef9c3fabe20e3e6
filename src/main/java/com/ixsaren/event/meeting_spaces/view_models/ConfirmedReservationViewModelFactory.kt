/*
 * Builds ConfirmedReservationViewModel from the given event ID and reservation, ignoring
 * modelClass and casting the result to T unchecked.
 */
package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation

class ConfirmedReservationViewModelFactory(
    val eventID: String,
    val reservation: MeetingSpacesReservation
) : ViewModelProvider.Factory {
    override fun<T : ViewModel> create(modelClass: Class<T>): T =
        ConfirmedReservationViewModel(eventID, reservation) as T
}
