/*
 * Passes the event id, thread id and question flag to AttendeeActivityRecordHolderViewModel
 * whenever a ViewModelProvider asks for one.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// This class is the factory of AttendeeActivityRecordHolderViewModel.
class AttendeeActivityRecordHolderViewModelFactory(
    private val eventId: String,
    private val threadId: String,
    private val shouldShowQuestion: Boolean
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, and the new instance is cast unchecked to T.
        return AttendeeActivityRecordHolderViewModel(
            eventId,
            threadId,
            shouldShowQuestion
        ) as T
    }
}
