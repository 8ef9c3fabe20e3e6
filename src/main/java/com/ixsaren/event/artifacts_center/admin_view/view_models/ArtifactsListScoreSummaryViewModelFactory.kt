/*
 * Creates an ArtifactsListScoreSummaryViewModel for the event ID captured at construction, so the
 * lifecycle provider can build that view model with an argument.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

//////////////////////////////////////////////////////////////////////////////////////////////////////// ViewModelFactory::Construct Artifacts List (Vote) - Score Summary
class ArtifactsListScoreSummaryViewModelFactory(private val eventID: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; each call returns a new ArtifactsListScoreSummaryViewModel.
        return ArtifactsListScoreSummaryViewModel(eventID) as T
    }
}
//////////////////////////////////////////////////////////////////////////////////////////////////////// ViewModelFactory::Construct Artifacts List (Vote) - Score Summary
