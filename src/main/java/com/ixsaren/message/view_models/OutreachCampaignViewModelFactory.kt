/*
 * Builds an OutreachCampaignViewModel for a ViewModelProvider. It passes on the event, booth, type
 * and thread identifiers, along with the exhibitor and sponsor DAOs taken from their database
 * singletons and a new MessageDataSource.
 */
package com.ixsaren.message.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.message.MessageDataSource
import com.ixsaren.model.db.vertical.ExhibitorDatabase

class OutreachCampaignViewModelFactory(val eventID: String, val boothID: String, val type: OutreachCampaignHomeViewModel.Type, val threadID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so callers must request OutreachCampaignViewModel; the
        // unchecked cast relies on that.
        @Suppress("UNCHECKED_CAST")
        return OutreachCampaignViewModel(eventID,
            boothID,
            type,
            threadID,
            ExhibitorDatabase.getInstance().exhibitorDAO(),
            SponsorDatabase.getInstance().sponsorDAO(),
            MessageDataSource()) as T
    }
}
