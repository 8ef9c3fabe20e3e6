/*
 * Lets a ViewModelProvider build a FormPaginationFragmentViewModel from the form type, page count,
 * first page and event ID it holds. Every requested class gets this model.
 */
package com.ixsaren.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FormPaginationFragmentViewModelFactory(
    val type: FormPaginationFragmentViewModel.Type,
    val numPages: Int,
    val initialPage: Int,
    val eventID: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FormPaginationFragmentViewModel(type, numPages, initialPage, eventID) as T
    }
}
