/*
 * Hands ViewModelProvider a TriviaResultViewModel for the given event id, whatever modelClass it
 * asks for.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TriviaResultViewModelFactory(private val eventID: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaResultViewModel(eventID) as T
    }
}
