/*
 * Holds one one-to-one meeting slot as plain text fields, filled either from a database cursor by
 * column position or from a key-value map, and turned back into such a map by serialize. The
 * nested block map supplies the block's name, id and whether it is virtual. The day checks parse
 * startTs as text with its event id. The printable date and times come from the unix-second fields
 * instead, shown in device time or in event time depending on EventUtil's setting for eventID.
 */
package com.ixsaren.agenda.models.sessions

import android.database.Cursor
import com.ixsaren.util.DateTimeFormatUtil
import com.ixsaren.util.EventDateTime
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import org.joda.time.LocalDateTime

class OneToOneMeeting(): JSONSerializable {
    var slotID : String = ""
    var eventID : String = ""
    var title : String = ""
    var sortTs : String = ""
    var startTs : String = ""
    var startUnix : String = ""
    var endTs : String = ""
    var endUnix : String = ""
    var location : String = ""
    /**
     * Nested map that only the block getters read, through its title, id and type keys.
     */
    var block : Map<String, Any> = mapOf()
    var isHost : Boolean = false

    /**
     * Reads columns 0 to 10 by index in field order, so the query must select them in exactly this
     * order. Column 9 holds the block as JSON text and column 10 holds the host flag as text.
     */
    constructor(cursor: Cursor): this() {
        slotID = cursor.getString(0)
        eventID = cursor.getString(1)
        title = cursor.getString(2)
        sortTs = cursor.getString(3)
        startTs = cursor.getString(4)
        startUnix = cursor.getString(5)
        endTs = cursor.getString(6)
        endUnix = cursor.getString(7)
        location = cursor.getString(8)
        block = JSONUtil.mapFromJson(cursor.getString(9))
        isHost = ParsingUtil.stringToBool(cursor.getString(10))
    }

    override fun serialize(): Map<String, Any> {
        // Typed with nullable values so that any null entry is skipped by the loop below rather
        // than stored in the non-null result.
        val temp : Map<String, Any?> = mapOf(
            "slot_id" to slotID,
            "event_id" to eventID,
            "title" to title,
            "sort_ts" to sortTs,
            "start_ts" to startTs,
            "start_unix" to startUnix,
            "end_ts" to endTs,
            "end_unix" to endUnix,
            "location" to location,
            "block" to block,
            "is_host" to ParsingUtil.boolToString(isHost)
        )

        val result : MutableMap<String, Any> = mutableMapOf()
        for (key in temp.keys) {
            temp[key]?.let { result[key] = it }
        }

        return result
    }

    /**
     * A null map leaves every field unchanged. Each missing key resets its field to an empty
     * string or an empty block, and is_host falls back to the text "no" before it goes to
     * stringToBool.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        obj ?: return
        slotID = ParsingUtil.safeGetStr(obj, "slot_id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        sortTs = ParsingUtil.safeGetStr(obj, "sort_ts", "")
        startTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        startUnix = ParsingUtil.safeGetStr(obj, "start_unix", "")
        endTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        endUnix = ParsingUtil.safeGetStr(obj, "end_unix", "")
        location = ParsingUtil.safeGetStr(obj, "location", "")
        block = ParsingUtil.safeGetMap(obj, "block", mapOf())
        isHost = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_host", "no"))
    }

    /**
     * The id is assigned after deserialize, so it replaces any event_id read from the map.
     */
    fun deserializeResponse(eventID: String, obj: Map<String, Any>?) {
        deserialize(obj)
        this.eventID = eventID
    }

    fun getBlockName(): String {
        return ParsingUtil.safeGetStr(block, "title", "")
    }

    fun getBlockID(): String {
        return ParsingUtil.safeGetStr(block, "id", "")
    }

    fun getIsVirtual(): Boolean {
        // Only the exact, case-sensitive text "virtual" counts as virtual.
        return ParsingUtil.safeGetStr(block, "type", "") == "virtual"
    }

    /**
     * Null gives false without building an EventDateTime. startTs must match the pattern
     * "yyyy-MM-dd HH:mm:ss".
     */
    fun isOfDay(dateStr: String?): Boolean {
        dateStr ?: return false
        return EventDateTime(eventID, startTs, "yyyy-MM-dd HH:mm:ss").isOfDay(dateStr)
    }

    fun getDateUsingEventTimeZone(): String {
        return EventDateTime(eventID, startTs, "yyyy-MM-dd HH:mm:ss").format("yyyy-MM-dd")
    }

    private fun shouldUseLocalTime(): Boolean {return EventUtil.shouldUseLocalTime(eventID)}

    /**
     * Joda's LocalDateTime(long) reads the instant in the device's default zone. For example,
     * "1700000000.5" becomes 1700000000500 milliseconds.
     */
    private fun getLocalDateTimeFromUnixTsUsingDeviceTimeZone(unixTs: String?): LocalDateTime
    {
        return if (unixTs == null || unixTs.isEmpty()) {
            LocalDateTime()
        } else {
            // unix timestamp is in seconds, LocalDateTime expects milliseconds
            LocalDateTime((unixTs.toDouble() * 1000.0).toLong())
        }
    }

    /**
     * Like the device-zone helper, null or empty input yields the current device time rather than
     * a converted one.
     */
    private fun getLocalDateFromUnixTsUsingEventTimeZone(unixTs: String?): LocalDateTime
    {
        return if (unixTs == null || unixTs.isEmpty()) {
            LocalDateTime()
        } else {
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID)
        }
    }

    fun getPrintableDate(): String
    {
        val date =
            if(shouldUseLocalTime())
                getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix)
            else
                getLocalDateFromUnixTsUsingEventTimeZone(startUnix)
        // Formats the date together with its weekday, and no time.
        return DateTimeFormatUtil().withDate(date).withWeekDays().build()
    }

    fun getPrintableStartTime(): String
    {
        val date =
            if(shouldUseLocalTime())
                getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix)
            else
                getLocalDateFromUnixTsUsingEventTimeZone(startUnix)
        return DateTimeFormatUtil().withTime(date).build()
    }

    /**
     * Same zone choice as the start time, but it reads endUnix.
     */
    fun getPrintableEndTime(): String
    {
        val date =
            if(shouldUseLocalTime())
                getLocalDateTimeFromUnixTsUsingDeviceTimeZone(endUnix)
            else
                getLocalDateFromUnixTsUsingEventTimeZone(endUnix)
        return DateTimeFormatUtil().withTime(date).build()
    }
}
