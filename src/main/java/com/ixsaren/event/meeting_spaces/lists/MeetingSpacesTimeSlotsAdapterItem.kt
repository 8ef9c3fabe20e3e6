/*
 * Describes one row of a time-slot list, either a time slot or a labelled section header, marked
 * by type; each constructor fills the fields that row does not use with empty defaults.
 */
package com.ixsaren.event.meeting_spaces.lists

import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot

class MeetingSpacesTimeSlotsAdapterItem {
    enum class Type(val value: Int) {
        TIME_SLOT(0),
        SECTION_HEADER(1);

        companion object {
            /**
             * Maps a view-type number back to its Type; any unknown number falls back to
             * TIME_SLOT, so 7 gives TIME_SLOT.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> TIME_SLOT
                    1 -> SECTION_HEADER
                    else -> TIME_SLOT
                }
            }
        }
    }

    enum class AdapterItemSlotStatus {
        RESERVED, INVITED, FULL, PAST, AVAILABLE
    }

    // region Constructors
    constructor() {
        type = Type.TIME_SLOT
        slot = MeetingSpacesTimeSlot()
        headerLabel = ""
    }

    constructor(slot: MeetingSpacesTimeSlot) {
        type = Type.TIME_SLOT
        this.slot = slot
        headerLabel = ""
    }

    /**
     * A header row still carries a fresh MeetingSpacesTimeSlot, so slot is never null.
     */
    constructor(label: String) {
        type = Type.SECTION_HEADER
        this.slot = MeetingSpacesTimeSlot()
        this.headerLabel = label
    }
    // endregion

    // region Fields
    var type: Type
    var slot: MeetingSpacesTimeSlot
    var headerLabel: String
    // endregion
}
