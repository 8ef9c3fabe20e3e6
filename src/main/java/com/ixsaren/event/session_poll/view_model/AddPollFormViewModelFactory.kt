/*
 * Builds an AddPollFormViewModel from the identifiers, origin and optional poll passed in, adding
 * the sessions, session poll and attendee category DAO singletons so the view model never looks
 * them up itself.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.attendees.models.AttendeeCategoriesDAO
import com.ixsaren.event.session_poll.fragments.AddPollFormFragment
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPollDAO

class AddPollFormViewModelFactory(
    val eventID: String,
    val pollID: String,
    val sessionID: String,
    val origin: AddPollFormFragment.Origin,
    var sessionPoll: SessionPoll?,
): ViewModelProvider.Factory {
    /**
     * modelClass is ignored and this view model is always returned, so the unchecked cast holds
     * only when AddPollFormViewModel is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AddPollFormViewModel(
            eventID,
            pollID,
            sessionID,
            origin,
            sessionPoll,
            SessionsDAO.getInstance(),
            SessionPollDAO.getInstance(),
            AttendeeCategoriesDAO.getInstance()
        ) as T
    }
}
