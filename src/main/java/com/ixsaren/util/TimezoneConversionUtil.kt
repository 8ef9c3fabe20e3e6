package com.ixsaren.util

import com.ixsaren.event.IxsarenApplication
import java.util.TimeZone
import kotlin.ReplaceWith
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * This util class handles conversion for date objects.
 * There are two approaches to think of timezone conversion:
 *   - LocalDateTime: readable datetime which is timezone-agnostic.
 *   - DateTime: precise datetime in unix timestamp counted in msec. It has timezone info.
 *
 * The methods in this class take epoch (in seconds) as the parameter.
 *   Rule of thumb: getLocalDataTime...FromUnixTs() always returns a LocalDateTime object
 *
 * This class uses EventUtil to decide whether the local timezone or the event timezone is used.
 */
object TimezoneConversionUtil {

    /**
     * @return The timezone ID of the user device, for instance "Asia/Taipei"
     */
    val deviceTimezoneID: String
        get() = TimeZone.getDefault().id

    /**
     * Current epoch from the device clock.
     *
     * WARNING: Please use getCurrentTrustedUnixTs() instead
     *
     * @return The current epoch in seconds
     */
    @Deprecated("Use getCurrentTrustedUnixTs() instead since that is more trustworthy", ReplaceWith("getCurrentTrustedUnixTs()"))
    fun getCurrentUnixTs(): Long {
        return System.currentTimeMillis() / 1000L
    }

    /**
     * Use this method to get a more trustworthy timestamp than getCurrentUnixTs()
     *
     * @return Epoch in seconds from the trusted time client, or from the device clock when
     * the trusted time is unavailable
     */
    fun getCurrentTrustedUnixTs(): Long {
        // Get trusted time client from IxsarenApplication
        val timeClient = IxsarenApplication.getTrustedTimeClient()
        // Falls back to the device clock when no trusted time client is available.
        val epoch = timeClient?.computeCurrentUnixEpochMillis() ?: System.currentTimeMillis()
        return epoch / 1000L
    }

    /**
     * Local datetime with default device timezone. This is just a readable object that
     * has no embedded timezone info
     *
     * @return LocalDateTime of current timestamp and the local timezone.
     */
    val localDateTimeInDeviceTimezone: LocalDateTime
        get() = LocalDateTime()

    fun getCurrentLocalDateTimeInEventTimezone(eventID: String): LocalDateTime {
        // This uses the device clock, not the trusted time source.
        val epoch = getCurrentUnixTs()
        return getLocalDataTimeInEventTimezoneFromUnixTs(epoch, eventID)
    }

    /**
     * Get the local datetime in event timezone from the trusted time source
     *
     * @param eventID
     *
     * @return The current trusted datetime in event timezone
     */
    fun getCurrentTrustedLocalDateTimeInEventTimezone(eventID: String): LocalDateTime {
        val epoch = getCurrentTrustedUnixTs()
        return getLocalDataTimeInEventTimezoneFromUnixTs(epoch, eventID)
    }

    fun getLocalDataTimeInDeviceTimezoneFromUnixTs(unixTs: Long): LocalDateTime {
        // Joda-Time takes milliseconds while this class takes seconds; 1700000000 becomes
        // 1700000000000.
        return LocalDateTime(unixTs * 1000)  //joda time requires ts in ms
    }

    fun getLocalDataTimeInDeviceTimezoneFromUnixTs(unixTsStr: String): LocalDateTime {
        val unixTs: Long = ParsingUtil.stringToLong(unixTsStr)
        return getLocalDataTimeInDeviceTimezoneFromUnixTs(unixTs)
    }

    /**
     * Converts a unix timestamp (in seconds) to a readable datetime without timezone info,
     * as seen in the event timezone.
     */
    fun getLocalDataTimeInEventTimezoneFromUnixTs(unixTs: Long, eventID: String): LocalDateTime {
        val timezoneStr = EventUtil.getTimezone(eventID)
        // The instant is rendered in the event timezone, or in the device timezone when the event
        // timezone ID is not recognized.
        return LocalDateTime(unixTs * 1000, getDateTimeZone(timezoneStr))
    }

    /**
     * Same as above, with the unix timestamp given as a string
     */
    fun getLocalDataTimeInEventTimezoneFromUnixTs(unixTsStr: String, eventID: String): LocalDateTime {
        val unixTs: Long = ParsingUtil.stringToLong(unixTsStr)
        return getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID)
    }

    /**
     * Get the local datetime in device timezone or event timezone, depending on whether
     * EventUtil says the local time should be used for this event.
     */
    fun getLocalDateTimeInUserSelectedTimezoneFromUnixTs(unixTs: Long, eventID: String): LocalDateTime {
        // fall back to local time if user is given the option to use local time
        // and user selects it
        return if (EventUtil.shouldUseLocalTime(eventID)) getLocalDataTimeInDeviceTimezoneFromUnixTs(unixTs) else getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID)
    }

    /**
     * Convert a timezone ID to a DateTimeZone object.
     * If the timezone ID is not recognized, the default time zone of user's phone is returned.
     *
     * @param timezoneIdStr  The timezone ID in a String format, for instance, "Asia/Taipei"
     * @return time zone object
     */
    fun getDateTimeZone(timezoneIdStr: String): DateTimeZone {
        return try {
            DateTimeZone.forID(timezoneIdStr)
        } catch (e: Exception) {
            // fall back to the device timezone
            DateTimeZone.forID(deviceTimezoneID)
        }
    }

    /**
     * Get a human readable time from a unix timestamp in seconds
     * Example: 2:30 PM
     */
    fun getReadableTimestamp(ts: Long, eventID: String): String {
        val tzid = if (EventUtil.shouldUseLocalTime(eventID))
            DateTimeZone.forID(deviceTimezoneID)
        else
            getDateTimeZone(EventUtil.getTimezone(eventID))
        val formatter = DateTimeFormat.forPattern("h:mm a")
        // Seconds are converted to milliseconds; output follows "h:mm a", for example 2:30 PM.
        return DateTime(ts * 1000, tzid).toString(formatter)
    }
}
