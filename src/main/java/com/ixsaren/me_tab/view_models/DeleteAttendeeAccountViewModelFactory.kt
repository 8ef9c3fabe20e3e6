/*
 * Creates a DeleteAttendeeAccountViewModel for the given page number and casts it to whatever
 * class is requested.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeleteAttendeeAccountViewModelFactory(private val pageNumber: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DeleteAttendeeAccountViewModel(pageNumber) as T
}
