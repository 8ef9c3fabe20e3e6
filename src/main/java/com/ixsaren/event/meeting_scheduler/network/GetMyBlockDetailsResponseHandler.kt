/*
 * Handles the reply for one host block. A reply marked as cached goes straight to the callback.
 * Otherwise, on the IO dispatcher, it stores the block, the host's pitch and pitch timestamp, and
 * the current attendee's info for this block, then reports success on the main thread.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetMyBlockDetailsResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                       private val eventID: String,
                                       private val blockID: String
): IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(this.getServerErrorMsg(), this.getServerErrorType())
    }

    override fun onSuccess(response: MutableMap<String, Any>) {
        // The cache flag defaults to "no", so a missing key counts as fresh data that must be
        // stored; the early return skips every write.
        if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))) {
            callback?.onSuccess(response)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Store meeting scheduler host block
            val block = ParsingUtil.safeGetMap(response, "block", emptyMap())
            EventUtil.setMeetingSchedulerHostBlock(eventID, block)

            // Store meeting scheduler host pitch and its last modified time
            val pitch = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(response, "host", emptyMap()), "pitch", "")
            // Both pitch fields are read from the same "host" map, and missing keys store an empty
            // string.
            val pitchLastModifiedTs = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(response, "host", emptyMap()), "pitch_last_modified_ts", "")
            EventUtil.setMeetingSchedulerHostPitch(eventID, pitch)
            EventUtil.setMeetingSchedulerHostPitchUpdatedTs(eventID, pitchLastModifiedTs)

            // Update meeting scheduler host block infos
            val myPID = AttendeeDAO.getInstance().getMyPid(eventID)
            // The per-block entry is looked up under blockID inside "host_block_info"; an absent
            // entry yields an empty map that is still deserialized.
            val hostBlockInfoMap = ParsingUtil.safeGetMap(ParsingUtil.safeGetMap(response, "host_block_info", emptyMap()), blockID, emptyMap())
            // Without a participant ID for this event no row is written, though the completion
            // handler below still reports success.
            if (myPID.isNotEmpty()) {
                val hostBlockInfo = MeetingHostBlockInfo()
                hostBlockInfo.deserializeResponse(eventID, myPID, blockID, hostBlockInfoMap, true)
                MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO().insertOrReplaceHostBlockInfo(hostBlockInfo)
            }
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }
    }
}
