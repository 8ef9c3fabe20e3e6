/*
 * Carries one check-in day row: whether it is today, its date and its count text, defaulting to a
 * null date and empty strings.
 */
package com.ixsaren.event.admin.lists

import org.joda.time.LocalDateTime

class CheckInDaysListAdapterItem {

    var isToday = false
    var date: LocalDateTime? = null
    var type: Type = Type.DAY_ITEM
    var count = ""
    var dateStr: String = ""
    var checkInType: String = ""

    enum class Type(val value: Int) {
        DAY_ITEM(0);

        companion object {
            /**
             * Every int, known or not, maps to DAY_ITEM.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> DAY_ITEM
                    else -> DAY_ITEM
                }
            }
        }
    }

}
