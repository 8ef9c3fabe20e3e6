/*
 * Holds one row of the event_detail table, built from an ID and detail text or from a query
 * cursor, and turned back into ContentValues for writing; the update time is stored as epoch
 * milliseconds.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.Locale;

public class EventDetailRecord {
    public Date _updateDate;
    public String _eventID;
    public String _eventDetail;
    public String _agendaHighlight;
    public String _attendeeHighlight;

    public EventDetailRecord() {
    }

    public EventDetailRecord(String eventID, String eventDetail) {
        this();

        _eventID = eventID;
        _eventDetail = eventDetail;
        _updateDate = new Date();
    }

    /**
     * Reads by position, so the cursor must hold event ID, detail, agenda highlight, attendee
     * highlight and update time at indexes 0 to 4.
     */
    public EventDetailRecord(Cursor cursor) {
        this();

        _eventID = cursor.getString(0);
        _eventDetail = cursor.getString(1);
        _agendaHighlight = cursor.getString(2);
        _attendeeHighlight = cursor.getString(3);
        _updateDate = new Date(cursor.getLong(4));
    }

    public ContentValues getContentValues() {
        ContentValues cvs = new ContentValues();
        cvs.put("event_id", _eventID);
        cvs.put("event_detail", _eventDetail);
        cvs.put("event_agenda_highlight", _agendaHighlight);
        cvs.put("event_attendee_highlight", _attendeeHighlight);
        // The no-argument constructor leaves _updateDate null, so this line and toString throw
        // NullPointerException unless a date was set first.
        cvs.put("update_time", _updateDate.getTime());
        return cvs;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "%1$d updated event with ID: %2$s, with detail basic info: %3$s",
                _updateDate.getTime(),
                _eventID,
                _eventDetail
        );
    }
}
