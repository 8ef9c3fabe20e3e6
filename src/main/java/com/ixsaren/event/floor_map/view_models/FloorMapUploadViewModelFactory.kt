/*
 * Creates the upload view model from an event id and a photo URI string for the view model
 * provider.
 */
package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FloorMapUploadViewModelFactory(
    private val eventId: String,
    private val photoUri: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FloorMapUploadViewModel(eventId, photoUri) as T
    }
}
