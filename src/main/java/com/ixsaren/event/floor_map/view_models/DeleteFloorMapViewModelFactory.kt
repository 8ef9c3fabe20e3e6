/*
 * Lets a ViewModelProvider build a DeleteFloorMapViewModel from the event, floor map and uploader
 * values it was given. create ignores modelClass and unchecked-casts the result to the requested
 * type.
 */
package com.ixsaren.event.floor_map.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeleteFloorMapViewModelFactory(private val applicationContext: Application,
                                     private val eventId: String,
                                     private val floormapId: String,
                                     private val uploaderName: String): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeleteFloorMapViewModel(applicationContext, eventId, floormapId, uploaderName) as T
    }
}
