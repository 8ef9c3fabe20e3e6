/*
 * Creates a PassportContestReportViewModel for one event ID and gives it the EventDetailDAO
 * instance.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.model.db.EventDetailDAO

class PassportContestReportViewModelFactory(private val eventID: String): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dao = EventDetailDAO.getInstance()
        // The cast is unchecked, so the result is valid only when modelClass is
        // PassportContestReportViewModel.
        return PassportContestReportViewModel(eventID, dao) as T
    }
}
