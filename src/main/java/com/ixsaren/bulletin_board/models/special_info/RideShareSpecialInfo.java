/*
 * Models one ride slot from a topic message's special info and ties it to a thread ID that the
 * caller supplies. Construction goes through deserialize, which reads each key with an
 * empty-string fallback. It parses both times with the same 12-hour pattern that serialize writes
 * back, so the keys survive a round trip, but the thread ID stays in memory and is never written
 * out. The getters are declared non-null and pass fallbacks to ParsingUtil.safeGet, and the
 * display methods feed the start and end times to a DateTimeFormatUtil builder.
 */
package com.ixsaren.bulletin_board.models.special_info;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * It is the special info in topic message.
 * One RideShareSpecialInfo object represents one possible ride.
 *  eg:
 *  "special_info": {
 *      "airport": "SFO",
 *      "direction": "to",
 *      "slot_start": "06/19/2019 11:25 pm",
 *      "slot_end": "06/19/2019 11:55 pm",
 *      "label": "My Ride",
 *      "sort_ts": "12345678"
 *  }
 *  */
public class RideShareSpecialInfo {

    /**
     * Wire value of the ride direction, stored in mVal and given back by toString.
     */
    public enum Direction {
        From("from"),
        To("to");

        @NonNull
        String mVal;

        Direction(@NonNull String val) {
            mVal = val;
        }

        /**
         * Parsing is case-sensitive and lenient: null, an empty string or any unmatched text such
         * as "TO" all give From, so a malformed map never leaves a null direction.
         */
        @NonNull
        public static Direction fromString(@Nullable String str) {
            if (str == null) {
                return From;
            }
            switch (str) {
                case "from":
                    return From;
                case "to":
                    return To;
                default:
                    return From;
            }
        }

        /**
         * Gives the wire text, which serialize writes under "direction".
         */
        @NonNull
        @Override
        public String toString() {
            return mVal;
        }
    }

    // ========================================= Constructors ======================================
    //
    // constructor
    //
    public RideShareSpecialInfo() {
    }

    /**
     * Parses the JSON with JSONUtil.mapFromJson. If that yields null, deserialize returns at once
     * and even the passed thread ID is not stored.
     */
    public RideShareSpecialInfo(@Nullable String jsonStr, @NonNull String mThreadID) {
        this(JSONUtil.mapFromJson(jsonStr), mThreadID);
    }

    public RideShareSpecialInfo(@Nullable Map<String, Object> map, @NonNull String mThreadID) {
        deserialize(map, mThreadID);
    }

    // ========================================= Data ======================================
    @Nullable
    private String mThreadID;
    @Nullable
    private String mAirportCode;
    @Nullable
    private Direction mDirection;
    @Nullable
    private LocalDateTime mSlotStart;
    @Nullable
    private LocalDateTime mSlotEnd;
    @Nullable
    private String mLabel;
    @Nullable
    private String mSortTs;

    // ========================================= Getters ======================================
    //
    // getters
    //
    @NonNull
    public String getThreadID() {
        // Empty string is the fallback when no map was deserialized.
        return ParsingUtil.safeGet(mThreadID, "");
    }
    @NonNull
    public String getAirportCode() {
        return ParsingUtil.safeGet(mAirportCode, "");
    }

    @NonNull
    public Direction getDirection() {
        // From is the fallback, the same default that fromString uses for unknown text.
        return ParsingUtil.safeGet(mDirection, Direction.From);
    }

    //
    // getSlotStart
    //
    @NonNull
    public LocalDateTime getSlotStart() {
        // The fallback is a new Joda LocalDateTime, which is the current local time, so two calls
        // on an unparsed slot can return different values.
        return ParsingUtil.safeGet(mSlotStart, new LocalDateTime());
    }

    @NonNull
    public LocalDateTime getSlotEnd() {
        return ParsingUtil.safeGet(mSlotEnd, new LocalDateTime());
    }

    @NonNull
    public String getSortTs() {
        return ParsingUtil.safeGet(mSortTs, "");
    }

    @NonNull
    public String getLabel() {
        return ParsingUtil.safeGet(mLabel, "");
    }

    //
    // getDateStr
    //
    @Nullable
    public String getDateStr() {
        try {
            // Formats only the start's date part, for example 11:25 pm on a given day gives just
            // that day as MM/dd/yyyy. Any exception from the formatter turns into null instead of
            // propagating.
            return LocalDateTimeUtil.format(getSlotStart(), "MM/dd/yyyy");
        } catch (Exception e) {
            return null;
        }
    }

    // ========================================= Serialization ======================================
    //
    // serialize
    //
    public String serialize() {
        // Airport, label and sort key go in raw and may be null. Direction goes through
        // getDirection, so an unset direction is written as "from".
        Map<String, Object> map = new HashMap<>();
        map.put("airport", mAirportCode);
        map.put("direction", getDirection().toString());
        // Uses the same pattern that deserialize parses, so a read slot is written back in the
        // same text form.
        map.put("slot_start", ParsingUtil.timeToString(mSlotStart, "MM/dd/yyyy hh:mm a"));
        map.put("slot_end", ParsingUtil.timeToString(mSlotEnd, "MM/dd/yyyy hh:mm a"));
        map.put("label", mLabel);
        map.put("sort_ts", mSortTs);
        // Returns a JSON string, unlike the other special info classes, whose serialize returns a
        // map.
        return JSONUtil.stringFromObject(map);
    }

    //
    // deserialize
    //
    public void deserialize(Map<String, Object> map, @NonNull String mThreadID) {
        // A null map leaves every field, including the thread ID, as it was.
        if (map == null) {
            return;
        }

        this.mThreadID = mThreadID;
        mAirportCode = ParsingUtil.safeGetStr(map, "airport", "");
        // A missing "direction" key yields "", which fromString maps to From.
        mDirection = Direction.fromString(ParsingUtil.safeGetStr(map, "direction", ""));
        // In "MM/dd/yyyy hh:mm a", hh is the 12-hour clock and a is the am/pm marker, so "11:25
        // pm" parses to 23:25.
        mSlotStart = ParsingUtil.stringToTime(ParsingUtil.safeGetStr(map, "slot_start", ""), "MM/dd/yyyy hh:mm a");
        mSlotEnd = ParsingUtil.stringToTime(ParsingUtil.safeGetStr(map, "slot_end", ""), "MM/dd/yyyy hh:mm a");
        mLabel = ParsingUtil.safeGetStr(map, "label", "");
        mSortTs = ParsingUtil.safeGetStr(map, "sort_ts", "");
    }

    // ========================================= Display ======================================
    //
    // getPrintableDate
    //
    @NonNull
    public String getPrintableDate() {
        // Date only, with short month names, built from the start time.
        return new DateTimeFormatUtil()
                .withDate(getSlotStart())
                .withShortMonths()
                .build();
    }

    @NonNull
    public String getPrintableStartTime() {
        return new DateTimeFormatUtil()
                .withTime(getSlotStart())
                .build();
    }

    @NonNull
    public String getPrintableEndTime() {
        return new DateTimeFormatUtil()
                .withTime(getSlotEnd())
                .build();
    }

    /**
     * Combines the start date (short months) with a from-to time range running from the start time
     * to the end time.
     */
    @NonNull
    public String getPrintableStartEndTime(@NonNull Context context) {
        return new DateTimeFormatUtil()
                .withDate(getSlotStart())
                .withShortMonths()
                .fromTime(getSlotStart())
                .toTime(getSlotEnd())
                .build();
    }
}
