/*
 * Creates a MyQRCodeViewModel for the given event and source, whatever model class the provider
 * requests.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyQRCodeViewModelFactory(
    private val eventId: String,
    private val source: MyQRCodeViewModel.Source
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyQRCodeViewModel(eventId, source) as T
}
