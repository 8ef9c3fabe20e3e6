/*
 * Stores one volunteer attendee per event as a Room row keyed by pid and eventId together, and
 * converts it to and from maps with snake_case keys. deserializeResponse fills the fields from a
 * map and then sets eventId from the caller, so the row gets the right key even if the map has no
 * event_id. toVolunteer copies the shared profile fields into a Volunteer, and search text is the
 * name and affiliation.
 */
package com.ixsaren.event.admin.models

import androidx.room.Entity
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

/**
 * Because the key is composite, one pid can have a separate row in each event.
 */
@Entity(tableName = "volunteer_attendee", primaryKeys = ["pid", "eventId"])
data class VolunteerAttendee(
    var pid : String = "",
    var eventId : String = "",
    var name : String = "",
    var title : String = "",
    var aff : String = "",
    var pic : String = "",
    var sortLName : String = ""
) : JSONSerializable, Searchable {
    // serialization
    override fun serialize() : Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["pid"] = pid
        map["event_id"] = eventId
        map["name"] = name
        map["title"] = title
        map["aff"] = aff
        map["pic"] = pic
        // deserialize reads the same keys, so a serialize then deserialize round trip keeps every
        // field.
        map["sort_lname"] = sortLName
        return map
    }
    override fun deserialize(serialData: Map<String, Any>?) {
        if (serialData == null)
            return
        this.pid = ParsingUtil.safeGetStr(serialData, "pid", "")
        // A missing or unreadable key becomes an empty string, so no field is ever null.
        this.eventId = ParsingUtil.safeGetStr(serialData, "event_id", "")
        this.name = ParsingUtil.safeGetStr(serialData, "name", "")
        this.title = ParsingUtil.safeGetStr(serialData, "title", "")
        this.aff = ParsingUtil.safeGetStr(serialData, "aff", "")
        this.pic = ParsingUtil.safeGetStr(serialData, "pic", "")
        this.sortLName = ParsingUtil.safeGetStr(serialData, "sort_lname", "")
    }
    /**
     * Deserialize a response, then set the event id supplied by the caller
     */
    fun deserializeResponse(eventId: String, serialData: Map<String, Any>?) {
        deserialize(serialData)
        // This must run after deserialize, which would otherwise leave eventId as whatever the map
        // held, or an empty string.
        this.eventId = eventId
    }

    // Convert VolunteerAttendee to Volunteer
    fun toVolunteer(): Volunteer {
        // Roles, sessionIDs and selectedRole keep Volunteer's defaults: an empty set, an empty
        // list and null.
        val v = Volunteer()
        v.pid = pid
        v.name = name
        v.title = title
        v.aff = aff
        v.pic = pic
        return v
    }

    // Search by name and affiliation
    override fun toSearchableString(): String {
        return "$name $aff"
    }
}
