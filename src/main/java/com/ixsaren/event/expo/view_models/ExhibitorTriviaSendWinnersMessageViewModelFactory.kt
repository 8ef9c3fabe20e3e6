/*
 * Builds ExhibitorTriviaSendWinnersMessageViewModel with the given application and event id, which
 * a provider cannot supply by itself; create ignores modelClass and casts the result.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExhibitorTriviaSendWinnersMessageViewModelFactory(private val applicationContext: Application, private val eventId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExhibitorTriviaSendWinnersMessageViewModel(applicationContext, eventId) as T
}
