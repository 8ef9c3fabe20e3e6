/*
 * Lets ViewModelProvider build a PaginationFragmentViewModel from this type and page count, and
 * ignores the requested class.
 */
package com.ixsaren.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaginationFragmentViewModelFactory(
    val type: PaginationFragmentViewModel.Type,
    val numPages: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaginationFragmentViewModel(
            type,
            numPages,
        ) as T
    }
}
