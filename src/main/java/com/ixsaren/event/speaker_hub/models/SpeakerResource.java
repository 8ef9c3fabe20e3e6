/*
 * Holds one resource that an organizer shares with speakers, built either from a row of the
 * speaker resources table or from one server map entry. Both constructors turn missing strings
 * into "", so the getters return no null strings. order is the value the list screen sorts by.
 */
package com.ixsaren.event.speaker_hub.models;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.ixsaren.model.db.IxsarenOpenHelper;
import com.ixsaren.util.ParsingUtil;

import java.util.Map;

/**
 * One resource (title and link) the organizer shares with the speakers of an event.
 */
public class SpeakerResource {
    @NonNull private String resourceID = "";
    @NonNull private String eventID = "";
    @NonNull private String title = "";
    @NonNull private String url = "";
    private int order = 0;

    public SpeakerResource() {}

    public SpeakerResource(@NonNull Cursor cursor) {
        // A NULL string column becomes "" rather than null.
        resourceID = ParsingUtil.safeGet(cursor.getString(cursor.getColumnIndexOrThrow(IxsarenOpenHelper.COL_SPEAKER_RESOURCE_ID)), "");
        eventID = ParsingUtil.safeGet(cursor.getString(cursor.getColumnIndexOrThrow(IxsarenOpenHelper.COL_SPEAKER_RESOURCE_EVENT_ID)), "");
        title = ParsingUtil.safeGet(cursor.getString(cursor.getColumnIndexOrThrow(IxsarenOpenHelper.COL_SPEAKER_RESOURCE_TITLE)), "");
        url = ParsingUtil.safeGet(cursor.getString(cursor.getColumnIndexOrThrow(IxsarenOpenHelper.COL_SPEAKER_RESOURCE_URL)), "");
        order = cursor.getInt(cursor.getColumnIndexOrThrow(IxsarenOpenHelper.COL_SPEAKER_RESOURCE_ORDER));
    }

    /** Reads one server entry; the position in the server list gives the order. */
    public SpeakerResource(@NonNull Map<String, Object> map, @NonNull String eventID, int order) {
        // Keys missing from the server entry become "".
        this.resourceID = ParsingUtil.safeGetStr(map, "id", "");
        this.eventID = eventID;
        this.title = ParsingUtil.safeGetStr(map, "title", "");
        this.url = ParsingUtil.safeGetStr(map, "url", "");
        // The caller passes the entry's index in the server list, so order keeps the server's
        // sequence.
        this.order = order;
    }

    @NonNull public String getResourceID() { return resourceID; }
    @NonNull public String getEventID() { return eventID; }
    @NonNull public String getTitle() { return title; }
    @NonNull public String getUrl() { return url; }
    public int getOrder() { return order; }
}
