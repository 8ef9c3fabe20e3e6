/*
 * Wraps the slide and video REST calls for an event: each function enqueues a Retrofit request
 * carrying the shared request params, and its response handler mirrors the result into the local
 * photo database or event settings before passing the response on to the caller's callback.
 * Upload, edit and delete write on an IO coroutine and only call back on the main dispatcher once
 * that write has finished. The like update instead blocks until its write is done. Every failure
 * branch only forwards the handler's serverErrorMsg and serverErrorType and leaves local data
 * untouched.
 */
package com.ixsaren.event.photo.network

import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object Slide {

    /**
     * isLiked travels to the server as a string and is parsed to a boolean only for the local row,
     * so the server value and the stored flag come from the same input.
     */
    fun handleLikeSharedPhoto(slideID: String, mEventID:String, sourceType:String, isLiked: String, callback: Callback) {
        RetrofitService.getInterface().likeSharePhoto(slideID, mEventID, sourceType, isLiked, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(resMap: Map<String, Any>) {
                // runBlocking holds the calling thread until the DAO update returns, so the
                // callback below sees the updated like count and flag.
                runBlocking { // immediately
                    // When the response has no total_like key, the local row is left as it was,
                    // but the callback still fires.
                    if (resMap.containsKey("total_like"))
                        // The string "0" is the fallback passed to safeGetStr before the count is
                        // converted to an int.
                        PhotoDatabase.getInstance().photoDAO().updateLikeStatus(slideID, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(resMap, "total_like", "0")),
                                ParsingUtil.stringToBool(isLiked))
                }
                callback.onSuccess(resMap)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * The response is forwarded as is, with nothing cached locally.
     */
    fun getTopPhotosList(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getTopPhotoListForEvent(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(resMap: Map<String, Any>) {
                callback.onSuccess(resMap)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * taggedPids are sent as one JSON string, and videoSource goes out through its toString, for
     * example Camera becomes "camera".
     */
    fun uploadVideo(eventID: String, uploadToken: String, caption: String, taggedPids: List<String>,
                    duration: String, videoSource: VideoSource, callback: Callback?) {
        RetrofitService.getInterface().uploadVideo(eventID, uploadToken, caption, JSONUtil.stringFromObject(taggedPids),
                duration, videoSource.toString(), RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    val slide = Photo().apply {
                        // Only the nested "info" map is deserialized; a missing map falls back to
                        // an empty one.
                        deserializeResponse(ParsingUtil.safeGetMap(response, "info", emptyMap()))
                        // Because this runs after deserializeResponse, the saved row is always
                        // marked Processing, whatever status the info map carried.
                        status = Photo.Status.Processing
                    }

                    // Save data to database first and then trigger callback
                    CoroutineScope(Dispatchers.IO).launch {
                        PhotoDatabase.getInstance().photoDAO().insertOrReplace(slide)
                    }.invokeOnCompletion {
                        // Switching to Main means callers can touch UI inside onSuccess.
                        CoroutineScope(Dispatchers.Main).launch {
                            callback?.onSuccess(response)
                        }
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Same save-then-callback order as uploadVideo, but the status is left as deserialized from
     * the info map.
     */
    fun editVideo(eventID: String, slideID: String, caption: String, taggedPids: List<String>, callback: Callback?) {
        RetrofitService.getInterface().editVideo(eventID, slideID, caption, JSONUtil.stringFromObject(taggedPids),
                RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val slide = Photo().apply {
                    deserializeResponse(ParsingUtil.safeGetMap(response, "info", emptyMap()))
                }

                CoroutineScope(Dispatchers.IO).launch {
                    PhotoDatabase.getInstance().photoDAO().insertOrReplace(slide)
                }.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun deleteSlide(eventID: String, slideID: String, callback: Callback?) {
        RetrofitService.getInterface().deleteSlide(eventID, slideID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // The local row is removed only after the server confirms the deletion, so a
                    // failed request keeps it.
                    CoroutineScope(Dispatchers.IO).launch {
                        PhotoDatabase.getInstance().photoDAO().delete(slideID)
                    }.invokeOnCompletion {
                        CoroutineScope(Dispatchers.Main).launch {
                            callback?.onSuccess(response)
                        }
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Fetches a playback session for the event and stores it per event through EventUtil.
     */
    fun getVideoPlaybackToken(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getKalturaVideoPlaybackToken(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // Missing ks or expires_at are stored as empty strings instead of being
                    // skipped.
                    val ks = ParsingUtil.safeGetStr(response, "ks", "")
                    val expiresAt = ParsingUtil.safeGetStr(response, "expires_at", "")
                    EventUtil.setKalturaVideoPlaybackKs(eventID, ks)
                    EventUtil.setKalturaVideoPlaybackKsExpireTime(eventID, expiresAt)
                    // Unlike the database-backed calls, the callback runs directly on the
                    // handler's thread with no dispatcher switch.
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    fun checkVideoUploadPermissions(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getKalturaUploadPermissions(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    fun getSlideDetails(eventID: String, slideID: String, callback: SlideDetailsCallback?) {
        RetrofitService.getInterface().getSlideDetails(eventID, slideID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // Here the whole response is deserialized, not an "info" sub-map.
                    val slide = Photo().apply {
                        deserializeResponse(response)
                    }
                    // A slide the server reports as deleted is removed locally; otherwise it is
                    // saved, and both happen on the handler's thread before the callback.
                    if (slide.isDeleted)
                        slide.delete()
                    else
                        slide.save()
                    callback?.onSuccess(slide)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    fun getKalturaUploadStatus(eventID: String, entryIDs: List<String>, callback: Callback?) {
        // An empty list sends no request and invokes neither callback method, so callers must not
        // wait for a reply in that case.
        if (entryIDs.isEmpty()) return

        // The entry IDs are sent as a single JSON string.
        RetrofitService.getInterface().getKalturaUploadStatus(eventID, JSONUtil.stringFromObject(entryIDs), RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    enum class VideoSource {
        Gallery,
        Camera;

        /**
         * These lowercase strings are the values uploadVideo sends to the server.
         */
        override fun toString(): String {
            return when (this) {
                Gallery -> "gallery"
                Camera -> "camera"
            }
        }

        companion object {
            /**
             * The when is exhaustive over the picker's two sources, so a new MediaSource constant
             * stops this from compiling until it is mapped.
             */
            fun fromPhotoPickerImageSource(imageSource: PhotoPickerActivity.MediaSource): VideoSource {
                return when (imageSource) {
                    PhotoPickerActivity.MediaSource.GALLERY -> Gallery
                    PhotoPickerActivity.MediaSource.CAMERA -> Camera
                }
            }
        }
    }

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(resMap: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Receives the parsed Photo rather than the raw map, after it has already been saved or
     * deleted locally.
     */
    interface SlideDetailsCallback {
        fun onSuccess(slide: Photo)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
