/*
 * Holds one row of the add/edit volunteer list. Each constructor fills only the fields its row
 * type reads and leaves the rest at fresh Volunteer and Session defaults. The Type int is used as
 * the RecyclerView view type, and fromValue reverses it. shouldValidate asks the adapter to show
 * validation errors on the next bind, and the adapter then clears it.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.admin.models.Volunteer

class AddOrEditVolunteerAdapterItem {
    /**
     * This default matches the fallback in fromValue and getItem, so unset or unknown rows render
     * as the empty-state label.
     */
    var type = Type.SessionsListEmptyState
    var volunteer = Volunteer()
    var session = Session()
    var shouldValidate = false

    constructor()

    constructor(type: Type) {
        this.type = type
    }

    // Role selection, show error or not
    constructor(type: Type, selectedRole: Volunteer.Role?, shouldValidate: Boolean) {
        this.type = type
        volunteer.selectedRole = selectedRole
        this.shouldValidate = shouldValidate
    }

    // Selected attendee
    constructor(type: Type, selectedAttendee: Volunteer) {
        this.type = type
        volunteer = selectedAttendee
        shouldValidate = false
    }

    // Session
    constructor(type: Type, session: Session) {
        this.type = type
        this.session = session
    }

    // Session IDs saved in Volunteer
    constructor(type: Type, sessionIDs: ArrayList<String>, shouldValidate: Boolean) {
        this.type = type
        volunteer.sessionIDs = sessionIDs
        this.shouldValidate = shouldValidate
    }

    enum class Type(val value: Int) {
        SelectedAttendee(0),
        RoleSelection(1),
        AssignSessionsBtn(2),
        SessionsListEmptyState(3),
        Session(4);

        companion object {
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> SelectedAttendee
                    1 -> RoleSelection
                    2 -> AssignSessionsBtn
                    3 -> SessionsListEmptyState
                    4 -> Session
                    else -> SessionsListEmptyState
                }
            }
        }
    }

}
