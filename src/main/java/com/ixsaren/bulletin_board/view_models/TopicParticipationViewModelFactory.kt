/*
 * Passes the event id and topic into TopicParticipationViewModel; create ignores modelClass and
 * always returns that type.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.topic.Topic

class TopicParticipationViewModelFactory(private val eventId: String,
                                         private val topic: Topic): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TopicParticipationViewModel(eventId, topic) as T
    }
}
