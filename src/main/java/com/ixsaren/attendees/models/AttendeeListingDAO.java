/*
 * Reads, writes and deletes rows of the attendee_listing table through a single shared instance
 * that gets its database from the AttendeeSQLiteHelper singleton. Every public database method is
 * synchronized on that instance, and each one closes the helper in its finally block, so every
 * call reopens the database. Errors are printed and swallowed rather than thrown. The list form of
 * insertOrReplace does all writes in one transaction, and the single-item form routes through it.
 */
package com.ixsaren.attendees.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access object for AttendeeListing model
 */
public class AttendeeListingDAO {

    @NonNull
    private AttendeeSQLiteHelper helper;
    /**
     * Lazily created on first use; getInstance is synchronized so only one instance is ever built.
     */
    private static AttendeeListingDAO singleton = null;
    public static synchronized AttendeeListingDAO getInstance() {
        if(singleton == null) {
            singleton = new AttendeeListingDAO();
        }
        return singleton;
    }
    private AttendeeListingDAO() {
        helper = AttendeeSQLiteHelper.getInstance();
    }

    // Get an attendee's listing's info by attendee id.
    @Nullable
    public synchronized AttendeeListing get(@NonNull String attendee_id) {

        AttendeeListing stored = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db =  helper.getReadableDatabase();
            // A null database returns null at once, but the finally block still runs and closes
            // the helper.
            if (db == null) return null;
            cursor = db.query("attendee_listing",
                    null,  // Return all columns
                    "attendee_listing_attendee_id=? ",
                    new String[] {attendee_id},
                    null, null, null, null);

            // Only the first matching row is used, and no match leaves stored as null. The row
            // carries all columns in table order into AttendeeListing's cursor constructor.
            if ( cursor.moveToFirst() ) {
                stored = new AttendeeListing(cursor);
            }

        } catch( Exception e ) {
            // Any failure, including a failure to open the database, is only logged, so callers
            // see null exactly as for a missing attendee.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return stored;
    }

    // Insert or update an attendee listing
    public void insertOrReplace(@NonNull AttendeeListing listing) {
        // Wrapping the single listing lets it share the batch path and its transaction.
        List<AttendeeListing> listings = new ArrayList<>();
        listings.add(listing);
        insertOrReplace(listings);
    }

    // Insert or update with a list of attendee listings.
    public synchronized void insertOrReplace(@NonNull List<AttendeeListing> listings) {
        // Returns before opening the database, so an empty list costs nothing.
        if(listings.isEmpty()) {
            return;
        }

        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        try {
            db = helper.getWritableDatabase();
            if(db == null) return;
            // All rows commit together, and endTransaction in finally rolls back unless
            // setTransactionSuccessful was reached.
            db.beginTransaction();
            // When a row breaks a unique constraint, SQLite's INSERT OR REPLACE deletes the old
            // row and inserts the new one, so repeated ids update instead of failing.
            final String sql = "INSERT OR REPLACE INTO attendee_listing("
                    +" attendee_listing_attendee_id"  // 1
                    +", attendee_listing_sort_lname"
                    +", attendee_listing_tags"
                    +", attendee_listing_is_organizer"
                    +") VALUES(?, ?, ?, ?)";  // 4
            statement = db.compileStatement(sql);

            for(AttendeeListing listing : listings) {
                // No valid ID is found. Skip this record.
                if(listing.getAttendeeID().isEmpty()) {
                    continue;
                }
                // The compiled statement is reused for every listing, so bindings are reset before
                // binding the next row's four values.
                statement.clearBindings(); // reset the statement

                statement.bindString( 1, listing.getAttendeeID());
                statement.bindString( 2, listing.getSortLName());
                statement.bindString( 3, listing.getTags());
                // The organizer flag is stored as text produced by ParsingUtil.boolToString, not
                // as an integer.
                statement.bindString( 4, ParsingUtil.boolToString(listing.getIsOrganizer()));

                try {
                    // A constraint failure on one row is logged and the loop continues, so the
                    // remaining rows still commit.
                    statement.execute();
                } catch(SQLiteConstraintException e) {
                    e.printStackTrace();
                }
            }  // End for loop

            db.setTransactionSuccessful();

        } catch( Exception e ) {
            e.printStackTrace();
        } finally {
            if(statement != null) {
                statement.close();
            }
            // The inTransaction check skips endTransaction when opening failed or beginTransaction
            // was never reached.
            if(db != null && db.inTransaction()) {
                db.endTransaction();
            }

            helper.close();
        }
    }

    // Delete an attendee listing with attendee id.
    public synchronized void delete(@NonNull String attendee_id) {
        // An empty id returns without opening the database.
        if(attendee_id.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if(db == null) return;
            db.delete("attendee_listing",
                    "attendee_listing_attendee_id=?",
                    new String[] {attendee_id});
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    // Delete all attendee listings.
    public synchronized void deleteAll() {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if(db == null) return;
            // A null where clause makes SQLite delete every row in the table.
            db.delete("attendee_listing",
                    null,
                    null);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }
}
