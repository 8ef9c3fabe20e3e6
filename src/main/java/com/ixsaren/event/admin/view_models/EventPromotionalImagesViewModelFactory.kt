/*
 * Builds EventPromotionalImagesViewModel instances for ViewModelProvider, binding each one to the
 * event ID given when the factory is constructed.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventPromotionalImagesViewModelFactory(private val eventID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventPromotionalImagesViewModel(eventID) as T
    }
}
