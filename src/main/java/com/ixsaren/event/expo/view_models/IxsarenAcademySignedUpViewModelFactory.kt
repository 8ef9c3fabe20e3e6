/*
 * Passes the event id, the three calendar strings and the workshop into
 * IxsarenAcademySignedUpViewModel, in its constructor's order, because that ViewModel has no
 * no-argument constructor for the default factory to use.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop

class IxsarenAcademySignedUpViewModelFactory (
    private val eventId: String,
    private val calendarTitle: String,
    private val calendarDescription: String,
    private val calendarLocation: String,
    private val workshop: IxsarenAcademyWorkshop,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass; the unchecked cast succeeds only when IxsarenAcademySignedUpViewModel is
     * requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IxsarenAcademySignedUpViewModel(
            eventId,
            calendarTitle,
            calendarDescription,
            calendarLocation,
            workshop
        ) as T
    }
}
