package com.ixsaren.event.artifacts_center.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.Constants
import com.ixsaren.util.ListUtil
import com.ixsaren.util.ParsingUtil

@Dao
abstract class ArtifactInteractionsDAO {
    @Query("SELECT artifactID FROM artifact_interactions WHERE artifactID IN (:artifactIDs)")
    abstract fun getArtifactInteractionIDs(artifactIDs: List<String>): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(vararg artifactInteractions: ArtifactInteractions)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(artifactInteractions: List<ArtifactInteractions>)

    @Query("UPDATE artifact_interactions SET viewCount=viewCount+1 WHERE artifactID=:artifactID")
    abstract fun incrementViewCount(artifactID: String)

    @Query("UPDATE artifact_interactions SET viewCount=:viewCount WHERE artifactID=:artifactID")
    abstract fun updateViewCount(artifactID: String, viewCount: Int)

    /**
     * Updates the view counts of the given artifacts, creating interaction entries for artifacts that have none yet.
     */
    @Transaction
    open fun updateViewCount(updates: Map<String, Any?>) {
        // First, find which of these artifacts already have interactions in db
        //      Example:
        //          We have       [a, b, c] in db, and want to insert sv responses of: [{a, 1}, {b, 5}, {d, 6}]
        val ids = updates.keys.toList()
        // A set so each existing ID is looked up in constant time when deciding update versus
        // insert.
        val existingIds: MutableSet<String?> = LinkedHashSet()
        // IDs are queried in chunks so no single IN clause exceeds the SQL variable limit; an
        // empty map queries nothing.
        for (sublist in ListUtil.partitionList(ids, Constants.MAX_VARIABLES_IN_SQL_QUERY))
            existingIds.addAll(getArtifactInteractionIDs(sublist))

        // Second, update the existing entries and create new entries for the rest
        //      Example: (after first step)
        //          We will update    [{a, 1}, {b, 5}, {d, 6}] --> a: update, b: update, d: add new entry.
        //                          while [a, b] are already in db, d is not in db
        val batch: MutableList<ArtifactInteractions> = ArrayList()
        for (id in updates.keys){
            if (existingIds.contains(id)) {
                // Values are read as strings and parsed, so a missing or null entry falls back to
                // "0" and stores a view count of zero.
                updateViewCount(id, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, id, "0")))
            } else {
                val interactions = ArtifactInteractions()
                interactions.artifactID = id
                interactions.viewCount =
                    ParsingUtil.stringToInt(ParsingUtil.safeGetStr(updates, id, "0"))
                batch.add(interactions)
            }
        }
        // Only IDs with no existing row reach this batch, so REPLACE here never overwrites a row
        // counted above.
        insertOrReplace(batch)
    }
}
