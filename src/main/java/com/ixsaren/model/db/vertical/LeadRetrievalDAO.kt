/*
 * Room access to the lead_retrieval table. Inserts replace any row whose key clashes. Reads and
 * counts cover one event, and deletes work on a single lead, on one staff owner's leads within an
 * event, or on the whole table.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsaren.event.expo.models.Lead

@Dao
abstract class LeadRetrievalDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(vararg lead: Lead)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(leads: List<Lead>)

    @Query("DELETE FROM lead_retrieval WHERE id=:leadID AND eventID=:eventID")
    abstract fun deleteLead(leadID: String, eventID: String)

    @Query("DELETE FROM lead_retrieval")
    abstract fun removeAll()

    /**
     * Returns the newest sortTs first, and gives an empty list for an event with no leads.
     */
    @Query("SELECT * FROM lead_retrieval WHERE eventID=:eventID ORDER BY sortTs DESC")
    abstract fun getLeadsForEvent(eventID: String): List<Lead>

    @Query("SELECT COUNT(id) FROM lead_retrieval WHERE eventID=:eventID")
    abstract fun getLeadCountForEvent(eventID: String): Int

    @Query("DELETE FROM lead_retrieval WHERE owner=:pid AND eventID=:eventID")
    abstract fun deleteLeadsOfAStaff(pid: String, eventID: String)
}
