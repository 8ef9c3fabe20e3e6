/*
 * Builds a HostListViewModel for one event, passing in the meeting scheduler DAO from the shared
 * database and the attendee DAO singleton.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class HostListViewModelFactory(val eventID: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HostListViewModel(eventID, MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO(),
                AttendeeDAO.getInstance()) as T
    }
}
