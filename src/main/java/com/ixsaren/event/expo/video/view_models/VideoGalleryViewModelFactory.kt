/*
 * Creates a VideoGalleryViewModel for one event, taking each DAO from its singleton database or
 * DAO instance.
 */
package com.ixsaren.event.expo.video.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.event.expo.video.db.VideoDatabase
import com.ixsaren.model.db.vertical.ExhibitorDatabase

/**
 * Used to pass parameters to view model
 */
class VideoGalleryViewModelFactory(private val eventID: String) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so callers must request VideoGalleryViewModel for the unchecked
     * cast to hold.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoGalleryViewModel(
            eventID,
            SessionInteractionsDAO.getInstance(),
            ExhibitorDatabase.getInstance().exhibitorDAO(),
            ExhibitorDatabase.getInstance().exhibitorInteractionsDAO(),
            VideoDatabase.getInstance().videoDAO(),
        ) as T
    }
}
