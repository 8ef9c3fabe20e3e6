/*
 * Builds AnnouncementsListViewModel for an event and announcement state, since that view model
 * needs constructor arguments.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.admin.models.AdminAnnouncement

class AnnouncementsListViewModelFactory(
    private val eventID: String,
    private val state: AdminAnnouncement.State
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T> ): T {
        // modelClass is ignored, so any requested type gets this view model.
        @Suppress("UNCHECKED_CAST")
        return AnnouncementsListViewModel(eventID, state) as T
    }
}
