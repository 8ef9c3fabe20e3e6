/*
 * Reads and writes attendee rows in a local SQLite database through one shared helper, handed out
 * as a lazily built singleton. Most methods are synchronized on that instance and follow the same
 * steps: open the database, run one query or batch, read the cursor into Attendee objects, then
 * close the cursor and call helper.close() in a finally block. Reads join the attendee table to
 * attendee_listing or attendee_details, and the listing queries page through rows in (sort last
 * name, attendee id) order. Writes compile one INSERT OR REPLACE statement and run it inside a
 * transaction. Failures are printed and swallowed, so callers get null, an empty list, zero, an
 * empty string or no change.
 */
package com.ixsaren.attendees.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.model.AttendeeListItem;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ListUtil;
import com.ixsaren.util.ParsingUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AttendeeDAO {
    /**
     * Stays null until the first getInstance call, then holds the only instance for the life of
     * the process.
     */
    private static AttendeeDAO singleton;
    /**
     * Shared helper from which every method opens the database. Each method calls helper.close()
     * in its finally block, so no open handle is kept between calls and the next call reopens the
     * database.
     */
    @NonNull
    private AttendeeSQLiteHelper helper = AttendeeSQLiteHelper.getInstance();

    /**
     * Lazily creates the single instance. This method is synchronized on the class, so one
     * instance is shared and the instance methods below are serialized on it.
     */
    public static synchronized AttendeeDAO getInstance() {
        // The null check runs under the class lock, so two threads calling at once cannot both
        // construct an instance.
        if (singleton == null) {
            singleton = new AttendeeDAO();
        }

        return singleton;
    }

    /**
     * Private, so an instance can only come from getInstance.
     */
    private AttendeeDAO() {

    }

    @Nullable
    public synchronized Attendee get(@NonNull String attendee_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Attendee attendee = null;

        try {
            // If the database is null the method returns null early, and the finally block still
            // closes the helper.
            database = helper.getReadableDatabase();
            if (database == null) { return null; }

            // A null column list selects every attendee column for the Attendee(Cursor)
            // constructor. Only the first matching row is read.
            cursor = database.query("attendee", null,
                    "attendee_id=? ",
                    new String[]{attendee_id}, null, null, null, null);

            if (cursor.moveToFirst()) {
                attendee = new Attendee(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return attendee;
    }

    @Nullable
    public synchronized Attendee getWithDetails(@NonNull String attendee_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Attendee attendee = null;

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return null; }

            // The LEFT JOIN keeps an attendee that has no details row; its details columns then
            // come back null, and the DETAILS mode tells Attendee to read those columns.
            String query = "SELECT attendee.*, attendee_details.* FROM attendee LEFT JOIN attendee_details " +
                    "ON attendee.attendee_id=attendee_details.attendee_details_attendee_id " +
                    "WHERE attendee.attendee_id=?";
            cursor = database.rawQuery(query, new String[]{attendee_id});

            if (cursor.moveToFirst()) {
                attendee = new Attendee(cursor, Attendee.AdditionalInfo.DETAILS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return attendee;
    }

    @Nullable
    public synchronized Attendee getMyself(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Attendee attendee = null;

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return null; }

            // The query matches the literal "yes" in attendee_myself. Only the first matching row
            // is read, so if several rows are flagged for one event the result depends on row
            // order.
            cursor = database.query("attendee", null,
                    "attendee_event_id=? AND attendee_myself=?",
                    new String[]{event_id, "yes"}, null, null, null, null);

            if (cursor.moveToFirst()) {
                attendee = new Attendee(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return attendee;
    }

    @NonNull
    public synchronized String getMyPid(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        // The result is an empty string, not null, when no row matches or the database can't be
        // opened, so callers should test isEmpty.
        String myPid = "";
        try {
            database = helper.getReadableDatabase();
            if (database == null) { return myPid; }

            String[] columns = {"attendee_id"};
            cursor = database.query("attendee", columns,
                    "attendee_event_id=? AND attendee_myself=?",
                    new String[]{event_id, "yes"}, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Index 0 is attendee_id because it is the only column projected.
                myPid = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return myPid;
    }

    @Nullable
    public synchronized Attendee getMySelfWithListing(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        Attendee attendee = null;
        try {
            database = helper.getReadableDatabase();
            if (database == null) { return null; }

            // Same "myself" filter as getMyself, but the listing columns are joined in so the
            // Attendee can be built in LISTING mode.
            String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE attendee.attendee_event_id=? AND attendee.attendee_myself=?";
            cursor = database.rawQuery(query, new String[]{event_id, "yes"});

            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                attendee = new Attendee(cursor, Attendee.AdditionalInfo.LISTING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return attendee;
    }

    @NonNull
    public synchronized List<Attendee> getSortedWithListing(@NonNull String event_id, @NonNull Set<String> excludedAttendeeIds) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();
        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // Attendees without a listing row have a NULL sort name, and SQLite sorts NULL before
            // every value in ascending order, so those attendees come first.
            String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE attendee.attendee_event_id=? " +
                    "ORDER BY attendee_listing.attendee_listing_sort_lname";
            cursor = database.rawQuery(query, new String[]{event_id});

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Attendee attendee = new Attendee(cursor, Attendee.AdditionalInfo.LISTING);
                    // Exclusion happens in Java after each row is read, so excluded rows are still
                    // fetched and built before being dropped.
                    if (!excludedAttendeeIds.contains(attendee.getID())) {
                        results.add(attendee);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Select the count of attendees with excluded ids
     *
     * @param event_id id of the event
     * @param bookmarkedOnly whether to query for all attendees or only the bookmarked ones
     * @param excludeIDs a list of attendee_ids needed to be excluded
     * @return the number of attendees in this event
     */
    public synchronized int selectCountWithListing(@NonNull String event_id,
                                                   boolean bookmarkedOnly,
                                                   Set<String> excludeIDs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        int count = 0;

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return 0; }

            // Builds a comma-separated list of quoted literals. For example, the set {a, O'Neil}
            // becomes 'a', 'O''Neil', in the set's iteration order.
            StringBuilder builder = new StringBuilder();
            int counter = 0;
            for (String s : excludeIDs) {
                if (counter > 0) {
                    builder.append(", ");
                }
                // quotes inside the id are doubled so the literal stays intact
                builder.append("'").append(String.valueOf(s).replace("'", "''")).append("'");
                counter++;
            }

            // The inner JOIN counts only attendees that have a listing row. SQLite accepts the
            // empty list that an empty excludeIDs produces, and NOT IN () then excludes nothing.
            String query = "SELECT COUNT(*)" +
                    "FROM attendee JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE attendee.attendee_event_id=? " +
                    "AND attendee.attendee_id NOT IN (" + builder + ")";

            String[] args;
            if (bookmarkedOnly) {
                // The bound values must line up with the placeholders: the event id first, then
                // "yes" for the bookmark filter that was appended last.
                query = query + " AND attendee_bookmark_status=?";
                args = new String[]{event_id, "yes"};
            } else {
                args = new String[]{event_id};
            }

            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                // COUNT(*) always returns exactly one row, so count stays 0 only when there are no
                // matching attendees or the query failed.
                count = cursor.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return count;
    }

    @NonNull
    public synchronized List<Attendee> select(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            cursor = database.query("attendee", null,
                    "attendee_event_id=?",
                    new String[]{event_id}, null, null, null, null);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    results.add(new Attendee(cursor, Attendee.AdditionalInfo.NONE));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Reselects all attendees until the given last name (inclusive).
     *
     * @param eventID the current event
     * @param lastName until which the query to stop
     * @param bookmarkedOnly whether to query all attendees or only the bookmarked ones
     * @param excludedIDs a list of attendee ids as exception
     * @return a list of attendees (not including any attendees matching the
     *         attendee ID present in the exception list)
     */
    @NonNull
    public synchronized List<AttendeeListItem> reselectUntil(@NonNull String eventID,
                                                             @Nullable String lastName,
                                                             boolean bookmarkedOnly,
                                                             @NonNull Set<String> excludedIDs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<AttendeeListItem> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // When lastName is null the sort-name bound is left out of the SQL, which is why three
            // different argument arrays are built below: the number of values has to match the
            // number of placeholders.
            String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE attendee.attendee_event_id=? " +
                    (lastName != null ? "AND attendee_listing.attendee_listing_sort_lname <= ? " : "");

            String[] args;
            if (bookmarkedOnly) {
                query = query + "AND attendee_bookmark_status=? ";
                // A null lastName leaves out the sort name bound, so no row is cut off by it.
                args = lastName != null ? new String[]{eventID, lastName, "yes"} : new String[]{eventID, "yes"};
            } else {
                args = lastName != null ? new String[]{eventID, lastName} : new String[]{eventID};
            }

            // Ties on sort name are broken by attendee_id. This is the same order selectNext uses
            // for its cursor, so selectNext can continue from the last row returned here. For
            // example, after reselectUntil(e, "smith", false, {}) ends on ("smith", "42"),
            // selectNext(e, "smith", "42", …) resumes just after that row.
            query = query + "ORDER BY attendee_listing.attendee_listing_sort_lname ASC, " +

                    "attendee.attendee_id ASC";
            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Attendee attendee = new Attendee(cursor, Attendee.AdditionalInfo.LISTING);
                    // As in getSortedWithListing, excluded ids are dropped in Java, so the list
                    // can be shorter than the row count of the query.
                    if (!excludedIDs.contains(attendee.getID())) {
                        results.add(new AttendeeListItem(attendee));
                    }
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Select (at most) the first N attendees satisfying the condition after having
     * fetched up to (latestSortedName, latestAttendeeID).
     *
     * @param eventID the current event
     * @param firstNameLatestFetched the value on column sort_lname of the latest fetched entry
     * @param attendeeIDLatestFetched the value on column id of the latest fetched entry
     * @param bookmarkedOnly whether to query all attendees or only the bookmarked ones
     * @param limitN the number of attendees to fetch
     * @param excludedIDs a list of attendee ids as exception
     * @return a list of attendees (not including any attendees matching the
     *         attendee ID present in the exception list)
     */
    @NonNull
    public synchronized List<AttendeeListItem> selectNext(@NonNull String eventID,
                                                          @NonNull String firstNameLatestFetched,
                                                          @NonNull String attendeeIDLatestFetched,
                                                          boolean bookmarkedOnly,
                                                          int limitN,
                                                          @NonNull Set<String> excludedIDs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<AttendeeListItem> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // A negative limitN adds no LIMIT clause; 0 gives LIMIT 0, which returns no rows.
            String limit = limitN > -1 ? String.valueOf(limitN) : null;

            // Builds the same quoted literal list as selectCountWithListing, doubling any quote
            // inside an id.
            StringBuilder builder = new StringBuilder();
            int counter = 0;
            for (String s : excludedIDs) {
                if (counter > 0) {
                    builder.append(", ");
                }
                // quotes inside the id are doubled so the literal stays intact
                builder.append("'").append(String.valueOf(s).replace("'", "''")).append("'");
                counter++;
            }

            String lastFetchedLName = "attendee_listing.attendee_listing_sort_lname";
            String lastFetchedAttendeeID = "attendee.attendee_id";
            // Keyset condition that returns rows strictly after (sort name, id) in the ORDER BY
            // used below. Example, with last fetched ("brown", "17"): ("brown", "20") passes the
            // second branch, ("brown", "05") fails, and ("clark", "01") passes the first. A row
            // with a NULL sort name satisfies neither comparison, so such rows are never returned
            // here.
            String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE attendee.attendee_event_id=? AND " +
                    "(" + lastFetchedLName + " > ? OR (" +
                        lastFetchedLName + " =? AND " +

                        lastFetchedAttendeeID + " > ? )) AND " +

                    "attendee.attendee_id" +
                    " NOT IN (" + builder.toString() + ")";

            // The sort name is bound twice, once for > and once for =, which gives four values, or
            // five when "yes" is added for the bookmark filter.
            String[] args;
            if (bookmarkedOnly) {
                query = query + "AND attendee_bookmark_status=? ";
                args = new String[]{eventID, firstNameLatestFetched, firstNameLatestFetched, attendeeIDLatestFetched, "yes"};
            } else {
                args = new String[]{eventID, firstNameLatestFetched, firstNameLatestFetched, attendeeIDLatestFetched};
            }

            query = query + "ORDER BY attendee_listing.attendee_listing_sort_lname ASC, " +

                    "attendee.attendee_id ASC";
            // The limit is appended as text after ORDER BY so it caps the sorted result; it comes
            // only from an int, never from caller text.
            if (limit != null) {
                query = query + " LIMIT " + limit;
            }

            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Exclusion is done in SQL here rather than in Java, so LIMIT counts only rows
                    // that are not excluded and a full page holds limitN attendees.
                    results.add(new AttendeeListItem(new Attendee(cursor, Attendee.AdditionalInfo.LISTING)));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Searches for all attendees with given attendeeIDs
     *
     * @return a list of corresponding Attendee objects
     */
    @NonNull
    public synchronized List<Attendee> select(@NonNull List<String> attendees_ids) {
        List<Attendee> attendees = new ArrayList<>();
        // An empty id list returns before the database is opened.
        if (attendees_ids.isEmpty()) { return attendees; }
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = helper.getReadableDatabase();

            if (database == null) { return attendees; }

            // Ids are split into chunks no larger than Constants.MAX_VARIABLES_IN_SQL_QUERY, and
            // each chunk runs as its own IN query. Results are appended in chunk order, not in the
            // order of the input list.
            List<List<String>> chunks = ListUtil.INSTANCE.partitionList(attendees_ids,
                    Constants.MAX_VARIABLES_IN_SQL_QUERY);

            // One transaction wraps every chunk query; the finally block ends it if it is still
            // open.
            database.beginTransaction();
            for (List<String> chunk : chunks) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < chunk.size(); i++) {
                    if (i > 0) {
                        builder.append(", ");
                    }

                    // Ids are inlined as quoted literals, with inner quotes doubled, rather than
                    // bound as parameters.
                    builder.append("'").append(String.valueOf(chunk.get(i)).replace("'", "''")).append("'");
                }

                cursor = database.query("attendee", null,
                        "attendee_id IN (" + builder.toString() + ")",
                        null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        attendees.add(new Attendee(cursor));
                        cursor.moveToNext();
                    }
                }
                // Each chunk's cursor is closed before the next query replaces it; the close in
                // finally covers a cursor left open when a chunk throws.
                cursor.close();
            }
            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            // Ending a transaction that was never marked successful rolls it back; these
            // statements only read, so no data is lost.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
            helper.close();
        }

        return attendees;
    }

    /**
     * Query for attendee objects with the given event id except the ones whose
     * attendee ids are in the list of attendeeIDs
     *
     * @param event_id of the event
     * @param attendeeIDsToIgnore the list of ids for attendees to be ignored
     * @return a list of the matching attendees
     */
    @NonNull
    public synchronized List<Attendee> selectWithout(@NonNull String event_id, @NonNull List<String> attendeeIDsToIgnore) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // For ignored ids [a, b] this builds "attendee_id!=? AND attendee_id!=? AND
            // attendee.attendee_event_id=? " with values a, b, event_id. An empty list leaves only
            // the event filter.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attendeeIDsToIgnore.size(); i++) {
                if (i > 0) {
                    builder.append("AND ");
                }
                builder.append("attendee_id").append("!=? ");
            }
            builder.append(attendeeIDsToIgnore.isEmpty() ? "attendee.attendee_event_id=? " : "AND attendee.attendee_event_id=? ");

            // The event id goes last in the value array so it lines up with the final placeholder.
            attendeeIDsToIgnore.add(event_id);
            cursor = database.query("attendee", null, builder.toString(),
                    attendeeIDsToIgnore.toArray(new String[0]), null, null, null, null);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    results.add(new Attendee(cursor));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * For the given event, fetch all attendees with listing.
     *
     * @param event_id the current event id
     * @return a list of attendees with their listing information
     *         (empty list if no attendee belongs to the event)
     */
    @NonNull
    public synchronized List<Attendee> selectWithListing(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // No ORDER BY, so the order of rows in the result is not defined.
            String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE attendee.attendee_event_id=? ";
            cursor = database.rawQuery(query, new String[]{event_id});

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    results.add(new Attendee(cursor, Attendee.AdditionalInfo.LISTING));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Searches for all attendees with listing for the given attendeeIDs
     *
     * @param attendee_ids a list of attendee_ids
     * @return a list of attendees with their listing information
     *         (empty list if no attendee matches the given IDs)
     */
    @NonNull
    public synchronized List<Attendee> selectWithListing(@NonNull List<String> attendee_ids) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // Same chunking and quoting scheme as select(List), with the listing columns joined
            // in.
            List<List<String>> chunks = ListUtil.INSTANCE.partitionList(attendee_ids,
                    Constants.MAX_VARIABLES_IN_SQL_QUERY);

            database.beginTransaction();
            for (List<String> chunk : chunks) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < chunk.size(); i++) {
                    if (i > 0) {
                        builder.append(", ");
                    }

                    builder.append("'").append(String.valueOf(chunk.get(i)).replace("'", "''")).append("'");
                }

                String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                        "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                        "WHERE attendee_id IN (" + builder.toString() + ")";
                // Null selection args are used because every value is already inlined in the SQL.
                cursor = database.rawQuery(query, null);

                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        results.add(new Attendee(cursor, Attendee.AdditionalInfo.LISTING));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
            helper.close();
        }

        return results;
    }

    /**
     * Returns the event's attendees, minus the ignored ids, ordered by sort_lname. The caller's
     * list is copied before event_id is added, so it is left unchanged. With an empty ignore list,
     * only the event filter is applied.
     */
    @NonNull
    public synchronized List<Attendee> getSortedWithListingWithout(@NonNull String event_id, @NonNull List<String> attendeeIDsToIgnore) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attendeeIDsToIgnore.size(); i++) {
                if (i > 0) {
                    builder.append("AND ");
                }
                builder.append("attendee_id").append("!=? ");
            }
            // The " AND " joiner is added only when at least one id condition was built, so an
            // empty ignore list yields "WHERE attendee.attendee_event_id=?".
            String query = "SELECT attendee.*, attendee_listing.* FROM attendee LEFT JOIN attendee_listing " +
                    "ON attendee.attendee_id=attendee_listing.attendee_listing_attendee_id " +
                    "WHERE " + builder.toString() + (builder.length() > 0 ? " AND " : "") + "attendee.attendee_event_id=?" +
                    " ORDER BY attendee_listing.attendee_listing_sort_lname";
            List<String> args = new ArrayList<>(attendeeIDsToIgnore);
            // The event id is appended after the ignored ids to match the placeholder order in the
            // WHERE clause.
            args.add(event_id);
            cursor = database.rawQuery(query, args.toArray(new String[0]));

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    results.add(new Attendee(cursor, Attendee.AdditionalInfo.LISTING));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Selects all attendees with details for the given eventID
     *
     * @param event_id the current event id
     * @return a list of attendees with their details
     *         (empty list if no attendee belongs to the event)
     */
    @NonNull
    public synchronized List<Attendee> selectWithDetails(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<Attendee> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // The LEFT JOIN keeps attendees without a details row, with null details columns, as
            // in getWithDetails.
            String query = "SELECT attendee.*, attendee_details.* FROM attendee LEFT JOIN attendee_details " +
                    "ON attendee.attendee_id=attendee_details.attendee_details_attendee_id " +
                    "WHERE attendee.attendee_event_id=? ";
            cursor = database.rawQuery(query, new String[]{event_id});

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    results.add(new Attendee(cursor, Attendee.AdditionalInfo.DETAILS));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Get the IDs of the admin attendees of the given event.
     * @param event_id the current event id
     * @return a list of string the represents the IDs of the admin attendees
     */
    @NonNull
    public synchronized List<String> selectAdminPids(@NonNull String event_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        List<String> results = new ArrayList<>();

        try {
            database = helper.getReadableDatabase();
            if (database == null) { return results; }

            // The inner join keeps only attendees of this event that have a listing row whose
            // organizer flag is the literal "yes". The ids are read from the listing side of the
            // join.
            String query = "SELECT attendee_listing.attendee_listing_attendee_id" +
                    " FROM attendee_listing" +
                    " INNER JOIN attendee" +
                    " ON attendee_listing.attendee_listing_attendee_id=attendee.attendee_id" +
                    " WHERE attendee.attendee_event_id=?" +
                    " AND attendee_listing.attendee_listing_is_organizer=?";
            cursor = database.rawQuery(query, new String[]{event_id, "yes"});

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    results.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { cursor.close(); }
            helper.close();
        }

        return results;
    }

    /**
     * Not synchronized itself; it wraps the attendee in a one-element list, and the batch method
     * it calls takes the lock.
     */
    public void insertOrReplace(@NonNull Attendee attendee) {
        List<Attendee> attendees = new ArrayList<>();
        attendees.add(attendee);
        insertOrReplace(attendees);
    }

    public synchronized void insertOrReplace(@NonNull List<Attendee> attendees) {
        SQLiteDatabase database = null;
        SQLiteStatement statement = null;
        // An empty list returns before the database is opened.
        if (attendees.isEmpty()) { return; }

        try {
            database = helper.getWritableDatabase();

            if (database == null) { return; }

            // The whole batch runs in one transaction and is committed only if the loop finishes
            // without an exception other than a per-row constraint error.
            database.beginTransaction();

            String query = "INSERT OR REPLACE INTO attendee( " +
                    "attendee_id, " +
                    "attendee_event_id, " +
                    "attendee_jid, " +
                    "attendee_name, " +
                    "attendee_transliterate_name, " +
                    "attendee_pic, " +
                    "attendee_myself, " +
                    "attendee_thread, " +
                    "attendee_summary, " +
                    "attendee_greeting_status, " +
                    "attendee_bookmark_status, " +
                    "attendee_leaderboard_points, " +
                    "attendee_leaderboard_rank, " +
                    "attendee_interests, " +
                    "attendee_categories, " +
                    "attendee_audience_type, " +
                    "attendee_resume, " +
                    "attendee_is_ixsaren_loyal" +
                    ") VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            // Compiled once and rebound for each attendee instead of being parsed per row.
            statement = database.compileStatement(query);

            for (Attendee attendee : attendees) {
                // Rows with an empty id or event id are skipped silently, so they are never
                // written.
                if (attendee.getID().isEmpty() || attendee.getEventID().isEmpty()) { continue; }

                String name = attendee.getName();
                String transliterateName;
                // strip diacritics; fall back to the plain name on failure
                try {
                    transliterateName = Normalizer.normalize(name, java.text.Normalizer.Form.NFD);
                    Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                    transliterateName = pattern.matcher(transliterateName).replaceAll("");

                } catch (Exception e) {
                    transliterateName = name;
                }

                // Clears the previous row's values before rebinding. Bind indexes 1–18 follow the
                // column order of the INSERT, so adding or moving a column means renumbering these
                // binds.
                statement.clearBindings();
                statement.bindString(1, attendee.getID());
                statement.bindString(2, attendee.getEventID());
                statement.bindString(3, attendee.getJID());
                statement.bindString(4, name);
                statement.bindString(5, transliterateName);
                statement.bindString(6, attendee.getPic());
                statement.bindString(7, ParsingUtil.boolToString(attendee.getIsMyself()));
                statement.bindString(8, attendee.getThread());
                // Structured fields are stored as JSON text, and boolean fields go through
                // ParsingUtil.boolToString.
                statement.bindString(9, JSONUtil.stringFromObject(attendee.getSummary()));
                statement.bindString(10, attendee.getGreetingStatus());
                statement.bindString(11, attendee.getBookmarkStatus());
                statement.bindString(12, attendee.getPoints());
                statement.bindString(13, attendee.getRank());
                statement.bindString(14, JSONUtil.stringFromObject(attendee.getInterests()));
                statement.bindString(15, JSONUtil.stringFromObject(attendee.getCategories()));
                statement.bindString(16, Attendee.AudienceType.toString(attendee.getAudienceType()));
                statement.bindString(17, JSONUtil.stringFromObject(attendee.getResume()));
                statement.bindString(18, ParsingUtil.boolToString(attendee.getIsIxsarenLoyal()));

                // A constraint failure on one row is printed and the loop goes on, so the other
                // rows in the batch are still written and committed.
                try {
                    statement.execute();
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
            }

            // Reached only after every row has been tried; any other exception skips this line, so
            // endTransaction rolls back the whole batch.
            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) { statement.close(); }
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
            helper.close();
        }
    }

    /**
     * Passes a fixed column name to setColumnStatus, which is also public and puts whatever column
     * string it gets into the UPDATE.
     */
    public synchronized void setSayHiStatus(@NonNull String event_id, @NonNull String attendee_id, @NonNull String sayHiStatus) {
        setColumnStatus(event_id, attendee_id, "attendee_greeting_status", sayHiStatus);
    }

    public synchronized void setBookmarkedStatus(@NonNull String event_id, @NonNull String attendee_id, @NonNull String bookmarkedStatus) {
        setColumnStatus(event_id, attendee_id, "attendee_bookmark_status", bookmarkedStatus);
    }

    /**
     * Updates one column of one attendee row, matched by both event id and attendee id. An empty
     * event_id returns at once without opening the database.
     */
    public synchronized void setColumnStatus(@NonNull String event_id,
                                             @NonNull String attendee_id,
                                             @NonNull String column,
                                             @NonNull String status) {
        SQLiteDatabase database = null;
        if (event_id.isEmpty()) { return; }

        try {
            database = helper.getWritableDatabase();

            if (database == null) { return; }

            ContentValues values = new ContentValues();
            // The column argument becomes the ContentValues key, which is used as the column name
            // in the UPDATE.
            values.put(column, status);
            // If no row matches, nothing is updated and no row is inserted. CONFLICT_REPLACE
            // applies only when the update itself hits a constraint.
            database.updateWithOnConflict("attendee",
                    values,
                    "attendee_event_id=? and attendee_id=? ",
                    new String[]{event_id, attendee_id},
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    public synchronized void delete(@NonNull String attendeeID) {
        SQLiteDatabase database = null;
        // An empty id returns before the database is opened.
        if (attendeeID.isEmpty()) { return; }

        try {
            database = helper.getReadableDatabase();

            if (database == null) { return; }

            // Removes every attendee row with this id, in any event.
            database.delete("attendee", "attendee_id=?", new String[]{attendeeID});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    public synchronized void deleteAll() {
        SQLiteDatabase database;

        try {
            database = helper.getReadableDatabase();

            if (database == null) { return; }

            // A null where clause deletes every attendee row across all events.
            database.delete("attendee", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    public synchronized void deleteAll(String eventID) {
        SQLiteDatabase database;

        try {
            database = helper.getReadableDatabase();

            if (database == null) { return; }

            // Deletes only the rows of the given event. Any error, including one from binding the
            // event id, is caught and printed.
            database.delete("attendee", "attendee_event_id=?", new String[]{eventID});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
