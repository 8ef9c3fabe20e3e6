/*
 * Builds ViewStaffLeadsViewModel from the event id and pid given here. The lead and staff DAOs are
 * taken from ExhibitorDatabase.getInstance() at creation time.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.model.db.vertical.ExhibitorDatabase

class ViewStaffLeadsViewModelFactory (
    private val eventID: String,
    private val pid : String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ViewStaffLeadsViewModel (
            eventID,
            pid,
            ExhibitorDatabase.getInstance().exhibitorLeadDAO(),
            ExhibitorDatabase.getInstance().exhibitorStaffDAO()) as T
    }
}
