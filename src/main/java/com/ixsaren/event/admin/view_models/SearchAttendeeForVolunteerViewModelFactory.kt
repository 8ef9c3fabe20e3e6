/*
 * Builds SearchAttendeeForVolunteerViewModel instances for a ViewModelProvider, passing the same
 * eventID into each one it creates.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [SearchAttendeeForVolunteerViewModel]
 */
class SearchAttendeeForVolunteerViewModelFactory(val eventID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SearchAttendeeForVolunteerViewModel(eventID) as T
    }
}
