/*
 * Creates AttendeeActivitiesViewAllViewModel with a fixed application and topic. create ignores
 * modelClass and casts the new view model, unchecked, to T.
 */
package com.ixsaren.bulletin_board.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.topic.Topic

class AttendeeActivitiesViewAllViewModelFactory constructor(
    val applicationContext: Application,
    private val topic: Topic
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AttendeeActivitiesViewAllViewModel(applicationContext, topic) as T
    }
}
