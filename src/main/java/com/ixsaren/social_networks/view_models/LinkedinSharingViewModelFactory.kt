/*
 * Carries the share content into LinkedinSharingViewModel, because the default provider cannot
 * pass constructor arguments. modelClass is not checked, so the unchecked cast holds only when
 * LinkedinSharingViewModel is requested.
 */
package com.ixsaren.social_networks.view_models

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

class LinkedinSharingViewModelFactory(
    private val application: Application,
    private val eventID: String,
    private val imageUrl: String,
    private val videoUrl: String,
    private val filesList: List<File>,
    private val shareMsgs: MutableList<String>,
    private val mentions: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LinkedinSharingViewModel(application, eventID, imageUrl, videoUrl, filesList,
            shareMsgs, mentions) as T
    }
}
