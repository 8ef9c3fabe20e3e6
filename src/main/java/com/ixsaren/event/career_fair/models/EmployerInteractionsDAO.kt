/*
 * Gives Room access to the employer_interactions table, with a transactional bulk update of view
 * counts. The map-based updateViewCount first finds which employer IDs already have rows. It then
 * issues a per-row UPDATE for those IDs and collects new entities for the rest, inserting them in
 * one call at the end.
 */
package com.ixsaren.event.career_fair.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.util.ListUtil
import com.ixsaren.util.ParsingUtil

@Dao
abstract class EmployerInteractionsDAO{
    @Query("SELECT employerID FROM employer_interactions WHERE employerID IN (:employerIDs)")
    abstract suspend fun getEmployerInteractionIDs(employerIDs: MutableList<String>): MutableList<String>

    @Query("SELECT * FROM employer_interactions WHERE employerID=:employerID")
    abstract suspend fun getInteraction(employerID: String): EmployerInteractions?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(vararg employerInteractions: EmployerInteractions)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(employerInteractions: MutableList<EmployerInteractions>)

    @Query("UPDATE employer_interactions SET viewCount=:viewCount WHERE employerID=:employerID")
    abstract fun updateViewCount(employerID: String, viewCount: Int)

    @Transaction
    suspend fun updateViewCount(updates: Map<String, Any>) {
        val updatedIDs: MutableSet<String> = mutableSetOf()
        // Get IDs of employers that already have an interaction record
        val employerIDs = ListUtil.partitionList(updates.keys.toList(), Constants.MAX_VARIABLES_IN_SQL_QUERY)
        employerIDs.forEach{ updatedIDs.addAll(getEmployerInteractionIDs(it.toMutableList()))}
        // For existing records, update existing rows. Create new interaction records for the rest
        val insertInteractions: MutableList<EmployerInteractions> = mutableListOf()
        for (employerID in updates.keys) {
            // Existing rows change only viewCount, so their comments and likeCount survive. For
            // example, updates {a: 5, b: 7} with only a stored sets a to 5 and inserts b with
            // viewCount 7, an empty comment list and likeCount 0.
            if (updatedIDs.contains(employerID)){
                val viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, employerID, "0"))
                updateViewCount(employerID, viewCount)
            }
            else{
                val interaction = EmployerInteractions()
                interaction.employerID = employerID
                interaction.viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, employerID, "0"))
                insertInteractions.add(interaction)
            }
        }
        insertOrReplace(insertInteractions)
    }
}
