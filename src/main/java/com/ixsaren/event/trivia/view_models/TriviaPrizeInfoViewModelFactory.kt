/*
 * Creates a TriviaPrizeInfoViewModel with the stored event ID and in-game flag, and returns it as
 * the requested view model type.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TriviaPrizeInfoViewModelFactory(
        private val eventID: String,
        private val isInGame: Boolean,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaPrizeInfoViewModel(eventID, isInGame) as T
    }
}
