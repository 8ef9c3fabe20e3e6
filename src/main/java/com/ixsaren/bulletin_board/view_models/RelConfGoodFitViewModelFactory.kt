package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Passes the organizer flag and ids through to RelConfGoodFitViewModel, which has no no-argument
 * constructor.
 */
class RelConfGoodFitViewModelFactory(
    private val eventId: String,
    private val relConfID: String,
    private val isOrganizer: Boolean, // true if the user is an admin, the one prompted to enter the organizer
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unchecked cast: any requested class receives a RelConfGoodFitViewModel.
        return RelConfGoodFitViewModel(eventId, relConfID, isOrganizer) as T
    }
}
