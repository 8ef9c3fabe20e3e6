/*
 * Builds the organizer-message web view view model from the event ID and message ID it was given;
 * modelClass is not consulted.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorOrganizerMessageWebViewViewModelFactory(
    val eventID: String,
    private val organizerMessageID: String
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ExhibitorOrganizerMessageWebViewViewModel(eventID, organizerMessageID) as T
    }
}
