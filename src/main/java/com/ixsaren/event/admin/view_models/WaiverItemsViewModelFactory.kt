/*
 * Creates a WaiverItemsViewModel from the stored event ID and mPid, always returning that type
 * whatever modelClass is passed in.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WaiverItemsViewModelFactory
(
   private val mEventID: String,
   private val mPid: String,
): ViewModelProvider.Factory {

   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return WaiverItemsViewModel(mEventID, mPid) as T
   }
}
