/*
 * Room data access for per-exhibitor interaction rows, mainly view counts. The bulk view-count
 * update first reads which exhibitor IDs already have rows. It then updates those rows in place
 * and inserts new rows for the rest, all inside one transaction.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.util.ListUtil
import com.ixsaren.util.ParsingUtil

@Dao
abstract class ExhibitorInteractionDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(vararg exhibitorInteraction: ExhibitorInteractions)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(exhibitorInteractions: List<ExhibitorInteractions>)

    /**
     * Returns a default ExhibitorInteractions when no row exists; that default is not saved.
     */
    open fun getInteractionNonNull(exhibitorID: String): ExhibitorInteractions {
        return getInteractionNullable(exhibitorID) ?: ExhibitorInteractions()
    }

    @Query("SELECT * FROM exhibitor_interactions WHERE exhibitorID=:exhibitorID")
    abstract fun getInteractionNullable(exhibitorID: String): ExhibitorInteractions?

    @Query("UPDATE exhibitor_interactions SET viewCount=:viewCount WHERE exhibitorID=:exhibitorID")
    abstract fun updateViewCount(exhibitorID: String, viewCount: Int)

    @Query("SELECT exhibitorID FROM exhibitor_interactions WHERE exhibitorID IN (:exhibitorIDs)")
    abstract fun getExhibitorInteractionIDs(exhibitorIDs: List<String>): List<String>

    @Transaction
    open fun updateViewCount(updates: Map<String, Any>) {
        val existingInteractionIDs: MutableSet<String> = mutableSetOf()
        // The existence lookup is split by Constants.MAX_VARIABLES_IN_SQL_QUERY so that each IN
        // list stays within that bound.
        for (partition in ListUtil.partitionList(updates.keys.toList(), Constants.MAX_VARIABLES_IN_SQL_QUERY)) {
            existingInteractionIDs.addAll(getExhibitorInteractionIDs(partition))
        }
        val newRows: MutableList<ExhibitorInteractions> = mutableListOf()
        for (exhibitorID in updates.keys) {
            // Reads the value with ParsingUtil.safeGetStr, falling back to "0", and then converts
            // it to Int with stringToInt.
            val viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, exhibitorID, "0"))
            if (existingInteractionIDs.contains(exhibitorID)) {
                updateViewCount(exhibitorID, viewCount)
            } else {
                val row = ExhibitorInteractions()
                row.exhibitorID = exhibitorID
                row.viewCount = viewCount
                newRows.add(row)
            }
        }
        // New rows are inserted together after the loop. An empty list is passed when every ID
        // already had a row.
        insertOrReplace(newRows)
    }

}
