/*
 * Builds a CareerTipsPollViewModel for the given topic, since it needs a constructor argument.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.bulletin_board.models.topic.Topic

class CareerTipsPollViewModelFactory(
    private val topic: Topic
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast only holds when CareerTipsPollViewModel is requested.
        @Suppress("UNCHECKED_CAST")
        return CareerTipsPollViewModel(topic) as T
    }
}
