/*
 * Keeps one-to-one meetings in the one_to_one_meetings SQLite table, with batch insert-or-replace,
 * lookup by event, and deletion by slot id or of the whole table. One companion-held instance
 * serves all callers, and its synchronized methods run one at a time. Each method that touches the
 * database takes it from the shared helper and closes the helper in a finally block, and
 * exceptions stay inside the method.
 */
package com.ixsaren.agenda.models.database

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import com.ixsaren.agenda.models.sessions.OneToOneMeeting
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class OneToOneMeetingDAO private constructor() {
    private val helper: AgendaSQLiteHelper = AgendaSQLiteHelper.getInstance()

    companion object {
        var instance: OneToOneMeetingDAO = OneToOneMeetingDAO()
    }

    /**********************************************************************************************
     *                                   Insert
     **********************************************************************************************/

    @Synchronized
    fun insertOrReplace(record: OneToOneMeeting?) {
        if (record == null) return
        // A single meeting goes through the list overload so binding lives in one place.
        insertOrReplace(listOf(record))
    }

    @Synchronized
    fun insertOrReplace(records: List<OneToOneMeeting>?) {
        // Null is ignored; an empty list only opens and closes the database.
        if (records == null) return

        var db: SQLiteDatabase? = null
        var insertStatement: SQLiteStatement? = null
        try {
            // A missing writable database returns early, yet the finally block still closes the
            // helper.
            db = helper.writableDatabase ?: return
            // Compiled once for the whole batch; meeting_slot_id is bound first and the eleven
            // placeholders follow the column order.
            insertStatement =
                    db.compileStatement("INSERT OR REPLACE INTO one_to_one_meetings (\n" +
                            "    meeting_slot_id,\n" +
                            "    meeting_event_id,\n" +
                            "    meeting_title,\n" +
                            "    meeting_sort_ts,\n" +
                            "    meeting_start_ts,\n" +
                            "    meeting_start_unix,\n" +
                            "    meeting_end_ts,\n" +
                            "    meeting_end_unix,\n" +
                            "    meeting_location,\n" +
                            "    meeting_block,\n" +
                            "    meeting_am_host)\n" +
                            "    VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")

            for (record in records) {
                // Bindings are cleared so the reused statement carries nothing over from the
                // previous meeting.
                insertStatement.clearBindings()
                insertStatement.bindString(1, record.slotID)
                insertStatement.bindString(2, record.eventID)
                insertStatement.bindString(3, record.title)
                insertStatement.bindString(4, record.sortTs)
                insertStatement.bindString(5, record.startTs)
                insertStatement.bindString(6, record.startUnix)
                insertStatement.bindString(7, record.endTs)
                insertStatement.bindString(8, record.endUnix)
                insertStatement.bindString(9, record.location)
                // The block object is stored as a JSON string made by JSONUtil.stringFromObject.
                insertStatement.bindString(10, JSONUtil.stringFromObject(record.block))
                // The host flag is stored as text from ParsingUtil.boolToString.
                insertStatement.bindString(11, ParsingUtil.boolToString(record.isHost))

                // A constraint violation skips just this meeting; because nothing here begins a
                // transaction, meetings executed before it remain written.
                try {
                    insertStatement.execute()
                } catch (constrainException: SQLiteConstraintException) {
                    constrainException.printStackTrace()
                }
            }
        } catch (e: Exception) {
        } finally {
            insertStatement?.close()
            // Only a transaction already open on the connection is ended.
            if (db != null && db.inTransaction()) {
                db.endTransaction()
            }
            helper.close()
        }
    }

    /**********************************************************************************************
     *                                   Get
     **********************************************************************************************/
    @Synchronized
    fun getOneToOneMeetingsForEvent(eventID: String): List<OneToOneMeeting> {
        val result = ArrayList<OneToOneMeeting>()
        // No query runs for an empty event id; an empty list comes back.
        if (eventID.isEmpty()) return result

        var c: Cursor? = null
        try {
            val db = helper.readableDatabase ?: return result

            // All columns of the event's meetings, sorted by meeting_sort_ts ascending.
            c = db.query("one_to_one_meetings", null,
                    "meeting_event_id=?", arrayOf(eventID),
                    null, null, "meeting_sort_ts ASC", null)

            if (c.moveToFirst()) {
                while (!c.isAfterLast) {
                    result.add(OneToOneMeeting(c))
                    c.moveToNext()
                }
            }
        } catch (e: Exception) {
        } finally {
            c?.close()
            helper.close()
        }
        // After an exception mid-loop, the meetings collected up to that point are returned.
        return result
    }

    /**********************************************************************************************
     *                                   Delete
     **********************************************************************************************/
    @Synchronized
    fun deleteOne(slotID: String) {
        try {
            val db = helper.readableDatabase ?: return
            // Deletes rows whose meeting_slot_id equals the argument; an id with no match deletes
            // nothing.
            db.delete("one_to_one_meetings",
                    "meeting_slot_id=?", arrayOf(slotID))
        } catch (e: Exception) {
        } finally {
            helper.close()
        }
    }


    @Synchronized
    fun deleteAll() {
        try {
            val db = helper.readableDatabase ?: return
            // A null where clause clears the table for every event.
            db.delete("one_to_one_meetings",
                    null, null)
        } catch (e: Exception) {
        } finally {
            helper.close()
        }
    }

}
