/*
 * Supplies the floor map list view model built from an event id and a map type, so the provider
 * can create it with constructor arguments.
 */
package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.floor_map.activities.FloorMapListActivity

class FloorMapListViewModelFactory(
    private val eventId: String,
    private val mapType: FloorMapListActivity.MapType
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FloorMapListViewModel(eventId, mapType) as T
    }
}
