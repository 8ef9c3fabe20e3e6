/*
 * Supplies ViewModelProvider with an IxsarenCameraViewModel built from the constructor arguments
 * held here, so the view model can take event and file settings.
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.me_tab.activities.PhotoPickerActivity

/**
 * Each create call passes the same stored values and returns a new view model instance.
 */
class IxsarenCameraViewModelFactory(
    private val eventID: String,
    private val fileCachePath: String,
    private val isOnlyPhoto: Boolean,
    private val mediaFor: PhotoPickerActivity.OpenedFrom,
    private val videoErrorMsg: String
) : ViewModelProvider.Factory {
    /**
     * Always builds a IxsarenCameraViewModel whatever modelClass asks for; the cast is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IxsarenCameraViewModel(eventID, fileCachePath, isOnlyPhoto, mediaFor, videoErrorMsg) as T
    }
}
