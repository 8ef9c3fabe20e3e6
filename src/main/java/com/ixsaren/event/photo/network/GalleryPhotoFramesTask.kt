/*
 * Fetches an event's gallery photo frames from the backend, saves the "frames" list through
 * EventUtil, then tells the caller and sends a local broadcast. On success the order is save,
 * callback, broadcast. On failure only the callback runs, with the server's error message and
 * type, and nothing is saved or broadcast.
 */
package com.ixsaren.event.photo.network

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object GalleryPhotoFramesTask {

    /**
     * Action string of the local broadcast; receivers register for it to learn that the frames
     * changed.
     */
    const val GET_GALLERY_PHOTO_FRAMES_RESULT = "get_gallery_photo_frames"

    interface Callback {
        fun onSuccess(response: Map<String, Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Get the photo frames for the photo gallery of an event.
     */
    fun getPhotoFrames(eventID: String, callback: Callback?) {
        val call = RetrofitService.getInterface().getGalleryPhotoFrames(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any?>) {
                // If "frames" is missing, the default empty list is used and is still passed to
                // storage.
                val photoFrames = ParsingUtil.safeGetArrayMap(response, "frames", ArrayList())
                EventUtil.setGalleryPhotoFrames(eventID, photoFrames)
                callback?.onSuccess(response)
                // Runs after the frames are saved, so receivers that read EventUtil see the new
                // frames.
                broadcast()
            }
        })
    }

    /**
     * Notify all observers that the gallery photo frames were updated.
     */
    private fun broadcast() {
        val intent = Intent(GET_GALLERY_PHOTO_FRAMES_RESULT)
        // The intent carries no extras; receivers must read the frames from storage themselves.
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

}
