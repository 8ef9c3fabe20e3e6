package com.ixsaren.event.meeting_scheduler.models

import androidx.room.Entity

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * Host Block Info is used for storing slot information within a Meeting Block (Table).
 * When determining a host's availability for a given block, we can use this class to retrieve
 * the slots that the host is available for.
 */
@Entity(tableName = "meeting_host_block_info", primaryKeys = ["pid", "blockID"])
data class MeetingHostBlockInfo(

    var eventID: String = "",
    var pid: String = "",
    var blockID: String = "",
    var location: String = "",
    var isHost: Boolean = false,
    var slots: MutableList<MeetingSlot> = ArrayList()
) : JSONSerializable {

    /**
     * Leaves location empty, isHost false and slots empty until one of the deserialize methods
     * fills them.
     */
    constructor(eventID : String, pid: String, blockID: String) : this() {
        this.eventID = eventID
        this.pid = pid
        this.blockID = blockID
    }

    override fun serialize(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this["event_id"] = eventID
            this["pid"] = pid
            this["block_id"] = blockID
            this["location"] = location
            // isHost is written as a string, which deserialize turns back into a Boolean with
            // stringToBool.
            this["is_host"] = ParsingUtil.boolToString(isHost)
            this["slots"] = ParsingUtil.safeSerializeArray(slots)
        }
    }

    override fun deserialize(json: Map<String, Any>?) {
        if (json == null) {
            return
        }

        eventID = ParsingUtil.safeGetStr(json, "event_id", "")
        pid = ParsingUtil.safeGetStr(json, "pid", "")
        blockID = ParsingUtil.safeGetStr(json, "block_id", "")
        location = ParsingUtil.safeGetStr(json, "location", "")
        // A missing "is_host" reads as "no", so isHost is false unless the JSON says otherwise.
        isHost = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(json, "is_host", "no"))
        slots = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(json, "slots", emptyList()), MeetingSlot::class.java)
    }

    fun deserializeResponse(eventID: String, pid: String, blockID:String, response : Map<String, Any>?) {
        // Passes the current isHost as the override, so the value held before the call survives
        // and any "is_host" in the response is dropped.
        deserializeResponse(eventID, pid, blockID, response, isHost)
    }

    /**
     * Same as deserializeResponse above, but adds a parameter that allows override of "isHost"
     */
    fun deserializeResponse(eventID: String, pid: String, blockID:String, response : Map<String, Any>?, isHost : Boolean) {
        // Parse first, then overwrite: the caller's IDs and isHost always beat whatever the
        // response held.
        deserialize(response)
        this.eventID = eventID
        this.pid = pid
        this.blockID = blockID
        this.isHost = isHost
    }
}
