/*
 * Builds a SlideShareViewModel for one event ID using the shared PhotoDatabase's DAO; the
 * unchecked cast ignores the requested modelClass.
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.model.db.photo.PhotoDatabase

class SlideShareViewModelFactory(val eventID: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SlideShareViewModel(
            eventID,
            PhotoDatabase.getInstance().photoDAO()
        ) as T
    }
}
