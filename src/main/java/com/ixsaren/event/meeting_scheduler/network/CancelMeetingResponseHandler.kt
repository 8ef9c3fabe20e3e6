/*
 * Relays a meeting cancellation reply to the optional callback: failures pass on the server's
 * error message and type, and successes are reported only after local processing.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.IxsarenApiResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelMeetingResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                   private val hostBlockInfo: MeetingHostBlockInfo
): IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(this.getServerErrorMsg(), this.getServerErrorType())
    }

    override fun onSuccess(response: MutableMap<String, Any>) {
        // cancelMeetingOnSuccess runs off the main thread; invokeOnCompletion fires when that job
        // ends, however it ended, then hops to Main to deliver the response.
        CoroutineScope(Dispatchers.IO).launch {
            cancelMeetingOnSuccess(response, hostBlockInfo)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }
    }
}
