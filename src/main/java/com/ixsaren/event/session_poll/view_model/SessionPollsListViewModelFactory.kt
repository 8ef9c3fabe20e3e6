/*
 * Builds a SessionPollsListViewModel for ViewModelProvider from the event and session ids and list
 * type given to the factory. It also hands the model the SessionPollDAO, SessionsDAO and
 * AttendeeDAO instances returned by their getInstance accessors.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment
import com.ixsaren.event.session_poll.models.SessionPollDAO

class SessionPollsListViewModelFactory(
    private val eventID: String,
    private val sessionID: String,
    private val type: SessionPollsListFragment.Type
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; whatever class is requested, a SessionPollsListViewModel is
     * built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SessionPollsListViewModel(
            eventID = eventID,
            sessionID = sessionID,
            type = type,
            sessionPollDAO = SessionPollDAO.getInstance(),
            sessionsDAO = SessionsDAO.getInstance(),
            attendeeDAO = AttendeeDAO.getInstance()
        ) as T
    }
}
