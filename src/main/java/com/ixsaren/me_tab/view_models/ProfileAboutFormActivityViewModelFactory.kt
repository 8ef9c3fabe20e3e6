/*
 * Builds a ProfileAboutFormActivityViewModel for the given eventID and returns it for any
 * requested modelClass.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfileAboutFormActivityViewModelFactory(private val eventID: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileAboutFormActivityViewModel(eventID) as T
    }
}
