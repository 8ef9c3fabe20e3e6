/*
 * Reads and writes the event_polls_interactions table, where each row holds a read-response count
 * for a poll within an event and session. Each query and insert method is synchronized on the one
 * shared instance, gets its database from the shared open helper and calls close on the helper in
 * finally. Lookups by many session IDs split the list into chunks no larger than
 * Constants.MAX_VARIABLES_IN_SQL_QUERY and run one query per chunk, merging the rows. Errors are
 * printed and swallowed, so callers get zero, an empty result or the rows gathered before the
 * failure.
 */
package com.ixsaren.event.session_poll.models

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import com.ixsaren.Constants
import com.ixsaren.model.db.IxsarenOpenHelper
import com.ixsaren.util.ListUtil

/**
 * The DAO class for the poll interactions. Implemented as singleton
 */

class SessionPollInteractionDAO private constructor(){

    /**
     * When this is null, every method returns its empty or zero default without querying.
     */
    private val helper: IxsarenOpenHelper? = IxsarenOpenHelper.getInstance()

    companion object{
        var instance = SessionPollInteractionDAO()
        // The var above already compiles to a getInstance() accessor, so this function is renamed
        // to instance() on the JVM to avoid a clashing signature.
        @JvmName("instance") fun getInstance(): SessionPollInteractionDAO = instance
    }

    @Synchronized
    fun getReadCountBySessionID(sessionID: String): Int{
        // An aggregate query always returns one row, so moveToFirst succeeds even when no row
        // matches the session; SUM is then SQL NULL.
        var total = 0
        var c: Cursor? = null
        try{
            val db = helper?.readableDatabase ?: return total

            val sqlStr = "SELECT SUM(col_poll_inter_num_read_responses) " +
                    "FROM event_polls_interactions " +
                    "WHERE col_poll_inter_session_id=?"
            c = db.rawQuery(sqlStr, arrayOf(sessionID))
            if(c.moveToFirst()) {
                total = c.getInt(0)
            }
        }
        catch(ex: Exception){
            ex.printStackTrace()
        }
        finally{
            c?.close()
            // The helper is closed after every call, so the next call opens the database again.
            helper?.close()
        }
        return total
    }

    @Synchronized
    fun getReadCountByPollID(pollID: String): Int{
        var total = 0
        var c: Cursor? = null
        try{
            val db = helper?.readableDatabase ?: return total

            val sqlStr = "SELECT col_poll_inter_num_read_responses " +
                    "FROM event_polls_interactions " +
                    "WHERE col_poll_inter__id=?"
            c = db.rawQuery(sqlStr, arrayOf(pollID))
            // Only the first matching row is read; if no row matches, the method returns 0.
            if(c.moveToFirst()) {
                total = c.getInt(0)
            }
        }
        catch(ex: Exception){
            ex.printStackTrace()
        }
        finally{
            c?.close()
            helper?.close()
        }
        return total
    }

    @Synchronized
    fun getByEventAndSessions(eventID: String,
                              sessionIDs: List<String>): List<SessionPollInteraction>{
        val results = ArrayList<SessionPollInteraction>()
        if(eventID.isEmpty() || sessionIDs.isEmpty()) {
            return results
        }
        // This is opened outside the try, so a failure here reaches the caller instead of being
        // printed.
        val db = helper?.readableDatabase ?: return results
        var c: Cursor? = null
        try {
            // If the constant were 500, then 1,200 IDs would give chunks of 500, 500 and 200, and
            // one query would run per chunk.
            val partitions: List<List<String>> = ListUtil.partitionList(sessionIDs,
                    Constants.MAX_VARIABLES_IN_SQL_QUERY)
            // The transaction is never marked successful; finally ends it, which changes nothing
            // here because only SELECTs run.
            db.beginTransaction()
            for (pending in partitions){
                // Create part string
                val sb = StringBuilder("")
                var i = 0
                for (sessionID in pending) {
                    if (i > 0) {
                        sb.append(", ")
                    }
                    // IDs are escaped and inlined rather than bound, so IDs a and b produce 'a',
                    // 'b'; the chunk size still bounds the IN list.
                    sb.append(DatabaseUtils.sqlEscapeString(sessionID))
                    ++i
                }
                val sqlStr = ("SELECT * FROM event_polls_interactions "
                        + "WHERE col_poll_inter_event_id=" + DatabaseUtils.sqlEscapeString(eventID) + " "
                        + "AND col_poll_inter_session_id IN ( " + sb
                        + " )")
                // Each pass closes the previous cursor before reassigning c, and finally closes
                // the last one.
                c?.close()
                c = db.rawQuery(sqlStr, null)
                if (c.moveToFirst()) {
                    while (!c.isAfterLast) {
                        // One model is built per row, from the cursor at its current position.
                        results.add(SessionPollInteraction(c))
                        c.moveToNext()
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            c?.close()
            if (db.inTransaction()) {
                db.endTransaction()
            }
            helper?.close()
        }
        return results
    }

    @Synchronized
    fun getSessionNumReadResponsesMap(eventID: String,
                                      sessionIDs: List<String>): Map<String, Int> {
        val results: MutableMap<String, Int> = java.util.HashMap()
        if (eventID.isEmpty() || sessionIDs.isEmpty()) {
            return results
        }
        val db = helper?.readableDatabase ?: return results
        var c: Cursor? = null
        try {
            val partitions: List<List<String>> = ListUtil.partitionList(sessionIDs,
                    Constants.MAX_VARIABLES_IN_SQL_QUERY)
            db.beginTransaction()
            for (pending in partitions) {
                // Create part string
                val sb = StringBuilder("")
                var i = 0
                for (sessionID in pending) {
                    if (i > 0) {
                        sb.append(", ")
                    }
                    sb.append(DatabaseUtils.sqlEscapeString(sessionID))
                    ++i
                }
                val sqlStr = ("SELECT col_poll_inter_session_id, "
                        + "col_poll_inter_num_read_responses "
                        + "FROM event_polls_interactions "
                        + "WHERE col_poll_inter_event_id=" + DatabaseUtils.sqlEscapeString(eventID) + " "
                        + "AND col_poll_inter_session_id IN ( " + sb + " )")
                c?.close()
                c = db.rawQuery(sqlStr, null)
                if (c.moveToFirst()) {
                    while (!c.isAfterLast) {
                        val sessionID = c.getString(0)
                        val num = c.getInt(1)
                        // Rows for the same session from different polls are summed, so counts of
                        // 3 and 4 for session S give S mapped to 7; sessions without rows are
                        // absent, not 0.
                        if (results.containsKey(sessionID)) {
                            results[sessionID] = results[sessionID]!! + num
                        } else {
                            results[sessionID] = num
                        }
                        c.moveToNext()
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } finally {
            c?.close()
            if (db.inTransaction()) {
                db.endTransaction()
            }
            helper?.close()
        }
        return results
    }

    @Synchronized
    fun insertOrReplace(records: List<SessionPollInteraction>?){
        if (records == null || records.isEmpty()) {
            return
        }
        var db: SQLiteDatabase? = null
        var stmt: SQLiteStatement? = null
        try {
            // An early return here still runs finally, where the null db skips endTransaction.
            db = helper?.writableDatabase ?: return
            db.beginTransaction()
            // The statement is compiled once and reused for every record; a row whose key
            // conflicts is replaced instead of rejected.
            stmt = db.compileStatement(("INSERT OR REPLACE INTO "
                    + "event_polls_interactions( col_poll_inter__id, "
                    + "col_poll_inter_event_id, col_poll_inter_session_id, "
                    + "col_poll_inter_num_read_responses) "
                    + "VALUES(?, ?, ?, ?)"))
            for (record in records) {
                // Clearing first ensures no binding from the previous record carries over.
                stmt.clearBindings()
                stmt.bindString(1, record.pollID)
                stmt.bindString(2, record.eventID)
                stmt.bindString(3, record.sessionID)
                stmt.bindLong(4, record.readResponseCount.toLong())
                // A constraint failure on one record is printed, and the loop goes on with the
                // rest.
                try {
                    stmt.execute()
                } catch (ex: SQLiteConstraintException) {
                    ex.printStackTrace()
                }
            }
            // This is reached only when no other exception occurs; otherwise endTransaction rolls
            // back the whole batch.
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            stmt?.close()
            // The comparison with true covers a null db as well as a database with no open
            // transaction.
            if (db?.inTransaction() == true) {
                db.endTransaction()
            }
            helper?.close()
        }
    }
}
