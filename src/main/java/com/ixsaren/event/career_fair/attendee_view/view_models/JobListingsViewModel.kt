/*
 * Holds the job listings shown for one employer at one event. getEmployerFromDB collects that
 * employer from the DAO's flow and skips repeated equal emissions. A missing row starts
 * syncWithServer; a present row is stored and rebuilt into adapter items. Each rebuild lists every
 * posted job, then one general listing whose title depends on whether the fair is a career fair.
 * Sync progress and failures reach observers through LiveData.
 */
package com.ixsaren.event.career_fair.attendee_view.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.lists.JobListingsAdapterItem
import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerDAO
import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.models.FairSettings
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.flow.distinctUntilChanged

class JobListingsViewModel(
    val applicationContext: Application,
    val eventID: String,
    val employerID: String,
    val employerDAO: EmployerDAO
): AndroidViewModel(applicationContext) {

    ////////////////////////////////////////////////////////////
    //                    Member variables                    //
    ////////////////////////////////////////////////////////////
    var employer: Employer = Employer()
    /**
     * Loaded once in init from eventID, so every rebuild of the list uses the same settings.
     */
    var fairSettings: FairSettings = FairSettings()

    private val _adapterItems = MutableLiveData<List<JobListingsAdapterItem>>()
    val adapterItems: MutableLiveData<List<JobListingsAdapterItem>> = _adapterItems

    /**
     * The same list object is published on every rebuild. Anyone holding an earlier value sees it
     * cleared and refilled in place.
     */
    val items = mutableListOf<JobListingsAdapterItem>()

    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: MutableLiveData<Map<String, Any>> = _errorMessages

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: MutableLiveData<Boolean> = _isSyncing

    ////////////////////////////////////////////////////////////
    //                        Init                            //
    ////////////////////////////////////////////////////////////
    init {
        fairSettings = EventUtil.getFairSettings(eventID)
    }

    /**
     * Room flows keep emitting on table changes, so this suspends until the calling coroutine is
     * cancelled. It must run on the main thread, because buildAdapterItems sets LiveData values
     * directly.
     */
    suspend fun getEmployerFromDB() {
        employerDAO.getEmployer(employerID, eventID)
                .distinctUntilChanged()
                .collect { employer ->
                    if (employer == null) {
                        // No employer info in DB, need to get it from server.
                        syncWithServer()
                    } else {
                        // Got valid employer from DB
                        this.employer = employer
                        buildAdapterItems()
                    }
                }
    }

    private fun buildAdapterItems() {
        items.clear()
        // Add all posted jobs first.
        for (job in employer.jobs) {
            items.add(JobListingsAdapterItem(job, employer, fairSettings))
        }
        // Then add the general job listing item.
        val generalJobListing = if (fairSettings.isCareerFair)
            applicationContext.getString(R.string.careerFair_jobListing_generalTitle, employer.title)
        else
            applicationContext.getString(R.string.fair_listing_generalTitle, employer.title)
        // The general listing always goes last. An employer with three posted jobs gives four
        // items, with the general one at index 3.
        items.add(JobListingsAdapterItem(
                EmployerJob.createGeneralJobListing(generalJobListing),
                employer,
                fairSettings))
        _adapterItems.value = items
    }

    fun syncWithServer() {
        // Set with value rather than postValue, so syncWithServer must be called on the main
        // thread.
        _isSyncing.value = true
        EmployerTask.getEmployerDetails(eventID, employerID, object: EmployerTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                // A null message or type becomes an empty string, so the map never holds nulls.
                _errorMessages.value = hashMapOf<String, Any>("errorMsg" to (errorMsg ?: ""), "errorType" to (errorType ?: ""))
            }
        })
    }
}
