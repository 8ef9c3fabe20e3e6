/*
 * Gives ViewModelProvider a TriviaRankingsViewModel built from the event id and the two flags,
 * whatever modelClass it asks for.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TriviaRankingsViewModelFactory(
    private val eventID: String,
    private val isWinnerSelected: Boolean,
    private val hasUserParticipated: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaRankingsViewModel(eventID, isWinnerSelected, hasUserParticipated) as T
    }
}
