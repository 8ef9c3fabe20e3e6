/*
 * Builds MeetingSpacesViewModel for an event and source, taking the DAO from the
 * MeetingSpacesDatabase instance at creation time; modelClass is ignored and the result is cast to
 * T unchecked.
 */
package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_spaces.database.MeetingSpacesDatabase

class MeetingSpacesViewModelFactory(
    private val eventId: String,
    private val source: MeetingSpacesViewModel.Source) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MeetingSpacesViewModel(eventId, MeetingSpacesDatabase.getInstance().meetingSpacesDAO(), source) as T
}
