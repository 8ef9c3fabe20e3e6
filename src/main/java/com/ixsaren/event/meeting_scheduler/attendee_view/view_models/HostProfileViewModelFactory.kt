/*
 * Builds HostProfileViewModel instances for ViewModelProvider, passing the event ID, host ID and
 * CTA flag through and supplying the DAO from the MeetingSchedulerDatabase singleton.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class HostProfileViewModelFactory(
    val eventID: String,
    val hostID: String,
    val shouldShowMainCTA: Boolean
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HostProfileViewModel(
            eventID,
            hostID,
            shouldShowMainCTA,
            MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
        ) as T
    }
}
