/*
 * Room access to employer rows. Reads come either as Flows, which emit again when the tables
 * change, or as one-shot suspend lists. The interaction queries left-join employer_interactions,
 * so employers with no interactions still appear. Inserts replace existing rows with the same key.
 * deleteEmployers splits the ids into chunks under the SQL variable limit and deletes them all in
 * one transaction.
 */
package com.ixsaren.event.career_fair.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixsaren.Constants
import com.ixsaren.util.ListUtil
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EmployerDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(employers: List<Employer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(vararg employer: Employer)

    @Query("SELECT * FROM employer WHERE id=:employerID AND eventID=:eventID")
    abstract fun getEmployer(employerID: String, eventID: String): Flow<Employer?>

    @Query("SELECT * FROM employer LEFT JOIN employer_interactions ON id = employerID WHERE id=:employerID AND eventID=:eventID")
    abstract fun getEmployerWithInteractions(employerID: String, eventID: String): Flow<EmployerWithInteractions?>

    @Query("SELECT * FROM employer WHERE eventID=:eventID")
    abstract suspend fun getEmployersForEvent(eventID: String): List<Employer>

    @Query("SELECT * FROM employer LEFT JOIN employer_interactions ON id = employerID WHERE eventID=:eventID")
    abstract fun getEmployersWithInteractionsForEvent(eventID: String): Flow<List<EmployerWithInteractions>>

    @Transaction
    open suspend fun deleteEmployers(ids: List<String>) {
        // Each chunk holds at most MAX_VARIABLES_IN_SQL_QUERY ids. With a limit of 500, 1200 ids
        // would give three deletes. Because of @Transaction, the chunks commit or roll back
        // together.
        val partitions: List<List<String>> = ListUtil.partitionList(ids, Constants.MAX_VARIABLES_IN_SQL_QUERY)
        for (partition in partitions) {
            deleteEmployerPartition(partition)
        }
    }

    @Query("DELETE FROM employer WHERE id IN (:ids)")
    abstract suspend fun deleteEmployerPartition(ids: List<String>)

    /**
     * Matches on id only, so the row is updated whatever its eventID.
     */
    @Query("UPDATE employer SET liked=:likeStatus WHERE id=:id")
    abstract suspend fun updateLikeStatus(id: String, likeStatus: Boolean)

    /**
     * Loads every employer of the event and returns true at the first one where isUserStaff
     * matches. An event with no employers gives false.
     */
    suspend fun amIStaffForAnEmployer(eventID: String, myPid: String): Boolean {
        val employers = getEmployersForEvent(eventID)
        for (employer in employers) {
            if (employer.isUserStaff(myPid)) return true
        }
        return false
    }
}
