/*
 * Sends two independent asynchronous API requests for an event's speakers, one for speaker PIDs
 * and one for speaker thread ids. Each success handler first stores its data in EventUtil under
 * the event ID and only then passes the raw response to the shared Callback, so callback code can
 * already read the stored values. Failures forward the handler's server error message and type.
 */
package com.ixsaren.attendees.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList
import java.util.HashSet

object GetSpeakersTask {

    // Interface.
    interface Callback {
        /**
         * Receives the whole response map from either request, not only the part that was stored.
         */
        fun onSuccess(response: Map<String, Any>)

        fun onFailure(errorMsg: String?, errorType: String?)
    }

    // Get speaker PIDs.
    fun getEventSpeakerPids(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getEventSpeakerPids(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                EventUtil.setSpeakerPidsMap(eventID, response)
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    // Get speaker threads.
    fun getSpeakerThreads(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getSpeakerThreads(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                // The thread_ids array, with an empty list passed as the fallback, is copied into
                // a set, so duplicates collapse: ["a","b","a"] is stored as {"a","b"}.
                EventUtil.setSpeakerThreadIds(eventID, HashSet<String?>(ParsingUtil.safeGetArray(response, "thread_ids", ArrayList<String?>())));
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
