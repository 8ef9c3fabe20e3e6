/*
 * Creates an ExhibitorChatroomWelcomeViewModel for one event from the given Application and event
 * ID, cast to whatever type is requested.
 */
package com.ixsaren.message.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorChatroomWelcomeViewModelFactory(
    private val applicationContext: Application,
    private val eventId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ExhibitorChatroomWelcomeViewModel(applicationContext, eventId) as T
    }
}
