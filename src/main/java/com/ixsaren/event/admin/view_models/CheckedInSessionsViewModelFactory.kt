/*
 * Gives the ViewModel provider a CheckedInSessionsViewModel for this event, whatever class is
 * requested.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CheckedInSessionsViewModelFactory(val eventID:String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CheckedInSessionsViewModel(eventID) as T
    }
}
