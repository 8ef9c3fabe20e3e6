/*
 * Lets ViewModelProvider build the select-winners view model for one event, passing the stored
 * application and event id to its constructor.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaSelectWinnersViewModelFactory(
    private val applicationContext: Application,
    private val eventId: String
): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return ExhibitorTriviaSelectWinnersViewModel(applicationContext, eventId) as T
    }
}
