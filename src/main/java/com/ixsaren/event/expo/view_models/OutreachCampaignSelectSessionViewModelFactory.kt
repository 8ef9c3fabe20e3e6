/*
 * Supplies the event id and the starting selection to the select-session view model, whose
 * constructor takes arguments; create returns that view model for any requested class.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.expo.models.ExhibitorSponsoredSession

class OutreachCampaignSelectSessionViewModelFactory(
    private val eventId: String,
    private val selectedSponsoredSession: ExhibitorSponsoredSession?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OutreachCampaignSelectSessionViewModel(eventId, selectedSponsoredSession) as T
    }
}
