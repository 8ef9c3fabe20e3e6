/*
 * Reads and writes per-session interaction rows (flags, counters and lists stored as JSON text) in
 * the session_interactions table through the shared AgendaSQLiteHelper. getInstance supplies one
 * shared object, and all database work runs in methods synchronized on that object, so calls
 * through it happen one at a time. Each operation opens a database from the helper, runs its query
 * or update, prints and swallows any exception, and closes the helper in finally. On failure,
 * callers therefore get null, an empty or partial list, or simply no change. Rows are keyed by
 * session_inter_session_id: insertOrReplace writes whole rows on the first call and updates
 * existing rows later, and the setters update one column at a time.
 */
package com.ixsaren.agenda.models.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ListUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;

public class SessionInteractionsDAO {

    /**
     * Null until getInstance first runs, then the shared object.
     */
    public static SessionInteractionsDAO instance;
    /**
     * Taken once from AgendaSQLiteHelper.getInstance in the constructor. Every method opens
     * databases through it and closes it in finally.
     */
    @NonNull
    private final AgendaSQLiteHelper helper;

    /**
     * Lazy creation under the class lock, so every caller gets the same instance and the same
     * object to lock on.
     */
    public static synchronized SessionInteractionsDAO getInstance() {
        if (instance == null) instance = new SessionInteractionsDAO();

        return instance;
    }

    private SessionInteractionsDAO() {
        this.helper = AgendaSQLiteHelper.getInstance();
    }

    /**
     * Builds a SessionInteractions from the first row matching the id. It returns null when the
     * database is unavailable, no row matches, or the query throws. The finally block closes the
     * cursor and the helper on every path, including the early returns.
     */
    @Nullable
    public synchronized SessionInteractions get(@NonNull String id) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.helper.getReadableDatabase();
            if (db == null) {
                return null;
            }

            cursor = db.query("session_interactions", null,
                    "session_inter_session_id=? ",
                    new String[]{ id }, null, null, null, null);

            if (cursor.moveToFirst()) {
                return new SessionInteractions(cursor);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            this.helper.close();
        }
        return null;
    }

    /**
     * Rows are fetched in chunks of at most Constants.MAX_VARIABLES_IN_SQL_QUERY ids, because
     * SQLite caps the bound parameters per statement. If the cap were 500, then 1,200 ids would
     * run three queries binding 500, 500 and 200 ids, with rows appended chunk by chunk. Ids with
     * no row add nothing. If a later chunk throws, rows already collected from earlier chunks are
     * still returned.
     */
    @NonNull
    public synchronized List<SessionInteractions> select(@NonNull List<String> ids) {
        List<SessionInteractions> results = new ArrayList<>();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.helper.getReadableDatabase();
            if (database == null) {
                return results;
            }
            List<List<String>> partitionedSessionIDsList =
                    ListUtil.INSTANCE.partitionList(
                            ids, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            // One transaction around all chunk queries, so they read the same database state.
            database.beginTransaction();
            // For each chunk of max allowed number of session IDs, run a SELECT query.
            for (List<String> sectionSessionIDs: partitionedSessionIDsList) {
                // Assemble one placeholder per session ID to be used in the query
                StringBuilder selectedSessionIDsString = new StringBuilder();
                // Builds one placeholder per id, e.g. three ids give "?, ?, ?". The ids themselves
                // are bound as arguments and never spliced into the SQL.
                for (int i = 0; i < sectionSessionIDs.size(); i++) {
                    if (i > 0) {
                        selectedSessionIDsString.append(", ");
                    }
                    selectedSessionIDsString.append("?");
                }

                // Query the current section of session list
                cursor = database.query(
                        "session_interactions",
                        null,
                        "session_inter_session_id IN (" + selectedSessionIDsString.toString() + ")",
                        sectionSessionIDs.toArray(new String[0]),
                        null,
                        null,
                        null,
                        null
                );

                // Parse the cursor into SessionInteractionsList
                if (cursor.moveToFirst()) {
                    // Adds every row of this chunk before the cursor is closed and reused for the
                    // next chunk.
                    while (!cursor.isAfterLast()) {
                        results.add(new SessionInteractions(cursor));
                        cursor.moveToNext();
                    }
                }
                // Close the current section
                cursor.close();
            }
            // endTransaction in finally commits only when this line was reached.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The inTransaction check covers failures that happen before beginTransaction ran.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
            this.helper.close();
        }
        return results;
    }

    /**
     * Wraps one item in a list and delegates. It needs no lock of its own, because the list
     * overload takes it.
     */
    public void insertOrReplace(SessionInteractions interactions, boolean isFirstCall) {
        List<SessionInteractions> interactionsList = new ArrayList<>();
        interactionsList.add(interactions);
        this.insertOrReplace(interactionsList, isFirstCall);
    }

    /**
     * A null or empty list does nothing. When isFirstCall is true, each row is created or fully
     * overwritten in all 24 columns. Otherwise only existing rows are updated:
     * session_inter_added, session_inter_commented and session_inter_liked are left untouched, and
     * no row is created for an unknown session id.
     */
    public synchronized void insertOrReplace(List<SessionInteractions> interactions, boolean isFirstCall) {
        if (interactions == null || interactions.isEmpty()) {
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = this.helper.getWritableDatabase();
            if (db == null) {
                return;
            }
            // One transaction for the whole batch. Per-row constraint errors are caught below, so
            // the other rows still commit, while any other exception skips
            // setTransactionSuccessful and rolls back the batch.
            db.beginTransaction();

            if (isFirstCall) {
                // The column list and the placeholders both number 24, and bind index n fills the
                // nth listed column. A new column must be added to the list, the placeholders and
                // the binds together.
                String sql = "INSERT OR REPLACE INTO session_interactions" +
                        "( " +
                        "session_inter_session_id, " +
                        "session_inter_added, " +
                        "session_inter_commented, " +
                        "session_inter_liked, " +
                        "session_inter_rated, " +
                        "session_inter_attendings, " +
                        "session_inter_watched, " +
                        "session_inter_comments, " +
                        "session_inter_likes, " +
                        "session_inter_count_add, " +
                        "session_inter_count_comment, " +
                        "session_inter_count_like, " +
                        "session_inter_total_count_add, " +
                        "session_inter_total_count_comment, " +
                        "session_inter_total_count_like, " +
                        "session_inter_enrolled, " +
                        "session_inter_count_enroll, " +
                        "session_inter_count_network_table_join, " +
                        "session_inter_network_table_join_pics, " +
                        "session_inter_network_table_joined, " +
                        "session_inter_count_round_table_join, " +
                        "session_inter_round_table_join_pics, " +
                        "session_inter_round_table_joined, " +
                        "session_inter_has_unread_comment) " +
                        "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                // Compiled once and reused for every row; clearBindings clears the previous row's
                // values first.
                SQLiteStatement statement = db.compileStatement(sql);
                try {
                for (SessionInteractions interaction: interactions) {
                    // Rows with an empty session id are skipped in both branches.
                    if (interaction.getSessionID().isEmpty()) {
                        continue;
                    }
                    statement.clearBindings();
                    statement.bindString(1, interaction.getSessionID());
                    // Booleans are stored as text through boolToString.
                    statement.bindString(2, ParsingUtil.boolToString(interaction.getIsAdded()));
                    statement.bindString(3, ParsingUtil.boolToString(interaction.getIsCommented()));
                    statement.bindString(4, ParsingUtil.boolToString(interaction.getIsLiked()));
                    statement.bindString(5, ParsingUtil.boolToString(interaction.getIsRated()));
                    // List fields pass through safeSerializeArray and are then turned into JSON
                    // text.
                    statement.bindString(6, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getAttendings())));
                    statement.bindString(7, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getWatchedList())));
                    statement.bindString(8, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getComments())));
                    statement.bindString(9, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getLikes())));
                    statement.bindLong(10, interaction.getCountAdd());
                    statement.bindLong(11, interaction.getCountComment());
                    statement.bindLong(12, interaction.getCountLike());
                    statement.bindLong(13, interaction.getTotalCountAdd());
                    statement.bindLong(14, interaction.getTotalCountComment());
                    statement.bindLong(15, interaction.getTotalCountLike());
                    statement.bindString(16, interaction.getEnrolledStatus());
                    statement.bindLong(17, interaction.getCountEnroll());
                    statement.bindLong(18, interaction.getNetworkTableCountJoin());
                    // The join-picture lists go straight to JSON without safeSerializeArray.
                    statement.bindString(19, JSONUtil.stringFromObject(interaction.getNetworkTableJoinPicsList()));
                    statement.bindString(20, ParsingUtil.boolToString(interaction.getIsNetworkTableJoined()));
                    statement.bindLong(21, interaction.getRoundTableCountJoin());
                    statement.bindString(22, JSONUtil.stringFromObject(interaction.getRoundTableJoinPicsList()));
                    statement.bindString(23,ParsingUtil.boolToString(interaction.getIsRoundTableJoined()));
                    statement.bindString(24, ParsingUtil.boolToString(interaction.getHasUnreadComment()));
                    // A constraint failure on one row is printed and skipped, so the remaining
                    // rows still execute.
                    try {
                        statement.execute();
                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                    }
                }
                } finally {
                    // Closes the statement even when binding throws. That exception then reaches
                    // the outer catch, and the batch rolls back.
                    statement.close();
                }
            } else {
                for (SessionInteractions interaction: interactions) {
                    if (interaction.getSessionID().isEmpty()) {
                        continue;
                    }
                    final ContentValues values = new ContentValues();
                    values.put("session_inter_attendings", JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getAttendings())));
                    values.put("session_inter_watched", JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getWatchedList())));
                    values.put("session_inter_comments", JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getComments())));
                    values.put("session_inter_likes", JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(interaction.getLikes())));
                    values.put("session_inter_rated", ParsingUtil.boolToString(interaction.getIsRated()));
                    values.put("session_inter_count_add", interaction.getCountAdd());
                    values.put("session_inter_count_comment", interaction.getCountComment());
                    values.put("session_inter_count_like", interaction.getCountLike());
                    values.put("session_inter_total_count_add", interaction.getTotalCountAdd());
                    values.put("session_inter_total_count_comment", interaction.getTotalCountComment());
                    values.put("session_inter_total_count_like", interaction.getTotalCountLike());
                    values.put("session_inter_enrolled", interaction.getEnrolledStatus());
                    values.put("session_inter_count_enroll", interaction.getCountEnroll());
                    values.put("session_inter_count_network_table_join", interaction.getNetworkTableCountJoin());
                    values.put("session_inter_network_table_join_pics", JSONUtil.stringFromObject(interaction.getNetworkTableJoinPicsList()));
                    values.put("session_inter_network_table_joined", ParsingUtil.boolToString(interaction.getIsNetworkTableJoined()));
                    values.put("session_inter_count_round_table_join", interaction.getRoundTableCountJoin());
                    values.put("session_inter_round_table_join_pics", JSONUtil.stringFromObject(interaction.getRoundTableJoinPicsList()));
                    values.put("session_inter_round_table_joined", ParsingUtil.boolToString(interaction.getIsRoundTableJoined()));
                    values.put("session_inter_has_unread_comment", ParsingUtil.boolToString(interaction.getHasUnreadComment()));
                    // Only rows with this session id are changed; an id without a row matches
                    // nothing.
                    String [] whereArgs = new String[] { interaction.getSessionID() };
                    try {
                        db.updateWithOnConflict("session_interactions", values,
                                "session_inter_session_id=? ",
                                whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only when no uncaught exception occurred, so endTransaction commits;
            // otherwise it rolls back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            // The helper is closed after every batch, as in the other methods.
            helper.close();
        }
    }

    /**
     * A null or empty id does nothing. Otherwise every row with that session id is removed, and
     * errors are printed and swallowed.
     */
    public synchronized void delete(@Nullable String sessionID) {
        if (sessionID == null || sessionID.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = this.helper.getReadableDatabase();
            if (db == null) {
                return;
            }
            db.delete("session_interactions",
                    "session_inter_session_id=?",
                    new String[] { sessionID });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * A null where clause matches every row, so the whole table is emptied.
     */
    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = this.helper.getReadableDatabase();
            if (db == null) {
                return;
            }
            db.delete("session_interactions", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.helper.close();
        }
    }

    /**
     * These setters convert their argument if needed and call the shared update. The nested call
     * re-enters the same monitor, which Java allows. List values are stored exactly as given, with
     * no JSON encoding here.
     */
    public synchronized void setIsRated(@NonNull String sessionID, boolean rated) {
        setColumnStatus(sessionID, "session_inter_rated", ParsingUtil.boolToString(rated));
    }

    public synchronized void setAttendingList(@NonNull String sessionID, @NonNull String value) {
        setColumnStatus(sessionID, "session_inter_attendings", value);
    }

    public synchronized void setWatchedList(@NonNull String sessionID, @NonNull String value) {
        setColumnStatus(sessionID, "session_inter_watched", value);
    }

    public synchronized void setLikersList(@NonNull String sessionID, @NonNull String value) {
        setColumnStatus(sessionID, "session_inter_likes", value);
    }

    public synchronized void setNetworkTableJoinedCount(@NonNull String sessionID, int count) {
        setColumnStatusWithInt(sessionID, "session_inter_count_network_table_join", count);
    }

    /**
     * Updates one named column of the session's row. columnName is used as the ContentValues key,
     * so it must be an existing column. An empty id does nothing, and a session without a row is
     * left without one.
     */
    public synchronized void setColumnStatus(@NonNull String sessionID,
                                             @NonNull String columnName,
                                             @NonNull String value) {
        if (sessionID.isEmpty()) {
            return;
        }

        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(columnName, value);
            String [] whereArgs = new String[] { sessionID };
            db.updateWithOnConflict(
                    "session_interactions",
                    values,
                    "session_inter_session_id=? ",
                    whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Same as setColumnStatus but stores an int, which the count columns use.
     */
    public synchronized void setColumnStatusWithInt(@NonNull String sessionID,
                                                    @NonNull String columnName,
                                                    int value) {
        if (sessionID.isEmpty()) {
            return;
        }

        try {
            SQLiteDatabase db = this.helper.getWritableDatabase();
            if (db == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(columnName, value);
            String [] whereArgs = new String[] { sessionID };
            db.updateWithOnConflict(
                    "session_interactions",
                    values,
                    "session_inter_session_id=? ",
                    whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
