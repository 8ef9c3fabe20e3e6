/*
 * Routes a host block info reply: failures go straight to the callback, cached replies are handed
 * back at once, and fresh replies are saved on an IO coroutine before success is reported on the
 * main thread.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeetingSchedulerHostBlockInfoHandler(
    private val callback: MeetingSchedulerHostTask.Callback?,
    private val eventID: String,
) : IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(serverErrorMsg, serverErrorType)
    }

    override fun onSuccess(response: Map<String, Any>) {
        if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))) {
            // Cached data is handed back without being stored locally.
            callback?.onSuccess(response)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            saveMyMeetingSchedulerHostBlockInfo(eventID, response)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                notifyMyMeetingSchedulerHostBlockInfoSuccess(callback, response)
            }
        }
    }

}
