/*
 * Builds a TriviaLandingViewModel for the stored event ID and returns it as the requested view
 * model type.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TriviaLandingViewModelFactory(private val eventID: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaLandingViewModel(eventID) as T
    }
}
