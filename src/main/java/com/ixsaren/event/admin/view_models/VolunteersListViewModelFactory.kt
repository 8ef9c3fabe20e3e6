/*
 * Creates a VolunteersListViewModel for the stored event ID, whatever modelClass is requested.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VolunteersListViewModelFactory
(
   val eventID: String,
) : ViewModelProvider.Factory {
   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return VolunteersListViewModel(eventID) as T
   }
}
