/*
 * Builds an ExhibitorTriviaRankingsViewModel from the application and event id, whatever class is
 * requested, returning it through an unchecked cast to T.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaRankingsViewModelFactory(
    private val applicationContext: Application,
    private val eventId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExhibitorTriviaRankingsViewModel(applicationContext, eventId) as T
    }
}
