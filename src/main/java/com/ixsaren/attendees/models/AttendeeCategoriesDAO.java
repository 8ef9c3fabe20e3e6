/*
 * Reads and rewrites the attendee_categories table, which links attendee IDs to category names per
 * event, through a single shared instance bound to the SQLite helper. Each public method is
 * synchronized on that instance. Each opens a database from the helper, runs its query or writes,
 * and closes the cursor and then the helper in a finally block, so no connection outlives a call.
 * Query failures are printed and swallowed, so callers get an empty or partial result instead of
 * an exception. selectNext pages through a category in (sort last name, attendee ID) order, and
 * reselectUntil rebuilds the same list from the start up to a given name.
 */
package com.ixsaren.attendees.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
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

/**
 * Data access for category membership; obtain it through getInstance rather than constructing it.
 */
public class AttendeeCategoriesDAO {

    // ////////////////////////////////////////////////////////
    // Singleton
    // ////////////////////////////////////////////////////////

    private static AttendeeCategoriesDAO instance = null;
    /**
     * Shared helper that every method opens a database from and closes again in its finally block.
     */
    @NonNull private AttendeeSQLiteHelper helper;

    /**
     * Lazy creation is synchronized, so a first call from several threads builds one instance.
     */
    public static synchronized AttendeeCategoriesDAO getInstance() {

        if (instance == null) {
            instance = new AttendeeCategoriesDAO();
        }

        return instance;
    }

    private AttendeeCategoriesDAO() {

        // Binds to the helper's own shared instance, so all DAOs using it go through one helper.
        helper = AttendeeSQLiteHelper.getInstance();
    }


    // number of attendees per category for an event
    @NonNull
    public synchronized Map<String,Integer> getCategoriesBreakdown(@NonNull String eventID) {

        // Categories with no matching attendee rows never appear as keys, so callers should treat
        // a missing key as zero.
        Map<String,Integer> toReturn = new HashMap<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;

            // The INNER JOIN drops category rows whose attendee ID has no row in the attendee
            // table. For example, three Speaker rows and one VIP row give {Speaker=3, VIP=1}.
            cursor = db.rawQuery("SELECT attendee_categories.attendee_categories_category_name, COUNT(*) FROM attendee INNER JOIN attendee_categories ON attendee.attendee_id=attendee_categories.attendee_categories_attendee_id WHERE attendee_categories.attendee_categories_event_id=? GROUP BY attendee_categories.attendee_categories_category_name", new String[]{eventID});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    toReturn.put(cursor.getString(0), cursor.getInt(1));

                    cursor.moveToNext();
                }    // end while
            }    // end if

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            // The helper is closed even after an early return or an exception, so the next call
            // reopens it.
            helper.close();
        }

        return toReturn;
    }

    public synchronized int selectCount(@NonNull String eventID, @NonNull String categoryName,
                                        @NonNull Set<String> removedAttendees) {
        int result = 0;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return result;

            // Builds a comma-separated list of quoted IDs. For example, {a1, b'2} becomes 'a1',
            // 'b''2'.
            StringBuilder attIDStr = new StringBuilder();
            int count = 0;
            for (String attID : removedAttendees) {
                if (count > 0) {
                    attIDStr.append(", ");
                }
                // escape quotes so the ID stays a single SQL string literal
                attIDStr.append("'").append(String.valueOf(attID).replace("'", "''")).append("'");
                count++;
            }    // end for

            String queryStr = "SELECT attendee.* FROM attendee " +
                    "INNER JOIN attendee_categories ON attendee.attendee_id=attendee_categories.attendee_categories_attendee_id " +
                    "WHERE attendee_categories.attendee_categories_event_id=? " +
                    "AND attendee_categories.attendee_categories_category_name=? " +
                    "AND attendee.attendee_id NOT IN (" + attIDStr.toString() + ")";

            String[] selectionArgs = new String[]{eventID, categoryName};
            cursor = db.rawQuery(queryStr, selectionArgs);

            // The result is the number of joined rows the cursor holds, not a COUNT(*) value, so
            // every matching row is fetched to count it.
            result = cursor.getCount();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            if (cursor != null) cursor.close();
            helper.close();
        }


        return result;
    }

    @NonNull
    public synchronized List<AttendeeListItem> reselectUntil(@NonNull String eventID, @NonNull String categoryName,
                                                             @Nullable String lastName,
                                                             @NonNull Set<String> removedAttendees) {

        List<AttendeeListItem> toReturn = new ArrayList<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;

            // Without lastName this returns the whole category. With it, rows sort up to and
            // including that name, which covers every page already loaded through selectNext. Rows
            // with no listing row have a NULL sort name; they sort first in ascending order but
            // are dropped whenever the <= bound is present.
            String queryStr = "SELECT attendee.*, attendee_listing.* " +
                    "FROM attendee LEFT JOIN attendee_listing ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "INNER JOIN attendee_categories ON attendee.attendee_id=attendee_categories.attendee_categories_attendee_id " +
                    "WHERE attendee_categories.attendee_categories_event_id=? " +
                    "AND attendee_categories.attendee_categories_category_name=? " +
                    (lastName != null ? "AND attendee_listing.attendee_listing_sort_lname <= ? " : "") +
                    "ORDER BY attendee_listing.attendee_listing_sort_lname ASC, attendee.attendee_id ASC";

            // A null lastName leaves out the sort name bound, so no row is cut off by it.
            String[] selectionArgs = lastName != null ? new String[]{eventID, categoryName, lastName}
                    : new String[]{eventID, categoryName};
            cursor = db.rawQuery(queryStr, selectionArgs);
            if (cursor.moveToFirst()) {

                while (!cursor.isAfterLast()) {

                    Attendee a = new Attendee(cursor, Attendee.AdditionalInfo.LISTING);
                    // Removed attendees are filtered here in Java rather than in SQL, so the query
                    // binds only the event, the category and the optional name.
                    if (!removedAttendees.contains(a.getID())) {
                        toReturn.add(new AttendeeListItem(a));
                    }

                    cursor.moveToNext();
                }    // end while
            }    // end if

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            if (cursor != null) cursor.close();
            helper.close();
        }

        return toReturn;
    }

    @NonNull
    public synchronized List<AttendeeListItem> selectNext(@NonNull String eventID, @NonNull String categoryName,
                                                          @NonNull String lastName,
                                                          @NonNull String lastID, int limit,
                                                          @NonNull Set<String> removedAttendees) {
        List<AttendeeListItem> toReturn = new ArrayList<>();
        Cursor cursor = null;

        try {

            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;

            // Any negative limit means no LIMIT clause. Zero still appends LIMIT 0 and returns
            // nothing.
            String limitStr = limit > -1 ? String.valueOf(limit) : null;

            StringBuilder attIDStr = new StringBuilder();
            int count = 0;
            for (String attID : removedAttendees) {
                if (count > 0) {
                    attIDStr.append(", ");
                }
                // escape quotes so the ID stays a single SQL string literal
                attIDStr.append("'").append(String.valueOf(attID).replace("'", "''")).append("'");
                count++;
            }    // end for

            // Keyset paging resumes strictly after the last shown row. For example, with last row
            // ("smith", "a12"), the next rows have a sort name above "smith", or equal to "smith"
            // with an ID above "a12". Rows with a NULL sort name never satisfy either comparison,
            // so they are never returned here.
            String queryStr = "SELECT attendee.*, attendee_listing.* " +
                    "FROM attendee LEFT JOIN attendee_listing ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "INNER JOIN attendee_categories ON attendee.attendee_id=attendee_categories.attendee_categories_attendee_id " +
                    "WHERE attendee_categories.attendee_categories_event_id=? " +
                    "AND attendee_categories.attendee_categories_category_name=? " +
                    "AND (attendee_listing.attendee_listing_sort_lname > ? OR " +
                    "(attendee_listing.attendee_listing_sort_lname =? AND attendee.attendee_id > ? )) " +
                    "AND attendee.attendee_id NOT IN ("+attIDStr.toString()+") " +
                    "ORDER BY attendee_listing.attendee_listing_sort_lname ASC, attendee.attendee_id ASC";

            if (limitStr != null) {
                queryStr += " LIMIT " + limitStr;
            }

            // lastName is bound twice, once for the greater-than test and once for the equality
            // test, matching the order of the placeholders.
            String[] selectionArgs = new String[]{eventID, categoryName, lastName, lastName, lastID};
            cursor = db.rawQuery(queryStr, selectionArgs);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    Attendee a = new Attendee(cursor, Attendee.AdditionalInfo.LISTING);
                    toReturn.add(new AttendeeListItem(a));

                    cursor.moveToNext();
                }    // end while
            }    // end if

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            if (cursor != null) cursor.close();
            helper.close();
        }

        return toReturn;
    }

    @NonNull
    public synchronized List<String> getMyselfCategories(@NonNull String eventID) {
        List<String> toReturn = new ArrayList<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return toReturn;

            // The event condition sits in the ON clause, so an attendee flagged as myself but with
            // no categories still yields one row, with a null name. If several attendees of the
            // event are flagged, their categories are merged into one list.
            cursor = db.rawQuery("SELECT attendee_categories.attendee_categories_category_name " +
                    "FROM attendee LEFT JOIN attendee_categories ON attendee.attendee_id=attendee_categories.attendee_categories_attendee_id " +
                    "AND attendee_categories.attendee_categories_event_id=? " +
                    "WHERE attendee.attendee_myself=? AND attendee.attendee_event_id=?",
                    new String[]{eventID, "yes", eventID});
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    toReturn.add(cursor.getString(0));

                    cursor.moveToNext();
                }    // end while
            }    // end if

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            if (cursor != null) cursor.close();
            helper.close();
        }

        return toReturn;
    }

    // replaces the stored categories of the given attendees for this event
    public synchronized void insertOrReplace(@NonNull List<Attendee> attendeeList, @NonNull String eventID) {

        // Returns before opening the database, so no transaction is started and nothing is
        // deleted.
        if (attendeeList.isEmpty() || eventID.isEmpty()) return;

        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;

        try {

            db = helper.getWritableDatabase();
            if (db == null) return;

            // Delete and insert share one transaction, so an exception in either leaves the old
            // categories intact.
            db.beginTransaction();

            // part 1. first delete all existing records for all attendees that are updated in this operation
            StringBuilder attIDStr = new StringBuilder();
            // Every listed ID is quoted here, including empty IDs and deleted attendees, so their
            // existing rows are removed even though part 2 skips them.
            for (int i=0; i<attendeeList.size(); i++) {
                if (i > 0) {
                    attIDStr.append(", ");
                }
                // escape quotes so the ID stays a single SQL string literal
                attIDStr.append("'").append(String.valueOf(attendeeList.get(i).getID()).replace("'", "''")).append("'");
            }

            List<String> selectionArgs = new ArrayList<>();
            String finalWhereClause = "(attendee_categories_attendee_id IN (" + attIDStr.toString() + "))";
            finalWhereClause += " AND attendee_categories_event_id=?";
            selectionArgs.add(eventID);

            db.delete("attendee_categories", finalWhereClause,
                    selectionArgs.toArray(new String[0]));

            // part 2. now insert/replace existing records
            String sql = "INSERT OR REPLACE INTO attendee_categories( " +
                    "attendee_categories_attendee_id, " +
                    "attendee_categories_event_id, " +
                    "attendee_categories_category_name) " +
                    "VALUES(?, ?, ?)";
            stmt = db.compileStatement(sql);

            for (Attendee a : attendeeList) {

                // Deleted attendees are skipped after their rows were cleared, so they end with no
                // categories for this event. For example, attendee a1 with [Speaker, VIP] ends
                // with exactly those two rows.
                if (a.getID().isEmpty() || a.getIsDeleted()) continue;

                for (String category : a.getCategories()) {

                    // The compiled statement is reused for every row, so the previous bindings are
                    // cleared before the new ones are bound.
                    stmt.clearBindings();
                    stmt.bindString(1, a.getID());
                    stmt.bindString(2, eventID);
                    stmt.bindString(3, category);

                    // A constraint failure is caught per row, so the loop goes on and the
                    // transaction can still be marked successful.
                    try {
                        stmt.execute();

                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                    }

                }    // end for

            }    // end for

            // Only reached when no other exception occurred. Without it, endTransaction rolls back
            // both the delete and the inserts.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) stmt.close();

            // Ends the transaction only if one is open, which covers failures before
            // beginTransaction. It commits or rolls back depending on whether the transaction was
            // marked successful.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }

            helper.close();
        }

    }

    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db == null) return;

            // A null where clause removes every row in the table, across all events and attendees.
            db.delete("attendee_categories", null, null);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

}

// AttendeeCategoriesDAO
