/*
 * Builds a HostPreviewListViewModel for one event with the DAO from the shared database. Whatever
 * class is requested, that model is returned cast to T.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class HostPreviewListViewModelFactory(val eventID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HostPreviewListViewModel(eventID, MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()) as T
    }
}
