/*
 * Passes the given sets to AttendeeFiltersViewModel as they are, so the view model and the caller
 * share the same set instances. The modelClass argument is ignored and the result is cast
 * unchecked.
 */
package com.ixsaren.event.admin.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.admin.models.Attendee

@StabilityInferred(parameters = 0)
class AttendeeFiltersViewModelFactory(
    val eventID: String,
    private val selectedTypes: HashSet<Attendee.AudienceType>,
    private val selectedCategories: HashSet<String>,
    private val selectedTickets: HashSet<String>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AttendeeFiltersViewModel(
            eventID,
            selectedTypes,
            selectedCategories,
            selectedTickets
        ) as T
    }
}
