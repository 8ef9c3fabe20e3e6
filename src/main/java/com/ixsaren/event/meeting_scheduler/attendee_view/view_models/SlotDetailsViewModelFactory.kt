/*
 * Builds a SlotDetailsViewModel for one event, host, block and slot, handing it the given
 * Resources and the DAO from the shared MeetingSchedulerDatabase instance. The requested
 * modelClass is never checked, so the unchecked cast to T holds only when the caller asks for
 * SlotDetailsViewModel.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase

class SlotDetailsViewModelFactory(val eventID: String,
                                  val hostID: String,
                                  val blockID: String,
                                  val slotID: String,
                                  val resources: Resources): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SlotDetailsViewModel(
            eventID,
            hostID,
            blockID,
            slotID, 
            resources,
            MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
        ) as T
    }
}
