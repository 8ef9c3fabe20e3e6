/*
 * Builds AssignSessionsListViewModel from the event ID and the given list, passing the same list
 * instance; modelClass is ignored and the result is cast unchecked.
 */
package com.ixsaren.event.admin.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@StabilityInferred(parameters = 0)
class AssignSessionsListViewModelFactory(
    val eventID: String,
    private val selectedSessionIDs: ArrayList<String>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AssignSessionsListViewModel(eventID, selectedSessionIDs) as T
    }
}
