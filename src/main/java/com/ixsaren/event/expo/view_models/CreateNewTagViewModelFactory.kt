/*
 * Lets ViewModelProvider create CreateNewTagViewModel bound to one event ID.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateNewTagViewModelFactory(
        private val eventID: String
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Returns CreateNewTagViewModel whatever modelClass asks for.
        return CreateNewTagViewModel(eventID) as T
    }
}
