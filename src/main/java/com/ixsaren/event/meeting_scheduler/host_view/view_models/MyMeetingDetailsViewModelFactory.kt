/*
 * Builds a MyMeetingDetailsViewModel for one event and block. It passes its four stored
 * constructor values along with the meeting scheduler DAO and attendee DAO obtained through
 * getInstance().
 */
package com.ixsaren.event.meeting_scheduler.host_view.view_models

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

@StabilityInferred(parameters = 0)
class MyMeetingDetailsViewModelFactory constructor(
    val eventID: String,
    val blockID: String,
    val canPromptInvitations: Boolean,
    val resources: Resources,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. The result is always a MyMeetingDetailsViewModel cast unchecked to T,
     * so asking this factory for another ViewModel type fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MyMeetingDetailsViewModel(
            eventID,
            blockID,
            canPromptInvitations,
            resources,
            MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO(),
            AttendeeDAO.getInstance(),
        ) as T
    }
}
