/*
 * Holds one event record and converts it to and from string-keyed maps. serialize writes a flat
 * map whose keys deserialize reads back, and serializeToString turns that map into JSON text.
 * deserializeRequest reads a differently shaped map in which name, dates, timezone and location
 * sit under a nested "event" map. toSearchableString supplies the text used for Searchable
 * filtering.
 */
package com.ixsaren.group.models

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

data class Event (
    var eventID: String = "",
    var section: Section = Section.UPCOMING,
    var name: String = "",
    var startdate: String = "",
    var enddate: String = "",
    var timezone: String = "",
    var location: String = "",
    var logo: String = "",
    var tags: MutableList<String> = ArrayList(),
    var videoUrl: String = "",
    var summary: String = "",
    var isOld: Boolean = true
) : Searchable {

    enum class Section {
        UPCOMING, PAST;

        override fun toString(): String {
            return when(this) {
                UPCOMING -> "upcoming"
                PAST -> "past"
            }
        }

        companion object {
            /**
             * Any string other than "upcoming" or "past" falls back to UPCOMING, including the
             * empty string that deserialize passes when the key is missing.
             */
            fun fromString(`val`: String): Section {
                return when(`val`) {
                    "upcoming" -> UPCOMING
                    "past" -> PAST
                    else -> UPCOMING
                }
            }
        }
    }

    fun serializeToString(): String {
        return JSONUtil.stringFromObject(serialize())
    }
    /**
     * Keys must match those read in deserialize, so renaming a key here also needs the same change
     * there, or that field is lost on a round trip.
     */
    fun serialize(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // use same keys/names here
        map["event_id"] = eventID
        map["section"] = section.toString()
        map["name"] = name
        map["startdate"] = startdate
        map["enddate"] = enddate
        map["timezone"] = timezone
        map["location"] = location
        map["logo"] = logo
        map["tags"] = tags
        map["video_url"] = videoUrl
        map["summary"] = summary
        map["old"] = isOld
        return map
    }

    fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field at its current value rather than resetting it.
        if (obj == null) {
            return
        }
        // use same keys/names here
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        section = Section.fromString(ParsingUtil.safeGetStr(obj,"section", ""))
        name = ParsingUtil.safeGetStr(obj, "name", "")
        startdate = ParsingUtil.safeGetStr(obj, "startdate", "")
        enddate = ParsingUtil.safeGetStr(obj, "enddate", "")
        timezone = ParsingUtil.safeGetStr(obj, "timezone", "")
        location = ParsingUtil.safeGetStr(obj, "location", "")
        logo = ParsingUtil.safeGetStr(obj, "logo", "")
        tags = ParsingUtil.safeGetArray(obj, "tags", ArrayList<String>())
        videoUrl = ParsingUtil.safeGetStr(obj, "video_url", "")
        summary = ParsingUtil.safeGetStr(obj, "summary", "")
        isOld = ParsingUtil.safeGetBool(obj, "old", true)
    }

    /**
     * deserialization function for server data object
     */
    fun deserializeRequest(obj: Map<String, Any>?) {
        if (obj == null) {
            return
        }
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        section = Section.fromString(ParsingUtil.safeGetStr(obj,"section", ""))
        logo = ParsingUtil.safeGetStr(obj, "logo", "")
        tags = ParsingUtil.safeGetArray(obj, "tags", ArrayList<String>())
        videoUrl = ParsingUtil.safeGetStr(obj, "video_url", "")
        summary = ParsingUtil.safeGetStr(obj, "summary", "")
        // Here "old" is read as a string, defaulting to "yes" when missing, and passed to
        // ParsingUtil.stringToBoolTrueByDefault, whereas deserialize reads it as a boolean.
        isOld = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(obj, "old",  "yes"))

        // The fields below come from the nested "event" map; when it is absent, the empty default
        // map makes each of them an empty string.
        val innerObj = ParsingUtil.safeGetMap(obj, "event", HashMap<String, Any>())
        name = ParsingUtil.safeGetStr(innerObj, "name", "")
        startdate = ParsingUtil.safeGetStr(innerObj, "startdate", "")
        enddate = ParsingUtil.safeGetStr(innerObj, "enddate", "")
        timezone = ParsingUtil.safeGetStr(innerObj, "timezone", "")
        location = ParsingUtil.safeGetStr(innerObj, "location", "")
    }

    override fun toSearchableString(): String {
        // tags is inserted through the list's toString, so the search text contains brackets and
        // commas, e.g. "Meetup Paris [music, art]".
        return "$name $location $tags"
    }

    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }
}
