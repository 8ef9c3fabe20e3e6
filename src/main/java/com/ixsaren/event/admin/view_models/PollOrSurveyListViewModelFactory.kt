/*
 * Builds PollOrSurveyListViewModel from the event ID, event name and list type it holds, plus the
 * shared SessionPollDAO instance.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.admin.activities.PollOrSurveyListActivity
import com.ixsaren.event.session_poll.models.SessionPollDAO

// A factory to create view models with extra parameters.
@Suppress("UNCHECKED_CAST")
class PollOrSurveyListViewModelFactory(private val eventID: String,
                                       private val eventName: String,
                                       private val listType: PollOrSurveyListActivity.ListType) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, and the new object is cast to T, so callers are expected to
     * request PollOrSurveyListViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PollOrSurveyListViewModel(
            eventID,
            eventName,
            listType,
            SessionPollDAO.getInstance()
        ) as T
    }
}
