/*
 * Builds IxsarenAcademyViewModel from the event and deep-link workshop ids, and the unchecked cast
 * returns it for any requested modelClass.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IxsarenAcademyViewModelFactory(private val eventId: String, private val workshopId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return IxsarenAcademyViewModel(eventId, workshopId) as T
    }
}
