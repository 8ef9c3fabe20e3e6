/*
 * Builds a ShowPollResultViewModel for ViewModelProvider from the event and poll ids, display type
 * and last-poll flag given to the factory. It also hands the model the SessionPollDAO instance
 * from getInstance.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment
import com.ixsaren.event.session_poll.models.SessionPollDAO

class ShowPollResultViewModelFactory(
    private val eventID: String,
    private val pollID: String,
    private val displayType: AnswerPollAndShowResultFragment.DisplayType,
    private val isLastPollOfPrompt: Boolean
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; a ShowPollResultViewModel is always built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShowPollResultViewModel(
            eventID = eventID,
            pollID = pollID,
            displayType = displayType,
            isLastPollOfPrompt = isLastPollOfPrompt,
            sessionPollDAO = SessionPollDAO.getInstance()
        ) as T
    }
}
