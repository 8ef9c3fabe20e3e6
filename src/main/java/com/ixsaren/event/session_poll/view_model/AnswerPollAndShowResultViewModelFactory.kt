/*
 * Creates an AnswerPollAndShowResultViewModel for a given event, session, poll and display type,
 * supplying the session poll and sessions DAO singletons; create ignores modelClass, so the
 * unchecked cast is valid only for that view model class.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment
import com.ixsaren.event.session_poll.models.SessionPollDAO

class AnswerPollAndShowResultViewModelFactory(
    private val eventID: String,
    private val sessionID: String,
    private val pollID: String,
    private val displayType: AnswerPollAndShowResultFragment.DisplayType
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AnswerPollAndShowResultViewModel(
            eventID = eventID,
            sessionID = sessionID,
            pollID = pollID,
            displayType = displayType,
            sessionPollDAO = SessionPollDAO.getInstance(),
            sessionsDAO = SessionsDAO.getInstance()
        ) as T
    }
}
