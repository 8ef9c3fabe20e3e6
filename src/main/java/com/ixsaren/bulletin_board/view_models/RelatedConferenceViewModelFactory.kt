/*
 * Supplies a RelatedConferenceViewModel built from the event ID, the topic and an optional
 * conference being edited, arguments a default ViewModelProvider cannot pass.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic

class RelatedConferenceViewModelFactory(
    private val eventID: String,
    private val topic: Topic,
    private val editedConference: TopicMessage?
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request gets this view model type.
        return RelatedConferenceViewModel(eventID, topic, editedConference) as T
    }
}
