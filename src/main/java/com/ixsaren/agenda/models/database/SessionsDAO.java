/*
 * Reads and writes the local SQLite "sessions" table, joined where needed with
 * "session_interactions", for the agenda: single lookups, filtered preview lists, time-window
 * queries, batched id lookups, bulk upsert and single-column updates. One shared SessionsDAO
 * instance does the work, and every method that touches the database is synchronized on it, so
 * calls run one after another. Each method opens a database through the shared AgendaSQLiteHelper
 * and builds Session objects from cursor rows. It passes a Session.Type that matches the columns
 * the query selected, then closes the cursor and the helper in finally. Exceptions are printed and
 * swallowed, so callers get null, an empty Session, an empty or partly filled collection, or no
 * write, never an exception.
 */
package com.ixsaren.agenda.models.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ListUtil;
import com.ixsaren.util.ParsingUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SessionsDAO {
    /**
     * Set on the first getInstance() call and reused after that; the instance methods lock on this
     * object, so all callers share one lock.
     */
    private static SessionsDAO instance;

    /**
     * Taken from AgendaSQLiteHelper.getInstance() when the DAO is built. Each method opens a
     * database through it and calls close() in its finally block, so no connection stays open
     * between calls.
     */
    @NonNull private final AgendaSQLiteHelper helper;

    /**
     * Criteria for selectPreview, which adds one SQL AND clause for each non-null or true field,
     * so the fields narrow the result together. A null Filter, or one left at its defaults,
     * returns every session of the event. Setting both onlyWithNetworkTable and onlyWithRoundTable
     * asks for two different session_type values at once and so matches no row.
     */
    public static class Filter {
        public boolean onlyMyAgenda = false;         // Show my agenda only: true, show all sessions: false
        public boolean onlySessions = false;         // Show sessions only: true, show all sub-sessions: false
        /**
         * Keeps only rows whose session_has_checkin column is 'yes'.
         */
        public boolean onlyCheckin = false;
        public boolean onlyEnabledSessionQA = false; // Show sessions with Q&A enabled only: true, show all sessions: false
        public boolean onlyWithNetworkTable = false; // Show sessions with virtual table enabled only: true, show all sessions: false
        public boolean onlyWithRoundTable = false;   // Show sessions with virtual roundtable enabled only: true, show all sessions: false
        /**
         * The query compares session_type with exactly 'normal', so a row with any other type
         * text, including an empty one, is dropped.
         */
        public boolean onlyNormal = false;           // Show normal sessions only (exclude sessions with vtable / vrt): true, show all sessions: false
        @Nullable public String day;                  // Show day only
        @Nullable public Pair<String, String> dayTsRange;  // Show day only with specific timestamp range (startTs, endTs)
        @Nullable public String loc;                  // Show location only
        @Nullable public List<String> ids;      // Show sessions with specific ids
        @Nullable public String keyword;              // Show sessions which contain the given keyword in title, description, location, speakers or authors
    }

    /**
     * Private so that getInstance() is the only way to get a DAO.
     */
    private SessionsDAO() {
        helper = AgendaSQLiteHelper.getInstance();
    }

    /**
     * Lazy singleton. The check is synchronized, so two threads racing on the very first call
     * share one instance. It uses AgendaSQLiteHelper.getInstance().
     */
    public static synchronized SessionsDAO getInstance() {
        if (instance == null) {
            instance = new SessionsDAO();
        }
        return instance;
    }

    /**
     * Looks up one row of the sessions table by session_id, without interaction columns. Returns
     * null when no row matches, when no database is available, or when the query or the Session
     * constructor throws.
     */
    @Nullable
    public synchronized Session get(@NonNull String id) {
        // Stays null unless moveToFirst() finds a row; if several rows share the id, only the
        // first becomes a Session.
        Session session = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                cursor = db.query("sessions",
                        null,
                        "session_id=? ",
                        new String[]{id},
                        null, null, null, null);
                if (cursor.moveToFirst()) {
                    session = new Session(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs on success and failure alike, so every call ends with the helper closed.
            helper.close();
        }
        return session;
    }

    /**
     * Same lookup as get(), but LEFT JOINs the interaction row so the Session is built in
     * SessionDetailWithInteraction mode. A session with no interaction row still comes back, with
     * its interaction columns null.
     */
    @Nullable
    public synchronized Session getWithInteractions(@NonNull String id) {
        Session session = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                // sessions.* comes before session_interactions.* in the select list, which sets
                // the column order the cursor hands to the Session constructor.
                String sql = "SELECT " +
                        "sessions.*, " +
                        "session_interactions.* " +
                        "FROM sessions " +
                        "LEFT JOIN session_interactions " +
                        "ON session_interactions.session_inter_session_id=sessions.session_id " +
                        "WHERE sessions.session_id=? ";

                cursor = db.rawQuery(sql, new String[]{id});
                if (cursor.moveToFirst()) {
                    session = new Session(cursor, Session.Type.SessionDetailWithInteraction);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return session;
    }

    /**
     * Loads the sessions whose ids are in idList, querying them in batches. Rows are sorted by
     * session_sort_ts only within a batch, and the batches are appended one after another. If the
     * ids span two batches, the list is therefore two sorted runs, not one sorted list. Ids with
     * no matching row are left out, and duplicate ids still give one row each per batch. If a
     * later batch throws, the sessions already added are still returned.
     */
    @NonNull
    public synchronized List<Session> getSessionsFromIdList(@NonNull List<String> idList) {
        List<Session> ret_list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return ret_list;
            }

            // Query the ids in batches of at most MAX_VARIABLES_IN_SQL_QUERY.
            List<List<String>> idsList = ListUtil.INSTANCE.partitionList(idList, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            // All the batch reads run inside one transaction, which endTransaction() in finally
            // closes even when a batch throws.
            db.beginTransaction();
            for (List<String> ids : idsList) {
                StringBuilder id_list = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    if (i > 0) {
                        id_list.append(", ");
                    }
                    // Each id is written into the SQL as a quoted literal, and any single quote
                    // inside it is doubled. So the id o'k becomes 'o''k' and stays one string
                    // value.
                    id_list.append("'")
                            .append(String.valueOf(ids.get(i)).replace("'", "''"))
                            .append("'");
                }

                cursor = db.query("sessions",
                        null,
                        "session_id IN (" + id_list.toString() + ")",
                        null,
                        null, null,
                        "session_sort_ts",
                        null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        ret_list.add(new Session(cursor));
                        cursor.moveToNext();
                    }
                }
                // Closed here so each batch releases its cursor before the next query reassigns
                // the variable; the finally block only covers the last one.
                cursor.close();
            }
            // Reached only if every batch succeeded; otherwise endTransaction() in finally closes
            // the transaction without this mark.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            helper.close();
        }
        return ret_list;
    }

    /**
     * Finds sessions on the same event and date as target_s that the user is enrolled in or has
     * added, and that overlap target_s by start or end time. Each match is paired with its
     * enrolled status from the interaction preview.
     */
    @NonNull
    public synchronized List<Pair<Session, String>> findConflictingSessions(@NonNull Session target_s) {
        List<Pair<Session, String>> ret_list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return ret_list;
            }

            // Because of the LEFT JOIN, a session with no interaction row has NULL in both
            // interaction columns. In SQL both comparisons are then not true, so such sessions are
            // never returned. Any enrolled value other than 'no', or added='yes', lets the row
            // through.
            String sql = "SELECT " + agenda_session_preview_columns +
                    " FROM sessions" +
                    " LEFT JOIN session_interactions" +
                    " ON session_interactions.session_inter_session_id=sessions.session_id" +
                    " WHERE sessions.session_event_id=?" +
                    " AND (session_interactions.session_inter_enrolled!='no'" +
                    " OR session_interactions.session_inter_added='yes')" +
                    " AND sessions.session_date=?";

            cursor = db.rawQuery(sql, new String[]{target_s.getEventID(), target_s.getDate()});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // s starts or ends within target_s.
                    Session s = new Session(cursor, Session.Type.SessionPreview);
                    String status = s.getInteractionPreview().getEnrolledStatus();
                    // First test: s starts exactly when target_s starts, or strictly inside it.
                    // Example: target 10:00 to 11:00 and s 10:30 to 12:00 gives 10:30 after 10:00
                    // and before 11:00, so s is added.
                    if (s.getStart().equals(target_s.getStart()) ||
                            (s.getStart().isAfter(target_s.getStart()) && s.getStart().isBefore(target_s.getEnd()))) {
                        ret_list.add(new Pair<>(s, status));
                    } else if (s.getEnd().equals(target_s.getEnd()) ||
                            (s.getEnd().isAfter(target_s.getStart())) && s.getEnd().isBefore(target_s.getEnd())) {
                        ret_list.add(new Pair<>(s, status));
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return ret_list;
    }

    /**
     * Column list shared by getPreview, selectPreview and findConflictingSessions. Sessions built
     * with Session.Type.SessionPreview read from these columns, so adding, removing or reordering
     * entries changes what those three methods return. It leaves out columns such as
     * session_speaker_names_and_affs and session_survey. The trailing space lets the next SQL
     * fragment be appended directly.
     */
    private static final String agenda_session_preview_columns =
            "sessions.session_id, " +
            "sessions.session_event_id, " +
            "sessions.session_title, " +
            "sessions.session_transliterate_title, " +
            "sessions.session_loc, " +
            "sessions.session_start, " +
            "sessions.session_end, " +
            "sessions.session_start_unix_ts, " +
            "sessions.session_end_unix_ts, " +
            "sessions.session_date, " +
            "sessions.session_is_session, " +
            "sessions.session_networking_type, " +
            "sessions.session_networking_button, " +
            "sessions.session_networking_text, " +
            "sessions.session_track_ids, " +
            "sessions.session_sort_ts, " +
            "sessions.session_cap, " +
            "sessions.session_has_checkin, " +
            "sessions.session_has_waitlist, " +
            "sessions.session_custom_speaker, " +
            "sessions.session_virtual_meeting, " +
            "sessions.session_type, " +
            "sessions.session_network, " +
            "sessions.session_desc, " +
            "sessions.session_sponsor_id_list, " +
            "sessions.session_round_table_map, " +
            "sessions.session_gamification_map, " +
            "sessions.session_tag_ids, " +
            "sessions.session_parent_id, " +
            "sessions.session_author, " +
            "sessions.session_webapp_url, " +
            "session_interactions.session_inter_session_id, " +
            "session_interactions.session_inter_added, " +
            "session_interactions.session_inter_commented, " +
            "session_interactions.session_inter_liked, " +
            "session_interactions.session_inter_total_count_add, " +
            "session_interactions.session_inter_total_count_comment, " +
            "session_interactions.session_inter_total_count_like, " +
            "session_interactions.session_inter_count_enroll, " +
            "session_interactions.session_inter_enrolled, " +
            "session_interactions.session_inter_count_add, " +
            "session_interactions.session_inter_count_network_table_join, " +
            "session_interactions.session_inter_network_table_join_pics, " +
            "session_interactions.session_inter_network_table_joined, " +
            "session_interactions.session_inter_count_round_table_join, " +
            "session_interactions.session_inter_round_table_join_pics, " +
            "session_interactions.session_inter_round_table_joined ";

    /**
     * Returns the full rows, with interactions, of the sessions in the event whose
     * session_parent_id equals parent_id, in ascending session_sort_ts order; the list is empty
     * when none match.
     */
    @NonNull
    public synchronized List<Session> selectSubSessionsFromParentID(@NonNull String event_id, @NonNull String parent_id) {
        List<Session> ret_list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return ret_list;
            }
            String sql = "SELECT sessions.*, session_interactions.* " +
                    "FROM sessions " +
                    "LEFT JOIN session_interactions " +
                    "ON session_interactions.session_inter_session_id=sessions.session_id " +
                    "WHERE sessions.session_event_id=? " +
                    "AND session_parent_id=? " +
                    "ORDER BY sessions.session_sort_ts ASC";
            cursor = db.rawQuery(sql, new String[]{event_id, parent_id});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ret_list.add(new Session(cursor, Session.Type.SessionDetailWithInteraction));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return ret_list;
    }

    /**
     * Maps each session_parent_id to the number of rows in the event whose session_is_session is
     * 'no', so the keys are the parent ids that have sub-sessions. Values are Integer objects held
     * as Object; a parent with no sub-sessions has no key. Rows with a NULL parent id are counted
     * together under a null key.
     */
    @NonNull
    public synchronized Map<String, Object> getSubSessionsCountMap(@NonNull String event_id) {
        Map<String, Object> ret_m = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return ret_m;
            }
            String sql = "SELECT sessions.session_parent_id, COUNT(*) " +
                         "FROM sessions " +
                         "WHERE sessions.session_is_session=? " +
                         "AND sessions.session_event_id=? " +
                         "GROUP BY sessions.session_parent_id";
            // The 'no' is passed as a bound argument rather than written into the SQL, and its
            // position matches the first placeholder.
            cursor = db.rawQuery(sql, new String[]{"no", event_id});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ret_m.put(cursor.getString(0), cursor.getInt(1));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return ret_m;
    }

    /**
     * Builds a map from id to full Session, with interactions, for the given ids, using one IN
     * query with no batching. Ids that match no row have no entry, and an empty input list
     * produces an IN () clause.
     */
    @NonNull
    public synchronized Map<String, Session> getIDandSessionMapping(@NonNull List<String> session_ids) {
        Map<String, Session> ret_map = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return ret_map;
            }

            StringBuilder sid_list = new StringBuilder();
            for (int i = 0; i < session_ids.size(); i++) {
                if (i > 0) {
                    sid_list.append(", ");
                }
                sid_list.append("'");
                sid_list.append(String.valueOf(session_ids.get(i)).replace("'", "''"));
                sid_list.append("'");
            }
            // SQL as follows:
            // SELECT sessions.*, session_interactions.*
            // FROM sessions LEFT JOIN session_interactions ON session_interactions.session_inter_session_id=sessions.session_id
            // WHERE sessions.session_id IN ('sid1', 'sid2', ...)
            String sql = "SELECT sessions.*, session_interactions.* " +
                    "FROM sessions " +
                    "LEFT JOIN session_interactions " +
                    "ON session_interactions.session_inter_session_id=sessions.session_id " +
                    "WHERE sessions.session_id " +
                    "IN (" + sid_list.toString() + ") ";
            // The IN list is already written into the SQL string, so no bind arguments are passed.
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {    // TODO optimize: should use cursor.getColumnIndex() to query value
                    // The key is the first column of the joined result, which comes from
                    // sessions.*; a later row with the same key replaces the earlier entry.
                    ret_map.put(cursor.getString(0), new Session(cursor, Session.Type.SessionDetailWithInteraction));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return ret_map;
    }

    /**
     * Maps session_id to session_title for the given ids, in batches like getSessionsFromIdList.
     * Duplicate ids give a single entry, and ids with no row are left out. Titles are stored as
     * Object values; if a batch throws, entries from earlier batches remain in the returned map.
     */
    @NonNull
    public synchronized Map<String, Object> getIDandNameMapping(@NonNull List<String> session_ids) {
        Map<String, Object> ret_map = new HashMap<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return ret_map;
            }

            // Query the ids in batches of at most MAX_VARIABLES_IN_SQL_QUERY.
            List<List<String>> partitions = ListUtil.INSTANCE.partitionList(session_ids, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            db.beginTransaction();
            for (List<String> sids : partitions) {
                StringBuilder sid_list = new StringBuilder();
                for (int i = 0; i < sids.size(); i++) {
                    if (i > 0) {
                        sid_list.append(", ");
                    }
                    sid_list.append("'");
                    sid_list.append(String.valueOf(sids.get(i)).replace("'", "''"));
                    sid_list.append("'");
                }
                // Selects just the two columns needed, so index 0 is session_id and index 1 is
                // session_title when the map is filled below.
                cursor = db.query("sessions",
                        new String[]{"session_id", "session_title"},
                        "session_id IN (" + sid_list.toString() + ")",
                        null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {    // TODO optimize: should use cursor.getColumnIndex() to query value
                        ret_map.put(cursor.getString(0), cursor.getString(1));
                        cursor.moveToNext();
                    }
                }
                // Closed before the next batch reassigns the variable; the finally block closes
                // only whichever cursor is assigned last.
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            helper.close();
        }
        return ret_map;
    }

    /**
     * Unlike get(), this never returns null: when no row matches or the query fails, the caller
     * gets a Session made by the no-argument constructor. Otherwise it builds a preview Session
     * from the shared column list with interaction data.
     */
    @NonNull
    public synchronized Session getPreview(@NonNull String id) {
        Session session = new Session();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {

                List<String> args = new ArrayList<>();
                args.add(id);
                String sql = "SELECT " + agenda_session_preview_columns +
                        " FROM sessions" +
                        " LEFT JOIN session_interactions" +
                        " ON session_interactions.session_inter_session_id=sessions.session_id" +
                        " WHERE sessions.session_id=?";

                cursor = db.rawQuery(sql, args.toArray(new String[0]));
                if (cursor.moveToFirst()) {
                    session = new Session(cursor, Session.Type.SessionPreview);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return session;
    }

    /**
     * Returns preview Sessions, with interactions, for one event, narrowed by filter and ordered
     * by session_sort_ts. Each clause appended below adds its values to args in the same order as
     * its placeholders, since rawQuery binds them by position.
     */
    @NonNull
    public synchronized List<Session> selectPreview(@NonNull String event_id, @Nullable Filter filter) {
        List<Session> ret_list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return ret_list;
            }

            List<String> args = new ArrayList<>();
            args.add(event_id);
            String sql = "SELECT " + agenda_session_preview_columns +
                    " FROM sessions" +
                    " LEFT JOIN session_interactions" +
                    " ON session_interactions.session_inter_session_id=sessions.session_id" +
                    " WHERE sessions.session_event_id=?";

            if (filter != null) {
                if (filter.day != null) {
                    sql += " AND sessions.session_date=?";
                    args.add(filter.day);
                }
                // Both bounds and the stored start are cast to INTEGER, so the comparison is
                // numeric, and BETWEEN includes both ends. With the range ("1000", "2000"),
                // sessions starting at 1000 or at 2000 match and one at 2001 does not.
                if (filter.dayTsRange != null) {
                    sql += " AND (CAST(sessions.session_start_unix_ts" +
                            " AS INTEGER)" +
                            " BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER))";
                    args.add(filter.dayTsRange.first);
                    args.add(filter.dayTsRange.second);
                }
                if (filter.loc != null) {
                    sql += " AND sessions.session_loc=?";
                    args.add(filter.loc);
                }
                // The keyword is wrapped in % so it matches anywhere in the text, and the same
                // value is bound to all five LIKE placeholders. Any % or _ the user types acts as
                // a wildcard too. The search uses the transliterated title, which insertOrReplace
                // stores with diacritics removed, while the keyword is used as given.
                if (filter.keyword != null) {
                    String keyword = "%" + filter.keyword + "%";
                    sql += " AND (" +
                            "sessions.session_transliterate_title" +
                            " LIKE ? OR " +
                            "sessions.session_desc" +
                            " LIKE ? OR " +
                            "sessions.session_loc" +
                            " LIKE ? OR " +
                            "sessions.session_speaker_names_and_affs" +
                            " LIKE ? OR " +
                            "sessions.session_author_names_and_affs" +
                            " LIKE ?)";
                    args.add(keyword);
                    args.add(keyword);
                    args.add(keyword);
                    args.add(keyword);
                    args.add(keyword);
                }
                // The ids are written into the SQL as quoted literals with doubled single quotes.
                // An empty ids list adds no clause at all, so it returns every session that the
                // other filters allow, not none.
                if (filter.ids != null) {
                    StringBuilder id_list = new StringBuilder();
                    for (int i = 0; i < filter.ids.size(); i++) {
                        if (i > 0) {
                            id_list.append(", ");
                        }
                        id_list.append("'");
                        id_list.append(String.valueOf(filter.ids.get(i)).replace("'", "''"));
                        id_list.append("'");
                    }
                    if (id_list.length() > 0) {
                        sql += " AND (" +
                                "sessions.session_id" +
                                " IN (" + id_list.toString() + "))";
                    }
                }
                // With the LEFT JOIN, sessions without an interaction row have NULL here and are
                // excluded by this test.
                if (filter.onlyMyAgenda) {
                    sql += " AND session_interactions.session_inter_added='yes'";
                }
                if (filter.onlySessions) {
                    sql += " AND sessions.session_is_session='yes'";
                }
                if (filter.onlyCheckin) {
                    sql += " AND sessions.session_has_checkin='yes'";
                }
                if (filter.onlyEnabledSessionQA) {
                    sql += " AND sessions.session_is_qa_enabled='yes'";
                }
                if (filter.onlyWithNetworkTable) {
                    sql += " AND sessions.session_type='networking'";
                }
                if (filter.onlyWithRoundTable) {
                    sql += " AND sessions.session_type='round_table'";
                }
                if (filter.onlyNormal) {
                    sql += " AND sessions.session_type='normal'";
                }
            }
            sql += " ORDER BY sessions.session_sort_ts";
            cursor = db.rawQuery(sql, args.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    ret_list.add(new Session(cursor, Session.Type.SessionPreview));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return ret_list;
    }

    /**
     * Get a list of sessions of the event with status soon / on
     * A session is soon if it starts within the next 30 mins
     * A session is on if it started before now and ends no earlier than 5 mins from now
     * @param event_id id for the target event
     * @param naive_now_ts naive time now at the event venue
     * @return list of sessions with status soon/on
     */
    @NonNull
    public synchronized List<Session> getNextVirtualAccessSessionsList(@NonNull String event_id, @NonNull String naive_now_ts) {
        List<Session> ret_list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return ret_list;
            }

            // 30 mins = 1800 seconds, 5 mins = 300 seconds
            long now_ts = ParsingUtil.stringToLong(naive_now_ts);
            String query_start = String.valueOf(now_ts + 30 * 60);
            String query_end = String.valueOf(now_ts + 5 * 60);

            // The order is event id, window start, window end, now, end bound, matching the five
            // placeholders from top to bottom in the SQL below.
            List<String> args = new ArrayList<>();
            args.add(event_id);
            args.add(naive_now_ts);
            args.add(query_start);
            args.add(naive_now_ts);
            args.add(query_end);
            String sql = "SELECT * FROM sessions" +
                    " WHERE sessions.session_event_id=?" +
                    " AND (" +
                    "(" +
                    "CAST(sessions.session_start_unix_ts AS INTEGER) " +
                    "BETWEEN " +
                    "CAST(? AS INTEGER) AND CAST(? AS INTEGER)" +
                    ")" +
                    " OR " +
                    "(" +
                    "(CAST(sessions.session_start_unix_ts AS INTEGER) " +
                    "< CAST(? AS INTEGER)) " +
                    "AND (CAST(sessions.session_end_unix_ts AS INTEGER) " +
                    ">= CAST(? AS INTEGER))" +
                    ")" +
                    ")";
            sql += " ORDER BY sessions.session_start_unix_ts";
            cursor = db.rawQuery(sql, args.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Built with the default Session constructor from SELECT *, so no interaction
                    // data is included.
                    ret_list.add(new Session(cursor));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return ret_list;
    }

    /**
     * Get the artifact stream session that current time ts falls between session startTs and endTs
     * @param event_id id for the target event
     * @return the live artifact stream session, or null if there is none
     */
    @Nullable
    public synchronized Session getLiveNowArtifactSession(@NonNull String event_id) {
        Session session = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return null;
            }

            // System.currentTimeMillis() is in milliseconds; dividing by 1000 gives whole seconds,
            // matching the comparison against session_start_unix_ts and session_end_unix_ts.
            String current_ts = String.valueOf(System.currentTimeMillis() / 1000L);
            List<String> args = new ArrayList<>();
            args.add(event_id);
            args.add(current_ts);
            String sql = "SELECT * FROM sessions" +
                    " WHERE sessions.session_event_id=?" +
                    " AND (" +
                    "CAST(? AS INTEGER)" +
                    " BETWEEN " +
                    "CAST(sessions.session_start_unix_ts AS INTEGER) " +
                    "AND CAST(sessions.session_end_unix_ts AS INTEGER)" +
                    ")" +
                    " AND sessions.session_type" +
                    " ='artifact_stream' LIMIT 1";
            cursor = db.rawQuery(sql, args.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                session = new Session(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return session;
    }

    /**
     * Get the first artifact stream session that starts within the next 60 mins
     * @param event_id id for the target event
     * @return upcoming session, or null if there is none
     */
    @Nullable
    public synchronized Session getUpcomingArtifactSession(@NonNull String event_id) {
        Session session = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) {
                return null;
            }

            // 60 mins = 3600 seconds
            long current_ts = System.currentTimeMillis() / 1000L;
            String query_start = String.valueOf(current_ts);
            String query_end = String.valueOf(current_ts + 3600);

            List<String> args = new ArrayList<>();
            args.add(event_id);
            args.add(query_start);
            args.add(query_end);
            String sql = "SELECT * FROM sessions" +
                    " WHERE sessions.session_event_id=?" +
                    " AND (" +
                    "CAST(? AS INTEGER) < CAST(sessions.session_start_unix_ts AS INTEGER)" +
                    ")" +
                    " AND (" +
                    "CAST(sessions.session_start_unix_ts AS INTEGER) < CAST(? AS INTEGER)" +
                    ")" +
                    " AND sessions.session_type" +
                    " ='artifact_stream'";
            sql += " ORDER BY sessions.session_sort_ts" +
                    " ASC LIMIT 1";
            cursor = db.rawQuery(sql, args.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                session = new Session(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return session;
    }

    /**
     * Wraps one session in a list and hands it to the batch method. The lock is taken there, so
     * this overload does not need to be synchronized.
     */
    public void insertOrReplace(Session session) {
        List<Session> list = new ArrayList<>();
        list.add(session);
        insertOrReplace(list);
    }

    /**
     * Upserts every session in ss inside one transaction, using a single compiled statement that
     * is rebound for each session. A null or empty list returns before any database is opened. A
     * constraint failure on one session is printed, and that session is skipped. Any other
     * exception ends the loop before setTransactionSuccessful(), so endTransaction() rolls back
     * the rows already written in this call.
     */
    public synchronized void insertOrReplace(List<Session> ss) {
        if (ss == null || ss.isEmpty()) {
            return;
        }

        SQLiteDatabase db = null;
        SQLiteStatement sta = null;
        try {
            db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            db.beginTransaction();
            // With INSERT OR REPLACE, SQLite deletes a row that clashes with a uniqueness
            // constraint and inserts the new one, so every listed column is rewritten. Columns not
            // listed get their default values. The order of the column list must match the bind
            // indexes 1 to 47 below.
            sta = db.compileStatement("INSERT OR REPLACE INTO " +
                            "sessions(" +
                            " session_id, " +
                            "session_event_id, " +
                            "session_title, " +
                            "session_transliterate_title, " +
                            "session_loc, " +
                            "session_desc, " +
                            "session_desc_url, " +
                            "session_start, " +
                            "session_end, " +
                            "session_start_unix_ts, " +
                            "session_end_unix_ts, " +
                            "session_date, " +
                            "session_is_session, " +
                            "session_slides, " +
                            "session_slides_label, " +
                            "session_speaker_names_and_affs, " +
                            "session_speaker_label, " +
                            "session_has_speaker_article, " +
                            "session_rate_enabled, " +
                            "session_networking_type, " +
                            "session_networking_button, " +
                            "session_networking_text, " +
                            "session_share_msg, " +
                            "session_survey, " +
                            "session_track_ids, " +
                            "session_sort_ts, " +
                            "session_map, " +
                            "session_parent_id, " +
                            "session_cap, " +
                            "session_has_checkin, " +
                            "session_has_waitlist, " +
                            "session_custom_speaker, " +
                            "session_rate_url, " +
                            "session_is_qa_enabled, " +
                            "session_virtual_meeting, " +
                            "session_type, " +
                            "session_network, " +
                            "session_is_recorded_video_vip, " +
                            "session_sponsor_id_list, " +
                            "session_round_table_map, " +
                            "session_availability_map, " +
                            "session_gamification_map, " +
                            "session_tag_ids, " +
                            "session_author, " +
                            "session_author_names_and_affs, " +
                            "session_has_slides_key, " +
                            "session_webapp_url" +
                            ") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            for (Session s : ss) {
                // Skip if the session id or event id is empty (invalid session)
                if (s.getID().isEmpty() || s.getEventID().isEmpty()) {
                    continue;
                }

                // Normalize title
                String title_normalized = s.getTitle();
                try {
                    // NFD splits accented letters into a base letter plus combining marks. The
                    // pattern then deletes the marks, so "Café" is stored as "Cafe", which the
                    // keyword search in selectPreview matches against.
                    title_normalized = Normalizer.normalize(s.getTitle(), Normalizer.Form.NFD);
                    Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                    title_normalized = pattern.matcher(title_normalized).replaceAll("");
                } catch (Exception ignored) {}

                // Clears the previous session's values before rebinding, since the same statement
                // is reused for every row.
                sta.clearBindings();
                sta.bindString(1, s.getID());
                sta.bindString(2, s.getEventID());
                sta.bindString(3, s.getTitle());
                sta.bindString(4, title_normalized);
                sta.bindString(5, s.getLoc());
                sta.bindString(6, s.getDesc());
                sta.bindString(7, s.getDescUrl());
                // Start and end are stored as text in 12-hour form with an AM/PM marker, for
                // example "2024-03-05 02:30 PM". Code that reads these columns must parse the same
                // pattern.
                sta.bindString(8, ParsingUtil.timeToString(s.getStart(), "yyyy-MM-dd hh:mm a"));
                sta.bindString(9, ParsingUtil.timeToString(s.getEnd(), "yyyy-MM-dd hh:mm a"));
                sta.bindString(10, s.getStartUnixTs());
                sta.bindString(11, s.getEndUnixTs());
                sta.bindString(12, s.getDate());
                // Booleans go through ParsingUtil.boolToString and are stored as text. The filters
                // in selectPreview and getSubSessionsCountMap compare these flag columns with
                // 'yes' and 'no'.
                sta.bindString(13, ParsingUtil.boolToString(s.getIsSession()));
                // Lists, maps and other structured values are stored as JSON text produced by
                // JSONUtil.stringFromObject; readers have to parse them back.
                sta.bindString(14, JSONUtil.stringFromObject(s.getRawSlides()));
                sta.bindString(15, s.getSlidesLabel());
                sta.bindString(16, JSONUtil.stringFromObject(s.getUserNamesAndAffs(Session.UserType.SPEAKERS)));
                sta.bindString(17, s.getSpeakerLabel());
                sta.bindString(18, ParsingUtil.boolToString(s.getHasSpeakerArticle()));
                sta.bindString(19, ParsingUtil.boolToString(s.getIsRateEnabled()));
                sta.bindString(20, s.getNetworkingType());
                sta.bindString(21, s.getNetworkingButton());
                sta.bindString(22, s.getNetworkingText());
                sta.bindString(23, s.getShareMsg());
                sta.bindString(24, JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(s.getSurvey())));
                sta.bindString(25, JSONUtil.stringFromObject(s.getTrackIDs()));
                sta.bindString(26, s.getSortTS());
                sta.bindString(27, JSONUtil.stringFromObject(s.getRawMap()));
                sta.bindString(28, s.getParentID());
                // The only value bound as a number; every other column here is bound as a string.
                sta.bindLong(29, s.getCap());
                sta.bindString(30, ParsingUtil.boolToString(s.getHasCheckIn()));
                sta.bindString(31, ParsingUtil.boolToString(s.getHasWaitList()));
                sta.bindString(32, JSONUtil.stringFromObject(s.getCustomSpeakers()));
                sta.bindString(33, s.getRateUrl());
                sta.bindString(34, ParsingUtil.boolToString(s.getIsSessionQAEnabled()));
                sta.bindString(35, JSONUtil.stringFromObject(s.getVirtualMeeting()));
                sta.bindString(36, s.getSessionType());
                sta.bindString(37, JSONUtil.stringFromObject(s.getNetworkMap()));
                sta.bindString(38, ParsingUtil.boolToString(s.isRecordedVideoVIPOnly()));
                sta.bindString(39, JSONUtil.stringFromObject(s.getSponsorIDsList()));
                sta.bindString(40, JSONUtil.stringFromObject(s.getRoundTableMap()));
                sta.bindString(41, JSONUtil.stringFromObject(s.getAvailabilityMap()));
                sta.bindString(42, JSONUtil.stringFromObject(s.getGamificationMap()));
                sta.bindString(43, JSONUtil.stringFromObject(s.getTagIDs()));
                sta.bindString(44, JSONUtil.stringFromObject(s.getAuthors()));
                sta.bindString(45, JSONUtil.stringFromObject(s.getUserNamesAndAffs(Session.UserType.AUTHORS)));
                sta.bindString(46, ParsingUtil.boolToString(s.getHasSlidesKey()));
                sta.bindString(47, s.getWebappUrl());
                // Only constraint violations are caught per row, so one conflicting session does
                // not abort the whole batch.
                try {
                    sta.execute();
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
            }
            // Reached only if the loop finished; a failure before this point leaves the
            // transaction without this mark, so its writes are rolled back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The compiled statement is released before the transaction ends and the helper
            // closes.
            if (sta != null) sta.close();
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            helper.close();
        }
    }

    /**
     * Removes the row only when both id and event id match; null or empty values for either return
     * without opening a database.
     */
    public synchronized void delete(@Nullable String id, @Nullable String event_id) {
        if (id == null || id.isEmpty() || event_id == null || event_id.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                db.delete("sessions",
                        "session_id=? AND " +
                                "session_event_id=?",
                        new String[]{id, event_id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Deletes every row of the sessions table for all events; the session_interactions table is
     * left as it is.
     */
    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                db.delete("sessions", null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Stores cap as text through setColumnStatus, so a cap of 25 is written as "25". Calling
     * setColumnStatus from here is allowed because Java monitors are reentrant.
     */
    public synchronized void setCap(@NonNull String id, int cap) {
        setColumnStatus(id, "session_cap", String.valueOf(cap));
    }

    /**
     * Serializes the map to JSON and writes it into session_network, the column that
     * insertOrReplace fills from getNetworkMap().
     */
    public synchronized void setNetworkTableMap(@NonNull String id,
                                                @NonNull Map<String, Object> network_table_map) {
        setColumnStatus(id, "session_network", JSONUtil.stringFromObject(network_table_map));
    }

    /**
     * Writes one value into one named column of the row whose session_id matches; an empty id is
     * ignored. col is used as the column name as given and is not checked against the table. If no
     * row matches, nothing is written and no error is raised.
     */
    public synchronized void setColumnStatus(@NonNull String session_id, @NonNull String col, @NonNull String val) {
        if (session_id.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db != null) {
                ContentValues values = new ContentValues();
                values.put(col, val);

                // CONFLICT_REPLACE means that if the update breaks a uniqueness constraint, SQLite
                // removes the clashing rows instead of failing the update.
                db.updateWithOnConflict("sessions",
                        values,
                        "session_id=? ",
                        new String[]{session_id},
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
