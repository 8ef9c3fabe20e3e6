/*
 * Creates a JudgeListViewModel for the captured event ID and list type, so the provider can build
 * a voted or not-voted judge list with arguments.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

//////////////////////////////////////////////////////////////////////////////////////////////////////// ViewModelFactory::Construct Judge List View
////////////////////////////////////////////// Judges Have Voted / Have Not Voted
class JudgeListViewModelFactory(private val eventID: String, private val type: JudgeListViewModel.Type) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; each call returns a new JudgeListViewModel with the same
        // two arguments.
        return JudgeListViewModel(eventID, type) as T
    }
}
//////////////////////////////////////////////////////////////////////////////////////////////////////// ViewModelFactory::Construct Judge List View
