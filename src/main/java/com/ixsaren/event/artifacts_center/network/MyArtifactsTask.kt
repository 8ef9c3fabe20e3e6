/*
 * Wraps artifact-related REST calls for an event. Each function builds a Retrofit call through
 * RetrofitService, enqueues it, and adapts the result through an anonymous
 * IxsarenApiResponseHandler. On failure, that handler forwards the handler's server error fields
 * to the caller's Callback. On success, most edit operations first pass the response to
 * processArtifactResponse, which rebuilds one Artifact from it and writes it to ArtifactDatabase
 * before the callback fires. getMyArtifacts and getArtifactJudgements instead store lists through
 * EventUtil, while readArtifactComments and uploadVideoBegin only forward the response, and
 * editRecordedVideo also sets and clears a shared EventUtil flag around its request.
 */
package com.ixsaren.event.artifacts_center.network

import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.RetrofitService.composePartMapParams
import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getFileParam
import com.ixsaren.rest.RetrofitService.getPartParam
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Holds no fields of its own; the only state these calls touch is the shared EventUtil values and
 * the artifact table, both of which later responses overwrite.
 */
object MyArtifactsTask {

    /**
     * JvmOverloads gives Java callers a variant without the callback; with a null callback the
     * response is dropped, but the preview store below is still updated.
     */
    @JvmOverloads
    fun getMyArtifacts(eventID : String, callback: Callback? = null) {
        // enqueue makes the call asynchronous, so this function returns before either handler
        // method runs.
        RetrofitService.getInterface().getMyArtifacts(eventID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                if (callback != null) {
                    // serverErrorMsg, serverErrorType and serverErrorMap are read from the handler
                    // at the moment of failure and may each be null, matching the nullable
                    // Callback signature.
                    callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                // cached responses don't overwrite the stored previews
                if (!response.containsKey("cache") || "yes" != response.get("cache")) {
                    // Runs whenever the cache key is absent or holds anything other than "yes".
                    // For example, {"cache":"yes"} skips the write and {"cache":"no"} writes. A
                    // new empty list is passed as the default for a missing "artifacts" entry.
                    EventUtil.setMyArtifactsPreviews(eventID, ParsingUtil.safeGetArrayMap(response, "artifacts", ArrayList<MutableMap<String, Any>>()))
                }
                if (callback != null) {
                    callback.onSuccess(response)
                }
            }
        })
    }

    @JvmOverloads
    fun readArtifactComments(eventID: String, artifactID: String, callback: Callback? = null) {
        // The interface call takes artifactID before eventID, the reverse of this function's
        // parameters; the same swap recurs in most functions below.
        RetrofitService.getInterface().readArtifactComments(artifactID, eventID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                if (callback != null) {
                    callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                if (callback != null) {
                    callback.onSuccess(response)
                }
            }
        })
    }

    /**
     * Unlike the two functions above, the callback here and in every function below is required,
     * not defaulted to null.
     */
    fun getArtifactJudgements(eventID: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactReceivedJudgements(artifactID, eventID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                // Received judgements are stored keyed by artifactID, not eventID, from the
                // response's "list" entry.
                EventUtil.setMyArtifactReceivedJudgements(artifactID, ParsingUtil.safeGetArrayMap(response, "list", ArrayList<MutableMap<String, Any>>()))
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Identifies the new presenter by email, while removal below identifies one by pid.
     */
    fun addArtifactPresenter(eventID: String, targetEmail: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().addArtifactPresenter(artifactID, eventID, targetEmail, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                // The artifact row is written before the callback, so code reacting to onSuccess
                // can read the updated artifact from the database.
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun removeArtifactPresenter(eventID: String, pid: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().removeArtifactPresenter(artifactID, eventID, pid, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Name and slogan go out in one request, so both must be supplied even when only one changes.
     */
    fun editArtifactName(eventID: String, name: String, slogan: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().editArtifactName(artifactID, eventID, name, slogan, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun editArtifactLogo(eventID: String, logoUrl: String, artifactID: String, callback: Callback) {
        // Sent as multipart: eventID becomes a part, the logo is read from logoUrl into a file
        // part named "logo", and composePartMapParams replaces composeRequestParams.
        RetrofitService.getInterface().editArtifactLogo(artifactID, getPartParam(eventID), getFileParam("logo", logoUrl), composePartMapParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun editArtifactDescription(eventID: String, desc: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().editArtifactDesc(artifactID, eventID, desc, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * The argument order here must match editArtifactContact's declared parameters exactly, since
     * all the contact fields are plain strings and a swap would not fail to compile.
     */
    fun editArtifactContact(eventID: String, url: String, phone: String, address: String, name: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().editArtifactContact(artifactID, eventID, url, phone, address, name, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun editArtifactCoverPhoto(eventID: String, photoUrl: String, artifactID: String, callback: Callback) {
        // Same multipart shape as the logo upload, with the file part named "photo".
        RetrofitService.getInterface().editArtifactCoverPhoto(artifactID, getPartParam(eventID), getFileParam("photo", photoUrl), composePartMapParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun addArtifactPhoto(eventID: String, photoUrl: String, artifactID: String, callback: Callback) {
        // Uses the same "photo" part name as the cover photo upload; only the interface endpoint
        // differs.
        RetrofitService.getInterface().addArtifactPhoto(artifactID, getPartParam(eventID), getFileParam("photo", photoUrl), composePartMapParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Parameter order here is artifactID, url, eventID, unlike the eventID-first edit functions,
     * so callers must pass arguments in this order.
     */
    fun removeArtifactPhoto(artifactID: String, url: String, eventID: String, callback: Callback) {
        RetrofitService.getInterface().removeArtifactPhoto(artifactID, eventID, url, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun editRecordedVideo(eventID: String, url: String, isCloud: Boolean, artifactID: String, callback: Callback) {
        if (isCloud) {
            // The shared flag is only touched for cloud uploads, so a non-cloud call never clears
            // a flag that a cloud call in flight has set.
            EventUtil.setIsCloudVideoUploadingAPICalling(true)
        }

        // isCloud is sent as a string produced by ParsingUtil.boolToString.
        RetrofitService.getInterface().editArtifactRecordedVideo(artifactID, eventID, url, ParsingUtil.boolToString(isCloud), composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                if (isCloud) {
                    // Cleared on failure as well as on success, so the flag cannot stay set after
                    // this request finishes.
                    EventUtil.setIsCloudVideoUploadingAPICalling(false)
                }

                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                if (isCloud) {
                    // The flag is cleared before the database write and the callback, so callback
                    // code already sees it as false.
                    EventUtil.setIsCloudVideoUploadingAPICalling(false)
                }

                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * The normal variant carries a location string, while the virtual variant below carries a url
     * and timezone instead.
     */
    fun editNormalArtifactLiveStream(artifactID: String, eventID: String, title: String, loc: String, startDate: String,
                               endDate: String, ebbMsgID: String, callback: Callback) {
        // ebbMsgID is forwarded unchanged to the interface call.
        RetrofitService.getInterface().editNormalArtifactLiveStream(artifactID, eventID, title, loc, startDate, endDate, ebbMsgID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * The startDate and endDate strings are passed through without parsing, so their format is
     * whatever the interface call receives.
     */
    fun editVirtualArtifactLiveStream(artifactID: String, eventID: String, title: String, startDate: String, endDate: String, url: String, timezone: String, ebbMsgID: String, callback: Callback) {
        RetrofitService.getInterface().editVirtualArtifactLiveStream(artifactID, eventID, title, startDate, endDate, url, timezone, ebbMsgID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * The response to the delete is still stored as the artifact, replacing the local row with the
     * server's updated state.
     */
    fun deleteArtifactLiveStream(artifactID: String, eventID: String, callback: Callback) {
        RetrofitService.getInterface().deleteArtifactLiveStream(artifactID, eventID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    fun deleteArtifactRecordedVideo(artifactID: String, eventID: String, callback: Callback) {
        RetrofitService.getInterface().deleteArtifactRecordedVideo(artifactID, eventID, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Starts an upload by sending its size and forwards the response untouched with no database
     * write; the artifact is only stored once uploadVideoEnd succeeds.
     */
    fun uploadVideoBegin(eventID: String, size: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().beginArtifactRecordedVideoUpload(artifactID, eventID, size, composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                callback.onSuccess(response)
            }
        })
    }

    /**
     * The videoID from the begin step and a success flag, converted to a string, report how the
     * upload ended.
     */
    fun uploadVideoEnd(eventID: String, videoID: String, success: Boolean, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().endArtifactRecordedVideoUpload(
                artifactID, eventID, videoID, ParsingUtil.boolToString(success), composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: MutableMap<String, Any>) {
                processArtifactResponse(eventID, response)
                callback.onSuccess(response)
            }
        })
    }

    /**
     * Builds a fresh Artifact, lets it populate itself from the response, and hands it to
     * insertOrReplace; the one-element array plus the spread operator fits that vararg call.
     */
    private fun processArtifactResponse(eventID: String, response: MutableMap<String, Any>) {
        var artifacts = arrayOf(Artifact())
        artifacts[0].deserializeRequest(eventID, response)
        ArtifactDatabase.getInstance().artifactDAO().insertOrReplace(*artifacts)
    }

    /**
     * Callback interface
     */
    interface Callback {
        /**
         * Receives the raw response map, which for most calls has already been written to the
         * database.
         */
        fun onSuccess(response: MutableMap<String, Any>)
        /**
         * Every argument may be null, since they come straight from the handler's error fields.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }

    /**
     * Enumeration
     */
    enum class ShowcaseType {
        RecordedVideo, LiveStream;
        /**
         * Maps each constant to a snake_case string, for example LiveStream to "live_stream". The
         * name property and valueOf still use "LiveStream", so valueOf("live_stream") throws.
         */
        override fun toString() : String {
            return when (this) {
                RecordedVideo -> "recorded_video"
                LiveStream -> "live_stream"
            }
        }
    }
}
