/*
 * A Room row for one time slot of a block, keyed by blockID and index, that is built from or
 * turned into a snake_case map and JSON text and derives a display status for the slot list.
 * createSlot and deserialize read the same keys through ParsingUtil with defaults, and serialize
 * writes those keys back. deserializeFromString parses the text, then overwrites eventID with the
 * caller's value. calculateSlotStatus combines the stored status, the table count and the start
 * time into the adapter's slot status.
 */
package com.ixsaren.event.meeting_spaces.models

import androidx.room.Entity
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesTimeSlotsAdapterItem
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil

/**
 * [MeetingSpacesTimeSlot] represents a time slot for a block in Room database.
 */
@Entity(tableName = "meeting_spaces_time_slot", primaryKeys = ["blockID", "index"])
data class MeetingSpacesTimeSlot(var eventID: String = "",
                                 var blockID: String = "",
                                 var index: String = "",
                                 var startTs: Long = 0,
                                 var duration: Int = 0,
                                 var status: TimeSlotStatus = TimeSlotStatus.NEW,
                                 var availableTables: Int = 0,
                                 var reservationID: String = ""): JSONSerializable {

    /**
     * This indicates the status of a time slot.
     * [TimeSlotStatus.NEW] is the default status.
     */
    enum class TimeSlotStatus{
        NEW,
        RESERVED,
        INVITED,
        ACCEPTED,
        DECLINED;

        /**
         * These lowercase names are the wire values that fromString matches against, so changing
         * one changes what parses.
         */
        override fun toString(): String {
            return when(this) {
                NEW -> "new"
                RESERVED -> "reserved"
                INVITED -> "invited"
                ACCEPTED -> "accepted"
                DECLINED -> "declined"
            }
        }

        companion object {
            fun fromString(str: String) : TimeSlotStatus {
                // Input is trimmed and lowercased first, so " Accepted " gives ACCEPTED; empty or
                // unknown text falls to NEW.
                when (str.trim().lowercase()) {
                    RESERVED.toString() -> return RESERVED
                    INVITED.toString() -> return INVITED
                    ACCEPTED.toString() -> return ACCEPTED
                    DECLINED.toString() -> return DECLINED
                    else -> return NEW
                }
            }
        }
    }

    companion object {
        /**
         * Unlike deserialize, every numeric field is read as a string and then converted, and
         * eventID comes from the argument rather than the map.
         */
        fun createSlot(eventID: String, slotData: Map<String, Any>): MeetingSpacesTimeSlot {
            val blockID = ParsingUtil.safeGetStr(slotData, "block_id", "")
            val slotIndex = ParsingUtil.safeGetStr(slotData, "slot_index", "")
            val startTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(slotData, "start_ts", "0"))
            val duration = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(slotData, "duration", "0"))
            val status = TimeSlotStatus.fromString(ParsingUtil.safeGetStr(slotData, "status", "new"))
            val availableTables = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(slotData, "available_tables", "0"))
            val reservationID = ParsingUtil.safeGetStr(slotData, "reservation_id", "")
            return MeetingSpacesTimeSlot(eventID, blockID, slotIndex, startTs, duration, status, availableTables, reservationID)
        }
    }

    /**
     * Implementation of [JSONSerializable].
     */
    override fun serialize(): Map<String, Any> {
        // The keys here match those read by deserialize and createSlot.
        val result: MutableMap<String, Any> = mutableMapOf()
        result["event_id"] = eventID
        result["block_id"] = blockID
        result["slot_index"] = index
        result["start_ts"] = startTs
        result["duration"] = duration
        result["status"] = status
        result["available_tables"] = availableTables
        result["reservation_id"] = reservationID
        return result
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field as it was.
        if (obj == null) {
            return
        }
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        blockID = ParsingUtil.safeGetStr(obj, "block_id", "")
        index = ParsingUtil.safeGetStr(obj, "slot_index", "")
        // Going through Number accepts any numeric type the map holds, so an Int 5 becomes 5L.
        startTs = (ParsingUtil.safeGet(obj, "start_ts", 0L) as Number).toLong()
        duration = ParsingUtil.safeGetInt(obj, "duration", 0)
        status = TimeSlotStatus.fromString(ParsingUtil.safeGetStr(obj, "status", "new"))
        availableTables = ParsingUtil.safeGetInt(obj, "available_tables", 0)
        reservationID = ParsingUtil.safeGetStr(obj, "reservation_id", "")
    }

    fun serializeToString(): String {
        return JSONUtil.stringFromObject(serialize())
    }

    fun deserializeFromString(eventID: String, stringObj: String) {
        // An empty string leaves the object untouched, eventID included.
        if (stringObj.isEmpty()) {
            return
        }
        val obj = JSONUtil.mapFromJson(stringObj)
        deserialize(obj)
        // This runs after deserialize so the argument replaces any event_id found in the JSON.
        this.eventID = eventID
    }

    fun calculateSlotStatus():MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus {
        // The current time is read once, before any branch, and is compared directly with startTs.
        val currentTs = TimezoneConversionUtil.getCurrentUnixTs()

        // Order matters: RESERVED wins first, then both INVITED and ACCEPTED show as INVITED; NEW
        // and DECLINED fall through to the table and time checks.
        if (status == TimeSlotStatus.RESERVED) {
            return MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus.RESERVED
        }

        if (setOf(TimeSlotStatus.INVITED, TimeSlotStatus.ACCEPTED).contains(status)) {
            return MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus.INVITED
        }

        // FULL is checked before PAST, so a started slot with 0 tables shows FULL; with 2 tables,
        // startTs 100 and current 200 it shows PAST, and a start equal to now shows AVAILABLE.
        return if (availableTables == 0) {
            MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus.FULL
        } else if (startTs < currentTs) {
            MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus.PAST
        } else {
            MeetingSpacesTimeSlotsAdapterItem.AdapterItemSlotStatus.AVAILABLE
        }
    }
}
