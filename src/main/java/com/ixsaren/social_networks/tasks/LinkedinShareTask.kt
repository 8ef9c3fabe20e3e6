/*
 * Sends a LinkedIn share as a multipart request: event ID, image and video URLs, the share
 * messages serialized to one JSON string, and the mentions. The files go under the part name
 * image_files, plus the common part params. The outcome goes to an optional Callback with three
 * paths, so the caller can handle missing authorization apart from other errors.
 */
package com.ixsaren.social_networks.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.JSONUtil
import java.io.File

object LinkedinShareTask {

    interface Callback {
        fun onSuccess(response: Map<String,Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
        fun onAuthRequired()
    }

    fun shareOnLinkedin(eventID: String, imageUrl: String, videoUrl: String,
                        shareMsgs: MutableList<String>, mentions: String,
                        filesList: List<File>, callback: Callback?) {
        val req = RetrofitService.getInterface().shareOnLinkedin(
            RetrofitService.getPartParam(eventID),
            RetrofitService.getPartParam(imageUrl),
            RetrofitService.getPartParam(videoUrl),
            RetrofitService.getPartParam(JSONUtil.stringFromObject(shareMsgs)),
            RetrofitService.getPartParam(mentions),
            RetrofitService.getFilesParam("image_files", filesList),
            RetrofitService.composePartMapParams())

        req.enqueue(object: IxsarenApiResponseHandler(){
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                // Only this exact code routes to onAuthRequired; any other code, including a null
                // one, goes to onFailure with the message and type.
                if (serverErrorCode == "auth_required") {
                    callback?.onAuthRequired()
                } else {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        })
    }
}
