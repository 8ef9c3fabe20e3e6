/*
 * Creates a NetworkTableListViewModel for one event, backed by the shared SessionsDAO instance.
 */
package com.ixsaren.agenda.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO

class NetworkTableListViewModelFactory(
    private val eventID: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; the new view model is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        NetworkTableListViewModel(eventID, SessionsDAO.getInstance()) as T
}
