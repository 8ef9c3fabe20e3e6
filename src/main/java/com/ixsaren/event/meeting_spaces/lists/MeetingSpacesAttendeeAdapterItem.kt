/*
 * Wraps one invited attendee with a row type and a draft flag for the read-only attendee list. The
 * no-argument constructor leaves a blank attendee, which the adapter returns for out-of-range
 * positions.
 */
package com.ixsaren.event.meeting_spaces.lists

import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee

/**
 * Wrapper class of MeetingSpacesInvitedAttendee model for attendees listing adapter
 */
class MeetingSpacesAttendeeAdapterItem() {
    enum class Type(val value: Int) {
        INVITED_ATTENDEE(0);

        companion object {
            /**
             * Every value, known or not, maps to INVITED_ATTENDEE, the only type.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> INVITED_ATTENDEE
                    else -> INVITED_ATTENDEE
                }
            }
        }
    }

    var type: Type = Type.INVITED_ATTENDEE
    var attendee: MeetingSpacesInvitedAttendee = MeetingSpacesInvitedAttendee()
    var isDraftState = false

    constructor(attendee: MeetingSpacesInvitedAttendee, isDraftState: Boolean): this() {
        this.type = Type.INVITED_ATTENDEE
        this.attendee = attendee
        this.isDraftState = isDraftState
    }
}
