/*
 * Room data access for the ixsaren_exhibitor table, mostly scoped by event ID. Full rows are
 * written with inserts that replace on conflict, while preview refreshes and the like or contact
 * flags change only chosen columns of rows that already exist. Bulk deletes run in partitions to
 * bound each IN list. The joined reads use a left join with exhibitor_interactions, so exhibitors
 * that have no interactions row are still returned.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorWithInteractions
import com.ixsaren.util.ListUtil

@Dao
abstract class ExhibitorDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(vararg exhibitor: Exhibitor)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(exhibitors: List<Exhibitor>)

    /**
     * Changes only the listed preview columns and leaves every other stored column as it is; if
     * the id is absent, no row is created.
     */
    @Query("UPDATE ixsaren_exhibitor SET eventID=:eventID, name=:name, nameSort=:nameSort, logo=:logo, mapLocation=:mapLocation, stampable=:stampable, stamped=:stamped WHERE id=:id")
    abstract fun updatePreviewInfo(id: String, eventID: String, name: String, nameSort: String, logo: String, mapLocation: @JvmSuppressWildcards Map<String, Any>, stampable: Boolean, stamped: Boolean)

    /**
     * Runs the per-exhibitor updates inside one transaction. An exhibitor whose id is not in the
     * table matches no row and is skipped without error.
     */
    @Transaction
    open fun updatePreviewInfo(exhibitors: List<Exhibitor>) {
        for (exhibitor in exhibitors) {
            updatePreviewInfo(exhibitor.id, exhibitor.eventID, exhibitor.name, exhibitor.nameSort, exhibitor.logo, exhibitor.mapLocation, exhibitor.stampable, exhibitor.stamped)
        }
    }

    @Query("UPDATE ixsaren_exhibitor SET liked=:likeStatus WHERE id=:id")
    abstract fun updateLikeStatus(id: String, likeStatus: Boolean)

    @Query("UPDATE ixsaren_exhibitor SET contacted=:contactStatus WHERE id=:id")
    abstract fun updateContactStatus(id: String, contactStatus: Boolean)

    @Query("DELETE FROM ixsaren_exhibitor WHERE id IN (:ids)")
    abstract fun deleteExhibitorPartition(ids: List<String>)

    /**
     * Splits ids with ListUtil.partitionList using Constants.MAX_VARIABLES_IN_SQL_QUERY and runs
     * one DELETE per partition, all inside one transaction, so no single IN list goes past that
     * bound.
     */
    @Transaction
    open fun deleteExhibitors(ids: List<String>) {
        for (idsPartition in ListUtil.partitionList(ids, Constants.MAX_VARIABLES_IN_SQL_QUERY)) {
            deleteExhibitorPartition(idsPartition)
        }
    }

    @Query("SELECT * FROM ixsaren_exhibitor WHERE eventID=:eventID")
    abstract fun getExhibitorsForEvent(eventID: String): List<Exhibitor>

    /**
     * The left join pairs each exhibitor id with exhibitorID. Exhibitors with no interactions row
     * still come back.
     */
    @Query("SELECT * FROM ixsaren_exhibitor LEFT JOIN exhibitor_interactions ON id = exhibitorID WHERE eventID=:eventID")
    abstract fun getExhibitorsWithInteractionForEvent(eventID: String): List<ExhibitorWithInteractions>

    @Query("SELECT id FROM ixsaren_exhibitor WHERE eventID=:eventID")
    abstract fun getExistingExhibitorIDsForEvent(eventID: String): List<String>

    /**
     * Builds the map from a single event query. LinkedHashMap keeps the rows in query order, and
     * if two rows share an id, the later one overwrites the earlier.
     */
    open fun getExhibitorIDToExhibitorMap(eventID: String): MutableMap<String, Exhibitor> {
        val exhibitors = getExhibitorsForEvent(eventID)
        val idToExhibitorMap: MutableMap<String, Exhibitor> = LinkedHashMap()
        for (exhibitor in exhibitors) {
            idToExhibitorMap[exhibitor.id] = exhibitor
        }
        return idToExhibitorMap
    }

    /**
     * Matches on both id and eventID, so an exhibitor stored under a different event gives null.
     */
    @Query("SELECT * FROM ixsaren_exhibitor WHERE id=:exhibitorId AND eventID=:eventID")
    abstract fun getExhibitor(exhibitorId: String, eventID: String): Exhibitor?

    @Query("SELECT * FROM ixsaren_exhibitor LEFT JOIN exhibitor_interactions ON id = exhibitorID WHERE id=:exhibitorID AND eventID=:eventID")
    abstract fun getExhibitorWithInteractions(exhibitorID: String, eventID: String): ExhibitorWithInteractions?

    @Query("SELECT COUNT(id) FROM ixsaren_exhibitor WHERE eventID=:eventID AND membership!='staff'")
    abstract fun getNumOfOtherExhibitorsForEvent(eventID: String): Int
}
