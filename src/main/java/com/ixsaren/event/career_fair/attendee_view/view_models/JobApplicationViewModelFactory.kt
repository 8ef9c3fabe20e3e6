/*
 * Supplies a JobApplicationViewModel with the fixed arguments given to this factory plus the
 * employer DAO from the shared EmployerDatabase instance. The same eventID, type, employer, job
 * and in-progress application values are passed to every view model it creates.
 */
package com.ixsaren.event.career_fair.attendee_view.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.models.InProgressJobApplication

class JobApplicationViewModelFactory(private val applicationContext: Application,
                                     private val eventID: String,
                                     private val type: JobApplicationViewModel.Type,
                                     private val employerID: String,
                                     private val jobID: String,
                                     private val jobApplication: InProgressJobApplication)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the constructed view model is cast to the requested T.
        return JobApplicationViewModel(
            applicationContext, eventID, type, employerID,
            jobID, jobApplication, EmployerDatabase.getInstance().employerDAO()) as T
    }
}
