package com.ixsaren.agenda.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.RoundTableDatabase

/**
 *  The factory that allows constructing a new instance of RoundTableListVM with its required
 *  arguments(mEventID, mSessionID and RoundTableDAO).
 */
class RoundTableListViewModelFactory(
        private val mEventID: String,
        private val mSessionID: String) : ViewModelProvider.Factory  {

    /**
     * Gets the DAO from the RoundTableDatabase singleton when each ViewModel is created. The cast
     * to T is unchecked and is correct only when RoundTableListViewModel is the requested class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val roundTableDAO = RoundTableDatabase.getInstance().roundTableDAO()
        return RoundTableListViewModel(mEventID, mSessionID, roundTableDAO) as T
    }
}
