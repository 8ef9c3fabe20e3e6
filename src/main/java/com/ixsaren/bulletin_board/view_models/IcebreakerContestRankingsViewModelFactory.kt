/*
 * Creates an IcebreakerContestRankingsViewModel for the given event ID for a ViewModelProvider,
 * without inspecting the requested class.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IcebreakerContestRankingsViewModelFactory(val eventID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return IcebreakerContestRankingsViewModel(
            eventID
        ) as T
    }
}
