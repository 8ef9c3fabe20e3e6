/*
 * Builds an ExhibitorGalleryViewModel for one event, backed by the exhibitor DAO from the
 * ExhibitorDatabase singleton.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.model.db.vertical.ExhibitorDatabase

class ExhibitorGalleryViewModelFactory(private val mEventID: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExhibitorGalleryViewModel(
            mEventID,
            ExhibitorDatabase.getInstance().exhibitorDAO()
        ) as T
    }
}
