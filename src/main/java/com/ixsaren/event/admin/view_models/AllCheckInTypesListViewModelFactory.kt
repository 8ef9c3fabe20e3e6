/*
 * Creates AllCheckInTypesListViewModel for one event ID whatever class is requested, using an
 * unchecked cast.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AllCheckInTypesListViewModelFactory constructor(private val eventID: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AllCheckInTypesListViewModel(eventID) as T
    }

}
