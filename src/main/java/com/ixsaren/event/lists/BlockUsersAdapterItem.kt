/*
 * Holds one attendee row for the block or report list; built with no arguments, it wraps an empty
 * Attendee that is not blocked.
 */
package com.ixsaren.event.lists

import com.ixsaren.attendees.models.Attendee
import com.ixsaren.event.activities.BlockOrReportUsersListActivity

class BlockUsersAdapterItem(attendee: Attendee = Attendee(), isBlocked: Boolean = false) {
    var attendee: Attendee = attendee
    var isBlocked: Boolean = isBlocked
    var type = Type.Attendee
    var actionType: BlockOrReportUsersListActivity.Type = BlockOrReportUsersListActivity.Type.Block
    enum class Type(val value: Int) {
        Attendee(0);
        companion object {
            /**
             * Maps 0 and every other value to Attendee, so an unknown view type never throws.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Attendee
                    else -> Attendee
                }
            }
        }
    }
}
