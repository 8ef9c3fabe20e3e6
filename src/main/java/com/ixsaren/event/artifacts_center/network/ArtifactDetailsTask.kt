/*
 * Requests one artifact's details for an event and, on success, writes two database rows before
 * passing the unchanged response map to the caller. The artifact row is built from the whole
 * response plus the event ID. The interactions row is built from the nested "interaction" map. On
 * failure, only the handler's server error message and type are forwarded, and nothing is stored.
 */
package com.ixsaren.event.artifacts_center.network

import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object ArtifactDetailsTask {

    interface Callback {
        fun onFailure(errorMsg: String?, errorType: String?)
        fun onSuccess(response: MutableMap<String, Any>)
    }

    /**
     * Fetches the details of an individual artifact, stores the artifact and its interactions
     * in the database and passes the raw response on to the callback.
     */
    fun getArtifactDetails(eventID: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactDetails(
            artifactID,
            eventID,
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                val database = ArtifactDatabase.getInstance()

                // Insert artifact data.
                val artifact = Artifact()
                artifact.deserializeRequest(eventID, response)
                database.artifactDAO().insertOrReplace(artifact)

                // Insert artifact interaction data.
                val interactions = ArtifactInteractions()
                // A missing "interaction" entry yields an empty map, so an interactions row is
                // still deserialized and inserted.
                interactions.deserialize(ParsingUtil.safeGetMap(response, "interaction", HashMap()))
                database.artifactInteractionsDAO().insertOrReplace(interactions)
                // This is called only after both inserts, so a callback that reads the database
                // sees the new rows.
                callback.onSuccess(response)
            }
        })
    }
}
