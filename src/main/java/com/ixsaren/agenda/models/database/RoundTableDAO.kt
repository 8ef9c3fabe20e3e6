/*
 * Stores round-table rows for the agenda in Room and reads them back, either as a Flow per session
 * that emits again when the table changes or as blocking lookups by table ID. Writes are upserts,
 * or a delete-then-insert that replaces one session's rows together. Participant updates can
 * arrive as raw maps. ParsingUtil turns them into RoundTableParticipant lists before the typed
 * UPDATE queries store them.
 */
package com.ixsaren.agenda.models.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.agenda.models.misc.RoundTableParticipant
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.flow.Flow

@Dao
abstract class RoundTableDAO {

    /**
     * `order` is backticked because ORDER is an SQL keyword, so rows come back sorted by that
     * column.
     */
    @Query("SELECT * FROM round_table WHERE sessionID=:sessionID ORDER BY `order`")
    abstract fun getRoundTablesForSession(sessionID: String): Flow<List<RoundTable>>

    @Query("SELECT * FROM round_table WHERE tableID=:tableID")
    abstract fun getRoundTable(tableID: String): RoundTable?
    fun getRoundTableNonNull(tableID: String): RoundTable = getRoundTable(tableID) ?: RoundTable()

    @Query("SELECT * FROM round_table WHERE sessionID=:sessionID AND amHost")
    abstract fun getMyRoundTable(sessionID: String): List<RoundTable>?
    fun getAmIHost(sessionID: String): Boolean = getMyRoundTable(sessionID)?.isNotEmpty() == true

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(roundTables: List<RoundTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(roundTables: Array<RoundTable>)

    /**
     * Wraps the single entity in an array, so it gets the same REPLACE behaviour as the bulk
     * overloads.
     */
    suspend fun insertOrReplace(roundTable: RoundTable) = insertOrReplace(arrayOf(roundTable))

    @Transaction
    open suspend fun deleteAndInsert(sessionID: String, roundTables: List<RoundTable>) {
        // Deleting first drops session rows that are missing from the new list. Under
        // @Transaction, a failed insert also rolls back the delete.
        deleteRoundTablesForSession(sessionID)
        insertOrReplace(roundTables)
    }

    @Query("DELETE FROM round_table WHERE sessionID=:sessionID")
    abstract suspend fun deleteRoundTablesForSession(sessionID: String)

    @Query("UPDATE round_table SET currentParticipants=:participants WHERE tableID=:roundTableID")
    abstract suspend fun updateCurrentParticipantsForSingleRoundTable(roundTableID: String, participants: List<RoundTableParticipant>)

    // Separate JVM name avoids a signature clash with the Room query overload above
    @JvmName("updateCurrentParticipantsForSingleRoundTable1")
    suspend fun updateCurrentParticipantsForSingleRoundTable(roundTableID: String, participants: List<Map<String, Any>>) {
        // The !! throws NullPointerException if deserialization returns null, so the update is
        // never issued.
        val participantList = ParsingUtil.safeDeserializeArray(participants, RoundTableParticipant::class.java)!!
        updateCurrentParticipantsForSingleRoundTable(roundTableID, participantList)
    }

    @Query("UPDATE round_table SET pastParticipants=:participants WHERE tableID=:roundTableID")
    abstract suspend fun updatePastParticipantsForSingleRoundTable(roundTableID: String, participants: List<RoundTableParticipant>)

    // Separate JVM name avoids a signature clash with the Room query overload above
    @JvmName("updatePastParticipantsForSingleRoundTable1")
    suspend fun updatePastParticipantsForSingleRoundTable(roundTableID: String, participants: List<Map<String, Any>>) {
        val participantList = ParsingUtil.safeDeserializeArray(participants, RoundTableParticipant::class.java)!!
        updatePastParticipantsForSingleRoundTable(roundTableID, participantList)
    }

    @Transaction
    open suspend fun updateCurrentParticipantsForAllRoundTables(participants: Map<String, Any>) {
        // Each key is taken as a table ID whose value is a list of participant maps. An unmatched
        // ID updates nothing, and the transaction commits all tables together.
        for (roundTableID in participants.keys) {
            val list = ParsingUtil.safeGetArrayMap(participants, roundTableID, mutableListOf())!!
            updateCurrentParticipantsForSingleRoundTable(roundTableID, list)
        }
    }

    /**
     * An UPDATE that matches no tableID changes nothing and raises no error.
     */
    @Query("UPDATE round_table SET participated=:participated WHERE tableID=:roundTableID")
    abstract suspend fun updateParticipated(roundTableID: String, participated: Boolean)

}
