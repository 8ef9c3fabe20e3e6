/*
 * Stores BizcardRequest rows in the SQLite table bzcard_request through the shared
 * IxsarenOpenHelper. A single lazily created instance serves all callers, and each data method
 * that touches the table is synchronized on it. Each method opens the database, does its work,
 * closes its cursor or statement and calls helper.close() in finally. Exceptions are printed and
 * swallowed, so callers see 0, an empty list or no change instead of an error. Batch inserts run
 * in one transaction.
 */
package com.ixsaren.bzcard;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.ixsaren.model.db.IxsarenOpenHelper;
import com.ixsaren.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;

public class BizcardRequestDAO {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private static BizcardRequestDAO singleton;
    /**
     * The helper is fetched once when the singleton is built and reused by every operation.
     */
    @NonNull private IxsarenOpenHelper helper = IxsarenOpenHelper.getInstance();

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public static synchronized BizcardRequestDAO getInstance() {
        // Lazy creation is synchronized, so concurrent first calls share one instance.
        if (singleton == null) {
            // getInstance is synchronized, so concurrent first calls create only one instance.
            singleton = new BizcardRequestDAO();
        }
        return singleton;
    }

    /**
     * Private, so getInstance is the only way to get the DAO.
     */
    private  BizcardRequestDAO() {
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // DAO operations
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Get number of requests in the DB.
     * @return  number of requests
     */
    public synchronized int getCount() {
        // Stays 0 when the database is null or the query throws.
        int count = 0;
        Cursor c = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                // With every selection argument null, the query returns all rows and columns, so
                // the cursor's row count is the table's row count.
                c = db.query("bzcard_request",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);
                count = c.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            helper.close();
        }
        return count;
    }

    /**
     * Get list of requests in the DB.
     * @return List of requests.
     */
    @NonNull
    public synchronized List<BizcardRequest> select() {
        List<BizcardRequest> requests = new ArrayList<>();
        Cursor c = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                c = db.query("bzcard_request",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);
                // moveToFirst returns false on an empty result, which leaves the list empty. Each
                // row is mapped by position through BizcardRequest(Cursor).
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        requests.add(new BizcardRequest(c));
                        c.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }

            helper.close();
        }
        return requests;
    }

    /**
     * Get list of requests of a specific type and status in the DB.
     * @param type      type of request
     * @param status    status of request
     * @return List of requests of the type and status.
     */
    @NonNull
    public synchronized List<BizcardRequest> select(@NonNull BizcardRequest.Type type, @NonNull BizcardRequest.Status status) {
        List<BizcardRequest> requests = new ArrayList<>();
        Cursor c = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                // Type and status are matched by enum name, the same text that insertOrReplace
                // stores.
                c = db.query(
                        "bzcard_request",
                        null,
                        "bzcard_request_type=? AND " + "bzcard_request_status=? ",
                        new String[]{type.name(), status.name()},
                        null,
                        null,
                        null,
                        null);
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        requests.add(new BizcardRequest(c));
                        c.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }

            helper.close();
        }
        return requests;
    }

    /**
     * Insert or replace a request into the DB.
     * @param request       The request.
     */
    public void insertOrReplace(@NonNull BizcardRequest request) {
        // Wraps the single request in a list to reuse the batch path; that overload does the
        // locking.
        List<BizcardRequest> notifs = new ArrayList<>();
        notifs.add(request);
        insertOrReplace(notifs);
    }

    /**
     * Insert or replace a list of requests into the DB.
     * @param list       List of requests
     */
    public synchronized void insertOrReplace(@NonNull List<BizcardRequest> list) {
        // Returns before opening the database when there is nothing to write.
        if (list.isEmpty()) {
            return ;
        }
        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        try {
            db = helper.getWritableDatabase();
            if (db != null) {
                // The whole batch is one transaction and is committed only if
                // setTransactionSuccessful is reached.
                db.beginTransaction();
                // INSERT OR REPLACE swaps out an existing row when a uniqueness constraint on the
                // table conflicts, instead of failing. The statement is compiled once and reused
                // for every row.
                statement = db.compileStatement("INSERT OR REPLACE INTO " +
                        "bzcard_request(" +
                            " bzcard_request_id," +
                            " bzcard_request_profile_id," +
                            " bzcard_request_name," +
                            " bzcard_request_summary," +
                            " bzcard_request_categories," +
                            " bzcard_request_pic," +
                            " bzcard_request_message," +
                            " bzcard_request_event_id," +
                            " bzcard_request_type," +
                            " bzcard_request_status)" +
                        " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                for (BizcardRequest notif : list) {
                    // Clears the previous row's values before binding the next one.
                    statement.clearBindings();
                    statement.bindString(1, notif.getRequestID());
                    statement.bindString(2, notif.getProfileID());
                    statement.bindString(3, notif.getName());
                    // Lists are stored as JSON text, which BizcardRequest(Cursor) parses back.
                    statement.bindString(4, JSONUtil.stringFromObject(notif.getSummary()));
                    statement.bindString(5, JSONUtil.stringFromObject(notif.getCategories()));
                    statement.bindString(6, notif.getPic());
                    statement.bindString(7, notif.getMessage());
                    statement.bindString(8, notif.getEventID());
                    statement.bindString(9, notif.getType().name());
                    statement.bindString(10, notif.getStatus().name());
                    try {
                        // A constraint failure on one row is printed and skipped, and the loop
                        // goes on. For example, with three requests where the second fails, the
                        // first and third are still committed.
                        statement.execute();
                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                    }
                }
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // Any other exception skips setTransactionSuccessful, so endTransaction rolls back the
            // whole batch.
            e.printStackTrace();
        } finally {
            if (statement != null) statement.close();
            // endTransaction runs only when a transaction was actually begun.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            helper.close();
        }
    }

    /**
     * Delete a request given the request id.
     * @param event_id  id of the request.
     */
    public synchronized void delete(@NonNull String event_id) {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                // The argument is matched against bzcard_request_id; no matching row means nothing
                // is deleted.
                db.delete("bzcard_request",
                    "bzcard_request_id=? ",
                    new String[]{event_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Delete all request in the DB.
     */
    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                // A null where clause deletes every row in the table.
                db.delete("bzcard_request",
                        null,
                        null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }


}
