package com.ixsaren.util

import android.text.format.DateUtils
import com.ixsaren.event.R
import com.ixsaren.event.IxsarenApplication
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/**
 * Format date, time with respect to user's locale settings.
 */
class DateTimeFormatUtil {
    private var mDate = LocalDateTime()
    private var mTime: LocalDateTime? = null
    private var mFromTime: LocalDateTime? = null
    private var mToTime: LocalDateTime? = null
    private var mWithDate = false
    private var mWithTime = false
    private var mWithWeekDays = false
    private var mWithShortWeekDays = false
    private var mWithShortMonths = false
    private var mWithYear = false
    private var mFromTimeToTimeLong = false

    /** Specify a date */
    fun withDate(date: LocalDateTime): DateTimeFormatUtil {
        mDate = date
        mWithDate = true
        if (DateTime.now().year != date.year) {
            mWithYear = true
        }
        return this
    }

    /** Specify a time */
    fun withTime(time: LocalDateTime): DateTimeFormatUtil {
        mTime = time
        mWithTime = true
        return this
    }

    /** Specify that we need to output time */
    fun withTime(): DateTimeFormatUtil {
        mWithTime = true
        return this
    }

    /** Specify that we need to output week days */
    fun withWeekDays(): DateTimeFormatUtil {
        mWithWeekDays = true
        return this
    }

    /** Specify that we need to use short format of week days */
    fun withShortWeekDays(): DateTimeFormatUtil {
        mWithWeekDays = true
        mWithShortWeekDays = true
        return this
    }

    /** Specify that we need to use short format of months */
    fun withShortMonths(): DateTimeFormatUtil {
        mWithShortMonths = true
        return this
    }

    /** Specify that we need to include year */
    fun withYear(): DateTimeFormatUtil {
        mWithYear = true
        return this
    }

    /** Specify from which time */
    fun fromTime(time: LocalDateTime): DateTimeFormatUtil {
        mFromTime = time
        return this
    }

    /** Specify to which time */
    fun toTime(time: LocalDateTime): DateTimeFormatUtil {
        mToTime = time
        return this
    }

    /** Specify that the From, To range uses the long format */
    fun fromTimeToTimeLongFormat(): DateTimeFormatUtil {
        mFromTimeToTimeLong = true
        return this
    }

    /** Build the formatted string following the config settings */
    fun build(): String {
        var time: Long = 0
        var timeFlags = 0

        // Time-only output is used when no date was set; a date takes precedence over a separate
        // time.
        if (!mWithDate && mTime != null) {
            time = mTime!!.toDate().time
            timeFlags = DateUtils.FORMAT_SHOW_TIME
        } else if (mWithDate) {
            time = mDate.toDate().time
            timeFlags = DateUtils.FORMAT_SHOW_DATE
            if (mWithTime) {
                timeFlags = timeFlags or DateUtils.FORMAT_SHOW_TIME
            }
            if (mWithWeekDays) {
                timeFlags = timeFlags or DateUtils.FORMAT_SHOW_WEEKDAY
            }
            if (mWithYear) {
                timeFlags = timeFlags or DateUtils.FORMAT_SHOW_YEAR
            }

            // Output abbreviated months/week days
            if (mWithShortMonths) {
                // Raw DateUtils flag values are used here for abbreviated months and weekdays.
                timeFlags = timeFlags or 0x00010000
            }
            if (mWithShortWeekDays) {
                timeFlags = timeFlags or 0x00008000
            }
        }

        // For output like: "01/01/2015, 01:00 PM - 02:00 PM"
        var timeDuration = ""
        // The range is output only when both fromTime and toTime are set.
        if (mFromTime != null && mToTime != null) {
            val fromTimeInMillis = mFromTime!!.toDate().time
            val toTimeInMillis = mToTime!!.toDate().time
            val localFromTime = DateUtils.formatDateTime(
                IxsarenApplication.getAppContext(),
                fromTimeInMillis,
                DateUtils.FORMAT_SHOW_TIME
            )
            val localToTime = DateUtils.formatDateTime(
                IxsarenApplication.getAppContext(),
                toTimeInMillis,
                DateUtils.FORMAT_SHOW_TIME
            )
            // Long form reads "from X to Y" via localized strings; otherwise "X - Y".
            timeDuration = if (mFromTimeToTimeLong) {
                ", " + IxsarenApplication.getAppContext().getString(
                    R.string.date_format_from
                ) + " " + localFromTime + " " + IxsarenApplication.getAppContext().getString(
                    R.string.date_format_to
                ) + " " + localToTime
            } else {
                ", $localFromTime - $localToTime"
            }
        }

        // With only a range configured, the leading ", " is dropped so the output starts with the
        // start time.
        if (timeDuration != "" && timeFlags == 0) {
            return timeDuration.drop(2)
        }
        // If nothing was configured, time is 0 and flags are 0, so the epoch is formatted with
        // default flags.
        return DateUtils.formatDateTime(IxsarenApplication.getAppContext(), time, timeFlags) + timeDuration
    }
}
