/*
 * Holds an exhibitor's showcase entry, including its kind, title, timing fields and a nested video
 * map, and converts it to and from a string-keyed map. The URL getters read entries from the
 * nested video map. getDisplayDate chooses how to render the time from the showcase kind and from
 * whether the event uses local time.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil.mapFromJson
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.TimezoneConversionUtil
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class ShowcaseSpecialInfo {
    enum class Type(val value: String) {
        PhysicalShowcase("showcase"),
        VirtualShowcase("virtual_showcase"),
        VideoShowcase("video_showcase");

        companion object {
            /**
             * Any unrecognized value, including an empty one, falls back to PhysicalShowcase, so
             * "webinar" would deserialize as a physical showcase.
             */
            fun fromValue(value: String): Type {
                return when (value) {
                    "showcase" -> PhysicalShowcase
                    "virtual_showcase" -> VirtualShowcase
                    "video_showcase" -> VideoShowcase
                    else -> PhysicalShowcase
                }
            }
        }
    }

    var type: Type = Type.PhysicalShowcase
    var exhibitorID: String = ""
    var exhibitorName: String = ""
    var exhibitorLogo: String = ""
    var title: String = ""
    var date: String = ""
    var showcaseVideoMap: Map<String, Any?> = HashMap<String, Any?>()
    var loc: String = ""
    /**
     * A Unix timestamp kept as text; getDisplayDate calls toLong on it, which throws
     * NumberFormatException if the text is empty or not numeric.
     */
    var dateTs: String = ""
    var duration: String = ""
    var timezone: String = ""
    var uploadTs: String = ""

    constructor() {

    }

    constructor(serializedJson: String?) {
        deserialize(mapFromJson(serializedJson))
    }

    constructor(serialized: Map<String, Any?>?) {
        deserialize(serialized)
    }

    fun deserialize(serialized: Map<String, Any?>?) {
        if (serialized == null) {
            return
        }
        type = Type.fromValue(safeGetStr(serialized, "type", "showcase"))
        exhibitorID = safeGetStr(serialized, "exhibitor_id", "")
        exhibitorName = safeGetStr(serialized, "exhibitor_name", "")
        exhibitorLogo = safeGetStr(serialized, "exhibitor_logo", "")
        title = safeGetStr(serialized, "title", "")
        date = safeGetStr(serialized, "date", "")
        showcaseVideoMap = safeGetMap(serialized, "showcase_video", HashMap<String, Any?>())
        loc = safeGetStr(serialized, "loc", "")
        dateTs = safeGetStr(serialized, "date_ts", "")
        duration = safeGetStr(serialized, "duration", "")
        timezone = safeGetStr(serialized, "timezone", "")
        uploadTs = safeGetStr(serialized, "upload_ts", "")
    }

    fun serialize(): Map<String, Any?> {
        val ret: MutableMap<String, Any?> = HashMap<String, Any?>()
        ret["type"] = type.value
        ret["exhibitor_id"] = exhibitorID
        ret["exhibitor_name"] = exhibitorName
        ret["exhibitor_logo"] = exhibitorLogo
        ret["title"] = title
        ret["date"] = date
        ret["showcase_video"] = showcaseVideoMap
        ret["loc"] = loc
        ret["date_ts"] = dateTs
        ret["duration"] = duration
        ret["timezone"] = timezone
        ret["upload_ts"] = uploadTs
        return ret
    }

    fun getThumbnailUrl(): String {
        return safeGetStr(showcaseVideoMap, "thumb_url", "")
    }
    fun getVideoUrl(): String {
        return safeGetStr(showcaseVideoMap, "url", "")
    }

    fun getVideoEmbeddedUrl(): String {
        return safeGetStr(showcaseVideoMap, "embed_url", "")
    }

    /**
     * A null event id returns the stored date as it is. With local time on, virtual showcases
     * render dateTs in the device timezone, physical showcases shift date from the event's
     * timezone to the device's, and video showcases get an empty string.
     */
    fun getDisplayDate(eventID: String?): String {
        if (eventID == null) {
            return date
        }
        // Show the date in the device timezone when the event uses local time
        if (EventUtil.shouldUseLocalTime(eventID)) {
            if (type == Type.VirtualShowcase) {
                return TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(dateTs.toLong()).toString("yyyy-MM-dd hh:mm a")
            } else if (type == Type.PhysicalShowcase) {
                // Reads date as wall-clock time in the event's timezone, using the same pattern it
                // prints with, with Locale.US so AM/PM parsing does not depend on device language.
                // For example, 09:00 AM at an event four hours behind UTC prints as 01:00 PM on a
                // UTC device.
                val dateTime = DateTime.parse(
                        date, DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a").withZone(TimezoneConversionUtil.getDateTimeZone(EventUtil.getTimezone(eventID))).withLocale(Locale.US))
                     .withZone(DateTimeZone.getDefault())
                return dateTime.toString("yyyy-MM-dd hh:mm a")
            }
            // Reached only by video showcases.
            return ""
        }

        if (type == Type.PhysicalShowcase) {
            return date
        }
        // Virtual and video showcases: dateTs is formatted in the event's own timezone, using a
        // 12-hour clock.
        return TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(dateTs.toLong(), eventID).toString("yyyy-MM-dd hh:mm a")
    }
}
