/*
 * Stores and reads check-in attendee rows in the checkin_attendees table through one shared
 * instance, which callers reach with the companion's getInstance. Each DAO method except the
 * single-record insertOrReplace is synchronized on that instance. Each one gets a database from
 * the shared helper and closes the helper in its finally block, so no connection stays open
 * between calls. Rows are keyed by event ID and pid; reads build each Attendee straight from the
 * cursor, and writes go through the list form of insertOrReplace inside one transaction.
 * Exceptions are printed and swallowed, so callers get null, an empty list, zero or no change
 * instead of an error.
 */
package com.ixsaren.event.admin.models

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import com.ixsaren.model.db.IxsarenOpenHelper
import com.ixsaren.util.JSONUtil

/**
 * The private constructor makes the companion's instance the only object of this class.
 */
open class AttendeeCheckInDAO private constructor() {
    /**
     * Nullable, so every method returns its empty result (null, an empty list, 0 or nothing) when
     * no helper was obtained.
     */
    private val helper: IxsarenOpenHelper?

    init {
        helper = IxsarenOpenHelper.getInstance()
    }

    /**
     * Wraps the record in a one-element list so it takes the same transactional path; this
     * overload is not synchronized, but the list overload it calls is.
     */
    fun insertOrReplace(record: Attendee) {
        val records = ArrayList<Attendee>()
        records.add(record)
        insertOrReplace(records)
    }

    @Synchronized
    operator fun get(eventID: String, pid: String): Attendee? {
        // A blank event ID or pid returns null without opening the database.
        if (eventID.isNullOrEmpty() || pid.isNullOrEmpty()) {
            return null
        }
        var cursor: Cursor? = null
        try {
            val db = helper?.readableDatabase ?: return null
            cursor = db.query(
                "checkin_attendees",
                null,
                "col_checkin_attendees_event_id" + "=? AND " + "col_checkin_attendees_pid" + "=?",
                arrayOf(eventID, pid), null, null, null, null
            )
            // Only the first matching row becomes an Attendee; no match gives null.
            return if (!cursor.moveToFirst()) {
                null
            } else Attendee(cursor)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            // Closing the helper after every call means the next call opens the database again.
            helper?.close()
        }
        // Reached only after an exception has been caught and printed.
        return null
    }

    @Synchronized
    fun select(eventID: String): ArrayList<Attendee> {
        val attendees = ArrayList<Attendee>()
        var cursor: Cursor? = null
        try {
            val db = helper?.readableDatabase ?: return attendees
            cursor = db.query(
                "checkin_attendees",
                null,
                "col_checkin_attendees_event_id" + "=? ",
                arrayOf(eventID), null, null, null, null
            )
            // Walks every row in cursor order; an event with no rows leaves the list empty.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    attendees.add(Attendee(cursor))
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            helper?.close()
        }
        return attendees
    }

    @Synchronized
    fun insertOrReplace(records: List<Attendee>?) {
        // A null or empty list returns before a writable database is opened.
        if (records == null || records.isEmpty()) {
            return
        }
        var db: SQLiteDatabase? = null
        var statement: SQLiteStatement? = null
        try {
            db = helper?.writableDatabase ?: return
            // One transaction wraps the whole batch, so all rows are committed together once
            // setTransactionSuccessful has run.
            db.beginTransaction()
            // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing;
            // the eleven placeholders are bound in the order of this column list.
            statement = db.compileStatement(
                "INSERT OR REPLACE INTO " + "checkin_attendees" + "( "
                        + "col_checkin_attendees_pid" + ", "
                        + "col_checkin_attendees_name" + ", "
                        + "col_checkin_attendees_sort_lname" + ", "
                        + "col_checkin_attendees_pic" + ", "
                        + "col_checkin_attendees_summary" + ", "
                        + "col_checkin_attendees_event_id" + ", "
                        + "col_checkin_attendees_waiver" + ", "
                        + "col_checkin_attendees_masked_email" + ", "
                        + "col_checkin_attendees_audience_type" + ", "
                        + "col_checkin_attendees_categories" + ", "
                        + "col_checkin_attendees_tickets" + ") "
                        + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            for (singleData in records) {
                // The compiled statement is reused for every record, so the previous record's
                // bindings are cleared first.
                statement.clearBindings()
                statement.bindString(1, singleData.pid)
                statement.bindString(2, singleData.name)
                statement.bindString(3, singleData.sortLname)
                statement.bindString(4, singleData.pic)
                statement.bindString(5, singleData.summary)
                statement.bindString(6, singleData.eventID)
                // Waiver, categories and tickets are stored as JSON text, and the audience type as
                // its string form.
                statement.bindString(7, JSONUtil.stringFromObject<Map<String, Any>?>(singleData.waiver))
                statement.bindString(8, singleData.maskedEmail)
                statement.bindString(9, Attendee.AudienceType.toString(singleData.audienceType))
                statement.bindString(
                    10,
                    JSONUtil.stringFromObject<List<String?>?>(singleData.categories)
                )
                statement.bindString(
                    11,
                    JSONUtil.stringFromObject<List<String?>?>(singleData.tickets)
                )
                // A constraint failure on one record is printed and skipped, so the loop goes on
                // and the rest of the batch can still commit.
                try {
                    statement.execute()
                } catch (e: SQLiteConstraintException) {
                    e.printStackTrace()
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            statement?.close()
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // before that rolls back every row of the batch.
            if (db != null && db.inTransaction()) {
                db.endTransaction()
            }
            helper?.close()
        }
    }

    @Synchronized
    fun getCount(eventID: String): Int {
        var count = 0
        var cursor: Cursor? = null
        try {
            val db = helper?.readableDatabase ?: return 0
            // COUNT(*) always yields one row, with 0 for an event that has no attendees.
            val query = """
                        
                        SELECT COUNT(*) 
                        FROM checkin_attendees
                        WHERE checkin_attendees.col_checkin_attendees_event_id = ?
                    """.trimIndent()
            cursor = db.rawQuery(query, arrayOf(eventID))
            if (cursor?.moveToFirst() == true) {
                count = cursor.getInt(0)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return count
    }

    @Synchronized
    fun delete(eventID: String) {
        try {
            val db = helper?.readableDatabase ?: return
            db.delete(
                "checkin_attendees",
                "col_checkin_attendees_event_id" + "=?",
                arrayOf(eventID)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    @Synchronized
    fun deleteAll() {
        try {
            val db = helper?.readableDatabase ?: return
            // A null where clause removes every row in the table, for all events.
            db.delete("checkin_attendees", null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    companion object {
        /**
         * Created once with the companion; getInstance returns this same object.
         */
        var instance = AttendeeCheckInDAO()
        @JvmName("getInstanceFn") fun getInstance() = instance
    }
}
