/*
 * Creates AnnouncementAndRemindersViewModel from an event ID and name, returning it for any
 * requested class through an unchecked cast.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnnouncementAndRemindersViewModelFactory constructor(
    private val eventID: String, private val eventName: String): ViewModelProvider.Factory {
    override fun  <T:ViewModel> create(modelClass: Class<T>): T {
        return AnnouncementAndRemindersViewModel(eventID, eventName) as T
    }
}
