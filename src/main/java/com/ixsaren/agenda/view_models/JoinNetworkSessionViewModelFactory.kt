/*
 * Builds a JoinNetworkSessionViewModel for one event and session, handing it the shared
 * SessionsDAO instance.
 */
package com.ixsaren.agenda.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO

class JoinNetworkSessionViewModelFactory(
    private val eventID: String,
    private val sessionID: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; each call returns a new JoinNetworkSessionViewModel, cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        JoinNetworkSessionViewModel(
            eventID,
            sessionID,
            SessionsDAO.getInstance()
        ) as T
}
