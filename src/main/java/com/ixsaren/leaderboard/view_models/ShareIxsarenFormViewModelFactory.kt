package com.ixsaren.leaderboard.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareIxsarenFormViewModelFactory constructor(
        val eventID: String,
        val source: String,
        val formType: ShareIxsarenFormViewModel.FormType
) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: this factory always builds a ShareIxsarenFormViewModel whatever
        // modelClass asks for, so it must only be used to obtain that view model.
        return ShareIxsarenFormViewModel(eventID, source, formType) as T
    }
}
