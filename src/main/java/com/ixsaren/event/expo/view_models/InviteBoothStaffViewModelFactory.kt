/*
 * Supplies ViewModelProvider with InviteBoothStaffViewModel instances bound to one event ID,
 * whatever modelClass is requested.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InviteBoothStaffViewModelFactory(private val eventID: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InviteBoothStaffViewModel(eventID) as T
    }
}
