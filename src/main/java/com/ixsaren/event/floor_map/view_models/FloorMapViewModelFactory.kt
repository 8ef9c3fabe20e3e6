/*
 * Builds the floor map screen's view model from seven values fixed at construction, so a
 * ViewModelProvider can create it with those arguments.
 */
package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.floor_map.activities.FloorMapListActivity

class FloorMapViewModelFactory(
    private val eventId: String,
    private val mapType: FloorMapListActivity.MapType,
    private val mapId: String,
    private val locationId: String?,
    private val showAllLocations: Boolean,
    private val shouldOpenComments: Boolean,
    private val forceRefresh: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every request yields a FloorMapViewModel built from the stored arguments in constructor
        // order, whatever modelClass asks for, and the cast to T is unchecked.
        @Suppress("UNCHECKED_CAST")
        return FloorMapViewModel(eventId, mapType, mapId, locationId, showAllLocations, shouldOpenComments, forceRefresh) as T
    }
}
