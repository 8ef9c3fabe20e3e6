/*
 * Wraps the profile photo frame endpoints: fetching the frames for an event, uploading a picture
 * with a chosen frame, uploading a record holder framed picture, and deleting the frame. Each
 * method gets the Retrofit interface, builds a call and enqueues it with an
 * IxsarenApiResponseHandler. Success writes the response into EventUtil's local store before the
 * optional Callback hears of it, so callers read fresh data. Only the frame fetch also sends a
 * local broadcast, and failures only forward the handler's server error message and type.
 */
package com.ixsaren.event.profile.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

object ProfilePhotoFramesTask {
    /**
     * The source becomes a multipart part in addPhotoFrame, so toString gives the value the server
     * receives rather than the constant name.
     */
    enum class Source {
        Signup,
        EditFrame;

        override fun toString(): String {
            when (this) {
                Signup -> return "app_signup"
                EditFrame -> return "app_edit_frame"
            }
        }
    }
    /**
     * The action of the local broadcast sent after frames are fetched; receivers must register for
     * this exact string.
     */
    const val GET_PROFILE_PHOTO_FRAMES_RESULT = "get_profile_photo_frames"
    /**
     * Callback is nullable in every method; passing null still lets success update EventUtil, and
     * only the notification is skipped.
     */
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun getPhotoFrames(eventID: String, callback: Callback?) {
        val retroIF = RetrofitService.getInterface()
        val call = retroIF.getProfilePhotoFrames(
            eventID, RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Only the "frames" list is stored per event; if the key is absent the empty
                // ArrayList default is stored, so a response without frames clears the saved list.
                EventUtil.setProfilePhotoFrames(
                    eventID,
                        ParsingUtil.safeGetArrayMap(response, "frames", ArrayList())
                )
                // The callback runs after the store write and before the broadcast, so both the
                // caller and broadcast receivers see the saved frames.
                callback?.onSuccess(response)
                broadcast()
            }

            // serverErrorMsg and serverErrorType come from the handler and may be null, matching
            // the nullable Callback parameters.
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
    /**
     * The event ID, frame ID, source string and picture file are sent as separate multipart parts,
     * with the shared part map params added after them.
     */
    fun addPhotoFrame(eventID: String, frameID: String, source: Source, picPath: String, callback: Callback?) {
        val retroIF = RetrofitService.getInterface()
        val call = retroIF.addProfilePhotoFrame(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getPartParam(frameID),
            RetrofitService.getPartParam(source.toString()),
            RetrofitService.getFileParam(picPath),
            RetrofitService.composePartMapParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The whole response is serialized to a string and saved as the user's profile
                // detail, replacing what was stored before; no broadcast is sent here.
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(response))
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
    fun deletePhotoFrame(eventID: String, callback: Callback?) {
        val retroIF = RetrofitService.getInterface()
        // Deletion is keyed only by the event ID, and the response is saved as the profile detail
        // like the add calls.
        val call = retroIF.deletePhotoFrame(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(response))
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun addRecordHolderPhotoFrame(eventID: String,
                                  picPath: String,
                                  callback: Callback?) {
        val retroIF = RetrofitService.getInterface()
        val call = retroIF.addRecordHolderPhotoFrame(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getFileParam(picPath),
            RetrofitService.composePartMapParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(response))
                callback?.onSuccess(response)
            }
        })
    }
    /**
     * Sent through LocalBroadcastManager with the application context, so only receivers inside
     * this app process get it.
     */
    private fun broadcast() {
        val intent = Intent(GET_PROFILE_PHOTO_FRAMES_RESULT)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
