/*
 * Holds one row of the volunteer search list: either a header with a label, or an attendee with an
 * optional related volunteer. Type tells SearchVolunteerAdapter which kind the row is.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.event.admin.models.Volunteer
import com.ixsaren.event.admin.models.VolunteerAttendee

class SearchVolunteerAdapterItem{    /**
 * This class represents an item in the adapter for the volunteer search page
 */

    enum class Type(val value:Int){
        Header(0),
        Attendee(1);

        companion object {
            /**
             * Any value other than 0 or 1 falls back to Attendee, so an unknown view type still
             * renders as an attendee row.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Attendee
                    else -> Attendee
                }
            }
        }
    }

    var type = Type.Attendee
    var attendee = VolunteerAttendee()
    var headerStr = ""
    var relatedVolunteer: Volunteer? = null

    // Default constructor
    constructor()

    constructor(attendee:VolunteerAttendee, relatedVolunteer: Volunteer?){
        this.attendee = attendee
        this.relatedVolunteer = relatedVolunteer
    }

    /**
     * Only this constructor makes a header; the others leave type as Attendee.
     */
    constructor(label:String){
        type = Type.Header
        headerStr = label
    }

}
