/*
 * Builds an AttendeeActivityCardViewModel from the application, event id, topic and thread given
 * to this constructor, so a ViewModelProvider can create it with those arguments.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic

// This class is the factory of AttendeeActivityCardViewModel.
class AttendeeActivityCardViewModelFactory(
    private val applicationContext: Application,
    private val eventId: String,
    private val topic: Topic,
    private val thread: TopicMessage
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, and the new instance is cast unchecked to whatever T the
        // caller asked for.
        return AttendeeActivityCardViewModel(
            applicationContext,
            eventId,
            topic,
            thread,
        ) as T
    }
}
