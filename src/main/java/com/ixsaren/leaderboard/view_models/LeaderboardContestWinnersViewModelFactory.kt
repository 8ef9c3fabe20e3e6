/*
 * Passes the event id into LeaderboardContestWinnersViewModel, whose constructor requires it.
 * modelClass is not checked before the cast.
 */
package com.ixsaren.leaderboard.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LeaderboardContestWinnersViewModelFactory(val eventId: String):
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaderboardContestWinnersViewModel(eventId) as T
    }
}
