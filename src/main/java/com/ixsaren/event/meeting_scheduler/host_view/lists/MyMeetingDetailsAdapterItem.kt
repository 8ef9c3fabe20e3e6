/*
 * Models one row of a host's meeting-details list as a single mutable class whose `type` decides
 * which of its fields are meaningful. Each secondary constructor sets `type` and fills the object
 * fields it does not use with fresh empty `MeetingBlock`, `MeetingHostBlockInfo` and `MeetingSlot`
 * instances, so those non-null fields are always initialised whatever kind of row is built.
 * `Type.value` turns a kind into an int, and `fromValue` turns the int back into the kind.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import java.util.TimeZone

class MyMeetingDetailsAdapterItem {
    enum class Type(val value: Int) {
        Block(0),
        About(1),
        Pitch(2),
        Slot(3),
        SectionTitle(4),
        EditPitchSectionTitle(5),
        AddVirtualLocationBanner(6),
        ViewInvitationsBanner(7);

        companion object {
            /**
             * Inverse of `value`; any int outside 0 to 7, such as 9 or -1, falls back to Block
             * instead of throwing.
             */
            fun fromValue(value:Int): Type {
                return when (value) {
                    0 -> Block
                    1 -> About
                    2 -> Pitch
                    3 -> Slot
                    4 -> SectionTitle
                    5 -> EditPitchSectionTitle
                    6 -> AddVirtualLocationBanner
                    7 -> ViewInvitationsBanner
                    else -> Block
                }
            }
        }
    }

    var type: Type
    /* Type = 2 */
    var pitch = ""
    /* Type = 0, 1 */
    var block: MeetingBlock
    var hostBlockInfo: MeetingHostBlockInfo
    /* Type = 3 */
    var slot: MeetingSlot
    /**
     * Starts as the device's default zone; only the five-argument Block constructor and the Slot
     * constructor replace it.
     */
    var timezoneID: String = TimeZone.getDefault().id
    /* Type = 4, 5 */
    var title = ""
    var titleActionText = ""

    // Type = ViewInvitationsBanner
    var numPendingInvitations = 0

    /**
     * Slot counts for a Block row, filled only by the five-argument Block constructor and zero for
     * every other row.
     */
    var numOpen = 0
    var numScheduled = 0

    /* Type = Block, all fields default */
    constructor() {
        type = Type.Block
        block = MeetingBlock()
        hostBlockInfo = MeetingHostBlockInfo()
        slot = MeetingSlot()
    }

    /* Type = About */
    constructor(block: MeetingBlock) {
        this.type = Type.About
        this.block = block
        hostBlockInfo = MeetingHostBlockInfo()
        slot = MeetingSlot()
    }

    /* Type = Block */
    constructor(block: MeetingBlock, hostBlockInfo: MeetingHostBlockInfo, timezoneID: String, numSlotsScheduled: Int, numSlotsOpen: Int) {
        this.type = Type.Block
        this.block = block
        this.hostBlockInfo = hostBlockInfo
        slot = MeetingSlot()
        this.timezoneID = timezoneID
        this.numOpen = numSlotsOpen
        this.numScheduled = numSlotsScheduled
    }

    /* Type = Pitch */
    constructor(pitch: String) {
        this.type = Type.Pitch
        this.pitch = pitch
        block = MeetingBlock()
        hostBlockInfo = MeetingHostBlockInfo()
        slot = MeetingSlot()
    }

    /* Type = Slot */
    constructor(slot: MeetingSlot, timezoneID: String) {
        this.type = Type.Slot
        this.slot = slot
        this.timezoneID = timezoneID
        block = MeetingBlock()
        hostBlockInfo = MeetingHostBlockInfo()
    }

    /* Type = the given type */
    constructor(type: Type) {
        // Builds a row that has no payload of its own, with placeholder block, host info and slot;
        // the caller picks any kind.
        this.type = type
        block = MeetingBlock()
        hostBlockInfo = MeetingHostBlockInfo()
        slot = MeetingSlot()
    }

    /* Type = SectionTitle or EditPitchSectionTitle */
    constructor(title: String, titleActionText: String) {
        this.block = MeetingBlock()
        this.hostBlockInfo = MeetingHostBlockInfo()
        this.slot = MeetingSlot()
        this.title = title
        this.titleActionText = titleActionText
        // The kind comes from the action text: ("Schedule", "") becomes SectionTitle, while
        // ("Pitch", "Edit") becomes EditPitchSectionTitle.
        if (titleActionText.isEmpty()) {
            this.type = Type.SectionTitle
        } else {
            this.type = Type.EditPitchSectionTitle
        }
    }

    /**
     * Builds the ViewInvitationsBanner row; it is the only constructor that takes a single Int,
     * which is the pending-invitation count.
     */
    constructor(numPendingInvitations: Int) {
        this.block = MeetingBlock()
        this.hostBlockInfo = MeetingHostBlockInfo()
        this.slot = MeetingSlot()
        this.numPendingInvitations = numPendingInvitations
        type = Type.ViewInvitationsBanner
    }
}
