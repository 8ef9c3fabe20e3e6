/*
 * Holds an event id, a workshop and three calendar text fields, plus a hasAddedToCalendar flag
 * that starts false and changes only through setHasAddedToCalendar.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop

class IxsarenAcademySignedUpViewModel (
    val eventId: String,
    val calendarTitle: String,
    val calendarDescription: String,
    val calendarLocation: String,
    val workshop: IxsarenAcademyWorkshop
) : ViewModel() {
    private val _hasAddedToCalendar = MutableLiveData<Boolean>(false)
    val hasAddedToCalendar: LiveData<Boolean> = _hasAddedToCalendar

    /**
     * This sets the LiveData value directly, so it must be called on the main thread.
     */
    fun setHasAddedToCalendar(hasAdded: Boolean) {
        _hasAddedToCalendar.value = hasAdded
    }
}
