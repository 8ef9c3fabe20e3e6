package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * View Model Providers needs a Factory class to enable passing of constructor arguments
 * to ViewModels from within Fragments or Activities.
 *
 * Example: ViewModelProvider(requireActivity(), NotesListViewModelFactory(eventId)).get(NotesListViewModel::class.java)
 */
class NotesListViewModelFactory(private val eventId: String): ViewModelProvider.Factory {
    /**
     * The requested class is not checked. A request for any type other than NotesListViewModel
     * fails at the cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotesListViewModel(eventId) as T
    }
}
