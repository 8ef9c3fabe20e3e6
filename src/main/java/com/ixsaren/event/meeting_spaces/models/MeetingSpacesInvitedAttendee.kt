/*
 * Models one entry in a meeting-space attendee list and converts it to and from maps, JSON strings
 * and JSON lists. serialize and deserialize use the same snake_case keys, so a serialized attendee
 * reads back through deserialize. The factory createInvitedAttendee instead reads a different
 * shape, with "aff" and "loc" keys and flags given as strings. Status text always passes through
 * InviteeResponseStatus.fromString, so unknown or missing values become UNINVITED.
 */
package com.ixsaren.event.meeting_spaces.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

// Item of attendee list
class MeetingSpacesInvitedAttendee(
    var pid: String = "",
    var status: InviteeResponseStatus = InviteeResponseStatus.UNINVITED,
    var pic: String = "",
    var name: String = "",
    var title: String = "",
    var affiliation: String = "",
    var location: String = "",
    var isReserver: Boolean = false,
    var isNewlyAdded: Boolean = false):
        Searchable, JSONSerializable {

    // Implement Searchable

    override fun toSearchableString(): String {
        // Only name, location and affiliation are searchable; pid and title are not matched, and
        // empty fields still leave their separating spaces.
        return name + " " + location + " " + affiliation
    }

    // Implement JSONSerializable

    override fun serialize(): Map<String, Any> {
        val obj = linkedMapOf<String, Any>()
        obj["pid"] = pid
        // The enum value itself is stored, not its toString text.
        obj["status"] = status
        obj["pic"] = pic
        obj["name"] = name
        obj["title"] = title
        obj["affiliation"] = affiliation
        obj["location"] = location
        obj["is_reserver"] = isReserver
        obj["is_newly_added"] = isNewlyAdded

        return obj
    }

    /**
     * A null map leaves every field unchanged, while a present map with a missing key resets that
     * field to its default.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null)
            return
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        // Missing or unrecognised status text ends up as UNINVITED through fromString.
        status = InviteeResponseStatus.fromString(ParsingUtil.safeGetStr(obj, "status", ""))
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        name = ParsingUtil.safeGetStr(obj, "name", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        affiliation = ParsingUtil.safeGetStr(obj, "affiliation", "")
        location = ParsingUtil.safeGetStr(obj, "location", "")
        isReserver = ParsingUtil.safeGetBool(obj, "is_reserver", false)
        isNewlyAdded = ParsingUtil.safeGetBool(obj, "is_newly_added", false)
    }

    /**
     * Produces the same keys as serialize, so deserializeFromString can read the result back.
     */
    fun serializeToString(): String {
        return JSONUtil.stringFromObject(serialize())
    }

    fun deserializeFromString(stringObj: String) {
        val obj = JSONUtil.mapFromJson(stringObj)
        deserialize(obj)
    }

    enum class InviteeResponseStatus {
        INVITED, ACCEPTED, DECLINED, UNINVITED;

        /**
         * UNINVITED maps to an empty string, which fromString maps back to UNINVITED, so all four
         * values survive a toString/fromString round trip.
         */
        override fun toString(): String {
            return when(this) {
                INVITED -> "Invited"
                ACCEPTED -> "Accepted"
                DECLINED -> "Declined"
                UNINVITED -> ""
            }
        }

        companion object {
            fun fromString(str: String): InviteeResponseStatus {
                // Trimming and lowercasing make matching lenient, so " Accepted " gives ACCEPTED
                // and an empty string gives UNINVITED.
                val trimmed = str.trim().lowercase()
                return when(trimmed) {
                    "invited" -> INVITED
                    "accepted" -> ACCEPTED
                    "declined" -> DECLINED
                    else -> UNINVITED
                }
            }
        }
    }

    companion object {
        /**
         * Reads the "aff" and "loc" keys rather than the "affiliation" and "location" keys that
         * deserialize uses, so it expects a different map shape.
         */
        fun createInvitedAttendee(attendeeData: Map<String, Any>): MeetingSpacesInvitedAttendee {
            val pid = ParsingUtil.safeGetStr(attendeeData, "pid", "")
            val status = InviteeResponseStatus.fromString(ParsingUtil.safeGetStr(attendeeData, "status", ""))
            val pic = ParsingUtil.safeGetStr(attendeeData, "pic", "")
            val name = ParsingUtil.safeGetStr(attendeeData, "name", "")
            val title = ParsingUtil.safeGetStr(attendeeData, "title", "")
            val affiliation = ParsingUtil.safeGetStr(attendeeData, "aff", "")
            val location = ParsingUtil.safeGetStr(attendeeData, "loc", "")
            // The flags are read as strings and converted by stringToBool, with "no" used when the
            // key is absent.
            val isReserver = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(attendeeData, "is_reserver", "no"))
            val isNewlyAdded = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(attendeeData, "is_newly_added", "no"))

            return MeetingSpacesInvitedAttendee(pid, status, pic, name, title, affiliation, location,
                isReserver, isNewlyAdded)
        }

        fun serializeListToString(attendees: List<MeetingSpacesInvitedAttendee>): String {
            val serialized = attendees.map{ it.serialize() }
            return JSONUtil.stringFromObject(serialized)
        }

        /**
         * Parses the text as a list of maps and leaves building each attendee to
         * ParsingUtil.safeDeserializeArray, given this class.
         */
        fun deserializeInvitedAttendeesList(jsonString: String): List<MeetingSpacesInvitedAttendee> {
            val obj = JSONUtil.mapListFromJson(jsonString)
            return ParsingUtil.safeDeserializeArray(obj, MeetingSpacesInvitedAttendee::class.java)
        }
    }
}
