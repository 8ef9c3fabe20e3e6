/*
 * Models one employer live stream session and turns its Unix start time and duration into a
 * schedule status and a colored start label. deserialize fills the fields from string-keyed map
 * entries, and serialize writes them back under the same keys. The status getter and
 * getStartTimeText use only unixStartTs, duration and the device clock. getStartTimeText checks
 * status first, so a Past stream yields an empty label before any text is built. videoUrlOrID
 * returns either the video ID or a URL, chosen by service.
 */
package com.ixsaren.event.career_fair.models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import java.util.TimeZone

class EmployerLiveStream: JSONSerializable {
    var ebbMsgId = ""
    var title = ""
    var startDate = ""
    var endDate = ""
    var loc = ""
    var url = ""
    var unixStartTs = ""
    var unixEndTs = ""
    /**
     * Duration is in seconds. The field starts at -1, but deserialize sets 0 when the key is
     * missing; either value puts the end at or before the start, so status goes straight from
     * Upcoming to Past.
     */
    var duration = -1
    var timezone = ""
    var service = ""
    var embeddedURL = ""
    var meetingNumber = ""
    var password = ""
    var type = ""
    var videoID = ""
    enum class Status {
        Upcoming, Ongoing, Past
    }

    override fun serialize(): Map<String, Any> {
        // The video ID is written under "id" and the timestamps under start_ts and end_ts, which
        // are the keys deserialize reads.
        return mapOf(
            "ebb_msg_id" to ebbMsgId,
            "title" to title,
            "start_date" to startDate,
            "end_date" to endDate,
            "loc" to loc,
            "url" to url,
            "start_ts" to unixStartTs,
            "end_ts" to unixEndTs,
            "duration" to duration.toString(),
            "timezone" to timezone,
            "service" to service,
            "embed_url" to embeddedURL,
            "meeting_number" to meetingNumber,
            "password" to password,
            "type" to type,
            "id" to videoID,
        )
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {
            return
        }

        ebbMsgId = ParsingUtil.safeGetStr(obj, "ebb_msg_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        startDate = ParsingUtil.safeGetStr(obj, "start_date", "")
        endDate = ParsingUtil.safeGetStr(obj, "end_date", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        url = ParsingUtil.safeGetStr(obj, "url", "")
        unixStartTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        unixEndTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        duration = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "duration", "0"))
        timezone = ParsingUtil.safeGetStr(obj, "timezone", "")
        service = ParsingUtil.safeGetStr(obj, "service", "")
        embeddedURL = ParsingUtil.safeGetStr(obj, "embed_url", "")
        meetingNumber = ParsingUtil.safeGetStr(obj, "meeting_number", "")
        password = ParsingUtil.safeGetStr(obj, "password", "")
        type = ParsingUtil.safeGetStr(obj, "type", "")
        videoID = ParsingUtil.safeGetStr(obj, "id", "")
    }

    // ============
    // Utils
    // ============
    val status: Status get() {
        // start_ts holds Unix seconds, so it is scaled to milliseconds; with start_ts "1000" and
        // duration 3600 the Ongoing window runs from 1,000,000 to 4,600,000 ms.
        val startMill = ParsingUtil.stringToLong(unixStartTs) * 1000
        val endMill = startMill + duration * 1000L
        val now = System.currentTimeMillis()
        return if (now < startMill) {
            Status.Upcoming
        } else {
            // This is reached only once now is at or past the start; end_ts is not consulted, and
            // the end comes from the start plus the duration.
            if (now < endMill) {
                Status.Ongoing
            } else {
                Status.Past
            }
        }
    }

    fun getStartTimeText(context: Context?, eventID: String): SpannableString {
        if (context == null) {
            return SpannableString("")
        }
        val startMill = ParsingUtil.stringToLong(unixStartTs) * 1000
        val now = System.currentTimeMillis()

        if (status == Status.Past) {
            return SpannableString("")
        }

        // minutes until the start, negative once it has begun
        val timeSec = (startMill - now) / 1000 / 60
        // Integer division truncates toward zero. 90 minutes ahead gives 1 hour and 0 days, so the
        // hour branch shows one hour. 30 seconds after the start gives 0 minutes, so the minute
        // branch still runs.
        val timeHour = timeSec / 60
        val timeDay = timeHour / 24

        var text = ""
        var spannable: SpannableString? = null

        if (timeDay > 0) {
            // Starts a day or more away are shown as a date, in either the device's time zone or
            // the event's zone, as EventUtil.shouldUseLocalTime decides for this event.
            val date = if (EventUtil.shouldUseLocalTime(eventID)) {
                ParsingUtil.getDateTimeStringWithTimezone(unixStartTs, "MMM dd, yyyy", TimeZone.getDefault().id)
            } else {
                ParsingUtil.getDateTimeStringWithTimezone(unixStartTs, "MMM dd, yyyy", EventUtil.getTimezone(eventID))
            }
            text = "${context.getString(R.string.generic_startsOn)} $date"
            spannable = SpannableString(text)
            // Only the part after the localized prefix is colored green, including the joining
            // space.
            spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.ixsaren_button_green)), context.getString(R.string.generic_startsOn).length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (timeHour > 0) {
            text = "${context.getString(R.string.generic_startsIn)} ${context.resources.getQuantityString(R.plurals.home_networkTable_hour, timeHour.toInt(), timeHour.toInt())}"
            spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.ixsaren_button_green)), context.getString(R.string.generic_startsIn).length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (timeSec >= 0) {
            text = "${context.getString(R.string.generic_startsIn)} ${context.resources.getQuantityString(R.plurals.generic_countMinute, timeSec.toInt(), timeSec.toInt())}"
            spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.ixsaren_button_green)), context.getString(R.string.generic_startsIn).length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // A negative minute count means at least a full minute has passed since the start
            // while the stream is not yet Past, so the whole live label is colored.
            text = "${context.getString(R.string.generic_liveNow)}"
            spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(context.getColor(R.color.ixsaren_button_green)), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Every branch above assigns spannable, so the non-null assertion cannot fail.
        return spannable!!
    }

    val videoUrlOrID: String get() {
        // YouTube streams return the bare video ID; other services get the embed URL when it is
        // set and the plain url otherwise.
        if (service == "youtube") {
            return videoID
        }

        if (embeddedURL.isNotEmpty()) {
            return embeddedURL
        } else {
            return url
        }
    }
}
