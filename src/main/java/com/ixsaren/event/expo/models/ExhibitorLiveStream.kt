/*
 * Holds one exhibitor live stream and converts it to and from a map of string values with
 * snake_case keys. serialize and deserialize use the same keys, so a round trip restores every
 * field. The playback helpers choose a link from these fields: getLiveStreamUrl and
 * getVideoUrlOrID both prefer the embedded URL over the plain URL, and getVideoUrlOrID returns the
 * video ID instead when the service is youtube. isInPast works out when the stream ends from the
 * start timestamp plus the duration and compares that with the system clock.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

// A live stream of an exhibitor
class ExhibitorLiveStream : JSONSerializable {
    var ebbMsgId = ""
    var title = ""
    var date = ""
    var loc = ""
    var url = ""
    /**
     * Start time in Unix seconds, kept as a string; isInPast multiplies its parsed value by 1000.
     */
    var unixStartTs = ""
    var duration = -1                       // in seconds, -1 is uninitialized
    var timezone = ""
    var service = ""
    var embeddedURL = ""
    var meetingNumber = ""
    var password = ""
    var type = ""
    var videoID = ""
    override fun serialize(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["ebb_msg_id"] = ebbMsgId
        result["title"] = title
        result["date"] = date
        result["loc"] = loc
        result["url"] = url
        result["date_ts"] = unixStartTs
        // Duration is written as a decimal string, so an uninitialized -1 is written as "-1" and
        // deserialize turns it back into -1.
        result["duration"] = duration.toString()
        result["timezone"] = timezone
        result["service"] = service
        result["embed_url"] = embeddedURL
        result["meeting_number"] = meetingNumber
        result["password"] = password
        result["type"] = type
        result["id"] = videoID
        return result
    }

    /**
     * A null map returns early and leaves every field at its current value.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {
            return
        }
        ebbMsgId = ParsingUtil.safeGetStr(obj, "ebb_msg_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        date = ParsingUtil.safeGetStr(obj, "date", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        url = ParsingUtil.safeGetStr(obj, "url", "")
        unixStartTs = ParsingUtil.safeGetStr(obj, "date_ts", "")
        val durationStr = ParsingUtil.safeGetStr(obj, "duration", "0")
        // A missing key gives the default "0", and an empty string value is also mapped to 0.
        duration = if (durationStr.isEmpty()) {
            0
        } else {
            durationStr.toInt()
        }
        timezone = ParsingUtil.safeGetStr(obj, "timezone", "")
        service = ParsingUtil.safeGetStr(obj, "service", "")
        embeddedURL = ParsingUtil.safeGetStr(obj, "embed_url", "")
        meetingNumber = ParsingUtil.safeGetStr(obj, "meeting_number", "")
        password = ParsingUtil.safeGetStr(obj, "password", "")
        type = ParsingUtil.safeGetStr(obj, "type", "")
        videoID = ParsingUtil.safeGetStr(obj, "id", "")
    }

    fun getLiveStreamUrl() : String {
        return if (embeddedURL.isNotEmpty()) {
            embeddedURL
        } else {
            url
        }
    }

    fun isInPast() : Boolean {
        // End of event time stamp
        val endOfEventTs =
            ParsingUtil.stringToLong(unixStartTs) * 1000 +
                    (duration * 1000).toLong()
        // For example, date_ts "1000" with duration 60 gives 1,000,000 + 60,000 = 1,060,000 ms;
        // with duration -1 the end falls one second before the start.
        return System.currentTimeMillis() > endOfEventTs
    }

    // This becomes the video ID for youtube and for the rest, it's url
    fun getVideoUrlOrID(): String {
        // Only the exact lowercase "youtube" matches; any other service gets the same
        // embedded-or-plain choice as getLiveStreamUrl.
        if (service == "youtube") {
            return videoID
        }
        return if (embeddedURL.isNotEmpty()) {
            embeddedURL
        } else {
            url
        }
    }
}
