/*
 * Room data access for exhibiting staff rows, each keyed by event and pid. It covers bulk insert
 * with replace on conflict, a lookup of one row, and listing or clearing every row of an event.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsaren.event.expo.models.ExhibitingStaff

@Dao
abstract class ExhibitingStaffDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(records: List<ExhibitingStaff>)

    /**
     * Never returns null. When no row matches both eventID and pid, it returns a new default
     * ExhibitingStaff, which is not written to the table.
     */
    fun getExhibitingStaffNonNull(eventID: String, pid: String): ExhibitingStaff {
        return getExhibitingStaffNullable(eventID, pid) ?: ExhibitingStaff()
    }

    @Query("SELECT * FROM exhibiting_staff WHERE eventID=:eventID AND pid=:pid")
    abstract fun getExhibitingStaffNullable(eventID: String, pid: String): ExhibitingStaff?

    @Query("SELECT * FROM exhibiting_staff WHERE eventID=:eventID")
    abstract fun select(eventID: String): List<ExhibitingStaff>

    @Query("DELETE FROM exhibiting_staff WHERE eventID=:eventID")
    abstract fun delete(eventID: String)
}
