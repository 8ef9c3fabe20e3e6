/*
 * Creates a SponsorGalleryViewModel for a fixed event ID, using the sponsor DAO from the
 * SponsorDatabase singleton, and casts it to the requested ViewModel type.
 */
package com.ixsaren.event.sponsor.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.sponsor.models.SponsorDatabase

class SponsorGalleryViewModelFactory (
    private val mEventID: String): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SponsorGalleryViewModel(mEventID, SponsorDatabase.getInstance().sponsorDAO()) as T
    }
}
