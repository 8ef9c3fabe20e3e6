/*
 * Room data-access object for the announcements table. Bulk deletes are split into chunks inside
 * one transaction, and writes replace any row with the same primary key. Reads filter by event
 * and, optionally, by announcement id or state, either once through suspend calls or continuously
 * through a Flow.
 */
package com.ixsaren.event.admin.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.util.ListUtil

import kotlinx.coroutines.flow.Flow

@Dao
abstract class AnnouncementDAO {

    @Transaction
    open suspend fun deleteAnnouncements(ids: List<String?>) {
        // Delete in chunks to stay under SQLite's bound-variable limit
        for (partition in ListUtil.partitionList(ids, Constants.MAX_VARIABLES_IN_SQL_QUERY)) {
            deleteAnnouncementPartition(partition)
        }
    }

    /**
     * Called by deleteAnnouncements with at most Constants.MAX_VARIABLES_IN_SQL_QUERY ids at a
     * time.
     */
    @Query("DELETE FROM announcements WHERE id IN (:ids)")
    abstract suspend fun deleteAnnouncementPartition(ids: List<String?>)

    @Query("DELETE FROM announcements WHERE eventID=:eventID AND state=:state")
    abstract suspend fun deleteAnnouncementsWithSpecificTypeForEvent(eventID: String, state: AdminAnnouncement.State)

    /**
     * REPLACE overwrites an existing row whose primary key matches, so repeated syncs do not fail
     * on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(announcement: Array<AdminAnnouncement?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(announcements: List<AdminAnnouncement?>)

    /**
     * The Flow emits again whenever the table changes, and emits null while no row matches.
     */
    @Query("SELECT * FROM announcements WHERE id=:announcementID AND eventID=:eventID")
    abstract fun getAnnouncement(announcementID: String, eventID: String): Flow<AdminAnnouncement?>

    /**
     * One-shot form of getAnnouncement that returns the current row or null.
     */
    @Query("SELECT * FROM announcements WHERE id=:announcementID AND eventID=:eventID")
    abstract suspend fun getAnnouncementSuspend(announcementID: String, eventID: String):  AdminAnnouncement?

    @Query("SELECT * FROM announcements WHERE eventID=:eventID")
    abstract suspend fun getAnnouncementsForEvent(eventID: String): List<AdminAnnouncement?>

    @Query("SELECT * FROM announcements WHERE eventID=:eventID AND state=:state")
    abstract suspend fun getAnnouncementsWithSpecificTypeForEvent(eventID: String, state: AdminAnnouncement.State): List<AdminAnnouncement>
}
