/*
 * Hands the view-model provider a CancelMeetingViewModel built from this factory's event, block,
 * host and slot values, the screen's resources and the DAO from the shared database instance.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot

class CancelMeetingViewModelFactory(
        val eventID: String,
        val amHost: Boolean,
        val blockID: String,
        val hostID: String,
        val slot: MeetingSlot,
        val resources: Resources): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever class is requested, this same model type is built and cast to T.
        return CancelMeetingViewModel(eventID, amHost, blockID,
                hostID, slot, resources, MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()) as T
    }
}
