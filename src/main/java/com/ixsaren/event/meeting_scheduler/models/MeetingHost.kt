/*
 * A meeting host is stored as a Room row in the "meeting_host" table with pid as its primary key,
 * and it also converts to and from a string-keyed map. serialize writes the booleans through
 * ParsingUtil.boolToString and openCount as a string, and deserialize reads them back with
 * ParsingUtil, so both must use the same key names. deserializeResponse fills the fields from a
 * response map, then replaces eventID with the one the caller passes.
 */
package com.ixsaren.event.meeting_scheduler.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

@Entity(tableName = "meeting_host")
data class MeetingHost (
    @PrimaryKey
    var pid : String = "",
    var eventID : String = "",
    var name : String = "",
    var title : String = "",
    var aff : String = "",
    var pic : String = "",
    var pitch : String = "",
    var myself : Boolean = false,
    var categories: List<String> = listOf(),
    var ready : Boolean = false,
    var openCount : Int = 0,
    var sortName : String = "",
    var acceptedBlocksIDs : List<String> = listOf(),
): JSONSerializable {
    /** Labels with different colors based on how many available slots. **/
    fun getLabelColorFromNumOpenSlots() : IxsarenLabel.Color {
        // For example, an openCount of 7 gives Orange, 10 or more gives Grey, and anything below
        // 5, including zero, gives Red.
        if (openCount >= 10) return IxsarenLabel.Color.Grey
        else if (openCount >= 5) return IxsarenLabel.Color.Orange
        else return IxsarenLabel.Color.Red
    }
    override fun serialize() = mutableMapOf<String,Any>().apply {
        this["event_id"] = eventID
        this["name"] = name
        this["title"] = title
        this["aff"] = aff
        this["pic"] = pic
        this["pitch"] = pitch
        this["pid"] = pid
        this["myself"] = ParsingUtil.boolToString(myself)
        this["categories"] = categories
        this["ready"] = ParsingUtil.boolToString(ready)
        this["open_count"] = openCount.toString()
        // The map key is "sort_lname", not the property name, and deserialize reads the same key.
        this["sort_lname"] = sortName
        this["accepted_block_ids"] = acceptedBlocksIDs
    }
    override fun deserialize(serialData: Map<String, Any>?){
        // A null map leaves every field unchanged.
        if (serialData == null) return
        eventID = ParsingUtil.safeGetStr(serialData, "event_id", "")
        name = ParsingUtil.safeGetStr(serialData, "name", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        aff = ParsingUtil.safeGetStr(serialData, "aff", "")
        pic = ParsingUtil.safeGetStr(serialData, "pic", "")
        pitch = ParsingUtil.safeGetStr(serialData, "pitch", "")
        pid = ParsingUtil.safeGetStr(serialData, "pid", "")
        // A missing key passes "no" to stringToBool.
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "myself", "no"))
        categories =  ParsingUtil.safeGetArray(serialData, "categories", listOf())
        ready = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "ready", "no"))
        openCount =
            ParsingUtil.stringToInt(ParsingUtil.safeGetStr(serialData, "open_count", "0"))
        sortName = ParsingUtil.safeGetStr(serialData, "sort_lname", "")
        acceptedBlocksIDs = ParsingUtil.safeGetArray(serialData, "accepted_block_ids", listOf())
    }
    fun deserializeResponse(eventID: String, response: Map<String, Any>?) {
        if (response == null) return
        deserialize(response)
        // This runs after deserialize, so the caller's eventID replaces any "event_id" that came
        // in the response.
        this.eventID = eventID
    }
}
