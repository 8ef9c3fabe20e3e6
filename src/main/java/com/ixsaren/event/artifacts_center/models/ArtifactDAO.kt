/*
 * Room DAO for the artifact table, with lookups scoped to an event and optionally joined to
 * artifact_interactions. The joins are LEFT JOINs on the artifact id, so an artifact with no
 * interactions row is still returned. Inserts replace conflicting rows. Deletes are split into
 * batches to keep each statement within the SQL variable limit.
 */
package com.ixsaren.event.artifacts_center.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixsaren.Constants
import com.ixsaren.util.ListUtil

@Dao
abstract class ArtifactDAO {

    @Query("SELECT * FROM artifact WHERE id=:id AND eventID=:eventID")
    abstract fun getArtifact(id:String, eventID:String):Artifact?

    @Query("SELECT * FROM artifact LEFT JOIN artifact_interactions ON id = artifactID WHERE id=:id AND eventID=:eventID")
    abstract fun getArtifactWithInteractions(id:String, eventID:String):ArtifactWithInteractions?

    @Query("SELECT * FROM artifact LEFT JOIN artifact_interactions ON id = artifactID WHERE eventID=:eventID")
    abstract fun getArtifactsWithInteractionForEvent(eventID:String):List<ArtifactWithInteractions>

    /**
     * Calls the list query once and indexes the results by artifact id, keeping query order
     * because the map is a LinkedHashMap.
     */
    fun getArtifactsIDsMapWithInteractionForEvent(eventID: String): MutableMap<String, ArtifactWithInteractions> {
        // Query all artifacts with interactions within a event
        val artifactWithInteractionList: List<ArtifactWithInteractions> =
                getArtifactsWithInteractionForEvent(eventID)
        // Query all artifacts with interactions within a event and save as map format
        val artifactsWithInteractionsMap: MutableMap<String, ArtifactWithInteractions> =
                LinkedHashMap()
        for (artifactWithInteraction in artifactWithInteractionList) {
            // If two rows share an artifact id, the later one overwrites the earlier entry.
            artifactsWithInteractionsMap[artifactWithInteraction.artifact.id] =
                artifactWithInteraction
        }
        return artifactsWithInteractionsMap
    }

    /**
     * A row that conflicts with an existing one on its key replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(vararg artifacts: Artifact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(artifacts: List<Artifact>)

    @Transaction
    open fun deleteArtifacts(ids: List<String>) {
        ListUtil.partitionList<String>(
            ids, Constants.MAX_VARIABLES_IN_SQL_QUERY
        ).forEach { idPartition: List<String> -> deleteArtifactPartition(idPartition) }
    }

    @Query("DELETE FROM artifact WHERE id IN (:ids)")
    abstract fun deleteArtifactPartition(ids: List<String>)
}
