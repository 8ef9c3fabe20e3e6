/*
 * Creates a SetupSlotsViewModel for one event, passing the event ID and isFromPitch flag with DAOs
 * obtained through getInstance().
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

@StabilityInferred(parameters = 1)
class SetupSlotsViewModelFactory constructor(
    val eventID: String,
    val isFromPitch: Boolean,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, so any requested type still receives a SetupSlotsViewModel cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SetupSlotsViewModel(
            eventID,
            isFromPitch,
            MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO(),
            AttendeeDAO.getInstance(),
        ) as T
    }
}
