/*
 * Builds an ExhibitorTriviaResultsViewModel for the given application, event and exhibitor,
 * whatever class is requested, returning it through an unchecked cast to T.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaResultsViewModelFactory(
    private val applicationContext: Application,
    private val eventId: String,
    private val exhibitorId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a new view model. Its constructor starts loading and syncing right away.
        return ExhibitorTriviaResultsViewModel(applicationContext, eventId, exhibitorId) as T
    }
}
