/*
 * Models one row of a setup-slots list as a tagged record: type marks it as header, block or slot.
 * Each constructor fills the fields for its own kind and gives the rest fresh default objects.
 * Every property is therefore non-null whatever the type, so readers should check type before
 * trusting block, hostBlockInfo or slot.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot

class SetupSlotsAdapterItem {

    enum class Type(val value: Int) {
        Header(0),
        Block(1),
        Slot(2);

        companion object {
            /**
             * Maps a stored int back to a Type. Any value other than 0, 1 or 2 falls back to
             * Header; for example, fromValue(7) gives Header.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Block
                    2 -> Slot

                    // Default
                    else -> Header
                }
            }
        }
    }

    var type: Type

    var block : MeetingBlock
    var timezoneID : String

    // Region: Block
    var hostBlockInfo : MeetingHostBlockInfo
    var isUpdating : Boolean
    // End region

    // Region: Slot
    var slot : MeetingSlot
    // End region

    constructor() {
        type = Type.Header
        block = MeetingBlock()
        timezoneID = ""
        hostBlockInfo = MeetingHostBlockInfo()
        isUpdating = false
        slot = MeetingSlot()
    }


    // For Type.Block
    constructor(_block: MeetingBlock, _hostBlockInfo: MeetingHostBlockInfo, _timezoneID: String) {
        type = Type.Block
        block = _block
        hostBlockInfo = _hostBlockInfo
        isUpdating = false
        timezoneID = _timezoneID

        // A Block row still gets a default MeetingSlot so that the non-null property is
        // initialised.
        slot = MeetingSlot()
    }

    // For Type.Slot
    constructor(_slot: MeetingSlot, _timezoneID: String) {
        type = Type.Slot
        slot = _slot
        timezoneID = _timezoneID

        block = MeetingBlock()
        hostBlockInfo = MeetingHostBlockInfo()
        isUpdating = false
    }

}
