/*
 * Reads and writes locally cached session polls in the event_polls table, where rows are found by
 * poll ID and grouped by event and session. One shared instance, reached through the companion,
 * keeps a single helper fetched at construction. Each method gets a database from that helper and
 * runs one query, update, delete or batched insert. It then closes any cursor it opened and the
 * helper itself in a finally block. Every method is synchronized on the instance, so calls through
 * this DAO run one at a time and one call's close of the helper cannot cut into another call's
 * query. Most failures are printed and swallowed, and the method then returns its empty default:
 * an empty poll or list, null, false or 0.
 */
package com.ixsaren.event.session_poll.models

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import androidx.compose.runtime.internal.StabilityInferred
import com.ixsaren.model.db.IxsarenOpenHelper
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * The constructor is private, so callers reach the class only through the companion's instance.
 */
@StabilityInferred(parameters = 0)

open class SessionPollDAO private constructor() {
    companion object {
        /**
         * Created eagerly when the companion is first touched; every DAO call made through it
         * shares the one helper below.
         */
        var instance: SessionPollDAO = SessionPollDAO()
        /**
         * The JVM name lets Java callers use instance() instead of a getter named from the
         * property.
         */
        @JvmName("instance") fun getInstance(): SessionPollDAO = instance
    }

    /**
     * Fetched once and may be null; every method checks it and returns its default without
     * touching the database when it is null.
     */
    private val helper: IxsarenOpenHelper? = IxsarenOpenHelper.getInstance()

    @Synchronized
    operator fun get(pollID: String): SessionPoll {
        var cursor: Cursor? = null
        var sessionPoll = SessionPoll()
        try {
            val db = helper?.readableDatabase ?: return sessionPoll
            cursor = db.query(
                "event_polls",
                null,
                "col_poll_id=? ",
                arrayOf(pollID),
                null,
                null,
                null,
                null
            )
            // Only the first matching row is read, so if several rows share a poll ID the first
            // one the query returns wins.
            if (cursor.moveToFirst()) {
                sessionPoll = SessionPoll(cursor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            // The helper is closed after every call, so each method obtains the database again at
            // its start rather than holding it between calls.
            helper?.close()
        }
        return sessionPoll
    }

    @Synchronized
    fun getPollTitlesOfEvent(eventID: String): List<String> {
        var cursor: Cursor? = null
        val pollTitles = arrayListOf<String>()
        // An empty event ID skips the query and yields an empty list.
        if (eventID.isEmpty()) {
            return pollTitles
        }
        try {
            val db = helper?.readableDatabase ?: return pollTitles
            // There is no ORDER BY, so titles come back in whatever order SQLite yields the rows.
            cursor = db.query(
                "event_polls",
                arrayOf("col_poll_title"),
                "col_poll_event_id=?",
                arrayOf(eventID),
                null,
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    // Only col_poll_title is selected, so it is column 0 of the cursor.
                    pollTitles.add(cursor.getString(0))
                    cursor.moveToNext()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return pollTitles
    }

    /**
     * Method to check if there is any poll cached locally
     *
     * @param eventID ID of the event
     * @return boolean of whether there is any poll available for this event
     */
    @Synchronized
    fun isPollAvailableLocallyOfEvent(eventID: String): Boolean {
        var cursor: Cursor? = null
        var isPollAvailable = false
        try {
            val db = helper?.readableDatabase ?: return isPollAvailable
            cursor = db.query(
                "event_polls",
                arrayOf("col_poll_id"),
                "col_poll_event_id=? ",
                arrayOf(eventID),
                null,
                null,
                null,
                null
            )
            // Any matching row counts, so a single cached poll for the event makes this true.
            if (cursor.count > 0) {
                isPollAvailable = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return isPollAvailable
    }

    @Synchronized
    fun selectByID(pollID: String): SessionPoll? {
        var cursor: Cursor? = null
        // An empty ID returns null without opening the database, the same as a poll that is not
        // found.
        if (pollID.isEmpty()) {
            return null
        }
        var sessionPoll: SessionPoll? = null
        try {
            val db = helper?.readableDatabase ?: return null
            cursor = db.query(
                "event_polls",
                null,
                "col_poll_id=? ",
                arrayOf(pollID),
                null, null, null, null
            )
            if (cursor.moveToFirst()) {
                sessionPoll = SessionPoll(cursor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return sessionPoll
    }

    /**
     * Select polls based on given category. Polls will be sorted based on "order" in ascending
     * order
     *
     * @param eventID      String - ID of the event
     * @param pollCategory SessionPoll.PollCategory - poll category
     * @return array of sessionpolls sorted based on 'poll order'
     **/
    @Synchronized
    fun selectFromCategory(eventID: String, pollCategory: SessionPoll.PollCategory): ArrayList<SessionPoll> {
        var cursor: Cursor? = null
        val sessionPollList = ArrayList<SessionPoll>()
        if (eventID.isEmpty()) {
            return sessionPollList
        }
        try {
            val db = helper?.readableDatabase ?: return sessionPollList
            // The category is matched by the text that categoryToString produces, which is the
            // same conversion insertOrReplace uses when writing the column.
            cursor = db.query(
                "event_polls",
                null,
                "col_poll_event_id=? AND col_poll_category=? ",
                arrayOf(eventID, SessionPoll.categoryToString(pollCategory)),
                null,
                null,
                "col_poll_order ASC, col_poll_id ASC",
                null
            )
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    sessionPollList.add(SessionPoll(cursor))
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return sessionPollList
    }

    /**
     * Method to get all polls embedded in a particular session. Results will be sorted based on
     * "order" in ascending order
     *
     * @param eventID   ID of the event
     * @param sessionID ID of the session whose polls are to be retrieved
     * @return Array of polls
     **/
    @Synchronized
    fun selectFromSession(eventID: String, sessionID: String): ArrayList<SessionPoll> {
        var cursor: Cursor? = null
        val polls = ArrayList<SessionPoll>()
        // Both IDs are required; if either is empty, the method returns an empty list with no
        // query.
        if (eventID.isEmpty() || sessionID.isEmpty()) {
            return polls
        }
        try {
            val db = helper?.readableDatabase ?: return polls
            cursor = db.query(
                "event_polls",
                null,
                "col_poll_event_id=? AND col_poll_session_id=? ",
                arrayOf(eventID, sessionID),
                null,
                null,
                "col_poll_order ASC, col_poll_id ASC",
                null
            )
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    polls.add(SessionPoll(cursor))
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return polls
    }

    /**
     * Method to update number of responses of a poll
     *
     * @param event          ID of the event
     * @param pollID         ID of the poll
     * @param responsesCount count of responses
     **/
    @Synchronized
    fun updateResponsesCount(event: String?, pollID: String?, responsesCount: Int) {
        // The parameters are nullable here, and a null or empty event or poll ID makes the call a
        // no-op.
        if (event.isNullOrEmpty() || pollID.isNullOrEmpty()) {
            return
        }
        try {
            val db = helper?.writableDatabase ?: return
            val values = ContentValues().apply {
                put("col_poll_responses_count", responsesCount)
            }
            // Only rows matching both the event and the poll ID are changed; if nothing matches,
            // nothing is written and no error is raised.
            db.update(
                "event_polls",
                values,
                "col_poll_event_id=? AND col_poll_id=?",
                arrayListOf(event, pollID).toTypedArray()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    @Synchronized
    fun insertOrReplace(sessionPoll: SessionPoll) {
        val sessionPollList = ArrayList<SessionPoll>()
        sessionPollList.add(sessionPoll)
        insertOrReplace(sessionPollList)
    }

    @Synchronized
    fun insertOrReplace(records: List<SessionPoll>?) {
        if (records.isNullOrEmpty()) {
            return
        }
        var db: SQLiteDatabase? = null
        var sqLiteStatement: SQLiteStatement? = null
        try {
            db = helper?.writableDatabase
            if (db == null) {
                // This return still runs the finally block, where the null statement and db are
                // skipped.
                return
            }
            db.beginTransaction()
            // The twenty placeholders follow the column list in order, and the bind indexes below
            // must keep that same order.
            val query = "INSERT OR REPLACE INTO event_polls( col_poll_id, col_poll_event_id, col_poll_category, col_poll_title, col_poll_type, col_poll_answer_options, col_poll_creator, col_poll_answered, col_poll_responses_count, col_poll_status, col_poll_visibility, col_poll_anonymous, col_poll_send_initial_email, col_poll_scheduled_time, col_poll_end_time, col_poll_participants_list, col_poll_order, col_poll_session_id, col_poll_should_prompt, col_poll_start_in_time_dict) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            sqLiteStatement = db.compileStatement(query)
            for (sessionPoll in records) {
                sqLiteStatement.apply {
                    // Clears values left from the previous record so that each row binds only its
                    // own data.
                    clearBindings()
                    bindString(1, sessionPoll.pollID)
                    bindString(2, sessionPoll.eventID)
                    bindString(3, SessionPoll.categoryToString(sessionPoll.pollCategory))
                    bindString(4, sessionPoll.title)
                    bindString(5, SessionPoll.pollTypeToString(sessionPoll.pollType))
                    // Lists and maps are stored as JSON text, and booleans as the strings from
                    // ParsingUtil.boolToString.
                    bindString(6, JSONUtil.stringFromObject(sessionPoll.answerOptions))
                    bindString(7, JSONUtil.stringFromObject(sessionPoll.creatorMap))
                    bindString(8, ParsingUtil.boolToString(sessionPoll.answered))
                    bindLong(9, sessionPoll.responsesCount.toLong())
                    bindString(10, SessionPoll.pollStatusToString(sessionPoll.status))
                    bindString(11, SessionPoll.pollVisibilityToString(sessionPoll.visibility))
                    bindString(12, ParsingUtil.boolToString(sessionPoll.anonymous))
                    bindString(13, ParsingUtil.boolToString(sessionPoll.sendInitialEmail))
                    bindString(14, sessionPoll.scheduledTime)
                    bindString(15, sessionPoll.endTime)
                    bindString(16, JSONUtil.stringFromObject(sessionPoll.participantsList))
                    bindLong(17, sessionPoll.order.toLong())
                    bindString(18, sessionPoll.sessionID)
                    bindString(19, ParsingUtil.boolToString(sessionPoll.shouldPrompt))
                    bindString(20, JSONUtil.stringFromObject(sessionPoll.openBeforeSessionDict))
                    try {
                        execute()
                    } catch (e: SQLiteConstraintException) {
                        e.printStackTrace()
                    }
                }
            }
            // Reached only when no other exception occurred; without this call, endTransaction
            // rolls back every row in the batch.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            sqLiteStatement?.close()
            // Ending the transaction is guarded so that it is skipped when the failure came before
            // beginTransaction ran.
            if (db?.inTransaction() == true) {
                db.endTransaction()
            }
            helper?.close()
        }
    }

    /**
     * Returns 0 for an empty event ID or an empty session list without touching the database. This
     * method is synchronized like the others here.
     */
    @Synchronized
    fun getVisibleResultsCount(eventID: String, sessionIDs: List<String>): Int {
        var cursor: Cursor? = null
        if (eventID.isEmpty()) {
            return 0
        }
        var visibleResultsCount = 0
        // With no session IDs the query is skipped, and the try and finally are skipped too, so
        // the helper is not closed on that path.
        if (sessionIDs.isNotEmpty()) {
            try {
                val db = helper?.readableDatabase ?: return visibleResultsCount
                // one placeholder per session ID, followed by the event ID
                val query = """
                        SELECT SUM(col_poll_responses_count) 
                        FROM event_polls
                        WHERE col_poll_session_id IN (${
                    StringBuilder().apply {
                        for (index in sessionIDs.indices) {
                            if (index > 0) {
                                append(", ")
                            }
                            append("?")
                        }
                    }
                }) AND col_poll_event_id=? AND (col_poll_visibility='answered' OR (col_poll_visibility='answered_closed' AND col_poll_status='closed'))
                    """.trimIndent()
                // The placeholders are the session IDs followed by the event ID, matching the SQL.
                // For example, sessions [s1, s2] and event E give IN (?, ?) AND
                // col_poll_event_id=? with the arguments [s1, s2, E].
                cursor = db.rawQuery(query, (sessionIDs + eventID).toTypedArray())
                // SUM is an aggregate, so the cursor has one row holding the total of response
                // counts over the matching polls. A poll is counted when its visibility is
                // 'answered', or when it is 'answered_closed' and its status is 'closed'.
                if (cursor.moveToFirst()) {
                    visibleResultsCount = cursor.getInt(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
                helper?.close()
            }
        }
        return visibleResultsCount
    }

    /**
     * Get unanswered count of particular session
     *
     * @param eventID   ID of the event
     * @param sessionID ID of the session
     * @return count of unanswered polls of given session
     */
    @Synchronized
    fun getUnansweredCountForSession(eventID: String, sessionID: String): Int {
        var cursor: Cursor? = null
        if (eventID.isEmpty() || sessionID.isEmpty()) {
            return 0
        }
        var unAnsweredCount = 0
        try {
            val db = helper?.readableDatabase ?: return unAnsweredCount
            // Counts polls whose answered flag is the text 'no' and whose status is neither
            // 'scheduled' nor 'closed'; any other status value is counted.
            val query = """
                        SELECT COUNT(*) 
                        FROM event_polls
                        WHERE col_poll_event_id = ? AND col_poll_session_id = ? AND col_poll_answered = 'no' AND col_poll_status != 'scheduled' AND col_poll_status != 'closed'
                    """.trimIndent()
            cursor = db.rawQuery(query, arrayOf(eventID, sessionID))
            if (cursor != null && cursor.moveToFirst()) {
                unAnsweredCount = cursor.getInt(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return unAnsweredCount
    }

    /**
     * Method to get total polls embedded in a particular session
     *
     * @param eventID   ID of the event
     * @param sessionID ID of the session whose polls are to be retrieved
     * @return count of polls for given session
     */
    @Synchronized
    fun getPollCountForSession(eventID: String, sessionID: String): Int {
        var cursor: Cursor? = null
        if (eventID.isEmpty() || sessionID.isEmpty()) {
            return 0
        }
        var pollCount: Int = 0
        try {
            val db = helper?.readableDatabase ?: return 0
            val query = """
                        SELECT COUNT(*)
                        FROM event_polls
                        WHERE col_poll_event_id=? AND col_poll_session_id=?
                    """.trimIndent()
            // COUNT(*) always returns one row, which is 0 when the session has no polls.
            cursor = db.rawQuery(query, arrayOf(eventID, sessionID))
            if (cursor != null && cursor.moveToFirst()) {
                pollCount = cursor.getInt(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            helper?.close()
        }
        return pollCount
    }

    @Synchronized
    fun markPollAsAnswered(eventID: String, pollID: String) {
        // The database is obtained outside the try, so an exception while opening it reaches the
        // caller instead of being printed.
        val db = helper?.writableDatabase ?: return
        try {
            // The arguments are in the order poll ID then event ID, to match the placeholders in
            // the selection below.
            val pollSelection = arrayOf(pollID, eventID)
            val values = ContentValues().apply {
                // Only the answered flag changes, to 'yes'; getUnansweredCountForSession stops
                // counting the poll once this is set.
                put("col_poll_answered", "yes")
            }
            val selection =
                "col_poll_id=? AND col_poll_event_id=?"
            db.update(
                "event_polls",
                values,
                selection,
                pollSelection
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    /**
     * Method to get total polls of an event
     *
     * @param eventID ID of the event
     * @return count of polls of event
     */
    @Synchronized
    fun getNumOfPollsOfEvent(eventID: String): Int {
        var numOfSessions = 0
        // As in markPollAsAnswered, the database is fetched before the try, so an exception while
        // opening it propagates.
        val db = helper?.readableDatabase ?: return 0
        try {
            // queryNumEntries returns a Long, which is narrowed to Int for the result.
            numOfSessions = DatabaseUtils.queryNumEntries(
                db,
                "event_polls",
                "col_poll_event_id=? ",
                arrayOf(eventID)
            ).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
        return numOfSessions
    }

    @Synchronized
    fun delete(eventID: String) {
        try {
            val db = helper?.readableDatabase ?: return
            val whereArgs = arrayOf(eventID)
            db.delete(
                "event_polls",
                "col_poll_event_id=?",
                whereArgs
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    @Synchronized
    fun deletePoll(pollID: String) {
        try {
            val db = helper?.readableDatabase ?: return
            val whereArgs = arrayOf(pollID)
            // Deletes by poll ID alone, so every row with that ID is removed whichever event it
            // belongs to.
            db.delete(
                "event_polls",
                "col_poll_id=?",
                whereArgs
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    @Synchronized
    fun deleteAll() {
        try {
            val db = helper?.readableDatabase ?: return
            // A null where clause deletes every row in event_polls.
            db.delete("event_polls", null, null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }

    /**
     * Method to delete all polls embedded in a particular session
     *
     * @param eventID   id of event
     * @param sessionID id of session
     */
    @Synchronized
    fun delete(eventID: String, sessionID: String) {
        // An empty session ID widens the delete to every poll of the event, through the
        // one-argument overload.
        if (sessionID.isEmpty()) {
            delete(eventID)
            return
        }
        try {
            val db = helper?.readableDatabase ?: return
            // Only rows matching both the event and the session are removed.
            db.delete(
                "event_polls",
                "col_poll_event_id=? AND col_poll_session_id=?",
                arrayOf(eventID, sessionID)
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            helper?.close()
        }
    }
}
