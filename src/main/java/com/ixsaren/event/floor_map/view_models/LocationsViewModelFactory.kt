package com.ixsaren.event.floor_map.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.floor_map.activities.LocationsActivity

/**
 * Factory class for LocationsViewModel. Use this to initialize the LocationsViewModel
 * so we can pass in event ID.
 */
@StabilityInferred(parameters = 1)
class LocationsViewModelFactory(
  private val eventId: String,
  private val mapType: LocationsActivity.MapType
): ViewModelProvider.Factory {
  /**
   * Every requested class gets a LocationsViewModel, whatever modelClass is.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The cast holds only when the caller asks for LocationsViewModel. Any other class fails when
    // the returned value is used.
    @Suppress("UNCHECKED_CAST")
    return LocationsViewModel(eventId, mapType) as T
  }
}
