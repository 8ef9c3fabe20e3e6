/*
 * Formats dates for message lists and converts stored message timestamps. Both getTimeDifference
 * methods count days between a date and now, then map the count to a numeric date, a localized
 * word such as yesterday, or a clock time. convertTimeStampToDate turns the seconds-since-epoch
 * strings stored on messages into Date objects. An exception during formatting yields an empty
 * string.
 */
package com.ixsaren.message.util;

import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.Calendar;
import java.util.Date;

public class LibUtil {
    /**
     * In the same month and year, the day count is the difference in day-of-month, so 23:59
     * yesterday to 00:01 today counts as 1. Across a month or year boundary it is elapsed
     * milliseconds divided by one day and truncated, so 30 hours gives 1. Counts above 1 or below
     * 0 (future dates) show MM/dd/yy, 1 shows yesterday, and 0 shows today or the hh:mma time.
     */
    public static String getTimeDifferenceV2(Date oldTime, boolean showZeroDiffAsToday){
        Date date = new Date();
        try {
            long timeDifference = date.getTime() - oldTime.getTime();
            long calDay = -1;

            Calendar serverTime = Calendar.getInstance();
            serverTime.setTime(oldTime);

            Calendar currTime = Calendar.getInstance();
            currTime.setTime(date);
            if (currTime.get(Calendar.YEAR) == serverTime.get(Calendar.YEAR)) {
                if (currTime.get(Calendar.MONTH) == serverTime.get(Calendar.MONTH)) {
                    calDay = currTime.get(Calendar.DAY_OF_MONTH) - serverTime.get(Calendar.DAY_OF_MONTH);
                }
                else {
                    // 1000*60*60*24 is 86,400,000, which fits in an int, and the long numerator
                    // keeps the division in long.
                    calDay = timeDifference/(1000 * 60 * 60 * 24);
                }
            }
            else {
                calDay = timeDifference/(1000 * 60 * 60 * 24);
            }
            if(calDay > 1 || calDay < 0) {
                String serverRet = "MM/dd/yy";
                return ParsingUtil.safeGet(LocalDateTimeUtil.format(serverTime.getTime(), serverRet), "");
            }
            else if (calDay == 1) {
                return IxsarenApplication.getAppContext().getString(R.string.yesterday);
            }
            else {
                // When set, a same-day date returns the localized today word instead of a clock
                // time such as 09:05AM.
                if(showZeroDiffAsToday) {
                    // Today
                    return IxsarenApplication.getAppContext().getString(R.string.today);
                }

                String serverRet = "hh:mma";
                return ParsingUtil.safeGet( LocalDateTimeUtil.format(serverTime.getTime(), serverRet), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same day count as getTimeDifferenceV2 with a wider window. Counts from 2 to 5 show
     * oldTime's weekday name, counts above 5 or below 0 show MM/dd/yy, and the same-day time has a
     * space before AM/PM.
     */
    public static String getTimeDifference(Date oldTime){
        Date date =new Date();

        try {
            long timeDifference = date.getTime() - oldTime.getTime();
            long calDay = -1;

            Calendar serverTime = Calendar.getInstance();
            serverTime.setTime(oldTime);

            Calendar currTime = Calendar.getInstance();
            currTime.setTime(date);
            if (currTime.get(Calendar.YEAR) == serverTime.get(Calendar.YEAR)) {
                if (currTime.get(Calendar.MONTH) == serverTime.get(Calendar.MONTH)) {
                    calDay = currTime.get(Calendar.DAY_OF_MONTH) - serverTime.get(Calendar.DAY_OF_MONTH);
                }
                else {
                    calDay = timeDifference/(1000 * 60 * 60 * 24);
                }
            }
            else {
                calDay = timeDifference/(1000 * 60 * 60 * 24);
            }
            if(calDay > 5 || calDay < 0) {
                String serverRet = "MM/dd/yy";
                return ParsingUtil.safeGet(LocalDateTimeUtil.format(serverTime.getTime(), serverRet), "");
            }
            else if (calDay == 1) {
                return IxsarenApplication.getAppContext().getString(R.string.yesterday);
            }
            else if (calDay >=2 && calDay <=5) {
                // first Sunday = 1, Monday = 2, etc
                switch (serverTime.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.sunday);
                    case Calendar.MONDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.monday);
                    case Calendar.TUESDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.tuesday);
                    case Calendar.WEDNESDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.wednesday);
                    case Calendar.THURSDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.thursday);
                    case Calendar.FRIDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.friday);
                    case Calendar.SATURDAY:
                        return IxsarenApplication.getAppContext().getString(R.string.saturday);
                }
            }
            else {
                // Today
                String serverRet = "hh:mm a";
                return ParsingUtil.safeGet( LocalDateTimeUtil.format(serverTime.getTime(), serverRet), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The input is seconds since the epoch and may be fractional, so 1.5 becomes 1500 ms. Null
     * yields the current time, and a non-numeric string throws NumberFormatException.
     */
    public static Date convertTimeStampToDate(String time){
        if(time == null) {
            return new Date();
        }
        double service= Double.parseDouble(time) * 1000;
        return new Date((long) service);
    }

    /**
     * Formats only the clock time, such as 09:05PM with no space before the marker, with an
     * empty-string fallback through ParsingUtil.safeGet.
     */
    public static String formatDateForMessageTime(Date date) {
        return ParsingUtil.safeGet(LocalDateTimeUtil.format(date, "hh:mma"), "");
    }
}
