/*
 * Gives the ViewModel provider a CheckInViewModel built from the event ID, check-in type, optional
 * day and session, whatever class is requested. Because day is a var, a change made before create
 * runs is used.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.admin.activities.CheckInActivity

import org.joda.time.LocalDateTime

class CheckInViewModelFactory(
    val eventID: String,
    val checkInType: CheckInActivity.CheckInType,
    var day: LocalDateTime?,
    val session: Session,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CheckInViewModel(eventID, checkInType, day, session) as T
    }
}
