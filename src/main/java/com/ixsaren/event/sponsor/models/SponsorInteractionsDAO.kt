package com.ixsaren.event.sponsor.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.util.ListUtil
import com.ixsaren.util.ParsingUtil

@Dao
abstract class SponsorInteractionsDAO {

    @Query("SELECT * FROM sponsor_interactions WHERE sponsorID=:sponsorID")
    abstract suspend fun getInteraction(sponsorID: String): SponsorInteractions?

    @Query("UPDATE sponsor_interactions SET likeCount=:likeCount WHERE sponsorID=:id")
    abstract fun updateLikeCount(id: String, likeCount: Int)

    /**
     * Update the view count
     *
     * Note that if there is no existing entry for the sponsor, then we can just insert it
     */
    @Transaction
    open suspend fun updateViewCount(updates: Map<String, Any>) {
        // Check which sponsors are already in the table: those get updated, the rest get inserted.
        // The updates are partitioned to stay within the maximum number of SQL binding variables
        val alreadyExists: MutableSet<String> = mutableSetOf()
        // Looks up existing IDs in chunks of at most MAX_VARIABLES_IN_SQL_QUERY keys, so a large
        // update never exceeds the SQL bind limit.
        ListUtil.partitionList(updates.keys.toList(), Constants.MAX_VARIABLES_IN_SQL_QUERY).forEach {
            alreadyExists.addAll(getSponsorInteractionIDs(it))
        }
        val newInteractions: MutableList<SponsorInteractions> = mutableListOf()
        updates.keys.forEach { sponsorID ->
            if (alreadyExists.contains(sponsorID)) {
                // Existing rows only get viewCount changed, which keeps their comments and like
                // count.
                updateViewCount(sponsorID, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, sponsorID, "0")))
            } else {
                newInteractions.add(
                    SponsorInteractions().apply {
                        this.sponsorID = sponsorID
                        // New rows start with no comments and zero likes. Only the view count
                        // comes from the update map.
                        viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, sponsorID, "0"))
                    }
                )
            }
        }
        // Only rows that were absent at lookup time are passed here. Sending existing IDs would
        // replace their whole row and drop comments and likes.
        insertOrReplace(newInteractions)
    }

    /**
     * This overload updates one row. It is separate from the map-based transactional version
     * above.
     */
    @Query("UPDATE sponsor_interactions SET viewCount=:viewCount WHERE sponsorID=:sponsorID")
    abstract fun updateViewCount(sponsorID: String, viewCount: Int)

    @Query("SELECT sponsorID FROM sponsor_interactions WHERE sponsorID IN (:sponsorIDs)")
    abstract suspend fun getSponsorInteractionIDs(sponsorIDs: List<String>): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(sponsorInteractions: List<SponsorInteractions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(sponsorInteractions: Array<SponsorInteractions>)
}
