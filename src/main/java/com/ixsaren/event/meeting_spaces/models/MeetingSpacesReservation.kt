/*
 * Stores one meeting-space reservation as a Room entity keyed by reservationID and converts it to
 * and from maps and JSON strings. Attendees stay as raw maps, and the reserver flag is read from
 * each map's "is_reserver" string. getReserver and getAttendeeListText use that flag to put the
 * reserver first as host, followed by the other attendees' names.
 */
package com.ixsaren.event.meeting_spaces.models

import android.content.Context

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.event.R
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "meeting_spaces_reservation")
class MeetingSpacesReservation : JSONSerializable {
    /**
     * The Room primary key, serialized under the key "id".
     */
    @PrimaryKey var reservationID: String = ""
    var eventID: String = ""
    var type: String = ""
    var tableName: String = ""
    var capacity: String = ""
    var draftEndTs: String = ""
    var startTS: String = ""
    var endTs: String = ""
    var duration: String = ""
    /**
     * Each map is expected to carry "name" and a string "is_reserver" flag for the helpers below.
     */
    var attendees: List<Map<String, Any>> = arrayListOf()
    var meetingName: String = ""
    var webAppUrl: String = ""

    // Implement JSONSerializable

    override fun serialize(): Map<String, Any> {
        val obj = linkedMapOf<String, Any>()
        obj["id"] = reservationID
        obj["event_id"] = eventID
        obj["type"] = type
        obj["table_name"] = tableName
        obj["capacity"] = capacity
        obj["draft_end_ts"] = draftEndTs
        obj["start_ts"] = startTS
        obj["end_ts"] = endTs
        obj["duration"] = duration
        obj["attendees"] = attendees
        obj["meeting_name"] = meetingName
        obj["reservation_webapp_url"] = webAppUrl
        return obj
    }

    /**
     * A null map changes nothing, and a key missing from a present map resets that field to its
     * default.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null)
            return
        reservationID = ParsingUtil.safeGetStr(obj, "id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        type = ParsingUtil.safeGetStr(obj, "type", "")
        tableName = ParsingUtil.safeGetStr(obj, "table_name", "")
        capacity = ParsingUtil.safeGetStr(obj, "capacity", "")
        draftEndTs = ParsingUtil.safeGetStr(obj, "draft_end_ts", "")
        startTS = ParsingUtil.safeGetStr(obj, "start_ts", "")
        endTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        duration = ParsingUtil.safeGetStr(obj, "duration", "")
        attendees = ParsingUtil.safeGetArrayMap(obj, "attendees", arrayListOf())
        meetingName = ParsingUtil.safeGetStr(obj, "meeting_name", "")
        webAppUrl = ParsingUtil.safeGetStr(obj, "reservation_webapp_url", "")
    }

    /**
     * Calling deserialize first matters, because it would reset eventID to "" whenever obj lacks
     * "event_id".
     */
    fun deserializeResponse(eventID: String, obj: Map<String, Any>?) {
        deserialize(obj)
        // Use the given event id rather than the one parsed from obj
        this.eventID = eventID
    }

    fun serializeToString(): String {
        return JSONUtil.stringFromObject(serialize())
    }

    fun deserializeFromString(stringObj: String) {
        // An empty string leaves all fields as they were instead of going to the JSON parser.
        if (stringObj.isEmpty()) {
            return
        }
        val obj = JSONUtil.mapFromJson(stringObj)
        deserialize(obj)
    }

    private fun isAttendeeReserver(attendee: Map<String, Any>) = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(attendee, "is_reserver", "no"))

    fun getReserver(): Map<String, Any> {
        // Returns the first flagged attendee, or an empty map if none is flagged, so its name
        // lookup then yields "".
        return attendees.find{ isAttendeeReserver(it) } ?: linkedMapOf()
    }

    /**
     * For attendees A (reserver), B and C this gives the host text formatted with A, then "B, C",
     * all joined by ", ". If several are flagged, only the first becomes host, and all flagged
     * attendees are left out of the names.
     */
    fun getAttendeeListText(context: Context): String {
        val host = context.getString(R.string.meetingSpaces_hostName, ParsingUtil.safeGetStr(getReserver(), "name", ""))
        val attendeeNames = attendees
                .filter { !isAttendeeReserver(it) }
                .map { ParsingUtil.safeGetStr(it, "name", "") }

        return (listOf(host) + attendeeNames).joinToString(", ")
    }
}
