/*
 * Creates a SessionQASessionsListViewModel for one event and list type. The session,
 * speaker-session, topic and topic-message DAOs come from their getInstance accessors and are
 * passed in as constructor arguments.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.bulletin_board.models.database.TopicDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO

class SessionQASessionsListViewModelFactory(
    private val eventID:String,
    private val type: SessionQASessionsListViewModel.Type
): ViewModelProvider.Factory{

    /**
     * The requested modelClass is not checked.
     */
    override fun <T: ViewModel> create(modelClass:Class<T>): T{
        return SessionQASessionsListViewModel(
            eventID,
            type,
            SessionsDAO.getInstance(),
            SpeakerSessionsDAO.getInstance(),
            TopicDAO.getInstance(),
            TopicMessageDAO.getInstance()
        ) as T
    }
}
