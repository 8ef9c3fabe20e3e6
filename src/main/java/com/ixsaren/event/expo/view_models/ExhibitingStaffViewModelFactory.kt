/*
 * Builds an ExhibitingStaffViewModel for one event, backed by the staff DAO from the
 * ExhibitorDatabase singleton.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.model.db.vertical.ExhibitorDatabase

class ExhibitingStaffViewModelFactory(
    private val eventID: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExhibitingStaffViewModel(
            eventID,
            ExhibitorDatabase.getInstance().exhibitorStaffDAO()
        ) as T
    }
}
