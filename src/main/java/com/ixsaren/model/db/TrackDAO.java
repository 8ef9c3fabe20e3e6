package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.database.AgendaSQLiteHelper;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.IxsarenLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the tracks table. Every public read or write opens the database through the
 * shared helper and closes the helper in its finally block, so each call is self-contained.
 */
public class TrackDAO {
    private static TrackDAO instance = null;

    @NonNull
    private AgendaSQLiteHelper helper;

    private TrackDAO() {
        helper = AgendaSQLiteHelper.getInstance();
    }

    /**
     * Lazy singleton, locked on the class so only one instance is ever built.
     */
    public static synchronized TrackDAO getInstance() {
        if (instance == null) {
            instance = new TrackDAO();
        }
        return instance;
    }

    /**
     * Gets a specific track from the tracks table where track_id = input.
     *
     * @param id id of the specified track
     * @return track
     */
    @Nullable
    public synchronized Track get(@NonNull String id) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return null;
            }

            cursor = db.query("tracks", null, "track_id=? ",
                    new String[]{id}, null, null, null, null);
            // At most the first matching row is returned. If more than one row shares the
            // track_id, the others are ignored.
            if (cursor.moveToFirst()) {
                return new Track(cursor);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return null;
    }

    /**
     * Gets tracks from the tracks table with input track IDs.
     *
     * @param ids The track IDs.
     * @return list of tracks
     */
    @NonNull
    public synchronized List<Track> select(@NonNull List<String> ids) {
        List<Track> tracks = new ArrayList<>();
        // An empty list returns at once, so no query is built with an empty IN () clause.
        if (ids.isEmpty()) {
            return tracks;
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return tracks;
            }

            // The IDs are inlined as quoted literals rather than bound. For example, ["a", "b'c"]
            // becomes 'a', 'b''c'. String.valueOf turns a null entry into the text null.
            StringBuilder idStr = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) {
                    idStr.append(", ");
                }
                // single quotes are doubled so an ID can't break out of the SQL literal
                idStr.append("'").append(String.valueOf(ids.get(i)).replace("'", "''")).append("'");
            }
            cursor = db.query("tracks", null, "track_id" +
                            " IN (" + idStr.toString() + ")",
                    null, null, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    tracks.add(new Track(cursor));
                    cursor.moveToNext();
                }
            }
            // On an exception the list may already hold some rows and is still returned, so a
            // caller cannot tell a partial result from a complete one.
            return tracks;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return tracks;
    }

    /**
     * Gets tracks from the tracks table with input event ID.
     *
     * @return list of tracks
     */
    @NonNull
    public synchronized List<Track> select(@NonNull String eventId) {
        List<Track> tracks = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return tracks;
            }

            List<String> args = new ArrayList<>();
            args.add(eventId);
            cursor = db.query("tracks", null, "track_event_id=? ",
                    args.toArray(new String[args.size()]),
                    null, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    tracks.add(new Track(cursor));
                    cursor.moveToNext();
                }
            }
            return tracks;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return tracks;
    }

    /**
     * Inserts the input track into the tracks table or replaces the duplicate row.
     *
     * @param track Track to be inserted or replaced.
     * @param update True: Update if the track already
     *               exists. False: replaces the entire row.
     */
    public synchronized void insertOrReplace(@NonNull Track track, boolean update) {
        List<Track> tracks = new ArrayList<>();
        tracks.add(track);
        insertOrReplace(tracks, update);
    }

    /**
     * Inserts the input tracks into the tracks table or replaces the duplicate rows.
     *
     * @param tracks A list of tracks.
     * @param update True: Update if the track already
     *               exists. False: replaces the entire row.
     */
    public synchronized void insertOrReplace(@Nullable List<Track> tracks, boolean update) {
        // A null or empty list is a no-op and opens no transaction.
        if (tracks == null || tracks.isEmpty()) {
            return;
        }

        SQLiteDatabase database = null;
        SQLiteStatement statement = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) {
                return;
            }
            // All inserts share one transaction, so they are committed together only when
            // setTransactionSuccessful runs.
            database.beginTransaction();
            statement = database.compileStatement("INSERT OR REPLACE INTO tracks( track_id, track_event_id, track_name, track_color, track_selected) VALUES(?, ?, ?, ?, ?)");
            for (Track track : tracks) {
                IxsarenLog.d("TrackDAO", "ID: " + track.getID() + " eventID: " + track.getEventID() + " name: " + track.getName());
                // Rows without a track ID or an event ID are skipped rather than stored.
                if (track.getID().isEmpty() || track.getEventID().isEmpty()) {
                    continue;
                }
                // get() and alterColumnValue() each call helper.close() while this transaction is
                // still open. Moving or removing them changes when the connection is closed
                // relative to endTransaction.
                Track oldTrack = get(track.getID());
                // In update mode an existing row keeps its track_selected value, because that
                // column is not in the ContentValues. A new row, a row stored under another event,
                // or any row when update is false, is written in full and selected is taken from
                // the track.
                if (oldTrack != null && update && oldTrack.getEventID().equals(track.getEventID())) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("track_id", track.getID());
                    contentValues.put("track_event_id", track.getEventID());
                    contentValues.put("track_name", track.getName());
                    contentValues.put("track_color", track.getColor());
                    alterColumnValue(track.getEventID(), track.getID(), contentValues);
                    continue;
                }
                statement.clearBindings();
                statement.bindString(1, track.getID());
                statement.bindString(2, track.getEventID());
                statement.bindString(3, track.getName());
                statement.bindString(4, track.getColor());
                statement.bindString(5, ParsingUtil.boolToString(track.getIsSelected()));
                // A constraint failure on one row is logged and the loop continues, so the rest of
                // the batch can still commit.
                try {
                    statement.execute();
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) statement.close();
            // inTransaction() guards endTransaction when beginTransaction never ran, for example
            // when getWritableDatabase threw.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
            helper.close();
        }
    }

    /**
     * Deletes a track from the tracks table.
     *
     * @param trackId The ID of the track to be deleted.
     * @param eventId The ID of the event that this track belongs to.
     */
    public synchronized void delete(@Nullable String trackId, @Nullable String eventId){
        // Both IDs must be non-empty. The delete matches on the pair, so the same track_id under
        // another event is kept.
        if (trackId == null || trackId.isEmpty() || eventId == null || eventId.isEmpty()) {
            return;
        }
        try {
            // The delete runs on the database returned by getReadableDatabase.
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) {
                return;
            }
            String[] args = new String[]{trackId, eventId};
            database.delete("tracks", "track_id=? AND track_event_id=?", args);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Deletes all rows from the tracks table.
     */
    public synchronized void deleteAll(){
        SQLiteDatabase database = null;
        try {
            database = helper.getReadableDatabase();
            if (database == null) {
                return;
            }
            database.delete("tracks", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Update track selection merely and change the value in the track_selected column.
     *
     * @param eventId The identifier of the event the track belongs to.
     * @param trackId The identifier of track.
     * @param isSelected The boolean to be replaced with.
     */
    public void updateSelection(String eventId, String trackId, boolean isSelected) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("track_selected", ParsingUtil.boolToString(isSelected));
        alterColumnValue(eventId, trackId, contentValues);
    }

    /**
     * Updates the value under a specific column of the track with input track ID and event ID.
     *
     * @param eventId The event ID.
     * @param trackId The track ID.
     * @param newValue The values to be updated.
     */
    private synchronized void alterColumnValue(@Nullable String eventId, @Nullable String trackId, @NonNull ContentValues newValue) {
        // A null or empty ID in either position makes this a no-op, so no update ever runs across
        // the whole table.
        if (eventId == null || eventId.isEmpty() || trackId == null || trackId.isEmpty()) {
            return;
        }
        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) {
                return;
            }
            List<String> args = new ArrayList<>();
            args.add(eventId);
            args.add(trackId);
            // The row is matched by the event ID and track ID pair. If no row matches, nothing is
            // updated and no error is raised.
            database.update("tracks", newValue, "track_event_id=? AND " +
                            "track_id=?",
                    args.toArray(new String[args.size()]));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Resets all of tracks' track_selected status to false to
     * remove all the 'checked' marks under tracks list.
     */
    public synchronized void resetAllSelectedStatus() {
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database == null) {
                return;
            }
            ContentValues newValue = new ContentValues();
            newValue.put("track_selected", ParsingUtil.boolToString(false));
            // A null where clause means every row in the table is reset, across all events.
            database.update("tracks", newValue, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
