/*
 * Creates MyArtifactViewModel from the stored event and artifact IDs and returns it for any
 * requested class through an unchecked cast.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyArtifactViewModelFactory(
    private val eventID: String,
    private val artifactID: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyArtifactViewModel(eventID, artifactID) as T
    }
}
