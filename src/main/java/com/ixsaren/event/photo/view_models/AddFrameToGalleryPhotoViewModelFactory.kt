/*
 * Supplies the add-frame view model with its event, photo paths, media source and context through
 * the view-model provider.
 */
package com.ixsaren.event.photo.view_models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.me_tab.activities.PhotoPickerActivity

class AddFrameToGalleryPhotoViewModelFactory(private val eventID : String,
                                             private val photos : List<String>,
                                             private val imageSource : PhotoPickerActivity.MediaSource,
                                             private val context : Context)
    : ViewModelProvider.Factory {
    /**
     * The add-frame model is returned for any requested class; the unchecked cast relies on the
     * caller asking for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddFrameToGalleryPhotoViewModel(eventID, photos, imageSource, context) as T
    }
}
