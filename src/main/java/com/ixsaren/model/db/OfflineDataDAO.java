/*
 * Keeps a queue of requests saved for later replay in the offline_data table, one row per od_id
 * holding an event name, a URL, a JSON body and an od_is_replayed flag. insertOrUpdate stores a
 * row with the flag cleared, getAllRecords returns the rows whose flag is still 0 as JSON objects,
 * and markRecordsAsReplayed sets the flag to 1 for the records it is given.
 * toggleIsReplayedToFalse puts one row back into the queue and removeRecord deletes it. Every
 * method is synchronized on the single instance from getInstance and closes the shared helper when
 * it finishes.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OfflineDataDAO {
    static final String TAG = "OfflineDataDAO";
    public static OfflineDataDAO singleton;
    /**
     * The code below refers to these entries by position, allColumns[0] to allColumns[4], so
     * reordering them changes which column each value lands in.
     */
    private final String[] allColumns = new String[]{
            "od_id",        // 0
            "od_event",     // 1
            "od_url",       // 2
            "od_data",      // 3
            "od_is_replayed"// 4
    };
    @NonNull private final IxsarenOpenHelper helper = IxsarenOpenHelper.getInstance();

    public static synchronized OfflineDataDAO getInstance() {
        if (null == singleton) {
            singleton = new OfflineDataDAO();
        }
        return singleton;
    }

    /**
     * Saves a request for replay, replacing any row it conflicts with, and always resets
     * od_is_replayed to 0 so that a replaced row is queued again. An empty URL or body is ignored.
     */
    public synchronized void insertOrUpdate(
            @NonNull String _id,
            @NonNull String _event,
            @NonNull String _url,
            @NonNull String _requestData)
    {
        if (_url.isEmpty() || _requestData.isEmpty()) {
            return;
        }

        SQLiteDatabase db;
        try {
            db = helper.getWritableDatabase();
            if (db != null) {
                ContentValues cv = new ContentValues();
                cv.put(allColumns[0], _id);
                cv.put(allColumns[1], _event);
                cv.put(allColumns[2], _url);
                cv.put(allColumns[3], _requestData);
                cv.put(allColumns[4], 0);
                db.insertWithOnConflict("offline_data",
                        null,
                        cv,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * True when a row with this od_id exists. False when none does, when the database is
     * unavailable, or when the query fails.
     */
    public synchronized boolean hasRecord(@NonNull String _id) {
        Cursor cursor = null;
        SQLiteDatabase db;
        try {
            db = helper.getReadableDatabase();
            if (db != null) {
                cursor = db.query(
                        "offline_data",
                        new String[]{"od_data"},
                        "od_id=?",
                        new String[]{_id},
                        null, null,
                        null);
                return cursor.moveToFirst() && !cursor.isAfterLast();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return false;
    }

    /**
     * Returns the rows with od_is_replayed = 0 as JSON objects. od_data must parse as a JSON
     * object; a row that does not throws, and the rows collected before it are returned.
     */
    @NonNull
    public synchronized List<JSONObject> getAllRecords() {
        Cursor cursor = null;
        SQLiteDatabase db;
        List<JSONObject> results = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            if (db != null) {
                String whereClause = allColumns[4] + "=? ";
                String[] whereArgs = {"0"};
                cursor = db.query(
                        "offline_data",
                        new String[]{"od_id", "od_event", "od_url", "od_data"},
                        whereClause,
                        whereArgs,
                        null, null,
                        null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // output: {"id":"xxx", "event":"xxx", "url":"xxx", "data": {xxx}}
                        JSONObject jobj = new JSONObject();
                        jobj.put("id", cursor.getString(0));
                        jobj.put("event", cursor.getString(1));
                        jobj.put("url", cursor.getString(2));
                        jobj.put("data", new JSONObject(cursor.getString(3)));
                        results.add(jobj);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return results;
    }

    /**
     * Sets od_is_replayed to 1 for every record's id in one UPDATE with one placeholder per
     * record; for three records the clause becomes od_id IN (?, ?, ?). The database is opened
     * outside the try block, so a failure to open reaches the caller.
     */
    public synchronized void markRecordsAsReplayed(@NonNull List<JSONObject> records) {
        SQLiteDatabase db;
        db = helper.getWritableDatabase();
        if (db == null) {
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < records.size(); ++i) {
                if (i > 0) {
                    sb.append(", ");
                }
                String id = ParsingUtil.safeGetStr(records.get(i), "id", "");
                sb.append("?");
                ids.add(id);
            }
            ContentValues state = new ContentValues();
            state.put("od_is_replayed", 1);
            db.update("offline_data",
                    state,
                    "od_id IN (" + sb.toString() + ")",
                    ids.toArray(new String[0]));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Deletes the row with this od_id; an empty id is ignored.
     */
    public synchronized void removeRecord(@NonNull String id) {
        if (id.isEmpty()) {
            return;
        }

        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db != null) {
                db.delete("offline_data", "od_id=? ", new String[]{id});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Clears one row's flag, which puts it back in the replay queue so getAllRecords returns it
     * again. As in markRecordsAsReplayed, the database is opened outside the try block.
     */
    public synchronized void toggleIsReplayedToFalse(@NonNull String id) {
        if (id.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // An empty id returns above, before the database is opened.
        if (db == null) {
            return;
        }

        try {
            ContentValues state = new ContentValues();
            state.put("od_is_replayed", 0);
            db.update("offline_data",
                    state,
                    "od_id=?",
                    new String[]{id});
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            helper.close();
        }
    }

}
