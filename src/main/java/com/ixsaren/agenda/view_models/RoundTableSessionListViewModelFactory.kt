/*
 * Builds a RoundTableSessionListViewModel for the factory's event ID and hands it the shared
 * SessionsDAO instance; modelClass is ignored and the result is cast unchecked.
 */
package com.ixsaren.agenda.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO

class RoundTableSessionListViewModelFactory(private val eventID: String)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RoundTableSessionListViewModel(eventID, SessionsDAO.getInstance()) as T
    }
}
