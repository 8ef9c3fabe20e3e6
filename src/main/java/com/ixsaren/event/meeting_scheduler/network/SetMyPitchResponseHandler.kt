/*
 * Stores the pitch text and its last-modified timestamp from the response's host map for this
 * event through EventUtil, then hands the response to the callback.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr

// ==================================================
// Meeting Scheduler - Set my meeting scheduler pitch
// ==================================================
class SetMyPitchResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                private val eventID: String): IxsarenApiResponseHandler() {
    override fun onFailure() {
        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
    }

    /**
     * Runs without a coroutine, so the callback fires on whichever thread calls onSuccess, and
     * missing fields are saved with their empty-string defaults.
     */
    override fun onSuccess(response: MutableMap<String, Any>) {
        val hostResponse = safeGetMap(response, "host", mapOf())
        val pitch = safeGetStr(hostResponse, "pitch", "")
        val pitchLastModifiedTs = safeGetStr(hostResponse, "pitch_last_modified_ts", "")
        EventUtil.setMeetingSchedulerHostPitch(eventID, pitch)
        EventUtil.setMeetingSchedulerHostPitchUpdatedTs(eventID, pitchLastModifiedTs)
        callback?.onSuccess(response)
    }
}
