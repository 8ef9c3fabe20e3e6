/*
 * Builds the promotional offer details view model for the given event ID, whatever class is
 * requested, using its default exhibitor DAO.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorPromotionalOfferDetailsViewModelFactory(
    private val eventID: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ExhibitorPromotionalOfferDetailsViewModel(eventID) as T
    }
}
