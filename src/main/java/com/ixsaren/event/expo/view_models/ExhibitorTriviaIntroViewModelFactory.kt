/*
 * Creates an ExhibitorTriviaIntroViewModel from the stored event and exhibitor ids, ignoring the
 * requested class, so the view model receives constructor arguments.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaIntroViewModelFactory(
    private val eventId: String,
    private val exhibitorId: String
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        return ExhibitorTriviaIntroViewModel(eventId, exhibitorId) as T
    }

}
