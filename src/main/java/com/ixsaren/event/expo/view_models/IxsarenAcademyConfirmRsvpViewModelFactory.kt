/*
 * Passes the event id and workshop into IxsarenAcademyConfirmRsvpViewModel, which has constructor
 * arguments and so cannot be built by the default no-argument ViewModel factory.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop

class IxsarenAcademyConfirmRsvpViewModelFactory (
    private val eventId: String,
    private val workshop: IxsarenAcademyWorkshop,
) : ViewModelProvider.Factory {

    /**
     * Always builds IxsarenAcademyConfirmRsvpViewModel whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IxsarenAcademyConfirmRsvpViewModel(eventId, workshop) as T
    }
}
