/*
 * Builds an EditPermissionViewModel from the given event and pid, plus the staff DAO taken from
 * the ExhibitorDatabase singleton, each time create is called.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.model.db.vertical.ExhibitorDatabase

class EditPermissionViewModelFactory(private val eventID: String, private val pid: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditPermissionViewModel(
            eventID, pid,
            ExhibitorDatabase.getInstance().exhibitorStaffDAO()
        ) as T
    }
}
