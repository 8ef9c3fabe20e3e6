/*
 * Gives a ViewModelProvider a way to build PhotoCaptionViewModel from the event, action type,
 * slide, media paths, framed-image maps and file cache that this factory holds.
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.model.FileCache
import com.ixsaren.model.db.photo.PhotoDatabase

/**
 * The view model receives the same mediaFilePaths MutableList object this factory was given, not a
 * copy.
 */
class PhotoCaptionViewModelFactory(
    val eventID: String,
    val actionType: PhotoCaptionViewModel.ActionType,
    val slideID: String,
    val mediaFilePaths: MutableList<String>,
    val framedImagesMapList: List<Map<String, Any>>,
    val fileCache: FileCache
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, and each call returns a new view model that gets the photo DAO
     * from the PhotoDatabase singleton.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Create PhotoCaptionViewModel
        return PhotoCaptionViewModel(
            eventID,
            actionType,
            slideID,
            mediaFilePaths,
            framedImagesMapList,
            fileCache,
            PhotoDatabase.getInstance().photoDAO()
        ) as T
    }
}
