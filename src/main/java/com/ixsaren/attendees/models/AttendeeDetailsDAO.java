/*
 * Stores AttendeeDetails rows in the attendee_details table through one shared instance, which
 * wraps the shared AttendeeSQLiteHelper. Each database method is synchronized on that instance,
 * opens a database from the helper, does its work and calls helper.close() in finally. Exceptions
 * are printed and swallowed, so callers see null or no effect rather than an error.
 * insertOrReplace turns each record's collections into JSON text, and get rebuilds a record from
 * the first matching row through the AttendeeDetails cursor constructor.
 */
package com.ixsaren.attendees.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO for AttendeeDetails.
 */
public class AttendeeDetailsDAO {
    /**
     * Lazily created on first getInstance call. getInstance is synchronized on the class.
     */
    private static AttendeeDetailsDAO singleton;

    // Database helper.
    @NonNull
    private AttendeeSQLiteHelper helper;

    /**
     * Creates the instance on first use; because the method is static synchronized, two threads
     * calling at once cannot both create one.
     */
    public static synchronized AttendeeDetailsDAO getInstance(){
        if (singleton == null){
            singleton = new AttendeeDetailsDAO();
        }
        return singleton;
    }

    private AttendeeDetailsDAO() {
        // Every DAO method works through this one helper and ends by calling its close method.
        helper = AttendeeSQLiteHelper.getInstance();
    }

    synchronized public @Nullable AttendeeDetails get(@NonNull String attendeeID) {
        SQLiteDatabase db = null;
        Cursor c = null;
        AttendeeDetails ad = null;

        try {
            db = helper.getReadableDatabase();
            if (db == null) return null;
            // A null column list selects every column, so the cursor constructor's position-based
            // reads rely on the table's column order matching the field order of
            // AttendeeDetails(Cursor). The result is null when there is no database, no matching
            // row, or any exception.
            c = db.query("attendee_details",
                    null, "attendee_details_attendee_id=? ",
                    new String[] { attendeeID }, null, null, null, null);
            if (c.moveToFirst()){
                ad = new AttendeeDetails(c);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            if (c != null){
                c.close();
            }
            helper.close();
        }
        return ad;
    }

    /**
     * Wraps one record in a list so it shares the batch path and its transaction. This overload is
     * not synchronized itself; the list overload it calls is.
     */
    public void insertOrReplace(@NonNull AttendeeDetails h) {
        List<AttendeeDetails> list = new ArrayList<>();
        list.add(h);
        insertOrReplace(list);
    }

    synchronized public void insertOrReplace(@NonNull List<AttendeeDetails> details) {
        // An empty list returns before any database is opened.
        if (details.isEmpty()) return;
        SQLiteDatabase db = null;
        SQLiteStatement insertStmt = null;

        try {
            db = helper.getWritableDatabase();
            if (db == null) return;
            // The whole batch runs in one transaction and is committed only if the loop finishes
            // and setTransactionSuccessful is reached. Any exception other than a per-row
            // constraint failure skips that call, so endTransaction in finally rolls back every
            // row of the batch.
            db.beginTransaction();
            // Eighteen columns and eighteen placeholders; the bind calls below must follow this
            // exact order. With INSERT OR REPLACE, a row that clashes with a stored row on a
            // unique key replaces it.
            final String insertQuery = "INSERT OR REPLACE INTO attendee_details( " +
                    "attendee_details_attendee_id, " +
                    "attendee_details_conn_total, " +
                    "attendee_details_sessions, " +
                    "attendee_details_edu, " +
                    "attendee_details_org, " +
                    "attendee_details_misc, " +
                    "attendee_details_note, " +
                    "attendee_details_meeting_status, " +
                    "attendee_details_conn, " +
                    "attendee_details_urlclass, " +
                    "attendee_details_tag, " +
                    "attendee_details_card, " +
                    "attendee_details_type, " +
                    "attendee_fair_file, " +
                    "attendee_details_articles, " +
                    "attendee_speaker_fields, " +
                    "attendee_custom_fields, " +
                    "attendee_full_pic_id) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            insertStmt = db.compileStatement(insertQuery);
            for (AttendeeDetails h : details) {
                // make sure required fields are properly set.
                if (h.getAttendeeID().isEmpty()) continue;

                // SQLite parameter indexes start at 1. clearBindings drops the previous record's
                // values because the compiled statement is reused for every record.
                int columnIdx = 1;
                insertStmt.clearBindings();
                // The getters never return null, which matters because bindString rejects null
                // values.
                insertStmt.bindString(columnIdx++, h.getAttendeeID());
                insertStmt.bindLong(columnIdx++, h.getConnTotal());
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getSessions()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getEdu()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getOrg()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getMisc()));
                insertStmt.bindString(columnIdx++, h.getNote());
                insertStmt.bindString(columnIdx++, h.getMeetingStatus());
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getConn()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getUrlClass()));
                insertStmt.bindString(columnIdx++, h.getTag());
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getCard()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getType()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getFairFile()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getArticles()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getSpeakerFields()));
                insertStmt.bindString(columnIdx++, JSONUtil.stringFromObject(h.getCustomFields()));
                insertStmt.bindString(columnIdx, h.getFullPicID());

                // Execute insert and catch unique constraint exception.
                try {
                    // A constraint failure on one row is caught here, so the loop goes on and the
                    // rest of the batch can still commit.
                    insertStmt.execute();
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
            }
            db.setTransactionSuccessful();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            // If getWritableDatabase or beginTransaction fails, db is null or no transaction
            // exists, and endTransaction must not be called.
            if (db != null && db.inTransaction()){
                db.endTransaction();
            }
            if (insertStmt != null){
                insertStmt.close();
            }
            helper.close();
        }
    }

    /**
     * Set meeting status column.
     */
    synchronized public void setMeetingStatus(@NonNull String attendeeID, @NonNull String status) {
        // Delegates to setColumnStatus with the meeting status column.
        setColumnStatus(attendeeID,
                "attendee_details_meeting_status",
                status);
    }

    /**
     * Set specified status column.
     */
    synchronized public void setColumnStatus(@NonNull String attendeeID, @NonNull String column, @NonNull String status) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            if (db == null) return;

            // making value for updating
            ContentValues values = new ContentValues();
            // The column name is used as given, so it must name a column of attendee_details. The
            // update only changes an existing row for the ID; when none matches, nothing is
            // written and no row is created.
            values.put(column, status);
            // updating row
            db.updateWithOnConflict("attendee_details",
                    values, "attendee_details_attendee_id=? ",
                    new String[] { attendeeID }, SQLiteDatabase.CONFLICT_REPLACE
            );
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /** Delete a single row. */
    synchronized public void delete(@NonNull String attendeeID) {
        // An empty ID returns at once, so a record without an ID never reaches the database.
        if (attendeeID.isEmpty()) return;

        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            if (db == null) return;
            db.delete("attendee_details",
                    "attendee_details_attendee_id=?",
                    new String[] { attendeeID});
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            helper.close();
        }
    }

    /**
     * Delete all local cached attendee details.
     */
    synchronized public void deleteAll() {
        // A null where clause in the delete call below removes every row of attendee_details.
        SQLiteDatabase db = null;

        try {
            db = helper.getReadableDatabase();
            if (db == null) return;
            // Delete everything from attendee details.
            db.delete("attendee_details", null, null);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            helper.close();
        }
    }
}
