package com.ixsaren.event.speaker_hub.models.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import com.ixsaren.agenda.models.database.AgendaSQLiteHelper
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.speaker_hub.models.SpeakerSession

/**
 * This class handles the Speaker Sessions and interactions with respect to speaker hub.
 * In addition to speaker sessions update count which tells how many attending, watching, likes and comments added to sessions
 * it also tells total poll responses on sessions
 */
class SpeakerSessionsDAO private constructor() {
    // Reference to the sqlite helper object
    private val helper: AgendaSQLiteHelper = AgendaSQLiteHelper.getInstance()

    /**
     * All callers share this one instance, and its methods are synchronized on it, so only one of
     * them runs at a time.
     */
    companion object {
        // Shared instance
        @JvmField var instance = SpeakerSessionsDAO()
        fun getInstance() = instance
    }

    /**
     * insert or replace [speaker session updates record] data to database
     * @param record  the speaker session record
     */
    fun insertOrReplace(record: SpeakerSession) {
        // A single record goes through the list version, so it is written inside the same
        // transaction and with the same empty-ID rule.
        insertOrReplace(listOf(record))
    }

    /**
     * get [speaker session updates record] data from database
     * @return the speaker session record
     */
    @SuppressLint("Recycle")
    @Synchronized
    operator fun get(sessionID: String): SpeakerSession {
        // The caller always gets a record back: an empty SpeakerSession when the database is
        // missing, no row matches, or the query fails.
        var record = SpeakerSession()
        var cursor: Cursor? = null
        try {
            val db = helper.readableDatabase ?: return record
            cursor = db.query(
                "speaker_sessions_updates",
                null,
                "speaker_session_id=?",
                arrayOf(sessionID),
                null,
                null,
                null,
                null)
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is read; any further rows for the same ID are
                // ignored.
                record = SpeakerSession(cursor)
            }
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            cursor?.close()
            // The helper is closed after every call, so each method opens the database again on
            // its own.
            helper.close()
        }
        return record
    }

    /**
     *  get [speaker sessions updates IDs] from database
     * @return speaker session IDs
     */
    @Synchronized
    fun getSpeakerSessionIDs(eventID: String): List<String> {
        val IDs: MutableList<String> = ArrayList()
        var cursor: Cursor? = null
        try {
            // Return empty list if database is not available
            val db = helper.readableDatabase ?: return IDs

            // Query the database for a list of speaker session IDs
            cursor = db.query(
                "speaker_sessions_updates",
                arrayOf("speaker_session_id"),
                "speaker_session_event_id=? ",
                arrayOf(eventID),
                null,
                null,
                null,
                null)

            // Return empty list if query result is invalid
            if (cursor == null || !cursor.moveToFirst()) {
                // An event with no speaker sessions gives an empty list, the same as a failed
                // query.
                return IDs
            }

            // Collect IDs
            while (!cursor.isAfterLast) {
                // Only one column is selected, so the ID is at index 0.
                val id = cursor.getString(0)
                IDs.add(id)
                cursor.moveToNext()
            }
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            cursor?.close()
            helper.close()
        }
        return IDs
    }

    /**
     *  get [speaker sessions] from database
     * @return speaker sessions as Session object
     */
    @Synchronized
    fun getSpeakerSessions(eventID: String): List<Session> {
        val sessions: MutableList<Session> = ArrayList()
        var cursor: Cursor? = null
        try {
            // Return empty list if database is not available
            val db = helper.readableDatabase ?: return sessions

            // Query the database for the speaker sessions joined with their interactions
            val query = """
                        SELECT sessions.session_id,
                               sessions.session_event_id,
                               sessions.session_title,
                               sessions.session_transliterate_title,
                               sessions.session_loc,
                               sessions.session_start,
                               sessions.session_end,
                               sessions.session_start_unix_ts,
                               sessions.session_end_unix_ts,
                               sessions.session_date,
                               sessions.session_is_session,
                               sessions.session_networking_type,
                               sessions.session_networking_button,
                               sessions.session_networking_text,
                               sessions.session_track_ids,
                               sessions.session_sort_ts,
                               sessions.session_cap,
                               sessions.session_has_checkin,
                               sessions.session_has_waitlist,
                               sessions.session_custom_speaker,
                               sessions.session_virtual_meeting,
                               sessions.session_type,
                               sessions.session_network,
                               sessions.session_desc,
                               sessions.session_sponsor_id_list,
                               sessions.session_round_table_map,
                               sessions.session_gamification_map,
                               sessions.session_tag_ids,
                               sessions.session_parent_id,
                               sessions.session_author,
                               sessions.session_webapp_url,
                               session_interactions.session_inter_session_id,
                               session_interactions.session_inter_added,
                               session_interactions.session_inter_commented,
                               session_interactions.session_inter_liked,
                               session_interactions.session_inter_total_count_add,
                               session_interactions.session_inter_total_count_comment,
                               session_interactions.session_inter_total_count_like,
                               session_interactions.session_inter_count_enroll,
                               session_interactions.session_inter_enrolled,
                               session_interactions.session_inter_count_add,
                               session_interactions.session_inter_count_network_table_join,
                               session_interactions.session_inter_network_table_join_pics,
                               session_interactions.session_inter_network_table_joined,
                               session_interactions.session_inter_count_round_table_join,
                               session_interactions.session_inter_round_table_join_pics,
                               session_interactions.session_inter_round_table_joined
                        FROM speaker_sessions_updates
                        INNER JOIN sessions ON speaker_sessions_updates.speaker_session_id = sessions.session_id
                        INNER JOIN session_interactions ON speaker_sessions_updates.speaker_session_id = session_interactions.session_inter_session_id 
                        WHERE speaker_sessions_updates.speaker_session_event_id = ?
                """.trimIndent()
            // Only sessions that have both a row in sessions and a row in session_interactions are
            // returned, because both joins are inner joins; a speaker session missing either one
            // is left out without notice.
            cursor = db.rawQuery(query, arrayOf(eventID))

            // Return empty list if query result is invalid
            if (cursor == null || !cursor.moveToFirst()) {
                return sessions
            }

            // Collect sessions
            while (!cursor.isAfterLast) {
                sessions.add(
                    Session(
                        cursor,
                        Session.Type.SessionPreview
                    )
                )
                cursor.moveToNext()
            }
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            // The cursor is closed before the helper so rows are not read from a closed database.
            cursor?.close()
            helper.close()
        }
        return sessions
    }

    /**
     *  get [Total unread count] from [speaker sessions]
     * @return total unread count of attending, watching, likes and comments
     */
    @Synchronized
    fun getTotalUnreadCount(eventID: String): Int {
        var totalUnread: Int = 0
        var cursor: Cursor? = null
        try {
            // Return 0 if database is not available
            val db = helper.readableDatabase ?: return totalUnread

            // Query the database for the unread counts of each session
            val query = """
                        SELECT speaker_sessions_updates.speaker_session_new_attending_count + speaker_sessions_updates.speaker_session_new_likes_count + speaker_sessions_updates.speaker_session_new_comments_count + speaker_sessions_updates.speaker_session_new_watched_count 
                        FROM speaker_sessions_updates
                        WHERE speaker_sessions_updates.speaker_session_event_id = ?
                    """.trimIndent()
            cursor = db.rawQuery(query, arrayOf(eventID))

            // Return 0 if query result is invalid
            if (cursor == null || !cursor.moveToFirst()) {
                return totalUnread
            }

            // Sum up the counts
            while (!cursor.isAfterLast) {
                // Each row already holds the sum of its four new counts; this adds those per-row
                // totals across every speaker session of the event.
                totalUnread += cursor.getInt(0)
                cursor.moveToNext()
            }
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            // The total stays at whatever was summed before any failure, so an error partway can
            // return a partial sum.
            cursor?.close()
            helper.close()
        }
        return totalUnread
    }

    /**
     *  get [map of session ID] to count of response for [each poll] from database
     * @return the records in a HashMap object
     */
    @Synchronized
    fun getSessionPollResponsesMap(eventID: String): Map<String, Int> {
        // Sessions with no row for this event are absent from the map rather than mapped to zero.
        val updateCountMap: MutableMap<String, Int> = HashMap()
        var cursor: Cursor? = null
        try {
            // Return empty map if database is not available
            val db = helper.readableDatabase ?: return updateCountMap

            // Query the database for the poll response count of each session
            val query = """
                        SELECT speaker_session_id, speaker_session_poll_response_count
                        FROM speaker_sessions_updates
                        WHERE speaker_sessions_updates.speaker_session_event_id = ?
                    """.trimIndent()
            cursor = db.rawQuery(query, arrayOf(eventID))

            // Return empty map if query result is invalid
            if (cursor == null || !cursor.moveToFirst()) {
                return updateCountMap
            }

            // Collect counts
            while (!cursor.isAfterLast) {
                // If the same session ID came back more than once, the later row would overwrite
                // the earlier one in the map.
                val sessionID = cursor.getString(0)
                val pollResponses = cursor.getInt(1)
                updateCountMap[sessionID] = pollResponses
                cursor.moveToNext()
            }
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            cursor?.close()
            helper.close()
        }
        return updateCountMap
    }

    /**
     * get total poll responses count from database
     * @return total poll responses
     */
    @Synchronized
    fun getTotalPollResponsesCount(eventID: String): Int {
        var pollResponsesCount = 0
        var cursor: Cursor? = null
        try {
            // Return 0 if database is not available
            val db = helper.readableDatabase ?: return pollResponsesCount

            // Query the database for the sum of poll responses
            val query = """
                        SELECT SUM(speaker_session_poll_response_count)
                        FROM speaker_sessions_updates
                        WHERE speaker_sessions_updates.speaker_session_event_id = ?
                    """.trimIndent()
            cursor = db.rawQuery(query, arrayOf(eventID))

            // Return 0 if query result is invalid
            if (cursor == null || !cursor.moveToFirst()) {
                return pollResponsesCount
            }

            // Read the sum
            pollResponsesCount = cursor.getInt(0)
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            cursor?.close()
            helper.close()
        }
        return pollResponsesCount
    }

    // ------------------------------------------------------------
    // Update a single column given its value
    // ------------------------------------------------------------
    /**
     * Clear up the count for a column in database
     * @param sessionID   - the ID of the session
     */
    @Synchronized
    fun clearAttendingNewCount(sessionID: String) {
        // Setting the count to zero lowers the event total returned by getTotalUnreadCount by this
        // session's attending count.
        setColumnStatus(sessionID, "speaker_session_new_attending_count", 0)
    }

    /**
     * Clear up the count for a column in database
     * @param sessionID   - the ID of the session
     */
    @Synchronized
    fun clearWatchedNewCount(sessionID: String) {
        setColumnStatus(sessionID, "speaker_session_new_watched_count", 0)
    }

    /**
     * Clear up the count for a column in database
     * @param sessionID   - the ID of the session
     */
    @Synchronized
    fun clearLikersNewCount(sessionID: String) {
        setColumnStatus(sessionID, "speaker_session_new_likes_count", 0)
    }

    /**
     * Clear up the count for a column in database
     * @param sessionID   - the ID of the session
     */
    @Synchronized
    fun clearCommentsNewCount(sessionID: String) {
        setColumnStatus(sessionID, "speaker_session_new_comments_count", 0)
    }

    /**
     * Update the count for a column in database
     * @param sessionID     - the ID of the session
     * @param column  - the column to be updated
     * @param newNumber    - the new unread number
     */
    @Synchronized
    fun setColumnStatus(sessionID: String, column: String, newNumber: Int) {
        // An empty session ID returns at once, so no update runs with a blank key.
        if (sessionID.isEmpty()) {
            return
        }
        try {
            //Get the writable database instance
            val db = helper.writableDatabase ?: return

            //Put the new status value into the column
            val newCols = ContentValues().apply {
                put(column, newNumber)
            }

            //Update the column
            db.updateWithOnConflict(
                "speaker_sessions_updates",
                newCols,
                "speaker_session_id=? ",
                arrayOf(sessionID),
                SQLiteDatabase.CONFLICT_REPLACE
            )
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            helper.close()
        }
    }

    /**
     * insert or replace [speaker session updates records] data to database
     *
     * @param records the speaker sessions in a model list
     */
    @Synchronized
    fun insertOrReplace(records: List<SpeakerSession>?) {
        // A null or empty list does nothing and does not open the database.
        if (records.isNullOrEmpty()) {
            return
        }
        var db: SQLiteDatabase? = null
        var stmt: SQLiteStatement? = null
        try {
            // A null database ends the call before any transaction begins.
            db = helper.writableDatabase ?: return
            db.beginTransaction()
            stmt = db.compileStatement(
                "INSERT OR REPLACE INTO speaker_sessions_updates( speaker_session_id, speaker_session_event_id, speaker_session_new_attending_count, speaker_session_new_likes_count, speaker_session_new_comments_count, speaker_session_new_watched_count, speaker_session_poll_response_count) VALUES(?, ?, ?, ?, ?, ?, ?)"
            )
            // Records with an empty session ID are skipped rather than written, so a blank key
            // never becomes a row.
            for (record in records) {
                val sessionID = record.sessionID
                if (sessionID.isEmpty()) {
                    continue
                }
                // Bindings are cleared before each record so no value from the previous record
                // carries over into this one.
                stmt.clearBindings()
                stmt.bindString(1, sessionID)
                stmt.bindString(2, record.eventID)
                stmt.bindLong(3, record.attendingNewCount.toLong())
                stmt.bindLong(4, record.likesNewCount.toLong())
                stmt.bindLong(5, record.commentsNewCount.toLong())
                stmt.bindLong(6, record.watchedNewCount.toLong())
                stmt.bindLong(7, record.pollResponses.toLong())
                // A constraint failure on one record is caught here, so the loop goes on with the
                // rest and the transaction still commits the records that did succeed.
                try {
                    stmt.execute()
                } catch (e: SQLiteConstraintException) {
                    e.printStackTrace()
                }
            }
            // Nothing is committed unless this line is reached; an exception earlier lets the
            // finally block end the transaction without it, so none of the batch is kept.
            db.setTransactionSuccessful()
        } catch (e: Exception) { e.printStackTrace() }
        finally {
            stmt?.close()
            // The transaction is only ended if it was started, since getting the database or
            // starting the transaction may itself have thrown.
            if (db != null && db.inTransaction()) {
                db.endTransaction()
            }
            helper.close()
        }
    }

    /**
     *  get [speaker sessions updates records] from database
     *
     * @return the records in a model list
     */
    @Synchronized
    fun selectSessionsWithUpdates(eventID: String): List<Pair<Session, Int>> {
        val records: MutableList<Pair<Session,Int>> = ArrayList()
        var cursor: Cursor? = null
        try {
            // Return empty list if database is not available
            val db = helper.readableDatabase ?: return records

            // Query the database for the sessions with their total update count
            val query = """
                        SELECT sessions.session_id, 
                               sessions.session_event_id, 
                               sessions.session_title, 
                               sessions.session_start, 
                               sessions.session_end, 
                               sessions.session_start_unix_ts, 
                               sessions.session_end_unix_ts, 
                               sessions.session_date,
                               speaker_sessions_updates.speaker_session_new_attending_count + speaker_sessions_updates.speaker_session_new_likes_count + speaker_sessions_updates.speaker_session_new_comments_count + speaker_sessions_updates.speaker_session_new_watched_count
                        FROM speaker_sessions_updates
                        INNER JOIN sessions
                        ON speaker_sessions_updates.speaker_session_id = sessions.session_id 
                        WHERE speaker_sessions_updates.speaker_session_event_id = ?
                    """.trimIndent()
            cursor = db.rawQuery(query, arrayOf(eventID))

            // Return empty list if query result is invalid
            if (cursor == null || !cursor.moveToFirst()) {
                return records
            }

            // Collect records
            while (!cursor.isAfterLast) {
                // The Session reader receives the eight session columns first, so the summed count
                // is the ninth column, which is index 8.
                val session = Session(
                    cursor,
                    Session.Type.SpeakerSessionPreview
                )
                // The count is the sum of the four new-interaction columns for this row, for
                // example 2 attending + 1 like + 0 comments + 3 watched = 6.
                val count = cursor.getInt(8)
                Pair(session, count).let {
                    records.add(it)
                }
                cursor.moveToNext()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            // Records collected before an exception are still returned, so a failure partway gives
            // a shorter list rather than an empty one.
            helper.close()
        }
        return records
    }

    /**
     * Delete the rows of an event
     */
    @Synchronized
    fun delete(eventID: String) {
        // A null database skips the delete, and any error is only printed, so the caller cannot
        // tell whether rows were removed.
        try {
            //Get the the database instance
            val db = helper.readableDatabase

            //Skip if it is not available
            db?.delete(
                "speaker_sessions_updates",
                "speaker_session_event_id=?",
                arrayOf(eventID)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        finally {
            helper.close()
        }
    }

    /**
     * Delete all rows of the table
     */
    @Synchronized
    fun deleteAll() {
        // With no where clause every row of the table is removed, for all events.
        try {
            //Get the the database instance
            val db = helper.readableDatabase

            //Skip if it is not available
            db?.delete(
                "speaker_sessions_updates",
                null,
                null
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        finally {
            helper.close()
        }
    }
}
