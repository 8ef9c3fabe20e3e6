package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity.ReservationStatusType
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation

/**
 * Builds InviteAttendeesViewModel from an event ID, the already invited attendees, the reservation
 * and a status type; note the list comes before the reservation here, unlike the constructor
 * parameters. modelClass is ignored and the cast is unchecked.
 */
class InviteAttendeesViewModelFactory(
    val eventID: String,
    private val invitedAttendees: List<MeetingSpacesInvitedAttendee>,
    val reservation: MeetingSpacesReservation,
    val type: ReservationStatusType) : ViewModelProvider.Factory {
    override fun<T : ViewModel> create(modelClass: Class<T>): T =
        InviteAttendeesViewModel(eventID, invitedAttendees, reservation, type) as T
}
