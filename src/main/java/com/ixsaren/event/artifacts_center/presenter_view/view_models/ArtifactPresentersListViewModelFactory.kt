/*
 * Lets ViewModelProvider build an ArtifactPresentersListViewModel for the given event and
 * artifact. The DAO is taken from the ArtifactDatabase singleton at creation time, and the model
 * is returned whatever class is requested.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.artifacts_center.models.ArtifactDatabase

class ArtifactPresentersListViewModelFactory(
        private val eventID: String,
        private val artifactID: String,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ArtifactPresentersListViewModel(
                eventID,
                artifactID,
                ArtifactDatabase.getInstance().artifactDAO()
        ) as T
    }
}
