/*
 * Wraps one Volunteer together with a row type for VolunteersListAdapter. The no-argument
 * constructor leaves a default Volunteer, which the adapter uses for out-of-range positions.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.event.admin.models.Volunteer

class VolunteersListAdapterItem {
    enum class Type(val value: Int) {
        VOLUNTEER(0);

        companion object {

            /**
             * Converting an int value to the enum type
             */
            fun fromValue(value: Int): Type {
                // Any int, including an unknown one, maps to VOLUNTEER, so this never throws.
                return when (value) {
                    0 -> VOLUNTEER
                    else -> VOLUNTEER
                }
            }
        }
    }

    var type = Type.VOLUNTEER
    var volunteer: Volunteer = Volunteer()

    constructor()

    constructor(volunteer: Volunteer) {
        this.volunteer = volunteer
    }
}
