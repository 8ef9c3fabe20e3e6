/*
 * Builds an ExhibitingBoothProfileViewModel for an event and a profile Type. It wires in three
 * DAOs (exhibitor, interactions and trivia game), each fetched from the same ExhibitorDatabase
 * singleton.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.event.expo.ExhibitingBoothProfileActivity
import com.ixsaren.model.db.vertical.ExhibitorDatabase

class ExhibitingBoothProfileViewModelFactory(
    private val eventID: String,
    private val type: ExhibitingBoothProfileActivity.Type,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExhibitingBoothProfileViewModel(
            eventID, type,
            ExhibitorDatabase.getInstance().exhibitorDAO(),
            ExhibitorDatabase.getInstance().exhibitorInteractionsDAO(),
            ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO()
        ) as T
    }
}
