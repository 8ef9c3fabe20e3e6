/*
 * Builds an ExhibitorTriviaListViewModel from the event id and deeplink game exhibitor id,
 * whatever class is requested, returning it through an unchecked cast.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaListViewModelFactory(
    private val eventId: String,
    private val deeplinkGameExhibitorId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExhibitorTriviaListViewModel(eventId, deeplinkGameExhibitorId) as T
    }
}
