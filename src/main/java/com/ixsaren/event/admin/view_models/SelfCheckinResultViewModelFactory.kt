/*
 * Builds a SelfCheckinResultViewModel from the eight constructor values, passing each one on
 * unchanged and in the same order.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelfCheckinResultViewModelFactory
(
   val eventID: String,
   val type: SelfCheckinResultViewModel.Type,
   val message: String,
   val alreadyCheckedIn: Boolean,
   val sessionMap: Map<String, Any>,
   val openTs: String,
   val errorType: SelfCheckinResultViewModel.ErrorType,
   val errorMsg: String,
) : ViewModelProvider.Factory {
   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is never checked, so this factory must only be asked for
      // SelfCheckinResultViewModel.
      @Suppress("UNCHECKED_CAST")
      return SelfCheckinResultViewModel(
         eventID, type, message, alreadyCheckedIn, sessionMap, openTs, errorType, errorMsg
      ) as T
   }
}
