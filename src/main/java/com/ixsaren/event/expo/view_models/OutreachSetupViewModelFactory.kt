/*
 * Builds an OutreachSetupViewModel from the form arguments and takes the exhibitor DAO from the
 * ExhibitorDatabase instance. The unchecked cast returns this ViewModel whatever modelClass is
 * requested.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.model.db.vertical.ExhibitorDatabase

class OutreachSetupViewModelFactory(
        val eventID: String,
        val message: String,
        val images: MutableList<String>,
        val type: OutreachCampaignHomeViewModel.Type,
        val threadID: String): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OutreachSetupViewModel(eventID, message, images, type, threadID, ExhibitorDatabase.getInstance().exhibitorDAO()) as T
    }
}
