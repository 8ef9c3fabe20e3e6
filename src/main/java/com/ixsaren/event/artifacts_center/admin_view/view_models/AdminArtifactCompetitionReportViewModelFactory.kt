/*
 * Lets a ViewModelProvider build the report ViewModel for one event ID, cast unchecked to the
 * requested class.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdminArtifactCompetitionReportViewModelFactory (private val eventID: String) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdminArtifactCompetitionReportViewModel(eventID) as T
    }
}
