/*
 * Builds AddOrEditVolunteerViewModel from its event ID, edit flag and volunteer ID, ignoring the
 * requested class and casting the result unchecked.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddOrEditVolunteerViewModelFactory(
    val eventID: String,
    val isEdit: Boolean,
    private val volunteerPid: String
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddOrEditVolunteerViewModel(eventID, isEdit, volunteerPid) as T
    }
}
