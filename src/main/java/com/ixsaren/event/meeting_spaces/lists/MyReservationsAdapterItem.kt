/*
 * Describes one row of the reservations list, either a section header or a reservation. The
 * no-argument constructor sets the defaults. Each secondary constructor overwrites only its own
 * fields, so header rows keep an empty day, time and reservation.
 */
package com.ixsaren.event.meeting_spaces.lists

import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation

class MyReservationsAdapterItem() {

    var type = Type.RESERVATION
    var headerType = HeaderType.UPCOMING
    var day = ""
    var time = ""
    var reservation = MeetingSpacesReservation()

    enum class Type(val value: Int) {
        RESERVATION(0),
        SECTION_HEADER(1);

        companion object {
            /**
             * Maps a stored int back to a Type; any value other than 0 or 1, such as 5, falls back
             * to RESERVATION.
             */
            fun fromValue(_val: Int): Type {
                return when (_val) {
                    0 -> RESERVATION
                    1 -> SECTION_HEADER
                    else -> RESERVATION
                }
            }
        }
    }

    enum class HeaderType {
        UPCOMING,
        PAST
    }

    // Generate a section header row
    constructor(headerType: HeaderType): this() {
        type = Type.SECTION_HEADER
        this.headerType = headerType
    }

    // Generate a reservation row
    constructor(day: String, time: String, reservation: MeetingSpacesReservation): this() {
        // The type is left at its default, RESERVATION.
        this.day = day
        this.time = time
        this.reservation = reservation
    }
}
