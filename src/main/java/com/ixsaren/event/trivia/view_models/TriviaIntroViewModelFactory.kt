/*
 * Builds a TriviaIntroViewModel from the event ID, attendee count, trivia title and started flag
 * it holds, and casts it to the requested ViewModel type without inspecting modelClass.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class TriviaIntroViewModelFactory(private val eventID: String, private val attendeeCount: String,
                                  private val triviaTitle: String,
                                  private val hasGameStarted: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaIntroViewModel(eventID, attendeeCount, triviaTitle, hasGameStarted) as T
    }
}
