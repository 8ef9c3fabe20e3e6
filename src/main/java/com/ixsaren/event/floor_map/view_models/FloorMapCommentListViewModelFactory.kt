/*
 * Creates the comment list view model from an event id and a floor map id, whichever model class
 * is requested.
 */
package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FloorMapCommentListViewModelFactory(
    private val eventId: String,
    private val floormapId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FloorMapCommentListViewModel(eventId, floormapId) as T
    }
}
