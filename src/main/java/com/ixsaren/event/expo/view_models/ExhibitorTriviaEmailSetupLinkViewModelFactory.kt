package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] for [ExhibitorTriviaEmailSetupLinkViewModel].
 *
 * @param applicationContext As the VM should never hold an Activity/Fragment reference, the only
 * alternative is to get the [Application].
 */
class ExhibitorTriviaEmailSetupLinkViewModelFactory(
    private val applicationContext: Application,
    private val source: ExhibitorTriviaEmailSetupLinkViewModel.Source,
    private val eventId: String,
) : ViewModelProvider.Factory {
    /**
     * Every modelClass yields this VM; the unchecked cast means a mismatched request fails only
     * where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST") return ExhibitorTriviaEmailSetupLinkViewModel(
            applicationContext,
            source,
            eventId
        ) as T
    }
}
