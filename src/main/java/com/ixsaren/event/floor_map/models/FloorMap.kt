/*
 * Holds an event floor map as a Room row in the "floormap" table and converts it to and from
 * nested string-keyed maps. serialize and deserialize use the same keys, with admin-pick and
 * uploader fields nested in their own sub-maps and pins handled as a FloorMapLocation array.
 * Counts, flags and timestamps are written as strings, and the type enum is written as a lowercase
 * token. eventId is never part of the map, so deserializeResponse sets it from its argument.
 * Search matches on the map name.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

// Floor map of an event, stored in Room and (de)serialized from API response maps.
// It also holds the locations (pins) placed on the map.
@Entity(tableName = "floormap")
data class FloorMap(
    @PrimaryKey
    var mapId: String = "",
    var mapName: String = "",
    var eventId: String = "",
    var url: String = "",
    var type: Type = Type.EVENT,
    // Thanks
    var thanksCount: Int = 0,
    var commentsCount: Int = 0,
    var isThanked: Boolean = false,
    // Admin Pick
    var likedByAdmin: Boolean = false,
    var adminLikedName: String = "",
    var adminLikedTs: Long = 0,
    // Uploader Info
    var uploaderPid: String = "",
    var uploaderName: String = "",
    var uploaderFirstName: String = "",
    var uploaderIsMyself: Boolean = false,
    var uploadTs: Long = 0,
    // Locations
    var locations: List<FloorMapLocation> = emptyList()
) : JSONSerializable, Searchable {

    /**
     * Wire tokens for map kinds; toString and fromString are inverses for all three values.
     */
    enum class Type {
        EVENT, ATTENDEE, MEETING_SPACE;
        override fun toString(): String = when (this) {
            EVENT -> "event"
            ATTENDEE -> "attendee"
            MEETING_SPACE -> "meeting_space"
        }
        companion object {
            fun fromString(s: String): Type {
                // Any unknown or empty token, such as "booth", falls back to EVENT rather than
                // failing.
                return when (s) {
                    "event" -> EVENT
                    "attendee" -> ATTENDEE
                    "meeting_space" -> MEETING_SPACE
                    else -> EVENT
                }
            }
        }
    }

    override fun shouldNeverFilterOut(): Boolean = super.shouldNeverFilterOut()

    /**
     * eventId is not written, so a serialize/deserialize round trip keeps the target's existing
     * eventId.
     */
    override fun serialize(): Map<String, Any> {
        val obj = HashMap<String, Any>()
        obj["map_id"] = mapId
        obj["map_name"] = mapName
        obj["url"] = url
        obj["type"] = type.toString()
        // Booleans go through ParsingUtil.boolToString, and deserialize reads them back with
        // stringToBool.
        obj["is_admin_liked"] = ParsingUtil.boolToString(likedByAdmin)
        obj["count_thanks"] = thanksCount.toString()
        obj["count_comments"] = commentsCount.toString()
        obj["is_thanked"] = ParsingUtil.boolToString(isThanked)
        // Admin-pick fields are nested under "admin_liked_info", matching the sub-map that
        // deserialize reads.
        val adminLikedInfo = HashMap<String, Any>()
        adminLikedInfo["name"] = adminLikedName
        adminLikedInfo["like_ts"] = adminLikedTs.toString()
        obj["admin_liked_info"] = adminLikedInfo
        // Uploader fields are nested under "uploader_info" in the same way.
        val uploaderInfo = HashMap<String, Any>()
        uploaderInfo["pid"] = uploaderPid
        uploaderInfo["name"] = uploaderName
        uploaderInfo["first_name"] = uploaderFirstName
        uploaderInfo["myself"] = ParsingUtil.boolToString(uploaderIsMyself)
        uploaderInfo["upload_ts"] = uploadTs.toString()
        obj["uploader_info"] = uploaderInfo
        obj["locations"] = ParsingUtil.safeSerializeArray(locations)
        return obj
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field unchanged.
        if (obj == null) return
        mapId = ParsingUtil.safeGetStr(obj, "map_id", "")
        mapName = ParsingUtil.safeGetStr(obj, "map_name", "")
        url = ParsingUtil.safeGetStr(obj, "url", "")
        type = Type.fromString(ParsingUtil.safeGetStr(obj, "type", ""))
        // If the key is missing, boolean flags are read from the default "no".
        likedByAdmin = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_admin_liked", "no"))
        thanksCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "count_thanks", ""))
        commentsCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "count_comments", ""))
        isThanked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_thanked", "no"))
        // A missing sub-map becomes an empty map, so each nested field below gets its own default.
        val adminLikedInfo = ParsingUtil.safeGetMap(obj, "admin_liked_info", HashMap<String, Any>())
        adminLikedName = ParsingUtil.safeGetStr(adminLikedInfo, "name", "")
        adminLikedTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(adminLikedInfo, "like_ts", ""))
        val uploaderInfo = ParsingUtil.safeGetMap(obj, "uploader_info", HashMap<String, Any>())
        uploaderPid = ParsingUtil.safeGetStr(uploaderInfo, "pid", "")
        uploaderName = ParsingUtil.safeGetStr(uploaderInfo, "name", "")
        uploaderFirstName = ParsingUtil.safeGetStr(uploaderInfo, "first_name", "")
        uploaderIsMyself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(uploaderInfo, "myself", "no"))
        uploadTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(uploaderInfo, "upload_ts", ""))
        // Pins are rebuilt as FloorMapLocation objects from the "locations" list, with an empty
        // list as the default.
        locations = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "locations", emptyList()), FloorMapLocation::class.java)
    }

    // Deserialize this FloorMap and assign the given eventId
    fun deserializeResponse(eventId: String, response: Map<String, Any>) {
        // The payload has no event id, so the caller's eventId is assigned after the other fields
        // are read.
        deserialize(response)
        this.eventId = eventId
    }

    /**
     * Search filtering matches only the map name, not uploader or pin data.
     */
    override fun toSearchableString(): String {
        return mapName
    }
}
