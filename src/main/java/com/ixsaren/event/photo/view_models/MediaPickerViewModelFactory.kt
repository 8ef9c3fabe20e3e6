/*
 * Wraps MediaPickerViewModel construction so that a ViewModelProvider can create that view model
 * with the constructor values this factory holds.
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.photo.models.MediaPickerDAO
import com.ixsaren.me_tab.activities.PhotoPickerActivity

class MediaPickerViewModelFactory(
    val eventID: String,
    val mediaType: MediaPickerViewModel.MediaType,
    val max: Int,
    val openedFrom: PhotoPickerActivity.OpenedFrom,
    val mediaPickerDAO: MediaPickerDAO
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and each call builds a new MediaPickerViewModel and casts it to T
     * without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MediaPickerViewModel(eventID, mediaType, max, openedFrom, mediaPickerDAO) as T
}
