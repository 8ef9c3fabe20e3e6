/*
 * Builds an InterestsListViewModel with the given event id and source each time ViewModelProvider
 * asks this factory to create one.
 */
package com.ixsaren.attendees.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InterestsListViewModelFactory(
    private val eventId: String,
    private val source: InterestsListViewModel.Source
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InterestsListViewModel(eventId, source) as T
    }
}
