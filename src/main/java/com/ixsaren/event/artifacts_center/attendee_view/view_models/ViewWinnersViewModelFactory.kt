/*
 * Creates ViewWinnersViewModel for one event and passes it the shared artifact DAO. It ignores the
 * requested class and casts the result to T.
 */
package com.ixsaren.event.artifacts_center.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.artifacts_center.models.ArtifactDatabase

class ViewWinnersViewModelFactory(
    private val eventID: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ViewWinnersViewModel(
            eventID,
            ArtifactDatabase.getInstance().artifactDAO()
        ) as T
    }
}
