/*
 * Creates MyMeetingBlocksViewModel for ViewModelProvider, passing the event ID and prompt flag and
 * fetching both DAO singletons at creation; modelClass is ignored, so every call returns this view
 * model.
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class MyMeetingBlocksViewModelFactory(val eventID: String, val canPromptInvitations: Boolean) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>) = MyMeetingBlocksViewModel(eventID, canPromptInvitations, MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO(), AttendeeDAO.getInstance()) as T
}
