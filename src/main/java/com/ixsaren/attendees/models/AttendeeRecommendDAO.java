/*
 * Stores and queries recommended attendee profiles in the attendee_recommend table, keyed by
 * event, filter type and filter name, through the shared AttendeeSQLiteHelper. Each method gets a
 * database from the helper, does one query or write, and closes the helper in finally. Each method
 * is either synchronized itself or goes through the synchronized update, so calls on the single
 * instance don't overlap. Failures are caught and printed, and callers then get an empty map or
 * list, 0 or "". Attendee lists join the attendee and attendee_listing rows and are ordered by
 * sort last name, then attendee id, and selectNext pages onward from that pair.
 */
package com.ixsaren.attendees.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.model.AttendeeListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixsaren.util.ParsingUtil.boolToString;

public class AttendeeRecommendDAO {

    /**
     * The single instance is created lazily by getInstance.
     */
    private static AttendeeRecommendDAO instance = null;
    @NonNull private AttendeeSQLiteHelper helper;

    /**
     * Being synchronized on the class means two threads can't both see null and create two
     * instances.
     */
    public static synchronized AttendeeRecommendDAO getInstance() {
        if (instance == null) {
            instance = new AttendeeRecommendDAO();
        }
        return instance;
    }

    private AttendeeRecommendDAO() {
        helper = AttendeeSQLiteHelper.getInstance();
    }

    // Attendee rows joined with their listing and the recommendation rows of one filter.
    private static final String JOIN_QUERY = "SELECT attendee.*, attendee_listing.* " +
            "FROM attendee LEFT JOIN attendee_listing ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
            "INNER JOIN attendee_recommend ON attendee.attendee_id=attendee_recommend.attendee_recommend_profile_id " +
            "WHERE attendee_recommend.attendee_recommend_event_id=? " +
            "AND attendee_recommend.attendee_recommend_filter_type=? " +
            "AND attendee_recommend.attendee_recommend_filter_name=? ";

    /**
     * Builds the body of a NOT IN list, so {"a", "o'b"} becomes 'a', 'o''b'. An empty set gives an
     * empty string.
     */
    @NonNull
    private static String idList(@NonNull Set<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            if (sb.length() > 0) sb.append(", ");
            // escape quotes so the ID stays a single SQL string literal
            sb.append("'").append(String.valueOf(id).replace("'", "''")).append("'");
        }
        return sb.toString();
    }

    // filter type -> filter name -> {"category", "hangout", "count", "count_new"}
    @NonNull
    public synchronized Map<String, Map<String, Map<String, Object>>> selectCount(@NonNull String eventID) {
        // The result maps filter type to filter name to its info. For a filter with rows for
        // profiles "0", "12" and "15", where 15 is old, count is 2 and count_new is 1, and MAX
        // reduces the group's category and hangout id to one value.
        Map<String, Map<String, Map<String, Object>>> toReturn = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Without a database the empty map is returned.
            if (db == null) return toReturn;
            // Placeholder rows (profile id "0") keep an empty filter listed with a count of 0.
            cursor = db.rawQuery("SELECT attendee_recommend_filter_type, attendee_recommend_filter_name, " +
                    "MAX(attendee_recommend_filter_category), MAX(attendee_recommend_hangout_id), " +
                    "SUM(CASE WHEN attendee_recommend_profile_id<>'0' THEN 1 ELSE 0 END), " +
                    "SUM(CASE WHEN attendee_recommend_profile_id<>'0' AND attendee_recommend_old<>'yes' THEN 1 ELSE 0 END) " +
                    "FROM attendee_recommend WHERE attendee_recommend_event_id=? " +
                    "GROUP BY attendee_recommend_filter_type, attendee_recommend_filter_name",
                    new String[]{eventID});
            // Column 0 is the filter type and column 1 is the filter name. A type's inner map is
            // created the first time that type appears.
            while (cursor.moveToNext()) {
                Map<String, Map<String, Object>> names = toReturn.get(cursor.getString(0));
                if (names == null) {
                    names = new HashMap<>();
                    toReturn.put(cursor.getString(0), names);
                }
                Map<String, Object> info = new HashMap<>();
                info.put("category", cursor.getString(2));
                info.put("hangout", cursor.getString(3));
                info.put("count", cursor.getInt(4));
                info.put("count_new", cursor.getInt(5));
                names.put(cursor.getString(1), info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return toReturn;
    }

    /**
     * Counts the joined attendees of one filter after leaving out removedAttendees. getCount walks
     * the whole result set to get the number.
     */
    public synchronized int selectCount(@NonNull String eventID, @NonNull String filterType,
                                        @NonNull String filterName, @NonNull Set<String> removedAttendees) {
        int result = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return result;
            // The removed IDs go into the SQL text through idList, while the event and filter keys
            // are bound as parameters.
            cursor = db.rawQuery(JOIN_QUERY + "AND attendee.attendee_id NOT IN (" + idList(removedAttendees) + ")",
                    new String[]{eventID, filterType, filterName});
            result = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return result;
    }

    /**
     * Counts unread rows for all filters of the event, skipping placeholders. A profile
     * recommended under two filters therefore counts twice.
     */
    public synchronized int selectTotalCountUnread(@NonNull String eventID) {
        int result = 0;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return result;
            cursor = db.rawQuery("SELECT COUNT(*) FROM attendee_recommend WHERE attendee_recommend_event_id=? " +
                    "AND attendee_recommend_profile_id<>'0' AND attendee_recommend_old<>'yes'", new String[]{eventID});
            if (cursor.moveToFirst()) result = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return result;
    }

    /**
     * Reloads a filter's attendees from the start up to and including lastName, for example to
     * rebuild a list that had been paged that far. A null lastName returns the whole filter. Every
     * attendee sharing lastName is included whatever their id. An attendee without a listing row
     * has a NULL sort name, which never passes the <= test.
     */
    @NonNull
    public synchronized List<AttendeeListItem> reselectUntil(@NonNull String eventID, @NonNull String filterType,
                                                             @NonNull String filterName, @Nullable String lastName,
                                                             @NonNull Set<String> removedAttendees) {
        List<AttendeeListItem> toReturn = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;
            cursor = db.rawQuery(JOIN_QUERY + (lastName != null ? "AND attendee_listing.attendee_listing_sort_lname <= ? " : "") +
                    "ORDER BY attendee_listing.attendee_listing_sort_lname ASC, attendee.attendee_id ASC",
                    lastName != null ? new String[]{eventID, filterType, filterName, lastName}
                            : new String[]{eventID, filterType, filterName});
            while (cursor.moveToNext()) {
                Attendee a = new Attendee(cursor, Attendee.AdditionalInfo.LISTING);
                // Here removed attendees are dropped in Java, whereas the other queries drop them
                // in SQL.
                if (!removedAttendees.contains(a.getID())) {
                    toReturn.add(new AttendeeListItem(a));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return toReturn;
    }

    /**
     * Keyset paging returns the rows after (lastName, lastID) in the list order. After (Smith, 42)
     * it returns Smith rows with an id above 42, then later names. A limit of -1 or less means no
     * LIMIT.
     */
    @NonNull
    public synchronized List<AttendeeListItem> selectNext(@NonNull String eventID, @NonNull String filterType,
                                                          @NonNull String filterName, @NonNull String lastName,
                                                          @NonNull String lastID, int limit,
                                                          @NonNull Set<String> removedAttendees) {
        List<AttendeeListItem> toReturn = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;
            String queryStr = JOIN_QUERY + "AND (attendee_listing.attendee_listing_sort_lname > ? OR " +
                    "(attendee_listing.attendee_listing_sort_lname =? AND attendee.attendee_id > ? )) " +
                    "AND attendee.attendee_id NOT IN (" + idList(removedAttendees) + ") " +
                    "ORDER BY attendee_listing.attendee_listing_sort_lname ASC, attendee.attendee_id ASC";
            if (limit > -1) queryStr += " LIMIT " + limit;
            // lastName is bound twice, once for each half of the OR.
            cursor = db.rawQuery(queryStr, new String[]{eventID, filterType, filterName, lastName, lastName, lastID});
            while (cursor.moveToNext()) {
                toReturn.add(new AttendeeListItem(new Attendee(cursor, Attendee.AdditionalInfo.LISTING)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return toReturn;
    }

    // Profile ids of one filter; onlyNew keeps the ones not yet marked as read.
    @NonNull
    public synchronized List<String> selectRecommendationProfileIDs(@NonNull String eventID, @NonNull String filterType,
                                                                    @NonNull String filterName, boolean onlyNew) {
        List<String> toReturn = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;
            // DISTINCT lists a profile once even when it has several rows in the same filter.
            cursor = db.rawQuery("SELECT DISTINCT attendee_recommend_profile_id FROM attendee_recommend " +
                    "WHERE attendee_recommend_event_id=? AND attendee_recommend_filter_type=? " +
                    "AND attendee_recommend_filter_name=? AND attendee_recommend_profile_id<>'0'" +
                    (onlyNew ? " AND attendee_recommend_old<>'yes'" : ""),
                    new String[]{eventID, filterType, filterName});
            while (cursor.moveToNext()) {
                toReturn.add(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return toReturn;
    }

    /**
     * Returns one non-empty hangout id among the filter's rows, picked with LIMIT 1 and no ORDER
     * BY, or "" when there is none.
     */
    @NonNull
    public synchronized String getHangoutID(@NonNull String eventID, @NonNull String filterType, @NonNull String filterName) {
        String result = "";
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return result;
            cursor = db.rawQuery("SELECT attendee_recommend_hangout_id FROM attendee_recommend " +
                    "WHERE attendee_recommend_event_id=? AND attendee_recommend_filter_type=? " +
                    "AND attendee_recommend_filter_name=? AND attendee_recommend_hangout_id<>'' LIMIT 1",
                    new String[]{eventID, filterType, filterName});
            if (cursor.moveToFirst()) result = cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return result;
    }

    /**
     * The three update methods below share this, and it is where their synchronization comes from.
     */
    private synchronized void update(@NonNull ContentValues cvs, @NonNull String where, @NonNull String[] args) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) return;
            db.update("attendee_recommend", cvs, where, args);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * Every row of the filter, placeholders included, becomes old, so the filter's count_new and
     * the event's unread total drop to 0 for it.
     */
    public void markRecommendedItemsAsRead(@NonNull String eventID, @NonNull String filterType, @NonNull String filterName) {
        ContentValues cvs = new ContentValues();
        cvs.put("attendee_recommend_old", boolToString(true));
        update(cvs, "attendee_recommend_event_id=? AND attendee_recommend_filter_type=? AND attendee_recommend_filter_name=?",
                new String[]{eventID, filterType, filterName});
    }

    public void updateHangoutID(@NonNull String eventID, @NonNull String filterType, @NonNull String filterName,
                                @Nullable String hangoutID) {
        ContentValues cvs = new ContentValues();
        // A null id is stored as "", which getHangoutID's <>'' test treats as having no hangout.
        cvs.put("attendee_recommend_hangout_id", hangoutID == null ? "" : hangoutID);
        update(cvs, "attendee_recommend_event_id=? AND attendee_recommend_filter_type=? AND attendee_recommend_filter_name=?",
                new String[]{eventID, filterType, filterName});
    }

    /**
     * Clears the hangout from every filter of the event that points to it, not from a single
     * filter.
     */
    public void removeHangoutID(@NonNull String eventID, @NonNull String hangoutID) {
        ContentValues cvs = new ContentValues();
        cvs.put("attendee_recommend_hangout_id", "");
        update(cvs, "attendee_recommend_event_id=? AND attendee_recommend_hangout_id=?", new String[]{eventID, hangoutID});
    }

    /**
     * Writes the whole batch in one transaction and reuses one compiled statement, cleared before
     * each row. An empty list returns without opening the database. If any row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
     */
    public synchronized void insertOrReplace(@NonNull List<AttendeeRecommend> recommends) {
        if (recommends.isEmpty()) return;
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = helper.getWritableDatabase();
            if (db == null) return;
            db.beginTransaction();
            stmt = db.compileStatement("INSERT OR REPLACE INTO attendee_recommend(" +
                    "attendee_recommend_event_id, attendee_recommend_filter_type, attendee_recommend_filter_name, " +
                    "attendee_recommend_filter_category, attendee_recommend_hangout_id, attendee_recommend_profile_id, " +
                    "attendee_recommend_old) VALUES(?, ?, ?, ?, ?, ?, ?)");
            for (AttendeeRecommend r : recommends) {
                stmt.clearBindings();
                stmt.bindString(1, r.getEventID());
                stmt.bindString(2, r.getFilterType());
                stmt.bindString(3, r.getFilterName());
                stmt.bindString(4, r.getFilterCategory());
                stmt.bindString(5, r.getHangoutID());
                stmt.bindString(6, r.getProfileID());
                stmt.bindString(7, boolToString(r.getIsOld()));
                stmt.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) stmt.close();
            // The check means endTransaction runs only when a transaction was actually begun, for
            // example not when opening the database failed.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
            helper.close();
        }
    }

    /**
     * Removes all of the event's rows, placeholders included, so selectCount then lists no filters
     * for it.
     */
    public synchronized void deleteAll(@NonNull String eventID) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) return;
            db.delete("attendee_recommend", "attendee_recommend_event_id=?", new String[]{eventID});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * With null as the where clause, rows of every event are deleted.
     */
    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db == null) return;
            db.delete("attendee_recommend", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
