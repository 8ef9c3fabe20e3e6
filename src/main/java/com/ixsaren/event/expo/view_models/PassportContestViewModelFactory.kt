package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Use it in activities/fragments like this:
 * private val mViewModel: PassportContestViewModel by viewModels { PassportContestViewModelFactory(eventId) }
 */
class PassportContestViewModelFactory(
    private val eventID: String
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns PassportContestViewModel; the unchecked cast fails at
     * the call site if another class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PassportContestViewModel(eventID) as T
    }
}
