/*
 * Holds the new-activity counts of one speaker session, read either from a database cursor or from
 * a server map through deserializeRequest. The server sends the counts as strings, which
 * stringToInt turns into ints, and a missing count defaults to "0", so it reads as zero. Fields
 * start as "" and 0, so a no-argument instance filled by deserializeRequest holds no nulls.
 */
package com.ixsaren.event.speaker_hub.models;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.ixsaren.agenda.models.database.AgendaSQLiteHelper;
import com.ixsaren.util.ParsingUtil;

import java.util.Map;

/**
 * New activity counts (attending, likes, comments, views, poll responses) on a session the user
 * speaks at, kept in speaker_sessions_updates.
 */
public class SpeakerSession {
    @NonNull private String sessionID = "";
    @NonNull private String eventID = "";
    private int attendingNewCount = 0;
    private int likesNewCount = 0;
    private int commentsNewCount = 0;
    private int watchedNewCount = 0;
    private int pollResponses = 0;

    public SpeakerSession() {}

    public SpeakerSession(@NonNull Cursor cursor) {
        // A NULL string column becomes "" rather than null.
        sessionID = ParsingUtil.safeGet(cursor.getString(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_ID)), "");
        eventID = ParsingUtil.safeGet(cursor.getString(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_EVENT_ID)), "");
        attendingNewCount = cursor.getInt(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_NEW_ATTENDING_COUNT));
        likesNewCount = cursor.getInt(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_NEW_LIKES_COUNT));
        commentsNewCount = cursor.getInt(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_NEW_COMMENTS_COUNT));
        watchedNewCount = cursor.getInt(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_NEW_WATCHED_COUNT));
        pollResponses = cursor.getInt(cursor.getColumnIndexOrThrow(AgendaSQLiteHelper.COL_SPEAKER_SESSION_POLL_RESPONSE_COUNT));
    }

    /**
     * Fills an existing instance; the event ID comes from the caller, not from the map, and the
     * session ID from "session_id".
     */
    public void deserializeRequest(@NonNull Map<String, Object> map, @NonNull String eventID) {
        this.sessionID = ParsingUtil.safeGetStr(map, "session_id", "");
        this.eventID = eventID;
        // Each count is parsed from its string; e.g. "3" gives 3 and a missing key gives 0.
        attendingNewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "new_attending_count", "0"));
        likesNewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "new_likes_count", "0"));
        commentsNewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "new_comments_count", "0"));
        watchedNewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "new_watched_count", "0"));
        pollResponses = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "poll_response_count", "0"));
    }

    @NonNull public String getSessionID() { return sessionID; }
    @NonNull public String getEventID() { return eventID; }
    public int getAttendingNewCount() { return attendingNewCount; }
    public int getLikesNewCount() { return likesNewCount; }
    public int getCommentsNewCount() { return commentsNewCount; }
    public int getWatchedNewCount() { return watchedNewCount; }
    public int getPollResponses() { return pollResponses; }
}
