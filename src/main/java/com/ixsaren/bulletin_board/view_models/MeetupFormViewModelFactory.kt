/*
 * Supplies a ViewModelProvider with a MeetupFormViewModel built from the arguments held here.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic

class MeetupFormViewModelFactory(
    private val eventId: String,
    private val topic: Topic,
    private val editedMeetup: TopicMessage?,
    private val preselectedIndividualPidsList: List<String>): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked; this view model is returned cast to whatever T was
        // requested.
        return MeetupFormViewModel(eventId, topic, editedMeetup, preselectedIndividualPidsList) as T
    }
}
