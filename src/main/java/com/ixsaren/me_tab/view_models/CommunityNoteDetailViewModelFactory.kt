/*
 * Creates a CommunityNoteDetailViewModel for the given server ID whatever modelClass asks for,
 * casting it unchecked to T.
 */
package com.ixsaren.me_tab.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CommunityNoteDetailViewModelFactory(
    private val serverId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommunityNoteDetailViewModel(serverId) as T
    }
}
