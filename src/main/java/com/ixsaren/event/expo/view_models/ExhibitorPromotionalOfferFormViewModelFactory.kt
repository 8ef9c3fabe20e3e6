package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] for [ExhibitorPromotionalOfferFormViewModel].
 *
 * Holds the given [eventID] so it can be passed to the VM when it is created.
 */
class ExhibitorPromotionalOfferFormViewModelFactory(private val eventID: String) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: any modelClass gets an ExhibitorPromotionalOfferFormViewModel, so a
     * caller asking for another type fails only at its use site.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST") return ExhibitorPromotionalOfferFormViewModel(eventID) as T
    }
}
