/*
 * Creates HostInvitationsViewModel for a ViewModelProvider, passing the given IDs and next target
 * through and taking both DAOs from their shared instances.
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class HostInvitationsViewModelFactory(
    val eventID: String,
    val blockID: String,
    val nextTarget: HostInvitationsViewModel.NextTarget
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, so each call returns a new HostInvitationsViewModel cast to T.
        return HostInvitationsViewModel(
            eventID,
            blockID,
            nextTarget,
            MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO(),
            AttendeeDAO.getInstance()
        ) as T
    }
}
