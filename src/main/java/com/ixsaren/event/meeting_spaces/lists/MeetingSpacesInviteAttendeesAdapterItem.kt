package com.ixsaren.event.meeting_spaces.lists

import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee

/**
 * Wrapper class of MeetingSpacesInvitedAttendee model for add/remove attendees listing adapter
 */
class MeetingSpacesInviteAttendeesAdapterItem() {
    enum class Type(val value: Int) {
        ATTENDEE(0);

        companion object {
            /**
             * Any value, including unknown ones, maps to ATTENDEE, so view type lookups always
             * resolve.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> ATTENDEE
                    else -> ATTENDEE
                }
            }
        }
    }

    var type: Type = Type.ATTENDEE
    var attendee: MeetingSpacesInvitedAttendee = MeetingSpacesInvitedAttendee()

    // Whether Add button display in listing
    var showAddBtn = false
    // Whether Remove button display in listing
    var showRemoveBtn = false

    /**
     * With both flags true the adapter shows Add. With neither, it shows the status text instead
     * of a button. Reserver attendees ignore both flags.
     */
    constructor(
            attendee: MeetingSpacesInvitedAttendee,
            showAddBtn: Boolean,
            showRemoveBtn: Boolean): this() {
        this.type = Type.ATTENDEE
        this.attendee = attendee
        this.showAddBtn = showAddBtn
        this.showRemoveBtn = showRemoveBtn
    }
}
