/*
 * Builds an OutreachCampaignSetupViewModel for the lifecycle framework. It passes on the six
 * values given to the constructor unchanged and adds the exhibitor DAO from the ExhibitorDatabase
 * singleton, fetched each time create runs.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.event.expo.models.OutreachCampaignTemplate
import com.ixsaren.model.db.vertical.ExhibitorDatabase

class OutreachCampaignSetupViewModelFactory(
    val applicationContext: Application,
    val eventId: String,
    val template: OutreachCampaignTemplate?,
    val sponsoredSession: ExhibitorSponsoredSession?,
    val type: OutreachCampaignHomeViewModel.Type,
    val threadId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, and the result is cast to T unchecked. Callers should
        // request only OutreachCampaignSetupViewModel from this factory.
        return OutreachCampaignSetupViewModel(
            applicationContext,
            eventId,
            template,
            sponsoredSession,
            type,
            threadId,
            ExhibitorDatabase.getInstance().exhibitorDAO()
        ) as T
    }
}
