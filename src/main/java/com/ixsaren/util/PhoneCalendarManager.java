/*
 * Connects app events to the phone's calendar provider through Android's CalendarContract.
 * PhoneCalendarEvent holds one event and converts to and from a map or a JSON string with
 * ParsingUtil and JSONUtil. addToPhoneCalendar writes that event as an Events row (insert or
 * update) and then replaces its reminder through setReminder. queryCalenders lists the phone's
 * calendars as adapter items, and removeFromPhoneCalendar deletes a row by id. The event's id
 * field is the shared state: an insert fills it in, and both the update path and the reminder rows
 * depend on it.
 */
package com.ixsaren.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixsaren.agenda.lists.list.CalendarListAdapterItem;
import com.ixsaren.agenda.models.misc.Calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class PhoneCalendarManager {

    public static class PhoneCalendarEvent {
        /**
         * Provider row id of the event. A value of zero or less means the event has not been
         * written yet, so addToPhoneCalendar inserts it; a value above zero makes it update the
         * existing row.
         */
        public long id;
        /**
         * Start and end are written to DTSTART and DTEND, which the provider reads as milliseconds
         * since the epoch.
         */
        public long start;
        public long end;
        /**
         * A null or empty timezone is replaced with the device default when the event is written.
         */
        public String timezone;
        public String title;
        public String description;
        public String location;
        public boolean allDay;
        public boolean hasAlarm;
        /**
         * Minutes before the start at which an alert fires. Only values above zero create a
         * reminder row.
         */
        public int reminder;

        /**
         * Keys match the ones deserializeFromMap reads, so the two methods make a round trip.
         * Primitives are stored boxed, for example id as a Long.
         */
        @NonNull
        public Map<String, Object> serializeToMap() {
            Map<String, Object> result = new HashMap<>();
            result.put("id", id);
            result.put("start", start);
            result.put("end", end);
            result.put("timezone", timezone);
            result.put("title", title);
            result.put("description", description);
            result.put("location", location);
            result.put("allDay", allDay);
            result.put("hasAlarm", hasAlarm);
            result.put("reminder", reminder);
            return result;
        }

        @NonNull
        public String serialize() {
            return JSONUtil.stringFromObject(serializeToMap());
        }

        /**
         * Parses the JSON into a map and fills the fields from it. If JSONUtil returns null, the
         * fields are left unchanged.
         */
        public void deserialize(@Nullable String jsonString) {
            deserializeFromMap(JSONUtil.mapFromJson(jsonString));
        }

        /**
         * A map that is present but lacks a key resets that field to its default (0, "" or false)
         * instead of keeping its old value.
         */
        public void deserializeFromMap(@Nullable Map<String, Object> dataMap) {
            if (dataMap == null) return;

            // safeGetLong reads the id as a Long, as serializeToMap writes it, so it survives a
            // map round trip. Start and end are read back as Long the same way.
            this.id = ParsingUtil.safeGetLong(dataMap, "id", 0L);
            this.start = ParsingUtil.safeGetLong(dataMap, "start", 0L);
            this.end =  ParsingUtil.safeGetLong(dataMap, "end", 0L);
            this.timezone = ParsingUtil.safeGetStr(dataMap, "timezone", "");
            this.title = ParsingUtil.safeGetStr(dataMap, "title", "");
            this.description = ParsingUtil.safeGetStr(dataMap, "description", "");
            this.location = ParsingUtil.safeGetStr(dataMap, "location", "");
            this.allDay = ParsingUtil.safeGetBool(dataMap, "allDay", false);
            this.hasAlarm = ParsingUtil.safeGetBool(dataMap, "hasAlarm", false);
            this.reminder = ParsingUtil.safeGetInt(dataMap, "reminder", 0);
        }
    }

    /**
     * Receives onFailure when the write permission is missing or an exception is thrown, and
     * onSuccess otherwise.
     */
    public interface CallbackForCalendarResult {
        void onSuccess();
        void onFailure();
    }

    /**
     * Adds the event to the selected phone calendar, or updates it if it already has an id.
     */
    public static void addToPhoneCalendar(final PhoneCalendarEvent event, final Context context,
                                          final int selectedCalendarID) {
        addToPhoneCalendar(event, context, selectedCalendarID, null);
    }
    public static void addToPhoneCalendar(final PhoneCalendarEvent event, final Context context,
                                          final int selectedCalendarID,
                               @Nullable final CallbackForCalendarResult callback) {
        try {
            final ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, event.start);
            values.put(CalendarContract.Events.DTEND, event.end);
            values.put(CalendarContract.Events.TITLE, event.title);
            values.put(CalendarContract.Events.DESCRIPTION, event.description);
            values.put(CalendarContract.Events.EVENT_LOCATION, event.location);
            // For example, a null or "" timezone becomes the ID of TimeZone.getDefault().
            String eventTimezone = event.timezone == null || event.timezone.isEmpty() ?
                    TimeZone.getDefault().getID() : event.timezone;
            values.put(CalendarContract.Events.EVENT_TIMEZONE, eventTimezone);
            values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
            // The provider stores flags as integers, so the booleans are written as 1 or 0.
            values.put(CalendarContract.Events.ALL_DAY, event.allDay ? 1 : 0);

            values.put(CalendarContract.Events.HAS_ALARM, event.hasAlarm ? 1 : 0);
            values.put(CalendarContract.Events.CALENDAR_ID, selectedCalendarID);

            // Check whether or not the permissions are granted
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                // Nothing is written to the provider in this branch; the caller only hears about
                // it through the callback.
                if (callback != null) callback.onFailure();
            }
            else {
                if (event.id > 0) cr.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.id), values, null, null);
                else {
                    Uri calEventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                    // The insert URI ends with the new row id, for example ".../events/42" gives
                    // 42. This changes the caller's event object, so a later call updates the row
                    // instead of inserting again.
                    if (calEventUri != null && calEventUri.getLastPathSegment() != null) event.id = Long.parseLong(calEventUri.getLastPathSegment());
                }
                // This runs after the insert so event.id is set. Earlier reminder rows are
                // removed first so an update does not add another one each time.
                if (event.reminder > 0) {
                    cr.delete(CalendarContract.Reminders.CONTENT_URI,
                            CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(event.id)});
                    setReminder(event, context);
                }
                // Reached after either the update or the insert, whatever number of rows the
                // update changed.
                if (callback != null) callback.onSuccess();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure();
        }
    }

    /**
     * Get calendar information from phone's local calendar database.
     * This code uses cursors, which contains all the returned query data(including name of the
     * calendar and id)
     */
    @Nullable
    public static ArrayList<CalendarListAdapterItem> queryCalenders(Context context) {
        // Returns null when the read permission is missing, the cursor is null, there are no rows,
        // or an exception is thrown; otherwise it returns one item per calendar row.
        ArrayList<CalendarListAdapterItem> calendarDataArray;
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // Run query
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            cursor = cr.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{
                            CalendarContract.Calendars._ID,
                            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                            CalendarContract.Calendars.ACCOUNT_NAME,
                            CalendarContract.Calendars.CALENDAR_COLOR
                    }, null,
                    null, null);
            if (cursor == null) return null;

            if (cursor.getCount() > 0) {
                calendarDataArray = new ArrayList<>();
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); ++i) {
                    // Columns are read by position, in the order of the projection above: id,
                    // display name, account name, color. The id is read as an int and passed on as
                    // a string.
                    Calendar calendar = new Calendar(String.valueOf(cursor.getInt(0)), cursor.getString(1),
                            cursor.getString(2), cursor.getInt(3));
                    CalendarListAdapterItem calendarItem = new CalendarListAdapterItem(calendar);
                    calendarDataArray.add(calendarItem);
                    cursor.moveToNext();
                }
                return calendarDataArray;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // Runs on every exit path after the query, including the early returns, so the cursor
            // is always closed once it exists.
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Links the reminder row to event.id, so it must be called after the event has an id. Without
     * the write permission it returns without doing anything.
     */
    public static void setReminder(final PhoneCalendarEvent event, Context context) {
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, event.id);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, event.reminder);
            ContentResolver cr = context.getContentResolver();

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method does no permission check. Any failure is caught and printed, so the caller gets
     * no signal that the delete failed.
     */
    public static void removeFromPhoneCalendar(final long eventID, Context context) {
        try {
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
            ContentResolver cr = context.getContentResolver();
            cr.delete(deleteUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
