package com.ixsaren.event.artifacts_center.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

/**
 * Network calls for user actions on a single artifact. Each call is queued asynchronously and
 * reports back through Callback, except markArtifactCommentAsRead, which takes no callback.
 */
object ArtifactActionsTask {

    /**
     * Toggles the like status of an artifact.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact to like/unlike
     * @param isLike If true, likes the artifact. If false, unlikes it.
     * @param callback Callback invoked with the response or error
     */
    fun toggleLikeArtifact(eventID: String, artifactID: String, isLike: Boolean, callback: Callback) {
        // Picks the endpoint from the desired end state rather than flipping the current one, so
        // sending the same value twice asks the server for the same state twice.
        if (isLike) {
            likeArtifact(eventID, artifactID, callback)
        } else {
            unLikeArtifact(eventID, artifactID, callback)
        }
    }

    /**
     * Likes an artifact.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact to like
     * @param callback Callback invoked with the response or error
     */
    fun likeArtifact(eventID: String, artifactID: String, callback: Callback) {
        // The service method takes the artifact ID before the event ID, which is the reverse of
        // this function's parameter order. Swapping them compiles without error because both are
        // strings.
        RetrofitService.getInterface().likeArtifact(artifactID, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                // The handler's server error message and type are passed on as-is and may be null,
                // which is why Callback declares them nullable.
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

        })
    }

    /**
     * Removes the like from an artifact.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact to unlike
     * @param callback Callback invoked with the response or error
     */
    fun unLikeArtifact(eventID: String, artifactID: String, callback: Callback) {
        // Same argument order as likeArtifact, with the artifact ID first.
        RetrofitService.getInterface().unlikeArtifact(artifactID, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

        })
    }


    /**
     * Removes a specific comment from an artifact.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact
     * @param commentID The ID of the comment to remove
     * @param callback Callback invoked with the response or error
     */
    fun removeArtifactComment(eventID: String, artifactID: String, commentID: String, callback: Callback) {
        // The order is artifact ID, comment ID, event ID. All three are strings, so a misordered
        // call still compiles.
        RetrofitService.getInterface().removeArtifactComment(artifactID, commentID, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Marks the comments on an artifact as read.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact
     */
    fun markArtifactCommentAsRead(eventID: String, artifactID: String) {
        // Fire-and-forget: both outcomes are ignored, so the caller never learns whether the
        // comments were marked as read.
        RetrofitService.getInterface().markArtifactCommentAsRead(artifactID, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
            }
            override fun onSuccess(response: Map<String, Any>) {
            }
        })
    }

    /**
     * Marks an artifact as viewed.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact to mark as viewed
     * @param callback Callback invoked with the response or error
     */
    fun viewArtifact(eventID: String, artifactID: String, callback: Callback) {
        // Unlike markArtifactCommentAsRead, this call reports its result, so callers can react to
        // a failed view.
        RetrofitService.getInterface().viewArtifact(artifactID, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Submits judge's rating and comment for an artifact.
     * @param eventID The ID of the event
     * @param rating The rating given by the judge
     * @param comment The judge's comment about the artifact
     * @param artifactID The ID of the artifact being judged
     * @param callback Callback invoked with the response or error
     */
    fun makeArtifactJudgement(eventID: String, rating: String, comment: String, artifactID: String, callback: Callback) {
        // Rating and comment are sent as strings between the two IDs and the common request
        // params. Their order matters because all four arguments are strings.
        RetrofitService.getInterface().makeArtifactJudgement(artifactID, eventID, rating, comment, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Shared result contract for this object. It is separate from ArtifactAdminToolsTask.Callback
     * despite being identical, so one implementation cannot serve both objects.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
