/*
 * Holds a confirmed reservation and whether its add-to-calendar button shows, as LiveData seeded
 * at construction from EventUtil's stored flag for this event and reservation, then changed
 * through the setter.
 */
package com.ixsaren.event.meeting_spaces.view_models

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.util.EventUtil

class ConfirmedReservationViewModel (
    val eventID: String,
    val reservation: MeetingSpacesReservation
) : ViewModel() {
    // Meeting Spaces Confirmation Screen - Add to Calendar Button Visibility
    private val _addToCalendarBtnVisibility = MutableLiveData<Int>()
    val addToCalendarBtnVisibility: LiveData<Int> = _addToCalendarBtnVisibility

    init {
        // True means the reservation was already added, so the button starts GONE; otherwise
        // VISIBLE.
        if (EventUtil.getResAddedToCalendarInfo(eventID,
                reservation.reservationID)) {
            _addToCalendarBtnVisibility.value = View.GONE
        } else {
            _addToCalendarBtnVisibility.value = View.VISIBLE
        }
    }

    /**
     * Takes a View visibility constant; the flag stored in EventUtil is not touched here.
     */
    fun setAddToCalendarBtnVisibility(visibility: Int) {
        _addToCalendarBtnVisibility.value = visibility
    }
}
