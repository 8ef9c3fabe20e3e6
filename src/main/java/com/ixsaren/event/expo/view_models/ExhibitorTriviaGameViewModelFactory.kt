/*
 * Creates an ExhibitorTriviaGameViewModel from the stored application, event id and exhibitor id,
 * so the view model can be built with constructor arguments.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaGameViewModelFactory(
    private val applicationContext: Application,
    private val eventId: String,
    private val exhibitorId: String
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // The requested modelClass is not inspected; every call returns a new game view model.
        return ExhibitorTriviaGameViewModel(applicationContext, eventId, exhibitorId) as T
    }

}
