/*
 * Row model for AnnouncementsListAdapter, with one class for all rows: its type decides which
 * fields the adapter reads, and Type.value is the Int used as the RecyclerView view type. The
 * constructor used picks the row kind: no arguments gives a banner, a state gives an empty-state
 * row, and an announcement with a time zone ID gives an announcement row.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.event.admin.models.AdminAnnouncement

class AnnouncementsListAdapterItem() {
    enum class Type(val value: Int) {
        ANNOUNCEMENT_ITEM(0),
        EMPTY_STATE(1),
        TIMEZONE_BANNER(2);

        companion object {
            /**
             * Unknown codes fall back to ANNOUNCEMENT_ITEM; for example, 7 returns
             * ANNOUNCEMENT_ITEM.
             */
            fun fromValue(value: Int) : Type {
                when (value) {
                    0 -> return Type.ANNOUNCEMENT_ITEM
                    1 -> return Type.EMPTY_STATE
                    2 -> return Type.TIMEZONE_BANNER
                }
                return Type.ANNOUNCEMENT_ITEM
            }
        }
    }

    var type = Type.ANNOUNCEMENT_ITEM
    var announcement = AdminAnnouncement()
    var announcementState = AdminAnnouncement.State.DRAFT
    var timeZoneID = ""

    // An item built without arguments is the time zone banner
    init {
        type = Type.TIMEZONE_BANNER
    }

    /**
     * This delegates to this(), so init first sets the banner type, and the body then overwrites
     * it.
     */
    constructor(announcementState: AdminAnnouncement.State) : this() {
        type = Type.EMPTY_STATE
        this.announcementState = announcementState
    }

    constructor(announcement: AdminAnnouncement, timeZoneID: String) : this() {
        type = Type.ANNOUNCEMENT_ITEM
        this.announcement = announcement
        this.timeZoneID = timeZoneID
    }
}
