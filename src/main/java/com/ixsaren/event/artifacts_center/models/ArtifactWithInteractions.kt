/*
 * Pairs an artifact with an optional interactions record as two embedded Room fields, and writes
 * either part or both through the DAOs of the shared ArtifactDatabase.
 */
package com.ixsaren.event.artifacts_center.models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Embedded

/**
 * An artifact together with its interactions.
 */
@StabilityInferred(parameters = 0)
data class ArtifactWithInteractions(
        @Embedded
        var artifact: Artifact = Artifact(),

        @Embedded
        var interactions: ArtifactInteractions? = ArtifactInteractions()
){
    fun saveArtifact(){
        ArtifactDatabase.getInstance().artifactDAO().insertOrReplace(
                artifact
        )
    }

    fun saveInteractions(){
        // A null interactions field is skipped, so a combined save then writes only the artifact.
        if (interactions == null) return
        ArtifactDatabase.getInstance().artifactInteractionsDAO().insertOrReplace(
                interactions!!
        )
    }

    /**
     * The artifact is written first, then the interactions, as two separate DAO calls.
     */
    fun saveArtifactAndInteractions(){
        saveArtifact()
        saveInteractions()
    }
}
