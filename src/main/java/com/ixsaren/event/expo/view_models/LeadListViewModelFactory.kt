/*
 * Supplies the ViewModel provider with a LeadListViewModel built from the stored event id and
 * source.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LeadListViewModelFactory(
    val eventId: String,
    val source: LeadListViewModel.Source,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeadListViewModel(eventId, source) as T
    }
}
