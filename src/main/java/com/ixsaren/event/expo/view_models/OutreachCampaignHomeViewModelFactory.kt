/*
 * Supplies the lifecycle ViewModel provider with an OutreachCampaignHomeViewModel built from the
 * event ID and campaign Type given to this factory.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OutreachCampaignHomeViewModelFactory(
        val eventID: String,
        val type: OutreachCampaignHomeViewModel.Type
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) =
            OutreachCampaignHomeViewModel(eventID, type) as T
}
