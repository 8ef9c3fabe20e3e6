/*
 * Lets ViewModelProvider create AddLeadManualViewModel with the event ID, lead status and lead it
 * takes.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.expo.models.Lead

class AddLeadManualViewModelFactory(
    private val eventID: String,
    private val leadStatus: Int,
    private val lead: Lead
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; a nonzero leadStatus puts the view model in editing mode.
        return AddLeadManualViewModel(eventID, leadStatus, lead) as T
    }
}
