/*
 * Builds an EmployerListViewModel for a single event, wiring in the employer DAO from the shared
 * EmployerDatabase instance.
 */
package com.ixsaren.event.career_fair.attendee_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.career_fair.models.EmployerDatabase

class EmployerListViewModelFactory(private val mEventID: String) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, and the new view model is cast to T.
        return EmployerListViewModel(mEventID, EmployerDatabase.getInstance().employerDAO()) as T
    }
}
