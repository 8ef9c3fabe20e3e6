/*
 * Builds the artifacts-list view model for a chosen event, session and list type. It also supplies
 * the shared artifact DAO and the sessions DAO, so callers only pass the three identifiers.
 */
package com.ixsaren.event.artifacts_center.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase

class ArtifactsListViewModelFactory(
    private val eventID: String,
    private val sessionID: String,
    private val type: ArtifactsListViewModel.Type
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; the result is always an ArtifactsListViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ArtifactsListViewModel(
            eventID,
            sessionID,
            type,
            ArtifactDatabase.getInstance().artifactDAO(),
            SessionsDAO.getInstance()
        ) as T
    }
}
