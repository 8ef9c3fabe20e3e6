/*
 * Passes the event ID, topic ID and topic name into a new TopicCreatedPollViewModel. modelClass is
 * ignored, so every request yields that type.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TopicCreatedPollViewModelFactory(
        val eventID: String,
        val topicID: String,
        val topicName: String
): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TopicCreatedPollViewModel(eventID, topicID, topicName) as T
    }
}
