/*
 * Supplies the lifecycle provider with an OutreachCampaignPreviewViewModel, forwarding all eight
 * constructor values unchanged and in the same order. Here eventId and threadId become the view
 * model's eventID and threadID.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession

class OutreachCampaignPreviewViewModelFactory(
        val eventId: String,
        val type: OutreachCampaignHomeViewModel.Type,
        val images: List<String>,
        val message: String,
        val buttonLabel: String,
        val sponsoredSession: ExhibitorSponsoredSession?,
        val promotion: ExhibitorPromotion?,
        val threadId: String
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and returns a new preview view model for every request.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
            OutreachCampaignPreviewViewModel(
                    eventId,
                    type,
                    images,
                    message,
                    buttonLabel,
                    sponsoredSession,
                    promotion,
                    threadId) as T
}
