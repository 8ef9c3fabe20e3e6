/*
 * Sends read markers for an event's bulletin board to the server through one readEbb endpoint, in
 * three variants: topics only, threads only, or both. Each variant serializes its map to a JSON
 * string, passes null for the part it leaves out, adds the shared request params, and enqueues the
 * call. Its response handler passes the success response, or the server's error message and type,
 * on to the optional callback.
 */
package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.JSONUtil

object ReadEbbTask {

    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * If callback is null, the request is still sent but its outcome is discarded.
     */
    fun readEbbTopic(eventID: String, readTopics: MutableMap<String, String>, callback: Callback?) {
        RetrofitService.getInterface().readEbb(
            eventID, JSONUtil.stringFromObject(readTopics), null, RetrofitService.composeRequestParams()
        ).enqueue(
            object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                }
            }
        )
    }

    fun readEbbThread(
        eventID: String,
        readThreads: MutableMap<String, String>,
        callback: Callback?) {
        // Threads go in the third argument and the topics slot is null, which is the reverse of
        // readEbbTopic.
        RetrofitService.getInterface().readEbb(
            eventID, null, JSONUtil.stringFromObject(readThreads), RetrofitService.composeRequestParams()
        ).enqueue(
            object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                }
            }
        )
    }

    fun readEbb(
        eventID: String,
        readTopics: MutableMap<String, String>,
        readThreads: MutableMap<String, String>,
        callback: Callback?) {
        // Both maps go through the serializer here, while the single-part variants send null for
        // the slot they skip.
        RetrofitService.getInterface().readEbb(
            eventID, JSONUtil.stringFromObject(readTopics), JSONUtil.stringFromObject(readThreads), RetrofitService.composeRequestParams()
        ).enqueue(
            object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callback?.onSuccess(response)
                }
                override fun onFailure() {
                    callback?.onFailure(getServerErrorMsg(), getServerErrorType())
                }
            }
        )
    }
}
