/*
 * Builds a TriviaGameViewModel for the stored event ID and casts it to the requested type without
 * inspecting modelClass.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class TriviaGameViewModelFactory(private val eventID: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaGameViewModel(eventID) as T
    }
}
