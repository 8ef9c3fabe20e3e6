/*
 * Builds a DocumentListViewModel from the application, event ID, folder ID and folder description,
 * whatever modelClass asks for.
 */
package com.ixsaren.event.document.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Document List ViewModel Factory
 *
 * This factory is used to create DocumentListViewModel with parameters.
 */
class DocumentListViewModelFactory(private val applicationContext: Application,
                                   private val eventID: String,
                                   private val folderID: String,
                                   private val folderDesc: String)
    : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the cast to T is unchecked and a mismatched request fails only
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DocumentListViewModel(
                applicationContext,
                eventID,
                folderID,
                folderDesc
        ) as T
    }
}
