/*
 * Queues tracking records in the backend_tracking table and drains them in batches of up to
 * BATCH_SIZE rows, oldest datetime first. saveOne adds a row and readBatch returns the oldest
 * batch. removeBatch deletes rows chosen by the same ordering and limit, so reading a batch,
 * sending it and then removing it takes rows off the front of the queue. Each method is
 * synchronized and closes the shared helper in its finally block, and errors are printed instead
 * of thrown.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Singleton pattern. Use this while reading or writing to DB tables
 * Methods are synchronized and close the DB helper when done
 */

public class BackendTrackingDAO {
    /**
     * The row limit shared by readBatch and removeBatch. Both must use the same value so the rows
     * removed match the rows read.
     */
    public static final int BATCH_SIZE = 500;
    public static BackendTrackingDAO singleton = null;

    //Variables
    @NonNull
    private final IxsarenOpenHelper helper;

    /**
    * @return BackendTracking singleton
    */
    public static synchronized BackendTrackingDAO getInstance(){
        // Synchronized lazy init; the constructor is also public, so more instances can exist
        // anyway.
        if (singleton == null) {
            singleton = new BackendTrackingDAO();
        }
        return singleton;
    }

    //Setup backendTracking DAO object
    public BackendTrackingDAO() {
        // Shared open helper; every method closes it in its finally block.
        this.helper = IxsarenOpenHelper.getInstance();
    }

    /**
    * Read up to BATCH_SIZE records in ascending datetime order
    *
     * @return list of BackendTrackingRecord
     */
    public synchronized ArrayList<BackendTrackingRecord> readBatch() {
        Cursor cursor = null;
        ArrayList<BackendTrackingRecord> trackList = new ArrayList<>();
        try {
            // On failure, the list built so far is returned, which may be empty.
            SQLiteDatabase db = this.helper.getReadableDatabase();
            if (db != null) {

                cursor = db.query(BackendTrackingRecord.TABLENAME,
                        null,
                        null,
                        null,
                        null,
                        null,
                        BackendTrackingRecord.DATETIME  + " ASC",
                        String.valueOf(BATCH_SIZE));

                // Columns are looked up by name, so their position in the table does not matter
                // here.
                while (cursor.moveToNext()) {
                    String event   = cursor.getString(cursor.getColumnIndex(BackendTrackingRecord.EVENT));
                    String action   = cursor.getString(cursor.getColumnIndex(BackendTrackingRecord.ACTION));
                    String label   = cursor.getString(cursor.getColumnIndex(BackendTrackingRecord.LABEL));
                    String extra   = cursor.getString(cursor.getColumnIndex(BackendTrackingRecord.EXTRA));
                    String dateTime   = cursor.getString(cursor.getColumnIndex(BackendTrackingRecord.DATETIME));

                    // The constructor takes event last. count is not stored, so every record read
                    // here starts at 0.
                    trackList.add(new BackendTrackingRecord(action, label, extra, dateTime, event));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            this.helper.close();
        }

        return trackList;
    }

    /**
    * Remove a batch of records with the oldest datetime
    */
    public synchronized void removeBatch() {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {

                // The subquery picks track ids by the same datetime ordering and BATCH_SIZE limit
                // as readBatch, and the outer DELETE removes those rows. If fewer rows exist than
                // the limit, all of them are removed.
                String query = "DELETE from " + BackendTrackingRecord.TABLENAME + " WHERE " +
                        BackendTrackingRecord._TRACK_ID + " IN (SELECT " + BackendTrackingRecord._TRACK_ID +
                        " FROM " + BackendTrackingRecord.TABLENAME + " ORDER BY " +
                        BackendTrackingRecord.DATETIME + " ASC LIMIT " + String.valueOf(BATCH_SIZE) + ")";

                db.execSQL(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * Remove all BackendTrackingRecord items
     */
    public synchronized void removeAll() {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                // A null where clause clears every row.
                db.delete(BackendTrackingRecord.TABLENAME, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * Insert new table entry record
     *
     * @param backendTrackingRecord
     */
    public synchronized void saveOne(BackendTrackingRecord backendTrackingRecord) {
        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db != null) {
                // No track id is put, so the table supplies its value; count is not saved.
                ContentValues values = new ContentValues();
                values.put(BackendTrackingRecord.ACTION, backendTrackingRecord.action);
                values.put(BackendTrackingRecord.EVENT, backendTrackingRecord.event);
                values.put(BackendTrackingRecord.LABEL, backendTrackingRecord.label);
                values.put(BackendTrackingRecord.EXTRA, backendTrackingRecord.extra);
                values.put(BackendTrackingRecord.DATETIME, backendTrackingRecord.datetime);
                //Insert a new item
                db.insert(BackendTrackingRecord.TABLENAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }
}
