/*
 * Creates a DocumentPreviewViewModel from the application and the document's URL, URI, title,
 * type, event and document IDs, tracking flag and source. Each value passes through unchanged.
 * Going through ViewModelProvider with this factory lets the view model receive constructor
 * arguments.
 */
package com.ixsaren.event.document.view_models

import android.app.Application
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.document.models.Document

/**
 * DocumentPreviewViewModelFactory
 * The factory allows to pass the context to the viewModel.
 */
class DocumentPreviewViewModelFactory(val applicationContext: Application,
                                      private val url: String,
                                      private val fileUri: Uri,
                                      private val fileTitle: String,
                                      private val fileType: Document.Type,
                                      private val eventID: String,
                                      private val documentID: String,
                                      private val shouldTrack: Boolean,
                                      private val source: DocumentPreviewViewModel.Source?)
    : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted. Every request returns a DocumentPreviewViewModel through an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DocumentPreviewViewModel(
                applicationContext,
                url,
                fileUri,
                fileTitle,
                fileType,
                eventID,
                documentID,
                shouldTrack,
                source) as T
    }

}
