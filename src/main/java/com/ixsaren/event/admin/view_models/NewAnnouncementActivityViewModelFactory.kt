/*
 * Lets ViewModelProvider create a NewAnnouncementActivityViewModel from arguments fixed when the
 * factory is built: the application, event ID, type, page title, page numbers and announcement.
 */
package com.ixsaren.event.admin.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.admin.models.AdminAnnouncement

/**
 * This class creates NewAnnouncementActivityViewModel instances
 */
class NewAnnouncementActivityViewModelFactory (private val applicationContext: Application,
                                               private val eventID: String,
                                               private val type: NewAnnouncementActivityViewModel.Type,
                                               private val pageTitle: String,
                                               private val lastPage: Int,
                                               private val initialPage: Int,
                                               private val announcement: AdminAnnouncement) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; every call builds a new view model from the same stored
        // arguments, passed in constructor order, and casts it to T.
        return NewAnnouncementActivityViewModel(applicationContext, eventID, type, pageTitle, lastPage, initialPage, announcement) as T
    }
}
