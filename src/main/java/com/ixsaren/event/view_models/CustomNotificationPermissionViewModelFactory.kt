/*
 * Lets a ViewModelProvider build CustomNotificationPermissionViewModel with an eventId constructor
 * argument.
 */
package com.ixsaren.event.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomNotificationPermissionViewModelFactory(
    private val eventId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns this one ViewModel type, cast unchecked to T.
        return CustomNotificationPermissionViewModel(eventId) as T
    }
}
