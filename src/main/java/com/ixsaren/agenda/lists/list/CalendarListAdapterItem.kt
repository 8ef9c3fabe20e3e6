package com.ixsaren.agenda.lists.list

import com.ixsaren.agenda.models.misc.Calendar

/**
 * A list row wrapping one Calendar, and the no-argument form starts from a new default Calendar.
 */
class CalendarListAdapterItem {
    var mCalendar = Calendar()
    var mType = Type.Calendar

    constructor() {}
    constructor(calendar: Calendar) {
        mCalendar = calendar
    }

    /**
     * Type of cells available in this adapter
     */
    enum class Type(val value: Int) {
        Calendar(0);

        companion object {

            /**
             * Find the desired type from the integer value.
             */
            fun fromValue(`val`: Int): Type {
                // Any value, not only 0, maps to Calendar, so an unknown view type never throws
                // here.
                return if (`val` == 0) {
                    Calendar
                } else Calendar
            }
        }

    }
}
