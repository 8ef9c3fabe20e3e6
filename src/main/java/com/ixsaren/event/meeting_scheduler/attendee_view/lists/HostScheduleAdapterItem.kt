/*
 * Describes one row of a host schedule list as a tagged record: the Type tag says which row kind
 * it is, and only that kind's fields matter. Each constructor fills one kind's fields, and every
 * other field keeps its default object, empty string, false or zero. Type.value gives each kind a
 * stable integer, and fromValue turns that integer back into a kind, so rows can be matched with
 * RecyclerView's integer view types.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot

// This class encapsulates all the info for one item in HostScheduleAdapter's recycler view
class HostScheduleAdapterItem {

    enum class Type(val value:Int) {
        HostHeader(0), SelectTimeTitle(1), BlockSummary(2), TimeButton(3), EmptyState(4);

        companion object {
            /**
             * Any integer outside 0 to 4 falls back to HostHeader rather than throwing, so a bad
             * value renders as a header row.
             */
            fun fromValue(type: Int): Type = when (type) {
                0 -> HostHeader
                1 -> SelectTimeTitle
                2 -> BlockSummary
                3 -> TimeButton
                4 -> EmptyState
                else -> HostHeader
            }
        }
    }

    /**
     * Defaults to HostHeader, so the no-argument constructor yields a header row until type is
     * set.
     */
    var type = Type.HostHeader

    // Type == Type.HostHeader
    var host :MeetingHost = MeetingHost()

    // Type == Type.BlockSummary
    var block : MeetingBlock = MeetingBlock()
    var isBlockFull : Boolean = false
    /**
     * Shared by BlockSummary and TimeButton rows, which both take it in their constructors.
     */
    var timezoneID : String = ""

    // Type == Type.TimeButton
    var slot = MeetingSlot()
    var hostBlockInfo = MeetingHostBlockInfo()
    var isOverlapping = false
    /**
     * Set only through the TimeButton constructor and zero otherwise.
     */
    var slotIndex : Int = 0

    constructor() {

    }

    constructor(type: Type) {
        this.type = type
    }

    // Type == Type.HostHeader
    constructor (host: MeetingHost) {
        // type is never given a new value here, so it stays at its field default, HostHeader.
        this.host = host
        this.type = type
    }

    // Type == Type.BlockSummary
    constructor (block : MeetingBlock, isBlockFull : Boolean, timezoneID : String) {
        this.block = block
        this.isBlockFull = isBlockFull
        this.timezoneID = timezoneID
        this.type = Type.BlockSummary
    }

    // Type == Type.TimeButton

    constructor (hostBlockInfo: MeetingHostBlockInfo, slot : MeetingSlot, isOverlapping: Boolean, timezoneID : String, slotIndex : Int) {
        this.hostBlockInfo = hostBlockInfo
        this.slot = slot
        this.isOverlapping = isOverlapping
        this.timezoneID = timezoneID
        this.type = Type.TimeButton
        this.slotIndex = slotIndex
    }

}
