package com.ixsaren.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.IxsarenLog;

/**
 * Data access for the event_detail table, one row per event_id. Each method opens the shared
 * helper and closes it in finally.
 */
public class EventDetailDAO {
    @NonNull
    private final IxsarenOpenHelper helper;
    public static EventDetailDAO singleton;
    private static final String TAG = "EventDetailDAO";

    /**
     * Lazy creation under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized EventDetailDAO getInstance() {
        if (singleton == null) {
            singleton = new EventDetailDAO();
        }
        return singleton;
    }

    private EventDetailDAO() {
        helper = IxsarenOpenHelper.getInstance();
    }

    // Insert one event detail record, replace old record if conflict
    public synchronized void add(EventDetailRecord rec) {
        // Check if the record is illegal
        if (!checkEventDetailRecord(rec)) {
            // Invalid records are logged and dropped; nothing is written and the caller gets no
            // signal.
            IxsarenLog.w(TAG, "Illegal record: " + rec);
            return;
        }

        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }
            // If conflict occurs, we replace the old record with the new data
            // CONFLICT_REPLACE = 5
            long id = db.insertWithOnConflict("event_detail", null,
                    rec.getContentValues(), 5);
            // The returned row ID is -1 if the insert failed without throwing.
            IxsarenLog.v(TAG, "insert an event detail: " + id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    // Return null if record is not found or any error occurs
    // else return a string of object containing info
    @Nullable
    public synchronized String getEventDetail(String eventID) {
        Cursor cursor = null;
        EventDetailRecord rec = null;

        try {
            // Opened writable although this method only reads.
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) {
                return null;
            }

            cursor = db.query("event_detail", null, "event_id=? ",
                    new String[]{eventID}, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Only the first matching row is read; with REPLACE on insert at most one row per
                // event is expected.
                rec = new EventDetailRecord(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        // Returns only the detail JSON; the highlight fields and update time read from the row are
        // discarded.
        return (rec == null) ? null : rec._eventDetail;
    }

    public synchronized void removeAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.delete("event_detail", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    // Input nonnull and contain all the information
    private static boolean checkEventDetailRecord(EventDetailRecord rec) {
        // An empty detail string counts as invalid, the same as null.
        return rec != null
                && rec._eventID != null
                && rec._eventDetail != null
                && rec._eventDetail.length() > 0;
    }
}
