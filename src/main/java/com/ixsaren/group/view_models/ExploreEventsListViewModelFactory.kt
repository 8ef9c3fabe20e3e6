/*
 * Creates ExploreEventsListViewModel for ViewModelProvider and passes on the given Application.
 */
package com.ixsaren.group.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExploreEventsListViewModelFactory(applicationContext: Application) :
        ViewModelProvider.Factory {
    private val applicationContext = applicationContext

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so callers must ask for ExploreEventsListViewModel.
        return ExploreEventsListViewModel(applicationContext) as T    }
}
