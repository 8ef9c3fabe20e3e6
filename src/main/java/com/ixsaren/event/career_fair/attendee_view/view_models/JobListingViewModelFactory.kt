/*
 * Builds a JobListingsViewModel for one event and employer, passing the application context and
 * the employer DAO from the shared EmployerDatabase instance.
 */
package com.ixsaren.event.career_fair.attendee_view.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.career_fair.models.EmployerDatabase

class JobListingViewModelFactory(private val applicationContext: Application,
                                 private val eventID: String,
                                 private val employerID: String)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked; the result is cast to T.
        return JobListingsViewModel(
            applicationContext, eventID, employerID,
            EmployerDatabase.getInstance().employerDAO()) as T
    }
}
