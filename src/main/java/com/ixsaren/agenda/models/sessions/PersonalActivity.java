/*
 * Models one personal activity that belongs to an event. It can be built from a database cursor
 * row or from a JSON-style map, written back through PersonalActivityDAO, and copied into the
 * phone calendar through PhoneCalendarManager. Times are kept twice: as "yyyy-MM-dd HH:mm:ss"
 * strings read in the event's time zone through EventDateTime, and as unix-second strings. The
 * display methods ask EventUtil whether the event uses local time, and use the device time zone if
 * it does or the event time zone if not. phoneEventID links the record to its phone calendar
 * entry, with 0 meaning none, and the phone calendar methods update both this field and the stored
 * row.
 */
package com.ixsaren.agenda.models.sessions;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.database.PersonalActivityDAO;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.TimezoneConversionUtil;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * A person activity belong to a event
 * It has startTs and endTs
 * Each PersonalActivity can be manipulated in external phone calendar app,
 * thus has a field as phoneEventID, which is the record's id in external phone
 * calendar app.
 *
 */
public class PersonalActivity implements JSONSerializable {

    //agenda personal activity ID
    @Nullable
    private String activityID;

    //the event ID this activity belongs to
    @Nullable
    private String eventID;

    //start time
    @Nullable
    private String startTs;

    //end time
    @Nullable
    private String endTs;

    //the unix time of the start time
    @Nullable
    private String startUnix;

    //the unix time of the end time
    @Nullable
    private String endUnix;

    //title of this personal activity
    @Nullable
    private String title;

    //description of this activity
    @Nullable
    private String detail;

    //location of this activity
    @Nullable
    private String location;

    //this is the phone_event_id if user add the activity to his/her phone calendar
    private long phoneEventID;


    /**
     * Reads columns by position, so the cursor must already sit on a row in this order: id, event
     * id, start and end timestamps, start and end unix times, title, detail, location, phone event
     * id.
     */
    public PersonalActivity(Cursor cursor) {
        activityID = cursor.getString(0);
        eventID = cursor.getString(1);
        startTs = cursor.getString(2);
        endTs = cursor.getString(3);
        startUnix = cursor.getString(4);
        endUnix = cursor.getString(5);
        title = cursor.getString(6);
        detail = cursor.getString(7);
        location = cursor.getString(8);
        phoneEventID = cursor.getLong(9);
    }

    /**
     * Leaves every string null and phoneEventID 0; the getters turn those nulls into "".
     */
    public PersonalActivity() {

    }

    /**
     * A null map leaves the object as the empty constructor would, because deserialize returns at
     * once on null.
     */
    public PersonalActivity(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    /**
     * Passes no event id, so eventID is taken from the map's "event_id" key.
     */
    @Override
    public void deserialize(Map<String, Object> map) {
        deserialize(map, null);
    }

    /**
     * The boolean result is dropped, so a caller cannot tell when a record marked deleted was
     * skipped.
     */
    public void deserialize(String strJSON, String eventID){
        deserialize(JSONUtil.mapFromJson(strJSON), eventID);
    }

    /**
     * Like the overload above, but a zero or missing phone id in the JSON overwrites the stored
     * one when forceUseDataFromJson is true.
     */
    public void deserialize(String strJSON, String eventID, boolean forceUseDataFromJson){
        deserialize(JSONUtil.mapFromJson(strJSON), eventID, forceUseDataFromJson);
    }

    public boolean deserialize(Map<String, Object> map, String eventID){
        return deserialize(map, eventID,false);
    }
    /**
     * Returns false only when "deleted" equals "yes" in any letter case, and then leaves all
     * fields untouched. It returns true otherwise, including for a null map and when an exception
     * is caught; fields assigned before the exception keep their new values. A missing string key
     * becomes "".
     */
    public boolean deserialize(Map<String, Object> map, String eventID,boolean forceUseDataFromJson) {
        if (map == null) return true;
        try {
            // A non-String "deleted" value throws here, is caught below, and yields true with no
            // fields changed.
            if (map.containsKey("deleted") && "yes".equalsIgnoreCase((String) map.get("deleted"))) {
                return false;
            }
            activityID = ParsingUtil.safeGetStr(map, "id", "");
            startTs = ParsingUtil.safeGetStr(map, "start_ts", "");
            endTs = ParsingUtil.safeGetStr(map, "end_ts", "");

            startUnix = ParsingUtil.safeGetStr(map,"start_unix","");
            endUnix = ParsingUtil.safeGetStr(map,"end_unix","");

            title = ParsingUtil.safeGetStr(map, "title", "");
            detail = ParsingUtil.safeGetStr(map, "detail", "");
            location = ParsingUtil.safeGetStr(map, "location", "");

            // With no eventID passed, the "event_id" value written by serialize is used, falling
            // back to the activity's own "id" when that key is absent.
            if(eventID == null)
                this.eventID = ParsingUtil.safeGetStr(map, "event_id", ParsingUtil.safeGetStr(map, "id", ""));
            else
                this.eventID = eventID;

            // A zero or missing phone id keeps the current phoneEventID, so a map without the key
            // does not unlink the phone entry. With forceUseDataFromJson set, a zero value resets
            // it to 0.
            long newPhone_event_id = ParsingUtil.safeGetInt(map, "phoneEventID", 0);
            if(newPhone_event_id != 0 || forceUseDataFromJson)
                phoneEventID = newPhone_event_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Writes the current field values, replacing any stored row with the same key.
     */
    public void save(){
        PersonalActivityDAO.getInstance().insertOrReplace(this);
    }

    /**
     * Removes the stored row by activity and event id, then the phone calendar entry if one is
     * linked.
     */
    public void delete(Context context){
        PersonalActivityDAO.getInstance().delete(activityID, eventID);
        removeFromPhoneCalendar(context);
    }


    /**
     * The start timestamp is read in the event's time zone, so the day it matches can differ from
     * the device's day.
     */
    public boolean isOfDay(String dateStr) {
        EventDateTime eventDateTime = new EventDateTime(getEventID(), getStartTs(), "yyyy-MM-dd HH:mm:ss");
        return eventDateTime.isOfDay(dateStr);
    }

    public String printableStartHourUsingEventTimeZone() {
        return printableHourUsingEventTimeZone(startTs);
    }

    public String printableEndHourUsingEventTimeZone() {
        return printableHourUsingEventTimeZone(endTs);
    }

    /**
     * Parses Ts in the event's time zone; a Ts ending in 14:05:00 formats as 2:05 PM.
     */
    public String printableHourUsingEventTimeZone(String Ts) {
        EventDateTime eventDateTime = new EventDateTime(getEventID(), Ts, "yyyy-MM-dd HH:mm:ss");
        return eventDateTime.format("h:mm a");
    }

    /**
     * The pattern gives the weekday name, the month name and a two-digit day of the start time.
     */
    public String printableDateUsingEventTimeZone(){
        EventDateTime eventDateTime = new EventDateTime(getEventID(), getStartTs(), "yyyy-MM-dd HH:mm:ss");
        return eventDateTime.format("EEEE, MMMM dd");
    }

    @NonNull
    public String getPrintableDate() {
        DateTimeFormatUtil dateTimeFormatUtil = new DateTimeFormatUtil();

        // Both branches read startUnix, and both fall back to the current time when it is null or
        // empty.
        LocalDateTime date = shouldUseLocalTime() ?
                getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix) :
                getLocalDateFromUnixTsUsingEventTimeZone(startUnix);

        return dateTimeFormatUtil.withDate(date).withWeekDays().build();
    }

    @NonNull
    public String getPrintableDateForPersonalMeetingDetail() {
        // In the local case the date comes from startUnix in the device zone; otherwise it comes
        // from the startTs string in the event zone, so the two branches read different fields.
        if (shouldUseLocalTime()) {
            LocalDateTime date = getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix);

            DateTimeFormatUtil dateTimeFormatUtil = new DateTimeFormatUtil();

            return dateTimeFormatUtil.withDate(date).build();
        } else {
            return printableDateUsingEventTimeZone();
        }
    }

    @NonNull
    public String getPrintableStartTime() {
        DateTimeFormatUtil dateTimeFormatUtil = new DateTimeFormatUtil();

        // The event-zone branch reads the startTs string, not startUnix.
        LocalDateTime time = shouldUseLocalTime() ?
                getLocalDateTimeFromUnixTsUsingDeviceTimeZone(startUnix) :
                getStart().toLocalDateTimeAtEventTimeZone();

        return dateTimeFormatUtil.withTime(time).build();
    }

    @NonNull
    public String getPrintableEndTime() {
        DateTimeFormatUtil dateTimeFormatUtil = new DateTimeFormatUtil();

        LocalDateTime time = shouldUseLocalTime() ?
                getLocalDateTimeFromUnixTsUsingDeviceTimeZone(endUnix) :
                getEnd().toLocalDateTimeAtEventTimeZone();

        return dateTimeFormatUtil.withTime(time).build();
    }

    @NonNull
    public LocalDateTime getLocalDateTimeFromUnixTsUsingDeviceTimeZone(@Nullable String unixTs) {
        LocalDateTime date;

        if (unixTs != null && !unixTs.isEmpty()) {
            // Unix seconds may be fractional: "1.5" becomes 1500 ms. The Joda LocalDateTime(long)
            // constructor places the instant in the default time zone. A non-numeric string throws
            // NumberFormatException, which is not caught.
            date = new LocalDateTime(Double.valueOf(Double.valueOf(unixTs) * 1000).longValue());
        } else {
            date = new LocalDateTime();
        }

        return date;
    }

    @NonNull
    private LocalDateTime getLocalDateFromUnixTsUsingEventTimeZone(@Nullable String unixTs) {
        LocalDateTime date;

        // The same "now" fallback as the device-zone version. The raw eventID field, which may be
        // null, is passed on for the zone lookup.
        if (unixTs == null || unixTs.isEmpty()) {
            date = new LocalDateTime();
        } else {
            date = TimezoneConversionUtil.INSTANCE.getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID);
        }

        return date;
    }

    /**
     * A null eventID always selects the event-time-zone paths.
     */
    private boolean shouldUseLocalTime() {
        return eventID != null && EventUtil.shouldUseLocalTime(eventID);
    }

    public String serializeStr() {
        return JSONUtil.stringFromObject(serialize());
    }

    @NonNull
    @Override
    public Map<String, Object> serialize(){
        // Null fields are stored as null values, and phoneEventID as a boxed Long, using the same
        // keys that deserialize reads.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("id", activityID);
            map.put("event_id", eventID);
            map.put("start_ts", startTs);
            map.put("end_ts", endTs);
            map.put("start_unix", startUnix);
            map.put("end_unix", endUnix);
            map.put("title", title);
            map.put("detail", detail);
            map.put("location", location);
            map.put("phoneEventID", phoneEventID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Gives only the date part of the start time, in the event's time zone.
     */
    public String getDateUsingEventTimeZone() {
        EventDateTime eventDateTime = new EventDateTime(getEventID(), getStartTs(), "yyyy-MM-dd HH:mm:ss");
        return eventDateTime.format("yyyy-MM-dd");
    }

    public void removeFromPhoneCalendar(Context context){
        // Acts only for positive ids. It resets both the stored row and the field to 0, so a
        // second call does nothing.
        if(phoneEventID > 0){
            PhoneCalendarManager.removeFromPhoneCalendar(phoneEventID, context);
            PersonalActivityDAO.getInstance().changePhoneEventID(eventID, activityID, 0);
            phoneEventID = 0;
        }
    }

    /**
     * Save the activity to phone calendar and store the resulting phone event id.
     */
    public void saveToPhoneCalendar(Context context, int mode){

        PhoneCalendarManager.PhoneCalendarEvent eve = new PhoneCalendarManager.PhoneCalendarEvent();

        // Notice that the activity time is dependent on the event time zone. We need to convert
        // it into phone time zone.
        EventDateTime start = new EventDateTime(getEventID(), getStartTs(), "yyyy-MM-dd HH:mm:ss");
        EventDateTime end = new EventDateTime(getEventID(), getEndTs(), "yyyy-MM-dd HH:mm:ss");
        // Converts the event-zone wall times into unix timestamps for the phone's zone, so the
        // phone entry shows the same instants.
        eve.start = start.getUnixTimeStampUsingPhoneTimeZone();
        eve.end = end.getUnixTimeStampUsingPhoneTimeZone();
        eve.timezone = start.getPhoneTimeZone();

        eve.title = title;
        eve.description = detail;
        eve.location = location;

        // Entries are always timed, never all-day, and always carry an alarm flag.
        eve.allDay = false;
        eve.hasAlarm = true;
        eve.id = phoneEventID;

        // PhoneCalendarEvent.id is both an input param that PhoneCalendarManager
        // needs and an output param that PhoneCalendarManager sends back  to the caller.
        PhoneCalendarManager.addToPhoneCalendar(eve, context, mode);
        // Stores the id returned by the manager in both the field and the database row, so later
        // calls update or remove that entry.
        phoneEventID = eve.id;
        PersonalActivityDAO.getInstance().changePhoneEventID(eventID, activityID, phoneEventID);
    }

    /**
     * Each getter returns "" in place of null, which is why callers and EventDateTime never
     * receive null strings.
     */
    @NonNull public String getActivityID() { return ParsingUtil.safeGet(activityID, ""); }
    public void setActivityID(@Nullable String activityID) { this.activityID = activityID; }
    @NonNull public String getEventID() { return ParsingUtil.safeGet(eventID, ""); }
    public void setEventID(@Nullable String eventID) { this.eventID = eventID; }
    @NonNull public String getStartTs() { return ParsingUtil.safeGet(startTs,""); }
    public void setStartTs(@Nullable String startTs) { this.startTs = startTs; }
    @NonNull public String getEndTs() { return ParsingUtil.safeGet(endTs,""); }
    public void setEndTs(@Nullable String endTs) { this.endTs = endTs; }
    @NonNull public String getStartUnix() { return ParsingUtil.safeGet(startUnix,""); }
    public void setStartUnix(@Nullable String startUnix) { this.startUnix = startUnix; }
    @NonNull public String getEndUnix() { return ParsingUtil.safeGet(endUnix,""); }
    public void setEndUnix(@Nullable String endUnix) { this.endUnix = endUnix; }
    @NonNull public String getTitle() { return ParsingUtil.safeGet(title,""); }
    public void setTitle(@Nullable String title) { this.title = title; }
    @NonNull public String getDetail() { return ParsingUtil.safeGet(detail,""); }
    public void setDetail(@Nullable String detail) { this.detail = detail; }
    @NonNull public String getLocation() { return ParsingUtil.safeGet(location,""); }
    public void setLocation(@Nullable String location) { this.location = location; }

    public long getPhoneEventID() { return phoneEventID; }
    public void setPhoneEventID(long phoneEventID) { this.phoneEventID = phoneEventID; }
    /**
     * Builds a new EventDateTime on each call from the current eventID and timestamp, read in the
     * event's time zone.
     */
    @NonNull public EventDateTime getStart() { return new EventDateTime(getEventID(), getStartTs(), "yyyy-MM-dd HH:mm:ss"); }
    @NonNull public EventDateTime getEnd() { return new EventDateTime(getEventID(), getEndTs(), "yyyy-MM-dd HH:mm:ss"); }
}
