/*
 * Holds one event row (ID, name, JSON basic-info text and update time), maps it to and from the
 * database, and reads fields out of the JSON on demand. isWithinPastTwoYears chains these: it
 * takes the end date from the JSON, parses it, and compares it with the current time in the
 * event's timezone.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TimezoneConversionUtil;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.joda.time.base.AbstractPartial;

public class EventInfoRecord {
    public Date _updateDate;
    public String _eventID;
    public String _eventName;
    public String _eventBasicInfo;

    public EventInfoRecord() {
    }

    public EventInfoRecord(String eventID, String eventName, String basicInfo) {
        this();

        _eventID = eventID;
        _eventName = eventName;
        _eventBasicInfo = basicInfo;
        _updateDate = new Date();
    }

    /**
     * Columns are read by position: ID, name, basic info, then the update time in epoch
     * milliseconds at index 3.
     */
    public EventInfoRecord(Cursor cursor) {
        this();

        _eventID = cursor.getString(0);
        _eventName = cursor.getString(1);
        _eventBasicInfo = cursor.getString(2);
        _updateDate = new Date(cursor.getLong(3));
    }

    public String getEventID() {
        return _eventID;
    }

    public String getDateStr() {
        // The JSON text is parsed again on every call, and a missing key falls back to an empty
        // string.
        Map<String, Object> basicInfo = JSONUtil.mapFromJson(_eventBasicInfo);
        return ParsingUtil.safeGetStr(basicInfo, "date_str", "");
    }

    public String getEndDate() {
        Map<String, Object> basicInfo = JSONUtil.mapFromJson(_eventBasicInfo);
        return ParsingUtil.safeGetStr(basicInfo, "enddate", "");
    }

    public ContentValues getContentValues() {
        ContentValues cvs = new ContentValues();
        cvs.put("event_id", _eventID);
        cvs.put("event_name", _eventName);
        cvs.put("event_basic", _eventBasicInfo);
        cvs.put("update_time", _updateDate.getTime());
        return cvs;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "%1$d updated event with ID: %2$s, with name: %3$s, with basic info: %4$s",
                _updateDate.getTime(),
                _eventID,
                _eventName,
                _eventBasicInfo
        );
    }

    public boolean isWithinPastTwoYears() {
        // Parse end date. There may be timezone parsing problems.
        String endDate = getEndDate();
        AbstractPartial eventEndDateTime =
                LocalDateTimeUtil.parse(endDate, "yyyy-MM-dd HH:mm:ss");
        // An end date that does not parse in this pattern counts as not within range.
        if(eventEndDateTime == null){
            return false;
        }

        // Check if event is past event from 2 years ago
        AbstractPartial twoYearsAgo = TimezoneConversionUtil.INSTANCE
                .getCurrentTrustedLocalDateTimeInEventTimezone(_eventID).minusYears(2);
        // Strictly after, so an event ending exactly two years before now gives false, while any
        // later end, including one still in the future, gives true.
        if(eventEndDateTime.isAfter(twoYearsAgo)){
            return true;
        }
        return false;
    }
}
