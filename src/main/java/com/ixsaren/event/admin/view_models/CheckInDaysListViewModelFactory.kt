/*
 * Gives the ViewModel provider a CheckInDaysListViewModel for this event, cast to whatever class
 * was requested.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CheckInDaysListViewModelFactory(private val eventID: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CheckInDaysListViewModel(eventID) as T
    }
}
