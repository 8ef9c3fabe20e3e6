package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class SummaryHandler(
    private val callback: MeetingSchedulerHostTask.Callback?,
    private val eventID: String,
) : IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(serverErrorMsg, serverErrorType)
    }

    override fun onSuccess(response: Map<String, Any>) {
        if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))) {
            // If it is requesting cached data, then don't store it locally;
            // just hand it back to the caller.
            callback?.onSuccess(response)
            return
        }
        // Only fresh responses are saved, and the pending-count broadcast follows so listeners
        // read the new summary.
        EventUtil.setMeetingSchedulerHostSummary(eventID, response)
        MeetingSchedulerHostTask.broadcastNumPendingInvitationsUpdated()
        // Runs on the calling thread, unlike the other handlers, which post back to Main.
        callback?.onSuccess(response)
    }

}
