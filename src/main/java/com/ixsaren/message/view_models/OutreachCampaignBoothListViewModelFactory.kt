/*
 * Builds an OutreachCampaignBoothListViewModel for an event, campaign type and thread, wiring in
 * exhibitor and sponsor DAOs from their database singletons and a new MessageDataSource.
 */
package com.ixsaren.message.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.message.MessageDataSource
import com.ixsaren.model.db.vertical.ExhibitorDatabase

class OutreachCampaignBoothListViewModelFactory(
    val eventID: String,
    val type: OutreachCampaignHomeViewModel.Type,
    val threadID: String
): ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, so the unchecked cast holds only for booth list requests.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return OutreachCampaignBoothListViewModel(
            eventID,
            type,
            threadID,
            ExhibitorDatabase.getInstance().exhibitorDAO(),
            SponsorDatabase.getInstance().sponsorDAO(),
            MessageDataSource()
        ) as T
    }
}
