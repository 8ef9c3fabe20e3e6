/*
 * Builds an InterestsFormViewModel from the stored event id and source, returning it whatever
 * model class is requested.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InterestsFormViewModelFactory(
    private val eventId: String,
    private val source: InterestsFormViewModel.Source
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InterestsFormViewModel(eventId, source) as T
}
