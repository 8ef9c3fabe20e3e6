/*
 * Holds one row of the announcements and reminders list: its kind, a string resource ID for the
 * title and optional count text. Type values serve as integer view types, and fromValue maps them
 * back.
 */
package com.ixsaren.event.admin.lists

class AnnouncementAndRemindersAdapterItem {
    var type: Type
    /**
     * Zero means no title resource has been set, as with the no-argument constructor; countStr
     * likewise stays empty unless the three-argument constructor sets it.
     */
    var titleStrID: Int = 0
    var countStr: String = ""

    constructor() {
        type = Type.ANNOUNCEMENT
    }

    constructor(type: Type, titleStrID: Int) {
        this.type = type
        this.titleStrID = titleStrID
    }

    constructor(type: Type, titleStrID: Int, countStr: String) {
        this.type = type
        this.titleStrID = titleStrID
        this.countStr = countStr
    }

    enum class Type(val value: Int) {
        HEADER (0),
        ANNOUNCEMENT(1),
        SURVEY(2),
        SESSION_FEEDBACK(3),
        POLL(4),
        SENT_ANNOUNCEMENT(5),
        ANNOUNCEMENT_WITH_TEMPLATE(6),
        DRAFT_ANNOUNCEMENT(7),
        SCHEDULED_ANNOUNCEMENT(8),
        MEETING_SPACES(9);

        companion object {
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> HEADER
                    1 -> ANNOUNCEMENT
                    2 -> SURVEY
                    3 -> SESSION_FEEDBACK
                    4 -> POLL
                    5 -> SENT_ANNOUNCEMENT
                    6 -> ANNOUNCEMENT_WITH_TEMPLATE
                    7 -> DRAFT_ANNOUNCEMENT
                    8 -> SCHEDULED_ANNOUNCEMENT
                    9 -> MEETING_SPACES
                    else -> ANNOUNCEMENT
                }
            }
        }
    }
}
