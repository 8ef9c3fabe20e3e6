/*
 * Builds a HostScheduleViewModel for one event and host, passing the DAO from the shared
 * MeetingSchedulerDatabase instance; modelClass is ignored, so every request gets this ViewModel.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class HostScheduleViewModelFactory(val eventID: String,
                                   val hostID: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return HostScheduleViewModel(eventID, hostID, MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()) as T
    }
}
