/*
 * Models a meeting scheduler block as a flat set of string fields, read from and written to a
 * JSON-style map under snake_case keys. The display helpers ask EventUtil.shouldUseLocalTime, for
 * this block's eventID, whether to show times in the device's default zone or in the event's zone
 * through TimezoneConversionUtil. They then pass the resulting LocalDateTime to a
 * DateTimeFormatUtil builder. Day checks and the event-zone date string instead parse startTs as
 * text with the pattern yyyy-MM-dd HH:mm:ss. eventID should be set before any helper runs, because
 * both the zone choice and the conversions are keyed by it.
 */
package com.ixsaren.agenda.models.sessions

import com.ixsaren.util.DateTimeFormatUtil
import com.ixsaren.util.EventDateTime
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import org.joda.time.LocalDateTime

/**
 * Class model of an Agenda Meeting Scheduler block.
 */
class AgendaMeetingSchedulerBlock : JSONSerializable {
    /**
     * Besides being serialized, this ID selects the time-zone rules used by every display helper;
     * deserializeResponse overwrites whatever the map held.
     */
    var eventID = ""
    var title = ""
    var sortTs = ""
    /**
     * Epoch seconds kept as text and possibly fractional; the helpers multiply it by 1000 to get
     * milliseconds.
     */
    var startUnix = ""
    /**
     * Wall-clock text that isOfDay and getDateUsingEventTimeZone parse with the pattern yyyy-MM-dd
     * HH:mm:ss, separate from startUnix.
     */
    var startTs = ""
    var endUnix = ""
    var endTs = ""
    var blockID = ""
    var type = ""
    var hosts = ""
    /**
     * Writes the same ten keys that deserialize reads, so a round trip keeps every field;
     * LinkedHashMap keeps the keys in insertion order.
     */
    override fun serialize(): Map<String, Any> {
        val res: MutableMap<String, Any> = LinkedHashMap()
        res["event_id"] = eventID
        res["title"] = title
        res["sort_ts"] = sortTs
        res["start_unix"] = startUnix
        res["start_ts"] = startTs
        res["end_unix"] = endUnix
        res["end_ts"] = endTs
        res["block_id"] = blockID
        res["type"] = type
        res["hosts"] = hosts
        return res
    }

    /**
     * This function deserializes JSON map into members.
     * @param obj JSON map
     */
    override fun deserialize(obj: Map<String, Any>?) {
        // A null map returns early and leaves the current field values unchanged instead of
        // resetting them.
        if (obj == null) return
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        sortTs = ParsingUtil.safeGetStr(obj, "sort_ts", "")
        startUnix = ParsingUtil.safeGetStr(obj, "start_unix", "")
        startTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        endUnix = ParsingUtil.safeGetStr(obj, "end_unix", "")
        endTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        blockID = ParsingUtil.safeGetStr(obj, "block_id", "")
        type = ParsingUtil.safeGetStr(obj, "type", "")
        hosts = ParsingUtil.safeGetStr(obj, "hosts", "")
    }

    /**
     * This function deserializes JSON map into members.
     * @param eventID Event ID
     * @param response API response
     */
    fun deserializeResponse(eventID: String, response: Map<String, Any>?) {
        if (response == null) return
        // deserialize runs first so the eventID argument on the next line overrides any event_id
        // found in the response.
        deserialize(response)
        this.eventID = eventID
    }

    fun isOfDay(dateStr: String?): Boolean {
        // A null date returns false before startTs is parsed at all.
        if (dateStr == null) {
            return false
        }
        val eventDateTime = EventDateTime(eventID, startTs, "yyyy-MM-dd HH:mm:ss")
        return eventDateTime.isOfDay(dateStr)
    }

    fun getDateUsingEventTimeZone(): String {
        val eventDateTime = EventDateTime(eventID, startTs, "yyyy-MM-dd HH:mm:ss")
        return eventDateTime.format("yyyy-MM-dd")
    }

    private fun shouldUseLocalTime(): Boolean {
        return EventUtil.shouldUseLocalTime(eventID)
    }

    fun getPrintableDate(): String {
        // The zone is chosen for each call, so a change to the event's setting shows up the next
        // time this runs.
        val startLocalDate = if (shouldUseLocalTime()) {
            getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix)
        } else {
            getLocalDateFromUnixTsUsingEventTimeZone(startUnix)
        }

        return DateTimeFormatUtil()
            .withDate(startLocalDate)
            .withWeekDays()
            .build()
    }

    fun getPrintableStartTime(): String {
        val startLocalDate = if (shouldUseLocalTime()) {
            getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix)
        } else {
            getLocalDateFromUnixTsUsingEventTimeZone(startUnix)
        }
        return DateTimeFormatUtil()
            .withTime(startLocalDate)
            .build()
    }

    fun getPrintableEndTime(): String {
        val startLocalDate = if (shouldUseLocalTime()) {
            getLocalDateTimeFromUnixTsUsingDeviceTimeZone(endUnix)
        } else {
            getLocalDateFromUnixTsUsingEventTimeZone(endUnix)
        }
        return DateTimeFormatUtil()
            .withTime(startLocalDate)
            .build()
    }

    private fun getLocalDateTimeFromUnixTsUsingDeviceTimeZone(unixTs: String?): LocalDateTime {
        // Null or empty input gives Joda's LocalDateTime(), which is the current time in the
        // default zone, so a missing timestamp displays as now instead of failing.
        return if (unixTs == null || unixTs.isEmpty()) {
            LocalDateTime()
        } else {
            LocalDateTime((unixTs.toDouble() * 1000).toLong())
        }
    }

    private fun getLocalDateFromUnixTsUsingEventTimeZone(unixTs: String?): LocalDateTime {
        return if (unixTs == null || unixTs.isEmpty()) {
            LocalDateTime()
        } else {
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID)
        }
    }

    fun isVirtual(): Boolean {
        // This is an exact, case-sensitive match, so "Virtual" returns false.
        return type == "virtual"
    }

    fun getPrintableDateTime(): String {
        val startLocalDate = if (shouldUseLocalTime()) {
            getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix)
        } else {
            getLocalDateFromUnixTsUsingEventTimeZone(startUnix)
        }
        return DateTimeFormatUtil()
                .withDate(startLocalDate)
                .withWeekDays()
                .withTime()
                .build()
    }

    fun isInPast(): Boolean {
        // The end is compared in epoch milliseconds; because the test is strictly greater, a block
        // ending exactly now is not yet in the past.
        val endInMilliSec = ParsingUtil.stringToLong(endUnix) * 1000
        return System.currentTimeMillis() > endInMilliSec
    }

    fun getStartLocalDateTimeEventTimeZone(): LocalDateTime {
        // Always uses the event's zone and ignores shouldUseLocalTime, unlike the printable
        // helpers.
        return getLocalDateFromUnixTsUsingEventTimeZone(startUnix)
    }
}
