/*
 * Holds one sponsor live stream's fields as strings, plus an integer duration, and converts them
 * to and from a map keyed by the external field names through serialize and deserialize, which use
 * the same keys so a round trip restores every field. The time stamps are Unix seconds. isInPast
 * compares the end stamp with the current clock, and getStartTimeText calls it first, so a stream
 * that has ended yields empty text before any countdown is worked out. getVideoUrlOrID uses
 * service and embeddedURL to choose which of the three link fields to return.
 */
package com.ixsaren.event.sponsor.models

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone

class SponsorLiveStream: JSONSerializable {
    var ebbMsgId = ""
    var title = ""
    var startDate = ""
    var endDate = ""
    var loc = ""
    var url = ""
    var unixStartTs = ""
    var unixEndTs = ""
    /**
     * Starts at -1, which serialize writes as "-1"; deserialize instead falls back to 0 when the
     * key is missing or not an integer.
     */
    var duration = -1
    var timezone = ""
    var service = ""
    var embeddedURL = ""
    var meetingNumber = ""
    var password = ""
    var type = ""
    var videoID = ""   // livestream / video ID

    override fun serialize(): Map<String, Any?> {
        // A LinkedHashMap keeps the keys in the order they are put below.
        val data: MutableMap<String, Any?> = LinkedHashMap()

        data["ebb_msg_id"] = ebbMsgId
        data["title"] = title
        data["start_date"] = startDate
        data["end_date"] = endDate
        data["loc"] = loc
        data["url"] = url
        data["start_ts"] = unixStartTs
        data["end_ts"] = unixEndTs
        // Written as a string, matching deserialize, which reads it back as a string and parses
        // it.
        data["duration"] = duration.toString()
        data["timezone"] = timezone
        data["service"] = service
        data["embed_url"] = embeddedURL
        data["meeting_number"] = meetingNumber
        data["password"] = password
        data["type"] = type
        // videoID goes under "id", the same key deserialize reads it from.
        data["id"] = videoID

        return data
    }

    override fun deserialize(obj: Map<String, Any?>?) {
        // With a null map every field keeps its current value.
        if (obj == null) return

        ebbMsgId = ParsingUtil.safeGetStr(obj, "ebb_msg_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        startDate = ParsingUtil.safeGetStr(obj, "start_date", "")
        endDate = ParsingUtil.safeGetStr(obj, "end_date", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        url = ParsingUtil.safeGetStr(obj, "url", "")
        unixStartTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        unixEndTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        // A "duration" value that is not an integer string falls back to 0, the same as an
        // absent one.
        duration = ParsingUtil.safeGetStr(obj, "duration", "0").toIntOrNull() ?: 0
        timezone = ParsingUtil.safeGetStr(obj, "timezone", "")
        service = ParsingUtil.safeGetStr(obj, "service", "")
        embeddedURL = ParsingUtil.safeGetStr(obj, "embed_url", "")
        meetingNumber = ParsingUtil.safeGetStr(obj, "meeting_number", "")
        password = ParsingUtil.safeGetStr(obj, "password", "")
        type = ParsingUtil.safeGetStr(obj, "type", "")
        videoID = ParsingUtil.safeGetStr(obj, "id", "")
    }

    fun isInPast(): Boolean {
        // The clock's milliseconds are divided by 1000 so that seconds are compared with seconds,
        // since unixEndTs holds Unix seconds.
        return System.currentTimeMillis() / 1000 > ParsingUtil.stringToLong(unixEndTs)
    }

    fun getStartTimeText(context: Context?, eventID: String): SpannableString {
        if (context == null)
            return SpannableString("")

        // Scaled to milliseconds so it can be subtracted from currentTimeMillis.
        val unixStartTime = ParsingUtil.stringToLong(unixStartTs) * 1000
        val nowTime = System.currentTimeMillis()

        // Checked before any countdown, so a stream whose end has passed gives empty text even
        // though it has started.
        if (isInPast()) {
            return SpannableString("")
        }
        else {
            // Each step is integer division truncating toward zero. For a start 90 minutes away:
            // 5400 s, 90 min, 1 h, 0 days, so case 2 shows one hour. For a start 30 s ago: -30 s
            // gives 0 minutes, so case 3 still shows 0 minutes; case 4 is reached only once the
            // start is at least 60 s past.
            val timeDiffInSeconds = (unixStartTime - nowTime) / 1000
            val timeDiffInMinutes = timeDiffInSeconds / 60
            val timeDiffInHours = timeDiffInMinutes / 60
            val timeDiffInDays = timeDiffInHours / 24

            if (timeDiffInDays > 0) {
                // Case 1: Starting in at least 1 day...
                var timeStr: String
                // The date is formatted in the device's time zone or in the event's own zone,
                // depending on the event ID.
                if (EventUtil.shouldUseLocalTime(eventID)) {
                    val convertedDate = ParsingUtil.getDateTimeStringWithTimezone(unixStartTs,
                            "MMM dd, yyyy",
                            TimeZone.getDefault().id)
                    timeStr = context.getString(R.string.generic_startsOn) + " " + convertedDate!!
                }
                else {
                    val convertedDate = ParsingUtil.getDateTimeStringWithTimezone(unixStartTs,
                        "MMM dd, yyyy",
                        EventUtil.getTimezone(eventID))
                    timeStr = context.getString(R.string.generic_startsOn) + " " + convertedDate!!
                }
                val colorSpannable = SpannableString(timeStr)
                val green: Int = context.getColor(R.color.ixsaren_button_green)
                // The span starts at the prefix length, so only the space and the date after the
                // startsOn text are coloured green.
                colorSpannable.setSpan(ForegroundColorSpan(green),
                    context.getString(R.string.generic_startsOn).length, colorSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return colorSpannable
            }
            else if (timeDiffInHours > 0) {
                // Case 2: Starting in at least 1 hour...
                val timeStr = context.getString(R.string.generic_startsIn) + " " +
                        context.resources.getQuantityString(R.plurals.home_networkTable_hour,
                                timeDiffInHours.toInt(), timeDiffInHours.toInt())
                val colorSpannable = SpannableString(timeStr)
                val green: Int = context.getColor(R.color.ixsaren_button_green)
                // As in case 1, only the text after the startsIn prefix, here the hour count, is
                // coloured.
                colorSpannable.setSpan(ForegroundColorSpan(green),
                    context.getString(R.string.generic_startsIn).length, colorSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return colorSpannable
            }
            else if (timeDiffInMinutes >= 0) {
                // Case 3: Starting within the hour
                val timeStr = context.getString(R.string.generic_startsIn) + " " +
                        context.resources.getQuantityString(R.plurals.generic_countMinute,
                                timeDiffInMinutes.toInt(), timeDiffInMinutes.toInt())
                val colorSpannable = SpannableString(timeStr)
                val green: Int = context.getColor(R.color.ixsaren_button_green)
                colorSpannable.setSpan(ForegroundColorSpan(green),
                    context.getString(R.string.generic_startsIn).length, colorSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return colorSpannable
            }
            else {
                // Case 4: Already started
                val timeStr = context.getString(R.string.generic_liveNow)
                val colorSpannable = SpannableString(timeStr)
                val green: Int = context.getColor(R.color.ixsaren_button_green)
                // The whole live-now text is coloured, starting at index 0.
                colorSpannable.setSpan(ForegroundColorSpan(green),
                    0, colorSpannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                return colorSpannable
            }
        }
    }

    /**
     * Priority: a "youtube" service returns videoID even when embeddedURL is set; otherwise a
     * non-empty embeddedURL wins; otherwise url is returned, which may itself be empty.
     */
    fun getVideoUrlOrID(): String {
        // If livestream-to-youtube, use videoID
        if (service == "youtube") {
            return videoID
        }
        // If embedded livestream, use embeddedURL
        else if (embeddedURL.isNotEmpty()) {
            return embeddedURL
        }
        // Normal livestream
        return url
    }
}
