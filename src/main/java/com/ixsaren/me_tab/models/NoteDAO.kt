/*
 * Room data-access object for the note table. Most reads skip rows flagged isDeleted, and inserts
 * replace any row with a clashing key. A note can be removed in two ways. markNoteAsDeleted only
 * flags the row and queues it for sync, while the DELETE queries remove rows outright. A few
 * wrappers use runBlocking so callers outside coroutines can read results.
 */
package com.ixsaren.me_tab.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.util.ListUtil

import kotlinx.coroutines.runBlocking

@Dao
abstract class NoteDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(vararg note: Note): Array<Long>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(notes: List<Note>)
    /**
     * Lists sort by updateTs, newest first. The session list instead sorts by createTs, oldest
     * first.
     */
    @Query("SELECT * FROM note WHERE isDeleted=0 ORDER BY updateTs DESC") abstract suspend fun getNotes(): List<Note>
    @Query("SELECT * FROM note WHERE localId=:localId AND isDeleted=0") abstract suspend fun getNote(localId: Long): Note?
    @Query("SELECT * FROM note WHERE serverId=:serverId AND isDeleted=0") abstract suspend fun getNoteByServerId(serverId: String): Note?
    @Query("SELECT * FROM note WHERE eventId=:eventId AND isDeleted=0 ORDER BY updateTs DESC") abstract suspend fun getNotesForEvent(eventId: String): List<Note>
    @Query("SELECT * FROM note WHERE isDeleted=0 AND topicId=:topicId ORDER BY updateTs DESC") abstract suspend fun getNotesForTopic(topicId: String): List<Note>
    /**
     * The thread id is matched against the msgId column.
     */
    @Query("SELECT * FROM note WHERE isDeleted=0 and msgId=:threadId ORDER BY updateTs DESC") abstract suspend fun getNotesForThread(threadId: String): List<Note>
    @Query("SELECT * FROM note WHERE sessionId=:sessionId AND isDeleted=0 ORDER BY createTs ASC") abstract suspend fun getNotesForSession(sessionId: String): List<Note>
    /**
     * Gives one count row per eventId, built only from notes that are not soft-deleted.
     */
    @Query("SELECT eventId, COUNT(localId) AS notesCount FROM note WHERE isDeleted=0 GROUP BY eventId") abstract suspend fun getNotesCountForEvents(): List<Note.NoteCountForEvent>
    /**
     * Soft delete: the row stays but vanishes from the readers above, and shouldSync marks it so
     * the deletion can be sent on.
     */
    @Query("UPDATE note SET shouldSync=1, isDeleted=1 WHERE localId=:localId") abstract suspend fun markNoteAsDeleted(localId: Long)
    /**
     * Unlike the count below, this also returns soft-deleted rows, because their deletion still
     * has to be synced.
     */
    @Query("SELECT * FROM note WHERE shouldSync=1 ORDER BY createTs ASC") abstract suspend fun getShouldSyncNotes(): List<Note>
    /**
     * Leaves out soft-deleted rows, so it counts only new or edited notes waiting for sync.
     */
    @Query("SELECT COUNT(localId) FROM note WHERE shouldSync=1 AND isDeleted=0") abstract suspend fun getNewOrEditedShouldSyncNotesCount(): Int
    @Query("DELETE FROM note WHERE localId IN (:localIds)") abstract suspend fun deleteNotesPartition(localIds: List<Long>)
    // Deletes in chunks to stay under the SQL variable limit
    @Transaction open suspend fun deleteNotes(notes: List<Note>) = ListUtil.partitionList(notes.map { it.localId }, Constants.MAX_VARIABLES_IN_SQL_QUERY).forEach { deleteNotesPartition(it) }
    /**
     * Hard deletes like this one set no sync flag, so they are not queued for sync.
     */
    @Query("DELETE FROM note WHERE sessionId=:sessionId") abstract suspend fun deleteNotesForSession(sessionId: String)
    @Query("DELETE FROM note WHERE eventId=:eventId") abstract suspend fun deleteNotesForEvent(eventId: String)
    /**
     * Wipes every row, including soft-deleted notes still waiting for sync.
     */
    @Query("DELETE FROM note") abstract suspend fun deleteNotes()
    @Query("SELECT COUNT(localId) FROM note WHERE sessionId=:sessionId AND isDeleted=0") abstract suspend fun getNotesCountForSession(sessionId: String): Int
    /**
     * These wrappers block the calling thread until the suspend query returns.
     */
    fun getNotesCountForSessionSynchronously(sessionId: String): Int = runBlocking { getNotesCountForSession(sessionId) }
    fun getNotesForTopicSynchronously(topicId: String): List<Note> = runBlocking { getNotesForTopic(topicId) }
    fun getNotesForThreadSynchronously(threadId: String): List<Note> = runBlocking { getNotesForThread(threadId) }
}
