/*
 * Lets ViewModelProvider build an AddArtifactPresenterViewModel bound to the given event and
 * artifact IDs, whatever model class is requested.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddArtifactPresenterViewModelFactory(
    private val eventID: String,
    private val artifactID: String
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddArtifactPresenterViewModel(eventID, artifactID) as T
    }
}
