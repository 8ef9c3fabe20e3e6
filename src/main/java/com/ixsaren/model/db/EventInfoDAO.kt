/*
 * Stores and reads event info records in the "event_info" SQLite table through a single shared
 * instance, using the database helper obtained once at construction. Every public operation is
 * synchronized on that instance, opens the writable database, does its work and closes the helper
 * in a finally block, so each call reopens the database and none holds it open across calls.
 * Writes first pass each record through checkEventInfoRecord and silently drop those that fail.
 * Errors are caught and printed rather than thrown, and reads report a miss by returning null or
 * an empty value.
 */
package com.ixsaren.model.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.ixsaren.util.ParsingUtil

class EventInfoDAO private constructor() {

    private val helper = IxsarenOpenHelper.getInstance()

    companion object {
        // singleton
        private val instance = EventInfoDAO()
        @JvmStatic fun getInstance() = instance
        // A record passes only when it is non-null, has a non-null event ID and name, and has
        // basic info that is neither null nor empty.
        fun checkEventInfoRecord(record: EventInfoRecord?):Boolean{
            if(record?._eventID == null || record._eventName == null || record._eventBasicInfo.isNullOrEmpty()) {
                return false
            }
            return true
        }
    }

    /**
     * Save the input event info object to the database.
     * @param record a EventInfoRecord object that contains the information we want to save
     */
    @Synchronized
    fun add(record: EventInfoRecord) {
        if(!checkEventInfoRecord(record)) return
        try {
            val db = helper.writableDatabase ?: return
            // CONFLICT_REPLACE means a row clashing on a unique constraint is deleted and this one
            // is inserted in its place, so add also overwrites.
            db.insertWithOnConflict("event_info", null, record.contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper.close()
        }
    }

    /**
     * Update the input event info object to the database.
     * @param record a EventInfoRecord object that contains the information we want to save
     */
    @Synchronized
    fun update(record: EventInfoRecord) {
        if(!checkEventInfoRecord(record)) return
        try {
            val db = helper.writableDatabase ?: return
            // Only rows whose event_id equals the record's ID are changed; if none match, nothing
            // is written and no row is inserted.
            db.updateWithOnConflict("event_info", record.contentValues, "event_id=?", arrayOf(record._eventID), SQLiteDatabase.CONFLICT_REPLACE)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper.close()
        }
    }

    @Synchronized
    fun insertOrReplace(records: List<EventInfoRecord>) {
        if (records.isEmpty()) return
        var db: SQLiteDatabase? = null
        try {
            // A failure or null while opening returns before any transaction begins; the finally
            // block still runs and closes the helper.
            db = try {
                helper.writableDatabase
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return
            }?:return
            db.beginTransaction()
            for (e in records) {
                // An invalid record is skipped without aborting the batch, so a list of three with
                // one bad record writes two rows.
                if(!checkEventInfoRecord(e)) continue
                db.insertWithOnConflict("event_info", null, e.contentValues, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // If an exception skipped setTransactionSuccessful, ending the transaction rolls back
            // every insert in the batch; the inTransaction check covers the case where db was
            // never assigned.
            if (db?.inTransaction() == true) db.endTransaction()
            helper.close()
        }
    }

    /**
     * Remove all rows from the database.
     */
    @Synchronized
    fun removeAll() {
        try {
            val db = helper.writableDatabase ?: return
            db.delete("event_info", null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper.close()
        }
    }

    /**
     * Find the event information using the input event ID.
     * @param eventID event ID of the corresponding event
     * @return a EventInfo object if the database has a valid record
     * @return null if no such event exists
     */
    @Synchronized
    fun get(eventID: String): EventInfoRecord? {
        var eventInfoRecord: EventInfoRecord? = null
        var cursor: Cursor? = null
        try {
            val db = helper.writableDatabase ?: return null
            cursor = db.query("event_info", null, "event_id=? ", arrayOf(eventID), null, null, null, null)
            // Returning here still runs the finally block, so the cursor and helper are closed
            // even on a miss.
            if (!cursor.moveToFirst()) return null
            eventInfoRecord = EventInfoRecord(cursor)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper.close()
        }
        return eventInfoRecord
    }

    @Synchronized
    fun getEventNameByID(eventID: String): String {
        var eventName = ""
        var cursor: Cursor? = null
        try {
            val db = helper.writableDatabase ?: return ""
            cursor = db.query("event_info", null, "event_id=? ", arrayOf(eventID), null, null, null, null)
            if (cursor.moveToFirst()) {
                // Only the first matching row is read, taking the column at index 1; with no match
                // the result stays the empty string.
                eventName = ParsingUtil.safeGet(cursor.getString(1), "") as String
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper.close()
        }
        return eventName
    }

    @Synchronized
    fun getAll(): MutableList<EventInfoRecord>? {
        val eventInfoRecordList: MutableList<EventInfoRecord> = ArrayList()
        var cursor: Cursor? = null
        try {
            val db = helper.writableDatabase ?: return eventInfoRecordList
            cursor = db.rawQuery("SELECT * FROM event_info", null)
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    eventInfoRecordList.add(EventInfoRecord(cursor))
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Null signals a failed query, unlike the empty list returned when the table has no
            // rows or the database could not be obtained.
            return null
        } finally {
            cursor?.close()
            helper.close()
        }
        return eventInfoRecordList
    }
}
