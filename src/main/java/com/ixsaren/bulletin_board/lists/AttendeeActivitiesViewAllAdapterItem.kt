/*
 * Describes one row of the view-all list, either an attendee activity that carries a TopicMessage
 * or a leaderboard banner with no data, and decides when two rows count as the same item or the
 * same contents.
 */
package com.ixsaren.bulletin_board.lists

import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class AttendeeActivitiesViewAllAdapterItem() : IxsarenRecyclerViewAdapterItem {
    enum class Type(val value: Int) {
        ATTENDEE_ACTIVITY(0),
        LEADERBOARD_BANNER(1);

        companion object {
            /**
             * Unknown values fall back to ATTENDEE_ACTIVITY: 1 gives LEADERBOARD_BANNER, while 5
             * gives ATTENDEE_ACTIVITY.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> ATTENDEE_ACTIVITY
                1 -> LEADERBOARD_BANNER
                else -> ATTENDEE_ACTIVITY
            }
        }
    }

    var type = Type.ATTENDEE_ACTIVITY
    var attendeeActivityMessage = TopicMessage()

    constructor(attendeeActivityMessage: TopicMessage) : this() {
        this.attendeeActivityMessage = attendeeActivityMessage
    }

    constructor(type: Type) : this() {
        this.type = type
    }

    /**
     * Activity rows match by message id. Banners of the same type always match, so at most one
     * banner identity exists.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is AttendeeActivitiesViewAllAdapterItem) return false
        if (type != otherItem.type) return false

        return when (type) {
            Type.ATTENDEE_ACTIVITY -> attendeeActivityMessage.id == otherItem.attendeeActivityMessage.id
            Type.LEADERBOARD_BANNER -> true
        }
    }

    /**
     * Activity contents count as equal when only the special info type matches, since that type
     * alone decides what the row shows.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is AttendeeActivitiesViewAllAdapterItem) return false
        if (type != otherItem.type) return false

        return when (type) {
            Type.ATTENDEE_ACTIVITY -> attendeeActivityMessage.attendeeActivitySpecialInfo.type == otherItem.attendeeActivityMessage.attendeeActivitySpecialInfo.type
            Type.LEADERBOARD_BANNER -> true
        }
    }
}
