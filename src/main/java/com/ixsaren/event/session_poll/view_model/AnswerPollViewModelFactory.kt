/*
 * Builds an AnswerPollViewModel for ViewModelProvider from the event, session and poll ids and
 * display type given to the factory. It also hands the model the shared SessionPollDAO and
 * SessionsDAO instances.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment
import com.ixsaren.event.session_poll.models.SessionPollDAO

class AnswerPollViewModelFactory(
    private val eventID: String,
    private val sessionID: String,
    private val pollID: String,
    private val displayType: AnswerPollAndShowResultFragment.DisplayType
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; the built AnswerPollViewModel is cast to T, so the factory
     * should only be asked for that model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AnswerPollViewModel(
            eventID = eventID,
            sessionID = sessionID,
            pollID = pollID,
            displayType = displayType,
            sessionPollDAO = SessionPollDAO.getInstance(),
            sessionsDAO = SessionsDAO.getInstance()
        ) as T
    }
}
