/*
 * Reads and writes meeting request rows in the meeting_requests table through one shared
 * IxsarenOpenHelper, and builds MeetingRequest objects from cursors on the way out. Each public
 * method opens the database, runs its query or update, and closes the helper in a finally block.
 * Every method that touches the database is synchronized on the single instance from getInstance,
 * so calls from different threads run one at a time. Batch writes go through insertOrReplace,
 * which updates rows already stored under the same event_id and meeting_id pair and inserts the
 * rest. Single-column changes such as status, phone event id and seen flag all funnel into
 * alterColumnValue.
 */
package com.ixsaren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.ixsaren.meeting_scheduler.MeetingRequest;

import java.util.ArrayList;
import java.util.List;

public class MeetingRequestDAO {
    /**
     * Holds the lazily created instance; getInstance assigns it once and returns it afterwards.
     */
    public static MeetingRequestDAO instance;
    /**
     * Shared open helper; each method here closes it when done, so the next call opens the
     * database again.
     */
    @NonNull private final IxsarenOpenHelper helper = IxsarenOpenHelper.getInstance();

    private MeetingRequestDAO() {}

    /**
     * Lazy singleton, created under the class lock, so first calls on two threads share one
     * instance.
     */
    public static synchronized MeetingRequestDAO getInstance() {
        if (null == instance) {
            instance = new MeetingRequestDAO();
        }
        return instance;
    }

    /**
     * Looks up the request a given target has for an event. Rows are sorted by meeting_id
     * descending and only the first becomes a MeetingRequest, so when several rows match, the one
     * whose meeting_id sorts last wins. Returns null when nothing matches, when the database is
     * unavailable, or when the query throws.
     */
    public synchronized MeetingRequest get(String target_pid, String event_id) {
        Cursor cursor = null;
        MeetingRequest obj = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                cursor = db.query(
                        "meeting_requests",
                        null,
                        "event_id=? AND target_pid=? ",
                        new String[] {event_id, target_pid},
                        null, null,
                        "meeting_id DESC",
                        null);
                if (cursor.moveToFirst()) {
                    obj = new MeetingRequest(cursor);
                }
                return obj;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs on every path, including the early return above, after the cursor has been
            // closed.
            helper.close();
        }
        return null;
    }

    /**
     * Fetches a request by meeting_id alone with no ordering, so if several events share a
     * meeting_id the row returned is whichever SQLite yields first. Returns null on no match or on
     * failure.
     */
    public synchronized MeetingRequest get(String meeting_id) {
        Cursor cursor = null;
        MeetingRequest obj = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                cursor = db.query(
                        "meeting_requests",
                        null,
                        "meeting_id=? ",
                        new String[] {meeting_id},
                        null, null,
                        null,
                        null);
                if (cursor.moveToFirst()) {
                    obj = new MeetingRequest(cursor);
                }
                return obj;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return null;
    }


    /**
     * Lists an event's requests, optionally narrowed by status and role, oldest first by
     * meeting_request_sort_ts. A null status or role drops that filter, while an empty string
     * still filters for an empty value.
     */
    public synchronized List<MeetingRequest> select(String event_id, String role, String status) {
        Cursor cursor = null;
        SQLiteDatabase db;
        List<MeetingRequest> lobjs = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            if (db != null) {
                // The clause and the argument list grow in step so each ? lines up with its value;
                // for example select("e1", null, "accepted") yields "event_id=? AND status=? "
                // with arguments [e1, accepted]. The trailing space keeps the next AND separate.
                String whereClause = "event_id=? ";
                List<String> whereArgs = new ArrayList<>();
                whereArgs.add(event_id);

                if (status != null) {
                    whereClause += "AND status=? ";
                    whereArgs.add(status);
                }

                if (role != null){
                    whereClause += "AND role=? ";
                    whereArgs.add(role);
                }

                cursor = db.query(
                        "meeting_requests",
                        null,
                        whereClause,
                        whereArgs.toArray(new String[whereArgs.size()]),
                        null, null,
                        "meeting_request_sort_ts ASC",
                        null);

                // moveToFirst fails on an empty result, which leaves the list empty; a failure
                // partway through returns the rows read so far.
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        lobjs.add(new MeetingRequest(cursor));
                        cursor.moveToNext();
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
            helper.close();
        }
        return lobjs;
    }

    /**
     * Wraps one request in a list so it follows the same batch path, transaction and skip rules.
     */
    public void insertOrReplace(MeetingRequest object) {
        List<MeetingRequest> lobject = new ArrayList<>();
        lobject.add(object);
        insertOrReplace(lobject);
    }

    /**
     * Writes requests in one transaction. Existing rows, matched by meeting_id and event_id, are
     * updated column by column, so columns not listed here (phone_event_id, seen) keep their
     * stored values; new rows are inserted. A null or empty list does nothing.
     */
    public synchronized void insertOrReplace(List<MeetingRequest> meetingRequests) {
        if (meetingRequests == null || meetingRequests.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        SQLiteStatement insertStmt = null;
        try {
            db = helper.getWritableDatabase();
            if (db != null) {
                // Everything below runs in one transaction, which commits only if the loop
                // finishes and setTransactionSuccessful is reached.
                db.beginTransaction();
                // Compiled once and rebound for each new row; the column order here fixes the bind
                // indexes 1 to 13 used below.
                insertStmt = db.compileStatement(
                        "INSERT OR REPLACE INTO meeting_requests("
                                + " meeting_id, event_id, status, role, target_pid,"
                                + " target_name, target_email, time_frames, location, duration,"
                                + " message, target_pic, meeting_request_sort_ts) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                for (MeetingRequest meetingRequest : meetingRequests) {
                    // Rows without a meeting_id or event_id are skipped, since both ids are needed
                    // for the existence check and as the update key.
                    if (meetingRequest.getMeetingID().isEmpty() ||
                            meetingRequest.getEventID().isEmpty()) {
                        continue;
                    }
                    // call update if item exists in DB under the same event
                    if (DatabaseUtils.queryNumEntries(db, "meeting_requests", "event_id=? AND meeting_id=?",
                            new String[]{meetingRequest.getEventID(), meetingRequest.getMeetingID()}) > 0) {
                        // meeting_id is left out because it is part of the match. alterColumnValue
                        // is synchronized on this same instance, and Java monitors are reentrant,
                        // so the nested call is not blocked by the lock already held here.
                        ContentValues cv = new ContentValues();
                        cv.put("event_id", meetingRequest.getEventID());
                        cv.put("status", meetingRequest.getStatus());
                        cv.put("role", meetingRequest.getRole());
                        cv.put("target_pid", meetingRequest.getTargetPid());
                        cv.put("target_name", meetingRequest.getTargetName());
                        cv.put("target_email", meetingRequest.getTargetEmail());
                        cv.put("time_frames", meetingRequest.serializeTimes());
                        cv.put("location", meetingRequest.getLocation());
                        cv.put("duration", meetingRequest.getDuration());
                        cv.put("message", meetingRequest.getMessage());
                        cv.put("target_pic", meetingRequest.getTargetPic());
                        cv.put("meeting_request_sort_ts", meetingRequest.getSortTs());
                        // Matches on event_id as well as meeting_id, the same ids checked above.
                        alterColumnValue(meetingRequest.getEventID(),
                                meetingRequest.getMeetingID(), cv);
                    } else {
                        insertStmt.clearBindings();
                        insertStmt.bindString(1, meetingRequest.getMeetingID());
                        insertStmt.bindString(2, meetingRequest.getEventID());
                        insertStmt.bindString(3, meetingRequest.getStatus());
                        insertStmt.bindString(4, meetingRequest.getRole());
                        insertStmt.bindString(5, meetingRequest.getTargetPid());
                        insertStmt.bindString(6, meetingRequest.getTargetName());
                        insertStmt.bindString(7, meetingRequest.getTargetEmail());
                        insertStmt.bindString(8, meetingRequest.serializeTimes());
                        insertStmt.bindString(9, meetingRequest.getLocation());
                        insertStmt.bindLong(10, meetingRequest.getDuration());
                        insertStmt.bindString(11, meetingRequest.getMessage());
                        insertStmt.bindString(12, meetingRequest.getTargetPic());
                        insertStmt.bindString(13, meetingRequest.getSortTs());
                        // A constraint failure on one row is logged and the loop moves on, so the
                        // rest of the batch still commits.
                        try {
                            insertStmt.execute();
                        } catch (SQLiteConstraintException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Any other exception in the loop jumps to the outer catch before this call, so
                // endTransaction rolls back every row of the batch.
                db.setTransactionSuccessful();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The statement is closed before the transaction ends. inTransaction covers the case
            // where opening the database failed before beginTransaction ran.
            if (insertStmt != null) insertStmt.close();
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            helper.close();
        }
    }

    /**
     * Deletes every row of meeting_requests; errors are printed and ignored.
     */
    public synchronized void deleteAll(){
        SQLiteDatabase db;
        try {
            db = helper.getWritableDatabase();
            if (db != null) {
                db.delete("meeting_requests", null, null);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Sets only the status column of the matching row, and all other columns keep their values.
     */
    public void changeStatusOfRequest(String event_id, String meeting_id, String newStatus) {
        ContentValues cv = new ContentValues();
        cv.put("status", newStatus);
        alterColumnValue(event_id, meeting_id, cv);
    }

    /**
     * Stores newID in phone_event_id, a column that the update branch of insertOrReplace leaves
     * untouched, so the value survives later writes of the same request.
     */
    public void changePhoneEventID(String event_id, String meeting_id, long newID) {
        ContentValues cv = new ContentValues();
        cv.put("phone_event_id", newID);
        alterColumnValue(event_id, meeting_id, cv);
    }

    /**
     * Stores the flag as 1 or 0. Like phone_event_id, it is not overwritten by insertOrReplace.
     */
    public void changeSeenStatus(String event_id, String meeting_id, boolean seen) {
        ContentValues cv = new ContentValues();
        cv.put("seen", seen ? 1 : 0);
        alterColumnValue(event_id, meeting_id, cv);
    }

    /**
     * Applies the given column values to the row keyed by event_id and meeting_id. Null or empty
     * ids make it a no-op. When no row matches, nothing is inserted, so the row must already have
     * been written through insertOrReplace.
     */
    private synchronized void alterColumnValue(String event_id, String meeting_id, ContentValues cv) {
        if (event_id == null || event_id.isEmpty()
            || meeting_id == null || meeting_id.isEmpty()) {
            return;
        }
        SQLiteDatabase db;
        try {
            db = helper.getWritableDatabase();
            if (db != null) {
                List<String> args = new ArrayList<>();
                args.add(event_id);
                args.add(meeting_id);
                db.update(
                        "meeting_requests",
                        cv,
                        "event_id=? AND meeting_id=?",
                        args.toArray(new String[args.size()]));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
