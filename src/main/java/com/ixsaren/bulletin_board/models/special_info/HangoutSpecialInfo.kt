/*
 * Parses a meetup's JSON or map into string fields and derives display dates and time-window
 * checks from them. There are two time sources: date, the organizer's text that dateTime parses,
 * and dateTs with duration in unix seconds. Methods prefer dateTs when it is non-empty and fall
 * back to date. Range checks read the current time from TimezoneConversionUtil's trusted clock,
 * but the date-only past check compares against the device's LocalDateTime.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.TimezoneConversionUtil
import org.joda.time.LocalDateTime

/**
 * Special info of a meetup (hangout) message. "date" is the organizer's "MM/dd/yyyy h:mm a" text,
 * "date_ts" its unix time in seconds and "duration" a length in seconds.
 */
class HangoutSpecialInfo {
    enum class Trigger(private val value: String) {
        /**
         * toString returns the wire value; for example, ExhibitorHub gives "exhibitor_hub".
         */
        CommunityBoard("community_board"), ExhibitorHub("exhibitor_hub"), SponsorHub("sponsor_hub");
        override fun toString() = value
    }

    var hangoutType = ""
    var title = ""
    var desc = ""
    var loc = ""
    var date = ""
    var dateTs = ""
    var duration = ""
    var timeZone = ""
    var capacity = ""
    var capacityFlexible = false
    var virtualMeetupUrl = ""
    var virtualMeetupServiceType = ""
    var virtualMeetupAgoraChannelID = ""
    var suggestedTopicID = ""

    constructor()
    constructor(serialized: String?) : this(JSONUtil.mapFromJson(serialized))
    constructor(serialized: Map<String, Any?>?) {
        // A null map leaves every field at its default.
        serialized ?: return
        hangoutType = safeGetStr(serialized, "hangout_type", "")
        title = safeGetStr(serialized, "title", "")
        desc = safeGetStr(serialized, "desc", "")
        loc = safeGetStr(serialized, "loc", "")
        date = safeGetStr(serialized, "date", "")
        dateTs = safeGetStr(serialized, "date_ts", "")
        duration = safeGetStr(serialized, "duration", "")
        timeZone = safeGetStr(serialized, "timezone", "")
        capacity = safeGetStr(serialized, "capacity", "")
        // The flag arrives as a string and is converted, so a missing key is passed in as "".
        capacityFlexible = ParsingUtil.stringToBool(safeGetStr(serialized, "capacity_flexible", ""))
        virtualMeetupUrl = safeGetStr(serialized, "url", "")
        virtualMeetupServiceType = safeGetStr(serialized, "service", "")
        virtualMeetupAgoraChannelID = safeGetStr(serialized, "meeting_id", "")
        suggestedTopicID = safeGetStr(serialized, "suggested_topic_id", "")
    }

    /** The organizer's local date and time, null without a date. */
    val dateTime: LocalDateTime?
        get() = if (date.isEmpty()) null
                else LocalDateTimeUtil.parse(date, "MM/dd/yyyy h:mm a") ?: LocalDateTimeUtil.parse(date, "MM/dd/yyyy")

    /**
     * The time counts as missing when date has fewer than two space-separated parts: "03/05/2024
     * 6:30 PM" has three, while "03/05/2024" and an empty date have one.
     */
    fun isMissingTime(): Boolean = date.trim().split(" ").size < 2

    val printableTime: String
        get() = if (isMissingTime()) "" else ParsingUtil.safeGet(LocalDateTimeUtil.format(dateTime, "h:mm a"), "")

    private fun startTs(): Long = ParsingUtil.stringToLong(dateTs)
    /**
     * The end is the start plus the duration in seconds; for example, dateTs 1000 with duration
     * 3600 ends at 4600.
     */
    private fun endTs(): Long = startTs() + ParsingUtil.stringToLong(duration)

    /** Time in the meetup's own timezone, from date_ts when known. */
    private fun dateTimeInMeetupTimezone(): LocalDateTime? {
        // The conversion needs both dateTs and timeZone; without either, it falls back to the
        // parsed organizer text.
        if (dateTs.isEmpty() || timeZone.isEmpty()) return dateTime
        // Seconds are multiplied by 1000 for Joda's millisecond constructor, and the result is
        // rendered in the named zone.
        return LocalDateTime(startTs() * 1000L, TimezoneConversionUtil.getDateTimeZone(timeZone))
    }

    fun getDateFieldValue(isVirtualMeetup: Boolean): String {
        // Only virtual meetups use the meetup-timezone conversion; the others show the organizer's
        // text date, and an unparseable date gives "".
        val dt = (if (isVirtualMeetup) dateTimeInMeetupTimezone() else dateTime) ?: return ""
        return ParsingUtil.safeGet(LocalDateTimeUtil.format(dt, "MMM. d, yyyy"), "")
    }

    fun getPrintableTimeInMeetUpTimezone(): String {
        if (isMissingTime()) return ""
        return ParsingUtil.safeGet(LocalDateTimeUtil.format(dateTimeInMeetupTimezone(), "h:mm a"), "")
    }

    /** Date and time for display; with a timestamp it is shown in the event's display timezone. */
    fun getPrintableDateTime(eventID: String?): String {
        // The timestamp path needs an event ID; the event's setting chooses between the device
        // timezone and the event timezone.
        if (dateTs.isNotEmpty() && eventID != null) {
            val dt = if (EventUtil.shouldUseLocalTime(eventID))
                TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(startTs())
            else TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(startTs(), eventID)
            // When the time is missing, the clock part is dropped even though the timestamp
            // carries one.
            return dt.toString(if (isMissingTime()) "EEE, MMM d" else "EEE, MMM d, h:mm a")
        }
        // If the date text does not parse, it is returned as is.
        val dt = dateTime ?: return date
        return dt.toString(if (isMissingTime()) "EEE, MMM d" else "EEE, MMM d, h:mm a")
    }

    /**
     * Counts a meetup that has not started yet as well as one in progress, since it only checks
     * that now is before the end; requires type "virtual" and a timestamp.
     */
    fun isUpcomingOngoingVirtualMeetup(): Boolean =
        hangoutType == "virtual" && dateTs.isNotEmpty() && TimezoneConversionUtil.getCurrentTrustedUnixTs() < endTs()

    /** True from [minutesBefore] before the start until [minutesAfter] after it. */
    fun isWithinStartingRange(eventID: String?, minutesBefore: Int, minutesAfter: Int): Boolean {
        // The start comes from dateTs, or otherwise from the date converted in the event's
        // timezone; without a parseable date or an event ID, the meetup is never in range.
        val start = if (dateTs.isNotEmpty()) startTs() else {
            val dt = dateTime ?: return false
            if (eventID == null) return false
            ParsingUtil.stringToLong(LocalDateTimeUtil.localDateTimeToUnixTimestampString(dt, EventUtil.getTimezone(eventID)))
        }
        val now = TimezoneConversionUtil.getCurrentTrustedUnixTs()
        // Both ends are inclusive; for example, start 10000 with minutesBefore 5 and minutesAfter
        // 10 gives the window 9700 to 10600.
        return now >= start - minutesBefore * 60L && now <= start + minutesAfter * 60L
    }

    /** Past once it has ended (timestamp known) or its day is before today. */
    fun shouldShowInPastSectionOfList(): Boolean {
        // Strictly after the end, so a meetup exactly at its end is not yet past.
        if (dateTs.isNotEmpty()) return TimezoneConversionUtil.getCurrentTrustedUnixTs() > endTs()
        val dt = dateTime ?: return false
        // Compares calendar days only, so a meetup earlier today is not past.
        return dt.toLocalDate().isBefore(LocalDateTime().toLocalDate())
    }
}
