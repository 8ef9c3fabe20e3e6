/*
 * Room data-access object for the sponsor table, joined with sponsor_interactions for the
 * interaction-aware reads. Inserts replace rows whose key already exists. The Flow queries emit
 * again whenever the queried tables change, while the suspend variants read once. Deletion splits
 * the id list into chunks of at most Constants.MAX_VARIABLES_IN_SQL_QUERY and runs every chunk
 * inside one transaction, so a long list stays under SQLite's bound-parameter limit and fails or
 * succeeds as a whole.
 */
package com.ixsaren.event.sponsor.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.util.ListUtil

import kotlinx.coroutines.flow.Flow

@Dao
abstract class SponsorDAO {

    /***** Insertion *****/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(sponsor: Array<Sponsor>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(sponsors: List<Sponsor>)

    /***** Select - with Sponsor Interactions *****/
    @Query("SELECT * FROM sponsor LEFT JOIN sponsor_interactions ON id = sponsorID WHERE id=:sponsorID AND eventID=:eventID")
    abstract fun getSponsorWithInteractions(sponsorID: String, eventID: String): Flow<SponsorWithInteractions?>

    /**
     * LEFT JOIN keeps sponsors with no interactions row; those come back with empty interaction
     * data instead of being dropped.
     */
    @Query("SELECT * FROM sponsor LEFT JOIN sponsor_interactions ON id = sponsorID WHERE eventID=:eventID")
    abstract fun getSponsorsWithInteractionsForEvent(eventID: String): Flow<List<SponsorWithInteractions>>

    /***** Select - without Sponsor Interactions *****/
    @Query("SELECT * FROM sponsor WHERE id=:sponsorID AND eventID=:eventID")
    abstract fun getSponsor(sponsorID: String, eventID: String): Flow<Sponsor?>

    @Query("SELECT * FROM sponsor WHERE id=:sponsorID AND eventID=:eventID")
    abstract suspend fun getSponsorSuspend(sponsorID: String, eventID: String): Sponsor?

    @Query("SELECT * FROM sponsor WHERE eventID=:eventID")
    abstract suspend fun getSponsorsForEvent(eventID: String): List<Sponsor>

    /**
     * Builds an id lookup from one read of the event's sponsors; if two rows share an id, the
     * later one in the result wins.
     */
    open suspend fun getSponsorIDToSponsorMap(eventID: String): Map<String, Sponsor> {
        val sponsorMap = mutableMapOf<String, Sponsor>()
        val sponsors = getSponsorsForEvent(eventID)
        for (sponsor in sponsors) {
            sponsorMap[sponsor.id] = sponsor
        }
        return sponsorMap
    }

    /***** Delete *****/
    @Transaction
    open suspend fun deleteSponsors(ids: List<String>) {
        // For example, 1200 ids with a limit of 500 give three DELETE statements of 500, 500 and
        // 200 ids; an empty list runs none.
        val partitions = ListUtil.partitionList(ids, Constants.MAX_VARIABLES_IN_SQL_QUERY)
        partitions.forEach { deleteSponsorPartition(it) }
    }

    @Query("DELETE FROM sponsor WHERE id IN (:ids)")
    abstract suspend fun deleteSponsorPartition(ids: List<String>)

    /***** Updates *****/
    @Query("UPDATE sponsor SET liked=:liked WHERE id=:id")
    abstract fun updateLikeStatus(id: String, liked: Boolean)

    /**
     * Both columns get the same value, so liking a campaign also marks the sponsor itself liked.
     */
    @Query("UPDATE sponsor SET campaignLiked=:likeStatus, liked=:likeStatus WHERE id=:id")
    abstract fun updateCampaignLikeStatus(id: String, likeStatus: Boolean)

}
