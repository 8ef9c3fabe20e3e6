/*
 * Builds a SessionQAQuestionsListEmptyScreenViewModel from the screen's IDs, user types, question
 * flag and entry type, and adds the shared SessionsDAO instance itself.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.agenda.models.database.SessionsDAO

class SessionQAQuestionsListEmptyScreenViewModelFactory(
    private val eventID:String,
    private val sessionID:String,
    private val topicID:String,
    private val userType: List<String>,
    private val hasQuestion: Boolean,
    private val entryType: SessionQASessionsListViewModel.Type ): ViewModelProvider.Factory{

    /**
     * modelClass is ignored, and every request returns this view model type.
     */
    override fun <T: ViewModel> create(modelClass:Class<T>): T{
        return SessionQAQuestionsListEmptyScreenViewModel(eventID, sessionID, topicID,
            userType, SessionsDAO.getInstance(), hasQuestion, entryType) as T
    }
}
