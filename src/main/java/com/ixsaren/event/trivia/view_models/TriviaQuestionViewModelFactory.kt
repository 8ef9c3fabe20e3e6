/*
 * Creates a TriviaQuestionViewModel for one question page. It passes the question, whether it is
 * the last one and the page index straight to the constructor.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.trivia.models.TriviaQuestion

class TriviaQuestionViewModelFactory(
        private val triviaQuestion: TriviaQuestion,
        private val isLastQuestion: Boolean,
        private val pageIdx: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TriviaQuestionViewModel(triviaQuestion, isLastQuestion, pageIdx) as T
    }
}
