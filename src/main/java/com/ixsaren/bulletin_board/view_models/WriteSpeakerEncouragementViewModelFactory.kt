/*
 * Builds WriteSpeakerEncouragementViewModel with the event, session, topic and edit flag passed
 * in, which ViewModelProvider cannot do on its own.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WriteSpeakerEncouragementViewModelFactory(
    private val eventID: String,
    private val sessionID: String,
    private val topicID: String,
    private val isEdit: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WriteSpeakerEncouragementViewModel(eventID, sessionID, topicID, isEdit) as T
    }
}
