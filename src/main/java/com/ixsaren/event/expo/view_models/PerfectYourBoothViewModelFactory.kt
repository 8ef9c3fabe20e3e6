/*
 * Creates PerfectYourBoothViewModel for the lifecycle framework from an event ID and two DAOs of
 * the ExhibitorDatabase singleton.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.model.db.vertical.ExhibitorDatabase

class PerfectYourBoothViewModelFactory(
    private val eventID: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, and the result is cast to T unchecked.
        return PerfectYourBoothViewModel(eventID, ExhibitorDatabase.getInstance().exhibitorDAO(),
            ExhibitorDatabase.getInstance().exhibitorInteractionsDAO()) as T
    }
}
