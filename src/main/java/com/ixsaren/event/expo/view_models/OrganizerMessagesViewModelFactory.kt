/*
 * Gives the ViewModel provider an OrganizerMessagesViewModel for the stored event id; creating it
 * starts loading and syncing.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrganizerMessagesViewModelFactory(
    private val eventId: String,
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrganizerMessagesViewModel(eventId) as T
    }

}
