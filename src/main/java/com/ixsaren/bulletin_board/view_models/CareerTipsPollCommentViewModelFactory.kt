/*
 * Passes the screen's constructor arguments to CareerTipsPollCommentViewModel so a
 * ViewModelProvider can build it. create ignores modelClass and returns that view model cast to T,
 * so a request for any other class gets an object of the wrong type.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [CareerTipsPollCommentViewModel].
 */
class CareerTipsPollCommentViewModelFactory(
    private val application: Application,
    private val eventId: String,
    private val selectedOption: CareerTipsPollViewModel.Option?,
    private val selectedOptionKey: String?,
    private val responsesCount: Int,
    private val topicId: String
) : ViewModelProvider.Factory {

    /**
     * The cast to the erased type T cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CareerTipsPollCommentViewModel(
            application,
            eventId,
            selectedOption,
            selectedOptionKey,
            responsesCount,
            topicId
        ) as T
    }
}
