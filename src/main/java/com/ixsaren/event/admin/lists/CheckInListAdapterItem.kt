/*
 * Holds one row of the check-in list, which is an attendee row, a check-in header row with counts
 * and waiver, hybrid and filter flags, or a list header row with a plain string. Each secondary
 * constructor first calls the empty primary constructor, so every field starts at its default. It
 * then sets only the fields it takes and fixes type to match. Type.value gives an Int view type,
 * and fromValue maps it back.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.event.admin.models.Attendee

class CheckInListAdapterItem constructor() {
    enum class Type(val value: Int) {
        ATTENDEE(0),
        CHECKIN_HEADER(1),
        LIST_HEADER(2);

        companion object {
            /**
             * Values outside 0..2 fall back to ATTENDEE instead of failing, so fromValue(5)
             * returns ATTENDEE.
             */
            fun fromValue(value: Int): Type = when (value) {
                0 -> ATTENDEE
                1 -> CHECKIN_HEADER
                2 -> LIST_HEADER
                else -> ATTENDEE
            }
        }
    }

    enum class HeaderType {
        EventCheckInHeader,
        ExhibitorEventCheckInHeader,
        SpeakerEventCheckInHeader,
        DayCheckInHeader,
        SessionCheckInHeader;
    }

    /**
     * Header rows also keep this default Attendee, so attendee is never null even on rows that are
     * not attendees.
     */
    var attendee = Attendee()
    var isSyncing = false
    var waiverName = ""
    var waiverRecipients = ""
    var listHeaderStr = ""
    var type = Type.ATTENDEE
        /**
         * Only the constructors below can assign type, so it always matches the constructor that
         * built the item.
         */
        private set
    var headerType: HeaderType? = null
    var checkedInCount: kotlin.Int = 0
    var totalCount: kotlin.Int = 0
    var headerTitle: String? = null
    var eventHasWaiver = false
    var isHybridEvent = false
    var isOnlyInPerson = false
    var isFiltered = false
    var isCheckedInByStaff = false
    var isWaitlisted = false
    var isEnrolled = false
    var isCheckedInBySelf = false

    /**
     * In this short form, isCheckedIn sets isCheckedInByStaff only. isCheckedInBySelf and the
     * waiver and hybrid fields keep their false or empty defaults.
     */
    constructor(
        attendee: Attendee,
        isCheckedIn: Boolean,
        isWaitlisted: Boolean,
        isEnrolled: Boolean
    ) : this() {
        this.attendee = attendee
        this.isCheckedInByStaff = isCheckedIn
        this.isWaitlisted = isWaitlisted
        this.isEnrolled = isEnrolled
        this.type = Type.ATTENDEE
    }

    constructor(
        attendee: Attendee,
        isCheckedInByStaff: Boolean,
        isCheckedInBySelf: Boolean,
        isWaitlisted: Boolean,
        isEnrolled: Boolean,
        waiverName: String,
        eventHasWaiver: Boolean,
        isHybridEvent: Boolean,
    ) : this() {
        this.attendee = attendee
        this.isCheckedInByStaff = isCheckedInByStaff
        this.isCheckedInBySelf = isCheckedInBySelf
        this.isWaitlisted = isWaitlisted
        this.isEnrolled = isEnrolled
        this.waiverName = waiverName
        this.eventHasWaiver = eventHasWaiver
        this.isHybridEvent = isHybridEvent
        this.type = Type.ATTENDEE
    }

    /**
     * This header form carries waiver, hybrid and filter data, and headerTitle stays null.
     */
    constructor(
        headerType: HeaderType,
        checkedInCount: kotlin.Int,
        totalCount: kotlin.Int,
        hasWaiver: Boolean,
        waiverName: String,
        waiverRecipients: String,
        isHybrid: Boolean,
        isOnlyInPerson: Boolean,
        isFiltered: Boolean
    ) : this() {
        this.headerType = headerType
        this.waiverName = waiverName
        this.waiverRecipients = waiverRecipients
        this.checkedInCount = checkedInCount
        this.totalCount = totalCount
        this.eventHasWaiver = hasWaiver
        this.type = Type.CHECKIN_HEADER
        this.isHybridEvent = isHybrid
        this.isOnlyInPerson = isOnlyInPerson
        this.isFiltered = isFiltered
    }

    /**
     * This header form takes counts and a title only, so the waiver, hybrid, in-person and filter
     * fields keep their defaults.
     */
    constructor(headerType: HeaderType, checkedInCount: kotlin.Int, totalCount: kotlin.Int, headerTitle: String?) : this() {
        this.headerType = headerType
        this.checkedInCount = checkedInCount
        this.totalCount = totalCount
        this.headerTitle = headerTitle
        this.type = Type.CHECKIN_HEADER
    }

    /**
     * For a list header only listHeaderStr matters: the counts stay 0 and headerType stays null.
     */
    constructor(headerStr: String) : this() {
        this.type = Type.LIST_HEADER
        this.listHeaderStr = headerStr
    }
}
