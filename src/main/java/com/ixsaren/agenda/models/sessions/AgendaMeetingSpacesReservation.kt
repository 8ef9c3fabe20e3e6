/*
 * Models a meeting space reservation that can be built from a database cursor with columns at
 * fixed positions, from a JSON-style map, or from an API response map plus an explicit event ID.
 * Times are kept twice as strings, as wall-clock text (startTs/endTs) and as epoch seconds
 * (startUnix/endUnix). The printable helpers pick between the device zone and the event zone for
 * each eventID and then format through DateTimeFormatUtil. The two flags cross every boundary as
 * strings converted by ParsingUtil. The map form writes the key eventId but reads either eventId
 * or event_id.
 */
package com.ixsaren.agenda.models.sessions

import android.database.Cursor
import com.ixsaren.util.DateTimeFormatUtil
import com.ixsaren.util.EventDateTime
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import org.joda.time.LocalDateTime

class AgendaMeetingSpacesReservation : JSONSerializable {
    var eventID = ""
    var title = ""
    var sortTs = ""
    var startTs = ""
    var startUnix = ""
    var endTs = ""
    var endUnix = ""
    var tableName = ""
    var featureName = ""
    var resID = ""
    /**
     * Defaults to false; when read from a map, an absent is_pending key is converted from the
     * string "no".
     */
    var isPending = false
    /**
     * Defaults to true; when read from a map, an absent should_open_list_page key is converted
     * from the string "yes".
     */
    var shouldOpenResList = true

    /**
     * Leaves every field at its default so that deserialize or deserializeResponse can fill it
     * afterwards.
     */
    constructor()

    /**
     * This function initializes a AgendaMeetingSpacesReservation object with data from db cursor.
     * @param cursor Database cursor
     */
    constructor(cursor: Cursor) {
        // Columns are read in a fixed order
        var i = 0
        // The cursor must sit on a row whose projection lists these twelve columns in exactly this
        // order, at indices 0 to 11; reordering the query would shift every field.
        eventID = cursor.getString(i++)
        title = cursor.getString(i++)
        sortTs = cursor.getString(i++)
        startTs = cursor.getString(i++)
        startUnix = cursor.getString(i++)
        endTs = cursor.getString(i++)
        endUnix = cursor.getString(i++)
        tableName = cursor.getString(i++)
        featureName = cursor.getString(i++)
        resID = cursor.getString(i++)
        // Columns 10 and 11 hold the flags as text and pass through the same stringToBool used by
        // deserialize.
        isPending = ParsingUtil.stringToBool(cursor.getString(i++))
        shouldOpenResList = ParsingUtil.stringToBool(cursor.getString(i++))
    }

    override fun serialize(): Map<String, Any> {
        val res: MutableMap<String, Any> = LinkedHashMap()
        // This one key is camelCase, unlike the others; deserialize looks for it before the
        // snake_case event_id.
        res["eventId"] = eventID
        res["title"] = title
        res["sort_ts"] = sortTs
        res["start_ts"] = startTs
        res["start_unix"] = startUnix
        res["end_ts"] = endTs
        res["end_unix"] = endUnix
        res["table_name"] = tableName
        res["feature_name"] = featureName
        res["reservation_id"] = resID
        // The flags are written as strings so that deserialize and the cursor constructor can read
        // them back with stringToBool.
        res["is_pending"] = ParsingUtil.boolToString(isPending)
        res["should_open_list_page"] = ParsingUtil.boolToString(shouldOpenResList)
        return res
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return
        // The fallback is evaluated first: event_id, or "" when that is missing too, is used only
        // when eventId is absent.
        eventID = ParsingUtil.safeGetStr(obj, "eventId", ParsingUtil.safeGetStr(obj, "event_id", ""))
        title = ParsingUtil.safeGetStr(obj, "title", "")
        sortTs = ParsingUtil.safeGetStr(obj, "sort_ts", "")
        startTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        startUnix = ParsingUtil.safeGetStr(obj, "start_unix", "")
        endTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        endUnix = ParsingUtil.safeGetStr(obj, "end_unix", "")
        tableName = ParsingUtil.safeGetStr(obj, "table_name", "")
        featureName = ParsingUtil.safeGetStr(obj, "feature_name", "")
        resID = ParsingUtil.safeGetStr(obj, "reservation_id", "")
        isPending = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_pending", "no"))
        shouldOpenResList = ParsingUtil.stringToBool(
                ParsingUtil.safeGetStr(obj, "should_open_list_page", "yes"))
    }

    /**
     * This function deserializes JSON map into a AgendaMeetingSpacesReservation object.
     * @param eventID Event ID
     * @param obj Room reservation in JSON map
     */
    fun deserializeResponse(eventID : String, obj: Map<String, Any>?) {
        // There is no null check here, so a null map leaves the other fields unchanged but eventID
        // is still overwritten by the argument.
        deserialize(obj)
        this.eventID = eventID
    }

    fun getDateUsingEventTimeZone(): String {
        val eventDateTime = EventDateTime(eventID, startTs, "yyyy-MM-dd HH:mm:ss")
        return eventDateTime.format("yyyy-MM-dd")
    }

    fun isOfDay(dateStr: String?): Boolean {
        // A null date returns false without parsing startTs.
        if (dateStr == null) {
            return false
        }
        val eventDateTime = EventDateTime(eventID, startTs, "yyyy-MM-dd HH:mm:ss")
        return eventDateTime.isOfDay(dateStr)
    }

    fun getPrintableDate(): String {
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

    private fun shouldUseLocalTime(): Boolean {
        return EventUtil.shouldUseLocalTime(eventID)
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

    private fun getLocalDateTimeFromUnixTsUsingDeviceTimeZone(
            unixTs: String?): LocalDateTime {
        // Null or empty input yields Joda's LocalDateTime(), the current time in the default zone;
        // otherwise, for example, "1700000000" becomes 1700000000000 ms.
        return if (unixTs == null || unixTs.isEmpty()) {
            LocalDateTime()
        } else {
            LocalDateTime((unixTs.toDouble() * 1000).toLong())
        }
    }

    private fun getLocalDateFromUnixTsUsingEventTimeZone(
            unixTs: String?): LocalDateTime {
        return if (unixTs == null || unixTs.isEmpty()) {
            LocalDateTime()
        } else {
            // The raw string and eventID go straight to TimezoneConversionUtil, which decides the
            // event's zone.
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID)
        }
    }

    fun getIsPending(): Boolean {
        // Returns the same value as the isPending property.
        return this.isPending
    }
}
