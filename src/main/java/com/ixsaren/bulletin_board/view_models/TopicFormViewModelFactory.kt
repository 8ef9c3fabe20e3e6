/*
 * Builds a TopicFormViewModel with its constructor arguments for ViewModelProvider.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.topic.Topic

class TopicFormViewModelFactory(val applicationContext: Application,
                                private val eventId: String,
                                private val editedTopic: Topic?): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this always returns a TopicFormViewModel, whatever class was
        // requested.
        return TopicFormViewModel(applicationContext, eventId, editedTopic) as T
    }
}
