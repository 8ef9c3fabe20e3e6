/*
 * Supplies the lifecycle provider with an OutreachCampaignSelectGoalViewModel built from this
 * factory's event ID, campaign Type and thread ID, ignoring the requested class.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OutreachCampaignSelectGoalViewModelFactory(
        val eventId: String,
        val type: OutreachCampaignHomeViewModel.Type,
val threadId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>) =
            OutreachCampaignSelectGoalViewModel(eventId, type, threadId) as T
}
