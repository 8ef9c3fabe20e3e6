/*
 * Holds one suggested meetup attached to a bulletin-board topic as plain strings, with every field
 * starting empty. Data comes in through the map or JSON constructors via deserialize, or through
 * updateFromTopicExtra, and goes out through serialize using the same snake_case keys.
 * getFormattedTime turns the start timestamp and optional duration into a display range, in the
 * device or event timezone depending on the event.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.ParsingUtil.stringToLong
import com.ixsaren.util.TimezoneConversionUtil

class TopicSuggestedMeetupSpecialInfo {

    var threadID    = ""
    var message     = ""
    var title       = ""
    var desc        = ""
    var loc         = ""
    var dateTs      = ""
    var duration    = ""
    var hangoutType     = ""
    var fromPic     = ""

    constructor() {}

    /**
     * A null map leaves every field empty, because deserialize returns early.
     */
    constructor(serialized: Map<String, Any>?) {
        deserialize(serialized)
    }

    /**
     * The JSON text is parsed into a map first, and the result passes through the same null check
     * in deserialize.
     */
    constructor(serialized: String?) {
        deserialize(JSONUtil.mapFromJson(serialized))
    }

    /**
     * Overwrites all nine fields, so a key missing from the map resets its field to an empty
     * string instead of keeping the old value.
     */
    fun deserialize(serialized: Map<String, Any>?) {
        serialized ?: return
        threadID            = safeGetStr(serialized, "thread_id", "")
        message             = safeGetStr(serialized, "message", "")
        title               = safeGetStr(serialized, "title", "")
        desc                = safeGetStr(serialized, "desc", "")
        loc                 = safeGetStr(serialized, "loc", "")
        dateTs              = safeGetStr(serialized, "date_ts", "")
        duration            = safeGetStr(serialized, "duration", "")
        hangoutType         = safeGetStr(serialized, "hangout_type", "")
        fromPic             = safeGetStr(serialized, "from_pic", "")
    }

    fun serialize(): Map<String, Any> {
        // LinkedHashMap keeps insertion order, so the output lists the keys in the order they are
        // written below.
        val out = LinkedHashMap<String, Any>()
        out["thread_id"]        = threadID
        out["message"]          = message
        out["title"]            = title
        out["desc"]             = desc
        out["loc"]              = loc
        out["date_ts"]          = dateTs
        out["duration"]         = duration
        out["hangout_type"]     = hangoutType
        out["from_pic"]         = fromPic
        return out
    }

    /**
     * Refreshes six fields from the nested suggested_meetup map and leaves threadID, message and
     * fromPic unchanged. If the nested map is missing, an empty map is used, which blanks those
     * six fields.
     */
    fun updateFromTopicExtra(topicExtra: Map<String, Any>) {
        val suggestedData: Map<String, Any> =
            safeGetMap(topicExtra, "suggested_meetup", mapOf())
        title           = safeGetStr(suggestedData, "title", "")
        loc             = safeGetStr(suggestedData, "loc", "")
        dateTs          = safeGetStr(suggestedData, "date_ts", "")
        duration        = safeGetStr(suggestedData, "duration", "")
        hangoutType     = safeGetStr(suggestedData, "hangout_type", "")
        desc            = safeGetStr(suggestedData, "desc", "")
    }

    /**
     * Adds duration to dateTs as numbers; for example, dateTs "1000" and duration "3600" give
     * "4600". If either is empty, the result is an empty string.
     */
    private fun getEndDateTimeTs(): String {
        if(duration.isEmpty() || dateTs.isEmpty()) {
            return ""
        }
        val durationLong = stringToLong(duration)
        val dateTsLong = stringToLong(dateTs)
        return (dateTsLong + durationLong).toString()
    }

    fun getFormattedTime(eventID: String?): String {
        if(dateTs.isEmpty() || eventID == null) {
            return ""
        }
        // Decides per event whether both ends of the range use the device timezone or the event's
        // timezone.
        val useLocalTime = EventUtil.shouldUseLocalTime(eventID)
        val startDt =
            if (useLocalTime) TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(dateTs)
            else TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(dateTs, eventID)
        // With no duration there is no end time, so only the start string is returned.
        var endDt =
            if(duration.isEmpty()) null
            else if (useLocalTime) TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(getEndDateTimeTs())
            else TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(getEndDateTimeTs(), eventID)

        val startDateStr = startDt.toString("MMM. d, h:mm a")
        if(endDt == null) {
            return startDateStr
        } else if(startDt.dayOfYear == endDt.dayOfYear) {
            return "$startDateStr - ${endDt.toString("h:mm a")}"
        }
        return "$startDateStr - ${endDt.toString("MMM. d, h:mm a")}"
    }


}
