/*
 * Writes and reads meeting-space reservations in the meeting_spaces_reservations SQLite table
 * through the shared AgendaSQLiteHelper. One instance, held by the companion object, serves all
 * callers, and its methods are synchronized so calls on it run one at a time. Each method that
 * touches the database closes the helper in a finally block, and exceptions are caught there
 * instead of reaching the caller.
 */
package com.ixsaren.agenda.models.database

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation
import com.ixsaren.util.ParsingUtil

class MeetingSpaceReservationDAO private constructor() {
    private val helper: AgendaSQLiteHelper = AgendaSQLiteHelper.getInstance()

    companion object {
        var instance: MeetingSpaceReservationDAO = MeetingSpaceReservationDAO()
    }

    /**********************************************************************************************
     *                                   Insert
     **********************************************************************************************/

    @Synchronized
    fun insertOrReplace(record: AgendaMeetingSpacesReservation?) {
        if (record == null) return
        // Wraps the single record in a list so one path does the binding and execution.
        insertOrReplace(listOf(record))
    }

    @Synchronized
    fun insertOrReplace(records: List<AgendaMeetingSpacesReservation>?) {
        // A null list does nothing; an empty list still opens and closes the database.
        if (records == null) return

        var db: SQLiteDatabase? = null
        var insertStatement: SQLiteStatement? = null
        try {
            // If no writable database is returned, the early return still runs the finally block,
            // which closes the helper.
            db = helper.writableDatabase ?: return
            // The statement is compiled once and reused for every record; its twelve placeholders
            // map, in order, to the bind indexes below.
            insertStatement =
                    db.compileStatement("INSERT OR REPLACE INTO meeting_spaces_reservations (\n" +
                            "    reservation_event_id,\n" +
                            "    reservation_title,\n" +
                            "    reservation_sort_ts,\n" +
                            "    reservation_start_ts,\n" +
                            "    reservation_start_unix,\n" +
                            "    reservation_end_ts,\n" +
                            "    reservation_end_unix,\n" +
                            "    reservation_table_name,\n" +
                            "    reservation_feature_name,\n" +
                            "    reservation_id,\n" +
                            "    reservation_is_pending,\n" +
                            "    reservation_should_open_res_list)\n" +
                            "    VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")

            for (record in records) {
                // Clearing bindings before each record keeps no value from the previous record
                // attached to the reused statement.
                insertStatement.clearBindings()
                insertStatement.bindString(1, record.eventID)
                insertStatement.bindString(2, record.title)
                insertStatement.bindString(3, record.sortTs)
                insertStatement.bindString(4, record.startTs)
                insertStatement.bindString(5, record.startUnix)
                insertStatement.bindString(6, record.endTs)
                insertStatement.bindString(7, record.endUnix)
                insertStatement.bindString(8, record.tableName)
                insertStatement.bindString(9, record.featureName)
                insertStatement.bindString(10, record.resID)
                // Both flags are bound as strings from ParsingUtil.boolToString.
                insertStatement.bindString(11, ParsingUtil.boolToString(record.isPending))
                insertStatement.bindString(12, ParsingUtil.boolToString(record.shouldOpenResList))
                // A constraint failure on one record is printed and skipped; no transaction is
                // begun here, so each record that executes is written on its own.
                try {
                    insertStatement.execute()
                } catch (constrainException: SQLiteConstraintException) {
                    constrainException.printStackTrace()
                }
            }
        } catch (e: Exception) {
        } finally {
            insertStatement?.close()
            // A transaction is ended here only if one is already open on the connection.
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
    fun getMeetingSpacesReservationsForEvent(eventID: String): List<AgendaMeetingSpacesReservation> {
        val result = ArrayList<AgendaMeetingSpacesReservation>()
        // An empty event id returns an empty list without touching the database.
        if (eventID.isEmpty()) return result

        var c: Cursor? = null
        try {
            val db = helper.readableDatabase ?: return result

            // Selects every column of the event's rows, ordered by reservation_sort_ts ascending.
            c = db.query("meeting_spaces_reservations", null,
                    "reservation_event_id=?", arrayOf(eventID),
                    null, null, "reservation_sort_ts ASC", null)

            if (c.moveToFirst()) {
                while (!c.isAfterLast) {
                    result.add(AgendaMeetingSpacesReservation(c))
                    c.moveToNext()
                }
            }
        } catch (e: Exception) {
        } finally {
            c?.close()
            helper.close()
        }
        // If an exception interrupts the loop, the rows already added are still returned.
        return result
    }

    /**********************************************************************************************
     *                                   Delete
     **********************************************************************************************/
    @Synchronized
    fun deleteAll() {
        try {
            val db = helper.readableDatabase ?: return
            // With no where clause this removes rows for every event, not just one.
            db.delete("meeting_spaces_reservations",
                    null, null)
        } catch (e: Exception) {
        } finally {
            helper.close()
        }
    }
}
