/*
 * Builds OutreachCampaignExampleImagesViewModel instances for the eventId it is given, without
 * checking the requested class.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OutreachCampaignExampleImagesViewModelFactory(
    private val eventId: String
) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return OutreachCampaignExampleImagesViewModel(eventId) as T
    }
}
