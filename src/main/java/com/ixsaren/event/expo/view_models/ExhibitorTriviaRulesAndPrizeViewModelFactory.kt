/*
 * Lets a ViewModelProvider build the trivia rules-and-prize view model from the type, event and
 * exhibitor ids. create ignores the requested class and always returns that view model, cast
 * unchecked to T.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaRulesAndPrizeViewModelFactory (
    private val type: ExhibitorTriviaRulesAndPrizeViewModel.Type,
    private val eventId: String,
    private val exhibitorId : String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExhibitorTriviaRulesAndPrizeViewModel(type = type, eventId = eventId, exhibitorId = exhibitorId) as T
    }
}
