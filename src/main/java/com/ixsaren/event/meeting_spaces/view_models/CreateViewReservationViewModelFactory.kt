/*
 * Builds CreateViewReservationViewModel from an event ID, reservation, status type and details
 * source, passed through in that order; create ignores modelClass and casts unchecked, so it must
 * only be requested for that class.
 */
package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity.ReservationStatusType
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation

class CreateViewReservationViewModelFactory(
    val eventID: String,
    val reservation: MeetingSpacesReservation,
    val type: ReservationStatusType,
    val resDetailsSource: CreateViewReservationViewModel.ResDetailsSource) : ViewModelProvider.Factory {
    override fun<T : ViewModel> create(modelClass: Class<T>): T =
        CreateViewReservationViewModel(eventID, reservation, type, resDetailsSource) as T
}
