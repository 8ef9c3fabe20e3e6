/*
 * Creates a BookAMeetingViewModel from the given IDs and slot, taking the DAO from the shared
 * MeetingSchedulerDatabase instance on each create call.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot

class BookAMeetingViewModelFactory(val eventID: String, val hostID: String, val blockID: String,
                                   val slot: MeetingSlot) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val meetingSchedulerDatabase = MeetingSchedulerDatabase.getInstance()
        val meetingSchedulerDAO = meetingSchedulerDatabase.meetingSchedulerDAO()
        // modelClass is not checked, so whatever class is requested, a BookAMeetingViewModel is
        // returned cast to T.
        return BookAMeetingViewModel(eventID, hostID, blockID, slot,
            meetingSchedulerDAO) as T
    }
}
