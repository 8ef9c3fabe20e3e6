/*
 * Gives ViewModelProvider a NewAnnouncementSearchSessionViewModel tied to the event ID stored in
 * the factory.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * This class creates NewAnnouncementSearchSessionViewModel instances
 */
class NewAnnouncementSearchSessionViewModelFactory(private val eventID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is not consulted; the result is cast to T.
        return NewAnnouncementSearchSessionViewModel(eventID) as T
    }
}
