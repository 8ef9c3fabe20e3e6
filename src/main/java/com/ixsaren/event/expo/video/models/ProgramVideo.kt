/*
 * Stores one program session's video as a Room row in "program_video" and converts it to and from
 * a map with snake_case keys. serialize and deserialize use the same keys, so a map made by
 * serialize restores every field. deserializeRequest reads those keys too, but takes the event ID
 * from its caller. getSpeakersString flattens the nested speaker groups into one readable line of
 * names.
 */
package com.ixsaren.event.expo.video.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "program_video")
data class ProgramVideo(
    @PrimaryKey var sessionID: String,
    var eventID: String,
    var sessionTitle: String,
    var speakersList: List<Map<String, Any>>,
    var thumbUrl: String,
    var url: String,
    var embeddedUrl: String,
    var service: String,
    var unavailableReason: String
) : JSONSerializable {
    /**
     * Starts every string empty and the speaker list empty, so deserialize or deserializeRequest
     * can fill the instance in place.
     */
    constructor(): this(
        sessionID = "",
        eventID = "",
        sessionTitle = "",
        speakersList = ArrayList(),
        thumbUrl = "",
        url = "",
        embeddedUrl = "",
        service = "",
        unavailableReason = ""
    )

    /**
     * Builds the JSON from serialize(), so the text uses the same snake_case keys as the map.
     */
    fun serializeToString(): String {
        return JSONUtil.stringFromObject(serialize())
    }

    override fun serialize(): MutableMap<String, Any> {
        val data: MutableMap<String, Any> = HashMap()
        // Each key here must match the one read in deserialize, or that field is lost on a round
        // trip.
        data["program_id"] = sessionID
        data["event_id"] = eventID
        data["program_title"] = sessionTitle
        data["program_speakers"] = speakersList
        data["thumb_url"] = thumbUrl
        data["url"] = url
        data["embed_url"] = embeddedUrl
        data["service"] = service
        data["unavailable_reason"] = unavailableReason
        return data
    }

    override fun deserialize(serialData: MutableMap<String, Any>?) {
        // A missing key gives the default passed in, which is "" or an empty list.
        sessionID = ParsingUtil.safeGetStr(serialData, "program_id", "")
        eventID = ParsingUtil.safeGetStr(serialData, "event_id", "")
        sessionTitle = ParsingUtil.safeGetStr(serialData, "program_title", "")
        speakersList = ParsingUtil.safeGetArrayMap(serialData, "program_speakers", ArrayList())
        thumbUrl = ParsingUtil.safeGetStr(serialData, "thumb_url", "")
        url = ParsingUtil.safeGetStr(serialData, "url", "")
        embeddedUrl = ParsingUtil.safeGetStr(serialData, "embed_url", "")
        service = ParsingUtil.safeGetStr(serialData, "service", "")
        unavailableReason = ParsingUtil.safeGetStr(serialData, "unavailable_reason", "")
    }

    fun deserializeRequest(serialData: Map<String?, Any?>?, eventID: String) {
        sessionID = ParsingUtil.safeGetStr(serialData, "program_id", "")
        // Any "event_id" in the request map is ignored in favour of this argument.
        this.eventID = eventID
        sessionTitle = ParsingUtil.safeGetStr(serialData, "program_title", "")
        speakersList = ParsingUtil.safeGetArrayMap(serialData, "program_speakers", ArrayList())
        thumbUrl = ParsingUtil.safeGetStr(serialData, "thumb_url", "")
        url = ParsingUtil.safeGetStr(serialData, "url", "")
        embeddedUrl = ParsingUtil.safeGetStr(serialData, "embed_url", "")
        service = ParsingUtil.safeGetStr(serialData, "service", "")
        unavailableReason = ParsingUtil.safeGetStr(serialData, "unavailable_reason", "")
    }

    /**
     * Each speakersList entry holds a "list" of user maps. Names from all groups are joined in
     * order with ", ", and empty names are skipped. For example, groups [[A, ""], [B]] give "A,
     * B", and a list with no names gives "".
     */
    fun getSpeakersString(): String {
        var s = ""
        var first = true
        speakersList.forEach { item: Map<String, Any> ->
            val list: List<Map<String, Any>> = ParsingUtil.safeGetArrayMap(item, "list", ArrayList())
            list.forEach { userMap: Map<String, Any> ->
                val name = ParsingUtil.safeGetStr(userMap, "name", "")
                if (name.isNotEmpty()) {
                    // The first flag keeps the separator off the front of the result.
                    if (first) {
                        first = false
                        s += name
                    } else {
                        s += ", $name"
                    }

                }
            }
        }
        return s
    }

}
